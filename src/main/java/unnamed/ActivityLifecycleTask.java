/*
 * Runs an activity resume (kind 0) or pause (any other kind) on the worker thread, using the event
 * time captured at construction rather than the time run executes. On resume it logs, may restart
 * the elapsed timer, removes the upload event queued by an earlier pause, clears reportPending on
 * the session manager, may ask the service client to resume uploading, and records wall-clock and
 * elapsed-realtime times when enabled. On pause it logs, stores a new UploadEvent in the upload
 * controller's pendingTask and posts it on the session manager's handler with a 2000 ms delay.
 * That pendingTask field links a pause to the next resume.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zzt;

import java.util.Objects;

public final class ActivityLifecycleTask implements Runnable {
    public final byte kind;
    public final long timestamp;
    public final ConfigHolder2 owner;

    /**
     * Kind 0 selects the resume branch in run and every other value selects pause; a null owner
     * makes requireNonNull throw before the task is built.
     */
    public ActivityLifecycleTask(ConfigHolder2 configHolder2, long j, byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.timestamp = j;
                Objects.requireNonNull(configHolder2);
                this.owner = configHolder2;
                return;
            default:
                this.timestamp = j;
                Objects.requireNonNull(configHolder2);
                this.owner = configHolder2;
                return;
        }
    }

    @Override
    public final void run() {
        // The pause branch stores this event time next to the current wall-clock time in the
        // upload event.
        long j = this.timestamp;
        switch (this.kind) {
            case 0: {
                ConfigHolder2 configHolder2 = this.owner;
                configHolder2.checkOnWorkerThread();
                configHolder2.checkInitialized();
                AppServices appServices = (AppServices) configHolder2.services;
                AppLogger appLogger = appServices.logger;
                AppServices.checkLogger(appLogger);
                appLogger.verbose.log("Activity resumed, time", j);
                // The timer restarts when the config flag is on or a report is pending: its
                // timeout task is cancelled and both startTime and lastTime are set to the resume
                // time, so elapsed time is measured from this resume.
                if (appServices.config.isFlagEnabled() || configHolder2.reportPending) {
                    ElapsedTimer elapsedTimer = configHolder2.timer;
                    elapsedTimer.checkOnWorkerThread();
                    elapsedTimer.timeoutTask.cancel();
                    elapsedTimer.startTime = j;
                    elapsedTimer.lastTime = j;
                }
                UploadController uploadController = configHolder2.uploadController;
                AppServices appServices2 = (AppServices) uploadController.services;
                uploadController.checkOnWorkerThread();
                // pendingTask is set only by the pause branch and is posted on this same session
                // manager's handler, so a resume within 2000 ms of the pause removes it before it
                // runs; if it has already run, removeCallbacks finds nothing to remove.
                if (uploadController.pendingTask != null) {
                    ConfigHolder2 configHolder22 = appServices2.sessionManager;
                    AppServices.checkComponent(configHolder22);
                    configHolder22.checkOnWorkerThread();
                    configHolder22.checkInitialized();
                    configHolder22.handler.removeCallbacks(uploadController.pendingTask);
                }
                ConfigHolder2 configHolder23 = appServices2.sessionManager;
                AppServices.checkComponent(configHolder23);
                configHolder23.checkOnWorkerThread();
                configHolder23.reportPending = false;
                // The labeled block lets the version check skip only the resume-upload call, while
                // the time recording after the block still runs.
                resumeUpload: {
                    if ((Boolean) FeatureFlags.RESUME_UPLOAD.get(null)) {
                        UploadManager uploadManager = appServices2.uploadManager;
                        AppServices.checkComponent(uploadManager);
                        uploadManager.checkOnWorkerThread();
                        uploadManager.ensureInitialized();
                        AppServices appServices3 = (AppServices) uploadManager.services;
                        ServiceClient serviceClient = appServices3.getServiceClient();
                        serviceClient.checkOnWorkerThread();
                        serviceClient.ensureInitialized();
                        // A local service, or a remote one at client version 262300 or later, goes
                        // on to send the call; a remote one below that leaves the block.
                        if (serviceClient.usesRemoteService()) {
                            Utils utils = ((AppServices) serviceClient.services).utils;
                            AppServices.checkUtils(utils);
                            // Older remote services do not support this call.
                            if (utils.getClientVersion() < 262300) {
                                break resumeUpload;
                            }
                        }
                        ServiceClient serviceClient2 = appServices3.getServiceClient();
                        serviceClient2.checkOnWorkerThread();
                        serviceClient2.ensureInitialized();
                        // The app info built with createAppInfo(true) travels in a ServiceCall of
                        // kind 1 that runOnService executes.
                        zzt appInfo = serviceClient2.createAppInfo(true);
                        serviceClient2.runOnService(new ServiceCall(serviceClient2, appInfo, (byte) 1));
                    }
                }
                SessionTimeRecorder sessionTimeRecorder = configHolder2.timeRecorder;
                sessionTimeRecorder.checkOnWorkerThread();
                AppServices appServices4 = (AppServices) sessionTimeRecorder.services;
                boolean enabled = appServices4.isEnabled();
                Clock clock = appServices4.clock;
                // Wall-clock time and elapsedRealtime are read one after the other, so both values
                // describe nearly the same moment.
                if (enabled) {
                    clock.getClass();
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    clock.getClass();
                    sessionTimeRecorder.recordTimes(jCurrentTimeMillis, SystemClock.elapsedRealtime());
                }
                return;
            }
            default: {
                ConfigHolder2 configHolder24 = this.owner;
                configHolder24.checkOnWorkerThread();
                configHolder24.checkInitialized();
                AppServices appServices5 = (AppServices) configHolder24.services;
                AppLogger appLogger = appServices5.logger;
                AppServices.checkLogger(appLogger);
                appLogger.verbose.log("Activity paused, time", j);
                UploadController uploadController2 = configHolder24.uploadController;
                AppServices appServices6 = (AppServices) uploadController2.services;
                appServices6.clock.getClass();
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // The event carries both the current wall-clock time and the pause time j; it
                // replaces whatever pendingTask held before.
                uploadController2.pendingTask = new UploadEvent(uploadController2, jCurrentTimeMillis2, j);
                ConfigHolder2 configHolder25 = appServices6.sessionManager;
                AppServices.checkComponent(configHolder25);
                configHolder25.checkOnWorkerThread();
                configHolder25.checkInitialized();
                configHolder25.handler.postDelayed(uploadController2.pendingTask, 2000L);
                // With the flag on, only the timeout task is cancelled here; startTime and
                // lastTime are reset by the next resume.
                if (appServices5.config.isFlagEnabled()) {
                    configHolder24.timer.timeoutTask.cancel();
                }
                return;
            }
        }
    }
}
