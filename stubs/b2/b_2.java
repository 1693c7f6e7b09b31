// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (no ads are served).
package b2;

import P1.j_2;

public abstract class b_2 {
    public void a(j_2 loadAdError) {
    }

    public void b(Object interstitialAd) {
    }
}
