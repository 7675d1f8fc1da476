/*
 * Caches thumbnails keyed by file path at two levels: an in-memory LruCache in front of the
 * SQLite-backed ThumbsDatabase. Lookups check memory first, then disk, and copy disk hits into
 * memory. Writes and removals touch both levels. Every public method is synchronized on the
 * instance, so a thread never sees one level updated and the other not.
 */
package com.torvino.thumbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class ThumbnailCache
{
    /**
     * The cast binds before the division: a 256 MiB heap gives 268435456 / 8 = 33554432 bytes of
     * cache.
     */
    private static final int memoryCacheSize = (int)Runtime.getRuntime().maxMemory() / 8;

    private LruCache<String, Bitmap> memoryCache;
    private ThumbsDatabase diskCache;
    private long maxAgeMillis;

    public ThumbnailCache(Context context, long maxAgeMinutes)
    {
        memoryCache = new LruCache<String, Bitmap>(memoryCacheSize)
        {
            @Override
            protected int sizeOf(String key, Bitmap value)
            {
                // Sizes are in bytes to match the byte budget; a 320x240 ARGB_8888 bitmap has 1280
                // row bytes, so it costs 1280 * 240 = 307200.
                return value.getRowBytes() * value.getHeight();
            }
        };
        maxAgeMillis = ((long)maxAgeMinutes) * 60L * 1000L;
        diskCache = new ThumbsDatabase(context);
    }

    public synchronized void close()
    {
        if (diskCache != null)
            diskCache.close();
    }

    public synchronized Bitmap getFromMemory(String path)
    {
        if (path == null)
            return null;

        return memoryCache.get(path);
    }

    public synchronized Bitmap get(String path)
    {
        if (path == null)
            return null;

        // Check memory first
        Bitmap thumbnail = memoryCache.get(path);
        if (thumbnail != null)
            return thumbnail;

        // Check disk
        if (diskCache != null)
        {
            thumbnail = diskCache.load(path);
            if (thumbnail != null)
            {
                // Copies a disk hit into memory so the next get is served from there.
                memoryCache.put(path, thumbnail);
                return thumbnail;
            }
        }

        return null;
    }

    public synchronized void put(String path, Bitmap thumbnail)
    {
        // Disk first, then memory; store simply returns if the database cannot be opened, so the
        // memory entry is still added.
        if (diskCache != null)
            diskCache.store(path, thumbnail);

        memoryCache.put(path, thumbnail);
    }

    public synchronized void remove(String path)
    {
        memoryCache.remove(path);

        if (diskCache != null)
            diskCache.delete(path);
    }
}
