/*
 * Returns one default value, chosen by the byte given at construction, each time getNowMillis
 * runs. Depending on the case, it builds objects such as a theme, ripple, swipe state, handler or
 * UUID, returns fixed constants, looks up SQLiteDatabase transaction methods by reflection, or
 * throws IllegalStateException for composition locals that have no default.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.PathMeasure;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.UUID;

public final class LocalDefaultProvider implements TimeSupplier {
    /**
     * Chooses the case in getNowMillis and stays fixed for the instance; the ProviderHost
     * constructor does not keep its host.
     */
    public final byte switching_field;

    public LocalDefaultProvider(byte b) {
        this.switching_field = b;
    }

    @Override
    public final Object getNowMillis() {
        // Cases 12, 17, 18, 25, 26, 28 and the default case create a new object on each call,
        // while 8, 13, 14 and 27 return the same shared instance every time.
        switch (this.switching_field) {
            case 0:
                return androidx.compose.runtime.e.h(Boolean.FALSE);
            case 1:
                return androidx.compose.runtime.e.h(Boolean.FALSE);
            case 2:
                return androidx.compose.runtime.e.h(Boolean.FALSE);
            case 3:
                // Reading KEPT_KEYS only forces EditorViewModel's class to initialize; the result
                // is TRUE either way.
                Set set = EditorViewModel.KEPT_KEYS;
                return Boolean.TRUE;
            case 4:
                return Boolean.TRUE;
            case 5:
                return androidx.compose.runtime.e.f(0L);
            case 6:
                try {
                    // Finds the non-public getThreadSession method and makes it accessible. Any
                    // failure, such as a missing method or refused access, returns null instead of
                    // throwing.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 7:
                try {
                    // Looks on the return type of the method held in
                    // SqliteMethods.threadSessionMethod for beginTransaction(int,
                    // SQLiteTransactionListener, int, CancellationSignal). A null at either step,
                    // or any throwable, gives null.
                    Method nextMethod = (Method) SqliteMethods.threadSessionMethod.getValue();
                    if (nextMethod == null) {
                        return null;
                    }
                    Class returnType = nextMethod.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable unused2) {
                    return null;
                }
            case 8:
                return UnitValue.INSTANCE;
            case 9:
                // Cases 9, 19 and 22 throw, so a lookup that reaches them fails with the local's
                // name in the message.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 10:
                {
                    // Reading the field only forces HostLocals to initialize; the result is always
                    // DefaultHost.INSTANCE.
                    CompositionLocalRef local = HostLocals.LOCAL;
                    return DefaultHost.INSTANCE;
                }
            case 11:
                return null;
            case 12:
                return new FloatBox(48.0f);
            case 13:
            case 14:
                return UnitValue.INSTANCE;
            case 15:
                return androidx.compose.runtime.e.h(null);
            case 16:
                return androidx.compose.runtime.e.h("");
            case 17:
                return new Ripple(3);
            case 18:
                return new SwipeState(0, 0);
            case 19:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 20:
                return null;
            case 21:
                {
                    CompositionLocalRef local = OwnerLocals.LOCAL;
                    return PreviewBuilder.DEFAULT;
                }
            case 22:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 23:
                return Boolean.FALSE;
            case 24:
                {
                    ThemeColors colors = ThemeColorsFactory.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
                    ThemeTypography typography = new ThemeTypography(null, null, null, null, null, null, null, null, null, null, null, null, 32767);
                    ThemeShapes shapes = new ThemeShapes();
                    // ThemeDefaults.INSTANCE is read but does not feed into the returned holder.
                    ThemeDefaults defaults = ThemeDefaults.INSTANCE;
                    return new ThemeHolder(colors, typography, shapes);
                }
            case 25:
                // A new Handler on the main looper each call, so anything posted to it runs on the
                // main thread.
                return new Handler(Looper.getMainLooper());
            case 26:
                return UUID.randomUUID();
            case 27:
                return StaticDefaults.DEFAULT;
            case 28:
                return new LocalDefault();
            // Every byte not matched above, including negative values and values above 28, ends up
            // here.
            default:
                return new PathSegmenter(new PathMeasure());
        }
    }

    public LocalDefaultProvider(ProviderHost host, byte b) {
        this.switching_field = b;
    }
}
