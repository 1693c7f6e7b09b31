// Stand-in for a Kotlin stdlib / coroutines internal class (compile only).
package suspending;

public class CancellableContinuation {
    public CancellableContinuation(Object value) {
    }

    public void initCancellability() {
    }

    public Object getResult() {
        return null;
    }
}
