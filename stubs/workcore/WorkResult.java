// Stand-in for a WorkManager internal class (compile only).
package workcore;

public class WorkResult {
}
