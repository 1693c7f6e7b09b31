// Stand-in for a renamed recyclerview internal class (compile only).
package r0;

import android.view.View;

public class E_2 {
    public int n;

    public int F() {
        return 0;
    }

    public View u(int value) {
        return null;
    }

    public int E() {
        return 0;
    }
}
