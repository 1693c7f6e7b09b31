/*
 * Turns calls on the platform MeasurementManager into suspending calls. getMeasurementStatus,
 * registerSource and registerTrigger each wrap the caller's continuation in a
 * CancellableContinuation and pass the manager a ContinuationReceiver that completes it. They then
 * return the continuation's current result. The manager's callbacks run on a SwitchableExecutor in
 * mode 0, so the receiver runs on whichever thread the manager calls back on. The manager is
 * looked up once in the constructor and shared by all calls.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import checks.NullChecks;
import continuation.Continuation;
import intrinsics.CoroutineState;
import receiver.ContinuationReceiver;
import suspending.CancellableContinuation;
import unit.Unit;

public final class MeasurementClient {
    /**
     * The constructor fills this from the context's system service, null-checking both the context
     * and the lookup before the cast.
     */
    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        NullChecks.checkParameterNotNull(context, "context");
        Object systemService = context.getSystemService(MeasurementManager.class);
        NullChecks.checkExpressionNotNull(systemService, "context.getSystemService\u2026:class.java\n            )");
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRegistrations(DeletionRequest request, Continuation continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(com.bumptech.glide.d_2.p(continuation));
        cancellableContinuation.initCancellability();
        RequestBuilders.deletionRequest();
        throw null;
    }

    public Object getMeasurementStatus(Continuation continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(com.bumptech.glide.d_2.p(continuation));
        cancellableContinuation.initCancellability();
        // The status result is returned as it is, unlike the register methods, which replace a
        // completed result with Unit.
        manager.getMeasurementApiStatus(new SwitchableExecutor(0), new ContinuationReceiver(cancellableContinuation));
        return cancellableContinuation.getResult();
    }

    public Object registerSource(Uri uri, InputEvent input, Continuation continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(com.bumptech.glide.d_2.p(continuation));
        cancellableContinuation.initCancellability();
        manager.registerSource(uri, input, new SwitchableExecutor(0), new ContinuationReceiver(cancellableContinuation));
        Object k = cancellableContinuation.getResult();
        // If the call suspended, the marker is passed up so the caller is resumed later; otherwise
        // the result is replaced by Unit.INSTANCE, so a registration yields no value.
        return k == CoroutineState.COROUTINE_SUSPENDED ? k : Unit.INSTANCE;
    }

    public Object registerTrigger(Uri trigger, Continuation continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(com.bumptech.glide.d_2.p(continuation));
        cancellableContinuation.initCancellability();
        manager.registerTrigger(trigger, new SwitchableExecutor(0), new ContinuationReceiver(cancellableContinuation));
        Object k = cancellableContinuation.getResult();
        // Same mapping as registerSource: the suspension marker passes through, and any finished
        // result becomes Unit.INSTANCE.
        return k == CoroutineState.COROUTINE_SUSPENDED ? k : Unit.INSTANCE;
    }

    public Object registerWebSource(WebSourceRequest request, Continuation continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(com.bumptech.glide.d_2.p(continuation));
        cancellableContinuation.initCancellability();
        RequestBuilders.webSourceRequest();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest request, Continuation continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(com.bumptech.glide.d_2.p(continuation));
        cancellableContinuation.initCancellability();
        RequestBuilders.webTriggerRequest();
        throw null;
    }
}
