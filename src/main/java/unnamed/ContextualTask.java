/*
 * A two-parameter suspend lambda whose variant byte selects one job on a context and a source
 * string. The jobs are calls to Analytics2 with a path or a parsed URI, a playability check,
 * reading media info, decoding, keeping a shared source handle, or releasing the source. invoke
 * follows the usual coroutine lambda pattern: q makes a copy bound to the new continuation with
 * the same variant, context and source, and invokeSuspend then runs the body with Unit. No branch
 * of the body suspends, so each call completes in a single step.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

// Coroutine body running one of several operations on a source, selected by variant.
public final class ContextualTask extends SuspendLambda implements SuspendFunction2 {
    /**
     * Variants 0 to 7 have their own branches; any other value is copied by q as 8 and takes the
     * default branch, which releases the source like variants 2 and 7.
     */
    public final byte variant;
    public final Context appContext;
    public final String source;

    public ContextualTask(Context context, String str, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.appContext = context;
        this.source = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 2, 7 and the default discard the body's value and return Unit. The other
        // variants return the body's result directly.
        switch (this.variant) {
            case 0:
                return ((ContextualTask) q((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ContextualTask) q((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((ContextualTask) q((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((ContextualTask) q((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ContextualTask) q((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ContextualTask) q((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ContextualTask) q((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                ((ContextualTask) q((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ContextualTask) q((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation q(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new ContextualTask(this.appContext, this.source, continuation, (byte) 0);
            case 1:
                return new ContextualTask(this.appContext, this.source, continuation, (byte) 1);
            case 2:
                return new ContextualTask(this.appContext, this.source, continuation, (byte) 2);
            case 3:
                return new ContextualTask(this.appContext, this.source, continuation, (byte) 3);
            case 4:
                return new ContextualTask(this.appContext, this.source, continuation, (byte) 4);
            case 5:
                return new ContextualTask(this.appContext, this.source, continuation, (byte) 5);
            case 6:
                return new ContextualTask(this.appContext, this.source, continuation, (byte) 6);
            case 7:
                return new ContextualTask(this.appContext, this.source, continuation, (byte) 7);
            default:
                return new ContextualTask(this.appContext, this.source, continuation, (byte) 8);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // Rethrows if the incoming result is a failure; on the normal path it is Unit and
                // nothing happens.
                ResultKt.throwOnFailure(result);
                return Analytics2.fromPath(this.appContext, this.source);
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    FrameExporterCompanion exporter = FrameExporter.sharedInstance;
                    return FrameExporterCompanion.isPlayable(this.appContext, this.source);
                }
            case 2:
                ResultKt.throwOnFailure(result);
                UiHelpers.releaseSource(this.appContext, this.source);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                // The finally block releases the source after getMediaInfo returns or throws, so
                // the source is released on every path.
                try {
                    FrameExporterCompanion exporter = FrameExporter.sharedInstance;
                    return exporter.getMediaInfo(this.appContext, this.source);
                } finally {
                    UiHelpers.releaseSource(this.appContext, this.source);
                }
            case 4:
                {
                    ResultKt.throwOnFailure(result);
                    Context applicationContext = this.appContext.getApplicationContext();
                    // Calling getClass throws NullPointerException at once if the application
                    // context is null, before any decoding starts.
                    applicationContext.getClass();
                    List items = LoaderDefaults.items;
                    return MediaDecoder.decode(1024, applicationContext, this.source);
                }
            case 5:
                {
                    ResultKt.throwOnFailure(result);
                    Uri uri = Uri.parse(this.source);
                    // The same null check applied to the parsed Uri before it is passed on.
                    uri.getClass();
                    return Analytics2.fromUri(this.appContext, uri);
                }
            case 6:
                {
                    ResultKt.throwOnFailure(result);
                    // Delay.currentSource and Delay.handle are static, so every variant-6 task
                    // shares one cached handle.
                    Delay instance = Delay.INSTANCE;
                    Context applicationContext = this.appContext.getApplicationContext();
                    // A different source releases the handle kept for the previous one.
                    if (!ObjectUtils.areEqual(this.source, Delay.currentSource)) {
                        SourceHandle previous = Delay.handle;
                        if (previous != null) {
                            previous.release();
                        }
                        Delay.handle = null;
                    }
                    // For example, a first call for "a" creates a handle and a second call for "a"
                    // returns the same one. A later call for "b" releases a's handle and creates a
                    // new one.
                    Delay.currentSource = this.source;
                    SourceHandle handle = Delay.handle;
                    if (handle == null) {
                        // The handle is built from the application context, not from appContext
                        // itself.
                        handle = new SourceHandle(applicationContext, this.source);
                        Delay.handle = handle;
                    }
                    return handle;
                }
            case 7:
                ResultKt.throwOnFailure(result);
                UiHelpers.releaseSource(this.appContext, this.source);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                UiHelpers.releaseSource(this.appContext, this.source);
                return Unit.INSTANCE;
        }
    }
}
