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
import com.google.android.material.textfield.TextInputEditText;
import com.norvivan.app.R;

/**
 * Fragment class to display a login screen.
 */

public class LoginFragment extends Fragment {

    // [START variable_declaration]
    public String title;

    // [START app_bar_declaration]
    // Edit Texts
    public TextInputEditText emailField;
    public TextInputEditText passwordField;

    // Button for login
    public MaterialButton loginButton;

    // TextView
    public TextView registerLink;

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
        View rootView = inflater.inflate(2131492930, container, false);

        // [START soft_input_mode]
        // Pan the window when the keyboard shows
        this.getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );
        // [END soft_input_mode]

        // [START get_parameter]
        Bundle bundle = requireArguments();
        this.title = bundle.getString("theTitle");
        // [END get_parameter]

        // [START set_title]
        this.getActivity().setTitle(this.title);
        // [END set_title]

        // [START load_app_bar_id]
        // bind variable to its UI XML id: edit texts
        this.emailField = rootView.findViewById(R.id.edit_text_email);
        this.passwordField = rootView.findViewById(R.id.edit_text_password);

        // bind variable to its UI XML id: button login
        this.loginButton = rootView.findViewById(R.id.button_login);

        // bind xml text view declared in this fragment
        this.registerLink = rootView.findViewById(R.id.link_register);
        // [END load_app_bar_id]

        // [START progressbar_xml_id]
        // bind variable to its UI xml id progress bar
        progressBar = rootView.findViewById(2131296787);

        // hide progressbar
        progressBar.setVisibility(View.INVISIBLE);
        // [END progressbar_xml_id]

        // [START register_action]
        // Register screen
        this.registerLink.setOnClickListener(new LoginClickListener(this, 0));
        // [END register_action]

        // [START listen_button_login]
        // Listen to the login button
        this.loginButton.setOnClickListener(new LoginClickListener(this, 1));
        // [END listen_button_login]

        return rootView;
    }
}
