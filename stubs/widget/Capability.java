// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package widget;

public interface Capability {
    void transactRemote(Object object1, Object object2);
}
