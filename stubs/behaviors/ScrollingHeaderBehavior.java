// Stand-in for a renamed material-components internal class (compile only).
package behaviors;

import android.view.View;
import android.widget.OverScroller;

public class ScrollingHeaderBehavior {
    public OverScroller scroller;

    public int setOffset(Object object, View view, int i) {
        return 0;
    }
}
