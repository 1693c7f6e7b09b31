// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

import android.os.Bundle;
import java.util.HashMap;

public class AnalyticsUtils {
    public static HashMap bundleToMap(Bundle bundle, boolean z) {
        return null;
    }

    public static EventParcel toEventParcel(Object value) {
        return null;
    }
}
