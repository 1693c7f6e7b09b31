// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package binder;

public class ParcelCodec {
    public static int marker;
}
