/*
 * Shows one post: a loading page in a WebView while the post is fetched by id, optional related
 * items in a horizontal list, a comment form and an optional banner ad. onCreate reads the saved
 * text size and the post id, which comes either from a link's id query parameter or from a postId
 * extra, and hands it to loadPost, which queues a Volley request whose reply and error go to the
 * handler objects it creates. Related items are requested only when the application's
 * showAdvertising value is "1". The options menu shares postTitle with shareUrl, opens comments
 * through openComments or shows short messages.
 */
package com.norvivan.app.activity;

import ads.AdSizes;
import ads.DataLoader;

import com.android.volley.DefaultRetryPolicy;

import ads.AdLoadListener;

import app.ui.ClickDispatchListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import app.result.ResultUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.callbacks.PostDetailsResponseHandler;
import app.callbacks.PostDetailsFormHandler;
import app.callbacks.PostDetailsAdsHandler;
import app.callbacks.LayoutPaddingRunnable;

import app.adapter.GameAdapter;

import api.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;

public class PostDetailsActivity extends AppCompatActivity {
    public static final int INITIAL_STATE;

    public WebView contentWebView;
    public ImageView thumbnailImage;
    public TextView titleText, dateText, authorText, viewCountText;
    public MaterialCardView titleCard, bodyCard;
    public Space adSpace;

    /**
     * Copied from appController.showAdvertising in onCreate; the related list and its request are
     * set up only when it equals "1".
     */
    public String relatedPostsFlag;
    public RecyclerView relatedPostsList;
    public GameAdapter relatedPostsAdapter;
    /**
     * Backing list for relatedPostsAdapter, cleared right after the adapter is built so each
     * onCreate starts with it empty.
     */
    public final ArrayList relatedPosts = new ArrayList<>();

    public ProgressBar loadingBar;
    public FrameLayout loadingOverlay;
    public String postId;
    public String postTitle;
    public String commentsEnabled;

    public TextInputEditText nameInput, emailInput, messageInput;
    public MaterialButton submitButton;
    public String postSubtitle, postCategory, postLocation, postPrice, postContact;
    public TextView titleView;

    /**
     * shareUrl is POST_URL_PREFIX followed by the post id; textSize is the stored font size as a
     * string and must parse as an integer.
     */
    public String shareUrl, textSize;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //apply the selected language, or the default one
        if(SplashActivity.locale != null){
            ApiUrls.setLocale(this, new Locale(SplashActivity.locale));
        }else{
            ApiUrls.setLocale(this, new Locale(ApiUrls.DEFAULT_LANGUAGE));
        }

        // "16" applies when no size was saved; a saved value that is not an integer makes
        // Integer.valueOf below throw NumberFormatException.
        SharedPreferences sharedPreferences = this.getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        textSize = sharedPreferences.getString("text_size", String.valueOf(16));

        //find the views by their ids
        loadingOverlay = findViewById(R.id.progress_overlay);
        // The overlay and bar are shown before any request; nothing in this class hides them
        // again.
        loadingOverlay.setVisibility(View.VISIBLE);

        loadingBar = findViewById(R.id.loading_bar);
        loadingBar.setVisibility(View.VISIBLE);

        titleText = findViewById(R.id.text_view_title);
        dateText = findViewById(R.id.dateDetail);
        authorText = findViewById(R.id.text_view_author);
        viewCountText = findViewById(R.id.viewDetail);
        thumbnailImage = findViewById(R.id.imageViewPost);
        contentWebView = findViewById(R.id.webView);
        titleCard = findViewById(R.id.titleCard);
        bodyCard = findViewById(R.id.bodyCard);
        adSpace = findViewById(R.id.layoutSpace);

        //check for related posts flag setting
        AppController appController = (AppController) this.getApplication();
        relatedPostsFlag = appController.showAdvertising;

        //find the views by their ids
        nameInput = findViewById(R.id.editTextName);
        emailInput = findViewById(R.id.editTextEmail);
        messageInput = findViewById(R.id.editTextMessage);
        submitButton = findViewById(R.id.buttonSend);
        titleView = findViewById(R.id.textViewTitle);

        // Only for a signed-in user are the name field prefilled with first and last name joined
        // by a space and the email field with the stored email.
        if(appController.userId != null) {
            nameInput.setText(((AppController) getApplication()).firstName + " " + ((AppController) getApplication()).lastName);
            emailInput.setText(((AppController) getApplication()).email);
        }

        //show the loading text in the web view
        contentWebView.getSettings().setDefaultFontSize(Integer.valueOf(textSize));
        String htmlStart = "<html dir='";
        String htmlTagEnd = "'>";
        String styleStart = "<head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #424242; text-align:justify; direction:";
        String styleEnd = "; line-height:24px;}</style>";
        String bodyStart = "</head><body>";
        String htmlEnd = "</body></html>";
        String mText = getString(R.string.loading);
        // The direction value goes both into the html dir attribute and the CSS direction, so with
        // langDirection "rtl" the page starts <html dir='rtl'> and the body style ends
        // direction:rtl; line-height:24px;.
        String myHtmlString = htmlStart+SplashActivity.langDirection+htmlTagEnd+styleStart+SplashActivity.langDirection+styleEnd+bodyStart+mText+htmlEnd;
        contentWebView.loadDataWithBaseURL(null, myHtmlString, "text/html; charset=UTF-8", "utf-8", null);

        //receiving post id from the intent data
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Link data takes priority: a link ending ?id=42 loads post 42 and shares POST_URL_PREFIX
        // followed by 42, while a link without an id parameter sends no request.
        if (data != null) {
            postId = data.getQueryParameter("id");
            shareUrl = ApiUrls.POST_URL_PREFIX + postId;
            if(postId != null) {
                //load post details
                this.loadPost(postId);
            }

        }else{
            // Without link data the id comes from the postId extra; with neither, no post request
            // is sent and the loading page stays.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("postId")) {
                postId = bundle.getString("postId");
                shareUrl = ApiUrls.POST_URL_PREFIX + postId;
                //load post details
                loadPost(postId);
            }
        }

        if ("1".equals(relatedPostsFlag)) {
            relatedPostsList = findViewById(R.id.recyclerView);
            relatedPostsList.setHasFixedSize(true);
            // relatedPosts is cleared right after the adapter is built on it, so the horizontal
            // list starts empty.
            relatedPostsAdapter = new GameAdapter(this, relatedPosts);
            relatedPosts.clear();
            ResultUtils.setLinearLayout(RecyclerView.HORIZONTAL, relatedPostsList);
            relatedPostsList.setAdapter(relatedPostsAdapter);

            //get the related posts from server
            loadingOverlay.setVisibility(View.VISIBLE);
            // This call both shows the bar and returns the JSONObject that becomes the request
            // body.
            JSONObject jsonObject = ResultUtils.setBarVisibility(loadingBar, View.VISIBLE);
            try {
                jsonObject.put("api_id", "1");
                jsonObject.put("api_key", "YOUR_API_KEY");
                jsonObject.put("ad_type_id", 3);
                jsonObject.put("ad_place_id", 15);
                jsonObject.put("limit", 8);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PostDetailsAdsHandler relatedListener = new PostDetailsAdsHandler(this);
            PostDetailsResponseHandler relatedErrorListener = new PostDetailsResponseHandler(this);
            // With a non-null body this Volley constructor sends a POST; PostDetailsAdsHandler
            // gets the reply and PostDetailsResponseHandler the error.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(ApiUrls.RELATED_POSTS_URL, jsonObject, relatedListener, relatedErrorListener);
            AppController.getInstance().addToRequestQueue(jsonObjReq);
        }

        //send the comment
        submitButton.setOnClickListener(new ClickDispatchListener(this, 7));

        if(appController.bannerAdUnitId != null) {

            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            View layoutTwo = findViewById(R.id.twoLayout);

            // Create the banner view and add it to the layout.
            DataLoader dataLoader = new DataLoader(this);
            dataLoader.setAdSize(AdSizes.BANNER);
            // twoLayout must be a RelativeLayout, because the next line casts it before adding the
            // banner view to it.
            dataLoader.setAdUnitId(appController.bannerAdUnitId);
            ((RelativeLayout)layoutTwo).addView(dataLoader);

            // The banner view is attached whatever the status; only a status of "1" makes the
            // container, the second layout and the spacer visible.
            if (appController.bannerAdStatus.equals("1")) {
                //Change the visibility
                adContainerView.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.VISIBLE);
                adSpace.setVisibility(View.VISIBLE);
            }

            // Update the ad container after a delay.
            new Handler().postDelayed(new LayoutPaddingRunnable(adContainerView, dataLoader, 1), 3000);

            // The load listener is set after the padding task was posted for 3000 ms later on a
            // Handler of the current thread, and gets the container, the second layout and the
            // value 2.
            dataLoader.setAdListener(new AdLoadListener(this, adContainerView,
                    layoutTwo, 2));

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_post_details, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }else if(item.getItemId() == R.id.action_share){
            Intent intent1 = new Intent(Intent.ACTION_SEND);
            intent1.setType("text/plain");
            // postTitle is not assigned in this class; while it is null, string concatenation
            // starts the share text with "null", then a blank line and shareUrl.
            String shareBody = postTitle + "\n\n" + shareUrl;
            intent1.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
            intent1.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent1, "Share via"));
        }else if(item.getItemId() == R.id.action_bookmark){
            Toast.makeText(getApplicationContext(), "Bookmark soon",Toast.LENGTH_SHORT).show();
        }else if(item.getItemId() == R.id.action_comments){
            openComments();
        }else{
            // Any other item only shows its own title in a short toast.
            Toast.makeText(getApplicationContext(), item.getTitle(),Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void openComments(){
        // commentsEnabled is null until the post arrives. Only the exact value "0" blocks opening
        // comments.
        if ("0".equals(commentsEnabled)) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_comment),
                    Toast.LENGTH_LONG).show();
        }else{
            //start the post comments activity
            Intent intent = new Intent(PostDetailsActivity.this, CommentActivity.class);
            intent.putExtra("postId", postId);
            intent.putExtra("theTitle", postTitle);
            startActivity(intent);
        }
    }

    public final void loadPost(String postId){
        // Shows the loading overlay and bar, then posts api_id, api_key and the given id to
        // POST_DETAIL_URL; PostDetailsResponseHandler gets the reply and PostDetailsFormHandler
        // the error.
        loadingOverlay.setVisibility(View.VISIBLE);
        JSONObject jsonObject = ResultUtils.setBarVisibility(loadingBar, View.VISIBLE);
        try {
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("id", postId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostDetailsResponseHandler postListener = new PostDetailsResponseHandler(this);
        PostDetailsFormHandler postErrorListener = new PostDetailsFormHandler(this);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(ApiUrls.POST_DETAIL_URL, jsonObject, postListener, postErrorListener);
        // Adding request to request queue
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60*1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy set just before gives each attempt a 60,000 ms timeout, with Volley's
        // default retry count and backoff multiplier.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


}
