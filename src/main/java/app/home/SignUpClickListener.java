/*
 * Handles the registration screen's two clicks, picked by mode. Mode 0 swaps in a LoginFragment.
 * Any other mode checks the four text fields and the terms box of the held SignUpFragment, then
 * posts the details with a newsletter flag to the register URL. Checking stops at the first
 * failing rule and shows one toast. Before sending, it hides the keyboard, disables the button and
 * shows the progress bar. The request gets its own retry policy, which the login request does not
 * set.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norvivan.app.R;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import app.loader.CardResponseListener;
import app.listener.CardErrorListener;

/**
 * Event handling class used to control the behavior of the login link and the register button.
 */
public final class SignUpClickListener implements View.OnClickListener {

    /**
     * Mode 0 opens the login screen, and every other value (SignUpFragment passes 1) submits the
     * registration.
     */
    public final int mode;

    /**
     * The registration screen whose fields, check boxes, button, progress bar, title and
     * newsletter flag this listener reads and writes.
     */
    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // This local shadows the field: fragment is the new login screen, while
                // this.fragment is the sign-up screen.
                Fragment fragment = new LoginFragment();

                this.fragment.title = this.fragment.getString(2131886398) + "";

                Bundle args = new Bundle();
                args.putString("theTitle", this.fragment.title);
                // LoginFragment reads only "theTitle", so this empty entry is ignored there.
                args.putString("theKeywords", "");

                fragment.setArguments(args);

                FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.body_section_fragment, fragment);
                // The swap is not added to the back stack, so Back does not move between the login
                // and sign-up screens.
                fragmentTransaction.commit();

                break;
            }
            // The rules run in this order: first name, last name, email empty, email format,
            // password empty, password length, terms ticked. For example, both names filled, a
            // valid email, an 8-character password and the terms box unticked gives only the terms
            // toast.
            default: {
                // [START get_data_edit_text]
                String firstname = this.fragment.firstNameField.getText().toString();
                String lastname = this.fragment.lastNameField.getText().toString();
                String email = this.fragment.emailField.getText().toString();
                String password = this.fragment.passwordField.getText().toString();
                // [END get_data_edit_text]

                // [START check_data_edit_text]
                if (firstname.equals("")) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(2131886435), Toast.LENGTH_SHORT).show();
                } else if (lastname.equals("")) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(2131886436), Toast.LENGTH_SHORT).show();
                } else if (email.equals("")) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(2131886434), Toast.LENGTH_SHORT).show();
                } else if (!ApiUrls.isValidEmail(email)) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(2131886429), Toast.LENGTH_SHORT).show();
                } else if (password.equals("")) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(2131886437), Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getString(2131886519), Toast.LENGTH_SHORT).show();
                } else if (!this.fragment.termsCheckBox.isChecked()) {
                    // This toast passes the resource id straight to makeText instead of resolving
                    // it with getString first; the text shown comes from the resource either way.
                    Toast.makeText(this.fragment.getActivity(), 2131886428, Toast.LENGTH_SHORT).show();
                } else {
                    // [END check_data_edit_text]

                    // [START hide_device_keyboard]
                    InputMethodManager input_method = (InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // The keyboard is hidden only if it accepts text and a view has focus, which
                    // keeps getWindowToken from being called on null.
                    if (input_method.isAcceptingText() && this.fragment.getActivity().getCurrentFocus() != null) {
                        input_method.hideSoftInputFromWindow(this.fragment.getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                    // [END hide_device_keyboard]

                    // [START show_progressing_button]
                    this.fragment.signUpButton.setEnabled(false);
                    // The button is disabled to stop a second tap from queuing a duplicate
                    // registration; nothing in this listener enables it again.
                    this.fragment.signUpButton.setText(2131886441);
                    // [END show_progressing_button]

                    // [START show_progress_bar]
                    this.fragment.progressBar.setVisibility(View.VISIBLE);
                    // [END show_progress_bar]

                    // [START get_newsletter_elements]
                    this.fragment.newsletterFlag = "0";

                    // check whether the user has ticked the newsletter check box
                    if (this.fragment.newsletterCheckBox.isChecked()) {
                        // The flag is reset to "0" just above on each submit, so a box ticked on
                        // an earlier attempt and then unticked sends "0". The value is a string,
                        // not a boolean.
                        this.fragment.newsletterFlag = "1";
                    }
                    // [END get_newsletter_elements]

                    // generate REST API url
                    String url = ApiUrls.REGISTER_URL;

                    String jo_register = this.fragment.newsletterFlag;

                    // json object
                    JSONObject jo = new JSONObject();

                    // Post params to be sent to the server
                    try {
                        jo.put("api_id", "1");
                        jo.put("api_key", "YOUR_API_KEY");
                        jo.put("first_name", firstname);
                        jo.put("last_name", lastname);
                        jo.put("email", email);
                        jo.put("password", password);
                        // The newsletter choice goes to the server as the string "1" or "0".
                        jo.put("subscribe_to_newsletter", jo_register);
                        jo.put("locale", SplashActivity.locale);
                    } catch (JSONException e) {
                        // A JSONException is only printed; the request is still sent with the
                        // fields put so far.
                        e.printStackTrace();
                    }

                    // Server responses
                    CardResponseListener response = new CardResponseListener(this.fragment, 15);
                    // CardResponseListener takes the success-listener slot and CardErrorListener
                    // the error-listener slot of the request; both are given the sign-up fragment
                    // and a numeric mode.
                    CardErrorListener error = new CardErrorListener(this.fragment, 13);

                    // JSON request
                    JsonObjectRequest jsonReq = new JsonObjectRequest(url, jo, response, error);

                    // Request retry policy
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    // Each attempt waits 60000 ms (60 s) before timing out, instead of the library
                    // default. The retry count and backoff stay at the library defaults, and the
                    // backoff grows the timeout on each retry.
                    jsonReq.setRetryPolicy(retryPolicy);

                    // Adding request to request queue
                    AppController.getInstance().addToRequestQueue(jsonReq);
                }
                break;
            }
        }
    }
}
