/*
 * Stand-in for the device's media store (the "media" content provider, Android's
 * com.android.providers.media.MediaProvider), which Robolectric doesn't have. The host and the
 * tests register it. It keeps one table of files (video, audio, images) that answers the
 * MediaStore.*.Media content URIs and MediaStore.Files' (all rows, with their media_type), adds or
 * refreshes a file's row when the media scanner is asked to scan it (call "scan_file", probing duration and size with ffprobe;
 * title_key from the title, an audio file is music, its album the folder's name), and deletes the file with
 * its row, as the device does.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

public class MediaProvider extends ContentProvider {
    private static final String[] VIDEO = {"mp4", "3gp", "3g2", "mkv", "webm", "mov", "avi", "m4v", "ts"};
    private static final String[] AUDIO = {"mp3", "m4a", "aac", "wav", "ogg", "flac", "amr"};
    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "webp"};

    private SQLiteOpenHelper db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                        + " title TEXT, mime_type TEXT, media_type INTEGER, duration INTEGER, _size INTEGER,"
                        + " date_added INTEGER, date_modified INTEGER, width INTEGER, height INTEGER, artist TEXT, title_key TEXT,"
                        + " is_music INTEGER, is_ringtone INTEGER, year INTEGER, album TEXT, album_id INTEGER, bookmark INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** media_type of a content://media/<volume>/<video|audio|images>/media[/id] URI, or -1. */
    private static int mediaType(Uri uri) {
        List<String> s = uri.getPathSegments();
        if (s.size() < 3 || !"media".equals(s.get(2))) return -1;
        switch (s.get(1)) {
            case "video": return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case "audio": return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            case "images": return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            default: return -1;
        }
    }

    private static String where(Uri uri, String selection) {
        String w = uri.getPathSegments().size() > 3 ? "media_type = ? AND _id = ?" : "media_type = ?";
        return selection == null || selection.trim().isEmpty() ? w : w + " AND (" + selection + ")";
    }

    /** The values of where()'s own parameters, then the caller's. */
    private static String[] whereArgs(Uri uri, String[] args) {
        int own = uri.getPathSegments().size() > 3 ? 2 : 1;
        String[] all = new String[own + (args == null ? 0 : args.length)];
        all[0] = String.valueOf(mediaType(uri));
        if (own == 2) all[1] = String.valueOf(ContentUris.parseId(uri));
        if (args != null) System.arraycopy(args, 0, all, own, args.length);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean files = uri.getPathSegments().size() == 2 && "file".equals(uri.getPathSegments().get(1));
        if (!files && mediaType(uri) < 0) return null;
        Cursor c = files ? db.getReadableDatabase().query("files", projection, selection, args, null, null, sortOrder)
                : db.getReadableDatabase().query("files", projection, where(uri, selection), whereArgs(uri, args), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (mediaType(uri) < 0) return null;
        ContentValues v = new ContentValues(values);
        v.put("media_type", mediaType(uri));
        long id = db.getWritableDatabase().insert("files", null, v);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        if (mediaType(uri) < 0) return 0;
        int n = db.getWritableDatabase().update("files", values, where(uri, selection), whereArgs(uri, args));
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (mediaType(uri) < 0) return 0;
        try (Cursor c = query(uri, new String[]{"_data"}, selection, args, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        int n = db.getWritableDatabase().delete("files", where(uri, selection), whereArgs(uri, args));
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method)) return null;
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, scan(new File(arg)));
        return out;
    }

    /** Adds or refreshes the row of a media file; removes it if the file is gone. */
    private Uri scan(File file) {
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        Uri base;
        String kind;
        if (contains(VIDEO, ext)) {
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            kind = "video";
        } else if (contains(AUDIO, ext)) {
            base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            kind = "audio";
        } else if (contains(IMAGE, ext)) {
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            kind = "image";
        } else {
            return null;
        }
        String path = file.getAbsolutePath();
        if (!file.isFile()) {
            db.getWritableDatabase().delete("files", "_data = ?", new String[]{path});
            return null;
        }
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("_display_name", name);
        v.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        v.put("title_key", MediaStore.Audio.keyFor(v.getAsString("title")));
        v.put("mime_type", kind + "/" + ("jpg".equals(ext) ? "jpeg" : "mp3".equals(ext) ? "mpeg" : ext));
        v.put("_size", file.length());
        v.put("date_modified", file.lastModified() / 1000);
        if (!"image".equals(kind)) probe(file, v);
        if ("audio".equals(kind)) {
            v.put("is_music", 1);
            v.put("album", file.getParentFile().getName());
        }
        try (Cursor c = db.getReadableDatabase().query("files", new String[]{"_id"}, "_data = ?", new String[]{path}, null, null, null)) {
            if (c.moveToFirst()) {
                db.getWritableDatabase().update("files", v, "_id = ?", new String[]{String.valueOf(c.getLong(0))});
                return ContentUris.withAppendedId(base, c.getLong(0));
            }
        }
        v.put("date_added", System.currentTimeMillis() / 1000);
        return insert(base, v);
    }

    /** Duration (ms) and picture size, as ffprobe reads them. */
    private static void probe(File file, ContentValues v) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=width,height",
                    "-of", "default=noprint_wrappers=1", file.getAbsolutePath()).redirectErrorStream(true).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    String[] kv = line.split("=", 2);
                    if (kv.length < 2 || kv[1].equals("N/A")) continue;
                    if (kv[0].equals("duration")) v.put("duration", Math.round(Double.parseDouble(kv[1]) * 1000));
                    else if (kv[0].equals("width") && !v.containsKey("width")) v.put("width", Integer.parseInt(kv[1]));
                    else if (kv[0].equals("height") && !v.containsKey("height")) v.put("height", Integer.parseInt(kv[1]));
                }
            }
            p.waitFor();
        } catch (Exception e) {
            // not a readable media file: the row keeps no duration
        }
    }

    private static boolean contains(String[] list, String s) {
        for (String x : list) if (x.equals(s)) return true;
        return false;
    }
}
