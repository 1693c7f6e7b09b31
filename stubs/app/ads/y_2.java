// Stand-in for a Google Mobile Ads internal class (compile only).
package app.ads;

import com.google.android.gms.internal.ads.Bl;

public class y_2 {
    public y_2(Bl bl) {
    }
}
