// Stand-in for a Kotlin stdlib / coroutines internal class (compile only).
package continuation;

public interface Continuation {
}
