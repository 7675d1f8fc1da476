/*
 * Gathers many unrelated zero-argument jobs behind the single getNowMillis entry point, which
 * switches on the mode byte and casts payload to the type that case expects. Each case either
 * performs a side effect and returns jy5.a, or builds and returns a value. A payload of the wrong
 * type for its mode throws ClassCastException, and any mode not listed falls to the default bitmap
 * load. Nothing is cached between calls, so each call repeats its work.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;
import android.view.inputmethod.BaseInputConnection;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.torvino.VidTrim.ProjectDatabase_Impl;
import com.torvino.VidTrim.R;
import com.torvino.media.Media3EditingWorker;

import java.io.File;
import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class MultiCaseTask implements TimeSupplier {
    public final byte mode;
    public final Object payload;

    public MultiCaseTask(Object payload, byte mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object getNowMillis() {
        byte mode = this.mode;
        Object payload;
        payload = this.payload;
        switch (mode) {
            case 0: {
                RippleState state = ((Ripple) payload).state;
                // The primary state is always marked dirty; the secondary state is marked only
                // when one is present.
                state.primary.dirty = true;
                SecondaryState secondary = state.secondary;
                if (secondary != null) {
                    secondary.dirty = true;
                }
                return jy5.a;
            }
            case 1:
                PositionTracker tracker = (PositionTracker)payload;
                // The current position job is cancelled only while the tracker's active state
                // reads false; an active tracker keeps its job running.
                if(!((Boolean) ((ObservableState) tracker.active).getValue())) {
                    PositionJob currentPosition = tracker.currentPosition;
                    if(currentPosition != null) {
                        currentPosition.cancel();
                    }
                }
                return jy5.a;
            case 2:
                InputViewHolder holder = (InputViewHolder)payload;
                // Passing false makes this a connection that is not a full editor.
                return new BaseInputConnection(holder.view, false);
            case 3:
                Context context = ((MediaPermissionRequester)payload).activity;
                // The file name is the package name plus "_preferences", the same name Android
                // uses for an app's default shared preferences, opened in private mode.
                SharedPreferences prefs = context.getSharedPreferences(
                        context.getPackageName() + "_preferences",
                        Context.MODE_PRIVATE);
                return prefs;
            case 4: {
                t75 jvmStorage = ((nx2)payload).jvmStorage;
                ActionQueue actionQueue = new ActionQueue(jvmStorage);
                return actionQueue;
            }
            case 5: {
                final BaseObservableState state = (BaseObservableState) ((StoreInstaller)payload).jvmStorage.store;
                // A disposed store is left untouched. Because closing is set only after clearAll,
                // a second run on the same live store is the one that reaches the failure call.
                if(!state.disposed) {
                    if(state.closing) {
                        Checks.failWith("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    state.clearAll();
                    state.closing = true;
                }
                return jy5.a;
            }
            case 6:
                Reference activity = ((ActivityHolder)payload).activityRef;
                // Null is returned both when no reference is held and when the referenced activity
                // has already been cleared.
                return activity != null ? (ComponentActivity) activity.get() : null;
            case 7:
                // Masking with 0x7FFFFFFF clears the sign bit, so the result lies between 1003 and
                // 1073741822; for example a hash of -1 masks to 2147483647, leaves 2007 after the
                // modulo, and gives 3010.
                UUID workerId = ((Media3EditingWorker)payload).getId();
                // Non-negative id derived from the worker id, never below 1003
                return (workerId.hashCode() & 0x7FFFFFFF) % 1073740820 + 1003;
            case 8:
                return (float) ((Number) ((AnimatedValue)payload).getValue()).floatValue();
            case 9:
                // Any value other than Hidden gives true, and so does a null current value,
                // because null never equals Hidden.
                return (SelectionValue2) ((ObservedValue) ((SheetController2)payload).anchoredState.currentValue).getValue() == SelectionValue2.Hidden?false:true;
            case 10:
                ((BufferHolder)payload).deallocateBuffer();
                return jy5.a;
            case 11:
                return ((ChainedDelayResolver)payload).dispatcher;
            case 12:
                return ((NestedScrollDelegateNode)payload).resolveParentDispatcher();
            case 13:
                ((ScreenFragment)payload).E().finish();
                return jy5.a;
            case 14:
                OnBackCallbackRegistry registry = (OnBackCallbackRegistry)payload;
                BackCallbackEntry entry = new BackCallbackEntry(registry);
                return entry;
            case 15:
                OpenRequest request = (OpenRequest)payload;
                DriverHolder driver = request.driver;
                String s = request.name;
                OpenHelper config = (OpenHelper)driver.helper;
                String key = config.getDatabaseName();
                // A null database name means the helper is set up for an in-memory database, so
                // only the name ":memory:" is accepted in that case.
                if(key == null) {
                    if(!s.equals(":memory:")) {
                        BoxState.fail(TextConcat.concat("This driver is configured to open an in-memory database but a file-based named \'", s, "\' was requested."));
                        return null;
                    }
                } else if(!key.equals(s) && !PathStrings.afterLast(key, '/', key).equals(PathStrings.afterLast(s, '/', s))) {
                    BoxState.failJoined("This driver is configured to open a database named \'", config.getDatabaseName(), "\' but \'", s, "\' was requested.");
                    return null;
                }

                // The writable database is opened only after the name check passes.
                ViewOwner viewOwner = new ViewOwner(config.writableDatabase());
                return viewOwner;
            case 16:
                return StateSource.current((StateSource)payload);
            case 17:
                File file = (File)((FileProducer)payload).produce();
                String extension = FilePaths.extensionOf(file);
                // Only the "preferences_pb" extension is accepted, and the absolute form of the
                // file is returned; any other extension is reported and gives null.
                if(extension.equals("preferences_pb")) {
                    File output = file.getAbsoluteFile();
                    return output;
                } else {
                    Logger2.reportMismatch(file, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ");
                    return null;
                }
            case 18:
                // The int is converted to float before dividing, which avoids integer division;
                // for example 75 gives 0.75F instead of 0.
                return (float) ((Integer) payload).intValue() / 100F;
            case 19:
                ContactFragment fragment = (ContactFragment)payload;
                try {
                    // When no app can handle the SENDTO mail intent, a long toast with
                    // no_email_client is shown instead of letting ActivityNotFoundException
                    // escape.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:support@app.example"));
                    Intent intent2 = intent;
                    fragment.K(intent2);
                } catch(ActivityNotFoundException e) {
                    Toast.makeText(fragment.G(), R.string.no_email_client, Toast.LENGTH_LONG).show();
                }
                return jy5.a;
            case 20:
                AppSettingsFragment settingsFragment = (AppSettingsFragment)payload;
                String packageName = "com.torvino.VidTrimPro";
                try {
                    // When no activity handles the app-details settings intent, the exception is
                    // wrapped in a DispatchTask and queued on the common worker queue rather than
                    // thrown.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + packageName));
                    settingsFragment.K(intent);
                } catch(ActivityNotFoundException e) {
                    ks0 core = iv1.a().a;
                    Map emptyMap = Collections.EMPTY_MAP;
                    ((WorkerQueue) core.workers.common).submit(new DispatchTask(core, e));
                }

                return jy5.a;
            case 21:
                // A new random id is produced on every call.
                UUID uuid = UUID.randomUUID();
                String id = uuid.toString();
                return id;
            case 22:
                ProjectDatabase_Impl database = (ProjectDatabase_Impl)payload;
                RecordSyncer syncer = new RecordSyncer(database);
                return syncer;
            case 23:
                PositionCallbackDispatcher dispatcher = (PositionCallbackDispatcher)payload;
                // pending is cleared before dispatch runs. The trace section is ended in finally,
                // so begin and end stay paired even if dispatch throws.
                dispatcher.pending = null;
                Trace.beginSection("OnPositionedDispatch");
                try {
                    dispatcher.dispatch();
                } finally {
                    Trace.endSection();
                }
                return jy5.a;
            case 24:
                try {
                    // rethrow lets checked exceptions from call() leave getNowMillis, which
                    // declares none, with their original type.
                    return ((Callable)payload).call();
                } catch (Exception e) {
                    throw rethrow(e);
                }
            case 25:
                ((Runnable)payload).run();
                return jy5.a;
            case 26:
                // Works the same way as case 18; for example a percent of 40 gives 0.4F.
                return (float) ((PercentSetting)payload).percent / 100F;
            case 27:
                lm4 slotId = (lm4)payload;
                in4 saver = slotId.saver;
                Object obj = slotId.value;
                // With no value yet, BoxState.error is called and null is returned without
                // consulting the saver.
                if(obj != null) {
                    return saver.transform(slotId, obj);
                }

                BoxState.error("Value should be initialized");
                return null;
            case 28:
                FileRecordStore store = ((SavedStateHolder)payload).store;
                if(store != null) {
                    // An empty pair array gives an empty Bundle for store.save to fill; when save
                    // adds nothing, null is returned instead of an empty Bundle.
                    rs3[] pairs = new rs3[0];
                    Bundle bundle = j38.toBundle(Arrays.copyOf(pairs, pairs.length));
                    store.save(bundle);
                    if(bundle.isEmpty()) {
                        return null;
                    }

                    return bundle;
                }

                return null;
            default:
                return BitmapUtils.load((BitmapSource)payload);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
        // method never returns, and its RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
