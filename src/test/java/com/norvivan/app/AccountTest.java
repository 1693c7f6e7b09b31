/*
 * Drives the account screens end to end through the real activities under Robolectric, using a
 * server object from the base class that holds the user records the app talks to. Each test starts
 * the app and opens a screen through the options menu, as a user would. It then fills fields or
 * presses buttons, waits for the asynchronous reply, and checks the toast, button state, stored
 * preferences and server records. The validation tests first run a table of bad inputs, each of
 * which must be refused locally with the button still enabled. They then send one request the
 * server refuses, after which the button must be enabled again.
 */
package com.norvivan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.norvivan.app.activity.EditProfileImageActivity;
import com.norvivan.app.activity.MainActivity;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;

import app.home.AccountFragment;
import app.home.EditProfileFragment;
import app.home.ImagePickerFragment;
import app.home.LoginFragment;
import app.home.MessageFragment;
import app.home.ProfileFragment;
import app.home.SignUpFragment;

/**
 * Jobs 21-26: login, sign-up, the profile page and its rows, edit profile, change password and
 * the avatar upload, from the app's start against the server replacement; then their checks and
 * refused requests.
 */
public class AccountTest extends AppTestBase {
    /**
     * A base64 image that pick registers as the content of the chosen gallery URI, so an upload
     * has real bytes to send and store.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    // Login (job 21)

    @Test
    public void loginStoresTheUserAndRestartsAtTheSplashScreenWhichLoadsIt() {
        MainActivity main = startApp();
        LoginFragment login = (LoginFragment) openMenu(main, R.id.menu_login);
        login.emailField.setText("user@example.com");
        login.passwordField.setText("secret1");
        login.loginButton.performClick();

        // The login reply is asynchronous; waiting on the stored id keeps the toast check from
        // running before the reply is handled.
        waitUntil(() -> prefs().contains("user_id"));
        assertEquals(main.getString(R.string.message_login_success), ShadowToast.getTextOfLatestToast());
        assertEquals("1", prefs().getString("user_id", null));
        assertEquals("1", prefs().getString("user_role_id", null));
        // Login must start the splash screen. Only after that screen runs and loads the stored id
        // do the user's profile fields appear in the application.
        follow(nextStarted(main), SplashActivity.class);
        waitUntil(() -> app().firstName != null);
        assertEquals("1", app().userId);
        assertEquals("Jane", app().firstName);
    }

    @Test
    public void loginChecksEachFieldAndARefusedLoginFreesTheButton() {
        MainActivity main = startApp();
        LoginFragment login = (LoginFragment) openMenu(main, R.id.menu_login);
        // Each row is email, password and expected toast. Every row satisfies the checks before
        // its own, so it breaks exactly one rule in turn.
        String[][] cases = {
                {"", "secret1", main.getString(R.string.error_email)},
                {"user@", "secret1", main.getString(R.string.error_valid_email)},
                {"user@example.com", "", main.getString(R.string.error_password)},
                {"user@example.com", "secr", main.getString(R.string.error_password_short)},
        };
        for (String[] c : cases) {
            login.emailField.setText(c[0]);
            login.passwordField.setText(c[1]);
            login.loginButton.performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A form refused locally must leave the button enabled, since no reply will come to
            // enable it again.
            assertTrue(login.loginButton.isEnabled());
        }

        // The valid email from the last row is still in the field, so only the password is wrong
        // and the refusal comes from the server.
        login.passwordField.setText("wrong-password");
        login.loginButton.performClick();
        // Being disabled right after the click shows that a request is in flight; the wait then
        // needs the refusal to enable the button again.
        assertFalse(login.loginButton.isEnabled());
        waitUntil(() -> login.loginButton.isEnabled());
        assertEquals(main.getString(R.string.login), login.loginButton.getText().toString());
        assertEquals(View.INVISIBLE, login.progressBar.getVisibility());
        assertNull(prefs().getString("user_id", null));
        // A refused login must start no activity at all.
        assertNull(nextStarted(main));

        // The register link must swap the body section to the sign-up form.
        login.registerLink.performClick();
        assertTrue(shown(main, R.id.body_section_fragment) instanceof SignUpFragment);
    }

    // Sign up (job 22)

    @Test
    public void signUpRegistersTheUserAndShowsTheLogin() throws Exception {
        MainActivity main = startApp();
        SignUpFragment signUp = (SignUpFragment) openMenu(main, R.id.menu_register);
        signUp.firstNameField.setText("Nina");
        signUp.lastNameField.setText("New");
        signUp.emailField.setText("nina@example.com");
        signUp.passwordField.setText("secret9");
        // Checking the newsletter box is expected to reach the server record as
        // subscribe_to_newsletter "1".
        signUp.newsletterCheckBox.performClick();
        signUp.termsCheckBox.performClick();
        signUp.signUpButton.performClick();

        // Success is detected by the login form replacing whatever the status container held.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.status) instanceof LoginFragment);
        assertEquals(main.getString(R.string.message_thanks), ShadowToast.getTextOfLatestToast());
        // The server already holds three records, so the new user is expected under id 4.
        JSONObject user = user("4");
        assertEquals("nina@example.com", user.getString("email"));
        assertEquals("Nina", user.getString("first_name"));
        assertEquals("secret9", user.getString("password"));
        assertEquals("1", user.getString("subscribe_to_newsletter"));
    }

    @Test
    public void signUpChecksEachFieldAndTheTermsAndATakenEmailFreesTheButton() throws Exception {
        MainActivity main = startApp();
        SignUpFragment signUp = (SignUpFragment) openMenu(main, R.id.menu_register);
        // Rows are first name, last name, email, password and expected toast. The last row is
        // fully valid, so the still unchecked terms box alone refuses it.
        String[][] cases = {
                {"", "New", "nina@example.com", "secret9", main.getString(R.string.error_first_name)},
                {"Nina", "", "nina@example.com", "secret9", main.getString(R.string.error_last_name)},
                {"Nina", "New", "", "secret9", main.getString(R.string.error_email)},
                {"Nina", "New", "nina@", "secret9", main.getString(R.string.error_valid_email)},
                {"Nina", "New", "nina@example.com", "", main.getString(R.string.error_password)},
                {"Nina", "New", "nina@example.com", "secr", main.getString(R.string.error_password_short)},
                {"Nina", "New", "nina@example.com", "secret9", main.getString(R.string.error_accept_terms)},
        };
        for (String[] c : cases) {
            signUp.firstNameField.setText(c[0]);
            signUp.lastNameField.setText(c[1]);
            signUp.emailField.setText(c[2]);
            signUp.passwordField.setText(c[3]);
            signUp.signUpButton.performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertTrue(signUp.signUpButton.isEnabled());
        }

        // An email the server already holds, now with terms accepted, passes every local check and
        // is refused by the server.
        signUp.emailField.setText("user@example.com");
        signUp.termsCheckBox.performClick();
        signUp.signUpButton.performClick();
        assertFalse(signUp.signUpButton.isEnabled());
        waitUntil(() -> signUp.signUpButton.isEnabled());
        assertEquals(main.getString(R.string.create_account), signUp.signUpButton.getText().toString());
        // Still three records proves the refused sign-up added nobody.
        assertEquals(3, server.data.getJSONArray("users").length());

        signUp.loginLink.performClick();
        assertTrue(shown(main, R.id.body_section_fragment) instanceof LoginFragment);
    }

    // Profile page and its rows (job 23)

    @Test
    public void profileShowsTheStoredUser() {
        // User 2's record is an owner account, so the name carries the owner label and the wallet
        // row must be visible.
        MainActivity main = startLoggedIn("2");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);
        View page = profile.requireView();
        assertEquals("Omar Owner (" + main.getString(R.string.text_label_account_type_owner) + ")", text(page, R.id.userName));
        assertEquals("owner@example.com", text(page, R.id.userEmail));
        assertEquals("5550101", text(page, R.id.userPhone));
        // The balance is expected with two decimals followed by the currency label.
        assertEquals("$25.00 " + main.getString(R.string.label_account_currency), text(page, R.id.userBalance));
        assertEquals(View.VISIBLE, profile.walletRow.getVisibility());
    }

    @Test
    public void profileRowsClearTheCacheOpenTheWalletAndCopyThePushId() throws Exception {
        // The push id is set on the server before start-up so the load puts it in the
        // application's playerId, which the support row later copies.
        server.data.getJSONArray("users").getJSONObject(1).put("onesignal_player_id", "push-42");
        MainActivity main = startLoggedIn("2");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);

        // A file in the cache directory gives the clear-cache action something it must remove.
        File cached = new File(main.getCacheDir(), "cached.png");
        assertTrue(cached.createNewFile());
        profile.clearRow.performClick();
        // Each row only opens a confirmation dialog; its action runs when confirm presses the
        // positive button.
        confirm();
        assertFalse(cached.exists());
        assertEquals(main.getString(R.string.message_cache_cleared), ShadowToast.getTextOfLatestToast());

        profile.walletRow.performClick();
        confirm();
        // The wallet row must open the application's website URL as a view intent.
        Intent wallet = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, wallet.getAction());
        assertEquals(Uri.parse(app().websiteUrl), wallet.getData());

        profile.supportRow.performClick();
        confirm();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("push-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The push id must also appear as the message of the follow-up dialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("push-42", message.getText().toString());
    }

    @Test
    public void logoutForgetsTheUserAndRestartsAtTheSplashScreen() {
        MainActivity main = startLoggedIn("1");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);
        profile.exitRow.performClick();
        confirm();

        // Logout must clear both the stored id and the in-memory one.
        assertNull(prefs().getString("user_id", null));
        assertNull(app().userId);
        assertTrue(main.isFinishing());
        SplashActivity splash = follow(nextStarted(main), SplashActivity.class);
        // The restarted splash screen reads the same preferences and must find no user.
        assertNull(splash.sharedPreferences.getString("user_id", null));
    }

    @Test
    public void deleteAccountRemovesTheUserOnTheServerAndEndsTheApp() throws Exception {
        MainActivity main = startLoggedIn("1");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);
        profile.reportRow.performClick();

        // The delete reply ends the app with System.exit. The guard turns that call into an
        // exception so the test JVM keeps running, and the previous manager is restored in finally
        // whatever happens.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new ExitGuard());
        ExitGuard.Exit exit = null;
        try {
            confirm();
            // This wait never succeeds by itself; it ends only when the exit attempt throws out
            // through it.
            waitUntil(() -> false);
        } catch (ExitGuard.Exit e) {
            exit = e;
        } finally {
            System.setSecurityManager(before);
        }
        // If no exit was attempted, exit stays null and this line fails.
        assertEquals(0, exit.status);
        assertTrue(main.isFinishing());
        assertEquals(main.getString(R.string.message_account_deleted), ShadowToast.getTextOfLatestToast());
        // Every preference must be gone, not only the user id.
        assertTrue(prefs().getAll().isEmpty());
        JSONArray users = server.data.getJSONArray("users");
        // Of the three records only user 1's is removed, so user 2's now comes first.
        assertEquals(2, users.length());
        assertEquals("2", users.getJSONObject(0).getString("id"));
    }

    // Edit profile (job 24)

    @Test
    public void editProfileSavesTheNamesAndMobile() throws Exception {
        MainActivity main = startLoggedIn("1");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);
        // The pages row opens the account form, filled from the loaded user's record.
        profile.pagesRow.performClick();
        AccountFragment account = (AccountFragment) shown(main, R.id.theRootView);
        assertEquals("Jane", account.firstNameInput.getText().toString());
        assertEquals("Doe", account.lastNameInput.getText().toString());
        assertEquals("5550100", account.mobileInput.getText().toString());

        account.firstNameInput.setText("Janet");
        // The dash is typed on purpose; the server record is expected to hold the digits without
        // it.
        account.mobileInput.setText("555-0199");
        account.saveButton.performClick();
        waitUntil(() -> account.saveButton.isEnabled());

        assertEquals(main.getString(R.string.message_profile_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("Janet", user("1").getString("first_name"));
        assertEquals("5550199", user("1").getString("mobile"));
        // The application's copy of the name must follow a successful save.
        assertEquals("Janet", app().firstName);
    }

    @Test
    public void editProfileChecksEachFieldAndARefusedSaveFreesTheButton() throws Exception {
        MainActivity main = startLoggedIn("1");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);
        profile.pagesRow.performClick();
        AccountFragment account = (AccountFragment) shown(main, R.id.theRootView);
        // Rows are first name, last name, mobile and expected message, each breaking only its own
        // field.
        String[][] cases = {
                {"", "Doe", "5550100", "Please enter your first name."},
                {"Jane", "", "5550100", "Please enter your last name."},
                {"Jane", "Doe", "", "Please enter your mobile number."},
        };
        for (String[] c : cases) {
            account.firstNameInput.setText(c[0]);
            account.lastNameInput.setText(c[1]);
            account.mobileInput.setText(c[2]);
            account.saveButton.performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertTrue(account.saveButton.isEnabled());
        }

        // Removing user 1 from the server makes the next save fail there, even though the form
        // passes every local check.
        server.data.getJSONArray("users").remove(0);
        account.firstNameInput.setText("Janet");
        account.mobileInput.setText("5550100");
        account.saveButton.performClick();
        assertFalse(account.saveButton.isEnabled());
        waitUntil(() -> account.saveButton.isEnabled());
        assertEquals(main.getString(R.string.save_button), account.saveButton.getText().toString());
        // A refused save shows a MessageFragment in the status container and leaves the
        // application's name unchanged.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.status) instanceof MessageFragment);
        assertEquals("Jane", app().firstName);
    }

    // Change password (job 25)

    @Test
    public void changePasswordSavesTheNewOneAndShowsTheProfileAgain() throws Exception {
        MainActivity main = startLoggedIn("1");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);
        profile.aboutRow.performClick();
        // The three inputs are old, new and confirm password.
        EditProfileFragment password = (EditProfileFragment) shown(main, R.id.theRootView);
        password.firstInput.setText("secret1");
        password.secondInput.setText("secret7");
        password.thirdInput.setText("secret7");
        password.submitButton.performClick();

        // Success is seen as the profile page returning to the main frame.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain) instanceof ProfileFragment);
        assertEquals(main.getString(R.string.message_password_changed), ShadowToast.getTextOfLatestToast());
        assertEquals("secret7", user("1").getString("password"));
    }

    @Test
    public void changePasswordChecksEachFieldAndAWrongOldPasswordFreesTheButton() throws Exception {
        MainActivity main = startLoggedIn("1");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);
        profile.aboutRow.performClick();
        EditProfileFragment password = (EditProfileFragment) shown(main, R.id.theRootView);
        // Each row satisfies the checks before its own, ending with a confirmation that does not
        // match.
        String[][] cases = {
                {"", "secret7", "secret7", "Please enter old password."},
                {"secret1", "", "secret7", "Please enter your new password."},
                {"secret1", "secr", "secr", "Your new password should be at least 6 characters."},
                {"secret1", "secret7", "", "Please enter confirm new password."},
                {"secret1", "secret7", "secret8", "New password does not matches with confirm password."},
        };
        for (String[] c : cases) {
            password.firstInput.setText(c[0]);
            password.secondInput.setText(c[1]);
            password.thirdInput.setText(c[2]);
            password.submitButton.performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertTrue(password.submitButton.isEnabled());
        }

        // The new password keeps the last row's value and the confirmation is made to match, so a
        // wrong old password is the only fault left.
        password.firstInput.setText("not-my-password");
        password.thirdInput.setText("secret7");
        password.submitButton.performClick();
        assertFalse(password.submitButton.isEnabled());
        waitUntil(() -> password.submitButton.isEnabled());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.status) instanceof MessageFragment);
        // The server must still hold the old password.
        assertEquals("secret1", user("1").getString("password"));
    }

    // Avatar upload (job 26)

    @Test
    public void avatarPickedOnThePictureRowIsUploaded() throws Exception {
        MainActivity main = startLoggedIn("1");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);
        // The settings row opens the fragment form of the avatar upload.
        profile.settingsRow.performClick();
        ImagePickerFragment picker = (ImagePickerFragment) shown(main, R.id.theRootView);
        // Must run before the upload click: it answers the pending gallery request so an image is
        // picked.
        pick(main);
        picker.uploadButton.performClick();
        waitUntil(() -> picker.uploadButton.isEnabled());

        assertEquals(main.getString(R.string.message_image_uploaded), ShadowToast.getTextOfLatestToast());
        String name = user("1").getString("image");
        // The stored name must start with img_ and end with the user id; the name itself is the
        // failure message.
        assertTrue(name, name.startsWith("img_") && name.endsWith("1"));
        assertEquals(name, app().image);
        assertUploaded(name);
    }

    @Test
    public void avatarUploadWithNothingPickedIsRefused() throws Exception {
        MainActivity main = startLoggedIn("1");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);
        profile.settingsRow.performClick();
        ImagePickerFragment picker = (ImagePickerFragment) shown(main, R.id.theRootView);
        // With nothing picked, the click is refused locally and the button stays enabled.
        picker.uploadButton.performClick();
        assertEquals(main.getString(R.string.error_select_image), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.uploadButton.isEnabled());
        // The record must keep its original image name.
        assertEquals("avatar.png", user("1").getString("image"));
    }

    @Test
    public void avatarPickedOnTheProfilePictureIsUploadedByItsOwnScreen() throws Exception {
        MainActivity main = startLoggedIn("1");
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.id.menu_profile);
        // Tapping the profile picture starts EditProfileImageActivity, whose select button
        // performs this upload.
        profile.requireView().findViewById(R.id.userImage).performClick();
        EditProfileImageActivity editor = follow(nextStarted(main), EditProfileImageActivity.class);
        pick(editor);
        editor.selectButton.performClick();
        waitUntil(() -> editor.selectButton.isEnabled());

        assertEquals(main.getString(R.string.message_image_uploaded), ShadowToast.getTextOfLatestToast());
        String name = user("1").getString("image");
        assertTrue(name, name.startsWith("img_") && name.endsWith("1"));
        assertEquals(name, app().image);
        assertUploaded(name);
    }

    // Helpers

    private static AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private static android.content.SharedPreferences prefs() {
        return app().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
    }

    /** The app's start for a user who logged in before: the splash screen loads the stored id. */
    private static MainActivity startLoggedIn(String id) {
        // commit, not apply, so the id is written before the app starts and reads it.
        prefs().edit().putString("user_id", id).commit();
        MainActivity main = startApp();
        // The role id appears only once start-up has loaded the stored user.
        waitUntil(() -> app().roleId != null);
        return main;
    }

    /** Opens an options-menu item that the menu shows, as a user does. */
    private static Fragment openMenu(MainActivity main, int id) {
        // The menu is rebuilt so its items match the current login state before one is looked up.
        main.invalidateOptionsMenu();
        waitUntil(() -> true);
        Menu menu = main.toolbar.getMenu();
        MenuItem item = menu.findItem(id);
        // A hidden item fails the test, because a user could not tap it.
        assertTrue(item.isVisible());
        main.onOptionsItemSelected(item);
        return shown(main, R.id.content_frame);
    }

    private static Fragment shown(MainActivity main, int container) {
        waitUntil(() -> true);
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    /** The next activity the app started, leaving out the system's permission requests. */
    private static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Permission requests the app fires would otherwise be mistaken for the screen it opened.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Presses the positive button of the dialog on screen. */
    private static void confirm() {
        // The latest dialog must be an AppCompat AlertDialog, or the cast fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Searches by id, not position, because some tests remove records first.
     */
    private JSONObject user(String id) throws Exception {
        JSONArray users = server.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("id").equals(id)) {
                return users.getJSONObject(i);
            }
        }
        throw new AssertionError("no user " + id);
    }

    /** Answers the gallery picker the activity opened with an image, as the system would. */
    private static void pick(Activity activity) {
        // Takes the pending gallery request and checks that it used request code 2.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, picker.requestCode);
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver serves the PNG bytes for this URI when the app opens it.
        shadowOf(activity.getContentResolver()).registerInputStream(image,
                new ByteArrayInputStream(Base64.getDecoder().decode(PNG)));
        // Delivers RESULT_OK with the image URI, as the system picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        waitUntil(() -> true);
    }

    private void assertUploaded(String name) throws Exception {
        // Fetches the file back from the server's uploads path to prove it was stored with
        // content.
        try (InputStream in = new URL("http://localhost:" + server.port() + "/uploads/" + name).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** Stands between the app and System.exit: the call throws instead of ending the test JVM. */
    private static final class ExitGuard extends SecurityManager {
        /**
         * Carries the requested exit status out to the test.
         */
        static final class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }

        @Override
        public void checkExit(int status) {
            throw new Exit(status);
        }

        @Override
        public void checkPermission(java.security.Permission permission) {
        }
    }
}
