// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package tasks;

public class CompletionSource {
    public void setResult(Object value) {
    }
}
