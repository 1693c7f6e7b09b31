/*
 * Routes taps on the profile screen to a confirmation dialog, a fragment swap or an activity,
 * choosing the action from the mode fixed when ProfileFragment creates each listener. Dialog cases
 * only build and show a MaterialAlertDialogBuilder, handing each button a listener built with a
 * numeric code, so nothing is confirmed or changed inside this class. Navigation cases put a new
 * fragment with a title bundle into theRootView and push a back-stack entry, while case 9 starts
 * an activity. The only state used is the owning fragment, for its activity, strings and parent
 * fragment manager.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.norvivan.app.R;
import com.norvivan.app.activity.EditProfileImageActivity;

import dialogs.DialogActionListener;
import dialogs.DialogCancelListener;

/**
 * The mode is fixed per row in ProfileFragment. 0 clears the cache, 1 and 3 open
 * ImagePickerFragment, 2 opens AccountFragment, and 4 opens EditProfileFragment. 5 logs out, 6
 * opens the wallet, 7 shows the push token dialog, and 8 or any other value asks to delete the
 * account.
 * 9 (the profile picture) starts EditProfileImageActivity.
 */
public final class MenuClickListener2 implements View.OnClickListener {

    /**
     * Final, so a listener's action cannot change after ProfileFragment attaches it to a row.
     */
    public final int mode;
    public final ProfileFragment fragment;

    public MenuClickListener2(ProfileFragment ownerRef, int mode) {
        this.mode = mode;
        fragment = ownerRef;
    }

    /**
     * The tapped view is not read; the result depends on mode alone.
     */
    @Override
    public final void onClick(View v) {
        // In case order the dialogs use action codes 9 to 13 and cancel codes 7 to 11, one pair
        // each, with no two dialogs sharing a code.
        switch (mode) {
            case 0:
                // Nothing is cleared here; the positive button only receives a
                // DialogActionListener built with this listener and code 9.
                final MaterialAlertDialogBuilder save = new MaterialAlertDialogBuilder(fragment.getActivity());
                save.setTitle(R.string.text_dialog_clear_cache_title);
                save.setMessage(R.string.text_cache_clear_message);
                save.setPositiveButton(R.string.text_button_clear, new DialogActionListener(this, 9));
                save.setNegativeButton(R.string.text_button_cancel, new DialogCancelListener(7));
                save.show();
                break;

            // Cases 1 and 3 build identical ImagePickerFragment screens, and every fragment case
            // passes an empty theKeywords.
            case 1: {
                ImagePickerFragment secondFragment = new ImagePickerFragment();
                Bundle bundleData = new Bundle();
                bundleData.putString("theTitle", fragment.getString(R.string.text_profile_editor_avatar_title));
                bundleData.putString("theKeywords", "");
                secondFragment.setArguments(bundleData);
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.theRootView, secondFragment);
                // addToBackStack(null) lets Back pop the new screen and bring the profile back,
                // unlike the message screens in the list callbacks, which add no entry.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }

            case 2: {
                AccountFragment secondFragment = new AccountFragment();
                Bundle bundleData = new Bundle();
                bundleData.putString("theTitle", fragment.getString(R.string.text_profile_account_title));
                bundleData.putString("theKeywords", "");
                secondFragment.setArguments(bundleData);
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.theRootView, secondFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }

            case 3: {
                ImagePickerFragment secondFragment = new ImagePickerFragment();
                Bundle bundleData = new Bundle();
                bundleData.putString("theTitle", fragment.getString(R.string.text_profile_editor_avatar_title));
                bundleData.putString("theKeywords", "");
                secondFragment.setArguments(bundleData);
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.theRootView, secondFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }

            case 4: {
                EditProfileFragment secondFragment = new EditProfileFragment();
                Bundle bundleData = new Bundle();
                bundleData.putString("theTitle", fragment.getString(R.string.text_profile_editor_title));
                bundleData.putString("theKeywords", "");
                secondFragment.setArguments(bundleData);
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.theRootView, secondFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }

            // Logout itself is not done here; only the dialog's positive button, built with code
            // 10, leads on from it.
            case 5:
                final MaterialAlertDialogBuilder exit = new MaterialAlertDialogBuilder(fragment.getActivity());
                exit.setTitle(R.string.text_dialog_logout_title);
                exit.setMessage(R.string.text_dialog_logout);
                exit.setPositiveButton(R.string.text_button_yes, new DialogActionListener(this, 10));
                exit.setNegativeButton(R.string.text_button_no, new DialogCancelListener(8));
                exit.show();
                break;

            // The wallet dialog also needs a Yes tap; its button carries code 11.
            case 6:
                final MaterialAlertDialogBuilder wallet = new MaterialAlertDialogBuilder(fragment.getActivity());
                wallet.setTitle(R.string.text_wallet_title);
                wallet.setMessage(R.string.text_wallet_message);
                wallet.setPositiveButton(R.string.text_button_yes, new DialogActionListener(this, 11));
                wallet.setNegativeButton(R.string.text_button_no, new DialogCancelListener(9));
                wallet.show();
                break;

            case 7:
                final MaterialAlertDialogBuilder pushToken = new MaterialAlertDialogBuilder(fragment.getActivity());
                pushToken.setTitle(R.string.text_dialog_push_token_title);
                pushToken.setMessage(R.string.text_dialog_push_token_message);
                pushToken.setPositiveButton(R.string.text_button_yes, new DialogActionListener(this, 12));
                pushToken.setNegativeButton(R.string.text_button_no, new DialogCancelListener(10));
                pushToken.show();
                break;

            // Leaves the fragment stack alone and opens EditProfileImageActivity on top of the
            // current activity with an explicit intent.
            case 9:
                fragment.startActivity(new Intent(fragment.getActivity(), EditProfileImageActivity.class));
                break;

            // Any mode without its own case lands here, so an unexpected value opens the
            // delete-account dialog instead of doing nothing.
            default:
                final MaterialAlertDialogBuilder deleteAccount = new MaterialAlertDialogBuilder(fragment.getActivity());
                deleteAccount.setTitle(R.string.text_profile_delete_account_title);
                deleteAccount.setMessage(R.string.text_profile_delete_account_message);
                deleteAccount.setPositiveButton(R.string.text_button_delete, new DialogActionListener(this, 13));
                deleteAccount.setNegativeButton(R.string.text_button_cancel, new DialogCancelListener(11));
                deleteAccount.show();
        }
    }
}
