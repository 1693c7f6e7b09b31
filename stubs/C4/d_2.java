// Stand-in for a Kotlin stdlib / coroutines internal class (compile only).
package C4;

public class d_2 {
    public static Object r;
    public static d_2 s;

    public int b() {
        return 0;
    }
}
