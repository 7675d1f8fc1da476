/*
 * Stores video thumbnails in an SQLite table keyed by path, with an in-memory LRU map from a
 * source path to its most recent thumbnail path. Thumbnail rows for one source are named
 * source#..., so a prefix query finds every variant of that source. isStale, removeOutdated and
 * trimExcess work on a database the caller passes in, while deleteFor opens its own writable
 * handle. Each access to the map synchronizes on the map, and deleteFor also synchronizes on this
 * object.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.torvino.VidTrim.VidTrimApplication;

import java.util.ArrayList;
import java.util.Iterator;

public final class ThumbnailDatabase extends SQLiteOpenHelper {

    /**
     * Caps both the size of the LRU map and the number of rows trimExcess keeps.
     */
    private static final int MAX_cacheTrimEntries = 500;
    /**
     * Byte budget for the total blob length trimExcess keeps: 33554432 is 32 MiB.
     */
    private static final int MAX_thumbCount = 33554432;
    public static final int NOT_SET = 0;

    /**
     * Shared by isStale, deleteFor and removeOutdated, each of which locks the map around every
     * access.
     */
    public final LruCacheMap cache = new LruCacheMap(MAX_cacheTrimEntries, 0.75f, true, (byte) 2);

    public ThumbnailDatabase(VidTrimApplication application) {
        // Database version 2; opening a version-1 file runs onUpgrade to add accessed_at.
        super(application.getApplicationContext(), "thumbs.db", null, 2);
    }

    public static Cursor queryByPrefix(SQLiteDatabase db, String prefix) {
        return db
                .query(
                        "thumbs",
                        new String[]{"path"},
                        "substr(path, 1, length(?)) = ? AND substr(path, length(?) + 1, 1) = '#'",
                        new String[]{prefix, prefix, prefix},
                        null,
                        null,
                        null
                );
    }

    public static void trimExcess(SQLiteDatabase db) {
        int entriesCount = 0;
        long thumbsSize = 0;

        ArrayList<String> pathsToDelete = new ArrayList<>();

        // Newest accessed_at comes first, with rowid breaking ties, so the most recently used
        // thumbnails are kept first.
        Cursor cursor = db
                .rawQuery(
                        "SELECT path, length(thumb) FROM thumbs ORDER BY accessed_at DESC, rowid DESC",
                        null
                );

        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                long thumbSize = cursor.getLong(1);

                // A row is dropped once 500 are kept or its size exceeds what remains of the
                // budget. With 30 MiB kept, a 3 MiB thumbnail is dropped, yet a later 1 MiB one is
                // still kept.
                boolean overCapacity = (
                        entriesCount >= MAX_cacheTrimEntries
                                || thumbSize > MAX_thumbCount - thumbsSize
                );

                if (overCapacity) {
                    pathsToDelete.add(path);
                } else {
                    entriesCount += 1;
                    thumbsSize += thumbSize;
                }
            }
        } finally {
            cursor.close();
        }

        // Deletions run only after the cursor is closed, so rows are never removed under a live
        // query.
        Iterator iterator = pathsToDelete.iterator();
        while (iterator.hasNext()) {
            db.delete(
                    "thumbs",
                    "path = ?",
                    new String[]{(String) iterator.next()}
            );
        }
    }

    /**
     * Reports true when the thumbnail for key.key looks outdated. A map entry answers directly:
     * true if it differs from key.value. Otherwise the source's '#' rows are scanned, returning
     * true on the first parseable row whose modified is later than key.modified, and false when
     * none is.
     */
    public final boolean isStale(SQLiteDatabase db, KeyValuePair key) {
        String diskPath = (String) key.key;

        String mostRecentPath;
        // Getting the most recently-cached path for a given "thumbnail path".
        synchronized (this.cache) {
            mostRecentPath = (String) this.cache.get(diskPath);
        }

        if (mostRecentPath != null) {
            return !mostRecentPath.equals((String) key.value);
        }

        Cursor cursor = queryByPrefix(db, (String) key.key);

        try {
            KeyValuePair albumAndAudioId;
            do {
                if (!cursor.moveToNext()) {
                    return false;
                }

                // Paths that fail to parse are skipped rather than treated as newer.
                albumAndAudioId = MediaUiUtils.parseContentUriWithId(cursor.getString(0));
            } while (albumAndAudioId == null || albumAndAudioId.modified <= key.modified);

            return true;

        } finally {
            cursor.close();
        }
    }

    public final synchronized void deleteFor(String path) {
        if (path == null) {
            return;
        }

        // A database that cannot be opened turns the call into a silent no-op.
        SQLiteDatabase db = openWritable();

        if (db == null) {
            return;
        }

        String thumbSearchPath = null;

        boolean isContentUri = path.startsWith("content://");
        if (isContentUri) {
            KeyValuePair albumAndAudioId = MediaUiUtils.parseContentUriWithId(path);
            if (albumAndAudioId != null) {
                thumbSearchPath = (String) albumAndAudioId.key;
            }

            if (thumbSearchPath == null) {
                thumbSearchPath = path;
            }
        }

        if (thumbSearchPath == null) {
            db.delete(
                    "thumbs",
                    "path = ?",
                    new String[]{path}
            );

            return;
        }

        db.beginTransaction();
        try {
            db.delete(
                    "thumbs",
                    "path = ?",
                    new String[]{path}
            );

            ArrayList pathList = new ArrayList();
            // Matching paths are collected first and deleted after the cursor closes.
            Cursor cursor = queryByPrefix(db, thumbSearchPath);

            try {
                while (cursor.moveToNext()) {
                    pathList.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }

            Iterator iterator = pathList.iterator();
            while (iterator.hasNext()) {
                db.delete(
                        "thumbs",
                        "path = ?",
                        new String[]{(String) iterator.next()}
                );
            }

            synchronized (this.cache) {
                this.cache.remove(thumbSearchPath);
            }

            // Unless this runs, endTransaction rolls back, so an exception earlier undoes both the
            // exact and the prefix deletes.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the '#' rows of entry.key other than the one named entry.value. When entry.value
     * equals the map's most recent path, every other parseable row goes. Otherwise only rows whose
     * modified is older than entry.modified are deleted.
     */
    public final void removeOutdated(SQLiteDatabase db, KeyValuePair entry) {
        String cachedThumbPath = (String) entry.value;
        String diskPath = (String) entry.key;

        String cacheValue;
        synchronized (this.cache) {
            cacheValue = (String) this.cache.get(diskPath);
        }

        boolean isMostRecentPath = Objects2.equalsNullable(cachedThumbPath, cacheValue);
        Cursor cursor = queryByPrefix(db, diskPath);
        ArrayList pathsToDelete = new ArrayList();

        try {
            while (true) {
                if (!cursor.moveToNext()) {
                    break;
                }

                String thumbPath = cursor.getString(0);
                KeyValuePair albumAndAudioId = MediaUiUtils.parseContentUriWithId(thumbPath);
                boolean shouldDeletePath = albumAndAudioId != null && !Objects2.equalsNullable(thumbPath, (String) entry.value) && (isMostRecentPath || albumAndAudioId.modified < entry.modified);

                if (shouldDeletePath) {
                    pathsToDelete.add(thumbPath);
                }
            }
        } finally {
            cursor.close();
        }

        for (Object o : pathsToDelete) {
            db.delete("thumbs", "path = ?", new String[]{(String) o});
        }
    }

    /**
     * Returns null rather than throwing when the file cannot be opened, so each caller must check
     * for null.
     */
    public final SQLiteDatabase openWritable() {
        SQLiteDatabase db;
        try {
            db = this.getWritableDatabase();
        } catch (SQLException e) {
            Log.v("VidTrim", "Thumbs db not available!");
            db = null;
        }

        return db;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            // Errors are logged here and rethrown, so the version is not recorded and creation
            // runs again on the next open.
            db.execSQL("CREATE TABLE thumbs (path TEXT PRIMARY KEY,thumb BLOB,modified LONG,accessed_at LONG NOT NULL DEFAULT 0)");
        } catch (SQLException e) {
            Log.v("VidTrim", "Thumbs db not available!");
            throw e;
        }

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only files at version 1 or earlier lack accessed_at; version 2 needs no change.
        if (oldVersion <= 1) {
            db.execSQL("ALTER TABLE thumbs ADD COLUMN accessed_at LONG NOT NULL DEFAULT 0");
            ContentValues values = new ContentValues();
            // Existing rows get the upgrade time instead of the default 0, so trimExcess does not
            // rank them all as least recently used.
            values.put("accessed_at", System.currentTimeMillis());
            db.update("thumbs", values, null, null);
        }
    }
}
