/*
 * Runs one of many small deferred actions, chosen by kind and applied to payload, returning the
 * produced value, or UnitValue.INSTANCE for actions done only for their effect. Each kind casts
 * payload to a fixed type, so kind and payload type must be paired at construction, or the cast
 * throws ClassCastException. Kinds with no case of their own fall into the default branch, which
 * treats payload as a DelegatedValue. Any throwable, checked ones included, propagates unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Trace;
import android.view.inputmethod.BaseInputConnection;

import androidx.fragment.app.Fragment;

import com.torvino.VidTrim.OpenSourceLicensesActivity;
import com.torvino.VidTrim.ProjectDatabase_Impl;
import com.torvino.VidTrim.SaveStatusActivity;

import java.io.File;
import java.lang.ref.Reference;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class TaskDispatcher implements ValueTask {
    public final byte kind;
    public final Object payload;

    public TaskDispatcher(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        try {
            byte selected = kind;
            Object result = null;
            UnitValue unit = UnitValue.INSTANCE;
            Object target = payload;
            switch (selected) {
                case 0:
                    // Returns the payload itself, only checking its type.
                    return (PayloadValue) target;
                case 1:
                    {
                        NodeLayoutDelegate delegate = ((TreeNode) target).layoutDelegate;
                        // Marks children dirty in the measure delegate and also in the lookahead
                        // delegate when one exists.
                        delegate.measureDelegate.childrenDirty = true;
                        LookaheadDelegate lookahead = delegate.lookaheadDelegate;
                        if (lookahead != null) {
                            lookahead.childrenDirty = true;
                        }
                        return unit;
                    }
                case 2:
                    {
                        VisibilityController controller = (VisibilityController) target;
                        // Cancels the pending action only when the active state is false;
                        // otherwise, or when no action exists, nothing happens.
                        if (!(Boolean) ((ObservableState) controller.activeState).getValue()) {
                            PendingAction action = controller.pendingAction;
                            if (action != null) {
                                action.cancel();
                            }
                        }
                        return unit;
                    }
                case 3:
                    {
                        JobHandle job = ((JobOwner) target).job;
                        if (job != null) {
                            // Releases the job only when one exists.
                            Assertions.release(job);
                        }
                        return unit;
                    }
                case 4:
                    {
                        InputHost host = (InputHost) target;
                        // Passing false as the second argument creates a connection without full
                        // editor support.
                        return new BaseInputConnection(host.view, false);
                    }
                case 5:
                    {
                        Context context = ((PreferencesHost) target).context;
                        // Mode 0 is Context.MODE_PRIVATE, and the file name is the package name
                        // plus "_preferences".
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                                + "_preferences", 0);
                        return sharedPreferences;
                    }
                case 6:
                    {
                        StateSource state = ((StateOwner) target).state;
                        return new StateWrapper(state);
                    }
                case 7:
                    {
                        ManagedValuesStore store = (ManagedValuesStore) ((StoreHolder) target).storeRef.store;
                        // Released stores are skipped. Otherwise a repeat entry is reported before
                        // onEnter runs again, and entered is set only after onEnter returns.
                        if (!store.released) {
                            if (store.entered) {
                                RuntimeErrors.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                            }
                            store.onEnter();
                            store.entered = true;
                        }
                        return unit;
                    }
                case 8:
                    {
                        Reference reference = ((WeakHolder) target).reference;
                        // Returns null when there is no reference or its referent has been
                        // cleared.
                        return reference != null ? (CachedTarget) reference.get() : result;
                    }
                case 9:
                    return ((Number) ((ValueSource) target).getValue()).floatValue();
                case 10:
                    ((Disposer) target).dispose();
                    return unit;
                case 11:
                    return ((ScaleState) target).value;
                case 12:
                    return ((ValueProvider) target).compute();
                case 13:
                    {
                        ToggleState toggleState = (ToggleState) target;
                        return new ToggleStateObserver(toggleState);
                    }
                case 14:
                    {
                        Context context = (OpenSourceLicensesActivity) target;
                        int config = OpenSourceLicensesActivity.CONFIG;
                        // Opens a fixed page with an ACTION_VIEW intent started from the activity.
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Objects.requireNonNull(Uri.parse("https://source.example/ffmpeg-kit-next/tree/v9.0.2"))));
                        return unit;
                    }
                case 15:
                    ((ObservableState) (WritableState) ((StateBox) target).state).setValue(null);
                    return unit;
                case 16:
                    {
                        DatabaseOpenRequest request = (DatabaseOpenRequest) target;
                        DriverHolder holder = request.driverHolder;
                        String fileName = request.fileName;
                        OpenHelper helper = (OpenHelper) holder.openHelper;
                        String databaseName = helper.getDatabaseName();
                        // A null database name means an in-memory helper, which accepts only the
                        // file name ":memory:".
                        if (databaseName == null) {
                            if (!fileName.equals(":memory:")) {
                                Logger2.failArgument(HashUtils.concat("This driver is configured to open an in-memory database but a file-based named '",
                                        fileName, "' was requested."));
                                return result;
                            }
                        } else if (!databaseName.equals(fileName)
                                && !LogUtils.substringAfterLast(databaseName, '/', databaseName)
                                        .equals(LogUtils.substringAfterLast(fileName, '/', fileName))) {
                            // Names match when they are equal or share the part after the last
                            // slash, so a helper named dir/app.db accepts app.db; any other name
                            // is reported.
                            Logger2.failConcat("This driver is configured to open a database named '", helper.getDatabaseName(),
                                    "' but '", fileName, "' was requested.");
                            return result;
                        }
                        // Wraps the helper's writable database, which is opened only after the
                        // name checks pass.
                        result = new DriverConnection(helper.getWritableDatabase());
                        return result;
                    }
                case 17:
                    return SnapshotEntry.resolve((SnapshotEntry) target);
                case 18:
                    {
                        // A file named settings.preferences_pb passes and is returned as an
                        // absolute file; any other extension throws.
                        File file = (File) ((DeferredTask) target).get();
                        if (!FileUtils.extensionOf(file).equals("preferences_pb")) {
                            String message = "File extension for file: " + file
                                    + " does not match required extension for Preferences file: preferences_pb";
                            throw new IllegalStateException(message.toString());
                        }
                        File absoluteFile = file.getAbsoluteFile();
                        return absoluteFile;
                    }
                case 19:
                    // Scales a percentage to a fraction, so 75 becomes 0.75f.
                    return ((Integer) target).intValue() / 100.0F;
                case 20:
                    // Sends a feedback mail from the host context, with both extra arguments null.
                    EffectPreviewHelper.sendFeedbackEmail(((TransferLicenseContent) target).hostContext(), null, null);
                    return unit;
                case 21:
                    {
                        Fragment fragment = (SettingsLinkFragment) target;
                        try {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                    Uri.parse("package:com.example.cutterpro"));
                            // The fragment must be attached; an unattached one throws
                            // IllegalStateException, which this branch does not catch.
                            HostCallback host = fragment.mHost;
                            if (host == null) {
                                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                            }
                            host.context.startActivity(intent, null);
                        } catch (ActivityNotFoundException e) {
                            List emptyList = EmptyList2.INSTANCE;
                            // A missing settings activity is logged rather than propagated.
                            ErrorLogger.log(e);
                        }
                        return unit;
                    }
                case 22:
                    {
                        UUID uuid = UUID.randomUUID();
                        // Returns a fresh random UUID string on each call.
                        return uuid.toString();
                    }
                case 23:
                    {
                        ProjectDatabase_Impl database = (ProjectDatabase_Impl) target;
                        return new SyncCoordinator(database);
                    }
                case 24:
                    {
                        PositionDispatcher dispatcher = (PositionDispatcher) target;
                        // scheduled is cleared before dispatching, and the trace section closes in
                        // finally so begin and end stay paired even if dispatch throws.
                        dispatcher.scheduled = null;
                        Trace.beginSection("OnPositionedDispatch");
                        try {
                            dispatcher.dispatch();
                        } finally {
                            Trace.endSection();
                        }
                        return unit;
                    }
                case 25:
                    // Checked exceptions from call propagate through sneakyThrow.
                    return ((Callable) target).call();
                case 26:
                    ((Runnable) target).run();
                    return unit;
                case 27:
                    {
                        SaveStatusActivity activity = ((ActivityCallbacks) target).activity;
                        LinkedHashSet savedWorkIds = SaveStatusActivity.savedWorkIds;
                        // Finishes the activity when notifications are allowed; otherwise it asks
                        // for the permission and leaves the activity open.
                        if (activity.isNotificationAllowed()) {
                            activity.finish();
                        } else {
                            activity.requestNotificationPermission();
                        }
                        return unit;
                    }
                case 28:
                    // Uses the same percentage scaling as kind 19, so a progress of 50 gives 0.5f.
                    return ((HeaderState) target).progress / 100.0F;
                default:
                    {
                        DelegatedValue delegated = (DelegatedValue) target;
                        ValueTransformer transformer = delegated.transformer;
                        Object value = delegated.value;
                        // A null value is reported through failUninitialized and the result stays
                        // null; otherwise the transformer receives both the holder and its value.
                        if (value != null) {
                            result = transformer.transform(delegated, value);
                        } else {
                            Logger2.failUninitialized("Value should be initialized");
                        }
                        return result;
                    }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
