// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

public class UserProperty {
    public String name;

    public Object value() {
        return null;
    }
}
