// Stand-in for a WorkManager internal class (compile only).
package workcore;

public class WorkLog {
    /**
     * Null in this stub, unlike WorkManager, whose get() returns a logger.
     */
    public static WorkLog get() {
        return null;
    }

    public void debug(String text1, String text2) {
    }

    public void error(String text1, String text2) {
    }

    public void info(String text1, String text2, Throwable throwable) {
    }

    public void errorWithCause(String text1, String text2, Throwable throwable) {
    }
}
