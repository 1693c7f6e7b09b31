// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

public class WorkerThread {
    public void post(Runnable runnable) {
    }

    public void checkOnWorker() {
    }
}
