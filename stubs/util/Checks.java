// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package util;

public class Checks {
    /**
     * Returns null without checking, unlike the real check.
     */
    public static String requireNonEmpty(String value) {
        return null;
    }
}
