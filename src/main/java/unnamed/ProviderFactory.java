/*
 * Builds one of several objects on demand, with the branch chosen by the kind byte fixed at
 * construction. Most kinds pair a task with a scheduler from the dependency provider and a
 * timeout. The timeout is an Integer read from zzba.zzc() under that kind's own ConfigKeys entry,
 * and the three are wrapped in a ScheduledTask. Kinds 5, 14 and 15, and every value outside 0 to
 * 15, build other results. The casts in get require the source and dependency objects to match the
 * chosen kind; a mismatch throws ClassCastException when get is called.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory implements Provider
{
    /**
     * The second input. Depending on kind it is a Provider2, a ContextProvider or a
     * SignalKeyProvider, and it is typed Object so that either constructor can store it.
     */
    public final Object dependency;
    /**
     * Selects the branch in get. Because byte is signed, any value from -128 to -1 or from 16 to
     * 127 falls to the default.
     */
    public final byte kind;
    public final Provider source;

    /**
     * The two constructors differ only in parameter order and in the declared type of the
     * dependency; each stores all three values unchanged.
     */
    public ProviderFactory(Provider source, Provider3 dependency, byte kind) {
        super();
        this.kind = kind;
        this.source = source;
        this.dependency = dependency;
    }

    public ProviderFactory(Provider2 dependency, Provider source, byte kind) {
        super();
        this.kind = kind;
        this.dependency = dependency;
        this.source = source;
    }

    /**
     * Flags and providers are read again on every call, so a changed flag affects only later
     * calls. Each branch builds a new object, except that kind 5 may return the shared
     * ResultEmpty.INSTANCE.
     */
    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                Task task = ((SourceProvider)this.source).getTask();
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                // The flag's intValue is widened to long for the ScheduledTask constructor; a flag
                // of 2000 passes 2000.
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_NE)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            // Context comes from the holder's supplier. Kinds 1, 5 and 13 build Task2 in the same
            // way with bytes 0, 4 and 5 respectively.
            case 1: {
                ContextHolder holder = (ContextHolder)this.source;
                // Every kind that needs an executor takes this same static
                // ExecutorHolder.executor.
                ListeningExecutor executor = ExecutorHolder.executor;
                jv9.b(executor);
                Context context = holder.contextSupplier.getContext();
                Task2 task = new Task2(executor, context, (byte)0);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_VE)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            // Resolves a VmHolder through the nested provider and wraps it in DeferredTaskSupplier
            // with byte 3. Kind 8 does the same with an MbsStateManager and byte 4.
            case 2: {
                VmHolder vm = (VmHolder)((ProviderRef)this.source).provider.get();
                DeferredTaskSupplier task = new DeferredTaskSupplier(vm, (byte)3);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_GE)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            // Uses the holder's primaryTask; kind 11 uses secondaryTask from the same holder type
            // under a different timeout key.
            case 3: {
                Task task = ((SourceHolder)this.source).primaryTask();
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_OE)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            case 4: {
                Context context = ((ContextHolder)this.source).contextSupplier.getContext();
                ListeningExecutor executor = ExecutorHolder.executor;
                jv9.b(executor);
                // Unlike kinds 1, 5 and 13, this Task2 call passes the context before the executor
                // and uses byte 3.
                Task2 task = new Task2(context, executor, (byte)3);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_FE)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            // Builds the task without a scheduler or timeout. The result depends on the flag and
            // the context check below.
            case 5: {
                ContextHolder holder = (ContextHolder)this.source;
                ListeningExecutor executor = ExecutorHolder.executor;
                jv9.b(executor);
                Context context = holder.contextSupplier.getContext();
                Task2 task = new Task2(executor, context, (byte)4);
                Context appContext = ((ContextProvider)this.dependency).getContext();
                Object result;
                // When this flag is false, zzs.zzE is never called and the empty result is
                // returned.
                if((Boolean)zzba.zzc().get(ConfigKeys.CONTEXT_CHECK_ENABLED)) {
                    zzt.zzc();
                    if(zzs.zzE(appContext)) {
                        // Only here is the task kept, wrapped so that the caller receives it. In
                        // every other path it is discarded.
                        result = new ResultWrapper(task);
                    }
                    else {
                        result = ResultEmpty.INSTANCE;
                    }
                }
                else {
                    result = ResultEmpty.INSTANCE;
                }

                jv9.b(result);
                return result;
            }
            // Combines the shared executor with the RequestConfig from the source's provider into
            // a SignalTaskFactory with byte 1.
            case 6: {
                ExecutorSource executorSource = (ExecutorSource)this.source;
                ListeningExecutor executor = ExecutorHolder.executor;
                jv9.b(executor);
                RequestConfig config = executorSource.provider.getRequestConfig();
                SignalTaskFactory task = new SignalTaskFactory(executor, config, (byte)1);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_SE)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            // Kinds 7 and 10 share this shape: an object from the holder's provider goes into
            // CacheTask with byte 3 here and byte 4 in kind 10.
            case 7: {
                ProviderHolder holder = (ProviderHolder)this.source;
                ListeningExecutor executor = ExecutorHolder.executor;
                jv9.b(executor);
                ProviderCache cache = (ProviderCache)holder.provider.get();
                CacheTask task = new CacheTask(executor, cache, (byte)3);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_DE)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            case 8: {
                MbsStateManager manager = (MbsStateManager)((ProviderHolder)this.source).provider.get();
                DeferredTaskSupplier task = new DeferredTaskSupplier(manager, (byte)4);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_TE)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            // ContextTask takes the context first and then the executor, with no variant byte.
            case 9: {
                ContextHolder holder = (ContextHolder)this.source;
                ListeningExecutor executor = ExecutorHolder.executor;
                jv9.b(executor);
                Context context = holder.contextSupplier.getContext();
                ContextTask task = new ContextTask(context, executor);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_AE)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            case 10: {
                ProviderHolder holder = (ProviderHolder)this.source;
                ListeningExecutor executor = ExecutorHolder.executor;
                jv9.b(executor);
                ConfigCacheHolder cache = (ConfigCacheHolder)holder.provider.get();
                CacheTask task = new CacheTask(executor, cache, (byte)4);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_CE)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            case 11: {
                Task task = ((SourceHolder)this.source).secondaryTask();
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_YD)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            // The only kind that passes both a provided object and a context to its task, together
            // with the shared executor.
            case 12: {
                ProviderPair pair = (ProviderPair)this.source;
                PairedDependency paired = (PairedDependency)pair.provider.get();
                ListeningExecutor executor = ExecutorHolder.executor;
                jv9.b(executor);
                Context context = pair.contextSupplier.getContext();
                Task3 task = new Task3(paired, executor, context, (byte)3);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_XD)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            case 13: {
                ContextHolder holder = (ContextHolder)this.source;
                ListeningExecutor executor = ExecutorHolder.executor;
                jv9.b(executor);
                Context context = holder.contextSupplier.getContext();
                Task2 task = new Task2(executor, context, (byte)5);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                long timeout = ((Integer)zzba.zzc().get(ConfigKeys.TIMEOUT_VD)).intValue();
                return new ScheduledTask(task, timeout, scheduler);
            }
            // The source must be a ContextProvider and the dependency a SignalKeyProvider; no
            // executor, scheduler or timeout is used.
            case 14: {
                Context context = ((ContextProvider)this.source).getContext();
                SignalKey key = ((SignalKeyProvider)this.dependency).getSignalKey();
                return new SignalResultHolder(context, key);
            }
            // The scheduler goes straight into SetWrapperFactory rather than into a ScheduledTask,
            // and the provided set is wrapped before it is passed in.
            case 15: {
                ListeningExecutor executor = ExecutorHolder.executor;
                jv9.b(executor);
                ScheduledExecutorService scheduler = (ScheduledExecutorService)((Provider2)this.dependency).get();
                Set set = (Set)((SetProvider)this.source).provider.get();
                SetWrapper wrapper = new SetWrapper(set);
                return new SetWrapperFactory(executor, scheduler, wrapper);
            }
            // The dependency must yield a MetricsConfig here, and the source must be a SetFactory.
            default: {
                MetricsConfig config = (MetricsConfig)((Provider2)this.dependency).get();
                Set set = (Set)((SetFactory)this.source).get();
                return new MetricsCollector(config, set);
            }
        }
    }
}
