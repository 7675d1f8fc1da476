package me.rosuh.filepicker.bean;

import me.rosuh.filepicker.filetype.FileType;

/**
 * Stand-in for AndroidFilePicker's list item (not served): a file or folder and its type.
 */
public class FileItemBeanImpl {
    private final String filePath;
    private final boolean dir;
    private final FileType fileType;

    public FileItemBeanImpl(String filePath, boolean dir, FileType fileType) {
        this.filePath = filePath;
        this.dir = dir;
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isDir() {
        return dir;
    }

    public FileType getFileType() {
        return fileType;
    }
}
