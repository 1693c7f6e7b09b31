/*
 * Handles both outcomes of a Volley JSON request for HomeFragment5 and writes the results straight
 * into the fragment's public fields. On success it reads data.categories, adds one CategoryItem
 * per entry to the fragment's categories list, refreshes the adapter, and then hides the loading
 * views. On failure it logs the error, hides the loading views and replaces the fragment's
 * container with a no-connection MessageFragment. The fragment must already have its views and
 * adapter set up, because both callbacks use them.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvivan.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CategoryItem;
import app.result.ResultUtils;

public final class CategoriesHandler implements Response.ErrorListener, Response.Listener<JSONObject> {

    public final HomeFragment5 fragment;

    public CategoriesHandler(HomeFragment5 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ResultUtils.logErrorMessage(volleyError, ResultUtils.logAndReset("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
        HomeFragment5 homeFragment = this.fragment;
        // 4 is View.INVISIBLE. Both loading views are hidden before the message screen replaces
        // the home fragment.
        homeFragment.progressBar.setVisibility(4);
        homeFragment.loadingContainer.setVisibility(4);
        String string = homeFragment.getString(R.string.message_no_internet_connection);
        String string2 = homeFragment.getString(R.string.message_no_internet_connection_description);
        String string3 = homeFragment.getString(R.string.action_try_again);
        Fragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        // The bundle carries the page title, so the replacing screen can keep the same title, plus
        // an image name, heading, description and button label.
        bundle.putString("theTitle", homeFragment.pageTitle);
        bundle.putString("messageImage", "img_no_internet_satellite");
        bundle.putString("messageTitle", string);
        bundle.putString("messageDescription", string2);
        bundle.putString("messageButton", string3);
        messageFragment.setArguments(bundle);
        FragmentManager parentFragmentManager = homeFragment.getParentFragmentManager();
        FragmentTransaction backStackRecord = parentFragmentManager.beginTransaction();
        // Replacing the main content container takes the home fragment out of view. commit()
        // schedules the change rather than running it at once.
        backStackRecord.replace(R.id.nav_host_fragment_content_main, messageFragment);
        backStackRecord.commit();
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        HomeFragment5 homeFragment = this.fragment;
        try {
            JSONArray categoriesArray = jSONObject.getJSONObject("data").getJSONArray("categories");
            categoriesArray.length();
            for (int i = 0; i < categoriesArray.length(); i++) {
                CategoryItem categoryItem = new CategoryItem();
                JSONObject categoryObject = categoriesArray.getJSONObject(i);
                // getString throws JSONException when a key is absent, including color below. One
                // bad entry therefore ends the loop, and items added before it stay in the list.
                categoryItem.id = categoryObject.getString("id");
                categoryItem.parentId = categoryObject.getString("parent_id");
                categoryItem.typeId = categoryObject.getString("type_id");
                categoryItem.title = categoryObject.getString("title");
                categoryItem.image = categoryObject.getString("image");
                categoryObject.getString("color");
                homeFragment.categories.add(categoryItem);
                // The adapter is notified after each add, so rows appear one by one as entries are
                // read.
                homeFragment.categoriesAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e5) {
            e5.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e5);
            ResultUtils.showErrorToast("Volley Catch Error: ", e5, homeFragment.getActivity(), 1);
        }
        // This is reached after success and after a caught parse error alike, so the loading views
        // are hidden in both cases.
        homeFragment.progressBar.setVisibility(4);
        homeFragment.loadingContainer.setVisibility(4);
    }
}
