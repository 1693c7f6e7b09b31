// Stand-in for a renamed Glide internal class (compile only).
package e1;

public interface r_2 {
}
