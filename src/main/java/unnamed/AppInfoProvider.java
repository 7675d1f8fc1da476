/*
 * Builds the app-details record sent with a session, and holds the encoder setup used to serialise
 * such records. The static block registers one encoder per record type before wrapping the
 * registry in a ProductQuery. createAppInfo reads the package version and process lists from the
 * holder's Context, and calls ensureActive before each stage so a cancelled holder stops work
 * early.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public final class AppInfoProvider {

    public static final AppInfoProvider INSTANCE = new AppInfoProvider();

    public static final ProductQuery adapterFactory;

    static {
        EncoderRegistry registry = new EncoderRegistry();
        registry.register(SessionEventData.class, SessionStartEncoder.INSTANCE);
        registry.register(SessionDetails.class, SessionDetailsEncoder.INSTANCE);
        registry.register(CollectionStatus.class, CollectionStatusEncoder.INSTANCE);
        registry.register(AppDetails.class, AppDetailsEncoder.INSTANCE);
        registry.register(AndroidAppDetails.class, AndroidAppDetailsEncoder.INSTANCE);
        registry.register(ProcessInfo.class, ProcessInfoEncoder.INSTANCE);
        // Set after all registrations and before the registry is wrapped, so the ProductQuery is
        // built with nulls ignored.
        registry.ignoreNulls = true;
        adapterFactory = new ProductQuery(registry, (byte) 11);
    }

    /**
     * Creates app info from the provided context holder.
     *
     * @param contextHolder The context holder containing context and reporter config.
     * @return App details with the package's version and process information.
     */
    public static AppDetails createAppInfo(ContextHolder contextHolder) {
        try {
            contextHolder.ensureActive();
            Context context = contextHolder.context;
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;

            // Flags 0 request only the basic PackageInfo; an unknown package throws the checked
            // NameNotFoundException, which the catch below passes on unchanged.
            packageInfo = packageManager.getPackageInfo(packageName, 0);

            String versionCode;
            // From API 28 the long version code is used, which includes the major part; older
            // releases only expose the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                versionCode = String.valueOf(packageInfo.versionCode);
            }

            contextHolder.ensureActive();
            String apiKey = contextHolder.reporterConfig.apiKey;
            String versionName = packageInfo.versionName;
            // When versionName is null the numeric code is reported as the display version, so
            // both fields then carry the same text.
            String displayVersion = versionName == null ? versionCode : versionName;
            contextHolder.ensureActive();
            ProcessInfo currentProcess = MediaUtils3.getCurrentProcessInfo(context);
            contextHolder.ensureActive();
            ArrayList appProcesses = MediaUtils3.getAppProcesses(context);
            AndroidAppDetails appInfo = new AndroidAppDetails(
                    packageName,
                    displayVersion,
                    versionCode,
                    currentProcess,
                    appProcesses
            );
            return new AppDetails(apiKey, appInfo);
        } catch (Throwable thrown) {
            // The call always throws, so this throw statement is never reached; it is written only
            // to satisfy the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
