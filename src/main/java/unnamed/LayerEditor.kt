/*
 * Builds the Compose UI for text, sticker and image layers laid over a video preview: the tool
 * row, the open layer panel, the drawn layer content, the sticker sheet, the summary line and the
 * timeline rows. Every composable reads an EditState snapshot and sends user actions to
 * EditorViewModel; nothing here changes a layer directly. buildTabs decides which tools appear,
 * and a tool that calls toggleLayerPanel sets state.layerPanel, which LayerToolPanel then switches
 * on. Decoded images are shared through bitmapCache and rememberLayerBitmap, so the preview, crop
 * panel and timeline thumbnails reuse the same bitmaps. Option tables at the top serve both as
 * chip or tool sources and as label lookups.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.torvino.VidTrim.R
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * Entry and exit choices, each pairing a TransitionType with a label and icon, with motion left
 * null. transitionLabel finds labels here with first, so every TransitionType it is given must
 * appear in this list or it throws. buildTabs drops TYPE for layers that are not text.
 */
@JvmField
val transitionItems = listOf(
    MotionOption(TransitionType.NONE, null, R.string.edit_motion_none, R.drawable.ic_crop_landscape),
    MotionOption(TransitionType.FADE, null, R.string.layer_move_fade, R.drawable.ic_transition_fade),
    MotionOption(TransitionType.POP, null, R.string.layer_move_pop, R.drawable.ic_auto_awesome),
    MotionOption(TransitionType.SLIDE_UP, null, R.string.layer_move_slide_up, R.drawable.ic_pan_up),
    MotionOption(TransitionType.SLIDE_IN, null, R.string.layer_move_slide_in, R.drawable.ic_pan_right),
    MotionOption(TransitionType.TYPE, null, R.string.layer_move_type, R.drawable.ic_text),
)

/**
 * During-phase choices, with transition left null. motionLabel looks labels up here, and
 * setLayerMotion receives the whole option rather than just the MotionType.
 */
@JvmField
val motionItems = listOf(
    MotionOption(null, MotionType.NONE, R.string.edit_motion_none, R.drawable.ic_crop_landscape),
    MotionOption(null, MotionType.FLOAT, R.string.layer_motion_float, R.drawable.ic_motion_photos_auto),
    MotionOption(null, MotionType.PULSE, R.string.layer_motion_pulse, R.drawable.ic_zoom_in_map),
    MotionOption(null, MotionType.WIGGLE, R.string.layer_motion_wiggle, R.drawable.ic_rotate_right),
    MotionOption(null, MotionType.CUSTOM, R.string.edit_motion_custom, R.drawable.ic_pan_zoom),
)

/**
 * Font choices shown as chips in LayerStyleControls, each paired with its label resource.
 */
@JvmField
val fontItems = listOf(
    LayerFont.ROUNDED to R.string.layer_font_rounded,
    LayerFont.SANS to R.string.layer_font_sans,
    LayerFont.SERIF to R.string.layer_font_serif,
    LayerFont.SCRIPT to R.string.layer_font_script,
)

/**
 * Look choices for text layers. BOX adds a box colour row in LayerStyleControls and a filled
 * background in TextLayerContent.
 */
@JvmField
val lookItems = listOf(
    LayerLook.PLAIN to R.string.layer_look_plain,
    LayerLook.SHADOW to R.string.layer_look_shadow,
    LayerLook.OUTLINE to R.string.layer_look_outline,
    LayerLook.BOX to R.string.layer_look_box,
)

/**
 * Alignment choices. They are offered only for text that contains a line break, because
 * TextLayerContent centres single-line text whatever align is set.
 */
@JvmField
val alignItems = listOf(
    LayerAlign.LEFT to R.string.layer_align_left,
    LayerAlign.CENTRE to R.string.layer_align_centre,
    LayerAlign.RIGHT to R.string.layer_align_right,
)

/** Decoded layer images by path. */
@JvmField
val bitmapCache = LruCache<String, Bitmap>(12)

@JvmField
val TEXT_SMALL = 18f

@JvmField
val TEXT_LARGE = 28f

/**
 * Waits for the pointer to lift. False once it moves past the touch slop or
 * leaves the event, true when it is released in place.
 */
suspend fun AwaitPointerEventScope.awaitReleaseWithinSlop(down: PointerInputChange): Boolean {
    // The slop comes from the platform view configuration, so the tap tolerance follows the
    // device's density.
    val slop = viewConfiguration.touchSlop
    while (true) {
        // Reads events in the Main pass without consuming them, so parents such as a scrolling
        // grid still see the same movement.
        val event = awaitPointerEvent(PointerEventPass.Main)
        val change = event.changes.firstOrNull { it.id == down.id } ?: return false
        // Any drift beyond the slop ends the tap. For example, with a slop of 8 px, a finger that
        // has moved 10 px from the down point returns false, even if it later lifts.
        if ((change.position - down.position).getDistance() > slop) return false
        // The loop only ends through one of the returns: a release in place, movement beyond the
        // slop, or the pointer vanishing from the event.
        if (!change.pressed) return true
    }
}

/** In, during and out animation of the selected layer. */
@Composable
fun LayerAnimateControls(state: EditState, layer: Layer, viewModel: EditorViewModel) {
    val phase = state.animPhase
    Column {
        Box(Modifier.padding(vertical = 4.dp)) {
            val phases = listOf(
                stringResource(R.string.layer_anim_in),
                stringResource(R.string.layer_anim_during),
                stringResource(R.string.layer_anim_out),
            )
            // The labels are listed in IN, DURING, OUT order because phase.ordinal picks the
            // highlighted tab, so AnimPhase's declaration order and this list must agree.
            SegmentedTabs(phases, phase.ordinal, { viewModel.selectAnimPhase(it) })
        }
        // IN and OUT share one slider; only the phase decides which duration and transition it
        // shows.
        if (phase != AnimPhase.DURING) {
            val duration: Long
            val transition: TransitionType
            if (phase == AnimPhase.IN) {
                duration = layer.inDuration
                transition = layer.inTransition
            } else {
                duration = layer.outDuration
                transition = layer.outTransition
            }
            // With no transition the length has nothing to apply to, so the slider is shown but
            // disabled.
            val isNone = transition == TransitionType.NONE
            // The slider works in seconds: an inDuration of 600 ms shows as 0.6, and its label
            // comes from formatSeconds with one decimal place.
            LabeledSlider(
                stringResource(R.string.layer_takes),
                duration / 1000f,
                SliderSpec(0.4f, 0.2f, 2.0f, 0),
                formatSeconds(duration),
                enabled = !isNone,
                onValueChange = { viewModel.setTransitionLength(it) },
            )
        } else if (layer.motion == MotionType.CUSTOM) {
            // Start and end tabs appear only for CUSTOM motion. Built-in motions have no editable
            // end points, so DURING shows nothing else for them.
            Box(Modifier.padding(vertical = 4.dp)) {
                val ends = listOf(
                    stringResource(R.string.edit_photo_start),
                    stringResource(R.string.edit_photo_end),
                )
                // The tab index is 1 while the end point is being edited and 0 otherwise;
                // editMotionEnd receives whatever SegmentedTabs reports.
                SegmentedTabs(ends, if (state.editingMotionEnd) 1 else 0, { viewModel.editMotionEnd(it) })
            }
            // The ease label flips at 0.5: an ease of 0.3 reads as steady, and 0.5 or above reads
            // as smooth.
            val easeText = stringResource(
                if (layer.ease < 0.5f) R.string.edit_photo_ease_steady else R.string.edit_photo_ease_smooth
            )
            LabeledSlider(
                stringResource(R.string.edit_photo_ease),
                layer.ease,
                SliderSpec(0.6f, 0f, 1f, 0),
                easeText,
                64f,
                onValueChange = viewModel::setLayerEase,
            )
        }
    }
}

@Composable
fun <T> LayerOptionRow(labelRes: Int, options: List<Pair<T, Int>>, selected: T, onSelect: (T) -> Unit) {
    // A label column followed by chips. The generic T lets fonts, looks and alignments share one
    // row, with the selected value matched against the option keys.
    SettingRow(labelRes) {
        OptionChips(options, selected, onSelect)
    }
}

@Composable
fun LayerCropPanel(state: EditState, viewModel: EditorViewModel) {
    // The panel renders nothing until a layer is selected and its bitmap is available. On a cache
    // miss it stays empty for the first frames, until rememberLayerBitmap delivers the decoded
    // image.
    val layer = state.selectedLayer() ?: return
    val bitmap = rememberLayerBitmap(layer.content) ?: return
    // The aspect is width over height in pixels; for example, a 1920×1080 image gives about 1.78.
    val aspect = bitmap.width.toFloat() / bitmap.height
    val freeCrop = layer.cropMode == CropMode.FREE
    // CropArea gets a State that always holds the newest layer, so code in it that lives across
    // recompositions reads current crop values instead of those captured on first composition.
    val currentLayer = rememberUpdatedState(layer)
    BoxWithConstraints(
        Modifier.fillMaxSize().background(previewBackground, previewShape),
        contentAlignment = Alignment.Center,
    ) {
        CropArea(bitmap, layer, aspect, freeCrop, currentLayer, viewModel)
    }
}

/** One line under the preview: what is picked and where it sits in time. */
@Composable
fun LayerSummaryBar(state: EditState) {
    val phase = state.animPhase
    val layer = state.selectedLayer()
    val color = MaterialTheme.colorScheme.onSurfaceVariant
    // The "tnum" font feature gives digits equal widths, so the clock and seconds text does not
    // shift sideways as the numbers change.
    val style = MaterialTheme.typography.bodySmall.copy(fontFeatureSettings = "tnum")
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).heightIn(min = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With nothing selected, the bar shows a tap hint on the left and the total video duration
        // on the right.
        if (layer == null) {
            Text(stringResource(R.string.layer_tap_hint), Modifier.weight(1f), color = color, style = style)
            Text(
                stringResource(R.string.edit_in_all, formatClock(state.durationMs().toInt())),
                color = color,
                style = style,
            )
        } else {
            val kind = stringResource(layerKindLabel(layer.kind))
            // The detail is chosen in three steps: the layer title unless the Animate panel is
            // open, the motion name for DURING, or else the entry or exit transition name.
            val detail = if (state.layerPanel != LayerPanelKind.ANIMATE) {
                layerTitle(layer)
            } else if (phase == AnimPhase.DURING) {
                stringResource(
                    R.string.layer_anim_summary,
                    stringResource(R.string.layer_anim_during),
                    stringResource(motionLabel(layer.motion)),
                )
            } else {
                val isIn = phase == AnimPhase.IN
                val transition: TransitionType
                val phaseRes: Int
                if (isIn) {
                    transition = layer.inTransition
                    phaseRes = R.string.layer_anim_in
                } else {
                    transition = layer.outTransition
                    phaseRes = R.string.layer_anim_out
                }
                val phaseText = stringResource(phaseRes)
                // A NONE transition has no length worth showing, so its summary omits the seconds.
                if (transition == TransitionType.NONE) {
                    stringResource(R.string.layer_anim_summary, phaseText, stringResource(transitionLabel(transition)))
                } else {
                    stringResource(
                        R.string.layer_anim_takes,
                        phaseText,
                        stringResource(transitionLabel(transition)),
                        formatSeconds(
                            if (isIn) layer.transitionDurations().first else layer.transitionDurations().second
                        ),
                    )
                }
            }
            // The weighted, single-line left text gives way to the fixed time text on the right
            // and is truncated when space runs short.
            Text(
                stringResource(R.string.edit_step_value, kind, detail),
                Modifier.weight(1f),
                color = color,
                maxLines = 1,
                style = style,
            )
            // The right side shows where the layer starts on the clock and how long it lasts.
            Text(
                stringResource(
                    R.string.edit_step_value,
                    formatClock(state.layerStart(layer).toInt()),
                    formatSeconds(layer.durationMs),
                ),
                color = color,
                style = style,
            )
        }
    }
}

/** A sticker or image layer drawn on the preview. */
@Composable
fun ImageLayerContent(layer: Layer, transform: LayerTransform, scale: Float, time: Long, hideImage: Boolean) {
    val content = layer.content
    // The layer's height in pixels is its transform scale times the canvas scale; for example, 0.2
    // × 1000 gives 200 px, converted to dp. Widths below are derived from this height and the
    // image's aspect.
    val size = with(LocalDensity.current) { (transform.scale * scale).toDp() }
    // Only STICKER layers whose content resolves to a known sticker use the vector path. Other
    // layers fall through to the bitmap path.
    val sticker = findSticker(content).takeIf { layer.kind == LayerKind.STICKER }
    if (sticker != null) {
        // The time is passed as a lambda so that animated stickers read it only while drawing.
        StickerImage(sticker, Modifier.size(size), { time })
        return
    }
    // hideImage forces the placeholder even when a bitmap is available.
    val bitmap = rememberLayerBitmap(content).takeUnless { hideImage }
    if (bitmap == null) {
        val missing = stringResource(R.string.layer_image_missing)
        Box(
            Modifier.size(size)
                .background(Color(0xFF6B6F76), RoundedCornerShape(6.dp))
                .semantics { contentDescription = missing },
            contentAlignment = Alignment.Center,
        ) {
            Icon(painterResource(R.drawable.ic_status_alert), null, Modifier.size(24.dp), tint = Color.White)
        }
        return
    }
    // The crop is worked out from the bitmap's own aspect, and it is dropped for images narrower
    // or shorter than 2 px.
    var crop = layer.cropFor(bitmap.width.toFloat() / bitmap.height)
    if (crop == null || bitmap.width < 2 || bitmap.height < 2) {
        crop = null
    }
    if (crop == null) {
        // Without a crop the width keeps the bitmap's aspect: a 400×200 image drawn at a height of
        // 100 dp is 200 dp wide. coerceAtLeast(1) keeps the divisor from being zero.
        Image(
            bitmap.asImageBitmap(),
            null,
            Modifier.size(bitmap.width * size / bitmap.height.coerceAtLeast(1), size),
        )
        return
    }
    // cropPixels turns the crop into a pixel rectangle. The painter draws only that region, and it
    // is rebuilt only when the bitmap or the rectangle changes.
    val rect = cropPixels(bitmap.width, bitmap.height, crop)
    val painter = remember(bitmap, rect) {
        BitmapPainter(bitmap.asImageBitmap(), IntOffset(rect.x, rect.y), IntSize(rect.width, rect.height))
    }
    // The drawn width follows the cropped rectangle's aspect, not the full bitmap's.
    Image(painter, null, Modifier.size(rect.width * size / rect.height, size))
}

/** The controls of the open layer panel. */
@Composable
fun LayerToolPanel(state: EditState, viewModel: EditorViewModel) {
    val layer = state.selectedLayer() ?: return
    val duration = layer.durationMs
    val opacity = layer.opacity
    // A null panel draws nothing, so the area under the tool row stays empty.
    when (state.layerPanel) {
        null -> Unit
        LayerPanelKind.LENGTH -> {
            val start = state.layerStart(layer)
            // The upper limit is the longer of the time left in the video after the layer start
            // and the current length, and never below 33 ms. For example, a 10000 ms video with
            // start 8000 and length 1500 gives max(2000, 1500) = 2000 ms.
            val max = maxOf(33L, maxOf(state.durationMs() - start, duration))
            // The lower limit is 500 ms, or the upper limit if that is smaller. A layer starting
            // at 9990 ms with a length of 20 ms gets both limits at 33 ms.
            val min = minOf(500L, max)
            val range = min..max
            val minSeconds = min / 1000f
            // Both limits are converted to seconds to match the slider value, which is duration /
            // 1000.
            val spec = SliderSpec(minSeconds, minSeconds, maxOf(min, range.last) / 1000f, 0)
            LabeledSlider(
                stringResource(R.string.edit_transition_length),
                duration / 1000f,
                spec,
                formatSeconds(duration),
                onValueChange = { viewModel.setLayerLength(it) },
            )
        }
        LayerPanelKind.OPACITY -> {
            val label = stringResource(R.string.layer_opacity)
            // opacity is a 0–1 fraction. The percent formatter renders 0.85 as "85%" in the
            // device's locale style, while the slider itself works on the ×100 scale.
            val percent = NumberFormat.getPercentInstance().format(opacity)
            LabeledSlider(
                label,
                opacity * 100f,
                SliderSpec(100f, 10f, 100f, 0),
                percent,
                onValueChange = { viewModel.setLayerOpacity(it) },
            )
        }
        LayerPanelKind.STYLE -> LayerStyleControls(state, layer, viewModel)
        LayerPanelKind.ORDER -> LayerOrderControls(state, layer, viewModel)
        LayerPanelKind.ANIMATE -> LayerAnimateControls(state, layer, viewModel)
        // The aspect is null while the bitmap is still decoding, and setCropMode receives it as
        // is.
        LayerPanelKind.CROP -> {
            val bitmap = rememberLayerBitmap(layer.content)
            val aspect: Float? = if (bitmap != null) bitmap.width.toFloat() / bitmap.height else null
            CropModePicker(CropMode.entries, layer.cropMode, onSelect = { viewModel.setCropMode(it, aspect) })
        }
    }
}

/** A text layer, either drawn or open for typing. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TextLayerContent(
    layer: Layer,
    transform: LayerTransform,
    scale: Float,
    editing: Boolean,
    selectAll: Boolean,
    viewModel: EditorViewModel,
) {
    val boxColor = layer.boxColor
    val color = layer.color
    val text = layer.content
    val look = layer.look
    // All text metrics scale from this pixel size: font size, line height, shadow, outline width
    // and padding.
    val sizePx = transform.scale * scale
    val isBox = look == LayerLook.BOX
    // Text on a box of its own colour turns black or white by relative luminance.
    val foreground = if (look == LayerLook.BOX && boxColor == null) {
        // The channels are masked out of the ARGB int and weighted with the Rec. 709 luminance
        // coefficients. A colour whose linear green alone is 1.0 already scores 0.7152, which is
        // above 0.45, so it gets black text; a pure blue scores 0.0722 and gets white.
        val red = linearChannel(color shr 16 and 0xff) * 0.2126
        val green = linearChannel(color shr 8 and 0xff) * 0.7152 + red
        if (linearChannel(color and 0xff) * 0.0722 + green > 0.45) -16777216 else -1
    } else {
        color
    }
    val density = LocalDensity.current
    // Pixel sizes become sp through the current density, so system font scaling does not change
    // the text's size on the canvas. Line height is 1.15 times the font size.
    val fontSize = with(density) { sizePx.toSp() }
    val lineHeight = with(density) { (sizePx * 1.15f).toSp() }
    val fontFamily = when (layer.font) {
        LayerFont.ROUNDED -> FontFamily(roundedFont(null))
        LayerFont.SANS -> FontFamily.SansSerif
        LayerFont.SERIF -> FontFamily.Serif
        LayerFont.SCRIPT -> FontFamily.Cursive
    }
    // Alignment applies only to multi-line text; a single line is always centred, matching the
    // align row in LayerStyleControls.
    val textAlign = when (if (text.contains('\n')) layer.align else LayerAlign.CENTRE) {
        LayerAlign.LEFT -> TextAlign.Left
        LayerAlign.CENTRE -> TextAlign.Center
        LayerAlign.RIGHT -> TextAlign.Right
    }
    val shadow = if (look == LayerLook.SHADOW) {
        // The shadow falls 5% of the text size below the text, with a blur of 12% of the size, so
        // it scales with the layer.
        Shadow(Color.Black.copy(alpha = 0.55f), Offset(0f, 0.05f * sizePx), sizePx * 0.12f)
    } else {
        null
    }
    val style = TextStyle(
        color = Color(foreground),
        fontSize = fontSize,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = fontFamily,
        shadow = shadow,
        textAlign = textAlign,
        lineHeight = lineHeight,
    )
    val reveal = transform.reveal
    // The reveal fraction shows a rounded prefix of the text. For 10 characters at a reveal of
    // 0.34, round(3.4) = 3 characters are shown; 1 or more shows the full text.
    val shown = if (reveal >= 1f) text else text.take((text.length * reveal).roundToInt())
    // The same value is used as the inner padding and the box's corner radius: 30% of the size for
    // BOX and 10% otherwise.
    val padding = with(density) { ((if (look == LayerLook.BOX) 0.3f else 0.1f) * sizePx).toDp() }
    Box(
        (if (isBox) Modifier.background(Color(boxColor ?: color), RoundedCornerShape(padding)) else Modifier)
            .padding(padding)
    ) {
        if (editing) {
            // The focus requester and field state are remembered without keys, so they last for
            // the whole editing session. The initial selection, all of the text or a caret at the
            // end, is set only once.
            val focusRequester = remember { FocusRequester() }
            val fieldState = remember {
                val length = text.length
                val selection = if (selectAll) TextRange(0, length) else TextRange(length, length)
                mutableStateOf(TextFieldValue(text, selection))
            }
            // The layer text wins when it was changed from outside the field.
            val value = if (fieldState.value.text == text) {
                fieldState.value
            } else {
                val length = text.length
                TextFieldValue(text, TextRange(length, length))
            }
            LayerTextField(
                value,
                { newValue ->
                    fieldState.value = newValue
                    viewModel.setLayerText(layer, newValue.text)
                },
                Modifier.width(IntrinsicSize.Max).focusRequester(focusRequester),
                false,
                style,
                KeyboardOptions(imeAction = ImeAction.Done),
                KeyboardActions(onDone = { viewModel.finishTextEdit() }),
                3,
                0,
                null,
                null,
                SolidColor(style.color),
                null,
            )
            // Focus is requested once, when the field enters composition, which brings up the
            // keyboard.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
            BackHandler { viewModel.finishTextEdit() }
            val imeVisible = WindowInsets.isImeVisible
            // This flag keeps the edit from ending at the start, when the keyboard has not
            // appeared yet. Only a close that follows an opening calls finishTextEdit.
            val imeWasShown = remember { mutableStateOf(false) }
            // Closing the keyboard ends typing.
            LaunchedEffect(imeVisible) {
                if (imeVisible) {
                    imeWasShown.value = true
                } else if (imeWasShown.value) {
                    viewModel.finishTextEdit()
                }
            }
        } else {
            // The outline is a stroked copy of the text in black or white, chosen by the same
            // luminance test. It is drawn first, so the filled Text below is laid over it inside
            // the Box.
            if (look == LayerLook.OUTLINE) {
                // Going through Color and back gives the same ARGB int as layer.color, so the
                // channel masks below read it the same way as above.
                val argb = Color(color).toArgb()
                val red = linearChannel(argb shr 16 and 0xff) * 0.2126
                val green = linearChannel(argb shr 8 and 0xff) * 0.7152 + red
                val outline = if (linearChannel(argb and 0xff) * 0.0722 + green > 0.45) -16777216 else -1
                Text(
                    shown,
                    style = style.copy(
                        color = Color(outline),
                        drawStyle = Stroke(width = sizePx * 0.12f, join = StrokeJoin.Round),
                    ),
                )
            }
            Text(shown, style = style)
        }
    }
}

/** The preview canvas with the layers live at the playhead. */
@Composable
fun LayerCanvas(state: EditState, viewModel: EditorViewModel, onTap: () -> Unit) {
    // Without a known video size there is nothing to place layers on, so the canvas is not drawn.
    val size = state.videoSize() ?: return
    val width = size.first
    val height = size.second
    // Collecting the playhead recomposes the canvas as playback moves, and playheadTime maps that
    // position to the time used to pick visible layers.
    val time = state.playheadTime(viewModel.playhead.collectAsState().value)
    val layersMode = state.mode == EditMode.LAYERS
    if (state.followSelection) {
        val selected = state.selectedLayer()
        if (selected != null && selected !in state.layersAt(time)) {
            // The effect starts when this branch enters composition and does not repeat while it
            // stays. After a seek makes the layer visible, the branch leaves; it runs again only
            // when the selection goes off-screen again.
            LaunchedEffect(Unit) { viewModel.seekToSelectedLayer() }
        }
    }
    // Gesture handlers in LayerCanvasContent live across recompositions, so they read the state
    // and tap callback through these holders rather than stale captures.
    val currentState = rememberUpdatedState(state)
    val currentOnTap = rememberUpdatedState(onTap)
    // The hit areas and the dragged layer id are held across recompositions and shared between
    // drawing and input in LayerCanvasContent.
    val hitAreas = remember { LayerHitAreas() }
    val dragged = remember { mutableStateOf<Int?>(null) }
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LayerCanvasContent(
            width, height, layersMode, currentState, viewModel, currentOnTap, hitAreas, dragged, state, time
        )
    }
}

/** Moves the selected layer in the stack. */
@Composable
fun LayerOrderControls(state: EditState, layer: Layer, viewModel: EditorViewModel) {
    val layers = state.layers
    val segments = state.segments()
    // A layer that has no start in the segments counts as in front of nothing.
    val start = layerStartIn(layer, segments)
    val inFront: Int
    if (start != null) {
        val end = layer.durationMs + start
        val index = layers.indexOf(layer)
        // List order is stacking order, with the last index in front, so the layers before this
        // one are those behind it. A missing index takes none.
        val behind = layers.take(if (index < 0) 0 else index)
        // Layers behind this one that overlap it in time.
        inFront = behind.count { other ->
            val otherStart = layerStartIn(other, segments)
            // Two time ranges overlap when each starts before the other ends. A layer at 1000–3000
            // overlaps one at 2500–3500, but not one starting exactly at 3000.
            otherStart != null && otherStart < end && start < otherStart + other.durationMs
        }
    } else {
        inFront = 0
    }
    // The count is read out as the row's description rather than shown on screen.
    val summary = pluralStringResource(R.plurals.layer_in_front_of, inFront, inFront)
    val index = layers.indexOf(layer)
    Row(
        Modifier.fillMaxWidth()
            .heightIn(min = 44.dp)
            .horizontalScroll(rememberScrollState())
            .semantics { contentDescription = summary },
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // "To front" shows as selected when the layer is already last, and "to back" when it is
        // first among several. Forward and backward are disabled at their ends of the list.
        IconToggle(index == layers.size - 1, { viewModel.bringLayerToFront() }, bringToFrontIcon)
        IconToggle(false, { viewModel.moveLayerForward() }, forwardIcon, enabled = index < layers.size - 1)
        IconToggle(false, { viewModel.moveLayerBackward() }, backwardIcon, enabled = index > 0)
        IconToggle(index == 0 && layers.size > 1, { viewModel.sendLayerToBack() }, sendToBackIcon)
    }
}

@Composable
fun StickerTile(sticker: Sticker, selected: Boolean, clock: MutableLongState, onPick: (Sticker) -> Unit) {
    val name = stringResource(sticker.nameRes)
    val pressed = remember { mutableStateOf(false) }
    val previewing = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(12.dp)
    val base = Modifier.aspectRatio(1f).padding(2.dp)
    // The tile is filled while pressed or selected, and only the selected tile gets a border.
    val background = if (pressed.value || selected) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        Color.Transparent
    }
    val border = if (selected) {
        Modifier.border(2.dp, MaterialTheme.colorScheme.primary, shape)
    } else {
        Modifier
    }
    // The accessibility click picks the sticker directly, since screen readers do not trigger the
    // pointer gesture below.
    Box(
        base.background(background, shape)
            .then(border)
            .semantics {
                contentDescription = name
                onClick {
                    onPick(sticker)
                    true
                }
            }
            .pointerInput(sticker) {
                // Each gesture goes one of three ways. Release within the slop before the
                // long-press timeout is a tap and picks. Holding past the timeout gives a null
                // result, which shows the preview until the finger lifts. Moving away first
                // returns false, which lets the grid scroll without picking.
                awaitEachGesture {
                    val down = awaitFirstDown()
                    pressed.value = true
                    val released = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                        awaitReleaseWithinSlop(down)
                    }
                    if (released == null) {
                        previewing.value = true
                        waitForUpOrCancellation()
                        previewing.value = false
                    } else if (released) {
                        onPick(sticker)
                    }
                    // pressed is cleared on every path that reaches the end of the gesture,
                    // including a long-press preview.
                    pressed.value = false
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // The sticker fills two thirds of the tile and animates from the shared sheet clock.
        StickerImage(sticker, Modifier.fillMaxSize(0.6666667f), { clock.longValue })
        if (previewing.value) {
            val lift = with(LocalDensity.current) { 72.dp.roundToPx() }
            // The preview pops up 72 dp above the bottom centre of its anchor, so the finger does
            // not cover it.
            Popup(alignment = Alignment.BottomCenter, offset = IntOffset(0, -lift)) {
                StickerPreview(sticker, clock, name)
            }
        }
    }
}

@Composable
fun StickerImage(sticker: Sticker, modifier: Modifier, time: () -> Long) {
    // Only these three ids animate; every other sticker is drawn as a static vector.
    val animated = sticker.id == "sun" || sticker.id == "heart" || sticker.id == "arrow"
    // checkNotNull throws IllegalStateException when an id has no drawable, so every sticker id
    // must be in stickerDrawables.
    val drawable = checkNotNull(stickerDrawables[sticker.id])
    val painter = painterResource(drawable)
    val drawModifier = if (!animated) {
        modifier
    } else {
        // time() is called inside the layer and draw blocks, so it is read at draw time. When it
        // reads snapshot state, such as the sheet's clock, each tick redraws the sticker without
        // recomposing it.
        modifier
            .graphicsLayer { applyStickerMotion(this, sticker, time()) }
            .drawWithContent { drawAnimatedSticker(this, sticker, time()) }
    }
    Image(painter, null, drawModifier)
}

/** The sheet for adding or replacing a sticker. */
@Composable
fun StickerSheet(state: EditState, viewModel: EditorViewModel, ops: EditCallbacks) {
    val context = LocalContext.current
    // Any selected layer, even a text layer, makes the sheet replace rather than add.
    val replacing = state.selectedLayer() != null
    // Only a selected sticker layer that resolves to a known sticker is highlighted and scrolled
    // to.
    val current = state.selectedLayer()
        ?.takeIf { it.kind == LayerKind.STICKER }
        ?.let { findSticker(it.content) }
    // The recent list is read once when the sheet is composed, from comma-separated ids in the
    // "stickers" preferences. Ids that no longer resolve are dropped, and a missing key gives an
    // empty list.
    val recent = remember {
        context.getSharedPreferences("stickers", Context.MODE_PRIVATE).getString("recent", null)
            ?.split(',')
            ?.mapNotNull { findSticker(it) }
            ?: emptyList()
    }
    val recentSection = StickerSection(stringResource(R.string.sticker_recent), null, recent)
    // The recent section comes first, and only when it has entries, so all the category indices
    // shift by one when it is present.
    val sections = listOfNotNull(if (recent.isEmpty()) null else recentSection) +
        StickerCategory.entries.map { category ->
            StickerSection(stringResource(category.titleRes), category, allStickers.filter { it.category == category })
        }
    // Grid index of each section's header: every section is a header plus its stickers.
    val sectionStarts = sections
        .runningFold(0) { start, section -> section.stickers.size + (start + 1) }
        .dropLast(1)
    // Stickers among a section's first ten scroll to the section header. Later ones scroll to the
    // grid row that contains them, rounded down to a multiple of five: position 12 in a section
    // whose header is at 4 gives 10 + 5 = 15.
    val initialIndex = if (current != null) {
        val sectionIndex = sections.indexOfFirst { it.category == current.category }
        val position = sections[sectionIndex].stickers.indexOf(current)
        if (position < 10) {
            sectionStarts[sectionIndex]
        } else {
            position / 5 * 5 + (sectionStarts[sectionIndex] + 1)
        }
    } else {
        0
    }
    val gridState = rememberLazyGridState(initialIndex)
    val scope = rememberCoroutineScope()
    // The search query is saved, so it survives configuration changes while the sheet is open.
    val query = rememberSaveable { mutableStateOf("") }
    val onPick: (Sticker) -> Unit = { sticker -> viewModel.pickSticker(context, sticker) }
    // The sheet is closed before the image picker opens.
    val onPickImage: () -> Unit = {
        viewModel.closeStickerSheet()
        ops.pickImage()
    }
    val contentResolver = LocalContext.current.contentResolver
    // The preview clock starts at 2000 ms and is driven by runStickerClock only while the sheet is
    // composed, since the effect is cancelled when it leaves.
    val clock = remember { mutableLongStateOf(2000L) }
    LaunchedEffect(Unit) { runStickerClock(contentResolver, clock) }
    val title = stringResource(if (replacing) R.string.sticker_replace else R.string.layer_add_sticker)
    SheetDialog(title, { viewModel.closeStickerSheet() }, expanded = true) {
        StickerSheetContent(query, current, clock, onPick, sectionStarts, sections, title, onPickImage, gridState, scope)
    }
}

@Composable
fun SettingRow(labelRes: Int, content: @Composable RowScope.() -> Unit) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = 44.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 64 dp label column keeps the controls of every setting row aligned.
        Text(stringResource(labelRes), Modifier.width(64.dp), style = MaterialTheme.typography.bodyMedium)
        content()
    }
}

@Composable
fun LayerStyleControls(state: EditState, layer: Layer, viewModel: EditorViewModel) {
    Column {
        LayerOptionRow(R.string.layer_font, fontItems, layer.font, viewModel::setLayerFont)
        // The current frame is captured once and shared by both colour rows.
        val frame = rememberCurrentFrame(state)
        SettingRow(R.string.layer_colour) {
            LayerColourChoices(layer, viewModel, frame, forBox = false)
        }
        // The box colour row exists only for the BOX look, the one look that paints a background.
        if (layer.look == LayerLook.BOX) {
            SettingRow(R.string.colour_sheet_box) {
                LayerColourChoices(layer, viewModel, frame, forBox = true)
            }
        }
        LayerOptionRow(R.string.layer_look, lookItems, layer.look, viewModel::setLayerLook)
        // The align row follows the same multi-line rule as TextLayerContent, which ignores
        // alignment for a single line.
        if (layer.content.contains('\n')) {
            LayerOptionRow(R.string.layer_align, alignItems, layer.align, viewModel::setLayerAlign)
        }
    }
}

/** Centre of a rotated layer of the given size, in canvas pixels. */
fun layerCenter(transform: LayerTransform, size: IntSize, width: Float, height: Float): Pair<Float, Float> {
    // transform.x and transform.y are fractions of the canvas and mark the layer's top-left
    // corner. The layer is rotated about that corner, so its centre is the corner plus the rotated
    // half-size vector.
    val radians = Math.toRadians(transform.rotation.toDouble())
    val left = transform.x * width
    val halfWidth = (size.width / 2f).toDouble()
    val rotatedX = Math.cos(radians) * halfWidth
    val halfHeight = (size.height / 2f).toDouble()
    // For example, a 100×50 layer at the origin rotated 90° has its centre at x = 0 − 25 = −25 and
    // y = 0 + 50 = 50: clockwise on a screen whose y axis points down.
    val centerX = left + (rotatedX - Math.sin(radians) * halfHeight).toFloat()
    val top = transform.y * height
    val rotatedY = Math.sin(radians) * halfWidth
    val centerY = top + (Math.cos(radians) * halfHeight + rotatedY).toFloat()
    return centerX to centerY
}

fun layerKindLabel(kind: LayerKind): Int = when (kind) {
    LayerKind.TEXT -> R.string.layer_text
    LayerKind.STICKER -> R.string.layer_sticker
    LayerKind.IMAGE -> R.string.layer_image
}

/** The first line of a text layer, or the layer's default name. */
@Composable
fun layerTitle(layer: Layer): String {
    // Empty content still yields one empty line, which is blank, so empty and blank text fall back
    // to the default label, as non-text layers always do.
    val firstLine = layer.content.lineSequence().firstOrNull()
    val title = if (firstLine != null && layer.kind == LayerKind.TEXT && !firstLine.isBlank()) firstLine else null
    return title ?: stringResource(defaultLayerLabel(layer))
}

/** The tool row for layers: what to add, or what to do with the picked layer. */
@Composable
fun buildTabs(
    state: EditState,
    viewModel: EditorViewModel,
    ops: EditCallbacks,
): List<ToolItem> {
    val phase = state.animPhase
    val panel = state.layerPanel
    val selected = state.selectedLayer()
    // With nothing selected, the row offers adding text, adding a sticker or picking an image.
    if (selected == null) {
        val yourText = stringResource(R.string.layer_your_text)
        val textLabel = stringResource(R.string.layer_text)
        // The new text layer starts with the localised placeholder text.
        val text = ToolItem(textLabel, { viewModel.addTextLayer(yourText) }, R.drawable.ic_text)
        val stickerLabel = stringResource(R.string.layer_sticker)
        val sticker = ToolItem(stickerLabel, { viewModel.openStickerSheet() }, R.drawable.ic_sticker)
        val imageLabel = stringResource(R.string.layer_image)
        return listOf(text, sticker, ToolItem(imageLabel, { ops.pickImage() }, R.drawable.ic_image))
    }
    val kind = selected.kind
    // outTransition is reassigned only inside the Animate branch, which always returns. The
    // animated check further down therefore still sees the layer's real exit transition.
    var outTransition = selected.outTransition
    val inTransition = selected.inTransition
    val motion = selected.motion
    if (panel == LayerPanelKind.ANIMATE) {
        return when (phase) {
            // In the DURING phase, motions are listed, and the one matching the layer's current
            // motion is marked selected.
            AnimPhase.DURING -> motionItems.map { option ->
                val label = stringResource(option.label)
                ToolItem(
                    label,
                    { viewModel.setLayerMotion(option) },
                    option.icon,
                    selected = motion == option.motion,
                )
            }
            else -> {
                if (phase == AnimPhase.IN) {
                    outTransition = inTransition
                }
                val current = outTransition
                // The same list serves IN and OUT, marked against whichever transition the phase
                // uses. The typing transition is hidden unless the layer is text.
                transitionItems
                    .filter { !(it.transition == TransitionType.TYPE && kind != LayerKind.TEXT) }
                    .map { option ->
                        val label = stringResource(option.label)
                        ToolItem(
                            label,
                            { viewModel.setLayerTransition(state, option) },
                            option.icon,
                            selected = current == option.transition,
                        )
                    }
            }
        }
    }
    // Text layers get edit and style tools. Image and sticker layers get replace, crop and opacity
    // tools instead.
    val items: List<ToolItem> = if (kind == LayerKind.TEXT) {
        val editLabel = stringResource(R.string.layer_edit)
        listOf(
            ToolItem(editLabel, { viewModel.editText() }, R.drawable.ic_edit),
            tabItem(viewModel, state, LayerPanelKind.STYLE, R.string.layer_style, R.drawable.ic_palette),
        )
    } else {
        val replaceLabel = stringResource(R.string.edit_replace)
        val replace = listOf(
            ToolItem(replaceLabel, { viewModel.replaceLayer(selected, ops) }, R.drawable.ic_swap_horiz)
        )
        val cropLabel = stringResource(R.string.edit_tab_crop)
        // The crop tool keeps the sheet open and is highlighted whenever the crop mode differs
        // from ORIGINAL.
        val crop = ToolItem(
            cropLabel,
            { viewModel.openCrop(state, selected, ops) },
            R.drawable.ic_crop,
            selected = panel == LayerPanelKind.CROP,
            closesSheet = false,
            highlighted = selected.cropMode != CropMode.ORIGINAL,
        )
        // The crop tool is left out for layers that cannot be cropped and for images whose file is
        // missing.
        replace + listOfNotNull(
            if (!supportsCrop(selected) || selected.content in state.missingImages) null else crop,
            tabItem(viewModel, state, LayerPanelKind.OPACITY, R.string.layer_opacity, R.drawable.ic_water_drop),
        )
    }
    val startLabel = stringResource(R.string.edit_start_here)
    val head = listOf(
        ToolItem(startLabel, viewModel::startLayerHere, R.drawable.ic_trim_start),
        tabItem(viewModel, state, LayerPanelKind.LENGTH, R.string.edit_transition_length, R.drawable.ic_duration),
    ) + items
    val animateLabel = stringResource(R.string.layer_animate)
    val animated = inTransition != TransitionType.NONE || outTransition != TransitionType.NONE ||
        motion != MotionType.NONE
    val animate = ToolItem(animateLabel, { viewModel.openAnimate() }, R.drawable.ic_animate, highlighted = animated)
    val order = tabItem(viewModel, state, LayerPanelKind.ORDER, R.string.layer_order, R.drawable.ic_layers)
    val duplicateLabel = stringResource(R.string.layer_duplicate)
    val duplicate = ToolItem(duplicateLabel, viewModel::duplicateLayer, R.drawable.ic_copy)
    val removeLabel = stringResource(R.string.edit_remove)
    val remove = ToolItem(removeLabel, viewModel::removeLayer, R.drawable.ic_delete)
    // The final order is start-here, length, the kind-specific tools, then animate, order,
    // duplicate and remove. A text layer gets eight tools in all.
    return head + listOf(animate, order, duplicate, remove)
}

/** A tool that opens one of the layer panels. */
@Composable
fun tabItem(
    viewModel: EditorViewModel,
    state: EditState,
    kind: LayerPanelKind,
    labelRes: Int,
    iconRes: Int,
): ToolItem {
    val label = stringResource(labelRes)
    // Tapping toggles the panel: a second tap on an open panel's tool closes it again.
    return ToolItem(
        label,
        { viewModel.toggleLayerPanel(kind) },
        iconRes,
        selected = state.layerPanel == kind,
        closesSheet = false,
    )
}

/**
 * first throws NoSuchElementException for a motion missing from motionItems.
 */
fun motionLabel(motion: MotionType): Int = motionItems.first { it.motion == motion }.label

fun transitionLabel(transition: TransitionType): Int = transitionItems.first { it.transition == transition }.label

/** Selects a layer and seeks to it when it is not visible at the playhead. */
fun seekToLayer(viewModel: EditorViewModel, ops: EditCallbacks, id: Int) {
    // The layer is selected before anything else, so the selection changes even when no seek
    // follows.
    viewModel.selectLayer(id)
    val state = viewModel.editState.value
    val layer = state.layers.firstOrNull { it.id == id } ?: return
    val position = viewModel.playhead.value
    val start = state.layerStart(layer)
    // No seek happens when the layer is already visible at the current playhead.
    if (layer in state.layersAt(state.playheadTime(position))) return
    val target = if (!state.isStill()) {
        // The first moment whose frame starts inside the layer.
        (start until layer.durationMs + start).firstOrNull { state.frameStart(state.frameAt(it)) >= start } ?: start
    } else {
        start
    }
    ops.seekTo(target)
}

/** A layer's image, from the cache at once and decoded in the background otherwise. */
@Composable
fun rememberLayerBitmap(path: String): Bitmap? {
    // The cached bitmap, possibly null, is the initial value, so a cache hit draws at once. The
    // loader restarts whenever the path changes.
    val context = LocalContext.current
    val cached = bitmapCache.get(path)
    return produceState(cached, path) { value = loadLayerBitmap(context, path) }.value
}

@Composable
fun formatSeconds(ms: Long): String {
    // A fresh locale-aware formatter with exactly one fraction digit. 1250 ms gives 1.25, which
    // becomes "1.2" under the default half-even rounding.
    val format = NumberFormat.getInstance()
    format.minimumFractionDigits = 1
    format.maximumFractionDigits = 1
    return stringResource(R.string.edit_transition_seconds, format.format(ms / 1000.0))
}

/**
 * Layers are shown only when there are some and the editor is not cropping, trimming, saving or
 * picking a frame.
 */
fun showsLayers(state: EditState): Boolean =
    !state.layers.isEmpty() && state.mode != EditMode.CROP && !state.isTrimming() && !state.isSaving() &&
        !state.isPickingFrame()

/** One timeline row per layer. */
@Composable
fun timelineItems(state: EditState): ArrayList<TimelineLayer> {
    val layers = state.layers
    // key(layer.id) ties each row's remembered bitmap and image to its layer, so reordering layers
    // does not move state to the wrong row.
    return layers.mapTo(ArrayList(layers.size)) { layer ->
        key(layer.id) {
            val content = layer.content
            val kind = layer.kind
            val start = state.layerStart(layer)
            // Only image layers can be missing; sticker and text content is never checked against
            // missingImages.
            val missing = kind == LayerKind.IMAGE && content in state.missingImages
            val title = layerTitle(layer)
            val kindLabel = stringResource(layerKindLabel(kind))
            val icon: Int? = if (layer.kind == LayerKind.STICKER) {
                // A sticker row uses its drawable as the icon. checkNotNull throws if a known
                // sticker has no drawable.
                findSticker(content)?.let { checkNotNull(stickerDrawables[it.id]) }
            } else {
                null
            }
            var thumbnail: Thumbnail? = null
            // Thumbnails exist only for image layers whose file is present and whose bitmap has
            // been decoded; until then the row has none.
            if (kind == LayerKind.IMAGE && !missing) {
                val bitmap = rememberLayerBitmap(content)
                if (bitmap != null) {
                    val image = remember(bitmap) { bitmap.asImageBitmap() }
                    var crop = layer.cropFor(bitmap.width.toFloat() / bitmap.height)
                    if (crop == null || bitmap.width < 2 || bitmap.height < 2) {
                        crop = null
                    }
                    val rect = if (crop != null) cropPixels(bitmap.width, bitmap.height, crop) else null
                    val left = rect?.x ?: 0
                    val top = rect?.y ?: 0
                    val width = rect?.width ?: bitmap.width
                    val height = rect?.height ?: bitmap.height
                    // A centred square of the visible part.
                    val side = minOf(width, height).coerceAtLeast(1)
                    val x = (width - side) / 2 + left
                    val y = (height - side) / 2 + top
                    thumbnail = Thumbnail().apply {
                        this.image = image
                        offset = IntOffset(x, y)
                        size = IntSize(side, side)
                    }
                }
            }
            val hasIn = layer.inTransition != TransitionType.NONE
            val hasOut = layer.outTransition != TransitionType.NONE
            val hasMotion = layer.motion != MotionType.NONE
            val selectedId = state.selectedLayerId
            // A row is selected only when a selection exists and its id matches the layer.
            val isSelected = selectedId != null && layer.id == selectedId
            // One string combines kind, title, start clock and length, and it is passed to the row
            // as its description.
            val description = stringResource(
                R.string.layer_timeline_label,
                kindLabel,
                title,
                formatClock(start.toInt()),
                formatSeconds(layer.durationMs),
            )
            TimelineLayer(
                layer.id,
                layer.kind,
                title,
                start,
                layer.durationMs,
                icon,
                thumbnail,
                missing,
                hasIn,
                hasOut,
                hasMotion,
                isSelected,
                description,
            )
        }
    }
}
