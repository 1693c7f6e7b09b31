// Stand-in for an androidx.sqlite (Room) internal class (compile only).
package x0;

import android.content.Context;
import b0.a_2;
import w0.b_2;

public class e_2 implements b_2 {
    public e_2(Context context, String text, a_2 a, boolean z) {
    }
}
