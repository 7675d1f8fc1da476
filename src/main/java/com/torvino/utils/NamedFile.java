/*
 * Adds name-splitting helpers to File: the extension after the last dot, the base name before it,
 * and the base name with its last underscore part removed. Each helper works from getName on
 * demand.
 */
package com.torvino.utils;

import java.io.File;

public class NamedFile extends File {
    private char extensionSeparator = '.';
    private char suffixSeparator = '_';

    public NamedFile(String path) {
        super(path);
    }

    /**
     * For clip_02.mp4 the extension is mp4. A name with no dot, or one ending in a dot, gives an
     * empty string.
     */
    public String getExtension() {
        String fileName = this.getName();
        int dotPos = fileName.lastIndexOf(extensionSeparator);
        return dotPos == -1 ? "" : fileName.substring(dotPos + 1);
    }

    public String getBaseName() {
        String fileName = this.getName();
        int dotPos = fileName.lastIndexOf(extensionSeparator);
        // For clip_02.mp4 this returns clip_02. A name with no dot is returned whole.
        return dotPos == -1 ? fileName : fileName.substring(0, dotPos);
    }

    public String getParentPath() {
        File parentFile = this.getParentFile();
        // A path with no parent directory reports "/" as its parent.
        return parentFile != null ? parentFile.getPath() : "/";
    }

    public String getBaseNameWithoutSuffix() {
        String baseName = getBaseName();
        // Cuts at the last underscore, so clip_02.mp4 gives clip and a_b_c.txt gives a_b.
        int dotPos = baseName.lastIndexOf(suffixSeparator);
        return dotPos == -1 ? baseName : baseName.substring(0, dotPos);
    }
}
