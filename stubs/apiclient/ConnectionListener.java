// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package apiclient;

import api.ApiDescriptor;
import connection.ConnectionStatus;

public interface ConnectionListener {
    void clearAll();
    void resetRequests();
    void onResourceReady(ConnectionStatus connectionStatus, ApiDescriptor apiDescriptor, boolean z);
    boolean canRestore();
}
