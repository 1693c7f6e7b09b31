/*
 * Builds the home screen and starts three independent server requests whose handlers fill it in.
 * onCreateView shows the loading views and hides the slider. It then queues a slider request, a
 * top-level category request and a keyword post search, each sent as a JSON POST on the app-wide
 * Volley queue. The public fields are the state that SliderHandler, CategoriesHandler and
 * PostsHandler read and write. The two lists are final and shared by reference with their
 * adapters, so a handler that adds to them changes what is shown.
 */
package app.home;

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

public class HomeFragment5 extends Fragment {
    public FrameLayout loadingContainer;
    public ProgressBar progressBar;
    public RecyclerView categoriesRecyclerView;
    public RowAdapter categoriesAdapter;
    public RecyclerView postsRecyclerView;
    public FileAdapter postsAdapter;
    public SliderLayout sliderLayout;
    /**
     * These slider fields hold the values of the slide SliderHandler handled last. Each new slide
     * overwrites them.
     */
    public String sliderBlogId;
    public String sliderTitle;
    public String sliderImage;
    public String sliderUrl;
    public String sectionTitle;
    public String sliderDescription;
    public final ArrayList posts = new ArrayList();
    /**
     * Both start empty but are replaced from the arguments in onCreateView. Bundle.getString
     * returns null when a key is missing.
     */
    public String pageTitle = "";
    public String keywords = "";
    public final ArrayList categories = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        this.pageTitle = requireArguments().getString("theTitle");
        this.keywords = requireArguments().getString("theKeywords");
        getActivity().setTitle(this.pageTitle);
        // The row style for posts is read from preferences, defaulting to
        // rv_post_small_image_card, and is passed to the posts adapter below.
        String string = getActivity().getSharedPreferences("USER_SHARED", 0).getString("rv_type", "rv_post_small_image_card");
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate.findViewById(R.id.mainContainer);
        FrameLayout frameLayout = (FrameLayout) viewInflate.findViewById(R.id.loadingContainer);
        this.loadingContainer = frameLayout;
        // 0 is View.VISIBLE and 8 is View.GONE. The loading overlay is shown and the slider stays
        // out of the layout until SliderHandler adds slides.
        frameLayout.setVisibility(0);
        ProgressBar progressBar = (ProgressBar) viewInflate.findViewById(R.id.progressBar);
        this.progressBar = progressBar;
        progressBar.setVisibility(0);
        SliderLayout sliderLayout = (SliderLayout) viewInflate.findViewById(R.id.SliderLayout);
        this.sliderLayout = sliderLayout;
        sliderLayout.setVisibility(8);
        this.progressBar.setVisibility(0);
        this.loadingContainer.setVisibility(0);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("api_id", 1);
            jSONObject.put("api_key", "YOUR_API_KEY");
            jSONObject.put("type_id", 1);
            jSONObject.put("locale", SplashActivity.locale);
            jSONObject.put("limit", 6);
        } catch (JSONException e5) {
            e5.printStackTrace();
        }
        SliderHandler sliderHandler = new SliderHandler(this);
        PostsHandler postsHandler = new PostsHandler(this);
        // Success goes to SliderHandler. A failure goes to PostsHandler.onErrorResponse, which
        // hides the loading views and logs the error but leaves the screen in place.
        JsonObjectRequest request = new JsonObjectRequest(ApiUrls.slidersUrl, jSONObject, sliderHandler, postsHandler);
        AppController.getInstance().addToRequestQueue(request);
        RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.categoryRecyclerView);
        this.categoriesRecyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        // The adapter receives the categories list itself. Clearing it afterwards empties it for
        // this view before the category reply arrives.
        this.categoriesAdapter = new RowAdapter(getActivity(), this.categories, "rv_category");
        this.categories.clear();
        ResultUtils.setLinearLayout(0, this.categoriesRecyclerView);
        this.categoriesRecyclerView.setAdapter(this.categoriesAdapter);
        this.progressBar.setVisibility(0);
        this.loadingContainer.setVisibility(0);
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put("api_id", "1");
            jSONObject2.put("api_key", "YOUR_API_KEY");
            jSONObject2.put("locale", SplashActivity.locale);
            jSONObject2.put("parent_id", "0");
            jSONObject2.put("type_id", "1");
        } catch (JSONException e7) {
            e7.printStackTrace();
        }
        CategoriesHandler categoriesHandler = new CategoriesHandler(this);
        SliderHandler sliderHandler2 = new SliderHandler(this);
        // Category replies go to CategoriesHandler. A failure of this request is handed to
        // SliderHandler.onErrorResponse, which logs the error and hides only the spinner.
        JsonObjectRequest request2 = new JsonObjectRequest(ApiUrls.categoriesUrl, jSONObject2, categoriesHandler, sliderHandler2);
        AppController.getInstance().addToRequestQueue(request2);
        RecyclerView recyclerView2 = (RecyclerView) viewInflate.findViewById(R.id.postsRecyclerView);
        this.postsRecyclerView = recyclerView2;
        recyclerView2.setHasFixedSize(true);
        this.postsAdapter = new FileAdapter(getActivity(), this.posts, string, 1);
        this.posts.clear();
        ResultUtils.setLinearLayout(1, this.postsRecyclerView);
        this.postsRecyclerView.setAdapter(this.postsAdapter);
        // The keywords argument is sent as the search term, and 120 as the limit for the post
        // list.
        String keywords = this.keywords;
        this.progressBar.setVisibility(0);
        this.loadingContainer.setVisibility(0);
        JSONObject jSONObject3 = new JSONObject();
        try {
            jSONObject3.put("api_id", "1");
            jSONObject3.put("api_key", "YOUR_API_KEY");
            jSONObject3.put("locale", SplashActivity.locale);
            jSONObject3.put("keywords", keywords);
            jSONObject3.put("limit", 120);
        } catch (JSONException e10) {
            e10.printStackTrace();
        }
        PostsHandler postsHandler2 = new PostsHandler(this);
        CategoriesHandler categoriesHandler2 = new CategoriesHandler(this);
        // Post replies go to PostsHandler. If this request fails,
        // CategoriesHandler.onErrorResponse replaces the whole screen with the no-connection
        // message.
        JsonObjectRequest request3 = new JsonObjectRequest(ApiUrls.postsUrl, jSONObject3, postsHandler2, categoriesHandler2);
        // The three replies can arrive in any order. Every success handler hides the shared
        // loading views, so the first reply to land hides them while the other lists may still be
        // empty.
        AppController.getInstance().addToRequestQueue(request3);
        return viewInflate;
    }
}
