// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package remote;

public class BaseRemoteClient {
    public Object getService() {
        return null;
    }
}
