// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import app.ads.z_2;

public class cj {
    public cj(z_2 z, Pd pd) {
    }
}
