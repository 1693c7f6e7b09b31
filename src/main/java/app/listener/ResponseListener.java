/*
 * Confirms an edit-profile save. On a reply with a data object it copies the caller's names and
 * mobile onto the application object and shows a toast, then re-enables the account screen's save
 * button.
 */
package app.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import app.home.AccountFragment;

/**
 * The edit-profile reply. It is handed the values that were sent and keeps them once the server has
 * saved them.
 */
public final class ResponseListener implements Response.Listener<JSONObject> {
    /**
     * activity and the three values must be set before the reply arrives, because none of them is
     * read from the reply.
     */
    public AccountFragment activity;
    public String firstName, lastName, mobile;

    @Override
    public void onResponse(JSONObject response) {
        try {
            // Only checks that "data" exists. Without it the values are not stored and the raw
            // reply is shown.
            response.getJSONObject("data");
            AppController appController = (AppController) activity.getActivity().getApplication();
            appController.firstName = firstName;
            appController.lastName = lastName;
            appController.mobile = mobile;
            Toast.makeText(activity.getActivity(), R.string.message_profile_saved, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
            Toast.makeText(activity.getActivity(), "" + response, Toast.LENGTH_LONG).show();
        }
        activity.saveButton.setEnabled(true);
        activity.saveButton.setText(R.string.save_button);
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
