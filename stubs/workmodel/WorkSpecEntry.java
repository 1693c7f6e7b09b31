// Stand-in for a WorkManager internal class (compile only).
package workmodel;

public class WorkSpecEntry {
    public String workerClassName;

    /**
     * Always false, ignoring any constraints.
     */
    public boolean hasConstraints() {
        return false;
    }
}
