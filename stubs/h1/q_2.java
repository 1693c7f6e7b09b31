// Stand-in for a renamed Glide internal class (compile only).
package h1;

import android.graphics.Bitmap;
import b1.a_2;

public interface q_2 {
    void j();
    void c(Bitmap bitmap, a_2 a);
}
