/*
 * Shows an animated splash screen, starts the ads SDK at most once per process, and queues the
 * start-up network requests. onCreate first reads the installed version code and starts two
 * animations. It then joins an ads initialization already in progress, skips it if it has
 * finished, or starts it itself under the manager's two locks. Finally it queues up to three JSON
 * requests on the shared Volley queue: user details (only when a user id is saved), settings for
 * the saved locale, and ad settings. Each reply and error goes to a handler object built with this
 * activity and a numeric mode. checkAndNavigate either shows a blocking alert or defers
 * navigation, and fetchConfig queues the version request.
 */
package com.norvivan.app.activity;

import com.android.volley.DefaultRetryPolicy;

import adsclient.AdsClientSettings;
import adsclient.AdsSettingManager;
import adsclient.InitializationCallback;
import adsclient.InitializationTask;

import dialogs.DialogActionListener;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.Ja;
import com.google.android.gms.internal.ads.g8;
import com.google.android.material.button.MaterialButton;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import app.result.ResultUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Locale;

import callbacks.AdsInitListener;
import app.callbacks.SplashResponseHandler;
import app.callbacks.SplashUserHandler;
import app.callbacks.SplashAdHandler;

import api.ApiUrls;

import tasks.DeferredAction;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static, so the locale and text direction read in onCreate stay readable by other code after
     * this activity is gone, and each new splash overwrites them.
     */
    public static String locale;
    public static String langDirection;
    public ProgressBar progressBar;
    public MaterialButton retryButton;
    public TextView appNameText, appDescriptionText;
    public SharedPreferences sharedPreferences;
    public String deviceId;
    /**
     * Installed version code, or -1 when the package lookup fails; it is set first thing in
     * onCreate.
     */
    public int currentVersionCode;
    public String versionCode, updateTitle, upgradeAlarm, downloadUrl;
    public String appVersion, appName, apiUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {
            // The lookup is for this app's own package; the catch keeps onCreate running with -1
            // instead of crashing.
            currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            currentVersionCode = -1;
        }

        // Both animations start before any network work, so the splash is moving while requests
        // are pending.
        Animation animationTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_wave);
        View imageView = findViewById(R.id.img_splash_logo);
        imageView.startAnimation(animationTop);
        Animation animationWave = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_wave);
        View imageView2 = findViewById(R.id.loSplashBottom);
        imageView2.startAnimation(animationWave);

        // One listener per activity; it is registered only when initialization is already pending
        // or is started here.
        final AdsInitListener initializationListener = new AdsInitListener();

        // Start the ads SDK once; later callers only register their listener
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        // The labelled block lets each early branch leave with break, which skips manager creation
        // and the thread choice below.
        initialization:
        {
            // Checking and setting the initializing flag under one lock means only the first
            // caller goes on to createManager. A second onCreate, for example after a rotation,
            // just joins the listener list.
            synchronized (settingManager.lock) {
                if (settingManager.initializing) {
                    settingManager.listeners.add(initializationListener);
                    break initialization;
                }
                if (settingManager.initialized) {
                    // The returned status is discarded and the listener is not added in this
                    // branch; this path only logs.
                    settingManager.getInitializationStatus();
                    Log.d("MyTag", "AdMob Initialize Complete.");
                    break initialization;
                }
                // The flag and the listener are both set before the lock is released, so a
                // concurrent caller sees initializing as true and queues instead of starting
                // again.
                settingManager.initializing = true;
                settingManager.listeners.add(initializationListener);
            }
            synchronized (settingManager.managerLock) {
                // A RemoteException is only logged; the steps below still run and initialization
                // is still started.
                try {
                    settingManager.createManager(this);
                    settingManager.manager.setInitializationListener(new InitializationCallback(settingManager, 0));
                    settingManager.manager.setAdapterCreator(new Ja());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                G7.a(this);
                // Picks the thread that runs initialization. The background executor is used when
                // the first check and the flag both hold. The secondary executor is used when the
                // second check and the flag hold. Otherwise initialization runs synchronously on
                // the calling thread, here the main thread. Example: first check false, second
                // true, flag false leads to settingManager.initialize(this) inline.
                startInitialization:
                {
                    if ((Boolean) g8.a.s()) {
                        B7 za = G7.za;
                        if ((Boolean) AdsClientSettings.instance.flags.read(za)) {
                            AdsLog.info("Initializing on bg thread");
                            AdsExecutors.background.execute(new InitializationTask(settingManager, this, 0));
                            break startInitialization;
                        }
                    }
                    if ((Boolean) g8.b.s()) {
                        B7 za = G7.za;
                        if ((Boolean) AdsClientSettings.instance.flags.read(za)) {
                            AdsExecutors.secondary.execute(new InitializationTask(settingManager, this, 1));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            settingManager.initialize(this);
                        }
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        settingManager.initialize(this);
                    }
                }
            }
        }

        appNameText = findViewById(R.id.txt_progress_text);
        appDescriptionText = findViewById(R.id.txt_progress_message);
        progressBar = findViewById(R.id.loSplashProgressBar);
        retryButton = findViewById(R.id.btnRetry);
        retryButton.setVisibility(View.GONE);
        sharedPreferences = getSharedPreferences("USER_SHARED", MODE_PRIVATE);
        // Null when no user has been saved, and in that case no user request is sent.
        String userId = sharedPreferences.getString("user_id", null);


        if (userId != null) {
            // The helper shows the progress bar and returns the JSONObject used as this request's
            // body.
            JSONObject jsonObject = ResultUtils.setBarVisibility(progressBar, View.VISIBLE);
            try {
                jsonObject.put("api_id", "1");
                jsonObject.put("api_key", "YOUR_API_KEY");
                jsonObject.put("id", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SplashUserHandler splashUserHandler = new SplashUserHandler(this, 1);
            SplashAdHandler splashAdHandler = new SplashAdHandler(this);
            // Volley passes the parsed reply to the first handler and any VolleyError to the
            // second. Here the user handler in mode 1 takes the reply and the ad handler takes the
            // error.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiUrls.userUrl, jsonObject,
                    splashUserHandler, splashAdHandler);
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        }

        // Read after the user request is queued but before the settings request, whose body needs
        // it; the ApiUrls defaults apply when nothing is saved.
        locale = sharedPreferences.getString("lang_locale", ApiUrls.defaultLocale);
        langDirection = sharedPreferences.getString("lang_direction", ApiUrls.defaultDirection);
        ApiUrls.setLocale(this, new Locale(locale));

        {
            JSONObject jsonObject = ResultUtils.setBarVisibility(progressBar, View.VISIBLE);
            try {
                jsonObject.put("api_id", "1");
                jsonObject.put("api_key", "YOUR_API_KEY");
                jsonObject.put("locale", locale);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SplashResponseHandler splashResponseHandler = new SplashResponseHandler(SplashActivity.this, 0);
            SplashUserHandler splashUserHandler = new SplashUserHandler(SplashActivity.this, 0);
            // The settings reply goes to the response handler in mode 0, and errors go to the user
            // handler in mode 0.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiUrls.settingsUrl, jsonObject,
                    splashResponseHandler, splashUserHandler);
            // The settings request gets a 60 * 1000 = 60,000 ms timeout per attempt, while retry
            // count and backoff stay at Volley's defaults. The other requests here keep the
            // default policy.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);
        }
        JSONObject jsonObject = ResultUtils.setBarVisibility(progressBar, View.VISIBLE);
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            // The ad settings request always sends id 1. The ad handler takes the reply and the
            // response handler in mode 1 takes the error.
            jsonObject.put("id", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SplashAdHandler splashAdHandler = new SplashAdHandler(this);
        SplashResponseHandler splashResponseHandler = new SplashResponseHandler(this, 1);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiUrls.adSettingsUrl, jsonObject,
                splashAdHandler, splashResponseHandler);
        // All requests are queued without waiting, and Volley may complete them in any order, so
        // no handler can assume another reply has already arrived.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Only the exact string "1" in dialogEnabled shows the alert; any other value goes straight to
     * the deferred action. dialogEnabled is dereferenced directly, so it must be set before this
     * runs.
     */
    public final void checkAndNavigate() {
        String dialogEnabled = ((AppController) getApplication()).dialogEnabled;
        String dialogMessage = ((AppController) getApplication()).dialogMessage;
        if (dialogEnabled.equals("1")) {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
            alertDialogBuilder.setTitle(R.string.alert);
            alertDialogBuilder.setMessage(dialogMessage);
            alertDialogBuilder.setPositiveButton(R.string.okay, new DialogActionListener(this, 8));
            // Not cancelable, so back presses and outside taps don't close it; the positive
            // button's listener (mode 8) is the only way forward.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.show();
        } else {
            Handler handler = new Handler();
            // A zero delay still defers the action until the current message on this thread's
            // looper has finished, instead of running it inside this call.
            handler.postDelayed(new DeferredAction(SplashActivity.this, 29), 0);

        }
    }



    /**
     * Queues the version request for the given activity and shows its progress bar. The body holds
     * only api_id and api_key. The reply goes to the response handler in mode 2, and errors go to
     * the user handler in mode 2.
     */
    public static void fetchConfig(final SplashActivity splashActivity) {
        JSONObject jsonObject = ResultUtils.setBarVisibility(splashActivity.progressBar, View.VISIBLE);
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SplashResponseHandler splashResponseHandler = new SplashResponseHandler(splashActivity, 2);
        SplashUserHandler splashUserHandler = new SplashUserHandler(splashActivity, 2);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(ApiUrls.versionUrl, jsonObject,
                splashResponseHandler, splashUserHandler);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
