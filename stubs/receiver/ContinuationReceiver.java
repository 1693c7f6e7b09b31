// Stand-in for a privacy-sandbox ads-adservices internal class (compile only).
package receiver;

import android.os.OutcomeReceiver;
import suspending.CancellableContinuation;

public class ContinuationReceiver implements OutcomeReceiver {
    public ContinuationReceiver(CancellableContinuation cancellableContinuation) {
    }

    public void onResult(Object value) {
    }
}
