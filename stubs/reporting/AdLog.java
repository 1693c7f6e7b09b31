// Stand-in for a Google Mobile Ads internal class (compile only).
package reporting;

public class AdLog {
    public static void debug(String value) {
    }

    public static void warn(String text, Throwable throwable) {
    }
}
