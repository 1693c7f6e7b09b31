package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.norvivan.app.R;

import app.listener.DialogActionListener;
import app.listener.DialogCancelListener;

/**
 * The mode is fixed per row in ProfileFragment. 0 clears the cache, 1 and 3 open
 * ImagePickerFragment, 2 opens AccountFragment, and 4 opens EditProfileFragment. 5 logs out, 6
 * opens the wallet, 7 shows the push token dialog, and 8 or any other value asks to delete the
 * account.
 */
public final class MenuClickListener2 implements View.OnClickListener {

    public final int mode;
    public final ProfileFragment fragment;

    public MenuClickListener2(ProfileFragment ownerRef, int mode) {
        this.mode = mode;
        fragment = ownerRef;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                final e3.b_2 save = new e3.b_2(fragment.g());
                save.u(R.string.text_dialog_clear_cache_title);
                save.q(R.string.text_cache_clear_message);
                // Each dialog passes its own action code (9 to 13) and cancel code (7 to 11).
                // These codes tell the shared listeners which dialog answered, so they must stay
                // distinct.
                save.s(R.string.text_button_clear, new DialogActionListener(this, 9));
                save.r(R.string.text_button_cancel, new DialogCancelListener(7));
                save.j();
                break;

            case 1: {
                ImagePickerFragment secondFragment = new ImagePickerFragment();
                Bundle bundleData = new Bundle();
                bundleData.putString("theTitle", fragment.l(R.string.text_profile_editor_avatar_title));
                // An empty keyword string is passed along with the title. Every screen opened from
                // here does the same.
                bundleData.putString("theKeywords", "");
                secondFragment.I(bundleData);
                FragmentManager fragmentManager = fragment.k();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.i();
                fragmentTransaction.f(R.id.theRootView, secondFragment, null, 2);
                fragmentTransaction.c();
                fragmentTransaction.e(false);
                break;
            }

            case 2: {
                AccountFragment secondFragment = new AccountFragment();
                Bundle bundleData = new Bundle();
                bundleData.putString("theTitle", fragment.l(R.string.text_profile_account_title));
                bundleData.putString("theKeywords", "");
                secondFragment.I(bundleData);
                FragmentManager fragmentManager = fragment.k();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.i();
                fragmentTransaction.f(R.id.theRootView, secondFragment, null, 2);
                fragmentTransaction.c();
                fragmentTransaction.e(false);
                break;
            }

            case 3: {
                ImagePickerFragment secondFragment = new ImagePickerFragment();
                Bundle bundleData = new Bundle();
                bundleData.putString("theTitle", fragment.l(R.string.text_profile_editor_avatar_title));
                bundleData.putString("theKeywords", "");
                secondFragment.I(bundleData);
                FragmentManager fragmentManager = fragment.k();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.i();
                fragmentTransaction.f(R.id.theRootView, secondFragment, null, 2);
                fragmentTransaction.c();
                fragmentTransaction.e(false);
                break;
            }

            case 4: {
                EditProfileFragment secondFragment = new EditProfileFragment();
                Bundle bundleData = new Bundle();
                bundleData.putString("theTitle", fragment.l(R.string.text_profile_editor_title));
                bundleData.putString("theKeywords", "");
                secondFragment.I(bundleData);
                FragmentManager fragmentManager = fragment.k();
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.i();
                fragmentTransaction.f(R.id.theRootView, secondFragment, null, 2);
                fragmentTransaction.c();
                fragmentTransaction.e(false);
                break;
            }

            case 5:
                // The logout action only runs through DialogActionListener code 10 after the user
                // confirms.
                final e3.b_2 exit = new e3.b_2(fragment.g());
                exit.u(R.string.text_dialog_logout_title);
                exit.q(R.string.text_dialog_logout);
                exit.s(R.string.text_button_yes, new DialogActionListener(this, 10));
                exit.r(R.string.text_button_no, new DialogCancelListener(8));
                exit.j();
                break;

            case 6:
                final e3.b_2 wallet = new e3.b_2(fragment.g());
                wallet.u(R.string.text_wallet_title);
                wallet.q(R.string.text_wallet_message);
                wallet.s(R.string.text_button_yes, new DialogActionListener(this, 11));
                wallet.r(R.string.text_button_no, new DialogCancelListener(9));
                wallet.j();
                break;

            case 7:
                final e3.b_2 pushToken = new e3.b_2(fragment.g());
                pushToken.u(R.string.text_dialog_push_token_title);
                pushToken.q(R.string.text_dialog_push_token_message);
                pushToken.s(R.string.text_button_yes, new DialogActionListener(this, 12));
                pushToken.r(R.string.text_button_no, new DialogCancelListener(10));
                pushToken.j();
                break;

            default:
                // Mode 8 from the report row lands here, as does any mode not listed above.
                final e3.b_2 deleteAccount = new e3.b_2(fragment.g());
                deleteAccount.u(R.string.text_profile_delete_account_title);
                deleteAccount.q(R.string.text_profile_delete_account_message);
                deleteAccount.s(R.string.text_button_delete, new DialogActionListener(this, 13));
                deleteAccount.r(R.string.text_button_cancel, new DialogCancelListener(11));
                deleteAccount.j();
        }
    }
}
