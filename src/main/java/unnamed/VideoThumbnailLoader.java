/*
 * Background loader thread for video thumbnails. loadThumbnail tags the view with the key and
 * serves a memory-cache hit at once. Otherwise it queues a ThumbnailTask on the cloud queue or the
 * local queue. run starts the cloud thread and works through the local queue on this thread.
 * cancelPending ends the loops. getCachedThumbnail checks the memory cache, then the SQLite
 * "thumbs" table. It checks each row against the file's modification time or a content-URI
 * staleness test, and promotes a disk hit into memory.
 */
package unnamed;

import android.content.ContentValues;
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
import java.util.Set;
import java.util.WeakHashMap;

public class VideoThumbnailLoader extends Thread {

    /**
     * Shared sentinel; processQueue compares tasks to it by identity and returns when it is
     * dequeued.
     */
    public static final StopToken STOP_TOKEN = new StopToken();
    public final FilterHolder localQueue;
    public final FilterHolder cloudQueue;
    public final Handler mainHandler;
    public final BitmapCache memoryCache;
    public final Thread cloudThread;
    /**
     * Starts true, so processQueue exits at once on a thread that has not gone through run. It is
     * volatile so that worker threads see the write made by cancelPending.
     */
    public volatile boolean stopped;
    public final Context context;
    /**
     * Synchronized map with weak keys; an entry goes away once its key is garbage-collected.
     */
    public final Map pendingViews;
    public volatile CancellationSignal cancellationSignal;

    public VideoThumbnailLoader(Context context, Handler handler, BitmapCache memoryCache) {
        this.context = context;
        this.cloudQueue = new FilterHolder((byte) 6);
        // Created here but started only in run; a Thread can be started once, so run must not be
        // called twice.
        this.cloudThread = new Thread(new CloudWorker(this, (byte) 27), "GetThumbnailTask-cloud");
        this.stopped = true;
        this.pendingViews = Collections.synchronizedMap(new WeakHashMap());
        this.mainHandler = handler;
        this.memoryCache = memoryCache;
        this.localQueue = new FilterHolder((byte) 6);
    }

    public final Bitmap decodeLocalVideoThumbnail(String str) {
        Context context = this.context;
        MetadataRetriever metadataRetriever = null;
        if (str != null && str.startsWith("content://")) {
            str = StringsKt.substringBefore(str, '#');
            if (!isCloud()) {
                Set authorities = MetadataReader.authorities;
                Uri uri = Uri.parse(str);
                String authority = uri.getAuthority();
                if (!CollectionsKt.contains((Iterable) MetadataReader.authorities, authority)) {
                    return null;
                }
            }
        }
        try {
            // A null path makes requireNonNull throw. The catch logs it and the method returns
            // null.
            metadataRetriever = new MetadataRetriever(Objects.requireNonNull(context), Objects.requireNonNull(str));
            // The frame is scaled to the thumbnail height dimension resource.
            return metadataRetriever.getScaledFrame(context.getResources().getDimensionPixelSize(R.dimen.videoThumbnailHeight));
        } catch (Exception e) {
            Log.w("GetThumbnailTask", "Could not decode local video thumbnail", e);
            return null;
        } finally {
            // The retriever is released on success and on failure; it is null only when its
            // constructor threw.
            if (metadataRetriever != null) {
                metadataRetriever.release();
            }
        }
    }

    public boolean isCloud() {
        // The loader kind is decided by subclass; CloudThumbnailLoader skips the authority check
        // above.
        return this instanceof CloudThumbnailLoader;
    }

    public void loadThumbnail(String str, String str2, ImageView imageView) {
        Bitmap bitmap;
        // The view is tagged with the requested key even when the bitmap comes straight from the
        // cache.
        imageView.setTag(str);
        BitmapCache bitmapCache = this.memoryCache;
        if (bitmapCache != null) {
            bitmap = bitmapCache.getBitmap(str);
        } else {
            bitmap = null;
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        // If either key is null or empty the task goes to the cloud queue, with the flag passed
        // on. If both are non-empty it goes to the local queue.
        boolean z = CloseUtils.isNullOrEmpty(str) || CloseUtils.isNullOrEmpty(str2);
        (z ? this.cloudQueue : this.localQueue).enqueue(new ThumbnailTask(this, str, str2, imageView, z));
    }

    public final Bitmap getCachedThumbnail(String str) {
        Cursor cursorQuery;
        byte[] blob;
        long j;
        BitmapCache bitmapCache = this.memoryCache;
        Bitmap bitmap = null;
        // The disk cache is reached through the memory cache, so without a memory cache there is
        // no lookup at all.
        if (bitmapCache == null || str == null) {
            return null;
        }
        int startSize;
        synchronized (bitmapCache) {
            if (!bitmapCache.validateAndRecord(str, false)) {
                return null;
            }
            Bitmap bitmap2 = (Bitmap) bitmapCache.memoryCache.get(str);
            if (bitmap2 != null) {
                bitmapCache.recordAccess(str);
                return bitmap2;
            }
            // The cache size is read under the lock and compared again after the disk read, to
            // detect changes made meanwhile.
            startSize = bitmapCache.size;
        }
        ThumbnailDatabase diskCache = bitmapCache.diskCache;
        if (diskCache == null) {
            return null;
        }
        // The disk-cache lock is held for all database work below, including the blob decode.
        synchronized (diskCache) {
            SQLiteDatabase sQLiteDatabaseOpenWritable = diskCache.openWritable();
            if (sQLiteDatabaseOpenWritable == null) {
                return null;
            }
            int i = ThumbnailDatabase.NOT_SET;
            KeyValuePair keyValuePairParseContentUriWithId = Check.parseContentUriWithId(str);
            // For content URIs with an id, a stale entry returns null. endTransaction then runs
            // without setTransactionSuccessful, so the transaction is rolled back.
            if (keyValuePairParseContentUriWithId != null) {
                sQLiteDatabaseOpenWritable.beginTransaction();
                try {
                    // A stale content entry is not served from the disk cache
                    if (diskCache.isStale(sQLiteDatabaseOpenWritable, keyValuePairParseContentUriWithId)) {
                        return null;
                    }
                    diskCache.removeOutdated(sQLiteDatabaseOpenWritable, keyValuePairParseContentUriWithId);
                    sQLiteDatabaseOpenWritable.setTransactionSuccessful();
                } finally {
                    sQLiteDatabaseOpenWritable.endTransaction();
                }
            } else {
                // For a plain path that exists, the stored "modified" value must equal
                // file.lastModified(). A missing row reads as -1. For example, a file modified at
                // 1000 with a row holding 900 has its row deleted and the method returns null.
                File file = new File(str);
                if (file.exists()) {
                    long dateLastModified = file.lastModified();
                    cursorQuery = sQLiteDatabaseOpenWritable.query("thumbs", new String[]{"modified"}, "path = ?", new String[]{str}, null, null, null);
                    try {
                        if (cursorQuery.moveToFirst()) {
                            j = cursorQuery.getLong(cursorQuery.getColumnIndexOrThrow("modified"));
                        } else {
                            j = -1;
                        }
                    } finally {
                        cursorQuery.close();
                    }
                    if (dateLastModified != j) {
                        Log.i("thumbs", "File modification date not equal to cache ".concat(str));
                        sQLiteDatabaseOpenWritable.delete("thumbs", "path = ?", new String[]{str});
                        return null;
                    }
                }
            }
            // A row found here is decoded into a bitmap. An OutOfMemoryError is sent to the
            // crash-reporting core and treated as a miss.
            cursorQuery = sQLiteDatabaseOpenWritable.query("thumbs", new String[]{"thumb"}, "path = ?", new String[]{str}, null, null, null);
            try {
                if (cursorQuery.moveToFirst()) {
                    blob = cursorQuery.getBlob(cursorQuery.getColumnIndexOrThrow("thumb"));
                    try {
                        bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                    } catch (OutOfMemoryError e) {
                        CrashCore core = CrashlyticsHolder.getInstance().core;
                        Map map = Collections.EMPTY_MAP;
                        ((TaskQueue) core.reporter.callback).dispatch(new DispatchTask(core, e));
                        bitmap = null;
                    }
                }
            } finally {
                cursorQuery.close();
            }
            // Refreshing accessed_at on a hit records the row as recently used.
            if (bitmap != null) {
                long currentTimeMillis = System.currentTimeMillis();
                ContentValues contentValues = new ContentValues();
                contentValues.put("accessed_at", Long.valueOf(currentTimeMillis));
                sQLiteDatabaseOpenWritable.update("thumbs", contentValues, "path = ?", new String[]{str});
            }
        }
        if (bitmap != null) {
            synchronized (bitmapCache) {
                // The bitmap is promoted and returned only if the cache size has not changed and
                // the key still validates. Otherwise the decoded bitmap is dropped and the method
                // returns null.
                if (startSize == bitmapCache.size && bitmapCache.validateAndRecord(str, false)) {
                    bitmapCache.putBitmap(str, bitmap);
                    return bitmap;
                }
            }
        }
        return null;
    }

    public final void cancelPending() {
        // Setting stopped alone ends a loop only at its next check. The token queued on both
        // queues makes a worker that dequeues it return at once.
        this.stopped = true;
        FilterHolder filterHolder = this.localQueue;
        StopToken stopToken = STOP_TOKEN;
        filterHolder.enqueue(stopToken);
        this.cloudQueue.enqueue(stopToken);
        CancellationSignal cancellationSignal = this.cancellationSignal;
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    public final void processQueue(FilterHolder q) {
        // 19 is the lowest Android thread priority, so queue work yields to the UI.
        android.os.Process.setThreadPriority(19);
        while (!this.stopped) {
            QueueTask queueTask;
            try {
                synchronized (q) {
                    // The wait sits in a loop so that a spurious wakeup on an empty queue waits
                    // again.
                    while (((LinkedList) q.items).size() == 0) {
                        q.wait();
                    }
                    queueTask = (QueueTask) ((LinkedList) q.items).remove(0);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt gives a null task, and the loop checks stopped again.
                queueTask = null;
            }
            if (queueTask == STOP_TOKEN) {
                return;
            }
            if (queueTask != null) {
                queueTask.run();
            }
        }
    }

    @Override
    public final void run() {
        // stopped is cleared before the cloud thread starts. This thread then blocks on the local
        // queue until it is stopped or takes the stop token.
        this.stopped = false;
        this.cloudThread.start();
        processQueue(this.localQueue);
    }
}
