// Stand-in for a renamed androidx.core internal class (compile only).
package viewcompat;

import android.view.View;
import java.util.WeakHashMap;

public class ViewHelper {
    public static WeakHashMap animatorMap;

    public static void dispatchInsets(View view, Object object) {
    }

    public static void offsetLeftAndRight(View view, int i) {
    }
}
