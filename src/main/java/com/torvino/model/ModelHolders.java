package com.torvino.model;

import android.app.Activity;
import android.graphics.Bitmap;

import com.torvino.ffmpeg.MediaInfo;

public class ModelHolders
{
    // Activity together with its associated command
    public static class ActivityTask
    {
        public Activity activity;
        public MediaInfo command;

        public ActivityTask(Activity activity, MediaInfo command)
        {
            this.activity = activity;
            this.command = command;
        }
    }

    // Dimensions Holder
    public static class Dimensions
    {
        public int width;
        public int height;

        public Dimensions(int width, int height)
        {
            this.width = width;
            this.height = height;
        }
    }

    // File Entry
    public static class FileEntry
    {
        public String path;
        public String title;
        public String type;
        public boolean selected;
        public long modified;

        public FileEntry(String path, String title, String type, boolean selected, long modified)
        {
            this.path = path;
            this.title = title;
            this.type = type;
            this.selected = selected;
            this.modified = modified;
        }
    }

    // Video Info
    public static class VideoInfo
    {
        public String path;
        public String title;
        public String type;
        public boolean selected;
        public long modified;

        public VideoInfo(String path, String title, String type, boolean selected, long modified)
        {
            this.path = path;
            this.title = title;
            this.type = type;
            this.selected = selected;
            this.modified = modified;
        }
    }


    // MediaItem
    public static class MediaItem
    {
        public String name;
        public String path;
        public long size;
        public long duration;

        public MediaItem(String name, String path, long size, long duration)
        {
            this.name = name;
            this.path = path;
            this.size = size;
            this.duration = duration;
        }
    }

    // Flag (Initialised to true)
    public static class Flag
    {
        public boolean enabled = true;
    }

    // Counter (Initialised to 1)
    public static class Counter
    {
        public int count = 1;
    }

    // Empty holder
    public static class NullState
    {

    }

    // Mutable int holder
    public static class Position
    {
        public int index;

        public Position(int index)
        {
            this.index = index;
        }
    }

    // Offset (Initialised to 0, 0)
    public static class Offset
    {
        public int x = 0;
        public int y = 0;

        public Offset(int x, int y)
        {
            this.x = x;
            this.y = y;
        }
    }

    // ThumbnailHolder
    public static class ThumbnailHolder
    {
        public Bitmap bitmap;

        public ThumbnailHolder(Bitmap bitmap)
        {
            this.bitmap = bitmap;
        }
    }

    // Empty marker
    public static class Marker
    {

    }
}
