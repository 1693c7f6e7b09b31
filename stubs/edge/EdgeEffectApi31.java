// Stand-in for a renamed androidx.core internal class (compile only).
package edge;

import android.widget.EdgeEffect;

public class EdgeEffectApi31 {
    /**
     * Always 0; androidx returns the EdgeEffect's own pull distance.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        return 0;
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float f1, float f2) {
        return 0;
    }
}
