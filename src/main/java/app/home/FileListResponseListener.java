/*
 * Parses the two file-list responses for HomeFragment2 and handles failures of the ad and slider
 * requests. Variant 0 reads data.allFiles into the owner's allFiles list, which specialAdapter
 * displays. Other values read data.specialFiles into specialFiles, which fileAdapter displays, and
 * set specialLoaded for the shared four-flag content gate. Each success branch hides both the
 * loading bar and the loading container, even after a parse error.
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

//File List
public final class FileListResponseListener implements Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * HomeFragment2 passes 0 for the all-files response and 3 for the special-files response. It
     * passes 1 and 2 when this class is the error listener for the ad and slider requests.
     */
    public final int variant;
    public final HomeFragment2 owner;

    public FileListResponseListener(HomeFragment2 owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    /**
     * A Volley Response
     */
    @Override
    public void onResponse(JSONObject jsonObject) {
        switch (variant) {
            case 0: {
                HomeFragment2 j = owner;
                try {
                    //All Files
                    JSONArray allFiles = jsonObject.getJSONObject("data").getJSONArray("allFiles");
                    int len =  allFiles.length();
                    for (int i = 0; i < allFiles.length(); i++) {
                        FileItem item = new FileItem();
                        JSONObject obj = allFiles.getJSONObject(i);
                        item.id = obj.getString("id");
                        // These three values are discarded. Each getString still throws if its key
                        // is missing, which stops the loop and keeps the files already added.
                        obj.getString("category_id");
                        obj.getString("category_title");
                        obj.getString("updated_at");
                        item.title = obj.getString("title");
                        item.image = obj.getString("image");
                        item.powerRibbon = obj.getString("power_ribbon");
                        j.allFiles.add(item);
                        // In the fragment, specialAdapter is the adapter built over allFiles, so
                        // it is the one notified here.
                        j.specialAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e,
                            j.getActivity(), 1);
                }
                //-- hide loading progress bar
                j.loadingBar.setVisibility(View.INVISIBLE);
                //-- hide loading container
                j.loadingContainer.setVisibility(View.INVISIBLE);
                return;
            }
            default:
                HomeFragment2 j = owner;
                try {
                    //Special Files
                    JSONArray specialFiles = jsonObject.getJSONObject("data").getJSONArray("specialFiles");
                    int len =  specialFiles.length();
                    for (int i = 0; i < specialFiles.length(); i++) {
                        FileItem item = new FileItem();
                        JSONObject obj = specialFiles.getJSONObject(i);
                        item.id = obj.getString("id");
                        obj.getString("category_id");
                        obj.getString("category_title");
                        obj.getString("updated_at");
                        item.title = obj.getString("title");
                        item.image = obj.getString("image");
                        item.powerRibbon = obj.getString("power_ribbon");
                        j.specialFiles.add(item);
                        // In the fragment, fileAdapter wraps specialFiles, the list filled here.
                        j.fileAdapter.notifyDataSetChanged();
                        // This is set inside the loop, so an empty specialFiles array never opens
                        // the content gate.
                        j.specialLoaded = true;
                        //-- show content once all sections are loaded
                        if (j.sliderLoaded & j.categoriesLoaded
                                & j.specialLoaded & j.featuredLoaded) {
                            j.contentScroll.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e,
                            j.getActivity(), 1);
                }
                //-- hide loading progress bar
                j.loadingBar.setVisibility(View.INVISIBLE);
                //-- hide loading container
                j.loadingContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A Volley Error occured
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Variant 1, the ad request failure, hides only the loading bar. The default, used for the
        // slider request, also hides loadingContainer and logs with a fresh Volley Error 2 builder
        // instead of one from logAndReset.
        switch (variant) {
            case 1: {
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                //-- hide loading progress bar
                owner.loadingBar.setVisibility(View.INVISIBLE);
                return;
            }
            default:
                HomeFragment2 english = owner;
                english.loadingBar.setVisibility(View.INVISIBLE);
                english.loadingContainer.setVisibility(View.INVISIBLE);
                Log.d("MyTag", "Volley Error 1: " + error);
                ResultUtils.logErrorMessage(error, new StringBuilder("Volley Error 2: "), "MyTag");
        }
    }
}
