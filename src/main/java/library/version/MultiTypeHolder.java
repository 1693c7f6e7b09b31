/*
 * Packs many unrelated callback roles into one class: each constructor sets an integer type and a
 * value object, and each interface method casts value to what its role expects. Several
 * constructors build the value themselves: a HashSet read by getUnmodifiableSet and
 * LibraryVersionList, a content provider client used by query and close, a ContentInfo builder
 * used by build and the setters, or preferences cleared after a restore. Other constructors store
 * the object passed in. Only createLoader reads type; other methods assume the instance was built
 * for their role, and a mismatch fails at the cast. Static edge-effect helpers choose an API 31
 * path or a legacy fallback.
 */
package library.version;

import accessibility.ViewCommand;

import adsruntime.AdServices;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.TextView;

import androidx.fragment.app.D_2;
import androidx.fragment.app.G_2;
import androidx.fragment.app.S_2;

import args.ArgumentPair;

import cancel.CancelListener;

import com.bumptech.glide.load.data.n_2;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.G7;
import com.google.android.gms.internal.ads.Iw;
import com.google.android.gms.internal.ads.Vt;
import com.google.android.gms.internal.ads.jG;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.onesignal.r1_2;

import common.ResultCallback;

import contentcompat.ContentInfoApi31;

import contentinfo.PlatformContent;

import edge.EdgeEffectApi31;
import edge.EdgeEffectLegacy;

import encode.EncodeOptions;
import encode.Encoder;

import enums.IntEnums;

import flags.FlagRegistry;

import typefaces.ContentQuery;

import inject.ContextModule;
import inject.Factory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import language.LanguageSource;

import loader.CacheBackedLoader;
import loader.FetcherFactory;
import loader.LoaderCache;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ModelLoader;
import loader.UriLoader;

import measurement.ConsentParser;
import measurement.ConsentState;
import measurement.EventListener;
import measurement.EventLogger;
import measurement.LogChannel;
import measurement.LogLevelIndex;
import measurement.MeasurementContext;
import measurement.MeasurementRuntime;
import measurement.NetworkCallback;
import measurement.NetworkResponseHandler;

import mediation.BannerListener;

import overlay.OverlayState;

import pool.ArrayPool;

import query.QueryTask;

import reporting.AdLog;
import reporting.Digests;
import reporting.JsonWritable;
import reporting.ReportState;

import signals.QueryInfo;
import signals.SignalGenerator;

import storage.NoBackupDirs;

import supply.InstanceSupplier;

import tasks.TaskRunner;

import text.TextHelper;

import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;
import viewcompat.InsetsListener;
import viewcompat.ViewHelper;
import viewcompat.WindowInsetsWrapper;

import widget.WidgetCallback;

/**
 * Shared implementation of many small callbacks; {@code type} selects the role and
 * {@code value} holds the object that role works on.
 */
public class MultiTypeHolder implements Factory, NetworkCallback, EventListener, ContentQuery, ContentBuilder,
        InsetsListener, ViewCommand, LanguageSource, JsonWritable, ResultCallback, CancelListener, InstanceSupplier,
        LoaderFactory, Encoder, FetcherFactory, Iw, WidgetCallback {
    public static volatile MultiTypeHolder instance;
    /**
     * Role-dependent target; each method casts it to its own expected type, so it must match the
     * constructor used for that role.
     */
    public Object value;
    /**
     * Fixed at construction; createLoader switches on it, and the int-only and Context/int
     * constructors use it to choose what value to build.
     */
    public final int type;

    /**
     * Only a string of exactly one character is parsed; null, "" or "ab" all give
     * ConsentState.UNINITIALIZED, and the result is stored with type 5.
     */
    public static MultiTypeHolder ofString(String string) {
        return new MultiTypeHolder(!TextUtils.isEmpty(string) && string.length() <= 1 ? ConsentParser.fromChar(string.charAt(0)) : ConsentState.UNINITIALIZED, 5);
    }

    /**
     * Below API 31 the distance is always reported as 0.
     */
    public static float getDistance(EdgeEffect effect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(effect);
        }
        return 0.0F;
    }

    /**
     * On older platforms the legacy pull is applied and the whole delta is reported as consumed.
     */
    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement);
        }
        EdgeEffectLegacy.onPull(effect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * The boolean is ignored and value stays null, so only methods that never read value can be
     * used on such an instance.
     */
    public MultiTypeHolder(int i, boolean z) {
        this.type = i;
    }

    /**
     * The adapter is not kept; only the listener is stored under type 23.
     */
    public MultiTypeHolder(AbstractAdViewAdapter adapter, BannerListener listener) {
        this.type = 23;
        this.value = listener;
    }

    /**
     * Type 9: the acquired client may be null when no provider matches the URI, which query and
     * close both tolerate.
     */
    public MultiTypeHolder(Context context, Uri uri) {
        this.type = 9;
        ContentProviderClient contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        this.value = contentProviderClient;
    }

    public MultiTypeHolder(Object object, int i) {
        this.type = i;
        this.value = object;
    }

    /**
     * Type 17 gets a concurrent map and type 25 a LoaderCache of size 7; every other type gets the
     * HashSet that getUnmodifiableSet and LibraryVersionList.describe cast to.
     */
    public MultiTypeHolder(int i) {
        this.type = i;
        switch (i) {
            case 17:
                this.value = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
            case 25:
                this.value = new LoaderCache(7);
                return;
            default:
                this.value = new HashSet<>();
                return;
        }
    }

    /**
     * Type 10: the builder is what build, setExtras, setLinkUri and setFlags operate on.
     */
    public MultiTypeHolder(ClipData clip, int source) {
        this.type = 10;
        this.value = ContentInfoApi31.createBuilder(clip, source);
    }

    public MultiTypeHolder(TextView textView) {
        this.type = 22;
        TextHelper textHelper = new TextHelper(textView);
        this.value = textHelper;
    }

    /**
     * Type 15 creates an EdgeEffect; any other type opens the private preferences file and uses a
     * marker file in the no-backup directory to detect a restore.
     */
    public MultiTypeHolder(Context context, int i) {
        this.type = i;
        switch (i) {
            case 15:
                this.value = new EdgeEffect(context);
                return;
            default: {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                this.value = sharedPreferences;
                File noBackupDir = NoBackupDirs.get(context);
                File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                // Once the marker exists, later constructions skip the restore check entirely.
                if (!marker.exists()) {
                    try {
                        // A fresh marker next to existing preferences means the app was restored from a backup.
                        if (marker.createNewFile()) {
                            boolean empty;
                            // Synchronizes on this, the same monitor clearPrefs holds, so the
                            // emptiness check and the clear do not interleave on this instance.
                            synchronized (this) {
                                empty = sharedPreferences.getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                clearPrefs();
                            }
                        }
                    } catch (IOException e) {
                        // Level 3 is Log.DEBUG; a failed marker creation is only logged, and the
                        // preferences are left as they are.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * commit writes synchronously, so the cleared state is persisted before the constructor
     * returns.
     */
    public synchronized void clearPrefs() {
        ((SharedPreferences) this.value).edit().clear().commit();
    }

    /**
     * Returns a read-only view, not a copy: later additions to the set are visible through it, and
     * the lock only guards taking the view.
     */
    public Set getUnmodifiableSet() {
        Set unmodifiableSet;
        synchronized (this.value) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.value);
        }
        return unmodifiableSet;
    }

    /**
     * The level is mapped through LogLevelIndex: 1 is info, 2 error, 3 warning, 4 verbose, and
     * anything else debug. For errors and warnings, fromService selects the service channel
     * whatever reportable is; otherwise reportable picks the main log over the local one.
     */
    public void sendEvent(int level, String message, List args, boolean fromService, boolean reportable) {
        LogChannel channel;
        switch (LogLevelIndex.byOrdinal[IntEnums.ordinal(level)]) {
            case 1:
                MeasurementContext infoContext = (MeasurementContext) this.value;
                channel = infoContext.logger().infoLog;
                break;
            case 2:
                MeasurementContext errorContext = (MeasurementContext) this.value;
                if (!fromService) {
                    if (!reportable) {
                        channel = errorContext.logger().localErrorLog;
                        break;
                    } else {
                        channel = errorContext.logger().errorLog;
                        break;
                    }
                } else {
                    channel = errorContext.logger().serviceErrorLog;
                    break;
                }
            case 3:
                MeasurementContext warningContext = (MeasurementContext) this.value;
                if (!fromService) {
                    if (!reportable) {
                        channel = warningContext.logger().localWarningLog;
                        break;
                    } else {
                        channel = warningContext.logger().warningLog;
                        break;
                    }
                } else {
                    channel = warningContext.logger().serviceWarningLog;
                    break;
                }
            case 4:
                MeasurementContext verboseContext = (MeasurementContext) this.value;
                channel = verboseContext.logger().verboseLog;
                break;
            default:
                MeasurementContext debugContext = (MeasurementContext) this.value;
                channel = debugContext.logger().debugLog;
                break;
        }
        // Only 1 to 3 arguments are forwarded. Any other count, including 0 or 4 or more, logs
        // just the message and drops the arguments.
        int size = args.size();
        if (size == 1) {
            channel.logOne(args.get(0), message);
        } else if (size == 2) {
            channel.logTwo(args.get(0), args.get(1), message);
        } else if (size != 3) {
            channel.log(message);
        } else {
            // logThree takes the message first, unlike logOne and logTwo, which take it last.
            channel.logThree(message, args.get(0), args.get(1), args.get(2));
        }
    }

    /**
     * Value must be an OverlayState; the event's code selects which callback name is dispatched.
     */
    public void onOverlayEvent(Vt vt) {
        OverlayState overlayState = (OverlayState) this.value;
        int code = vt.a;
        String str = vt.b;
        // Fails with NullPointerException here if value is null, before any state changes.
        overlayState.getClass();
        // A non-empty token is stored only while flag G7.Qa reads false; an empty one leaves the
        // stored token untouched.
        if (!TextUtils.isEmpty(str)) {
            B7 b7 = G7.Qa;
            FlagRegistry registry = FlagRegistry.instance;
            if (!((Boolean) registry.reader.get(b7)).booleanValue()) {
                overlayState.token = str;
            }
        }
        switch (code) {
            case 8152:
                overlayState.dispatch("onLMDOverlayOpened", new HashMap<>());
                return;
            case 8153:
                overlayState.dispatch("onLMDOverlayClicked", new HashMap<>());
                return;
            case 8155:
                overlayState.dispatch("onLMDOverlayClose", new HashMap<>());
                return;
            case 8157:
                // Code 8157 resets the overlay state without dispatching anything.
                overlayState.open = false;
                overlayState.token = null;
                overlayState.details = null;
                return;
            case 8160:
            case 8161:
            case 8162:
                // Codes 8160 to 8162 share one failure callback and pass the code as a string, for
                // example "8161", under "error"; unlisted codes are ignored.
                HashMap hashMap = new HashMap<>();
                hashMap.put("error", String.valueOf(code));
                overlayState.dispatch("onLMDOverlayFailedToOpen", hashMap);
                return;
            default:
                return;
        }
    }

    @Override
    public Object get() {
        // Value is a ContextModule whose context supplies the package name; a null name throws
        // instead of being provided.
        String packageName = ((Context) ((ContextModule) this.value).context).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        // Value must be the ContentResolver stored for this role.
        return new n_2(1, uri, (ContentResolver) this.value);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // Passes the selection "query = ?" with the caller's selectionArgs and no sort order
            // or cancellation signal. A RemoteException is logged and reported as a null cursor,
            // the same result as a missing client.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient != null) {
            // Releases the provider client; calling close when no client was acquired does
            // nothing.
            contentProviderClient.release();
        }
    }

    @Override
    public void onEvent(String str, String str2, Bundle bundle) {
        // Only an empty origin is accepted here; any non-empty origin throws IllegalStateException
        // after a null check on the runtime.
        boolean empty = TextUtils.isEmpty(str);
        EventLogger eventLogger = (EventLogger) this.value;
        if (!empty) {
            ((MeasurementRuntime) eventLogger.runtime).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementRuntime) eventLogger.runtime).clock.getClass();
        // Logs an "_err" event under origin "auto" with the bundle and the current wall-clock time
        // in milliseconds.
        eventLogger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public ModelLoader createLoader(LoaderRegistry registry) {
        // Type 25 wraps the LoaderCache built by the int constructor; every other type builds a
        // UriLoader around this holder.
        switch (this.type) {
            case 25:
                return new CacheBackedLoader((LoaderCache) this.value, 1);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public ContentPayload build() {
        // Value must be the ContentInfo builder from the ClipData constructor, type 10.
        return new ContentPayload(new PlatformContent(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi31.setExtras((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public void onNetworkResult(String str, int i, IOException exception, byte[] body, Map map) {
        ((NetworkResponseHandler) this.value).onResponse(str, i, exception, body, map);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi31.setLinkUri((ContentInfo.Builder) this.value, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi31.setFlags((ContentInfo.Builder) this.value, flags);
    }

    @Override
    public void onCancel() {
        ((S_2) this.value).a();
    }

    @Override
    public Object create() {
        // Value holds a TaskRunner first and a jG second; a new QueryTask is built on every call.
        ArgumentPair pair = (ArgumentPair) this.value;
        return new QueryTask((TaskRunner) pair.first, (jG) pair.second);
    }

    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.value;
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes again in finally so a failed write does not leave the file stream open;
            // errors from this second close are ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer always goes back to the pool, whether the copy succeeded or not.
            arrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        // Value must be the AppBarLayout whose fitsSystemWindows flag is checked.
        AppBarLayout appBarLayout = (AppBarLayout) this.value;
        appBarLayout.getClass();
        WeakHashMap weakHashMap = ViewHelper.animatorMap;
        WindowInsetsWrapper newInsets = null;
        // Insets are kept only when the bar fits system windows, or null otherwise. The bar keeps
        // them in private state that only its own listener sets; they are returned unconsumed.
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        }
        return insets;
    }

    @Override
    public void p(Object obj) {
        QueryInfo queryInfo = (QueryInfo) obj;
        AdLog.debug("Initialized webview successfully for SDKCore.");
        B7 b7 = G7.Z8;
        FlagRegistry registry = FlagRegistry.instance;
        if (((Boolean) registry.reader.get(b7)).booleanValue()) {
            SignalGenerator generator = (SignalGenerator) this.value;
            android.support.v4.media.session.a_2.R(generator.reporter, "sgs", new Pair<>("se", "query_g"),
                    new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)),
                    new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(generator.attempts.get())));
            // Marking collection done stops t from scheduling further retries.
            generator.collected.set(true);
        }
    }

    @Override
    public String getLanguage() {
        // Value must be the settings object for this role; the language key PREFS_OS_LANGUAGE and
        // "en" are passed with the preferences name r1_2.a.
        com.onesignal.l_2 settings = (com.onesignal.l_2) this.value;
        settings.getClass();
        String prefsName = r1_2.a;
        settings.getClass();
        return r1_2.e(prefsName, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.value;
        if (behavior.canSwipeDismissView(view)) {
            WeakHashMap weakHashMap = ViewHelper.animatorMap;
            // A layout direction of 1 means right-to-left.
            boolean z = view.getLayoutDirection() == 1;
            // The behaviour's swipe direction is private, so its default, any direction, is taken.
            int i = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
            // With direction ANY, neither the 0 nor the 1 branch matches, so the view always moves
            // right by its full width; a 300-pixel-wide view is offset by +300 whatever its layout
            // direction.
            ViewHelper.offsetLeftAndRight(view, (i == 0 && z) || (i == 1 && !z) ? -view.getWidth() : view.getWidth());
            // The view is also made fully transparent, and true reports that the dismiss was
            // applied.
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        Object lock = ReportState.lock;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.value;
        int length = body.length;
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
        String encodeToString = Base64.encodeToString(body, 0);
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = Digests.hash(encodeToString, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value((long) length);
        jsonWriter.endObject();
    }

    @Override
    public void onResult(Object permissions) {
        Map map = (Map) permissions;
        String[] names = (String[]) map.keySet().toArray(new String[0]);
        ArrayList results = new ArrayList<>(map.values());
        int[] grants = new int[results.size()];
        for (int i = 0; i < results.size(); i++) {
            // True becomes 0 (granted) and false -1 (denied), matching Android's permission result
            // codes.
            grants[i] = ((Boolean) results.get(i)).booleanValue() ? 0 : -1;
        }
        G_2 fragmentManager = (G_2) this.value;
        // Takes the oldest pending entry; with none pending, or when c has no fragment for the
        // entry's r, only a warning is logged and the result is dropped.
        D_2 launchedInfo = (D_2) fragmentManager.C.pollFirst();
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else if (fragmentManager.c.find(launchedInfo.r) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + launchedInfo.r);
        } else {
            ((androidx.fragment.app.Fragment) fragmentManager.c.find(launchedInfo.r)).onRequestPermissionsResult(launchedInfo.s, names, grants);
        }
    }

    @Override
    public void t(Throwable throwable) {
        AdServices.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
        SignalGenerator generator = (SignalGenerator) this.value;
        android.support.v4.media.session.a_2.R(generator.reporter, "sgf", new Pair<>("sgf_reason", throwable.getMessage()), new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(generator.attempts.get())));
        AdLog.warn("Failed to initialize webview for loading SDKCore. ", throwable);
        B7 b7 = G7.Z8;
        FlagRegistry registry = FlagRegistry.instance;
        if (((Boolean) registry.reader.get(b7)).booleanValue() && !generator.collected.get()) {
            // The counter increases on every failure that reaches this point, retried or not. With
            // a limit of 2 from G7.a9, failures seen at counts 0 and 1 retry, and the one at count
            // 2 stops, so there are at most that many retries.
            int andIncrement = generator.attempts.getAndIncrement();
            B7 b72 = G7.a9;
            if (andIncrement < ((Integer) registry.reader.get(b72)).intValue()) {
                generator.initializeWebView();
            }
        }
    }
}
