/*
 * Shows the comments for one post. It reads the post id and title from the launching intent and
 * sets up the toolbar. It hides the card, shows the progress bar and gives a RecyclerView a
 * TripleTextAdapter backed by the comments list. It then queues a Volley JSON request to the
 * comments endpoint, sent as POST because a body is given. The response and any error go to
 * ResponseHandler (mode 7) and CardResponseListener (mode 5), which receive this activity and so
 * can reach its public fields.
 */
package com.norvivan.app.activity;

import android.content.Intent;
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

import app.adapter.TripleTextAdapter;

import java.util.ArrayList;
import java.util.Locale;

import api.ApiUrls;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends AppCompatActivity {

    public ProgressBar pb;
    public RecyclerView recyclerView;
    public TripleTextAdapter adapter;
    public final ArrayList comments = new ArrayList<>();
    public String postId, title;
    public MaterialCardView cardView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        // set locale.
        if (SplashActivity.locale != null) {
            ApiUrls.setLocale(this, new Locale(SplashActivity.locale));
        } else {
            ApiUrls.setLocale(this, new Locale(ApiUrls.defaultLanguage));
        }

        // set intent data.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The title is read only when postId is present; without that key both stay null, the
            // subtitle is null, and post_id is left out of the body because JSONObject.put with a
            // null value removes the key.
            if (extras.containsKey("postId")) {
                postId = extras.getString("postId");
                title = extras.getString("theTitle");
            }
        }

        // add toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.txt_comments));
        getSupportActionBar().setSubtitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cardView = findViewById(R.id.cardView);
        cardView.setVisibility(View.GONE);

        pb = findViewById(R.id.progressBar);
        pb.setVisibility(View.VISIBLE);

        // set recycler view && adapter.
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setHasFixedSize(true);

        adapter = new TripleTextAdapter();
        // The adapter holds this same list object, so clearing it afterwards also empties what the
        // adapter shows.
        adapter.items = comments;
        comments.clear();
        ResultUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // API data.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("api_id", "1");
            jsonBody.put("api_key", "YOUR_API_KEY");
            jsonBody.put("post_id", postId);
            jsonBody.put("reply_post_id", 0);
            jsonBody.put("category_type_id", 3);
            // With limit 80 the body asks for at most 80 comments, with reply_post_id 0 and
            // category_type_id 3.
            jsonBody.put("limit", 80);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // request data from the server.
        final JsonObjectRequest request = new JsonObjectRequest(
                ApiUrls.commentsUrl, jsonBody, new ResponseHandler(this, 7),
                new CardResponseListener(this, 5)
        );
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home finishes the activity, and the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
