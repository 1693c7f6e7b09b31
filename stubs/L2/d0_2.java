// Stand-in for an androidx.sqlite (Room) internal class (compile only).
package L2;

public class d0_2 {
    public boolean r_3;
    public Object t;
    public Object s;
    public Object u;
}
