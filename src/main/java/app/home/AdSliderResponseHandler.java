/*
 * Turns two of the home screen's Volley responses into screen state. Mode 1 parses the ads array
 * into the fragment's adList and shows the ad card. Any other mode builds one slide per
 * imagesSlider entry. The fragment also uses this class as the error listener of other requests
 * (modes 0 and 3), where every mode only logs and hides the progress bar. All state lives on the
 * HomeFragment4 passed in: the handler writes into its lists, adapters, views and sliderReady,
 * which is one of the three flags that gate the scroll view.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import api.ApiUrls;
import app.listener.CardErrorListener;
import app.model.AdItem;
import app.result.ResultUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

/**
 * Handles the ad list and image slider requests of the home screen; the mode selects which one.
 */
public final class AdSliderResponseHandler implements Response.Listener<JSONObject>,
        Response.ErrorListener {

    /**
     * Fragment whose public fields this handler fills; they are assigned in its onCreateView,
     * where this handler is also created.
     */
    public final HomeFragment4 home;
    public final int mode;


    public AdSliderResponseHandler(HomeFragment4 settingsFragment, int i) {
        this.mode = i;
        this.home = settingsFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.mode) {
            case 0:
                // Every mode logs the same way and hides only the progress bar, leaving the
                // loading container as it was; mode 0 is the featured-files error path and mode 3
                // the categories one.
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error,
                        "MyTag", "Volley Error 2: "), "MyTag");

                this.home.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error,
                        "MyTag", "Volley Error 2: "), "MyTag");

                this.home.progressBar.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        switch (this.mode) {
            case 1:
                try {
                    // A missing data or ads key throws here, skipping the loop and going straight
                    // to the toast below.
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("ads");
                    jsonArray.length();

                    // Each ad is appended and the adapter notified per item, so the list grows as
                    // it is parsed; if entry k lacks one of the keys read below, getString throws
                    // and entries 0 to k-1 stay in the list.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        AdItem item = new AdItem();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        item.id = jsonObject.getString("id");
                        item.title = jsonObject.getString("title");
                        // The description is discarded but still required, since getString throws
                        // when the key is absent.
                        jsonObject.getString("description");
                        item.image = jsonObject.getString("image");
                        item.path = jsonObject.getString("url");

                        this.home.adList.add(item);

                        this.home.adAdapter.notifyDataSetChanged();

                        // The card becomes visible only after at least one ad has parsed, so an
                        // empty ads array leaves it as laid out.
                        this.home.adCard.setVisibility(View.VISIBLE);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e,
                            this.home.getActivity(), 1);
                }

                this.home.progressBar.setVisibility(View.INVISIBLE);

                return;

            default:
                try {
                    // Any mode other than 1 parses the slider payload; the fragment uses mode 2
                    // for it.
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("imagesSlider");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        jsonObject.getString("id");

                        // These fragment fields are overwritten on every entry, so after the loop
                        // they hold the last slide's values; each slide keeps its own copy in its
                        // bundle below.
                        this.home.sliderBlogId = jsonObject.getString("blog_id");
                        this.home.sliderTitle = jsonObject.getString("title");
                        this.home.sliderUrl = jsonObject.getString("url");
                        this.home.sliderImage = jsonObject.getString("image");
                        // The image value is treated as a path under the base URL, e.g. image
                        // a.jpg becomes ApiUrls.imageBaseUrl followed by a.jpg.
                        this.home.sliderImage = ApiUrls.imageBaseUrl +
                                this.home.sliderImage;

                        TextSliderView sliderBuilder = new TextSliderView(this.home.getActivity());
                        sliderBuilder.description(this.home.sliderTitle);
                        sliderBuilder.errorDisappear(true);
                        sliderBuilder.image(this.home.sliderImage);
                        sliderBuilder.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                        sliderBuilder.setOnSliderClickListener(new CardErrorListener(this, 10));

                        sliderBuilder.bundle(new Bundle());
                        sliderBuilder.getBundle().putString("sliderTitle", this.home.sliderTitle);
                        sliderBuilder.getBundle().putString("blogId", this.home.sliderBlogId);
                        sliderBuilder.getBundle().putString("sliderUrl", this.home.sliderUrl);

                        this.home.slider.addSlider(sliderBuilder);
                        // These settings are reapplied with the same values for each slide, so one
                        // slide or many give the same setup; the slider stays GONE from
                        // onCreateView until the first entry gets here.
                        this.home.slider.setPresetTransformer(SliderLayout.Transformer.Default);
                        this.home.slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                        this.home.slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                        this.home.slider.setDuration(5000);
                        this.home.slider.setVisibility(View.VISIBLE);

                        // Set inside the loop, so an empty imagesSlider array never marks the
                        // slider ready and this response cannot pass the combined check.
                        this.home.sliderReady = true;

                        // The content is shown once slider, categories and special files have all arrived
                        if ((this.home.sliderReady & this.home.categoriesReady & this.home.specialReady)) {

                            this.home.scrollView.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    // A slider parse failure is only logged, with the raw response, and shows no
                    // toast.
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Log.d("MyTag", "Volley Catch Error: " + response);
                }

                this.home.progressBar.setVisibility(View.INVISIBLE);
                this.home.loadingContainer.setVisibility(View.INVISIBLE);
        }
    }
}
