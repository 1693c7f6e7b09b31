// Stand-in for a renamed appcompat internal class (compile only).
package text;

import android.graphics.Typeface;

public class TypefaceTextHelper {
    public boolean applyTypeface(Typeface typeface) {
        return false;
    }

    public void recalculate(boolean flag) {
    }
}
