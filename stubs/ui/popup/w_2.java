// Stand-in for a renamed appcompat internal class (compile only).
package ui.popup;

public interface w_2 {
    boolean n(l_2 l);
    void b(l_2 l, boolean z);
}
