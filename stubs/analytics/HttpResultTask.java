// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

import java.io.IOException;

public class HttpResultTask implements Runnable {
    public Object callback;
    public int status;
    public IOException error;
    public byte[] body;

    public HttpResultTask(int value) {
    }

    public void run() {
    }
}
