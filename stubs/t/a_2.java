// Stand-in for a renamed androidx.cardview internal class (compile only).
package t;

public class a_2 {
    public boolean getUseCompatPadding() {
        return false;
    }

    public boolean getPreventCornerOverlap() {
        return false;
    }
}
