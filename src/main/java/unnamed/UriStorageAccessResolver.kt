/*
 * Suspendable lambda that classifies how uriString may be accessed. It first suspends to collect a
 * set from projects.getFilesExcluding. It then checks the URI against local paths, document flags,
 * granted permissions, media volumes and cached roots. It returns a UriAccessResult carrying a
 * ResourceSourceKind, or ResultHolder3. Fields keep the inputs across the one suspension point,
 * and invoked tells p whether it is starting or resuming.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File

/**
 * Works out which [ResourceSourceKind] restriction applies to [uriString]; when none applies the result is [ResultHolder3].
 * [writeMode] makes every resource except photo picker URIs read-only.
 */
class UriStorageAccessResolver(val appContext: Context, val uriString: String, val writeMode: Boolean, completion: zp0<*>?) : vc5(2, completion as zp0<Any?>?), m52<Any?, Any?, Any?> {

    var storageHelper: CodecHolder? = null
    var context: Context? = null
    var path: String? = null
    var writeRequested: Boolean = false

    var invoked: Boolean = false

    override fun j(p1: Any?, p2: Any?): Any? =
        (this.m(p2 as zp0<*>?, p1) as UriStorageAccessResolver).p(jy5.a)

    override fun m(completion: zp0<*>?, value: Any?): zp0<*>
    {
        return UriStorageAccessResolver(this.appContext, this.uriString, this.writeMode, completion)
    }

    final override fun p(result: Any?): Any?
    {
        val uriString = this.uriString
        val context: Context
        val writePermission: Boolean
        val path: String
        val activeFileProjectCount: Any?

        if (!invoked) {
            zga.H(result)
            val repository = ProjectRepository.instance
            context = this.appContext
            val projects = repository.getProjectIds(context)
            this.storageHelper = AppStorageHelper.codecHolder
            this.context = context
            this.path = uriString
            writePermission = writeMode
            this.writeRequested = writeMode
            this.invoked = true
            // If this suspends, p is re-entered later with the set as result and restores context,
            // path and writeRequested from the fields.
            activeFileProjectCount = projects.getFilesExcluding(0L, this)
            if (activeFileProjectCount === or0.COROUTINE_SUSPENDED)
            {
                return or0.COROUTINE_SUSPENDED
            }
            path = uriString
        }

        else
        {
            writePermission = this.writeRequested
            path = this.path!!
            context = this.context!!
            zga.H(result)
            activeFileProjectCount = result
        }

        val isUsedInProject = (activeFileProjectCount as Set<*>).contains(uriString)

        val uri = if (path.startsWith("/")) {
            Uri.fromFile(File(path))
        } else {
            Uri.parse(path)
        }

        val isContentUri = uri.scheme == "content"

        // Only content URIs are checked, and an exception from the check counts as not a document.
        val isDocumentUri = if (isContentUri) {
            try {
                DocumentsContract.isDocumentUri(context, uri)
            } catch (e: Exception) {
                false
            }
        }

        else {
            false
        }

        val path1 = when {
            path.startsWith("/") -> path
            isContentUri -> null
            else -> uri.path
        }

        val marker = File.separator

        // True when the file lies inside the app's own data directory
        var isSafManaged = false
        if (path1 != null) {
            val project = File(path1)
            val sandbox = context.dataDir
            try {
                val f = project.canonicalPath
                val s = sandbox.canonicalPath
                // Appending the separator stops a sibling such as /data/xy/f from matching
                // /data/x, and the data directory itself does not match; failures leave
                // isSafManaged false.
                val t = s + marker
                isSafManaged = f.startsWith(t)
            } catch (e: Exception) {
            }
        }

        val flags = if (isDocumentUri) {
            CodecHolder.queryDocumentFlags(context, uri)
        }

        else {
            0
        }

        var hasPersistedWritePermission = false

        if (isContentUri) {
            val persisted = context.contentResolver.persistedUriPermissions

            if (persisted.isNotEmpty()) {
                for (it in persisted) {
                    // Only an exact URI match with write permission counts; a grant on a parent
                    // tree does not.
                    if (it.uri == uri && it.isWritePermission) {
                        hasPersistedWritePermission = true
                        break
                    }
                }
            }
        }

        val hasLegacyStorageWrite = context.checkSelfPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == 0

        val hasAllFiles = ScopeResolver.getScope(context) == AccessScope.FULL

        var looksReadOnly = false
        // From Android 11 on, non-document content URIs are looked up for their volume; no row, a
        // null volume name or any exception leaves looksReadOnly false.
        if (isContentUri && !isDocumentUri && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val volumeName = context.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.VOLUME_NAME),
                    null, null, null
                )?.use { if (it.moveToFirst()) it.getString(0) else null }

                if (volumeName != null) {
                    val sm = context.getSystemService(StorageManager::class.java)
                    val volume = sm!!.getStorageVolume(MediaStore.Files.getContentUri(volumeName))
                    looksReadOnly = volume.state == Environment.MEDIA_MOUNTED_READ_ONLY
                }
            } catch (e: Exception) {
            }
        }

        val grantedSaf = StorageAccess.getCachedRoot(context, path) != null

        val codeLater = path.indexOf("://")

        val full = if (codeLater == -1) {
            ""
        }

        else {
            path.substring(0, codeLater)
        }

        val scheme = if (!path.contains("://") || path.startsWith("/")) {
            null
        }

        else {
            full
        }

        val threadName = path.substringAfter("://", path)

        val authority = threadName.substringBefore('/')

        var pathAfterAuthority = threadName
        // Query and fragment are cut, then drop(1) removes the authority piece, and empty segments
        // from repeated slashes are filtered out.
        pathAfterAuthority = pathAfterAuthority.substringBefore('?')
        pathAfterAuthority = pathAfterAuthority.substringBefore('#')

        val parts = pathAfterAuthority.split('/').drop(1)

        val pathSegments = parts.filter { it.isNotEmpty() }

        // Branch order matters: photo picker URIs are judged before writePermission, so writeMode
        // never changes their result; without all-files scope they yield PHOTO_PICKER.
        val mustGrantSaf = when {
            scheme == "content" && (authority == "media" && pathSegments.firstOrNull()?.startsWith("picker") == true
                    || authority == "com.android.providers.media.photopicker") -> {
                if (!hasAllFiles) {
                    ResourceSourceKind.PHOTO_PICKER
                } else if (MediaRestriction.findCloudSourceForMedia(authority, pathSegments) == null) {
                    ResourceSourceKind.READ_ONLY
                } else {
                    ResourceSourceKind.CLOUD_ONLY
                }
            }
            writePermission || isSafManaged -> ResourceSourceKind.READ_ONLY
            scheme == null || scheme == "file" -> {
                // Plain paths and file URIs stay writable only below API 29 with the legacy write
                // permission granted.
                if (Build.VERSION.SDK_INT >= 29 || !hasLegacyStorageWrite) {
                    ResourceSourceKind.READ_ONLY
                } else {
                    null
                }
            }
            scheme != "content" -> ResourceSourceKind.READ_ONLY
            isDocumentUri -> {
                // Checked in order: bit 0x200, then a known cloud authority, then bit 4, which
                // yields null only with a persisted write grant; without bit 4, external storage
                // documents are READ_ONLY and other providers PROVIDER_FORBIDS.
                if ((flags and 0x200) != 0) {
                    ResourceSourceKind.READ_ONLY
                } else if (MediaRestriction.findCloudSourceForAuthority(authority) != null) {
                    ResourceSourceKind.CLOUD_ONLY
                } else if ((flags and 4) != 0) {
                    if (hasPersistedWritePermission) {
                        null
                    } else {
                        ResourceSourceKind.READ_ONLY
                    }
                } else if (authority != "com.android.externalstorage.documents") {
                    ResourceSourceKind.PROVIDER_FORBIDS
                } else {
                    ResourceSourceKind.READ_ONLY
                }
            }
            // && binds tighter than ||, so the API check pairs only with the legacy permission; a
            // MediaStore URI on a writable volume gets null.
            !CodecHolder.isMediaStoreUri(authority, pathSegments) || looksReadOnly
                    || Build.VERSION.SDK_INT < 29 && !hasLegacyStorageWrite -> ResourceSourceKind.READ_ONLY
            else -> null
        }

        // A null mustGrantSaf still becomes READ_ONLY without a cached root, and USED_IN_PROJECT
        // is reported only when every earlier check has passed.
        val resolvedKind = when {
            mustGrantSaf != null -> mustGrantSaf
            !grantedSaf -> ResourceSourceKind.READ_ONLY
            else -> if (isUsedInProject) ResourceSourceKind.USED_IN_PROJECT else null
        }

        return resolvedKind?.let { UriAccessResult(it) } ?: ResultHolder3
    }
}
