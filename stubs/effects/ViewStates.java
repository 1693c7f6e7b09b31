// Stand-in for a renamed androidx.fragment internal class (compile only).
package effects;

import android.view.View;

public class ViewStates {
    public static void apply(View view, int i) {
    }
}
