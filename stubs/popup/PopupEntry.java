// Stand-in for a renamed appcompat internal class (compile only).
package popup;

import ui.popup.MenuBuilder;

public class PopupEntry {
    public MenuBuilder menu;
}
