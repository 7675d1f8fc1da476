/*
 * Manages persisted URI grants: it releases them, drops those ProjectRepository no longer
 * references, and turns a grant into a Video entry. loadVideoInfo queries the grant's provider and
 * checks that photo picker items still open. It reads size, name and MIME type from the cursor and
 * reuses cached metadata keyed by URI, size and name. Grants that cannot be read go to
 * UnreadableGrantHandler and yield null, and runtime failures also yield null.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.UriPermission
import android.net.Uri
import android.os.CancellationSignal
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap

object VideoPermissionHelper {
    // Both dispatchers run at most four tasks at a time on the shared IO pool.
    @JvmField
    val ioDispatcher = Dispatchers.IO.limitedParallelism(4)

    @JvmField
    val mainDispatcher = Dispatchers.IO.limitedParallelism(4)

    /**
     * The SupervisorJob means a failing child coroutine does not cancel its siblings or the scope.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    @JvmField
    val resultCache = ConcurrentHashMap<String, Video>()

    // Metadata read for a grant, keyed by URI, size and display name.
    @JvmField
    val metadataCache = ConcurrentHashMap<String, VideoMetadata>()

    @JvmStatic
    fun releasePermission(resolver: ContentResolver, permission: UriPermission) {
        // A read-only grant gives just FLAG_GRANT_READ_URI_PERMISSION, while a read-write grant
        // ORs both flags, so the release matches the modes the grant holds.
        val flags =
            (if (permission.isReadPermission) Intent.FLAG_GRANT_READ_URI_PERMISSION else 0) or
                (if (permission.isWritePermission) Intent.FLAG_GRANT_WRITE_URI_PERMISSION else 0)
        try {
            resolver.releasePersistableUriPermission(permission.uri, flags)
        } catch (e: SecurityException) {
            Log.w("VidTrim.Chooser", "Could not release the grant for ${permission.uri}", e)
        }
    }

    suspend fun revokeUnusedPermission(context: Context, uri: Uri) {
        val resolver = context.contentResolver
        val deferredDeletions = ProjectRepository.getInstance(context)
        // A URI listed by referencedUris(0L) is marked with markReferenced(uri, false) and keeps
        // its grant on this call.
        if (deferredDeletions.referencedUris(0L).contains(uri.toString())) {
            deferredDeletions.markReferenced(uri, false)
            return
        }
        // The grant is released only when nothing refers to the URI any more.
        if (!deferredDeletions.isReferenced(uri)) {
            // Only the first persisted grant whose URI matches is released.
            resolver.persistedUriPermissions.firstOrNull { it.uri == uri }
                ?.let { releasePermission(resolver, it) }
        }
    }

    /**
     * Loads a persisted grant's [Video], or returns null when the grant cannot be read.
     */
    suspend fun loadVideoInfo(
        context: Context,
        resolver: ContentResolver,
        permission: UriPermission,
        timeSupplier: TimeSupplier,
        signal: CancellationSignal,
    ): Video? {
        val uri = permission.uri
        try {
            val cursor = resolver.query(uri, null, null, null, null, signal)
            // This branch always returns null. UnreadableGrantHandler runs only when the provider
            // is reachable but opening the file throws FileNotFoundException, and an unreachable
            // provider skips it.
            if (cursor == null) {
                // Without a cursor the grant is checked by reaching the provider and opening the file.
                val providerClient = resolver.acquireUnstableContentProviderClient(uri)
                if (providerClient != null) {
                    providerClient.release()
                    try {
                        resolver.openFileDescriptor(uri, "r", signal)?.close()
                    } catch (_: FileNotFoundException) {
                        UnreadableGrantHandler(signal, context, uri, resolver, permission).invoke()
                    }
                }
                return null
            }
            // use closes the cursor on every exit, including the early return of the built Video.
            cursor.use {
                if (cursor.moveToFirst()) {
                    // Photo picker grants are opened to confirm that the picked file still resolves.
                    val unreadable =
                        uri.authority == MediaStore.AUTHORITY &&
                            "com.android.providers.media.photopicker" in uri.pathSegments &&
                            try {
                                resolver.openFileDescriptor(uri, "r", signal)?.close()
                                false
                            } catch (_: FileNotFoundException) {
                                true
                            }
                    if (!unreadable) {
                        // A missing or null size column gives 0.
                        val size =
                            cursor.getColumnIndex(OpenableColumns.SIZE)
                                .let { if (it < 0 || cursor.isNull(it)) 0L else cursor.getLong(it) }
                        val name =
                            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                .takeIf { it >= 0 }?.let { cursor.getString(it) } ?: "video"
                        // For size 2048 and the name clip.mp4 the key ends in |2048|clip.mp4, so a
                        // size change or a rename misses the cache and the metadata is read again.
                        val cacheKey = "$uri|$size|$name"
                        // Only metadata that carries a duration or a summary is cached.
                        val metadata = metadataCache[cacheKey]
                            ?: VideoMetadataReader.read(context, uri).also { observed ->
                                if (observed.durationMs != null || observed.summary != null) {
                                    // A video whose metadata has neither value is re-read by
                                    // VideoMetadataReader on every load.
                                    metadataCache[cacheKey] = observed
                                }
                            }

                        // The cursor's MIME column wins, and resolver.getType is asked only when
                        // that column is absent or null.
                        val documentMime =
                            cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                                .takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getString(it) }
                                ?: resolver.getType(uri)
                        val isImage = documentMime?.startsWith("image/") == true

                        // Images get duration 0 and PHOTO; everything else takes the metadata
                        // duration, or 0 when it is unknown, and VIDEO.
                        val video =
                            Video(
                                uri.toString(),
                                name,
                                size,
                                if (isImage) 0L else metadata.durationMs ?: 0L,
                                size,
                                0L,
                                if (isImage) MediaType2.PHOTO else MediaType2.VIDEO,
                                timeSupplier.create(metadata.details, metadata.summary, null),
                                VideoMetadataReader.resolveLabel(context, uri),
                            )
                        return video
                    }
                }
                // An empty cursor, or a photo picker item that no longer opens, reaches this call.
                UnreadableGrantHandler(signal, context, uri, resolver, permission).invoke()
                return null
            }
        } catch (e: RuntimeException) {
            // SecurityException and the OperationCanceledException raised through the
            // CancellationSignal are both RuntimeExceptions, so a revoked grant or a cancelled
            // load also ends here with null.
            Log.w("VidTrim.Chooser", "Hiding an Opened Video that could not be read: $uri", e)
            return null
        }
    }
}
