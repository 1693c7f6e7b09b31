// Stand-in for the Google Mobile Ads flag registry (no ads are served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class G7 {
    public static final B7 a = new B7();
    public static final B7 l5 = new B7();
    public static final B7 Qa = new B7();
    public static final B7 Z8 = new B7();
    public static final B7 a9 = new B7();
    public static final B7 Aa = new B7();
    public static final B7 za = new B7();

    public static void a(Context context) {
    }
}
