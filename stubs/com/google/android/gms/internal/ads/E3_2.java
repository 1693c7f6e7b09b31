// Stand-in for a Volley class as bundled in Google Mobile Ads (compile only).
package com.google.android.gms.internal.ads;

public class E3_2 {
    public final Object v = new Object();
    public F3 w;

    public void l() {
    }

    public void e(Object value) {
    }

    public void d(String value) {
    }

    public void f(String value) {
    }
}
