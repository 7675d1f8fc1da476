/*
 * Builds the Compose UI for choosing colours, with every colour handled as a packed ARGB Int.
 * drawColourPickerPanel shows a scrolling swatch row from drawColourSection, and its "more" button
 * opens the custom sheet from drawBitmapPalette, which pulls dominant colours out of a frame
 * bitmap. The panel keeps the recent colours list and reports a final custom choice when the sheet
 * closes. The eyedropper runs through the EyedropperState taken from LocalEyedropper: a non-null
 * onPick makes the sheet show drawPreviewOverlay instead, and drawVideoPreview samples pixels from
 * a captured player frame into previewColour and then calls and clears onPick. drawHsvPicker keeps
 * its own hue, saturation and value state next to the packed colour it reports.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.media3.ui.PlayerView
import com.torvino.VidTrim.R
import java.text.NumberFormat
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every named colour with its label resource.
 */
val colourSwatches = arrayListOf(
    ColourSwatch(0xFFFFFFFF.toInt(), R.string.colour_white),
    ColourSwatch(0xFFD9DCE1.toInt(), R.string.colour_light_grey),
    ColourSwatch(0xFF9AA0A8.toInt(), R.string.colour_grey),
    ColourSwatch(0xFF5C6068.toInt(), R.string.colour_dark_grey),
    ColourSwatch(0xFF34373D.toInt(), R.string.colour_charcoal),
    ColourSwatch(0xFF16181D.toInt(), R.string.colour_black),
    ColourSwatch(0xFFE5484D.toInt(), R.string.colour_red),
    ColourSwatch(0xFFFF6B5B.toInt(), R.string.colour_coral),
    ColourSwatch(0xFFFF8A3D.toInt(), R.string.colour_orange),
    ColourSwatch(0xFFFFB020.toInt(), R.string.colour_amber),
    ColourSwatch(0xFFFFE14D.toInt(), R.string.colour_yellow),
    ColourSwatch(0xFFF5E6C8.toInt(), R.string.colour_cream),
    ColourSwatch(0xFF8ED9B5.toInt(), R.string.colour_mint),
    ColourSwatch(0xFF0E6B4F.toInt(), R.string.colour_green),
    ColourSwatch(0xFF14A38B.toInt(), R.string.colour_teal),
    ColourSwatch(0xFF5AB0F0.toInt(), R.string.colour_sky),
    ColourSwatch(0xFF4C6FFF.toInt(), R.string.colour_blue),
    ColourSwatch(0xFF3F3AA0.toInt(), R.string.colour_indigo),
    ColourSwatch(0xFF8E4FD0.toInt(), R.string.colour_purple),
    ColourSwatch(0xFFC04FD0.toInt(), R.string.colour_magenta),
    ColourSwatch(0xFFF08CBC.toInt(), R.string.colour_pink),
    ColourSwatch(0xFFB5443C.toInt(), R.string.colour_brick),
    ColourSwatch(0xFF8A5A3C.toInt(), R.string.colour_brown),
    ColourSwatch(0xFFD9B48A.toInt(), R.string.colour_sand)
)

/**
 * Small set of default swatches shown by most pickers.
 */
val presetColours = listOf(
    R.string.colour_white,
    R.string.colour_black,
    R.string.colour_amber,
    R.string.colour_coral,
    R.string.colour_mint,
    R.string.colour_blue,
    R.string.colour_green
).map { label -> colourSwatches.first { it.label == label } }

/**
 * Full hue range, red to red.
 */
val hueGradient = Brush.horizontalGradient(
    listOf(
        ComposeColor.Red,
        ComposeColor.Yellow,
        ComposeColor.Green,
        ComposeColor.Cyan,
        ComposeColor.Blue,
        ComposeColor.Magenta,
        ComposeColor.Red
    )
)

/**
 * Eyedropper provided by the screen hosting the picker, if any.
 */
val LocalEyedropper = staticCompositionLocalOf<EyedropperState?> { null }

val pickerEnabled = true

/**
 * One scrolling row: extra options, the current and recent custom colours, the swatches and a "more" button.
 */
@Composable
fun drawColourSection(
    title: String,
    selectedColour: Int,
    onSelectedColourChanged: (Int) -> Unit,
    onPickCustomColour: () -> Unit,
    recentColours: List<Int>,
    presetColours: List<ColourSwatch>,
    options: List<ColourOption>,
    enabled: Boolean,
    modifier: Modifier
) {
    // The row scrolls sideways, so any number of options and swatches fits, and the whole row
    // carries the section title as its accessibility description.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .sectionPadding()
            .semantics { contentDescription = title },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Option swatches come first and are matched to the selection by exact colour, with their
        // own label and icon and no fill colour passed.
        for (option in options) {
            drawColourSwatch(option.label, selectedColour == option.colour, enabled, { onSelectedColourChanged(option.colour) }, icon = option.icon)
        }

        val presetColourValues = presetColours.map { colour -> colour.colour }
        val optionColourValues = options.map { option -> option.colour }
        // The selected colour gets its own swatch unless a preset or option already shows it
        val visibleSelectedColour = selectedColour.takeUnless { colour -> colour in presetColourValues || colour in optionColourValues }
        // Recent colours are filtered so that no colour appears twice in the row, and only two of
        // them are kept. With selection C and recents [C, a preset, D, E, F], the result is [C, D,
        // E], so there are at most three quick swatches.
        val quickColours = listOfNotNull(visibleSelectedColour) + recentColours.filterNot { colour ->
            colour == visibleSelectedColour || colour in presetColourValues || colour in optionColourValues
        }.take(2)

        for (colour in quickColours) {
            // Quick colours are labelled through colourLabel, so a recent colour matching a named
            // swatch still gets its name rather than a hex value.
            drawColourSwatch(colourLabel(colour), selectedColour == colour, enabled, { onSelectedColourChanged(colour) }, colour)
        }
        for (colour in presetColours) {
            drawColourSwatch(stringResource(colour.label), selectedColour == colour.colour, enabled, { onSelectedColourChanged(colour.colour) }, colour.colour)
        }
        // The trailing button hands control to the caller, which in drawColourPickerPanel opens
        // the custom sheet.
        drawOptionLabel(stringResource(R.string.colour_more), enabled, onPickCustomColour)
    }
}

/**
 * Custom colour sheet: dominant colours of the frame, recent colours and every swatch, or the eyedropper while it is active.
 */
@Composable
fun drawBitmapPalette(
    title: String,
    selectedColour: Int,
    onSelectedColourChanged: (Int) -> Unit,
    recentColours: List<Int>,
    bitmap: Bitmap?,
    allowAlpha: Boolean,
    isCustomSelected: Boolean,
    onDismiss: () -> Unit
) {
    // A null value means the host screen provides no eyedropper, so the overlay branch below is
    // never taken.
    val eyedropper = LocalEyedropper.current
    // Up to five dominant colours of the frame
    val bitmapPalette = remember(bitmap) {
        val palette = if (bitmap != null) {
            val pixelCount = bitmap.width * bitmap.height
            val bitmapColourData = IntArray(pixelCount)
            // Copies every pixel of the bitmap into one array; the stride equals the width, so the
            // rows are packed with no gaps.
            bitmap.getPixels(bitmapColourData, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // An empty bitmap yields no colours, which also keeps first() below from running on an
            // empty list.
            val dominantColours = if (pixelCount == 0) {
                emptyList()
            } else {
                // Bucket pixels by the top three bits of each channel, most populated bucket first
                val buckets = bitmapColourData.toList().groupBy { pixel ->
                    (colourChannel(pixel, 16) shr 5 shl 6) or (colourChannel(pixel, 8) shr 5 shl 3) or (colourChannel(pixel, 0) shr 5)
                }
                // Each bucket becomes the integer mean of its pixels' channels, with the buckets
                // ordered from the most pixels to the fewest, so the earliest averages cover the
                // most area.
                val averages = buckets.values.sortedByDescending { bucket -> bucket.size }.map { bucket ->
                    packRgb(
                        bucket.sumOf { pixel -> colourChannel(pixel, 16) } / bucket.size,
                        bucket.sumOf { pixel -> colourChannel(pixel, 8) } / bucket.size,
                        bucket.sumOf { pixel -> colourChannel(pixel, 0) } / bucket.size
                    )
                }
                // Keep up to eight averages, relaxing the minimum channel distance on each pass
                val distinctColours = ArrayList<Int>()
                // The first pass keeps only averages whose summed channel difference from every
                // kept colour is at least 96. Later passes lower this to 48, and then to 1, which
                // rejects only exact duplicates. Colours kept earlier stay ahead of later ones.
                for (minDistance in listOf(96, 48, 1)) {
                    for (candidate in averages) {
                        // The first candidate of the first pass always passes this check, because
                        // nothing has been kept yet, so the list holds at least one colour after
                        // the loops.
                        if (distinctColours.size < 8 && distinctColours.none { existing ->
                                abs(colourChannel(existing, 16) - colourChannel(candidate, 16)) +
                                    abs(colourChannel(existing, 8) - colourChannel(candidate, 8)) +
                                    abs(colourChannel(existing, 0) - colourChannel(candidate, 0)) < minDistance
                            }
                        ) {
                            distinctColours.add(candidate)
                        }
                    }
                }
                // Pad with ever lighter tints of the first colour, or a grey where a tint repeats
                var fill = distinctColours.first()
                while (distinctColours.size < 8) {
                    // Each step moves every channel halfway to 255. Example: a channel at 0 goes
                    // to 127, then 191, then 223.
                    fill = packRgb((colourChannel(fill, 16) + 255) / 2, (colourChannel(fill, 8) + 255) / 2, (colourChannel(fill, 0) + 255) / 2)
                    if (fill in distinctColours) {
                        // When a tint is already in the list, a grey is added instead, darker the
                        // more colours are already kept. At five kept colours each channel is 255
                        // - 5 * 24 = 135.
                        fill = packRgb(255 - distinctColours.size * 24, 255 - distinctColours.size * 24, 255 - distinctColours.size * 24)
                    }
                    distinctColours.add(fill)
                }
                distinctColours
            }
            // Only the first five colours reach the sheet, so any padding beyond five is not
            // shown.
            dominantColours.take(5)
        } else {
            null
        }
        // A null bitmap gives an empty palette, so the sheet then shows only recent colours and
        // the named swatches.
        palette ?: emptyList()
    }
    // This combined list is only used to choose the tab the sheet opens on.
    val colours = bitmapPalette + recentColours + colourSwatches.map { colour -> colour.colour }
    // Tab 1 is chosen when the caller marks the colour as custom or when the colour is in none of
    // the lists, and tab 0 otherwise. It is worked out only on first composition and then saved
    // across configuration changes.
    val selectedTab = rememberSaveable { mutableIntStateOf(if (isCustomSelected || selectedColour !in colours) 1 else 0) }
    // With alpha allowed, a tapped colour keeps the current selection's opacity and takes only its
    // RGB. Example: with a selection at alpha 0x80, a picked swatch comes back at alpha 0x80.
    // Without alpha the colour passes through unchanged.
    val withSelectedAlpha: (Int) -> Int = { colour ->
        if (allowAlpha) (selectedColour and 0xFF000000.toInt()) or (colour and 0xFFFFFF) else colour
    }

    // A non-null onPick means an eyedropper pick is in progress. The overlay takes the sheet's
    // place until onPick is cleared, and the sheet then comes back with its saved tab.
    if (eyedropper != null && eyedropper.onPick.value != null) {
        drawPreviewOverlay(eyedropper)
        return
    }

    EditorSheet(title, onDismiss) {
        // The sheet content receives the saved tab state, the alpha-keeping mapper and the frame
        // palette worked out above.
        ColourSheetContent(selectedTab, selectedColour, recentColours, allowAlpha, onSelectedColourChanged, title, onDismiss, eyedropper, withSelectedAlpha, bitmapPalette)
    }
}

/**
 * Swatch row plus the custom colour sheet opened from its "more" button.
 */
@Composable
fun drawColourPickerPanel(
    title: String,
    recentTitle: String,
    selectedColour: Int,
    onSelectedColourChanged: (Int) -> Unit,
    onPickCustomColour: (Int) -> Unit,
    bitmap: Bitmap?,
    modifier: Modifier = Modifier,
    swatches: List<ColourSwatch> = presetColours,
    options: List<ColourOption> = emptyList(),
    enabled: Boolean = true,
    allowAlpha: Boolean = false
) {
    // The context is held so that recent colours can be read again from the dispose callback
    // below.
    val context = LocalContext.current
    // The recent colours are read once on first composition and read again only after the sheet
    // closes with a custom colour.
    val recentColours = remember { mutableStateOf(loadRecentColours(context)) }
    // Saveable, so an open sheet stays open after a configuration change.
    val showSheet = rememberSaveable { mutableStateOf(false) }
    val swatchColours = swatches.map { colour -> colour.colour }
    val optionColours = options.map { option -> option.colour }

    drawColourSection(
        title,
        selectedColour,
        onSelectedColourChanged,
        { showSheet.value = true },
        recentColours.value,
        swatches,
        options,
        enabled,
        modifier
    )

    if (showSheet.value) {
        // The dispose callback captures this state, so it reads the colour selected last, not the
        // one from when the sheet opened.
        val currentColour = rememberUpdatedState(selectedColour)
        // Runs when the sheet leaves composition, whether it was dismissed or the whole panel was
        // removed. A colour that is neither a swatch nor an option is reported once as a custom
        // pick, and the recent list is then read again, after that callback.
        DisposableEffect(Unit) {
            onDispose {
                val colour = currentColour.value
                if (colour !in swatchColours && colour !in optionColours) {
                    onPickCustomColour(colour)
                    recentColours.value = loadRecentColours(context)
                }
            }
        }
        drawBitmapPalette(
            recentTitle,
            selectedColour,
            onSelectedColourChanged,
            recentColours.value,
            bitmap,
            allowAlpha,
            selectedColour !in swatchColours && selectedColour !in optionColours,
            { showSheet.value = false }
        )
    }
}

/**
 * Round selectable swatch; near-black swatches on dark surfaces and near-white ones on light surfaces get an outline.
 */
@Composable
fun drawColourSwatch(
    label: String,
    isSelected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    colour: Int? = null,
    icon: (@Composable () -> Unit)? = null
) {
    // The colours are read here because the draw and border modifiers below take plain values.
    val primary = MaterialTheme.colorScheme.primary
    // A surface below half luminance counts as dark, which decides which end of the scale needs an
    // outline.
    val darkSurface = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    // Without a fill colour, as with icon-only option swatches, no outline is drawn.
    val needsOutline = if (colour != null) {
        val luminance = ComposeColor(colour).luminance()
        // Only fills that are very dark on a dark surface or very light on a light surface get the
        // outline, since only those would blend into the background.
        if (darkSurface) luminance < 0.08f else luminance > 0.85f
    } else {
        false
    }

    // Each swatch takes a 46dp cell. Disabled swatches are drawn at 45% opacity, and the selection
    // semantics report the swatch as a radio button.
    Box(
        modifier = Modifier
            .width(46.dp)
            .selectable(selected = isSelected, enabled = enabled, role = Role.RadioButton, onClick = onClick)
            .semantics { contentDescription = label }
            .alpha(if (enabled) 1f else 0.45f),
        contentAlignment = Alignment.Center
    ) {
        if (isSelected) {
            // The 38dp selection ring sits outside the 30dp fill, leaving a 4dp gap on each side.
            Box(Modifier.size(38.dp).border(2.dp, primary, CircleShape))
        }
        Box(
            Modifier
                .size(30.dp)
                .clip(CircleShape)
                .then(if (colour != null) Modifier.background(ComposeColor(colour)) else Modifier)
                .then(if (needsOutline) Modifier.border(1.dp, MaterialTheme.colorScheme.outlineVariant, CircleShape) else Modifier)
        ) {
            // An icon draws inside the clipped circle, over any fill colour.
            icon?.invoke()
        }
    }
}

/**
 * Saturation/value field and hue bar, a hex field and, with alpha allowed, an opacity slider.
 */
@Composable
fun drawHsvPicker(selectedColour: Int, isArgbEnabled: Boolean, onSelectedColourChanged: (Int) -> Unit) {
    // The HSV state is seeded once and not keyed on the colour. The hue is kept here because it
    // cannot be recovered from greys, where saturation or value is zero.
    val selectedColourHsv = remember { mutableStateOf(FloatArray(3).also { hsv -> Color.colorToHSV(selectedColour, hsv) }) }
    // Without ARGB support every colour reported by this picker is fully opaque. With it, the top
    // byte is kept; for example a colour whose top byte is 0x80 gives 128.
    val alpha = if (isArgbEnabled) selectedColour ushr 24 else 255
    // The pointer handlers below live across recompositions, so they read the alpha and callback
    // through these updated states instead of capturing stale values.
    val currentAlpha = rememberUpdatedState(alpha)
    val currentOnSelectedColourChanged = rememberUpdatedState(onSelectedColourChanged)
    LaunchedEffect(selectedColour) {
        // The HSV state is replaced only when it no longer produces the incoming colour. A colour
        // this picker has just reported round-trips to the same value and keeps the user's hue,
        // while a colour set from outside reloads the HSV values.
        if (Color.HSVToColor(alpha, selectedColourHsv.value) != selectedColour) {
            selectedColourHsv.value = FloatArray(3).also { hsv -> Color.colorToHSV(selectedColour, hsv) }
        }
    }

    // Saturation and value in 0..1 are formatted as percentages for the screen reader, for example
    // 0.5 gives "50%".
    val percentFormat = NumberFormat.getPercentInstance()
    val fieldState = stringResource(
        R.string.colour_field_state,
        percentFormat.format(selectedColourHsv.value[1]),
        percentFormat.format(selectedColourHsv.value[2])
    )
    val fieldLabel = stringResource(R.string.colour_field)
    // The field's right edge shows the pure hue at full saturation and value.
    val hueColour = ComposeColor.hsv(selectedColourHsv.value[0], 1f, 1f)

    Box(
        Modifier
            .fillMaxWidth()
            .height(150.dp)
            .clip(RoundedCornerShape(12.dp))
            .semantics {
                contentDescription = fieldLabel
                stateDescription = fieldState
            }
            .focusable()
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                // A copy is edited, so the state changes only through updateHsvColour, which also
                // reports the new colour.
                val hsv = selectedColourHsv.value.copyOf()
                when (event.key) {
                    // Each arrow key press moves saturation (left and right) or value (up and
                    // down) by 1%, kept within 0..1.
                    Key.DirectionLeft -> hsv[1] = (hsv[1] - 0.01f).coerceIn(0f, 1f)
                    Key.DirectionRight -> hsv[1] = (hsv[1] + 0.01f).coerceIn(0f, 1f)
                    Key.DirectionDown -> hsv[2] = (hsv[2] - 0.01f).coerceIn(0f, 1f)
                    Key.DirectionUp -> hsv[2] = (hsv[2] + 0.01f).coerceIn(0f, 1f)
                    else -> return@onKeyEvent false
                }
                // Unlike the pointer handler, this lambda is rebuilt on each recomposition, so it
                // can use the current alpha and callback directly.
                updateHsvColour(onSelectedColourChanged, alpha, selectedColourHsv, hsv)
                true
            }
            .pointerInput(Unit) {
                awaitEachGesture {
                    // Tracks one pointer from press to release, recomputing the colour on every
                    // move and consuming each change so that parent scrolling does not take the
                    // drag.
                    var change = awaitFirstDown()
                    while (change.pressed) {
                        val hsv = selectedColourHsv.value.copyOf()
                        // Horizontal position maps to saturation and vertical position to value,
                        // inverted so the top is brightest. Example: a touch at three quarters of
                        // the width and one quarter of the height gives saturation 0.75 and value
                        // 0.75.
                        hsv[1] = (change.position.x / size.width).coerceIn(0f, 1f)
                        hsv[2] = 1f - (change.position.y / size.height).coerceIn(0f, 1f)
                        updateHsvColour(currentOnSelectedColourChanged.value, currentAlpha.value, selectedColourHsv, hsv)
                        change.consume()
                        // Only the first change of each event is followed, so one pointer drives
                        // the drag.
                        change = awaitPointerEvent().changes.first()
                    }
                }
            }
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // A white-to-hue gradient for saturation, overlaid with a transparent-to-black
            // gradient for value, together reproduce the HSV plane drawn beneath the thumb.
            drawRect(Brush.horizontalGradient(listOf(ComposeColor.White, hueColour)))
            drawRect(Brush.verticalGradient(listOf(ComposeColor.Transparent, ComposeColor.Black)))
            val hsv = selectedColourHsv.value
            // The thumb is placed by the same mapping the pointer handler uses, in reverse, and
            // filled with the opaque colour at that point.
            drawSliderThumb(Offset(hsv[1] * size.width, (1f - hsv[2]) * size.height), ComposeColor(Color.HSVToColor(hsv)))
        }
    }

    val hueLabel = stringResource(R.string.edit_effect_hue)
    // The hue is read out in whole degrees.
    val hueState = stringResource(R.string.colour_hue_degrees, selectedColourHsv.value[0].roundToInt())
    Box(
        Modifier
            .fillMaxWidth()
            .height(28.dp)
            .semantics {
                contentDescription = hueLabel
                stateDescription = hueState
            }
            .focusable()
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                val hsv = selectedColourHsv.value.copyOf()
                when (event.key) {
                    // Each arrow key press moves the hue by one degree, kept within 0..360 without
                    // wrapping around.
                    Key.DirectionLeft -> hsv[0] = (hsv[0] - 1f).coerceIn(0f, 360f)
                    Key.DirectionRight -> hsv[0] = (hsv[0] + 1f).coerceIn(0f, 360f)
                    else -> return@onKeyEvent false
                }
                updateHsvColour(onSelectedColourChanged, alpha, selectedColourHsv, hsv)
                true
            }
            .pointerInput(Unit) {
                awaitEachGesture {
                    var change = awaitFirstDown()
                    while (change.pressed) {
                        val hsv = selectedColourHsv.value.copyOf()
                        // The x position maps linearly onto 0..360 degrees, for example halfway
                        // across gives 180.
                        hsv[0] = (change.position.x / size.width * 360f).coerceIn(0f, 360f)
                        updateHsvColour(currentOnSelectedColourChanged.value, currentAlpha.value, selectedColourHsv, hsv)
                        change.consume()
                        change = awaitPointerEvent().changes.first()
                    }
                }
            }
    ) {
        Canvas(Modifier.fillMaxSize()) {
            drawRect(hueGradient)
            // The thumb sits at the hue's share of the bar width, centred vertically, and is
            // filled with the pure hue.
            drawSliderThumb(Offset(selectedColourHsv.value[0] / 360f * size.width, size.height / 2f), hueColour)
        }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Hex digits without the leading '#'
        val hexText = remember(selectedColour) { mutableStateOf(formatColour(selectedColour).drop(1)) }
        EditorTextField(
            value = hexText.value,
            onValueChange = { text ->
                hexText.value = text
                if (text.length == 6) {
                    // Only six characters that parse as hexadecimal are applied, and they are
                    // combined with the current alpha. For example "FF0000" at alpha 255 reports
                    // opaque red.
                    text.toIntOrNull(16)?.let { rgb -> onSelectedColourChanged((alpha shl 24) or rgb) }
                }
            },
            modifier = Modifier.weight(1f),
            label = hexFieldLabel,
            prefix = hexFieldPrefix,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            singleLine = true
        )
    }

    // The opacity slider appears only when this picker is allowed to change alpha.
    if (isArgbEnabled) {
        // The alpha is shown on a 0..100 scale, so 128 appears as about 50.2. A move to 50 gives
        // 50 * 255 / 100 = 127.5, which rounds to alpha 128, and the RGB of the current selection
        // is kept.
        EditorSlider(
            stringResource(R.string.layer_opacity),
            alpha * 100f / 255f,
            SliderSpec(100f, 0f, 100f, 0),
            NumberFormat.getPercentInstance().format(alpha / 255.0),
            onValueChange = { percent ->
                onSelectedColourChanged(((percent * 255f / 100f).roundToInt() shl 24) or (selectedColour and 0xFFFFFF))
            }
        )
    }
}

/**
 * Stores the new HSV values and reports the matching colour with the given alpha.
 */
fun updateHsvColour(onSelectedColourChanged: (Int) -> Unit, alpha: Int, selectedColourHsv: MutableState<FloatArray>, hsv: FloatArray) {
    // The state is set before the callback, so the LaunchedEffect resync sees a matching colour
    // and keeps this hue.
    selectedColourHsv.value = hsv
    onSelectedColourChanged(Color.HSVToColor(alpha, hsv))
}

/**
 * Eyedropper popup over the video; back cancels picking.
 */
@Composable
fun drawPreviewOverlay(eyedropper: EyedropperState) {
    // Clearing onPick ends the pick, and drawBitmapPalette then shows its sheet again in place of
    // this overlay.
    BackHandler { eyedropper.onPick.value = null }
    // A non-focusable popup pinned to the bottom centre, so it does not take key focus.
    Popup(alignment = Alignment.BottomCenter, properties = PopupProperties(focusable = false)) {
        EyedropperPanel(eyedropper)
    }
}

/**
 * Captures the player's current frame and lets the user drag a loupe over it to sample a colour.
 */
@Composable
fun drawVideoPreview(eyedropper: EyedropperState, player: View) {
    // Frame capture needs a PlayerView whose video surface is a SurfaceView; for any other view,
    // frame stays null and no colour can be sampled.
    val playerView = player as? PlayerView
    val surfaceView = playerView?.videoSurfaceView as? SurfaceView
    val frame = remember { mutableStateOf<Bitmap?>(null) }
    // The frame is captured once for each surface view. Until the capture finishes, or if it
    // fails, touches show the loupe with a fixed fallback fill.
    LaunchedEffect(surfaceView) {
        frame.value = surfaceView?.let { view -> captureSurfaceBitmap(view) }
    }
    DisposableEffect(Unit) {
        // The captured bitmap belongs to this composable and is recycled when the composable
        // leaves.
        onDispose { frame.value?.recycle() }
    }
    // The view size is kept so that touch positions can be scaled to bitmap pixels.
    val viewSize = remember { mutableStateOf(Offset.Zero) }
    val touchPoint = remember { mutableStateOf<Offset?>(null) }
    val density = LocalDensity.current

    Box(
        Modifier
            .fillMaxSize()
            .onSizeChanged { size -> viewSize.value = Offset(size.width.toFloat(), size.height.toFloat()) }
            .pointerInput(Unit) {
                awaitEachGesture {
                    var change = awaitFirstDown()
                    // While the finger is down, each move updates the crosshair and the preview
                    // colour, so the loupe follows the drag.
                    while (change.pressed) {
                        touchPoint.value = change.position
                        eyedropper.previewColour.value = frame.value?.let { bitmap ->
                            val x = (change.position.x / viewSize.value.x * bitmap.width).toInt().coerceIn(0, bitmap.width - 1)
                            val y = (change.position.y / viewSize.value.y * bitmap.height).toInt().coerceIn(0, bitmap.height - 1)
                            bitmap.getPixel(x, y)
                        }
                        change.consume()
                        change = awaitPointerEvent().changes.first()
                    }
                    // On release the crosshair is hidden and the last sampled colour, if there is
                    // one, goes to the pending callback.
                    touchPoint.value = null
                    val picked = eyedropper.previewColour.value
                    if (picked != null) {
                        eyedropper.onPick.value?.invoke(picked)
                    }
                    // onPick is cleared even when nothing was sampled, so each gesture ends the
                    // eyedropper.
                    eyedropper.onPick.value = null
                }
            }
    ) {
        val touch = touchPoint.value
        if (touch != null) {
            val previewColour = eyedropper.previewColour.value
            // With no sampled colour the loupe falls back to a fixed colour.
            val fill = if (previewColour != null) ComposeColor(previewColour) else ComposeColor(0xFF888889)
            Canvas(Modifier.fillMaxSize()) {
                // Full-width and full-height white lines cross at the touch point.
                drawLine(ComposeColor.White, Offset(touch.x, 0f), Offset(touch.x, size.height))
                drawLine(ComposeColor.White, Offset(0f, touch.y), Offset(size.width, touch.y))
            }
            val loupeSize = with(density) { 64.dp.toPx() }
            val loupeGap = with(density) { 48.dp.toPx() }
            Box(
                Modifier
                    .offset { IntOffset((touch.x - loupeSize / 2f).roundToInt(), (touch.y - loupeSize - loupeGap).roundToInt()) }
                    .size(64.dp)
                    .background(fill, CircleShape)
                    .border(3.dp, ComposeColor.White, CircleShape)
            )
        }
    }
}

/**
 * Round thumb with a soft shadow and a white ring.
 */
fun DrawScope.drawSliderThumb(center: Offset, colour: ComposeColor) {
    // Every thumb uses an 11dp radius whatever the size of the slider it is drawn on.
    val radius = 11.dp.toPx()
    // The shadow circle is 1dp larger than the fill, so it shows as a thin dark edge.
    drawCircle(ComposeColor.Black.copy(alpha = 0.25f), radius + 1.dp.toPx(), center)
    drawCircle(colour, radius, center)
    // A stroke is centred on its path, so a 3dp stroke at radius minus 1.5dp covers radius minus
    // 3dp up to the fill's outer edge.
    drawCircle(ComposeColor.White, radius - 1.5.dp.toPx(), center, style = Stroke(3.dp.toPx()))
}

/**
 * The "more colours" button at the end of the swatch row.
 */
@Composable
fun drawOptionLabel(label: String, enabled: Boolean, onClick: () -> Unit) {
    val surface = MaterialTheme.colorScheme.surface
    // When disabled, the button keeps its description but has no click handler, so it cannot be
    // activated.
    val actionModifier = if (enabled) {
        Modifier.clickable(role = Role.Button, onClick = onClick).semantics { contentDescription = label }
    } else {
        Modifier.semantics { contentDescription = label }
    }
    Box(
        modifier = Modifier.width(46.dp).alpha(if (enabled) 1f else 0.45f).then(actionModifier),
        contentAlignment = Alignment.Center
    ) {
        Canvas(Modifier.size(30.dp)) {
            // A hue-gradient disc with a surface-coloured centre of radius minDimension / 4 (7.5dp
            // at 30dp) draws as a rainbow ring.
            drawCircle(hueGradient)
            drawCircle(surface, size.minDimension / 4f)
        }
    }
}

/**
 * Label above a full-width row of content.
 */
@Composable
fun drawTitledSection(title: String, content: @Composable () -> Unit) {
    Column {
        // The title uses the theme's subdued label style above the content.
        Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Row(
            modifier = Modifier.fillMaxWidth().sectionPadding(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The content is spread evenly across the full width, with each item aligned to the
            // top.
            content()
        }
    }
}

/**
 * Name of the matching swatch, otherwise the hex value.
 */
@Composable
fun colourLabel(colour: Int): String {
    // Alpha is forced to fully opaque before matching, so a semi-transparent colour with a
    // swatch's RGB still gets that swatch's name.
    val opaqueColour = 0xFF000000.toInt() or (colour and 0xFFFFFF)
    val matchingSwatch = colourSwatches.firstOrNull { swatch -> swatch.colour == opaqueColour }
    // Without a match, the label comes from the custom-colour string filled with the hex value of
    // the opaque colour.
    return matchingSwatch?.let { swatch -> stringResource(swatch.label) } ?: stringResource(R.string.colour_custom, formatColour(opaqueColour))
}

/**
 * Copies the surface's current content; null when the surface is not ready or the copy fails.
 */
suspend fun captureSurfaceBitmap(surfaceView: SurfaceView): Bitmap? {
    // An unsized view or an invalid surface returns null before any bitmap is allocated.
    if (surfaceView.width <= 0 || surfaceView.height <= 0 || !surfaceView.holder.surface.isValid) return null

    // The bitmap matches the view's pixel size, so drawVideoPreview's scaling maps view
    // coordinates directly onto it.
    val bitmap = Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)
    // Suspends until PixelCopy reports back. The result is delivered on the view's handler, or on
    // the main looper when the view has none, and only a success status counts as copied.
    val copied = suspendCancellableCoroutine<Boolean> { continuation ->
        val handler = surfaceView.handler
        PixelCopy.request(
            surfaceView,
            bitmap,
            { result -> if (continuation.isActive) continuation.resume(result == PixelCopy.SUCCESS) },
            handler ?: Handler(Looper.getMainLooper())
        )
    }
    if (!copied) {
        // On failure the unused bitmap is recycled here, because the caller receives null and
        // never owns it.
        bitmap.recycle()
        return null
    }
    return bitmap
}

/**
 * Alpha is masked off and RGB is written as six upper-case hex digits, so for example 0x80123456
 * gives "#123456".
 */
fun formatColour(colour: Int): String = "#%06X".format(colour and 0xFFFFFF)

/**
 * Frame of the selected clip, or of the whole video when no clip is selected.
 */
@Composable
fun loadThumbnail(editState: EditState): Bitmap? {
    // The clip is used only when one is selected; otherwise it is null and the video's path is
    // used.
    val selectedClip = editState.getSelectedClip().takeIf { editState.hasSelectedClip() }
    val path = selectedClip?.path ?: editState.videoPath
    val context = LocalContext.current
    // Keyed on the path, so the frame loads again when the selected clip changes. The result is
    // null until the first load finishes.
    return produceState<Bitmap?>(null, path) {
        value = loadPreviewFrame(context, path, selectedClip, editState)
    }.value
}
