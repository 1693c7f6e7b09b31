// Stand-in for Google Mobile Ads' AdRequest.Builder (no ads are served).
package F0;

public class l_2 {
    public l_2(int kind) {
    }
}
