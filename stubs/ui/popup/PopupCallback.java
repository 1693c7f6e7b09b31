// Stand-in for a renamed appcompat internal class (compile only).
package ui.popup;

public interface PopupCallback {
    void onMenuClosed(MenuBuilder menuBuilder, boolean z);
    boolean onSubMenuSelected(MenuBuilder menuBuilder);
}
