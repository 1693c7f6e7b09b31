// Stand-in for the package-private parts of RecyclerView that its AdapterHelper callback reaches (compile only).
package recycler;

import android.view.View;

/**
 * Methods return null or 0 here, while RecyclerView returns its real children and their view
 * holders.
 */
public class RecyclerInternals {
    public static boolean sVerboseLoggingEnabled;
    public ChildHelper mChildHelper;
    public State mState;
    public RecyclerRecycler mRecycler;
    public boolean mItemsAddedOrRemoved;
    public boolean mItemsChanged;

    public static ViewHolder getChildViewHolderInt(View view) {
        return null;
    }

    public void requestLayout() {
    }

    public static class ChildHelper {
        public Object mHiddenViews;

        public int getUnfilteredChildCount() {
            return 0;
        }

        public View getUnfilteredChildAt(int index) {
            return null;
        }
    }

    public static class State {
        public boolean mStructureChanged;
    }
}
