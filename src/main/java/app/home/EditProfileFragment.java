/*
 * Builds a profile edit form with three text inputs and a submit button. onCreateView inflates the
 * layout, hides the progress bar, looks up the inputs and sets the activity title from the
 * "theTitle" argument. Submit clicks go to ClickDispatchListener with code 23. Nothing here fills
 * the inputs.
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

import app.ui.ClickDispatchListener;

public class EditProfileFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492924, container, false);

        progressBar = rootView.findViewById(2131296781);
        // The bar stays hidden until needed; the click handler receives this fragment and can
        // reach the bar through its public field.
        progressBar.setVisibility(View.INVISIBLE);
        firstInput = rootView.findViewById(2131296938);
        secondInput = rootView.findViewById(2131296937);
        thirdInput = rootView.findViewById(2131296931);
        submitButton = rootView.findViewById(2131296392);
        title = requireArguments().getString("theTitle");
        getActivity().setTitle(title);

        submitButton.setOnClickListener(new ClickDispatchListener(this, 23));

        return rootView;
    }

    public TextInputEditText firstInput;
    public TextInputEditText secondInput;
    public TextInputEditText thirdInput;
    public MaterialButton submitButton;
    public ProgressBar progressBar;

    public String title;
}
