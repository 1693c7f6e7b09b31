// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import a2.a_2;

public class Af {
    public a_2 a() {
        return null;
    }

    public Object e() {
        return null;
    }
}
