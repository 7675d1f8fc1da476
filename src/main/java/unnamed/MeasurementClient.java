/*
 * Turns callback-based MeasurementManager calls into suspending calls. Each public method passes
 * this client to a static Impl. The status and registration Impls build a CancellableContinuation
 * over the caller's continuation and turn on its cancellability. They then give the manager a
 * ModeExecutor and a ResumeCallback holding that continuation, and return the continuation's
 * result. doWorkImpl instead runs a SuspendLambdaTask through Assertions.runSuspending.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

/**
 * Client for the Measurement Manager.
 */
public abstract class MeasurementClient
{

    /**
     * Assigned once in the constructor; the static Impls read it through the client argument.
     */
    public final MeasurementManager manager;

    public MeasurementClient(MeasurementManager manager)
    {
        this.manager = manager;
        // Calling getClass() makes a null manager fail here with a NullPointerException, rather
        // than at the first API call.
        manager.getClass();
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation continuation)
    {
        return deleteRegistrationsImpl(this, deletionRequest, continuation);
    }

    public Object getMeasurementApiStatus(Continuation continuation)
    {
        return getMeasurementApiStatusImpl(this, continuation);
    }

    public Object doWork(WorkRequest workRequest, Continuation continuation)
    {
        return doWorkImpl(this, workRequest, continuation);
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation)
    {
        return registerSourceImpl(this, uri, inputEvent, continuation);
    }

    public Object registerTrigger(Uri uri, Continuation continuation)
    {
        return registerTriggerImpl(this, uri, continuation);
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation continuation)
    {
        return registerWebSourceImpl(this, webSourceRequest, continuation);
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation continuation)
    {
        return registerWebTriggerImpl(this, webTriggerRequest, continuation);
    }

    public static Object deleteRegistrationsImpl(MeasurementClient measurementClient, DeletionRequest deletionRequest, Continuation continuation)
    {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, SqlPlaceholders.intercepted(continuation));
        cancellableContinuation.initCancellability();
        MeasurementManager manager = measurementClient.manager;
        throw null;
    }

    public static Object getMeasurementApiStatusImpl(MeasurementClient measurementClient, Continuation continuation)
    {
        // The continuation wraps the value that SqlPlaceholders.intercepted returns for the
        // caller's continuation.
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, SqlPlaceholders.intercepted(continuation));
        cancellableContinuation.initCancellability();
        // The manager reports back through ResumeCallback, which holds the continuation.
        // getResult's value is returned unchanged, so the status or the suspension marker goes
        // straight to the caller.
        measurementClient.manager.getMeasurementApiStatus(new ModeExecutor((byte) 3), new ResumeCallback(cancellableContinuation));
        return cancellableContinuation.getResult();
    }

    public static Object doWorkImpl(MeasurementClient measurementClient, WorkRequest workRequest, Continuation continuation)
    {
        // The task is built around this client with a null continuation, and runSuspending runs it
        // in the caller's continuation.
        SuspendLambdaTask suspendLambdaTask = new SuspendLambdaTask(measurementClient, null, (byte) 18);
        Object runSuspending = Assertions.runSuspending(suspendLambdaTask, continuation);
        // If the run suspended, the marker is passed up so the caller suspends too. Otherwise the
        // task's value is dropped and Unit.INSTANCE is returned.
        return runSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? runSuspending : Unit.INSTANCE;
    }

    public static Object registerSourceImpl(MeasurementClient measurementClient, Uri uri, InputEvent inputEvent, Continuation continuation)
    {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, SqlPlaceholders.intercepted(continuation));
        cancellableContinuation.initCancellability();
        measurementClient.manager.registerSource(uri, inputEvent, new ModeExecutor((byte) 3), new ResumeCallback(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        // Registration yields no value: only the suspension marker passes through, and any other
        // result becomes Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object registerTriggerImpl(MeasurementClient measurementClient, Uri uri, Continuation continuation)
    {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, SqlPlaceholders.intercepted(continuation));
        cancellableContinuation.initCancellability();
        // Same pattern as registerSourceImpl, but without an input event.
        measurementClient.manager.registerTrigger(uri, new ModeExecutor((byte) 3), new ResumeCallback(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object registerWebSourceImpl(MeasurementClient measurementClient, WebSourceRequest webSourceRequest, Continuation continuation)
    {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, SqlPlaceholders.intercepted(continuation));
        cancellableContinuation.initCancellability();
        MeasurementManager manager = measurementClient.manager;
        throw null;
    }

    public static Object registerWebTriggerImpl(MeasurementClient measurementClient, WebTriggerRequest webTriggerRequest, Continuation continuation)
    {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, SqlPlaceholders.intercepted(continuation));
        cancellableContinuation.initCancellability();
        MeasurementManager manager = measurementClient.manager;
        throw null;
    }
}
