// Stand-in for Google Mobile Ads' AdView (no ads are served).
package banner;

import android.content.Context;

import P1.g_2;

public class DataLoader extends g_2 {
    public DataLoader(Context context) {
        super(context);
    }
}
