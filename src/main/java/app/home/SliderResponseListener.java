/*
 * Builds HomeFragment3's image slider from the slider reply and also handles failures of its
 * categories request. Each entry of data.imagesSlider becomes a TextSliderView with its image, a
 * caption and a Bundle holding its title, blog id and URL. Taps on a slide go to ResponseHandler
 * with code 12. The fragment's slider fields serve as scratch space for the current entry.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ads.ResponseHandler;
import api.ApiUrls;
import app.result.ResultUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.slider.library.Indicators.PagerIndicator.IndicatorVisibility;
import com.daimajia.slider.library.SliderLayout.PresetIndicators;
import com.daimajia.slider.library.SliderLayout.Transformer;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

public final class SliderResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final HomeFragment3 home;
    public SliderResponseListener(HomeFragment3 homeFragment) {
        this.home = homeFragment;
    }
    @Override
    public void onResponse(JSONObject response) {
        var home = this.home;
        try {
            JSONArray sliders = response.getJSONObject("data").getJSONArray("imagesSlider");
            // For an empty array no slide is added, and sliderLayout stays GONE as HomeFragment3
            // left it.
            for (int i = 0; i < sliders.length(); i++) {
                JSONObject slider = sliders.getJSONObject(i);
                slider.getString("id");
                home.sliderBlogId = slider.getString("blog_id");
                home.sliderTitle = slider.getString("title");
                home.sliderUrl = slider.getString("url");
                home.sliderImageUrl = slider.getString("image");
                // Image names are relative, so "a.jpg" becomes imageBaseUrl + "a.jpg".
                home.sliderImageUrl = ApiUrls.imageBaseUrl + home.sliderImageUrl;
                TextSliderView textSliderView = new TextSliderView(home.getActivity());
                textSliderView.description(home.sliderTitle);
                // errorDisappear(true) tells the slide to hide itself if its image fails to load.
                textSliderView.errorDisappear(true);
                textSliderView.image(home.sliderImageUrl);
                textSliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                textSliderView.setOnSliderClickListener(new ResponseHandler(this, 12));
                textSliderView.bundle(new Bundle());

                // Each slide keeps its own values in its Bundle, because the home fields are
                // overwritten on the next pass of the loop.
                textSliderView.getBundle().putString("sliderTitle", home.sliderTitle);
                textSliderView.getBundle().putString("blogId", home.sliderBlogId);
                textSliderView.getBundle().putString("sliderUrl", home.sliderUrl);

                home.sliderLayout.addSlider(textSliderView);
                // These settings sit inside the loop, so they are applied only when at least one
                // slide exists; 5000L gives 5 seconds per slide.
                home.sliderLayout.setPresetTransformer(Transformer.Default);
                home.sliderLayout.setPresetIndicator(PresetIndicators.Right_Bottom);
                home.sliderLayout.setIndicatorVisibility(IndicatorVisibility.Visible);
                home.sliderLayout.setDuration(5000L);
                home.sliderLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // A parse error stops adding slides; slides added so far stay, and the whole reply is
            // logged.
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
        }
        home.loadingBar.setVisibility(View.INVISIBLE);
        home.loadingContainer.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        StringBuilder errorMessageOne = new StringBuilder("Volley Error 1: ").append(error);
        Log.d("MyTag", errorMessageOne.toString());
        StringBuilder errorMessageTwo = new StringBuilder("Volley Error 2: ");
        ResultUtils.logErrorMessage(error, errorMessageTwo, "MyTag");
        // Only loadingBar is hidden here; loadingContainer keeps its current visibility.
        this.home.loadingBar.setVisibility(View.INVISIBLE);

    }
}
