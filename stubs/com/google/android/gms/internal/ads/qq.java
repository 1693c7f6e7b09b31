// Stand-in for an ExoPlayer class as bundled in Google Mobile Ads (compile only).
package com.google.android.gms.internal.ads;

public class qq {
    public qq(FE fE, O_2 o, LD lD) {
    }
}
