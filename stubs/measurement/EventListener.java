// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String text1, String text2, Bundle bundle);
}
