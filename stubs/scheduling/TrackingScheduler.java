// Stand-in for a WorkManager internal class (compile only).
package scheduling;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class TrackingScheduler {
    public final Object lock = new Object();
    public Map trackedById;
    public Set tracked;
    public Tracker tracker;

    public static class Tracker {
        public void replace(Collection collection) {
        }
    }
}
