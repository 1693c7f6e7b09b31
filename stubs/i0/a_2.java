// Stand-in for a renamed androidx.lifecycle / loader internal class (compile only).
package i0;

import androidx.lifecycle.N_2;

public class a_2 extends N_2 {
}
