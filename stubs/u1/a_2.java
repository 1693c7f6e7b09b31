// Stand-in for a renamed Glide internal class (compile only).
package u1;

public interface a_2 {
    Object m();
}
