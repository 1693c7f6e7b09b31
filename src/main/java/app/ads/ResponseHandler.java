/*
 * One class implements many callback interfaces. Each instance wraps a single target object and a
 * kind, and each method casts target to the type that method needs. The target decides which
 * methods an instance can serve: an InputStream for the byte readers, an s2.j_2 for the
 * lock-guarded connection callbacks, layout objects for the view helpers, an initializer array for
 * view-model creation, and app screens for Volley and UI callbacks. Calling a method whose cast
 * does not fit the target throws ClassCastException.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.lifecycle.N_2;
import androidx.lifecycle.P_2;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.android.gms.internal.ads.Ax;
import com.google.android.gms.internal.ads.Ft;
import com.google.android.gms.internal.ads.Iw;
import com.google.android.gms.internal.ads.lj;
import com.google.android.gms.internal.ads.rC;
import com.google.android.gms.internal.ads.xw;
import com.google.android.material.navigation.NavigationBarView;
import com.norvivan.app.R;
import com.norvivan.app.activity.MainActivity;
import com.norvivan.app.activity.CommentActivity;
import com.norvivan.app.activity.EditProfileImageActivity;
import com.norvivan.app.activity.PostDetailsActivity;
import com.norvivan.app.activity.ReviewActivity;
import com.norvivan.app.activity.SplashActivity;

import app.home.EditProfileFragment;
import app.home.HomeFragment;
import app.home.HomeFragment3;
import app.home.HomeFragment5;
import app.home.ImagePickerFragment;
import app.home.LoginFragment;
import app.home.MessageFragment;
import app.home.ProfileFragment;
import app.home.SliderHandler;
import app.home.SliderResponseListener;
import app.model.Comment;
import app.model.Review;
import app.result.ResultUtils;
import api.ApiUrls;

import app.ads.h_2;
import app.ads.o_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import o.b0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r0.F_2;
import r0.e0_2;

import s2.G_2;

public class ResponseHandler implements Iw, xw, n.w_2, n.j_2, P_2, h1.m_2, com.bumptech.glide.load.data.g_2, Response.ErrorListener, Response.Listener<JSONObject>, j3.i, BaseSliderView.OnSliderClickListener, b0_2, e0_2, G_2, NavigationBarView.OnItemSelectedListener {
    /**
     * Set once in a constructor and cast anew by every method, so one instance is only usable
     * through the methods that match its type.
     */
    public final Object target;
    /**
     * Read only by onErrorResponse, onResponse and onSliderClick to choose a screen. The
     * no-argument constructor sets 22 and the initializer constructor sets 4.
     */
    public final int kind;

    public ResponseHandler(Object target2, int i) {
        this.kind = i;
        this.target = target2;
    }

    /**
     * Alternates paths while holding the target's lock z. With y clear, the call sets y and
     * forwards i to s.O. With y set, it clears y and passes the target and i to s2.j_2.g. Starting
     * with y clear, a first call goes to s.O and a second to g.
     */
    @Override
    public void C(int i) {
        s2.j_2 bannerAdView = (s2.j_2) this.target;
        ReentrantLock reentrantLock = bannerAdView.z;
        reentrantLock.lock();
        try {
            if (bannerAdView.y) {
                bannerAdView.y = false;
                s2.j_2.g(bannerAdView, i);
                return;
            }
            bannerAdView.y = true;
            bannerAdView.s.O(i);
        } finally {
            // The unlock sits in finally so the lock is released even when g or O throws.
            reentrantLock.unlock();
        }
    }

    @Override
    public void j(int i) {
    }

    /**
     * Skips up to j bytes of the InputStream target and returns how many were skipped; a negative
     * j returns 0. When skip() makes no progress, one read() tells a stalled skip from end of
     * stream. Example: j = 10, skip gives 4, then 0, read() returns a byte, then skip gives 5, so
     * 10 is returned; had read() returned -1 after the 4, the result would be 4.
     */
    @Override
    public long g(long j) throws IOException {
        if (j < 0) {
            return 0;
        }
        long remaining = j;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.target;
            long skip = inputStream.skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else if (inputStream.read() == -1) {
                break;
            } else {
                remaining -= 1;
            }
        }
        return j - remaining;
    }

    /**
     * Removes child i from the RecyclerView target. When a child exists at i, the RecyclerView is
     * first told that child is detaching and its animation is cleared. removeViewAt runs in either
     * case.
     */
    public void D(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    @Override
    public void b(n.l_2 menu, boolean z) {
        ((h.A_2) this.target).p(menu);
    }

    @Override
    public int k() {
        r0.E_2 layoutManager = (r0.E_2) this.target;
        return layoutManager.n - layoutManager.F();
    }

    /**
     * Asks the h_2 target for a request built from its own t, the format name "BANNER" and an
     * empty Bundle, then returns the e() result of that request's T, cast to w3.b_2.
     */
    @Override
    public w3.b_2 a_4() {
        h_2 adManager = (h_2) this.target;
        return (w3.b_2) adManager.R3(adManager.t, null, "BANNER", null, null, new Bundle()).T.e();
    }

    /**
     * Returns one byte as an unsigned value from 0 to 255. End of stream throws h1.l_2 instead of
     * returning -1, so callers such as o() need no sentinel check.
     */
    @Override
    public short l() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new h1.l_2();
    }

    /**
     * Left edge of the view, moved left by its inset b.left and its left margin. Example: left 50,
     * inset 4, margin 6 gives 40.
     */
    @Override
    public int m(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (F_2) view.getLayoutParams();
        return (view.getLeft() - ((F_2) view.getLayoutParams()).b.left) - layoutParams.leftMargin;
    }

    /**
     * Passes the menu to onMenuOpened of the window callback of the h.A_2 target's C, with feature
     * id 108. The result is true whether or not a callback exists.
     */
    @Override
    public boolean n(n.l_2 menu) {
        Window.Callback windowCallback = ((h.A_2) this.target).C.getCallback();
        if (windowCallback != null) {
            windowCallback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    /**
     * Reads a big-endian 16-bit value. Java evaluates the left l() first, so it becomes the high
     * byte: bytes 0x12 then 0x34 give 0x1234 (4660). Each byte is already 0 to 255, so no sign
     * bits leak into the result. A read at end of stream throws h1.l_2.
     */
    @Override
    public int o() throws IOException {
        return (l() << 8) | l();
    }

    /**
     * Success side of the pair with t(). The o_2 result goes to the lj target's m1 inside an Ft.
     * Locking the target's monitor serializes this with t(), which reports to the same m1.
     */
    @Override
    public void p(Object result) {
        rC listener = (lj) this.target;
        o_2 signals = (o_2) result;
        synchronized (listener) {
            listener.m1(new Ft(signals, 17));
        }
    }

    /**
     * Fills buffer from offset 0 until length bytes are in or the stream ends, looping because one
     * read may return fewer bytes than asked. h1.l_2 is thrown only when nothing at all was read.
     * A short stream returns the partial count: length 8 with 5 bytes left returns 5. A length of
     * 0 returns 0 without reading.
     */
    @Override
    public int u(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < length; total += read) {
            read = ((InputStream) this.target).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new h1.l_2();
        }
        return total;
    }

    /**
     * Failure side of the pair with p(). Only the throwable's message, which may be null, reaches
     * m1 inside an Ax.
     */
    @Override
    public void t(Throwable throwable) {
        rC listener = (lj) this.target;
        String message = throwable.getMessage();
        synchronized (listener) {
            listener.m1(new Ax(message, 6));
        }
    }

    /**
     * Rewinds the ByteBuffer target to position 0 and hands back the same buffer, so every call
     * lets the caller read from the start. The limit and the contents are left as they are.
     */
    @Override
    public Object q() {
        ByteBuffer buffer = (ByteBuffer) this.target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Stores the connection result in x and then calls s2.j_2.h, both under lock z, so h sees the
     * new x before any other locked callback can change it.
     */
    @Override
    public void e(q2.b_2 connectionResult) {
        s2.j_2 bannerAdView = (s2.j_2) this.target;
        ReentrantLock reentrantLock = bannerAdView.z;
        reentrantLock.lock();
        try {
            bannerAdView.x = connectionResult;
            s2.j_2.h(bannerAdView);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Works like e(), but always stores the constant q2.b_2.v. The bundle is not read.
     */
    @Override
    public void f(Bundle bundle) {
        s2.j_2 bannerAdView = (s2.j_2) this.target;
        ReentrantLock reentrantLock = bannerAdView.z;
        reentrantLock.lock();
        try {
            bannerAdView.x = q2.b_2.v;
            s2.j_2.h(bannerAdView);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * If p() on the target's a.a is true, the panel is reported closed. Otherwise the callback is
     * asked to prepare panel 0, and the menu is reported opened only when it agrees.
     */
    @Override
    public void s(n.l_2 menu) {
        h.H_2 actionBar = (h.H_2) this.target;
        boolean p = actionBar.a.a.p();
        h.w_2 callback = actionBar.b;
        if (p) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public boolean r(n.l_2 menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void x(int i) {
    }

    /**
     * Only the two-argument form h() can create view models; this form always throws.
     */
    @Override
    public N_2 d(Class cls) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public void B(int i, float f) {
    }

    @Override
    public View v(int i) {
        return ((r0.E_2) this.target).u(i);
    }

    /**
     * Compares every initializer's class with cls for exact equality, so a subclass or superclass
     * never matches. The loop does not stop at a match, so when several initializers share a class
     * the last one's result wins. No match, or a match whose factory returns null, throws
     * IllegalArgumentException.
     */
    @Override
    public N_2 h(Class cls, h0.c_2 extras) {
        h0.d_2[] initializers = (h0.d_2[]) this.target;
        N_2 viewModel = null;
        for (h0.d_2 initializer : initializers) {
            if (initializer.a.equals(cls)) {
                viewModel = (N_2) initializer.b.f(extras);
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
        }
        return viewModel;
    }

    /**
     * Right edge of the view, pushed out by its inset b.right and its right margin; it mirrors
     * m(). Example: right 100, inset 4, margin 6 gives 110.
     */
    @Override
    public int y(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (F_2) view.getLayoutParams();
        return view.getRight() + ((F_2) view.getLayoutParams()).b.right + layoutParams.rightMargin;
    }

    @Override
    public void c() {
    }

    @Override
    public int w() {
        return ((r0.E_2) this.target).E();
    }

    /**
     * kind picks the screen that recovers from a failed request, and every branch logs the error
     * first. Kind 8 and kind 14 restore the upload controls. Kind 11 and the default show a
     * MessageFragment in frameLayoutMain.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 8: {
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                EditProfileImageActivity activity = (EditProfileImageActivity) this.target;
                // The button is re-enabled and its label restored so the user can try again;
                // visibility 4 is View.INVISIBLE.
                activity.selectButton.setEnabled(true);
                activity.selectButton.setText(2131886359);
                activity.pb.setVisibility(4);
                return;
            }
            case 11: {
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.progressBar.setVisibility(4);
                String messageTitle = profileFragment.getString(2131886417);
                String messageDescription = profileFragment.getString(2131886418);
                String messageButton = profileFragment.getString(2131886488);
                // The message screen gets its title, image name, texts and button label through
                // its arguments before the transaction is built.
                androidx.fragment.app.Fragment messageFragment = new MessageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", profileFragment.getString(2131886417));
                bundle.putString("messageImage", "img_no_internet_satellite");
                bundle.putString("messageTitle", messageTitle);
                bundle.putString("messageDescription", messageDescription);
                bundle.putString("messageButton", messageButton);
                messageFragment.setArguments(bundle);
                androidx.fragment.app.FragmentManager fragmentManager = profileFragment.getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayoutMain, messageFragment);
                // The replace is not added to the back stack.
                transaction.commit();
                return;
            }
            case 14: {
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                ImagePickerFragment imagePickerFragment = (ImagePickerFragment) this.target;
                imagePickerFragment.uploadButton.setEnabled(true);
                imagePickerFragment.uploadButton.setText(2131886359);
                imagePickerFragment.progressBar.setVisibility(4);
                return;
            }
            default: {
                ResultUtils.logErrorMessage(error, ResultUtils.logAndReset("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.progressBar.setVisibility(4);
                // Unlike kind 11, the error card is hidden (8 is View.GONE) and the title comes
                // from the home page's own title field.
                homeFragment.errorCard.setVisibility(8);
                String messageTitle = homeFragment.getString(2131886417);
                String messageDescription = homeFragment.getString(2131886418);
                String messageButton = homeFragment.getString(2131886488);
                androidx.fragment.app.Fragment messageFragment = new MessageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", homeFragment.title);
                bundle.putString("messageImage", "img_no_internet_satellite");
                bundle.putString("messageTitle", messageTitle);
                bundle.putString("messageDescription", messageDescription);
                bundle.putString("messageButton", messageButton);
                messageFragment.setArguments(bundle);
                androidx.fragment.app.FragmentManager fragmentManager = homeFragment.getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frameLayoutMain, messageFragment);
                transaction.commit();
                return;
            }
        }
    }

    /**
     * kind picks how a successful JSON reply is handled. Kind 7 fills the comment list, kind 10
     * fills the review list, kind 13 confirms a profile edit, and any other kind is treated as a
     * login reply.
     */
    @Override
    public void onResponse(JSONObject response) {
        switch (this.kind) {
            case 7: {
                CommentActivity commentActivity = (CommentActivity) this.target;
                commentActivity.cardView.setVisibility(0);
                try {
                    // Expects data.comments as an array. A missing key throws JSONException, which
                    // the catch below reports with a toast and a log line.
                    JSONArray comments = response.getJSONObject("data").getJSONArray("comments");
                    // An empty list only adds a toast; the card made visible above stays visible.
                    if (comments.length() == 0) {
                        Toast.makeText(commentActivity, commentActivity.getString(2131886413), 1).show();
                    }
                    for (int index = 0; index < comments.length(); index++) {
                        Comment comment = new Comment();
                        JSONObject item = comments.getJSONObject(index);
                        // Reading id throws JSONException when an item lacks it, which stops the
                        // loop; comments already added stay in the list.
                        item.getString("id");
                        comment.authorName = item.getString("author_name");
                        comment.comment = item.getString("comment");
                        String createdAt = item.getString("created_at");
                        comment.createdAt = ApiUrls.formatDate(commentActivity.getBaseContext(), createdAt);
                        commentActivity.comments.add(comment);
                        // The adapter is notified after each item, so the list redraws once per
                        // comment rather than once at the end.
                        commentActivity.adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(commentActivity, "Volley Catch Error: " + e, 1).show();
                }
                // Reached after both success and a parse failure, so the progress bar is always
                // hidden.
                commentActivity.pb.setVisibility(4);
                return;
            }
            case 10: {
                ReviewActivity reviewActivity = (ReviewActivity) this.target;
                reviewActivity.emptyCard.setVisibility(0);
                try {
                    // Same shape as kind 7, but the array is data.reviews.
                    JSONArray reviews = response.getJSONObject("data").getJSONArray("reviews");
                    if (reviews.length() == 0) {
                        Toast.makeText(reviewActivity, reviewActivity.getString(2131886419), 1).show();
                    }
                    for (int index = 0; index < reviews.length(); index++) {
                        Review review = new Review();
                        JSONObject item = reviews.getJSONObject(index);
                        item.getString("id");
                        review.firstName = item.getString("first_name");
                        review.lastName = item.getString("last_name");
                        review.profileImage = item.getString("profile_image");
                        // As with id, a missing title throws and stops the loop, although its
                        // value is not kept.
                        item.getString("title");
                        review.description = item.getString("description");
                        review.rating = item.getString("rating");
                        String createdAt = item.getString("created_at");
                        review.createdAt = ApiUrls.formatDate(reviewActivity.getBaseContext(), createdAt);
                        reviewActivity.reviews.add(review);
                        reviewActivity.reviewAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(reviewActivity, "Volley Catch Error: " + e, 1).show();
                }
                // Hidden whether parsing succeeded or not.
                reviewActivity.progressBar.setVisibility(4);
                return;
            }
            case 13: {
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                try {
                    // A reply without data throws here, which skips the toast, the back-stack
                    // clearing and the navigation and goes straight to the catch.
                    Log.d("MyTag", "dataObject: " + response.getJSONObject("data"));
                    Toast.makeText(editProfileFragment.getActivity(), 2131886518, 1).show();
                    androidx.fragment.app.FragmentManager fragmentManager = editProfileFragment.getParentFragmentManager();
                    // Pop every entry of the back stack before showing the profile again
                    int backStackCount = fragmentManager.getBackStackEntryCount();
                    // The count is read once before popping, because popBackStack is asynchronous
                    // and the count does not shrink inside the loop.
                    for (int index = 0; index < backStackCount; index++) {
                        fragmentManager.popBackStack();
                    }
                    androidx.fragment.app.Fragment profileFragment = new ProfileFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("theTitle", editProfileFragment.getString(2131886408));
                    bundle.putString("theKeywords", "");
                    profileFragment.setArguments(bundle);
                    androidx.fragment.app.FragmentManager parentManager = editProfileFragment.getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = parentManager.beginTransaction();
                    transaction.replace(R.id.frameLayoutMain, profileFragment);
                    transaction.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(editProfileFragment.getActivity(), "" + response, 1).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e);
                    Log.d("MyTag", "Volley Catch Error 2: " + response);
                }
                // Runs after success and failure alike, so the submit button is always re-enabled
                // with its label restored.
                editProfileFragment.submitButton.setEnabled(true);
                editProfileFragment.submitButton.setText(2131886337);
                editProfileFragment.progressBar.setVisibility(4);
                return;
            }
            default: {
                LoginFragment loginFragment = (LoginFragment) this.target;
                try {
                    // Uses the first element of data.user. An empty array throws JSONException and
                    // is handled like a failed login.
                    JSONObject user = response.getJSONObject("data").getJSONArray("user").getJSONObject(0);
                    // Mode 0 is Context.MODE_PRIVATE. commit() writes before returning, so user_id
                    // and user_role_id are stored before the splash activity starts.
                    SharedPreferences.Editor edit = loginFragment.getActivity().getSharedPreferences("USER_SHARED", 0).edit();
                    edit.putString("user_id", user.getString("id"));
                    edit.putString("user_role_id", user.getString("role_id"));
                    edit.commit();
                    Log.d("MyTag", "Login Successful.");
                    Toast.makeText(loginFragment.getActivity(), 2131886512, 1).show();
                    loginFragment.startActivity(new Intent(loginFragment.getActivity(), SplashActivity.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(loginFragment.getActivity(), "" + response, 1).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e);
                    Log.d("MyTag", "Volley Catch Error 2: " + response);
                    // The login button is restored only on failure; on success it stays as it was
                    // while the splash activity starts.
                    loginFragment.loginButton.setEnabled(true);
                    loginFragment.loginButton.setText(2131886398);
                }
                loginFragment.progressBar.setVisibility(4);
                return;
            }
        }
    }

    /**
     * Kind 9, MainActivity's bottom navigation: each tab shows its page in content_frame, after
     * the pages opened on top of the last one are popped.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity mainActivity = (MainActivity) this.target;
        int id = item.getItemId();
        androidx.fragment.app.Fragment page;
        if (id == R.id.menu_home) {
            page = mainActivity.homeFragment;
        } else if (id == R.id.menu_categories) {
            page = mainActivity.categoriesFragment;
        } else {
            page = mainActivity.settingsFragment;
        }
        Bundle bundle = new Bundle();
        // The tapped item's title becomes the page title, and the same fragment instance held by
        // the activity gets fresh arguments on every selection.
        bundle.putString("theTitle", String.valueOf(item.getTitle()));
        bundle.putString("theKeywords", "");
        page.setArguments(bundle);
        androidx.fragment.app.FragmentManager fragmentManager = mainActivity.fragmentManager;
        // Pops as many entries as the stack held at the start; the count is taken once because
        // popping is asynchronous.
        for (int i = fragmentManager.getBackStackEntryCount(); i > 0; i--) {
            fragmentManager.popBackStack();
        }
        fragmentManager.beginTransaction().replace(R.id.content_frame, page).commit();
        // Returning true tells the navigation bar to show the item as selected.
        return true;
    }

    /**
     * Kind 12 serves HomeFragment3 through a SliderResponseListener target, and any other kind
     * serves HomeFragment5 through a SliderHandler target. Both store the slide's sliderUrl and
     * blogId on the fragment before choosing where to go.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        switch (this.kind) {
            case 12: {
                HomeFragment3 homeFragment3 = ((SliderResponseListener) this.target).home;
                slider.getBundle().getString("sliderTitle");
                homeFragment3.bannerUrl = slider.getBundle().getString("sliderUrl");
                homeFragment3.pendingQuery = slider.getBundle().getString("blogId");
                // A blog id of "0" means the slide links to an external URL
                if (!homeFragment3.pendingQuery.equals("0")) {
                    // Any other blog id opens the post details screen with that id passed as
                    // postId.
                    Intent intent = new Intent(homeFragment3.getActivity(), PostDetailsActivity.class);
                    intent.putExtra("postId", homeFragment3.pendingQuery);
                    homeFragment3.getActivity().startActivity(intent);
                    return;
                }
                // Opened with ACTION_VIEW, so the system picks an app that can show the URL.
                homeFragment3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeFragment3.bannerUrl)));
                return;
            }
            default: {
                HomeFragment5 homeFragment5 = ((SliderHandler) this.target).fragment;
                slider.getBundle().getString("sliderTitle");
                homeFragment5.sliderDescription = slider.getBundle().getString("sliderUrl");
                homeFragment5.sectionTitle = slider.getBundle().getString("blogId");
                // A blog id of "0" means the slide links to an external URL
                if (!homeFragment5.sectionTitle.equals("0")) {
                    Intent intent = new Intent(homeFragment5.getActivity(), PostDetailsActivity.class);
                    intent.putExtra("postId", homeFragment5.sectionTitle);
                    homeFragment5.getActivity().startActivity(intent);
                    return;
                }
                // Same ACTION_VIEW fallback as kind 12, using the URL stored in sliderDescription.
                homeFragment5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(homeFragment5.sliderDescription)));
                return;
            }
        }
    }

    /**
     * Kind 22 wraps an empty set backed by a WeakHashMap, so an element held only by this set can
     * still be garbage collected.
     */
    public ResponseHandler() {
        this.kind = 22;
        this.target = Collections.newSetFromMap(new WeakHashMap<>());
    }

    /**
     * Kind 4 is the view-model factory served by h(). The array is passed to A4.e_2.e with the
     * label "initializers" before it is stored.
     */
    public ResponseHandler(h0.d_2[] initializers) {
        this.kind = 4;
        A4.e_2.e(initializers, "initializers");
        this.target = initializers;
    }
}
