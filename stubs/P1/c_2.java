// Stand-in for Google Mobile Ads' AdListener (no ads are served).
package P1;

public abstract class c_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(j_2 error) {
    }
}
