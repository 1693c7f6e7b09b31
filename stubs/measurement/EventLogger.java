// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package measurement;

import android.os.Bundle;

public class EventLogger {
    public Object runtime;

    public void logEvent(String text1, String text2, Bundle bundle, boolean z1, boolean z2, long l) {
    }
}
