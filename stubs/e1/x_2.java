// Stand-in for a renamed Glide internal class (compile only).
package e1;

public class x_2 {
    public Object b(Class type1, Class type2) {
        return null;
    }
}
