// Stand-in for a renamed appcompat internal class (compile only).
package n;

import android.view.MenuItem;

public interface j_2 {
    boolean r(l_2 l, MenuItem menuItem);
    void s(l_2 l);
}
