// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package connection;

public class ConnectionStatus {
}
