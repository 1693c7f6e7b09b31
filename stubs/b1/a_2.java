// Stand-in for a renamed Glide internal class (compile only).
package b1;

public interface a_2 {
}
