// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

public class ConditionalProperty {
    public UserProperty property;
}
