// Stand-in for a renamed Glide internal class (compile only).
package pool;

public class ArrayPool {
    public Object get(int i, Class type) {
        return null;
    }

    public void put(Object value) {
    }
}
