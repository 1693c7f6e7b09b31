package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvivan.app.R;
import com.norvivan.app.activity.PostDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import dialogs.DialogActionListener;
import dialogs.DialogCancelListener;

/** @noinspection ALL*/
public final class PostDetailsFormHandler implements U0.i, U0.j_2 {
    public final PostDetailsActivity activity;
    public PostDetailsFormHandler(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void A(U0.k_2 volleyError) {
        Toast.makeText(activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
        Log.d("MyTag", "Volley Error 1: " + volleyError);
        Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.loadingOverlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public void i(JSONObject response) {
        try {
            // The lookup throws when "data" is missing, so the inputs are cleared and the dialog
            // shown only on a valid reply.
            JSONObject jsonObject = response.getJSONObject("data");
            activity.nameInput.setText("");
            activity.emailInput.setText("");
            activity.messageInput.setText("");
            e3.b_2 builder = new e3.b_2(activity);
            h.d_2 p = (h.d_2) builder.s;
            builder.u(R.string.button_comment_submit);
            builder.q(2131886516);
            String buttonText = activity.getBaseContext().getResources().getString(R.string.title_comments, activity.commentsEnabled);
            DialogActionListener okListener = new DialogActionListener(this, 6);
            p.g = buttonText;
            p.h = okListener;
            builder.r(R.string.button_cancel, new DialogCancelListener(6));
            // Keeps the confirmation dialog from closing on an outside touch or back press.
            p.m = false;
            builder.j();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "" + response, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }
        // Runs on both outcomes so the submit button is usable again.
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText(R.string.button_comment_submit);
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.loadingOverlay.setVisibility(View.INVISIBLE);
    }
}
