// Stand-in for a Google Mobile Ads internal class (compile only).
package Z1;

public class D_2 {
    public Object b;
}
