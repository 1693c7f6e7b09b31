// Stand-in for a Google Mobile Ads internal class (compile only).
package mediation;

public class BannerListener {
}
