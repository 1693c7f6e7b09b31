// Stand-in for a renamed material-components internal class (compile only).
package ui.bottomnav;

import ui.navigation.MenuPresenter;

public class BottomMenuPresenter extends MenuPresenter {
}
