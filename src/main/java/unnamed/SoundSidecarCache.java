/*
 * Builds and reuses a sound sidecar for one audio source, given either as a file path or a content
 * URI. A fingerprint made from the source's path, size and modification time keys a process-wide
 * map, so an unchanged source reuses its sidecar. On a miss, the source is probed with FFprobe
 * through FFmpegKit while the caller's CancelCheck is polled. The probe output is parsed for codec
 * and duration, and a sidecar is made only for lossless codecs. Every failure, cancellation or
 * unsupported codec returns null rather than throwing.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SoundSidecarCache {

    /**
     * Maps fingerprint strings to SoundSidecar objects and is shared across threads. This class
     * only reads it and adds to it with putIfAbsent.
     */
    public static final ConcurrentHashMap sidecars = new ConcurrentHashMap();
    public static final SoundSidecarCache INSTANCE = new SoundSidecarCache();

    /**
     * Returns null when the column is absent, because getColumnIndex returns -1, or when the
     * column's value is SQL NULL. Otherwise it returns the value as a Long.
     */
    public static final Long getLongColumn(Cursor cursor, String str) {
        Integer columnIndex = cursor.getColumnIndex(str);
        if (columnIndex.intValue() < 0 || cursor.isNull(columnIndex.intValue())) {
            columnIndex = null;
        }
        if (columnIndex != null) {
            return Long.valueOf(cursor.getLong(columnIndex.intValue()));
        }
        return null;
    }

    /**
     * Returns null for a content URI whose query fails or has no rows, and for a path that is not
     * a regular file. Otherwise it returns a hex-like string built from the first 16 bytes of a
     * SHA-256 digest.
     */
    public static String computeFingerprint(Context context, String str) {
        str.getClass();
        ValuePair pair;
        if (str.startsWith("content://")) {
            Uri uri = Uri.parse(str);
            uri.getClass();
            try {
                Cursor cursorQuery = context.getContentResolver().query(uri, null, null, null, null);
                if (cursorQuery == null) {
                    pair = null;
                } else {
                    try {
                        if (cursorQuery.moveToFirst()) {
                            // last_modified is used first. If it is missing, date_modified in
                            // seconds is scaled, so 1700 becomes 1,700,000 ms. If both are
                            // missing, 0 is used.
                            Long modified = getLongColumn(cursorQuery, "last_modified");
                            if (modified == null) {
                                // date_modified is scaled from seconds to milliseconds
                                Long modifiedSeconds = getLongColumn(cursorQuery, "date_modified");
                                modified = modifiedSeconds != null ? modifiedSeconds * 1000L : 0L;
                            }
                            Long size = getLongColumn(cursorQuery, "_size");
                            // A missing _size becomes 0. A source whose size and time are both
                            // unknown therefore fingerprints on its URI alone.
                            pair = new ValuePair(size != null ? size.longValue() : 0L, modified);
                        } else {
                            pair = null;
                        }
                    } catch (Throwable th) {
                        // On any failure the cursor is closed with the error kept before it is
                        // rethrown. The outer catch then turns an Exception into a null result.
                        StringResources.closeFinally(cursorQuery, th);
                        throw th;
                    }
                    cursorQuery.close();
                }
            } catch (Exception e) {
                pair = null;
            }
            if (pair == null) {
                return null;
            }
        } else {
            File file = new File(str);
            if (!file.isFile()) {
                return null;
            }
            // Plain paths use File.length and File.lastModified in the same size-then-time order
            // as the content branch.
            pair = new ValuePair(file.length(), file.lastModified());
        }
        long sizeValue = ((Number) pair.first).longValue();
        long modifiedValue = ((Number) pair.second).longValue();
        byte[] digest;
        try {
            // The hashed text is the source, its size and its time on three lines, for example
            // "x.wav\n1024\n1700000". Any change in size or time gives a new fingerprint.
            digest = MessageDigest.getInstance("SHA-256").digest(new StringBuilder().append(str).append("\n").append(sizeValue).append("\n").append(modifiedValue).toString().getBytes(CharsetHolder2.CHARSET));
        } catch (NoSuchAlgorithmException e) {
            // A missing SHA-256 provider surfaces as an unchecked throw, not as null.
            throw sneakyThrow(e);
        }
        digest.getClass();
        // Only the first 16 bytes of the digest make up the fingerprint
        List firstBytes;
        // A SHA-256 digest is 32 bytes, so this branch runs and keeps bytes 0 through 15. The
        // other branches handle shorter arrays.
        if (16 < digest.length) {
            ArrayList taken = new ArrayList(16);
            for (byte value : digest) {
                taken.add(Byte.valueOf(value));
                if (taken.size() == 16) {
                    break;
                }
            }
            firstBytes = taken;
        } else if (digest.length == 0) {
            firstBytes = EmptyListHolder.INSTANCE;
        } else if (digest.length == 1) {
            firstBytes = ListFactory.singletonList(digest[0]);
        } else {
            ArrayList all = new ArrayList(digest.length);
            for (byte value : digest) {
                all.add(Byte.valueOf(value));
            }
            firstBytes = all;
        }
        // The bytes are joined with no separator, and each one is formatted by ByteFormatter.
        return UiHelpers.join(firstBytes, "", null, null, new ByteFormatter((byte) 24), 30);
    }

    /**
     * Steps run in this order: fingerprint, cache lookup, availability and cancel check, cache
     * directory clear, probe, parse, codec check, a last cancel check, then store. Any step can
     * end with null.
     */
    public static Uri getOrCreateSidecar(Context context, String str, CancelCheck cancelCheck) {
        // probeInput starts as the caller's string and is replaced only for content URIs.
        String probeInput = str;
        context.getClass();
        str.getClass();
        String strComputeFingerprint = computeFingerprint(context, str);
        if (strComputeFingerprint == null) {
            return null;
        }
        // A cache hit returns at once, without probing or touching the cache directory.
        SoundSidecar soundSidecar = (SoundSidecar) sidecars.get(strComputeFingerprint);
        if (soundSidecar != null) {
            return soundSidecar.uri;
        }
        MediaConverter converter = MediaConverter.INSTANCE;
        if (!MediaConverter.isAvailable() || ((Boolean) cancelCheck.isCancelled()).booleanValue()) {
            return null;
        }
        // The whole sound-sidecars directory under the app cache is deleted before each new probe.
        FileUtils.deleteRecursively(new File(context.getCacheDir(), "sound-sidecars"));
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        if (str.startsWith("content://")) {
            AtomicInteger sessionIds = FFmpegKitConfig.a;
            Uri sourceUri;
            if (str.startsWith("content://")) {
                sourceUri = Uri.parse(str);
            } else {
                sourceUri = Uri.fromFile(new File(str));
            }
            sourceUri.getClass();
            // Content URIs are converted with FFmpegUtils.resolvePath into an input FFprobe can
            // open. The original string is still what the sidecar and the fingerprint use.
            probeInput = FFmpegUtils.resolvePath(context, sourceUri);
        }
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // With csv=p=1, each output line starts with its section name, such as "stream,flac" or
        // "format,12.5", and the parser below splits on that.
        List argumentList = ListFactory.asListOrEmpty(new String[]{"-hide_banner", "", "error", "-select_streams", "", "-show_entries", "stream=codec_name:format=duration", "", "csv=p=1", probeInput});
        String[] strArr = (String[]) argumentList.toArray(new String[0]);
        LatchCallback latchCallback = new LatchCallback(countDownLatch);
        strArr.getClass();
        MediaSession session = new ProbeSession(strArr, latchCallback, FFmpegKitConfig.l);
        AtomicInteger sessionIds = FFmpegKitConfig.a;
        // The session runs in the background. latchCallback holds the latch that the loop below
        // waits on.
        FFmpegUtils.executeAsync(session, null, new SessionAction(session, (byte) 22));
        AudioInfo audioInfo;
        while (true) {
            boolean finished;
            try {
                // Each wait lasts at most 50 ms, so cancellation is noticed within about that
                // long. An interrupt is rethrown unchecked.
                finished = countDownLatch.await(50L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
            if (finished) {
                LineIterator lines = new LineIterator(session.getOutput());
                String codecName = null;
                Double duration = null;
                while (lines.hasNext()) {
                    // Lines are trimmed and split on commas, and field 0 is the section name.
                    List fields = StringHelpers.split(StringHelpers.trim((String) lines.next()).toString(), new char[]{','});
                    String kind = (String) fields.get(0);
                    if (ObjectUtils.equal(kind, "stream")) {
                        // The first non-empty codec name wins
                        if (codecName == null) {
                            codecName = (String) UiHelpers.elementAt(1, fields);
                            if (codecName == null || codecName.length() <= 0) {
                                codecName = null;
                            }
                        }
                    } else if (ObjectUtils.equal(kind, "format")) {
                        String value = (String) UiHelpers.elementAt(1, fields);
                        // Each format line overwrites the duration, so the last one wins.
                        duration = value != null ? NumberParser.parseDouble(value) : null;
                    }
                }
                // A result needs both a codec and a positive duration. A zero or missing length
                // gives null.
                if (codecName != null && duration != null && duration.doubleValue() > 0.0) {
                    audioInfo = new AudioInfo(codecName, duration.doubleValue());
                } else {
                    audioInfo = null;
                }
                if (audioInfo == null) {
                    // The output is logged only after StringHelpers.truncate(1000, ...) has been
                    // applied to it.
                    Log.w("SoundSidecar", "FFprobe read no sound or length: ".concat(StringHelpers.truncate(1000, session.getOutput())));
                }
                break;
            }
            if (((Boolean) cancelCheck.isCancelled()).booleanValue()) {
                audioInfo = null;
                break;
            }
        }
        if (audioInfo == null) {
            return null;
        }
        String str5 = audioInfo.codec;
        // Lossy or unknown codecs get no sidecar. They are logged and return null.
        if (!MediaFormatUtil.isLosslessCodec(str5)) {
            Log.i("SoundSidecar", "No sidecar for ".concat(str5));
            return null;
        }
        // Cancellation is checked once more after probing, so no sidecar is built for a caller
        // that has given up.
        if (((Boolean) cancelCheck.isCancelled()).booleanValue()) {
            return null;
        }
        // The application context is kept rather than the caller's context, together with the
        // original source string, the fingerprint and the probed length.
        SoundSidecar soundSidecar2 = new SoundSidecar(Objects.requireNonNull(context.getApplicationContext()), str, strComputeFingerprint, audioInfo.length);
        Log.i("SoundSidecar", "Made a sidecar of " + audioInfo.length + "" + str5 + "" + (SystemClock.elapsedRealtime() - jElapsedRealtime) + "");
        // If another thread stored a sidecar for the same fingerprint first, that one is returned
        // and this new one is dropped, so all callers get one URI.
        SoundSidecar soundSidecar3 = (SoundSidecar) sidecars.putIfAbsent(strComputeFingerprint, soundSidecar2);
        if (soundSidecar3 != null) {
            soundSidecar2 = soundSidecar3;
        }
        return soundSidecar2.uri;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the original exception propagates unchanged. The RuntimeException return
        // type only lets callers write `throw sneakyThrow(e)`, and nothing is ever returned.
        throw (T) thrown;
    }
}
