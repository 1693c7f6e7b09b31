// Stand-in for a renamed androidx.core internal class (compile only).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper windowInsetsWrapper);
}
