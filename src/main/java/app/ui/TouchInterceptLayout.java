/*
 * A RelativeLayout that hands touch events reaching its intercept hook to a TouchHelper while
 * intercepting is false, and never claims them, so child views still receive every touch.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.touch.TouchHelper;

public final class TouchInterceptLayout extends RelativeLayout {

    public boolean intercepting;
    public final TouchHelper touchHelper;

    public TouchInterceptLayout(Context context, String setActivity, String account, String bizNumber) {
        super(context);
        // The three constructor strings are stored on the helper as key, value and label.
        touchHelper = new TouchHelper(context);
		touchHelper.key = setActivity;

        touchHelper.value = account;
        touchHelper.label = bizNumber;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        if (!intercepting) {
            touchHelper.handleEvent(e);
        }
        return false;
    }
}
