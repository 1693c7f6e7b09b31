// Stand-in for a renamed Glide internal class (compile only).
package h1;

import a1.w_2;
import android.graphics.Bitmap;
import b1.a_2;

public class d_2 implements w_2 {
    public d_2(Bitmap bitmap, a_2 a) {
    }

    public Object get() {
        return null;
    }

    public void e() {
    }
}
