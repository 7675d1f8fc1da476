/*
 * Sets up process-wide state when the app starts. onCreate first runs initializeApp, which calls
 * the framework's Application.onCreate and builds the shared AppComponent. It then cleans the
 * staged-readers file, relaunches recorded export reservations, schedules a legacy export
 * migration and applies the stored analytics and crash report opt-ins. onCreate then adds work
 * that depends on pro status, starts a Remote Config fetch, launches billing rescheduling and the
 * pro-transfer migration, and finally publishes activity classes through static fields. Failures
 * in migration scheduling, pro telemetry and Remote Config are logged and do not stop startup.
 */
package com.torvino.VidTrim;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import unnamed.AsyncFlow;
import unnamed.LifecycleTracker;
import unnamed.PurchaseStore;
import unnamed.MediaEditUtils;
import unnamed.ComponentProvider;
import unnamed.ExportReservations;
import unnamed.CrashlyticsController;
import unnamed.FirebaseAppHolder;
import unnamed.ArrayFunctions;
import unnamed.PendingTask;
import unnamed.DeviceFormat;
import unnamed.StartupCheck;
import unnamed.CrashReporter;
import unnamed.GenuineProChecker;
import unnamed.ProTransferMigration;
import unnamed.SetAnalyticsEnabled;
import unnamed.ErrorLogger;
import unnamed.CoroutineTask;
import unnamed.DispatcherHolder;
import unnamed.CrashCore;
import unnamed.LogUtils;
import unnamed.LegacyExportMigration;
import unnamed.CollectionUtils2;
import unnamed.PathReaderHolder;
import unnamed.AppComponent;
import unnamed.Delays;
import unnamed.SheetHelpers;
import unnamed.RescheduleTask;
import unnamed.SetDefaults;
import unnamed.ProBilling;
import unnamed.AnalyticsInternal;
import unnamed.RemoteConfigInstance;
import unnamed.SetUserPropertyTask;
import unnamed.CornerRadiusSpec;
import unnamed.CompletionCallback;
import unnamed.PreferenceCallback;
import unnamed.RectFactory;
import unnamed.TransformObserver;

public class VidTrimApplication extends Application {
    private static final String TAG = "VendorApplication";
    /**
     * Created in initializeApp with this application; it stays null until onCreate has reached
     * that point.
     */
    public AppComponent component;
    /**
     * Registered on the pro_entitlement preferences at the very end of initializeApp, after the
     * first pro status report has been sent.
     */
    public final PreferenceCallback preferenceListener = new PreferenceCallback(this, (byte) 1);
    public final LifecycleTracker lifecycleCallbacks = new LifecycleTracker((byte) 0);

    /**
     * Runs the framework's Application.onCreate itself, which is why onCreate calls this first,
     * before any of its own steps.
     */
    public final void initializeApp() {
        super.onCreate();

        // Load AsyncTask's class up front; failures are ignored.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignored) {
        }
        // Built right after the superclass setup and before every other startup step below.
        component = new AppComponent(this);
        RectFactory.init(this);

        // Drop the staged-readers file once every still existing reader is listed in the no-backup directory.
        File cacheDir = getCacheDir();
        File internalFilesDir = getNoBackupFilesDir();
        // The whole check-and-delete runs under Delays.stagedLock, so it cannot interleave with
        // other code that locks the same object.
        synchronized (Delays.stagedLock) {
            File stagedFile = new File(cacheDir, "staged-readers");
            if (stagedFile.isFile()) {
                // A null result leaves the staged file in place and skips the rest of the cleanup.
                Iterable<PathReaderHolder> readers = Delays.safeGet(stagedFile);
                if (readers != null) {
                    Delays.sweepOrphans(internalFilesDir, new TransformObserver(readers, (byte) 9));
                    // Listed after the sweep, so the set reflects the directory as the sweep left
                    // it.
                    Set<?> remaining = Delays.listStaged(internalFilesDir);
                    ArrayList<PathReaderHolder> existing = new ArrayList<>();
                    // Readers whose path no longer exists are dropped and cannot block deletion.
                    // Example: readers for a and b where only a exists give paths [a]; if the
                    // listing holds a, the file is deleted.
                    for (PathReaderHolder reader : readers) {
                        if (new File(reader.path).exists()) {
                            existing.add(reader);
                        }
                    }
                    ArrayList<String> paths = new ArrayList<>(CollectionUtils2.sizeOrDefault(existing, 10));
                    int size = existing.size();
                    int index = 0;
                    while (index < size) {
                        PathReaderHolder reader = existing.get(index);
                        index++;
                        paths.add(reader.path);
                    }
                    // With no surviving readers, paths is empty and containsAll is true, so the
                    // staged file is deleted.
                    if (remaining.containsAll(paths)) {
                        stagedFile.delete();
                    }
                }
            }
        }

        // Re-arm the export reservations that are still recorded.
        ExportReservations reservations = ExportReservations.INSTANCE;
        // Each recorded UUID gets its own CoroutineTask on ExportReservations.scope, built with
        // the application context rather than this instance.
        for (UUID uuid : (HashSet<UUID>) ExportReservations.reservedIds(this)) {
            ExportReservations instance = ExportReservations.INSTANCE;
            Context applicationContext = getApplicationContext();
            ArrayFunctions.launch(ExportReservations.scope, null, null,
                    new CoroutineTask(applicationContext, uuid, null, (byte) 5), 3);
        }

        // A failure here is logged and startup continues with the opt-in steps.
        try {
            LegacyExportMigration.scheduleMigration(this);
        } catch (Throwable t) {
            Log.w(TAG, "Could not schedule export migration", t);
        }

        // Apply the stored analytics and crash report opt-ins.
        SharedPreferences sp = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getApplicationContext());
        // A missing key counts as opted in, for both analytics and crash reports, so collection
        // stays on until the user turns it off.
        boolean analyticsEnabled = sp.getBoolean("analytics.enable", true);
        AnalyticsInternal analyticsCore = analytics.a;
        Boolean analyticsValue = analyticsEnabled;
        analyticsCore.runTask(new SetAnalyticsEnabled(analyticsCore, analyticsValue));

        CrashReporter crashReporter = CrashReporter.getInstance();
        boolean crashReportsEnabled = sp.getBoolean("crashreports.enable", true);
        CrashCore core = crashReporter.core;
        Boolean crashReportsValue = crashReportsEnabled;
        CrashlyticsController arbiter = core.dataCollection;
        // While holding the arbiter lock, the choice is stored in memory and persisted under
        // firebase_crashlytics_collection_enabled before the pending task is touched.
        synchronized (arbiter) {
            arbiter.setInManifest = false;
            arbiter.collectionEnabled = crashReportsValue;
            SharedPreferences.Editor editor = ((SharedPreferences) arbiter.preferences).edit();
            editor.putBoolean("firebase_crashlytics_collection_enabled", crashReportsEnabled);
            editor.apply();
            // enabledTask stays resolved exactly while isCollectionEnabled reports true. Example:
            // enabled with taskResolved false resolves the task and sets the flag; a later
            // disabled run with the flag set swaps in a fresh unresolved task and clears it.
            synchronized (arbiter.taskLock) {
                boolean collectionEnabled = arbiter.isCollectionEnabled();
                boolean taskResolved = arbiter.taskResolved;
                if (collectionEnabled) {
                    if (!taskResolved) {
                        ((PendingTask) arbiter.enabledTask).trySetResult(null);
                        arbiter.taskResolved = true;
                    }
                } else if (taskResolved) {
                    arbiter.enabledTask = new PendingTask();
                    arbiter.taskResolved = false;
                }
            }
        }

        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // The static flag keeps SheetHelpers' callbacks from being registered twice if this runs
        // again in the same process.
        if (!SheetHelpers.callbacksRegistered) {
            SheetHelpers.callbacksRegistered = true;
            registerActivityLifecycleCallbacks(SheetHelpers.activityCallbacks);
        }
        reportProStatus();

        // Listening starts only after reportProStatus, so the current value is sent once before
        // any change notification.
        getSharedPreferences("pro_entitlement", MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * Reads pro status through DeviceFormat.forContext and sends it as the is_pro user property.
     * String.valueOf yields "true" or "false", never null, and both fit within the 36-character
     * truncation. Runtime failures are logged under Telemetry instead of reaching startup.
     */
    public final void reportProStatus() {
        DeviceFormat companion = PurchaseStore.companion;
        String isPro = String.valueOf(DeviceFormat.forContext(this).isPro());
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            String value = isPro != null ? LogUtils.truncate(36, isPro) : null;
            AnalyticsInternal analyticsCore = analytics.a;
            analyticsCore.runTask(new SetUserPropertyTask(analyticsCore, "is_pro", value));
        } catch (RuntimeException e) {
            Log.w("Telemetry", "Not reported", e);
        }
    }

    @Override
    public final void onCreate() {
        // Must come first: it runs the superclass onCreate before anything else here.
        initializeApp();

        DeviceFormat companion = PurchaseStore.companion;
        // The startup check runs only for users without pro.
        if (!DeviceFormat.forContext(this).isPro()) {
            StartupCheck.run(this);
        }

        Set<?> defaults = SetDefaults.values;
        try {
            // Any exception from checkNotDeleted, the component lookup or starting the fetch is
            // logged under AdsRemoteConfig, and startup continues without Remote Config.
            FirebaseAppHolder app = FirebaseAppHolder.getInstance();
            app.checkNotDeleted();
            RemoteConfigInstance remoteConfig =
                    ((ComponentProvider) app.components.get(ComponentProvider.class)).getDefault();
            AsyncFlow fetchTask = remoteConfig.fetchAndActivate();
            CompletionCallback callback = new CompletionCallback((byte) 6);
            // The fetch result is handed to CompletionCallback on DispatcherHolder.executor once
            // the task completes.
            fetchTask.addOnCompleteListener(DispatcherHolder.executor, callback);
        } catch (Exception e) {
            Log.w("AdsRemoteConfig", "Remote Config unavailable", e);
        }

        ProBilling billing = ProBilling.INSTANCE;
        // genuineCheck is assigned before the RescheduleTask is launched on ProBilling.scope.
        ProBilling.genuineCheck = new CornerRadiusSpec(1, GenuineProChecker.INSTANCE, GenuineProChecker.class,
                "isGenuineProInstalled", "isGenuineProInstalled(Landroid/content/Context;)Z", 0, (byte) 5);
        Context applicationContext = getApplicationContext();
        ArrayFunctions.launch(ProBilling.scope, null, null, new RescheduleTask(applicationContext, null, (byte) 0), 3);

        Context appContext = getApplicationContext();
        // The marker file sits in the no-backup directory; while it exists, the pro-transfer
        // migration is not started again.
        if (!new File(appContext.getNoBackupFilesDir(), "pro_transfer_in_block_store").exists()) {
            ProTransferMigration.start(appContext);
        }

        // These static fields are set only at the end of onCreate, after every other startup step.
        SheetHelpers.cachedClass2 = WhatsNewActivity.class;
        ErrorLogger.licensesActivity = OpenSourceLicensesActivity.class;
        MediaEditUtils.cachedClass = TrashActivity.class;
    }
}
