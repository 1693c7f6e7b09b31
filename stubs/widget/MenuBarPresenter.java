// Stand-in for a renamed appcompat internal class (compile only).
package widget;

import ui.popup.MenuBuilder;
import ui.popup.PopupCallback;

public class MenuBarPresenter {
    public PopupCallback callback;
    public MenuBuilder menu;
    public int openSubMenuId;
}
