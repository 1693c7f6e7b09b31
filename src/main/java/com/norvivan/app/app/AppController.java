/*
 * Application subclass that keeps the single process-wide instance, a shared Volley request queue,
 * and public string fields that serve as shared app state, such as the dialog flag and message the
 * splash reads.
 */
package com.norvivan.app.app;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import android.app.Application;

public class AppController extends Application {
    public static AppController instance;
    public RequestQueue requestQueue;
    public String textC, textD, textG, textI, textJ, textK, textL;
    public String textH, textM, textN, textE, textF, textO, textP, textS, textT, textU, textV;
    public String textW, textX, textY, textZ;
    public String dialogEnabled, dialogMessage;
    // Set from the settings, user and ad settings replies at start-up.
    public String appName, appDescription, websiteUrl, emailAddress, showAdvertising, switchLanguage;
    public String pageTerms, pagePrivacy, pageAbout, pageAdvertisement;
    public String userId, email, firstName, lastName, mobile, image, roleId, credit, playerId;
    public String bannerAdUnitId, bannerAdStatus, interstitialAdUnitId, interstitialAdStatus;

    public static synchronized AppController getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    public final void addToRequestQueue(Request<?> request) {
        // Created lazily on first use from the application context, so the queue is not tied to
        // any activity's lifetime.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
