// Stand-in for a renamed androidx.activity internal class (compile only).
package common;

public interface ResultCallback {
    void onResult(Object value);
}
