// Stand-in for a Google Mobile Ads internal class (compile only).
package adevents;

public class LoadError {
    public int code;
}
