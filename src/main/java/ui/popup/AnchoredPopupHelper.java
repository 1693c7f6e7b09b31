/*
 * Builds, caches and shows a menu popup anchored to a view. getPopup creates the popup on first
 * use, picking a wide or compact variant from the screen's smaller side, and copies the helper's
 * current gravity, callback, clipping and dismiss settings into it. A popup that is already built
 * does not see later changes to those fields until dismiss clears the cache. showAtPoint builds
 * the popup if needed, positions it if asked, then shows it.
 */
package ui.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class AnchoredPopupHelper {

    public final Context context;
    public final MenuBuilder menu;

    public final int popupStyleRes;
    public View anchorView;
    public MenuPopup popup;
    public int gravity = Gravity.START;
    public final boolean forceOverflow;

    public PopupCallback callback;
    public boolean clippingEnabled;
    public DismissListener dismissListener;
    /**
     * Created with this helper and attached to every popup it builds.
     */
    public final DismissListener internalDismissListener = new DismissListener(this);

    public AnchoredPopupHelper(
            int popupStyleRes,
            Context context,
            View anchorView,
            MenuBuilder menu,
            boolean forceOverflow) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.forceOverflow = forceOverflow;
        this.popupStyleRes = popupStyleRes;
    }

    public final MenuPopup getPopup() {
        if (popup == null) {
            Context context = this.context;
            final Display displayInfo = ((WindowManager)
                    context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            Point displaySize = new Point();
            displayInfo.getRealSize(displaySize);
            // The smaller screen side in pixels, for example 1080 on a 1080x2340 screen, is
            // compared with a dimension resource read in pixels.
            int minDisplayDimen = Math.min(displaySize.x, displaySize.y);
            int largestPopupWidth =
                    context.getResources().getDimensionPixelSize(2131165206);
            // the wide popup is used when the smaller screen side is large enough
            boolean wide = minDisplayDimen >= largestPopupWidth;
            MenuPopup popup;
            if (wide) {
                popup = new WidePopup(context, anchorView, popupStyleRes, forceOverflow);
            } else {
                popup = new CompactPopup(
                    popupStyleRes, context, anchorView, menu, forceOverflow);
            }
            popup.addMenu(menu);
            popup.setDismissListener(internalDismissListener);
            popup.setAnchorView(anchorView);
            popup.setCallback(callback);
            popup.setClippingEnabled(clippingEnabled);
            popup.setGravity(gravity);
            this.popup = popup;
        }
        return popup;
    }

    public final boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        // Clearing the cache makes the next getPopup build a fresh popup from the current field
        // values; after that the user's listener is told, if one is set.
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void showAtPoint(int x, int y, boolean setPosition, boolean showIcon) {
        final MenuPopup popup = getPopup();
        popup.setShowIcon(showIcon);
        if (setPosition) {
            // Relative gravity such as START is resolved with the anchor's layout direction. If
            // the result is RIGHT, x moves left by the anchor width; for example, x 500 with a 120
            // px anchor becomes 380.
            if ((Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK)
                    == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Half of 48 dp in pixels: at density 2.0 this is 48. With x 380 and y 200, the touch
            // box is (332, 152, 428, 248).
            final int halfSize = (int) (context.getResources().getDisplayMetrics().density * 48 / 2);
            popup.touchBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }
}
