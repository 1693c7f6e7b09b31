/*
 * Handles both clicks of the avatar editor and the upload's reply. With mode 0 a click opens the
 * image picker. With mode 1 it checks that an image was picked, locks the button, and posts the
 * activity's user id, encoded image, new name and current image name to the upload endpoint. The
 * reply arrives at this same object, which stores the returned image name in the application and
 * the activity and clears the picked image. It then restores the button and hides the progress
 * bar, whether or not the reply could be parsed.
 */
package callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;
import com.norvivan.app.activity.EditProfileImageActivity;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.ads.ResponseHandler;
import app.util.MediaUtils;

/**
 * The avatar screen's clicks: mode 0 (the picture) picks another image, mode 1 (the button)
 * uploads the picked one; the upload's reply comes back here too.
 */
public final class ProfileClickListener implements View.OnClickListener, Response.Listener<JSONObject> {
    /**
     * Shared with the activity: onClick reads imagePath, imageName, imageUrl and userId from it,
     * and onResponse writes imageUrl and imagePath back.
     */
    public final EditProfileImageActivity activity;
    public final int mode;

    public ProfileClickListener(EditProfileImageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0 falls through to the upload path below.
        if (mode == 0) {
            MediaUtils.pickImage(activity);
            return;
        }
        // Nothing is picked until onActivityResult has coded an image.
        if (activity.imagePath.equals("")) {
            Toast.makeText(activity, 2131886440, Toast.LENGTH_LONG).show();
            return;
        }
        // The button is disabled before the request is queued, so a second click cannot queue a
        // second upload; onResponse enables it again once a reply comes.
        activity.pb.setVisibility(View.VISIBLE);
        activity.selectButton.setText(2131886441);
        activity.selectButton.setEnabled(false);
        JSONObject body = new JSONObject();
        try {
            body.put("api_id", "1");
            body.put("api_key", "YOUR_API_KEY");
            body.put("id", activity.userId);
            body.put("coded_image", activity.imagePath);
            body.put("new_image_name", activity.imageName);
            // The current name goes as old_image_name, read from imageUrl, which an earlier
            // successful upload in onResponse overwrote.
            body.put("old_image_name", activity.imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This object is the success listener, so the reply lands in onResponse; errors go to a
        // ResponseHandler built with code 8.
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(ApiUrls.uploadImageUrl, body, this,
                new ResponseHandler(activity, 8)));
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            String image = response.getJSONObject("data").getJSONObject("user").getString("image");
            ((AppController) activity.getApplication()).image = image;
            activity.imageUrl = image;
            // Clearing imagePath means a later upload click shows the nothing-picked toast until a
            // new image is picked.
            activity.imagePath = "";
            Toast.makeText(activity, R.string.message_image_uploaded, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            Log.d("MyTag", "Volley Catch Error: " + e);
            // A reply without data.user.image is shown raw to the user instead of the success
            // message.
            Toast.makeText(activity, "" + response, Toast.LENGTH_LONG).show();
        }
        // These run after both branches, so the button comes back even when the reply could not be
        // parsed.
        activity.selectButton.setEnabled(true);
        activity.selectButton.setText(2131886359);
        activity.pb.setVisibility(View.INVISIBLE);
    }
}
