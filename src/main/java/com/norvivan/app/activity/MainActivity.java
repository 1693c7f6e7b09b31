/*
 * Runs the main screen: a toolbar, a bottom navigation bar and a content frame whose page is
 * swapped among fragments built once in the constructor. onCreate loads an interstitial ad when
 * the application holds an ad unit id, requests the storage-write permission, applies the locale,
 * wires the bottom bar to a ResponseHandler and starts OneSignal. An options-menu pick sets
 * pageTitle and currentFragment, gives that fragment a fresh Bundle of arguments, clears the
 * fragment back stack and replaces the frame's content. onPrepareOptionsMenu decides which of
 * those items appear from the signed-in user and the language-switch setting, and back either pops
 * the fragment back stack or, once it is empty, asks before exiting.
 */
package com.norvivan.app.activity;

import androidx.core.app.ActivityCompat;

import dialogs.DialogActionListener;
import dialogs.DialogCancelListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import interstitial.InterstitialAdHandle;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.OneSignal;
import com.norvivan.app.R;
import com.norvivan.app.app.AppController;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import adbuilder.IntLimit;

import ads.AdLoadRequest;

import app.ads.ResponseHandler;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MainInterstitialCallback;

import fragments.AdsFragment;
import fragments.HelpFragment;
import app.home.CardListFragment;
import app.home.CategoryGridFragment;
import app.home.HomeFragment;
import app.home.HomeFragment2;
import app.home.HomeFragment3;
import app.home.HomeFragment4;
import app.home.HomeFragment5;
import app.home.LoginFragment;
import app.home.ProfileFragment;
import app.home.SearchFragment;
import app.home.SearchResultsFragment;
import app.home.SignUpFragment;

import api.ApiUrls;

import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    public BottomNavigationView bottomNav;
    /**
     * Set by each options-menu branch and read by the replace at the end of onOptionsItemSelected,
     * so it always holds the page chosen last.
     */
    public Fragment currentFragment;
    public String pageTitle;
    /**
     * Never assigned in this class; the publish-ads branch shows it only when it is non-null.
     */
    public InterstitialAdHandle interstitialAd;
    public MaterialToolbar toolbar;
    /**
     * Taken when the activity object is constructed and shared by back handling and page
     * switching, while onActivityResult asks getSupportFragmentManager again.
     */
    public final FragmentManager fragmentManager = getSupportFragmentManager();

    public final HomeFragment2 homeFragment;
    public final HomeFragment4 categoriesFragment;
    public final HomeFragment3 settingsFragment;
    public final ProfileFragment profileFragment;
    public final LoginFragment loginFragment;
    public final SignUpFragment registerFragment;
    public final HomeFragment notificationsFragment;
    public final AdsFragment adsFragment;
    public final SearchFragment aboutFragment;
    public final SearchResultsFragment filesFragment;
    public final CategoryGridFragment categoryGridFragment;
    public final CardListFragment languagesFragment;

    /**
     * Each page fragment is created once here, so every later menu pick reuses the same instance
     * and only swaps its arguments.
     */
    public MainActivity() {
        new HomeFragment5();
        homeFragment = new HomeFragment2();
        categoriesFragment = new HomeFragment4();
        new HelpFragment();
        settingsFragment = new HomeFragment3();
        profileFragment = new ProfileFragment();
        loginFragment = new LoginFragment();
        registerFragment = new SignUpFragment();
        notificationsFragment = new HomeFragment();
        adsFragment = new AdsFragment();
        aboutFragment = new SearchFragment();
        filesFragment = new SearchResultsFragment();
        categoryGridFragment = new CategoryGridFragment();
        languagesFragment = new CardListFragment();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to every fragment the support manager currently holds, not only the
        // visible one, so each fragment has to check requestCode itself.
        for (Fragment fragment : (List<Fragment>) getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        FragmentManager fm = fragmentManager;
        // While the back stack has entries, back undoes the last fragment transaction at once; the
        // exit dialog appears only at the root page.
        if (fm.getBackStackEntryCount() > 0) {
            Log.i("MyTag", "Popping backstack");
            fm.popBackStackImmediate();
        } else {
            Log.i("MyTag", "Nothing on backstack, calling super");

            MaterialAlertDialogBuilder adb = new MaterialAlertDialogBuilder(this);
            adb.setTitle(R.string.exit);
            adb.setMessage(R.string.exit_content);
            adb.setPositiveButton(R.string.btn_yes, new DialogActionListener(this, 5));
            adb.setNegativeButton(R.string.btn_cancel, new DialogCancelListener(5));
            adb.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Start Interstitial Ads
        AppController mApplication = (AppController) getApplication();
        // With no interstitial ad unit id in the application nothing is requested, and
        // interstitialAd stays null.
        if(mApplication.interstitialAdUnitId != null) {
            // Load an ad.
            IntLimit adSettings = new IntLimit(8);
            AdLoadRequest adRequest = new AdLoadRequest(adSettings);
            InterstitialAdHandle.load(this, mApplication.interstitialAdUnitId, adRequest,
                    new MainInterstitialCallback(this));
        }

        //for Android Write permission
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);

        //apply the selected language, or the default one
        if(SplashActivity.locale != null){
            // SplashActivity.locale wins when set; otherwise ApiUrls.DEFAULT_LANGUAGE is used, and
            // this runs before the menu titles below are read with getString.
            ApiUrls.setLocale(this, new Locale(SplashActivity.locale));
        }else{
            ApiUrls.setLocale(this, new Locale(ApiUrls.DEFAULT_LANGUAGE));
        }

        toolbar = this.findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        //set the bottom menu
        bottomNav = findViewById(R.id.bottom_nav);
        // getItem works by position, so the bottom menu must hold at least three items or the next
        // lines throw IndexOutOfBoundsException.
        Menu menu = bottomNav.getMenu();
        menu.getItem(0).setTitle(getString(R.string.nav_home));
        menu.getItem(1).setTitle(getString(R.string.nav_categories));
        menu.getItem(2).setTitle(getString(R.string.nav));

        // The listener is attached before the default selection, and setSelectedItemId behaves
        // like a tap, so the categories page is opened through this same listener.
        bottomNav.setOnItemSelectedListener(new ResponseHandler(this, 9));
        //set default selection
        bottomNav.setSelectedItemId(R.id.menu_categories);

        //init One Signal
        OneSignal.g0 = 7;
        OneSignal.f0 = 1;
        OneSignal.y(this);
        // The app id is passed after the preceding SDK calls; the log line only records that all
        // of them returned without throwing.
        OneSignal.M("YOUR_ONESIGNAL_APP_ID");
        Log.d("MyTag", "OneSignal Initialize Complete.");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_login){
            // Every branch follows one pattern: set pageTitle, pick the prebuilt fragment, then
            // replace its arguments with a Bundle holding the title and an empty keyword string.
            pageTitle = "" + getString(R.string.login);
            currentFragment = loginFragment;

            Bundle bundle = new Bundle();
            bundle.putString("theTitle", pageTitle);
            bundle.putString("theKeywords", "");
            currentFragment.setArguments(bundle);

        }else if (id == R.id.menu_register){
            pageTitle = "" + getString(R.string.create_account);
            currentFragment = registerFragment;

            Bundle bundle = new Bundle();
            bundle.putString("theTitle", pageTitle);
            bundle.putString("theKeywords", "");
            currentFragment.setArguments(bundle);

        }else if (id == R.id.menu_profile){
            pageTitle = "" + getString(R.string.profile);
            currentFragment = profileFragment;

            Bundle bundle = new Bundle();
            bundle.putString("theTitle", pageTitle);
            bundle.putString("theKeywords", "");
            currentFragment.setArguments(bundle);

        }else if (id == R.id.menu_files) {
            pageTitle = "" + getString(R.string.files);
            // The files page takes a different key set: the type allFiles, type id "0", the files
            // endpoint and an empty keyword under the singular key theKeyword.
            String theUrl = ApiUrls.FILES_URL;
            currentFragment = filesFragment;
            String path = "allFiles";
            String theTypeId = "0";

            Bundle bundle = new Bundle();
            bundle.putString("theTitle", pageTitle);
            bundle.putString("theFileType", path);
            bundle.putString("theTypeId", theTypeId);
            bundle.putString("theURL", theUrl);
            bundle.putString("theKeyword", "");
            currentFragment.setArguments(bundle);

        }else if (id == R.id.menu_notifications) {
            pageTitle = "" + getString(R.string.notification_title);
            currentFragment = notificationsFragment;

            Bundle bundle = new Bundle();
            bundle.putString("theTitle", pageTitle);
            bundle.putString("theKeywords", "");
            currentFragment.setArguments(bundle);

        }else if (id == R.id.menu_ads) {
            pageTitle = "" + getString(R.string.publish_ads);
            currentFragment = adsFragment;

            Bundle bundle = new Bundle();
            bundle.putString("theTitle", pageTitle);
            bundle.putString("theKeywords", "");
            currentFragment.setArguments(bundle);
            AppController appController = (AppController) this.getApplication();
            // Show the ad if it's ready.
            if(appController.interstitialAdStatus.equals("1") && appController.interstitialAdUnitId != null) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                } else {
                    Log.d("MyTag", "The interstitial ad wasn't ready yet.");
                }
            }

        }else if (id == R.id.menu_about) {
            pageTitle = "" + getString(R.string.menu_about);
            currentFragment = aboutFragment;

            Bundle bundle = new Bundle();
            bundle.putString("theTitle", pageTitle);
            bundle.putString("theKeywords", "");
            currentFragment.setArguments(bundle);

        }else if (id == R.id.menu_blog_categories) {
            pageTitle = "" + getString(R.string.menu_blog_categories);
            currentFragment = categoryGridFragment;

            Bundle bundle = new Bundle();
            bundle.putString("theTitle", pageTitle);
            bundle.putString("theKeywords", "");
            currentFragment.setArguments(bundle);

        }else if (id == R.id.menu_languages) {
            pageTitle = "" + getString(R.string.menu_languages);
            currentFragment = languagesFragment;

            Bundle bundle = new Bundle();
            bundle.putString("theTitle", pageTitle);
            bundle.putString("theKeywords", "");
            currentFragment.setArguments(bundle);
        }

        // Runs for every selected item; for an id that no branch matched, currentFragment keeps
        // the page chosen earlier.
        FragmentManager fm = fragmentManager;
        int backStackCount = fm.getBackStackEntryCount();
        // popBackStack only queues each pop, and the transaction committed below is queued after
        // them, so with two entries the frame is first unwound twice and then replaced, leaving an
        // empty back stack for onBackPressed.
        for (int i = 0; i < backStackCount; ++i) {
            fm.popBackStack();
        }
        //show the selected menu page
        FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content_frame, currentFragment);
        ft.commit();

        // The return value comes from the superclass, not from which branch ran.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem itemLogin= menu.findItem(R.id.menu_login);
        MenuItem itemRegister= menu.findItem(R.id.menu_register);
        MenuItem itemProfile= menu.findItem(R.id.menu_profile);
        MenuItem itemFiles= menu.findItem(R.id.menu_files);

        AppController appController = (AppController) this.getApplication();
        // The languages page is offered only where the server's settings allow switching.
        menu.findItem(R.id.menu_languages).setVisible("1".equals(appController.switchLanguage));
        // Signed in means a non-null userId: profile and files show while login and register hide,
        // and a signed-out user gets the reverse for all four.
        if(appController.userId != null) {
            itemProfile.setVisible(true);
            itemLogin.setVisible(false);
            itemRegister.setVisible(false);
            itemFiles.setVisible(true);

        }else{
            itemProfile.setVisible(false);
            itemLogin.setVisible(true);
            itemRegister.setVisible(true);
            itemFiles.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

}
