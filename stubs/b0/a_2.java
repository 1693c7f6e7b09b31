// Stand-in for an androidx.sqlite (Room) internal class (compile only).
package b0;

public class a_2 {
}
