/*
 * Three independent suspend helpers for screen work. One restores a border selection and scrolls
 * back to a border that went away. One asks for a store review while recording when it asked. One
 * loads a video thumbnail off the main thread and then saves it, publishing the outcome into the
 * player's state.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import com.torvino.VidTrim.VideoPlayer
import com.google.android.play.core.review.ReviewManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun refreshSelectedBorder(
    scrollState: ScrollState,
    selectedBorder: MutableState<BorderSpec?>,
    lastInteractedBorder: State<BorderSpec?>,
    itemSize: Int,
) {
    // The selection always takes the last interacted border; the scroll-back below runs only when
    // nothing was interacted with and a border had been selected.
    val disappearingId = selectedBorder.value
    selectedBorder.value = lastInteractedBorder.value
    if (lastInteractedBorder.value != null || disappearingId == null) {
        return
    }

    // Gives up when no result arrives within a second.
    withTimeoutOrNull(1000L) {
        awaitScrollRange(scrollState)
    } ?: return

    // An id not in the catalog gives -1, mapped to 0; a match at index 3 with itemSize 120 scrolls
    // to 360.
    val fallbackIndex = BorderCatalog.borders
        .indexOfFirst { it.id == disappearingId.id }
        .takeIf { it >= 0 }
        ?: 0
    scrollState.animateScrollTo(fallbackIndex * itemSize, SpringSpec())
}

internal suspend fun requestReview(
    activity: ComponentActivity,
    appUsage: SharedPreferences,
    currentMajor: Int,
) {
    try {
        val reviewManager = ReviewManagerProvider.instance.create(activity) as ReviewManager
        val reviewInfo = requestReviewInfo(reviewManager)
        delay(1000L)
        // Only show the review flow while the activity is still in front.
        if (activity.lifecycle.currentState < Lifecycle.State.RESUMED) return
        // The ask is recorded before the flow launches, so it counts even if launching fails.
        appUsage.edit {
            putLong("askedAt", System.currentTimeMillis()).putInt("askedMajor", currentMajor)
        }
        awaitTask(reviewManager.launchReviewFlow(activity, reviewInfo))
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        Log.w("ProReview", "The review card could not be shown", error)
    }
}

internal suspend fun loadVideoThumbnail(
    uri: Uri,
    playerState: VideoPlayer,
    context: Context,
    targetWidth: Int,
) {
    // File URIs pass their bare path (empty when absent); every other scheme passes the whole URI
    // string.
    val path = if (uri.scheme == ContentResolver.SCHEME_FILE) {
        uri.path.orEmpty()
    } else {
        uri.toString()
    }

    val thumbnail = withContext(Dispatchers.IO) {
        LoadThumbnail(context, path, targetWidth)
    }

    playerState.controlsVisibleState.value = true
    // NonCancellable lets the save finish even if the caller is cancelled; its result becomes the
    // error state.
    playerState.errorState.value = withContext(Dispatchers.IO + NonCancellable) {
        SaveThumbnailJob(thumbnail, context, targetWidth)
    }
}
