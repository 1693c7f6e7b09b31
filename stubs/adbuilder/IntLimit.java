// Stand-in for Google Mobile Ads' AdRequest.Builder, under the name MainActivity uses (no ads are served).
package adbuilder;

import F0.l_2;

public class IntLimit extends l_2 {
    public IntLimit(int kind) {
        super(kind);
    }
}
