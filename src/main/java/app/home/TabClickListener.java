/*
 * Opens a SearchResultsFragment for one of the home screen's three file sections when that
 * section's more button is tapped. The variant chooses the section: 0 is special files, 1 is
 * featured files, and anything else is all files. Each branch builds an argument Bundle with the
 * section's title, file-type name, type id "1", API URL and an empty keyword. It then swaps the
 * new fragment into frameContainer.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import api.ApiUrls;
import com.norvivan.app.R;

// view listener
public final class TabClickListener implements View.OnClickListener {
    /**
     * HomeFragment2 passes 0, 1 and 2, one per more button.
     */
    public final int variant;
    /**
     * Supplies the title strings and the parent FragmentManager used for navigation.
     */
    public final HomeFragment2 owner;

    public TabClickListener(HomeFragment2 owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                HomeFragment2 european = owner;
                //Special Files Tab
                String title = european.getString(R.string.special_files);
                String fileType = ApiUrls.specialFilesUrl;
                final Fragment generic = new SearchResultsFragment();
                Bundle f = new Bundle();
                f.putString("theTitle", title);
                f.putString("theFileType", "specialFiles");
                f.putString("theTypeId", "1");
                f.putString("theURL", fileType);
                f.putString("theKeyword", "");
                generic.setArguments(f);
                //-- open the special files page
                final FragmentManager fm = european.getParentFragmentManager();
                final FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.frameContainer, generic);
                // Adding to the back stack lets Back restore the home fragment. Its view is then
                // recreated, and onCreateView reruns all its requests.
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            case 1: {
                HomeFragment2 j = owner;
                //Popular Files Tab
                String title = j.getString(R.string.popular_files);
                String fileType = ApiUrls.featuredFilesUrl;
                final Fragment continental = new SearchResultsFragment();
                Bundle f = new Bundle();
                f.putString("theTitle", title);
                // featuredFiles is paired with ApiUrls.featuredFilesUrl, the same URL the home
                // screen's featured request uses.
                f.putString("theFileType", "featuredFiles");
                f.putString("theTypeId", "1");
                f.putString("theURL", fileType);
                f.putString("theKeyword", "");
                continental.setArguments(f);
                //-- open the featured files page
                final FragmentManager fm = j.getParentFragmentManager();
                final FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.frameContainer, continental);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            // Any variant other than 0 or 1 opens the all-files list.
            default:
                HomeFragment2 continental = owner;
                //Recent Files Tab
                String title = continental.getString(R.string.recent_homesdfsfile);
                String fileType = ApiUrls.allFilesUrl;
                final Fragment k = new SearchResultsFragment();
                Bundle f = new Bundle();
                f.putString("theTitle", title);
                f.putString("theFileType", "allFiles");
                f.putString("theTypeId", "1");
                f.putString("theURL", fileType);
                f.putString("theKeyword", "");
                k.setArguments(f);
                //-- open the all files page
                final FragmentManager fm = continental.getParentFragmentManager();
                final FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.frameContainer, k);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
        }
    }
}
