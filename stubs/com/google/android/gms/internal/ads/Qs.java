// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class Qs {
    public static Pr i(Object object, int i) {
        return null;
    }
}
