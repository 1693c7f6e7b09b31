// Stand-in for a renamed Glide internal class (compile only).
package l1;

public class b_2 {
    public State r;

    public static class State {
        public Object b;
    }
}
