/*
 * Serves as both the success and the failure callback of a Volley JSON request made for
 * FileDetailsActivity, with the int kind fixed at construction choosing which branch runs. With
 * kind 1, a reply's data.ads array becomes AdItem entries appended to the activity's adItems list,
 * and the ad card is shown. Any other kind treats a reply as confirmation that the file was marked
 * favorite and updates the menu state. Every failure is logged, and depending on kind the handler
 * also toasts, restores the report button or hides the loading bar. All effects are written into
 * the activity's public fields, so those views must exist before a reply arrives.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvivan.app.activity.FileDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.model.AdItem;

/** @noinspection ALL*/
public final class FileDetailsAdsHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final FileDetailsActivity activity;
    /**
     * The error switch and the success switch test different values, so kinds 0 and 2 get their
     * own failure handling while only kind 1 parses ads on success.
     */
    public final int kind;
    public FileDetailsAdsHandler(FileDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (kind) {
            // Kind 0 only reports the error and leaves the loading bar as it is.
            case 0 -> {
                Toast.makeText(activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
            }
            case 2 -> {
                Log.d("MyTag", "VolleyError 1: " + volleyError);
                Log.d("MyTag", "VolleyError 2: " + volleyError.getMessage());
                // Re-enables the report button and restores its label so the request can be sent
                // again.
                activity.reportButton.setEnabled(true);
                activity.reportButton.setText(2131886319);
                activity.loadingBar.setVisibility(View.INVISIBLE);
            }
            default -> {
                Log.d("MyTag", "Volley Error 1: " + volleyError);
                Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
                activity.loadingBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind) {
            case 1 -> {
                try {
                    // A missing data or ads key throws at once, so no item is added and the catch
                    // reports the failure in a toast.
                    JSONObject jsonObject = response.getJSONObject("data");
                    JSONArray jsonArray = jsonObject.getJSONArray("ads");
                    int count = jsonArray.length();
                    // Entries are added one at a time, so a bad entry keeps the ones before it;
                    // for example, with three ads where the second lacks image, only the first
                    // reaches adItems.
                    for(int i=0;i<jsonArray.length();i++){
                        AdItem adItem = new AdItem();
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        adItem.id = jsonObject1.getString("id");
                        adItem.title = jsonObject1.getString("title");
                        // The description is read only so that a missing key throws and
                        // stops the loop.
                        jsonObject1.getString("description");
                        adItem.image = jsonObject1.getString("image");
                        adItem.path = jsonObject1.getString("url");
                        activity.adItems.add(adItem);
                        // The adapter is notified after each addition rather than once at the end,
                        // so entries parsed before a failing one are already displayed.
                        activity.adAdapter.notifyDataSetChanged();
                        // The card is shown only once at least one entry has parsed; an empty ads
                        // array leaves its visibility unchanged.
                        activity.cardInfo.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(activity, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
                }
                // Runs after both success and a parse failure, so the loading bar is hidden either
                // way.
                activity.loadingBar.setVisibility(View.INVISIBLE);
            }
            default -> {
                try {
                    // The contents of data are not used; only its presence counts as success, and
                    // a missing data object skips the state change below.
                    JSONObject jsonObject = response.getJSONObject("data");
                    activity.favoriteMenuItem.setEnabled(true);
                    // invalidateOptionsMenu asks Android to prepare the options menu again, so
                    // menu code that reads favoriteState can reflect the new "yes" value.
                    activity.favoriteState = "yes";
                    activity.invalidateOptionsMenu();
                    Toast.makeText(activity.getApplicationContext(), activity.getString(2131886478), Toast.LENGTH_LONG).show();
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
