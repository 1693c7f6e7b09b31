// Stand-in for a renamed androidx.lifecycle / loader internal class (compile only).
package h0;

public class d_2 {
    public Class a;
    public androidx.lifecycle.H_2.Init b;
}
