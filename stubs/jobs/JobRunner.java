// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package jobs;

public class JobRunner {
    public Object service;
}
