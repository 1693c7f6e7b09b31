// Stand-in for a renamed androidx.core internal class (compile only).
package async;

public class ResultHandler {
}
