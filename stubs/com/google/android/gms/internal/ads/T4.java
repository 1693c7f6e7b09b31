// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class T4 {
    public Object s;

    public void w(o6 o6) {
    }
}
