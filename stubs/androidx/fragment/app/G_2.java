// Stand-in for a renamed androidx.fragment internal class (compile only).
package androidx.fragment.app;

import java.util.ArrayDeque;

public class G_2 {
    public ArrayDeque C;
    public Store c;

    public static class Store {
        public Object find(String value) {
            return null;
        }
    }
}
