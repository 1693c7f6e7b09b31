// Stand-in for a Google Mobile Ads internal class (compile only).
package app.ads;

import android.content.Context;
import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.Pd;

public class t_2 {
    public t_2(Context context, Bl bl, Pd pd) {
    }
}
