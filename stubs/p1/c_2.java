// Stand-in for a renamed Glide internal class (compile only).
package p1;

public interface c_2 {
}
