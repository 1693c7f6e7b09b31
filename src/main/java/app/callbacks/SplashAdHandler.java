/*
 * Handles the Volley reply for the ad settings request made by SplashActivity. A successful reply
 * is read from the first element of an array under "data", and four of its strings are copied into
 * fields of the AppController application object. A failed request hides the progress bar, shows a
 * retry toast and makes the retry button visible.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.result.ResultUtils;
import app.ui.ClickDispatchListener;

public final class SplashAdHandler implements Response.ErrorListener, Response.Listener<JSONObject> {
    public final SplashActivity activity;

    public SplashAdHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
        activity.retryButton.setVisibility(View.VISIBLE);
        // The retry button gets a new ClickDispatchListener bound to this handler with code 14,
        // replacing any listener set on it earlier.
        activity.retryButton.setOnClickListener(new ClickDispatchListener(this, 14));
        Log.d("MyTag", "Volley Error 1: " + error);
        ResultUtils.logErrorMessage(error, new StringBuilder("Volley Error 2: "), "MyTag");
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // Throws JSONException when "data" or the array is missing or the array is empty, so
            // in those cases nothing below is assigned.
            JSONObject jsonObject = response.getJSONObject("data").getJSONArray("adMob").getJSONObject(0);
            // Values that are only read are not kept by the app
            jsonObject.getString("application_id");
            jsonObject.getString("app_open_ad_unit_id");
            jsonObject.getString("app_open_ad_status");
            ((AppController) activity.getApplication()).bannerAdUnitId = jsonObject.getString("banner_ad_unit_id");
            // These read-only getString calls still throw when their key is absent, so a missing
            // key stops the assignments after it; for example, a reply without "banner_ad_size"
            // sets bannerAdUnitId but not bannerAdStatus.
            jsonObject.getString("banner_ad_size");
            ((AppController) activity.getApplication()).bannerAdStatus = jsonObject.getString("banner_ad_status");
            ((AppController) activity.getApplication()).bannerAdStatus = jsonObject.getString("banner_ad_status");
            ((AppController) activity.getApplication()).interstitialAdUnitId = jsonObject.getString("interstitial_ad_unit_id");
            jsonObject.getString("interstitial_ad_clicks");
            ((AppController) activity.getApplication()).interstitialAdStatus = jsonObject.getString("interstitial_ad_status");
        } catch (JSONException e) {
            // A parse failure only writes logs, including the raw reply; the progress bar, toast
            // and retry button are left as they were.
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
        }
    }
}
