/*
 * Handles the splash screen's two kinds of reply in one class, with mode choosing the branch: 0
 * for the app settings reply, any other value for the version reply. The settings branch copies
 * selected settings into the AppController application object and the splash texts. It then calls
 * SplashActivity.fetchConfig or checkAndNavigate, depending on ApiUrls.checkUpdates. The version
 * branch compares the server's version_code with currentVersionCode and either shows an update
 * dialog or calls checkAndNavigate. Network errors and parse errors both hide the progress bar,
 * toast a configuration error and show a retry button wired to a ClickDispatchListener.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import api.ApiUrls;
import app.ui.ClickDispatchListener;

/** @noinspection ALL*/
public final class SplashResponseHandler implements Response.ErrorListener, Response.Listener<JSONObject> {
    public final SplashActivity splashActivity;
    /**
     * Read only by onResponse; onErrorResponse behaves the same for every mode.
     */
    public final int mode;
    public SplashResponseHandler(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.splashActivity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        splashActivity.progressBar.setVisibility(View.GONE);
        Toast.makeText(splashActivity.getApplicationContext(), splashActivity.getString(R.string.app_config_error_develop), Toast.LENGTH_LONG).show();
        splashActivity.retryButton.setVisibility(View.VISIBLE);
        // Network errors give the retry listener code 12, while both parse-failure paths below use
        // code 10.
        splashActivity.retryButton.setOnClickListener(new ClickDispatchListener(this, 12));
        Log.d("MyTag", "Volley Error 1: " + error);
        Log.d("MyTag", "Volley Error 2: " + error.getMessage());
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (mode) {
            case 0 -> {
                try {
                    JSONObject data = response.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("settings");
                    // Only the first element of settings is read; an empty array throws and leads
                    // to the retry path.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // Settings that are only read are not kept.
                    ((AppController) splashActivity.getApplication()).appName = jsonObject.getString("app_name");
                    ((AppController) splashActivity.getApplication()).appDescription = jsonObject.getString("app_description");
                    ((AppController) splashActivity.getApplication()).websiteUrl = jsonObject.getString("website_url");
                    // Although discarded, these reads still throw on a missing key, so the reply
                    // must contain every key listed; a missing one leaves the AppController fields
                    // already assigned in place and shows the retry button.
                    jsonObject.getString("installation_url");
                    jsonObject.getString("terms_url");
                    ((AppController) splashActivity.getApplication()).emailAddress = jsonObject.getString("email_address");
                    jsonObject.getString("phone1");
                    jsonObject.getString("phone2");
                    jsonObject.getString("address");
                    jsonObject.getString("latitude");
                    jsonObject.getString("longitude");
                    jsonObject.getString("calendar_type");
                    jsonObject.getString("timezone");
                    jsonObject.getString("light_logo_mobile");
                    jsonObject.getString("dark_logo_mobile");
                    jsonObject.getString("breadcrumbs_image");
                    jsonObject.getString("light_ic_launcher");
                    jsonObject.getString("dark_ic_launcher");
                    jsonObject.getString("facebook");
                    jsonObject.getString("instagram");
                    jsonObject.getString("whatsapp");
                    jsonObject.getString("telegram");
                    jsonObject.getString("skype");
                    jsonObject.getString("twitter");
                    jsonObject.getString("linkedin");
                    jsonObject.getString("custom");
                    jsonObject.getString("onesignal_app_id");
                    jsonObject.getString("onesignal_rest_api_key");
                    jsonObject.getString("youtube_api_key");
                    jsonObject.getString("google_map_api_key");
                    ((AppController) splashActivity.getApplication()).pageTerms = jsonObject.getString("page_terms");
                    ((AppController) splashActivity.getApplication()).pagePrivacy = jsonObject.getString("page_privacy");
                    ((AppController) splashActivity.getApplication()).pageAbout = jsonObject.getString("page_about");
                    ((AppController) splashActivity.getApplication()).pageAdvertisement = jsonObject.getString("page_advertisement");
                    ((AppController) splashActivity.getApplication()).dialogMessage = jsonObject.getString("maintenance_text");
                    ((AppController) splashActivity.getApplication()).dialogEnabled = jsonObject.getString("maintenance_android");
                    // maintenance_text and maintenance_android are stored above under the names
                    // dialogMessage and dialogEnabled.
                    jsonObject.getString("registration");
                    jsonObject.getString("email_verification");
                    jsonObject.getString("mobile_verification");
                    ((AppController) splashActivity.getApplication()).showAdvertising = jsonObject.getString("show_advertising");
                    ((AppController) splashActivity.getApplication()).switchLanguage = jsonObject.getString("switch_language");
                    jsonObject.getString("locale");
                    // app_name and app_description are read a second time to fill the splash
                    // texts, so these views match the values stored in AppController.
                    splashActivity.appNameText.setText(jsonObject.getString("app_name"));
                    splashActivity.appDescriptionText.setText(jsonObject.getString("app_description"));
                    // Only one of the two calls runs, so this branch reaches checkAndNavigate only
                    // when ApiUrls.checkUpdates is false.
                    if (ApiUrls.checkUpdates) {
                        SplashActivity.fetchConfig(splashActivity);
                    } else {
                        splashActivity.checkAndNavigate();
                    }

                } catch (JSONException e) {
                    // A settings parse failure sets up the retry button with code 10, the same
                    // code the version branch uses.
                    e.printStackTrace();
                    splashActivity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(splashActivity.getApplicationContext(), splashActivity.getString(R.string.app_config_error_develop), Toast.LENGTH_LONG).show();
                    splashActivity.retryButton.setVisibility(View.VISIBLE);
                    splashActivity.retryButton.setOnClickListener(new ClickDispatchListener(this, 10));
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Log.d("MyTag", "Volley Catch Error: " + response);
                }
            }
            default -> {
                try {
                    JSONObject data = response.getJSONObject("data");
                    // A parse failure here offers the retry button, as the settings reply does.
                    JSONObject jsonObject = data.getJSONObject("version");
                    splashActivity.updateTitle = jsonObject.getString("title");
                    // versionCode is kept as the server's string and parsed to an int only for the
                    // comparison below, so it must hold a decimal integer.
                    splashActivity.versionCode = jsonObject.getString("version_code");
                    // version_name and release_date are not used, but their keys must still be
                    // present or the retry path runs.
                    String version_name = jsonObject.getString("version_name");
                    // Decides the dialog variant below: exactly "1" gives the variant with a
                    // cancel button, any other value the one with a close button.
                    splashActivity.upgradeAlarm = jsonObject.getString("upgrade_alarm");
                    splashActivity.downloadUrl = jsonObject.getString("download_url");
                    // The comparison below is strictly less than: with currentVersionCode 5, a
                    // version_code of "7" shows a dialog, while "5" or "4" go straight to
                    // checkAndNavigate.
                    String release_date = jsonObject.getString("release_date");

                    // Check for the new update.
                    if (splashActivity.currentVersionCode < Integer.parseInt(splashActivity.versionCode)) {

                        // Check for Alarm.
                        if (splashActivity.upgradeAlarm.equals("1")) {

                            // Show update dialog with a cancel button.
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(splashActivity);
                            // The positive button gets DialogClickHandler code 1 and the neutral
                            // cancel button code 0; the close variant below uses 3 and 2, so each
                            // button of each variant has its own code.
                            builder.setTitle(splashActivity.updateTitle);
                            builder.setMessage(splashActivity.getString(R.string.message_update_available));
                            builder.setPositiveButton(R.string.button_alert_update, new DialogClickHandler(this, 1));
                            DialogClickHandler cancelListener = new DialogClickHandler(this, 0);
                            builder.setNeutralButton(R.string.button_cancel, cancelListener);
                            // With cancelable off, back presses and outside taps do not dismiss
                            // the dialog; it closes only through one of its buttons.
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            // Show update dialog with a close button.
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(splashActivity);
                            builder.setTitle(splashActivity.updateTitle);
                            builder.setMessage(R.string.message_update_available);
                            // Positive button gets code 3 and the neutral close button code 2.
                            builder.setPositiveButton(R.string.button_alert_update, new DialogClickHandler(this, 3));
                            DialogClickHandler cancelListener = new DialogClickHandler(this, 2);
                            builder.setNeutralButton(R.string.button_close, cancelListener);
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        // No newer version, so navigation continues without a dialog.
                        splashActivity.checkAndNavigate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    splashActivity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(splashActivity.getApplicationContext(), splashActivity.getString(R.string.app_config_error_develop), Toast.LENGTH_LONG).show();
                    splashActivity.retryButton.setVisibility(View.VISIBLE);
                    // A version parse failure uses retry code 10, as the settings branch does.
                    splashActivity.retryButton.setOnClickListener(new ClickDispatchListener(this, 10));
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Log.d("MyTag", "Volley Catch Error: " + response);
                }
            }
        }
    }
}
