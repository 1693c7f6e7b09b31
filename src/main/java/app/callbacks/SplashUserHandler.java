/*
 * Handles the Volley reply for the user's profile on the splash screen. onResponse copies user
 * fields from "data.user" and the credit from "data.wallet" into the AppController application
 * object, then hides the progress bar. A missing JSON key or a request error hides the progress
 * bar, shows a retry toast and makes the retry button visible with a ClickDispatchListener bound
 * to this handler. The mode given at construction only changes which code that listener gets on a
 * request error.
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

public final class SplashUserHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * 0 gives retry code 11 on a request error, and any other value gives 15; parse failures use
     * 13 whatever the mode.
     */
    public final int mode;
    public final SplashActivity activity;

    public SplashUserHandler(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject jsonObject = response.getJSONObject("data");
            JSONObject jsonObject1 = jsonObject.getJSONObject("user");
            ((AppController) activity.getApplication()).userId = jsonObject1.getString("id");
            ((AppController) activity.getApplication()).email = jsonObject1.getString("email");
            ((AppController) activity.getApplication()).firstName = jsonObject1.getString("first_name");
            ((AppController) activity.getApplication()).lastName = jsonObject1.getString("last_name");
            ((AppController) activity.getApplication()).mobile = jsonObject1.getString("mobile");
            ((AppController) activity.getApplication()).image = jsonObject1.getString("image");
            ((AppController) activity.getApplication()).playerId = jsonObject1.getString("onesignal_player_id");
            ((AppController) activity.getApplication()).roleId = jsonObject1.getString("role_id");
            // These values are read but not stored. Each call still throws JSONException when its
            // key is absent, which ends the try before the wallet is read.
            jsonObject1.getString("status_id");
            jsonObject1.getString("last_login");
            jsonObject1.getString("created_at");

            // For example, if "data" has "user" but no "wallet", all eight user fields are stored
            // and then this line throws, so credit keeps its earlier value and the retry path with
            // code 13 runs.
            JSONObject jsonObject2 = jsonObject.getJSONObject("wallet");
            jsonObject2.getString("currency_id");
            jsonObject2.getString("title");
            ((AppController) activity.getApplication()).credit = jsonObject2.getString("credit");

            // Fields assigned before a failing lookup keep their new values.
            activity.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            // The progress bar is hidden here as well as at the end of the try, so both outcomes
            // of parsing end with it hidden.
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
            activity.retryButton.setVisibility(View.VISIBLE);
            activity.retryButton.setOnClickListener(new ClickDispatchListener(this, 13));
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both branches run the same steps and differ only in the retry code: 11 for mode 0 and 15
        // for every other mode.
        switch (mode) {
            case 0: {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                activity.retryButton.setVisibility(View.VISIBLE);
                activity.retryButton.setOnClickListener(new ClickDispatchListener(this, 11));
                Log.d("MyTag", "Volley Error 1: " + error);
                ResultUtils.logErrorMessage(error, new StringBuilder("Volley Error 2: "), "MyTag");
                break;
            }
            default: {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                activity.retryButton.setVisibility(View.VISIBLE);
                activity.retryButton.setOnClickListener(new ClickDispatchListener(this, 15));
                Log.d("MyTag", "Volley Error 1: " + error);
                ResultUtils.logErrorMessage(error, new StringBuilder("Volley Error 2: "), "MyTag");
            }
        }
    }
}
