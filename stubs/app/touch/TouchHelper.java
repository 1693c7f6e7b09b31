// Stand-in for a Google Mobile Ads internal class (compile only).
package app.touch;

import android.content.Context;
import android.view.MotionEvent;

public class TouchHelper {
    public String key;
    public String value;
    public String label;

    public TouchHelper(Context context) {
    }

    public void handleEvent(MotionEvent motionEvent) {
    }
}
