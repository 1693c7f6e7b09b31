// Stand-in for Google Mobile Ads' InitializationStatus (no ads are served).
package adsclient;

public class InitializationStatus {
}
