// Stand-in for a renamed androidx.fragment internal class (compile only).
package androidx.fragment.app;

import android.view.View;

public class p_2 {
    public View V;
}
