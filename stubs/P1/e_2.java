// Stand-in for Google Mobile Ads' AdRequest (no ads are served).
package P1;

import F0.l_2;

public class e_2 {
    public e_2(l_2 builder) {
    }
}
