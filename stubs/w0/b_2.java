// Stand-in for an androidx.sqlite (Room) internal class (compile only).
package w0;

public interface b_2 {
}
