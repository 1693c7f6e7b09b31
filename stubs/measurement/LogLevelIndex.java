// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package measurement;

public class LogLevelIndex {
    public static int[] byOrdinal;
}
