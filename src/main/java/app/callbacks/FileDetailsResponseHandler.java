/*
 * Acts as both the success and the failure callback for Volley JSON requests from
 * FileDetailsActivity, with kind choosing the branch. On success, kind 2 treats the reply as a
 * posted comment or review: it clears both inputs and shows a non-cancelable confirmation dialog
 * whose buttons use DialogActionListener and DialogCancelListener. Every other kind treats a reply
 * as confirmation that the favorite mark was removed. Failures are always logged, toasted for
 * every kind except 1, and hide the loading bar only for kind 1 and for kinds other than 0 and 3.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvivan.app.R;
import com.norvivan.app.activity.FileDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialogs.DialogActionListener;
import dialogs.DialogCancelListener;

/** @noinspection ALL*/
public final class FileDetailsResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final FileDetailsActivity activity;
    public final int kind;
    public FileDetailsResponseHandler(FileDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // For kinds 0 and 3 the loading bar stays as it is, unlike kind 1 and the default branch.
        switch (kind) {
            case 0 -> {
                Toast.makeText(activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
            }
            case 1 -> {
                Log.d("MyTag", "Volley Image Gallery Error 1: " + volleyError);
                Log.d("MyTag", "Volley Image Gallery Error 2: " + volleyError.getMessage());
                activity.loadingBar.setVisibility(View.INVISIBLE);
            }
            case 3 -> {
                Toast.makeText(activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
            }
            default -> {
                Toast.makeText(activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
                activity.loadingBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind) {
            case 2 -> {
                try {
                    // Only the presence of a data object counts as success; if it is missing, the
                    // inputs keep their text and no dialog is shown.
                    JSONObject jsonObject = response.getJSONObject("data");
                    activity.commentInput.setText("");
                    activity.reviewInput.setText("");
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(2131886319);
                    builder.setMessage(2131886521);
                    // The positive button's label is a formatted string resource filled with
                    // activity.loginFlag.
                    String buttonText = activity.getBaseContext().getResources().getString(R.string.message_detail_comment_added, activity.loginFlag);
                    DialogActionListener okListener = new DialogActionListener(this, 3);
                    builder.setPositiveButton(buttonText, okListener);
                    builder.setNegativeButton(R.string.button_cancel, new DialogCancelListener(1));
                    // With cancelable off, back presses and outside taps do not dismiss the
                    // dialog; it closes only through one of its two buttons.
                    builder.setCancelable(false);
                    builder.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure the raw reply, not the exception, is shown to the user
                    // and logged.
                    Toast.makeText(activity, "" + response, Toast.LENGTH_LONG).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e);
                    Log.d("MyTag", "Volley Catch Error 2: " + response);
                }
                // Runs after both success and a parse failure, so the report button becomes usable
                // again and the loading bar is hidden either way.
                activity.reportButton.setEnabled(true);
                activity.reportButton.setText(2131886319);
                activity.loadingBar.setVisibility(View.INVISIBLE);
            }
            default -> {
                try {
                    JSONObject jsonObject = response.getJSONObject("data");
                    // Re-enables the unfavorite item and stores "no", the opposite of the value
                    // FileDetailsAdsHandler stores in its favorite branch.
                    activity.unfavoriteMenuItem.setEnabled(true);
                    activity.favoriteState = "no";
                    activity.invalidateOptionsMenu();
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.message_data_processed), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(activity, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
                }
                activity.loadingBar.setVisibility(View.INVISIBLE);
            }
        }
    }
}
