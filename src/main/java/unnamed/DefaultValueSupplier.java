/*
 * Returns one of many fixed default values chosen by the kind byte given at construction. The
 * values are dialog fragments with argument bundles, plain constants, results of compose runtime
 * calls, a check of whether FFmpegKit initialises, and reflected SQLiteDatabase methods. Cases
 * that construct an object build a new one on every call, so dialogs are never shared between
 * callers. Two kinds throw instead of returning, and any kind not listed falls through to
 * Unit.INSTANCE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Log;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.torvino.VidTrim.EditActivity;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class DefaultValueSupplier implements CancelCheck {
    /**
     * Fixed for the object's lifetime; every call to get takes the same branch.
     */
    public final byte kind;

    public DefaultValueSupplier(byte b) {
        this.kind = b;
    }

    // Produces the value selected by kind: dialog fragments with their default arguments,
    // initial states, reflected SQLite methods and CompositionLocal defaults.
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    EditActivityCompanion companion = EditActivity.Companion;
                    androidx.fragment.app.b dialog = new FormatErrorDialog();
                    // The bundle is attached through K before the dialog is returned. The reason
                    // key is "unreadable" and the container and codec keys are null.
                    dialog.K(BundleUtils.bundleOf(new KeyValuePair("reason", "unreadable"), new KeyValuePair("container", null),
                            new KeyValuePair("videoCodec", null), new KeyValuePair("audioCodec", null)));
                    return dialog;
                }
            case 1:
                {
                    EditActivityCompanion companion = EditActivity.Companion;
                    return null;
                }
            case 2:
                {
                    androidx.fragment.app.b dialog = new LabelDialog();
                    KeyValuePair[] arguments = new KeyValuePair[2];
                    arguments[0] = new KeyValuePair("name", "");
                    arguments[1] = new KeyValuePair("colour", Boolean.TRUE);
                    dialog.K(BundleUtils.bundleOf(arguments));
                    return dialog;
                }
            case 3:
                return new EmptyState();
            case 4:
                {
                    androidx.fragment.app.b dialog = new KeepEditDialog();
                    KeyValuePair[] arguments = new KeyValuePair[1];
                    arguments[0] = new KeyValuePair("keepingEdit", Boolean.TRUE);
                    dialog.K(BundleUtils.bundleOf(arguments));
                    return dialog;
                }
            case 5:
                return androidx.compose.runtime.e.h(Boolean.FALSE);
            case 6:
                return 0.0F;
            case 7:
                // Returns whatever the lazy flag holds, computing it on first access through
                // LazyValue.
                return (Boolean) ((LazyValue) FlagHolder.lazyFlag).getValue();
            case 8:
                return androidx.compose.runtime.e.h(Boolean.FALSE);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return androidx.compose.runtime.e.h(Boolean.FALSE);
            case 11:
                {
                    Set keys = StaticRegistry.keys;
                    return Boolean.TRUE;
                }
            case 12:
                return Boolean.TRUE;
            case 13:
                {
                    boolean available = true;
                    // Sets FFmpegKit's log level to AV_LOG_WARNING, calls f, then logs the version
                    // string from a(). Success returns true.
                    try {
                        AtomicInteger counter = FFmpegKitConfig.a;
                        FFmpegKitConfig.b = Level.AV_LOG_WARNING;
                        FFmpegKitConfig.f();
                        Log.i("FfmpegRemux", "FFmpeg " + FFmpegKitConfig.a());
                    } catch (Throwable e) {
                        Log.w("FfmpegRemux", "FFmpeg is not available on this device", e);
                        available = false;
                    }
                    return available;
                }
            case 14:
                return androidx.compose.runtime.e.f(0L);
            case 15:
                {
                    Method method = null;
                    try {
                        // getThreadSession is looked up as a declared method and made accessible
                        // so it can be invoked. Any failure leaves the result null, so callers
                        // must handle null.
                        Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                        declaredMethod.setAccessible(true);
                        method = declaredMethod;
                    } catch (Throwable ignored) {
                        // Reflection failed; no method is returned.
                    }
                    return method;
                }
            case 16:
                {
                    Method method = null;
                    try {
                        // Builds on the thread-session Method held by SqliteReflection. The
                        // method's return type is searched for a beginTransaction overload taking
                        // (int, SQLiteTransactionListener, int, CancellationSignal), and a null
                        // method or return type at any step yields null.
                        Method threadSession = (Method) SqliteReflection.threadSessionMethod.getValue();
                        if (threadSession != null) {
                            Class returnType = threadSession.getReturnType();
                            if (returnType != null) {
                                method = returnType.getDeclaredMethod("beginTransaction", int.class,
                                        SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                            }
                        }
                    } catch (Throwable ignored) {
                        // Reflection failed; no method is returned.
                    }
                    return method;
                }
            case 17:
            case 18:
                return Unit.INSTANCE;
            case 19:
                // Kinds 19 and 20 have no usable default; every call to get with them throws
                // IllegalStateException.
                throw new IllegalStateException("TorvinoTheme provides TorvinoDepth");
            case 20:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 21:
                {
                    ThemeDefaults defaults = ThemeLocals.defaults;
                    return EmptyDefaults.INSTANCE;
                }
            case 22:
                return null;
            case 23:
                return new Dimension(48.0F);
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * The marker is ignored; this builds the same object as the one-argument constructor.
     */
    public DefaultValueSupplier(ConstructorMarker marker, byte b) {
        this.kind = b;
    }
}
