// Stand-in for a renamed recyclerview internal class (compile only).
package recycler;

public class AdapterUpdate {
    public int command;
    public int positionStart;
    public int itemCount;
}
