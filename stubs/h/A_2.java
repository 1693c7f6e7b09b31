// Stand-in for a renamed appcompat internal class (compile only).
package h;

import android.view.Window;
import n.l_2;

public class A_2 {
    public Window C;

    public void p(l_2 l) {
    }
}
