// Stand-in for a renamed appcompat internal class (compile only).
package widget;

import popup.PopupMenuItem;
import ui.popup.MenuBuilder;

public interface MenuHoverListener {
    void cancelPending(MenuBuilder menuBuilder, PopupMenuItem popupMenuItem);
    void scheduleDismiss(MenuBuilder menuBuilder, PopupMenuItem popupMenuItem);
}
