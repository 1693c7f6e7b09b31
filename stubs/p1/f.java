// Stand-in for a renamed Glide internal class (compile only).
package p1;

public interface f {
    void m(int i1, int i2);
}
