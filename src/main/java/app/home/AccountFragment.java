/*
 * Shows the signed-in user's account details in editable fields and wires up a save button.
 * onCreateView inflates the layout and hides the progress bar. It takes the screen title from the
 * "theTitle" argument and copies email, first name, last name and mobile from the AppController
 * application object into the four inputs. Save clicks go to ClickDispatchListener with code 24,
 * which receives this fragment.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import app.ui.ClickDispatchListener;

public class AccountFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492926, container, false);

        progressBar = rootView.findViewById(2131296781);
        progressBar.setVisibility(View.INVISIBLE);

        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so callers must always pass a Bundle; a missing "theTitle" key only gives a
        // null title.
        title = requireArguments().getString("theTitle");
        getActivity().setTitle(title);

        emailInput = rootView.findViewById(R.id.text_name);
        firstNameInput = rootView.findViewById(R.id.text_first_name);
        lastNameInput = rootView.findViewById(R.id.text_last_name);
        mobileInput = rootView.findViewById(R.id.text_mobile);
        saveButton = rootView.findViewById(2131296394);

        // The values are read once, when the view is created, so later changes to AppController
        // show up only after the view is rebuilt.
        emailInput.setText(((AppController) getActivity().getApplication()).email);
        firstNameInput.setText(((AppController) getActivity().getApplication()).firstName);
        lastNameInput.setText(((AppController) getActivity().getApplication()).lastName);
        mobileInput.setText(((AppController) getActivity().getApplication()).mobile);

        saveButton.setOnClickListener(new ClickDispatchListener(this, 24));

        return rootView;
    }

    public String title;
    public TextInputEditText emailInput;
    public TextInputEditText firstNameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText mobileInput;
    public MaterialButton saveButton;
    public ProgressBar progressBar;
}
