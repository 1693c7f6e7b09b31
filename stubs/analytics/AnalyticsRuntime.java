// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

public class AnalyticsRuntime {
    public WorkerThread workerQueue;

    public static void checkReady(Object value) {
    }
}
