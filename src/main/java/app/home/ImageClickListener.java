/*
 * Handles clicks on ImagePickerFragment's image and upload button, with the action chosen by the
 * mode given at construction. Mode 0 opens the image picker and asks for storage permissions first
 * when write access is missing. Any other mode uploads the fragment's encodedImage. The upload
 * disables the button, shows the progress bar and queues a JSON request carrying the user id, the
 * image data and the old and new file names.
 */
package app.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.norvivan.app.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.ResponseHandler;
import api.ApiUrls;
import app.listener.CardErrorListener;
import app.util.MediaUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ImageClickListener implements View.OnClickListener {
    public final int mode;
    public final ImagePickerFragment owner;
    public ImageClickListener(ImagePickerFragment fragment, int mode) {
        this.mode = mode;
        owner = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Both branches open the picker through MediaUtils and differ only in the permission
            // request and the log line; requestPermissions returns at once, without waiting for
            // the user's answer.
            case 0 -> {
                int permissionCheck = ContextCompat.checkSelfPermission(owner.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(owner.getActivity(), new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 1);
                    String messageOne = "Permission added.";
                    Log.d("MyTag", messageOne);
                    MediaUtils.pickImage(owner.getActivity());
                } else {
                    String messageTwo = "Has permission.";
                    Log.d("MyTag", messageTwo);
                    MediaUtils.pickImage(owner.getActivity());
                }
            }
            default -> {
                var fragment = owner;
                // encodedImage stays "" until ImagePickerFragment.onActivityResult stores a picked
                // image, so tapping upload before picking only shows a toast and sends nothing.
                if (fragment.encodedImage.equals("")) {
                    Toast.makeText(fragment.getActivity(), 2131886440, Toast.LENGTH_LONG).show();
                } else {
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    // Disabling the button stops repeated taps from queuing more uploads while one
                    // is pending; nothing in this class enables it again.
                    fragment.uploadButton.setText(2131886441);
                    fragment.uploadButton.setEnabled(false);
                    String url = ApiUrls.uploadImageUrl;
                    JSONObject jsonParams = new JSONObject();
                    try {
                        jsonParams.put("api_id", "1");
                        jsonParams.put("api_key", "YOUR_API_KEY");
                        // id gets appKey, which holds AppController.userId; new_image_name gets
                        // the generated file name; old_image_name gets userId, which holds
                        // AppController.image.
                        jsonParams.put("id", fragment.appKey);
                        jsonParams.put("coded_image", fragment.encodedImage);
                        jsonParams.put("new_image_name", fragment.imageFileName);
                        jsonParams.put("old_image_name", fragment.userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    var errorListener = new CardErrorListener(fragment, 9);
                    var responseListener = new ResponseHandler(fragment, 14);
                    // By argument position, CardErrorListener with code 9 receives the successful
                    // reply and ResponseHandler with code 14 receives any error.
                    JsonObjectRequest request = new JsonObjectRequest(url, jsonParams, errorListener, responseListener);
                    AppController singleton = AppController.getInstance();
                    singleton.addToRequestQueue(request);
                }
            }
        }
    }
}
