// Stand-in for a renamed appcompat internal class (compile only).
package ui.popup;

public class MenuItemData {
    public boolean setChecked(boolean flag) {
        return false;
    }

    public boolean collapseActionView() {
        return false;
    }
}
