package callbacks;

import android.util.Log;

import adsclient.InitializationListener;
import adsclient.InitializationStatus;

/**
 * Hears that the ads SDK has finished starting.
 */
public final class AdsInitListener implements InitializationListener {
    /**
     * Only logs; the status is never read, so start-up goes on whatever it reports.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("MyTag", "AdMob Initialize Complete.");
    }
}
