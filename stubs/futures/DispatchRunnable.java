// Stand-in for a renamed androidx.core internal class (compile only).
package futures;

public class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object object1, int i, Object object2) {
    }

    public void run() {
    }
}
