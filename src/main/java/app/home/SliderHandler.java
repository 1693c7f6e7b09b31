/*
 * Fills HomeFragment5's image slider from a reply whose data.imagesSlider array lists the slides.
 * Each entry's blog id, title, url and image are written into the fragment's slider fields. Those
 * values are then copied into a TextSliderView and its bundle, the view is added to the
 * SliderLayout, and the slider is made visible. The fragment also wires this class as the error
 * listener of its category request, where it logs the error and hides only the spinner.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.ads.ResponseHandler;
import app.result.ResultUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

public final class SliderHandler implements Response.ErrorListener, Response.Listener<JSONObject> {

    public final HomeFragment5 fragment;

    public SliderHandler(HomeFragment5 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ResultUtils.logErrorMessage(volleyError, ResultUtils.logAndReset("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
        // Only the spinner is hidden here. The loading container keeps whatever state it had.
        this.fragment.progressBar.setVisibility(4);
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        HomeFragment5 homeFragment = this.fragment;
        try {
            // The array is looked up again on every check and every pass. A missing data or
            // imagesSlider key throws before any slide is added, and an empty array leaves the
            // slider hidden.
            for (int i = 0; i < jSONObject.getJSONObject("data").getJSONArray("imagesSlider").length(); i++) {
                JSONObject sliderObject = jSONObject.getJSONObject("data").getJSONArray("imagesSlider").getJSONObject(i);
                sliderObject.getString("id");
                homeFragment.sliderBlogId = sliderObject.getString("blog_id");
                homeFragment.sliderTitle = sliderObject.getString("title");
                homeFragment.sliderUrl = sliderObject.getString("url");
                homeFragment.sliderImage = sliderObject.getString("image");
                // The stored image value gets ApiUrls.imageBaseUrl put in front of it, and the
                // result is the address the slide loads.
                homeFragment.sliderImage = ApiUrls.imageBaseUrl + homeFragment.sliderImage;
                TextSliderView sliderBuilder = new TextSliderView(homeFragment.getActivity());
                sliderBuilder.description(homeFragment.sliderTitle);
                sliderBuilder.errorDisappear(true);
                sliderBuilder.image(homeFragment.sliderImage);
                sliderBuilder.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                sliderBuilder.setOnSliderClickListener(new ResponseHandler(this, 15));
                Bundle bundle = new Bundle();
                // The empty bundle is attached before it is filled. The title, blog id and url put
                // next travel with this slide's view.
                sliderBuilder.bundle(bundle);
                bundle.putString("sliderTitle", homeFragment.sliderTitle);
                sliderBuilder.getBundle().putString("blogId", homeFragment.sliderBlogId);
                sliderBuilder.getBundle().putString("sliderUrl", homeFragment.sliderUrl);
                homeFragment.sliderLayout.addSlider(sliderBuilder);
                // Transformer, indicator, 5000L duration and visibility are set again on every
                // pass, with the same values each time.
                homeFragment.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
                homeFragment.sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                homeFragment.sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
                homeFragment.sliderLayout.setDuration(5000L);
                homeFragment.sliderLayout.setVisibility(0);
            }
        } catch (JSONException e5) {
            e5.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e5);
            Log.d("MyTag", "Volley Catch Error: " + jSONObject);
        }
        homeFragment.progressBar.setVisibility(4);
        homeFragment.loadingContainer.setVisibility(4);
    }
}
