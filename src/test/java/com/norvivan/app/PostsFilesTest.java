/*
 * Drives the post and file screens of the app end to end under Robolectric against the test
 * server, whose JSON tables in server.data are both the source of what the screens show and the
 * place where checks read back what a form stored. Each test starts the app, reaches a details
 * screen by finding its row on a home tab and tapping it, then acts as a user through widgets,
 * toolbar menus and dialogs. Because replies arrive asynchronously, every check that depends on a
 * request first polls with waitUntil. The private helpers at the end search view trees, pick menu
 * items, wait for dialogs and look up server rows by string id.
 */
package com.norvivan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norvivan.app.activity.CommentActivity;
import com.norvivan.app.activity.FileDetailsActivity;
import com.norvivan.app.activity.ImageGalleryActivity;
import com.norvivan.app.activity.MainActivity;
import com.norvivan.app.activity.PostDetailsActivity;
import com.norvivan.app.activity.ReportAbuseActivity;
import com.norvivan.app.activity.ReviewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.adapter.FileAdapter;
import app.callbacks.FileDetailsAdsHandler;
import app.callbacks.FileDetailsResponseHandler;
import app.model.AdItem;
import app.model.Comment;
import app.model.Review;

/**
 * Jobs 27-36: a post with its comments, a file with its favourite, share, report, reviews, download
 * and gallery, each reached from the app's start by tapping the row on a home page.
 */
public class PostsFilesTest extends AppTestBase {

    // ---- the jobs ----

    @Test
    public void postDetailsShowsThePostItsRelatedStripAndShares() throws Exception {
        // openPost already waits for the loading overlay to go away, so the title, date and counts
        // below are the loaded reply's values and not placeholders.
        PostDetailsActivity post = openPost("Version 1.0 released");
        assertEquals("Version 1.0 released", post.titleText.getText().toString());
        assertEquals("News", post.dateText.getText().toString());
        assertEquals("13", post.viewCountText.getText().toString());
        // The view count shown on screen is compared with the server's own posts row with id "1",
        // so the screen and the stored counter must agree.
        assertEquals("13", row("posts", "1").getString("views"));
        assertEquals(View.VISIBLE, post.bodyCard.getVisibility());
        assertEquals(post.getString(R.string.title_comments, "2"), post.titleView.getText().toString());
        // The related strip loads through a separate request after the post, so its card is polled
        // for rather than asserted at once.
        waitUntil(() -> post.titleCard.getVisibility() == View.VISIBLE);
        assertEquals("Read our guides", ((AdItem) post.relatedPosts.get(0)).title);

        // The share action starts a chooser, and the real send intent is wrapped inside it as
        // EXTRA_INTENT.
        menu(post, R.id.action_share);
        Intent chooser = shadowOf(post).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the title, a blank line, then the post URL prefix followed by the
        // post id, "1" here.
        assertEquals("Version 1.0 released\n\n" + api.ApiUrls.POST_URL_PREFIX + "1",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void postingACommentStoresItAndOffersTheComments() throws Exception {
        PostDetailsActivity post = openPost("Version 1.0 released");
        post.nameInput.setText("Ann Reader");
        post.emailInput.setText("ann@example.com");
        post.messageInput.setText("Lovely news");
        post.submitButton.performClick();
        // The reply dialog appears only once the server has answered, so the stored comment is
        // read after waiting for it; last takes the newest comments row.
        AlertDialog dialog = waitForDialog();
        JSONObject comment = last("comments");
        assertEquals("1", comment.getString("post_id"));
        assertEquals("Ann Reader", comment.getString("author_name"));
        assertEquals("ann@example.com", comment.getString("author_email"));
        assertEquals("Lovely news", comment.getString("comment"));
        // A successful send clears only the message field, and the button is enabled again for
        // another comment.
        assertEquals("", post.messageInput.getText().toString());
        assertTrue(post.submitButton.isEnabled());

        // Pressing the dialog's positive button leads to the comments list, which now holds the
        // two seeded comments plus the new one as the third entry.
        press(dialog);
        CommentActivity comments = follow(shadowOf(post).getNextStartedActivity(), CommentActivity.class);
        waitUntil(() -> comments.comments.size() == 3);
        assertEquals("Lovely news", ((Comment) comments.comments.get(2)).comment);
    }

    @Test
    public void commentsListShowsThePostsComments() throws Exception {
        PostDetailsActivity post = openPost("Version 1.0 released");
        // Tapping the comments title opens the list without going through the form.
        post.titleView.performClick();
        CommentActivity comments = follow(shadowOf(post).getNextStartedActivity(), CommentActivity.class);
        waitUntil(() -> comments.comments.size() == 2);
        assertEquals("Jane Doe", ((Comment) comments.comments.get(0)).authorName);
        assertEquals("Works well on my phone.", ((Comment) comments.comments.get(1)).comment);
        assertEquals("Version 1.0 released", comments.getSupportActionBar().getSubtitle());
        // The new list is checked both in its model list and in its rendered rows, so an adapter
        // that ignored the data would fail here.
        assertTrue(shows(comments.recyclerView, "Great news, thanks!"));
    }

    @Test
    public void commentsOpenWhenThePostFailedToLoad() throws Exception {
        MainActivity main = startApp();
        // The row is found while the post still exists on the server; the posts table is emptied
        // only afterwards, so the tap itself works but the details request finds nothing.
        View row = homeRow(main, R.id.menu_more, "Two new books");
        server.data.put("posts", new JSONArray());
        PostDetailsActivity post = open(main, row, PostDetailsActivity.class);
        // The overlay must be gone before the menu is used, which proves the failed load still
        // ends the loading state and leaves the comments action working.
        waitUntil(() -> post.loadingOverlay.getVisibility() != View.VISIBLE);
        menu(post, R.id.action_comments);
        follow(shadowOf(post).getNextStartedActivity(), CommentActivity.class);
    }

    @Test
    public void fileDetailsShowTheFileItsGalleryAndStats() throws Exception {
        // The expected values are the seeded row for this file: size, 120 downloads, a 4.0 rating
        // and 2 reviews.
        FileDetailsActivity file = openFile("Sky Puzzle");
        assertEquals("Sky Puzzle", file.tvTitle.getText().toString());
        assertEquals("Calm sliding puzzles", file.tvSubtitle.getText().toString());
        assertEquals("Puzzle", file.tvCategory.getText().toString());
        assertEquals("2.4 MB", file.tvSize.getText().toString());
        assertEquals("120", file.tvDownloads.getText().toString());
        assertEquals("4.0", file.tvRating.getText().toString());
        assertEquals("2", file.tvCount.getText().toString());
        assertTrue(file.downloadButton.isEnabled());
        // Both the model list and the laid-out children must reach 2, since the list can be filled
        // before the RecyclerView has bound its rows.
        waitUntil(() -> file.relatedItems.size() == 2 && file.relatedRecyclerView.getChildCount() == 2);
        waitUntil(() -> file.cardInfo.getVisibility() == View.VISIBLE);
        assertEquals(2, file.adItems.size());
        // The stats request reports only through the log with tag MyTag, so the test waits for a
        // message with that prefix whose body names "stats".
        waitUntil(() -> ShadowLog.getLogsForTag("MyTag").stream()
                .anyMatch(log -> log.msg.startsWith("Download Plus On: ") && log.msg.contains("\"stats\"")));
    }

    @Test
    public void favouriteAndUnfavouriteFlipTheMenu() throws Exception {
        // Favourites need a logged-in user; user id "1" with role "1" is written to preferences
        // before the app starts.
        login("1", "1");
        FileDetailsActivity file = openFile("Note Pad");
        Menu menu = ((Toolbar) file.findViewById(R.id.toolbar)).getMenu();
        // The menu starts with favourite visible and unfavourite hidden, and each tap swaps the
        // pair once the server replies.
        waitUntil(() -> menu.findItem(R.id.menu_favorite).isVisible());
        assertFalse(menu.findItem(R.id.menu_unfavorite).isVisible());

        menu(file, R.id.menu_favorite);
        waitUntil(() -> menu.findItem(R.id.menu_unfavorite).isVisible());
        assertFalse(menu.findItem(R.id.menu_favorite).isVisible());
        assertEquals(file.getString(R.string.message_favorite_added), ShadowToast.getTextOfLatestToast());
        // The server table is checked for user "1" and content "3", the id this file carries in
        // the seeded data.
        assertTrue(favourite("1", "3"));

        menu(file, R.id.menu_unfavorite);
        waitUntil(() -> menu.findItem(R.id.menu_favorite).isVisible());
        assertFalse(menu.findItem(R.id.menu_unfavorite).isVisible());
        assertFalse(favourite("1", "3"));
    }

    @Test
    public void favouriteReplyWithoutDataIsReported() throws Exception {
        login("1", "1");
        FileDetailsActivity file = openFile("Note Pad");
        // The bar is forced visible first so the final check can prove a handler hid it even when
        // the reply held no data.
        file.loadingBar.setVisibility(View.VISIBLE);
        // Both handlers are called directly with an empty JSON object, so each must fail to read
        // its fields and show a toast starting with "Volley Catch Error: ".
        new FileDetailsAdsHandler(file, 3).onResponse(new JSONObject());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Volley Catch Error: "));
        // Resetting the toast record makes the second check see only the second handler's toast.
        ShadowToast.reset();
        new FileDetailsResponseHandler(file, 4).onResponse(new JSONObject());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Volley Catch Error: "));
        assertEquals(View.INVISIBLE, file.loadingBar.getVisibility());
    }

    @Test
    public void shareAndReportAbuse() throws Exception {
        login("1", "1");
        FileDetailsActivity file = openFile("Sky Puzzle");
        menu(file, R.id.menu_share);
        Intent share = shadowOf(file).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the formatted share message followed directly by the share base URL
        // and file id "1".
        assertEquals(file.getString(R.string.share_msg, "Sky Puzzle") + api.ApiUrls.shareBaseUrl + "1",
                share.getStringExtra(Intent.EXTRA_TEXT));

        menu(file, R.id.menu_report);
        // The report screen is reached from the file's toolbar, and its stored row is checked
        // against the logged-in user id and the file id.
        ReportAbuseActivity report = follow(shadowOf(file).getNextStartedActivity(), ReportAbuseActivity.class);
        report.reasonInput.setText("Not what it says");
        report.submitButton.performClick();
        AlertDialog dialog = waitForDialog();
        JSONObject stored = last("reports");
        assertEquals("1", stored.getString("user_id"));
        assertEquals("1", stored.getString("content_id"));
        assertEquals("Not what it says", stored.getString("report_abuse"));
        // The button is enabled again before the dialog is pressed, and pressing it closes the
        // report screen.
        assertTrue(report.submitButton.isEnabled());
        press(dialog);
        assertTrue(report.isFinishing());
    }

    @Test
    public void reviewsListShowsTheFilesReviews() throws Exception {
        FileDetailsActivity file = openFile("Sky Puzzle");
        menu(file, R.id.menu_review);
        ReviewActivity reviews = follow(shadowOf(file).getNextStartedActivity(), ReviewActivity.class);
        // Two seeded reviews are expected, the second checked by its author's first name and the
        // list rendering checked through its rows.
        waitUntil(() -> reviews.reviews.size() == 2);
        assertEquals("Nice puzzles for the bus.", ((Review) reviews.reviews.get(0)).description);
        assertEquals("Omar", ((Review) reviews.reviews.get(1)).firstName);
        assertTrue(shows(reviews.reviewsList, "Jane Doe"));
    }

    @Test
    public void addingAReviewStoresItAndOffersTheReviews() throws Exception {
        login("1", "1");
        FileDetailsActivity file = openFile("Sky Puzzle");
        file.commentInput.setText("Calm");
        file.reviewInput.setText("Good for the bus.");
        file.ratingBar.setRating(4);
        // The button named reportButton is the one that sends the review form on this screen.
        file.reportButton.performClick();
        AlertDialog dialog = waitForDialog();
        JSONObject review = last("reviews");
        assertEquals("1", review.getString("content_id"));
        assertEquals("1", review.getString("user_id"));
        assertEquals("Calm", review.getString("title"));
        assertEquals("Good for the bus.", review.getString("description"));
        // The server stores the rating as a string, so it is parsed back and compared as exactly
        // 4.
        assertEquals(4f, Float.parseFloat(review.getString("rating")), 0f);
        // Only the title field is checked as cleared after a successful send.
        assertEquals("", file.commentInput.getText().toString());
        assertTrue(file.reportButton.isEnabled());

        press(dialog);
        // Pressing the dialog opens the reviews list, now holding three entries with the new one
        // last.
        ReviewActivity reviews = follow(shadowOf(file).getNextStartedActivity(), ReviewActivity.class);
        waitUntil(() -> reviews.reviews.size() == 3);
        assertEquals("Good for the bus.", ((Review) reviews.reviews.get(2)).description);
    }

    @Test
    public void downloadQueuesTheFileAndCountsIt() throws Exception {
        login("1", "1");
        FileDetailsActivity file = openFile("Sky Puzzle");
        // A pause followed by a resume must leave exactly one receiver for the download-complete
        // broadcast, so a registration repeated on resume without removal on pause would fail the
        // count.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(file);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(file);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(complete).size());
        file.downloadButton.performClick();
        // The server counter goes from 120 to 121 when a download starts, and the button stays
        // disabled with the progress bar shown while it runs.
        waitUntil(() -> "121".equals(field("files", "1", "downloads")));
        assertFalse(file.downloadButton.isEnabled());
        assertEquals(View.VISIBLE, file.downloadProgressBar.getVisibility());
        // The queued request is read back from the shadow DownloadManager by the id the screen
        // kept, and its source and file destination are checked.
        DownloadManager.Request request = shadowOf(file.downloadManager).getRequest(file.downloadId);
        assertEquals(file.downloadUrl, shadowOf(request).getUri().toString());
        assertTrue(file.downloadUrl.endsWith("/uploads/download.apk"));
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/Sky Puzzle.apk"));

        // A completion broadcast carrying the same id re-enables the button, hides the progress
        // bar and marks the receiver completed.
        file.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, file.downloadId));
        waitUntil(() -> file.downloadButton.isEnabled());
        assertEquals(View.GONE, file.downloadProgressBar.getVisibility());
        assertTrue(file.downloadReceiver.completed);

        // Creating the file at the request's destination and pointing external storage at the
        // folder above Download makes the next tap find the file already there.
        File apk = new File(shadowOf(request).getDestination().getPath());
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
        // Drains intents started so far so that the next read returns only what the second tap
        // starts.
        while (shadowOf(file).getNextStartedActivity() != null) {
            continue;
        }
        file.downloadButton.performClick();
        Intent view = shadowOf(file).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // With the file present, the tap opens it through the file provider rather than
        // downloading again; the space in the name is percent-encoded in the content URI.
        assertEquals("content://com.norvivan.app.fileprovider/downloads/Sky%20Puzzle.apk", view.getDataString());
    }

    @Test
    public void galleryImageOpensFullScreenAndGoesBack() throws Exception {
        FileDetailsActivity file = openFile("Sky Puzzle");
        waitUntil(() -> file.relatedRecyclerView.getChildCount() == 2);
        // The second gallery thumbnail, at index 1, must open the full-screen viewer on that
        // image's URL.
        file.relatedRecyclerView.getChildAt(1).performClick();
        ImageGalleryActivity gallery = follow(shadowOf(file).getNextStartedActivity(), ImageGalleryActivity.class);
        assertEquals("shot2.png", gallery.imageUrl);
        gallery.findViewById(R.id.back_button).performClick();
        assertTrue(gallery.isFinishing());
    }

    // ---- rules and error paths ----

    @Test
    public void commentFormChecksEachField() throws Exception {
        // The form is checked against the server's comment count taken before any attempt.
        PostDetailsActivity post = openPost("Two new books");
        int before = server.data.getJSONArray("comments").length();
        // Each row is name, email, message and the exact toast expected; every row breaks one rule
        // while keeping the others valid, and "Hi" fails the three-character minimum by one.
        String[][] cases = {
                {"", "ann@example.com", "Lovely", "Please enter your full name."},
                {"Ann", "", "Lovely", "Please enter your email address."},
                {"Ann", "ann@", "Lovely", "Please enter a valid email address."},
                {"Ann", "ann@example.com", "", "Please enter your comment."},
                {"Ann", "ann@example.com", "Hi", "Your comment should be at least 3 characters."},
        };
        for (String[] c : cases) {
            post.nameInput.setText(c[0]);
            post.emailInput.setText(c[1]);
            post.messageInput.setText(c[2]);
            post.submitButton.performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // A rejected form must leave the button enabled, so a check must not disable it before
            // validating.
            assertTrue(post.submitButton.isEnabled());
        }
        // The wait on a true condition runs before the count check so that any request a tap
        // queued has had its turn; none should have reached the server.
        waitUntil(() -> true);
        assertEquals(before, server.data.getJSONArray("comments").length());
    }

    @Test
    public void commentsClosedOrNoneYet() throws Exception {
        PostDetailsActivity post = openPost("How to install a file");
        // This post has comments off, so its comment card is gone and the comments action shows a
        // toast instead of starting a screen.
        assertEquals(View.GONE, post.bodyCard.getVisibility());
        menu(post, R.id.action_comments);
        assertEquals(post.getString(R.string.no_comment), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(post).getNextStartedActivity());
    }

    @Test
    public void failedCommentRequestLetsTheUserSendAgain() throws Exception {
        PostDetailsActivity post = openPost("Two new books");
        // Comments are turned off in the server's second posts row after the screen has loaded, so
        // the request fails while the form still looks open.
        server.data.getJSONArray("posts").getJSONObject(1).put("allow_comments", "0");
        post.nameInput.setText("Ann");
        post.emailInput.setText("ann@example.com");
        post.messageInput.setText("Lovely books");
        post.submitButton.performClick();
        // The button is disabled while the request is in flight and enabled again when it fails,
        // with no success dialog and the message kept for another try.
        assertFalse(post.submitButton.isEnabled());
        waitUntil(() -> post.submitButton.isEnabled());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Lovely books", post.messageInput.getText().toString());
    }

    @Test
    public void failedPostRequestShowsTheError() throws Exception {
        MainActivity main = startApp();
        View row = homeRow(main, R.id.menu_more, "Two new books");
        // The row is removed after it was found on the home tab, so the details request fails; the
        // screen shows a toast starting with "Volley Error" and stays open.
        server.data.getJSONArray("posts").remove(1);
        PostDetailsActivity post = open(main, row, PostDetailsActivity.class);
        waitUntil(() -> post.loadingOverlay.getVisibility() != View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Volley Error"));
        assertFalse(post.isFinishing());
    }

    @Test
    public void reviewAndReportAskAGuestToLogIn() throws Exception {
        FileDetailsActivity file = openFile("Sky Puzzle");
        file.commentInput.setText("Fun");
        file.reviewInput.setText("Nice");
        file.reportButton.performClick();
        assertEquals(file.getString(R.string.error_login_first), ShadowToast.getTextOfLatestToast());
        menu(file, R.id.menu_report);
        ReportAbuseActivity report = follow(shadowOf(file).getNextStartedActivity(), ReportAbuseActivity.class);
        report.reasonInput.setText("Spam");
        report.submitButton.performClick();
        assertEquals(file.getString(R.string.error_login_first), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);
        // The seeded tables hold two reviews and no reports, so these counts prove neither form
        // reached the server.
        assertEquals(2, server.data.getJSONArray("reviews").length());
        assertEquals(0, server.data.getJSONArray("reports").length());
    }

    @Test
    public void reviewAndReportFormsCheckEachField() throws Exception {
        login("1", "1");
        FileDetailsActivity file = openFile("Sky Puzzle");
        // With a description but no title the title error shows; then with a title but no
        // description the description error shows.
        file.reviewInput.setText("Nice");
        file.reportButton.performClick();
        assertEquals(file.getString(R.string.error_title), ShadowToast.getTextOfLatestToast());
        file.commentInput.setText("Fun");
        file.reviewInput.setText("");
        file.reportButton.performClick();
        assertEquals(file.getString(R.string.error_description), ShadowToast.getTextOfLatestToast());
        menu(file, R.id.menu_report);
        ReportAbuseActivity report = follow(shadowOf(file).getNextStartedActivity(), ReportAbuseActivity.class);
        // Sending an empty report shows the reason error.
        report.submitButton.performClick();
        assertEquals(file.getString(R.string.error_reason), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);
        assertEquals(2, server.data.getJSONArray("reviews").length());
        assertEquals(0, server.data.getJSONArray("reports").length());
    }

    @Test
    public void downloadAsksAGuestToLogIn() throws Exception {
        // One app start serves both files; each openFile taps a row on the same main screen.
        MainActivity main = startApp();
        FileDetailsActivity members = openFile(main, "Block Fit");
        members.downloadButton.performClick();
        // A guest gets a login dialog for one file and an access dialog for the paid one, and
        // neither download starts.
        assertDialogSays(members.getString(R.string.login_required));
        FileDetailsActivity paid = openFile(main, "Star Runner");
        paid.downloadButton.performClick();
        assertDialogSays(paid.getString(R.string.access_required));
        assertNothingDownloaded(members, paid);
    }

    @Test
    public void downloadRefusesAPaidFileAndAFileOutsideTheRole() throws Exception {
        // User "2" with role "10" is logged in, which does not unlock either file below.
        login("2", "10");
        MainActivity main = startApp();
        FileDetailsActivity paid = openFile(main, "Star Runner");
        paid.downloadButton.performClick();
        // The paid file shows a payment toast and disables its button.
        assertEquals(paid.getString(R.string.payment_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(paid.downloadButton.isEnabled());
        FileDetailsActivity members = openFile(main, "Block Fit");
        members.downloadButton.performClick();
        assertDialogSays(members.getString(R.string.access_required));
        assertNothingDownloaded(members, paid);
    }

    @Test
    public void installableFileAsksToAllowUnknownSourcesFirst() throws Exception {
        login("2", "10");
        FileDetailsActivity file = openFile("Note Pad");
        file.downloadButton.performClick();
        AlertDialog dialog = waitForDialog();
        // The dialog text is the unknown-source message formatted with the app's name, and its
        // positive button opens the system settings page for this package.
        assertDialogText(dialog, file.getString(R.string.unknown_source_msg, file.getString(R.string.app_name)));
        press(dialog);
        Intent settings = shadowOf(file).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + file.getPackageName(), settings.getDataString());
        assertNothingDownloaded(file);

        // Once installs are allowed, the same tap downloads: the server counter for file "3" moves
        // from 75 to 76 and exactly one request is queued.
        shadowOf(file.getPackageManager()).setCanRequestPackageInstalls(true);
        file.downloadButton.performClick();
        // Waits for the counter to change at all, then checks its exact new value, so a wrong
        // increment fails instead of timing out.
        waitUntil(() -> !"75".equals(field("files", "3", "downloads")));
        assertEquals("76", field("files", "3", "downloads"));
        assertEquals(1, shadowOf(file.downloadManager).getRequestCount());
    }

    @Test
    public void failedFileRequestShowsTheError() throws Exception {
        MainActivity main = startApp();
        View row = homeRow(main, R.id.menu_home, "Star Runner");
        // The file row is removed after it was found, so the details request fails; fileTitle
        // stays null and the download button stays disabled.
        server.data.getJSONArray("files").remove(1);
        FileDetailsActivity file = open(main, row, FileDetailsActivity.class);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Volley Error"));
        assertNull(file.fileTitle);
        assertFalse(file.downloadButton.isEnabled());
    }

    // ---- helpers ----

    private static void login(String id, String role) {
        // commit writes the preferences synchronously, so the values are stored before the app
        // reads them at start.
        prefs().edit().putString("user_id", id).putString("user_role_id", role).commit();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
    }

    /** Opens the blog home (the More tab) and taps the post row that shows the title. */
    private static PostDetailsActivity openPost(String title) {
        MainActivity main = startApp();
        // The post's row is found on the More tab, and the returned screen has finished its
        // loading overlay.
        PostDetailsActivity post = open(main, homeRow(main, R.id.menu_more, title), PostDetailsActivity.class);
        waitUntil(() -> post.loadingOverlay.getVisibility() != View.VISIBLE);
        return post;
    }

    private static FileDetailsActivity openFile(String title) {
        return openFile(startApp(), title);
    }

    /** Opens the file store home (the Home tab) and taps the file row that shows the title. */
    private static FileDetailsActivity openFile(MainActivity main, String title) {
        FileDetailsActivity file = open(main, homeRow(main, R.id.menu_home, title), FileDetailsActivity.class);
        // A file screen counts as loaded only when its title is set and its loading bar is no
        // longer visible.
        waitUntil(() -> file.fileTitle != null && file.loadingBar.getVisibility() != View.VISIBLE);
        return file;
    }

    /**
     * Shows the bottom navigation tab and returns its first file or post row that shows the text,
     * scrolling the lists along as a user does until it comes into view.
     */
    private static View homeRow(MainActivity main, int tab, String text) {
        // Selecting the tab loads the page asynchronously, so the row search is retried by polling
        // rather than done once.
        main.bottomNav.setSelectedItemId(tab);
        // A one-element array holds the result because the lambda cannot assign to a local
        // variable.
        View[] found = new View[1];
        waitUntil(() -> (found[0] = findRow(main.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** Taps the row and starts the screen it asks for; the other started activities are dropped. */
    private static <T extends Activity> T open(MainActivity main, View row, Class<T> type) {
        row.performClick();
        T screen = follow(shadowOf(main).getNextStartedActivity(), type);
        // Other started intents are drained so they cannot be mistaken later for what the details
        // screen starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return screen;
    }

    private static View findRow(View view, String text) {
        // Only lists backed by FileAdapter are searched row by row, and a hit returns the whole
        // row, not the matching text view inside it.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof FileAdapter) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
            // When no visible row matches, the list is scrolled by half its width so the next poll
            // from homeRow sees further rows; a list is scrolled again on each failed poll.
            list.scrollBy(list.getWidth() / 2, 0);
        }
        // Every group is searched depth first, including a FileAdapter list already scanned, so
        // lists nested in other views are found.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View row = findRow(group.getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // contentEquals matches the whole text exactly, and hidden views count as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the toolbar menu item, as a user does. */
    private static void menu(Activity activity, int id) {
        // The first wait lets the menu settle before it is read, and the second lets whatever the
        // item started run before the caller checks it.
        waitUntil(() -> true);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // An absent item fails here rather than being skipped silently by performIdentifierAction.
        assertNotNull(menu.findItem(id));
        menu.performIdentifierAction(id, 0);
        waitUntil(() -> true);
    }

    private static AlertDialog waitForDialog() {
        // The dialog must be both the latest and showing, so a dialog dismissed earlier is not
        // returned.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's positive button; the dialog hands the tap on through the main looper. */
    private static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    private static void assertDialogSays(String message) {
        AlertDialog dialog = waitForDialog();
        assertDialogText(dialog, message);
        // Dismissing the dialog makes a later waitForDialog wait for a new one, since the showing
        // check then fails for this one.
        dialog.dismiss();
    }

    private static void assertDialogText(AlertDialog dialog, String message) {
        TextView text = dialog.findViewById(android.R.id.message);
        assertEquals(message, text.getText().toString());
    }

    /**
     * Nothing downloaded means no queued request and a server download count still equal to the
     * one the screen loaded.
     */
    private void assertNothingDownloaded(FileDetailsActivity... files) throws JSONException {
        waitUntil(() -> true);
        for (FileDetailsActivity file : files) {
            assertEquals(0, shadowOf(file.downloadManager).getRequestCount());
            assertEquals(file.downloadCount, row("files", file.fileId).getString("downloads"));
        }
    }

    private JSONObject row(String table, String id) throws JSONException {
        JSONArray rows = server.data.getJSONArray(table);
        for (int i = 0; i < rows.length(); i++) {
            // Ids are compared as strings; a missing row throws AssertionError so the test fails
            // with the table and id named.
            if (id.equals(rows.getJSONObject(i).getString("id"))) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("no " + table + " row " + id);
    }

    private String field(String table, String id, String key) {
        try {
            // JSONException is turned into AssertionError so this can be called inside waitUntil
            // lambdas, which cannot throw checked exceptions.
            return row(table, id).getString(key);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private JSONObject last(String table) throws JSONException {
        JSONArray rows = server.data.getJSONArray(table);
        // An empty table fails here instead of asking for index -1.
        assertTrue(rows.length() > 0);
        return rows.getJSONObject(rows.length() - 1);
    }

    private boolean favourite(String user, String content) throws JSONException {
        JSONArray rows = server.data.getJSONArray("favorites");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // A row counts only when both the user id and the content id match.
            if (row.getString("user_id").equals(user) && row.getString("content_id").equals(content)) {
                return true;
            }
        }
        return false;
    }
}
