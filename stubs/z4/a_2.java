// Stand-in for a Kotlin stdlib / coroutines internal class (compile only).
package z4;

public interface a_2 {
    Object b();
}
