// Stand-in for a renamed appcompat internal class (compile only).
package ui.popup;

public class DismissListener {
    public DismissListener(AnchoredPopupHelper anchoredPopupHelper) {
    }

    public void onDismiss() {
    }
}
