// Stand-in for a renamed recyclerview internal class (compile only).
package recycler;

import android.view.View;

public class RecyclerLayout {
    public int height;

    public int getPaddingBottom() {
        return 0;
    }

    public int getPaddingTop() {
        return 0;
    }

    public View getChildAt(int value) {
        return null;
    }
}
