// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package apiclient;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onRestoreState(Bundle bundle);
    void onPageChanged(int value);
}
