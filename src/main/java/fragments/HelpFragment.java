package fragments;

import androidx.fragment.app.Fragment;

/** MainActivity builds one and keeps none; no page shows it. */
public class HelpFragment extends Fragment {
}
