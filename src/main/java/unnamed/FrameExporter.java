/*
 * Turns a bitmap into a JPEG file and returns its path. On API 29 and above it hands the work to
 * GalleryPublisher with two BitmapCallback modes. On older releases it reserves a free file name
 * in an app export folder, compresses the bitmap into that file and passes the path to MiscHelper.
 * Failures are logged and any partly written file is removed. The static fields are shared tables
 * and caches held by the class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Saves bitmaps as JPEG frames.
 */
public final class FrameExporter {
    public final Context context;

    public FrameExporter(Context context) {
        this.context = context;
    }

    /**
     * Three distinct results: an empty string for a null bitmap, null when the legacy write fails,
     * and otherwise the path of the saved file.
     */
    public final String saveFrame(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }

        GalleryPublisher publisher = new GalleryPublisher(this.context, ".vidtrim-export-", false);
        String timestamp = FileNameUtils.buildTimestampName(System.currentTimeMillis()).concat(".jpg");

        if (Build.VERSION.SDK_INT >= 29) {
            return GalleryPublisher.publishWithDefaults(publisher, MediaType.FRAME, timestamp, "image/jpeg", new BitmapCallback(bitmap, (byte) 0), new BitmapCallback(bitmap, (byte) 1), null, 992);
        }

        // Before API 29 the frame is written directly into the export folder
        File legacyDir = publisher.getExternalAppDir(MediaType.FRAME);
        legacyDir.mkdirs();

        File targetFile = null;
        Exception failure;

        try {
            NameFormatter nameFormatter = NameFormatter.INSTANCE;

            // Increment file name as long as there is a file already with the same name
            int collisionCount = 0;
            while (true) {
                // exit if no free file name was found
                if (collisionCount >= 10000) {
                    throw new IOException("No free name for " + timestamp + " in " + legacyDir);
                }

                File nextFile = new File(legacyDir, (String) nameFormatter.m(timestamp, Integer.valueOf(collisionCount)));

                if (nextFile.createNewFile()) {
                    targetFile = nextFile;
                    break;
                }

                collisionCount++;
            }

            // write the JPEG file
            FileOutputStream fileStream = new FileOutputStream(targetFile);

            try {
                // Quality 100 requests the highest JPEG quality. A false return is turned into an
                // IOException so it takes the same cleanup path as other failures.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream)) {
                    throw new IOException("Could not save frame");
                }
            } catch (Throwable w) {
                av8.j(fileStream, w);
                // Rethrowing sends the failure to the outer catch when it is an Exception. An
                // Error escapes saveFrame entirely and skips the cleanup below.
                throw w;
            }

            // The stream is closed here only on the success path.
            fileStream.close();
            failure = null;
        } catch (Exception e) {
            failure = e;
        }

        if (failure == null) {
            // Pass the saved path on to the media helper
            MiscHelper mediaScanner = new MiscHelper(this.context);
            String frameFilePath = targetFile.getPath();
            mediaScanner.scanMediaFile(frameFilePath);

            return targetFile.getPath();
        }

        // createNewFile may have left an empty or partial file behind. If deleting it fails, that
        // second error is passed to sr6.o together with the original failure.
        if (targetFile != null && targetFile.exists() && !targetFile.delete()) {
            sr6.o(failure, new IOException("Could not delete incomplete frame " + targetFile));
        }

        List emptyFrames = EmptyList2.INSTANCE;
        ErrorLogger.log(failure);

        return null;
    }

    public static final MediaUtils2 utils = new MediaUtils2();

    public static final j36 cache = new j36(new DefaultValueSupplier2((byte) 13));

    public static final ConcurrentHashMap<String, Object> runningTasks = new ConcurrentHashMap<>();

    /**
     * Map keyed by audio MIME type. Its values are fixed encoded strings.
     */
    public static final Map<String, Object> codecSamples = on3.T(
            new rd4("audio/ac3", "C3eWuQBAL4QpA/51fPnz58+fPnz58+fPnz58+fPnz4y/upAAADa1rWta1rWta1qUAAAA2ta1rWta1rWtalAAAANrWta1rWta1rWpQAAADa1rWta1rWta1qUAAAA2ta1rWta1rWtalAAAANrWta1rWta1rWpAAAAAAAAAAAAAsrA="),
            new rd4("audio/eac3", "C3cAPzKHwAAAB1AB/zq+fPnz58+fPnz58+fPnz58+fPnwAAA2ta1rWta1rWtakAAAbWta1rWta1rWtSAAANrWta1rWta1rWpAAAG1rWta1rWta1rUgAADa1rWta1rWta1qQAABta1rWta1rWta1IAAAAAAAAAAAAAAAAAAAAySE="),
            new rd4("audio/eac3-joc", "C3cAPzKHwAAAB1AB/zq+fPnz58+fPnz58+fPnz58+fPnwAAA2ta1rWta1rWtakAAAbWta1rWta1rWtSAAANrWta1rWta1rWpAAAG1rWta1rWta1rUgAADa1rWta1rWta1qQAABta1rWta1rWta1IAAAAAAAAAAAAAAAAAAAAySE=")
    );

    public static final Set<Integer> intValues = kp.x0(new Integer[]{2, 4096, 8192});
}
