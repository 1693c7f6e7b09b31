// Stand-in for a renamed androidx.core internal class (compile only).
package storage;

import android.content.Context;
import java.io.File;

public class NoBackupDirs {
    /**
     * Null here, unlike the androidx.core helper, which returns a directory.
     */
    public static File get(Context context) {
        return null;
    }
}
