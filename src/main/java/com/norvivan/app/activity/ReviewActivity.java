/*
 * Lists the reviews for one content item. onCreate reads the content id and title from the intent
 * extras, titles the toolbar, hides the empty-state card, shows the progress bar and binds a
 * vertical RecyclerView to a DetailAdapter backed by the reviews list. It then posts a request to
 * REVIEWS_URL, whose reply goes to a ResponseHandler and whose error goes to a
 * CardResponseListener; nothing in this class fills the list or hides the bar. The back arrow
 * finishes the activity.
 */
package com.norvivan.app.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import app.result.ResultUtils;

import app.loader.CardResponseListener;

import app.ads.ResponseHandler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.adapter.DetailAdapter;

import api.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;

public class ReviewActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public RecyclerView reviewsList;
    public DetailAdapter reviewAdapter;
    public String contentId;
    public String contentTitle;
    public MaterialCardView emptyCard;
    public final ArrayList reviews = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);

        //apply the selected language, or the default one
        if(SplashActivity.locale != null){
            ApiUrls.setLocale(this, new Locale(SplashActivity.locale));
        }else{
            ApiUrls.setLocale(this, new Locale(ApiUrls.DEFAULT_LANGUAGE));
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("contentId")) {
            contentId = bundle.getString("contentId");
            contentTitle = bundle.getString("theTitle");
        }

        //enable toolbar by override it
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.reviews_files));
        getSupportActionBar().setSubtitle(contentTitle);
        //enable toolbar back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emptyCard = findViewById(R.id.emptyListCard);
        // Starts hidden; nothing in this class shows it again.
        emptyCard.setVisibility(View.GONE);

        progressBar = findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.VISIBLE);

        //find the views by their ids
        reviewsList = findViewById(R.id.recyclerView2);
        reviewsList.setHasFixedSize(true);
        // The adapter's host and items are assigned as fields after construction, with items
        // pointing at the reviews list, which is then cleared.
        DetailAdapter adapter = new DetailAdapter(1);
        adapter.host = this;
        adapter.items = reviews;
        reviewAdapter = adapter;
        reviews.clear();
        ResultUtils.setLinearLayout(RecyclerView.VERTICAL, reviewsList);
        reviewsList.setAdapter(reviewAdapter);

        //create a array for params
        JSONObject params = new JSONObject();
        try {
            params.put("api_id", "1");
            params.put("api_key", "YOUR_API_KEY");
            // With no contentId extra, contentId is null and Android's JSONObject.put removes the
            // key instead of sending it; reply_content_id 0 and limit 80 go in as numbers.
            params.put("content_id", contentId);
            params.put("reply_content_id", 0);
            params.put("limit", 80);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseHandler dataParams = new ResponseHandler(this, 10);
        CardResponseListener urlParams = new CardResponseListener(this, 7);
        // With a non-null body this Volley constructor sends a POST.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(ApiUrls.REVIEWS_URL, params, dataParams, urlParams);
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
