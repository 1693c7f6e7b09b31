// Stand-in for a Google Mobile Ads internal class (compile only).
package tasks;

public class TaskRunner {
}
