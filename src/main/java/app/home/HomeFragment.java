package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.card.MaterialCardView;
import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.GameAdapter;
import api.ApiUrls;
import app.listener.CardErrorListener;
import app.ads.ResponseHandler;
import app.result.ResultUtils;

/**
 * Fragment class showing the home screen with a list of items and menu cards.
 */

public class HomeFragment extends Fragment {

    // [START variable_declaration]
    // declare cards
    public LinearLayout firstCard;
    public LinearLayout secondCard;
    public LinearLayout thirdCard;
    public LinearLayout fourthCard;

    public String title;

    /**
     * Hidden on every view creation; only the response handlers can show it again.
     */
    public MaterialCardView errorCard;
    // [START progressbar_declaration]
    // declare progress bar
    public ProgressBar progressBar;
    public FrameLayout loadingContainer;
    // [END progressbar_declaration]

    // [START recyclerview_declaration]
    // create list items
    public final ArrayList items = new ArrayList<>();

    // define recyclerview
    public RecyclerView mRecyclerView;

    // declare adapter
    public GameAdapter adapter;
    // [END recyclerview_declaration]
    // [END variable_declaration]

    /**
     * Create the view for this fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(2131492932, container, false);

        // [START get_parameter]
        Bundle bundle = requireArguments();
        // Arguments must hold "theTitle"; a null bundle throws here.
        this.title = bundle.getString("theTitle");
        // [END get_parameter]

        // [START set_title]
        this.getActivity().setTitle(this.title);
        // [END set_title]

        // [START load_app_bar_id]
        // bind variable to its UI XML id: the error card container
        this.errorCard = rootView.findViewById(R.id.errorCard);

        // [START progressbar_xml_id]
        // bind variable to its UI xml id progress bar
        progressBar = rootView.findViewById(2131296781);
        loadingContainer = rootView.findViewById(R.id.loadingContainer);

        // hide the error card
        this.errorCard.setVisibility(View.GONE);

        // show the progress bar
        progressBar.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        // [END progressbar_xml_id]

        // [START recyclerview_id]
        // bind variable to its UI xml id
        mRecyclerView = rootView.findViewById(R.id.recycler_view);

        // set up the recycler view
        mRecyclerView.setHasFixedSize(true);

        // Create the adapter
        this.adapter = new GameAdapter();
        this.adapter.host = this.getActivity();
        this.adapter.items = this.items;

        // clear the array
        this.adapter.items.clear();

        // [START linear_layout]
        // set up the list layout
        ResultUtils.setLinearLayout(
                1,
                this.mRecyclerView);
        // [END linear_layout]

        // [START set_adapter]
        // set the adapter for your RecyclerView
        this.mRecyclerView.setAdapter(this.adapter);
        // [END set_adapter]

        // [START send_data]
        // show the progress bar
        this.progressBar.setVisibility(View.VISIBLE);
        this.loadingContainer.setVisibility(View.VISIBLE);

        // generate REST API url
        String url = ApiUrls.ITEMS_URL;

        // json request data
        JSONObject jo = new JSONObject();

        // Post params to be sent to the server
        try {
            jo.put("api_id", "1");
            jo.put("api_key", "YOUR_API_KEY");
            jo.put("type", 1);
            jo.put("locale", SplashActivity.locale);
            // At most 100 items of type 1 are asked for on each view creation.
            jo.put("limit", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Server responses
        CardErrorListener errorListener = new CardErrorListener(this, 12);
        ResponseHandler responseListener = new ResponseHandler(this, 17);

        // JSON request
        JsonObjectRequest jsonReq = new JsonObjectRequest(url, jo, errorListener, responseListener);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq);
        // [END send_data]
        // [END load_app_bar_id]

        // [START bind_card_ids]
        // bind cards to their XML Ids
        this.firstCard = rootView.findViewById(R.id.card_view_about);
        this.secondCard = rootView.findViewById(R.id.card_view_help);
        this.thirdCard = rootView.findViewById(R.id.card_view_privacy);
        this.fourthCard = rootView.findViewById(R.id.card_view_terms);
        // [END bind_card_ids]

        // [START listen_first_card]
        // listen to card one and assign action
        this.firstCard.setOnClickListener(new MenuClickListener(this, 0));
        // [END listen_first_card]

        // [START listen_second_card]
        // listen to card two and assign action
        this.secondCard.setOnClickListener(new MenuClickListener(this, 1));
        // [END listen_second_card]

        // [START listen_third_card]
        // listen to card three and assign action
        this.thirdCard.setOnClickListener(new MenuClickListener(this, 2));
        // [END listen_third_card]

        // [START listen_fourth_card]
        // listen to card four to assign action
        this.fourthCard.setOnClickListener(new MenuClickListener(this, 3));
        // [END listen_fourth_card]

        return rootView;
    }
}
