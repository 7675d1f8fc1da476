/*
 * Thin static wrappers around Android framework calls. Each one forwards to a single platform
 * method with fixed arguments, so callers reach these APIs through one class.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.MediaRecorder;
import android.media.metrics.LogSessionId;
import android.view.textclassifier.TextSelection;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PlatformCompat {
    /**
     * Passes false for includeSplits and the fixed mask 8; the results arrive through listener
     * rather than as a return value.
     */
    public static void requestPackageChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, cz7 listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font getGlyphFont(PositionedGlyphs glyphs) {
        // Returns the font of the first glyph only, so the call needs at least one glyph.
        return glyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes a single space: start 0 with count 1, context 0 with count 1, left to right,
        // starting at origin (0, 0).
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static MediaRecorder newMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void requestPackageChecksumsCompat(PackageManager packageManager, String packageName, ArrayList trustedInstallers, cz7 listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Makes the same call with the same arguments as requestPackageChecksums.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static void setIncludeTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    public static boolean isLogSessionNone(LogSessionId logSessionId) {
        // Compares with equals, not by reference, against LogSessionId.LOG_SESSION_ID_NONE.
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
