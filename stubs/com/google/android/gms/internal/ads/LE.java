// Stand-in for an ExoPlayer class as bundled in Google Mobile Ads (compile only).
package com.google.android.gms.internal.ads;

public class LE {
    public FE l() {
        return null;
    }

    public void i(FE fE, int i, Object object) {
    }
}
