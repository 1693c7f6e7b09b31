// Stand-in for a renamed appcompat internal class (compile only).
package popup;

public class PopupMenuItem {
}
