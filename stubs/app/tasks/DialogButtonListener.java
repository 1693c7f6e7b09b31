// Stand-in for a WorkManager internal class (compile only).
package app.tasks;

import workcore.WorkResult;
import workmodel.WorkSpecEntry;

/**
 * onWorkFinished does nothing and startWork returns null here.
 */
public class DialogButtonListener {
    public static String TAG;
    public WorkSpecEntry workSpec;
    public Object innerFuture;
    public Worker worker;
    public WorkResult result;

    public void onWorkFinished() {
    }

    public static class Worker {
        public Object startWork() {
            return null;
        }
    }
}
