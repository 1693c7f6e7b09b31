// Stand-in for an androidx.sqlite (Room) internal class (compile only).
package w0;

import L2.d0_2;

public interface a_2 {
    b_2 e(d0_2 d0);
}
