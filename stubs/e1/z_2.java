// Stand-in for a renamed Glide internal class (compile only).
package e1;

public class z_2 implements r_2 {
    public z_2(Object object, int i) {
    }
}
