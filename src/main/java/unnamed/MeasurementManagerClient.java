/*
 * Turns callbacks from the platform MeasurementManager into suspending calls.
 * getMeasurementApiStatus, registerSource and registerTrigger each wrap the caller's continuation
 * in a cancellable continuation. They hand the manager a direct executor and a callback that
 * resumes it, then return its result, which is the suspension marker until the callback fires.
 * registerSourceBatch instead runs a coroutine-scope block built from this client. The public
 * instance methods forward to static counterparts that take the client explicitly.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementManagerClient {

    /**
     * Platform manager that receives the forwarded calls; set once in the constructor.
     */
    public final MeasurementManager manager;

    public MeasurementManagerClient(MeasurementManager measurementManager) {
        this.manager = measurementManager;
    }

    public static Object submitRequestImpl(MeasurementManagerClient client, RegistrationRequest request, Continuation continuation) {
        new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
        MeasurementManager manager = client.manager;
        throw null;
    }

    public static Object getMeasurementApiStatusImpl(MeasurementManagerClient client, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));
        // Cancellability is set up before the callback is handed to the manager, so the
        // continuation is ready to be resumed or cancelled when the manager calls back.
        cancellableContinuation.initCancellability();
        client.manager.getMeasurementApiStatus(new DirectExecutor((byte) 3), new ContinuationResumeCallback(cancellableContinuation));
        // Returns the suspension marker if the callback has not run yet, or else the value already
        // delivered. The caller passes it on unchanged.
        return cancellableContinuation.getResult();
    }

    public static Object registerSourceBatchImpl(MeasurementManagerClient client, SourceBatch batch, Continuation continuation) {
        // coroutineScope waits for the block and any children it starts. A suspension marker goes
        // back up; otherwise the call finishes with Unit.
        Object result = Intrinsics.coroutineScope(new CoroutineBlock(client, null, (byte) 12), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerSourceImpl(MeasurementManagerClient client, Uri attributionSource, InputEvent inputEvent, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.initCancellability();
        client.manager.registerSource(attributionSource, inputEvent, new DirectExecutor((byte) 3), new ContinuationResumeCallback(cancellableContinuation));
        // The value from the callback is dropped; only the suspension marker is forwarded, and
        // completion otherwise yields Unit.
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerTriggerImpl(MeasurementManagerClient client, Uri trigger, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.initCancellability();
        client.manager.registerTrigger(trigger, new DirectExecutor((byte) 3), new ContinuationResumeCallback(cancellableContinuation));
        // Same pattern as registerSource: the caller gets the suspension marker or Unit, never the
        // callback's value.
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object registerSourceParamsImpl(MeasurementManagerClient client, SourceParams params, Continuation continuation) {
        new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
        MeasurementManager manager = client.manager;
        throw null;
    }

    public static Object registerTriggerParamsImpl(MeasurementManagerClient client, TriggerParams params, Continuation continuation) {
        new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
        MeasurementManager manager = client.manager;
        throw null;
    }

    public Object submitRequest(RegistrationRequest request, Continuation continuation) {
        return submitRequestImpl(this, request, continuation);
    }

    public Object getMeasurementApiStatus(Continuation continuation) {
        return getMeasurementApiStatusImpl(this, continuation);
    }

    public Object registerSourceBatch(SourceBatch batch, Continuation continuation) {
        return registerSourceBatchImpl(this, batch, continuation);
    }

    public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation continuation) {
        return registerSourceImpl(this, attributionSource, inputEvent, continuation);
    }

    public Object registerTrigger(Uri trigger, Continuation continuation) {
        return registerTriggerImpl(this, trigger, continuation);
    }

    public Object registerSourceParams(SourceParams params, Continuation continuation) {
        return registerSourceParamsImpl(this, params, continuation);
    }

    public Object registerTriggerParams(TriggerParams params, Continuation continuation) {
        return registerTriggerParamsImpl(this, params, continuation);
    }
}
