// Stand-in for an ExoPlayer class as bundled in Google Mobile Ads (compile only).
package com.google.android.gms.internal.ads;

public class a0_2 {
    public a0_2(long l1, long l2) {
    }
}
