/*
 * Runs one touch gesture on the editor canvas, from the first press until every finger lifts. drag
 * reads the playhead, decides whether the press is on the selected layer's handle or picks a layer
 * with findClip, selects it, and starts from its base transform or from the keyframe being edited.
 * Each later pointer event adds to a running position, scale and rotation. Every event that moves
 * a finger writes a clamped and snapped Transform through controller.edit and publishes snap
 * guides through callback. The guides are cleared when the gesture ends. The companion functions
 * do the hit testing in pixel space, using unitX and unitY to convert the layer's 0..1
 * coordinates.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Handles a press on the canvas. A press on a visible layer selects it and then moves, scales and
 * rotates it with the fingers; a tap on nothing clears the selection.
 */
class ClipDragHandler(
    private val gestures: GestureSource,
    private val state: EditorState,
    private val controller: EditorViewModel,
    private val unitX: Float,
    private val unitY: Float,
    private val callback: StateSetter,
    private val snapRadius: Float
) {

    suspend fun drag(scope: SourceHolder) {
        val clipMap = state.clipMap
        val down = scope.awaitPress()
        val snapshot = gestures.current()
        // The playhead is stored either in milliseconds or in frames, and everything below
        // compares times in milliseconds.
        val time = if (snapshot.isPlayheadInMs()) {
            snapshot.playhead.toLong()
        } else {
            snapshot.frameToMs(snapshot.playhead)
        }
        var layer = snapshot.selectedLayer()
        val selectedFrame = if (layer != null) {
            // The offset into the layer is clamped to 0..lengthMs-1, so a playhead outside the
            // layer reads its first or last frame. For example, with lengthMs 2000 and an offset
            // of 2500, frame 1999 is read.
            layer.frameAt((time - snapshot.getLayerStartMs(layer)).coerceIn(0L, layer.lengthMs - 1L))
        } else {
            null
        }
        // A press near the selected layer's handle scales and rotates it instead of moving it.
        var onHandle = false
        if (layer != null && selectedFrame != null) {
            val bounds = clipMap[layer.id]
            if (bounds != null) {
                val (handleX, handleY) = hitTest(selectedFrame, bounds.size, unitX, unitY)
                // Positions are packed longs, with the x float bits in the high 32 bits and y in
                // the low 32. Only the already selected layer's handle is tested.
                onHandle = hypot(
                    Float.fromBits((down.position shr 32).toInt()) - handleX,
                    Float.fromBits((down.position and 0xFFFFFFFFL).toInt()) - handleY
                ) <= snapRadius
            }
        }
        if (!onHandle) {
            // When the press is not on the handle, the layer is whatever lies under the finger,
            // which may differ from the current selection or be null.
            layer = findClip(snapshot, clipMap, time, down.position, unitX, unitY, scope)
        }
        if (layer == null) {
            // Nothing under the finger: a tap clears the selection.
            if (awaitTap(scope, down)) {
                controller.selectLayer(null)
                return
            }
            return
        }
        val id = layer.id
        val selectedId = snapshot.selectedLayerId
        if (selectedId == null || id != selectedId) {
            controller.selectLayer(id)
        }
        down.consume()
        // Reads the store again after selectLayer, because snapshot was taken before this
        // selection and may still name the previous layer.
        val latest = controller.store.state.value
        val selected = latest.selectedLayer()
        var transform: Transform? = null
        if (selected != null) {
            transform = selected.transform
            // In ANIMATE mode with DURING timing and a CUSTOM motion, the gesture edits the start
            // or end keyframe. When that keyframe is null, it falls back to the base transform.
            if (latest.editMode == EditMode.ANIMATE && latest.keyframeTiming == KeyframeTiming.DURING &&
                selected.motion == MotionKind.CUSTOM
            ) {
                val keyframe = if (latest.atEndKeyframe) selected.endTransform else selected.startTransform
                if (keyframe != null) {
                    transform = keyframe
                }
            }
        }
        if (transform == null) {
            return
        }
        // Falls back to a 1x1 size when the layer has not been measured yet.
        val size = clipMap[id]?.size ?: 4294967297L
        var x = transform.x
        var y = transform.y
        var rotation = transform.rotation
        var anchor = down.position
        // scale is a multiplier on transform.scale built up over the gesture. x and y are in 0..1
        // canvas units, and rotation is in degrees and is not wrapped until it is written.
        var scale = 1f
        var moved = false
        while (true) {
            val event = scope.awaitEvent(TouchPass.Main)
            val changes = event.changes
            val pressed = changes.filter { it.pressed }
            // Lifting every finger ends the gesture.
            if (pressed.isEmpty()) {
                callback.set(null)
                // Releasing the already selected text layer without moving it.
                if (!moved && layer.kind == LayerKind.TEXT) {
                    val selectedNow = snapshot.selectedLayerId
                    // Editing is only enabled for a text layer that was already selected before
                    // the press and was released without moving, not from the handle.
                    if (selectedNow != null && layer.id == selectedNow && !onHandle) {
                        controller.setTrackingEnabled(true)
                    }
                }
                break
            }
            // Events in which no pressed pointer moved are skipped, and their changes are not
            // consumed.
            if (pressed.any { !offsetsEqual(positionDelta(it, false), 0L) }) {
                if (onHandle && pressed.size == 1) {
                    // Scale and rotate around the layer's center by the handle's distance and angle.
                    val change = pressed.first()
                    val fromX = Float.fromBits((anchor shr 32).toInt())
                    val fromY = Float.fromBits((anchor and 0xFFFFFFFFL).toInt())
                    val centerX = x * unitX
                    val centerY = y * unitY
                    anchor = change.position
                    val toX = Float.fromBits((anchor shr 32).toInt())
                    val toY = Float.fromBits((anchor and 0xFFFFFFFFL).toInt())
                    val fromDx = (fromX - centerX).toDouble()
                    val fromDy = (fromY - centerY).toDouble()
                    val fromLength = hypot(fromDx, fromDy).toFloat()
                    val toDx = (toX - centerX).toDouble()
                    val toDy = (toY - centerY).toDouble()
                    val toLength = hypot(toDx, toDy).toFloat()
                    // Both distances must be at least 1 px from the center, otherwise the ratio
                    // and angle become unstable and the step is ignored. For example, going from
                    // 100 px to 150 px away gives a zoom of 1.5. The angle difference is wrapped
                    // to -180..180: 350 gives (350+540)%360-180 = -10.
                    val (zoom, turn) = if (!(fromLength < 1f) && !(toLength < 1f)) {
                        val degrees = (atan2(toDy, toDx).toFloat() - atan2(fromDy, fromDx).toFloat()) * 180f / 3.1415927f
                        Pair(toLength / fromLength, (degrees % 360f + 540f) % 360f - 180f)
                    } else {
                        Pair(1f, 0f)
                    }
                    scale *= zoom
                    rotation += turn
                } else {
                    val centroidNow = centroid(event, true)
                    // The unspecified offset means no pointer contributed to the centroid.
                    val pan = if (offsetsEqual(centroidNow, 9205357640488583168L)) {
                        0L
                    } else {
                        offsetMinus(centroidNow, centroid(event, false))
                    }
                    x = Float.fromBits((pan shr 32).toInt()) / unitX + x
                    y = Float.fromBits((pan and 0xFFFFFFFFL).toInt()) / unitY + y
                    if (pressed.size >= 2) {
                        val sizeNow = centroidSize(event, true)
                        val sizeBefore = centroidSize(event, false)
                        // A spread growing from 80 to 100 multiplies scale by 1.25. A zero spread
                        // leaves it unchanged.
                        scale = (if (sizeNow != 0f && sizeBefore != 0f) sizeNow / sizeBefore else 1f) * scale
                        var tracked = 0
                        for (change in changes) {
                            tracked += if (change.previousPressed && change.pressed) 1 else 0
                        }
                        val turn: Float
                        // A turn needs at least two pointers that are down in both the previous
                        // and the current event.
                        if (tracked < 2) {
                            turn = 0f
                        } else {
                            val currentCentroid = centroid(event, true)
                            val previousCentroid = centroid(event, false)
                            var totalWeight = 0f
                            var weightedAngle = 0f
                            for (change in changes) {
                                if (change.pressed && change.previousPressed) {
                                    val before = offsetMinus(change.previousPosition, previousCentroid)
                                    val now = offsetMinus(change.position, currentCentroid)
                                    val angleBefore = angleOf(before)
                                    var angleDiff = angleOf(now) - angleBefore
                                    // Each pointer's turn is weighted by about its distance from
                                    // the centroid, so fingers far apart count more. Each
                                    // difference is first wrapped into -180..180.
                                    val weight = offsetLength(offsetPlus(now, before)) / 2f
                                    if (angleDiff > 180f) {
                                        angleDiff -= 360f
                                    } else if (angleDiff < -180f) {
                                        angleDiff += 360f
                                    }
                                    weightedAngle = angleDiff * weight + weightedAngle
                                    totalWeight += weight
                                }
                            }
                            turn = if (totalWeight != 0f) weightedAngle / totalWeight else 0f
                        }
                        rotation += turn
                    }
                    // Resets the handle reference point, so that if a handle gesture drops back to
                    // one finger, it measures from where the fingers last were.
                    anchor = centroid(event, true)
                }
                for (change in changes) {
                    change.consume()
                }
                // Only the written values are clamped. The running x and y keep any overshoot, so
                // a layer dragged past an edge has to be dragged back by that much before it
                // moves.
                val newScale = (transform.scale * scale).coerceIn(0.02f, 2f)
                val clampedX = x.coerceIn(0f, 1f)
                val clampedY = y.coerceIn(0f, 1f)
                // Half the layer's extent in canvas units: a 200 px wide layer at scale 1.5 with
                // unitX 1000 gives 0.15.
                val (snappedX, guideX) = clampToBounds(clampedX, (size shr 32).toInt() * scale / 2f / unitX)
                val (snappedY, guideY) = clampToBounds(clampedY, (size and 0xFFFFFFFFL).toInt() * scale / 2f / unitY)
                // Guides only show while a single finger moves the layer.
                var guides: SnapGuides? = SnapGuides(snappedX, snappedY, guideX, guideY)
                if (onHandle || pressed.size != 1) {
                    guides = null
                }
                callback.set(guides)
                var newX = snappedX
                var newY = snappedY
                // Handle gestures keep the raw position, so snapping cannot shift a layer while it
                // is being scaled or rotated.
                if (onHandle) {
                    newY = y
                    newX = x
                }
                // The written rotation is wrapped to -180..180, while the running value keeps
                // growing.
                val updated = Transform(newX, newY, newScale, (rotation % 360f + 540f) % 360f - 180f)
                controller.edit { controller.setSelectedTransform(updated) }
                moved = true
            }
        }
    }

    companion object {

        /** Whether [position] falls inside the rotated box of [frame], widened by a small touch slop. */
        private fun fitsInside(
            frame: Scale,
            size: Long,
            position: Long,
            unitX: Float,
            unitY: Float,
            scope: SourceHolder
        ): Boolean {
            val pointerX = Float.fromBits((position shr 32).toInt())
            val pointerY = Float.fromBits((position and 0xFFFFFFFFL).toInt())
            // Frame coordinates are in 0..1 canvas units and are scaled to pixels to match the
            // touch position.
            val centerX = frame.x * unitX
            val centerY = frame.y * unitY
            val frameRotation = frame.rotation
            val slop = scope.dpToPx(6f)
            val dx = pointerX - centerX
            val dy = pointerY - centerY
            // Turn the touch into the frame's unrotated space before checking its box.
            val angle = (-frameRotation * 3.1415927f / 180f).toDouble()
            val localX = cos(angle).toFloat() * dx - sin(angle).toFloat() * dy
            val localY = dy * cos(angle).toFloat() + dx * sin(angle).toFloat()
            // Compares against half the measured size plus the slop. For example, a 200 px wide
            // box accepts |localX| up to 100 px plus 6 dp.
            return abs(localX) <= (size shr 32).toInt() / 2f + slop &&
                abs(localY) <= (size and 0xFFFFFFFFL).toInt() / 2f + slop
        }

        /** The topmost layer visible at [time] whose frame lies under [position]. */
        private fun findClip(
            snapshot: TimelineSnapshot,
            clipMap: Map<Int, LayerBounds>,
            time: Long,
            position: Long,
            unitX: Float,
            unitY: Float,
            scope: SourceHolder
        ): Layer? {
            // A layer is active from its start up to, but not including, start plus lengthMs.
            val active = snapshot.layers.filter { clip ->
                val start = snapshot.getLayerStartMs(clip)
                time >= start && time < start + clip.lengthMs
            }
            // Searched from the end of the list, so later layers win. Layers with no frame at that
            // time or no measured bounds never match.
            return active.asReversed().firstOrNull { clip ->
                val frame =
                    clip.frameAt((time - snapshot.getLayerStartMs(clip)).coerceIn(0L, clip.lengthMs - 1L))
                frame != null && clipMap[clip.id]?.let { bounds ->
                    fitsInside(
                        frame,
                        bounds.size,
                        position,
                        unitX,
                        unitY,
                        scope
                    )
                } == true
            }
        }
    }
}
