/*
 * Parses the featured-files and categories responses for HomeFragment2 and handles failures of the
 * special-files and all-files requests. Variant 0 fills featuredFiles and sets featuredLoaded.
 * Other values fill categories with CategoryItem objects and set categoriesLoaded. Each branch
 * then tests the shared four-flag gate before showing the content scroll, and both hide the
 * loading bar and loading container after parsing, whether it succeeded or threw.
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

//Home Data Listener
public final class HomeDataListener implements Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * HomeFragment2 passes 0 for featured files and 2 for categories. It passes 3 and 1 when this
     * class is the error listener for the special-files and all-files requests.
     */
    public final int variant;
    public final HomeFragment2 owner;

    public HomeDataListener(HomeFragment2 owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        switch (variant) {
            case 0: {
                HomeFragment2 european = owner;
                try {
                    //Featured Files
                    JSONArray featuredFiles = jsonObject.getJSONObject("data").getJSONArray("featuredFiles");
                    int len =  featuredFiles.length();
                    // Entries are added one by one, with a refresh after each. A missing key
                    // throws JSONException, which ends the loop and keeps the items already added.
                    for (int i = 0; i < featuredFiles.length(); i++) {
                        FileItem item = new FileItem();
                        JSONObject obj = featuredFiles.getJSONObject(i);
                        item.id = obj.getString("id");
                        // These keys are read only to require them; their values are not stored.
                        obj.getString("category_id");
                        obj.getString("category_title");
                        obj.getString("updated_at");
                        item.title = obj.getString("title");
                        item.image = obj.getString("image");
                        item.powerRibbon = obj.getString("power_ribbon");
                        european.featuredFiles.add(item);
                        european.featuredAdapter.notifyDataSetChanged();
                        // This is set per entry, so the flag stays false when featuredFiles is
                        // empty and this response cannot open the gate below.
                        european.featuredLoaded = true;
                        //-- show content once all sections are loaded
                        if (european.sliderLoaded & european.categoriesLoaded
                                & european.specialLoaded & european.featuredLoaded) {
                            // The four Boolean fields are unboxed and combined with
                            // non-short-circuit &. The scroll is shown by whichever of the four
                            // gated responses arrives last with data.
                            european.contentScroll.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e,
                            european.getActivity(), 1);
                }
                //-- hide loading progress bar
                european.loadingBar.setVisibility(View.INVISIBLE);
                //-- hide loading container
                european.loadingContainer.setVisibility(View.INVISIBLE);
                return;
            }
            default:
                HomeFragment2 continental = owner;
                try {
                    //Categories List
                    JSONArray categories = jsonObject.getJSONObject("data").getJSONArray("categories");
                    int len =  categories.length();
                    for (int i = 0; i < categories.length(); i++) {
                        CategoryItem item = new CategoryItem();
                        JSONObject obj = categories.getJSONObject(i);
                        item.id = obj.getString("id");
                        item.parentId = obj.getString("parent_id");
                        item.typeId = obj.getString("type_id");
                        item.title = obj.getString("title");
                        item.image = obj.getString("image");
                        // The color value is read and dropped, yet a missing color still aborts
                        // parsing of this category and all later ones.
                        obj.getString("color");
                        continental.categories.add(item);
                        continental.categoryAdapter.notifyDataSetChanged();
                        continental.categoriesLoaded = true;
                        //-- show content once all sections are loaded
                        if (continental.sliderLoaded & continental.categoriesLoaded
                                & continental.specialLoaded & continental.featuredLoaded) {
                            continental.contentScroll.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e,
                            continental.getActivity(), 1);
                }
                //-- hide loading progress bar
                continental.loadingBar.setVisibility(View.INVISIBLE);
                //-- hide loading container
                continental.loadingContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A Volley Error occured
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Both branches log through ResultUtils in the same way and hide only the loading bar, so
        // loadingContainer stays as the other responses left it.
        switch (variant) {
            case 1: {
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
