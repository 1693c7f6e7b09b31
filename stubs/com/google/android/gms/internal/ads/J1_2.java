// Stand-in for an ExoPlayer class as bundled in Google Mobile Ads (compile only).
package com.google.android.gms.internal.ads;

public class J1_2 {
    public Q1_2 u;
    public long w;
    public long t;
    public long s;
}
