// Stand-in for a Google Mobile Ads internal class (compile only).
package args;

public class ArgumentPair {
    public Object first;
    public Object second;
}
