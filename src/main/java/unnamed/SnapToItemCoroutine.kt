/*
 * Runs one pointer gesture on the editor canvas as a suspending routine. After the first down, it
 * reads the current EditState and playhead position. It then decides whether the touch grabbed the
 * selected layer's handle or, failing that, the topmost layer under the finger, and selects that
 * layer through the view model. A loop over pointer events accumulates translation, a scale
 * multiplier and rotation in local variables, and submits a new Transform on every frame that
 * moved. Snap guides go out through snapGuides and are cleared with null when all pointers lift; a
 * touch that hits no layer is passed to SnapHelpers.snapToNearest.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Handles one touch gesture on the canvas: picks the touched layer, then moves, scales and rotates it
 * while the pointers stay down.
 */
suspend fun GestureScope.snapToItem(
    editorState: () -> EditState,
    viewModel: EditorViewModel,
    layerSizes: LayerSizeStore,
    onGrabWhilePlaying: () -> Unit,
    width: Float,
    height: Float,
    snapGuides: ResultCallback3,
    handleRadius: Float
) {
    // The size map is read once here, so every lookup during the gesture uses this same map.
    val sizes = layerSizes.sizes
    // Every packed position below stores the x float bits in the high 32 bits and the y float bits
    // in the low 32 bits.
    val down = PressGestures.awaitFirstDown(this, 2)
    val valueEditor = editorState()
    // While playing, the handle test is skipped, grabbing a layer calls onGrabWhilePlaying, and
    // the tap-to-edit path is disabled.
    val focused = valueEditor.isPlaying
    // The cast throws if the stored value is not a Number.
    val valueInt = (viewModel.clipStarts.tag.value as Number).toInt()
    val position = valueEditor.clampedPositionMs(valueInt)
    val selectedSound = valueEditor.findSelectedSound()
    // A selected layer that is not visible at the playhead is treated as no selection, so its
    // handle cannot be grabbed.
    val selectedLayer = if (selectedSound == null || !valueEditor.layersAt(position).contains(selectedSound)) {
        null
    } else {
        selectedSound
    }
    var computeOffset: Clip? = selectedLayer
    // True when the touch starts on the handle of the selected layer (single-finger scale/rotate)
    var isSelected = false

    if (selectedLayer != null) {
        // The playhead is turned into a time inside the layer and clamped to its last frame; start
        // 1000, length 500 and playhead 1700 give 700, clamped to 499.
        val localTime = RangeUtils.clamp(
            position - valueEditor.layerStartMs(selectedLayer),
            0L,
            selectedLayer.length - 1L
        )
        val frameAt = selectedLayer.frameAt(localTime)
        if (!focused && frameAt != null) {
            val layerSize = sizes[selectedLayer.id]
            if (layerSize != null) {
                val anchor = SnapHelpers.anchorPoint(frameAt, layerSize.size, width, height)
                val anchorX = (anchor.first as Number).toFloat()
                val anchorY = (anchor.second as Number).toFloat()
                // With handleRadius 24, a touch 20 px from the anchor counts as a handle grab.
                val distance = hypot(
                    Float.fromBits((down.packedPosition shr 32).toInt()) - anchorX,
                    Float.fromBits((down.packedPosition and 0xffffffffL).toInt()) - anchorY
                )
                isSelected = distance <= handleRadius
            }
        }
    }

    // Without a handle grab, any earlier result is discarded and the layers are hit tested.
    if (!isSelected) {
        // Topmost layer whose rotated bounds contain the touch point
        computeOffset = null
        val layers = valueEditor.layersAt(position)
        // The walk starts at the end of the list, so later layers win over earlier ones.
        var i = layers.size - 1
        while (true) {
            if (i < 0) break
            val layer = layers[i]
            val localTime = RangeUtils.clamp(
                position - valueEditor.layerStartMs(layer),
                0L,
                layer.length - 1L
            )
            val frameAt = layer.frameAt(localTime)
            if (frameAt != null) {
                val layerSize = sizes[layer.id]
                if (layerSize != null) {
                    val tag = layerSize.size
                    val pointX = Float.fromBits((down.packedPosition shr 32).toInt())
                    val pointY = Float.fromBits((down.packedPosition and 0xffffffffL).toInt())
                    val originX = frameAt.offsetX * width
                    val originY = frameAt.offsetY * height
                    val rotation = frameAt.rotation
                    // The 6 dp slop is added to each half extent, which makes thin layers easier
                    // to hit.
                    val hit = dpToPx(6.0f)
                    val deltaX = pointX - originX
                    val deltaY = pointY - originY
                    // The touch vector is rotated by the negative layer rotation into the layer's
                    // unrotated axes; at 90° a delta of (0, 10) becomes (10, 0).
                    val radians = (-rotation * 3.1415927f / 180.0f).toDouble()
                    val rotatedX = cos(radians).toFloat() * deltaX - sin(radians).toFloat() * deltaY
                    val rotatedY = deltaY * cos(radians).toFloat() + deltaX * sin(radians).toFloat()
                    // The width is in the high 32 bits of the packed size and the height is in the
                    // low 32 bits.
                    val halfWidth = (tag shr 32).toInt() / 2.0f
                    val halfHeight = (tag and 0xffffffffL).toInt() / 2.0f
                    if (abs(rotatedX) <= halfWidth + hit && abs(rotatedY) <= halfHeight + hit) {
                        computeOffset = layer
                        break
                    }
                }
            }
            i--
        }
    }

    if (computeOffset != null) {
        val layerId = computeOffset.id
        if (focused) {
            onGrabWhilePlaying()
        }
        val currentId = valueEditor.selectedId
        // selectIndex is called only when the hit layer differs from the current selection.
        if (currentId == null || layerId != currentId) {
            viewModel.selectIndex(layerId)
        }
        // Consuming the down keeps other handlers in the scope from also acting on this touch.
        down.consume()

        // The transform to edit comes from this new read of clipTrackBuffer, not from the
        // valueEditor snapshot taken before selection; the cast throws if the value is not an
        // EditState.
        val activeLayer = viewModel.clipTrackBuffer.tag.value as EditState
        val activeSound = activeLayer.findSelectedSound()
        var activeTransform = activeSound?.transform
        if (activeSound != null &&
            activeLayer.layerPanel == LayerPanelKind.ANIMATE &&
            activeLayer.animatePart == AnimatePart.DURING &&
            activeSound.kind == ClipKind.CUSTOM
        ) {
            // When a custom clip is animated in its DURING part, the chosen end or start keyframe
            // is edited instead, falling back to the base transform if that keyframe is null.
            activeTransform = (if (activeLayer.customEndSelected) {
                activeSound.endTransform
            } else {
                activeSound.startTransform
            }) ?: activeTransform
        }
        // With no transform, the gesture ends after the down is consumed and selection has
        // changed.
        if (activeTransform == null) return

        // A layer with no stored size falls back to this fixed packed value for snap extents.
        val dragSize = sizes[layerId]?.size ?: 4294967297L
        var x = activeTransform.x
        var y = activeTransform.y
        var rotation = activeTransform.rotation
        // x and y are absolute normalized positions, but scaleFactor is a multiplier on
        // activeTransform.scale that builds up over frames.
        var scaleFactor = 1.0f
        // This holds the last position used for handle math, so each frame measures from the
        // previous one.
        var currentPosition = down.packedPosition
        var changed = false

        while (true) {
            val frame = awaitPointerEvent(PointerPass.Main)
            val changes = frame.pointers
            val activePointers = changes.filter { it.active }
            if (activePointers.isEmpty()) {
                snapGuides.onResult(null)
                // A plain tap on an already selected text layer opens it for editing
                if (!changed && !focused && computeOffset.type == OverlayType.TEXT) {
                    val selectedId = valueEditor.selectedId
                    if (selectedId != null && computeOffset.id == selectedId && !isSelected) {
                        viewModel.setOpen2(true)
                    }
                }
                break
            }

            // Frames in which no active pointer moved submit nothing.
            val moved = activePointers.any {
                !PackedUtils.isEqual(PointerUtils.selectionDrag(it, false), 0L)
            }
            if (moved) {
                if (isSelected && activePointers.size == 1) {
                    // Dragging the handle scales and rotates around the layer center
                    val pointer = CollectionUtils.first(activePointers)
                    // The layer center is in pixels, derived from the normalized x and y.
                    val centerX = x * width
                    val posX = Float.fromBits((currentPosition shr 32).toInt())
                    val posY = Float.fromBits((currentPosition and 0xffffffffL).toInt())
                    val centerY = y * height
                    // The position is updated before the maths, so the next frame compares against
                    // this pointer.
                    currentPosition = pointer.packedPosition
                    val prevX = Float.fromBits((pointer.packedPosition shr 32).toInt())
                    val prevY = Float.fromBits((currentPosition and 0xffffffffL).toInt())
                    val previousDx = (posX - centerX).toDouble()
                    val previousDy = (posY - centerY).toDouble()
                    val prevDistance = hypot(previousDx, previousDy).toFloat()
                    val currentDx = (prevX - centerX).toDouble()
                    val currentDy = (prevY - centerY).toDouble()
                    val newDistance = hypot(currentDx, currentDy).toFloat()
                    val scaleDelta: Float
                    val rotationDelta: Float
                    // Within 1 px of the center the angle is unstable, so scale and rotation stay
                    // unchanged for that frame.
                    if (prevDistance < 1.0f || newDistance < 1.0f) {
                        scaleDelta = 1.0f
                        rotationDelta = 0.0f
                    } else {
                        val angle = (atan2(currentDy, currentDx).toFloat() - atan2(previousDy, previousDx).toFloat()) *
                            180.0f / 3.1415927f
                        // Distances of 50 then 75 give a scale of 1.5, and an angle of 350° wraps
                        // to (890 % 360) − 180 = −10°.
                        scaleDelta = newDistance / prevDistance
                        rotationDelta = (angle % 360.0f + 540.0f) % 360.0f - 180.0f
                    }
                    scaleFactor *= scaleDelta
                    rotation += rotationDelta
                } else {
                    // When the current centroid equals that constant, no translation is applied.
                    val currentCenter = GestureUtils2.centroid(frame, true)
                    val delta = if (PackedUtils.isEqual(currentCenter, 9205357640488583168L)) {
                        0L
                    } else {
                        PackedUtils.subtract(currentCenter, GestureUtils2.centroid(frame, false))
                    }

                    // Pixel deltas are converted to normalized units; 54 px on a width of 1080
                    // adds 0.05.
                    x += Float.fromBits((delta shr 32).toInt()) / width
                    y += Float.fromBits((delta and 0xffffffffL).toInt()) / height

                    if (activePointers.size >= 2) {
                        val currentSpread = GestureUtils2.spreadRatio(frame, true)
                        val previousSpread = GestureUtils2.spreadRatio(frame, false)
                        scaleFactor *= if (currentSpread != 0.0f && previousSpread != 0.0f) {
                            currentSpread / previousSpread
                        } else {
                            1.0f
                        }

                        // Rotation needs at least two active primary pointers; fewer leave the
                        // angle unchanged.
                        val primaryActive = changes.count { it.primary && it.active }
                        val angleDelta = if (primaryActive < 2) {
                            0.0f
                        } else {
                            // Rotation of each pointer around the centroid, weighted by its distance
                            val newCenter = GestureUtils2.centroid(frame, true)
                            val oldCenter = GestureUtils2.centroid(frame, false)
                            var weightedDelta = 0.0f
                            var totalWeight = 0.0f
                            for (index in changes.indices) {
                                val pointer = changes[index]
                                if (!pointer.active || !pointer.primary) continue
                                val nowPosition = pointer.packedPosition
                                val oldVector = PackedUtils.subtract(pointer.previousPosition, oldCenter)
                                val newVector = PackedUtils.subtract(nowPosition, newCenter)
                                val oldAngle = GestureUtils2.angleOf(oldVector)
                                var rotated = GestureUtils2.angleOf(newVector) - oldAngle
                                // The weight is half the length of the change in each pointer's
                                // centroid vector, so pointers that moved more count more.
                                val weight = PackedUtils.magnitude(
                                    PackedUtils.difference(newVector, oldVector)
                                ) / 2.0f
                                // A raw difference of 350° becomes −10°, so crossing the ±180°
                                // seam does not spin the layer.
                                if (rotated > 180.0f) {
                                    rotated -= 360.0f
                                } else if (rotated < -180.0f) {
                                    rotated += 360.0f
                                }
                                weightedDelta = rotated * weight + weightedDelta
                                totalWeight += weight
                            }
                            // If no pointer moved relative to the centroid, the total weight is
                            // zero and no rotation is added.
                            if (totalWeight != 0.0f) weightedDelta / totalWeight else 0.0f
                        }
                        rotation += angleDelta
                    }
                    // After a translate or pinch, the centroid becomes the reference position.
                    currentPosition = GestureUtils2.centroid(frame, true)
                }

                // All changes are consumed, including pointers that are no longer active.
                for (change in changes) {
                    change.consume()
                }

                // A base scale of 1.5 with a factor of 2 gives 3, which is clamped to 2.0.
                val scale = RangeUtils.clamp(activeTransform.scale * scaleFactor, 0.02f, 2.0f)
                // x and y keep building up without clamping, so a drag past an edge must come back
                // the same distance before the layer moves again.
                val clampedX = RangeUtils.clamp(x, 0.0f, 1.0f)
                val clampedY = RangeUtils.clamp(y, 0.0f, 1.0f)
                // The layer's half width is given in normalized units; 400 px at factor 1 on a
                // 1000 px canvas is 0.2.
                val snapX = VideoEditorUtilsKt.nearestStopPair(
                    clampedX,
                    (dragSize shr 32).toInt() * scaleFactor / 2.0f / width
                )
                val snapY = VideoEditorUtilsKt.nearestStopPair(
                    clampedY,
                    (dragSize and 0xffffffffL).toInt() * scaleFactor / 2.0f / height
                )
                val snappedX = (snapX.first as Number).toFloat()
                val snappedY = (snapY.first as Number).toFloat()
                // Snap guides are only shown while dragging the layer with one finger
                val latestSnap = if (isSelected || activePointers.size != 1) {
                    null
                } else {
                    SnapResult(snappedX, snappedY, snapX.second, snapY.second)
                }
                snapGuides.onResult(latestSnap)

                // Handle drags never change x or y, so they submit the unsnapped position.
                val finalX = if (isSelected) x else snappedX
                val finalY = if (isSelected) y else snappedY
                // Rotation is wrapped into [−180, 180) before it is submitted, while the running
                // value stays unwrapped.
                val normalizedRotation = (rotation % 360.0f + 540.0f) % 360.0f - 180.0f
                viewModel.submitItem(
                    EditorAction(viewModel, Transform(finalX, finalY, scale, normalizedRotation), 0x15)
                )
                // Once any update is submitted, lifting the pointers no longer opens a text layer
                // for editing.
                changed = true
            }
        }
    } else {
        // When no layer was hit, the result of snapToNearest decides whether the selection is
        // cleared.
        val committedSelection = SnapHelpers.snapToNearest(this, down)
        if (committedSelection) {
            viewModel.selectIndex(null)
        }
    }
}
