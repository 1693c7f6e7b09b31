/*
 * Builds a home screen that starts three requests at once: image sliders, top-level categories and
 * a keyword post search. A listener holding this fragment writes each reply into its public
 * fields. SliderResponseListener fills sliderLayout, CategoriesResponseListener fills
 * categoriesList and PostsResponseListener fills postsList. loadingBar and loadingContainer are
 * shown before each request and hidden by whichever listener finishes first, so the spinner can
 * clear while other requests are still pending. Each request's error handler is a listener class
 * built for another request, so what a failure does depends on the request.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.daimajia.slider.library.SliderLayout;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.FileAdapter;
import app.adapter.RowAdapter;
import api.ApiUrls;
import app.result.ResultUtils;

public class HomeFragment3 extends Fragment {

    public TreeMap<String, String> hashMapLocale = new TreeMap<>();
    public String pendingQuery;

    public ProgressBar loadingBar;
    public FrameLayout loadingContainer;

    public FileAdapter postsAdapter;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492922, container, false);

        // Getting Data from Activity
        title = requireArguments().getString("theTitle");
        // If the key is missing this is null, and JSONObject.put with a null value leaves
        // "keywords" out of the search request.
        keywords = requireArguments().getString("theKeywords");
        getActivity().setTitle(title);

        // Getting Data from Shared Preference
        SharedPreferences userSharedPref = getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        // The post row layout comes from the "rv_type" preference and defaults to
        // "rv_post_small_image_card" when unset; it is passed to FileAdapter below.
        String postViewTypeSession1 = userSharedPref.getString("rv_type", "rv_post_small_image_card");

        // Initializing Widgets
        ConstraintLayout rootContainer = rootView.findViewById(2131296442);
        loadingContainer = rootView.findViewById(2131296539);
        loadingContainer.setVisibility(View.VISIBLE);
        loadingBar = rootView.findViewById(2131296784);
        loadingBar.setVisibility(View.VISIBLE);
        sliderLayout = rootView.findViewById(2131296954);
        // The slider stays hidden until SliderResponseListener adds at least one slide, so an
        // empty or failed slider reply shows no blank slider.
        sliderLayout.setVisibility(View.GONE);

        // Get Sliders
        loadingBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        var url = ApiUrls.slidersUrl;
        JSONObject jsonParams = new JSONObject();
        // The slider request sends numbers, while the other two requests send their ids as
        // strings; it asks for at most 6 slides.
        int sliderLimit = 6;
        try {
            jsonParams.put("api_id", 1);
            jsonParams.put("api_key", "YOUR_API_KEY");
            jsonParams.put("type_id", 1);
            jsonParams.put("category_type_id", 3);
            jsonParams.put("locale", SplashActivity.locale);
            jsonParams.put("limit", sliderLimit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        var singleton = AppController.getInstance();
        var listener = new SliderResponseListener(this);
        var errorHandler = new PostsResponseListener(this);
        // A slider failure goes to PostsResponseListener.onErrorResponse, which hides both loading
        // views and logs the error.
        JsonObjectRequest requestOne = new JsonObjectRequest(url, jsonParams, listener, errorHandler);
        singleton.addToRequestQueue(requestOne);

        // Get Categories
        categoriesRecycler = rootView.findViewById(2131296801);
        categoriesRecycler.setHasFixedSize(true);
        categoriesAdapter = new RowAdapter(getActivity(), categoriesList, "rv_category");
        // categoriesList is final and outlives the view, so without this clear a rebuilt view
        // would keep items from an earlier load.
        categoriesList.clear();
        ResultUtils.setLinearLayout(0, categoriesRecycler);
        categoriesRecycler.setAdapter(categoriesAdapter);

        loadingBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        var url2 = ApiUrls.categoriesUrl;
        jsonParams = new JSONObject();
        int categoryTypeId = 3;
        try {
            jsonParams.put("api_id", "1");
            jsonParams.put("api_key", "YOUR_API_KEY");
            jsonParams.put("locale", SplashActivity.locale);
            jsonParams.put("parent_id", "0");
            jsonParams.put("type_id", String.valueOf(categoryTypeId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        singleton = AppController.getInstance();
        // A categories failure goes to SliderResponseListener.onErrorResponse, which logs the
        // error and hides only loadingBar, leaving loadingContainer visible.
        JsonObjectRequest requestTwo = new JsonObjectRequest(url2, jsonParams, new CategoriesResponseListener(this), new SliderResponseListener(this));
        singleton.addToRequestQueue(requestTwo);

        // Get Posts
        postsRecycler = rootView.findViewById(2131296809);
        postsRecycler.setHasFixedSize(true);
        postsAdapter = new FileAdapter(getActivity(), postsList, postViewTypeSession1, 1);
        postsList.clear();
        ResultUtils.setLinearLayout(1, postsRecycler);
        postsRecycler.setAdapter(postsAdapter);

        String queryOne = keywords;
        loadingBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        var url3 = ApiUrls.searchPostsUrl;
        jsonParams = new JSONObject();
        // Asks for at most 120 matching posts.
        int limitThree = 120;
        try {
            jsonParams.put("api_id", "1");
            jsonParams.put("api_key", "YOUR_API_KEY");
            jsonParams.put("locale", SplashActivity.locale);
            jsonParams.put("keywords", queryOne);
            jsonParams.put("limit", limitThree);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        singleton = AppController.getInstance();
        // A search failure goes to CategoriesResponseListener.onErrorResponse, which replaces this
        // screen with a MessageFragment.
        JsonObjectRequest requestThree = new JsonObjectRequest(url3, jsonParams, new PostsResponseListener(this), new CategoriesResponseListener(this));
        singleton.addToRequestQueue(requestThree);

        return rootView;
    }

    public String title = "";
    public String keywords = "";
    public SliderLayout sliderLayout;
    /**
     * SliderResponseListener overwrites these fields for each slide in turn, so after a reply they
     * hold the values of the last slide.
     */
    public String sliderBlogId;
    public String sliderTitle;
    public String sliderImageUrl;
    public String sliderUrl;
    public String bannerUrl;

    public RecyclerView categoriesRecycler;
    public final ArrayList categoriesList = new ArrayList<>();
    public RowAdapter categoriesAdapter;

    public RecyclerView postsRecycler;
    public final ArrayList postsList = new ArrayList<>();
}
