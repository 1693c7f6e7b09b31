// Stand-in for a Google Mobile Ads internal class (compile only).
package adrequest;

public class ResultWrapper {
    public Object data;
}
