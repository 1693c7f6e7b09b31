// Stand-in for a Google Mobile Ads internal class (compile only).
package W1;

public class i0_2 {
    public String s;
}
