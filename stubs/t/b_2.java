// Stand-in for a renamed androidx.cardview internal class (compile only).
package t;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class b_2 extends Drawable {
    public float e;
    public float a;
    public boolean f;
    public boolean g;

    public void b(Rect rect) {
    }
}
