package tasks;

import android.content.Intent;

import com.norvivan.app.activity.MainActivity;
import com.norvivan.app.activity.SplashActivity;

/** Posted by the splash screen once start-up is done: opens the main screen and closes the splash. */
public final class DeferredAction implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public DeferredAction(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Opens the main screen before finishing, so the splash closes only once the next screen is
     * requested. kind is not read.
     */
    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
