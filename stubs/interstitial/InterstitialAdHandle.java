// Stand-in for Google Mobile Ads' InterstitialAd (no ads are served).
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import P1.j_2;

import ads.AdLoadRequest;

import b2.b_2;

public abstract class InterstitialAdHandle {
    /** Ends as an SDK with no ad to serve would: the callback hears a no-fill error on the main thread. */
    public static void load(Context context, String adUnitId, AdLoadRequest request, final b_2 callback) {
        // Posting keeps the callback out of the caller's stack, even when load runs on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(j_2.noFill());
            }
        });
    }

    public abstract void show(Activity activity);
}
