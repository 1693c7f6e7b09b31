/*
 * Success and failure callback for a Volley request that submits the PostDetailsActivity form. A
 * reply containing a data object counts as success: the name, email and message inputs are
 * cleared, and a non-cancelable confirmation dialog is shown whose two buttons are handled by
 * DialogActionListener and DialogCancelListener. Whether or not the reply parses, the submit
 * button is re-enabled and the loading views are hidden. A network failure toasts and hides the
 * loading views but leaves the submit button as it is.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvivan.app.R;
import com.norvivan.app.activity.PostDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialogs.DialogActionListener;
import dialogs.DialogCancelListener;

/** @noinspection ALL*/
public final class PostDetailsFormHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final PostDetailsActivity activity;
    public PostDetailsFormHandler(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
        Log.d("MyTag", "Volley Error 1: " + volleyError);
        Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.loadingOverlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // The contents of data are not used; if the key is missing, the inputs keep their text
            // so the form can be sent again.
            JSONObject jsonObject = response.getJSONObject("data");
            activity.nameInput.setText("");
            activity.emailInput.setText("");
            activity.messageInput.setText("");
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(R.string.button_comment_submit);
            builder.setMessage(2131886516);
            // The positive label is a formatted string filled with activity.commentsEnabled, which
            // PostDetailsResponseHandler sets from the reply's totalComments.
            String buttonText = activity.getBaseContext().getResources().getString(R.string.title_comments, activity.commentsEnabled);
            DialogActionListener okListener = new DialogActionListener(this, 6);
            builder.setPositiveButton(buttonText, okListener);
            builder.setNegativeButton(R.string.button_cancel, new DialogCancelListener(6));
            builder.setCancelable(false);
            builder.show();
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure shows the raw reply text rather than the exception.
            Toast.makeText(activity, "" + response, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }
        // Runs after both outcomes of the try, so the button never stays disabled after a reply.
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText(R.string.button_comment_submit);
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.loadingOverlay.setVisibility(View.INVISIBLE);
    }
}
