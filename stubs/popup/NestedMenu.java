// Stand-in for a renamed appcompat internal class (compile only).
package popup;

import ui.popup.MenuBuilder;

public class NestedMenu extends MenuBuilder {
    public Parent parentMenu;
    public Item item;

    public static class Parent {
        public Root getRootMenu() {
            return null;
        }
    }

    public static class Root {
        public void close(boolean flag) {
        }
    }

    public static class Item {
        public int id;
    }
}
