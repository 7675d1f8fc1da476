/*
 * Produces one asynchronous signal task whose behaviour is fixed by the kind byte given at
 * construction, with first and second holding that kind's inputs. produce() switches on kind: some
 * kinds wrap a ready value with TaskFactory.immediate, some submit a ContextSupplier or
 * FallbackSource holding this producer to the TaskExecutor in second, and kind 5 chains a
 * transform with an error handler. getDelay() switches on the same kind values.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

public final class SignalProducer implements SignalSource {
    /**
     * Values 0 to 5 have their own cases in both methods; any other value takes the default path.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive as second, then first, so the executor or Context must come before the
     * loader, Intent or String that the matching case casts first to.
     */
    public SignalProducer(Object second, Object first, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds a kind 1 producer; produce() reads only second, as the executor, for that kind.
     */
    public SignalProducer(VersionInfoParcel versionInfoParcel, TaskExecutor taskExecutor) {
        this.kind = (byte) 1;
        this.first = versionInfoParcel;
        this.second = taskExecutor;
    }

    @Override
    public final LoadTask produce() {
        byte kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0: {
                // When this Boolean is true the loader is never called and the task completes with
                // a ValueHolder holding null.
                if (((Boolean) zzba.zzc().a(ConfigKeys.migrationEnabled)).booleanValue()) {
                    return TaskFactory.immediate(new ValueHolder(null, (byte) 1));
                }
                return TaskFactory.transform(((ConfigLoader) first).load(), Functions.valueMapper, (TaskExecutor) second);
            }
            case 1: {
                return ((TaskExecutor) second).submit(new ContextSupplier(this, (byte) 14));
            }
            case 2: {
                zze.zza("HsdpMigrationSignal.produce");
                if (((Boolean) zzba.zzc().a(ConfigKeys.hsdpIntentSupported)).booleanValue()) {
                    boolean supported = false;
                    // Any exception from the package lookup leaves supported at false instead of
                    // failing the task.
                    try {
                        PackageManager packageManager = ((Context) second).getPackageManager();
                        if (((Intent) first).resolveActivity(packageManager) != null) {
                            zze.zza("HSDP intent is supported");
                            supported = true;
                        }
                    }
                    catch (Exception e) {
                        zzt.zzh().d("HsdpMigrationSignal.isHsdpMigrationSupported", e);
                    }
                    Boolean supportedFlag = supported;
                    return TaskFactory.immediate(new BundleFlagWriter(supportedFlag, (byte) 1));
                }
                // With the check off, the writer carries null rather than false.
                return TaskFactory.immediate(new BundleFlagWriter(null, (byte) 1));
            }
            case 3: {
                return ((TaskExecutor) second).submit(new ContextSupplier(this, (byte) 22));
            }
            case 4: {
                return ((TaskExecutor) second).submit(new ContextSupplier(this, (byte) 24));
            }
            case 5: {
                // The string in first is mapped through failureMapper on the executor, and any
                // Throwable from that chain goes to an ErrorMapper holding this producer.
                return TaskFactory.catching(TaskFactory.transform(TaskFactory.immediate((String) first), Functions.failureMapper, (TaskExecutor) second), Throwable.class, new ErrorMapper(this, (byte) 10), (TaskExecutor) second);
            }
        }
        // Reached only for kinds outside 0 to 5.
        return ((TaskExecutor) second).submit(new FallbackSource(this, (byte) 2));
    }

    @Override
    public final int getDelay() {
        // Kinds outside 0 to 5 get 48.
        switch (this.kind) {
            default: {
                return 48;
            }
            case 0: {
                return 10;
            }
            case 1: {
                return 54;
            }
            case 2: {
                return 60;
            }
            case 3: {
                return 23;
            }
            case 4: {
                return 62;
            }
            case 5: {
                return 41;
            }
        }
    }
}
