// Stand-in for a renamed recyclerview internal class (compile only).
package recycler;

import java.util.ArrayList;

public class RecyclerRecycler {
    public ArrayList cachedViews;

    public void recycleCachedViewAt(int value) {
    }
}
