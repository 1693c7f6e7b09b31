/*
 * Runs one search or listing request as soon as its view is created and shows the results in a
 * three-column grid. The request body is built from the fragment's arguments and sent with this
 * fragment as both the reply and the error listener. The reply's array named by fileType fills the
 * items list behind the adapter. An empty list or a network error replaces the status container
 * with a MessageFragment.
 */
package app.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.FileAdapter;
import app.model.FileItem;
import app.result.ResultUtils;

/**
 * A list of files: the arguments name the request ("theURL"), the reply's list ("theFileType",
 * e.g. "allFiles" or "searchFiles"), the type ("theTypeId") and the keyword ("theKeyword").
 */
public class SearchResultsFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener {
    public String title, fileType, typeId, url, keyword;
    public final ArrayList<FileItem> items = new ArrayList<>();
    public FileAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_list, container, false);
        Bundle bundle = requireArguments();
        title = bundle.getString("theTitle");
        fileType = bundle.getString("theFileType");
        typeId = bundle.getString("theTypeId");
        url = bundle.getString("theURL");
        keyword = bundle.getString("theKeyword");
        getActivity().setTitle(title);
        progressBar = rootView.findViewById(R.id.searchListProgressBar);
        recyclerView = rootView.findViewById(R.id.searchRecyclerView);
        // The adapter keeps this same list, so adding to items and calling notifyDataSetChanged is
        // how the grid updates.
        adapter = new FileAdapter(getActivity(), items, "rv_file_grid", 0);
        // items outlives the view, which can be created again, for example on return from the back
        // stack. It is emptied before the new request so results are not doubled.
        items.clear();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        // The JSONObject that ResultUtils.setBarVisibility returns becomes the request body.
        JSONObject body = ResultUtils.setBarVisibility(progressBar, View.VISIBLE);
        try {
            body.put("api_id", "1");
            body.put("api_key", "YOUR_API_KEY");
            body.put("type_id", typeId);
            body.put("keyword", keyword);
            body.put("locale", SplashActivity.locale);
            // last_id "0" with limit 120 asks for the first page of up to 120 files.
            body.put("last_id", "0");
            body.put("limit", 120);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Volley sends a JsonObjectRequest that has a body as POST. The reply and the error both
        // come back to this fragment.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(url, body, this, this));
        return rootView;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // If the array named by fileType is missing, the catch shows a toast but no message
            // screen.
            JSONArray files = response.getJSONObject("data").getJSONArray(fileType);
            for (int i = 0; i < files.length(); i++) {
                JSONObject file = files.getJSONObject(i);
                FileItem item = new FileItem();
                item.id = file.getString("id");
                item.title = file.getString("title");
                item.image = file.getString("image");
                item.powerRibbon = file.getString("power_ribbon");
                items.add(item);
            }
            adapter.notifyDataSetChanged();
            // An empty array puts the no-data message over the grid.
            if (files.length() == 0) {
                showMessage("img_no_data_found", R.string.loading_nodata_title, R.string.message_loading_nodata);
            }
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
            ResultUtils.showErrorToast("Volley Catch Error: ", e, getActivity(), 1);
        }
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both error lines are logged through ResultUtils before the no-internet message replaces
        // the list.
        ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
        progressBar.setVisibility(View.INVISIBLE);
        showMessage("img_no_internet_satellite", R.string.message_no_internet_connection,
                R.string.message_no_internet_connection_description);
    }

    /** A message screen over the list, in this page's status container. */
    private void showMessage(String image, int messageTitle, int messageDescription) {
        MessageFragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", title);
        bundle.putString("messageImage", image);
        bundle.putString("messageTitle", getString(messageTitle));
        bundle.putString("messageDescription", getString(messageDescription));
        bundle.putString("messageButton", getString(R.string.text_message_back));
        messageFragment.setArguments(bundle);
        // Uses the parent fragment manager, so R.id.status must be in the container that holds
        // this fragment.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.status, messageFragment);
        transaction.commit();
    }
}
