/*
 * Extends File with helpers that split its name at the last dot into a base name and an extension.
 */
package unnamed;

import java.io.File;

public final class ExtensionFile extends File {
    public final char extensionSeparator = '.';
    public final char wordSeparator = '_';

    public ExtensionFile(String pathname) {
        super(pathname);
    }

    public final String getExtension() {
        String name = getName();
        // Only the last dot counts: "a.tar.gz" gives extension "gz" and base name "a.tar", and a
        // name with no dot gives an empty extension.
        int lastIndexOfChar = name.lastIndexOf(this.extensionSeparator);
        if (lastIndexOfChar == -1) {
            return "";
        }
        return name.substring(lastIndexOfChar + 1);
    }

    public final String getBaseName() {
        String name = getName();
        int lastIndexOfChar = name.lastIndexOf(this.extensionSeparator);
        if (lastIndexOfChar == -1) {
            return name;
        }
        return name.substring(0, lastIndexOfChar);
    }
}
