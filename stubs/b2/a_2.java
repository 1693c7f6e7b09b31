// Stand-in for Google Mobile Ads' InterstitialAd, under the name the load callback uses (no ads are served).
package b2;

import interstitial.InterstitialAdHandle;

public abstract class a_2 extends InterstitialAdHandle {
}
