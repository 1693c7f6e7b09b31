/*
 * Shows one category screen: onCreateView requests its child rows from the categories endpoint,
 * and two static helpers set up either a three-column file grid or a post list and request its
 * first page. Paging state lives in public fields shared with FileListCallback and
 * PostListCallback: the item lists and adapters they fill, lastId for the next last_id,
 * canLoadMore as the gate on scroll-triggered loads, and the found flags that decide whether an
 * empty message replaces the screen. Each helper resets lastId to "0" and closes the gate before
 * its first request; the reply opens it again.
 */
package app.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.internal.ads.jG;
import com.google.android.material.card.MaterialCardView;
import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.FileAdapter;
import app.adapter.RowAdapter;
import api.ApiUrls;
import app.result.ResultUtils;

public class PostListFragment extends Fragment {

    public ProgressBar progressBar;
    public NestedScrollView scrollView;
    /**
     * lastId starts at "0", the value sent for a first page, and each reply overwrites it with the
     * last id received.
     */
    public String title, categoryId, typeId, lastId = "0";
    public RecyclerView rowRecyclerView, postRecyclerView, fileRecyclerView;
    /**
     * Final raw ArrayLists that the adapters receive, so they are cleared and appended in place
     * and never reassigned.
     */
    public final ArrayList rowItems = new ArrayList<>();
    public RowAdapter rowAdapter;
    /**
     * Both are FileAdapter; postAdapter stays null until loadPostList runs, and the scroll handler
     * checks it to choose between post and file parsing.
     */
    public FileAdapter postAdapter, fileAdapter;
    /**
     * Boxed Booleans starting false; the callbacks set postsFound or filesFound to true when a
     * page has items, and they read postsExhausted before showing an empty message.
     */
    public Boolean postsExhausted = false, postsFound = false, filesFound = false;
    public final ArrayList postItems = new ArrayList<>(), fileItems = new ArrayList<>();
    public MaterialCardView filterCard;
    /**
     * Cleared before each page request and set again by the reply and error callbacks, so it stays
     * false while a load is pending.
     */
    public boolean canLoadMore = true;

    // sets up the file grid and requests the first page of files
    public static void loadFileGrid(PostListFragment fragment, View rootView) {
        fragment.fileRecyclerView = (RecyclerView) rootView.findViewById(R.id.theFileRecyclerView);
        fragment.fileRecyclerView.setHasFixedSize(true);
        fragment.fileAdapter = new FileAdapter(fragment.getActivity(), fragment.fileItems, "rv_file_grid", 0);
        // Cleared after the adapter receives the list, so a repeated call starts from an empty
        // grid.
        fragment.fileItems.clear();
        fragment.fileRecyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
        fragment.fileRecyclerView.setAdapter(fragment.fileAdapter);
        fragment.lastId = "0";
        // lastId "0" requests the first page, and canLoadMore false holds off scroll loads until
        // FileListCallback answers.
        fragment.canLoadMore = false;

        // progress bar visibility
        JSONObject postData2 = ResultUtils.setBarVisibility(fragment.progressBar, View.VISIBLE);
        try {
            postData2.put("api_id", "1");
            postData2.put("api_key", "YOUR_API_KEY");
            postData2.put("category_id", fragment.categoryId);
            postData2.put("locale", SplashActivity.locale);
            postData2.put("last_id", fragment.lastId);  // last item on list
            postData2.put("limit", 120);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The first page goes to FileListCallback mode 1, whose onResponse can show the no-data
        // message; errors go to mode 2, the server-error screen.
        JsonObjectRequest jsonRequest5 = new JsonObjectRequest(ApiUrls.listUrl, postData2, new FileListCallback(fragment, 1), new FileListCallback(fragment, 2));
        AppController.getInstance().addToRequestQueue(jsonRequest5);
        // Attached after the request is queued; its own mode is not read because onScrollChange
        // picks the mode for each request.
        fragment.scrollView.setOnScrollChangeListener(new PostListCallback(fragment, 1));
    }

    // sets up the post list of a blog category and requests its first page
    public static void loadPostList(PostListFragment fragment, View rootView, String rvType) {
        fragment.postRecyclerView = (RecyclerView) rootView.findViewById(R.id.thePostRecyclerView);
        // rvType, the card style read from preferences, goes to the adapter, and setting
        // postAdapter is what makes later scroll pages parse as posts.
        fragment.postAdapter = new FileAdapter(fragment.getActivity(), fragment.postItems, rvType, 1);
        fragment.postItems.clear();
        ResultUtils.setLinearLayout(1, fragment.postRecyclerView);
        fragment.postRecyclerView.setAdapter(fragment.postAdapter);
        fragment.lastId = "0";
        // Holds off scroll loads until PostListCallback answers the first page.
        fragment.canLoadMore = false;
        JSONObject postData = ResultUtils.setBarVisibility(fragment.progressBar, View.VISIBLE);
        try {
            postData.put("api_id", "1");
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("category_id", fragment.categoryId);
            postData.put("locale", SplashActivity.locale);
            postData.put("last_id", fragment.lastId);
            postData.put("limit", 120);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The first page can show the empty message (PostListCallback's default mode).
        JsonObjectRequest jsonRequest = new JsonObjectRequest(ApiUrls.listUrl, postData, new PostListCallback(fragment, 1), new FileListCallback(fragment, 2));
        AppController.getInstance().addToRequestQueue(jsonRequest);
        fragment.scrollView.setOnScrollChangeListener(new PostListCallback(fragment, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView from layout
        View rootView = inflater.inflate(R.layout.fragment_post_list, container, false);

        // get the fragment data (from bundle)
        title = requireArguments().getString("theTitle");
        // requireArguments throws if the fragment has no bundle; categoryParentId and
        // categoryTitle are read but not kept.
        getActivity().setTitle(title);
        categoryId = requireArguments().getString("categoryId");
        requireArguments().getString("categoryParentId");
        typeId = requireArguments().getString("typeId");
        requireArguments().getString("categoryTitle");

        // fragment view (IDs)
        scrollView = (NestedScrollView) rootView.findViewById(R.id.theNestedScrollView);
        filterCard = rootView.findViewById(R.id.postListFilterCardView);
        progressBar = rootView.findViewById(R.id.postListProgressBar);

        // card layout type from the shared preferences
        SharedPreferences prefs = getActivity().getSharedPreferences("USER_SHARED", 0);
        String rvType = prefs.getString("rv_type", "rv_post_small_image_card");

        rowRecyclerView = (RecyclerView) rootView.findViewById(R.id.theRecyclerView);
        rowRecyclerView.setHasFixedSize(true);
        rowAdapter = new RowAdapter(getActivity(), rowItems, "rv_row");
        // Cleared after the adapter receives it, so the rows list starts empty when the view is
        // rebuilt.
        rowItems.clear();
        ResultUtils.setLinearLayout(1, rowRecyclerView);
        rowRecyclerView.setAdapter(rowAdapter);
        rowRecyclerView.setNestedScrollingEnabled(true);

        // progress bar visibility
        JSONObject postData = ResultUtils.setBarVisibility(progressBar, View.VISIBLE);
        try {
            postData.put("api_id", "1");
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("locale", SplashActivity.locale);
            // This category's own id goes out as parent_id together with type_id.
            postData.put("parent_id", categoryId);
            postData.put("type_id", typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // categories response handler
        jG categoriesListener = new jG(this, rootView, rvType);
        // A failure goes to FileListCallback mode 1, which shows the server-error screen in place
        // of this view.
        JsonObjectRequest jsonRequest3 = new JsonObjectRequest(ApiUrls.categoriesUrl, postData, categoriesListener, new FileListCallback(this, 1));
        AppController.getInstance().addToRequestQueue(jsonRequest3);
        return rootView;
    }
}
