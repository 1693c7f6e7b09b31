// Stand-in for a Google Mobile Ads internal class (compile only).
package query;

import com.google.android.gms.internal.ads.jG;
import tasks.TaskRunner;

public class QueryTask {
    public QueryTask(TaskRunner taskRunner, jG jG) {
    }
}
