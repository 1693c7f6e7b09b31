// Stand-in for a renamed recyclerview internal class (compile only).
package recycler;

import android.view.View;

public class ViewHolder {
    public int mPosition;
    public View itemView;

    public boolean shouldIgnore() {
        return false;
    }

    public boolean isRemoved() {
        return false;
    }

    /**
     * Leaves mPosition unchanged; RecyclerView's ViewHolder adds the offset to it.
     */
    public void offsetPosition(int i, boolean z) {
    }

    public void addFlags(int value) {
    }
}
