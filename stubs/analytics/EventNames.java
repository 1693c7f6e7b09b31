// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

public class EventNames {
    public static String[] fromNames;
    public static String[] toNames;

    public static String translate(String text, String[] texts1, String[] texts2) {
        return null;
    }
}
