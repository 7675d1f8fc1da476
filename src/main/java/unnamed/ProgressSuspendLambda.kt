/*
 * Finishes a stored media-removal request once the consent screen hands back a result code. If
 * MediaExportResultStore has no entry for the request, the call ends with no change. A result
 * other than RESULT_OK is recorded as DENIED. Below API 30 the source row is deleted here, and any
 * count other than one deleted row is recorded as FAILED. Otherwise the request and its export are
 * passed to the activity's launchRemovalRequest.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Build

import com.torvino.VidTrim.ProgressActivity

import java.util.UUID

class ProgressSuspendLambda(
    private val activity: ProgressActivity,
    private val requestId: UUID,
    private val resultCode: Int,
) {

    suspend operator fun invoke() {
        val request =
            MediaExportResultStore.find(activity.applicationContext, requestId)
                ?: return
        val export = request.result

        if (resultCode != Activity.RESULT_OK) {
            MediaExportResultStore.setRemovalState(
                activity.applicationContext,
                requestId,
                RemovalState.DENIED,
            )
            return
        }

        val appContext = activity.applicationContext
        // Below API 30 the source is deleted here first; the request only continues when one row was removed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val sourceUri = export.sourceUri
            val deleted =
                try {
                    appContext.contentResolver.delete(Uri.parse(sourceUri), null, null)
                } catch (_: RuntimeException) {
                    // A provider that throws counts as zero rows removed, so the request ends as
                    // FAILED and the exception is not propagated.
                    0
                }
            if (deleted != 1) {
                MediaExportResultStore.setRemovalState(
                    activity.applicationContext,
                    requestId,
                    RemovalState.FAILED,
                )
                return
            }
        }
        activity.launchRemovalRequest(requestId, export)
    }
}
