/*
 * Static wrappers, each making one platform call on a job builder, image decoder, layout builder
 * or package manager that the caller passes in.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;
import android.text.StaticLayout;

public abstract class CompatibilityHelper {
    public static void applyRequiredNetworkCompat(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    /**
     * Does exactly what applyRequiredNetworkCompat does.
     */
    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setAllocatorSoftware(ImageDecoder imageDecoder) {
        // Software allocation makes the decoder produce bitmaps in ordinary memory instead of
        // hardware bitmaps.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static boolean hasSigningCertificate(PackageManager packageManager, byte[] certificate) {
        // Flag 1 is PackageManager.CERT_INPUT_SHA256, so the bytes are matched as a SHA-256 digest
        // of a signing certificate.
        return packageManager.hasSigningCertificate("", certificate, 1);
    }
}
