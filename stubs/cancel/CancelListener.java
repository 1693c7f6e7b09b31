// Stand-in for a renamed androidx.core internal class (compile only).
package cancel;

public interface CancelListener {
    void onCancel();
}
