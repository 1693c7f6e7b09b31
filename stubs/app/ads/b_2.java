// Stand-in for a Google Mobile Ads internal class (compile only).
package app.ads;

import a2.a_2;
import android.content.Context;
import java.util.ArrayList;

public class b_2 {
    public b_2(Context context, ArrayList arrayList, a_2 a) {
    }
}
