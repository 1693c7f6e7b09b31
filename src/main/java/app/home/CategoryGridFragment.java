/*
 * Shows categories in a two-column grid. onCreateView sets the title from the "theTitle" argument,
 * shows the loading bar and binds a RowAdapter in "rv_grid" mode over gridList. It then queues one
 * categories request on the AppController request queue. Replies go to CardResponseListener with
 * code 10 and errors to CardErrorListener with code 8. Both listeners receive this fragment, so
 * they can reach gridList, gridAdapter and loadingBar through its public fields.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.RowAdapter;
import api.ApiUrls;
import app.listener.CardErrorListener;
import app.loader.CardResponseListener;

public class CategoryGridFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492923, container, false);

        // 1. Getting data from Activity
        title = requireArguments().getString("theTitle");

        getActivity().setTitle(title);

        // 2. Getting Views
        ConstraintLayout rootContainer = rootView.findViewById(2131296440);
        loadingBar = rootView.findViewById(2131296783);
        // Nothing in this method hides the bar, so it stays visible until a listener hides it.
        loadingBar.setVisibility(View.VISIBLE);
        gridRecycler = rootView.findViewById(2131296801);

        // 3. Getting Categories
        gridRecycler.setHasFixedSize(true);
        gridAdapter = new RowAdapter(getActivity(), gridList, "rv_grid");
        // gridList is a final field that outlives the view, so clearing it here stops a recreated
        // view from showing items from an earlier load.
        gridList.clear();
        RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(), 2);
        gridRecycler.setLayoutManager(manager);
        gridRecycler.setAdapter(gridAdapter);
        var url = ApiUrls.categoriesUrl;
        JSONObject jsonParams = new JSONObject();
        // Requests top-level categories of type 3; both ids are sent as strings, so
        // String.valueOf(3) gives "3".
        int typeId = 3;
        int parentId = 0;
        try {
            jsonParams.put("api_id", "1");
            jsonParams.put("api_key", "YOUR_API_KEY");
            jsonParams.put("locale", SplashActivity.locale);
            jsonParams.put("parent_id", String.valueOf(parentId));
            jsonParams.put("type_id", String.valueOf(typeId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        var listener = new CardResponseListener(this, 10);
        var responseListener = new CardErrorListener(this, 8);
        JsonObjectRequest request = new JsonObjectRequest(url, jsonParams, listener, responseListener);
        AppController.getInstance().addToRequestQueue(request);

        return rootView;
    }

    public String title;
    public RecyclerView gridRecycler;
    public final ArrayList gridList = new ArrayList<>();
    public RowAdapter gridAdapter;
    public ProgressBar loadingBar;
}
