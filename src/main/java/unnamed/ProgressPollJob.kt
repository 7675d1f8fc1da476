/*
 * Packs one of six suspend jobs into a single callable object. Each constructor fills the shared
 * owner, primary, secondary and timestamp fields and fixes caseIndex, and invoke casts those
 * fields back to the types that its branch expects. Because those casts depend on caseIndex, a job
 * must be built through the constructor that matches its branch. The index-taking constructor
 * serves cases 0 and 4 and any value above 4, and it leaves owner null.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class ProgressPollJob : suspend (CoroutineScope) -> Unit {
    val caseIndex: Byte
    var owner: Any? = null
    val primary: Any?
    val secondary: Any?
    var timestamp: Long = 0L

    constructor(source: VideoSource, value: Long, uploader: VideoUploader, request: UploadRequest) {
        caseIndex = 3
        owner = source
        timestamp = value
        primary = uploader
        secondary = request
    }

    constructor(selection: ProjectSelection, context: Context, state: MutableState<*>) {
        caseIndex = 1
        owner = selection
        primary = context
        secondary = state
    }

    constructor(controller: PlaybackController, spec: AnimationSpec<a03>, value: Long) {
        caseIndex = 2
        primary = controller
        secondary = spec
        timestamp = value
    }

    /**
     * Passing 0 selects emitPressAndRelease, 4 selects restartPress, and any value outside 0 to 4
     * selects restartNodePress; the values 1 to 3 belong to the other constructors.
     */
    constructor(target: Any?, value: Long, interactionSource: s04?, index: Byte) {
        caseIndex = index
        primary = target
        timestamp = value
        secondary = interactionSource
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The else branch catches every value outside 0 to 4, so any such index runs
        // restartNodePress.
        when (caseIndex.toInt()) {
            0 -> emitPressAndRelease()
            1 -> pollProgress()
            2 -> saveStatus()
            3 -> uploadVideo()
            4 -> restartPress()
            else -> restartNodePress()
        }
    }

    // Waits for the job, then emits a press immediately followed by its release.
    private suspend fun emitPressAndRelease() {
        val interactionSource = secondary as s04
        (primary as rw5).A()
        val press = vo4(timestamp)
        val release = wo4(press)
        // The wo4 is built from the vo4 object itself, and the two are emitted in the order they
        // were created, only after A() on primary has returned.
        interactionSource.a(press)
        interactionSource.a(release)
    }

    private suspend fun pollProgress() {
        val pendingId = PendingHighlight.pendingId
        // The pending id is cleared before the null check, so each id is consumed by at most one
        // job, even if this one later times out.
        PendingHighlight.pendingId = null
        if (pendingId == null) return
        val id: Long = pendingId
        // withTimeoutOrNull returns null both when 1000 ms pass and when the block itself yields
        // null; either way the count and the highlight are skipped.
        val found = withTimeoutOrNull(1000L, HighlightWaitBlock(id, secondary as MutableState<*>, null))
        if (found == null) return
        val source = owner as ProjectSelection
        // The count rises once per found id, for example from 4 to 5, and it does so even when
        // animations turn out to be disabled on the next check.
        val count = source.highlightCount.h() + 1
        source.highlightCount.i(count)
        if (ProjectCardDefaults.isAnimationDisabled(primary as Context)) return
        // The result of this wait of at most 300 ms is ignored; it only delays the highlight.
        withTimeoutOrNull(300L, HighlightDelayBlock(2, null, 2.toByte()))
        try {
            // Alpha is snapped to 0 before the id is set, so the highlight starts from invisible.
            // It then fades in over 150 ms and fades out over 700 ms after a 400 ms delay, 1250 ms
            // in all.
            source.highlightAlpha.snapTo(0.0f)
            source.highlightedId.value = id
            source.highlightAlpha.animateTo(1.0f, tween(150, easing = qm1.b))
            source.highlightAlpha.animateTo(0.0f, TweenSpec(700, 400, qm1.c))
        } finally {
            // This runs on completion and on cancellation, so the id never stays highlighted after
            // the job ends.
            source.highlightedId.value = null
        }
    }

    private suspend fun saveStatus() {
        val value = timestamp
        val controller = primary as PlaybackController
        val offset = controller.offset
        try {
            val spec = secondary as AnimationSpec<a03>
            // An idle offset first jumps to the stored value and runs snapCallback; a running one
            // keeps its current value and is retargeted from there.
            if (!offset.isRunning) {
                offset.snapTo(a03(value))
                controller.snapCallback.run()
            }
            // The target comes from a03.c, applied to the current offset's a field and the stored
            // value, and is read after any snap above.
            val target = a03.c(offset.value.a, value)
            offset.animateTo(a03(target), spec, block = OffsetAnimationBlock(controller, target, 4.toByte()))
            // Both active flags are cleared only when animateTo returns normally.
            controller.activeState.value = false
            controller.active = false
        } catch (e: CancellationException) {
            // A cancelled animation leaves the state as it is.
        }
    }

    private suspend fun uploadVideo() {
        // When the callback is set, it receives the timestamp before the upload starts, so it runs
        // even if the upload then fails.
        val callback = (owner as VideoSource).callback
        if (callback != null) {
            callback(t64(timestamp))
        }
        val uploader = primary as VideoUploader
        uploader.upload(secondary as UploadRequest)
    }

    // Cancels the previous press, if any, and emits a new one at the stored position.
    private suspend fun restartPress() {
        // A null interactionSource skips every emit, but pressState is still updated.
        val interactionSource = secondary as s04?
        val pressState = primary as MutableState<vo4?>
        // An existing vo4 is turned into a uo4 and sent before the new vo4, so pressState holds at
        // most one outstanding value.
        val previous = pressState.value
        if (previous != null) {
            val cancel = uo4(previous)
            if (interactionSource != null) {
                interactionSource.a(cancel)
            }
            pressState.value = null
        }
        val press = vo4(timestamp)
        if (interactionSource != null) {
            interactionSource.a(press)
        }
        pressState.value = press
    }

    private suspend fun restartNodePress() {
        val interactionSource = secondary as s04
        val node = primary as ma6
        // This follows the same sequence as restartPress, but the current vo4 lives in the node's
        // w field and the interaction source must be non-null.
        val previous = node.w
        if (previous != null) {
            val cancel = uo4(previous)
            interactionSource.a(cancel)
            node.w = null
        }
        val press = vo4(timestamp)
        interactionSource.a(press)
        node.w = press
    }
}
