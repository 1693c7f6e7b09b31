// Stand-in for a renamed recyclerview internal class (compile only).
package r0;

import android.view.View;

public interface e0_2 {
    View v(int value);
    int w();
    int k();
    int m(View view);
    int y(View view);
}
