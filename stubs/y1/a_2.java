// Stand-in for a renamed slider-library internal type (compile only).
package y1;

public interface a_2 {
    void z(c_2 c);
}
