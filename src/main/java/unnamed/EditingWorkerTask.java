/*
 * Coroutine body with two behaviours picked by variant, both working on a Media3EditingWorker:
 * variant 0 cancels the worker's pending editing pipeline, and any other variant builds a list
 * pairing each of the worker's sound sources with a sidecar Uri. invoke always goes through create
 * for a fresh instance and then runs invokeSuspend with Unit.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.torvino.media.Media3EditingWorker;

import java.util.ArrayList;

public final class EditingWorkerTask extends SuspendLambda implements SuspendFunction2 {
    /**
     * 0 selects cancellation; anything else selects sidecar collection.
     */
    public final byte variant;
    public final Media3EditingWorker worker;

    public EditingWorkerTask(Media3EditingWorker worker, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.worker = worker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                // Both branches do the same thing; the chosen behaviour comes from the new
                // instance's variant.
                return ((EditingWorkerTask) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                return ((EditingWorkerTask) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte variant = this.variant;
        Media3EditingWorker worker = this.worker;
        switch (variant) {
            case 0:
                return new EditingWorkerTask(worker, continuation, (byte) 0);
            default:
                // Any nonzero variant becomes 1, which still selects the sidecar branch.
                return new EditingWorkerTask(worker, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte variant = this.variant;
        // Stays null when there is no pending pipeline, so the result shows whether anything was
        // cancelled.
        Unit unit = null;
        Media3EditingWorker worker = this.worker;
        switch (variant) {
            case 0:
                // Rethrows if the resumed value carries a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                EditingPipeline editingPipeline = worker.pendingResult;
                if (editingPipeline != null) {
                    editingPipeline.cancel();
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                Iterable<String> iterable = (Iterable) worker.soundSources;
                ArrayList arrayList = new ArrayList();
                for (String str : iterable) {
                    SoundSidecarCache soundSidecarCache = SoundSidecarCache.INSTANCE;
                    Context applicationContext = worker.getApplicationContext();
                    applicationContext.getClass();
                    // Sources for which no sidecar is returned are dropped; e.g. three sources
                    // with one null result give a two-element list.
                    Uri orCreateSidecar = SoundSidecarCache.getOrCreateSidecar(applicationContext, str, new WorkerValueSupplier(worker, (byte) 4));
                    ClipPair clipPair = orCreateSidecar != null ? new ClipPair(str, orCreateSidecar) : null;
                    if (clipPair != null) {
                        arrayList.add(clipPair);
                    }
                }
                // The list keeps the order of worker.soundSources.
                return ResultBuilder.build(arrayList);
        }
    }
}
