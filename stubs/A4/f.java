// Stand-in for a Kotlin stdlib / coroutines internal class (compile only).
package A4;

public abstract class f {
    public f(int value) {
    }
}
