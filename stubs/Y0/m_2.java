// Stand-in for a renamed Glide internal class (compile only).
package Y0;

import java.io.File;

public interface m_2 {
    int j(j_2 j);
    boolean n(Object object, File file, j_2 j);
}
