/*
 * Parses two kinds of Volley JSON responses for HomeFragment2 and handles request failures, with
 * variant picking the branch. Variant 1 reads data.ads into the owner's adItems and shows the ad
 * card. Other values read data.imagesSlider and add one text slide per entry to the owner's
 * SliderLayout. The slider branch also sets sliderLoaded and shows the content scroll once all
 * four section flags are true, a gate the other listeners repeat. All state lives on the owner,
 * whose views onCreateView binds before it queues the requests.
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
import com.daimajia.slider.library.Indicators.PagerIndicator.IndicatorVisibility;
import com.daimajia.slider.library.SliderLayout.PresetIndicators;
import com.daimajia.slider.library.SliderLayout.Transformer;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

//Banner Response Listener
public final class BannerResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * HomeFragment2 passes 1 for ads and 2 for the slider. It passes 0 and 3 where this class
     * serves only as the error listener.
     */
    public final int variant;
    public final HomeFragment2 owner;

    public BannerResponseListener(HomeFragment2 owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    /**
     * A Volley Response
     */
    @Override
    public void onResponse(JSONObject jsonObject) {
        // Only 1 is matched here, so any other value is parsed as slider data.
        switch (variant) {
            case 1: {
                HomeFragment2 j = owner;
                try {
                    //Ads
                    JSONArray ads = jsonObject.getJSONObject("data").getJSONArray("ads");
                    int len =  ads.length();
                    // Ads are appended and the adapter refreshed one at a time. If an entry is
                    // missing any key read here, getString throws and the loop ends, keeping the
                    // earlier ads. An empty array leaves the card as the layout set it.
                    for (int i = 0; i < ads.length(); i++) {
                        AdItem item = new AdItem();
                        JSONObject obj = ads.getJSONObject(i);
                        item.id = obj.getString("id");
                        item.title = obj.getString("title");
                        // The value is discarded, but getString still throws if the key is absent,
                        // so it works as a required field.
                        obj.getString("description");
                        item.image = obj.getString("image");
                        item.path = obj.getString("url");
                        j.adItems.add(item);
                        j.adAdapter.notifyDataSetChanged();
                        //-- show ad card
                        j.adCard.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    // The catch falls through, so the loading bar below is hidden after a parse
                    // failure as well.
                    ResultUtils.showErrorToast("Volley Catch Error: ", e,
                            j.getActivity(), 1);
                }
                //-- hide loading progress bar
                j.loadingBar.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                HomeFragment2 j = owner;
                int i = 0;
                try {
                    //Images Slider
                    JSONArray imagesSlider = jsonObject.getJSONObject("data").getJSONArray("imagesSlider");
                    // The owner's slider fields are overwritten for each entry and end up holding
                    // the last one. Each slide copies the current values into its own Bundle, so
                    // its title, blog id and URL stay its own.
                    for (i = 0; i < imagesSlider.length(); i++) {
                        JSONObject obj = imagesSlider.getJSONObject(i);
                        obj.getString("id");
                        j.sliderBlogId = obj.getString("blog_id");
                        j.sliderTitle = obj.getString("title");
                        j.sliderUrl = obj.getString("url");
                        // The path is prefixed below by plain concatenation: a path img/a.jpg
                        // becomes ApiUrls.baseUrl followed directly by img/a.jpg.
                        j.sliderImage = obj.getString("image");
                        //-- base url
                        j.sliderImage = ApiUrls.baseUrl + j.sliderImage;
                        final TextSliderView description = new TextSliderView(j.getActivity());
                        description.description(j.sliderTitle);
                        description.errorDisappear(true);
                        description.image(j.sliderImage);
                        description.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                        description.setOnSliderClickListener(new CardErrorListener(this, 7));
                        description.bundle(new Bundle());
                        description.getBundle().putString("sliderTitle", j.sliderTitle);
                        description.getBundle().putString("blogId", j.sliderBlogId);
                        description.getBundle().putString("sliderUrl", j.sliderUrl);
                        j.sliderLayout.addSlider(description);
                        //-- slider
                        j.sliderLayout.setPresetTransformer(Transformer.Default);
                        j.sliderLayout.setPresetIndicator(PresetIndicators.Right_Bottom);
                        j.sliderLayout.setIndicatorVisibility(IndicatorVisibility.Visible);
                        j.sliderLayout.setDuration(5000L);
                        j.sliderLayout.setVisibility(View.VISIBLE);
                        // This is set only once a slide exists, so an empty slider response, or
                        // one that fails on its first entry, keeps the content gate closed.
                        j.sliderLoaded = true;
                        //-- show content once all sections are loaded
                        if (j.sliderLoaded & j.categoriesLoaded
                                & j.specialLoaded & j.featuredLoaded) {
                            j.contentScroll.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    // Unlike the ads branch, a slider parse failure shows no toast and logs the
                    // whole response instead.
                    Log.d("MyTag", "Volley Catch Error: " + jsonObject);
                }
                //-- hide loading progress bar
                j.loadingBar.setVisibility(View.INVISIBLE);
                //-- hide loading container
                j.loadingContainer.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    /**
     * A Volley Error occured
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Both branches behave alike: ResultUtils.logAndReset builds the message from the two
        // prefixes and logErrorMessage logs it. Only the loading bar is hidden; loadingContainer
        // is left as it was.
        switch (variant) {
            case 0: {
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                //-- hide loading progress bar
                owner.loadingBar.setVisibility(View.INVISIBLE);
                return;
            }
            default:
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                //-- hide loading progress bar
                owner.loadingBar.setVisibility(View.INVISIBLE);
        }
    }
}
