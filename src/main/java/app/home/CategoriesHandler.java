package app.home;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvivan.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.CategoryItem;
import app.result.ResultUtils;

public final class CategoriesHandler implements U0.j_2, U0.i {

    public final HomeFragment5 fragment;

    public CategoriesHandler(HomeFragment5 homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void A(U0.k_2 volleyError) {
        // Any request error is treated as lost connectivity and shows the no-internet message,
        // whatever the actual cause.
        ResultUtils.logErrorMessage(volleyError, ResultUtils.logAndReset("Volley Error 1: ", volleyError, "MyTag", "Volley Error 2: "), "MyTag");
        HomeFragment5 homeFragment = this.fragment;
        homeFragment.progressBar.setVisibility(4);
        homeFragment.loadingContainer.setVisibility(4);
        String string = homeFragment.l(R.string.message_no_internet_connection);
        String string2 = homeFragment.l(R.string.message_no_internet_connection_description);
        String string3 = homeFragment.l(R.string.action_try_again);
        Fragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", homeFragment.pageTitle);
        bundle.putString("messageImage", "img_no_internet_satellite");
        bundle.putString("messageTitle", string);
        bundle.putString("messageDescription", string2);
        bundle.putString("messageButton", string3);
        messageFragment.I(bundle);
        FragmentManager parentFragmentManager = homeFragment.k();
        BackStackRecord backStackRecord = new BackStackRecord(parentFragmentManager);
        // Replacing the main container removes the home screen, so one failed categories request
        // hides the slider and posts too.
        backStackRecord.f(R.id.nav_host_fragment_content_main, messageFragment, null, 2);
        backStackRecord.e(false);
    }

    @Override
    public void i(JSONObject jSONObject) {
        HomeFragment5 homeFragment = this.fragment;
        try {
            JSONArray categoriesArray = jSONObject.getJSONObject("data").getJSONArray("categories");
            categoriesArray.length();
            for (int i = 0; i < categoriesArray.length(); i++) {
                CategoryItem categoryItem = new CategoryItem();
                JSONObject categoryObject = categoriesArray.getJSONObject(i);
                categoryItem.id = categoryObject.getString("id");
                categoryItem.parentId = categoryObject.getString("parent_id");
                categoryItem.typeId = categoryObject.getString("type_id");
                categoryItem.title = categoryObject.getString("title");
                categoryItem.image = categoryObject.getString("image");
                // The color value is read but not stored, yet a missing "color" key still throws
                // and ends parsing at this item.
                categoryObject.getString("color");
                homeFragment.categories.add(categoryItem);
                // The adapter is told after each item so rows appear as they are parsed.
                homeFragment.categoriesAdapter.c();
            }
        } catch (JSONException e5) {
            e5.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e5);
            ResultUtils.showErrorToast("Volley Catch Error: ", e5, homeFragment.g(), 1);
        }
        // The loading views are hidden on both success and a JSON error, matching the other
        // handlers.
        homeFragment.progressBar.setVisibility(4);
        homeFragment.loadingContainer.setVisibility(4);
    }
}
