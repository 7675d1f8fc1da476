/*
 * Produces an ad signal future. It may start signal collection on a shared executor, chains
 * SignalTask kind 1 on the dispatcher, caps the chain with a configured timeout on the scheduled
 * executor, and routes any Throwable to SignalTask kind 0. The same SignalResult holder goes both
 * to SignalCollector and into the parent future.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzf;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdInitializer implements SignalSource {
	public final SignalGenerator signalGenerator;
	public final Context context;
	public final ScheduledExecutorService executor;
	public final TaskDispatcher dispatcher;
	public final boolean enableTimeout;
	public final boolean enableCache;

	public AdInitializer(
			final SignalGenerator signalGenerator,
			final Context context,
			final ScheduledExecutorService executor,
			final TaskDispatcher dispatcher,
			final int unused,
			final boolean enableTimeout,
			final boolean enableCache) {
		this.signalGenerator = signalGenerator;
		this.context = context;
		this.executor = executor;
		this.dispatcher = dispatcher;
		this.enableTimeout = enableTimeout;
		this.enableCache = enableCache;
	}

	@Override
	public final LoadTask getSignals() {
		SignalResult holder = new SignalResult();

		zzay.zza();
		Context context = this.context;

		// When zzf.zzA(context) is false no collector runs, yet the holder is still wrapped and
		// chained.
		if (zzf.zzA(context)) {
			SignalExecutors.a.execute(new SignalCollector(this.signalGenerator, context, holder));
		}

		c4a parentFuture = c4a.s(holder);
		SignalTask task = new SignalTask(this, (byte) 1);
		TaskDispatcher dispatcher = this.dispatcher;
		ChainedFuture future = TaskFactory.j(parentFuture, task, dispatcher);

		IntConfigKey key = ConfigKeys.P1;
		// The config value is cast to Long and read as milliseconds.
		Object timeoutMs = zzba.zzc().a(key);
		c4a withTimeout = (c4a) TaskFactory.h(future, (Long) timeoutMs, TimeUnit.MILLISECONDS, this.executor);

		// The fallback runs on the same dispatcher as the main task.
		return TaskFactory.f(withTimeout, Throwable.class,
				new SignalTask(this, (byte) 0), dispatcher);
	}

	@Override
	public final int getPriority() {
		return 40;
	}
}
