// Stand-in for a renamed Glide internal class (compile only).
package t1;

public class f {
    public static Object c(Object object, String text) {
        return null;
    }
}
