/*
 * Opens a SearchResultsFragment for one home section when its more button is tapped: mode 0 is
 * special files, 1 is featured files and any other mode is all files. Each branch reads the
 * section title from the home fragment's string resources. It packs the title into the arguments
 * bundle with the section's file type, type id "2", the endpoint the home screen queried for that
 * section and an empty keyword. It then replaces the content of fragment_container and records the
 * step on the back stack.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import api.ApiUrls;
import com.norvivan.app.R;

/**
 * Opens the full list of one home section (special, featured or all files); the mode selects which one.
 */
public final class SectionOpenClickListener implements
        View.OnClickListener {

    public final HomeFragment4 home;
    /**
     * The home fragment passes 0 for special, 1 for featured and 2 for all files.
     */
    public final int mode;

    public SectionOpenClickListener(HomeFragment4 settingsFragment, int i) {
        this.mode = i;
        this.home = settingsFragment;
    }

    @Override
    public final void onClick(View view) {

        androidx.fragment.app.Fragment fragment;
        androidx.fragment.app.FragmentManager fragmentManager;

        switch (this.mode) {

            case 0:
                // The local first points at the home fragment only to read the title resource, and
                // is then reassigned to the new results fragment.
                fragment = this.home;
                String title = fragment.getString(R.string.home_title_special);
                String url;
                url = ApiUrls.specialFilesUrl;


                fragment = new SearchResultsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", title);
                bundle.putString("theFileType", "specialFiles");
                bundle.putString("theTypeId", "2");
                // This is the same endpoint that the home fragment's special-files request used.
                bundle.putString("theURL", url);
                bundle.putString("theKeyword", "");
                fragment.setArguments(bundle);
                // getParentFragmentManager returns the manager the home fragment belongs to, so
                // the transaction runs there.
                fragmentManager = this.home.getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment);
                // With the back-stack entry, Back restores the home fragment; its onCreateView
                // runs again, clearing its lists and re-sending its requests.
                transaction.addToBackStack(null);
                // commit only schedules the transaction, which runs later on the main thread.
                transaction.commit();
                break;

            case 1:
                fragment = this.home;
                title = fragment.getString(R.string.home_title_featured);
                url = ApiUrls.featuredFilesUrl;


                fragment = new SearchResultsFragment();
                bundle = new Bundle();
                bundle.putString("theTitle", title);
                bundle.putString("theFileType", "featuredFiles");
                bundle.putString("theTypeId", "2");
                bundle.putString("theURL", url);
                bundle.putString("theKeyword", "");
                fragment.setArguments(bundle);
                fragmentManager = this.home.getParentFragmentManager();
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;

            // Any mode other than 0 or 1, including the 2 the home fragment passes, opens all
            // files.
            default:
                fragment = this.home;
                title = fragment.getString(R.string.home_title_all);
                url = ApiUrls.allFilesUrl;


                fragment = new SearchResultsFragment();
                bundle = new Bundle();
                bundle.putString("theTitle", title);
                bundle.putString("theFileType", "allFiles");
                bundle.putString("theTypeId", "2");
                bundle.putString("theURL", url);
                bundle.putString("theKeyword", "");
                fragment.setArguments(bundle);
                fragmentManager = this.home.getParentFragmentManager();
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();

        }

    }
}
