/*
 * Stores thumbnails as JPEG blobs in a single SQLite table in thumbs.db, one row per file path,
 * together with the file's lastModified time at store time. load and exists treat a row as stale
 * when the file still exists but its timestamp differs from the stored one: they delete that row
 * and report a miss. Every public method opens the database through getWritableDatabase. If that
 * throws SQLException, the method logs it and returns a neutral value: nothing, null, false or -1.
 * An OutOfMemoryError while compressing or decoding is logged through CrashHelper rather than
 * propagated.
 */
package com.torvino.thumbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.torvino.utils.CrashHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ThumbsDatabase extends SQLiteOpenHelper
{
    ThumbsDatabase(Context context)
    {
        // Create database
        super(context, "thumbs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        try
        {
            // path is the primary key, so each file has at most one row; modified holds the file's
            // lastModified value.
            db.execSQL("CREATE TABLE thumbs (path TEXT PRIMARY KEY," + "thumb BLOB," + "modified LONG)");
        }
        catch (SQLException e)
        {
            Log.v("VidTrim", "Thumbs db not available!");
            // Rethrown so that opening the database fails; the public methods catch this through
            // getWritableDatabase.
            throw e;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int old, int newVer)
    {
        // no upgrade
    }

    /**
     * Store a thumbnail in the database. Thumbnails are stored as JPEG.
     *
     */
    public void store(String path, Bitmap thumbnail)
    {
        SQLiteDatabase db;
        try
        {
            db = getWritableDatabase();
        }
        catch (SQLException e)
        {
            Log.v("VidTrim", "Thumbs db not available!");
            return;
        }

        try
        {
            ContentValues map = new ContentValues();
            map.put("path", path);

            // Write Thumbnail as JPEG.
            ByteArrayOutputStream stream = new ByteArrayOutputStream(thumbnail.getWidth() * thumbnail.getHeight());
            // we need to convert our bitmap to Compress format to store it in the database
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, stream);

            map.put("thumb", stream.toByteArray());
            // File.lastModified returns 0 for a missing file, so a thumbnail stored for a missing
            // path records 0.
            map.put("modified", new File(path).lastModified());

            // exists() may itself delete a stale row first. With no row at all, cachedLastModified
            // gives -1, which differs from the file's timestamp, so exists returns false and the
            // row is inserted.
            if (exists(path))
            {
                db.update("thumbs", map, "path = ?", new String[]
                        {
                                path
                        });
            }
            else
            {
                db.insert("thumbs", null, map);
            }

            try
            {
                stream.flush();
                stream.close();
            }
            catch (IOException iox)
            {
                iox.printStackTrace();
            }
        }
        // code to prevent out of memory crash
        catch (OutOfMemoryError oom)
        {
            // An OutOfMemoryError during compression is logged, and the thumbnail is simply not
            // stored.
            CrashHelper.logException(oom);
        }
    }

    public void delete(String path)
    {
        SQLiteDatabase db;
        try
        {
            db = getWritableDatabase();
        }
        catch (SQLException e)
        {
            Log.v("VidTrim", "Thumbs db not available!");
            return;
        }

        db.delete("thumbs", "path = ?", new String[]
                {
                        path
                });
    }

    /**
     * Load a thumbnail from the database
     *
     */
    public Bitmap load(String path)
    {
        SQLiteDatabase db;
        try
        {
            db = getWritableDatabase();
        }
        catch (SQLException e)
        {
            Log.v("VidTrim", "Thumbs db not available!");
            return null;
        }
        final File file = new File(path);
        // A file still on disk with a different timestamp has its row deleted and counts as a
        // miss. When there is no row, -1 also differs, so the method returns before querying. Rows
        // for files no longer on disk skip this check and are still returned.
        if (file.exists() && file.lastModified() != cachedLastModified(path))
        {
            Log.i("thumbs", "File modification date not equal to cache " + path);
            delete(path);
            return null;
        }

        Cursor cursor = db.query("thumbs", new String[]
                { "thumb" }, "path = ?", new String[]
                {
                        path
                }, null, null, null);

        Bitmap thumbnail = null;

        // Reads only the first row; the primary key allows at most one.
        if (cursor.moveToFirst())
        {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex("thumb"));
            try
            {
                // decodeByteArray returns null for bytes it cannot decode, so a bad blob reads as
                // a miss.
                thumbnail = BitmapFactory.decodeByteArray(blob, 0, blob.length);
            }
            // code to prevent out of memory crash
            catch (OutOfMemoryError oom)
            {
                CrashHelper.logException(oom);
            }
        }

        cursor.close();

        return thumbnail;
    }

    /**
     * Return true if thumb exists for this path
     *
     */
    public boolean exists(String path)
    {
        SQLiteDatabase db;
        try
        {
            db = getWritableDatabase();
        }
        catch (SQLException e)
        {
            Log.v("VidTrim", "Thumbs db not available!");
            return false;
        }
        final File file = new File(path);
        // Same staleness rule as load, so exists and load agree on what counts as present.
        if (file.exists() && file.lastModified() != cachedLastModified(path))
        {
            Log.i("thumbs", "File modification date not equal to cache " + path);
            delete(path);
            return false;
        }
        Cursor cursor = db.query("thumbs", new String[]
                { "path" }, "path = ?", new String[]
                {
                        path
                }, null, null, null);

        boolean exists = cursor.moveToFirst();
        cursor.close();

        return exists;
    }

    public long cachedLastModified(String path)
    {
        SQLiteDatabase db;
        try
        {
            db = getWritableDatabase();
        }
        catch (SQLException e)
        {
            Log.v("VidTrim", "Thumbs db not available!");
            // -1 stands both for an unavailable database and for a path with no row.
            return -1;
        }
        Cursor cursor = db.query("thumbs", new String[]
                { "modified" }, "path = ?", new String[]
                {
                        path
                }, null, null, null);

        long lastTime = -1;
        if (cursor.moveToFirst())
            lastTime = cursor.getLong(cursor.getColumnIndex("modified"));

        cursor.close();

        return lastTime;
    }
}
