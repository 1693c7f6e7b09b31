// Stand-in for a WorkManager internal class (compile only).
package app.tasks;

import dispatch.DispatchOptions;

public class WorkHost {
    public Dispatcher dispatcher;

    public static class Dispatcher {
        public void dispatch(String text, DispatchOptions dispatchOptions) {
        }
    }
}
