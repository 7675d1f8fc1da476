/*
 * Decides whether one source clip can be cut losslessly in place, and returns AccessNone when
 * nothing stands in the way or an AccessResult naming the SourceRestriction. The block first
 * gathers facts about the path: its access grant, whether a project uses it, whether it is a
 * document or media URI, whether it resolves inside the app's data dir, its persisted write grant,
 * the storage permission and mode, and the state of its volume. A when-chain then takes the first
 * restriction that applies, in priority order. A last step turns a writable source that cannot be
 * located into READ_ONLY, and a located one that a project uses into USED_IN_PROJECT.
 */
package unnamed

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Why one clip can't be cut losslessly: an [AccessResult] with the reason, or [AccessNone]. */
fun mediaAccessResolver(readOnly: Boolean, context: Context, path: String): suspend CoroutineScope.() -> Any = {
    val p = path
    val ctx = context
    // Without a grant for the source, the clip can only be read.
    val cannotAccess = readOnly && !SafStore.hasGrant(
        ctx,
        if (p.startsWith("content://")) Uri.parse(p) else Uri.fromFile(File(p)),
        StorageModeUtil.accessScope(ctx),
    )
    // Is this source a used input of one of the user's projects?
    val usedInProject = ProjectRepository.getInstance(ctx).loadSourcePaths(0L).contains(p)

    val uri = if (p.startsWith("/")) Uri.fromFile(File(p)) else Uri.parse(p)
    val isContent = uri.scheme == ContentResolver.SCHEME_CONTENT
    val isDoc = isContent && try {
        // Any exception from this check counts as not a document.
        DocumentsContract.isDocumentUri(ctx, uri)
    } catch (e: Exception) {
        false
    }
    // The file path the source resolves to, when it has one.
    val filePath: String? = when {
        p.startsWith("/") -> p
        isContent -> null
        else -> uri.path
    }
    val sdk = Build.VERSION.SDK_INT
    // Files inside the app's own data dir; compared canonically so a symlink out cannot pass.
    val inAppData = if (filePath != null) {
        val file = File(filePath)
        val dataDir = ctx.dataDir
        try {
            // The trailing separator stops a sibling such as /data/data/appX from matching a data
            // dir of /data/data/app.
            file.canonicalPath.startsWith(dataDir.canonicalPath + File.separator)
        } catch (e: Exception) {
            false
        }
    } else {
        false
    }
    val flags = if (isDoc) MediaSources.documentFlags(ctx, uri) else 0
    // A persisted write grant on exactly this URI.
    val granted = isContent && ctx.contentResolver.persistedUriPermissions
        .any { it.uri == uri && it.isWritePermission }
    val legacyExternal = ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED
    val fullStorage = DeviceFormat.storageMode(ctx) == StorageMode.FULL
    // A media item that lives on a volume mounted read-only.
    val sourceReadOnlyVolume = isContent && !isDoc && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
        try {
            // Asks the provider which volume holds the item. A null cursor or an empty result
            // leaves volumeName null, so the source is not flagged.
            val volumeName = ctx.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.VOLUME_NAME), null, null, null)
                ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
            // The volume is looked up through the Files content URI for that volume name, and only
            // MEDIA_MOUNTED_READ_ONLY counts. Any failure in the query or the lookup gives false.
            volumeName != null && ctx.getSystemService(StorageManager::class.java)
                .getStorageVolume(MediaStore.Files.getContentUri(volumeName))?.state == Environment.MEDIA_MOUNTED_READ_ONLY
        } catch (e: Exception) {
            false
        }
    val ownFile = FileLocator.locate(ctx, p) != null

    // Scheme, authority and path segments read from the raw string.
    val schemeEnd = p.indexOf("://")
    var scheme: String? = if (schemeEnd == -1) "" else p.substring(0, schemeEnd)
    if (!p.contains("://") || p.startsWith("/")) {
        // A string without "://", or any absolute path, gets a null scheme, which the when-chain
        // treats like file.
        scheme = null
    }
    val authority = p.substringAfter("://", p).substringBefore('/')
    val segments = p.substringAfter("://", p).substringBefore('?').substringBefore('#').split('/').drop(1)
        .filter { it.isNotEmpty() }

    val restriction: SourceRestriction? = when {
        scheme == "content" && MediaSources.isPickerMedia(authority, segments) -> when {
            // For picker media without full storage mode, the limit is the photo picker. With full
            // storage mode, an item the catalog has no media entry for is read-only, and a
            // catalogued one is cloud-only.
            !fullStorage -> SourceRestriction.PHOTO_PICKER
            ProviderCatalog.mediaEntry(authority, segments) == null -> SourceRestriction.READ_ONLY
            else -> SourceRestriction.CLOUD_ONLY
        }
        // A read-only request without a grant, or a file in the app's own data dir, is read-only
        // whatever its scheme.
        cannotAccess || inAppData -> SourceRestriction.READ_ONLY
        // Plain files are writable only below Q and only while WRITE_EXTERNAL_STORAGE is held.
        scheme == null || scheme == "file" ->
            if (sdk >= Build.VERSION_CODES.Q || !legacyExternal) SourceRestriction.READ_ONLY else null
        // Any other scheme that is not content is read-only.
        scheme != "content" -> SourceRestriction.READ_ONLY
        // Document URIs are judged by the provider's flag bits 0x200 and 4.
        isDoc -> when {
            (flags and 0x200) != 0 -> SourceRestriction.READ_ONLY
            ProviderCatalog.entry(authority) != null -> SourceRestriction.CLOUD_ONLY
            (flags and 4) == 0 ->
                if (authority != "com.android.externalstorage.documents") SourceRestriction.PROVIDER_FORBIDS
                else SourceRestriction.READ_ONLY
            // This branch is reached only when bit 0x200 is clear, the authority has no catalog
            // entry and bit 4 is set. A persisted write grant on this exact URI is then the one
            // way a document stays unrestricted.
            granted -> null
            else -> SourceRestriction.READ_ONLY
        }
        // A content URI that is not a document is writable only as a MediaStore file on a volume
        // not mounted read-only, and below Q only with the legacy write permission.
        !MediaSources.isMediaStoreFile(authority, segments) || sourceReadOnlyVolume ||
            sdk < Build.VERSION_CODES.Q && !legacyExternal -> SourceRestriction.READ_ONLY
        else -> null
    }
    // A writable source still counts as read-only unless the file can be located.
    val outcome = restriction ?: if (ownFile) {
        // USED_IN_PROJECT applies only when no other restriction did, and the project check
        // matches the exact path string.
        if (usedInProject) SourceRestriction.USED_IN_PROJECT else null
    } else {
        SourceRestriction.READ_ONLY
    }
    if (outcome == null) AccessNone else AccessResult(outcome)
}
