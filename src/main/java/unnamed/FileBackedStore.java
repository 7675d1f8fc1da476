/*
 * Abstract FileStore subtype that only passes its file up to the parent constructor.
 */
package unnamed;

import java.io.File;

public abstract class FileBackedStore extends FileStore {
    public FileBackedStore(File file) {
        super(file);
    }
}
