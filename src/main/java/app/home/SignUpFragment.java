package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivan.app.R;

/**
 * Fragment class to display the user registration screen.
 */

public class SignUpFragment extends Fragment {
    // [START zero_values]
    public String newsletterFlag;
    // [END zero_values]

    // [START variable_declaration]
    public String title;

    // [START app_bar_declaration]
    // Edit Texts for register screen
    public TextInputEditText firstNameField;
    public TextInputEditText lastNameField;
    public TextInputEditText emailField;
    public TextInputEditText passwordField;

    // Register Button
    public MaterialButton signUpButton;

    // Check button for newsletter subscription
    public MaterialCheckBox newsletterCheckBox;

    // Check button for the terms and conditions
    public MaterialCheckBox termsCheckBox;

    // TextView
    public TextView loginLink;

    // [START progressbar_declaration]
    // declare progress bar
    public ProgressBar progressBar;
    // [END progressbar_declaration]
    // [END app_bar_declaration]
    // [END variable_declaration]

    /**
     * Create the view for this fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(2131492933, container, false);

        // [START soft_input_mode]
        // Pan the window when the keyboard shows
        this.getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );
        // [END soft_input_mode]

        // [START get_parameter]
        Bundle bundle = requireArguments();
        // Arguments must hold "theTitle"; a null bundle throws here.
        this.title = bundle.getString("theTitle");
        // [END get_parameter]

        // [START set_title]
        this.getActivity().setTitle(this.title);
        // [END set_title]

        // [START load_app_bar_id]
        // bind xml text view declared in this fragment
        this.loginLink = rootView.findViewById(R.id.link_login);

        // bind variable to its UI XML id: registration fields
        this.firstNameField = rootView.findViewById(R.id.edit_text_first_name);
        this.lastNameField = rootView.findViewById(R.id.edit_text_last_name);
        this.emailField = rootView.findViewById(R.id.edit_text_email);
        this.passwordField = rootView.findViewById(R.id.edit_text_password);

        // bind variable to its UI XML id: newsletter subscription
        this.newsletterCheckBox = rootView.findViewById(R.id.subscribe_to_newsletter);

        // bind variable to its UI XML id: terms and conditions
        this.termsCheckBox = rootView.findViewById(R.id.accept_terms);

        // bind variable to its UI XML id: register button to proceed
        this.signUpButton = rootView.findViewById(R.id.button_register);
        // [END load_app_bar_id]

        // [START progressbar_xml_id]
        // bind variable to its UI xml id progress bar
        this.progressBar = rootView.findViewById(2131296789);

        // hide progressbar
        this.progressBar.setVisibility(View.INVISIBLE);
        // [END progressbar_xml_id]

        // [START register_action]
        // Login screen
        this.loginLink.setOnClickListener(new SignUpClickListener(this, 0));
        // [END register_action]

        // [START listen_button_register]
        // Listen to the register button
        this.signUpButton.setOnClickListener(new SignUpClickListener(this, 1));
        // [END listen_button_register]

        return rootView;
    }
}
