/*
 * Caches decoded bitmaps in memory and records which URI is accepted for each key parsed from a
 * content URI, with a copy of that record in the disk cache's map. lastUsed holds the accepted
 * URI, pendingKeys holds the URI of the last bitmap that putBitmap kept, and the disk map holds
 * the URI on record there. getBitmap makes the requested URI the accepted one before reading
 * memory. A hit goes to recordAccess, which queues disk updates on one shared single-thread
 * executor.
 */
package unnamed;

import android.graphics.Bitmap;

import com.torvino.VidTrim.VidTrimApplication;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapCache {
    public final ThumbnailDatabase diskCache;
    public int size;
    public final LruMap lastUsed;
    /**
     * Maps a key to the URI of the last bitmap that putBitmap saw the memory cache keep.
     */
    public final LinkedHashMap pendingKeys;
    /**
     * Maps a URI to the System.currentTimeMillis value of its last recorded access.
     */
    public final LruMap timestamps;
    public final ConfigCache memoryCache;
    /**
     * One eighth of maxMemory in bytes, used as the memory cache capacity; a 256 MB heap gives 32
     * MB.
     */
    public static final int cacheSize;
    /**
     * Runs on a single thread, so the trim and every access update from all instances run one at a
     * time in queue order.
     */
    public static final ExecutorService diskExecutor;

    static {
        cacheSize = ((int)Runtime.getRuntime().maxMemory()) / 8;
        ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory2());
        diskExecutor = executor;
    }

    public BitmapCache(VidTrimApplication application) {
        super();
        this.lastUsed = new LruMap(500, 0.75f, true, ((byte)1));
        this.pendingKeys = new LinkedHashMap();
        this.timestamps = new LruMap(500, 0.75f, true, ((byte)0));
        this.memoryCache = new ConfigCache(this, BitmapCache.cacheSize);
        this.diskCache = new ThumbnailDatabase(application);
        // The trim is queued at construction and runs behind any disk work queued earlier.
        BitmapCache.diskExecutor.execute(new TrimTask(this.diskCache, 432000000L, ((byte)1)));
    }

    /**
     * Without force, returns whether uri matches the key's accepted URI. If no URI is accepted
     * yet, it rejects uri when a different URI is pending or on record in the disk map; otherwise
     * it records uri as accepted, and in the disk map if absent. With force, it returns true,
     * makes uri accepted and hands a pending URI for another bitmap to the cache's evict. Example:
     * with A accepted, a request for B returns false unforced and true forced.
     */
    public final boolean validateAndRecord(String uri, boolean force) {
        int notSet = ThumbnailDatabase.NOT_SET;
        KeyValuePair parsed = MediaUiUtils.parseContentUriWithId(uri);
        // A URI that does not parse skips all bookkeeping and returns true.
        if(parsed != null) {
            String lastUri = (String)this.lastUsed.get(((String)parsed.key));
            if(!force) {
                if(lastUri != null) {
                    return lastUri.equals(uri);
                }

                String pending = (String)this.pendingKeys.get(((String)parsed.key));
                if(pending != null && !pending.equals(uri)) {
                    return false;
                }

                ThumbnailDatabase database = this.diskCache;
                boolean matches = true;
                if(database != null) {
                    KeyValuePair diskParsed = MediaUiUtils.parseContentUriWithId(uri);
                    if(diskParsed != null) {
                        // The check and the first insert happen under the map's lock as one step.
                        synchronized(database.cache) {
                            String stored = (String)database.cache.get(((String)diskParsed.key));
                            if(stored != null) {
                                matches = stored.equals(uri);
                            }
                            else {
                                HashMap map = database.cache;
                                map.put(((String)diskParsed.key), uri);
                            }
                        }
                    }

                    if(!matches) {
                        return false;
                    }
                }

                // Reached only when no conflict was found, so this URI becomes the one later calls
                // are compared against.
                this.lastUsed.put(((String)parsed.key), uri);
                return true;
            }

            if(!Objects2.equal(uri, lastUri)) {
                String evicted = (String)this.pendingKeys.remove(((String)parsed.key));
                if(evicted != null && !evicted.equals(uri)) {
                    this.memoryCache.evict(evicted);
                }

                this.lastUsed.put(((String)parsed.key), uri);
                ThumbnailDatabase database = this.diskCache;
                if(database == null) {
                    return true;
                }

                KeyValuePair diskParsed = MediaUiUtils.parseContentUriWithId(uri);
                if(diskParsed == null) {
                    return true;
                }

                // The forced path overwrites any URI on record, unlike the unforced path, which
                // inserts only when absent.
                synchronized(database.cache) {
                    HashMap map = database.cache;
                    map.put(((String)diskParsed.key), uri);
                }
            }
        }

        return true;
    }

    /**
     * Returns null for a null uri. The forced validation records uri as accepted before the memory
     * lookup.
     */
    public final synchronized Bitmap getBitmap(String uri) {
        if(uri == null) {
            return null;
        }

        if(!this.validateAndRecord(uri, true)) {
            return null;
        }

        Bitmap bitmap = (Bitmap)this.memoryCache.get(uri);
        if(bitmap != null) {
            this.recordAccess(uri);
        }

        return bitmap;
    }

    /**
     * Marks uri as pending for its key only if memory still returns this exact bitmap after the
     * put. Otherwise, a pending entry that names this uri is removed.
     */
    public final void putBitmap(String uri, Bitmap bitmap) {
        String key;
        this.memoryCache.put(uri, bitmap);
        int notSet = ThumbnailDatabase.NOT_SET;
        KeyValuePair parsed = MediaUiUtils.parseContentUriWithId(uri);
        if(parsed != null) {
            key = (String)parsed.key;
        }
        else {
            key = null;
        }

        if(key != null) {
            if(this.memoryCache.get(uri) == bitmap) {
                this.pendingKeys.put(key, uri);
            }
            else if(uri.equals(this.pendingKeys.get(key))) {
                this.pendingKeys.remove(key);
            }
        }
    }

    /**
     * Allows at most one disk update per URI per 60000 ms, and an early return keeps the old
     * timestamp. Accesses at 0 and 30000 queue one task; an access at 61000 queues another.
     */
    public final void recordAccess(String uri) {
        long now = System.currentTimeMillis();
        Long last = (Long)this.timestamps.get(uri);
        if(last != null) {
            if(now - last.longValue() < 60000L) {
                return;
            }
        }

        this.timestamps.put(uri, now);
        if(this.diskCache != null) {
            BitmapCache.diskExecutor.execute(new DispatchTask2(this.diskCache, uri, ((byte)16)));
        }
    }
}
