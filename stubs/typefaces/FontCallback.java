// Stand-in for a renamed appcompat internal class (compile only).
package typefaces;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceLoaded(Typeface typeface);
}
