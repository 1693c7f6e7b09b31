/*
 * Handles HomeFragment3's post search reply and, as wired there, failures of its slider request.
 * Each entry of data.posts becomes a Post added to postsList, and the adapter is refreshed after
 * each one. Both callbacks hide the shared loading bar and container.
 */
package app.home;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.model.Post;
import app.result.ResultUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PostsResponseListener implements Response.ErrorListener, Response.Listener<JSONObject> {
    public final HomeFragment3 home;
    public PostsResponseListener(HomeFragment3 homeFragment) {
        this.home = homeFragment;
    }
    @Override
    public void onResponse(JSONObject response) {
        var home = this.home;
        try {
            JSONArray array = response.getJSONObject("data").getJSONArray("posts");
            array.length();
            for (int i = 0; i < array.length(); i++) {
                Post item = new Post();
                JSONObject object = array.getJSONObject(i);
                item.id = object.getString("id");
                item.title = object.getString("title");
                item.image = object.getString("image");
                item.categoryTitle = object.getString("category_title");
                // The date is formatted only while the fragment has a Context; a reply that
                // arrives after the fragment is detached keeps the raw created_at string and does
                // not fail.
                if (home.getContext() != null) {
                    String postTime = object.getString("created_at");
                    item.createdAt = ApiUrls.formatDate(home.getContext(), postTime);
                } else {
                    item.createdAt = object.getString("created_at");
                }
                item.views = object.getString("views");
                home.postsList.add(item);
                home.postsAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
                e.printStackTrace();
                Log.d("MyTag", "Volley Catch Error: " + e);
                ResultUtils.showErrorToast("Volley Catch Error: ", e, home.getActivity(), 1);
        }
        // Reached on success and on parse failure alike, so the loading views always clear once a
        // reply is handled.
        home.loadingBar.setVisibility(View.INVISIBLE);
        home.loadingContainer.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        var home = this.home;
        // The loading views are hidden before logging, so the spinner clears even though no posts
        // arrive.
        home.loadingBar.setVisibility(View.INVISIBLE);
        home.loadingContainer.setVisibility(View.INVISIBLE);
        StringBuilder errorMessageOne = new StringBuilder("Volley Error 1: ").append(error);
        Log.d("MyTag", errorMessageOne.toString());
        StringBuilder errorMessageTwo = new StringBuilder("Volley Error 2: ");
        ResultUtils.logErrorMessage(error, errorMessageTwo, "MyTag");
    }
}
