// Stand-in for a renamed recyclerview internal class (compile only).
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public Rect decorInsets;
    public boolean insetsDirty;

    public ItemLayoutParams() {
        super(0, 0);
    }
}
