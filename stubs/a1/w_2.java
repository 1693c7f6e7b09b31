// Stand-in for a renamed Glide internal class (compile only).
package a1;

public interface w_2 {
    Object get();
    void e();
}
