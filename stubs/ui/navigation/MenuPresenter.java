// Stand-in for a renamed material-components internal class (compile only).
package ui.navigation;

import ui.popup.MenuItemData;

public class MenuPresenter {
    public Helper popupHelper;
    public Object menuModel;

    public static class Helper {
        public boolean performItemAction(MenuItemData menuItemData, Object object, int i) {
            return false;
        }
    }
}
