/*
 * Bundles five suspend jobs behind one callable object. Each constructor stores its arguments in
 * primary, second, extra and fullSize and fixes caseIndex, and invoke casts them back for the
 * matching branch. The fullSize flag plays a different role in each case. It is passed to the
 * sheet collector and to the media loader, written as an intent extra when sharing, used to pick
 * the animation target, and used to choose between wo4 and uo4 when a press ends. Each job must
 * come from the constructor for its branch, since invoke's casts rely on that field layout.
 */
package unnamed

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.torvino.VidTrim.SaveStatusActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveStatusShareJob : suspend (CoroutineScope) -> Unit {
    val caseIndex: Byte
    val primary: Any?
    val second: Any?
    val fullSize: Boolean
    var extra: Any? = null

    constructor(animatable: Animatable<Float, AnimationVector1D>, fullSize: Boolean, spec: AnimationSpec<Float>, onFinished: () -> Unit) {
        caseIndex = 3
        primary = animatable
        this.fullSize = fullSize
        second = spec
        extra = onFinished
    }

    constructor(sheetState: BottomSheetState, context: Context, fullSize: Boolean, state: MutableState<*>) {
        caseIndex = 0
        primary = sheetState
        second = context
        this.fullSize = fullSize
        extra = state
    }

    constructor(pressState: MutableState<vo4?>, fullSize: Boolean, interactionSource: s04?) {
        caseIndex = 4
        primary = pressState
        this.fullSize = fullSize
        second = interactionSource
    }

    constructor(mediaState: MediaSourceState, uri: Uri, context: Context, fullSize: Boolean) {
        caseIndex = 1
        primary = mediaState
        extra = uri
        second = context
        this.fullSize = fullSize
    }

    constructor(source: String, activity: SaveStatusActivity, intent: Intent, fullSize: Boolean) {
        caseIndex = 2
        primary = source
        second = activity
        extra = intent
        this.fullSize = fullSize
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Case 4 is reached through else, so any caseIndex outside 0 to 3 ends a press.
        when (caseIndex.toInt()) {
            0 -> collectSheetValue()
            1 -> loadMedia()
            2 -> shareAsSheet()
            3 -> animateToTarget()
            else -> endPress()
        }
    }

    private suspend fun collectSheetValue() {
        val sheetState = primary as BottomSheetState
        // snapshotFlow re-runs the reader whenever the snapshot state it reads changes, and it
        // emits only distinct values; collect suspends until the calling scope is cancelled.
        snapshotFlow(SheetValueReader(sheetState, 10.toByte()))
            .collect(SheetValueCollector(second as Context, fullSize, sheetState, extra as MutableState<*>))
    }

    private suspend fun loadMedia() {
        val uri = extra as Uri
        val mediaState = primary as MediaSourceState
        val results = mediaState.results
        // Loading runs on the IO dispatcher; a null result and a MediaLoadError content both count
        // as failure below.
        val loaded: MediaLoadResult? =
            withContext(Dispatchers.IO, MediaLoadBlock(second as Context, uri, fullSize, null, 0.toByte()))
        // The result is only applied while this Uri is still the current one.
        if (mediaState.currentUri == uri) {
            if (loaded != null && loaded.content !is MediaLoadError) {
                results.m(null, loaded)
            } else {
                // On failure the current Uri is cleared along with the results, so later checks
                // against this Uri no longer match.
                mediaState.currentUri = null
                results.l(null)
            }
        }
    }

    private suspend fun shareAsSheet() {
        val intent = extra as Intent
        val source = primary as String
        val activity = second as SaveStatusActivity

        // Before Android 10, plain file paths are resolved in the background first.
        val filePath = if (Build.VERSION.SDK_INT < 29 && !source.startsWith("content://")) source else null
        if (filePath != null) {
            val resolved: String? =
                withContext(Dispatchers.IO, SourcePathResolveBlock(activity, filePath, null, 1.toByte()))
            // If resolving yields null, the code falls through and handles the original source
            // like any other.
            if (resolved != null) {
                intent.putExtra("com.torvino.VidTrim.extra.SHEET_SOURCE", resolved)
                    .putExtra("com.torvino.VidTrim.extra.SHEET_FULL", fullSize)
                activity.startActivity(intent)
                activity.finish()
                return
            }
        }

        var s: String = source
        val linked = SaveStatusActivity.savedWorkIds
        val uri = Uri.parse(s)
        val pathSegments = uri.pathSegments
        if (uri.authority == "media" && pathSegments.size == 4 &&
            pathSegments[1] == "video" && pathSegments[2] == "media") {
            // A non-numeric last segment leaves the source string unchanged.
            val id = pathSegments[3].toLongOrNull(10)
            if (id != null) {
                s = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString()
            }
        }
        intent.putExtra("com.torvino.VidTrim.extra.SHEET_SOURCE", s)
            .putExtra("com.torvino.VidTrim.extra.SHEET_FULL", fullSize)
        // Both exit paths write the same two extras, start the intent and finish this activity.
        activity.startActivity(intent)
        activity.finish()
    }

    private suspend fun animateToTarget() {
        val animatable = primary as Animatable<Float, AnimationVector1D>
        // fullSize picks the end value: 1 when true, 0 when false.
        val target = if (fullSize) 1.0f else 0.0f
        // The onFinished callback runs only after animateTo returns; a cancelled animation throws
        // out of animateTo and skips it.
        animatable.animateTo(target, second as AnimationSpec<Float>)
        (extra as () -> Unit)()
    }

    // Ends the current press as a release or, otherwise, as a cancel.
    private suspend fun endPress() {
        val pressState = primary as MutableState<vo4?>
        // Returns without emitting anything when no vo4 is stored.
        val press = pressState.value ?: return
        val interactionSource = second as s04?
        val interaction: l03 = if (fullSize) wo4(press) else uo4(press)
        if (interactionSource != null) {
            interactionSource.a(interaction)
        }
        // The state is cleared even when interactionSource is null and nothing was emitted.
        pressState.value = null
    }
}
