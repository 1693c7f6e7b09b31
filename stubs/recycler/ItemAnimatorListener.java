// Stand-in for a renamed recyclerview internal class (compile only).
package recycler;

import android.view.View;

public interface ItemAnimatorListener {
    int getRemainingSpace();
    int getDecoratedTop(View view);
    View getChildAt(int value);
    int getChildCount();
    int getDecoratedBottom(View view);
}
