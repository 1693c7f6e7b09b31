/*
 * Builds a screen that shows a list of cards loaded from the server. The view is inflated, the
 * page title is taken from the "theTitle" argument, a header card is hidden and a spinner is
 * shown, and a RecyclerView is wired to a LabelAdapter that shares this fragment's items list. A
 * JSON body is then queued as a POST on the app-wide Volley queue. CardResponseListener and
 * CardErrorListener are given this fragment, so they can fill items and change the views when the
 * reply arrives.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.card.MaterialCardView;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.LabelAdapter;
import api.ApiUrls;
import app.loader.CardResponseListener;
import app.listener.CardErrorListener;
import app.result.ResultUtils;

public class CardListFragment extends Fragment {
    public RecyclerView cardRecyclerView;
    public LabelAdapter cardAdapter;
    /**
     * The adapter holds this same list by reference, so anything added to it changes what the
     * adapter shows. Being final keeps that link from being broken.
     */
    public final ArrayList items = new ArrayList();
    public MaterialCardView headerCard;
    public ProgressBar progressBar;
    public String pageTitle;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_card, viewGroup, false);
        this.pageTitle = requireArguments().getString("theTitle");
        getActivity().setTitle(this.pageTitle);
        MaterialCardView materialCardView = (MaterialCardView) viewInflate.findViewById(R.id.headerCard);
        this.headerCard = materialCardView;
        // 8 is View.GONE and 0 below is View.VISIBLE, so the header stays out of the layout while
        // the spinner runs until a listener changes them.
        materialCardView.setVisibility(8);
        ProgressBar progressBar = (ProgressBar) viewInflate.findViewById(2131296781);
        this.progressBar = progressBar;
        progressBar.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.cardRecyclerView);
        this.cardRecyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        LabelAdapter labelAdapter = new LabelAdapter();
        labelAdapter.host = getActivity();
        ArrayList arrayList = this.items;
        labelAdapter.items = arrayList;
        this.cardAdapter = labelAdapter;
        // The list is cleared after the adapter takes it, so a re-created view does not show items
        // left over from an earlier load.
        arrayList.clear();
        ResultUtils.setLinearLayout(1, this.cardRecyclerView);
        this.cardRecyclerView.setAdapter(this.cardAdapter);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("api_id", "1");
            jSONObject.put("api_key", "YOUR_API_KEY");
        } catch (JSONException e5) {
            e5.printStackTrace();
        }
        CardResponseListener responseListener = new CardResponseListener(this, 13);
        CardErrorListener errorListener = new CardErrorListener(this, 11);
        String str = ApiUrls.cardUrl;
        // With a non-null body, Volley sends this request as a POST. The reply or the failure
        // reaches the two listeners above on the main thread.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(str, jSONObject, responseListener, errorListener);
        AppController.getInstance().addToRequestQueue(jsonRequest);
        return viewInflate;
    }
}
