/*
 * Loads thumbnails for ImageViews on background threads. loadThumbnail answers from the in-memory
 * cache or queues a ThumbnailTask on the local or cloud queue, and run starts the cloud and media
 * threads before draining the local queue on this thread. processQueue blocks on a queue and runs
 * its tasks until stopped is set or it takes STOP_TOKEN, which cancelPending offers to all three
 * queues. loadCachedThumbnail checks memory and then the SQLite disk cache, and uses the cache
 * generation to avoid storing a bitmap read after the cache changed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.torvino.VidTrim.R;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public class ThumbnailLoader extends Thread {
    public final Context context;
    public final Handler handler;
    public final MemoryThumbnailCache cache;

    /**
     * Started only from run, so constructing the loader starts no threads.
     */
    public final Thread cloudThread = new Thread(new WorkerRunnable(this, (byte) 0), "GetThumbnailTask-cloud");
    public final Thread mediaThread = new Thread(new WorkerRunnable(this, (byte) 1), "GetThumbnailTask-media3");
    /**
     * Starts true and is cleared by run; it is volatile so other threads see what cancelPending
     * writes.
     */
    public volatile boolean stopped = true;

    /**
     * Weak keys let views be collected, and the synchronized wrapper allows access from several
     * threads.
     */
    public final Map<ImageView, String> viewTags = Collections.synchronizedMap(new WeakHashMap<>());

    public final TaskQueue localQueue = new TaskQueue((byte) 8);
    public final TaskQueue cloudQueue = new TaskQueue((byte) 8);
    public final TaskQueue mediaQueue = new TaskQueue((byte) 8);

    /**
     * Shared sentinel; a loop in processQueue that dequeues it exits.
     */
    public static final StopToken STOP_TOKEN = new StopToken();
    public volatile CancellationSignal cancellationSignal;

    public ThumbnailLoader(Context context, Handler handler, MemoryThumbnailCache cache) {
        this.context = context;
        this.handler = handler;
        this.cache = cache;
    }

    /**
     * True only for CloudThumbnailLoader instances, which normalizeUri lets through for untrusted
     * authorities.
     */
    public boolean isCloud() {
        return this instanceof CloudThumbnailLoader;
    }

    public void loadThumbnail(String originalPath, String mediaPath, ImageView imageView) {
        // The view tag and viewTags both record the most recent path requested for this view.
        imageView.setTag(originalPath);
        this.viewTags.put(imageView, originalPath);

        // A memory hit is shown at once on the calling thread; a miss goes to a background queue.
        final var thumbnail = cache != null ? cache.getInMemory(originalPath) : null;
        if (thumbnail != null) {
            imageView.setImageBitmap(thumbnail);

        } else {
            // A request counts as cloud if either path is a cloud URI.
            boolean isCloud = AppUtils.isCloudUri(originalPath) || AppUtils.isCloudUri(mediaPath);
            final var queue = isCloud ? cloudQueue : localQueue;
            final var task = new ThumbnailTask(this, originalPath, mediaPath, imageView, isCloud);
            queue.offer(task);
        }
    }

    public final String normalizeUri(String uriString, boolean isCloud) {
        // Strings that are not content URIs, including null, come back unchanged.
        if (uriString != null && uriString.startsWith("content://")) {
            final var strippedUriString = StringHelpers.stripFragment(uriString, '#');
            // A loader that is not cloud rejects an untrusted authority unless the request is
            // cloud and the stripped URI is not a cloud URI; a cloud loader returns every stripped
            // URI.
            if (!isCloud() && !TrustedAuthorities.isTrustedAuthority(Uri.parse(strippedUriString).getAuthority())
                    && (!isCloud || AppUtils.isCloudUri(strippedUriString))) {
                return null;

            } else {
                return strippedUriString;
            }

        } else {
            return uriString;
        }
    }

    public final Bitmap loadCachedThumbnail(String uriString) {
        Bitmap result = null;
        if (cache != null && uriString != null) {
            int generation;
            // The memory check and the generation read happen under one lock, so the generation
            // matches the state just seen.
            synchronized (cache) {
                if (cache.isValid(uriString, false)) {
                    final var thumbnail = (Bitmap) cache.memory.get(uriString);
                    if (thumbnail != null) {
                        cache.touch(uriString);
                        return thumbnail;
                    }
                    // Kept for the check after the disk read, which runs without the cache lock.
                    generation = cache.generation;

                } else {
                    return null;
                }
            }

            // Check if the file is cached in the database.
            final var diskCache = cache.diskCache;
            if (diskCache != null) {
                Bitmap thumbnail = null;
                synchronized (diskCache) {
                    SQLiteDatabase database = diskCache.getDatabase();
                    lookup:
                    if (database != null) {
                        CloudItem cloudItem = CloudPaths.parseCloudItem(uriString);
                        if (cloudItem != null) {
                            // Cloud entries are checked by the disk cache; an invalid one skips
                            // the query and yields no bitmap.
                            if (!diskCache.isCloudEntryValid(database, cloudItem)) {
                                break lookup;
                            }
                        } else {
                            // Drop entries whose file changed since it was cached.
                            File file = new File(uriString);
                            // A missing local file skips this check, and the stored row is still
                            // used.
                            if (file.exists() && file.lastModified() != ThumbnailDatabase.getLastModified(database, uriString)) {
                                Log.i("thumbs", "File modification date not equal to cache ".concat(uriString));
                                database.delete("thumbs", "path = ?", new String[]{uriString});
                                break lookup;
                            }
                        }

                        // Rows with an empty blob are treated as misses.
                        Cursor cursor = database.query("thumbs", new String[]{"thumb"},
                                "path = ? AND length(thumb) > 0", new String[]{uriString}, null, null, null);
                        try {
                            if (cursor.moveToFirst()) {
                                byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("thumb"));
                                try {
                                    thumbnail = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                                } catch (OutOfMemoryError e) {
                                    ErrorReporter.report(e);
                                    thumbnail = null;
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                        if (thumbnail != null) {
                            // The access time is refreshed only after a successful decode.
                            ThumbnailDatabase.updateAccessTime(database, uriString, System.currentTimeMillis());
                        }
                    }
                }

                if (thumbnail != null) {
                    synchronized (cache) {
                        // If the generation changed or the entry became invalid during the disk
                        // read, the bitmap is neither cached nor returned, and result stays null.
                        if (generation == cache.generation && cache.isValid(uriString, false)) {
                            cache.putInMemory(uriString, thumbnail);
                            result = thumbnail;
                        }
                    }
                }
            }
        }

        return result;
    }

    public final void cancelPending() {
        this.stopped = true;

        // Wake every worker with the stop token.
        this.localQueue.offer(STOP_TOKEN);
        this.cloudQueue.offer(STOP_TOKEN);
        this.mediaQueue.offer(STOP_TOKEN);

        final var cancellationSignal = this.cancellationSignal;
        if (cancellationSignal != null) {
            // Also cancels the current cancellationSignal, if one is set.
            cancellationSignal.cancel();
        }
    }

    public final Bitmap decodeLocalVideo(String filePath) {
        CompatHelper2 compatHelper2 = null;

        try {
            // A null context makes requireNonNull throw inside the try, so the method returns null
            // instead of failing.
            compatHelper2 = new CompatHelper2(Objects.requireNonNull(context), filePath);
            // The target height comes from the videoThumbnailHeight dimension resource.
            return compatHelper2.extractThumbnail(context
                    .getResources()
                    .getDimensionPixelSize(R.dimen.videoThumbnailHeight));

        } catch (Exception e) {
            Log.w("GetThumbnailTask", "Could not decode local video thumbnail", e);
            return null;

        } finally {
            if (compatHelper2 != null) {
                // Released on every path, including after decode errors.
                compatHelper2.release();
            }
        }
    }

    public final void processQueue(TaskQueue queue) {
        // Runs queue work at the lowest thread priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);

        BackgroundTask task;
        // stopped is checked only between tasks, so a task already taken runs to completion.
        while (!stopped) {
            try {
                synchronized (queue) {
                    while (((LinkedList) queue.items).size() == 0) {
                        // Waits on the queue's monitor until items appear; an interrupt lands in
                        // the catch, and the loop then checks stopped again.
                        queue.wait();
                    }

                    task = (BackgroundTask) ((LinkedList) queue.items).remove(0);
                }

            } catch (InterruptedException e) {
                task = null;
                e.printStackTrace();
            }

            if (task == STOP_TOKEN) {
                break;
            }

            if (task != null) {
                task.run(); // run() in the same thread
            }
        }
    }

    @Override
    public final void run() {
        // Cleared before the workers start, because processQueue returns at once while stopped is
        // true.
        stopped = false;

        this.cloudThread.start();
        this.mediaThread.start();

        // This thread serves the local queue itself and returns when that loop ends.
        processQueue(localQueue);
    }
}
