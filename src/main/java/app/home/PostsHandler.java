/*
 * Handles the reply to a post request for HomeFragment5 and is also wired as the error listener of
 * the fragment's slider request. Each entry of a reply's data.posts becomes a Post added to the
 * fragment's posts list, and the adapter is refreshed after each one. An empty array instead swaps
 * in a cannot-load-data MessageFragment. Errors are only logged, after the loading views are
 * hidden.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvivan.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.model.Post;
import app.result.ResultUtils;

public final class PostsHandler implements Response.Listener<JSONObject>, Response.ErrorListener {

    public final HomeFragment5 fragment;

    public PostsHandler(HomeFragment5 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        HomeFragment5 homeFragment = this.fragment;
        // Both loading views are hidden, but the screen stays in place, unlike in
        // CategoriesHandler's error path.
        homeFragment.progressBar.setVisibility(4);
        homeFragment.loadingContainer.setVisibility(4);
        Log.d("MyTag", "Volley Error 1: " + volleyError);
        ResultUtils.logErrorMessage(volleyError, new StringBuilder("Volley Error 2: "), "MyTag");
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        HomeFragment5 homeFragment = this.fragment;
        try {
            JSONArray postsArray = jSONObject.getJSONObject("data").getJSONArray("posts");
            // An empty posts array replaces the main container with a message screen whose button
            // is labelled refresh. The loop below then runs zero times.
            if (postsArray.length() == 0) {
                String string = homeFragment.getString(R.string.message_cannot_load_data);
                String string2 = homeFragment.getString(R.string.message_cannot_load_data_description);
                String string3 = homeFragment.getString(R.string.action_refresh);
                Fragment messageFragment = new MessageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", homeFragment.pageTitle);
                bundle.putString("messageImage", "img_no_data_found");
                bundle.putString("messageTitle", string);
                bundle.putString("messageDescription", string2);
                bundle.putString("messageButton", string3);
                messageFragment.setArguments(bundle);
                FragmentManager parentFragmentManager = homeFragment.getParentFragmentManager();
                FragmentTransaction backStackRecord = parentFragmentManager.beginTransaction();
                backStackRecord.replace(R.id.nav_host_fragment_content_main, messageFragment);
                backStackRecord.commit();
            }
            for (int i = 0; i < postsArray.length(); i++) {
                Post post = new Post();
                JSONObject postObject = postsArray.getJSONObject(i);
                post.id = postObject.getString("id");
                post.title = postObject.getString("title");
                post.image = postObject.getString("image");
                post.categoryTitle = postObject.getString("category_title");
                // getContext() is null while the fragment is detached. In that case formatDate is
                // skipped and the raw created_at text is stored.
                if (homeFragment.getContext() != null) {
                    String createdAt = postObject.getString("created_at");
                    post.createdAt = ApiUrls.formatDate(homeFragment.getContext(), createdAt);
                } else {
                    post.createdAt = postObject.getString("created_at");
                }
                post.views = postObject.getString("views");
                homeFragment.posts.add(post);
                homeFragment.postsAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e5) {
            e5.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e5);
            ResultUtils.showErrorToast("Volley Catch Error: ", e5, homeFragment.getActivity(), 1);
        }
        // The loading views are hidden on success, on an empty reply, and after a parse error.
        homeFragment.progressBar.setVisibility(4);
        homeFragment.loadingContainer.setVisibility(4);
    }
}
