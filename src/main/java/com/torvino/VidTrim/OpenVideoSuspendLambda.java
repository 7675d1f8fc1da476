/*
 * Runs as a coroutine body that first reads the chosen video's metadata into the view model's
 * metadata flow, then copies the content URI into a cached local file. A progress listener gets
 * the task scope, a running-total holder, the view model, the size limit and the start time while
 * the copy runs. invoke builds a fresh instance through create, which binds the scope, and runs
 * invokeSuspend with the unit value. On success the copied path is stored on the owner and
 * returned. Other failures return null.
 */
package com.torvino.VidTrim;

import android.app.Application;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import unnamed.AppViewModel;
import unnamed.BinaryFunction;
import unnamed.CloseUtils;
import unnamed.CopyProgressListener;
import unnamed.CrashReportCore;
import unnamed.CrashlyticsHolder;
import unnamed.LogExceptionTask;
import unnamed.LongHolder;
import unnamed.MetadataReader;
import unnamed.ResultChecks;
import unnamed.Resumable;
import unnamed.SuspendLambda2;
import unnamed.TaskQueue;
import unnamed.TaskScope;
import unnamed.UnitValue;
import unnamed.ValueFlow;

/**
 * Coroutine body: publishes the video's metadata, then copies the content URI to a local
 * file and stores the resulting path on the view model.
 */
public final class OpenVideoSuspendLambda extends SuspendLambda2 implements BinaryFunction {

    /**
     * Set by create before invokeSuspend reads it back as the TaskScope, so invokeSuspend needs an
     * instance built by create.
     */
    public Object scope;
    public final VideoDetails.PathResolverViewModel owner;
    public final Uri uri;
    public final String mimeType;
    public final long sizeLimit;

    public OpenVideoSuspendLambda(VideoDetails.PathResolverViewModel owner,
                                  Uri uri,
                                  String mimeType,
                                  long sizeLimit,
                                  Resumable $completion) {
        // The arity of 2 matches the two arguments that invoke accepts, the scope and the
        // continuation.
        super(2, $completion);
        this.owner    = owner;
        this.uri      = uri;
        this.mimeType = mimeType;
        this.sizeLimit = sizeLimit;
    }

    @Override
    public final Object invoke(Object cp, Object cont) {
        TaskScope taskScope = (TaskScope) cp;
        return ((OpenVideoSuspendLambda) create((Resumable) cont, taskScope))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Resumable create(Resumable $completion, Object value) {
        String m = mimeType;
        long l = sizeLimit;
        // Each call gets its own instance, so every run keeps a separate scope while reusing the
        // same captured arguments.
        OpenVideoSuspendLambda cont = new OpenVideoSuspendLambda(owner, uri, m, l, $completion);
        cont.scope = value;
        return cont;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        final TaskScope cs = (TaskScope) scope;
        // A failed resume value stops the body here, before metadata or copying is touched.
        ResultChecks.throwIfFailure($result);

        try {
            VideoDetails.PathResolverViewModel viewModel = owner;
            ValueFlow metadataFlow = viewModel.stateHolder.metadata;
            Set entries = MetadataReader.ENTRIES;
            // Metadata is published before the copy starts, so observers see it even if the copy
            // later fails.
            metadataFlow.setValue(MetadataReader.read(viewModel.application, uri));

            // elapsedRealtime is monotonic, so timing derived from this start value is unaffected
            // by wall-clock changes.
            final long startTime = SystemClock.elapsedRealtime();

            final LongHolder copiedTotal$iv = new LongHolder();
            AppViewModel appViewModel = owner;
            Application application = appViewModel.application;
            String path = CloseUtils.copyToCache(
                application,
                uri,
                mimeType,
                new CopyProgressListener(
                    cs,
                    copiedTotal$iv,
                    appViewModel,
                    sizeLimit,
                    startTime,
                    (byte) 1
                )
            );

            // resolvedPath changes only on success, and a failed attempt leaves the previous value
            // in place.
            owner.resolvedPath = path;
            return path;
        } catch (CancellationException e) {
            // Rethrown so that cancellation propagates; otherwise the generic catch below would
            // log it and return null.
            throw e;
        } catch (Exception e) {
            Log.e("VidTrim.Details", "Could not open selected video", e);
            // A missing file or a denied permission on the URI is only logged, while every other
            // exception is also queued for crash reporting.
            if (!(e instanceof FileNotFoundException) && !(e instanceof SecurityException)) {
                CrashReportCore core = CrashlyticsHolder.getInstance().core;
                Map emptyAttrs = Collections.EMPTY_MAP;
                ((TaskQueue) core.workers.common).submit(new LogExceptionTask(core, e));
            }
            return null;
        }
    }
}
