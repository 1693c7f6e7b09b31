/*
 * Runs a dialog's positive button as one of several actions chosen by the action code, casting
 * target to the type that code expects. Codes 3 to 8 act on the screen or handler that opened the
 * dialog. Every other code is treated as a profile row and goes through onProfileAction with the
 * ProfileFragment held by a MenuClickListener2 target. There the actions clear the cache
 * directory, log out, open the website, or copy and show the push id. Any remaining code posts an
 * account-deletion request whose reply goes to a CardResponseListener.
 */
package dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.norvivan.app.R;
import com.norvivan.app.activity.FileDetailsActivity;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.ads.ResponseHandler;
import app.callbacks.FileDetailsResponseHandler;
import app.callbacks.PostDetailsFormHandler;
import app.home.MenuClickListener2;
import app.home.ProfileFragment;
import app.loader.CardResponseListener;
import app.result.ResultUtils;

import java.io.File;

/**
 * The positive button of the app's dialogs. action picks what it does and target is the object
 * that showed the dialog: 3 opens the file's reviews, 4 the unknown-sources settings, 5 closes the
 * main screen, 6 opens the post's comments, 7 closes the report screen, 8 closes the splash screen
 * under maintenance; 9 to 13 are the profile rows: clear cache, logout, wallet, push id and delete
 * account.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Its runtime type must match action; a wrong pairing fails with ClassCastException inside
     * onClick.
     */
    public final Object target;
    public final int action;

    public DialogActionListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every handled case returns, so none of them falls through into the profile branch.
        switch (action) {
            case 3:
                ((FileDetailsResponseHandler) target).activity.openReview();
                return;
            case 4: {
                FileDetailsActivity activity = (FileDetailsActivity) target;
                // The package: URI opens the settings screen on this app's own permission to
                // install packages.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.getPackageName())));
                return;
            }
            // Both codes just finish the activity passed as target.
            case 5:
            case 8:
                ((android.app.Activity) target).finish();
                return;
            case 6:
                ((PostDetailsFormHandler) target).activity.openComments();
                return;
            // Here target is a CardResponseListener, and the activity closed is the target that
            // listener holds.
            case 7:
                ((android.app.Activity) ((CardResponseListener) target).target).finish();
                return;
            // Every code outside 3 to 8 lands here, including codes below 3, so target must be a
            // MenuClickListener2 for all of them.
            default:
                onProfileAction(((MenuClickListener2) target).fragment);
        }
    }

    private void onProfileAction(ProfileFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        AppController appController = (AppController) activity.getApplication();
        // Code 13, and any code not matched below, reaches the delete-account default.
        switch (action) {
            case 9:
                // Only the contents are removed; the cache directory itself stays in place.
                deleteContents(activity.getCacheDir());
                Toast.makeText(activity, R.string.message_cache_cleared, Toast.LENGTH_LONG).show();
                return;
            case 10:
                // commit writes synchronously, so the ids are gone before the splash screen starts
                // and reads these preferences.
                fragment.prefs.edit().remove("user_id").remove("user_role_id").commit();
                // Clearing the in-memory id as well means later reads of userId see no user.
                appController.userId = null;
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                return;
            case 11:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appController.websiteUrl)));
                return;
            case 12: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The id is both copied to the clipboard and shown in a second dialog, whose OK
                // button only cancels it.
                clipboard.setPrimaryClip(ClipData.newPlainText("push id", appController.playerId));
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.text_dialog_push_token_title)
                        .setMessage(appController.playerId)
                        .setPositiveButton(R.string.ok, new DialogCancelListener(12))
                        .show();
                return;
            }
            default: {
                // The helper shows the progress bar and returns the JSONObject that the fields
                // below fill as the request body.
                JSONObject body = ResultUtils.setBarVisibility(fragment.progressBar, View.VISIBLE);
                try {
                    body.put("api_id", "1");
                    body.put("api_key", "YOUR_API_KEY");
                    body.put("id", appController.userId);
                } catch (JSONException e) {
                    Log.d("MyTag", "Volley Catch Error: " + e);
                }
                // The reply goes to a CardResponseListener with code 9 and errors go to a
                // ResponseHandler with code 11.
                appController.addToRequestQueue(new JsonObjectRequest(ApiUrls.DELETE_ACCOUNT_URL, body,
                        new CardResponseListener(fragment, 9), new ResponseHandler(fragment, 11)));
            }
        }
    }

    /**
     * Works depth-first: each entry's children are deleted before the entry, because File.delete
     * fails on a non-empty directory. listFiles returns null for a plain file, which ends the
     * recursion there.
     */
    private static void deleteContents(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }
}
