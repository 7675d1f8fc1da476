/*
 * Loads video thumbnails on a low-priority background thread and posts them to views through a
 * Handler. loadThumbnail serves a bitmap straight from the cache's getFromMemory lookup, or else
 * queues a ThumbnailTask. run takes tasks off the queue one at a time. Each task tries the cache's
 * get, extracts a frame with FrameExtractor when nothing is found, stores the frame and posts it
 * back. quit sets a volatile flag and queues an empty sentinel so the worker leaves its loop.
 */
package com.torvino.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.widget.ImageView;

import com.torvino.ffmpeg.AppResourceIds;
import com.torvino.media.FrameExtractor;
import com.torvino.thumbs.ThumbnailCache;

public class ThumbnailLoader extends Thread {

    /**
     * Volatile so the worker thread sees the flag that quit sets from another thread.
     */
    private volatile boolean quitRequested = false;

    private SyncQueue<Callback> taskQueue;
    private Context context;
    private Handler handler;

    private ThumbnailCache cache;

    public ThumbnailLoader(Context context, Handler handler, ThumbnailCache thumbCache) {
        this.context = context;
        this.handler = handler;
        this.cache = thumbCache;
        taskQueue = new SyncQueue<Callback>();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        // quitRequested false means keep looping and quit() sets it true, so the loop ends
        // after the next take() returns.
        while (!quitRequested) {
            Callback callback = null;
            try {
                callback = taskQueue.take();
            }
            catch (InterruptedException ie) {
                // An interrupt leaves callback null, so the loop re-checks the flag and waits
                // again.
                ie.printStackTrace();
            }
            // EMPTY_TASK is recognised by identity and skipped.
            if (callback != null && callback != EMPTY_TASK) {
                callback.onDone();
            }
        }
    }

    public void quit() {
        quitRequested = true;
        // wakes the worker so it can leave the loop
        taskQueue.put(EMPTY_TASK);
    }

    public void loadThumbnail(String path, ImageView thumbnail) {
        Bitmap cachedThumbnail = getCachedThumbnail(path);
        if (cachedThumbnail != null) {
            thumbnail.setTag(path);
            thumbnail.setImageBitmap(cachedThumbnail);
        }
        else {
            // The task constructor tags the view with this path before it is queued.
            taskQueue.put(new ThumbnailTask(path, thumbnail));
        }
    }

    private void cacheThumbnail(String filePath, Bitmap thumbnail) {
        if (cache != null) {
            cache.put(filePath, thumbnail);
        }
    }

    private Bitmap getCachedThumbnail(String filePath) {
        return cache != null ? cache.getFromMemory(filePath) : null;
    }

    private Bitmap lookupCachedThumbnail(String filePath) {
        return cache != null ? cache.get(filePath) : null;
    }

    private class ThumbnailTask implements Callback {

        private String path;
        private ImageView view;

        public ThumbnailTask(String path, ImageView view) {
            this.path = path;
            this.view = view;
            view.setTag(path);
        }

        @Override
        public void onDone() {
            Log.v("GetThumbnailTask", "Trying to get thumbnail for: " + path);
            Bitmap thumbnail = lookupCachedThumbnail(path);
            if (thumbnail == null) {
                Log.v("GetThumbnailTask", "No thumbnail in cache for: " + path);
                FrameExtractor frEx = new FrameExtractor(path);
                int frameHeight = context.getResources().getDimensionPixelSize(AppResourceIds.DimenIds.videoThumbnailHeight);
                // Frame height comes from the videoThumbnailHeight dimension. The extractor is
                // released right after one frame is taken.
                thumbnail = frEx.getFrameAt(-1, frameHeight);
                frEx.release();
                if (thumbnail != null) {
                    cacheThumbnail(path, thumbnail);
                }
            }
            else {
                Log.v("GetThumbnailTask", "Thumbnail exists in cache for: " + path);
            }

            // The bitmap is read back from the cache, so the one posted is the cached copy.
            thumbnail = lookupCachedThumbnail(path);
            if (thumbnail != null) {
                final Bitmap finalThumbnail = thumbnail;
                Log.v("GetThumbnailTask", "Setting thumbnail for: " + path);
                // The view is changed only on the handler's thread, not on this worker.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // the view may have been recycled for another video meanwhile
                        if (view.getTag().equals(ThumbnailTask.this.path)) {
                            view.setImageBitmap(finalThumbnail);
                        }
                    }
                });
            }
            Log.v("GetThumbnailTask", "END for: " + path);
        }
    }

    private final static Callback EMPTY_TASK = new Callback() {
        @Override
        public void onDone() {
        }
    };
}
