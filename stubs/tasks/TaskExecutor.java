// Stand-in for an androidx.arch core-runtime internal class (compile only).
package tasks;

import java.util.concurrent.Executor;

public class TaskExecutor {
    public Delegate delegate;

    /**
     * Null here; ArchTaskExecutor.getInstance never returns null.
     */
    public static TaskExecutor getInstance() {
        return null;
    }

    public static class Delegate {
        public Executor backgroundExecutor;
    }
}
