/*
 * Lets a user report a piece of content: it reads the content id and title from the launching
 * intent, keeps the signed-in user's id, and gives the submit button to a ClickDispatchListener
 * with the value 9. The toolbar shows the report title, the content title as subtitle and a back
 * arrow that finishes the activity.
 */
package com.norvivan.app.activity;

import app.ui.ClickDispatchListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import api.ApiUrls;

public class ReportAbuseActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public String contentId;
    public String contentTitle;
    public String userToken;
    public TextInputEditText reasonInput;
    public MaterialButton submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_abuse);

        //apply the selected language, or the default one
        if(SplashActivity.locale != null){
            ApiUrls.setLocale(this, new Locale(SplashActivity.locale));
        }else{
            ApiUrls.setLocale(this, new Locale(ApiUrls.DEFAULT_LANGUAGE));
        }

        progressBar = findViewById(R.id.progressBar2);
        // INVISIBLE rather than GONE keeps the bar's space in the layout while it is hidden.
        progressBar.setVisibility(View.INVISIBLE);

        reasonInput = findViewById(R.id.editTextReason);
        submitButton = findViewById(R.id.buttonSubmitReport);

        Bundle bundle = getIntent().getExtras();
        // The title is read only when a contentId extra exists; otherwise both fields stay null
        // and the subtitle set below is null.
        if (bundle != null && bundle.containsKey("contentId")) {
            contentId = bundle.getString("contentId");
            contentTitle = bundle.getString("theTitle");
        }
        // For a signed-out user userToken stays null.
        if(((AppController) getApplication()).userId != null) {
            userToken = ((AppController) getApplication()).userId;
        }

        //submit button for report to server
        submitButton.setOnClickListener(new ClickDispatchListener(this, 9));

        //enable toolbar by override it
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.report_abuse));
        getSupportActionBar().setSubtitle(contentTitle);
        //enable toolbar back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
