// Stand-in for a renamed androidx.fragment internal class (compile only).
package androidx.fragment.app;

public class D_2 {
    public String r;
    public int s;
}
