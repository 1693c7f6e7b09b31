// Stand-in for a Kotlin stdlib / coroutines internal class (compile only).
package A4;

public class e_2 {
    public static void e(Object object, String text) {
    }
}
