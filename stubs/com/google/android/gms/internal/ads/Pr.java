// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class Pr {
    public void f() {
    }

    public void o(Object value) {
    }

    public Object l() {
        return null;
    }
}
