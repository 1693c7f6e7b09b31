// Stand-in for a renamed appcompat internal class (compile only).
package runnables;

public class ScheduledRunnable implements Runnable {
    public ScheduledRunnable(Object object1, Object object2, Object object3, Object object4, int i) {
    }

    public void run() {
    }
}
