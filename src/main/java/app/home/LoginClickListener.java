/*
 * Handles the two clicks on the login screen, picked by the mode fixed at construction. Mode 0
 * swaps the login screen for a new SignUpFragment. Any other mode checks the email and password
 * fields of the held LoginFragment and, if they pass, posts them to the login URL through the
 * app's shared request queue. The listener reads the fragment's view fields, so it can only run
 * after that fragment's onCreateView has bound them.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.toolbox.JsonObjectRequest;
import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.loader.CardResponseListener;
import app.ads.ResponseHandler;
import app.result.ResultUtils;

/**
 * Event handling class used to control the behavior of the register link and the login button.
 */
public final class LoginClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 opens the sign-up screen, and every other value
     * (LoginFragment passes 1) runs the login submit.
     */
    public final int mode;

    /**
     * The login screen whose fields, button, progress bar and title this listener reads and
     * changes.
     */
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // This local shadows the field: here fragment is the new sign-up screen, and
                // this.fragment is still the login screen.
                Fragment fragment = new SignUpFragment();

                // The title comes from a string resource and is also stored on the login fragment
                // before it goes into the bundle.
                this.fragment.title = this.fragment.getString(2131886451) + "";

                Bundle args = new Bundle();
                args.putString("theTitle", this.fragment.title);
                // SignUpFragment reads only "theTitle" from its arguments, so this empty entry has
                // no effect there.
                args.putString("theKeywords", "");

                fragment.setArguments(args);

                FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The swap is not added to the back stack, so Back does not return to the login
                // screen from sign-up.
                fragmentTransaction.replace(R.id.body_section_fragment, fragment);
                fragmentTransaction.commit();

                break;
            }
            // The checks run in a fixed order and stop at the first one that fails, showing one
            // short toast. For example, an empty email toasts once, and the password is never
            // looked at.
            default: {
                // [START get_data_edit_text]
                String email = this.fragment.emailField.getText().toString();
                String password = this.fragment.passwordField.getText().toString();
                // [END get_data_edit_text]

                // [START check_data_edit_text]
                if (email.equals("")) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(2131886434), Toast.LENGTH_SHORT).show();
                } else if (!ApiUrls.isValidEmail(email)) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(2131886429), Toast.LENGTH_SHORT).show();
                } else if (password.equals("")) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(2131886437), Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6) {
                    // This counts characters: "abcde" (5) fails here, while "abcdef" (6) passes on
                    // to the submit.
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(2131886519), Toast.LENGTH_SHORT).show();
                } else {
                    // [END check_data_edit_text]

                    // [START hide_device_keyboard]
                    InputMethodManager input_method = (InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // The keyboard is hidden only while it accepts text and some view has focus;
                    // without the focus check, getWindowToken would be called on null.
                    if (input_method.isAcceptingText() && this.fragment.getActivity().getCurrentFocus() != null) {
                        input_method.hideSoftInputFromWindow(this.fragment.getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                    // [END hide_device_keyboard]

                    // [START show_progressing_button]
                    this.fragment.loginButton.setEnabled(false);
                    // The button is disabled so another tap cannot queue a second request while
                    // this one runs; nothing in this listener enables it again.
                    this.fragment.loginButton.setText(2131886441);
                    // [END show_progressing_button]

                    // [START show_progress_bar]
                    ProgressBar progressBar = this.fragment.progressBar;
                    // The JSONObject returned here becomes the request body filled below, so the
                    // bar is already visible before the request is built.
                    JSONObject data = ResultUtils.setBarVisibility(progressBar, View.VISIBLE);
                    // [END show_progress_bar]

                    // [START send_data]
                    // generate REST API url
                    String url = ApiUrls.LOGIN_URL;

                    // Post params to be sent to the server
                    try {
                        data.put("api_id", "1");
                        data.put("api_key", "YOUR_API_KEY");
                        data.put("email", email);
                        data.put("password", password);
                        data.put("locale", SplashActivity.locale);
                    } catch (JSONException e) {
                        // A JSONException is only printed, and the request is still sent with
                        // whatever fields were put before it.
                        e.printStackTrace();
                    }

                    // Server responses
                    ResponseHandler response = new ResponseHandler(this.fragment, 16);
                    // ResponseHandler fills the success-listener slot and CardResponseListener the
                    // error-listener slot of the request constructor; both get the login fragment
                    // and a numeric mode.
                    CardResponseListener error = new CardResponseListener(this.fragment, 14);

                    // JSON request
                    JsonObjectRequest jsonReq = new JsonObjectRequest(url, data, response, error);

                    // Adding request to request queue
                    AppController.getInstance().addToRequestQueue(jsonReq);
                    // [END send_data]
                }
                break;
            }
        }
    }
}
