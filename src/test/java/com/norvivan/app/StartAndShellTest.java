/*
 * Drives the app's start and its main screen under Robolectric against the test server, whose
 * server.data JSON is changed before launch to steer each case. A start runs the splash activity,
 * which loads language, settings, version, ad settings and the stored user, then either opens
 * MainActivity, shows a maintenance or update dialog, or shows a retry button. Later tests work
 * the main screen's bottom navigation, options menu and back stack, and check which fragment
 * content_frame holds. Preferences are seeded before the splash starts, since the start reads
 * them.
 */
package com.norvivan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.norvivan.app.activity.MainActivity;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiUrls;
import app.home.HomeFragment;
import app.home.HomeFragment2;
import app.home.HomeFragment3;
import app.home.HomeFragment4;
import app.home.LoginFragment;
import app.home.ProfileFragment;
import app.home.SearchFragment;
import app.home.SearchResultsFragment;
import app.home.SignUpFragment;
import fragments.AdsFragment;
import server.ApiServer;

/** Jobs 1-6: the start (splash, maintenance, update, retry) and the main screen's shell. */
public class StartAndShellTest extends AppTestBase {

    private static AppController app() {
        // The application object is the app's own AppController, where the start stores the loaded
        // settings and user.
        return (AppController) RuntimeEnvironment.getApplication();
    }

    /** Stores what a logged-in user or a language choice leaves in the app's preferences. */
    private static void storePrefs(String... keysAndValues) {
        // Arguments are key, value pairs; an odd count makes the last key read past the end of the
        // array.
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    /** Waits for the dialog the splash screen shows. */
    private static AlertDialog splashDialog() {
        // Waits for a showing dialog, so a dialog already dismissed does not count.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Fragment page(MainActivity main) {
        // content_frame holds the current page, so this returns null before any page is added.
        return main.fragmentManager.findFragmentById(R.id.content_frame);
    }

    /** Whether a shown TextView under root holds exactly this text. */
    private static boolean shows(View root, String text) {
        // Only a shown text view counts, and its text is trimmed before an exact match.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString().trim())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until content_frame holds a page of this type that shows the text. */
    private static void waitForPage(MainActivity main, Class<? extends Fragment> type, String text) {
        // A null text accepts any page of the type once its view exists.
        waitUntil(() -> type.isInstance(page(main)) && page(main).getView() != null
                && (text == null || shows(page(main).getView(), text)));
    }

    /** Picks an item of the options menu and waits for its page, titled as the item. */
    private static void open(MainActivity main, int item, Class<? extends Fragment> type, String text) {
        Menu menu = main.toolbar.getMenu();
        menu.performIdentifierAction(item, 0);
        waitForPage(main, type, text);
        // The toolbar title must equal the menu item's title after the page opens.
        assertEquals(menu.findItem(item).getTitle().toString(), main.toolbar.getTitle().toString());
    }

    private static Intent nextStarted(ActivityController<SplashActivity> splash) {
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    // Job 1: the saved language, the settings, the ad settings and the stored user, then the main screen.
    @Test
    public void startAppliesSavedLanguageAndLoadsSettingsAdsAndUserThenOpensMain() throws Exception {
        // A stored user with Arabic and right-to-left makes the start apply that locale and load
        // the Arabic settings block.
        storePrefs("user_id", "2", "lang_locale", "ar", "lang_direction", "rtl");
        ActivityController<SplashActivity> splash = startSplash();
        // The user id and the interstitial status are the last values set, so once both exist the
        // settings, ad and user loads have all finished.
        waitUntil(() -> app().userId != null && app().interstitialAdStatus != null);

        assertEquals("ar", SplashActivity.locale);
        assertEquals("rtl", SplashActivity.langDirection);
        assertEquals("ar", splash.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Expected values come from the server's own settings, so the test follows the seeded
        // data.
        JSONObject settings = server.data.getJSONObject("settings").getJSONObject("ar");
        assertEquals(settings.getString("app_name"), splash.get().appNameText.getText().toString());
        assertEquals(settings.getString("app_description"), splash.get().appDescriptionText.getText().toString());
        assertEquals(settings.getString("app_name"), app().appName);
        assertEquals(settings.getString("page_about"), app().pageAbout);
        assertEquals(settings.getString("maintenance_text"), app().dialogMessage);
        JSONObject adMob = server.data.getJSONObject("adMob");
        assertEquals(adMob.getString("banner_ad_unit_id"), app().bannerAdUnitId);
        assertEquals(adMob.getString("interstitial_ad_unit_id"), app().interstitialAdUnitId);
        assertEquals(adMob.getString("interstitial_ad_status"), app().interstitialAdStatus);
        assertEquals("2", app().userId);
        assertEquals("owner@example.com", app().email);
        assertEquals("Omar", app().firstName);
        assertEquals("10", app().roleId);
        // The user fields are the server's record for user "2", including role "10" and the credit
        // string.
        assertEquals("25.00", app().credit);

        MainActivity main = follow(nextStarted(splash), MainActivity.class);
        assertTrue(splash.get().isFinishing());
        // The main screen's first request asks for external storage write permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("ar", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // With no text given, any HomeFragment4 view counts as the starting page.
        waitForPage(main, HomeFragment4.class, null);
    }

    // Job 1: the server's maintenance switch shows its message instead, and OK closes the app.
    @Test
    public void maintenanceShowsTheServersMessageAndOkClosesTheApp() throws Exception {
        JSONObject settings = server.data.getJSONObject("settings").getJSONObject("en");
        settings.put("maintenance_android", "1");
        // Built and set up directly, so the splash runs its load without waiting for it to finish.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = splashDialog();

        // The maintenance switch "1" shows the server's maintenance text instead of going on.
        assertEquals(settings.getString("maintenance_text"), text(dialog, android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        assertTrue(splash.get().isFinishing());
        // OK finishes the splash and starts nothing, so the app closes.
        assertNull(nextStarted(splash));
    }

    // Job 2: a newer version on the server shows the update dialog; Update opens its download URL.
    @Test
    public void newerVersionShowsUpdateDialogAndUpdateOpensTheDownload() throws Exception {
        // A version code of "2" on the server is taken as newer than the installed app, so the
        // update dialog shows.
        server.data.getJSONObject("version").put("version_code", "2");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = splashDialog();

        assertEquals("Norvivan 1.0", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals(splash.get().getString(R.string.message_update_available), text(dialog, android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        Intent open = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Update opens the base URL's uploads/download.apk in a view intent and finishes the
        // splash.
        assertEquals(ApiUrls.BASE_URL + "uploads/download.apk", open.getDataString());
        assertTrue(splash.get().isFinishing());
    }

    // Job 3: a failed start-up request shows the retry button; pressing it tries again.
    @Test
    public void failedStartShowsRetryAndRetryTriesAgain() throws Exception {
        // With the server stopped every start request fails, so the retry button shows and nothing
        // starts.
        server.stop();
        ActivityController<SplashActivity> splash = startSplash();
        assertEquals(View.VISIBLE, splash.get().retryButton.getVisibility());
        assertNull(nextStarted(splash));

        // A new server is started on the port from the system property, 8080 when unset, before
        // retry is pressed.
        server = new ApiServer().start(Integer.getInteger("norvivan.port", 8080));
        splash.get().retryButton.performClick();
        // peek does not consume the intent, so follow can still take it next.
        waitUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        follow(nextStarted(splash), MainActivity.class);
    }

    // Job 4: the bottom navigation's three tabs show the home, categories and third page.
    @Test
    public void bottomNavigationTabsShowTheirPages() throws Exception {
        MainActivity main = startApp();
        // The start page is HomeFragment4; each tab is then checked by the page class and a text
        // its content shows.
        waitForPage(main, HomeFragment4.class, "Books");

        main.bottomNav.findViewById(R.id.menu_home).performClick();
        waitForPage(main, HomeFragment2.class, "Games");
        main.bottomNav.findViewById(R.id.menu_more).performClick();
        waitForPage(main, HomeFragment3.class, "News");
        main.bottomNav.findViewById(R.id.menu_categories).performClick();
        waitForPage(main, HomeFragment4.class, "Books");
    }

    // Job 5: the options menu's pages open, and it shows login/register to a guest.
    @Test
    public void optionsMenuOpensItsPagesAndShowsLoginToAGuest() {
        MainActivity main = startApp();
        Menu menu = main.toolbar.getMenu();
        // A guest sees login and register, while profile and files stay hidden.
        assertTrue(menu.findItem(R.id.menu_login).isVisible());
        assertTrue(menu.findItem(R.id.menu_register).isVisible());
        assertFalse(menu.findItem(R.id.menu_profile).isVisible());
        assertFalse(menu.findItem(R.id.menu_files).isVisible());

        // Each item opens the fragment paired with it here, and the page is matched by class and,
        // where given, a text.
        open(main, R.id.menu_login, LoginFragment.class, null);
        open(main, R.id.menu_register, SignUpFragment.class, null);
        open(main, R.id.menu_notifications, HomeFragment.class, "About");
        open(main, R.id.menu_ads, AdsFragment.class, "Advertise with us: write to support@example.com.");
        open(main, R.id.menu_about, SearchFragment.class, null);
    }

    // Job 5: a stored user gets profile and files instead.
    @Test
    public void optionsMenuShowsProfileAndFilesToAStoredUser() {
        // Only a user id is stored; the splash must load that user before the main screen's menu
        // shows the user's items.
        storePrefs("user_id", "1");
        ActivityController<SplashActivity> splash = startSplash();
        waitUntil(() -> app().userId != null);
        MainActivity main = follow(nextStarted(splash), MainActivity.class);
        waitUntil(() -> true);
        Menu menu = main.toolbar.getMenu();
        assertFalse(menu.findItem(R.id.menu_login).isVisible());
        assertFalse(menu.findItem(R.id.menu_register).isVisible());
        assertTrue(menu.findItem(R.id.menu_profile).isVisible());
        assertTrue(menu.findItem(R.id.menu_files).isVisible());

        // The profile page shows the stored user's email and the files page lists the user's file.
        open(main, R.id.menu_profile, ProfileFragment.class, "user@example.com");
        open(main, R.id.menu_files, SearchResultsFragment.class, "Sky Puzzle");
    }

    // Job 6: back pops a page, then asks before leaving; Yes closes the app.
    @Test
    public void backPopsAPageThenAsksBeforeLeaving() {
        MainActivity main = startApp();
        waitForPage(main, HomeFragment4.class, "Books");
        // The section_more link pushes a results page onto the back stack, giving one entry.
        main.findViewById(R.id.section_more).performClick();
        waitUntil(() -> main.fragmentManager.getBackStackEntryCount() == 1);
        assertTrue(main.fragmentManager.getFragments().stream().anyMatch(f -> f instanceof SearchResultsFragment));

        // With one entry, back pops that page and the activity keeps running.
        main.onBackPressed();
        waitUntil(() -> true);
        assertEquals(0, main.fragmentManager.getBackStackEntryCount());
        assertTrue(main.fragmentManager.getFragments().stream().noneMatch(f -> f instanceof SearchResultsFragment));
        assertFalse(main.isFinishing());

        // With an empty back stack, back shows the exit dialog, and its positive button finishes
        // the activity.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.exit_content), text(dialog, android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        assertTrue(main.isFinishing());
    }

    // A settings reply missing a field: the configuration error and retry, which tries again.
    @Test
    public void settingsReplyMissingAFieldShowsRetry() throws Exception {
        JSONObject settings = server.data.getJSONObject("settings").getJSONObject("en");
        // remove returns the old value, which is put back later so the retry can succeed.
        Object appName = settings.remove("app_name");
        ActivityController<SplashActivity> splash = startSplash();
        assertEquals(View.VISIBLE, splash.get().retryButton.getVisibility());
        // A settings reply missing app_name shows the developer configuration toast and the retry
        // button, and nothing starts.
        assertEquals(splash.get().getString(R.string.app_config_error_develop), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(splash));

        settings.put("app_name", appName);
        splash.get().retryButton.performClick();
        waitUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        follow(nextStarted(splash), MainActivity.class);
    }

    // A failed version check: retry, which checks again and goes on.
    @Test
    public void failedVersionCheckShowsRetry() throws Exception {
        // With no version object at all the check fails with the try-again toast rather than the
        // configuration one.
        Object version = server.data.remove("version");
        ActivityController<SplashActivity> splash = startSplash();
        assertEquals(View.VISIBLE, splash.get().retryButton.getVisibility());
        assertEquals(splash.get().getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(splash));

        server.data.put("version", version);
        splash.get().retryButton.performClick();
        waitUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        follow(nextStarted(splash), MainActivity.class);
    }

    // A version reply missing a field: the configuration error and retry, the spinner stopped.
    @Test
    public void versionReplyMissingAFieldShowsRetry() throws Exception {
        // A version reply without a title is a configuration error; the spinner is hidden and
        // retry is shown.
        server.data.getJSONObject("version").remove("title");
        ActivityController<SplashActivity> splash = startSplash();
        assertEquals(View.VISIBLE, splash.get().retryButton.getVisibility());
        assertEquals(View.GONE, splash.get().progressBar.getVisibility());
        assertEquals(splash.get().getString(R.string.app_config_error_develop), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(splash));
    }

    // The update dialog's other button: Close goes on to the main screen; with the server's upgrade
    // alarm on, Cancel closes the app instead.
    @Test
    public void updateDialogsCloseGoesOnAndCancelUnderAlarmCloses() throws Exception {
        server.data.getJSONObject("version").put("version_code", "2");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog closable = splashDialog();
        // The neutral button is Close when no upgrade alarm is set, and it goes on to the main
        // screen.
        closable.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        follow(nextStarted(splash), MainActivity.class);

        // Drains intents started so far so the second splash's check sees only its own.
        while (nextStarted(splash) != null) {
            // what the main screen started (its permission request)
        }
        // With the upgrade alarm on, the neutral button reads Cancel and finishes the splash
        // without starting anything.
        server.data.getJSONObject("version").put("upgrade_alarm", "1");
        ActivityController<SplashActivity> alarmed = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits for a dialog other than the first one, which may still be the latest right after
        // the second splash is set up.
        waitUntil(() -> ShadowDialog.getLatestDialog() != closable);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(alarmed.get().getString(R.string.button_cancel), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(() -> true);
        assertTrue(alarmed.get().isFinishing());
        assertNull(nextStarted(alarmed));
    }
}
