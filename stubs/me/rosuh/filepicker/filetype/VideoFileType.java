package me.rosuh.filepicker.filetype;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AndroidFilePicker's video type (not served): a file is a video when its extension is
 * one of the common video extensions.
 */
public class VideoFileType implements FileType {
    private static final List<String> EXTENSIONS = Arrays.asList("mp4", "m4v", "3gp", "3gpp", "mkv", "mov", "avi", "flv",
            "wmv", "webm", "mpg", "mpeg", "ts", "rmvb", "vob");

    @Override
    public boolean verify(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot >= 0 && EXTENSIONS.contains(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
