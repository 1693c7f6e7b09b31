// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

public class ConsentType {
    public static ConsentType ANALYTICS_STORAGE;
}
