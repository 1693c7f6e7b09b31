// Stand-in for a WorkManager internal class (compile only).
package dispatch;

public class DispatchOptions {
}
