/*
 * Sets up the search screen's views from its layout and its title argument. The search itself is
 * left to the button's listener, which receives this whole fragment and reads its public fields.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvivan.app.R;

import app.ui.ClickDispatchListener;

/**
 * The search form: a keyword and the type of files to look in ("1" apps, "2" books). ClickDispatchListener
 * case 26 checks the keyword and opens the results.
 */
public class SearchFragment extends Fragment {
    public String title;
    /**
     * Starts at "1", so a search with no other type chosen looks in that type.
     */
    public String typeId = "1";
    public TextInputEditText keywordInput;
    public RadioButton radioAll, radioFiles;
    public MaterialButton searchButton;
    public ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        title = requireArguments().getString("theTitle");
        getActivity().setTitle(title);
        keywordInput = rootView.findViewById(R.id.keywordInput);
        radioAll = rootView.findViewById(R.id.radioAll);
        radioFiles = rootView.findViewById(R.id.radioFiles);
        progressBar = rootView.findViewById(R.id.searchProgressBar);
        // INVISIBLE keeps the bar's space, so the layout does not shift when a search shows it.
        progressBar.setVisibility(View.INVISIBLE);
        searchButton = rootView.findViewById(R.id.searchButton);
        // Case 26 selects the search action in the shared ClickDispatchListener.
        searchButton.setOnClickListener(new ClickDispatchListener(this, 26));
        return rootView;
    }
}
