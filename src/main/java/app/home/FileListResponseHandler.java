/*
 * Parses the all-files and special-files responses into the fragment's lists. Mode 0 fills
 * allFiles. Any other mode fills specialFiles, sets specialReady and joins the slider, categories
 * and special check that reveals the scroll view. As an error listener the fragment uses mode 1
 * for the ad request and mode 2 for the slider request, and the two error branches differ in what
 * they hide. Parsed FileItem objects go straight into lists shared with the fragment's adapters,
 * and both success branches hide the progress bar and the loading container at the end.
 */
package app.home;

import android.util.Log;
import android.view.View;

import app.model.FileItem;
import app.result.ResultUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles the all files and special files requests of the home screen; the mode selects which one.
 */
public final class FileListResponseHandler implements Response.Listener<JSONObject>,
        Response.ErrorListener {

    public final HomeFragment4 home;
    /**
     * onResponse reads 0 as all files and anything else as special files; onErrorResponse reads 1
     * as the ad error and anything else as the slider error.
     */
    public final int mode;


    public FileListResponseHandler(HomeFragment4 settingsFragment, int i) {
        this.mode = i;
        this.home = settingsFragment;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.mode) {
            case 1:
                // Ad request errors hide only the progress bar.
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error,
                        "MyTag", "Volley Error 2: "), "MyTag");

                this.home.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                // The slider error path, mode 2, hides the loading container as well, and it hides
                // both before logging.
                this.home.progressBar.setVisibility(View.INVISIBLE);
                this.home.loadingContainer.setVisibility(View.INVISIBLE);

                Log.d("MyTag", "Volley Error 1: " + error);
                // Unlike the other error branches, this one logs the error itself and passes a
                // fresh builder rather than the one logAndReset returns.
                ResultUtils.logErrorMessage(error, new StringBuilder("Volley Error 2: "), "MyTag");
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        switch (this.mode) {
            case 0:
                try {
                    // A missing data or allFiles key throws before the loop, so the list stays
                    // empty and the toast appears.
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("allFiles");
                    jsonArray.length();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        FileItem item = new FileItem();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        item.id = jsonObject.getString("id");
                        // Discarded but required: getString throws if any of these keys is absent,
                        // ending the loop with earlier items kept.
                        jsonObject.getString("category_id");
                        jsonObject.getString("category_title");
                        jsonObject.getString("updated_at");

                        item.title = jsonObject.getString("title");
                        item.image = jsonObject.getString("image");
                        item.powerRibbon = jsonObject.getString("power_ribbon");

                        this.home.allFiles.add(item);

                        // The adapter is refreshed after every appended item.
                        this.home.allAdapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e,
                            this.home.getActivity(), 1);
                }

                this.home.progressBar.setVisibility(View.INVISIBLE);
                this.home.loadingContainer.setVisibility(View.INVISIBLE);

                return;

            default:
                try {
                    // The special-files request uses mode 3, which lands here.
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("specialFiles");
                    jsonArray.length();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        FileItem item = new FileItem();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        item.id = jsonObject.getString("id");
                        jsonObject.getString("category_id");
                        jsonObject.getString("category_title");
                        jsonObject.getString("updated_at");

                        item.title = jsonObject.getString("title");
                        item.image = jsonObject.getString("image");
                        item.powerRibbon = jsonObject.getString("power_ribbon");

                        this.home.specialFiles.add(item);

                        this.home.specialAdapter.notifyDataSetChanged();

                        // Set inside the loop, so an empty specialFiles array leaves the flag
                        // false and this response cannot pass the check below.
                        this.home.specialReady = true;

                        // The content is shown once slider, categories and special files have all arrived
                        if ((this.home.sliderReady & this.home.categoriesReady & this.home.specialReady)) {
                            this.home.scrollView.setVisibility(View.VISIBLE);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e,
                            this.home.getActivity(), 1);
                }

                // Runs on success and after a parse failure alike.
                this.home.progressBar.setVisibility(View.INVISIBLE);
                this.home.loadingContainer.setVisibility(View.INVISIBLE);
        }
    }
}
