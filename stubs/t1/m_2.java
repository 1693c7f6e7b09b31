// Stand-in for a renamed Glide internal class (compile only).
package t1;

public class m_2 {
    public static boolean i(int i1, int i2) {
        return false;
    }
}
