// Stand-in for the Google Mobile Ads executors (no ads are served): tasks run on the calling thread.
package adsutil;

import java.util.concurrent.Executor;

public class AdsExecutors {
    public static final Executor background = new DirectExecutor();
    public static final Executor secondary = new DirectExecutor();

    private static class DirectExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
