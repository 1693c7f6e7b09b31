// Stand-in for a Google Mobile Ads internal class (compile only).
package android.support.v4.media.session;

import android.util.Pair;

public class a_2 {
    public static void R(Object object, String text, Pair... pairs) {
    }
}
