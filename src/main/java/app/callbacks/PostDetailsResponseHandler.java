/*
 * Fills PostDetailsActivity from a Volley reply describing one post. Values from
 * data.totalComments and the first entry of data.postDetails are stored in the activity's public
 * fields, then copied into the title, image, date, author and view-count views. The post body is
 * wrapped in a styled HTML page and loaded into a WebView. bodyCard is shown only when
 * allow_comments is "1". A JSON error closes the activity, and both outcomes hide the loading bar
 * and overlay.
 */
package app.callbacks;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import com.norvivan.app.R;
import com.norvivan.app.activity.PostDetailsActivity;
import com.norvivan.app.activity.SplashActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import api.ApiUrls;
import app.ui.ClickDispatchListener;

/** @noinspection ALL*/
public final class PostDetailsResponseHandler implements Response.ErrorListener, Response.Listener<JSONObject> {
    public final PostDetailsActivity activity;
    public PostDetailsResponseHandler(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("MyTag", "Volley Error 1: " + volleyError);
        Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.loadingOverlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject jsonObject = response.getJSONObject("data");
            JSONArray jsonArray = jsonObject.getJSONArray("postDetails");
            // Only the first element of postDetails is used; an empty array throws and closes the
            // activity.
            JSONObject postDetails = jsonArray.getJSONObject(0);
            // The total is kept as a string; PostDetailsFormHandler later formats the same field
            // into its dialog button.
            activity.commentsEnabled = jsonObject.getString("totalComments");
            activity.titleView.setText(activity.getBaseContext().getResources().getString(R.string.title_comments, activity.commentsEnabled));
            activity.titleView.setOnClickListener(new ClickDispatchListener(this, 8));
            activity.postTitle = postDetails.getString("title");
            String title_slug = postDetails.getString("title_slug");
            // As set here, postSubtitle holds the image path, postCategory the post HTML,
            // postLocation the view count, postPrice the creation time and postContact the
            // category title; code that reads these fields must use these meanings, not their
            // names.
            activity.postSubtitle = postDetails.getString("image");
            activity.postCategory = postDetails.getString("post_contents");
            activity.postLocation = postDetails.getString("views");
            activity.postPrice = postDetails.getString("created_at");
            activity.postContact = postDetails.getString("category_title");
            String first_name = postDetails.getString("first_name");
            String last_name = postDetails.getString("last_name");
            String allow_comments = postDetails.getString("allow_comments");
            // Any value other than the exact string "1", such as "0" or "true", hides bodyCard.
            if (allow_comments.equals("1")) {
                activity.bodyCard.setVisibility(View.VISIBLE);
            } else {
                activity.bodyCard.setVisibility(View.GONE);
            }
            String url = postDetails.getString("url");
            String reference_title = postDetails.getString("reference_title");
            String reference_url = postDetails.getString("reference_url");
            activity.titleText.setText(activity.postTitle);
            // The image URL is ApiUrls.imageUrl followed by the stored image path; Glide shows the
            // placeholder while loading, crops to fill, caches both source and transformed images
            // on disk and skips the crossfade.
            Glide.with(activity)
                .load(ApiUrls.imageUrl + activity.postSubtitle)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.image_placeholder)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(activity.thumbnailImage);
            // dateText shows the category title, and authorText shows the creation time passed
            // through ApiUrls.formatDate.
            activity.dateText.setText(activity.postContact);
            activity.authorText.setText(ApiUrls.formatDate(activity.getBaseContext(), activity.postPrice));
            activity.viewCountText.setText(activity.postLocation);
            // Html.fromHtml followed by toString drops the markup, so only the plain text of
            // post_contents goes into the page body below.
            Spanned htmlPosts = Html.fromHtml(activity.postCategory);
            String htmlPosts_ = htmlPosts.toString();
            // textSize must hold a decimal integer string, since Integer.valueOf parses it into
            // the WebView's default font size.
            activity.contentWebView.getSettings().setDefaultFontSize(Integer.valueOf(activity.textSize));
            // The text direction comes from SplashActivity.langDirection and is set both on the
            // html element and in the body style; the font is loaded from the app's asset folder.
            String text = "<html dir='" + SplashActivity.langDirection + "'>" + "<head>" + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/custom.ttf\")}body{font-family: MyFont;color: #424242; text-align:justify; direction:" + SplashActivity.langDirection + "; line-height:24px;}</style>" + "</head>" + "<body>" + htmlPosts_ + "</body></html>";
            activity.contentWebView.loadDataWithBaseURL(null, text, "text/html; charset=UTF-8", "utf-8", null);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
            // A missing key closes the screen instead of leaving partly filled views; activity
            // fields assigned before the failing key keep their new values.
            activity.finish();
        }
        // Hidden after success and after a parse failure alike.
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.loadingOverlay.setVisibility(View.INVISIBLE);
    }
}
