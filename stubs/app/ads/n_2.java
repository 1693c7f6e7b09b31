// Stand-in for a Google Mobile Ads internal class (compile only).
package app.ads;

import com.google.android.gms.internal.ads.Pd;

public class n_2 {
    public n_2(Pd pd, Object object) {
    }
}
