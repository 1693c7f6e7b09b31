// Stand-in for a WorkManager internal class (compile only).
package work;

import java.util.concurrent.ExecutionException;

public class SettableResult {
    /**
     * Always null here; the real get waits for a value.
     */
    public Object get() throws InterruptedException, ExecutionException {
        return null;
    }

    public boolean setFuture(Object value) {
        return false;
    }

    public boolean setException(Throwable throwable) {
        return false;
    }
}
