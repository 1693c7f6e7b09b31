/*
 * Builds a home screen of a slider, optional ads, categories and three file lists, each filled by
 * its own Volley POST request queued from onCreateView. Each request gets listener objects from
 * BannerResponseListener, FileListResponseListener or HomeDataListener, whose variant number picks
 * the section to parse or the error path to take. Those listeners write straight into this
 * fragment's public lists, adapters, views and flags. Responses can arrive in any order, so the
 * four Loaded flags let whichever of slider, categories, special and featured lands last reveal
 * the content scroll. The more buttons open SearchResultsFragment through TabClickListener.
 */
package app.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileAdapter;
import app.adapter.GameAdapter;
import app.adapter.RowAdapter;
import api.ApiUrls;
import app.model.AdItem;
import app.model.CategoryItem;
import app.model.FileItem;
import app.result.ResultUtils;

import com.android.volley.toolbox.JsonObjectRequest;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.card.MaterialCardView;
import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener classes in this package read and write its public fields directly.
 */
public class HomeFragment2 extends Fragment {
    public ProgressBar loadingBar;
    public FrameLayout loadingContainer;
    /**
     * Holds the ad list; it is set up only when appMode is "1" and stays null otherwise.
     */
    public RecyclerView RV;
    public NestedScrollView contentScroll;
    public RecyclerView categoryRecycler;
    public RecyclerView fileRecycler;
    /**
     * Bound to the newfiles_items view; it shows allFiles.
     */
    public RecyclerView specialRecycler;
    public RecyclerView featuredRecycler;
    /**
     * After the slider response these hold the last parsed slide's values; each slide keeps its
     * own copy in a Bundle.
     */
    public String sliderBlogId;
    public String sliderTitle;
    public String sliderUrl;
    public String sliderImage;
    public String title;
    /**
     * Renders specialFiles in fileRecycler.
     */
    public FileAdapter fileAdapter;
    public RowAdapter categoryAdapter;
    /**
     * Renders allFiles in specialRecycler; FileListResponseListener variant 0 notifies it.
     */
    public FileAdapter specialAdapter;
    public FileAdapter featuredAdapter;
    /**
     * The lists are final and created in the constructor, so they outlive any one view.
     * onCreateView clears each before its request, so a rerun does not duplicate entries.
     */
    public final ArrayList<CategoryItem> categories;
    public final ArrayList<FileItem> specialFiles;
    public final ArrayList<FileItem> featuredFiles;
    public final ArrayList<FileItem> allFiles;
    /**
     * Copied from AppController.showAdvertising; the ads section is built only when it equals "1".
     */
    public String appMode;
    /**
     * The four boxed flags start false. A listener sets its flag only when its section has at
     * least one entry, and the content scroll is revealed only when all four are true.
     */
    public Boolean sliderLoaded;
    public Boolean categoriesLoaded;
    public Boolean specialLoaded;
    public Boolean featuredLoaded;
    public String extraTitle;
    public String extraUrl;
    public final ArrayList<AdItem> adItems;
    public GameAdapter adAdapter;
    public MaterialCardView adCard;
    public SliderLayout sliderLayout;

    /**
     * Only initializes fields; views and adapters stay null until onCreateView runs.
     */
    public HomeFragment2() {
        title = "";
        categories = new ArrayList<>();
        specialFiles = new ArrayList<>();
        featuredFiles = new ArrayList<>();
        sliderLoaded = false;
        categoriesLoaded = false;
        specialLoaded = false;
        featuredLoaded = false;
        allFiles = new ArrayList<>();
        adItems = new ArrayList<AdItem>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up below. findViewById returns null for a
        // missing id, and the calls that follow on that view would then throw.
        View v = inflater.inflate(R.layout.fragment_search_results, container, false);
        Bundle args = requireArguments();
        // The arguments Bundle must not be null, otherwise this line throws.
        title = args.getString("theTitle");
        String keyword = args.getString("theKeywords");
        // If the arguments lack theTitle, title is null here.
        getActivity().setTitle(title);
        SharedPreferences prefs = getActivity().getSharedPreferences("USER_SHARED", 0);
        String rvLayout = prefs.getString("rv_type", "rv_post_small_image_card");
        ConstraintLayout notificationCountCont = v.findViewById(R.id.constraintLayout);
        //-- Content Scroll
        contentScroll = v.findViewById(R.id.contentScroll);
        //-- show content
        contentScroll.setVisibility(View.VISIBLE);
        //-- Loading Main
        loadingContainer = v.findViewById(R.id.loadingContainer);
        //-- show loading container
        loadingContainer.setVisibility(View.VISIBLE);
        loadingBar = v.findViewById(R.id.loadingBar);
        //-- show loading progress bar
        loadingBar.setVisibility(View.VISIBLE);
        //-- Slider
        sliderLayout = v.findViewById(R.id.slider);
        // The slider stays hidden until the slider response adds its first slide.
        sliderLayout.setVisibility(View.GONE);
        //-- Show loading Bar
        loadingBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);

        //-- slider api request
        JSONObject jsonObject = new JSONObject();

        try {
            // The body carries api_id, api_key, type and category ids, the locale from
            // SplashActivity and a limit of 6.
            jsonObject.put("api_id", "1");
            jsonObject.put("api_key", "YOUR_API_KEY");
            jsonObject.put("type_id",1);
            jsonObject.put("category_type_id",1);
            jsonObject.put("locale", SplashActivity.locale);
            jsonObject.put("limit",6);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // Variant 2 routes the response to the slider branch of BannerResponseListener. On
        // failure, FileListResponseListener variant 2 hides both loading views.
        BannerResponseListener sliderResponseListener = new BannerResponseListener(this, 2);
        FileListResponseListener sliderErrorListener = new FileListResponseListener(HomeFragment2.this, 2);
        // With a non-null body this Volley constructor sends a POST. The response reaches the
        // listener later on the main thread.
        JsonObjectRequest sliderRequest = new JsonObjectRequest(
                ApiUrls.sliderUrl, jsonObject, sliderResponseListener, sliderErrorListener);
        //-- queue api request
        AppController.getInstance().addToRequestQueue(sliderRequest);

        //App Mode
        appMode = ((AppController) getActivity().getApplication()).showAdvertising;

        // adCard is looked up even when ads are off, but only the ad response branch ever makes it
        // visible.
        adCard = v.findViewById(R.id.adCard);

        //-- Home Ads
        if ("1".equals(appMode)) {
            // This branch runs only when advertising is enabled; "1".equals means a null appMode
            // simply skips it.
            RV = (RecyclerView) v.findViewById(R.id.spacecraft_list);
            RV.setHasFixedSize(true);
            adAdapter = new GameAdapter(getActivity(), adItems);
            // Cleared before the request, so entries from an earlier view of this fragment are
            // dropped before new ones arrive.
            adItems.clear();
            ResultUtils.setLinearLayout(0, RV);
            RV.setAdapter(adAdapter);
            //-- Show loading Bar and start the api request body
            JSONObject json = ResultUtils.setBarVisibility(loadingBar, View.VISIBLE);
            try {
                json.put("api_id", "1");
                json.put("api_key", "YOUR_API_KEY");
                json.put("ad_type_id", 3);
                json.put("ad_place_id", 13);
                json.put("limit", 8);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            // BannerResponseListener variant 1 parses data.ads. On failure,
            // FileListResponseListener variant 1 logs and hides the loading bar.
            BannerResponseListener adResponse = new BannerResponseListener(this, 1);
            FileListResponseListener errorAdResponse = new FileListResponseListener(this, 1);
            JsonObjectRequest postRequest = new JsonObjectRequest(
                    ApiUrls.adsUrl, json, adResponse, errorAdResponse);
            //-- queue api request
            AppController.getInstance().addToRequestQueue(postRequest);

        }

        //-- Category Recycler View
        categoryRecycler = v.findViewById(R.id.category_list);
        categoryRecycler.setHasFixedSize(true);
        // The adapter is built over the categories list that HomeDataListener fills.
        categoryAdapter = new RowAdapter(getActivity(), categories, "rv_category_app");
        categories.clear();
        ResultUtils.setLinearLayout(0, categoryRecycler);
        categoryRecycler.setAdapter(categoryAdapter);
        //-- Show loading Bar
        loadingBar.setVisibility(View.VISIBLE);
        // The loading views are shown again before each request. They stay visible until a
        // response branch hides them.
        loadingContainer.setVisibility(View.VISIBLE);
        //-- api request
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("api_id", "1");
            jsonObject2.put("api_key", "YOUR_API_KEY");
            jsonObject2.put("locale", SplashActivity.locale);
            // parent_id "0" and type_id "1" go out as strings. The slider body sends type_id as
            // the number 1, so the two bodies serialize it differently.
            jsonObject2.put("parent_id", "0");
            jsonObject2.put("type_id", "1");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // HomeDataListener variant 2 parses categories; on failure, BannerResponseListener variant
        // 3 only logs and hides the loading bar.
        HomeDataListener product_catalogResponseListener2 = new HomeDataListener(HomeFragment2.this, 2);
        BannerResponseListener product_catalogErrorListener = new BannerResponseListener(HomeFragment2.this, 3);
        JsonObjectRequest subscriptionRequest2 = new JsonObjectRequest(
                ApiUrls.category_ListUrl, jsonObject2, product_catalogResponseListener2, product_catalogErrorListener);
        //-- queue api request
        AppController.getInstance().addToRequestQueue(subscriptionRequest2);
        //-- File Recycler View
        fileRecycler = v.findViewById(R.id.special_items);
        fileRecycler.setHasFixedSize(true);
        // fileAdapter and fileRecycler show specialFiles.
        fileAdapter = new FileAdapter(getActivity(), specialFiles, "rv_file", 0);
        specialFiles.clear();
        ResultUtils.setLinearLayout(0, fileRecycler);
        fileRecycler.setAdapter(fileAdapter);
        //-- Show loading Bar
        loadingBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        //-- api request
        JSONObject jsonObject3 = new JSONObject();
        try {
            jsonObject3.put("api_id", "1");
            jsonObject3.put("api_key", "YOUR_API_KEY");
            jsonObject3.put("structure_id", "4");
            jsonObject3.put("type_id", "1");
            // Only this body sends an empty keyword. last_id 0 is numeric, while limit is the
            // string "10".
            jsonObject3.put("keyword", "");
            jsonObject3.put("locale", SplashActivity.locale);
            jsonObject3.put("last_id", 0);
            jsonObject3.put("limit", "10");
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        // FileListResponseListener variant 3 parses specialFiles and sets specialLoaded;
        // HomeDataListener variant 3 handles failure.
        FileListResponseListener specialResponseListener = new FileListResponseListener(HomeFragment2.this, 3);
        HomeDataListener specialErrorListener = new HomeDataListener(HomeFragment2.this, 3);
        JsonObjectRequest specialRequest = new JsonObjectRequest(
                ApiUrls.specialFilesUrl, jsonObject3, specialResponseListener, specialErrorListener);
        //-- queue api request
        AppController.getInstance().addToRequestQueue(specialRequest);
        //-- view listener
        ImageView more = v.findViewById(R.id.specialFilesMoreBtn);
        // TabClickListener variant 0 opens the special-files list.
        more.setOnClickListener(new TabClickListener(this, 0));

        //-- Featured Files Recycler View
        featuredRecycler = v.findViewById(R.id.featured_items);
        featuredRecycler.setHasFixedSize(true);
        featuredAdapter = new FileAdapter(getActivity(), featuredFiles, "rv_file", 0);
        featuredFiles.clear();
        ResultUtils.setLinearLayout(0, featuredRecycler);
        featuredRecycler.setAdapter(featuredAdapter);
        //-- Show loading Bar
        loadingBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        //-- api request
        JSONObject jsonObject4 = new JSONObject();
        try {
            jsonObject4.put("api_id", "1");
            jsonObject4.put("api_key", "YOUR_API_KEY");
            jsonObject4.put("structure_id", "4");
            jsonObject4.put("type_id", "1");
            jsonObject4.put("locale", SplashActivity.locale);
            jsonObject4.put("last_id", 0);
            jsonObject4.put("limit", "10");
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        // HomeDataListener variant 0 parses featured files and sets featuredLoaded;
        // BannerResponseListener variant 0 handles failure.
        HomeDataListener featuredResponseListener = new HomeDataListener(HomeFragment2.this, 0);
        BannerResponseListener featuredErrorListener = new BannerResponseListener(HomeFragment2.this, 0);
        JsonObjectRequest recentRequest = new JsonObjectRequest(
                ApiUrls.featuredFilesUrl, jsonObject4, featuredResponseListener, featuredErrorListener);
        //-- queue api request
        AppController.getInstance().addToRequestQueue(recentRequest);
        //-- view listener
        ImageView more2 = v.findViewById(R.id.featuredFilesMoreBtn);
        // Variant 1 opens the featured list.
        more2.setOnClickListener(new TabClickListener(this, 1));

        //-- All Files Recycler View
        specialRecycler = v.findViewById(R.id.newfiles_items);
        specialRecycler.setHasFixedSize(true);
        // specialAdapter is bound to allFiles, and FileListResponseListener variant 0 notifies it
        // as all-files entries arrive.
        specialAdapter = new FileAdapter(getActivity(), allFiles, "rv_file", 0);
        allFiles.clear();
        ResultUtils.setLinearLayout(0, specialRecycler);
        specialRecycler.setAdapter(specialAdapter);
        //-- Show loading Bar
        loadingBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        //-- api request
        JSONObject jsonObject5 = new JSONObject();
        try {
            jsonObject5.put("api_id", "1");
            jsonObject5.put("api_key", "YOUR_API_KEY");
            jsonObject5.put("structure_id", "4");
            jsonObject5.put("type_id", "1");
            jsonObject5.put("locale", SplashActivity.locale);
            jsonObject5.put("last_id", 0);
            jsonObject5.put("limit", "10");
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        // The all-files response sets no Loaded flag, so it never reveals the content scroll. It
        // still hides both loading views.
        FileListResponseListener specialResponseListener2 = new FileListResponseListener(HomeFragment2.this, 0);
        HomeDataListener specialErrorListener2 = new HomeDataListener(HomeFragment2.this, 1);
        JsonObjectRequest specialRequest2 = new JsonObjectRequest(
                ApiUrls.allFilesUrl, jsonObject5, specialResponseListener2, specialErrorListener2);
        //-- queue api request
        AppController.getInstance().addToRequestQueue(specialRequest2);
        //-- view listener
        ImageView more3 = v.findViewById(R.id.newFilesMoreBtn);
        // Variant 2 falls through to the default branch, which opens the all-files list.
        more3.setOnClickListener(new TabClickListener(this, 2));

        // The view is returned before any response arrives; the listeners fill it asynchronously.
        return v;
    }
}
