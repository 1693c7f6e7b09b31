// Stand-in for Google Mobile Ads startup flags (no ads are served): every flag is off.
package com.google.android.gms.internal.ads;

public class g8 {
    public static final Flag a = new Flag();
    public static final Flag b = new Flag();
    public static final Flag j = new Flag();

    public static class Flag {
        public Object s() {
            return Boolean.FALSE;
        }
    }
}
