// Stand-in for a renamed appcompat internal class (compile only).
package h;

public class H_2 {
    public Deco a;
    public w_2 b;

    public static class Deco {
        public Bar a;
    }

    public static class Bar {
        public boolean p() {
            return false;
        }
    }
}
