// Stand-in for an ExoPlayer class as bundled in Google Mobile Ads (compile only).
package com.google.android.gms.internal.ads;

public class Y_2 {
    public Y_2(a0_2 a01, a0_2 a02) {
    }
}
