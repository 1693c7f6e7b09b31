// Stand-in for a Kotlin stdlib / coroutines internal class (compile only).
package unit;

public class Unit {
    /**
     * Null here, unlike Kotlin's Unit singleton.
     */
    public static Unit INSTANCE;
}
