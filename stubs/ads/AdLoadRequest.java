// Stand-in for Google Mobile Ads' AdRequest, under the name MainActivity uses (no ads are served).
package ads;

import P1.e_2;

import adbuilder.IntLimit;

public class AdLoadRequest extends e_2 {
    public AdLoadRequest(IntLimit builder) {
        super(builder);
    }
}
