/*
 * Stores thumbnail blobs in a SQLite table keyed by path, next to a one-row table holding an
 * app-version-plus-build key; when that key changes on open, rows with a zero-length thumb are
 * purged. Content URIs that parse with an offset are grouped by their key. Within a transaction, a
 * write for one offset is refused when a newer offset exists and otherwise first discards group
 * rows with older offsets. put inserts and then trims the table by last access time, while
 * isCached and remove read and update the same rows and the in-memory lruCache.
 */
package unnamed;

import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.torvino.VidTrim.VidTrimApplication;

import java.io.File;
import java.util.ArrayList;

public final class ThumbnailCache extends SQLiteOpenHelper {

    public static final byte[] EMPTY_BYTES = new byte[0];
    private static final int DB_VERSION = 2;
    private static final float MEMORY_PERCENT_TO_TRIM_TO = 0.75f;
    /**
     * Every access here synchronizes on this object; it is looked up by a group key and yields a
     * path.
     */
    public final AnimationConfig lruCache = new AnimationConfig(500, MEMORY_PERCENT_TO_TRIM_TO, true, (byte) 4);
    public final String versionKey;

    public ThumbnailCache(VidTrimApplication app) throws PackageManager.NameNotFoundException {
        super(app.getApplicationContext(), "thumbs.db", (SQLiteDatabase.CursorFactory)null, DB_VERSION);
        long version;
        PackageInfo pInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            version = pInfo.getLongVersionCode();
        else {
            //noinspection deprecation
            version = pInfo.versionCode;
        }
        // A new app version code or a different system build changes this key, which makes onOpen
        // run its purge once.
        versionKey = (version + " " + Build.FINGERPRINT);
    }

    /**
     * Returns false for a null path or an unavailable database. An offset-carrying content URI
     * first goes through tryInsert, which refuses when a newer offset exists and otherwise drops
     * older rows of its group. For an existing file whose last-modified time differs from the
     * stored one, the row is deleted and false is returned. With no row, getModified gives -1, so
     * an existing uncached file also returns false.
     */
    public final boolean isCached(String path) {
        if (path == null) {
            return false;
        }
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return false;
        }
        ContentUriInfo uriInfo = MediaTimelineUtils.parseContentUriWithOffset(path);
        if (uriInfo != null) {
            if (!tryInsert(db, uriInfo)) {
                return false;
            }
        } else {
            File file = new File(path);
            if (file.exists() && file.lastModified() != getModified(db, path)) {
                Log.i("thumbs", "File modification date not equal to cache " + path);
                db.delete("thumbs", "path = ?", new String[]{path});
                return false;
            }
        }
        // Only a zero-length thumb matches: length of a NULL thumb is NULL, which NOT leaves not
        // true, and a non-empty thumb fails NOT. A hit refreshes accessed_at, so evictOldest ranks
        // the row as recent.
        Cursor cursor = db.query("thumbs", new String[]{"path"}, "path = ? AND NOT length(thumb) > 0", new String[]{path}, null, null, null);
        try {
            boolean moveToFirst = cursor.moveToFirst();
            if (moveToFirst) {
                updateAccessedAt(db, path, System.currentTimeMillis());
            }
            return moveToFirst;
        } finally {
            cursor.close();
        }
    }

    /**
     * A lruCache hit decides alone: any cached path other than this one counts as newer, whatever
     * the offsets. On a miss, the group rows are scanned and only a strictly greater offset
     * counts, so an equal offset returns false.
     */
    public final boolean hasNewerEntry(SQLiteDatabase db, ContentUriInfo uriInfo) {
        String cachedPath;
        synchronized (this.lruCache) {
            cachedPath = (String) this.lruCache.get((String) uriInfo.key);
        }
        if (cachedPath != null) {
            return !cachedPath.equals((String) uriInfo.path);
        }
        Cursor cursor = queryPathsWithPrefix(db, (String) uriInfo.key);
        try {
            while (cursor.moveToNext()) {
                ContentUriInfo existingInfo = MediaTimelineUtils.parseContentUriWithOffset(cursor.getString(0));
                if (existingInfo != null && existingInfo.offset > uriInfo.offset) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }

    public final boolean tryInsert(SQLiteDatabase db, ContentUriInfo uriInfo) {
        // The check and the deletion share one transaction. The early false return ends it without
        // marking success, so nothing from this call commits.
        db.beginTransaction();
        try {
            if (hasNewerEntry(db, uriInfo)) {
                return false;
            }
            deleteSuperseded(db, uriInfo);
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public final synchronized void remove(String path) {
        if (path == null) {
            return;
        }
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return;
        }
        String groupKey = null;
        if (path.startsWith("content://")) {
            ContentUriInfo uriInfo = MediaTimelineUtils.parseContentUriWithOffset(path);
            groupKey = uriInfo != null ? (String) uriInfo.key : null;
            if (groupKey == null) {
                groupKey = path;
            }
        }
        if (groupKey == null) {
            db.delete("thumbs", "path = ?", new String[]{path});
            return;
        }
        db.beginTransaction();
        try {
            db.delete("thumbs", "path = ?", new String[]{path});
            // Paths are collected first and deleted only after the cursor is closed, so no row is
            // deleted while the query cursor is still open.
            ArrayList<String> paths = new ArrayList<>();
            Cursor cursor = queryPathsWithPrefix(db, groupKey);
            try {
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            for (String p : paths) {
                db.delete("thumbs", "path = ?", new String[]{p});
            }
            synchronized (this.lruCache) {
                this.lruCache.remove(groupKey);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes other parseable rows of the same group, but never the row for this exact path. If
     * lruCache maps the group to this path, all of them go regardless of offset; otherwise only
     * smaller offsets do. For a new offset of 20, a row at 10 is deleted, while a row at 30 or
     * another at 20 stays.
     */
    public final void deleteSuperseded(SQLiteDatabase db, ContentUriInfo uriInfo) {
        String cachedPath;
        synchronized (this.lruCache) {
            cachedPath = (String) this.lruCache.get((String) uriInfo.key);
        }
        boolean skipTimestampCheck = ObjectUtils.areEqual((String) uriInfo.path, cachedPath);
        Cursor cursor = queryPathsWithPrefix(db, (String) uriInfo.key);
        ArrayList<String> toDelete = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                String existingPath = cursor.getString(0);
                ContentUriInfo existingInfo = MediaTimelineUtils.parseContentUriWithOffset(existingPath);
                if (existingInfo != null && !ObjectUtils.areEqual(existingPath, (String) uriInfo.path)) {
                    if (skipTimestampCheck || existingInfo.offset < uriInfo.offset) {
                        toDelete.add(existingPath);
                    }
                }
            }
        } finally {
            cursor.close();
        }
        for (String p : toDelete) {
            db.delete("thumbs", "path = ?", new String[]{p});
        }
    }

    /**
     * Matches paths that begin with exactly groupKey followed by '#': for a key K, K#5 matches but
     * K2#5 and K itself do not. Comparing with substr keeps any % or _ in the key literal, where
     * LIKE would treat them as wildcards.
     */
    public static Cursor queryPathsWithPrefix(SQLiteDatabase db, String groupKey) {
        return db.query("thumbs",
                new String[]{"path"},
                "substr(path, 1, length(?)) = ? AND substr(path, length(?) + 1, 1) = '#'",
                new String[]{groupKey, groupKey, groupKey},
                null, null, null);
    }

    /**
     * Callers treat null as no cache: isCached answers false, put answers true and remove does
     * nothing.
     */
    public final SQLiteDatabase openDatabase() {
        try {
            return getWritableDatabase();
        } catch (SQLException e) {
            Log.v("", "Thumbs db not available!");
            return null;
        }
    }

    /**
     * Returns false only when a newer-offset row of the same group exists; an unavailable database
     * or a logged SQLException still returns true. Only offset-carrying content URIs get a
     * transaction, which then also covers eviction.
     */
    public final boolean put(String path, byte[] thumb) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return true;
        }
        try {
            ContentUriInfo uriInfo = MediaTimelineUtils.parseContentUriWithOffset(path);
            boolean inTransaction = uriInfo != null;
            if (inTransaction) {
                db.beginTransaction();
            }
            try {
                if (uriInfo != null) {
                    if (hasNewerEntry(db, uriInfo)) {
                        return false;
                    }
                    deleteSuperseded(db, uriInfo);
                }
                ContentValues values = new ContentValues();
                values.put("path", path);
                values.put("thumb", thumb);
                ContentUriInfo parsedUri = MediaTimelineUtils.parseContentUriWithOffset(path);
                String group = parsedUri != null ? (String) parsedUri.key : null;
                long modified = 0;
                // modified is recorded only for non-content paths of files that exist and is 0
                // otherwise; isCached compares it with File.lastModified.
                if (group == null && !NumberParser.startsWith(path, "content://")) {
                    File f = new File(path);
                    modified = f.exists() ? f.lastModified() : 0;
                }
                values.put("modified", modified);
                values.put("accessed_at", System.currentTimeMillis());
                // path is the primary key, so an existing row for the same path is replaced,
                // resetting its thumb, modified and accessed_at.
                db.insertWithOnConflict("thumbs", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                evictOldest(db);
                if (inTransaction) {
                    db.setTransactionSuccessful();
                }
                return true;
            } finally {
                if (inTransaction) {
                    db.endTransaction();
                }
            }
        } catch (SQLException e) {
            Log.w("", "Could not write thumbnail cache entry", e);
            return true;
        }
    }

    public static long getModified(SQLiteDatabase db, String path) {
        Cursor cursor = db.query("thumbs", new String[]{"modified"}, "path = ?", new String[]{path}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndexOrThrow("modified")) : -1;
        } finally {
            cursor.close();
        }
    }

    public static void updateAccessedAt(SQLiteDatabase db, String path, long accessedAt) {
        ContentValues values = new ContentValues();
        values.put("accessed_at", accessedAt);
        db.update("thumbs", values, "path = ?", new String[]{path});
    }

    /**
     * Walks rows with the most recently accessed first, ties going to the newer rowid, and keeps
     * up to 500 rows whose blobs total at most 33554432 bytes (32 MiB). The test is made per row:
     * with 1 MiB of budget left, a 2 MiB row is deleted, but a later 0.5 MiB row can still be
     * kept.
     */
    public static void evictOldest(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT path, length(thumb) FROM thumbs ORDER BY accessed_at DESC, rowid DESC", null);
        ArrayList<String> keysToRemove = new ArrayList<>();
        long bytesToKeep = 0;
        int countToKeep = 0;
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                long blobLen = cursor.getLong(1);
                if (countToKeep < 500 && blobLen <= 33554432L - bytesToKeep) {
                    countToKeep++;
                    bytesToKeep += blobLen;
                } else {
                    keysToRemove.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        for (String p : keysToRemove) {
            db.delete("thumbs", "path = ?", new String[]{p});
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE thumbs (path TEXT PRIMARY KEY," +
                    "thumb BLOB," +
                    "modified LONG," +
                    "accessed_at LONG NOT NULL DEFAULT 0)");
        } catch (SQLException e) {
            Log.v("", "Thumbs db not available!");
            // Rethrown after logging so the open fails and openDatabase returns null.
            throw e;
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        // Skipped for a read-only database. On first open no key is stored, so the mismatch
        // between null and versionKey runs the purge once and stores the key; the purge and the
        // key replacement commit together.
        if (!db.isReadOnly()) {
            db.execSQL("CREATE TABLE IF NOT EXISTS no_picture_reader (reader TEXT)");
            Cursor cursor = db.rawQuery("SELECT reader FROM no_picture_reader", null);
            String savedVersion = null;
            try {
                if (cursor.moveToFirst()) {
                    savedVersion = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
            if (!ObjectUtils.areEqual(savedVersion, versionKey)) {
                db.beginTransaction();
                try {
                    // Delete entries that didn't successfully generate a thumbnail
                    db.delete("thumbs", "NOT length(thumb) > 0", null);
                    db.delete("no_picture_reader", null, null);
                    ContentValues values = new ContentValues();
                    values.put("reader", versionKey);
                    db.insert("no_picture_reader", null, values);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 lacks accessed_at. Existing rows are stamped with the current time instead of
        // keeping the default 0, which evictOldest would rank as least recently used.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE thumbs ADD COLUMN accessed_at LONG NOT NULL DEFAULT 0");
            ContentValues values = new ContentValues();
            values.put("accessed_at", System.currentTimeMillis());
            db.update("thumbs", values, null, null);
        }
    }
}
