/*
 * Builds the home screen and queues up to six Volley requests in one pass of onCreateView. These
 * are image slider, ads (only when the application's showAdvertising value is "1"), categories,
 * special files, featured files and all files. Each request pairs a success listener and an error
 * listener taken from the three handler classes, with a mode number choosing the branch, so a
 * class may handle one request's data and another's errors. The handlers write back into this
 * fragment's public fields: they append to the lists, notify the adapters and set the ready flags.
 * The three more buttons open a section's full list through SectionOpenClickListener.
 */
package app.home;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileAdapter;
import app.adapter.GameAdapter;
import app.adapter.RowAdapter;
import api.ApiUrls;
import app.model.AdItem;
import app.model.FileItem;
import app.result.ResultUtils;

import com.android.volley.toolbox.JsonObjectRequest;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.card.MaterialCardView;
import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public because the handler and click-listener classes in this package read and write
 * them directly.
 */
public class HomeFragment4 extends Fragment {

    public MaterialCardView adCard;
    public GameAdapter adAdapter;
    public RecyclerView adRecycler;
    public FileAdapter allAdapter;
    public RecyclerView allRecycler;
    public String appFlag;
    public RowAdapter categoryAdapter;
    public FrameLayout loadingContainer;
    public NestedScrollView scrollView;
    public FileAdapter featuredAdapter;
    public RecyclerView featuredRecycler;
    public RecyclerView gridRecycler;
    public ProgressBar progressBar;
    public FileAdapter specialAdapter;
    public RecyclerView specialRecycler;
    public SliderLayout slider;
    public String sliderBlogId;
    public String sliderImage;
    public String sliderTitle;
    public String sliderUrl;
    public String title = "";
    public String extraTextOne, extraTextTwo;
    /**
     * Raw lists shared by reference with their adapters: handlers append to them and then notify.
     * They belong to the fragment rather than the view, so they outlive a repeat of onCreateView.
     */
    public final ArrayList categories = new ArrayList<>();
    public final ArrayList specialFiles = new ArrayList<FileItem>();
    public final ArrayList featuredFiles = new ArrayList<FileItem>();
    public final ArrayList allFiles = new ArrayList<FileItem>();
    public final ArrayList adList = new ArrayList<AdItem>();
    /**
     * Boxed flags that the handlers combine with &; in this code they start false and are only
     * ever set true. If the same fragment instance builds its view again, they are still true from
     * the earlier load.
     */
    public Boolean sliderReady = false;
    public Boolean categoriesReady = false;
    public Boolean specialReady = false;

    public HomeFragment4() {
        new TreeMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_home_layout_4, viewGroup, false);
        // requireArguments throws IllegalStateException when the fragment has no arguments;
        // theTitle becomes the activity title.
        Bundle bundle = requireArguments();
        this.title = bundle.getString("theTitle");
        bundle.getString("theKeywords");
        getActivity().setTitle(this.title);
        getActivity().getSharedPreferences("USER_SHARED", 0)
                .getString("rv_type", "rv_post_small_image_card");
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.parentLayout);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        // The scroll view starts visible; the handlers' ready check only sets it visible again.
        scrollView.setVisibility(View.VISIBLE);
        loadingContainer = (FrameLayout) view.findViewById(R.id.loadingContainer);
        loadingContainer.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        slider = (SliderLayout) view.findViewById(R.id.slider);
        // The slider stays hidden until the slider handler adds its first slide.
        slider.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        JSONObject sliderBody = new JSONObject();
        try {
            sliderBody.put("api_id", "1");
            sliderBody.put("api_key", "YOUR_API_KEY");
            sliderBody.put("type_id", 1);
            sliderBody.put("category_type_id", 2);
            sliderBody.put("locale", SplashActivity.locale);
            sliderBody.put("limit", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Slider: AdSliderResponseHandler mode 2 takes the imagesSlider branch.
        // FileListResponseHandler mode 2 handles errors and hides both loading indicators.
        AdSliderResponseHandler sliderRequestSuccessListener = new AdSliderResponseHandler(this, 2);
        FileListResponseHandler sliderRequestErrorListener = new FileListResponseHandler(this, 2);
        // Because a JSON body is passed, Volley's JsonObjectRequest sends this and every request
        // below as a POST.
        JsonObjectRequest request = new JsonObjectRequest(ApiUrls.sliderUrl, sliderBody, sliderRequestSuccessListener, sliderRequestErrorListener);
        AppController.getInstance().addToRequestQueue(request);
        // The ad section is only built when this value equals "1"; "1".equals also gives false for
        // null.
        String flag = ((AppController) getActivity().getApplication()).showAdvertising;
        this.appFlag = flag;
        this.adCard = (MaterialCardView) view.findViewById(R.id.material_card_view_ad);
        if ("1".equals(this.appFlag)) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_ad);
            this.adRecycler = recyclerView;
            recyclerView.setHasFixedSize(true);
            ArrayList arrayList = this.adList;
            GameAdapter cardAdapter = new GameAdapter(getActivity(), arrayList);
            this.adAdapter = cardAdapter;
            // Cleared after the adapter receives the same list, so a rebuilt view starts empty
            // instead of duplicating the items of an earlier load.
            arrayList.clear();
            ResultUtils.setLinearLayout(0, recyclerView);
            recyclerView.setAdapter(cardAdapter);
            // The JSONObject returned by ResultUtils.setBarVisibility becomes the ad request body.
            JSONObject adBody = ResultUtils.setBarVisibility(this.progressBar, 0);
            try {
                adBody.put("api_id", "1");
                adBody.put("api_key", "YOUR_API_KEY");
                adBody.put("ad_type_id", 3);
                adBody.put("ad_place_id", 14);
                adBody.put("limit", 8);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Ads: AdSliderResponseHandler mode 1 parses the ads array. FileListResponseHandler
            // mode 1 logs failures and hides the progress bar.
            AdSliderResponseHandler adListRequestSuccessListener = new AdSliderResponseHandler(this, 1);
            FileListResponseHandler adListRequestErrorListener = new FileListResponseHandler(this, 1);
            JsonObjectRequest adListRequest = new JsonObjectRequest(ApiUrls.adsUrl, adBody, adListRequestSuccessListener, adListRequestErrorListener);
            AppController.getInstance().addToRequestQueue(adListRequest);
        }
        RecyclerView categoryRecyclerView = (RecyclerView) view.findViewById(R.id.rv_category_grid);
        this.gridRecycler = categoryRecyclerView;
        String viewType = "rv_category_grid_game";
        categoryRecyclerView.setHasFixedSize(true);
        RowAdapter rowAdapter = new RowAdapter(getActivity(), this.categories, viewType);
        this.categoryAdapter = rowAdapter;
        ArrayList categories = this.categories;
        categories.clear();
        // Categories are laid out in a three-column grid.
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        categoryRecyclerView.setAdapter(rowAdapter);
        // The indicators are shown again before each request. Every handler, on success or error,
        // hides the progress bar, so it disappears with whichever response comes back first.
        progressBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        JSONObject categoryBody = new JSONObject();
        try {
            categoryBody.put("api_id", "1");
            categoryBody.put("api_key", "YOUR_API_KEY");
            categoryBody.put("locale", SplashActivity.locale);
            categoryBody.put("parent_id", "0");
            categoryBody.put("type_id", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Categories: CategoryResponseHandler mode 2 takes its default categories branch.
        // AdSliderResponseHandler mode 3 takes its default error branch.
        CategoryResponseHandler categoryRequestSuccessListener = new CategoryResponseHandler(this, 2);
        AdSliderResponseHandler categoryRequestErrorListener = new AdSliderResponseHandler(this, 3);
        JsonObjectRequest categoryRequest = new JsonObjectRequest(ApiUrls.categoriesUrl, categoryBody, categoryRequestSuccessListener, categoryRequestErrorListener);
        AppController.getInstance().addToRequestQueue(categoryRequest);
        RecyclerView specialRecyclerView = (RecyclerView) view.findViewById(R.id.rv_special);
        this.specialRecycler = specialRecyclerView;
        specialRecyclerView.setHasFixedSize(true);
        FileAdapter specialFileAdapter = new FileAdapter(getActivity(), this.specialFiles, "rv_file", 0);
        this.specialAdapter = specialFileAdapter;
        ArrayList specialList = this.specialFiles;
        specialList.clear();
        ResultUtils.setLinearLayout(0, specialRecyclerView);
        specialRecyclerView.setAdapter(specialFileAdapter);
        progressBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        JSONObject specialBody = new JSONObject();
        try {
            specialBody.put("api_id", "1");
            specialBody.put("api_key", "YOUR_API_KEY");
            specialBody.put("structure_id", "4");
            specialBody.put("type_id", "2");
            specialBody.put("keyword", "");
            specialBody.put("locale", SplashActivity.locale);
            specialBody.put("last_id", 0);
            // The three file-list bodies send limit as the string "10", while the slider and ad
            // bodies send numeric limits.
            specialBody.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Special files: FileListResponseHandler mode 3 reaches the specialFiles branch, which
        // sets specialReady. CategoryResponseHandler mode 3 handles errors.
        FileListResponseHandler specialRequestSuccessListener = new FileListResponseHandler(this, 3);
        CategoryResponseHandler specialRequestErrorListener = new CategoryResponseHandler(this, 3);
        JsonObjectRequest specialRequest = new JsonObjectRequest(ApiUrls.specialFilesUrl, specialBody, specialRequestSuccessListener, specialRequestErrorListener);
        AppController.getInstance().addToRequestQueue(specialRequest);
        ((ImageView) view.findViewById(R.id.section_more)).setOnClickListener(new SectionOpenClickListener(this, 0));
        RecyclerView featuredRecyclerView = (RecyclerView) view.findViewById(R.id.rv_featured);
        this.featuredRecycler = featuredRecyclerView;
        featuredRecyclerView.setHasFixedSize(true);
        FileAdapter featuredFileAdapter = new FileAdapter(getActivity(), this.featuredFiles, "rv_file", 0);
        this.featuredAdapter = featuredFileAdapter;
        ArrayList featuredList = this.featuredFiles;
        featuredList.clear();
        ResultUtils.setLinearLayout(0, featuredRecyclerView);
        featuredRecyclerView.setAdapter(featuredFileAdapter);
        progressBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        JSONObject featuredBody = new JSONObject();
        try {
            featuredBody.put("api_id", "1");
            featuredBody.put("api_key", "YOUR_API_KEY");
            featuredBody.put("structure_id", "4");
            featuredBody.put("type_id", "2");
            featuredBody.put("locale", SplashActivity.locale);
            featuredBody.put("last_id", 0);
            featuredBody.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Featured: CategoryResponseHandler mode 0 fills featuredFiles. AdSliderResponseHandler
        // mode 0 handles errors.
        CategoryResponseHandler featuredRequestSuccessListener = new CategoryResponseHandler(this, 0);
        AdSliderResponseHandler featuredRequestErrorListener = new AdSliderResponseHandler(this, 0);
        JsonObjectRequest featuredRequest = new JsonObjectRequest(ApiUrls.featuredFilesUrl, featuredBody, featuredRequestSuccessListener, featuredRequestErrorListener);
        AppController.getInstance().addToRequestQueue(featuredRequest);
        ((ImageView) view.findViewById(R.id.section_more_featured)).setOnClickListener(new SectionOpenClickListener(this, 1));
        RecyclerView allRecyclerView = (RecyclerView) view.findViewById(R.id.rv_all);
        this.allRecycler = allRecyclerView;
        allRecyclerView.setHasFixedSize(true);
        FileAdapter allFileAdapter = new FileAdapter(getActivity(), this.allFiles, "rv_file", 0);
        this.allAdapter = allFileAdapter;
        ArrayList allList = this.allFiles;
        allList.clear();
        ResultUtils.setLinearLayout(0, allRecyclerView);
        allRecyclerView.setAdapter(allFileAdapter);
        progressBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        JSONObject allBody = new JSONObject();
        try {
            allBody.put("api_id", "1");
            allBody.put("api_key", "YOUR_API_KEY");
            allBody.put("structure_id", "4");
            allBody.put("type_id", "2");
            allBody.put("locale", SplashActivity.locale);
            allBody.put("last_id", 0);
            allBody.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All files: FileListResponseHandler mode 0 fills allFiles. CategoryResponseHandler mode 1
        // falls to its default error branch.
        FileListResponseHandler allRequestSuccessListener = new FileListResponseHandler(this, 0);
        CategoryResponseHandler allRequestErrorListener = new CategoryResponseHandler(this, 1);
        JsonObjectRequest allRequest = new JsonObjectRequest(ApiUrls.allFilesUrl, allBody, allRequestSuccessListener, allRequestErrorListener);
        AppController.getInstance().addToRequestQueue(allRequest);
        ((ImageView) view.findViewById(R.id.section_more_all)).setOnClickListener(new SectionOpenClickListener(this, 2));
        // At this point the requests are only queued. Volley delivers each response on the main
        // thread after this method returns, in whatever order the responses arrive, which is why
        // the scroll view check needs all three flags.
        return view;
    }
}
