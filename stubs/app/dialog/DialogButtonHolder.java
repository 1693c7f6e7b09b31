// Stand-in for a renamed appcompat internal class (compile only).
package app.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class DialogButtonHolder {
    public View firstView;
    public View secondView;
    public View thirdView;
    public Message firstMessage;
    public Message secondMessage;
    public Message thirdMessage;
    public Handler handler;
    public Object arg;
}
