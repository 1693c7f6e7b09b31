// Stand-in for a renamed appcompat internal class (compile only).
package h;

import android.view.Window;

public abstract class w_2 implements Window.Callback {
}
