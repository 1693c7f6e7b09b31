// Stand-in for a renamed Volley internal class (compile only).
package analytics;

public class NetworkResult {
    public Object error;
    public Object result;
    public boolean intermediate;
}
