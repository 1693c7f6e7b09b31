// Stand-in for an ExoPlayer class as bundled in Google Mobile Ads (compile only).
package com.google.android.gms.internal.ads;

public interface Z_2 {
    long a();
    boolean d();
    Y_2 f(long value);
}
