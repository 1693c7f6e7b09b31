// Stand-in for a renamed androidx.lifecycle / loader internal class (compile only).
package androidx.lifecycle;

import h0.c_2;

public interface P_2 {
    N_2 d(Class type);
    N_2 h(Class type, c_2 c);
}
