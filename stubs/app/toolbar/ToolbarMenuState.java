// Stand-in for a renamed appcompat internal class (compile only).
package app.toolbar;

import ui.popup.MenuItemData;

public class ToolbarMenuState {
    public MenuItemData menuItem;
}
