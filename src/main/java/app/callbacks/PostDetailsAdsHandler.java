/*
 * Success and failure callback for a Volley request from PostDetailsActivity. A reply's data.ads
 * array is read into AdItem entries, which are appended to the activity's relatedPosts list, and
 * the title card is shown. A failure logs, re-enables the submit button with its comment-submit
 * label, and hides the loading bar and overlay. A success or a parse failure hides the bar and
 * overlay as well.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvivan.app.R;
import com.norvivan.app.activity.PostDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.model.AdItem;

/** @noinspection ALL*/
public final class PostDetailsAdsHandler implements Response.ErrorListener, Response.Listener<JSONObject> {
    public final PostDetailsActivity activity;
    public PostDetailsAdsHandler(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("MyTag", "VolleyError 1: " + volleyError);
        Log.d("MyTag", "VolleyError 2: " + volleyError.getMessage());
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText(R.string.button_comment_submit);
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.loadingOverlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONObject jsonObject = response.getJSONObject("data");
            // A missing data or ads key throws before any item is added, and the catch shows the
            // exception in a toast.
            JSONArray jsonArray = jsonObject.getJSONArray("ads");
            int count = jsonArray.length();
            // Each entry is added and the adapter notified before the next is parsed, so a bad
            // entry at index 2 keeps entries 0 and 1 in the list.
            for (int i = 0; i < jsonArray.length(); i++) {
                AdItem adItem = new AdItem();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                adItem.id = jsonObject1.getString("id");
                adItem.title = jsonObject1.getString("title");
                // Description is read only so a missing key throws and ends parsing.
                jsonObject1.getString("description");
                adItem.image = jsonObject1.getString("image");
                adItem.path = jsonObject1.getString("url");
                activity.relatedPosts.add(adItem);
                activity.relatedPostsAdapter.notifyDataSetChanged();
                // The title card is shown only after at least one entry parses; an empty array
                // leaves its visibility unchanged.
                activity.titleCard.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Toast.makeText(activity, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
        }
        // Reached after success and after a parse failure alike, so the loading views are cleared
        // in both cases.
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.loadingOverlay.setVisibility(View.INVISIBLE);
    }
}
