// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class y6 {
    public static y6 BANNER;
    public static y6 INTERSTITIAL;
    public static y6 AD_INITIATER_UNSPECIFIED;
    public static y6 REWARD_BASED_VIDEO_AD;
    public static y6 AD_LOADER;
}
