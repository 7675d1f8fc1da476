/*
 * Groups plain data holders as static nested classes with public, non-final fields and no
 * behaviour beyond constructors that copy their arguments. Because the fields are public and
 * mutable, any code holding an instance can change it. Every other holder of the same object then
 * sees the change.
 */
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
        public MediaInfo mediaInfo;

        /**
         * Stores both references as given, with no null check.
         */
        public ActivityTask(Activity activity, MediaInfo mediaInfo)
        {
            this.activity = activity;
            this.mediaInfo = mediaInfo;
        }
    }

    // Dimensions Holder
    public static class Dimensions
    {
        public int scaleIndex;
        public int qualityIndex;

        public Dimensions(int scaleIndex, int qualityIndex)
        {
            this.scaleIndex = scaleIndex;
            this.qualityIndex = qualityIndex;
        }
    }

    // Operation Result
    public static class OperationResult
    {
        /**
         * OperationResult and Mp3ExportResult carry identical fields but are separate types, so a
         * receiver can tell them apart by class alone.
         */
        public String operationType;
        public String inputPath;
        public String outputPath;
        public boolean cancelled;
        public long freeSpace;

        public OperationResult(String operationType, String inputPath, String outputPath, boolean cancelled, long freeSpace)
        {
            this.operationType = operationType;
            this.inputPath = inputPath;
            this.outputPath = outputPath;
            this.cancelled = cancelled;
            this.freeSpace = freeSpace;
        }
    }

    // Mp3 Export Result
    public static class Mp3ExportResult
    {
        public String operationType;
        public String inputPath;
        public String outputPath;
        public boolean cancelled;
        public long freeSpace;

        public Mp3ExportResult(String operationType, String inputPath, String outputPath, boolean cancelled, long freeSpace)
        {
            this.operationType = operationType;
            this.inputPath = inputPath;
            this.outputPath = outputPath;
            this.cancelled = cancelled;
            this.freeSpace = freeSpace;
        }
    }


    // MediaItem
    public static class MediaItem
    {
        public String path;
        public String title;
        public long start;
        public long end;

        /**
         * start and end are stored as passed, with no check that start is not after end.
         */
        public MediaItem(String path, String title, long start, long end)
        {
            this.path = path;
            this.title = title;
            this.start = start;
            this.end = end;
        }
    }

    // CancelTranscodeEvent (Initialised to true)
    public static class CancelTranscodeEvent
    {
        /**
         * Starts true, so a newly created event is enabled until someone sets it false.
         */
        public boolean enabled = true;
    }

    // LoadInterstitialEvent (Initialised to 1)
    public static class LoadInterstitialEvent
    {
        /**
         * There is no constructor, so every new LoadInterstitialEvent() starts with count 1.
         */
        public int count = 1;
    }

    // Empty holder
    public static class NullState
    {

    }

    // Mutable int holder
    public static class Position
    {
        /**
         * Public and mutable, so passing one Position lets a callee move an index that the caller
         * reads afterwards.
         */
        public int index;

        public Position(int index)
        {
            this.index = index;
        }
    }

    // ProgressEvent (Initialised to 0, 0)
    public static class ProgressEvent
    {
        public int total = 0;
        public int progress = 0;

        /**
         * The only constructor sets both fields, so the zero initialisers above are always
         * replaced by the arguments.
         */
        public ProgressEvent(int total, int progress)
        {
            this.total = total;
            this.progress = progress;
        }
    }

    // ThumbnailHolder
    public static class ThumbnailHolder
    {
        public Bitmap bitmap;

        /**
         * Keeps the same Bitmap reference that was passed in.
         */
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
