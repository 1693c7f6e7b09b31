// Stand-in for a renamed slider-library internal type (compile only).
package j3;

public interface i {
    void j(int value);
    void x(int value);
    void B(int i, float f);
}
