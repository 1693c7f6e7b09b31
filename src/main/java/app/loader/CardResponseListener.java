/*
 * Gathers many unrelated callbacks in one class: the kind field chooses which behaviour runs, and
 * target holds the object that each behaviour casts to its own expected type. A caller must pair a
 * kind with a target of the matching type, or the cast throws ClassCastException when the callback
 * runs. The Volley response and error callbacks update activities and fragments by hiding progress
 * bars, re-enabling buttons, filling lists or swapping in a message screen. Other methods ignore
 * kind and rely only on the type of target: they shift recycler view holder positions after
 * inserts, moves and removes, forward popup menu events, log profile installer results, reset API
 * client connection state, or send a one-way binder transaction.
 */
package app.loader;

import runnables.ScheduledRunnable;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.Yb;
import com.google.android.gms.internal.ads.g8;
import com.google.android.gms.internal.ads.nE;
import com.norvivan.app.R;
import com.norvivan.app.activity.CommentActivity;
import com.norvivan.app.activity.ReportAbuseActivity;
import com.norvivan.app.activity.ReviewActivity;

import adcallback.LoadCallback;
import adrequest.ResultWrapper;
import adsconfig.AdsSettings;
import adsexec.AdExecutors;
import api.ApiClient;
import api.ApiDescriptor;
import apiclient.ClientStateHolder;
import apiclient.ConnectingState;
import apiclient.ConnectionCallbacks;
import apiclient.ConnectionListener;
import binder.BaseProxy;
import binder.ParcelCodec;
import collection.MapCollection;
import connection.ConnectionStatus;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import typefaces.FontCallback;
import app.home.AccountFragment;
import app.home.CardListFragment;
import app.home.CategoryGridFragment;
import app.home.EditProfileFragment;
import app.home.LoginFragment;
import app.home.MessageFragment;
import app.home.ProfileFragment;
import app.home.SignUpFragment;
import dialogs.DialogActionListener;
import app.model.CategoryItem;
import app.model.LanguageItem;
import ui.popup.MenuBuilder;
import popup.NestedMenu;
import ui.popup.PopupCallback;
import popup.PopupEntry;
import popup.PopupMenuItem;
import ui.popup.WidePopup;
import profile.InstallCallback;
import remote.BaseRemoteClient;
import remote.RequestPayload;
import app.result.ResultUtils;
import service.ServiceClient;
import service.ServiceProxy;
import tasks.CompletionSource;
import text.TypefaceTextHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import widget.Capability;
import widget.MenuBarPresenter;
import widget.MenuHoverListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import recycler.AdapterUpdate;
import recycler.ItemAnimatorListener;
import recycler.ItemLayoutParams;
import recycler.RecyclerLayout;
import recycler.RecyclerInternals;
import recycler.RecyclerRecycler;
import recycler.ViewHolder;

public final class CardResponseListener
        implements LoaderFactory, UriDataFetcherProvider, FontCallback, Response.ErrorListener, Response.Listener<JSONObject>, MenuHoverListener,
                    PopupCallback, Capability, InstallCallback, ItemAnimatorListener, ConnectionListener, ConnectionCallbacks {
    // Selects which of the callback behaviours below applies to this instance.
    public final int kind;
    /**
     * Each callback casts this to its own expected type. It is set once at construction; the
     * int-only constructor fills it with a new collection.
     */
    public final Object target;

    /**
     * Nothing checks that the kind and the object belong together, so a mismatch only shows up as
     * a ClassCastException when a callback casts target.
     */
    public CardResponseListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The static call on context runs before either flag is read. Only when both flags are true
     * does the work go to the background executor with the context, wrapper and callback.
     * Otherwise a request is built on the calling thread from resultWrapper.data, and the callback
     * is passed to its k method.
     */
    public static void requestAd(Context context, ResultWrapper resultWrapper, LoadCallback callback) {
        G7.a(context);
        if (((Boolean) g8.j.s()).booleanValue() && ((Boolean) AdsSettings.instance.flags.get(G7.Aa)).booleanValue()) {
            AdExecutors.background.execute(new nE(context, resultWrapper, callback, 7));
        } else {
            new Yb(context, 0, resultWrapper.data).k(callback);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 5:
                ResultUtils.logErrorMessage(error,
                        ResultUtils.logAndReset("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                ((CommentActivity) this.target).pb.setVisibility(4);
                return;
            case 7:
                ReviewActivity reviewActivity = (ReviewActivity) this.target;
                ResultUtils.logErrorMessage(error,
                        ResultUtils.logAndReset("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                reviewActivity.progressBar.setVisibility(4);
                return;
            case 12:
                AccountFragment accountFragment = (AccountFragment) this.target;
                ResultUtils.logErrorMessage(error,
                        ResultUtils.logAndReset("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                // Restores the button label and enabled state so the user can retry after the
                // failure.
                accountFragment.saveButton.setEnabled(true);
                accountFragment.saveButton.setText(R.string.save_button);
                accountFragment.progressBar.setVisibility(4);
                String accountErrorTitle = accountFragment.getString(R.string.loading_error_title);
                String accountErrorMessage = accountFragment.getString(R.string.loading_error_message);
                String accountRetryLabel = accountFragment.getString(R.string.retry_button);
                // The message screen receives the loading-error title twice, once as the page
                // title and once as the message title, plus the retry label for its button.
                MessageFragment messageFragment = new MessageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", accountFragment.getString(R.string.loading_error_title));
                bundle.putString("messageImage", "img_no_internet_satellite");
                bundle.putString("messageTitle", accountErrorTitle);
                bundle.putString("messageDescription", accountErrorMessage);
                bundle.putString("messageButton", accountRetryLabel);
                messageFragment.setArguments(bundle);
                FragmentTransaction transaction = accountFragment.getParentFragmentManager().beginTransaction();
                // Replacing the content of R.id.status swaps whatever that container shows for the
                // error screen. commit is asynchronous, so the swap happens on a later main-thread
                // pass.
                transaction.replace(R.id.status, messageFragment);
                transaction.commit();
                return;
            case 11:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                ResultUtils.logErrorMessage(error,
                        ResultUtils.logAndReset("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                editProfileFragment.submitButton.setEnabled(true);
                editProfileFragment.submitButton.setText(R.string.submit_button);
                editProfileFragment.progressBar.setVisibility(4);
                String editErrorTitle = editProfileFragment.getString(R.string.loading_error_title);
                String editErrorMessage = editProfileFragment.getString(R.string.loading_error_message);
                String editRetryLabel = editProfileFragment.getString(R.string.retry_button);
                MessageFragment messageFragment2 = new MessageFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("theTitle", editProfileFragment.getString(R.string.loading_error_title));
                bundle2.putString("messageImage", "img_no_internet_satellite");
                bundle2.putString("messageTitle", editErrorTitle);
                bundle2.putString("messageDescription", editErrorMessage);
                bundle2.putString("messageButton", editRetryLabel);
                messageFragment2.setArguments(bundle2);
                // Builds the same error screen as kind 12, but for the edit form and through its
                // parent fragment manager.
                FragmentManager fragmentManager = editProfileFragment.getParentFragmentManager();
                FragmentTransaction transaction2 = fragmentManager.beginTransaction();
                transaction2.replace(R.id.status, messageFragment2);
                transaction2.commit();
                return;
            default:
                // Every kind not listed above lands here, so the target must be a LoginFragment.
                // Any other target type reaching this branch throws ClassCastException.
                LoginFragment loginFragment = (LoginFragment) this.target;
                ResultUtils.logErrorMessage(error,
                        ResultUtils.logAndReset("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                loginFragment.loginButton.setEnabled(true);
                loginFragment.loginButton.setText(R.string.login);
                loginFragment.progressBar.setVisibility(4);
                return;
        }
    }

    /**
     * Shifts every attached and cached holder at or after positionStart up by itemCount. For
     * example, inserting 2 items at position 3 moves holders at 3 and 5 to 5 and 7, while a holder
     * at 2 stays where it is.
     */
    public void offsetPositionsForInsert(int positionStart, int itemCount) {
        RecyclerInternals recyclerView = (RecyclerInternals) this.target;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewHolder holder = RecyclerInternals.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(i));
            // Null holders, ignored holders and holders before the insert point keep their
            // positions.
            if (!(holder == null || holder.shouldIgnore() || holder.mPosition < positionStart)) {
                if (RecyclerInternals.sVerboseLoggingEnabled) {
                    Log.d("RecyclerView",
                            "offsetPositionRecordsForInsert attached child " + i + " holder " + holder
                                    + " now at position " + (holder.mPosition + itemCount));
                }
                holder.offsetPosition(itemCount, false);
                // Records in the layout state that the structure changed, so the next layout pass
                // treats this shift as structural.
                recyclerView.mState.mStructureChanged = true;
            }
        }
        // Cached holders are shifted as well, so a later reuse matches them to the new positions.
        // This loop has no shouldIgnore check.
        RecyclerRecycler recycler = recyclerView.mRecycler;
        ArrayList<ViewHolder> cachedViews = recycler.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ViewHolder viewHolder = cachedViews.get(i);
            if (viewHolder != null && viewHolder.mPosition >= positionStart) {
                if (RecyclerInternals.sVerboseLoggingEnabled) {
                    Log.d("RecyclerView",
                            "offsetPositionRecordsForInsert cached " + i + " holder " + viewHolder + " now at position "
                                    + (viewHolder.mPosition + itemCount));
                }
                viewHolder.offsetPosition(itemCount, false);
            }
        }
        // Asks for a new layout and marks that items were added or removed, so the pending pass
        // accounts for the shift.
        recyclerView.requestLayout();
        recyclerView.mItemsAddedOrRemoved = true;
    }

    /**
     * The holder at from jumps to to, and every other holder in the inclusive range between them
     * slides one step toward from. With from=2 and to=5, holder 2 becomes 5 and holders 3, 4 and 5
     * become 2, 3 and 4. With from=5 and to=2, holder 5 becomes 2 and holders 2, 3 and 4 become 3,
     * 4 and 5.
     */
    public void offsetPositionsForMove(int from, int to) {
        RecyclerInternals recyclerView = (RecyclerInternals) this.target;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        int start;
        int end;
        int inBetweenOffset;
        // Orders the range so that start <= end whatever the direction; inBetweenOffset moves the
        // in-between holders the opposite way to the moved item.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            ViewHolder holder = RecyclerInternals.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(i));
            if (holder != null) {
                int position = holder.mPosition;
                if (position >= start && position <= end) {
                    if (RecyclerInternals.sVerboseLoggingEnabled) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i + " holder " + holder);
                    }
                    // The moved item is matched by its old position before any shift, so it gets
                    // the full distance to - from instead of a single step.
                    if (holder.mPosition == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    recyclerView.mState.mStructureChanged = true;
                }
            }
        }
        RecyclerRecycler recycler = recyclerView.mRecycler;
        int cachedStart;
        int cachedEnd;
        int cachedOffset;
        // Computes the same range and direction again for the cached holders.
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
            cachedOffset = -1;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        ArrayList<ViewHolder> cachedViews = recycler.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ViewHolder viewHolder = cachedViews.get(i);
            if (viewHolder != null) {
                int position = viewHolder.mPosition;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        viewHolder.offsetPosition(to - from, false);
                    } else {
                        viewHolder.offsetPosition(cachedOffset, false);
                    }
                    if (RecyclerInternals.sVerboseLoggingEnabled) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i + " holder " + viewHolder);
                    }
                }
            }
        }
        // Like the insert case, this requests layout and marks that items were added or removed.
        recyclerView.requestLayout();
        recyclerView.mItemsAddedOrRemoved = true;
    }

    @Override
    public void onInstallResult(int i, Serializable serializable) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            // Code 9 and any unrecognised code get an empty label but are still logged at debug
            // level and stored.
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void onMenuClosed(MenuBuilder menuBuilder, boolean closeAll) {
        if (menuBuilder instanceof NestedMenu) {
            ((NestedMenu) menuBuilder).parentMenu.getRootMenu().close(false);
        }
        MenuBarPresenter presenter = (MenuBarPresenter) this.target;
        PopupCallback callback = presenter.callback;
        if (callback != null) {
            callback.onMenuClosed(menuBuilder, closeAll);
        }
    }

    @Override
    public ModelLoader createModelLoader(LoaderRegistry registry) {
        return new UriModelLoader(this);
    }

    @Override
    public void onRestoreState(Bundle bundle) {
    }

    @Override
    public void onPageChanged(int i) {
    }

    @Override
    public void cancelPending(MenuBuilder menuBuilder, PopupMenuItem item) {
        ((WidePopup) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public void clearAll() {
        ClientStateHolder stateHolder = (ClientStateHolder) this.target;
        for (ApiClient client : (Iterable<ApiClient>) (MapCollection) stateHolder.clients.values()) {
            client.disconnect();
        }
        stateHolder.apiClient.scopes = Collections.emptySet();
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildDataFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public void onResourceReady(ConnectionStatus status, ApiDescriptor api, boolean z) {
    }

    @Override
    public int getRemainingSpace() {
        RecyclerLayout layout = (RecyclerLayout) this.target;
        return layout.height - layout.getPaddingBottom();
    }

    @Override
    public void resetRequests() {
        ClientStateHolder stateHolder = (ClientStateHolder) this.target;
        stateHolder.lock.lock();
        try {
            stateHolder.state = new ConnectingState(stateHolder, stateHolder.clientSettings, stateHolder.apiOptions,
                    stateHolder.availability, stateHolder.clientBuilder, stateHolder.lock, stateHolder.context);
            stateHolder.state.begin();
            stateHolder.condition.signalAll();
        } finally {
            stateHolder.lock.unlock();
        }
    }

    @Override
    public int getDecoratedTop(View view) {
        Rect rect = ((ItemLayoutParams) view.getLayoutParams()).decorInsets;
        return (view.getTop() - rect.top) - ((ViewGroup.MarginLayoutParams) ((ItemLayoutParams) view.getLayoutParams())).topMargin;
    }

    @Override
    public boolean onSubMenuSelected(MenuBuilder menuBuilder) {
        MenuBarPresenter presenter = (MenuBarPresenter) this.target;
        if (menuBuilder == presenter.menu) {
            return false;
        }
        presenter.openSubMenuId = ((NestedMenu) menuBuilder).item.id;
        PopupCallback callback = presenter.callback;
        return callback != null ? callback.onSubMenuSelected(menuBuilder) : false;
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void scheduleDismiss(MenuBuilder menuBuilder, PopupMenuItem item) {
        WidePopup widePopup = (WidePopup) this.target;
        widePopup.handler.removeCallbacksAndMessages((Object) null);
        ArrayList<PopupEntry> entries = widePopup.entries;
        int size = entries.size();
        int i = 0;
        // Searches by identity, not equals; i ends at -1 when no entry holds this menu.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuBuilder == entries.get(i).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int next = i + 1;
            // The task receives the following entry, or null when the match is the last one. With
            // 3 entries and a match at index 2, index 3 is out of range, so null is passed.
            widePopup.handler.postAtTime(new ScheduledRunnable(this, next < entries.size() ? entries.get(next) : null, item, menuBuilder, 13), menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public boolean canRestore() {
        return true;
    }

    @Override
    public void transactRemote(Object client, Object completionSource) {
        try {
            BaseRemoteClient remoteClient = (ServiceClient) client;
            CompletionSource source = (CompletionSource) completionSource;
            BaseProxy proxy = (ServiceProxy) remoteClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelCodec.marker;
            RequestPayload payload = (RequestPayload) this.target;
            if (payload == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                payload.writeToParcel(parcel, 0);
            }
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            source.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void dispatchUpdate(AdapterUpdate update) {
        // Routes the command to the layout manager: 1 is add, 2 remove, 4 update and 8 move, and
        // any other value does nothing. For a move, positionStart and itemCount are passed as the
        // from and to positions, with an item count of 1.
        int command = update.command;
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (command != 1) {
            if (command == 2) {
                recyclerView.getLayoutManager().onItemsRemoved(recyclerView, update.positionStart, update.itemCount);
            } else if (command == 4) {
                recyclerView.getLayoutManager().onItemsUpdated(recyclerView, update.positionStart, update.itemCount);
            } else if (command == 8) {
                recyclerView.getLayoutManager().onItemsMoved(recyclerView, update.positionStart, update.itemCount, 1);
            }
        } else {
            recyclerView.getLayoutManager().onItemsAdded(recyclerView, update.positionStart, update.itemCount);
        }
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        TypefaceTextHelper textHelper = (TypefaceTextHelper) this.target;
        if (textHelper.applyTypeface(typeface)) {
            textHelper.recalculate(false);
        }
    }

    public ViewHolder findViewHolderByPosition(int position) {
        // Scans the attached children for a holder at this position that has not been removed. A
        // match whose view is not hidden ends the scan at once; a hidden match is kept and the
        // scan goes on. When only hidden matches exist, the method still returns null, so a hidden
        // holder is never returned.
        RecyclerInternals recyclerView = (RecyclerInternals) this.target;
        ViewHolder viewHolder = null;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        int i = 0;
        while (true) {
            if (i >= childCount) {
                break;
            }
            ViewHolder holder = RecyclerInternals.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(i));
            if (holder != null && !holder.isRemoved() && holder.mPosition == position) {
                if (!((ArrayList) recyclerView.mChildHelper.mHiddenViews).contains(holder.itemView)) {
                    viewHolder = holder;
                    break;
                }
                viewHolder = holder;
            }
            i++;
        }
        if (viewHolder == null) {
            return null;
        }
        if (!((ArrayList) recyclerView.mChildHelper.mHiddenViews).contains(viewHolder.itemView)) {
            return viewHolder;
        }
        if (RecyclerInternals.sVerboseLoggingEnabled) {
            Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
        }
        return null;
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerLayout) this.target).getChildAt(i);
    }

    @Override
    public int getChildCount() {
        RecyclerLayout layout = (RecyclerLayout) this.target;
        return layout.getPaddingTop();
    }

    @Override
    public int getDecoratedBottom(View view) {
        Rect rect = ((ItemLayoutParams) view.getLayoutParams()).decorInsets;
        return view.getBottom() + rect.bottom + ((ViewGroup.MarginLayoutParams) ((ItemLayoutParams) view.getLayoutParams())).bottomMargin;
    }

    /**
     * Marks holders instead of shifting them. Attached holders in [positionStart, positionStart +
     * itemCount) get flags 2 and 1024 and dirty insets. Cached holders in that range get flag 2
     * and are recycled out of the cache. With a start of 4 and a count of 3, the range covers 4, 5
     * and 6 but not 7.
     */
    public void offsetPositionsForRemove(int positionStart, int itemCount) {
        RecyclerInternals recyclerView = (RecyclerInternals) this.target;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        int positionEnd = positionStart + itemCount;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.mChildHelper.getUnfilteredChildAt(i);
            ViewHolder holder = RecyclerInternals.getChildViewHolderInt(child);
            if (!(holder == null || holder.shouldIgnore())) {
                int position = holder.mPosition;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    holder.addFlags(1024);
                    ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        RecyclerRecycler recycler = recyclerView.mRecycler;
        int size = recycler.cachedViews.size();
        // Walks the cache from the end, so if recycling the entry at i removes it, the entries
        // still to be visited keep their indexes.
        for (int i = size - 1; i >= 0; i--) {
            ViewHolder viewHolder = (ViewHolder) recycler.cachedViews.get(i);
            if (viewHolder != null) {
                int position = viewHolder.mPosition;
                if (position >= positionStart && position < positionEnd) {
                    viewHolder.addFlags(2);
                    recycler.recycleCachedViewAt(i);
                }
            }
        }
        // Unlike insert and move, this sets only the items-changed flag and requests no layout.
        recyclerView.mItemsChanged = true;
    }

    /**
     * Builds its own target. Kind 24 gets a synchronized set backed by a WeakHashMap, so an
     * element can disappear once nothing else holds a strong reference to it. Any other kind gets
     * an empty ArrayList.
     */
    public CardResponseListener(int i) {
        this.kind = i;
        switch (i) {
            case 24:
                this.target = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
                return;
            default:
                this.target = new ArrayList();
                return;
        }
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        switch (this.kind) {
            case 6:
                ReportAbuseActivity reportAbuseActivity = (ReportAbuseActivity) this.target;
                Log.d("MyTag", "Response: " + jSONObject);
                try {
                    // The result is discarded: the call only requires a data object to exist and
                    // throws into the catch when it does not.
                    jSONObject.getJSONObject("data");
                    reportAbuseActivity.reasonInput.setText("");
                    MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(reportAbuseActivity);
                    alertBuilder.setTitle(R.string.report_abuse_title);
                    alertBuilder.setMessage(R.string.message_abuse_done);
                    alertBuilder.setPositiveButton(R.string.ok, new DialogActionListener(this, 7));
                    alertBuilder.setCancelable(false);
                    alertBuilder.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText(reportAbuseActivity, "Volley Catch Error: " + e, 1).show();
                }
                reportAbuseActivity.submitButton.setEnabled(true);
                reportAbuseActivity.submitButton.setText(R.string.report_abuse_button);
                reportAbuseActivity.progressBar.setVisibility(4);
                return;
            case 9:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                try {
                    JSONObject dataObject = jSONObject.getJSONObject("data");
                    Log.d("MyTag", "dataObject: " + dataObject);
                    Toast.makeText(profileFragment.getActivity(), R.string.message_account_deleted, 1).show();
                    // commit writes synchronously, so the preferences are cleared before
                    // finishAffinity and System.exit end the process.
                    profileFragment.prefs.edit().clear().commit();
                    profileFragment.getActivity().finishAffinity();
                    // On success the process exits here, so the progress bar line after the catch
                    // runs only on the error path.
                    System.exit(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(profileFragment.getActivity(), "" + jSONObject, 1).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e);
                    Log.d("MyTag", "Volley Catch Error 2: " + jSONObject);
                }
                profileFragment.progressBar.setVisibility(4);
                return;
            case 10:
                CategoryGridFragment categoryGridFragment = (CategoryGridFragment) this.target;
                try {
                    JSONArray categories = jSONObject.getJSONObject("data").getJSONArray("categories");
                    int length = categories.length();
                    int i = 0;
                    // An empty list shows the no-data screen. The loop below then runs zero times,
                    // and the loading bar is still hidden afterwards.
                    if (length == 0) {
                        String noDataTitle = categoryGridFragment.getString(R.string.loading_nodata_title);
                        String noDataMessage = categoryGridFragment.getString(R.string.message_loading_nodata);
                        String buttonLabel = categoryGridFragment.getString(R.string.ok);
                        MessageFragment messageFragment = new MessageFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("theTitle", categoryGridFragment.title);
                        bundle.putString("messageImage", "img_no_data_found");
                        bundle.putString("messageTitle", noDataTitle);
                        bundle.putString("messageDescription", noDataMessage);
                        bundle.putString("messageButton", buttonLabel);
                        messageFragment.setArguments(bundle);
                        FragmentTransaction transaction = categoryGridFragment.getParentFragmentManager().beginTransaction();
                        transaction.replace(R.id.status, messageFragment);
                        transaction.commit();
                    }
                    // Each category is appended and the adapter is notified once per item. A
                    // missing field throws partway through and leaves the earlier items already in
                    // the list.
                    while (i < categories.length()) {
                        CategoryItem categoryItem = new CategoryItem();
                        JSONObject category = categories.getJSONObject(i);
                        categoryItem.id = category.getString("id");
                        categoryItem.parentId = category.getString("parent_id");
                        categoryItem.typeId = category.getString("type_id");
                        categoryItem.title = category.getString("title");
                        categoryItem.image = category.getString("image");
                        // The colour value is discarded, but a missing color key still throws and
                        // stops the parse.
                        category.getString("color");
                        categoryGridFragment.gridList.add(categoryItem);
                        categoryGridFragment.gridAdapter.notifyDataSetChanged();
                        i++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e, categoryGridFragment.getActivity(), 1);
                }
                categoryGridFragment.loadingBar.setVisibility(4);
                return;
            case 13:
                CardListFragment cardListFragment = (CardListFragment) this.target;
                // The header is shown before parsing, so it stays visible even when the parse
                // fails.
                cardListFragment.headerCard.setVisibility(0);
                try {
                    JSONArray languages = jSONObject.getJSONObject("data").getJSONArray("languages");
                    if (languages.length() == 0) {
                        String noDataTitle = cardListFragment.getString(R.string.loading_nodata_title);
                        String noDataMessage = cardListFragment.getString(R.string.message_loading_nodata);
                        String buttonLabel = cardListFragment.getString(R.string.ok);
                        MessageFragment messageFragment = new MessageFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("theTitle", cardListFragment.pageTitle);
                        bundle.putString("messageImage", "img_no_data_found");
                        bundle.putString("messageTitle", noDataTitle);
                        bundle.putString("messageDescription", noDataMessage);
                        bundle.putString("messageButton", buttonLabel);
                        messageFragment.setArguments(bundle);
                        FragmentTransaction transaction = cardListFragment.getParentFragmentManager().beginTransaction();
                        transaction.replace(R.id.status, messageFragment);
                        transaction.commit();
                    }
                    for (int i = 0; i < languages.length(); i++) {
                        LanguageItem languageItem = new LanguageItem();
                        JSONObject language = languages.getJSONObject(i);
                        // The id is read only to require it: a missing id throws, just as for the
                        // fields that are stored.
                        language.getString("id");
                        languageItem.title = language.getString("title");
                        languageItem.locale = language.getString("locale");
                        languageItem.direction = language.getString("direction");
                        languageItem.defaultFlag = language.getString("default");
                        cardListFragment.items.add(languageItem);
                        cardListFragment.cardAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ResultUtils.showErrorToast("Volley Catch Error: ", e, cardListFragment.getActivity(), 1);
                }
                cardListFragment.progressBar.setVisibility(4);
                return;
            default:
                // Registration counts as successful only when data holds a user array with at
                // least one element. The login screen then replaces the status container, through
                // the activity's fragment manager rather than the parent's.
                SignUpFragment signUpFragment = (SignUpFragment) this.target;
                try {
                    JSONObject userData = jSONObject.getJSONObject("data");
                    // getJSONObject(0) throws on an empty array, which sends an empty user list to
                    // the error branch.
                    userData.getJSONArray("user").getJSONObject(0);
                    Toast.makeText(signUpFragment.getActivity(), R.string.message_thanks, 1).show();
                    Log.d("MyTag", "Registered: " + userData);
                    Fragment loginFragment = new LoginFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("theTitle", signUpFragment.getString(R.string.login));
                    bundle.putString("theKeywords", "");
                    loginFragment.setArguments(bundle);
                    FragmentManager fragmentManager = signUpFragment.getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.status, loginFragment);
                    transaction.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On failure the raw response JSON is shown to the user as a toast.
                    Toast.makeText(signUpFragment.getActivity(), "" + jSONObject, 1).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e);
                    Log.d("MyTag", "Volley Catch Error 2: " + jSONObject);
                }
                signUpFragment.signUpButton.setEnabled(true);
                signUpFragment.signUpButton.setText(R.string.create_account);
                signUpFragment.progressBar.setVisibility(4);
                return;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler demands no throws
        // clause while the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
