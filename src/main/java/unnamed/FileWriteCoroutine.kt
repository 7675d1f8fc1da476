/*
 * Serializes db into the target file and syncs the descriptor so the bytes reach storage before
 * the stream closes; a FileNotFoundException is rethrown wrapped with the parent directory.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream

internal class FileWriteCoroutine(private val fileName: FileTarget, private val db: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            FileOutputStream(fileName.file)
                    .use { out ->
                fileName.serializer.writeTo(db, FileStreamWrapper(out))
                out.fd.sync()
            }
        } catch (e: Exception) {
            throw if (e is FileNotFoundException) parentDirectoryException(fileName.file.parent, e) else e
        }
    }
}
