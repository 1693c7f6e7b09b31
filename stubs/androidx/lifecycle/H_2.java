// Stand-in for a renamed androidx.lifecycle / loader internal class (compile only).
package androidx.lifecycle;

public class H_2 {
    public static class Init {
        public Object f(Object value) {
            return null;
        }
    }
}
