/*
 * Runs one of several unrelated background jobs, chosen by the mode byte, each of which casts the
 * shared target to the type that job expects. Mode 0 parses a JSON settings file, 1 checks and
 * clears a crash marker, 2 releases one reference to a cached formatter, and 4 hands out the next
 * job-scheduler id kept in the work database. Modes 3, 6 and 8 run a load, wrap the outcome as a
 * ResultWrapper and report it to a listener while holding the source's lock. Mode 5 wraps a reply
 * proxy, 7 returns a supplier's value, and any other mode fetches remote settings over HTTP.
 */
package unnamed;

import android.util.Log;

import androidx.work.impl.WorkDatabase;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunner implements Callable {

	/**
	 * Selects the branch in call(); it must match the runtime type of target, or the cast in that
	 * branch throws ClassCastException.
	 */
	public final byte mode;

	/**
	 * Single input shared by every mode; each branch casts it to a different type.
	 */
	public final Object target;

	public TaskRunner(Object obj, byte b) {
		this.mode = b;
		this.target = obj;
	}

	@Override
	public final Object call() throws IOException {
		byte kind = this.mode;
		// Returned by mode 4 when the stored id is negative after narrowing to int.
		int nextJobId = 0;
		// Stays null, and is returned as null, when mode 0 cannot read or parse the file or when
		// the default branch's request throws IOException.
		Object obj = null;
		boolean result = true;
		switch (kind) {
			case 0:
				ContextKey lruCacheKey = (ContextKey) this.target;
				// Holding the key's monitor makes this read wait for any other code that locks the
				// same key, so the read does not overlap those sections.
				synchronized (lruCacheKey) {
					FileInputStream input = null;
					try {
						input = lruCacheKey.context.openFileInput(lruCacheKey.name);
						// Sizes the buffer from available() and fills it with a single read call,
						// so the whole file is taken in one pass.
						int length = input.available();
						byte[] buffer = new byte[length];
						input.read(buffer, 0, length);
						String string = new String(buffer, "UTF-8");
						JSONObject json = new JSONObject(string);
						// Other IOExceptions from opening or reading are not caught here, so they
						// propagate out of call(), as its throws clause allows.
						obj = SettingsParser.parse(json);
					} catch (JSONException | FileNotFoundException e) {
						// A missing or malformed file yields no result
					} finally {
						// Closing in finally releases the stream on both success and failure; an
						// IOException from close also propagates.
						if (input != null) {
							input.close();
						}
					}

					return obj;
				}
			case 1:
				CrashReporterHolder reporterHolder = ((CrashReporterHolder) this.target);
				CrashReporter crashReporter = reporterHolder.reporter;
				crashReporter.getClass();
				DecoderInfo.ensureLoaded();
				MultiRoleHolder multiRoleHolder = crashReporter.markers;
				MarkerStore markerStore = (MarkerStore) multiRoleHolder.secondary;
				String markerName = (String) multiRoleHolder.primary;
				// Returns true in two cases: a marker from an earlier run exists, and it is
				// deleted so the next check no longer sees it; or there is no marker but
				// getPending() is non-null and data collection is enabled. Otherwise it returns
				// false.
				if (!markerStore.markerFile(markerName).exists()) {
					if (crashReporter.getPending() == null || !crashReporter.dataCollection.isEnabled()) {
						result = false;
					}
				} else {
					if (Log.isLoggable("FirebaseCrashlytics", 2)) {
						Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
					}
					((MarkerStore) multiRoleHolder.secondary).markerFile(markerName).delete();
				}
				return result;
			case 2:
				DateLabelFormatter dateLabelFormatter = ((DateLabelFormatter) this.target);
				AtomicInteger atomicIntegerForDateLabelFormatter = (AtomicInteger) dateLabelFormatter.refCount;
				// decrementAndGet is atomic, so only the single caller that moves the count to
				// zero runs the teardown. For example, a count of 2 drops to 1 and nothing
				// changes; a later call drops it from 1 to 0 and clears everything.
				int countForDateLabelFormatter = atomicIntegerForDateLabelFormatter.decrementAndGet();
				if (countForDateLabelFormatter == 0) {
					PendingTask pendingTask = (PendingTask) dateLabelFormatter.pendingTask;
					// Cancels the outstanding task before dropping the reference, so it cannot
					// later run against the cleared cache.
					if (pendingTask != null) {
						pendingTask.cancel();
						dateLabelFormatter.pendingTask = null;
					}
					dateLabelFormatter.cachedFormat = null;
					dateLabelFormatter.cachedDate = null;
					dateLabelFormatter.timestampMs = Long.MIN_VALUE + 1;
				}
				return null;
			case 3:
				ResultSource resultSource = (ResultSource) this.target;
				ResultWrapper wrapperForResultSource;
				try {
					// The load runs outside the lock, and only reading and calling the listener
					// are synchronized, so a slow load never blocks code that sets the listener.
					Result loaded = resultSource.load();
					synchronized (resultSource) {
						BottomSheets bottomSheetsForResultSource = resultSource.listener;
						if (bottomSheetsForResultSource != null) {
							bottomSheetsForResultSource.onSuccess(loaded);
						}
					}
					wrapperForResultSource = new ResultWrapper(loaded);
				} catch (ResultException e) {
					synchronized (resultSource) {
						BottomSheets bottomSheetsForResultSource = resultSource.listener;
						if (bottomSheetsForResultSource != null) {
							bottomSheetsForResultSource.onError(e);
						}
					}
					wrapperForResultSource = new ResultWrapper(e);
				}
				return wrapperForResultSource;
			case 4:
				JobSchedulerHolder jobSchedulerHolder = (JobSchedulerHolder) this.target;
				WorkDatabase workDatabase = jobSchedulerHolder.database;

				// A missing preference counts as 0. The long is narrowed with an int cast, so
				// values outside the int range wrap.
				Long mMaxAlarmId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
				int mInvalidJobSchedulerNextJobId = (mMaxAlarmId != null) ? (int) mMaxAlarmId.longValue() : 0;
				// Stores the id after the one being returned, and wraps to 0 once
				// Integer.MAX_VALUE is reached. For example, a stored 41 returns 41 and writes 42,
				// and a stored Integer.MAX_VALUE returns that value and writes 0.
				int mFinalNextJobSchedulerId = mInvalidJobSchedulerNextJobId == Integer.MAX_VALUE ? 0 : (mInvalidJobSchedulerNextJobId + 1);
				PreferenceStore preferenceStore = workDatabase.preferenceDao();
				PreferenceEntry nextEntry = new PreferenceEntry("next_job_scheduler_id", (long) mFinalNextJobSchedulerId);
				DatabaseCalls.performBlocking(preferenceStore.database, false, true, new DaoTask(preferenceStore, nextEntry, (byte) 11));
				// A negative current value is not handed out. The branch returns 0 and overwrites
				// the value just written with 1; for example, a stored -5 first writes -4, then 1,
				// and returns 0.
				if (mInvalidJobSchedulerNextJobId >= 0 && mInvalidJobSchedulerNextJobId <= Integer.MAX_VALUE) {
					nextJobId = mInvalidJobSchedulerNextJobId;
				} else {
					PreferenceStore resetStore = workDatabase.preferenceDao();
					PreferenceEntry resetEntry = new PreferenceEntry("next_job_scheduler_id", 1L);
					DatabaseCalls.performBlocking(resetStore.database, false, true, new DaoTask(resetStore, resetEntry, (byte) 11));
				}

				return nextJobId;
			case 5:
				JsReplyProxyBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) this.target;
				// A new adapter is built on every call; nothing is cached between calls.
				WebMessageAdapter webMessageAdapter = new WebMessageAdapter(replyProxy);
				return webMessageAdapter;
			case 6:
				SettingsFetcher settingsFetcher = (SettingsFetcher) this.target;
				ResultWrapper wrapperForSettingsFetcher;
				try {
					Result resultForSettingsFetcher = settingsFetcher.load();
					wrapperForSettingsFetcher = new ResultWrapper(resultForSettingsFetcher);
				} catch (ResultException e) {
					wrapperForSettingsFetcher = new ResultWrapper(e);
				} catch (Throwable throwable) {
					ResultException resultException = new ResultException(6, null, throwable);
					wrapperForSettingsFetcher = new ResultWrapper(resultException);
				}
				// The callback is read and invoked under the fetcher's lock, after the load has
				// finished. The branch chosen depends only on whether the wrapper's result field
				// is non-null.
				synchronized (settingsFetcher) {
					ResultCallback resultCallbackForSettingsFetcher = settingsFetcher.callback;
					if (resultCallbackForSettingsFetcher != null) {
						Result fetched = wrapperForSettingsFetcher.result;
						boolean hasResult = (fetched != null);
						if (hasResult) {
							resultCallbackForSettingsFetcher.onSuccess(fetched);
						} else {
							resultCallbackForSettingsFetcher.onError(wrapperForSettingsFetcher.error);
						}
					}
				}
				return wrapperForSettingsFetcher;
			case 7:
				ResultSupplier resultSupplier = (ResultSupplier) this.target;
				Object supplied = resultSupplier.get();
				return supplied;
			case 8:
				CachedSettingsLoader cachedSettingsLoader = (CachedSettingsLoader) this.target;
				ResultWrapper wrapperForCachedSettingsLoader;
				try {
					Result resultForCachedSettingsLoader;
					// A cached result already present selects loadCached(true); otherwise
					// loadFresh(false) runs. Failures are then wrapped and reported exactly as in
					// mode 6.
					if (cachedSettingsLoader.cachedResult != null) {
						resultForCachedSettingsLoader = cachedSettingsLoader.loadCached(true);
					} else {
						resultForCachedSettingsLoader = cachedSettingsLoader.loadFresh(false);
					}
					wrapperForCachedSettingsLoader = new ResultWrapper(resultForCachedSettingsLoader);
				} catch (ResultException e) {
					wrapperForCachedSettingsLoader = new ResultWrapper(e);
				} catch (Throwable throwable) {
					ResultException resultException = new ResultException(6, null, throwable);
					wrapperForCachedSettingsLoader = new ResultWrapper(resultException);
				}
				synchronized (cachedSettingsLoader) {
					ResultCallback resultCallbackForCachedSettingsLoader = cachedSettingsLoader.callback;
					if (resultCallbackForCachedSettingsLoader != null) {
						Result loadedSettings = wrapperForCachedSettingsLoader.result;
						boolean hasResult = (loadedSettings != null);
						if (hasResult) {
							resultCallbackForCachedSettingsLoader.onSuccess(loadedSettings);
						} else {
							resultCallbackForCachedSettingsLoader.onError(wrapperForCachedSettingsLoader.error);
						}
					}
				}
				return wrapperForCachedSettingsLoader;
			default:
				// The target is an Interpreter whose state is a LayerState holding both the
				// settings service and the request parameters.
				LayerState layerState = (LayerState) ((Interpreter) this.target).state;
				SettingsService settingsService = (SettingsService) layerState.service;
				SettingsParams params = (SettingsParams) layerState.params;
				String url = settingsService.url;

				DecoderInfo.prepare();

				String requestDescription;
				try {
					// The same parameter map is sent as the query and later written to the verbose
					// log.
					HashMap queryParamsMap = SettingsService.buildQueryParams(params);
					PurchaseOrigin purchaseOrigin = new PurchaseOrigin(url,
							queryParamsMap
					);

					purchaseOrigin.addHeader("User-Agent", "Crashlytics Android SDK/21.1.0");
					purchaseOrigin.addHeader("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
					// Runs after the fixed headers are added, so it can add request values taken
					// from params.
					SettingsService.applyParams(purchaseOrigin, params);
					requestDescription = "Requesting settings from ".concat(url);
					if (Log.isLoggable("FirebaseCrashlytics", 3)) {
						Log.d("FirebaseCrashlytics", requestDescription, null);
					}
					requestDescription = "Settings query params were: " + queryParamsMap;
					if (Log.isLoggable("FirebaseCrashlytics", 2)) {
						Log.v("FirebaseCrashlytics", requestDescription, null);
					}
					// Builds and sends the request, then returns whatever handleResponse makes of
					// the reply. An IOException is only logged, and null is returned.
					obj = settingsService.handleResponse(purchaseOrigin.build());
				} catch (IOException e) {
					Log.e("FirebaseCrashlytics", "Settings request failed.", e);
				}
				return obj;
		}
	}
}
