// Stand-in for a renamed appcompat internal class (compile only).
package ui.popup;

import android.graphics.Rect;
import android.view.View;

public abstract class MenuPopup {
    public Rect touchBounds;

    public void addMenu(MenuBuilder menuBuilder) {
    }

    public void setDismissListener(DismissListener dismissListener) {
    }

    public void setAnchorView(View view) {
    }

    public void setCallback(PopupCallback popupCallback) {
    }

    public void setClippingEnabled(boolean flag) {
    }

    public void setGravity(int value) {
    }

    public boolean isShowing() {
        return false;
    }

    public void setShowIcon(boolean flag) {
    }

    public void setHorizontalOffset(int value) {
    }

    public void setVerticalOffset(int value) {
    }

    public void show() {
    }
}
