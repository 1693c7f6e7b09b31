// Stand-in for a renamed appcompat internal class (compile only).
package n;

import android.view.Menu;

public abstract class l_2 implements Menu {
}
