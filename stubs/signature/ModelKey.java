// Stand-in for a renamed Glide internal class (compile only).
package signature;

public class ModelKey {
    public ModelKey(Object value) {
    }
}
