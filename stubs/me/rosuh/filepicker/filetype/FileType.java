package me.rosuh.filepicker.filetype;

/**
 * Stand-in for AndroidFilePicker's file type (not served): tells by a file's name whether it is of
 * this type.
 */
public interface FileType {
    boolean verify(String fileName);
}
