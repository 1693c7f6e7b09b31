// Stand-in for a Kotlin stdlib / coroutines internal class (compile only).
package intrinsics;

public class CoroutineState {
    public static Object COROUTINE_SUSPENDED;
}
