/*
 * Opens one of four text pages from the home screen's menu cards. The mode set at construction
 * picks which string resource becomes the page title and which text field of the AppController
 * application object becomes the page content. Modes 0, 1 and 2, and any other value, each build a
 * new PageFragment with those two arguments and swap it into the body container. Unlike the login
 * and sign-up switches, each swap goes on the back stack, so Back returns to the home screen.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvivan.app.R;

/**
 * Event handling class used to control the behavior of the menu cards.
 */
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Modes 0, 1 and 2 each select a page; any other value, such as the 3 that HomeFragment gives
     * its fourth card, falls to the default branch.
     */
    public final int mode;

    /**
     * The home screen supplies the strings, the activity (and so the application object) and the
     * fragment manager, and each click overwrites its title field.
     */
    public final HomeFragment fragment;

    public MenuClickListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // [START switch_fragment]
                // switch fragment
                String title, content;
                // The title is kept on the home fragment and then passed to the new page under
                // "theTitle".
                title = this.fragment.getString(2131886481) + "";
                this.fragment.title = title;
                // The content is read from a field on the application object; the cast requires
                // the activity's application to be an AppController.
                content = ((com.norvivan.app.app.AppController) this.fragment.getActivity().getApplication()).pageAbout;

                Fragment fragment = new PageFragment();

                Bundle args = new Bundle();
                args.putString("theTitle", this.fragment.title);
                args.putString("pageContent", content);

                fragment.setArguments(args);

                FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.body_section_fragment, fragment);
                // Adding the swap to the back stack without a name means Back pops it and restores
                // the home fragment.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
                // [END switch_fragment]
            }
            case 1: {
                // [START switch_fragment]
                // switch fragment
                String title, content;
                title = this.fragment.getString(2131886445) + "";
                this.fragment.title = title;
                // Same steps as mode 0, but the content comes from the pageAdvertisement field.
                content = ((com.norvivan.app.app.AppController) this.fragment.getActivity().getApplication()).pageAdvertisement;

                Fragment fragment = new PageFragment();

                Bundle args = new Bundle();
                args.putString("theTitle", this.fragment.title);
                args.putString("pageContent", content);

                fragment.setArguments(args);

                FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.body_section_fragment, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
                // [END switch_fragment]
            }
            case 2: {
                // [START switch_fragment]
                // switch fragment
                String title, content;
                title = this.fragment.getString(2131886316) + "";
                this.fragment.title = title;
                // Same steps again, with the content taken from pageTerms.
                content = ((com.norvivan.app.app.AppController) this.fragment.getActivity().getApplication()).pageTerms;

                Fragment fragment = new PageFragment();

                Bundle args = new Bundle();
                args.putString("theTitle", this.fragment.title);
                args.putString("pageContent", content);

                fragment.setArguments(args);

                FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.body_section_fragment, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
                // [END switch_fragment]
            }
            // This branch catches mode 3 and any other value not matched above, and takes its
            // content from pagePrivacy.
            default: {
                // [START switch_fragment]
                // switch fragment
                String title, content;
                title = this.fragment.getString(2131886321) + "";
                this.fragment.title = title;
                content = ((com.norvivan.app.app.AppController) this.fragment.getActivity().getApplication()).pagePrivacy;

                Fragment fragment = new PageFragment();

                Bundle args = new Bundle();
                args.putString("theTitle", this.fragment.title);
                args.putString("pageContent", content);

                fragment.setArguments(args);

                FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.body_section_fragment, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
                // [END switch_fragment]
            }
        }
    }
}
