// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class o6 {
    public long r;
    public String t;
    public int u;

    public o6(String value) {
    }

    public static String b(o6 o6) {
        return null;
    }
}
