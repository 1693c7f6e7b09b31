package app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ads.ResponseHandler;
import app.api.ApiUrls;
import app.network.ErrorListener;
import app.network.ResponseListener;
import app.network.VolleyError;
import app.result.ResultUtils;
import app.slider.indicator.IndicatorVisibility;
import app.slider.layout.IndicatorPosition;
import app.slider.layout.SliderTransformer;
import app.slider.types.SliderBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the slider request for HomeFragment3. Each array entry becomes one slide, and the shared
 * slider fields on the fragment end up holding the last entry's values.
 */
public final class SliderResponseListener implements ResponseListener<JSONObject>, ErrorListener {
    public final HomeFragment3 home;
    public SliderResponseListener(HomeFragment3 homeFragment) {
        this.home = homeFragment;
    }
    @Override
    public void onResponse(JSONObject response) {
        var home = this.home;
        try {
            // A missing "data" object or "imagesSlider" array throws JSONException, so no slide is
            // added and the slider stays hidden.
            JSONArray sliders = response.getJSONObject("data").getJSONArray("imagesSlider");
            for (int i = 0; i < sliders.length(); i++) {
                JSONObject slider = sliders.getJSONObject(i);
                // The id is read only so that a missing "id" aborts the loop the same way as any
                // other missing key.
                slider.getString("id");
                home.sliderBlogId = slider.getString("blog_id");
                home.sliderTitle = slider.getString("title");
                home.sliderUrl = slider.getString("url");
                home.sliderImageUrl = slider.getString("image");
                // The server sends a relative image name, and the base URL is prefixed to it. For
                // example, "a.jpg" becomes imageBaseUrl + "a.jpg".
                home.sliderImageUrl = ApiUrls.imageBaseUrl + home.sliderImageUrl;
                SliderBuilder textSliderView = new SliderBuilder(home.g());
                textSliderView.description = home.sliderTitle;
                textSliderView.enabled = true;
                textSliderView.imageUrl = home.sliderImageUrl;
                textSliderView.scaleMode = 1;
                // Slide clicks are routed through ResponseHandler in mode 12, with this listener
                // as the owner.
                textSliderView.clickListener = new ResponseHandler(this, 12);
                // The bundle carries the slide's title, blog id and url so the click handler can
                // read them back.
                textSliderView.bundle = new Bundle();

                textSliderView.bundle.putString("sliderTitle", home.sliderTitle);
                textSliderView.bundle.putString("blogId", home.sliderBlogId);
                textSliderView.bundle.putString("sliderUrl", home.sliderUrl);

                home.sliderLayout.a(textSliderView);
                // Layout settings are reapplied on every pass, so one slide is enough to configure
                // and show the slider. With an empty array it stays GONE.
                home.sliderLayout.setPresetTransformer(SliderTransformer.Default);
                home.sliderLayout.setPresetIndicator(IndicatorPosition.Right_Bottom);
                home.sliderLayout.setIndicatorVisibility(IndicatorVisibility.Visible);
                home.sliderLayout.setDuration(5000L);
                home.sliderLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            Log.d("MyTag", "Volley Catch Error: " + response);
        }
        // The loading views are hidden whether parsing succeeded or failed.
        home.loadingBar.setVisibility(View.INVISIBLE);
        home.loadingContainer.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onVolleyError(VolleyError error) {
        StringBuilder errorMessageOne = new StringBuilder("Volley Error 1: ").append(error);
        Log.d("MyTag", errorMessageOne.toString());
        StringBuilder errorMessageTwo = new StringBuilder("Volley Error 2: ");
        ResultUtils.logErrorMessage(error, errorMessageTwo, "MyTag");
        this.home.loadingBar.setVisibility(View.INVISIBLE);

    }
}
