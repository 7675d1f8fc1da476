/*
 * Shared constant objects that each answer many small callback interfaces, with behaviour chosen
 * by a one-byte id fixed at construction. resolveValue maps each id to a single flag read: most
 * branches first touch a gate or provider instance, then ask a registry for an indexed flag with a
 * default. handleEvent uses the id the same way, either ending a JavaScript session or releasing
 * the given object. The other methods ignore the id: JSON pass-through, a form-failure logger, a
 * binder-to-proxy converter, an initializer factory and a static varint writer. Instances hold
 * nothing but the final id.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.ads.internal.util.zzbc;
import com.google.android.gms.ads.internal.util.zze;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ConstantFlag implements JsonReader, JsonWriter, FormListener, ValueResolver, EventHandler, EventCleaner, zzbc, zzq, BinderFactory, ModifierSource, SharedInstanceProvider {

    /**
     * Of these constants, ids 16, 20, 28 and 29 have no case of their own in resolveValue, so each
     * reaches its default branch and returns the startup-delay long flag.
     */
    public static final ConstantFlag FLAG_1 = new ConstantFlag((byte) 1);

    public static final ConstantFlag FLAG_2 = new ConstantFlag((byte) 2);

    public static final ConstantFlag FLAG_5 = new ConstantFlag((byte) 5);

    public static final ConstantFlag FLAG_6 = new ConstantFlag((byte) 6);

    public static final ConstantFlag FLAG_7 = new ConstantFlag((byte) 7);

    public static final ConstantFlag FLAG_8 = new ConstantFlag((byte) 8);

    public static final ConstantFlag FLAG_9 = new ConstantFlag((byte) 9);

    public static final ConstantFlag FLAG_13 = new ConstantFlag((byte) 13);

    public static final ConstantFlag FLAG_14 = new ConstantFlag((byte) 14);

    public static final ConstantFlag FLAG_15 = new ConstantFlag((byte) 15);

    public static final ConstantFlag FLAG_16 = new ConstantFlag((byte) 16);

    public static final ConstantFlag FLAG_17 = new ConstantFlag((byte) 17);

    public static final ConstantFlag FLAG_20 = new ConstantFlag((byte) 20);

    public static final ConstantFlag FLAG_21 = new ConstantFlag((byte) 21);

    public static final ConstantFlag FLAG_22 = new ConstantFlag((byte) 22);

    public static final ConstantFlag FLAG_23 = new ConstantFlag((byte) 23);

    public static final ConstantFlag FLAG_24 = new ConstantFlag((byte) 24);

    public static final ConstantFlag FLAG_25 = new ConstantFlag((byte) 25);

    public static final ConstantFlag FLAG_26 = new ConstantFlag((byte) 26);

    public static final ConstantFlag FLAG_27 = new ConstantFlag((byte) 27);

    public static final ConstantFlag FLAG_28 = new ConstantFlag((byte) 28);

    public static final ConstantFlag FLAG_29 = new ConstantFlag((byte) 29);

    /**
     * Picks the branch in resolveValue and handleEvent; the other methods ignore it. Because it is
     * a byte, only values from -128 to 127 fit.
     */
    public final byte id;

    public ConstantFlag(byte b) {
        this.id = b;
    }

    /**
     * Wraps j in a LongValue and passes that wrapper, not a boxed Long, to Tasks.forValue.
     */
    public static Tasks fromLong(long j) {
        return Tasks.forValue(new LongValue(j));
    }

    // Zig-zag encodes the value when z is set, then writes it seven bits per byte.
    public static void writeVarint(long j, ProductQuery productQuery, boolean z) throws IOException {
        long[] ls = {};
        long j2 = ls[0];
        long j3 = ls[1];
        long j4 = ls[2];
        long j5 = ls[3];
        long j6 = ls[4];
        long j7 = ls[5];
        long j8 = ls[6];
        long j9 = ls[7];
        long j10 = (~j2 & j3 | j4) + (j2 & j5 | j6) - j7 + j8;
        long j11 = j9 % 1629190168L;
        // Zig-zag example: -1 becomes (-2) ^ (-1) = 1 and 1 becomes 2 ^ 0 = 2, so small magnitudes
        // of either sign stay small.
        if (z) {
            j = j << 1 ^ j >> 63;
        }
        int i = 1;
        while (true) {
            long j13 = j10 ^ j11;
            // The logical shift (>>>) also drains a value whose top bit is set, such as a negative
            // left un-zig-zagged, to zero after at most ten bytes.
            long j12 = j >>> 7;
            int i2;
            // i2 is the continuation flag: it is 1 while bits remain after this byte and 0 on the
            // last byte, which ends the loop below.
            if (j12 == 0L && i >= 0) {
                i2 = 0;
            } else {
                i2 = 1;
            }
            int i3 = (int) (j & j13);
            if (i2 != 0) {
                // Sets the high bit to show that another byte follows. Shifting left and then
                // arithmetically right by 24 sign-extends the low eight bits, which matches the
                // (byte) cast on write.
                i3 = (i3 | 0x80) << 24 >> 24;
            }
            // productQuery.output must hold a ByteArrayOutputStream, or this cast throws
            // ClassCastException. The seven-bit groups are written least significant first.
            ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) productQuery.output;
            byteArrayOutputStream.write((byte) i3);
            if (i2 == 0) {
                return;
            }
            i++;
            j = j12;
        }
    }

    /**
     * Returns its argument unchanged. Together with toJson this lets JSON objects pass through a
     * reader/writer pair with no conversion.
     */
    @Override
    public final Object identity(JSONObject jSONObject) {
        return jSONObject;
    }

    /**
     * Only logs the form error's message at error level under the UserMessagingPlatform tag.
     * Nothing is retried or rethrown.
     */
    @Override
    public final void onFormLoadFailed(FormError formError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(formError.message)));
    }

    /**
     * A plain cast: any argument that is not a JSONObject throws ClassCastException, and null
     * comes back as null.
     */
    @Override
    public final JSONObject toJson(Object obj) {
        return (JSONObject) obj;
    }

    /**
     * The return type depends on the id. Ids 1 to 14 and 17 yield Boolean, 21 and 26 yield
     * Integer, 22 and 23 yield String, and the rest yield Long, so a caller must know its id
     * before casting the result.
     */
    @Override
    public final Object resolveValue() {
        switch (this.id) {
            // Ids 1, 2 and 14 read the static FLAG of a holder class after first reading the
            // matching provider's supplier value.
            case 1: {
                BooleanFlagHolder flag = (BooleanFlagHolder) FlagProvider.INSTANCE.supplier.value;
                boolean booleanValue = (Boolean) BooleanFlagHolder.FLAG.get();
                return new Boolean(booleanValue);
            }
            case 2: {
                BooleanFlagHolder2 flag2 = (BooleanFlagHolder2) FlagProvider2.INSTANCE.supplier.value;
                boolean booleanValue = (Boolean) BooleanFlagHolder2.FLAG.get();
                return new Boolean(booleanValue);
            }
            // Ids 5 to 13 call FlagGate.INSTANCE.get() and then read a registry flag by index with
            // an empty name. The default is false for ids 5, 6 and 7 and true for ids 8, 9 and 13.
            case 5: {
                FlagGate.INSTANCE.get();
                boolean booleanValue = (Boolean) FlagRegistry.REGISTRY.flag(5, "", false).get();
                return new Boolean(booleanValue);
            }
            case 6: {
                FlagGate.INSTANCE.get();
                boolean booleanValue = (Boolean) FlagRegistry.REGISTRY.flag(2, "", false).get();
                return new Boolean(booleanValue);
            }
            case 7: {
                FlagGate.INSTANCE.get();
                boolean booleanValue = (Boolean) FlagRegistry.REGISTRY.flag(0, "", false).get();
                return new Boolean(booleanValue);
            }
            case 8: {
                FlagGate.INSTANCE.get();
                boolean booleanValue = (Boolean) FlagRegistry.REGISTRY.flag(11, "", true).get();
                return new Boolean(booleanValue);
            }
            case 9: {
                FlagGate.INSTANCE.get();
                boolean booleanValue = (Boolean) FlagRegistry.REGISTRY.flag(13, "", true).get();
                return new Boolean(booleanValue);
            }
            case 13: {
                FlagGate.INSTANCE.get();
                boolean booleanValue = (Boolean) FlagRegistry.REGISTRY.flag(8, "", true).get();
                return new Boolean(booleanValue);
            }
            case 14: {
                BooleanFlagHolder3 flag3 = (BooleanFlagHolder3) FlagProvider3.INSTANCE.supplier.value;
                boolean booleanValue = (Boolean) BooleanFlagHolder3.FLAG.get();
                return new Boolean(booleanValue);
            }
            // From id 15 on, each case reads FlagNames.NAMES and calls a gate's get() before
            // querying the registry. Case 17 uses the boolean gate and the attribution registry;
            // the others use the long gate and the measurement registry.
            case 15: {
                List list = FlagNames.NAMES;
                LongFlagGate.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(1, "measurement.app_uninstalled_additional_ad_id_cache_time", 3600000L).get();
            }
            case 17: {
                List list = FlagNames.NAMES;
                BooleanFlagGate.INSTANCE.get();
                return (Boolean) AttributionFlags.REGISTRY.flag(5, "measurement.rb.attribution.enable_trigger_redaction", true).get();
            }
            case 21: {
                List list = FlagNames.NAMES;
                LongFlagGate.INSTANCE.get();
                // The long flag is narrowed to int. The default 10000 passes through unchanged,
                // but a value outside the int range keeps only its low 32 bits.
                return (int) ((Long) MeasurementFlags.REGISTRY.longFlag(73, "measurement.upload.max_conversions_per_day", 10000L).get()).longValue();
            }
            case 22: {
                List list = FlagNames.NAMES;
                LongFlagGate.INSTANCE.get();
                return (String) MeasurementFlags.REGISTRY.stringFlag(83, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 23: {
                List list = FlagNames.NAMES;
                LongFlagGate.INSTANCE.get();
                return (String) MeasurementFlags.REGISTRY.stringFlag(48, "measurement.sgtm.service_upload_apps_list", "com.example.store").get();
            }
            case 24: {
                List list = FlagNames.NAMES;
                LongFlagGate.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(28, "measurement.monitoring.sample_period_millis", 86400000L).get();
            }
            case 25: {
                List list = FlagNames.NAMES;
                LongFlagGate.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(40, "measurement.sgtm.batch.retry_interval", 120000L).get();
            }
            case 26: {
                List list = FlagNames.NAMES;
                LongFlagGate.INSTANCE.get();
                // Same narrowing as id 21; the default -1 is still -1 after the cast.
                return (int) ((Long) MeasurementFlags.REGISTRY.longFlag(41, "measurement.sgtm.batch.retry_max_count", -1L).get()).longValue();
            }
            case 27: {
                List list = FlagNames.NAMES;
                LongFlagGate.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(43, "", 20000L).get();
            }
            // Any id without a case of its own lands here, so an unlisted id returns this flag
            // instead of failing.
            default: {
                List list = FlagNames.NAMES;
                LongFlagGate.INSTANCE.get();
                return (Long) MeasurementFlags.REGISTRY.longFlag(55, "measurement.sgtm.upload.min_delay_after_startup", 5000L).get();
            }
        }
    }

    /**
     * Id 10 ends a JavaScript session. Every other id treats the argument as Releasable and
     * releases it.
     */
    @Override
    public final void handleEvent(Object obj) {
        switch (this.id) {
            case 10:
                JsSession session = (JsSession) obj;
                zze.zza("Ending javascript session.");
                // The argument must be both a JsSession and a CallbackRegistry, or one of these
                // casts throws.
                CallbackRegistry registry = (CallbackRegistry) session;
                HashSet entrySet = registry.pendingEntries;
                // Each pending entry is logged and then unregistered from the delegate, using the
                // entry's key and its callback.
                for (AbstractMap.SimpleEntry simpleEntry : (HashSet<AbstractMap.SimpleEntry>) entrySet) {
                    zze.zza("Unregistering eventhandler: ".concat(String.valueOf(((EventCallback) simpleEntry.getValue()).toString())));
                    registry.delegate.unregister((String) simpleEntry.getKey(), (EventCallback) simpleEntry.getValue());
                }
                // The set is cleared only after the loop, because removing entries while the
                // for-each iterator is live would throw ConcurrentModificationException. A second
                // call then finds nothing left to unregister.
                entrySet.clear();
                return;
            default:
                ((Releasable) obj).release();
                return;
        }
    }

    @Override
    public final void zza_5() {
    }

    /**
     * Follows the usual binder conversion. A null binder gives null. A local interface that is
     * already a RewardedAdCreatorProxy is returned as it is. Otherwise the binder is wrapped in a
     * new proxy under the same descriptor.
     */
    @Override
    public final Object asInterface(Object obj) {
        IInterface queryLocalInterface;
        IBinder iBinder = (IBinder) obj;
        if (iBinder == null) {
            return null;
        }
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
        return queryLocalInterface instanceof RewardedAdCreatorProxy ? (RewardedAdCreatorProxy) queryLocalInterface : new RewardedAdCreatorProxy(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
    }

    /**
     * Builds a new two-element array on each call, with PrimaryInitializer before
     * SecondaryInitializer. Reading Counters.COUNTER first forces that class to initialize before
     * either initializer is built.
     */
    @Override
    public final Initializer[] createInitializers() {
        AtomicInteger atomicInteger = Counters.COUNTER;
        return new Initializer[]{new PrimaryInitializer(), new SecondaryInitializer()};
    }
}
