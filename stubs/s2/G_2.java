// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package s2;

import android.os.Bundle;
import q2.b_2;

public interface G_2 {
    void e(b_2 b);
    void f(Bundle bundle);
    void C(int value);
}
