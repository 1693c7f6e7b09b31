// Stand-in for a renamed androidx.core internal class (compile only).
package edge;

import android.widget.EdgeEffect;

public class EdgeEffectLegacy {
    public static void onPull(EdgeEffect edgeEffect, float f1, float f2) {
    }
}
