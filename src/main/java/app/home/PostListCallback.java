/*
 * Drives paged loading for PostListFragment: as a scroll listener it requests the next page when
 * the view reaches the bottom, and as a Volley listener it appends returned posts or files to the
 * fragment's lists. canLoadMore is the shared gate: the scroll handler clears it before sending
 * and every onResponse branch sets it again, so scrolling sends no further request until a reply
 * or error comes back. lastId carries the last received id into the next request's last_id. mode
 * picks how a reply is parsed: 0 appends posts, 2 appends files, and other values, such as 1 for
 * the first post page, also check for an empty category.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.FileItem;
import app.model.Post;
import api.ApiUrls;
import app.result.ResultUtils;

public final class PostListCallback implements Response.Listener<JSONObject>, NestedScrollView.OnScrollChangeListener {

    /**
     * Read only by onResponse; onScrollChange chooses a fresh mode for each request it sends.
     */
    public final int mode;
    public final PostListFragment fragment;

    public PostListCallback(PostListFragment ownerRef, int mode) {
        this.mode = mode;
        fragment = ownerRef;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int x, int scrollX, int oldX, int oldScrollX) {
        // Only the last child is measured; a scroll view with no children, or a scroll upward,
        // does nothing.
        if ((v.getChildAt(v.getChildCount() - 1) != null) && (scrollX > oldScrollX)) {
            // Bottom offset is content height minus viewport height. Example: content 3000 px in a
            // 1200 px view gives 1800, so a load starts once the offset reaches 1800 or more.
            int scrollViewHeight = v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight();
            // canLoadMore is cleared before the request is built, so the many scroll events that
            // keep arriving at the bottom do not queue duplicate page requests.
            if ((scrollX >= scrollViewHeight) && (fragment.canLoadMore)) {

                // load more content on scroll
                fragment.canLoadMore = false;
                // The object returned after showing the progress bar becomes the request body, and
                // the fields below are added to it.
                JSONObject postData = ResultUtils.setBarVisibility(fragment.progressBar, View.VISIBLE);
                try {
                    postData.put("api_id", "1");
                    postData.put("api_key", "YOUR_API_KEY");
                    postData.put("category_id", fragment.categoryId);
                    postData.put("locale", SplashActivity.locale);
                    // lastId is the id of the last item already in the list, set by the previous
                    // reply; limit asks for up to 120 items.
                    postData.put("last_id", fragment.lastId);  // last item on list
                    postData.put("limit", 120);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This page is read by mode 0 for posts or mode 2 for files. Errors go to FileListCallback
                // mode 2, which takes its default branch.
                JsonObjectRequest jsonRequest = new JsonObjectRequest(ApiUrls.listUrl, postData, new PostListCallback(fragment, fragment.postAdapter != null ? 0 : 2), new FileListCallback(fragment, 2));
                AppController.getInstance().addToRequestQueue(jsonRequest);

            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Java matches case labels by value, not by position, so the default placed before case 2
        // still handles only modes other than 0 and 2.
        switch (mode) {

            case 0:
                // Case 0 is the scroll-page path for posts; it has no empty-message check, so an
                // empty later page appends nothing and leaves the screen as it is.
                fragment.canLoadMore = true;
                Log.d("MyTag", "Volley Response: " + fragment.categoryId);
                try {

                    // Get the 'posts' array
                    JSONObject dataObj = response.getJSONObject("data");
                    JSONArray postArray = dataObj.getJSONArray("posts");

                    for (int i = 0; i < postArray.length(); i++) {

                        // post (values) from json
                        Post post = new Post();
                        JSONObject postObj = postArray.getJSONObject(i);
                        post.id = postObj.getString("id");
                        post.title = postObj.getString("title");
                        post.image = postObj.getString("image");
                        post.categoryTitle = postObj.getString("category_title");
                        String postCreated = postObj.getString("created_at");
                        // created_at is passed through ApiUrls.setDate with the fragment's context
                        // before storing, while views stays the raw string.
                        post.createdAt = ApiUrls.setDate(fragment.getContext(), postCreated);
                        post.views = postObj.getString("views");

                        // pagination
                        fragment.lastId = postObj.getString("id");

                        // add the posts to the posts array (list)
                        fragment.postItems.add(post);
                        // postAdapter must be non-null here; the scroll handler picks mode 0 only
                        // when it is.
                        fragment.postAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    // Entries appended before the failing one remain, and canLoadMore is already
                    // true, so the next scroll to the bottom tries again.
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    // show an error toast (if catch error)
                    String theErrorTitle = "Volley Catch Error: ";
                    ResultUtils.showErrorToast(theErrorTitle, e, fragment.getActivity(), 1);
                }

                // hide progress bar
                fragment.progressBar.setVisibility(View.INVISIBLE);
                break;

            default:
                // Serves the first post page sent by loadPostList with mode 1, so this is where an
                // empty category is detected.
                fragment.canLoadMore = true;
                Log.d("MyTag", "Volley Response: " + fragment.categoryId);
                try {

                    String emptyMessageImage, emptyMessageTitle, emptyMessageDescription, emptyMessageButton;

                    // Get the 'posts' array
                    JSONObject dataObj = response.getJSONObject("data");
                    JSONArray postArray = dataObj.getJSONArray("posts");

                    if (postArray.length() > 0) {
                        // postsFound is only set true in this class, so once a page had posts a
                        // later empty page never brings up the message. Example: first page 0
                        // posts → message; first page 3 posts → no message afterwards.
                        fragment.postsFound = true;
                    }

                    // no posts: show the empty message
                    if ((!fragment.postsExhausted) && (!fragment.postsFound)) {

                        // The MessageFragment replaces theRootView without a back-stack entry, and
                        // the loop after it then runs zero times on the empty array.
                        emptyMessageImage = "img_no_data_found";
                        emptyMessageTitle = fragment.getString(R.string.text_category_no_post_title);
                        emptyMessageDescription = fragment.getString(R.string.text_category_no_post_info);
                        emptyMessageButton = fragment.getString(R.string.text_message_back);
                        MessageFragment secondFragment = new MessageFragment();
                        Bundle bundleData = new Bundle();
                        bundleData.putString("theTitle", fragment.title);
                        bundleData.putString("messageImage", emptyMessageImage);
                        bundleData.putString("messageTitle", emptyMessageTitle);
                        bundleData.putString("messageDescription", emptyMessageDescription);
                        bundleData.putString("messageButton", emptyMessageButton);
                        secondFragment.setArguments(bundleData);
                        FragmentManager fragmentManager = fragment.getParentFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.theRootView, secondFragment);
                        fragmentTransaction.commit();
                    }

                    for (int i = 0; i < postArray.length(); i++) {

                        // post (values) from json
                        Post post = new Post();
                        JSONObject postObj = postArray.getJSONObject(i);
                        post.id = postObj.getString("id");
                        post.title = postObj.getString("title");
                        post.image = postObj.getString("image");
                        post.categoryTitle = postObj.getString("category_title");
                        String postCreated = postObj.getString("created_at");
                        post.createdAt = ApiUrls.setDate(fragment.getContext(), postCreated);
                        post.views = postObj.getString("views");

                        // pagination
                        fragment.lastId = postObj.getString("id");

                        // add the posts to the posts array (list)
                        fragment.postItems.add(post);
                        fragment.postAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    // show an error toast (if catch error)
                    String theErrorTitle = "Volley Catch Error: ";
                    ResultUtils.showErrorToast(theErrorTitle, e, fragment.getActivity(), 1);
                }

                // hide progress bar
                fragment.progressBar.setVisibility(View.INVISIBLE);
                break;

            case 2:
                // The file-grid scroll page: the same parsing as FileListCallback.onResponse
                // without the empty check, and it relies on fileAdapter created by loadFileGrid.
                fragment.canLoadMore = true;
                Log.d("MyTag", "Volley Response: " + fragment.categoryId);
                try {

                    // Get the 'files' array
                    JSONObject dataObj = response.getJSONObject("data");
                    JSONArray postArray = dataObj.getJSONArray("files");

                    for (int i = 0; i < postArray.length(); i++) {

                        // file (values) from json
                        FileItem post = new FileItem();
                        JSONObject postObj = postArray.getJSONObject(i);
                        post.id = postObj.getString("id");
                        // The values are discarded, yet a missing category_id, category_title or
                        // updated_at throws and stops the loop, keeping entries added before it.
                        postObj.getString("category_id");
                        postObj.getString("category_title");
                        postObj.getString("updated_at");
                        post.title = postObj.getString("title");
                        post.image = postObj.getString("image");
                        post.powerRibbon = postObj.getString("power_ribbon");

                        // pagination
                        fragment.lastId = postObj.getString("id");

                        // add the files to the files array (list)
                        fragment.fileItems.add(post);
                        // Refreshed once per item, so a full page of 120 files causes 120
                        // refreshes.
                        fragment.fileAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);

                    // show an error toast (if catch error)
                    String theErrorTitle = "Volley Catch Error: ";
                    ResultUtils.showErrorToast(theErrorTitle, e, fragment.getActivity(), 1);
                }

                // hide progress bar
                fragment.progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
