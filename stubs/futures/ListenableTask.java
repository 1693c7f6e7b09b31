// Stand-in for a Google Mobile Ads internal class (compile only).
package futures;

import java.util.concurrent.Executor;

public class ListenableTask {
    public void addListener(Runnable runnable, Executor executor) {
    }
}
