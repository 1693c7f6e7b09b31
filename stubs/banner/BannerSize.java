// Stand-in for Google Mobile Ads' AdSize, under the name FileDetailsActivity uses (no ads are served).
package banner;

import ads.AdSizes;

public class BannerSize {
    public static final AdSizes STANDARD = AdSizes.BANNER;
}
