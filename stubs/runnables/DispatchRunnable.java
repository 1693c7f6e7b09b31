// Stand-in for a renamed Glide internal class (compile only).
package runnables;

public class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object object1, int i, Object object2) {
    }

    public void run() {
    }
}
