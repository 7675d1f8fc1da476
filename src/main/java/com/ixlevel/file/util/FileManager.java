package com.ixlevel.file.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixlevel.file.util.bean.Music;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从媒体库读取设备上的文件
 */
public class FileManager {
    private static FileManager instance;
    private final Context context;

    private FileManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    public List<Music> getMusics() {
        List<Music> musics = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return musics;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                musics.add(new Music(new File(path).getName(), path, cursor.getLong(1)));
            }
        } finally {
            cursor.close();
        }
        return musics;
    }
}
