/*
 * Turns the file details screen's Volley replies into screen state. One instance is made per
 * request with a kind, and onResponse or onErrorResponse writes straight into the
 * FileDetailsActivity's public fields and views. The details reply copies the file's fields onto
 * the activity, fills the text views and icon, and wires the download button to a
 * FileDetailsClickListener that is handed this holder. Replies and errors both end by hiding the
 * activity's shared loading bar.
 */
package app.callbacks;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norvivan.app.R;
import com.norvivan.app.activity.FileDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.model.ImageItem;

/**
 * Holds the file details screen's replies. kind 5 fills the screen from the details reply, 1 the
 * gallery and 3 the favourite state; 0, 2 and 4 are the errors of the download, ads and
 * favourite-add requests.
 */
public final class FileDetailsHolder implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final FileDetailsActivity activity;
    public final int kind;

    public FileDetailsHolder(FileDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Every kind reads the "data" object first, so a reply without it goes to the catch
        // whatever the kind.
        try {
            JSONObject data = response.getJSONObject("data");
            switch (kind) {
                // Appends to relatedItems without clearing it, so the adapter shows whatever the
                // list held before plus these images.
                case 1 -> {
                    JSONArray images = data.getJSONArray("images");
                    for (int i = 0; i < images.length(); i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.id = images.getJSONObject(i).getString("id");
                        imageItem.image = images.getJSONObject(i).getString("image");
                        activity.relatedItems.add(imageItem);
                    }
                    activity.relatedAdapter.notifyDataSetChanged();
                }
                case 3 -> {
                    activity.favoriteState = data.getJSONObject("favorite").getString("status");
                    // Shows the items for the state without invalidating the menu, which would
                    // create it again and send this check once more.
                    activity.onPrepareOptionsMenu(activity.toolbar.getMenu());
                }
                // Any kind other than 1 and 3, including 5, is treated as a details reply.
                default -> showDetails(data);
            }
        } catch (JSONException e) {
            // A malformed reply is logged and shown as a toast. Fields set before the failing key
            // keep their new values.
            Log.d("MyTag", "Volley Catch Error: " + e);
            Toast.makeText(activity, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
        }
        // Runs after success and after a parse failure alike.
        activity.loadingBar.setVisibility(View.INVISIBLE);
    }

    private void showDetails(JSONObject data) throws JSONException {
        // Only the first element of "fileDetails" is read. An empty array throws JSONException
        // before any field or view changes.
        JSONObject file = data.getJSONArray("fileDetails").getJSONObject(0);
        // loginFlag holds the review total, which is also what tvCount shows below.
        activity.loginFlag = data.getString("totalReviews");
        activity.fileTitle = file.getString("title");
        activity.category = file.getString("category_title");
        activity.description = file.getString("description");
        activity.language = file.getString("language");
        activity.license = file.getString("license");
        activity.author = file.getString("author");
        activity.developer = file.getString("developer");
        activity.appVersion = file.getString("version");
        activity.releaseDate = file.getString("updated_at");
        activity.iconUrl = file.getString("image");
        activity.downloadUrl = file.getString("download_url");
        activity.downloadCount = file.getString("downloads");
        activity.contentType = file.getString("content_type");
        activity.paidFlag = file.getString("paid");
        activity.installFlag = file.getString("install");
        // FileDetailsClickListener launches the package named by fileSize.
        activity.appPackageName = file.getString("package_name");
        activity.fileSize = activity.appPackageName;
        activity.setTitle(activity.fileTitle);
        activity.tvTitle.setText(activity.fileTitle);
        activity.tvSubtitle.setText(file.getString("subtitle"));
        activity.tvDescription.setText(Html.fromHtml(activity.description, Html.FROM_HTML_MODE_LEGACY));
        activity.tvCategory.setText(activity.category);
        // Shown through ApiUrls.formatDate, while releaseDate itself keeps the raw server text.
        activity.tvDate.setText(ApiUrls.formatDate(activity, activity.releaseDate));
        activity.tvPrice.setText(file.getString("price"));
        // The size text goes into both the label and the value view.
        activity.tvSizeLabel.setText(file.getString("size"));
        activity.tvSize.setText(file.getString("size"));
        activity.tvRating.setText(file.getString("rating"));
        activity.tvCount.setText(activity.loginFlag);
        activity.tvFormat.setText(file.getString("format"));
        activity.tvLanguage.setText(activity.language);
        activity.tvLicense.setText(activity.license);
        activity.tvAuthor.setText(activity.author);
        activity.tvVersion.setText(activity.appVersion);
        activity.tvDownloads.setText(activity.downloadCount);
        activity.tvDeveloper.setText(activity.developer);
        activity.tvRequirements.setText(file.getString("requirements"));
        // The icon address is the uploads folder plus the file's image name. The placeholder shows
        // until the load finishes, and fetched images are cached on disk.
        Glide.with(activity).load(ApiUrls.fileImageUrl + activity.iconUrl)
                .apply(new RequestOptions().placeholder(R.drawable.image_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(activity.iconImage);
        // A version code above zero counts as installed. It decides both the button text and
        // whether the click listener opens (2) or downloads (1).
        boolean installed = FileDetailsActivity.getInstalledVersionCode(activity, activity.appPackageName) > 0;
        activity.downloadButton.setText(installed ? R.string.open : R.string.download);
        activity.downloadButton.setOnClickListener(new FileDetailsClickListener(this, installed ? 2 : 1));
        // The button is enabled once its text and listener match the loaded file.
        activity.downloadButton.setEnabled(true);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("MyTag", "Volley Error 1: " + error);
        Log.d("MyTag", "Volley Error 2: " + error.getMessage());
        // Kinds 0 (download) and 4 (favourite add) get a toast and their control back. Other kinds
        // are only logged.
        switch (kind) {
            case 0 -> {
                Toast.makeText(activity.getApplicationContext(), "Volley Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
                // Puts the button back in its download state so the user can retry.
                activity.downloadProgressBar.setVisibility(View.GONE);
                activity.downloadButton.setText(R.string.download);
                activity.downloadButton.setEnabled(true);
            }
            case 4 -> {
                Toast.makeText(activity.getApplicationContext(), "Volley Error: " + error.getMessage(), Toast.LENGTH_LONG).show();
                activity.favoriteMenuItem.setEnabled(true);
            }
            default -> {
            }
        }
        activity.loadingBar.setVisibility(View.INVISIBLE);
    }
}
