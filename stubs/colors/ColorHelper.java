// Stand-in for a renamed androidx.core internal class (compile only).
package colors;

public class ColorHelper {
    public static int withAlpha(int i1, int i2) {
        return 0;
    }
}
