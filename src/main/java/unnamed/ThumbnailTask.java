/*
 * Loads a thumbnail for one path and posts it to the owner's handler. It tries the owner's bitmap
 * cache first, then the platform thumbnail loader for content URIs, then a local video decode or a
 * downsampled photo decode. When nothing decodes but the resolved URI has a video MIME type, the
 * work goes to a VideoThumbnailTask on the owner's media queue instead of being cached.
 * saveToCache writes results to the holder's byte cache and memory store, guarded by claim and
 * version checks. Handler, cancellation signal and caches all live on the ThumbnailLoader owner.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.torvino.VidTrim.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public final class ThumbnailTask implements LoadTask {
    public final ThumbnailLoader owner;
    /**
     * When true, the platform load gets a cancellation signal, and a failed load is never recorded
     * as an empty cache entry.
     */
    public final boolean cancelable;
    public final String path;
    public final String contentPath;
    public final ImageView imageView;

    public ThumbnailTask(ThumbnailLoader owner, String path, String contentPath, ImageView imageView, boolean cancelable) {
        this.owner = owner;
        this.cancelable = cancelable;
        this.path = path;
        this.contentPath = contentPath;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // Skips all work when the owner's tag for this ImageView no longer equals this path, e.g.
        // after the view was given another path before the task ran.
        if (!ObjectUtils.areEqual(this.owner.viewTags.get(this.imageView), this.path)) {
            return;
        }
        Log.v("GetThumbnailTask", "Trying to get thumbnail for: " + this.path);
        Bitmap loadCachedThumbnail = this.owner.loadCachedThumbnail(this.path);
        if (loadCachedThumbnail != null) {
            Log.v("GetThumbnailTask", "Thumbnail exists in cache for: " + this.path);
            deliverThumbnail(loadCachedThumbnail);
        } else {
            ThumbnailCacheHolder thumbnailCacheHolder = this.owner.cache;
            // If the holder reports a thumbnail even though the cached load returned null, nothing
            // is loaded or delivered and only the END line is logged.
            if (thumbnailCacheHolder == null || !thumbnailCacheHolder.hasThumbnail(this.path)) {
                Log.v("GetThumbnailTask", "No thumbnail in cache for: " + this.path);
                String videoUri = null;
                Bitmap bitmap;
                String normalizeUri;
                // ContentResolver.loadThumbnail exists from API 29, so only content URIs there use
                // it; every other path goes through normalizeUri and local decoding.
                if (this.path.startsWith("content://") && Build.VERSION.SDK_INT >= 29) {
                    // Non-cancelable tasks pass a null signal, which also skips the owner
                    // registration and the delayed runnable below.
                    CancellationSignal cancellationSignal = this.cancelable ? new CancellationSignal() : null;
                    TaskRunnable3 taskRunnable = new TaskRunnable3(cancellationSignal, (byte) 29);
                    try {
                        if (cancellationSignal != null) {
                            // Publishing the signal on the owner makes it reachable outside this
                            // task; if the owner is already stopped, the load is cancelled before
                            // it starts.
                            this.owner.cancellationSignal = cancellationSignal;
                            if (this.owner.stopped) {
                                cancellationSignal.cancel();
                            }
                            Handler handler = this.owner.handler;
                            if (handler != null) {
                                // The runnable built around the same signal is posted to run after
                                // 10 seconds and removed in the finally block, so it fires only
                                // while loadThumbnail is still running.
                                handler.postDelayed(taskRunnable, 10000L);
                            }
                        }
                        int dimensionPixelSize = this.owner.context.getResources()
                                .getDimensionPixelSize(R.dimen.videoThumbnailHeight);
                        ContentResolver contentResolver = this.owner.context.getContentResolver();
                        int length;
                        if (LogUtils.indexOf(this.path, '#', 0, 6) > 0) {
                            length = LogUtils.indexOf(this.path, '#', 0, 6);
                        } else {
                            length = this.path.length();
                        }
                        Uri parse = Uri.parse(this.path.substring(0, length));
                        bitmap = contentResolver.loadThumbnail(parse, new Size(dimensionPixelSize, dimensionPixelSize), cancellationSignal);
                    } catch (Exception e) {
                        // Any failure, cancellation included, leaves bitmap null so the fallbacks
                        // below can still run.
                        Log.w("GetThumbnailTask", "Could not load video thumbnail", e);
                        bitmap = null;
                    } finally {
                        if (cancellationSignal != null) {
                            Handler handler = this.owner.handler;
                            if (handler != null) {
                                handler.removeCallbacks(taskRunnable);
                            }
                            // The owner's signal is cleared on every exit, so it never holds the
                            // signal of a finished load.
                            this.owner.cancellationSignal = null;
                        }
                    }
                    // The local fallback is skipped only when the load was cancelled and
                    // contentPath has text; then normalizeUri stays null, no MIME check runs, and
                    // saveToCache gets the loaded bitmap or null.
                    if (bitmap == null && (cancellationSignal == null || !cancellationSignal.isCanceled() || !SqlPlaceholders.hasText(this.contentPath))) {
                        normalizeUri = this.owner.normalizeUri(this.contentPath, true);
                        if (normalizeUri != null) {
                            bitmap = this.owner.decodeLocalVideo(normalizeUri);
                        } else {
                            bitmap = null;
                        }
                    } else {
                        normalizeUri = null;
                    }
                } else {
                    normalizeUri = this.owner.normalizeUri(this.contentPath, false);
                    // The assignment inside the condition keeps a successful local decode; bitmap
                    // is reset to null only when normalizeUri or the decode gives nothing.
                    if (normalizeUri == null || (bitmap = this.owner.decodeLocalVideo(normalizeUri)) == null) {
                        bitmap = null;
                        Context context = this.owner.context;
                        // Only a content URI in contentPath gets the photo decode; any other path
                        // ends with bitmap null.
                        if (this.contentPath != null && this.contentPath.startsWith("content://")) {
                            Uri uri = Uri.parse(LogUtils.substringBefore(this.contentPath, '#'));
                            // Read the image bounds first, then decode a downsampled bitmap
                            try {
                                ContentResolver contentResolver = context.getContentResolver();
                                BitmapFactory.Options bounds = new BitmapFactory.Options();
                                bounds.inJustDecodeBounds = true;
                                InputStream openInputStream = contentResolver.openInputStream(uri);
                                if (openInputStream != null) {
                                    try {
                                        BitmapFactory.decodeStream(openInputStream, null, bounds);
                                    } catch (Throwable th) {
                                        av8.j(openInputStream, th);
                                        throw th;
                                    }
                                    // The bounds pass consumes its stream, so a second stream is
                                    // opened for the real decode.
                                    openInputStream.close();
                                }
                                int dimensionPixelSize = context.getResources()
                                        .getDimensionPixelSize(R.dimen.videoThumbnailHeight);
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // Downsamples by the largest power of two not above short side
                                // divided by target: 4000x3000 with a 200 px target gives 15,
                                // rounded down to 8; a ratio below 1 becomes 1.
                                int sampleSize = Math.min(bounds.outWidth, bounds.outHeight) / dimensionPixelSize;
                                options.inSampleSize = Integer.highestOneBit(sampleSize < 1 ? 1 : sampleSize);
                                InputStream openInputStream2 = contentResolver.openInputStream(uri);
                                if (openInputStream2 != null) {
                                    try {
                                        bitmap = BitmapFactory.decodeStream(openInputStream2, null, options);
                                    } catch (Throwable th) {
                                        av8.j(openInputStream2, th);
                                        throw th;
                                    }
                                    openInputStream2.close();
                                }
                            } catch (Exception e) {
                                Log.w("GetThumbnailTask", "Could not decode photo thumbnail", e);
                                bitmap = null;
                            }
                        }
                    }
                }
                // When a URI was resolved but nothing decoded, its MIME type decides whether the
                // video path takes over.
                if (normalizeUri != null && bitmap == null) {
                    String mimeType;
                    if (normalizeUri.startsWith("content://")) {
                        try {
                            ContentResolver contentResolver = this.owner.context.getContentResolver();
                            mimeType = contentResolver.getType(Uri.parse(normalizeUri));
                        } catch (Throwable th) {
                            mimeType = null;
                        }
                    } else {
                        // The extension after the last '.' is lower-cased with the root locale, so
                        // "clip.MP4" looks up "mp4".
                        String extension = LogUtils.substringAfterLast(normalizeUri, '.', "").toLowerCase(Locale.ROOT);
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                    if (mimeType != null && mimeType.startsWith("video/")) {
                        videoUri = normalizeUri;
                    }
                }
                if (videoUri != null) {
                    // Once a video URI is handed to a VideoThumbnailTask along with this task,
                    // this task neither delivers nor caches anything itself.
                    this.owner.mediaQueue.enqueue(new VideoThumbnailTask(this, videoUri));
                } else {
                    saveToCache(bitmap);
                }
            }
        }
        Log.v("GetThumbnailTask", "END for: " + this.path);
    }

    /**
     * Delivers a non-null bitmap first and then stores it; a null bitmap is stored as
     * ThumbnailCache.EMPTY_BYTES only for non-cancelable tasks, so cancelled loads leave no entry.
     * Both branches claim the key and read the holder's version under the holder lock, write the
     * byte cache under its own lock, then re-read the version and remove the written entry if it
     * changed in between.
     */
    public final void saveToCache(Bitmap bitmap) {
        boolean changed = true;
        if (bitmap == null) {
            if (!this.cancelable) {
                ThumbnailCacheHolder thumbnailCacheHolder = this.owner.cache;
                if (thumbnailCacheHolder != null) {
                    String key = this.path;
                    if (key != null) {
                        int version;
                        synchronized (thumbnailCacheHolder) {
                            if (!thumbnailCacheHolder.claim(key, false)) {
                                return;
                            }
                            version = thumbnailCacheHolder.version;
                        }
                        ThumbnailCache thumbnailCache = thumbnailCacheHolder.cache;
                        if (thumbnailCache != null) {
                            boolean storeThumbnail;
                            synchronized (thumbnailCache) {
                                storeThumbnail = thumbnailCache.put(key, ThumbnailCache.EMPTY_BYTES);
                            }
                            if (storeThumbnail) {
                                synchronized (thumbnailCacheHolder) {
                                    // The entry is kept only when the version still matches the
                                    // one read at claim time; otherwise changed stays true and the
                                    // key is removed again.
                                    if (version == thumbnailCacheHolder.version) {
                                        changed = false;
                                    }
                                }
                                if (changed) {
                                    thumbnailCache.remove(key);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            deliverThumbnail(bitmap);
            ThumbnailCacheHolder thumbnailCacheHolder = this.owner.cache;
            String key = this.path;
            if (thumbnailCacheHolder != null && key != null) {
                int version;
                synchronized (thumbnailCacheHolder) {
                    if (!thumbnailCacheHolder.claim(key, false)) {
                        return;
                    }
                    version = thumbnailCacheHolder.version;
                }
                ThumbnailCache thumbnailCache = thumbnailCacheHolder.cache;
                if (thumbnailCache != null) {
                    // Anything but a completed write counts as stored, so the memory cache still gets the bitmap
                    boolean storeThumbnail = true;
                    synchronized (thumbnailCache) {
                        try {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            try {
                                // JPEG at quality 80; a failed compress or a result over 33554432
                                // bytes (32 MiB) skips the byte cache write while storeThumbnail
                                // stays true.
                                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)) {
                                    byte[] bytes = stream.toByteArray();
                                    if (bytes.length <= 33554432L) {
                                        storeThumbnail = thumbnailCache.put(key, bytes);
                                    }
                                }
                            } catch (Throwable th) {
                                av8.j(stream, th);
                                throw th;
                            }
                            stream.close();
                        } catch (IOException e) {
                            storeThumbnail = true;
                            Log.w("", "Could not close thumbnail cache buffer", e);
                        } catch (OutOfMemoryError e) {
                            storeThumbnail = true;
                            List reporters = ErrorReporters.reporters;
                            ErrorLogger.log(e);
                        }
                    }
                    // A rejected put ends the method, so the bitmap never reaches the memory store
                    // and the version is not rechecked.
                    if (!storeThumbnail) {
                        return;
                    }
                }
                synchronized (thumbnailCacheHolder) {
                    // Version and claim are checked again under the holder lock, so the bitmap is
                    // stored only if nothing changed since the first claim.
                    if (version == thumbnailCacheHolder.version && thumbnailCacheHolder.claim(key, false)) {
                        thumbnailCacheHolder.store(key, bitmap);
                    }
                    if (version == thumbnailCacheHolder.version) {
                        changed = false;
                    }
                }
                // A version change during the write removes the byte entry, even when compress had
                // skipped writing it.
                if (changed && thumbnailCache != null) {
                    thumbnailCache.remove(key);
                }
            }
        }
    }

    public final void deliverThumbnail(Bitmap bitmap) {
        Log.v("GetThumbnailTask", "Setting thumbnail for: " + this.path);
        // Posting the ErrorNotifier through the owner's handler makes delivery run on that
        // handler's looper thread rather than the task's thread.
        Handler handler = this.owner.handler;
        handler.post(new ErrorNotifier(this, bitmap, (byte) 27));
    }
}
