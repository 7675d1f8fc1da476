/*
 * Static helpers that each forward to exactly one Android platform or java.nio/java.time call,
 * adding no logic of their own. No state is shared, so they can be called in any order.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.ViewStructure;
import android.view.autofill.AutofillValue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class AndroidCompat {

    public static void noOp() {}

    public static void setPasswordInputType(ViewStructure structure) {
        // Both flags are combined: the text input class plus the password variation of that class.
        structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void copyPathTo(Path path, OutputStream outputStream) throws IOException {
        // Files.copy writes every byte of the file to the stream and leaves the stream open, so
        // the caller still owns it and must close it.
        Files.copy(path, outputStream);
    }

    public static void createDirectories(Path path, FileAttribute[] fileAttributes)
            throws IOException {
        // Any missing parent directories are created too, and no exception is thrown if the path
        // already exists as a directory.
        Files.createDirectories(path, fileAttributes);
    }

    public static Cursor queryContent(
            ContentResolver contentResolver, Uri uri, String[] projection, Bundle bundle) {
        // The bundle is passed as the query arguments, and the cancellation signal is null, so the
        // query cannot be cancelled through this call.
        return contentResolver.query(uri, projection, bundle, null);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder strictModeThreadPolicyBuilder) {
        strictModeThreadPolicyBuilder.detectUnbufferedIo();
    }

    public static AutofillValue createToggleOnValue() {
        return AutofillValue.forToggle(true);
    }

    public static AutofillValue createToggleOffValue() {
        return AutofillValue.forToggle(false);
    }

    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        // The instant stays the same and is only given a zero offset.
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static String formatIsoDate(LocalDateTime localDateTime) {
        // ISO_LOCAL_DATE prints just the date fields, so the time of day is dropped.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }
}
