// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package apiclient;

import android.content.Context;
import java.util.concurrent.locks.Lock;

public class ConnectingState {
    public ConnectingState(ClientStateHolder clientStateHolder, Object object1, Object object2, Object object3, Object object4, Lock lock, Context context) {
    }

    public void begin() {
    }
}
