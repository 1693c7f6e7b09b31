package app.home;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.ads.ResponseHandler;
import app.result.ResultUtils;

public final class SliderHandler implements U0.j_2, U0.i {

    public final HomeFragment5 fragment;

    public SliderHandler(HomeFragment5 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void A(U0.k_2 volleyError) {
        ResultUtils.logErrorMessage(volleyError, ResultUtils.logAndReset("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
        this.fragment.progressBar.setVisibility(4);
    }

    @Override
    public void i(JSONObject jSONObject) {
        HomeFragment5 homeFragment = this.fragment;
        try {
            // Each pass reads "data" and "imagesSlider" from the response again, so a missing key
            // throws JSONException before any slide is added and the catch below ends the loop.
            for (int i = 0; i < jSONObject.getJSONObject("data").getJSONArray("imagesSlider").length(); i++) {
                JSONObject sliderObject = jSONObject.getJSONObject("data").getJSONArray("imagesSlider").getJSONObject(i);
                sliderObject.getString("id");
                // The slider fields on the fragment hold only the last item once the loop ends,
                // and each slide copies its own values into its bundle first.
                homeFragment.sliderBlogId = sliderObject.getString("blog_id");
                homeFragment.sliderTitle = sliderObject.getString("title");
                homeFragment.sliderUrl = sliderObject.getString("url");
                homeFragment.sliderImage = sliderObject.getString("image");
                // Image paths from the server are joined to ApiUrls.imageBaseUrl with plain
                // concatenation.
                homeFragment.sliderImage = ApiUrls.imageBaseUrl + homeFragment.sliderImage;
                y1.c_2 sliderBuilder = new y1.c_2(homeFragment.g());
                sliderBuilder.g = homeFragment.sliderTitle;
                sliderBuilder.e = true;
                sliderBuilder.c = homeFragment.sliderImage;
                sliderBuilder.h = 1;
                sliderBuilder.d = new ResponseHandler(this, 15);
                Bundle bundle = new Bundle();
                sliderBuilder.b = bundle;
                bundle.putString("sliderTitle", homeFragment.sliderTitle);
                sliderBuilder.b.putString("blogId", homeFragment.sliderBlogId);
                sliderBuilder.b.putString("sliderUrl", homeFragment.sliderUrl);
                homeFragment.sliderLayout.a(sliderBuilder);
                // These display settings run again for every item; with zero items the slider
                // stays hidden, as set in onCreate's view setup.
                homeFragment.sliderLayout.setPresetTransformer(v1.e_2.Default);
                homeFragment.sliderLayout.setPresetIndicator(v1.d_2.Right_Bottom);
                homeFragment.sliderLayout.setIndicatorVisibility(x1.a_2.Visible);
                homeFragment.sliderLayout.setDuration(5000L);
                homeFragment.sliderLayout.setVisibility(0);
            }
        } catch (JSONException e5) {
            e5.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e5);
            Log.d("MyTag", "Volley Catch Error: " + jSONObject);
        }
        // The loading views are hidden after both success and a JSON error, so a bad payload never
        // leaves the spinner running.
        homeFragment.progressBar.setVisibility(4);
        homeFragment.loadingContainer.setVisibility(4);
    }
}
