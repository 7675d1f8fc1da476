/*
 * Gathers media helpers for a trimming workflow: naming and creating output files, checking
 * storage, and probing media files. The central path is probeMediaInfo. It reads track formats
 * with MediaExtractor and metadata with MediaMetadataRetriever into a stream list plus a
 * TrackInfo, then decides through needsDecoderProbe whether a decoder-based MediaProbe must also
 * run. handleFallbackFormats merges both sources into one MediaProbeResult.
 * FrameExporter.runningTasks is shared state: registerMimeType adds codec entries under a key, and
 * the probe reads the set stored under the media path to flag audio streams and to force decoder
 * probing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.torvino.VidTrim.R;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Holds mostly static helpers; probeMediaInfo and getMediaInfo are instance methods because the
 * decoder probe receives a handler bound to this instance.
 */
public final class MediaUtils2 {
    /**
     * Splits milliseconds into hours, minutes and fractional seconds; for example 3723450 ms gives
     * 1 h, 62 % 60 = 2 min and 3450 / 1000.0 = 3.45 s, formatted as "01:02:03.45".
     */
    public static String formatDuration(long ms) {
        long hours = ms / 3600000;
        long minutes = (ms / 60000) % 60;
        // The seconds value keeps the millisecond remainder as a fraction, so the two-decimal
        // format rounds to hundredths rather than truncating.
        double seconds = (ms % 60000) / 1000.0;

        // Locale.ROOT keeps the decimal separator a dot whatever the device language is.
        return String.format(
            Locale.ROOT, "%02d:%02d:%05.2f", hours, minutes, seconds
        );
    }

    /**
     * Returns null when the app's external Movies directory is unavailable, so callers must handle
     * a missing output file.
     */
    public static File buildOutputFile(String inputPath, String extension, FragmentHost host) {
        File rootDir = host.getExternalFilesDir(Environment.DIRECTORY_MOVIES);

        if (rootDir == null) {
            return null;
        }

        File outputDir = new File(rootDir, host.getString(R.string.app_name));

        Set<File> reserved = new HashSet<>();
        ExportReservations reservations = ExportReservations.INSTANCE;
        // Reservations are read from the "export_reservations" shared preferences through the
        // application context, not from the ExportReservations instance fetched above.
        Context applicationContext = host.getApplicationContext();

        // Output files already reserved by pending exports, keyed by export id
        for (Map.Entry<String, ?> entry :
            applicationContext.getSharedPreferences("export_reservations", 0).getAll().entrySet()) {
            String key = entry.getKey();
            UUID uuid = null;

            // Keys that do not parse as a UUID throw IllegalArgumentException, and that is
            // swallowed so uuid stays null and the entry is skipped.
            try {
                uuid = UUID.fromString(LogUtils.substringBefore(key, '/'));
            }
            catch (IllegalArgumentException e) {}

            // Only entries whose key parses as a UUID and contains no '/' count as reservations;
            // values that are not strings are ignored.
            if (uuid != null && !LogUtils.containsChar(key, '/')) {
                Object value = entry.getValue();
                String pathString = value instanceof String ? (String) value : null;
                File file;

                if (pathString != null) {
                    // Rebuilds the reserved path as absolute parent plus file name, so it compares
                    // equal to the absolute candidates built in createTempFile.
                    File parent = new File(pathString).getAbsoluteFile().getParentFile();
                    file = new File(parent, FileUtils.getFileName(new File(pathString)));
                }
                else {
                    file = null;
                }

                if (file != null) {
                    reserved.add(file);
                }
            }
        }

        return createTempFile(inputPath, extension, outputDir, reserved);
    }

    /**
     * Picks a free name of the form <outputDir>/<base>_<NNNN>.<extension> and creates the file on
     * disk before returning it, so two calls cannot hand out the same existing path.
     */
    public static File createTempFile(
        String inputPath,
        String extension,
        File outputDir,
        Set<File> reserved
    ) {
        // Content URIs have no usable file name, so they fall back to a fixed base name instead of
        // the URI text.
        String name = inputPath != null && inputPath.startsWith("content://")
            ? "VidTrim.mp4" : inputPath;
        FileNameBuilder builder = new FileNameBuilder(name);
        String fileName = builder.getName();
        // Removes everything from the last extension separator on; a name without one is used
        // whole as the base.
        int extensionStart = LogUtils.lastIndexOfChar(fileName, builder.extensionSeparator);
        String baseName = extensionStart != -1 ? fileName.substring(0, extensionStart) : fileName;

        // Creates the output directory if needed; its result is not checked, and a failure shows
        // up later as a failed createNewFile.
        outputDir.mkdirs();

        // For example base "clip" and random 42 give ".../clip_0042.mp4" when the extension is
        // mp4; %04d zero-pads to four digits.
        String basePath = outputDir.getAbsolutePath() + "/" + baseName + "_";
        Random random = new Random();
        int randomNumber = random.nextInt(10000);
        String tempFilePath = String.format(
            Locale.ENGLISH, "%s%04d.%s", basePath, randomNumber, extension
        );
        File tempFile = new File(tempFilePath);
        // list() returns null when the directory cannot be read, which is treated as an empty
        // directory.
        String[] existingFiles = outputDir.list();

        if (existingFiles == null) {
            existingFiles = new String[0];
        }

        Set<String> publishedNames = new HashSet<>();

        // Existing names are normalized with LogUtils.normalizeName before being compared with
        // candidate names.
        for (String existingFile : existingFiles) {
            publishedNames.add(LogUtils.normalizeName(existingFile));
        }

        // A candidate is retried while it exists on disk, matches a listed name in the directory,
        // or equals a path reserved by a pending export; each retry draws a fresh random number
        // from 0 to 9999.
        while (tempFile.exists() || publishedNames.contains(FileUtils.getFileName(tempFile)) ||
        reserved.contains(new File(outputDir.getAbsoluteFile(), FileUtils.getFileName(tempFile)))) {
            int nextRandomNumber = random.nextInt(10000);
            String nextPath = String.format(
                Locale.ENGLISH, "%s%04d.%s", basePath, nextRandomNumber, extension
            );
            tempFile = new File(nextPath);
        }

        try {
            // createNewFile returns false if the file appeared between the checks and this call;
            // that case is logged and yields null like an I/O failure.
            if (tempFile.createNewFile()) {
                return tempFile;
            }

            Log.e("VidTrim.MediaOperations", "Could not create a new temp file for: " + inputPath);
            return null;
        }
        catch (IOException e) {
            Log.e("VidTrim.MediaOperations", "Could not create a new temp file for: " + inputPath);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads "frame-rate" first as an integer and then as a float, because containers store it
     * either way; returns null if the key is absent or both reads fail.
     */
    public static Double getFrameRate(MediaFormat format) {
        if (!format.containsKey("frame-rate")) {
            return null;
        }

        Object doubleRate;

        try {
            // Each attempt stores either the rate as a Double or a Failure wrapping the thrown
            // error, so one variable carries the outcome.
            doubleRate = (double) format.getInteger("frame-rate");
        }
        catch (Throwable t) {
            doubleRate = new Failure(t);
        }

        // The float read is tried only when the integer read produced a Failure; for example a
        // float-typed 29.97 makes getInteger throw, and getFloat then gives 29.97.
        if (ResultUtils.exceptionOf(doubleRate) != null) {
            try {
                doubleRate = (double) format.getFloat("frame-rate");
            }
            catch (Throwable t) {
                doubleRate = new Failure(t);
            }
        }

        return (Double) (!(doubleRate instanceof Failure) ? doubleRate : null);
    }

    /**
     * Looks in the input file's parent directory for the first listed directory that passes the
     * ByteFilter and returns the free bytes on its file system. Returns null if none is found or
     * StatFs rejects the path.
     */
    public static Long getAvailableSpace(String inputPath) {
        File externalDir = new File(inputPath).getAbsoluteFile().getParentFile();
        Iterator<?> listedFiles = FileListing.listFiles(externalDir, new ByteFilter((byte) 18)).iterator();
        File outputFile = null;

        while (listedFiles.hasNext()) {
            File listedFile = (File) listedFiles.next();

            if (listedFile.isDirectory()) {
                outputFile = listedFile;
                break;
            }
        }

        if (outputFile == null) {
            return null;
        }

        try {
            // StatFs throws IllegalArgumentException for a path it cannot stat; that is logged and
            // mapped to null.
            return new StatFs(outputFile.getPath()).getAvailableBytes();
        }
        catch (IllegalArgumentException e) {
            List<Object> data = EmptyList2.items;

            ErrorLogger.logError(e);
            return null;
        }
    }

    /**
     * Maps the path's extension to a MIME type through the platform MimeTypeMap; unknown
     * extensions yield null.
     */
    public static String getMimeType(String inputPath) {
        FileNameBuilder builder = new FileNameBuilder(inputPath);
        String extension = builder.getExtension();
        Locale locale = Locale.ROOT;
        // The extension is lowercased with Locale.ROOT because MimeTypeMap lookups are
        // keyed by lowercase extensions.
        String lowerExtension = extension.toLowerCase(locale);
        MimeTypeMap map = MimeTypeMap.getSingleton();

        return map.getMimeTypeFromExtension(lowerExtension);
    }

    /**
     * Finds the MediaStore row whose _data column equals the file path and builds a content URI
     * from that row's _id. Returns null when no row matches, the cursor is null, or access is
     * denied.
     */
    public static Uri queryMediaUri(
        Context context,
        String inputPath,
        String[] projection,
        Uri contentUri,
        String logMessage
    ) {
        String selectionClause = "_data=? ";
        String[] selectionArgs = { inputPath };

        try {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(contentUri, projection, selectionClause, selectionArgs, null);

            if (cursor != null) {
                // Only the first matching row is used; the cursor is closed on both the match and
                // no-match paths.
                if (cursor.moveToFirst()) {
                    int index = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                
                    cursor.close();
                    return ContentUris.withAppendedId(contentUri, index);
                }

                cursor.close();
            }
        }
        catch (SecurityException e) {
            Log.e("VidTrim.MediaOperations", logMessage, e);
        }

        return null;
    }

    /**
     * Restricts the lookup to the external video collection and only asks for the _id column.
     */
    public static Uri getVideoContentUri(Context context, String inputPath) {
        String[] projection = { "_id" };
        Uri externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        return queryMediaUri(
            context, inputPath, projection, externalContentUri, "Failed getVideoContentUri"
        );
    }

    /**
     * Raw PCM audio is always accepted; other types must appear in FrameExporter's set of decoder
     * MIME types.
     */
    public static boolean isSupportedMimeType(String mimeType) {
        Locale locale = Locale.ROOT;

        String lowerMimeType = mimeType.toLowerCase(locale);

        if (lowerMimeType.equals("audio/raw")) {
            return true;
        }

        // Dolby Vision is also accepted when an HEVC decoder is listed, since it is handled
        // through that decoder.
        return ((Set<?>) FrameExporter.decoderMimeTypes.getValue()).contains(lowerMimeType) ||
        (lowerMimeType.equals("video/dolby-vision") &&
        ((Set<?>) FrameExporter.decoderMimeTypes.getValue()).contains("video/hevc"));
    }

    /**
     * Treats a track as HDR if it is Dolby Vision, or on releases before API 29 an HEVC track
     * whose profile is in FrameExporter.sampleRates, or if its color-transfer value is 6 or 7.
     */
    public static boolean isHdrFormat(MediaFormat mediaFormat) {
        boolean acceptedFormat = ObjectUtils.isEqual(
            mediaFormat.getString("mime"), "video/dolby-vision"
        ) || (Build.VERSION.SDK_INT < 29 && ObjectUtils.isEqual(
            mediaFormat.getString("mime"), "video/hevc") && mediaFormat.containsKey("profile") &&
            FrameExporter.sampleRates.contains(mediaFormat.getInteger("profile"))
        );

        if (acceptedFormat) {
            return true;
        }

        boolean containsFormat = false;

        // color-transfer is optional in a MediaFormat, so it is read only when present; without it
        // and without the checks above the track counts as not HDR.
        if (mediaFormat.containsKey("color-transfer")) {
            int colorTransfer = mediaFormat.getInteger("color-transfer");

            if (colorTransfer == 7 || colorTransfer == 6) {
                containsFormat = true;
            }
        }

        return containsFormat;
    }

    /**
     * Returns true when the export probably will not fit. It also returns true when there is no
     * external Movies directory or the total duration is not positive, so callers treat an unknown
     * as insufficient.
     */
    public static boolean isStorageInsufficient(
        Context context,
        String inputPath,
        long trimDurationMs,
        long totalDurationMs
    ) {
        String directory = Environment.DIRECTORY_MOVIES;
        File externalFilesDir = context.getExternalFilesDir(directory);

        if (externalFilesDir == null || totalDurationMs <= 0L) {
            return true;
        }

        long originalFileSize = PaddingModifiers.getFileSize(context, inputPath);
        long availableSpace = externalFilesDir.getUsableSpace();
        // Fixed safety margin of 32 MiB added to the estimate.
        long minimumBuffer = 33554432L;
        long estimatedNeededSpace;

        if (totalDurationMs <= 0L) {
            estimatedNeededSpace = Long.MAX_VALUE;
        }
        else {
            // Scales the source size by the trimmed fraction of the duration; for example a 100 MB
            // file trimmed to 30 s of 120 s gives 25 MB, which is doubled to 50 MB plus the 32 MiB
            // margin.
            long trimmedFileSize = Math.round((trimDurationMs / (double) totalDurationMs) * originalFileSize);

            estimatedNeededSpace = (trimmedFileSize << 1) + minimumBuffer;
        }

        // Compares against usable space on the app's external files volume, not on the volume that
        // holds the input.
        return availableSpace < estimatedNeededSpace;
    }

    /**
     * Replaces each audio stream whose codec is in recentCodecs with a copy carrying flag value
     * 59; other streams pass through unchanged and keep their order.
     */
    public static List<StreamInfo> applyAudioFlags(
        ArrayList<StreamInfo> streams,
        Set<String> recentCodecs
    ) {
        // With no recent codecs the input list itself is returned, so the result may be the same
        // object the caller passed in.
        if (recentCodecs.isEmpty()) {
            return streams;
        }

        List<StreamInfo> modifiedStreams = new ArrayList<>(CollectionUtils2.capacityFor(streams, 10));

        for (StreamInfo stream : streams) {
            StreamInfo nextStream;

            if (stream.type == StreamType.AUDIO && recentCodecs.contains(stream.codec)) {
                nextStream = StreamInfo.copyWithFlags(stream, 59);
            }
            else {
                nextStream = stream;
            }

            modifiedStreams.add(nextStream);
        }

        return modifiedStreams;
    }

    /**
     * Converts each available "durationUs" from microseconds to milliseconds and returns the
     * largest. For example 5000000 µs video and 5020000 µs audio give 5020; returns null when
     * neither format has a duration.
     */
    public static Long getLongestDurationMs(MediaFormat videoFormat, MediaFormat audioFormat) {
        List<MediaFormat> formatList = ArrayUtils.toArrayList(
            new MediaFormat[] { videoFormat, audioFormat }
        );
        List<MediaFormat> formatsWithDuration = new ArrayList<>();

        for (MediaFormat format : formatList) {
            if (format.containsKey("durationUs")) {
                formatsWithDuration.add(format);
            }
        }

        Iterator<MediaFormat> iterator = formatsWithDuration.iterator();

        if (!iterator.hasNext()) {
            return null;
        }

        Long maxDuration = iterator.next().getLong("durationUs") / 1000;

        while (iterator.hasNext()) {
            Long currentDuration = iterator.next().getLong("durationUs") / 1000;
            int comparison = maxDuration.compareTo(currentDuration);

            if (comparison < 0) {
                maxDuration = currentDuration;
            }
        }

        return maxDuration;
    }

    /**
     * Opens the path with a MediaExtractor, takes the first video and first audio track in track
     * order and returns their longest duration in ms. Any exception yields null, and the extractor
     * is always released.
     */
    public static Long getDurationMs(Context context, String path) {
        MediaExtractor mediaExtractor = new MediaExtractor();

        try {
            Arrangements.setDataSource(mediaExtractor, context, path);

            int trackCount = mediaExtractor.getTrackCount();
            IndexRange range = RangeUtils.range(0, trackCount);
            ArrayList<MediaFormat> trackFormats = new ArrayList<>(CollectionUtils2.capacityFor(range, 10));
            Iterator<Integer> iterator = range.iterator();

            while (iterator.hasNext()) {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(iterator.next());

                trackFormats.add(trackFormat);
            }

            MediaFormat videoFormat = findFormatByMimePrefix("video/", trackFormats);
            MediaFormat audioFormat = findFormatByMimePrefix("audio/", trackFormats);

            return getLongestDurationMs(videoFormat, audioFormat);
        }
        catch (Exception e) {
            return null;
        }
        finally {
            mediaExtractor.release();
        }
    }

    /**
     * Returns the first format in list order whose "mime" starts with the prefix, or null; formats
     * without a mime are skipped.
     */
    public static final MediaFormat findFormatByMimePrefix(String prefix, ArrayList<MediaFormat> formats) {
        for (MediaFormat format : formats) {
            String mime = format.getString("mime");

            if (mime != null && mime.startsWith(prefix)) {
                return format;
            }
        }

        return null;
    }

    /**
     * Checks whether the file can actually be demuxed. Every audio and video track must give a
     * sample at time 0, and with all of them selected a sample must also be readable after seeking
     * to the longest track duration.
     */
    public static boolean isPlayable(Context context, String path) {
        MediaExtractor mediaExtractor = new MediaExtractor();

        try {
            try {
                Arrangements.setDataSource(mediaExtractor, context, path);
            }
            catch (IOException e) {
                return false;
            }

            int trackCount = mediaExtractor.getTrackCount();
            IndexRange range = RangeUtils.range(0, trackCount);
            List<ClipPair> trackPairs = new ArrayList<>(CollectionUtils2.capacityFor(range, 10));
            Iterator<Integer> iterator = range.iterator();

            while (iterator.hasNext()) {
                int index = iterator.next();
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(index);
                ClipPair trackPair = new ClipPair(index, trackFormat);

                trackPairs.add(trackPair);
            }

            // Only tracks with a video or audio MIME type take part; subtitle, metadata and
            // mime-less tracks are ignored.
            List<ClipPair> avTracks = new ArrayList<>();

            for (ClipPair trackPair : trackPairs) {
                MediaFormat format = (MediaFormat) trackPair.second;
                String mime = format.getString("mime");

                if (mime != null) {
                    if (!mime.startsWith("video/") && !mime.startsWith("audio/")) {
                        continue;
                    }

                    avTracks.add(trackPair);
                }
            }

            // Sizes one shared read buffer to the largest "max-input-size" among the tracks. A
            // track missing the key counts as 16 MiB, so the buffer is at least that large
            // whenever any track lacks it.
            Iterator<ClipPair> iterator2 = avTracks.iterator();
            Integer maxInput;

            if (!iterator2.hasNext()) {
                maxInput = null;
            }
            else {
                MediaFormat format = (MediaFormat) iterator2.next().second;

                maxInput = format.containsKey("max-input-size") ?
                format.getInteger("max-input-size") : 16777216;

                while (iterator2.hasNext()) {
                    MediaFormat format2 = (MediaFormat) iterator2.next().second;
                    Integer currentInput = format2.containsKey("max-input-size") ?
                    format2.getInteger("max-input-size") : 16777216;
                    int comparison = maxInput.compareTo(currentInput);

                    if (comparison < 0) {
                        maxInput = currentInput;
                    }
                }
            }

            // No audio or video tracks at all means the file is reported as not playable.
            if (maxInput == null) {
                return false;
            }

            ByteBuffer buffer = ByteBuffer.allocate(maxInput);
            boolean allTracksReadable = true;

            // Every track must yield a sample at its start
            for (ClipPair trackPair : avTracks) {
                int trackIndex = ((Number) trackPair.first).intValue();

                // Tracks are checked one at a time, selecting and then unselecting each, so
                // readSampleData reads from that track only; the buffer is cleared first so each
                // read starts at position 0.
                mediaExtractor.selectTrack(trackIndex);
                mediaExtractor.seekTo(0L, 0);
                ((Buffer) buffer).clear();

                int readSize = mediaExtractor.readSampleData(buffer, 0);
                boolean canRead = readSize >= 0;

                mediaExtractor.unselectTrack(trackIndex);

                if (!canRead) {
                    allTracksReadable = false;
                    break;
                }
            }

            // All checked tracks are selected together for the end-of-file read that follows.
            for (ClipPair trackPair : avTracks) {
                mediaExtractor.selectTrack(((Number) trackPair.first).intValue());
            }

            Iterator<ClipPair> iterator3 = avTracks.iterator();

            // avTracks is non-empty here because maxInput was only set from its first element.
            if (!iterator3.hasNext()) {
                throw new NoSuchElementException();
            }

            MediaFormat format = (MediaFormat) iterator3.next().second;
            long maxDuration;

            // Tracks without "durationUs" count as 0, so with no durations at all the end check
            // re-reads from the start.
            if (format.containsKey("durationUs")) {
                maxDuration = format.getLong("durationUs");
            }
            else {
                maxDuration = 0L;
            }

            while (iterator3.hasNext()) {
                MediaFormat formatNext = (MediaFormat) iterator3.next().second;
                long currentDuration;

                if (formatNext.containsKey("durationUs")) {
                    currentDuration = formatNext.getLong("durationUs");
                }
                else {
                    currentDuration = 0L;
                }

                if (maxDuration < currentDuration) {
                    maxDuration = currentDuration;
                }
            }

            // The first-sample result is acted on only after the selection and duration steps; a
            // failed start read returns false before the end seek.
            if (!allTracksReadable) {
                return false;
            }

            mediaExtractor.seekTo(maxDuration, 0);
            ((Buffer) buffer).clear();

            // A negative size from readSampleData means no sample is available at the seek target,
            // which makes the file unplayable.
            int endReadSize = mediaExtractor.readSampleData(buffer, 0);
            boolean canReadEnd = endReadSize >= 0;

            return canReadEnd;
        }
        catch (Exception e) {
            return false;
        }
        finally {
            mediaExtractor.release();
        }
    }

    /**
     * Scales down to targetHeight while keeping the aspect ratio and never scales up. For example
     * 1920x1080 to 360 gives (1920 * 360) / 1080 = 640 wide; integer division drops any fraction.
     */
    public static Bitmap scaleBitmapToHeight(int targetHeight, Bitmap bitmap) {
        Bitmap scaledBitmap;

        try {
            if (targetHeight > bitmap.getHeight()) {
                return bitmap;
            }

            int scaledWidth = (bitmap.getWidth() * targetHeight) / bitmap.getHeight();

            scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, targetHeight, false);

            // The source bitmap is recycled only when a new bitmap was produced, so callers must
            // not use the argument after a successful downscale.
            if (scaledBitmap != bitmap) {
                try {
                    bitmap.recycle();
                }
                catch (OutOfMemoryError e) {
                    List<Object> data = EmptyList2.items;

                    ErrorLogger.logError(e);
                }
            }
        }
        catch (OutOfMemoryError e) {
            scaledBitmap = bitmap;

            List<Object> data = EmptyList2.items;

            ErrorLogger.logError(e);
        }

        return scaledBitmap;
    }

    /**
     * Converts the MIME type to a codec name and remaps the codec set stored under exportKey in
     * FrameExporter.runningTasks in one compute call. Returns whatever the remapping function left
     * in addedFlag.
     */
    public static boolean registerMimeType(String exportKey, String mimeType) {
        String codec = MediaFormatUtil.mimeTypeToCodec(mimeType);
        BooleanFlag addedFlag = new BooleanFlag();

        FrameExporter.runningTasks.compute(exportKey, new ComposeLambda2(codec, addedFlag, (byte) 2)::remap);

        return addedFlag.value;
    }

    /**
     * Builds a MediaProbeResult for the path. Extractor and retriever data are gathered first; a
     * decoder-based probe is added when needsDecoderProbe asks for it; handleFallbackFormats
     * merges the two.
     */
    public final MediaProbeResult probeMediaInfo(Context context, String path) {
        MediaStatus errorStatus = MediaStatus.UNREADABLE;

        // A null or inaccessible path fails immediately as UNREADABLE without opening any
        // extractor.
        if (path == null || !PaddingModifiers.isAccessible(context, path)) {
            return new MediaProbeFailure(errorStatus, null, null, null);
        }

        PurchaseOrigin extractorResult;
        MediaExtractor mediaExtractor = new MediaExtractor();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // Both readers are opened on the same path; if either open throws, the catch below
            // clears the extractor result and the decoder probe becomes mandatory.
            Arrangements.setDataSource(mediaExtractor, context, path);
            Arrangements.setDataSource(retriever, context, path);

            int trackCount = mediaExtractor.getTrackCount();
            IndexRange range = RangeUtils.range(0, trackCount);
            ArrayList<MediaFormat> formats = new ArrayList<>(CollectionUtils2.capacityFor(range, 10));
            Iterator<Integer> iterator = range.iterator();

            while (iterator.hasNext()) {
                MediaFormat format = mediaExtractor.getTrackFormat(iterator.next());

                formats.add(format);
            }

            String containerMime = retriever.extractMetadata(12);
            ArrayList<StreamInfo> streams = new ArrayList<>(CollectionUtils2.capacityFor(formats, 10));

            // Each track becomes a StreamInfo. A mime-less track gets "" and becomes OTHER,
            // channel count is kept only for audio, and only audio and video are checked against
            // the supported decoder types.
            for (MediaFormat format : formats) {
                String mime = format.getString("mime");

                if (mime == null) {
                    mime = "";
                }

                StreamType type;

                if (mime.startsWith("video/")) {
                    type = StreamType.VIDEO;
                }
                else if (mime.startsWith("audio/")) {
                    type = StreamType.AUDIO;
                }
                else {
                    type = StreamType.OTHER;
                }

                int channelCount = (type == StreamType.AUDIO &&
                format.containsKey("channel-count")) ? format.getInteger("channel-count") : 0;
                String codec = MediaFormatUtil.mimeTypeToCodec(mime);
                boolean isSupported = false;

                if (type != StreamType.OTHER) {
                    isSupported = isSupportedMimeType(mime);
                }

                StreamInfo stream = new StreamInfo(type, codec, isSupported, false, channelCount, null);

                streams.add(stream);
            }

            MediaFormat videoFormat = null;

            for (MediaFormat format : formats) {
                String mime = format.getString("mime");

                if (mime != null && mime.startsWith("video/")) {
                    videoFormat = format;
                    break;
                }
            }

            MediaFormat audioFormat = null;

            for (MediaFormat format : formats) {
                String mime = format.getString("mime");

                if (mime != null && mime.startsWith("audio/")) {
                    audioFormat = format;
                    break;
                }
            }

            // A file with neither audio nor video yields streams and container only, with no
            // TrackInfo, which later forces the decoder probe.
            if (videoFormat == null && audioFormat == null) {
                extractorResult = new PurchaseOrigin(streams, containerMime, null, (byte) 20);
            }
            else {
                Long mediaFormatDuration = getLongestDurationMs(videoFormat, audioFormat);

                // When no track carries a duration, the retriever's duration metadata is parsed as
                // a base-10 long, and 0 is used if that is also missing.
                if (mediaFormatDuration == null) {
                    String metadataDuration = retriever.extractMetadata(9);

                    if (metadataDuration != null) {
                        mediaFormatDuration = NumberParser.parseLong(10, metadataDuration);
                    }

                    mediaFormatDuration = mediaFormatDuration == null ? 0L : mediaFormatDuration;
                }

                String metadataWidth = retriever.extractMetadata(18);
                String metadataHeight = retriever.extractMetadata(19);
                boolean hasAudio = audioFormat != null;

                String durationString = formatDuration(mediaFormatDuration);
                String metadataRotation = retriever.extractMetadata(24);
                Integer rotation = metadataRotation != null ? NumberParser.parseInteger(metadataRotation) : null;
                // Missing or unparsable rotation metadata counts as 0 degrees.
                int resolvedRotation = rotation != null ? rotation : 0;
                double frameRate;

                if (videoFormat != null) {
                    Double videoFrameRate = getFrameRate(videoFormat);
                    frameRate = videoFrameRate != null ? videoFrameRate : 0.0;
                }
                else {
                    frameRate = 0.0;
                }

                String videoCodec = null;

                if (videoFormat != null) {
                    String mime = videoFormat.getString("mime");

                    videoCodec = mime != null ? MediaFormatUtil.mimeTypeToCodec(mime) : null;
                }

                String audioCodec = null;

                if (audioFormat != null) {
                    String mime = audioFormat.getString("mime");

                    audioCodec = mime != null ? MediaFormatUtil.mimeTypeToCodec(mime) : null;
                }

                String dimensions = null;

                // Dimensions come from retriever metadata, not from the track format, and are set
                // only when there is a video track and both values are present, for example
                // "1920x1080".
                if (videoFormat != null && metadataWidth != null && metadataHeight != null) {
                    dimensions = metadataWidth + "x" + metadataHeight;
                }

                long fileSize = PaddingModifiers.getFileSize(context, path);
                String videoBitrateValue = null;

                // The video bitrate prefers the track's "bitrate" key and falls back to the
                // retriever's bitrate metadata; the audio bitrate has no such fallback.
                if (videoFormat != null) {
                    MediaFormat format = videoFormat;
                    String bitrate = null;

                    if (format.containsKey("bitrate")) {
                        bitrate = String.valueOf(format.getInteger("bitrate"));
                    }

                    videoBitrateValue = bitrate;

                    if (videoBitrateValue == null) {
                        videoBitrateValue = retriever.extractMetadata(20);
                    }
                }

                String audioBitrateValue = null;

                if (audioFormat != null) {
                    MediaFormat format = audioFormat;

                    audioBitrateValue = format.containsKey("bitrate") ?
                    String.valueOf(format.getInteger("bitrate")) : null;
                }

                int audioChannelCount = 0;

                if (audioFormat != null) {
                    MediaFormat format = audioFormat;
                    MediaFormat channelMediaFormat =
                    (!format.containsKey("channel-count")) ? null : format;

                    if (channelMediaFormat != null) {
                        audioChannelCount = channelMediaFormat.getInteger("channel-count");
                    }
                }

                boolean isHdr = false;

                // HDR detection first uses the track format. On API 30 and later it also accepts a
                // color-transfer value of 6 or 7 from retriever metadata, covering files whose
                // format omits that key.
                if (videoFormat != null) {
                    if (!isHdrFormat(videoFormat)) {
                        Integer colorTransfer = null;

                        if (Build.VERSION.SDK_INT >= 30) {
                            String metadataTransfer = retriever.extractMetadata(36);

                            colorTransfer = metadataTransfer != null ? NumberParser.parseInteger(metadataTransfer) : null;
                        }

                        if (!(colorTransfer != null && colorTransfer == 7 || (colorTransfer != null && colorTransfer == 6))) {}
                        else {
                            isHdr = true;
                        }
                    }
                    else {
                        isHdr = true;
                    }
                }

                TrackInfo trackInfo = new TrackInfo(
                    hasAudio,
                    mediaFormatDuration,
                    durationString,
                    resolvedRotation,
                    frameRate,
                    containerMime,
                    videoCodec,
                    audioCodec,
                    dimensions,
                    fileSize,
                    videoBitrateValue,
                    audioBitrateValue,
                    audioChannelCount,
                    isHdr
                );

                extractorResult = new PurchaseOrigin(streams, containerMime, trackInfo, (byte) 20);
            }
        }
        catch (Exception e) {
            extractorResult = null;
        }
        finally {
            mediaExtractor.release();

            try {
                retriever.release();
            }
            catch (Throwable t) {}
        }

        // Codecs registered under this path in FrameExporter.runningTasks; an absent entry counts
        // as an empty set.
        Set<String> cachedMimeTypes = FrameExporter.runningTasks.get(path);

        if (cachedMimeTypes == null) {
            cachedMimeTypes = EmptySets.EMPTY;
        }

        DecoderInfo decoderInfo = null;

        if (needsDecoderProbe(extractorResult, cachedMimeTypes)) {
            // The decoder probe gets a handler bound to this instance's hasDecoder callback, which
            // it uses to ask whether a decoder exists for a MIME type.
            decoderInfo = MediaProbe.probe(
                context,
                path,
                new ExportActionHandler(
                    1,
                    this,
                    MediaUtils2.class,
                    "hasDecoder",
                    "hasDecoder$VidTrimCommon(Ljava/lang/String;)Z",
                    0,
                    (byte) 19
                )
            );
        }

        return handleFallbackFormats(extractorResult, decoderInfo, cachedMimeTypes);
    }

    /**
     * Chooses the stream source, decoder data first and extractor data second, then rebuilds a
     * successful result's TrackInfo. Track details come from the extractor when it produced them,
     * otherwise from the decoder probe, while the audio presence and audio codec come from the
     * built result.
     */
    private MediaProbeResult handleFallbackFormats(
        PurchaseOrigin extractorResult,
        DecoderInfo decoderInfo,
        Set<String> cachedMimeTypes
    ) {
        boolean hasExtractorResult = extractorResult != null;
        MediaProbeResult result;

        if (decoderInfo != null) {
            String containerValue = (String) decoderInfo.container;
            ArrayList<StreamInfo> streams = (ArrayList<StreamInfo>) decoderInfo.streams;

            result = MediaFormatUtil.buildProbeResult(
                containerValue, applyAudioFlags(streams, cachedMimeTypes), hasExtractorResult, true
            );
        }
        else {
            if (extractorResult == null) {
                // Neither source produced anything, so the file is reported as UNREADABLE.
                return new MediaProbeFailure(MediaStatus.UNREADABLE, null, null, null);
            }

            String containerValue = MediaFormatUtil.containerToFormat((String) extractorResult.second);
            ArrayList<StreamInfo> streams = (ArrayList<StreamInfo>) extractorResult.first;
            ArrayList<StreamInfo> finalStreams;
            boolean hasVideoTrack = false;

            for (StreamInfo stream : streams) {
                if (stream.type == StreamType.VIDEO) {
                    hasVideoTrack = true;
                    break;
                }
            }

            // Files with no video track get their generic "application/octet-stream" OTHER streams
            // copied with flag value 62; other streams are kept as they are.
            if (hasVideoTrack) {
                finalStreams = streams;
            }
            else {
                finalStreams = new ArrayList<>(CollectionUtils2.capacityFor(streams, 10));

                for (StreamInfo stream : streams) {
                    if (stream.type != StreamType.OTHER ||
                    !stream.codec.equals("application/octet-stream")) {
                        finalStreams.add(stream);
                        continue;
                    }

                    StreamInfo updatedStream = StreamInfo.copyWithFlags(stream, 62);
                
                    finalStreams.add(updatedStream);
                }
            }

            result = MediaFormatUtil.buildProbeResult(
                containerValue, applyAudioFlags(finalStreams, cachedMimeTypes), hasExtractorResult, false
            );
        }

        // Failures from buildProbeResult are passed through without merging track details.
        if (!(result instanceof MediaProbeSuccess)) {
            return result;
        }

        TrackInfo resolvedTrackInfo;

        if (extractorResult == null || (resolvedTrackInfo = (TrackInfo) extractorResult.third) == null) {
            resolvedTrackInfo = (TrackInfo) decoderInfo.info;
        }

        MediaProbeSuccess success = (MediaProbeSuccess) result;
        int audioChannels;

        // The audio channel count is taken from the built result when it reports audio, and
        // otherwise from the resolved TrackInfo.
        audioChannels = success.track.hasAudio ? success.track.audioChannels :
        resolvedTrackInfo.audioChannels;

        TrackInfo updatedTrackInfo = new TrackInfo(
            success.track.hasAudio,
            resolvedTrackInfo.durationMs,
            resolvedTrackInfo.durationString,
            resolvedTrackInfo.rotation,
            resolvedTrackInfo.frameRate,
            resolvedTrackInfo.containerMime,
            resolvedTrackInfo.videoCodec,
            success.track.audioCodec,
            resolvedTrackInfo.dimensions,
            resolvedTrackInfo.fileSize,
            resolvedTrackInfo.videoBitrate,
            resolvedTrackInfo.audioBitrate,
            audioChannels,
            resolvedTrackInfo.isHdr
        );

        return new MediaProbeSuccess(
            updatedTrackInfo, success.clipInfo, success.flags
        );
    }

    // True when the extractor result alone is not trusted and the decoder-based probe must run
    private static boolean needsDecoderProbe(PurchaseOrigin extractorResult, Set<String> cachedMimeTypes) {
        if (extractorResult == null) {
            return true;
        }

        ArrayList<StreamInfo> streams = (ArrayList<StreamInfo>) extractorResult.first;
        String containerMime = (String) extractorResult.second;
        boolean hasTrackInfo = (TrackInfo) extractorResult.third != null;
        List<StreamType> streamTypes = new ArrayList<>(CollectionUtils2.capacityFor(streams, 10));

        for (StreamInfo stream : streams) {
            streamTypes.add(stream.type);
        }

        boolean hasVideoIndicator = streamTypes.contains(StreamType.VIDEO) ||
        !streamTypes.contains(StreamType.OTHER) && (containerMime == null || !containerMime.startsWith("video/"));

        if (!hasTrackInfo || !hasVideoIndicator) {
            return true;
        }

        for (StreamInfo stream : streams) {
            if (stream.type != StreamType.OTHER && !stream.supported) {
                return true;
            }
        }

        if (ObjectUtils.isEqual(containerMime, "video/x-matroska")) {
            return true;
        }

        // Without audio, a generic octet-stream track may be an audio stream the extractor could
        // not identify, so the decoder probe is used.
        if (!streamTypes.contains(StreamType.AUDIO)) {
            for (StreamInfo stream : streams) {
                if (stream.type == StreamType.OTHER && stream.codec.equals("application/octet-stream")) {
                    return true;
                }
            }
        }

        // A stream whose codec is cached for this path and is lossless also sends the file through
        // the decoder probe.
        for (StreamInfo stream : streams) {
            if (cachedMimeTypes.contains(stream.codec) && MediaFormatUtil.isLosslessCodec(stream.codec)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns only the TrackInfo from a successful probe; any failure, including UNREADABLE,
     * becomes null.
     */
    public final TrackInfo getMediaInfo(Context context, String inputPath) {
        MediaProbeResult outcome = probeMediaInfo(context, inputPath);
        MediaProbeSuccess result = outcome instanceof MediaProbeSuccess ?
        (MediaProbeSuccess) outcome : null;

        if (result != null) {
            return result.track;
        }

        return null;
    }
}
