/*
 * Applies window insets by setting the view's height to the top system inset and passing the
 * insets on unchanged. This keeps the spacer equal to the current status-bar height each time
 * insets are dispatched.
 */
package insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Sizes the gallery's status-bar spacer to the status bar's height. */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The insets are returned unconsumed, so other listeners and child views still receive
        // them.
        params.height = insets.getSystemWindowInsetTop();
        view.setLayoutParams(params);
        return insets;
    }
}
