// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

import android.os.Bundle;

public class EventParams {
    public Bundle bundle;

    public Bundle copyBundle() {
        return null;
    }
}
