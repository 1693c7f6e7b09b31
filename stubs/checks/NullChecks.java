// Stand-in for a Kotlin stdlib / coroutines internal class (compile only).
package checks;

/**
 * Null passes both checks silently here, unlike Kotlin's null checks, which throw.
 */
public class NullChecks {
    public static void checkParameterNotNull(Object object, String text) {
    }

    public static void checkExpressionNotNull(Object object, String text) {
    }
}
