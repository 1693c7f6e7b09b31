/*
 * Receives the two outcomes of a b2.b_2 callback for MainActivity: a logs its P1.j_2 argument and
 * clears mainActivity.interstitialAd, while b casts its argument to b2.a_2 and stores it in that
 * field.
 */
package app.callbacks;

import android.util.Log;

import com.norvivan.app.activity.MainActivity;

/** @noinspection ALL*/
public final class MainInterstitialCallback extends b2.b_2 {
    public final MainActivity mainActivity;
    public MainInterstitialCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(P1.j_2 loadAdError) {
        Log.d("MyTag", "loadAdError: " + loadAdError.toString());
        mainActivity.interstitialAd = null;
    }

    @Override
    public final void b(Object o) {
        // The cast throws ClassCastException if b is given any other type.
        b2.a_2 interstitialAd = (b2.a_2) o;
        mainActivity.interstitialAd = interstitialAd;
        Log.d("MyTag", "AdMob InterstitialAd Initialization Completed.");
    }
}
