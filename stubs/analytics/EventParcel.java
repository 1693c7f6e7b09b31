// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

public class EventParcel {
    public String name;
    public String origin;
    public EventParams params;
    public long timestamp;

    public EventParcel(String text1, EventParams eventParams, String text2, long l) {
    }
}
