/*
 * Drives the real app screens under Robolectric against the local test server and checks the home
 * pages, category lists, blog, pages, languages and search. Each test starts the app through the
 * splash screen, moves between pages with the bottom tabs or toolbar menu, and reads what is on
 * screen as text. Tests change the server's `data` to force empty, failing or longer replies
 * before the request that reads them. The helpers at the end run the main looper until the screen
 * shows the expected text, so asynchronous replies and fragment changes are done before each
 * assertion.
 */
package com.norvivan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.norvivan.app.activity.FileDetailsActivity;
import com.norvivan.app.activity.ImageGalleryActivity;
import com.norvivan.app.activity.MainActivity;
import com.norvivan.app.activity.PostDetailsActivity;
import com.norvivan.app.activity.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiUrls;
import app.home.CardListFragment;
import app.home.CategoryGridFragment;
import app.home.HomeFragment2;
import app.home.HomeFragment3;
import app.home.HomeFragment4;
import app.home.HomeFragment5;
import app.home.PageFragment;
import app.home.PostListFragment;
import app.home.SearchFragment;
import app.home.SearchResultsFragment;

/** Jobs 7-20: the home pages, their lists, categories, languages and search. */
public class HomeListsTest extends AppTestBase {

    @Test
    public void homeTabShowsTheFileStore() {
        // The start page is `HomeFragment4`, so the store page needs the home tab first.
        MainActivity main = startApp();
        tab(main, R.id.menu_home);
        HomeFragment2 home = (HomeFragment2) page(main);
        assertEquals(Arrays.asList("Sky Puzzle is here", "New tools"), slides(home.sliderLayout));
        shows(home.requireView().findViewById(R.id.spacecraft_list), "Try Star Runner", "Note Pad");
        shows(home.requireView().findViewById(R.id.category_list), "Games", "Tools");
        shows(home.requireView().findViewById(R.id.special_items), "Sky Puzzle", "Star Runner");
        shows(home.requireView().findViewById(R.id.featured_items), "Sky Puzzle", "Note Pad");
        // The new-files section lists all four store files, while the special and featured
        // sections each list a pair.
        shows(home.requireView().findViewById(R.id.newfiles_items), "Sky Puzzle", "Star Runner", "Note Pad", "Block Fit");
    }

    @Test
    public void categoriesTabIsTheStartPage() {
        MainActivity main = startApp();
        // No tab is tapped: the start page is this one.
        HomeFragment4 home = (HomeFragment4) page(main);
        assertEquals(Arrays.asList("Read Short Stories"), slides(home.slider));
        shows(home.adRecycler, "Garden Guide");
        shows(home.gridRecycler, "Books");
        shows(home.specialRecycler, "Short Stories");
        shows(home.featuredRecycler, "Short Stories", "Garden Guide");
        shows(home.allRecycler, "Short Stories", "Garden Guide");
    }

    @Test
    public void moreTabShowsTheBlog() {
        MainActivity main = startApp();
        tab(main, R.id.menu_more);
        HomeFragment3 home = (HomeFragment3) page(main);
        // Waits for the last post first; the blog rows arrive in a later reply than the slider and
        // categories.
        waitFor(home.postsRecycler, "Writing a good review");
        assertEquals(Arrays.asList("Version 1.0 released", "Our website"), slides(home.sliderLayout));
        shows(home.categoriesRecycler, "News", "Guides");
        assertTrue(texts(home.postsRecycler).containsAll(Arrays.asList("Version 1.0 released", "Two new books",
                "How to install a file", "Writing a good review")));
    }

    @Test
    public void messageButtonOpensTheOtherBlogHome() throws Exception {
        MainActivity main = startApp();
        // Removing `posts` makes the More tab's request fail; the removed value is kept so it can
        // be put back before retrying.
        Object posts = server.data.remove("posts");
        tab(main, R.id.menu_more);
        View home = page(main).requireView();
        waitFor(home, main.getString(R.string.message_no_internet_connection));
        server.data.put("posts", posts);
        // With the posts restored, "try again" replaces the page with `HomeFragment5` instead of
        // reloading `HomeFragment3`.
        tap(home, main.getString(R.string.action_try_again));
        HomeFragment5 blog = (HomeFragment5) page(main);
        waitFor(blog.postsRecyclerView, "Writing a good review");
        // This blog home's slider holds the slides of all three home pages, five captions in
        // total.
        assertEquals(Arrays.asList("Sky Puzzle is here", "New tools", "Read Short Stories", "Version 1.0 released",
                "Our website"), slides(blog.sliderLayout));
        shows(blog.categoriesRecyclerView, "Games", "Tools");
        assertTrue(texts(blog.postsRecyclerView).contains("Two new books"));
        tapSlide(blog.sliderLayout, "Version 1.0 released");
        // A post slide opens the post screen in the app with the post id, not the browser.
        assertEquals("1", started(main, PostDetailsActivity.class).getStringExtra("postId"));
    }

    @Test
    public void notificationsListThePagesAndTheInfoCards() {
        MainActivity main = startApp();
        menu(main, R.id.menu_notifications);
        View pages = page(main).requireView();
        waitFor(pages, "Contact");
        assertTrue(texts(pages).containsAll(Arrays.asList("About", "Help", "Contact")));
        tap(pages, "Help");
        // Tapping "Help" in the list replaces the page with a `PageFragment` showing that page's
        // content.
        assertEquals("Tap a file to see it, then Download.", ((PageFragment) page(main)).contentView.getText().toString().trim());
        // The cards, each with the page the server's settings give it.
        Object[][] cards = {{R.id.card_view_about, "About us: a small store of files and a blog."},
                {R.id.card_view_help, "Advertise with us: write to support@example.com."},
                {R.id.card_view_privacy, "Terms of use: be kind."},
                {R.id.card_view_terms, "Privacy: we keep only what you give us."}};
        // Each round goes back to the card screen first, because the previous card's page is still
        // on top.
        for (Object[] card : cards) {
            main.onBackPressed();
            waitUntil(() -> true);
            main.findViewById((Integer) card[0]).performClick();
            waitUntil(() -> true);
            // The card pages go into `body_section_fragment`, not into `content_frame` where
            // `page` looks.
            PageFragment shown = (PageFragment) main.getSupportFragmentManager().findFragmentById(R.id.body_section_fragment);
            assertEquals(card[1], shown.contentView.getText().toString().trim());
        }
    }

    @Test
    public void seeAllOpensTheSectionsFiles() {
        MainActivity main = startApp();
        main.findViewById(R.id.section_more_featured).performClick();
        waitUntil(() -> true);
        // The featured "see all" result goes into `fragment_container`, inside the start page.
        SearchResultsFragment featured = (SearchResultsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        shows(featured.recyclerView, "Short Stories", "Garden Guide");
        tab(main, R.id.menu_home);
        main.findViewById(R.id.specialFilesMoreBtn).performClick();
        waitUntil(() -> true);
        // On the store page the special "see all" result goes into `frameContainer` instead, and
        // the activity title changes to the section name.
        SearchResultsFragment special = (SearchResultsFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        shows(special.recyclerView, "Sky Puzzle", "Star Runner");
        assertEquals(main.getString(R.string.special_files), main.getTitle().toString());
    }

    @Test
    public void categoryListsItsFilesAndLoadsMoreAtTheBottom() throws Exception {
        // Adds 121 copies of the second file, ids and titles 101 to 221, so the category has more
        // files than the first reply shows.
        for (int id = 101; id <= 221; id++) {
            server.data.getJSONArray("files").put(new JSONObject(server.data.getJSONArray("files").getJSONObject(1).toString())
                    .put("id", String.valueOf(id)).put("title", "File " + id));
        }
        MainActivity main = startApp();
        tab(main, R.id.menu_home);
        View home = page(main).requireView();
        waitFor(home, "Block Fit");
        tap(home.findViewById(R.id.category_list), "Games");
        PostListFragment list = (PostListFragment) page(main);
        // The first page is done when "File 219" shows; the test then expects exactly 120 rows
        // with "Star Runner" first.
        waitUntil(() -> list.fileRecyclerView != null && texts(list.fileRecyclerView).contains("File 219"));
        assertEquals("Games", main.getTitle().toString());
        shows(list.rowRecyclerView, "Puzzle");
        List<String> files = texts(list.fileRecyclerView);
        assertEquals(120, files.size());
        assertEquals("Star Runner", files.get(0));
        // Reaching the bottom of the scroll view asks for the next page, which adds the two
        // remaining copies, 120 + 2 = 122 rows.
        scrollToBottom(list.scrollView);
        waitFor(list.fileRecyclerView, "File 221");
        assertEquals(122, texts(list.fileRecyclerView).size());
    }

    @Test
    public void blogCategoryListsItsPostsAndLoadsMoreAtTheBottom() throws Exception {
        // Adds 121 copies of the second post, Post 101 to Post 221, to make the News list longer
        // than one reply.
        for (int id = 101; id <= 221; id++) {
            server.data.getJSONArray("posts").put(new JSONObject(server.data.getJSONArray("posts").getJSONObject(1).toString())
                    .put("id", String.valueOf(id)).put("title", "Post " + id));
        }
        MainActivity main = startApp();
        tab(main, R.id.menu_more);
        HomeFragment3 home = (HomeFragment3) page(main);
        tap(home.categoriesRecycler, "News");
        PostListFragment list = (PostListFragment) page(main);
        // The first reply ends at "Post 218"; the later copies and the post of the other category
        // must be absent.
        waitUntil(() -> list.postRecyclerView != null && texts(list.postRecyclerView).contains("Post 218"));
        List<String> posts = texts(list.postRecyclerView);
        assertTrue(posts.containsAll(Arrays.asList("Version 1.0 released", "Two new books")));
        assertTrue(!posts.contains("Post 219") && !posts.contains("How to install a file"));
        scrollToBottom(list.scrollView);
        // After scrolling, the next reply adds 219 to 221 below the first page.
        waitFor(list.postRecyclerView, "Post 221");
        assertTrue(texts(list.postRecyclerView).containsAll(Arrays.asList("Post 218", "Post 219", "Post 220")));
    }

    @Test
    public void categoryGridOpensACategorysPosts() {
        MainActivity main = startApp();
        menu(main, R.id.menu_blog_categories);
        CategoryGridFragment grid = (CategoryGridFragment) page(main);
        shows(grid.gridRecycler, "News", "Guides");
        // Tapping a grid cell opens the same post list as the blog category row does, with only
        // that category's posts.
        tap(grid.gridRecycler, "Guides");
        PostListFragment list = (PostListFragment) page(main);
        waitUntil(() -> list.postRecyclerView != null && texts(list.postRecyclerView).contains("Writing a good review"));
        assertTrue(texts(list.postRecyclerView).contains("How to install a file"));
        assertTrue(!texts(list.postRecyclerView).contains("Two new books"));
    }

    @Test
    public void languageListSwitchesTheLanguage() {
        MainActivity main = startApp();
        menu(main, R.id.menu_languages);
        CardListFragment languages = (CardListFragment) page(main);
        // Each language row shows its name and its code in brackets.
        shows(languages.cardRecyclerView, "English", "(en)", "العربية", "(ar)");
        SharedPreferences prefs = main.getSharedPreferences("USER_SHARED", 0);
        // `getNextStartedActivity` removes each intent it returns, so this empties the queue of
        // what the app's start asked for; the later `assertNull` then sees only what the tap
        // started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // forget what the start asked for
        }
        // Choosing the language already in use saves it but starts nothing.
        tap(languages.cardRecyclerView, "English");
        assertEquals("en", prefs.getString("lang_locale", null));
        assertNull(shadowOf(main).getNextStartedActivity());
        SecurityManager before = System.getSecurityManager();
        // The app ends its process to restart in the new language; this manager turns that exit
        // into a `SecurityException` so the test keeps running, and allows every other check.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            tap(languages.cardRecyclerView, "العربية");
            fail("the app did not exit to restart");
        } catch (SecurityException e) {
            // The app exits with status 0, carried in the exception's message.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is put back even when the tap does not exit, so later tests run
            // without it.
            System.setSecurityManager(before);
        }
        assertEquals("ar", prefs.getString("lang_locale", null));
        // The ar choice also saves a right-to-left direction, and the app starts the splash screen
        // again with `FLAG_ACTIVITY_CLEAR_TASK` set.
        assertEquals("rtl", prefs.getString("lang_direction", null));
        assertEquals("Language changed to العربية", ShadowToast.getTextOfLatestToast());
        Intent restart = started(main, SplashActivity.class);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void slideAndAdTapsOpenTheirLinks() {
        MainActivity main = startApp();
        HomeFragment4 files = (HomeFragment4) page(main);
        waitFor(files.adRecycler, "Garden Guide");
        // Slide and ad taps open their link in the browser through an `ACTION_VIEW` intent, read
        // by `viewed`.
        tapSlide(files.slider, "Read Short Stories");
        assertEquals("http://localhost:8080/file?id=5", viewed(main));
        tap(files.adRecycler, "Garden Guide");
        assertEquals(ApiUrls.BASE_URL + "file?id=6", viewed(main));
        tab(main, R.id.menu_home);
        HomeFragment2 store = (HomeFragment2) page(main);
        waitFor(store.requireView(), "Block Fit");
        tapSlide(store.sliderLayout, "New tools");
        assertEquals("http://localhost:8080/file?id=3", viewed(main));
        tab(main, R.id.menu_more);
        HomeFragment3 blog = (HomeFragment3) page(main);
        waitFor(blog.postsRecycler, "Two new books");
        tapSlide(blog.sliderLayout, "Version 1.0 released");
        // On the blog slider, the post slide starts the post screen while the website slide opens
        // a browser address.
        assertEquals("1", started(main, PostDetailsActivity.class).getStringExtra("postId"));
        tapSlide(blog.sliderLayout, "Our website");
        assertEquals("http://localhost:8080/post?id=2", viewed(main));
    }

    @Test
    public void fileGalleryAndPostRowsOpenTheirPages() {
        MainActivity main = startApp();
        tab(main, R.id.menu_home);
        View store = page(main).requireView();
        waitFor(store, "Block Fit");
        tap(store.findViewById(R.id.special_items), "Sky Puzzle");
        Intent file = started(main, FileDetailsActivity.class);
        assertEquals("1", file.getStringExtra("fileId"));
        FileDetailsActivity details = follow(file, FileDetailsActivity.class);
        // Waits until the file screen's second list has both of its items from the server.
        waitUntil(() -> details.relatedRecyclerView.getAdapter().getItemCount() == 2);
        // Lays out the window so the list has child views for `getChildAt(0)`.
        texts(details.relatedRecyclerView);
        details.relatedRecyclerView.getChildAt(0).performClick();
        Intent image = shadowOf(details).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), image.getComponent().getClassName());
        // The first item opens the gallery with that item's image name as the `imgImage` extra.
        assertEquals("shot1.png", image.getStringExtra("imgImage"));
        tab(main, R.id.menu_more);
        HomeFragment3 blog = (HomeFragment3) page(main);
        waitFor(blog.postsRecycler, "Two new books");
        tap(blog.postsRecycler, "Two new books");
        assertEquals("2", started(main, PostDetailsActivity.class).getStringExtra("postId"));
    }

    @Test
    public void searchShowsTheFilesMatchingAKeyword() {
        MainActivity main = startApp();
        menu(main, R.id.menu_about);
        SearchFragment search = (SearchFragment) page(main);
        // The search page is opened from the toolbar's `menu_about` item.
        search.keywordInput.setText("puzzle");
        search.searchButton.performClick();
        // The results replace the search page only after the server replies, so the test waits for
        // the change of page.
        waitUntil(() -> page(main) instanceof SearchResultsFragment);
        SearchResultsFragment results = (SearchResultsFragment) page(main);
        shows(results.recyclerView, "Sky Puzzle");
        assertEquals(main.getString(R.string.search_results), main.getTitle().toString());
    }

    @Test
    public void searchRefusesAnEmptyOrShortKeyword() {
        MainActivity main = startApp();
        menu(main, R.id.menu_about);
        SearchFragment search = (SearchFragment) page(main);
        // An empty keyword is refused at once with a toast, before any request.
        search.searchButton.performClick();
        assertEquals(main.getString(R.string.error_keyword), ShadowToast.getTextOfLatestToast());
        // Two letters are still too short: the app shows the short-keyword toast, stays on the
        // search page and leaves the button enabled.
        search.keywordInput.setText("ab");
        search.searchButton.performClick();
        waitUntil(() -> true);
        assertEquals(main.getString(R.string.error_keyword_short), ShadowToast.getTextOfLatestToast());
        assertSame(search, page(main));
        assertTrue(search.searchButton.isEnabled());
    }

    @Test
    public void languageRowReusedForAnotherLanguageDropsTheMark() {
        MainActivity main = startApp();
        menu(main, R.id.menu_languages);
        RecyclerView list = ((CardListFragment) page(main)).cardRecyclerView;
        shows(list, "English", "(en)", "العربية", "(ar)");
        // The current locale is en, so the English row carries the mark.
        assertEquals("en", SplashActivity.locale);
        // Makes one holder outside the list and binds it first to row 0, then to row 1, as a
        // recycled row would be; the mark must follow the data, not stay from the earlier bind.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.language_icon_right).getVisibility());
        list.getAdapter().onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.language_icon_right).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.language_icon_left).getVisibility());
    }

    @Test
    public void filesListShowsEveryFileToAUser() {
        // Stores a user id before start so the app runs as a signed-in user and shows the files
        // menu item; the list then has all six files.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_SHARED", 0).edit().putString("user_id", "1").commit();
        MainActivity main = startApp();
        menu(main, R.id.menu_files);
        SearchResultsFragment files = (SearchResultsFragment) page(main);
        shows(files.recyclerView, "Sky Puzzle", "Star Runner", "Note Pad", "Block Fit", "Short Stories", "Garden Guide");
    }

    @Test
    public void failedListRequestsShowTheNoInternetMessage() throws Exception {
        MainActivity main = startApp();
        String noInternet = main.getString(R.string.message_no_internet_connection);
        // Each key removed makes the next request that reads it fail; the test expects the
        // no-internet message on each of these pages.
        server.data.remove("languages");
        menu(main, R.id.menu_languages);
        waitFor(page(main).requireView(), noInternet);
        server.data.remove("pages");
        menu(main, R.id.menu_notifications);
        waitFor(page(main).requireView(), noInternet);
        server.data.remove("files");
        tab(main, R.id.menu_home);
        // Without `files` the category list shows the server-error title instead of the
        // no-internet message.
        tap(page(main).requireView().findViewById(R.id.category_list), "Games");
        waitFor(page(main).requireView(), main.getString(R.string.text_message_server_error_title));
        server.data.remove("categories");
        menu(main, R.id.menu_blog_categories);
        waitFor(page(main).requireView(), noInternet);
        menu(main, R.id.menu_about);
        SearchFragment search = (SearchFragment) page(main);
        search.keywordInput.setText("puzzle");
        search.searchButton.performClick();
        waitUntil(() -> page(main) instanceof SearchResultsFragment);
        // The search still switches to the results page, and the failure shows there.
        waitFor(page(main).requireView(), noInternet);
    }

    @Test
    public void emptyListsShowTheNoDataMessage() throws Exception {
        MainActivity main = startApp();
        tab(main, R.id.menu_home);
        View store = page(main).requireView();
        waitFor(store, "Block Fit");
        // An empty `files` array is a successful reply with no rows, so the category shows its
        // no-posts message with a back button.
        server.data.put("files", new JSONArray());
        tap(store.findViewById(R.id.category_list), "Games");
        View list = page(main).requireView();
        waitFor(list, main.getString(R.string.text_category_no_post_title));
        // The back button returns to the store page.
        tap(list, main.getString(R.string.text_message_back));
        assertTrue(page(main) instanceof HomeFragment2);
        server.data.put("languages", new JSONArray());
        menu(main, R.id.menu_languages);
        // An empty language list and a search with no match both show the no-data title.
        waitFor(page(main).requireView(), main.getString(R.string.loading_nodata_title));
        menu(main, R.id.menu_about);
        SearchFragment search = (SearchFragment) page(main);
        search.keywordInput.setText("nothing like this");
        search.searchButton.performClick();
        waitUntil(() -> page(main) instanceof SearchResultsFragment);
        waitFor(page(main).requireView(), main.getString(R.string.loading_nodata_title));
    }

    // ---- helpers ----

    private static Fragment page(MainActivity main) {
        // Each page that a tab or menu item opens replaces the fragment in `content_frame`.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void tab(MainActivity main, int id) {
        main.bottomNav.findViewById(id).performClick();
        // Runs the looper once so the fragment change from the tap is done before the caller reads
        // `page`.
        waitUntil(() -> true);
    }

    private static void menu(MainActivity main, int id) {
        Menu menu = main.toolbar.getMenu();
        // Fails here if the item is hidden, as a user could not choose it, before choosing it as
        // the menu would.
        assertTrue(menu.findItem(id).isVisible());
        menu.performIdentifierAction(id, 0);
        waitUntil(() -> true);
    }

    /** Scrolls to the end of the page, as a user's swipe up does. */
    private static void scrollToBottom(NestedScrollView scroll) {
        // Lays out the window first so the scroll view's child has its full height; scrolling to
        // that height reaches the bottom.
        texts(scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitUntil(() -> true);
    }

    /** The address the app asked the browser to open last. */
    private static String viewed(MainActivity main) {
        // Takes and removes the last intent, so each call checks only what the previous tap
        // opened.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** The activity the app asked to start last, checked to be of that class. */
    private static Intent started(MainActivity main, Class<?> type) {
        // Takes and removes the intent like `viewed`, and checks the class it names.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the view shows just these texts, in this order. */
    private static void shows(View view, String... expected) {
        try {
            // On a timeout the wait is replaced by an equality check, so the failure shows the
            // expected and actual lists instead of "timed out waiting".
            waitUntil(() -> texts(view).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), texts(view));
        }
    }

    private static void waitFor(View view, String text) {
        try {
            // On a timeout the failure lists all the texts the view shows.
            waitUntil(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            fail("no " + text + " in " + texts(view));
        }
    }

    /** Taps the nearest view that listens for clicks around the text shown under root. */
    private static void tap(View root, String text) {
        waitFor(root, text);
        View view = find(root, text);
        // Climbs from the text view to the nearest parent with a click listener, so tapping a
        // row's title clicks the whole row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitUntil(() -> true);
    }

    private static View find(View view, String text) {
        // A hidden or gone view and its children are skipped, matching what `texts` collects, so
        // `waitFor` and `find` agree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Searches depth first and returns the first exact match in child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a view shows, its window laid out as a phone's. */
    private static List<String> texts(View view) {
        // Lays out the whole window at 1080 by 1920, so lists create and bind their rows before
        // their texts are read.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels do not change the lists that `shows` compares.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The captions of the slides, as the slider turns from the first one round to it again. */
    private static List<String> slides(SliderLayout slider) {
        waitUntil(() -> slider.getVisibility() == View.VISIBLE);
        // The slider turns on its own, on a timer; the first slide is its position 0.
        slider.setCurrentPosition(0, false);
        List<String> captions = new ArrayList<>();
        // Steps forward until a caption repeats; with slides A and B it adds A, moves to B, adds
        // B, moves back to A and stops with [A, B]. Two slides with the same caption would end the
        // list early.
        while (!captions.contains(slider.getCurrentSlider().getDescription())) {
            captions.add(slider.getCurrentSlider().getDescription());
            slider.moveNextPosition(false);
        }
        return captions;
    }

    /** Turns the slider to the slide with this caption and taps it. */
    private static void tapSlide(SliderLayout slider, String caption) {
        waitUntil(() -> slider.getVisibility() == View.VISIBLE);
        // Turns at most ten times; if the caption is not found the `tap` below fails with the
        // texts it did find.
        for (int i = 0; i < 10 && !caption.equals(slider.getCurrentSlider().getDescription()); i++) {
            slider.moveNextPosition(false);
        }
        tap(slider, caption);
    }
}
