// Stand-in for a WorkManager internal class (compile only).
package components;

import android.content.Context;

public class ComponentToggle {
    public static void setEnabled(Context context, Class type, boolean z) {
    }
}
