// Stand-in for the Google Mobile Ads task that starts the SDK off the calling thread (no ads are served).
package adsclient;

import android.content.Context;

public class InitializationTask implements Runnable {
    public final AdsSettingManager settingManager;
    public final Context context;
    public final int kind;

    public InitializationTask(AdsSettingManager settingManager, Context context, int kind) {
        this.settingManager = settingManager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        settingManager.initialize(context);
    }
}
