/*
 * Shows the details screen for one downloadable file and lets the user download it, mark it as a
 * favorite, share it, review it or report it. On creation it takes the file id from a link's "id"
 * query parameter or from a "fileId" extra. It then queues Volley JSON requests for the details,
 * stats and related items, plus an ads list and a banner when the application's flags allow them.
 * Each response goes to a listener built with this activity and a numeric code, and those
 * listeners read and write the public fields below. A download runs through
 * checkInstallPermission, then onDownloadClicked, then startDownload, and installApk later opens
 * the saved file.
 */
package com.norvivan.app.activity;

import androidx.core.app.ActivityCompat;

import androidx.core.content.PermissionChecker;

import receiver.ActivityHolder;

import com.android.volley.DefaultRetryPolicy;

import ads.AdLoadListener;

import dialogs.DialogActionListener;
import dialogs.DialogCancelListener;

import android.Manifest;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import app.profile.GifResourceEncoder;

import app.ui.ClickDispatchListener;

import androidx.appcompat.app.AppCompatActivity;


import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.callbacks.FileDetailsResponseHandler;
import app.callbacks.FileDetailsAdsHandler;
import app.callbacks.FileDetailsHolder;
import app.callbacks.LayoutPaddingRunnable;

import app.adapter.GameAdapter;
import app.adapter.DetailAdapter;

import api.ApiUrls;


import org.json.JSONException;
import org.json.JSONObject;

import tasks.DownloadRunnable;

import com.android.volley.toolbox.JsonObjectRequest;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.result.ResultUtils;

import banner.BannerSize;
import banner.DataLoader;

public class FileDetailsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public String fileId, category;
    /**
     * The flag fields are compared as strings against "0" or "1" rather than parsed, so any other
     * value, such as "2", takes the else branch of each check.
     */
    public String language, license, description, author, developer, installFlag;
    public String fileTitle, thumbnailUrl, appName, appVersion;
    public String releaseDate, fileSize, downloadUrl, downloadCount, iconUrl;
    public String reportFlag, shareLink;
    public String adFlag, adEnabledFlag, paidFlag, userId, userRole;
    public String appPackageName;
    public TextView tvTitle, tvDescription;
    public TextView tvCategory, tvDate, tvPrice, tvSizeLabel, tvRating, tvSubtitle, tvCount, tvFormat;
    public TextView tvLanguage, tvLicense, tvAuthor, tvVersion, tvSize, tvDownloads, tvDeveloper, tvRequirements;
    public ImageView iconImage;
    public MaterialCardView cardBanner, cardInfo, cardAd;
    public Space adSpace;
    public ProgressBar loadingBar, downloadProgressBar;
    public DownloadManager downloadManager;
    /**
     * Holds the id returned by DownloadManager.enqueue in startDownload; it stays 0 until a
     * download has been enqueued.
     */
    public long downloadId;
    public RecyclerView adRecyclerView;
    /**
     * The list is final and is cleared in place, never replaced, so the reference handed to the
     * GameAdapter in onCreate stays the same object.
     */
    public final ArrayList adItems = new ArrayList<>();
    public GameAdapter adAdapter;
    public RecyclerView relatedRecyclerView;
    /**
     * loadRelatedContent assigns this same list object to the adapter's items field, so adding to
     * it changes what the adapter holds.
     */
    public final ArrayList relatedItems = new ArrayList<>();
    public MenuItem favoriteMenuItem;
    public MenuItem unfavoriteMenuItem;
    /**
     * Set to "no" by the constructor; onPrepareOptionsMenu shows the favorite item for "no" and
     * the unfavorite item for "yes", and leaves both items unchanged for any other value.
     */
    public String favoriteState;
    /**
     * Both must be set before the download or review paths run: openReview calls equals on
     * loginFlag, which throws on null, and onDownloadClicked passes contentType to
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    public String loginFlag, contentType;
    public DetailAdapter relatedAdapter;
    public MaterialButton downloadButton;
    public MaterialToolbar toolbar;
    public RatingBar ratingBar;
    public TextInputEditText commentInput, reviewInput;
    public MaterialButton reportButton;

    /**
     * Built once in the constructor with code 13. onResume registers it for DOWNLOAD_COMPLETE and
     * onPause unregisters it, so it is registered only between those two calls.
     */
    public final ActivityHolder downloadReceiver;

    public final void openReview() {
        // Only the exact string "0" blocks the review screen; any other value opens ReviewActivity
        // with the file id and title.
        if (loginFlag.equals("0")) {
            Toast.makeText(getApplicationContext(), getString(R.string.login_fail), Toast.LENGTH_LONG).show();
        } else {
            Intent i = new Intent(this, ReviewActivity.class);
            i.putExtra("contentId", fileId);
            i.putExtra("theTitle", fileTitle);
            startActivity(i);

        }
    }

    public FileDetailsActivity() {
        // Set here so that onPrepareOptionsMenu finds a known value even before the favorite check
        // has answered.
        this.favoriteState = "no";
        this.downloadReceiver = new ActivityHolder(13, this, false);
    }

    public final void startDownload() {
        Log.d("MyTag", "Download starting...");
        // Disabling the button first ignores further taps, so the same file is not enqueued twice
        // while these requests run.
        this.downloadButton.setEnabled(false);
        this.downloadButton.setText(R.string.downloading_running);
        String str = this.fileId;
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("api_id", "1");
            jsonBody.put("api_key", "YOUR_API_KEY");
            jsonBody.put("id", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The file id is sent as a POST body, because Volley switches to POST when a JSON body is
        // given. Its success listener is the same class and code that fetchFileStats uses.
        JsonObjectRequest apkDownloadRequest = new JsonObjectRequest(ApiUrls.fileDownloadUrl, jsonBody, new GifResourceEncoder(6), new FileDetailsHolder(this, 0));
        // Each attempt waits up to 60000 ms, with Volley's default retry count and backoff
        // multiplier; the same policy is set on the other requests here that set one.
        apkDownloadRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(apkDownloadRequest);
        // A guest is reported as user "0"
        String theUser = userId;
        if (theUser == null) {
            theUser = "0";
        }
        // content_id takes shareLink, which onCreate fills from the same source as fileId, so both
        // requests name the same file.
        final String theShare = shareLink;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("api_id", "1");
            jSONObject.put("api_key", "YOUR_API_KEY");
            jSONObject.put("user_id", theUser);
            jSONObject.put("content_id", theShare);
            jSONObject.put("device_type_id", 4);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        // This count request is queued independently of the download request above; neither waits
        // for the other, nor does the DownloadManager enqueue below.
        JsonObjectRequest apkDownloadCountRequest = new JsonObjectRequest(ApiUrls.downloadCountUrl, jSONObject, new GifResourceEncoder(5), new FileDetailsResponseHandler(this, 0));
        apkDownloadCountRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(apkDownloadCountRequest);
        this.downloadProgressBar.setVisibility(View.VISIBLE);
        // downloadUrl must already hold the file's URL at this point; Uri.parse throws on null.
        Uri httpUri = Uri.parse(this.downloadUrl);
        DownloadManager.Request downloadRequest = new DownloadManager.Request(httpUri);
        // The file is saved as Download/<title>.apk, so a title of "Chess" gives
        // Download/Chess.apk. installApk rebuilds exactly this path, so both must change together.
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileTitle + ".apk");
        Intent intent = new Intent("android.intent.action.DOWNLOAD_COMPLETE");
        int flags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent.getBroadcast(this, 0, intent, flags);
        // The system notification is shown while the download runs and stays after it completes.
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileTitle + ".apk");
        // enqueue returns at once, and the transfer continues in the system download service after
        // this method returns.
        this.downloadId = this.downloadManager.enqueue(downloadRequest);
        new Thread(new DownloadRunnable(this, 28)).start();

    }

    /**
     * When installFlag is "0", the unknown-sources check is skipped and the download path starts
     * at once; any other value checks the install permission first.
     */
    public static void checkInstallPermission(FileDetailsActivity fileDetailsActivity) {
        if (fileDetailsActivity.installFlag.equals("0")) {
            fileDetailsActivity.onDownloadClicked();
        } else {
            Log.d("MyTag", "Install Unknown Apps !");
            boolean allowInstall = false;
            // API 26 and later ask PackageManager.canRequestPackageInstalls. Older versions read
            // the global install_non_market_apps setting, where only 1 counts as allowed.
            if (Build.VERSION.SDK_INT >= 26) {
                allowInstall = fileDetailsActivity.getPackageManager().canRequestPackageInstalls();
            } else {
                try {
                    allowInstall = Settings.Secure.getInt(fileDetailsActivity.getContentResolver(), "install_non_market_apps") == 1;
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    // A missing setting is treated as not allowed, so the dialog below is shown.
                    allowInstall = false;
                }
            }
            // When not allowed, only the dialog appears and no download starts. The positive
            // button is handled by DialogActionListener with code 4.
            if (!allowInstall) {
                Log.d("MyTag", "Install Unknown Apps: Not Allow");
                MaterialAlertDialogBuilder create = new MaterialAlertDialogBuilder(fileDetailsActivity);
                create.setTitle(R.string.alert);
                String message = fileDetailsActivity.getString(R.string.unknown_source_msg, fileDetailsActivity.getString(R.string.app_name));
                create.setMessage(message);
                create.setPositiveButton(R.string.settings, new DialogActionListener(fileDetailsActivity, 4));
                create.setNegativeButton(R.string.cancel, new DialogCancelListener(2));
                create.show();
            }
            if (allowInstall) {
                Log.d("MyTag", "Install Unknown Apps: Allow");
                fileDetailsActivity.onDownloadClicked();
            }
        }
    }

    /**
     * Decides whether startDownload runs. Guests without a stored user_id may download only
     * content type 0, and only if paidFlag is not "1". Users with role 9 or below may download any
     * unpaid type. Roles of 10 or above may download types 0 and 10, and type 11 only with role
     * exactly 11. For example, role 10 with type 11, or role 12 with type 11, reaches the
     * access-required dialog. Paid content disables the button and shows the payment text; guests
     * see it in a dialog, and signed-in users see a toast.
     */
    public final void onDownloadClicked() {
        if (userId == null) {
            if (Integer.parseInt(contentType) == 0) {
                if ("1".equals(paidFlag)) {
                    downloadButton.setEnabled(false);
                    downloadButton.setText(R.string.payment_msg_btn);
                    showAlert(R.string.access_required);
                } else {
                    // Start the download action
                    startDownload();
                }
            } else {
                // Show a login required alert
                showAlert(R.string.login_required);
            }
        } else if (Integer.parseInt(userRole) <= 9) {
            // userRole must be numeric here, because Integer.parseInt throws NumberFormatException
            // on null or on non-numeric text.
            if ("1".equals(paidFlag)) {
                downloadButton.setEnabled(false);
                downloadButton.setText(R.string.payment_msg_btn);
                Toast.makeText(getApplicationContext(), getString(R.string.payment_msg), Toast.LENGTH_LONG).show();
            } else {
                // Start the download action
                startDownload();
            }

        } else if (Integer.parseInt(userRole) >= 10) {
            if (Integer.parseInt(contentType) == 0 || Integer.parseInt(contentType) == 10) {
                if ("1".equals(paidFlag)) {
                    downloadButton.setEnabled(false);
                    downloadButton.setText(R.string.payment_msg_btn);
                    Toast.makeText(getApplicationContext(), getString(R.string.payment_msg), Toast.LENGTH_LONG).show();
                } else {
                    // Start the download action
                    startDownload();
                }
            } else if (Integer.parseInt(contentType) == 11 && Integer.parseInt(userRole) == 11) {
                if ("1".equals(paidFlag)) {
                    downloadButton.setEnabled(false);
                    downloadButton.setText(R.string.payment_msg_btn);
                    Toast.makeText(getApplicationContext(), getString(R.string.payment_msg), Toast.LENGTH_LONG).show();
                } else {
                    // Start the download action
                    startDownload();
                }
            } else {
                // Show an alert for access required
                showAlert(R.string.access_required);
            }
        }
    }

    /**
     * The title is always login_title, whatever message is passed, and the dialog offers only a
     * cancel button.
     */
    public final void showAlert(int message) {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this);
        alertDialog.setTitle(R.string.login_title);
        alertDialog.setMessage(message);
        alertDialog.setNegativeButton(R.string.cancel, new DialogCancelListener(3));
        alertDialog.show();
    }

    public static void installApk(FileDetailsActivity fileDetailsActivity) {
        Log.d("MyTag", "Start installing APK!");
        // Rebuilds the same Download/<title>.apk path that startDownload wrote to; if fileTitle
        // has changed since then, the file is not found.
        String str = fileDetailsActivity.fileTitle + ".apk";
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        file = new File(file, str);
        String absolutePath = file.getAbsolutePath();
        File targetFile = new File(absolutePath);
        if (!targetFile.exists()) {
            // A missing file is only logged, and no install screen opens.
            Log.d("MyTag", "Handle the case where the file does not exist: " + absolutePath);
        } else {
            Log.d("MyTag", "File exists!");
            try {
                // The authority is the app's package name followed by ".fileprovider". A
                // FileProvider must be declared with that authority and cover this path, otherwise
                // getUriForFile throws IllegalArgumentException, which the catch below logs.
                String packageName = fileDetailsActivity.getApplicationContext().getPackageName() + ".fileprovider";
                Uri apkUri = FileProvider.getUriForFile(fileDetailsActivity, packageName, targetFile);
                Log.d("MyTag", "APK URI: " + apkUri.toString());
                Intent installIntent = new Intent("android.intent.action.VIEW");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the package
                // installer read the content URI.
                installIntent.addFlags(1);
                installIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                installIntent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                fileDetailsActivity.startActivity(installIntent);
            } catch (Exception e) {
                Log.e("MyTag", "Error installing APK: " + e.getMessage());
            }
        }
    }

    /**
     * Returns the installed version code of packageName, or 0 when the package is not installed,
     * so a caller cannot tell an installed version 0 from no install. API 28 and later use
     * getLongVersionCode; older versions use the int versionCode field.
     */
    public static long getInstalledVersionCode(FileDetailsActivity activity, String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo;
        long versionCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            if (Build.VERSION.SDK_INT >= 28)
                versionCode = packageInfo.getLongVersionCode();
            else
                versionCode = packageInfo.versionCode;
            Log.d("MyTag", "App is installed. Version: " + versionName + " (Code: " + versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
            Log.d("MyTag", "App is not installed." + packageName);
        }
        return versionCode;
    }


    public final void fetchFileDetails(String fileId) {
        ProgressBar loadingBar = this.loadingBar;
        // The request body object is returned by ResultUtils.setBarVisibility, which is given the
        // loading bar and 0; the id fields are added to that object.
        JSONObject jsonBody = ResultUtils.setBarVisibility(loadingBar, 0);
        try {
            jsonBody.put("api_id", "1");
            jsonBody.put("api_key", "YOUR_API_KEY");
            jsonBody.put("id", fileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // In Volley's constructor the third argument handles success and the fourth handles
        // errors, so here FileDetailsHolder code 5 receives the details and
        // FileDetailsResponseHandler code 5 receives failures.
        FileDetailsHolder fileDetailsHolder = new FileDetailsHolder(this, 5);

        FileDetailsResponseHandler fileDetailsResponseHandler = new FileDetailsResponseHandler(this, 5);

        JsonObjectRequest request = new JsonObjectRequest(ApiUrls.fileDetailsUrl, jsonBody, fileDetailsHolder, fileDetailsResponseHandler);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Same request shape as fetchFileDetails, but it leaves the loading bar alone and uses a new
     * empty body.
     */
    public final void fetchFileStats(String fileId) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("api_id", "1");
            jsonBody.put("api_key", "YOUR_API_KEY");
            jsonBody.put("id", fileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GifResourceEncoder fileStatsResponseProcessor = new GifResourceEncoder(6);

        FileDetailsAdsHandler fileDetailsAdsHandler = new FileDetailsAdsHandler(this, 0);

        JsonObjectRequest request = new JsonObjectRequest(ApiUrls.fileStatsUrl, jsonBody, fileStatsResponseProcessor, fileDetailsAdsHandler);
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_details_layout);

        // The locale comes from SplashActivity's static locale when one is set, and otherwise from
        // ApiUrls.defaultLanguage.
        if (SplashActivity.locale != null) {
            ApiUrls.setLocale(this, new Locale(SplashActivity.locale));
        } else {
            ApiUrls.setLocale(this, new Locale(ApiUrls.defaultLanguage));
        }

        int externalStoragePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (externalStoragePermission == PackageManager.PERMISSION_GRANTED) {
            Log.d("MyTag", "Permission is granted.");
        } else {
            Log.d("MyTag", "Permission is not granted.");
            // Request code 10 is the one that onRequestPermissionsResult checks. Setup continues
            // without waiting for the user's answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
        }

        SharedPreferences sharedPreferences = getSharedPreferences("USER_SHARED", MODE_PRIVATE);

        sharedPreferences.getString("text_size", String.valueOf(16));

        loadingBar = findViewById(R.id.loadingBar);
        downloadProgressBar = findViewById(R.id.downloadProgressBar);

        tvTitle = findViewById(R.id.tvTitle);
        tvDescription = findViewById(R.id.tvDescription);
        tvCategory = findViewById(R.id.tvCategory);
        tvDate = findViewById(R.id.tvDate);
        tvPrice = findViewById(R.id.tvPrice);
        tvSizeLabel = findViewById(R.id.tvSizeLabel);
        tvRating = findViewById(R.id.tvRating);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        tvCount = findViewById(R.id.tvCount);
        tvFormat = findViewById(R.id.tvFormat);
        tvLanguage = findViewById(R.id.tvLanguage);
        tvLicense = findViewById(R.id.tvLicense);
        tvAuthor = findViewById(R.id.tvAuthor);
        tvVersion = findViewById(R.id.tvVersion);
        iconImage = findViewById(R.id.iconImage);
        cardInfo = findViewById(R.id.cardInfo);
        adSpace = findViewById(R.id.adSpace);
        // showAdvertising is read from the application object; only "1" enables the ads list
        // below.
        adEnabledFlag = ((AppController) getApplication()).showAdvertising;
        cardBanner = findViewById(R.id.cardBanner);
        commentInput = findViewById(R.id.commentInput);
        reviewInput = findViewById(R.id.emailInput);
        tvSize = findViewById(R.id.tvSize);
        tvDownloads = findViewById(R.id.tvDownloads);
        tvDeveloper = findViewById(R.id.tvDeveloper);
        tvRequirements = findViewById(R.id.tvRequirements);
        // The view with id btnInstall is stored as reportButton, and its click listener, with code
        // 4, is set near the end of onCreate.
        reportButton = findViewById(R.id.btnInstall);
        ratingBar = findViewById(R.id.ratingBar);


        cardAd = findViewById(R.id.cardAd);
        cardAd.setVisibility(View.GONE);

        ImageView ivReview = findViewById(R.id.ivReview);

        // The download button stays disabled until it is enabled elsewhere
        downloadButton = findViewById(R.id.btnDownload);
        downloadButton.setEnabled(false);


        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // Check if the user is logged in
        this.userId = sharedPreferences.getString("user_id", null); // Assume user_id is null if not present
        // The role is read only for signed-in users, so guests keep a null userRole.
        // onDownloadClicked tests userId before it parses the role.
        if (this.userId != null) {
            // User is logged in, read the user's role
            userRole = sharedPreferences.getString("user_role_id", null);
        }

        if ("1".equals(adEnabledFlag)) {
            adRecyclerView = findViewById(R.id.adRecyclerView);
            adRecyclerView.setHasFixedSize(true);
            adAdapter = new GameAdapter(this, adItems);
            // The list is cleared after the adapter is created, so the adapter starts empty until
            // the ads response arrives.
            adItems.clear();
            ResultUtils.setLinearLayout(0, this.adRecyclerView);
            this.adRecyclerView.setAdapter(adAdapter);

            ProgressBar loadingBar = this.loadingBar;
            JSONObject jsonBody = ResultUtils.setBarVisibility(loadingBar, 0);
            try {
                jsonBody.put("api_id", "1");
                jsonBody.put("api_key", "YOUR_API_KEY");
                // This request sets no retry policy, so Volley's default timeout and retries
                // apply. Success goes to FileDetailsAdsHandler code 1 and errors go to
                // FileDetailsHolder code 2.
                jsonBody.put("ad_type_id", 3);
                jsonBody.put("ad_place_id", 13);
                jsonBody.put("limit", 8);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            FileDetailsAdsHandler fileDetailsAdsHandler = new FileDetailsAdsHandler(this, 1);

            FileDetailsHolder fileDetailsHolder = new FileDetailsHolder(this, 2);

            JsonObjectRequest request = new JsonObjectRequest(ApiUrls.adsUrl, jsonBody, fileDetailsAdsHandler, fileDetailsHolder);
            AppController.getInstance().addToRequestQueue(request);
        }


        AppController appController = (AppController) getApplication();
        // The banner is built only when an ad unit id exists. Its containers become visible only
        // when bannerAdStatus is "1".
        if (appController.bannerAdUnitId != null) {
            FrameLayout frame = findViewById(R.id.adFrame);
            View rlBanner = findViewById(R.id.adView);
            DataLoader adDataLoader = new DataLoader(this);
            adDataLoader.setAdSize(BannerSize.STANDARD);
            adDataLoader.setAdUnitId(((AppController) getApplication()).bannerAdUnitId);
            ((RelativeLayout) rlBanner).addView(adDataLoader);

            String str = appController.bannerAdStatus;

            if ("1".equals(str)) {
                frame.setVisibility(View.VISIBLE);
                rlBanner.setVisibility(View.VISIBLE);
                adSpace.setVisibility(View.VISIBLE);
            }
            // new Handler() binds to the main thread's looper here, so LayoutPaddingRunnable runs
            // on the UI thread 4000 ms after setup.
            new Handler().postDelayed(new LayoutPaddingRunnable(frame, adDataLoader, 0), 4000);
            adDataLoader.setAdListener(new AdLoadListener(this, frame, rlBanner, 1));
        }


        Intent intent = getIntent();
        Uri data = intent.getData();

        // With a link such as ?id=42, both fileId and shareLink become "42", and appName becomes
        // shareBaseUrl followed by "42". That value is later used as the shared link text. A link
        // without an id fetches nothing.
        if (data != null) {
            // Link was clicked. Fetch data from API using the parameters from the link.
            this.fileId = data.getQueryParameter("id");
            this.shareLink = data.getQueryParameter("id");
            this.appName = ApiUrls.shareBaseUrl + fileId;
            String id = this.fileId;

            if (id != null) {
                fetchFileDetails(id);
                fetchFileStats(fileId);
                loadRelatedContent(fileId);
            }
        } else {
            Bundle extras = getIntent().getExtras();
            // When there is neither a link nor a "fileId" extra, no request is sent and fileId
            // stays null.
            if (extras != null && extras.containsKey("fileId")) {
                this.fileId = extras.getString("fileId");
                this.shareLink = extras.getString("fileId");
                this.appName = ApiUrls.shareBaseUrl + fileId;
                fetchFileDetails(fileId);
                fetchFileStats(fileId);
                loadRelatedContent(fileId);
            }
        }

        reportButton.setOnClickListener(new ClickDispatchListener(this, 4));

        this.toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setTitle(fileTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game_details, menu);
        // Get references to the favorite and unfavorite menu items
        if (userId != null) {
            favoriteMenuItem = menu.findItem(R.id.menu_favorite);
            unfavoriteMenuItem = menu.findItem(R.id.menu_unfavorite);

            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("api_id", "1");
                jsonBody.put("api_key", "YOUR_API_KEY");
                jsonBody.put("user_id", userId);
                jsonBody.put("content_id", fileId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            FileDetailsHolder detailsHolder = new FileDetailsHolder(this, 3);

            FileDetailsResponseHandler responseListener = new FileDetailsResponseHandler(this, 3);

            JsonObjectRequest jsonRequest = new JsonObjectRequest(ApiUrls.favoriteCheckUrl, jsonBody, detailsHolder, responseListener);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(jsonRequest);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up button simply finishes the activity and goes back to the previous screen.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_favorite) {

            // Show the progress bar
            loadingBar.setVisibility(View.VISIBLE);
            // Disabling the tapped item means repeat taps send no further add request.
            favoriteMenuItem.setEnabled(false);

            // Perform the action when the "Favorite" menu item is clicked
            JSONObject jsonBody1 = new JSONObject();
            try {
                jsonBody1.put("api_id", "1");
                jsonBody1.put("api_key", "YOUR_API_KEY");
                jsonBody1.put("user_id", userId);
                jsonBody1.put("content_id", fileId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For adding, FileDetailsAdsHandler code 3 handles success and FileDetailsHolder code
            // 4 handles errors. The remove branch below uses different classes in the success and
            // error roles.
            FileDetailsAdsHandler favoriteResponseProcessor = new FileDetailsAdsHandler(this, 3);

            FileDetailsHolder errorResponseListener = new FileDetailsHolder(this, 4);

            // Create the JSON object request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    ApiUrls.favoriteAddUrl,
                    jsonBody1,
                    favoriteResponseProcessor,
                    errorResponseListener
            );

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest);

        } else if (id == R.id.menu_unfavorite) {

            // Show the progress bar
            loadingBar.setVisibility(View.VISIBLE);
            // Disabling the tapped item means repeat taps send no further remove request.
            unfavoriteMenuItem.setEnabled(false);

            // Perform the action when the "Unfavorite" menu item is clicked
            JSONObject jsonBody2 = new JSONObject();
            try {
                jsonBody2.put("api_id", "1");
                jsonBody2.put("api_key", "YOUR_API_KEY");
                jsonBody2.put("user_id", userId);
                jsonBody2.put("content_id", fileId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // For removing, FileDetailsResponseHandler code 4 handles success and
            // FileDetailsAdsHandler code 4 handles errors.
            FileDetailsResponseHandler favoriteResponseProcessor = new FileDetailsResponseHandler(this, 4);

            FileDetailsAdsHandler errorResponseListener = new FileDetailsAdsHandler(this, 4);

            // Create the JSON object request
            JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(ApiUrls.favoriteRemoveUrl, jsonBody2, favoriteResponseProcessor, errorResponseListener);

            jsonObjectRequest2.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(jsonObjectRequest2);

        } else if (id == R.id.menu_share) {
            // Share app link
            String app_name = getString(R.string.share_msg, fileTitle) + appName;
            // The shared text is the share_msg string formatted with the title, followed directly
            // by appName, which onCreate built as shareBaseUrl plus the id.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, app_name);
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else if (id == R.id.menu_review) {
            // Open Review
            openReview();
        } else if (id == R.id.menu_report) {
            // Open Report
            Intent intent = new Intent(FileDetailsActivity.this, ReportAbuseActivity.class);
            // The report uses shareLink, which holds the same id as fileId.
            intent.putExtra("contentId", shareLink);
            intent.putExtra("theTitle", fileTitle);
            startActivity(intent);
        }

        // Every item, handled or not, also goes to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("MyTag", "onPause: unregisterReceiver !");
        // This balances the registration made in each onResume, so the receiver is never
        // registered twice.
        unregisterReceiver(this.downloadReceiver);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu item fields are used only under the same userId check that onCreateOptionsMenu
        // uses to assign them.
        if (userId != null) {
            if (favoriteState.equals("no")) {
                favoriteMenuItem.setVisible(true);
                unfavoriteMenuItem.setVisible(false);
            } else if (favoriteState.equals("yes")) {
                favoriteMenuItem.setVisible(false);
                unfavoriteMenuItem.setVisible(true);
            }
        }
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Code 10 matches the request made in onCreate. A result of 0 is PERMISSION_GRANTED, and
        // both outcomes are only logged.
        if (i == 10) {
            if (iArr.length > 0 && iArr[0] == 0) {
                Log.d("MyTag", "Read & Write External Storage permission granted!");
            } else {
                Log.d("MyTag", "Read & Write External Storage permission denied!");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // From API 34, a receiver registered at runtime must state whether it is exported.
        // RECEIVER_EXPORTED lets the download service's broadcast reach this receiver.
        if (Build.VERSION.SDK_INT >= 34) {
            Log.d("MyTag", "onResume: registerReceiver > 34 !");
            registerReceiver(this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), RECEIVER_EXPORTED);
        } else {
            Log.d("MyTag", "onResume: registerReceiver < 34 !");
            registerReceiver(this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        }
    }

    /**
     * Each call binds the related list again, gives it a fresh DetailAdapter with this activity as
     * host and relatedItems as items, then clears the list and requests the related files for
     * fileId.
     */
    public final void loadRelatedContent(String fileId) {
        relatedRecyclerView = findViewById(R.id.relatedRecyclerView);
        relatedRecyclerView.setHasFixedSize(true);
        DetailAdapter relatedAdapter = new DetailAdapter(0);
        relatedAdapter.host = this;
        relatedAdapter.items = this.relatedItems;
        this.relatedAdapter = relatedAdapter;
        relatedItems.clear();
        ResultUtils.setLinearLayout(0, this.relatedRecyclerView);
        this.relatedRecyclerView.setAdapter(relatedAdapter);

        ProgressBar loadingBar = this.loadingBar;
        JSONObject jsonBody = ResultUtils.setBarVisibility(loadingBar, 0);
        try {
            jsonBody.put("api_id", "1");
            jsonBody.put("api_key", "YOUR_API_KEY");
            jsonBody.put("id", fileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FileDetailsHolder fileDetailsHolder = new FileDetailsHolder(this, 1);

        FileDetailsResponseHandler fileDetailsResponseHandler = new FileDetailsResponseHandler(this, 1);

        // This request sets no retry policy, so Volley's default applies. Success goes to
        // FileDetailsHolder code 1 and errors go to FileDetailsResponseHandler code 1.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(ApiUrls.relatedFilesUrl, jsonBody, fileDetailsHolder, fileDetailsResponseHandler);
        AppController.getInstance().addToRequestQueue(jsonRequest);
    }


}
