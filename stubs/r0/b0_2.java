// Stand-in for a renamed androidx.cardview internal class (compile only).
package r0;

public class b0_2 {
    public Object r;
    public Object s;

    public void k(int i1, int i2, int i3, int i4) {
    }
}
