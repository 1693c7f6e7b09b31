// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (no ads are served).
package adsclient;

public interface InitializationListener {
    void onInitializationComplete(InitializationStatus status);
}
