// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

import java.net.HttpURLConnection;

public class NetworkFetcher {
    public Object host;

    public WorkerThread worker() {
        return null;
    }

    public static byte[] readBody(HttpURLConnection httpURLConnection) {
        return null;
    }
}
