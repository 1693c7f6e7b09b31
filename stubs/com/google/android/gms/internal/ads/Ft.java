// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import app.ads.o_2;

public class Ft {
    public Ft(o_2 o, int i) {
    }
}
