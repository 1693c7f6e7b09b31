// Stand-in for a renamed appcompat internal class (compile only).
package n;

public interface w_2 {
    void b(l_2 l, boolean z);
    boolean n(l_2 l);
}
