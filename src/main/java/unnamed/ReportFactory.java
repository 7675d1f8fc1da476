/*
 * Builds crash-report payloads. A static encoder registry maps six report types to their encoders,
 * and createReport fills a CrashReport from the installation id and the app's package data.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class ReportFactory {
    public static final ReportFactory INSTANCE = new ReportFactory();
    public static final ManagerHolder mgr;

    static {
        EncoderBuilder encoderBuilder = new EncoderBuilder();
        encoderBuilder.register(ReportSession.class, SessionEncoder.INSTANCE);
        encoderBuilder.register(ReportEvent.class, EventEncoder.INSTANCE);
        encoderBuilder.register(DataCollectionStatus.class, StatusEncoder.INSTANCE);
        encoderBuilder.register(CrashReport.class, ReportEncoder.INSTANCE);
        encoderBuilder.register(ReportApplication.class, AppEncoder.INSTANCE);
        encoderBuilder.register(ReportDevice.class, DeviceEncoder.INSTANCE);
        encoderBuilder.ignoreUnknown = true;
        // mgr is built once, at class load, from the finished builder.
        mgr = new ManagerHolder(encoderBuilder, (byte) 12);
    }

    public static CrashReport createReport(ReportSource reportSource) {
        try {
            // validate runs before each read from reportSource.
            reportSource.validate();
            Context context = reportSource.context;
            context.getClass();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // API 28 and later read the long version code, and earlier releases the int field;
            // both end up as text such as "42".
            String versionCode = Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
            reportSource.validate();
            String installId = reportSource.installInfo.installId;
            // These getClass calls fail fast with NullPointerException when the install id, the
            // device model, the release or the package name is null.
            installId.getClass();
            Build.MODEL.getClass();
            Build.VERSION.RELEASE.getClass();
            packageName.getClass();
            String versionName = packageInfo.versionName;
            if (versionName == null) {
                // A missing version name falls back to the version-code string.
                versionName = versionCode;
            }
            Build.MANUFACTURER.getClass();
            reportSource.validate();
            ReportDevice buildDevice = ObjectEquality.buildDevice(context);
            reportSource.validate();
            ReportApplication reportApplication = new ReportApplication(packageName, versionName, versionCode, buildDevice, ObjectEquality.collectAppInfo(context));
            return new CrashReport(installId, reportApplication);
        } catch (Throwable thrown) {
            // Checked failures, such as an unknown package name from getPackageInfo, are rethrown
            // unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
