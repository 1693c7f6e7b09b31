// Stand-in for a Google Mobile Ads internal class (compile only).
package app.ui;

import android.app.Activity;

public class ActivityExitHandler {
    public int exitState;
    public Activity activity;
}
