// Stand-in for a renamed androidx.core internal class (compile only).
package async;

public interface BlockingCall {
    Object call() throws Exception;
}
