// Stand-in for a renamed appcompat internal class (compile only).
package ui.popup;

import android.content.Context;
import android.view.View;

public class CompactPopup extends MenuPopup {
    public CompactPopup(int i, Context context, View view, MenuBuilder menuBuilder, boolean z) {
    }
}
