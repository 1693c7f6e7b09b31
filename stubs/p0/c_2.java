// Stand-in for a renamed profileinstaller internal type (compile only).
package p0;

import java.io.Serializable;

public interface c_2 {
    void a(int i, Serializable serializable);
    void o();
}
