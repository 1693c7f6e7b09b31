// Stand-in for a renamed androidx.cardview internal class (compile only).
package t;

public class c_2 {
    public static float a(float f1, float f2, boolean z) {
        return 0;
    }

    public static float b(float f1, float f2, boolean z) {
        return 0;
    }
}
