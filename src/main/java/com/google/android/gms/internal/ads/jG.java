/*
 * Parses a categories reply for a post-list fragment and then starts the next load. Each entry of
 * data.categories becomes a CategoryItem appended to the fragment's rowItems, the adapter is told
 * to redraw, and the filter card is hidden when the array is empty. Then either the post list or
 * the file grid is loaded, using the root view and view type given to the three-argument
 * constructor. The two-argument constructor leaves those fields null.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import a2.a_2;
import app.home.PostListFragment;
import app.model.CategoryItem;
import app.result.ResultUtils;

/**
 * Google Mobile Ads class that R8 merged the app's own code into. The library's constructor is
 * the one ComponentSupplier calls; the app's is PostListFragment's categories reply, which lists
 * the category's sub-categories and then loads its posts (type "3", the blog) or its files.
 */
public class jG implements Response.Listener<JSONObject> {
    public PostListFragment fragment;
    public View rootView;
    public String rvType;

    public jG(Context context, a_2 service) {
    }

    public jG(PostListFragment fragment, View rootView, String rvType) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.rvType = rvType;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray categories = response.getJSONObject("data").getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                CategoryItem categoryItem = new CategoryItem();
                categoryItem.id = category.getString("id");
                categoryItem.parentId = category.getString("parent_id");
                categoryItem.typeId = category.getString("type_id");
                categoryItem.title = category.getString("title");
                categoryItem.image = category.getString("image");
                // Items are appended to whatever rowItems already holds; nothing is cleared first.
                fragment.rowItems.add(categoryItem);
            }
            fragment.rowAdapter.notifyDataSetChanged();
            // An empty array hides the filter card; one or more entries show it.
            fragment.filterCard.setVisibility(categories.length() == 0 ? View.GONE : View.VISIBLE);
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
            ResultUtils.showErrorToast("Volley Catch Error: ", e, fragment.getActivity(), 1);
        }
        // This runs after a parse error too, so the posts or files still load. With "3".equals, a
        // null typeId takes the file-grid branch.
        if ("3".equals(fragment.typeId)) {
            PostListFragment.loadPostList(fragment, rootView, rvType);
        } else {
            PostListFragment.loadFileGrid(fragment, rootView);
        }
    }
}
