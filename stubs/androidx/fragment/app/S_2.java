// Stand-in for a renamed androidx.fragment internal class (compile only).
package androidx.fragment.app;

public class S_2 {
    public int a;
    public p_2 c;

    public void a() {
    }
}
