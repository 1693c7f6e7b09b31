// Stand-in for a renamed Glide internal class (compile only).
package executor;

public class ErrorStrategy {
    public static ErrorStrategy DEFAULT;
}
