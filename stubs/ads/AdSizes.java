// Stand-in for Google Mobile Ads' AdSize (no ads are served).
package ads;

public class AdSizes {
    public static final AdSizes BANNER = new AdSizes();
}
