// Stand-in for the Google Mobile Ads logger (no ads are served).
package adsutil;

import android.util.Log;

public class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
