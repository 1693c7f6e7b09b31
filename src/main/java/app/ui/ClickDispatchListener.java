/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and an integer clickType, and onClick switches on clickType, casts the target to
 * the type that branch expects and runs its action. Branches finish or recreate activities, toggle
 * dialog or menu state, open screens or fragments from the clicked view's tag, save a chosen
 * language, or check form fields and queue a Volley JSON request through AppController. Form
 * branches share one order: read inputs, toast and stop at the first bad one, hide the keyboard,
 * disable the submit button, then build and queue the request. A clickType paired with a target of
 * the wrong type fails with ClassCastException at the cast.
 */
package app.ui;

import app.action.MenuCloseAction;

import app.ads.ResponseHandler;

import app.adapter.BannerHolder;
import app.adapter.FileHolder;
import app.adapter.ImageHolder;
import app.adapter.ImageTextHolder;
import app.adapter.NameHolder;
import app.adapter.PostHolder;
import app.adapter.TitleHolder;

import app.callbacks.FileDetailsAdsHandler;
import app.callbacks.FileDetailsResponseHandler;
import app.callbacks.SplashUserHandler;
import app.callbacks.PostDetailsAdsHandler;
import app.callbacks.PostDetailsFormHandler;
import app.callbacks.PostDetailsResponseHandler;
import app.callbacks.SplashResponseHandler;
import app.callbacks.SplashAdHandler;

import app.result.ResultUtils;

import app.listener.CardErrorListener;
import app.dialog.DialogButtonHolder;

import receiver.ActivityHolder;

import app.home.AccountFragment;
import app.home.EditProfileFragment;
import app.home.HomeFragment5;
import app.home.MessageFragment;
import app.home.PageFragment;
import app.home.PostListFragment;
import app.home.SearchFragment;
import app.home.SearchResultsFragment;

import app.listener.ResponseListener;

import app.model.AdItem;
import app.model.CategoryItem;
import app.model.FileItem;
import app.model.ImageItem;
import app.model.LanguageItem;
import app.model.PageItem;
import app.model.Post;

import api.ApiUrls;

import app.loader.CardResponseListener;

import com.android.volley.DefaultRetryPolicy;

import app.toolbar.ToolbarMenuState;

import com.android.volley.toolbox.JsonObjectRequest;

import ui.bottomnav.BottomMenuPresenter;
import ui.navigation.MenuItemView;
import ui.navigation.MenuPresenter;
import ui.popup.MenuItemData;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.norvivan.app.R;
import com.norvivan.app.activity.FileDetailsActivity;
import com.norvivan.app.activity.ImageGalleryActivity;
import com.norvivan.app.activity.MainActivity;
import com.norvivan.app.activity.PostDetailsActivity;
import com.norvivan.app.activity.ReportAbuseActivity;
import com.norvivan.app.activity.SplashActivity;
import com.norvivan.app.app.AppController;

import com.google.android.material.datepicker.j_2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickDispatchListener implements View.OnClickListener {
	/**
	 * Selects the switch branch in onClick; values 0 to 27 have their own branches, and every
	 * other value falls to the default, which treats the target as a Toolbar.
	 */
	public final int clickType;
	
	/**
	 * Object the chosen branch acts on; its runtime type must match what that branch casts to, for
	 * example a FileDetailsActivity for 4 or a SearchFragment for 26. Branches 16 to 22 cast it to
	 * an adapter holder and read the item from the clicked view's tag.
	 */
	public final Object target;
	
	@Override
	public final void onClick(final View view) {
		Object o = target;
		switch(clickType) {
			case 0:
				((ActivityExitHandler) o).exitState = 2;
				((ActivityExitHandler) o).activity.finish();
				return;
			case 1:
				// Flips the picker's o0 between 2 and 1 by calling L with the other value; any
				// other o0 value leaves the dialog unchanged.
				final j_2 datePickerDialog = (j_2) target;
				final int inputMode = datePickerDialog.o0;
				if (inputMode == 2) {
					datePickerDialog.L(1);
				} else if (inputMode == 1) {
					datePickerDialog.L(2);
				}
				return;
			case 2:
				final DialogButtonHolder dialog1 = (DialogButtonHolder) target;
				final Message message;
				// Picks the message template bound to whichever of the three views was clicked,
				// skipping a view whose template is null; Message.obtain makes a copy, so the
				// stored template can be sent again on later clicks.
				if (view == dialog1.firstView && dialog1.firstMessage != null) {
					message = Message.obtain(dialog1.firstMessage);
				} else if (view == dialog1.secondView && dialog1.secondMessage != null) {
					message = Message.obtain(dialog1.secondMessage);
				} else if (view == dialog1.thirdView && dialog1.thirdMessage != null) {
					message = Message.obtain(dialog1.thirdMessage);
				} else {
					message = null;
				}
				if (message != null) {
					message.sendToTarget();
				}
				// Runs after any button message, and also when no template matched, sending what 1
				// with arg to the dialog's own handler.
				dialog1.handler.obtainMessage(1, dialog1.arg).sendToTarget();
				return;
			case 3:
				// The clicked view must be a MenuItemView; its item data goes to the presenter's
				// popup helper first.
				final MenuItemData itemData = ((MenuItemView) view).getItemData();
				final MenuPresenter menuPresenter = (BottomMenuPresenter) o;
				// When performItemAction reports the item handled, the branch returns without
				// marking it; only an unhandled item is set checked.
				if (menuPresenter.popupHelper.performItemAction(itemData, menuPresenter.menuModel, 0)) {
					return;
				}
				itemData.setChecked(true);
				return;
			case 4:
				final FileDetailsActivity fileDetailsActivity = (FileDetailsActivity) o;
				// Review submission needs a non-null userId in AppController; without one, the
				// long toast at the end of this branch is shown and nothing is sent.
				if (((AppController)fileDetailsActivity.getApplication()).userId != null) {
					final String string = fileDetailsActivity.commentInput.getText().toString();
					final String string2 = fileDetailsActivity.reviewInput.getText().toString();
					final float rating = fileDetailsActivity.ratingBar.getRating();
					// Title and body are checked in that order and only the first empty one is
					// reported; whitespace-only text passes because only the empty string is
					// tested.
					if (string.equals("")) {
						Toast.makeText(fileDetailsActivity, fileDetailsActivity.getString(2131886433), 0).show();
						return;
					}
					if (string2.equals("")) {
						Toast.makeText(fileDetailsActivity, fileDetailsActivity.getString(2131886430), 0).show();
						return;
					}
					final InputMethodManager inputMethodManager = (InputMethodManager) fileDetailsActivity.getSystemService("input_method");
					// The keyboard is hidden only when it accepts text and a view has focus, since
					// getCurrentFocus can return null and getWindowToken on it would throw.
					if (inputMethodManager.isAcceptingText() && fileDetailsActivity.getCurrentFocus() != null) {
						inputMethodManager.hideSoftInputFromWindow(fileDetailsActivity.getCurrentFocus().getWindowToken(), 0);
					}
					// Disabling the button before queuing stops a second tap from queuing another
					// review.
					fileDetailsActivity.reportButton.setEnabled(false);
					fileDetailsActivity.reportButton.setText(2131886441);
					fileDetailsActivity.loadingBar.setVisibility(0);
					// The JSONObject returned by ResultUtils.setBarVisibility becomes the request
					// body, so the fields below are added to it.
					final JSONObject setBarVisibility2 = ResultUtils.setBarVisibility(fileDetailsActivity.loadingBar, 0);
					try {
						setBarVisibility2.put("api_id", "1");
						setBarVisibility2.put("api_key", "YOUR_API_KEY");
						setBarVisibility2.put("user_id", fileDetailsActivity.userId);
						setBarVisibility2.put("content_id", fileDetailsActivity.fileId);
						setBarVisibility2.put("reply_content_id", 0);
						setBarVisibility2.put("title", string);
						setBarVisibility2.put("description", string2);
						setBarVisibility2.put("rating", rating);
					}
					catch (JSONException e) {
						// A JSONException is only printed; the request is still queued with
						// whichever fields were put before the failure.
						e.printStackTrace();
					}
					final FileDetailsResponseHandler listener2 = new FileDetailsResponseHandler(fileDetailsActivity, 2);
					final FileDetailsAdsHandler errorListener3 = new FileDetailsAdsHandler(fileDetailsActivity, 2);
					final JsonObjectRequest reviewRequest = new JsonObjectRequest(ApiUrls.ADD_REVIEW_URL, setBarVisibility2, listener2, errorListener3);
					// Timeout is 40000 ms, with Volley's default retry count and backoff
					// multiplier.
					reviewRequest.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
					AppController.getInstance().addToRequestQueue(reviewRequest);
					return;
				}
				Toast.makeText(fileDetailsActivity.getApplicationContext(), fileDetailsActivity.getString(2131886438), 1).show();
				return;
			case 5:
				Log.d("MyTag", "On click after Download completed !");
				// The target is an ActivityHolder whose activity must be a FileDetailsActivity.
				final FileDetailsActivity fileDetailsActivity2 = (FileDetailsActivity) ((ActivityHolder) o).activity;
				// The expected download is fileTitle plus .apk in the public Downloads directory;
				// a title of report gives Downloads/report.apk.
				final String appendStrings = ResultUtils.appendTwoTexts(new StringBuilder(), fileDetailsActivity2.fileTitle, ".apk");
				final String absolutePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), appendStrings).getAbsolutePath();
				final File file = new File(absolutePath);
				if (file.exists()) {
					// The MIME type comes from the extension of the built path.
					final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(absolutePath));
					final Intent intent2 = new Intent("android.intent.action.VIEW");
					// A content URI from FileProvider, under the authority made of the package
					// name plus .fileprovider, is passed to the viewer instead of the raw file
					// path.
					intent2.setDataAndType(FileProvider.getUriForFile(fileDetailsActivity2, fileDetailsActivity2.getPackageName() + ".fileprovider", file), mimeType);
					intent2.setFlags(67108864);
					intent2.addFlags(1);
					fileDetailsActivity2.startActivity(intent2);
					return;
				}
				// A missing file is only logged; the user sees no message.
				Log.d("MyTag", "Handle the case where the file does not exist !" + absolutePath);
				return;
			case 6:
				((ImageGalleryActivity)o).finish();
				return;
			case 7:
				final PostDetailsActivity postDetailsActivity = (PostDetailsActivity) o;
				final String string3 = postDetailsActivity.nameInput.getText().toString();
				final String string4 = postDetailsActivity.emailInput.getText().toString();
				final String string5 = postDetailsActivity.messageInput.getText().toString();
				// Checks stop at the first failure, in this order: name present, email present,
				// email format via ApiUrls.isValidEmail, comment present, then comment length; a
				// comment of ab is rejected and abc passes.
				if (string3.equals("")) {
					Toast.makeText(postDetailsActivity, "Please enter your full name.", 0).show();
					return;
				}
				if (string4.equals("")) {
					Toast.makeText(postDetailsActivity, "Please enter your email address.", 0).show();
					return;
				}
				if (!ApiUrls.isValidEmail(string4)) {
					Toast.makeText(postDetailsActivity, "Please enter a valid email address.", 0).show();
					return;
				}
				if (string5.equals("")) {
					Toast.makeText(postDetailsActivity, "Please enter your comment.", 0).show();
					return;
				}
				if (string5.length() < 3) {
					Toast.makeText(postDetailsActivity, "Your comment should be at least 3 characters.", 0).show();
					return;
				}
				final InputMethodManager inputMethodManager2 = (InputMethodManager) postDetailsActivity.getSystemService("input_method");
				if (inputMethodManager2.isAcceptingText() && postDetailsActivity.getCurrentFocus() != null) {
					inputMethodManager2.hideSoftInputFromWindow(postDetailsActivity.getCurrentFocus().getWindowToken(), 0);
				}
				// Submission is disabled and the bar and overlay are shown before the request is
				// built and queued.
				postDetailsActivity.submitButton.setEnabled(false);
				postDetailsActivity.submitButton.setText(2131886441);
				postDetailsActivity.loadingBar.setVisibility(0);
				postDetailsActivity.loadingOverlay.setVisibility(0);
				postDetailsActivity.loadingOverlay.setVisibility(0);
				final JSONObject setBarVisibility3 = ResultUtils.setBarVisibility(postDetailsActivity.loadingBar, 0);
				try {
					setBarVisibility3.put("api_id", "1");
					setBarVisibility3.put("api_key", "YOUR_API_KEY");
					setBarVisibility3.put("post_id", postDetailsActivity.postId);
					// reply_post_id 0 and category_type_id 3 are fixed, the same for every comment
					// sent from this branch.
					setBarVisibility3.put("reply_post_id", 0);
					setBarVisibility3.put("category_type_id", 3);
					setBarVisibility3.put("author_name", string3);
					setBarVisibility3.put("author_email", string4);
					setBarVisibility3.put("comment", string5);
				}
				catch (JSONException e3) {
					e3.printStackTrace();
				}
				final PostDetailsFormHandler listener3 = new PostDetailsFormHandler(postDetailsActivity);
				final PostDetailsAdsHandler errorListener4 = new PostDetailsAdsHandler(postDetailsActivity);
				final JsonObjectRequest commentRequest = new JsonObjectRequest(ApiUrls.POST_COMMENT_URL, setBarVisibility3, listener3, errorListener4);
				// Same 40000 ms timeout and default retries as the review request.
				commentRequest.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				AppController.getInstance().addToRequestQueue(commentRequest);
				return;
			case 8:
				((PostDetailsResponseHandler) o).activity.openComments();
				return;
			case 9:
				final ReportAbuseActivity reportAbuseActivity = (ReportAbuseActivity) o;
				// A null userToken stops the report with the long toast before any input is read.
				if (reportAbuseActivity.userToken == null) {
					Toast.makeText(reportAbuseActivity.getApplicationContext(), reportAbuseActivity.getString(2131886438), 1).show();
					return;
				}
				final String string6 = reportAbuseActivity.reasonInput.getText().toString();
				// Only an empty reason is rejected; unlike the comment form, there is no minimum
				// length.
				if (string6.equals("")) {
					Toast.makeText(reportAbuseActivity, reportAbuseActivity.getString(2131886432), 0).show();
					return;
				}
				final InputMethodManager inputMethodManager3 = (InputMethodManager) reportAbuseActivity.getSystemService("input_method");
				if (inputMethodManager3.isAcceptingText() && reportAbuseActivity.getCurrentFocus() != null) {
					inputMethodManager3.hideSoftInputFromWindow(reportAbuseActivity.getCurrentFocus().getWindowToken(), 0);
				}
				reportAbuseActivity.submitButton.setEnabled(false);
				reportAbuseActivity.submitButton.setText(2131886441);
				// The progress bar is passed to ResultUtils.setBarVisibility, and the JSONObject
				// it returns becomes the report body.
				final JSONObject setBarVisibility4 = ResultUtils.setBarVisibility(reportAbuseActivity.progressBar, 0);
				try {
					setBarVisibility4.put("api_id", "1");
					setBarVisibility4.put("api_key", "YOUR_API_KEY");
					setBarVisibility4.put("user_id", reportAbuseActivity.userToken);
					setBarVisibility4.put("content_id", reportAbuseActivity.contentId);
					setBarVisibility4.put("report_abuse", string6);
				}
				catch (JSONException e4) {
					e4.printStackTrace();
				}
				final CardResponseListener listener4 = new CardResponseListener(reportAbuseActivity, 6);
				final CardErrorListener errorListener5 = new CardErrorListener(reportAbuseActivity, 5);
				// This request keeps Volley's default retry policy, unlike the review and comment
				// requests.
				final JsonObjectRequest reportRequest = new JsonObjectRequest(ApiUrls.REPORT_ABUSE_URL, setBarVisibility4, listener4, errorListener5);
				AppController.getInstance().addToRequestQueue(reportRequest);
				return;
			case 10:
				((SplashResponseHandler) o).splashActivity.recreate();
				return;
			case 11:
				((SplashUserHandler) o).activity.recreate();
				return;
			case 12:
				((SplashResponseHandler) o).splashActivity.recreate();
				return;
			case 13:
				((SplashUserHandler) o).activity.recreate();
				return;
			case 14:
				((SplashAdHandler) o).activity.recreate();
				return;
			case 15:
				((SplashUserHandler) o).activity.recreate();
				return;
			case 16:
				// The clicked view's tag must be an AdItem; its path is appended to
				// ApiUrls.BASE_URL and opened with an ACTION_VIEW intent.
				final AdItem ad = (AdItem) view.getTag();
				((ImageTextHolder) o).owner.host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ApiUrls.BASE_URL + ad.path)));
				return;
			case 17:
				final CategoryItem categoryItem = (CategoryItem) view.getTag();
				final String title = categoryItem.title;
				final String id = categoryItem.id;
				final String parentId = categoryItem.parentId;
				final String typeId = categoryItem.typeId;
				// The category title is stored under both theTitle and categoryTitle, next to the
				// id, parent id and type id.
				final Fragment postListFragment = new PostListFragment();
				final Bundle arguments = new Bundle();
				arguments.putString("theTitle", title);
				arguments.putString("categoryId", id);
				arguments.putString("categoryParentId", parentId);
				arguments.putString("typeId", typeId);
				arguments.putString("categoryTitle", title);
				postListFragment.setArguments(arguments);
				final FragmentTransaction postListTransaction = ((BannerHolder) o).owner.host.getSupportFragmentManager().beginTransaction();
				// Replacing content_frame and adding to the back stack lets Back return to the
				// list that was showing.
				postListTransaction.replace(R.id.content_frame, postListFragment);
				postListTransaction.addToBackStack(null);
				postListTransaction.commit();
				return;
			case 18:
				// The intent is also kept in the owner's intent field before it is started.
				final FileItem fileItem = (FileItem) view.getTag();
				((FileHolder) o).owner.intent = new Intent(((FileHolder) o).owner.host, FileDetailsActivity.class);
				((FileHolder) o).owner.intent.putExtra("fileId", fileItem.id);
				((FileHolder) o).owner.intent.putExtra("theTitle", fileItem.title);
				((FileHolder) o).owner.intent.putExtra("fileImage", fileItem.image);
				((FileHolder) o).owner.host.startActivity(((FileHolder) o).owner.intent);
				return;
			case 19:
				final ImageItem imageItem = (ImageItem) view.getTag();
				final String id2 = imageItem.id;
				final String image = imageItem.image;
				// The host is cast to FileDetailsActivity, so this branch works only when the
				// holder's host is that activity.
				final Intent intent3 = new Intent((FileDetailsActivity)((ImageHolder) o).owner.host, ImageGalleryActivity.class);
				intent3.putExtra("imgId", id2);
				intent3.putExtra("imgImage", image);
				((FileDetailsActivity)((ImageHolder) o).owner.host).startActivity(intent3);
				return;
			case 20:
				final LanguageItem languageItem = (LanguageItem) view.getTag();
				// The four language fields are saved to the USER_SHARED preferences with commit,
				// which writes synchronously, so they are stored before the process exit below.
				final SharedPreferences.Editor edit = ((TitleHolder) o).owner.host.getSharedPreferences("USER_SHARED", 0).edit();
				edit.putString("lang_default", languageItem.defaultFlag);
				edit.putString("lang_direction", languageItem.direction);
				edit.putString("lang_locale", languageItem.locale);
				edit.putString("lang_title", languageItem.title);
				edit.commit();
				// Only a locale different from SplashActivity.locale leads to the toast and
				// restart; picking the current language just saves the preferences.
				if (!languageItem.locale.equals(SplashActivity.locale)) {
					final Context host = ((TitleHolder) o).owner.host;
					Toast.makeText(host, host.getResources().getString(2131886388, languageItem.title), 0).show();
					// Restart the app so the new language is applied.
					final Intent restartIntent = Intent.makeRestartActivityTask(host.getPackageManager().getLaunchIntentForPackage(host.getPackageName()).getComponent());
					host.startActivity(restartIntent);
					// exit(0) ends the process right after the restart task is started, so nothing
					// after it runs.
					Runtime.getRuntime().exit(0);
				}
				return;
			case 21:
				final PageItem pageItem = (PageItem) view.getTag();
				// Concatenating with the empty string turns a null title or content into the text
				// null instead of throwing.
				final String string7 = pageItem.title + "";
				final String string8 = pageItem.content + "";
				final Fragment pageFragment = new PageFragment();
				final Bundle arguments2 = new Bundle();
				arguments2.putString("theTitle", string7);
				// The HTML content is parsed and turned back into a String, so the fragment
				// receives the text without its tags.
				arguments2.putString("pageContent", Html.fromHtml(string8).toString());
				pageFragment.setArguments(arguments2);
				// The host is cast to MainActivity to reach its fragment manager.
				final FragmentTransaction pageTransaction = ((MainActivity)((NameHolder) o).owner.host).getSupportFragmentManager().beginTransaction();
				pageTransaction.replace(R.id.content_frame, pageFragment);
				pageTransaction.addToBackStack(null);
				pageTransaction.commit();
				return;
			case 22:
				final Post post = (Post) view.getTag();
				((PostHolder) o).owner.intent = new Intent(((PostHolder) o).owner.host, PostDetailsActivity.class);
				((PostHolder) o).owner.intent.putExtra("postId", post.id);
				((PostHolder) o).owner.host.startActivity(((PostHolder) o).owner.intent);
				return;
			case 23:
				final EditProfileFragment editProfileFragment = (EditProfileFragment) o;
				final String string9 = editProfileFragment.firstInput.getText().toString();
				final String string10 = editProfileFragment.secondInput.getText().toString();
				final String string11 = editProfileFragment.thirdInput.getText().toString();
				// Old password must be non-empty, the new one at least 6 characters, and the
				// confirmation equal to it; abc12 fails on length, while abc123 with a matching
				// confirmation passes.
				if (string9.equals("")) {
					Toast.makeText(editProfileFragment.getActivity(), "Please enter old password.", 0).show();
					return;
				}
				if (string10.equals("")) {
					Toast.makeText(editProfileFragment.getActivity(), "Please enter your new password.", 0).show();
					return;
				}
				if (string10.length() < 6) {
					Toast.makeText(editProfileFragment.getActivity(), "Your new password should be at least 6 characters.", 0).show();
					return;
				}
				if (string11.equals("")) {
					Toast.makeText(editProfileFragment.getActivity(), "Please enter confirm new password.", 0).show();
					return;
				}
				if (!string10.equals(string11)) {
					Toast.makeText(editProfileFragment.getActivity(), "New password does not matches with confirm password.", 0).show();
					return;
				}
				final InputMethodManager inputMethodManager4 = (InputMethodManager)editProfileFragment.getActivity().getSystemService("input_method");
				if (inputMethodManager4.isAcceptingText() && editProfileFragment.getActivity().getCurrentFocus() != null) {
					inputMethodManager4.hideSoftInputFromWindow(editProfileFragment.getActivity().getCurrentFocus().getWindowToken(), 0);
				}
				editProfileFragment.submitButton.setEnabled(false);
				editProfileFragment.submitButton.setText(2131886441);
				final JSONObject setBarVisibility5 = ResultUtils.setBarVisibility(editProfileFragment.progressBar, 0);
				// The id sent is the app-wide userId from AppController, not a field of the
				// fragment.
				final String userToken = ((AppController)editProfileFragment.getActivity().getApplication()).userId;
				try {
					setBarVisibility5.put("api_id", "1");
					setBarVisibility5.put("api_key", "YOUR_API_KEY");
					setBarVisibility5.put("id", userToken);
					setBarVisibility5.put("old_password", string9);
					setBarVisibility5.put("new_password", string10);
					setBarVisibility5.put("confirm_new_password", string11);
				}
				catch (JSONException e5) {
					e5.printStackTrace();
				}
				final ResponseHandler listener5 = new ResponseHandler(editProfileFragment, 13);
				final CardResponseListener errorListener6 = new CardResponseListener(editProfileFragment, 11);
				final JsonObjectRequest passwordRequest = new JsonObjectRequest(ApiUrls.CHANGE_PASSWORD_URL, setBarVisibility5, listener5, errorListener6);
				AppController.getInstance().addToRequestQueue(passwordRequest);
				return;
			case 24:
				final AccountFragment accountFragment = (AccountFragment) o;
				final String string12 = accountFragment.firstNameInput.getText().toString();
				final String string13 = accountFragment.lastNameInput.getText().toString();
				final String string14 = accountFragment.mobileInput.getText().toString();
				// The three profile fields are only checked for emptiness, in the order first
				// name, last name, mobile.
				if (string12.equals("")) {
					Toast.makeText(accountFragment.getActivity(), "Please enter your first name.", 0).show();
					return;
				}
				if (string13.equals("")) {
					Toast.makeText(accountFragment.getActivity(), "Please enter your last name.", 0).show();
					return;
				}
				if (string14.equals("")) {
					Toast.makeText(accountFragment.getActivity(), "Please enter your mobile number.", 0).show();
					return;
				}
				final InputMethodManager inputMethodManager5 = (InputMethodManager)accountFragment.getActivity().getSystemService("input_method");
				if (inputMethodManager5.isAcceptingText() && accountFragment.getActivity().getCurrentFocus() != null) {
					inputMethodManager5.hideSoftInputFromWindow(accountFragment.getActivity().getCurrentFocus().getWindowToken(), 0);
				}
				accountFragment.saveButton.setEnabled(false);
				accountFragment.saveButton.setText(2131886441);
				final JSONObject setBarVisibility6 = ResultUtils.setBarVisibility(accountFragment.progressBar, 0);
				final String userToken2 = ((AppController)accountFragment.getActivity().getApplication()).userId;
				try {
					setBarVisibility6.put("api_id", "1");
					setBarVisibility6.put("api_key", "YOUR_API_KEY");
					setBarVisibility6.put("id", userToken2);
					setBarVisibility6.put("first_name", string12);
					setBarVisibility6.put("last_name", string13);
					// The mobile number is reformatted by ApiUrls.formatMobile for the request,
					// while the listener below keeps the raw input.
					setBarVisibility6.put("mobile", ApiUrls.formatMobile(string14));
				}
				catch (JSONException e6) {
					e6.printStackTrace();
				}
				// The fragment and submitted values are set on the listener before the request is
				// queued, so they are in place before any response can arrive.
				final ResponseListener listener6 = new ResponseListener();
				listener6.activity = accountFragment;
				listener6.firstName = string12;
				listener6.lastName = string13;
				listener6.mobile = string14;
				final CardResponseListener errorListener7 = new CardResponseListener(accountFragment, 12);
				final JsonObjectRequest profileRequest = new JsonObjectRequest(ApiUrls.EDIT_PROFILE_URL, setBarVisibility6, listener6, errorListener7);
				AppController.getInstance().addToRequestQueue(profileRequest);
				return;
			case 25:
				final MessageFragment messageFragment = (MessageFragment)o;
				// With entries on the parent back stack, Back pops one immediately; otherwise a
				// HomeFragment5 with the message title and an empty keyword replaces content_frame
				// and is itself added to the back stack.
				if (messageFragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
					Log.i("MyTag", "Popping backstack");
					messageFragment.getParentFragmentManager().popBackStackImmediate();
					return;
				}
				Log.i("MyTag", "Nothing on backstack, calling super");
				final String title2 = messageFragment.title;
				final Fragment homeFragment = new HomeFragment5();
				final Bundle arguments3 = new Bundle();
				arguments3.putString("theTitle", title2);
				arguments3.putString("theKeywords", "");
				homeFragment.setArguments(arguments3);
				final FragmentTransaction homeTransaction = messageFragment.getParentFragmentManager().beginTransaction();
				homeTransaction.replace(R.id.content_frame, homeFragment);
				homeTransaction.addToBackStack(null);
				homeTransaction.commit();
				return;
			case 26:
				final SearchFragment searchFragment = (SearchFragment) o;
				final String string15 = searchFragment.keywordInput.getText().toString();
				if (string15.equals("")) {
					Toast.makeText(searchFragment.getActivity(), searchFragment.getString(R.string.error_keyword), 0).show();
					return;
				}
				// Keywords shorter than 3 characters are rejected, so ab fails and abc passes.
				if (string15.length() < 3) {
					Toast.makeText(searchFragment.getActivity(), searchFragment.getString(R.string.error_keyword_short), 0).show();
					return;
				}
				final InputMethodManager inputMethodManager6 = (InputMethodManager)searchFragment.getActivity().getSystemService("input_method");
				if (inputMethodManager6.isAcceptingText() && searchFragment.getActivity().getCurrentFocus() != null) {
					inputMethodManager6.hideSoftInputFromWindow(searchFragment.getActivity().getCurrentFocus().getWindowToken(), 0);
				}
				searchFragment.searchButton.setEnabled(false);
				searchFragment.searchButton.setText(2131886441);
				searchFragment.progressBar.setVisibility(0);
				// The files radio is tested after the all radio, so if both were checked typeId
				// ends as 2; if neither is, typeId keeps the value it already held.
				if (searchFragment.radioAll.isChecked()) {
					searchFragment.typeId = "1";
				}
				if (searchFragment.radioFiles.isChecked()) {
					searchFragment.typeId = "2";
				}
				final String searchTitle = searchFragment.getString(R.string.search_results);
				final String search_URL = ApiUrls.SEARCH_URL;
				// No request is sent here; the keyword, type id and ApiUrls.SEARCH_URL are passed
				// as arguments to the results fragment, and the disabled button and visible bar
				// are not restored in this branch.
				final Fragment resultsFragment = new SearchResultsFragment();
				final Bundle arguments4 = new Bundle();
				arguments4.putString("theTitle", searchTitle);
				arguments4.putString("theFileType", "searchFiles");
				arguments4.putString("theTypeId", searchFragment.typeId);
				arguments4.putString("theURL", search_URL);
				arguments4.putString("theKeyword", string15);
				resultsFragment.setArguments(arguments4);
				final FragmentTransaction resultsTransaction = searchFragment.getParentFragmentManager().beginTransaction();
				resultsTransaction.replace(R.id.content_frame, resultsFragment);
				resultsTransaction.addToBackStack(null);
				resultsTransaction.commit();
				return;
			case 27:
				((MenuCloseAction)o).execute();
				return;
			default:
				((Toolbar)o).collapseActionView();
				return;
		}
	}

	/**
	 * Argument order is target then clickType, the reverse of the field declarations.
	 */
	public ClickDispatchListener(final Object o, final int clickType) {
		this.clickType = clickType;
		target = o;
	}
}
