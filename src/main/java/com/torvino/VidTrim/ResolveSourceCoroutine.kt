/*
 * Decides how a shared URI is shown on the VideoDetails screen: as an image, or as a video with a
 * staged path. A FrameBlock runs on the io dispatcher and returns three values: media info, a
 * pre-resolved flag and a remote flag. These pick where the staged path comes from. The activity's
 * lifecycle is checked again after each suspension before any field is written or a view is
 * loaded.
 */
package com.torvino.VidTrim

import android.net.Uri

import java.io.File

import unnamed.AnimateRunner
import unnamed.CloseUtils
import unnamed.DispatcherHolder
import unnamed.FileInfo
import unnamed.FrameBlock
import unnamed.MathUtils
import unnamed.ResultHolder3

internal suspend fun VideoDetails.resolveSource(
    uri: Uri,
    staged: String?,
    mediaInfo: FileInfo?,
    type: String?
) {
    val info = MathUtils.withContext(
        DispatcherHolder.io,
        FrameBlock(this, uri, mediaInfo, type, staged, null, 3.toByte())
    ) as ResultHolder3
    val finalMediaInfo: FileInfo? = info.first as FileInfo?
    val preResolved: Boolean = info.second as Boolean
    val remote: Boolean = info.third as Boolean

    // Stop if the activity finished or was destroyed during the io work, before any field is
    // changed.
    if (isFinishing || isDestroyed) return

    // A null result keeps the media info already read from the intent instead of clearing it.
    this.mediaInfo = finalMediaInfo ?: this.mediaInfo
    val finalMimeType = finalMediaInfo?.mimeType

    // Image => do image flow
    if (finalMimeType != null && finalMimeType.startsWith("image/")) {
        loadImageDetails()
        return
    }

    // Pick the staged path: the one passed in, the URI itself, or one resolved by the view model
    val resolvedStaged: String? = if (AnimateRunner.isVideoType(finalMediaInfo?.mimeType)) {
        // With preResolved, the path passed in is reused, and remote sources use the URI string
        // itself. Otherwise, provisional details are shown first, then the shared view-model job
        // resolves a path, which may suspend for a while.
        when {
            preResolved -> staged
            remote -> uri.toString()
            else -> {
                loadFromFilePath()
                (resolverModel.value as VideoDetails.PathResolverViewModel)
                    .resolvePath(uri, finalMediaInfo?.displayName, finalMediaInfo?.size ?: -1L)
            }
        }
    } else null

    // After the resolve, a closed activity deletes the copy it produced, unless an export has
    // already taken it.
    if (isFinishing || isDestroyed) {
        if (!handedOff) {
            CloseUtils.deleteStagedCopy(this, resolvedStaged)
        }
        return
    }

    this.stagedPath = resolvedStaged
    // A path that differs from the URI string names a local copy, so the media info is rebuilt
    // around that File with its other fields kept.
    if (resolvedStaged != null && resolvedStaged != uri.toString()) {
        val mediaInfo = this.mediaInfo!!
        this.mediaInfo = FileInfo(
            mediaInfo.uri,
            mediaInfo.displayName,
            mediaInfo.mimeType,
            mediaInfo.size,
            mediaInfo.flags,
            File(resolvedStaged),
            true
        )
    }

    loadVideoDetails()
}
