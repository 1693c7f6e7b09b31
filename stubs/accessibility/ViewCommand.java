// Stand-in for a renamed androidx.core internal class (compile only).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
