/*
 * Routes many callback interfaces to one target object, and the kind byte picks the behaviour in
 * methods that have more than one branch. Each method casts target to the type it needs, so an
 * instance only works for the methods that match the object it was built with. Branches cover
 * upkeep of a transport-event database, activity results that launch background jobs,
 * chooser-dialog bookkeeping in shared preferences, committing keyboard content, volume updates
 * and trash progress pushed into a state flow.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.torvino.VidTrim.SaveStatusActivity;
import com.torvino.VidTrim.TrashActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class CallbackAdapter implements ActionSource, ReadyListener, ResultCallback, ErrorListener, MessageHandler, Cancellable, ViewFactory, CueConsumer, Dispatchable, ViewFactory2 {
    /**
     * Picks the branch in the methods that switch on it; methods without a switch ignore it.
     */
    public final byte kind;

    /**
     * Every method delegates to this object, and its runtime type must match what the called
     * method casts it to, or a ClassCastException follows.
     */
    public final Object target;

    public CallbackAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final ResultSink getSink() {
        // Delegates through the holder's source, so target must be a StateHolder whose source is
        // itself an ActionSource.
        return ((ActionSource) ((StateHolder) this.target).source).getSink();
    }

    @Override
    public final Object runPendingWork() {
        byte kind = this.kind;
        Object obj = this.target;
        // Kind 20 clears dropped-event records; every other kind reschedules each transport
        // context that still has events.
        switch (kind) {
            case 20:
                Dispatcher dispatcher = (Dispatcher) ((ConsentController) obj).pendingKeep;
                final SQLiteDatabase database = dispatcher.getDatabase();
                // Both statements run in one transaction, so the delete and the timestamp update
                // commit together; endTransaction in finally rolls back if either one throws.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock's current time is joined straight into the SQL text as the new
                    // last upload time.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + dispatcher.clock.currentTimeMs()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            default:
                TransportState transportState = (TransportState) obj;
                final SQLiteDatabase database2 = ((Dispatcher) transportState.dispatcher).getDatabase();
                database2.beginTransaction();
                ArrayList arrayList;
                try {
                    // The join with events plus distinct keeps only contexts that have at least
                    // one event, and lists each of them once.
                    Cursor cursorRawQuery = database2.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        arrayList = new ArrayList();
                        while (cursorRawQuery.moveToNext()) {
                            PurchaseOrigin purchaseOrigin = ry.a();
                            purchaseOrigin.setBackendName(cursorRawQuery.getString(1));
                            purchaseOrigin.priority = gp4.b(cursorRawQuery.getInt(2));
                            String string = cursorRawQuery.getString(3);
                            // Extras are stored as Base64 text; a null column gives null extras,
                            // not an empty array.
                            purchaseOrigin.extras = string == null ? null : Base64.decode(string, 0);
                            arrayList.add(purchaseOrigin.build());
                        }
                    } finally {
                        // The cursor is closed before the transaction is marked successful, so
                        // every row is read inside the transaction.
                        cursorRawQuery.close();
                    }
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                // Scheduling runs only after the transaction has ended; if the query threw, the
                // exception propagates and nothing is scheduled.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ry transportContext = (ry) arrayList.get(i);
                    ((DecoderInfo) transportState.backend).schedule(transportContext, 1, false);
                }
                return null;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        byte kind = this.kind;
        Object obj2 = this.target;
        // Kind 8 completes Listener1; every other kind completes Listener2 with the same value.
        switch (kind) {
            case 8:
                ((Listener1) obj2).complete(obj);
                return;
            default:
                ((Listener2) obj2).complete(obj);
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        byte kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 4: {
                PreferenceBridge preferenceBridge = (PreferenceBridge) obj2;
                Map map = (Map) obj;
                // A null result map throws NullPointerException here, before any state changes.
                map.getClass();
                // An empty map leaves the preference and the pending state untouched, but the
                // controller is still refreshed below.
                if (!map.isEmpty()) {
                    // A result arriving within a second of the dialog being shown counts as an immediate answer.
                    boolean z = preferenceBridge.lastShown != 0L && SystemClock.elapsedRealtime() - preferenceBridge.lastShown < 1000L;
                    ChooserHost chooserHost = preferenceBridge.chooser;
                    ChooserState chooserStateClassify = DeviceFormat.classify(chooserHost);
                    ChooserState chooserState2 = preferenceBridge.pending;
                    // z2 is true for any classification except FULL.
                    boolean z2 = chooserStateClassify != ChooserState.FULL;
                    // Reopening needs all three: a non-FULL state, a fast answer, and the same
                    // state as the one pending before; for example, shown at 10000 ms, answered at
                    // 10400 ms, with the same non-FULL state before and after, gives reopen true.
                    boolean reopen = z2 && z && chooserState2 == chooserStateClassify;
                    ((SharedPreferences) preferenceBridge.prefs.getValue()).edit().putBoolean("ui.chooser.access.dialog_blocked", z2 && z).apply();
                    if (reopen) {
                        preferenceBridge.setPending(true);
                    }
                    // Clearing pending after use stops a later result from matching a stale
                    // classification.
                    preferenceBridge.pending = null;
                }
                // Refresh runs for every result, empty or not.
                preferenceBridge.controller.refresh();
                return;
            }
            case 12:
                MediaSourceState mediaSourceState = (MediaSourceState) obj2;
                ActivityResult activityResult = (ActivityResult) obj;
                activityResult.getClass();
                Outcome pendingRequest = mediaSourceState.pendingRequest;
                // Only a result with a pending request does anything; the request is cleared
                // first, so a repeated result cannot launch the job twice.
                if (pendingRequest != null) {
                    mediaSourceState.pendingRequest = null;
                    // -1 is Activity.RESULT_OK; any other code just drops the stored request.
                    if (activityResult.getResultCode() == -1) {
                        Uri uri = (Uri) pendingRequest.primary;
                        String str = (String) pendingRequest.secondary;
                        boolean z3 = pendingRequest.flag;
                        FragmentHost fragmentHost = mediaSourceState.host;
                        Context applicationContext = fragmentHost.getApplicationContext();
                        JobLauncher.launch(MediaTimelineUtils.getOrCreateScope(fragmentHost), null, null, new MediaPickResult(mediaSourceState, z3, applicationContext, uri, str, null), 3);
                    }
                    break;
                }
                break;
            default:
                SaveStatusActivity saveStatusActivity = (SaveStatusActivity) obj2;
                ActivityResult activityResult2 = (ActivityResult) obj;
                LinkedHashSet linkedHashSet = SaveStatusActivity.savedWorkIds;
                activityResult2.getClass();
                int i = activityResult2.getResultCode();
                // Without a removal prompt id nothing happens; otherwise the id goes into the
                // shared static set whatever the result code, and a repeated id stays one entry.
                UUID uUIDParseRemovalPromptId = saveStatusActivity.parseRemovalPromptId();
                if (uUIDParseRemovalPromptId != null) {
                    LinkedHashSet linkedHashSet2 = SaveStatusActivity.savedWorkIds;
                    linkedHashSet2.add(uUIDParseRemovalPromptId);
                    // The raw result code is passed on to the job unchanged.
                    JobLauncher.launch(MediaTimelineUtils.getOrCreateScope(saveStatusActivity), null, null, new ActivityJob(i, saveStatusActivity, uUIDParseRemovalPromptId, null), 3);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onSubscribe(ww4 provider) {
        Listener3 listener3 = (Listener3) this.target;
        // The listener is added to the subscriber set before the task callback is attached, so it
        // is already in the set whenever that callback runs.
        ComponentHolder componentHolder = ((e25) (ComponentProvider) provider.get()).a().handler;
        ((Set) componentHolder.subscribers).add(listener3);
        BackgroundDetector task = ((TaskSource) componentHolder.source).current();
        // The TaskCallback, built with kind 9, is attached to the current task and runs on the
        // holder's executor.
        task.addListener((Executor) componentHolder.executor, new TaskCallback(componentHolder, task, listener3, (byte) 9));
        // Level 3 is Log.DEBUG; the message is logged only when that level is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    public final void registerSink() {
        SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.target;
        // The lock makes the read and replace of the static listeners array one step, so
        // concurrent registrations cannot overwrite each other's entries.
        synchronized (SubscriptionRegistry.lock) {
            SubscriptionRegistry.listeners = ArrayFunctions.plus(SubscriptionRegistry.listeners, suspendFunction2);
        }
    }

    @Override
    public final boolean onCommitContent(AdListener3 adListener3, int i, Bundle bundle) {
        ClipBuilder clipBuilderVar;
        ContentHost contentHost = (ContentHost) this.target;
        // On API 25 or later with bit 1 of the flags set, the content permission is requested
        // first; if that fails, a warning is logged and the commit is refused.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoWrapper) adListener3.info).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoWrapper) adListener3.info).unwrap();
            // The caller's bundle is copied, not modified, and the copy carries the unwrapped
            // content info under the androidx extra key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoWrapper contentInfo = (ContentInfoWrapper) adListener3.info;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // API 31 and later use the platform-backed builder; older versions set the compat
        // builder's clip and flags fields directly. Both use flags value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            clipBuilderVar = new ClipBuilderApi31(clipData, 2);
        } else {
            ClipBuilderCompat clipBuilderCompat = new ClipBuilderCompat();
            clipBuilderVar = clipBuilderCompat;
            clipBuilderCompat.clip = clipData;
            clipBuilderCompat.flags = 2;
        }
        clipBuilderVar.setLinkUri(contentInfo.getLinkUri());
        clipBuilderVar.setExtras(bundle);
        // Returns true only when commitContent returns null.
        return ContentUtils.commitContent(contentHost, clipBuilderVar.build()) == null;
    }

    @Override
    public final void accept(Object obj) {
        byte kind = this.kind;
        Object obj2 = this.target;
        // Kind 16 hands the value to the keymap state; all other kinds add it to the accumulator
        // as a timed cue.
        switch (kind) {
            case 16:
                ((KeymapState) obj2).configure((Function1Listener) obj);
                return;
            default:
                ((Accumulator) obj2).add((TimedCue) obj);
                return;
        }
    }

    @Override
    public final void setVolume(float f) {
        PlayerHost playerHost = (PlayerHost) this.target;
        VolumeState volumeState = playerHost.session.volumeState;
        // The level is written and observers are notified only when it changes, so 0.5 to 0.5
        // skips the notify; applyVolume with currentVolume still runs every time.
        if (volumeState.level != f) {
            volumeState.level = f;
            volumeState.notify(false);
        }
        playerHost.applyVolume(playerHost.currentVolume);
    }

    @Override
    public final void onActionReceived(String str, Bundle bundle) {
        // Builds trash progress from the broadcast bundle and swaps it into the view model's
        // state.
        SelectionViewModel selectionViewModel = ((TrashActivity) this.target).getViewModel();
        String kindName = bundle.getString("kind");
        // A missing kind string throws NullPointerException here, and an unknown name throws from
        // valueOf, before any state changes.
        kindName.getClass();
        TrashKind trashKindValueOf = TrashKind.valueOf(kindName);
        boolean z = bundle.getBoolean("done");
        int i4 = bundle.getInt("count");
        long j = bundle.getLong("bytes");
        TrashProgress trashProgress = new TrashProgress(trashKindValueOf, z, i4, j);
        StateFlowHolder stateFlowHolder = selectionViewModel.state;
        Object value;
        TrashState trashState;
        do {
            value = stateFlowHolder.getValue();
            trashState = (TrashState) value;
        } while (!stateFlowHolder.compareAndSet(value, TrashState.copy(trashState, null, null, trashProgress.done ? null : trashState.selection, trashProgress, 7)));
        // Syncing and reloading run only after the new state has been stored.
        selectionViewModel.syncSelection();
        selectionViewModel.reloadItems();
    }

    @Override
    public final void requestFile(long j, FlacReader flacReader) {
        byte kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            // Kind 14 uses r77.t and every other kind uses r77.u, both with the holder's reader.
            case 14:
                r77.t(j, flacReader, ((FrameHolder) obj).reader);
                break;
            default:
                r77.u(j, flacReader, ((FrameHolder) obj).reader);
                break;
        }
    }
}
