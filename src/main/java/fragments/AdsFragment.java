package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvivan.app.app.AppController;

import app.home.PageFragment;

/** The "publish ads" page: the server's advertising page text under the given title. */
public class AdsFragment extends PageFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the page view first, so showContent has a view to fill.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        showContent(((AppController) getActivity().getApplication()).pageAdvertisement);
        return rootView;
    }
}
