/*
 * Runs one of many small, unrelated jobs chosen by an integer kind, using three untyped slots
 * (target, input, owner) that each constructor fills for its kind. The jobs include waiting on
 * work futures and recording their outcome, switching constraint-proxy receivers on or off,
 * passing analytics properties and events to a measurement core, making an HTTP request and
 * posting the result to a worker queue, fetching an app instance id from a remote service,
 * delivering network responses to request listeners, stepping a header fling, and sending overlay
 * show or dismiss parcels. Each case casts the slots to the types it expects, so a kind paired
 * with the wrong constructor fails with ClassCastException inside run(). Some cases pass their
 * result to another thread through a handler post, a worker queue post or the next animation
 * frame.
 */
package app.tasks;

import analytics.AnalyticsRuntime;
import analytics.AnalyticsUtils;
import analytics.AppMetadata;
import analytics.ArticleListFragment;
import analytics.ConditionalProperty;
import analytics.ConfigStore;
import analytics.ConsentType;
import analytics.EventNames;
import analytics.EventParams;
import analytics.EventParcel;
import analytics.FetchCallback;
import analytics.HttpResultTask;
import analytics.JobServiceHost;
import analytics.MeasurementCore;
import analytics.MeasurementService;
import analytics.MeasurementServiceClient;
import analytics.NetworkFetcher;
import analytics.NetworkResult;
import analytics.PagingResponseListener;
import analytics.ServiceStub;
import analytics.UserProperty;
import analytics.WorkerThread;

import viewcompat.AnimationCompat;
import viewcompat.ViewHelper;

import U0.ResponseListener;
import com.android.volley.VolleyError;
import V0.e_2;
import adsbridge.AdListenerHolder;
import async.BlockingCall;
import async.ResultHandler;
import behaviors.ScrollingHeaderBehavior;
import components.ComponentToggle;
import delivery.DeliveryCallback;
import dispatch.DispatchOptions;
import effects.ViewStates;
import futures.DispatchRunnable;
import futures.ListenableTask;
import ipc.BaseProxy;
import jobs.JobRunner;
import library.version.MultiTypeHolder;
import pings.PingCallback;
import scheduling.TrackingScheduler;
import work.SettableResult;
import workcore.WorkLog;
import workcore.WorkResult;
import workmodel.WorkSpecEntry;

import android.animation.ValueAnimator;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.S_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.ads.Bo;
import com.google.android.gms.internal.ads.D5;
import com.google.android.gms.internal.ads.E3_2;
import com.google.android.gms.internal.ads.F3;
import com.google.android.gms.internal.ads.FE;
import com.google.android.gms.internal.ads.G3_2;
import com.google.android.gms.internal.ads.Gn;
import com.google.android.gms.internal.ads.Jw;
import com.google.android.gms.internal.ads.LD;
import com.google.android.gms.internal.ads.LE;
import com.google.android.gms.internal.ads.Mn;
import com.google.android.gms.internal.ads.O_2;
import com.google.android.gms.internal.ads.Ot;
import com.google.android.gms.internal.ads.Pr;
import com.google.android.gms.internal.ads.Qq;
import com.google.android.gms.internal.ads.Qs;
import com.google.android.gms.internal.ads.Qt;
import com.google.android.gms.internal.ads.Rt;
import com.google.android.gms.internal.ads.So;
import com.google.android.gms.internal.ads.Sr;
import com.google.android.gms.internal.ads.Ut;
import com.google.android.gms.internal.ads.Wq;
import com.google.android.gms.internal.ads.Xt;
import com.google.android.gms.internal.ads.Ye;
import com.google.android.gms.internal.ads.Yy;
import com.google.android.gms.internal.ads.Zd;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.en;
import com.google.android.gms.internal.ads.gs;
import com.google.android.gms.internal.ads.ha;
import com.google.android.gms.internal.ads.hf;
import com.google.android.gms.internal.ads.qq;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.M0_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import util.Checks;

/**
 * The kind is final, but the three slots are public and mutable, so a caller can change them
 * between construction and run().
 */
public final class SwitchTaskRunnable implements Runnable {

    // selects which task run() performs
    public final int kind;
    /**
     * Meaning depends on kind: the URL to fetch for kind 8, the Intent with the proxy flags for
     * kind 3, the AtomicReference that receives the id for kind 9.
     */
    public Object target;
    /**
     * Per-kind argument: the name passed to onComplete for kind 0, the receiver of the app
     * instance id for kind 10, the query id of the pings to mark for kind 25.
     */
    public Object input;
    /**
     * Per-kind context: the NetworkFetcher whose worker gets the HTTP result for kind 8, the
     * ServiceStub whose core is called for kinds 4 to 7, the client holding the remote service for
     * kinds 9 to 11.
     */
    public Object owner;

    /**
     * Leaves all three slots null, so run() only works if a caller sets the public slots first or
     * uses a kind that reads none of them.
     */
    public SwitchTaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * The flag argument is not stored. The owner comes first here, while the four-argument
     * constructor below takes target first, so the same values must be passed in a different
     * order.
     */
    public SwitchTaskRunnable(Object ownerObj, Object targetObj, Object inputObj, int kind, boolean flag){
        this.kind = kind;
        this.input = inputObj;
        this.owner = ownerObj;
        this.target = targetObj;
    }

    /**
     * Kind 1: input2 is the prerequisite future waited on before work starts, and future (the
     * target) is completed from the worker's own future.
     */
    public SwitchTaskRunnable(DialogButtonListener input, SettableResult input2, SettableResult future) {
        this.kind = 1;
        this.input = input;
        this.owner = input2;
        this.target = future;
    }

    /**
     * Kind 2: future holds the worker's outcome, and taskName is used only in log messages.
     */
    public SwitchTaskRunnable(DialogButtonListener runTask, SettableResult future, String taskName) {
        this.kind = 2;
        this.target = runTask;
        this.owner = future;
        this.input = taskName;
    }

    /**
     * Kind 8: the name is only checked for being non-empty and is not kept; the URL becomes the
     * target that run() connects to.
     */
    public SwitchTaskRunnable(NetworkFetcher owner, String name, URL target, FetchCallback input) {
        this.kind = 8;
        this.owner = owner;
        Checks.requireNonEmpty(name);
        this.target = target;
        this.input = input;
    }

    /**
     * The general form: slots are filled in target, input, owner order for any kind.
     */
    public SwitchTaskRunnable(Object target, Object input, Object owner, int kind) {
        this.kind = kind; this.target = target; this.input = input; this.owner = owner;
    }

    /**
     * Kind 23: input is reported under the "what" key and target under the "extra" key.
     */
    public SwitchTaskRunnable(Zd owner, String input, String target) {
        this.kind = 23;
        this.input = input;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Kind 15: run() dispatches the insets to the view and then starts the animator.
     */
    public SwitchTaskRunnable(View target, AnimationCompat animation, com.google.android.gms.internal.measurement.K1_2 input, ValueAnimator owner) {
        this.kind = 15;
        this.target = target;
        this.input = input;
        this.owner = owner;
    }

    /**
     * Packs the outcome into an HttpResultTask that points back at this runnable and posts it to
     * the fetcher's worker thread, so the result is handled on that worker and not on the thread
     * that did the I/O. On failure error is set and responseCode stays 0. On success error is
     * null.
     */
    public void onHttpResponse(int responseCode, IOException error, byte[] responseBody, Map<String, List<String>> headers) {
        WorkerThread queue = ((NetworkFetcher) owner).worker();
        HttpResultTask command = new HttpResultTask(0);
        command.callback = this;
        command.status = responseCode;
        command.error = error;
        command.body = responseBody;
        queue.post(command);
    }

    @Override
    public final void run() {
        // Every case returns. Any kind not listed, including negative values or values above 28,
        // reaches default and is treated as an overlay-show request.
        switch (this.kind) {
            case 0: {
                CompletionListener delegate = (CompletionListener) target;
                boolean result = true;

                // get() blocks until the future completes. If it is interrupted or the future
                // failed, the listener still receives true.
                try {
                    result = (Boolean) ((SettableResult) this.owner).get();
                } catch (InterruptedException | ExecutionException e) {
                    result = true;
                }

                delegate.onComplete((String) this.input, result);
                return;

            }
            case 1:{
                SettableResult out = (SettableResult) target;
                DialogButtonListener task = (DialogButtonListener) this.input;

                // Waiting on the owner future first means work starts only after that future
                // completes. A failure there, or in startWork, is passed to out instead of being
                // thrown.
                try {
                    ((SettableResult) this.owner).get();
                    WorkLog.get().debug(DialogButtonListener.TAG, "Starting work for " + task.workSpec.workerClassName);
                    // The worker's future is saved on the task and also becomes the source that
                    // completes out.
                    out.setFuture(task.innerFuture = task.worker.startWork());
                } catch (Throwable e) {
                    out.setException(e);
                }
                return;
            }

            case 2:{
                SettableResult future = (SettableResult) owner;
                String workManagerTaskName = (String) input;
                DialogButtonListener task = (DialogButtonListener) target;

                // A null result is logged as a failure and task.result is left as it was. The
                // finally block still calls onWorkFinished, so it runs once on every path,
                // including cancellation and exceptions.
                try {
                    WorkResult result = (WorkResult) future.get();
                    if (result == null) {
                        WorkLog.get().error(DialogButtonListener.TAG,
                                task.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                        return;
                    }

                    WorkLog.get().debug(DialogButtonListener.TAG, String.format("%s returned a %s result.",
                            task.workSpec.workerClassName, result));

                    task.result = result;

                } catch (CancellationException e) {
                    // Cancellation is logged only at info level. Interruption and execution
                    // failures below are logged as errors with their cause.
                    WorkLog.get().info(DialogButtonListener.TAG, workManagerTaskName + " was cancelled", e);

                } catch (InterruptedException | ExecutionException e) {
                    WorkLog.get().errorWithCause(DialogButtonListener.TAG,
                            workManagerTaskName + " failed because it threw an exception/error", e);

                } finally {
                    task.onWorkFinished();
                }

                return;

            }
            case 3: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) owner;
                Context context = (Context) input;
                Intent intent = (Intent) target;

                try {
                    // A missing extra reads as false, which disables that proxy. An intent with no
                    // extras therefore turns all four proxies off.
                    final boolean batteryNotLowProxyEnabled =
                            intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    final boolean batteryChargingProxyEnabled =
                            intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    final boolean storageNotLowProxyEnabled =
                            intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    final boolean networkStateProxyEnabled =
                            intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);

                    WorkLog.get().debug(ConstraintProxyUpdateReceiver.a,
                            "Updating proxies: " + "BatteryNotLowProxy enabled (" + batteryNotLowProxyEnabled + "), " + "BatteryChargingProxy enabled (" + batteryChargingProxyEnabled + "), " + "StorageNotLowProxy (" + storageNotLowProxyEnabled + "), " + "NetworkStateProxy enabled (" + networkStateProxyEnabled + ")");

                    ComponentToggle.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLowProxyEnabled);
                    ComponentToggle.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryChargingProxyEnabled);
                    ComponentToggle.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLowProxyEnabled);
                    ComponentToggle.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkStateProxyEnabled);
                } finally {
                    // Finishing in finally releases the broadcast's pending result even if a
                    // toggle throws. Without it the system would treat the receiver as still
                    // running.
                    pendingResult.finish();
                }

                return;
            }
            case 4: {
                ServiceStub callback = (ServiceStub) owner;
                ConditionalProperty message = (ConditionalProperty) target;
                AppMetadata deferredResponse = (AppMetadata) input;

                // The core is prepared before the property is read or written. The same order
                // holds in kinds 6 and 7.
                callback.core.prepare();

                // A conditional property whose value is null is cleared, and any other value is
                // set.
                boolean wasEmpty = message.property.value() == null;

                if (wasEmpty) {
                    callback.core.clearConditional(message, deferredResponse);
                } else {
                    callback.core.setConditional(message, deferredResponse);
                }

                return;
            }
            case 5: {
                ServiceStub callback = (ServiceStub) owner;
                EventParcel event = (EventParcel) target;
                AppMetadata appMetadata = (AppMetadata) input;

                callback.getClass();

                // Only "_cmp" events with non-empty params whose "_cis" is one of the two referrer
                // sources are renamed. For example, "_cmp" with _cis "referrer API" continues as
                // "_cmpx" with the same params, origin and timestamp.
                boolean containsCmp =
                        "_cmp".equals(event.name);

                MeasurementCore service = callback.core;

                if (containsCmp) {
                    EventParams params = event.params;
                    if (params != null) {
                        BaseBundle bundle = params.bundle;
                        if (bundle.size() != 0) {
                            String cis = bundle.getString("_cis");
                            if ("referrer broadcast".equals(cis) || "referrer API".equals(cis)) {
                                PagingResponseListener logger = service.log();
                                logger.debug.logArg(event.toString(), "Event has been filtered ");

                                event = new EventParcel(
                                        "_cmpx",
                                        event.params,
                                        event.origin,
                                        event.timestamp
                                );
                            }
                        }
                    }
                }

                // The name is read after the possible rename, so the interceptor below sees
                // "_cmpx" rather than "_cmp".
                String eventName = event.name;
                ConfigStore database = service.configStore;
                AnalyticsUtils eventUtils = service.utils;

                MeasurementCore.checkInitialized(database);

                String appId = appMetadata.packageName;
                boolean eesApplied = false;

                // The interceptor path is taken only when the package name is non-empty and a
                // stored config exists whose o() is non-zero. Every other event goes straight to
                // the final dispatch.
                if (!TextUtils.isEmpty(appId)) {
                    M0_2 config = (M0_2)
                            database.eesConfigs.getOrDefault(appId, null);

                    if (config != null && config.o() != 0) {

                        ArticleListFragment logger = service.log().verbose;
                        String packageName = appMetadata.packageName;
                        logger.logArg(packageName, "EES config found for");

                        ConfigStore db = service.configStore;
                        MeasurementCore.checkInitialized(db);

                        v_2 interceptor
                                = !TextUtils.isEmpty(packageName)
                                ? (v_2) db.eesRuntimes.get(packageName)
                                : null;
                        // A config without a loaded runtime sends the event on unchanged.
                        if (interceptor == null) {
                            service.log().verbose.logArg(packageName, "EES not loaded for");
                            callback.dispatchEvent(event, appMetadata);
                            return;
                        } else {
                            try {
                                MeasurementCore.checkInitialized(eventUtils);
                                // The params are copied into a map, so the interceptor does not
                                // work on the event's own bundle.
                                HashMap map = AnalyticsUtils.bundleToMap(event.params.copyBundle(), true);

                                // The name is mapped through the fromNames and toNames tables.
                                // When no mapping exists, the original name is kept.
                                String mappedEvent = EventNames.translate(
                                        eventName,
                                        EventNames.fromNames,
                                        EventNames.toNames
                                );

                                if (mappedEvent == null) {
                                    mappedEvent = eventName;
                                }

                                // b reports whether the interceptor applied. If it throws K_2,
                                // eesApplied stays false and the event is dispatched unchanged.
                                eesApplied = interceptor.b(new c_2(mappedEvent, event.timestamp, map));

                            } catch (K_2 e) {
                                PagingResponseListener errorLogger = service.log();
                                String safePackageName = appMetadata.appId;

                                errorLogger.error.logArgs(
                                        safePackageName,
                                        event.name,
                                        "EES error. appId, eventName"
                                );
                            }
                            if (!eesApplied) {
                                service.log().verbose.logArg(
                                        event.name,
                                        "EES was not applied to event"
                                );
                                callback.dispatchEvent(event, appMetadata);
                                return;
                            } else {

                                // The interceptor's result is read from interceptor.c: t and s are
                                // compared to decide between the edited event and the original,
                                // and u holds extra events.
                                Yy eesResult = interceptor.c;

                                // an edited event replaces the original one
                                if (!((c_2) eesResult.t).equals(
                                        (c_2) eesResult.s)) {

                                    service.log().verbose.logArg(
                                            event.name,
                                            "EES edited event"
                                    );

                                    MeasurementCore.checkInitialized(eventUtils);
                                    callback.dispatchEvent(
                                            AnalyticsUtils.toEventParcel((c_2) eesResult.t),
                                            appMetadata
                                    );

                                } else {
                                    callback.dispatchEvent(event, appMetadata);
                                }
                                // Extra events are dispatched after the main event, in list order,
                                // each converted to an EventParcel.
                                if (!((ArrayList) eesResult.u).isEmpty()) {

                                    for (c_2 created : (ArrayList<c_2>) eesResult.u) {

                                        PagingResponseListener createdLogger = service.log();
                                        String safeCreatedName = created.a;

                                        createdLogger.verbose.logArg(
                                                safeCreatedName,
                                                "EES logging created event"
                                        );

                                        MeasurementCore.checkInitialized(eventUtils);
                                        callback.dispatchEvent(
                                                AnalyticsUtils.toEventParcel(created),
                                                appMetadata
                                        );
                                    }
                                }

                                return;
                            }
                        }
                    }
                }

                // Reached by events with no package name, no config, or a config whose o() is
                // zero.
                callback.dispatchEvent(event, appMetadata);
                return;
            }
            case 6:{
                ServiceStub callback = (ServiceStub) owner;
                callback.core.prepare();
                callback.core.logEventForApp(
                        (EventParcel) target,
                        (String) input
                );
                return;
            }
            case 7: {

                ServiceStub callback = (ServiceStub) owner;

                callback.core.prepare();

                UserProperty user = (UserProperty) target;

                // A user property with a null value is cleared by name, and any other value is set
                // in full.
                boolean isEmpty = user.value() == null;

                if (isEmpty) {
                    callback.core.clearUserProperty(
                            user.name,
                            (AppMetadata) input
                    );
                } else {
                    callback.core.setUserProperty(
                            user,
                            (AppMetadata) input
                    );
                }
                return;
            }
            case 8: {
                // The readiness and worker-thread checks run on the host's queue before any
                // network I/O, so this case expects to run on that worker.
                WorkerThread queue = ((AnalyticsRuntime) ((NetworkFetcher) this.owner).host).workerQueue;
                AnalyticsRuntime.checkReady(queue);
                queue.checkOnWorker();
                int responseCode = 0;
                byte[] responseBody = null;
                Map<String, List<String>> headerFields = null;
                IOException responseException = null;

                URL url = (URL) target;

                synchronized (P_2.class) {
                }

                HttpURLConnection connection = null;
                try {
                    URLConnection urlConnection = url.openConnection();
                    // A URL whose connection is not HTTP, such as a file URL, raises an
                    // IOException that the catch below records as the response error.
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    connection = (HttpURLConnection) urlConnection;
                    connection.setDefaultUseCaches(false);
                    // Connect timeout is 60 000 ms and read timeout 61 000 ms, so a stalled
                    // request fails within about two minutes at most.
                    connection.setConnectTimeout(60000);
                    connection.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx status and its headers are reported as
                    // they are.
                    connection.setInstanceFollowRedirects(false);
                    connection.setDoInput(true);

                    // getResponseCode sends the request. Headers and body are read only after it
                    // succeeds, so on an early failure they stay null.
                    responseCode = connection.getResponseCode();
                    headerFields = connection.getHeaderFields();
                    responseBody = NetworkFetcher.readBody(connection);

                } catch (IOException e) {
                    responseException = e;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // Called in finally after disconnect, so exactly one result is posted whether
                    // the request succeeded or threw an IOException.
                    onHttpResponse(responseCode, responseException, responseBody, headerFields);
                }
                return;
            }
            case 9: {
                fetchAppInstanceId();
                return;
            }
            case 10: {
                String appInstanceId = null;
                try {
                    // Without analytics storage consent the id is not requested. The stored id is
                    // cleared in both places, and null is sent to the receiver.
                    if (((MeasurementServiceClient) owner).storage().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementService service = ((MeasurementServiceClient) owner).service;
                        if (service == null) {
                            ((MeasurementServiceClient) owner).log().error.log("Failed to get app instance id");
                        } else {
                            AppMetadata metadata = (AppMetadata) target;

                            appInstanceId = service.getAppInstanceId(metadata);

                            // A non-null id is written to the identity store and the preference.
                            // refreshConnection runs even when the service returns null.
                            if (appInstanceId != null) {
                                ((MeasurementServiceClient) owner).identityStore().setAppInstanceId(appInstanceId);
                                ((MeasurementServiceClient) owner).storage().appInstanceIdPref.set(appInstanceId);
                            }

                            ((MeasurementServiceClient) owner).refreshConnection();
                        }
                    } else {
                        ((MeasurementServiceClient) owner).log().info.log("Analytics storage consent denied; will not get app instance id");
                        ((MeasurementServiceClient) owner).identityStore().setAppInstanceId(null);
                        ((MeasurementServiceClient) owner).storage().appInstanceIdPref.set(null);
                    }

                } catch (RemoteException e) {
                    ((MeasurementServiceClient) owner).log().error.logArg(e, "Failed to get app instance id");
                } finally {
                    // Sending in finally means the receiver always gets a reply: the fetched id,
                    // or null after a missing service, denied consent or a RemoteException.
                    V_2 receiver = (V_2) input;
                    ((MeasurementServiceClient) owner).resultSender().send(appInstanceId, receiver);
                }
                return;
            }
            case 11: {
                AppMetadata metadata = (AppMetadata) target;
                Bundle parameters = (Bundle) input;

                MeasurementServiceClient client = (MeasurementServiceClient) owner;
                MeasurementService service = client.service;
                // With no bound service the parameters are dropped after an error log. A
                // RemoteException is also only logged.
                if (service == null) {
                    client.log().error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        service.setDefaultEventParameters(metadata, parameters);
                    } catch (RemoteException e) {
                        client.log().error.logArg(e, "Failed to send default event parameters to service");
                    }
                }
                return;
            }
            case 12: {
                JobRunner runner = (JobRunner) target;
                ((PagingResponseListener) input).verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobServiceHost) (Service) runner.service).finishJob((JobParameters) owner);
                return;
            }
            case 13: {

                BlockingCall call = (BlockingCall) target;
                Object result;

                // Any Exception from the call becomes a null result, so the receiver cannot tell a
                // failure from a null value.
                try {
                    result = call.call();
                } catch (Exception e) {
                    result = null;
                }

                ResultHandler receiver = (ResultHandler) input;
                Handler handler = (Handler) owner;

                // hands the result back on the handler's thread
                handler.post(new DispatchRunnable(receiver, 22, result));
                return;
            }
            case 14:{
                trackWorkSpec();
                return;
            }
            case 15: {
                com.google.android.gms.internal.measurement.K1_2 insets = (com.google.android.gms.internal.measurement.K1_2) input;
                // Insets are dispatched to the view before the animator starts.
                ViewHelper.dispatchInsets((View) target, insets);
                ((ValueAnimator) owner).start();
                return;
            }
            case 16: {
                WorkHost host = (WorkHost) target;
                String key = (String) input;
                DispatchOptions options = (DispatchOptions) owner;

                host.dispatcher.dispatch(key, options);
                return;
            }
            case 17: {
                View child = (View) input;
                // Nothing happens when the child or the behavior's scroller is null.
                if ((child != null)) {
                    ScrollingHeaderBehavior behavior = (ScrollingHeaderBehavior) owner;
                    OverScroller scroller = behavior.scroller;
                    if ((scroller != null)) {
                        // While the scroller is still running, the header is moved to the
                        // scroller's current Y and this same runnable is reposted for the next
                        // animation frame. This repeats until computeScrollOffset returns false.
                        if (scroller.computeScrollOffset()) {
                            CoordinatorLayout parent = (CoordinatorLayout) target;
                            behavior.setOffset(parent, child, behavior.scroller.getCurrY());
                            child.postOnAnimation(this);
                        } else {
                            // Once the scroller has finished, the AppBarLayout behavior of the
                            // child gets a non-touch stop-nested-scroll call.
                            CoordinatorLayout parent = (CoordinatorLayout) target;
                            AppBarLayout.Behavior baseBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior();
                            baseBehavior.onStopNestedScroll(parent, (AppBarLayout) child, null, ViewCompat.TYPE_NON_TOUCH);
                        }
                    }
                }
                return;
            }
            case 18:{
                this.deliverJsonResponse();
                return;
            }
            case 19: {
                AdListenerHolder holder = (AdListenerHolder) target;
                HashMap<String, String> databaseMap = (HashMap<String, String>) owner;
                String eventName = (String) input;
                ha listener = ((Ye) holder.listener);
                // With no listener set, the event and its map are dropped.
                if (listener != null) {
                    listener.b(eventName, databaseMap);
                }
                return;
            }
            case 20: {
                ArrayList<?> database = (ArrayList<?>) target;
                S_2 operation = (S_2) input;

                // The operation's state is applied only if it was still in the list. Removing it
                // first means a second run finds it absent and does nothing.
                if (database.contains(operation)) {
                    database.remove(operation);
                    ((androidx.fragment.app.i) owner).getClass();
                    ViewStates.apply(operation.c.V, operation.a);
                }
                return;
            }
            case 21: {
                com.google.android.gms.internal.ads.u_2 source = (com.google.android.gms.internal.ads.u_2) target;
                source.getClass();
                int panel = So.a;
                LE le = source.b.r.H;
                FE fe = le.l();
                // Posts a qq built from the fetched FE, the input and the owner to le, with the
                // code 1017 passed through as given.
                le.i(
                        fe,
                        1017,
                        new qq(
                                fe,
                                (O_2) this.input,
                                (LD) this.owner
                        )
                );
                return;
            }
            case 22: {
                this.deliverNetworkResponse();
                return;
            }
            case 23: {
                de listener = ((Zd) owner).G;
                // With no listener set, nothing is reported.
                if (listener != null) {
                    listener.c("error", "what", (String) input, "extra", (String) target);
                }
                return;
            }
            case 24: {
                hf webView = (hf) target;
                ValueCallback<String> valueCallback = (ValueCallback<String>) owner;

                webView.O((String) input, valueCallback);
                return;
            }
            case 25: {
                ContentValues values = new ContentValues();
                // Sets event_state to 1 on every buffered ping row whose gws_query_id equals
                // input, then passes the database and callback to en.c.
                values.put("event_state", Integer.valueOf(1));
                String[] whereArgs = {(String) input};
                SQLiteDatabase database = (SQLiteDatabase) target;
                database.update("offline_buffered_pings", values, "gws_query_id = ?", whereArgs);
                en.c(database, (PingCallback) owner);
                return;
            }
            case 26: {
                sendWithTimeout();
                return;
            }
            case 27:{
                buildAndSend();
                return;
            }
            case 28:{
                dismissOverlay();
                return;
            }
            default: {
                Ut request = (Ut) input;
                MultiTypeHolder callbackTarget = (MultiTypeHolder) owner;
                bu bool = (bu) target;
                String pid = bool.b;

                try {
                    dc connection = bool.a;
                    if (connection == null) {
                        throw null;
                    }
                    Qt dialog = (Qt) connection.A;
                    // When connection.A is null, no parcel is sent and the callback is never
                    // invoked.
                    if (dialog != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("callerPackage", pid);
                        bundle.putBinder("windowToken", request.a);

                        // Each bu.b call pairs a request value, or null, with an Xt that wraps the
                        // same bundle. The integer tags are passed through as given.
                        bu.b(request.f, new Xt(8, bundle));

                        bundle.putInt("layoutGravity", request.c);
                        bundle.putFloat("layoutVerticalMargin", request.d);
                        bundle.putInt("displayMode", 0);
                        bundle.putInt("triggerMode", 0);
                        bundle.putInt("windowWidthPx", request.e_3);

                        bu.b(null, new Xt(1, bundle));
                        bu.b(null, new Xt(2, bundle));
                        bu.b(request.b, new Xt(3, bundle));
                        bu.b(null, new Xt(4, bundle));

                        // The bundle is complete only here, after the layout keys and the five
                        // bu.b calls, and before it is written to the parcel.
                        bundle.putBoolean("stableSessionToken", true);

                        au callback = new au(bool, callbackTarget);

                        // The parcel is written as caller package string, then bundle, then
                        // callback, and sent one-way with transaction code 1. dismissOverlay sends
                        // code 2 and leaves out the package string.
                        BaseProxy binder = (Ot) dialog;
                        Parcel parcel = binder.obtainData();
                        parcel.writeString(pid);
                        D5.c(parcel, bundle);
                        D5.e(parcel, callback);
                        binder.transactOneway(parcel, 1);
                    }
                } catch (RemoteException remoteException) {
                    // A failed transaction is logged with the caller package and not rethrown.
                    bu.c.b(remoteException, "show overlay display from: %s", new Object[]{pid});
                }
                return;
            }
        }
    }

    /**
     * Used by kind 22. It calls request.l() first, then passes either the result to e or the error
     * to the listener h. It then sends the intermediate or "done" marker and finally runs the
     * optional owner runnable.
     */
    private void deliverNetworkResponse() {
        E3_2 request = (E3_2) target;
        NetworkResult networkResponse = (NetworkResult) input;
        Jw r = (Jw) owner;
        request.l();

        G3_2 parsed = (G3_2) networkResponse.error;
        if (parsed == null) {
            request.e(networkResponse.result);
        } else {
            F3 listener;
            // The listener is read under request.v, so a concurrent change to w is seen
            // consistently. It is called outside the lock.
            synchronized (request.v) {
                listener = request.w;
            }
            listener.h(parsed);
        }

        // An intermediate response sends the "intermediate-response" marker through d. Otherwise f
        // receives "done".
        if (networkResponse.intermediate) {
            request.d("intermediate-response");
        } else {
            request.f("done");
        }

        if (r != null) {
            r.run();
        }
    }

    /**
     * Used by kind 18. Same order as deliverNetworkResponse: f() first, then the JSON result to
     * the listener or the VolleyError to b, then the intermediate or "done" marker, then the
     * optional owner callback.
     */
    private void deliverJsonResponse() {
        e_2 request = (e_2) target;
        NetworkResult networkResponse = (NetworkResult) input;
        DeliveryCallback response = (DeliveryCallback) owner;
        request.f();

        VolleyError error = (VolleyError) networkResponse.error;
        if (error == null) {
            ResponseListener listener;
            JSONObject data = (JSONObject) networkResponse.result;
            synchronized (request.E) {
                listener = request.F;
            }
            // A null listener means a successful JSON result is dropped, while the marker calls
            // below still run.
            if (listener != null) {
                listener.onResponse(data);
            }
        } else {
            request.b(error);
        }

        if (networkResponse.intermediate) {
            request.a("intermediate-response");
        } else {
            request.c("done");
        }

        if (response != null) {
            response.run();
        }
    }

    /**
     * Used by kind 26. It starts the send through mn.b for the input and owner, wraps it with qq.R
     * in seconds and mn.e, and then registers completion handling.
     */
    private void sendWithTimeout() {
        Mn mn = (Mn) target;
        Qq qq = (Qq) owner;

        Gn toSend = mn.b;
        Wq data = (Wq) input;

        ListenableTask result = qt.q0(toSend.a(data, qq),
                qq.R,
                TimeUnit.SECONDS,
                mn.e);

        Bo completion = new Bo(mn, 26);

        // The Jw listener, holding the wrapped task and a Bo built from mn with 26, runs on mn.c
        // when the task completes.
        result.addListener(new Jw(result, 0, completion), mn.c);
    }

    /**
     * Used by kind 27. It builds from service.a with 14 and fills it from service.c.k applied to
     * the input string. With no owner, the built value goes to service.d.b. Otherwise the owner
     * receives the builder and then h() is called.
     */
    private void buildAndSend() {
        gs service = (gs) target;
        Object SourceToBuild = input;

        Pr builder = Qs.i(service.a, 14);
        builder.f();
        builder.o(service.c.k((String) SourceToBuild));

        Sr owner_ = (Sr) owner;
        if (owner_ == null) {
            service.d.b(builder.l());
        } else {
            owner_.a(builder);
            owner_.h();
        }
    }

    /**
     * Used by kind 28. It mirrors the overlay-show default case with the Xt tags 6 and 7 and
     * transaction code 2. Nothing is sent when connection.A is null.
     */
    private void dismissOverlay(){
            Rt request = (Rt) input;
            MultiTypeHolder callbackTarget = (MultiTypeHolder) this.owner;
            bu bool = (bu) target;
            String pid = bool.b;

            try {
                dc connection = bool.a;
                if (connection == null) {
                    throw null;
                }
                Qt dialog = (Qt) connection.A;
                if (dialog != null) {
                    Bundle element = new Bundle();
                    element.putString("callerPackage", pid);
                    bu.b(request.a, new Xt(6, element));
                    bu.b(request.b, new Xt(7, element));
                    au callback = new au(bool, callbackTarget);
                    BaseProxy binder = (Ot) dialog;
                    Parcel parcel = binder.obtainData();
                    D5.c(parcel, element);
                    D5.e(parcel, callback);
                    binder.transactOneway(parcel, 2);
                }

            } catch (RemoteException remoteException) {
                bu.c.b(remoteException, "dismiss overlay display from: %s", new Object[]{pid});
            }
        }

    /**
     * Used by kind 9. A caller waiting on the AtomicReference is woken when this finishes. If the
     * service is missing or a RemoteException occurs, the reference keeps its earlier value.
     */
    private void fetchAppInstanceId() {
        AtomicReference<String> target = (AtomicReference<String>) this.target;

        // Holding the reference's monitor is required for notify() in finally; without it notify
        // throws IllegalMonitorStateException. The early return and the exception paths still
        // reach notify.
        synchronized (target) {
            try {
                if (((MeasurementServiceClient) owner).storage().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {

                    MeasurementService service = ((MeasurementServiceClient) owner).service;
                    if (service == null) {
                        ((MeasurementServiceClient) owner).log().error.log("Failed to get app instance id");
                        return;
                    }

                    AppMetadata metadata = (AppMetadata) input;

                    target.set(service.getAppInstanceId(metadata));

                        String appInstanceId = target.get();

                        if (appInstanceId != null) {
                            ((MeasurementServiceClient) owner).identityStore().setAppInstanceId(appInstanceId);
                            ((MeasurementServiceClient) owner).storage().appInstanceIdPref.set(appInstanceId);
                        }

                        ((MeasurementServiceClient) owner).refreshConnection();

                } else {
                    ((MeasurementServiceClient) owner).log().info.log("Analytics storage consent denied; will not get app instance id");

                    ((MeasurementServiceClient) owner).identityStore().setAppInstanceId(null);
                    ((MeasurementServiceClient) owner).storage().appInstanceIdPref.set(null);

                    // Denied consent sets null explicitly, so the waiter sees null rather than an
                    // earlier id.
                    target.set(null);
                }

            } catch (RemoteException e) {
                ((MeasurementServiceClient) owner).log().error.logArg(e, "Failed to get app instance id");
            } finally {
                // wakes the thread waiting for the id
                target.notify();
            }
        }
    }

    /**
     * Used by kind 14. The entry for specId is tracked only when it exists and hasConstraints() is
     * true. A missing id or an entry without constraints changes nothing.
     */
    private void trackWorkSpec() {
        WorkDatabase database = (WorkDatabase) target;
        String specId = (String) input;

        WorkSpecEntry check = database.n().h(specId);
        boolean trackedSystem =false;
        if(check!= null){
            trackedSystem = check.hasConstraints();
        }
        if(trackedSystem){
            // The map, the tracked collection and the tracker are updated under one lock, so other
            // holders of that lock never see them out of step. A repeated id replaces its map
            // entry, and the tracker is then given the whole collection.
            synchronized (((TrackingScheduler) owner).lock) {
                ((TrackingScheduler) owner).trackedById.put(specId,check);
                ((TrackingScheduler) owner).tracked.add(check);
                ((TrackingScheduler) owner).tracker.replace(((TrackingScheduler) owner).tracked);
            }
        }
    }

}
