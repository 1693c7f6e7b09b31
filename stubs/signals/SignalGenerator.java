// Stand-in for a Google Mobile Ads internal class (compile only).
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public Object reporter;
    public AtomicInteger attempts;
    public AtomicBoolean collected;

    public void initializeWebView() {
    }
}
