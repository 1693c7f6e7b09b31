// Stand-in for Google Mobile Ads' AdView, under the name PostDetailsActivity uses (no ads are served).
package ads;

import android.content.Context;

import P1.g_2;

public class DataLoader extends g_2 {
    public DataLoader(Context context) {
        super(context);
    }
}
