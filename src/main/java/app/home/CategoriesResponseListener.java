/*
 * Handles the categories reply requested by HomeFragment3 and, as wired there, failures of its
 * post search request. A successful reply is parsed into CategoryItem objects, which are added to
 * the fragment's categoriesList. A network error replaces the screen with a MessageFragment. Both
 * paths hide the fragment's shared loading bar and container.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CategoryItem;
import app.result.ResultUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CategoriesResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final HomeFragment3 home;
    public CategoriesResponseListener(HomeFragment3 homeFragment) {
        this.home = homeFragment;
    }
    @Override
    public void onResponse(JSONObject response) {
        var home = this.home;
        try {
            // Expects an object "data" holding an array "categories"; if either is missing or has
            // the wrong type, JSONException is thrown and no items are added.
            JSONArray array = response.getJSONObject("data").getJSONArray("categories");
            array.length();
            // Items are added and the adapter refreshed one at a time, so three categories mean
            // three notifyDataSetChanged calls. If entry i fails to parse, entries 0 to i-1 stay
            // in the list.
            for (int i = 0; i < array.length(); i++) {
                CategoryItem item = new CategoryItem();
                JSONObject object = array.getJSONObject(i);
                item.id = object.getString("id");
                item.parentId = object.getString("parent_id");
                item.typeId = object.getString("type_id");
                item.title = object.getString("title");
                item.image = object.getString("image");
                object.getString("color");
                home.categoriesList.add(item);
                home.categoriesAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            ResultUtils.showErrorToast("Volley Catch Error: ", e, home.getActivity(), 1);
        }
        // Reached after success and after a parse failure alike, so the spinner clears whenever
        // any reply arrives.
        home.loadingBar.setVisibility(View.INVISIBLE);
        home.loadingContainer.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        StringBuilder errorMessageOne = new StringBuilder("Volley Error 1: ").append(error);
        Log.d("MyTag", errorMessageOne.toString());
        StringBuilder errorMessageTwo = new StringBuilder("Volley Error 2: ");
        ResultUtils.logErrorMessage(error, errorMessageTwo, "MyTag");
        var home = this.home;
        home.loadingBar.setVisibility(View.INVISIBLE);
        home.loadingContainer.setVisibility(View.INVISIBLE);
        // The title, description and button texts come from string resources of the fragment.
        String title = home.getString(2131886417);
        String description = home.getString(2131886418);
        String button = home.getString(2131886488);
        // The message screen gets the current title, so the activity title stays the same, plus a
        // fixed image name and the three texts.
        Fragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", home.title);
        bundle.putString("messageImage", "img_no_internet_satellite");
        bundle.putString("messageTitle", title);
        bundle.putString("messageDescription", description);
        bundle.putString("messageButton", button);
        messageFragment.setArguments(bundle);
        var fragmentManager = home.getParentFragmentManager();
        var newFragment = fragmentManager.beginTransaction();
        // commit only schedules the replace, so it takes effect after this callback returns.
        newFragment.replace(2131296633, messageFragment);
        newFragment.commit();
    }
}
