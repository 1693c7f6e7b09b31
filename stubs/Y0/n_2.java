// Stand-in for a renamed Glide internal class (compile only).
package Y0;

import a1.w_2;
import android.content.Context;
import java.security.MessageDigest;

public interface n_2 {
    void a(MessageDigest messageDigest);
    w_2 b(Context context, w_2 w, int i1, int i2);
}
