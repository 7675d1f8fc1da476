/*
 * Gathers static helpers for the rest of the program: EGL and GLES setup and texture work,
 * byte-level parsing of DTS audio headers and transport-packet clock values, assembly of
 * size-prefixed media boxes, a comparison of two edit states that names the editor tab and detail
 * for an undo step, coroutine routing of database transactions, key dispatch for older platform
 * versions, slot helpers for an open-addressed hash table, and several composable functions that
 * drive a Composer directly. Nearly every GL or EGL call is followed by checkGlError or
 * checkEglError, which read the error state and throw ValidationException, so a failure is raised
 * at the step that caused it. The companion also holds two reflective lookups that
 * dispatchKeyEvent fills on first use and then reuses. Instances carry only an abstract
 * applyToggle and an empty onToggle hook.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.GLU
import android.opengl.GLUtils
import android.opengl.Matrix
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.torvino.VidTrim.R
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.charset.StandardCharsets
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Objects
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Subclasses must supply applyToggle; onToggle does nothing by default, so overriding it is
 * optional. Every other member lives in the companion and needs no instance.
 */
abstract class GlUtil {

    open fun onToggle(z: Boolean) {
    }

    abstract fun applyToggle(p0: Boolean)

    /**
     * Members here are marked JvmStatic or JvmField, so Java callers reach them as static methods
     * and fields of GlUtil without going through the companion object.
     */
    companion object {

        // Cached reflective lookup of ActionBar.onMenuKeyEvent
        @JvmField
        var onMenuKeyEventFetched: Boolean = false

        // Stays null when the action bar class has no such method. Because onMenuKeyEventFetched
        // is set whether or not the lookup succeeds, the search runs at most once and a missing
        // method is not looked for again on later key events.
        @JvmField
        var onMenuKeyEventMethod: Method? = null

        // Cached reflective lookup of Dialog.mOnKeyListener
        @JvmField
        var dialogKeyListenerFetched: Boolean = false

        // Holds the accessible Dialog field once found, and stays null after a
        // NoSuchFieldException. Together with dialogKeyListenerFetched it limits the reflective
        // search to one attempt; after that, dialogs are dispatched with or without the listener
        // depending on this value.
        @JvmField
        var dialogKeyListenerField: Field? = null

        @JvmField
        val defaultRandomSource: SourceLambda = SourceLambda(20.toByte())

        @JvmField
        val defaultComposable: ComposableLambda = ComposableLambda(641200809, false, SetterLambda(4.toByte()))

        // Key/value pairs for eglChooseConfig, closed by 12344, which ends every attribute list in
        // this class. createEglContext accepts only this array or rgba1010102ConfigAttribs,
        // compared by content with Arrays.equals, so a copy with the same entries passes while any
        // other list is rejected. createSurface also uses this list when it has to build a
        // pbuffer.
        @JvmField
        val rgba8888ConfigAttribs: IntArray = intArrayOf(12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12326, 0, 12344)

        // Same keys as rgba8888ConfigAttribs in the same order; only the four component values
        // differ (10, 10, 10 and 2 instead of 8 each), so the two lists can be told apart by those
        // values alone.
        @JvmField
        val rgba1010102ConfigAttribs: IntArray = intArrayOf(12352, 4, 12324, 10, 12323, 10, 12322, 10, 12321, 2, 12325, 0, 12326, 0, 12344)

        // Each of these two surface lists is a single key/value pair followed by 12344 twice; they
        // share the key and differ only in the value.
        @JvmField
        val bt2020PqSurfaceAttribs: IntArray = intArrayOf(12445, 13120, 12344, 12344)

        @JvmField
        val bt2020HlgSurfaceAttribs: IntArray = intArrayOf(12445, 13632, 12344, 12344)

        // Contains nothing but the closing value, so any EGL call given it receives an empty
        // attribute list.
        @JvmField
        val emptyConfigAttribs: IntArray = intArrayOf(12344)

        // One shared empty instance with a count of zero and zero-length key and value arrays, so
        // code that needs an empty map can reuse it instead of allocating.
        @JvmField
        val emptyMetadataHolder: LongKeyedMap = LongKeyedMap(0, LongArray(0), arrayOfNulls<Any>(0))

        // Sixteen entries, so any 4-bit code indexes it without a bounds check.
        @JvmField
        val channelsTable: IntArray = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

        // Sixteen entries indexed by a 4-bit code; -1 marks the codes that have no sample rate,
        // and a caller must test for it before using the value as a rate.
        @JvmField
        val sampleRateTable: IntArray = intArrayOf(-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1)

        @JvmField
        val bitrateTable: IntArray = intArrayOf(64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048,
            2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680)

        // parseDtsHdHeader indexes this with a 4-bit read, and the table has exactly sixteen
        // entries, so every value that read can return is a valid index.
        @JvmField
        val hdSampleRateTable: IntArray = intArrayOf(8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000, 48000,
            96000, 192000, 384000)

        // Each of these tables holds four bit widths, which is as many entries as readUnaryCoded
        // can address: it counts at most three leading 1-bits, giving indexes 0 to 3.
        @JvmField
        val widths5To12: IntArray = intArrayOf(5, 8, 10, 12)

        @JvmField
        val widths6To15: IntArray = intArrayOf(6, 9, 12, 15)

        @JvmField
        val widths2To8: IntArray = intArrayOf(2, 4, 6, 8)

        @JvmField
        val widths9To16: IntArray = intArrayOf(9, 11, 13, 16)

        // Same contents as widths5To12 but held as a separate array, so writing into one does not
        // alter the other.
        @JvmField
        val headerWidths5To12: IntArray = intArrayOf(5, 8, 10, 12)

        @JvmField
        val defaultHandler: HandlerLambda = HandlerLambda(17.toByte())

        // findSecurityProvider looks these up in this order and returns the first one registered,
        // so earlier names take precedence when several are installed.
        @JvmField
        val openSslProviderNames: Array<String> = arrayOf("AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt")

        // Flattens af into one array of four floats per entry: entry i is copied to offsets 4i to
        // 4i+3, so three entries give twelve floats with the last entry starting at 8. Each
        // af.get(i) must hold at least four floats or System.arraycopy throws; floats beyond the
        // fourth are ignored.
        @JvmStatic
        fun toFloatArray(af: Alignment): FloatArray {
            val fs: FloatArray=FloatArray(af.size shl 2)
            for (i in 0 until af.size) {System.arraycopy(af.get(i), 0, fs, i shl 2, 4)}
            return fs
        }

        // Deletes one texture name wrapped in a one-element array. checkGlError reads every
        // pending GL error, so an error left by an earlier unchecked call is also raised here.
        @JvmStatic
        fun deleteTexture(i: Int) {
            GLES20.glDeleteTextures(1, intArrayOf(i), 0)
            checkGlError()
        }

        // Describes which editor tab and change separate two edit states.
        @JvmStatic
        fun diffEditTabs(ti: EditState, ti2: EditState): SnapResult? {
            // Checks run in a fixed priority order: title cards, clip membership, source
            // replacement, joins, clip trim, global trim, speed, aspect and crop, adjustments,
            // effects, photo motion and duration, layers, output settings and finally audio. The
            // first difference found decides the result, so an undo step that changed several
            // things is described only by the earliest of them.
            val x0 = ti.layers
            val j = ti.adjustments
            val o0 = ti.joins
            val s = ti.mediaPath
            val x01 = ti2.layers
            val h = ti2.effect
            val j1 = ti2.adjustments
            val f0 = ti2.aspect
            val o01 = ti2.joins
            val list = ti2.clips
            val list1 = ti.clips
            val list2 = list1.map { it.id }
            val list3 = list.map { it.id }
            var i: SnapResult? = null
            // Visits positions in enum declaration order and compares the title card of the clip
            // found at each position in both states; equal cards, including both null, are
            // skipped. The first position whose cards differ produces the result and stops the
            // loop, so a change at a later position is not reported.
            for (cp in TitlePosition.entries) {
                val kf = ClipLookup.findAt(list1, cp)
                val v: TitleCard? = kf?.titleCard
                val kf2 = ClipLookup.findAt(list, cp)
                val v1: TitleCard? = kf2?.titleCard
                if (v == v1) {
                    continue
                }
                // Only INTRO gets the intro label; every other position is reported as the outro.
                val i1 = if (cp == TitlePosition.INTRO) R.string.title_intro else R.string.title_outro
                val s1: EditDetail
                // No card in the new state means it was removed. When both cards use the same
                // template, fields are compared in the order text, picture, video, tone, colour,
                // and a change in none of them is reported as a length change; a newly added card
                // or a changed template yields TemplateDetail with the new template.
                if (v1 == null) {
                    s1 = TextDetail(R.string.edit_remove)
                } else {
                    val b = v1.template
                    s1 = if (v != null && v.template == b) {
                        if (v.text != v1.text) TextDetail(R.string.title_step_text)
                        else if (v.picture != v1.picture) TextDetail(R.string.title_step_picture)
                        else if (v.video != v1.video) TextDetail(R.string.title_step_video)
                        else if (v.tone != v1.tone) TextDetail(R.string.title_step_tone)
                        else if (v.colour != v1.colour) TextDetail(R.string.title_step_colour)
                        else TextDetail(R.string.title_step_length)
                    } else {
                        TemplateDetail(cp, b)
                    }
                }
                i = SnapResult(ToolType.TITLES, i1, s1)
                break
            }
            if (i != null) {
                return i
            }
            // list2 and list3 are ordered id lists, so this catches a pure reordering as well as
            // added or removed clips. All later clip checks rely on the two id lists being equal.
            if (list2 != list3) {
                val list4 = list.filter { it.id !in list2 }
                val i1: Int = run {
                    // An added clip counts as a plain add only when its source appears in no old
                    // clip and differs from the old mediaPath. Example: old sources [a], new [a,
                    // b], mediaPath a; clip b passes both tests and the result is edit_add.
                    if (list3.size > list2.size && !list4.isEmpty()) {
                        for (kf in list4) {
                            if (list1.any { it.source == kf.source }) {
                                continue
                            }
                            if (kf.source != s) {
                                return@run R.string.edit_add
                            }
                        }
                    }
                    // A new clip that matches another clip of the new list in source, start and
                    // end is reported as a copy, since it covers the same range of the same
                    // source.
                    if (list3.size > list2.size && !list4.isEmpty()) {
                        for (kf in list4) {
                            if (list.any { it.id != kf.id && it.source == kf.source && it.startUs == kf.startUs && it.endUs == kf.endUs }) {
                                return@run R.string.edit_copy
                            }
                        }
                    }
                    // Otherwise the count decides: more clips than before is a split, fewer is a
                    // delete, and the same count with different ids or order is a move.
                    if (list3.size > list2.size) R.string.edit_split
                    else if (list3.size < list2.size) R.string.edit_delete else R.string.edit_step_move
                }
                val r = TextDetail(i1)
                val ui = ToolType.CLIPS
                return SnapResult(ui, R.string.edit_tab_clips, r)
            }
            // The id lists are equal here, so every new clip has an old counterpart and
            // list1.first cannot throw. kf2 is the first clip in new order whose old version
            // differs and kf3 is that old version; every later clip check looks only at this one
            // clip.
            val kf2: Clip? = list.firstOrNull { kf -> list1.first { it.id == kf.id } != kf }
            val kf3: Clip? = if (kf2 != null) list1.first { it.id == kf2.id } else null
            // && binds tighter than ||, so this reports a replace either when that clip's source
            // changed or when there were no old clips and the media path changed; in the second
            // case kf2 may be null and the result carries no clip id.
            if (kf2 != null && kf3 != null && kf3.source != kf2.source || list1.isEmpty() && s != ti2.mediaPath) {
                return SnapResult(null, R.string.edit_replace, clipId = kf2?.id)
            }
            if (o0 != o01) {
                // Finds the first index of the new join list that differs from the old one or lies
                // past its end, using getOrNull. If the new list only lost trailing entries, no
                // index differs and the join tab is reported without detail. A differing entry is
                // cast to JoinSlot, so any other element type there throws ClassCastException.
                val number: Int? = o01.indices.firstOrNull { o0.getOrNull(it) != o01[it] }
                val q: JoinDetail?
                if (number != null) {
                    val a1 = (o01[number] as JoinSlot).transition
                    q = JoinDetail(a1)
                } else {
                    q = null
                }
                val ui = ToolType.JOIN
                return SnapResult(ui, R.string.edit_tab_join, q)
            }
            val ui = ToolType.TRIM
            // Photo clips are skipped here even if their range changed; a photo duration change is
            // reported later on the photo tab.
            if (kf2 != null && kf3 != null && !kf2.isPhoto && (kf3.startUs != kf2.startUs || kf3.endUs != kf2.endUs)) {
                return clipTab(kf2, ui, R.string.edit_tab_trim, null)
            }
            // A change of the global trim points skips every later check and falls through to the
            // final return, which reports the trim tab without detail.
            if (ti.trimStart == ti2.trimStart && ti.trimEnd == ti2.trimEnd) {
                val ui2 = ToolType.SPEED
                if (kf2 != null && kf3 != null) {
                    val f = kf3.speed
                    val f1 = kf2.speed
                    if (f != f1) {
                        // The changed clip's own speed is checked first, then the global speed. If
                        // only speedMode differs, the speed tab is reported with null detail
                        // because the two speed values are equal.
                        return clipTab(kf2, ui2, R.string.edit_tab_speed, SpeedDetail(f1))
                    }
                }
                val s1 = ti.speed
                val s2 = ti2.speed
                if (s1 == s2 && ti.speedMode == ti2.speedMode) {
                    val f01 = ti.aspect
                    val ui3 = ToolType.CROP
                    // Aspect values are compared by reference, so a distinct but equal instance
                    // still counts as a change and reports the crop tab with the new aspect.
                    if (f01 !== f0) {
                        val n = AspectDetail(f0)
                        return SnapResult(ui3, R.string.edit_tab_crop, n)
                    }
                    // For the changed clip, crop mode, crop rectangle, rotation, both flips and
                    // zoom are compared; any difference reports the crop tab with that clip's id
                    // and no detail.
                    if (kf2 != null && kf3 != null && (kf3.cropMode(false) != kf2.cropMode(false) || kf3.cropRect != kf2.cropRect
                            || kf3.rotation != kf2.rotation || kf3.flipHorizontal != kf2.flipHorizontal || kf3.flipVertical != kf2.flipVertical || kf3.zoom != kf2.zoom)) {
                        return clipTab(kf2, ui3, R.string.edit_tab_crop, null)
                    }
                    // When every global framing field is equal the checks go on to adjustments; if
                    // any differs, the crop tab is returned without detail after this block.
                    if (ti.cropRect == ti2.cropRect && ti.rotation == ti2.rotation && ti.flipHorizontal == ti2.flipHorizontal && ti.flipVertical == ti2.flipVertical
                        && ti.zoom == ti2.zoom && ti.offsetX == ti2.offsetX && ti.offsetY == ti2.offsetY) {
                        val ui4 = ToolType.ADJUST
                        // Clip adjustments are compared before the global ones, and adjustmentTab
                        // supplies both title and detail for whichever pair differs.
                        if (kf2 != null) {
                            val u = kf2.adjustments
                            if (kf3 != null) {
                                val u1 = kf3.adjustments
                                if (u1 != u) {
                                    val rs = adjustmentTab(u1, u)
                                    return clipTab(kf2, ui4, rs.first, rs.second)
                                }
                            }
                        }
                        if (j != j1) {
                            val rs = adjustmentTab(j, j1)
                            val intValue = rs.first
                            val s3 = rs.second
                            return SnapResult(ui4, intValue, s3)
                        }
                        val ui5 = ToolType.EFFECTS
                        if (kf2 != null) {
                            val h1 = kf2.effect
                            // A change in effect parameters counts as well as a change of effect,
                            // yet the detail always names the clip's new effect; the global pair
                            // below works the same way.
                            if (kf3 != null && (kf3.effect != h1 || kf3.effectParams != kf2.effectParams)) {
                                return clipTab(kf2, ui5, R.string.edit_tab_effects, EffectDetail(h1))
                            }
                        }
                        if (ti.effect == h && ti.effectParams == ti2.effectParams) {
                            val ui6 = ToolType.PHOTO
                            // Photo motion is compared by reference, and only for clips flagged as
                            // photos in the new state.
                            if (kf2 != null && kf3 != null && kf2.isPhoto) {
                                val q = kf3.photoMotion
                                val q1 = kf2.photoMotion
                                if (q !== q1) {
                                    return clipTab(kf2, ui6, R.string.edit_tab_photo, PhotoDetail(q1))
                                }
                            }
                            // A photo clip whose duration changed is reported on the photo tab
                            // with no detail. Other photo clip changes go on to the layer and
                            // output checks.
                            if (kf2 != null && kf3 != null && kf2.isPhoto && kf3.photoDurationUs() != kf2.photoDurationUs()) {
                                return clipTab(kf2, ui6, R.string.edit_tab_photo, null)
                            }
                            // Layer changes are classified in this order: a new id (add or
                            // duplicate), a missing id (remove), a changed layer, and finally a
                            // pure reordering.
                            if (x0 != x01) {
                                // A layer that only exists in the new state was added or duplicated.
                                val zo: Layer? = x01.firstOrNull { layer -> x0.none { it.id == layer.id } }
                                if (zo != null) {
                                    // A new layer counts as a duplicate when some old layer has
                                    // the same type instance, content and anchor; a copy keeps
                                    // those while getting a new id.
                                    val duplicated = x0.any { it.type === zo.type && it.content == zo.content && it.anchor == zo.anchor }
                                    val i2 = if (duplicated) R.string.layer_duplicate else R.string.edit_add
                                    return layerTab(zo, TextDetail(i2))
                                }
                                val zo3: Layer? = x0.firstOrNull { layer -> x01.none { it.id == layer.id } }
                                if (zo3 != null) {
                                    return layerTab(zo3, TextDetail(R.string.edit_remove))
                                }
                                // After the add and remove checks both lists hold the same ids, so
                                // x0.first finds a match for every layer.
                                val zo5: Layer? = x01.firstOrNull { layer -> x0.first { it.id == layer.id } != layer }
                                if (zo5 == null) {
                                    // zo5 being null means every layer equals its old version, so
                                    // the lists differ only in order; the first index whose ids
                                    // disagree names the moved layer. Example: old order [A, B],
                                    // new [B, A] stops at index 0 and reports B.
                                    val moved = x01.withIndex().first { (a1, b) -> x0[a1].id != b.id }
                                    return layerTab(moved.value, TextDetail(R.string.layer_order))
                                }
                                val zo6 = x0.first { it.id == zo5.id }
                                val s3: EditDetail
                                // Detail for a changed layer, first difference wins: content, then
                                // crop, then in, out and loop animation compared by reference,
                                // then animation timing and easing, then position, then transition
                                // length, then opacity; when none of these differ the change is
                                // reported as a style change.
                                if (zo6.content != zo5.content) {
                                    val i1 = if (zo5.type === LayerType.TEXT) R.string.layer_edit else R.string.edit_replace
                                    s3 = TextDetail(i1)
                                } else if (zo6.cropMode == zo5.cropMode && zo6.cropRect == zo5.cropRect) {
                                    val m = zo6.inAnimation
                                    val m1 = zo5.inAnimation
                                    if (m !== m1) {
                                        s3 = AnimationDetail(AnimationPhase.IN, m1)
                                    } else {
                                        val o6 = zo6.outAnimation
                                        val o7 = zo5.outAnimation
                                        if (o6 !== o7) {
                                            s3 = AnimationDetail(AnimationPhase.OUT, o7)
                                        } else {
                                            val q = zo6.loopAnimation
                                            val q1 = zo5.loopAnimation
                                            if (q !== q1) {
                                                s3 = AnimationDetail(AnimationPhase.DURING, loop = q1)
                                            } else {
                                                s3 = if (zo6.inDuration == zo5.inDuration && zo6.outDuration == zo5.outDuration && zo6.inEasing == zo5.inEasing
                                                    && zo6.outEasing == zo5.outEasing && zo6.loopSpeed == zo5.loopSpeed) {
                                                    if (zo6.anchor == zo5.anchor && zo6.x == zo5.x && zo6.y == zo5.y) {
                                                        if (zo6.transitionDuration != zo5.transitionDuration) TextDetail(R.string.edit_transition_length)
                                                        else if (zo6.opacity == zo5.opacity) TextDetail(R.string.layer_style)
                                                        else TextDetail(R.string.layer_opacity)
                                                    } else {
                                                        TextDetail(R.string.layer_step_moved)
                                                    }
                                                } else {
                                                    TextDetail(R.string.layer_animate)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    s3 = TextDetail(R.string.layer_step_cropped)
                                }
                                return layerTab(zo5, s3)
                            }
                            // Output size, frame rate and format are unchanged here. If no clip
                            // changed and every audio field matches, nothing more specific was
                            // found and the generic edit_title is returned; otherwise the audio
                            // tab is reported, pointing at the changed clip when there is one.
                            if (ti.outputSize == ti2.outputSize && ti.outputFps == ti2.outputFps && ti.outputFormat == ti2.outputFormat) {
                                if (kf2 == null && ti.musicVolume == ti2.musicVolume && ti.clipVolume == ti2.clipVolume && ti.musicTrack == ti2.musicTrack
                                    && ti.voiceTrack == ti2.voiceTrack && ti.audioFade == ti2.audioFade && ti.audioMix == ti2.audioMix) {
                                    return SnapResult(null, R.string.edit_title)
                                }
                                val ui7 = ToolType.AUDIO
                                return SnapResult(ui7, R.string.edit_tab_audio, clipId = kf2?.id)
                            }
                            // Any change in output size, frame rate or format lands here, without
                            // detail.
                            return SnapResult(null, R.string.edit_tab_size)
                        }
                        val k = EffectDetail(h)
                        return SnapResult(ui5, R.string.edit_tab_effects, k)
                    }
                    return SnapResult(ui3, R.string.edit_tab_crop)
                }
                val o2 = SpeedDetail(s2)
                val o3 = if (s1 == s2) null else o2
                return SnapResult(ui2, R.string.edit_tab_speed, o3)
            }
            return SnapResult(ui, R.string.edit_tab_trim)
        }

        // Same as a SnapResult built directly, but always carries the clip's id next to the tab,
        // title and detail.
        @JvmStatic
        fun clipTab(kf: Clip, ui: ToolType?, i: Int, s: EditDetail?): SnapResult {
            return SnapResult(ui, i, s, kf.id)
        }

        // Unbinds the display first and only then destroys the context. If unbinding reports an
        // error, checkEglError throws and the context is left undestroyed. Nothing happens for a
        // null or absent display, even when a context is passed.
        @JvmStatic
        fun releaseContext(context: EGLContext?, display: EGLDisplay?) {
            if (display != null && display != EGL14.EGL_NO_DISPLAY) {
                val surface = EGL14.EGL_NO_SURFACE
                EGL14.eglMakeCurrent(display, surface, surface, EGL14.EGL_NO_CONTEXT)
                checkEglError("Error releasing context")
                if (context != null && context != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(display, context)
                    checkEglError("Error destroying context")
                }
            }
        }

        // A no-op unless both the display and the surface are real; an EGL error from the destroy
        // call throws ValidationException.
        @JvmStatic
        fun destroySurface(display: EGLDisplay?, surface: EGLSurface?) {
            if (display != null && display != EGL14.EGL_NO_DISPLAY && surface != null
                && surface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(display, surface)
                checkEglError("Error destroying surface")
            }
        }

        // On API 28 and above the whole event goes to d.superDispatchKeyEvent. On older versions
        // this method carries out the dispatch order itself: user interaction notice, action bar
        // menu handling, the window, a pre-dispatch pass on the decor view, then
        // KeyEvent.dispatch. A null d returns false without looking at the event.
        @JvmStatic
        fun dispatchKeyEvent(d: KeyDispatchHandler?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            var z = false
            if (d != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    return d.superDispatchKeyEvent(event)
                }
                val state: KeyEvent.DispatcherState? = null
                var z2 = true
                if (callback is Activity) {
                    val activity = callback
                    activity.onUserInteraction()
                    val window = activity.window
                    // The action bar is offered only key code 82, and only when the window has
                    // feature 8 and an action bar exists.
                    if (window.hasFeature(8)) {
                        val actionBar = activity.actionBar
                        if (event.keyCode == 82 && actionBar != null) {
                            // First use looks the method up reflectively; the fetched flag is set
                            // whether or not it was found, so later events skip the search.
                            if (!onMenuKeyEventFetched) {
                                try {
                                    onMenuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                                } catch (e1: NoSuchMethodException) {
                                }
                                onMenuKeyEventFetched = true
                            }
                            val u = onMenuKeyEventMethod
                            if (u != null) {
                                try {
                                    // A null result, or an access or invocation failure, leaves z
                                    // false, meaning the action bar did not consume the key and
                                    // dispatch continues to the window.
                                    val o = u.invoke(actionBar, event)
                                    if (o != null) {
                                        z = o as Boolean
                                    }
                                } catch (e1: IllegalAccessException) {
                                } catch (e1: InvocationTargetException) {
                                }
                            }
                            // z2 is still true at this point, so a key consumed by the action bar
                            // returns true.
                            if (z) {
                                return z2
                            }
                        }
                    }
                    // z2 stays true when the window or the decor pre-dispatch handles the event;
                    // only when both decline does KeyEvent.dispatch decide the result.
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!KeyEventCompat.preDispatch(decorView, event)) {
                            // When the decor view is null, dispatch receives a null dispatcher
                            // state.
                            z2 = event.dispatch(activity, if (decorView != null) decorView.keyDispatcherState else state,
                                activity)
                        }
                    }
                    return z2
                }
                if (callback is Dialog) {
                    val dialog = callback
                    // Reads the Dialog's private key listener field through reflection; the field
                    // is made accessible once and cached. An IllegalAccessException on read is
                    // treated as having no listener.
                    if (!dialogKeyListenerFetched) {
                        try {
                            val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                            dialogKeyListenerField = field
                            field.isAccessible = true
                        } catch (e1: NoSuchFieldException) {
                        }
                        dialogKeyListenerFetched = true
                    }
                    val w = dialogKeyListenerField
                    val listener: DialogInterface.OnKeyListener?
                    if (w != null) {
                        listener = try {
                            w.get(dialog) as DialogInterface.OnKeyListener?
                        } catch (e1: IllegalAccessException) {
                            null
                        }
                    } else {
                        listener = null
                    }
                    // A listener that returns true consumes the event and the method returns true.
                    // Otherwise the dialog's window must exist, because the !! throws
                    // NullPointerException for a dialog with no window.
                    if (listener == null || !listener.onKey(dialog, event.keyCode, event)) {
                        val window = dialog.window!!
                        if (!window.superDispatchKeyEvent(event)) {
                            val decorView = window.decorView
                            if (!KeyEventCompat.preDispatch(decorView, event)) {
                                z2 = event.dispatch(dialog, if (decorView != null) decorView.keyDispatcherState else state,
                                    dialog)
                            }
                        }
                    }
                    return z2
                }
                // For any other callback the view's pre-dispatch is tried first when a view is
                // given, then d.superDispatchKeyEvent; either one handling the event returns true.
                if (view != null && KeyEventCompat.preDispatch(view, event) || d.superDispatchKeyEvent(event)) {
                    return true
                }
            }
            return false
        }

        // Returns the offset of the next 00 00 01 start code, or the end index.
        @JvmStatic
        fun findNalStart(buffer: ByteBuffer, i: Int, i1: Int): Int {
            // i2 counts the zero bytes seen directly before pos. A 1 after at least two zeros ends
            // the search at pos - 2, so for 00 00 00 01 at offsets 10 to 13 the result is 11, the
            // start of the last three bytes. Reads use absolute indexes, so the buffer position is
            // unchanged, and zeros before i are not counted. The range is i inclusive to i1
            // exclusive; with no start code, i1 is returned.
            var i2 = 0
            var pos = i
            while (pos < i1) {
                val i3 = buffer.get(pos).toInt() and 0xff
                if (i2 >= 2 && i3 == 1) {
                    return pos - 2
                }
                if (i3 == 0) {
                    i2++
                } else {
                    i2 = 0
                }
                pos++
            }
            return i1
        }

        @JvmStatic
        fun makeCurrentWithViewport(display: EGLDisplay, context: EGLContext, surface: EGLSurface, i: Int, i1: Int) {
            // The context must be current before glesVersion runs, since that queries the current
            // context; this is why binding comes first. Framebuffer 0 is then bound with an i by
            // i1 viewport.
            EGL14.eglMakeCurrent(display, surface, surface, context)
            checkEglError("Error making context current")
            bindFramebuffer(0, i, i1)
            // Draw and read buffer selection is skipped for a surfaceless binding and for contexts
            // reporting a version below 3, where GLES30 calls are not available.
            if (surface != EGL14.EGL_NO_SURFACE && glesVersion() >= 3L) {
                GLES30.glDrawBuffers(1, intArrayOf(1029), 0)
                checkGlError()
                GLES30.glReadBuffer(1029)
                checkGlError()
            }
        }

        @JvmStatic
        fun bindFramebuffer(i: Int, i1: Int, i2: Int) {
            // Reads the current framebuffer binding and rebinds only when it differs from i. The
            // viewport is set on every call, so callers can rely on it even when the binding was
            // already in place.
            val iss = IntArray(1)
            GLES20.glGetIntegerv(36006, iss, 0)
            if (iss[0] != i) {
                GLES20.glBindFramebuffer(36160, i)
            }
            checkGlError()
            GLES20.glViewport(0, 0, i1, i2)
            checkGlError()
        }

        @JvmStatic
        fun createTexture(): Int {
            // Only generates a name; no storage or parameters are set, which setTextureParams and
            // an image upload do afterwards, as in uploadBitmap and createTextureWithFormat.
            val iss: IntArray=IntArray(1)
            GLES20.glGenTextures(1, iss, 0)
            checkGlError()
            return iss[0]
        }

        @JvmStatic
        fun glesVersion(): Long {
            // Queries the client version of the context current on this thread. The array starts
            // at 0, so a query that writes nothing yields 0 and the checks against 3 elsewhere
            // take the older path.
            val iss: IntArray=IntArray(1)
            EGL14.eglQueryContext(EGL14.eglGetDisplay(0), EGL14.eglGetCurrentContext(), 12440, iss, 0)
            checkGlError()
            return iss[0].toLong()
        }

        @JvmStatic
        suspend fun transactionContext(vj: CoroutineContextHolder, z: Boolean): CoroutineContext {
            // Looks up a transaction element in the calling coroutine's context. In compatibility
            // mode an existing transaction's context is added to queryContext; without one, z
            // chooses transactionContext over queryContext. Outside compatibility mode the result
            // is queryContext plus the transaction context when there is one. In each sum,
            // right-hand elements replace left-hand ones that share a key.
            val gt = coroutineContext[TransactionKey.Key]
            val er: CoroutineContext? = gt?.context
            if (vj.isCompatibilityMode()) {
                if (er != null) {
                    return vj.queryContext() + er
                }
                if (z) {
                    return vj.transactionContext
                }
                return vj.queryContext()
            }
            return vj.queryContext() + (er ?: EmptyCoroutineContext)
        }

        @JvmStatic
        fun getEglDisplay(): EGLDisplay {
            // Uses the default display and initializes it; the reported version numbers go into
            // throwaway arrays. A missing display and a failed initialization each throw
            // ValidationException with their own message.
            val display = EGL14.eglGetDisplay(0)
            checkEgl("No EGL display.", display != EGL14.EGL_NO_DISPLAY)
            checkEgl("Error in eglInitialize.", EGL14.eglInitialize(display, IntArray(1), 0, IntArray(1), 0))
            checkEglError("Error in getDefaultEglDisplay")
            return display
        }

        @JvmStatic
        @Throws(ValidationException::class)
        fun chooseEglConfig(display: EGLDisplay, iss: IntArray): EGLConfig? {
            // Requests at most one matching config. A call that succeeds but matches nothing
            // leaves the slot null, so callers can receive null; only a failing call throws.
            val configs = arrayOfNulls<EGLConfig>(1)
            if (!EGL14.eglChooseConfig(display, iss, 0, configs, 0, 1, IntArray(1), 0)) {
                throw ValidationException("eglChooseConfig failed.")
            }
            return configs[0]
        }

        @JvmStatic
        fun fullScreenQuadVertices(): FloatArray {
            // Four vertices of x, y, z, w covering clip space from -1 to 1 in the order
            // bottom-left, bottom-right, top-left, top-right, which draws the full rectangle as a
            // two-triangle strip. A new array is returned each time, so callers may modify it.
            return floatArrayOf(
                -1.0f,
                -1.0f,
                0.0f,
                1.0f,
                1.0f,
                -1.0f,
                0.0f,
                1.0f,
                -1.0f,
                1.0f,
                0.0f,
                1.0f,
                1.0f,
                1.0f,
                0.0f,
                1.0f
            )
        }

        // Runs the catch action and attaches the original cause to any failure it throws.
        @JvmStatic
        suspend fun invokeSuspendWithCatch(uk: ValueCollector, n: suspend (ValueCollector, Throwable?) -> Any?, e1: Throwable?) {
            try {
                n(uk, e1)
            } catch (e2: Throwable) {
                // Skipping the case where both are the same object matters because
                // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException,
                // which would hide the failure being rethrown.
                if (e1 != null && e1 !== e2) {
                    e2.addSuppressed(e1)
                }
                throw e2
            }
        }

        @JvmStatic
        fun isHdrSupported(): Boolean {
            // The version check comes first, so on older platforms the extension query and the
            // display initialization it triggers never run.
            return Build.VERSION.SDK_INT >= 33 && hasEglExtension("EGL_EXT_gl_colorspace_bt2020_pq")
        }

        @JvmStatic
        fun hasEglExtension(s: String): Boolean {
            // Initializes the default display on every call through getEglDisplay, then does a
            // plain substring search on the returned string; a null string gives false.
            val s1 = EGL14.eglQueryString(getEglDisplay(), 12373)
            return s1 != null && s1.contains(s)
        }

        @JvmStatic
        fun layerTab(zo: Layer, s: EditDetail?): SnapResult {
            // The tab title comes from ClipEdgeHelper.titleFor for that layer, and no clip id is
            // attached.
            val b = ClipEdgeHelper.titleFor(zo)
            val ui = ToolType.LAYERS
            return SnapResult(ui, b, s)
        }

        @JvmStatic
        fun mergeBits(i: Int, i1: Int, i2: Int): Int {
            // Takes the bits of i1 where mask i2 is set and keeps the bits of i elsewhere. Example
            // in binary: i = 1100, i1 = 0011, mask 0101 gives 1000 | 0001 = 1001. removeFromTable
            // uses it to replace the link bits of an entry while keeping its hash bits.
            return i and i2.inv() or (i1 and i2)
        }

        @JvmStatic
        fun multiplyAlpha(f: Float, l1: Long): Long {
            // A factor of 1 or more, or NaN, returns the colour unchanged; otherwise alpha is
            // scaled, so alpha 0.8 with factor 0.5 becomes 0.4. Negative factors are passed on as
            // they are.
            if (!f.isNaN() && !(f >= 1.0f)) {
                return ColorBox.copyWithAlpha(ColorBox.alphaOf(l1) * f, l1)
            }
            return l1
        }

        // Parses a compose source-information string.
        @JvmStatic
        fun parseSourceInformation(s: String): SourceInfo {
            // Grammar walked in order: an optional C or CC prefix with an optional parenthesised
            // call name, then groups of a letter and '(' (N for names, P for parameter order, any
            // other letter skipped with nesting), then comma-separated locations up to ':', then a
            // file name up to '#', then a hash taken to the end of the string. cd.pos is the
            // single cursor every step advances.
            val cd = SourceReader(s)
            val s1: String?
            val z: Boolean
            if (cd.isAt('C')) {
                cd.pos++
                if (cd.isAt('C')) {
                    cd.pos++
                }
                if (cd.isAt('(')) {
                    cd.pos++
                    s1 = cd.readUntil(")")
                    cd.ensureNotEnd()
                    cd.pos++
                    z = true
                } else {
                    z = true
                    s1 = null
                }
            } else {
                z = false
                s1 = null
            }
            // The loop runs while a letter sits directly before '(' and at least two characters
            // remain, so a trailing letter, or a letter followed by anything else, ends the group
            // section.
            while (cd.pos < s.length - 1 && Character.isLetter(s[cd.pos]) && s[cd.pos + 1] == '(') {
                val charAt = s[cd.pos]
                if (charAt != 'N') {
                    val i = cd.pos + 2
                    if (charAt != 'P') {
                        cd.pos = i
                        var i1 = 0
                        // Skips an unknown group by tracking nesting depth: '(' raises it and ')'
                        // lowers it, and the loop stops only at a ')' seen at depth zero. For
                        // X(a(b)c) it stops at the final ')'; reaching the end first fails with
                        // "unexpected end".
                        while (i1 > 0 || !cd.isAt(')')) {
                            if (cd.atEnd()) {
                                cd.fail("unexpected end")
                            }
                            if (cd.isAt('(')) {
                                i1++
                            } else if (cd.isAt(')')) {
                                i1--
                            }
                            cd.pos++
                        }
                        cd.ensureNotEnd()
                        cd.pos++
                        continue
                    }
                    cd.pos = i
                    val list = ArrayList<ParameterInfo>()
                    var i1 = 0
                    while (!cd.atEnd() && !cd.isAt(')')) {
                        // "!n" adds n parameters with the lowest indexes not yet in the list.
                        // Example: the list holds 0 and 2; "!2" tests 0 and 1 and adds 1, then
                        // tests 1, 2 and 3 and adds 3. A bare "!" with no count sets i1 so the
                        // next explicit index first fills every gap below it.
                        if (cd.isAt('!')) {
                            cd.pos++
                            val s2 = cd.readUntil("!,)")
                            if (s2.length == 0) {
                                i1 = 1
                            } else {
                                var parseInt = Integer.parseInt(s2)
                                var i2 = 0
                                fill@ while (parseInt > 0) {
                                    val size = list.size
                                    for (i3 in 0 until size) {
                                        if (list[i3].sortedIndex == i2) {
                                            i2++
                                            continue@fill
                                        }
                                    }
                                    list.add(ParameterInfo(i2))
                                    parseInt--
                                }
                            }
                        } else {
                            // An explicit index may carry ":type" after it. If a bare "!" came
                            // before, every missing index below d is added first and the flag is
                            // cleared; d itself is then always added, even when already present.
                            val d = cd.readNumber("!:,)")
                            if (cd.isAt(':')) {
                                cd.pos++
                                val s2 = cd.readUntil("!,)")
                                val j0 = s2.indexOf("c#")
                                if (j0 >= 0) {
                                    s2.replaceRange(j0, 2 + j0, "androidx.compose.")
                                }
                            }
                            if (i1 != 0) {
                                var i2 = 0
                                fill@ while (i2 < d) {
                                    val size = list.size
                                    for (i3 in 0 until size) {
                                        if (list[i3].sortedIndex == i2) {
                                            i2++
                                            continue@fill
                                        }
                                    }
                                    list.add(ParameterInfo(i2))
                                }
                                i1 = 0
                            }
                            list.add(ParameterInfo(d))
                        }
                        if (cd.isAt(',')) {
                            cd.pos++
                        }
                    }
                    cd.ensureNotEnd()
                    cd.pos++
                    continue
                }
                // N groups list parameter names with an optional ":type"; each entry receives the
                // next sequential index, so entry k gets k.
                cd.pos += 2
                val list = ArrayList<ParameterInfo>()
                while (!cd.atEnd() && !cd.isAt(')')) {
                    cd.readUntil(":,)")
                    if (cd.isAt(':')) {
                        cd.pos++
                        val s3 = cd.readUntil(",)")
                        val j0 = s3.indexOf("c#")
                        if (j0 >= 0) {
                            s3.replaceRange(j0, 2 + j0, "androidx.compose.")
                        }
                    }
                    val size = list.size
                    list.add(ParameterInfo(size))
                    if (cd.isAt(',')) {
                        cd.pos++
                    }
                }
                cd.ensureNotEnd()
                cd.pos++
            }
            val o: List<Any>
            // When the next character is ':' there are no locations, and only the ':' is skipped.
            if (!cd.isAt(':')) {
                val list = ArrayList<LocationInfo>()
                o = list
                while (!cd.atEnd() && !cd.isAt(':')) {
                    if (cd.isAt('*')) {
                        cd.pos++
                    }
                    val integer: Int?
                    if (!cd.isAt('@')) {
                        // A location's number, read up to '@', is stored plus one; a location
                        // starting directly with '@' has none and is recorded as -1. The following
                        // '@' is skipped unconditionally, then a number and an optional L number
                        // are read past.
                        integer = cd.readNumber("@") + 1
                    } else {
                        integer = null
                    }
                    cd.pos++
                    cd.readNumber("L,:")
                    if (cd.isAt('L')) {
                        cd.pos++
                        cd.readNumber(",:")
                    }
                    list.add(LocationInfo(integer ?: -1))
                    if (cd.isAt(',')) {
                        cd.pos++
                    }
                }
                cd.pos++
            } else {
                cd.pos++
                o = emptyList()
            }
            // The file name runs up to '#', and an empty name becomes null. Without a following
            // '#' the hash stays null.
            val s2 = cd.readUntil("#")
            val s3 = if (s2.length <= 0) null else s2
            val s4 = if (cd.isAt('#')) s.substring(++cd.pos, s.length) else null
            val fv = SourceInfo()
            fv.isCall = z
            fv.callName = s1
            fv.fileName = s3
            fv.hash = s4
            fv.locations = o
            return fv
        }

        @JvmStatic
        fun runInTransaction(vj: CoroutineContextHolder, z: Boolean, z1: Boolean, y1: Action1): Any? {
            // Blocking entry point; the main-thread check runs before anything else. In
            // compatibility mode, a caller not inside a transaction whose stored context still
            // holds a transaction element is refused, since it would reach the database from a
            // context inherited from a suspending transaction.
            val i = vj.suspendingTransactionContext
            vj.assertNotMainThread()
            if (vj.isCompatibilityMode() && !vj.inTransaction()) {
                val er = i.get() as CoroutineContext?
                if (er?.get(TransactionKey.Key) != null) {
                    error("Cannot access database on a different coroutine context inherited from a suspending transaction.")
                }
            }
            // A missing stored context becomes EmptyCoroutineContext, and the block is run through
            // runBlockingTask with both flags passed on.
            val er = i.get() as CoroutineContext?
            val er1 = er ?: EmptyCoroutineContext
            return CoroutineRunner.runBlockingTask(BlockingTransactionCall(er1, vj, z1, z, y1, null))
        }

        @JvmStatic
        suspend fun runWithTransaction(y1: Action1, vj: CoroutineContextHolder): Any? {
            // Compatibility mode runs the block through runInTransactionScope and returns its
            // result.
            if (vj.isCompatibilityMode()) {
                val i1 = TransactionBlock(vj, y1, null, 3.toByte())
                return TransactionScopes.runInTransactionScope(i1, vj)
            }
            if (vj.isCompatibilityMode() && vj.isOpen() && vj.inTransaction()) {
                val sw = ConnectionBlock(vj, null, y1, 1.toByte())
                return vj.useConnection(false, sw)
            }
            // Outside compatibility mode transactionContext ignores its flag and returns
            // queryContext plus any running transaction's context, and the block runs there.
            val er = transactionContext(vj, true)
            val l1 = ContextBlock(null, y1, vj)
            return RuntimeCalls.withContextOf(er, l1)
        }

        @JvmStatic
        suspend fun runTransactionSuspending(vj: CoroutineContextHolder, z: Boolean, z1: Boolean, y1: Action1): Any? {
            // Inside an open compatibility-mode transaction the current connection is reused, with
            // z as its first argument; otherwise the block runs in the context from
            // transactionContext, with z1 as the flag.
            if (vj.isCompatibilityMode() && vj.isOpen() && vj.inTransaction()) {
                val nw = ConnectionTransactionBlock(z1, z, vj, null, y1, 1.toByte())
                return vj.useConnection(z, nw)
            }
            val er = transactionContext(vj, z1)
            val ow = ContextTransactionBlock(null, vj, z, z1, y1)
            return RuntimeCalls.withContextOf(er, ow)
        }

        @JvmStatic
        fun PermissionRationale(zu: Permission, r: Composer, i: Int) {
            r.startRestartGroup(1314920671)
            // Change mask: the permission's ordinal contributes 4 when it changed since the last
            // composition and 2 when not, ORed into the caller's bits. shouldExecute may skip the
            // body only when bit 0 is clear and the low bits read exactly 2, that is, nothing
            // changed.
            val i1 = i or (if (r.changed(zu.ordinal)) 4 else 2)
            if (r.shouldExecute(i1 and 1, (i1 and 3) != 2)) {
                val context = r.consume(AndroidLocals.context) as Context
                // The launcher icon is turned into a bitmap only on the first composition,
                // detected by the EMPTY sentinel, and reused afterwards. A null drawable throws at
                // the !!.
                var o = r.rememberedValue()
                val a1 = ComposerSentinels.EMPTY
                if (o === a1) {
                    val drawable = context.getDrawable(R.mipmap.ic_launcher)
                    val bitmap: Bitmap = KtxHelpers.drawableToBitmap(drawable!!, 7)
                    o = AndroidBitmapImage(bitmap)
                    r.updateRememberedValue(o)
                }
                val pc1 = o as AndroidBitmapImage
                val a2 = SizeModifiers.fillMax
                val ad = ScrollModifiers.scrollable(a2, ScrollModifiers.rememberState(r), true)
                val z = Alignments.centerHorizontally
                // A vertically scrolling column that fills the available size, centred
                // horizontally, with 16 units between children.
                val yh = ColumnLayout.measurePolicy(SpacedArrangement(16.0f, true, ArrangementLambda(7.toByte())), z, r, 54)
                val hashCode = r.compoundKeyHash.hashCode()
                val gv = r.currentCompositionLocalMap()
                val ad1 = ModifierMaterializer.materialize(r, ad)
                // A new layout node is created while inserting and reused otherwise; measure
                // policy, composition locals, key hash and modifier are then applied in that
                // order.
                r.startNode()
                val z1 = r.inserting
                val s0 = NodeFactories.nodeConstructor
                if (z1) {
                    r.createNode(s0)
                } else {
                    r.useNode()
                }
                val pk = NodeSetters.setMeasurePolicy
                ComposeNodes.update(pk, r, yh)
                val pk1 = NodeSetters.setLocals
                ComposeNodes.update(pk1, r, gv)
                val integer: Int = hashCode
                val pk3 = NodeSetters.setCompositeKeyHash
                ComposeNodes.update(pk3, r, integer)
                ComposeNodes.finishKeyHash(r)
                val pk4 = NodeSetters.setModifier
                ComposeNodes.update(pk4, r, ad1)
                val a3 = EmptyModifier.INSTANCE
                Images.bitmapImage(pc1, SizeModifiers.size(a3, 96.0f), null, r, 432, 248)
                val s = ComposeResources.stringRes(R.string.permissions_request, r)
                val a4 = ThemeLocals.theme
                val e1 = (r.consume(a4) as ThemeValues).typography.headline
                var o1 = r.rememberedValue()
                if (o1 === a1) {
                    o1 = SemanticsLambda(13.toByte())
                    r.updateRememberedValue(o1)
                }
                TextViews.text(s, Semantics.apply(a3, false, o1 as Action1), 0L, 0L, null, null, 0L, null, TextAlignBox(3), 0L, 0, false, 0, 0, e1, r, 0,
                    0, 130044)
                val s1 = ComposeResources.stringRes(R.string.permissions_request_detail, r)
                val j = (r.consume(a4) as ThemeValues).typography.body
                TextViews.text(s1, null, (r.consume(a4) as ThemeValues).colors.secondaryText, 0L, null, null, 0L, null, TextAlignBox(3), 0L, 0, false, 0, 0, j, r, 0, 0,
                    130042)
                // Ordinal 0 shows no warning line, 1 and 2 each choose a warning text, and any
                // other ordinal throws NoWhenBranchMatchedException.
                val ordinal = zu.ordinal
                val integer1: Int?
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        integer1 = R.string.permissions_required
                    } else {
                        integer1 = R.string.full_video_access_required
                    }
                } else {
                    integer1 = null
                }
                val ok = RowLayout.measurePolicy(SpacedArrangement(8.0f, true, ArrangementLambda(7.toByte())), Alignments.centerVertically, r, 6)
                val hashCode1 = r.compoundKeyHash.hashCode()
                val gv1 = r.currentCompositionLocalMap()
                val ad2 = ModifierMaterializer.materialize(r, a3)
                r.startNode()
                if (r.inserting) {
                    r.createNode(s0)
                } else {
                    r.useNode()
                }
                ComposeNodes.update(pk, r, ok)
                ComposeNodes.update(pk1, r, gv1)
                CollectionHelpers.applyKeyHash(hashCode1, r, pk3, r)
                ComposeNodes.update(pk4, r, ad2)
                val s2: String
                // Both branches open and close two replace groups, so the slot structure keeps the
                // same shape whether or not the warning icon is shown. With no warning the label
                // text is the empty string.
                if (integer1 != null) {
                    r.startReplaceGroup(782684124)
                    IconViews.icon(Painters.fromResource(R.drawable.ic_error, 0, r), null, null, (r.consume(a4) as ThemeValues).colors.errorTint, r, 56, 4)
                    r.end(false)
                    r.startReplaceGroup(-944573648)
                    s2 = ComposeResources.stringRes(integer1, r)
                    r.end(false)
                } else {
                    r.startReplaceGroup(782819625)
                    r.end(false)
                    r.startReplaceGroup(783016101)
                    r.end(false)
                    s2 = ""
                }
                val k = (r.consume(a4) as ThemeValues).typography.label
                var o2 = r.rememberedValue()
                if (o2 === a1) {
                    o2 = SemanticsLambda(14.toByte())
                    r.updateRememberedValue(o2)
                }
                TextViews.text(s2, Semantics.apply(a2, false, o2 as Action1), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, k, r, 0, 0,
                    131068)
                // The two ends close the row and then the column, the reverse of their startNode
                // order.
                r.end(true)
                r.end(true)
            } else {
                r.skipToGroupEnd()
            }
            // The restart block re-invokes this function with the same permission and mask when
            // the group is invalidated.
            val yc1 = r.endRestartGroup()
            if (yc1 != null) {
                yc1.block = PermissionRationaleRestart(zu, i, 1.toByte())
            }
        }

        // Reads the 33-bit clock value from a transport packet at the given position, if it carries one.
        @JvmStatic
        fun readPcrValue(et: ParsableBytes, i: Int, i1: Int): Long {
            // Reading advances the cursor. The first four bytes must have bit 0x800000 clear, bits
            // 8 to 20 equal to i1 and bit 0x20 set; the next byte must be at least 7, seven bytes
            // must remain, and the byte after that must have 0x10 set.
            et.setPosition(i)
            if (et.bytesLeft() >= 5) {
                val m = et.readInt()
                if ((0x800000 and m) == 0 && ((0x1fff00 and m) shr 8) == i1 && (m and 0x20) != 0 && et.readUnsignedByte() >= 7 && et.bytesLeft() >= 7
                    && (et.readUnsignedByte() and 0x10) == 16) {
                    // Builds 33 bits: four full bytes fill bits 32 down to 1 and the top bit of
                    // the fifth byte becomes bit 0. Example: bytes 00 00 00 01 80 give 2 + 1 = 3.
                    // When any check fails, -9223372036854775807 (Long.MIN_VALUE + 1) is returned
                    // instead.
                    val bs = ByteArray(6)
                    et.readBytes(bs, 0, 6)
                    return ((bs[0].toLong() and 0xffL) shl 25) or ((bs[1].toLong() and 0xffL) shl 17) or ((bs[2].toLong() and 0xffL) shl 9) or ((bs[3].toLong() and 0xffL) shl 1) or
                        ((bs[4].toLong() and 0xffL) shr 7)
                }
            }
            return -9223372036854775807L
        }

        @JvmStatic
        fun ComposeFieldBox(z: Boolean, w: Action0, ad: Modifier2, bp: ScrollStateValue, u: PopupSettings, zw: ShapeValue, l1: Long, f: Float, ik: ComposableLambda, r: Composer, i: Int) {
            var color = l1
            var elevation = f
            r.startRestartGroup(1725609375)
            val i1 = i or (if (r.changed(z)) 4 else 2)
            val i2 = (if ((i and 0x30) == 0) i1 or (if (r.changedInstance(w)) 32 else 16) else i1) or 0x12492d80
            val u1: PopupSettings
            val ad1: Modifier2
            val bp2: ScrollStateValue
            val zw1: ShapeValue
            if (r.shouldExecute(i2 and 1, (0x12492493 and i2) != 306783378)) {
                r.startDefaults()
                val i3: Int
                // When the caller supplied every parameter and defaults are still valid, the given
                // values are kept; otherwise scroll state, popup settings, shape, colour,
                // elevation and modifier take their default values. Either way the values chosen
                // are the ones the restart block captures, so a recomposition reuses them.
                if ((i and 1) != 0 && !r.getDefaultsInvalid()) {
                    r.skipToGroupEnd()
                    i3 = i2 and 0x80001fff.toInt()
                    ad1 = ad
                    bp2 = bp
                    u1 = u
                    zw1 = zw
                } else {
                    bp2 = ScrollModifiers.rememberState(r)
                    u1 = MenuDefaults.popupSettings
                    zw1 = ShapeTokens.fromToken(4, r)
                    color = ColorTokens.fromTokenComposable(36, r)
                    elevation = MenuDefaults.elevation
                    i3 = i2 and 0x80001fff.toInt()
                    ad1 = EmptyModifier.INSTANCE
                }
                r.endDefaults()
                var o = r.rememberedValue()
                val a1 = ComposerSentinels.EMPTY
                if (o === a1) {
                    o = TransitionState(java.lang.Boolean.FALSE)
                    r.updateRememberedValue(o)
                }
                // The target follows z on every composition, and the popup stays composed while
                // either current or target is true, so it is dropped only once both are false.
                val wh = o as TransitionState
                (wh.target as MutableStateImpl).setValue(z)
                if (!((wh.current as MutableStateImpl).getValue() as Boolean) && !((wh.target as MutableStateImpl).getValue() as Boolean)) {
                    r.startReplaceGroup(1166904067)
                    r.end(false)
                } else {
                    r.startReplaceGroup(1165885407)
                    val g = r.consume(UiLocals.density) as DensityInfo
                    val f1 = r.changed(g)
                    var o1 = r.rememberedValue()
                    // The position provider is rebuilt when density changes and otherwise kept
                    // from the first composition.
                    if (f1 || o1 === a1) {
                        o1 = MenuPositionProvider(g)
                        r.updateRememberedValue(o1)
                    }
                    val ud = o1 as MenuPositionProvider
                    Popups.popup(ud, w, u1, RuntimeCalls.rememberLambda(-917492520, MenuContent(ad1, wh, ud, bp2, zw1, color, elevation, ik), r), r, (i3 and 0x70) or 0xc00, 0)
                    r.end(false)
                }
            } else {
                r.skipToGroupEnd()
                ad1 = ad
                bp2 = bp
                u1 = u
                zw1 = zw
            }
            val yc1 = r.endRestartGroup()
            if (yc1 != null) {
                yc1.block = MenuRestart(z, w, ad1, bp2, u1, zw1, color, elevation, ik, i)
            }
        }

        // Removes an entry from an open-addressed hash table and returns its index, or -1.
        @JvmStatic
        fun removeFromTable(o: Any?, o1: Any?, i: Int, o2: Any, iss: IntArray, os: Array<Any?>, os1: Array<Any?>?): Int {
            // o2 is the bucket table read through tableGet; each bucket holds a 1-based entry
            // index, 0 meaning empty. Each iss entry keeps hash bits above mask i and, in the bits
            // under i, the 1-based index of the next entry in its chain. f0 therefore counts from
            // 1, and f0-- turns it into an array index.
            val i1 = HashMixer.smear(o)
            val i2 = i1 and i
            var f0 = tableGet(i2, o2)
            // Example: mask 7 and a smeared hash of 0x2A give bucket 2 and hash bits 0x28; an
            // entry qualifies only when its own bits above the mask also equal 0x28.
            if (f0 != 0) {
                val i3 = i.inv()
                val i4 = i1 and i3
                var i5 = -1
                while (true) {
                    f0--
                    val i6 = iss[f0]
                    // A match needs the hash bits above the mask, the key and, when os1 is given,
                    // the value to agree. At the chain head the bucket takes over the removed
                    // entry's next link; otherwise the previous entry's link bits are replaced
                    // through mergeBits, keeping its hash bits. The 0-based index of the removed
                    // entry is returned.
                    if ((i6 and i3) == i4 && Equality.equal(o, os[f0]) && (os1 == null || Equality.equal(o1, os1[f0]))) {
                        val i7 = i6 and i
                        if (i5 == -1) {
                            tableSet(i2, i7, o2)
                            return f0
                        }
                        iss[i5] = mergeBits(iss[i5], i7, i)
                        return f0
                    }
                    val i7 = i6 and i
                    // Link bits of 0 mean the chain ended without a match.
                    if (i7 == 0) {
                        return -1
                    }
                    i5 = f0
                    f0 = i7
                }
            }
            return -1
        }

        @JvmStatic
        fun ComposeTextBox(ik: ComposableLambda, w: Action0, ad: Modifier2, z: Boolean, ma: ItemColors, ms: PaddingBox, r: Composer, i: Int, i1: Int) {
            var enabled = z
            r.startRestartGroup(-532959117)
            var i2: Int
            // Each parameter gets bits in the change mask from changedInstance or changed (4, 32
            // or 256 when changed, half that when not), unless the caller already set them.
            if ((i and 6) == 0) {
                i2 = (if (r.changedInstance(ik)) 4 else 2) or i
            } else {
                i2 = i
            }
            if ((i and 0x30) == 0) {
                i2 = i2 or (if (r.changedInstance(w)) 32 else 16)
            }
            // Bit 4 of i1 marks the modifier as omitted; it then becomes EmptyModifier in the
            // defaults pass.
            val i3 = i1 and 4
            var ad1: Modifier2
            if (i3 != 0) {
                i2 = i2 or 0x180
                ad1 = ad
            } else if ((i and 0x180) == 0) {
                ad1 = ad
                i2 = i2 or (if (r.changed(ad)) 256 else 128)
            } else {
                ad1 = ad
            }
            var i4 = 0x36c00 or i2
            if ((0x180000 and i) == 0) {
                i4 = 0xb6c00 or i2
            }
            val i5 = (if ((0xc00000 and i) == 0) i4 or 0x400000 else i4) or 0x6000000
            val ms1: PaddingBox
            val ma1: ItemColors
            if (r.shouldExecute(i5 and 1, (0x2492493 and i5) != 38347922)) {
                r.startDefaults()
                val i6: Int
                if ((i and 1) != 0 && !r.getDefaultsInvalid()) {
                    r.skipToGroupEnd()
                    i6 = i5 and 0xfe07ffff.toInt()
                    ma1 = ma
                    ms1 = ms
                } else {
                    ad1 = if (i3 != 0) EmptyModifier.INSTANCE else ad1
                    val a1 = MenuDefaults.popupSettings
                    val a2 = (r.consume(ThemeLocals.theme) as ThemeValues).colors
                    var colors = a2.cachedMenuItemColors
                    // Menu item colours are built once per colour scheme and cached on it; the
                    // three disabled colours are the same scheme colour at 0.38 alpha.
                    if (colors == null) {
                        val b = ColorTokens.fromScheme(a2, 17)
                        val b1 = ColorTokens.fromScheme(a2, 18)
                        val b2 = ColorTokens.fromScheme(a2, 18)
                        val b3 = ColorBox.copyWithAlpha(0.38f, ColorTokens.fromScheme(a2, 17))
                        val b4 = ColorBox.copyWithAlpha(0.38f, ColorTokens.fromScheme(a2, 17))
                        val b5 = ColorBox.copyWithAlpha(0.38f, ColorTokens.fromScheme(a2, 17))
                        colors = ItemColors(b, b1, b2, b3, b4, b5)
                        a2.cachedMenuItemColors = colors
                    }
                    ma1 = colors
                    ms1 = MenuDefaults.itemPadding
                    i6 = i5 and 0xfe07ffff.toInt()
                    // Taking defaults also resets enabled to true, whatever value was passed.
                    enabled = true
                }
                r.endDefaults()
                MenuItems.item(ik, w, ad1, enabled, ma1, ms1, r, i6 and 0xffffffe)
            } else {
                r.skipToGroupEnd()
                ma1 = ma
                ms1 = ms
            }
            val yc1 = r.endRestartGroup()
            if (yc1 != null) {
                yc1.block = MenuItemRestart(ik, w, ad1, enabled, ma1, ms1, i, i1)
            }
        }

        @JvmStatic
        fun ComposeHostView(w: Action0, l1: Long, uc: DialogProps, ik: ComposableLambda, r: Composer, i: Int) {
            r.startRestartGroup(-85756322)
            var i1: Int
            if ((i and 6) == 0) {
                i1 = (if (r.changedInstance(w)) 4 else 2) or i
            } else {
                i1 = i
            }
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (r.changed(l1)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                i1 = i1 or (if (r.changed(uc)) 256 else 128)
            }
            val i2 = if ((i and 0xc00) == 0) i1 or (if (r.changedInstance(ik)) 2048 else 1024) else i1
            if (r.shouldExecute(i2 and 1, (i2 and 0x493) != 1170)) {
                r.startDefaults()
                if ((i and 1) != 0 && !r.getDefaultsInvalid()) {
                    r.skipToGroupEnd()
                }
                r.endDefaults()
                // View, density and layout direction come from composition locals; the host window
                // is rebuilt only when view or density changes, while layout direction reaches the
                // existing host through the updater below.
                val view = r.consume(AndroidLocals.view) as View
                val g = r.consume(UiLocals.density) as DensityInfo
                val fr = r.consume(UiLocals.layoutDirection) as LayoutDir
                val a1: androidx.compose.runtime.a = CompositionContexts.rememberContext(r)
                val vh = androidx.compose.runtime.e.i(ik, r)
                val os = arrayOfNulls<Any>(0)
                var o = r.rememberedValue()
                val a2 = ComposerSentinels.EMPTY
                if (o === a2) {
                    o = FactoryLambda(26.toByte())
                    r.updateRememberedValue(o)
                }
                // The id comes from a factory remembered once and is held through
                // ComposeResources.rememberSaved, so later compositions reuse the same UUID.
                val uuid = ComposeResources.rememberSaved(os, o as Action0, r, 48) as UUID
                val z = r.changed(view) or r.changed(g)
                var o1 = r.rememberedValue()
                val fr1: LayoutDir
                val z1: Boolean
                if (!z && o1 !== a2) {
                    fr1 = fr
                    z1 = true
                } else {
                    z1 = true
                    fr1 = fr
                    // A new host gets its composition linked to this one's context, its content
                    // set to a lambda wrapping ik, and its composition created at once, before the
                    // host is remembered.
                    val rc = DialogWindowHost(w, uc, l1, view, fr1, g, uuid)
                    val sb1 = DialogContentLambda(vh, 4.toByte())
                    val ik1 = ComposableLambda(1379699857, true, sb1)
                    val qc = rc.contentView
                    qc.setParentCompositionContext(a1)
                    (qc.contentState as MutableStateImpl).setValue(ik1)
                    qc.hasContent = true
                    qc.createComposition()
                    r.updateRememberedValue(rc)
                    o1 = rc
                }
                val rc = o1 as DialogWindowHost
                val h = r.changedInstance(rc)
                var o2 = r.rememberedValue()
                // The disposer is rebuilt when the host instance changes; Effects.disposable ties
                // its cleanup to the host leaving the composition.
                if (h || o2 === a2) {
                    o2 = DialogDisposer(rc, 3.toByte())
                    r.updateRememberedValue(o2)
                }
                Effects.disposable(rc, o2 as Action1, r)
                val z2 = r.changedInstance(rc) or ((i2 and 0xe) == 4) or ((i2 and 0x380) == 256) or
                    (if ((((i2 and 0x70) xor 0x30) <= 32 || !r.changed(l1)) && (i2 and 0x30) != 32) false else z1) or r.changed(fr1.ordinal)
                var o3 = r.rememberedValue()
                // The updater, run as a side effect after each successful composition, is rebuilt
                // when the host, w, uc, l1 or layout direction change, so the host always receives
                // current values.
                if (z2 || o3 === a2) {
                    val vc = DialogUpdater(rc, w, uc, l1, fr1)
                    r.updateRememberedValue(vc)
                    o3 = vc
                }
                Effects.sideEffect(o3 as Action0, r)
            } else {
                r.skipToGroupEnd()
            }
            val yc1 = r.endRestartGroup()
            if (yc1 != null) {
                yc1.block = DialogHostRestart(w, l1, uc, ik, i)
            }
        }

        @JvmStatic
        fun ComposeTextField(s: String, y1: Action1, ad: Modifier2, z: Boolean, yj: TextStyle, ik: ComposableLambda?, ik1: ComposableLambda?, ik2: ComposableLambda?, ik3: ComposableLambda?, ik4: ComposableLambda?,
            j: VisualTransform, lo: KeyboardOpts, jo: KeyboardActs, z1: Boolean, i: Int, i1: Int, zw: ShapeValue, bh: FieldColors, r: Composer, i2: Int, i3: Int, i4: Int) {
            var enabled = z
            var maxLines = i
            var minLines = i1
            r.startRestartGroup(1901501544)
            val i5 = (if (r.changed(s)) 4 else 2) or i2 or (if (r.changedInstance(y1)) 32 else 16)
            val i6 = (if ((i2 and 0x180) == 0) i5 or (if (r.changed(ad)) 256 else 128) else i5) or 0x6c00
            val i7: Int
            var yj1: TextStyle
            // Bits in i4 say which parameters the caller omitted: 0x20 the style, 0x40 to 0x400
            // the five optional lambdas, 0x8000 the keyboard options, 0x200000 the shape and
            // 0x400000 the colours. An omitted parameter is marked unchanged in the mask and gets
            // its default in the pass below.
            if ((i4 and 0x20) == 0) {
                yj1 = yj
                if (r.changed(yj)) {
                    i7 = 131072
                } else {
                    i7 = 65536
                }
            } else {
                yj1 = yj
                i7 = 65536
            }
            var i8 = i6 or i7
            val i10 = i4 and 0x40
            if (i10 != 0) {
                i8 = i8 or 0x180000
            } else if ((i2 and 0x180000) == 0) {
                i8 = i8 or (if (r.changedInstance(ik)) 1048576 else 524288)
            }
            val i11 = i4 and 0x80
            var ik5: ComposableLambda?
            if (i11 != 0) {
                i8 = i8 or 0xc00000
                ik5 = ik1
            } else {
                ik5 = ik1
                if ((i2 and 0xc00000) == 0) {
                    i8 = i8 or (if (r.changedInstance(ik1)) 8388608 else 4194304)
                }
            }
            val i12 = i4 and 0x100
            var ik6: ComposableLambda?
            if (i12 != 0) {
                i8 = i8 or 0x6000000
                ik6 = ik2
            } else {
                ik6 = ik2
                if ((i2 and 0x6000000) == 0) {
                    i8 = i8 or (if (r.changedInstance(ik2)) 67108864 else 33554432)
                }
            }
            val i14 = i4 and 0x200
            var ik7: ComposableLambda?
            if (i14 != 0) {
                i8 = i8 or 0x30000000
                ik7 = ik3
            } else {
                ik7 = ik3
                if ((i2 and 0x30000000) == 0) {
                    i8 = i8 or (if (r.changedInstance(ik3)) 536870912 else 268435456)
                }
            }
            val i15 = i4 and 0x400
            val i16: Int
            if (i15 != 0) {
                i16 = i3 or 6
            } else if ((i3 and 6) == 0) {
                i16 = i3 or (if (r.changedInstance(ik4)) 4 else 2)
            } else {
                i16 = i3
            }
            var i17 = i16 or 0x6db0
            val i18 = i4 and 0x8000
            if (i18 != 0) {
                i17 = 0x36db0 or i16
            } else if ((i3 and 0x30000) == 0) {
                i17 = i17 or (if (r.changed(lo)) 131072 else 65536)
            }
            val i19 = i17 or 0x32180000
            val i20 = 6 or (if ((i4 and 0x200000) == 0 && r.changed(zw)) 32 else 16) or (if ((i4 and 0x400000) == 0 && r.changed(bh)) 256 else 128)
            val ik8: ComposableLambda?
            val lo1: KeyboardOpts
            val jo1: KeyboardActs
            val i21: Int
            val bh1: FieldColors
            val j1: VisualTransform
            var ik9: ComposableLambda?
            val zw1: ShapeValue
            if (r.shouldExecute(i8 and 1, (i8 and 0x12492493) != 306783378 || (i19 and 0x12492493) != 306783378 || (i20 and 0x93) != 146)) {
                r.startDefaults()
                if ((i2 and 1) != 0 && !r.getDefaultsInvalid()) {
                    r.skipToGroupEnd()
                    ik8 = ik
                    ik9 = ik4
                    j1 = j
                    zw1 = zw
                    bh1 = bh
                    lo1 = lo
                    jo1 = jo
                } else {
                    // Defaults pass: an omitted style comes from localTextStyle, omitted lambdas
                    // become null, visual transform and keyboard actions always take their
                    // defaults, and maxLines follows z1, 1 for single line and Int.MAX_VALUE
                    // otherwise. minLines is always 1 and enabled always true on this path.
                    if ((i4 and 0x20) != 0) {
                        yj1 = r.consume(TextViews.localTextStyle) as TextStyle
                    }
                    ik9 = null
                    if (i10 != 0) {
                        ik8 = null
                    } else {
                        ik8 = ik
                    }
                    if (i11 != 0) {
                        ik5 = null
                    }
                    if (i12 != 0) {
                        ik6 = null
                    }
                    if (i14 != 0) {
                        ik7 = null
                    }
                    if (i15 == 0) {
                        ik9 = ik4
                    }
                    j1 = TextFieldDefaults.noTransformation
                    if (i18 != 0) {
                        lo1 = KeyboardOpts.DEFAULT
                    } else {
                        lo1 = lo
                    }
                    jo1 = KeyboardActs.DEFAULT
                    if (z1) {
                        maxLines = 1
                    } else {
                        maxLines = Int.MAX_VALUE
                    }
                    if ((i4 and 0x200000) != 0) {
                        zw1 = ShapeTokens.fromToken(4, r)
                    } else {
                        zw1 = zw
                    }
                    if ((i4 and 0x400000) != 0) {
                        bh1 = TextFieldDefaults.colors((r.consume(ThemeLocals.theme) as ThemeValues).colors, r)
                        minLines = 1
                        enabled = true
                    } else {
                        minLines = 1
                        enabled = true
                        bh1 = bh
                    }
                }
                r.endDefaults()
                r.startReplaceGroup(1310000147)
                // The interaction source is created once and kept, so the focus state collected
                // from it refers to the same source across compositions.
                var o = r.rememberedValue()
                if (o === ComposerSentinels.EMPTY) {
                    o = InteractionSource()
                    r.updateRememberedValue(o)
                }
                val wg = o as InteractionSource
                r.end(false)
                r.startReplaceGroup(1981926178)
                var b = yj1.color()
                // 16 marks an unspecified colour
                if (b == 16L) {
                    // Focus is collected only when the style has no colour of its own; disabled
                    // wins over focused, which wins over unfocused. An explicit style colour is
                    // kept in every state.
                    val booleanValue = FocusStates.collectFocused(wg, r, 0).getValue() as Boolean
                    if (!enabled) {
                        b = bh1.disabledText
                    } else if (booleanValue) {
                        b = bh1.focusedText
                    } else {
                        b = bh1.unfocusedText
                    }
                }
                r.end(false)
                val yj2 = yj1.merge(TextStyle(b))
                i21 = minLines
                // Selection colours come from the field colours and are provided to all content
                // inside the field.
                ComposeNodes.provide(SelectionLocals.selectionColors.provides(bh1.selectionColors),
                    RuntimeCalls.rememberLambda(1874034984,
                        TextFieldContent(ad, ik8, bh1, s, y1, enabled, yj2, lo1, jo1, z1, maxLines, i21, j1, wg, ik5, ik6, ik7, ik9, zw1), r),
                    r, 56)
            } else {
                r.skipToGroupEnd()
                ik8 = ik
                j1 = j
                i21 = minLines
                zw1 = zw
                bh1 = bh
                ik9 = ik4
                lo1 = lo
                jo1 = jo
            }
            val yc1 = r.endRestartGroup()
            if (yc1 != null) {
                yc1.block = TextFieldRestart(s, y1, ad, enabled, yj1, ik8, ik5, ik6, ik7, ik9, j1, lo1, jo1, z1, maxLines, i21, zw1, bh1, i2, i3, i4)
            }
        }

        @JvmStatic
        @Throws(ValidationException::class)
        fun uploadBitmap(i: Int, bitmap: Bitmap) {
            // The size check needs a current context, since it reads the maximum texture size;
            // setTextureParams leaves the texture bound, so texImage2D uploads into it at level 0.
            checkTextureSize(bitmap.width, bitmap.height)
            setTextureParams(3553, i, 9729)
            GLUtils.texImage2D(3553, 0, bitmap, 0)
            checkGlError()
        }

        @JvmStatic
        fun PermissionScreen(zu: Permission, w: Action0, r: Composer, i: Int) {
            r.startRestartGroup(-264973090)
            // Both the permission and w take part in the skip test; the content itself is composed
            // inside ThemeWrapper.
            val i1 = (if (r.changed(zu.ordinal)) 4 else 2) or i or (if (r.changedInstance(w)) 32 else 16)
            if (r.shouldExecute(i1 and 1, (i1 and 0x13) != 18)) {
                ThemeWrapper.content(false, RuntimeCalls.rememberLambda(-389642062, PermissionScreenLambda(w, zu, 1.toByte()), r), r, 48, 1)
            } else {
                r.skipToGroupEnd()
            }
            val yc1 = r.endRestartGroup()
            if (yc1 != null) {
                yc1.block = PermissionScreenLambda(zu, w, i)
            }
        }

        @JvmStatic
        fun tableGet(i: Int, o: Any): Int {
            // The table's element type sets its width: bytes and shorts are read unsigned, so a
            // stored 0xFF reads as 255, not -1. Any other object is cast to IntArray and throws
            // ClassCastException if it is not one.
            if (o is ByteArray) {
                return o[i].toInt() and 0xff
            }
            if (o is ShortArray) {
                return o[i].toInt() and 0xffff
            }
            return (o as IntArray)[i]
        }

        @JvmStatic
        fun ProvideContentStyle(l1: Long, yj: TextStyle, ik: ComposableLambda, r: Composer, i: Int) {
            r.startRestartGroup(-684938728)
            var i1: Int
            if ((i and 6) == 0) {
                i1 = (if (r.changed(l1)) 4 else 2) or i
            } else {
                i1 = i
            }
            if ((i and 0x30) == 0) {
                i1 = i1 or (if (r.changed(yj)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                i1 = i1 or (if (r.changedInstance(ik)) 256 else 128)
            }
            // Merges the given style over the current local text style, so fields it leaves
            // unspecified keep the outer values, then provides that style with the content colour
            // to ik.
            if (r.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
                val ebs = arrayOfNulls<ProvidedValue>(2)
                val a1 = TextViews.localTextStyle
                val yj1 = (r.consume(a1) as TextStyle).merge(yj)
                ebs[0] = ContentLocals.contentColor.provides(ColorBox(l1))
                ebs[1] = a1.provides(yj1)
                ComposeNodes.provideAll(ebs, ik, r, (i1 shr 3) and 0x70)
            } else {
                r.skipToGroupEnd()
            }
            val yc1 = r.endRestartGroup()
            if (yc1 != null) {
                yc1.block = ContentStyleRestart(l1, yj, ik, i)
            }
        }

        @JvmStatic
        fun tableSet(i: Int, i1: Int, o: Any) {
            // Stores into whichever width the table has; values wider than the element type are
            // truncated to its low bits.
            if (o is ByteArray) {
                o[i] = i1.toByte()
                return
            }
            if (o is ShortArray) {
                o[i] = i1.toShort()
                return
            }
            (o as IntArray)[i] = i1
        }

        @JvmStatic
        fun ComposeLabelRow(s: String, ad: Modifier2, w: Action0?, w1: Action0, l1: Long, r: Composer, i: Int) {
            r.startRestartGroup(-2078815310)
            // Mask: s, w, w1 and l1 each get changed or unchanged bits, and 0x30 marks the
            // modifier as unchanged.
            val i1 = i or (if (r.changed(s)) 4 else 2) or 0x30 or (if (r.changedInstance(w)) 256 else 128) or (if (r.changedInstance(w1)) 2048 else 1024) or (if (r.changed(l1)) 16384 else 8192)
            val i2 = 1
            val ad1: Modifier2
            if (r.shouldExecute(i1 and 1, (i1 and 0x2493) != 9362)) {
                r.startDefaults()
                var a1: Modifier2 = EmptyModifier.INSTANCE
                if ((i and 1) != 0 && !r.getDefaultsInvalid()) {
                    r.skipToGroupEnd()
                    ad1 = ad
                } else {
                    ad1 = a1
                }
                r.endDefaults()
                // 16 is the unspecified colour, as in ComposeTextField; then nothing is drawn and
                // only an empty replace group is left.
                if (l1 != 16L) {
                    r.startReplaceGroup(-853219337)
                    val a2 = ComposerSentinels.EMPTY
                    // With a tap action the row gets pointer input and merged semantics built from
                    // s and w; both are remembered and rebuilt only when w or s changed.
                    if (w != null) {
                        r.startReplaceGroup(-853120974)
                        val i3 = i1 and 0x380
                        val i4 = if (i3 == 256) 1 else 0
                        var o = r.rememberedValue()
                        if (i4 != 0 || o === a2) {
                            o = TapHandler(w, 1.toByte())
                            r.updateRememberedValue(o)
                        }
                        val pointerModifier = PointerInputs.pointerInput(a1, w, o as PointerInputEventHandler)
                        val i5 = (if ((i1 and 0xe) == 4) 1 else 0) or (if (i3 == 256) 1 else 0)
                        var o1 = r.rememberedValue()
                        if (i5 != 0 || o1 === a2) {
                            o1 = LabelSemantics(s, w, 10.toByte())
                            r.updateRememberedValue(o1)
                        }
                        a1 = Semantics.apply(pointerModifier, true, o1 as Action1)
                        r.end(false)
                    } else {
                        r.startReplaceGroup(-852623672)
                        r.end(false)
                    }
                    // The drawing modifier fills the width and then adds the tap modifier, if any;
                    // the draw block is rebuilt when l1 or w1 changed.
                    val ad2 = SizeModifiers.fillWidth(ad1, 1.0f).then(a1)
                    val i3 = (if (((0xe000 and i1) xor 0x6000) > 16384 && r.changed(l1) || (i1 and 0x6000) == 16384) 1 else 0) or
                        (if ((i1 and 0x1c00) != 2048) 0 else i2)
                    var o = r.rememberedValue()
                    if (i3 != 0 || o === a2) {
                        o = LabelDrawer(l1, w1)
                        r.updateRememberedValue(o)
                    }
                    ComposeResources.canvas(ad2, o as Action1, r, 0)
                    r.end(false)
                } else {
                    r.startReplaceGroup(-852426512)
                    r.end(false)
                }
            } else {
                r.skipToGroupEnd()
                ad1 = ad
            }
            val yc1 = r.endRestartGroup()
            if (yc1 != null) {
                yc1.block = LabelRowRestart(s, ad1, w, w1, l1, i)
            }
        }

        @JvmStatic
        fun buildBoxChunk(s: String, list: List<ByteBuffer>): ByteBuffer {
            // Size is 8 header bytes plus every remaining byte of the payloads. It is written
            // first as a big-endian int, ByteBuffer's default, followed by the first four UTF-8
            // bytes of s; a shorter s throws IndexOutOfBoundsException. Example: "ftyp" with 12
            // payload bytes gives a 20-byte buffer starting with 20. Payloads are consumed, their
            // positions moved to their limits, and the result is flipped for reading.
            var i = 8
            var i1 = 0
            for (i2 in 0 until list.size) {
                i += list[i2].remaining()
            }
            val buffer = ByteBuffer.allocate(i)
            buffer.putInt(i)
            buffer.put(s.toByteArray(StandardCharsets.UTF_8), 0, 4)
            while (i1 < list.size) {
                buffer.put(list[i1])
                i1++
            }
            (buffer as Buffer).flip()
            return buffer
        }

        @JvmStatic
        fun adjustmentTab(list: List<*>, list1: List<*>): Pair<Int, EditDetail?> {
            // Both lists become values indexed by enum ordinal; the first adjustment in
            // declaration order whose values differ supplies the title and a detail holding its
            // new value after roundFloat. When nothing differs the generic adjust tab is used,
            // with a reset detail only when the new list is empty.
            val list2 = AdjustmentValues.toValues(list)
            val list3 = AdjustmentValues.toValues(list1)
            val list4 = Adjustment.entries.filter {
                (list2[it.ordinal] as Number).toFloat() != (list3[it.ordinal] as Number).toFloat()
            }
            val b = list4.firstOrNull()
            if (b != null) {
                val integer = AdjustmentTitles.titleFor(b)
                val j = AdjustmentDetail(b, KtxHelpers.roundFloat((list3[b.ordinal] as Number).toFloat()))
                return Pair(integer, j)
            }
            val integer = R.string.edit_tab_adjust
            val r = TextDetail(R.string.edit_reset)
            val r1 = if (!list1.isEmpty()) null else r
            return Pair(integer, r1)
        }

        @JvmStatic
        fun prependFourCc(s: String, buffer: ByteBuffer): ByteBuffer {
            // The single-payload form of buildBoxChunk, taking the type as a string.
            return prependFourCcBytes(s.toByteArray(StandardCharsets.UTF_8), buffer)
        }

        @JvmStatic
        @Throws(ValidationException::class)
        fun checkTextureSize(i: Int, i1: Int) {
            val iss: IntArray=IntArray(1)
            // Reads the maximum texture size; without a current context this reads 0 and the
            // argument check fails with the message about creating a context. Negative sizes
            // throw, zero is allowed, and either side above the maximum throws with the maximum in
            // the message.
            GLES20.glGetIntegerv(3379, iss, 0)
            val i2: Int=iss[0]
            Checks.checkArgumentIntMessage("Create a OpenGL context first or run the GL methods on an OpenGL thread.", i2>0)
            if (i<0||i1<0) {
                throw ValidationException("width or height is less than 0")
            }
            if (i>i2||i1>i2) {
                throw ValidationException(HashUtil.appendNumber(i2, "width or height is greater than GL_MAX_TEXTURE_SIZE "))
            }
        }

        @JvmStatic
        fun prependFourCcBytes(bs: ByteArray, buffer: ByteBuffer): ByteBuffer {
            // Same layout as buildBoxChunk for one payload: size is payload length plus 8, then
            // four type bytes, then the payload, which is consumed.
            val buffer1 = ByteBuffer.allocate(buffer.remaining() + 8)
            buffer1.putInt(buffer.remaining() + 8)
            buffer1.put(bs, 0, 4)
            buffer1.put(buffer)
            (buffer1 as Buffer).flip()
            return buffer1
        }

        @JvmStatic
        fun setTextureParams(i: Int, i1: Int, i2: Int) {
            // The texture stays bound to target i on return, which uploadBitmap and
            // createTextureWithFormat depend on. Two parameters take i2 and the other two take
            // 33071.
            GLES20.glBindTexture(i, i1)
            checkGlError()
            GLES20.glTexParameteri(i, 10240, i2)
            checkGlError()
            GLES20.glTexParameteri(i, 10241, i2)
            checkGlError()
            GLES20.glTexParameteri(i, 10242, 33071)
            checkGlError()
            GLES20.glTexParameteri(i, 10243, 33071)
            checkGlError()
        }

        @JvmStatic
        fun levelCode(i: Int): Int {
            // Maps 0 to 4 onto 1 to 5; any other input returns 0.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                return 0
                            }
                            return 5
                        }
                        return 4
                    }
                    return 3
                }
                return 2
            }
            return 1
        }

        @JvmStatic
        fun checkEglError(s: String) {
            // Reading the error also clears it. Any value other than 12288 throws, with the code
            // in hex in the message and the code itself in the exception's list.
            val eglGetError: Int=EGL14.eglGetError()
            if (eglGetError!=12288) {
                throw ValidationException(StringBuilder(s).append(", error code: 0x").append(Integer.toHexString(eglGetError))
                    .toString(), ImmutableListCompat.of(eglGetError))
            }
        }

        @JvmStatic
        fun containerMimeType(list: ArrayList<*>): String {
            val size = list.size
            var i = 0
            var s: String? = null
            var i1 = 0
            // Video wins at once: the first video track returns video/mp4. Otherwise any audio
            // track gives audio/mp4; without audio, an image track sets the type, heic mapping to
            // image/heif and avif kept, the last such track winning, and other image types change
            // nothing. Every element is cast to MuxerTrack. Example: [audio, image/heic] gives
            // audio/mp4; an empty list gives application/mp4.
            while (i1 < size) {
                val o = list[i1]
                i1++
                val o1 = (o as MuxerTrack).trackInfo.format.sampleMimeType
                if (MimeKinds.isVideo(o1)) {
                    return "video/mp4"
                }
                if (MimeKinds.isAudio(o1)) {
                    i = 1
                    continue
                }
                if (MimeKinds.isImage(o1)) {
                    if (Objects.equals(o1, "image/heic")) {
                        s = "image/heif"
                        continue
                    }
                    if (Objects.equals(o1, "image/avif")) {
                        s = "image/avif"
                    }
                }
            }
            if (i != 0) {
                return "audio/mp4"
            }
            if (s != null) {
                return s
            }
            return "application/mp4"
        }

        @JvmStatic
        fun checkGlError() {
            val builder = StringBuilder()
            CollectPreconditionsCompat.checkNonnegative(4, "initialCapacity")
            var os = arrayOfNulls<Any>(4)
            var i = 0
            var i1 = 0
            // glGetError returns one queued error per call, so the loop drains them all before
            // throwing once. Each error adds a line "glError: " with the text from gluErrorString,
            // or its hex code when there is none, separated by newlines; codes go into os, grown
            // by expandedCapacity when full.
            while (true) {
                val glGetError = GLES20.glGetError()
                if (glGetError == 0) {
                    break
                }
                if (i != 0) {
                    builder.append('\n')
                }
                var s: String? = GLU.gluErrorString(glGetError)
                if (s == null) {
                    s = "error code: 0x" + Integer.toHexString(glGetError)
                }
                builder.append("glError: ")
                builder.append(s)
                val integer: Int = glGetError
                val length = os.size
                val i2 = i1 + 1
                val e1 = BuilderCapacity.expandedCapacity(length, i2)
                if (e1 > os.size) {
                    os = Arrays.copyOf(os, e1)
                }
                os[i1] = integer
                i = 1
                i1 = i2
            }
            if (i != 0) {
                // Only the first i1 slots are wrapped, so unused capacity is not part of the
                // reported list. Example: two errors give two message lines and a list of two
                // codes.
                throw ValidationException(builder.toString(), ImmutableListCompat.asList(os, i1))
            }
        }

        @JvmStatic
        fun findSecurityProvider(): Provider? {
            for (i in 0 until 3) {
                // openSslProviderNames holds exactly three names, matching the loop bound.
                val provider: Provider? = Security.getProvider(openSslProviderNames[i])
                if (provider != null) {
                    return provider
                }
            }
            return null
        }

        @JvmStatic
        fun checkEgl(s: String, z: Boolean) {
            // Throws with exactly s as the message when z is false.
            if (!z) {
                throw ValidationException(s)
            }
        }

        @JvmStatic
        fun logAdDebug(s: String) {
            // The message is forwarded only when the debug flag reads true.
            if (AdFlags.debugLogging.value() as Boolean) {
                zze.zza
                zzo.zzd(s)
            }
        }

        @JvmStatic
        fun checkParallelism(i: Int) {
            // Zero and negatives are passed to Failures.requireFailed with the value appended to
            // the message.
            if (i >= 1) {
                return
            }
            Failures.requireFailed(HashUtil.appendNumber(i, "Expected positive parallelism level, but got "))
        }

        @JvmStatic
        fun isDtsMime(s: String?): Boolean {
            // Exact comparison only: a type with parameters, such as the ";profile=lbr" form built
            // in parseDtsHdHeader, does not match.
            return Objects.equals(s, "audio/vnd.dts")||Objects.equals(s, "audio/vnd.dts.hd")
        }

        @JvmStatic
        fun clearGlBuffers() {
            // Colour clears to transparent black and depth to 1.0; checkGlError then reports any
            // failure of the clear.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
            GLES20.glClearDepthf(1.0f)
            GLES20.glClear(16640)
            checkGlError()
        }

        // Maps a DTS sync word to its frame type, 0 if unknown.
        @JvmStatic
        fun dtsFrameType(i: Int): Int {
            // Each type is recognised from several sync words. updateDtsFormat treats type 1 as a
            // frame it skips by its size and type 2 as one carrying a header it parses.
            if (i != 2147385345 && i != -25230976 && i != 536864768 && i != -14745368) {
                if (i != 1683496997 && i != 622876772) {
                    if (i != 1078008818 && i != -233094848) {
                        if (i != 1908687592 && i != -398277519) {
                            return 0
                        }
                        return 4
                    }
                    return 3
                }
                return 2
            }
            return 1
        }

        @JvmStatic
        fun concatBuffers(vararg buffers: ByteBuffer): ByteBuffer {
            // Size is the total remaining bytes of all sources; sources are consumed and the
            // result is flipped, so no arguments give an empty buffer.
            var i = 0
            for (buffer in buffers) {
                i += buffer.remaining()
            }
            val buffer = ByteBuffer.allocate(i)
            for (buffer1 in buffers) {
                buffer.put(buffer1)
            }
            (buffer as Buffer).flip()
            return buffer
        }

        @JvmStatic
        fun dtsFrameSize(bs: ByteArray): Int {
            var i = 0
            // The first byte selects which bytes hold the size field; the field is assembled from
            // 14 bits, and the + 1 turns the stored value into a size. For the two layouts that
            // set i, the size is scaled by 16/14 with integer division: 1400 becomes 1600. bs
            // needs at least 10 bytes, since index 9 may be read.
            val b = bs[0]
            val i3: Int
            if (b != (-2).toByte()) {
                if (b != (-1).toByte()) {
                    if (b != 31.toByte()) {
                        val i1 = (bs[5].toInt() and 3) shl 12
                        val i2 = (bs[6].toInt() and 0xff) shl 4
                        val b1 = bs[7]
                        i3 = (i1 or i2 or ((b1.toInt() and 0xf0) shr 4)) + 1
                    } else {
                        val i4 = (bs[6].toInt() and 3) shl 12
                        val i5 = (bs[7].toInt() and 0xff) shl 4
                        val b2 = bs[8]
                        i3 = (i4 or i5 or ((b2.toInt() and 0x3c) shr 2)) + 1
                        i = 1
                    }
                } else {
                    val i4 = (bs[7].toInt() and 3) shl 12
                    val i5 = (bs[6].toInt() and 0xff) shl 4
                    val b2 = bs[9]
                    i3 = (i4 or i5 or ((b2.toInt() and 0x3c) shr 2)) + 1
                    i = 1
                }
            } else {
                val i1 = (bs[4].toInt() and 3) shl 12
                val i2 = (bs[7].toInt() and 0xff) shl 4
                val b1 = bs[6]
                i3 = (i1 or i2 or ((b1.toInt() and 0xf0) shr 4)) + 1
            }
            return if (i != 0) (i3 shl 4) / 14 else i3
        }

        @JvmStatic
        fun identityMatrix(): FloatArray {
            // Android's Matrix uses column-major 4 by 4 arrays; a new array is returned so callers
            // may modify it.
            val fs: FloatArray=FloatArray(16)
            Matrix.setIdentityM(fs, 0)
            return fs
        }

        @JvmStatic
        @Throws(ParserError::class)
        fun parseDtsHdHeader(bs: ByteArray): DtsHeader {
            val sh = wrapBitReader(bs)
            // After the first 40 bits come a 2-bit index h and a flag choosing field widths, 8 and
            // 16 bits when clear, 12 and 20 when set. The wider field plus one is the header size
            // i2.
            sh.skipBits(40)
            val h = sh.readBits(2)
            val i: Int
            val i1: Int
            if (!sh.readBit()) {
                i = 16
                i1 = 8
            } else {
                i = 20
                i1 = 12
            }
            sh.skipBits(i1)
            val i2 = sh.readBits(i) + 1
            val g = sh.readBit()
            val h1: Int
            val g1: Boolean
            val iss: IntArray?
            val i3: Int
            // With the static-fields flag set: a 2-bit clock code, a 3-bit duration factor plus
            // one (i3 = factor × 512), optionally 36 skipped bits, then asset and presentation
            // counts, both of which must be 1 or the header is rejected as unsupported.
            if (g) {
                h1 = sh.readBits(2)
                val i4 = sh.readBits(3) + 1
                if (sh.readBit()) {
                    sh.skipBits(36)
                }
                val i5 = sh.readBits(3) + 1
                val i6 = sh.readBits(3) + 1
                if (i5 != 1 || i6 != 1) {
                    throw ParserError.unsupported("Multiple audio presentations or assets not supported")
                }
                // h + 1 mask bits follow, and each set bit skips 8 bits. If the next flag is set,
                // a list of channel masks is read, each of width 4 × (2-bit value + 1), and
                // converted to channel counts.
                val i7 = h + 1
                val h2 = sh.readBits(i7)
                for (i8 in 0 until i7) {
                    if (((h2 shr i8) and 1) == 1) {
                        sh.skipBits(8)
                    }
                }
                g1 = sh.readBit()
                if (g1) {
                    sh.skipBits(2)
                    val i8 = (sh.readBits(2) + 1) shl 2
                    val i10 = sh.readBits(2) + 1
                    iss = IntArray(i10)
                    for (i11 in 0 until i10) {
                        iss[i11] = channelCountForMask(sh.readBits(i8))
                    }
                } else {
                    iss = null
                }
                i3 = i4 shl 9
            } else {
                g1 = false
                i3 = 0
                h1 = -1
                iss = null
            }
            sh.skipBits(i)
            sh.skipBits(12)
            val i4: Int
            val s: String?
            val i5: Int
            if (g) {
                if (sh.readBit()) {
                    sh.skipBits(4)
                }
                if (sh.readBit()) {
                    sh.skipBits(24)
                }
                if (sh.readBit()) {
                    sh.skipBytes(sh.readBits(10) + 1)
                }
                sh.skipBits(5)
                // Sample rate comes from a 4-bit index into hdSampleRateTable, and the channel
                // count is an 8-bit value plus one.
                i5 = hdSampleRateTable[sh.readBits(4)]
                i4 = sh.readBits(8) + 1
                val g2: Boolean
                val z: Boolean
                if (sh.readBit()) {
                    if (i4 > 2) {
                        g2 = sh.readBit()
                    } else {
                        g2 = false
                    }
                    z = if (i4 > 6) sh.readBit() else false
                    val i6: Int
                    if (sh.readBit()) {
                        i6 = (sh.readBits(2) + 1) shl 2
                        sh.skipBits(i6)
                    } else {
                        i6 = 0
                    }
                    val h2 = sh.readBits(3)
                    val is1 = IntArray(h2)
                    for (i7 in 0 until h2) {
                        is1[i7] = sh.readBits(i6)
                    }
                    for (i7 in 0 until h2) {
                        val t0 = channelCountForMask(is1[i7])
                        val i8 = sh.readBits(5) + 1
                        for (i10 in 0 until t0) {
                            sh.skipBits(Integer.bitCount(sh.readBits(i8)) * 5)
                        }
                    }
                } else {
                    sh.skipBits(3)
                    g2 = false
                    z = false
                }
                val g3 = sh.readBit()
                if (g3) {
                    sh.skipBits(8)
                }
                if (sh.readBit()) {
                    sh.skipBits(5)
                }
                if (g3 && g2) {
                    sh.skipBits(8)
                }
                // These optional fields are only read past: the skips depend on channel counts
                // read earlier, and iss is non-null because g1 was set when it was built.
                if (g1 && sh.readBit()) {
                    val channelCounts = iss!!
                    sh.skipBits(7)
                    if (sh.readBits(2) < 3) {
                        sh.skipBits(3)
                    } else {
                        sh.skipBits(8)
                    }
                    val g4 = sh.readBit()
                    for (i7 in channelCounts) {
                        if (g4) {
                            sh.skipBits(i7 * 6)
                        } else {
                            sh.skipBits(6)
                        }
                    }
                    val is1 = IntArray(3)
                    is1[0] = i4
                    var i6: Int
                    if (z) {
                        is1[1] = 6
                        i6 = 2
                    } else {
                        i6 = 1
                    }
                    if (g2) {
                        is1[i6] = 2
                        i6++
                    }
                    for (i8 in channelCounts) {
                        for (i10 in 0 until i6) {
                            val i11 = is1[i10]
                            for (i12 in 0 until i11) {
                                sh.skipBits(Integer.bitCount(sh.readBits(i8)) * 6)
                            }
                        }
                    }
                }
                // Coding mode 0 reads 12 more bits and marks the low-bit-rate profile when 0x100
                // is set; mode 1 stays audio/vnd.dts.hd, mode 2 is the low-bit-rate profile, and
                // mode 3 throws a malformed-header error.
                val h2 = sh.readBits(2)
                var mime = "audio/vnd.dts.hd"
                if (h2 != 0) {
                    if (h2 != 1) {
                        if (h2 != 2) {
                            val length = h2.toString().length
                            throw ParserError.malformed(null,
                                StringBuilder(length + 42).append("Unsupported coding mode in DTS HD header: ")
                                    .append(h2).toString())
                        }
                        mime = "audio/vnd.dts.hd;profile=lbr"
                    }
                } else if ((sh.readBits(12) and 0x100) != 0) {
                    mime = "audio/vnd.dts.hd;profile=lbr"
                }
                s = mime
            } else {
                // Without static fields the type is null, channels -1, rate -2147483647 and,
                // below, duration -9223372036854775807.
                i5 = -2147483647
                s = null
                i4 = -1
            }
            val w: Long
            if (g) {
                val i6: Int
                // Clock codes 0, 1 and 2 select 32000, 44100 and 48000; code 3 throws. Duration in
                // microseconds is i3 scaled by 1000000 over that clock, rounded down: factor 1 at
                // 48000 gives 512 × 1000000 / 48000 = 10666.
                if (h1 != 0) {
                    if (h1 != 1) {
                        if (h1 != 2) {
                            val length = h1.toString().length
                            throw ParserError.malformed(null,
                                StringBuilder(length + 51)
                                    .append("Unsupported reference clock code in DTS HD header: ").append(h1).toString())
                        }
                        i6 = 48000
                    } else {
                        i6 = 44100
                    }
                } else {
                    i6 = 32000
                }
                w = TimeScaling.scale(i3.toLong(), 1000000L, i6.toLong(), RoundingMode.DOWN)
            } else {
                w = -9223372036854775807L
            }
            return DtsHeader(s, i4, i5, i2, w)
        }

        @JvmStatic
        fun toFloatBuffer(fs: FloatArray): FloatBuffer {
            // Four bytes per float, direct and in native byte order, as GLES calls taking a Buffer
            // expect; the flip leaves position 0 and limit at the array length.
            return (ByteBuffer.allocateDirect(fs.size shl 2).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(fs) as Buffer).flip() as FloatBuffer
        }

        // Replaces the sample MIME type with the one from a DTS HD header, if present.
        @JvmStatic
        @Throws(IOException::class)
        fun updateDtsFormat(ip: PeekableInput, i: Int, tda1: TrackFormat): TrackFormat {
            // The input is only peeked and its peek position reset, so nothing is consumed
            // whichever way this returns. A failed peek, too few bytes, or a matching MIME type
            // return tda1 unchanged.
            val tj = ByteScanner(i)
            if (ip.peekFully(tj.data, 0, i, true)) {
                ip.resetPeekPosition()
                var i1 = tj.readInt()
                // A type 1 frame is skipped using its size to reach what follows; if fewer than
                // size + 4 bytes were peeked, the original format stands.
                if (dtsFrameType(i1) == 1) {
                    if (tj.bytesLeft() < 10) {
                        return tda1
                    }
                    val bs = ByteArray(10)
                    tj.readBytes(bs, 0, 10)
                    val q0 = dtsFrameSize(bs)
                    if (tj.limit < q0 + 4) {
                        return tda1
                    }
                    tj.setPosition(q0)
                    i1 = tj.readInt()
                }
                if (dtsFrameType(i1) == 2 && tj.bytesLeft() >= 7) {
                    // The header size is read after the first 42 bits of a 7-byte peek, 8 or 12
                    // bits wide by a flag, plus one; the position is restored so the whole header
                    // is read from its start.
                    val b = tj.position
                    val bs = ByteArray(7)
                    tj.readBytes(bs, 0, 7)
                    tj.setPosition(b)
                    val sh = wrapBitReader(bs)
                    sh.skipBits(42)
                    val i2 = sh.readBits(if (!sh.readBit()) 8 else 12) + 1
                    if (i2 > 0 && tj.bytesLeft() >= i2) {
                        val bs1 = ByteArray(i2)
                        tj.readBytes(bs1, 0, i2)
                        var a1 = parseDtsHdHeader(bs1).mimeType
                        val o = tda1.sampleMimeType
                        // A header without static fields yields a null type, replaced by
                        // audio/vnd.dts.hd; a new format is built only when that differs from the
                        // current sample type.
                        if (a1 == null) {
                            a1 = "audio/vnd.dts.hd"
                        }
                        if (!Objects.equals(o, a1)) {
                            val kca1 = TrackFormatBuilder(tda1)
                            kca1.setSampleMimeType(a1)
                            return TrackFormat(kca1)
                        }
                    }
                }
            }
            return tda1
        }

        @JvmStatic
        @Throws(ValidationException::class)
        fun createEglContext(context: EGLContext, display: EGLDisplay, i: Int, iss: IntArray): EGLContext {
            // Only the two config lists defined above and client versions 2 or 3 are accepted;
            // other inputs fail the argument checks before any EGL call. context is passed as the
            // share context.
            Checks.checkArgumentValue(Arrays.equals(iss, rgba8888ConfigAttribs) || Arrays.equals(iss, rgba1010102ConfigAttribs))
            Checks.checkArgumentValue(i == 2 || i == 3)
            val is1 = intArrayOf(12440, i, 12344)
            val context1: EGLContext? = EGL14.eglCreateContext(display, chooseEglConfig(display, iss), context, is1, 0)
            // On failure the display is terminated before throwing, and the requested version is
            // appended to the message.
            if (context1 == null || context1 == EGL14.EGL_NO_CONTEXT) {
                EGL14.eglTerminate(display)
                throw ValidationException(HashUtil.appendNumber(i,
                    "eglCreateContext() failed to create a valid context. The device may not support EGL version "))
            }
            checkEglError("Error in createEglContext")
            return context1
        }

        // Counts the speaker channels described by a DTS channel mask.
        @JvmStatic
        fun channelCountForMask(i: Int): Int {
            // Each bit adds one or two channels. Example: mask 0xF gives 1 + 2 + 2 + 1 = 6. Bits
            // above 0x8000 are ignored.
            var i1 = i and 1
            if ((i and 2) != 0) {
                i1 += 2
            }
            if ((i and 4) != 0) {
                i1 += 2
            }
            if ((i and 8) != 0) {
                i1++
            }
            if ((i and 0x10) != 0) {
                i1++
            }
            if ((i and 0x20) != 0) {
                i1 += 2
            }
            if ((i and 0x40) != 0) {
                i1 += 2
            }
            if ((i and 0x80) != 0) {
                i1++
            }
            if ((i and 0x100) != 0) {
                i1++
            }
            if ((i and 0x200) != 0) {
                i1 += 2
            }
            if ((i and 0x400) != 0) {
                i1 += 2
            }
            if ((i and 0x800) != 0) {
                i1 += 2
            }
            if ((i and 0x1000) != 0) {
                i1++
            }
            if ((i and 0x2000) != 0) {
                i1 += 2
            }
            if ((i and 0x4000) != 0) {
                i1++
            }
            return if ((i and 0x8000) != 0) i1 + 2 else i1
        }

        @JvmStatic
        fun createFramebuffer(i: Int): Int {
            val iss = IntArray(1)
            // The new framebuffer stays bound on return, with texture i attached at level 0;
            // bindFramebuffer(0, …) switches back to the default one.
            GLES20.glGenFramebuffers(1, iss, 0)
            checkGlError()
            GLES20.glBindFramebuffer(36160, iss[0])
            checkGlError()
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, i, 0)
            checkGlError()
            return iss[0]
        }

        @JvmStatic
        fun readUnaryCoded(sh: ByteCursor, iss: IntArray): Int {
            // Up to three leading 1-bits choose index n. The base is the sum of 2 to the power
            // iss[k] for every k below n, and iss[n] further bits are added to it. Example with
            // {5, 8, 10, 12}: bits 1 then 0 give n = 1 and base 32, and an 8-bit value of 3
            // returns 35. Each index thus covers the range right after the previous ones.
            var i = 0
            var i1 = 0
            for (i2 in 0 until 3) {
                if (!sh.readBit()) {
                    break
                }
                i1++
            }
            var i2 = 0
            while (i < i1) {
                i2 += 1 shl iss[i]
                i++
            }
            return sh.readBits(iss[i1]) + i2
        }

        @JvmStatic
        @Throws(ValidationException::class)
        fun createSurface(context: EGLContext, display: EGLDisplay): EGLSurface {
            val surface: EGLSurface
            // With the surfaceless extension no surface is created; otherwise a 1 by 1 pbuffer is
            // built from the 8-bit config. Either way the context is made current with a 1 by 1
            // viewport before returning, so GL calls can follow directly.
            if (hasEglExtension("EGL_KHR_surfaceless_context")) {
                surface = EGL14.EGL_NO_SURFACE
            } else {
                val iss = intArrayOf(12375, 1, 12374, 1, 12344)
                surface = EGL14.eglCreatePbufferSurface(display, chooseEglConfig(display, rgba8888ConfigAttribs), iss, 0)
                checkEglError("Error creating a new EGL Pbuffer surface")
            }
            makeCurrentWithViewport(display, context, surface, 1, 1)
            return surface
        }

        // Returns a bit reader over the header, converted to 16-bit big-endian without 14-bit packing.
        @JvmStatic
        fun wrapBitReader(bs: ByteArray): ByteCursor {
            val b = bs[0]
            // For the four listed first bytes a cursor over the same array is returned. Otherwise
            // a copy is made, so the caller's bytes are never changed.
            if (b != 127.toByte() && b != 100.toByte() && b != 64.toByte() && b != 113.toByte()) {
                val bs1 = Arrays.copyOf(bs, bs.size)
                val b1 = bs1[0]
                // For these first bytes each pair of bytes is swapped in the copy; an odd final
                // byte stays in place.
                if (b1 == (-2).toByte() || b1 == (-1).toByte() || b1 == 37.toByte() || b1 == (-14).toByte() || b1 == (-24).toByte()) {
                    var i = 0
                    while (i < bs1.size - 1) {
                        val b2 = bs1[i]
                        val i1 = i + 1
                        bs1[i] = bs1[i1]
                        bs1[i1] = b2
                        i += 2
                    }
                }
                val length = bs1.size
                val sh = ByteCursor(length, bs1)
                // When the first byte is 31, each 16-bit word's low 14 bits are rewritten
                // contiguously from the start of the same array: sh1 reads words while sh writes.
                // Writing advances 14 bits for every 16 read, so it never overtakes unread data,
                // and every 16 input bytes end up as 14.
                if (bs1[0] == 31.toByte()) {
                    val sh1 = ByteCursor(length, bs1)
                    while (sh1.bitsLeft() >= 16) {
                        sh1.skipBits(2)
                        val h = sh1.readBits(14)
                        val min = Math.min(8 - sh.bitOffset, 14)
                        val c = sh.bitOffset
                        val i = 8 - c - min
                        val a1 = sh.data
                        val b2 = sh.byteOffset
                        // The target byte keeps its bits outside the slot being written while the
                        // high bits of the value fill the slot; the loop then writes whole bytes,
                        // and the last partial byte keeps its low bits beneath the rest of the
                        // value.
                        a1[b2] = (a1[b2].toInt() and ((65280 shr c) or ((1 shl i) - 1))).toByte()
                        val b3 = a1[b2]
                        var i1 = 14 - min
                        val i2 = h and 0x3fff
                        a1[b2] = (b3.toInt() or ((i2 ushr i1) shl i)).toByte()
                        var i3 = b2 + 1
                        var a2: ByteArray
                        while (true) {
                            a2 = sh.data
                            if (i1 <= 8) {
                                break
                            }
                            i1 -= 8
                            a2[i3] = (i2 ushr i1).toByte()
                            i3++
                        }
                        val i4 = 8 - i1
                        a2[i3] = (a2[i3].toInt() and ((1 shl i4) - 1)).toByte()
                        a2[i3] = (a2[i3].toInt() or ((i2 and ((1 shl i1) - 1)) shl i4)).toByte()
                        sh.skipBits(14)
                        sh.assertValidOffset()
                    }
                }
                val length1 = bs1.size
                // The writing cursor is reset to bit 0 over the full length, so reads start at the
                // beginning; bytes after the repacked data keep their earlier contents.
                sh.data = bs1
                sh.byteOffset = 0
                sh.bitOffset = 0
                sh.byteLimit = length1
                return sh
            }
            return ByteCursor(bs.size, bs)
        }

        @JvmStatic
        fun createFenceSync(): Long {
            // Fences need GLES 3; older contexts get 0, which callers must treat as no fence. The
            // flush submits the fence command so that waiting on it can complete.
            if (glesVersion()>=3L) {
                val glFenceSync: Long=GLES30.glFenceSync(37143, 0)
                checkGlError()
                GLES20.glFlush()
                checkGlError()
                return glFenceSync
            }
            return 0L
        }

        @JvmStatic
        fun newPowerOfTwoArray(i: Int): Any? {
            // Accepts powers of two from 2 to 2^30 only. Sizes up to 256 use bytes, up to 65536
            // shorts, larger ones ints, and tableGet and tableSet read back whichever is chosen.
            // Example: 512 gives a ShortArray, while 300 fails the power-of-two test and goes to
            // argumentFailed, after which null is returned if that call returns.
            if (i >= 2 && i <= 1073741824 && Integer.highestOneBit(i) == i) {
                if (i <= 256) {
                    return ByteArray(i)
                }
                if (i <= 65536) {
                    return ShortArray(i)
                }
                return IntArray(i)
            }
            Failures.argumentFailed(HashUtil.appendNumber(i, "must be power of 2 between 2^1 and 2^30: "))
            return null
        }

        @JvmStatic
        @Throws(ValidationException::class)
        fun createRgbaTexture(i: Int, i1: Int, z: Boolean): Int {
            // z selects internal format 34842 with type 5131; otherwise 6408 with 5121. Both use
            // 6408 as the data format in createTextureWithFormat.
            if (z) {
                return createTextureWithFormat(i, i1, 34842, 5131)
            }
            return createTextureWithFormat(i, i1, 6408, 5121)
        }

        @JvmStatic
        @Throws(ValidationException::class)
        fun createTextureWithFormat(i: Int, i1: Int, i2: Int, i3: Int): Int {
            // The size is checked before a name is generated, so a rejected size creates no
            // texture. Storage is allocated with null data, so its contents are undefined until
            // drawn into; filtering uses 9729 through setTextureParams.
            checkTextureSize(i, i1)
            val i4 = createTexture()
            setTextureParams(3553, i4, 9729)
            GLES20.glTexImage2D(3553, 0, i2, i, i1, 0, 6408, i3, null)
            checkGlError()
            return i4
        }
    }
}
