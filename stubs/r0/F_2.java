// Stand-in for a renamed recyclerview internal class (compile only).
package r0;

import android.graphics.Rect;
import android.view.ViewGroup;

public class F_2 extends ViewGroup.MarginLayoutParams {
    public Rect b;

    public F_2() {
        super(0, 0);
    }
}
