/*
 * Parses two home-screen responses into the fragment's lists. Mode 0 fills featuredFiles. Any
 * other mode fills categories, sets categoriesReady and joins the three-flag check that reveals
 * the scroll view. The fragment also uses instances as error listeners for the all-files and
 * special-files requests (modes 1 and 3), where every mode logs and hides the progress bar. Items
 * go straight into lists the fragment shares with its adapters, and each success branch hides the
 * progress bar and the loading container when it ends.
 */
package app.home;

import android.util.Log;
import android.view.View;

import app.model.CategoryItem;
import app.model.FileItem;
import app.result.ResultUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles the featured files and category requests of the home screen; the mode selects which one.
 */
public final class CategoryResponseHandler implements Response.Listener<JSONObject>,
        Response.ErrorListener {

    public final HomeFragment4 home;
    /**
     * Chooses the branch: onResponse reads 0 as featured files and anything else as categories;
     * onErrorResponse treats all modes alike.
     */
    public final int mode;


    public CategoryResponseHandler(HomeFragment4 settingsFragment, int i) {
        this.mode = i;
        this.home = settingsFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.mode) {
            case 0:
                // Both branches log identically and hide only the progress bar; the loading
                // container keeps its state.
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
            case 0:
                try {
                    // A missing data or featuredFiles key throws before the loop, so nothing is
                    // added and the toast is shown.
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("featuredFiles");
                    jsonArray.length();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        FileItem item = new FileItem();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        item.id = jsonObject.getString("id");
                        // These three values are discarded but required: getString throws if any
                        // is absent, ending the loop with the earlier items already in the list.
                        jsonObject.getString("category_id");
                        jsonObject.getString("category_title");
                        jsonObject.getString("updated_at");

                        item.title = jsonObject.getString("title");
                        item.image = jsonObject.getString("image");
                        item.powerRibbon = jsonObject.getString("power_ribbon");

                        this.home.featuredFiles.add(item);

                        // Notifying inside the loop means an array of n files triggers n adapter
                        // refreshes.
                        this.home.featuredAdapter.notifyDataSetChanged();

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
                    // The fragment's categories request uses mode 2, which lands here.
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("categories");
                    jsonArray.length();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        CategoryItem item = new CategoryItem();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        item.id = jsonObject.getString("id");
                        item.parentId = jsonObject.getString("parent_id");
                        item.typeId = jsonObject.getString("type_id");
                        item.title = jsonObject.getString("title");
                        item.image = jsonObject.getString("image");
                        // The colour is read only to require it; a missing key aborts the rest of
                        // the loop.
                        jsonObject.getString("color");

                        this.home.categories.add(item);

                        this.home.categoryAdapter.notifyDataSetChanged();

                        // Set only after an item has parsed, so an empty categories array leaves
                        // the flag false.
                        this.home.categoriesReady = true;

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

                // Runs after success and after a parse failure alike.
                this.home.progressBar.setVisibility(View.INVISIBLE);
                this.home.loadingContainer.setVisibility(View.INVISIBLE);

        }
    }
}
