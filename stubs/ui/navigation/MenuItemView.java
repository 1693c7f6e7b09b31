// Stand-in for a renamed material-components internal class (compile only).
package ui.navigation;

import android.view.View;
import ui.popup.MenuItemData;

public class MenuItemView extends View {
    public MenuItemView() {
        super(null);
    }

    public MenuItemData getItemData() {
        return null;
    }
}
