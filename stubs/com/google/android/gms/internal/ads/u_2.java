// Stand-in for an ExoPlayer class as bundled in Google Mobile Ads (compile only).
package com.google.android.gms.internal.ads;

public class u_2 {
    public B b;

    public static class B {
        public R r;
    }

    public static class R {
        public LE H;
    }
}
