// Stand-in for a renamed appcompat internal class (compile only).
package ui.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import java.util.ArrayList;

public class WidePopup extends MenuPopup {
    public Handler handler;
    public ArrayList entries;

    public WidePopup(Context context, View view, int i, boolean z) {
    }
}
