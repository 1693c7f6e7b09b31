/*
 * Serves several screens from one class: target is the screen object, and kind decides which cast
 * and which branch run. onSliderClick opens a tapped slide, onResponse handles the avatar upload
 * and pages replies, and onErrorResponse logs the error, then restores the screen whose request
 * failed. Each branch casts target to the type its kind expects, so a target of another type
 * throws ClassCastException.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.norvivan.app.R;
import com.norvivan.app.activity.PostDetailsActivity;
import com.norvivan.app.activity.ReportAbuseActivity;
import com.norvivan.app.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.home.AdSliderResponseHandler;
import app.home.BannerResponseListener;
import app.home.CardListFragment;
import app.home.CategoryGridFragment;
import app.home.HomeFragment;
import app.home.ImagePickerFragment;
import app.home.MessageFragment;
import app.home.SignUpFragment;
import app.model.PageItem;
import app.result.ResultUtils;

/**
 * kind picks the job: 7 and 10 are slide taps on the two file homes; 9 is the avatar upload reply
 * and 12 the pages list reply; 5, 8, 11 and 13 are the request errors of the report, category
 * grid, language list and sign-up screens.
 */
public final class CardErrorListener implements Response.Listener<JSONObject>, Response.ErrorListener,
        BaseSliderView.OnSliderClickListener {
    public final Object target;
    public final int kind;

    public CardErrorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Kind 7 reaches the home through the BannerResponseListener's owner, and any other kind
        // is read as an AdSliderResponseHandler.
        Fragment home = kind == 7 ? ((BannerResponseListener) target).owner : ((AdSliderResponseHandler) target).home;
        // Each slide's bundle carries blogId and sliderUrl. A missing blogId makes the equals call
        // below throw a NullPointerException.
        String blogId = slider.getBundle().getString("blogId");
        // A blog id of "0" means the slide links to an external URL
        if (!blogId.equals("0")) {
            // A non-zero id opens the post screen with that id as the "postId" extra and returns.
            Intent intent = new Intent(home.getActivity(), PostDetailsActivity.class);
            intent.putExtra("postId", blogId);
            home.startActivity(intent);
            return;
        }
        // Otherwise the slide's URL is opened with ACTION_VIEW, so whichever app handles the link
        // shows it.
        home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getBundle().getString("sliderUrl"))));
    }

    @Override
    public void onResponse(JSONObject response) {
        // Kind 9 is the avatar upload. Every other kind is read as the pages reply of a
        // HomeFragment.
        switch (kind) {
            case 9: {
                ImagePickerFragment fragment = (ImagePickerFragment) target;
                try {
                    // The new image name is stored on the application object and also in the
                    // fragment's userId.
                    String image = response.getJSONObject("data").getJSONObject("user").getString("image");
                    ((AppController) fragment.getActivity().getApplication()).image = image;
                    fragment.userId = image;
                    // The encoded image is cleared once the server accepts it.
                    fragment.encodedImage = "";
                    Toast.makeText(fragment.getActivity(), R.string.message_image_uploaded, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e, fragment.getActivity(), 1);
                }
                // The upload button and progress bar are reset after success and failure alike.
                fragment.uploadButton.setEnabled(true);
                fragment.uploadButton.setText(R.string.upload_image);
                fragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) target;
                try {
                    // Pages are appended to the fragment's list, and an empty array shows the
                    // error card.
                    JSONArray pages = response.getJSONObject("data").getJSONArray("pages");
                    for (int i = 0; i < pages.length(); i++) {
                        JSONObject page = pages.getJSONObject(i);
                        PageItem pageItem = new PageItem();
                        pageItem.title = page.getString("title");
                        pageItem.content = page.getString("content");
                        fragment.items.add(pageItem);
                    }
                    fragment.adapter.notifyDataSetChanged();
                    if (pages.length() == 0) {
                        fragment.errorCard.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e, fragment.getActivity(), 1);
                }
                // Both loading views are hidden whether or not parsing succeeded.
                fragment.progressBar.setVisibility(View.GONE);
                fragment.loadingContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logging runs for every kind before the per-screen reset.
        ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
        switch (kind) {
            // Report screen: the submit button gets its label back and is enabled so the user can
            // send again.
            case 5: {
                ReportAbuseActivity activity = (ReportAbuseActivity) target;
                activity.submitButton.setEnabled(true);
                activity.submitButton.setText(R.string.report_abuse_button);
                activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            // Category grid: hides the loading bar, then shows the no-internet message.
            case 8: {
                CategoryGridFragment fragment = (CategoryGridFragment) target;
                fragment.loadingBar.setVisibility(View.INVISIBLE);
                showNoInternet(fragment, fragment.title);
                return;
            }
            case 11: {
                CardListFragment fragment = (CardListFragment) target;
                fragment.progressBar.setVisibility(View.INVISIBLE);
                showNoInternet(fragment, fragment.pageTitle);
                return;
            }
            // Any other kind, including 13, is treated as the sign-up screen.
            default: {
                SignUpFragment fragment = (SignUpFragment) target;
                fragment.signUpButton.setEnabled(true);
                fragment.signUpButton.setText(R.string.create_account);
                fragment.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** The no-internet message in the fragment's status container, as the other lists show it. */
    private static void showNoInternet(Fragment fragment, String title) {
        MessageFragment messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", title);
        bundle.putString("messageImage", "img_no_internet_satellite");
        bundle.putString("messageTitle", fragment.getString(R.string.message_no_internet_connection));
        bundle.putString("messageDescription", fragment.getString(R.string.message_no_internet_connection_description));
        bundle.putString("messageButton", fragment.getString(R.string.action_try_again));
        messageFragment.setArguments(bundle);
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.status, messageFragment);
        transaction.commit();
    }
}
