// Stand-in for a renamed Glide internal class (compile only).
package e1;

public interface s_2 {
    r_2 c(x_2 x);
    void o();
}
