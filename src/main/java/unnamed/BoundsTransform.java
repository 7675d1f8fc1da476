/*
 * Computes a new value from its input according to kind: kind 0 resizes an EditState's crop when a
 * corner is dragged to (valueX, valueY), kind 1 resizes an EditClip's crop while keeping its
 * starting height-to-width ratio, and any other kind places a drawable centred on a scaled point.
 * Kind 0 hands off to a kind 1 instance when the state has custom clips, so both paths share the
 * same corner and target coordinates.
 */
package unnamed;

import java.util.Set;

public final class BoundsTransform implements UnaryFunction {
    // Selects which transformation invoke() performs
    public final byte kind;
    /**
     * The starting crop rect for kind 1 and the drawable for other kinds; kind 0 reads only
     * argument, which holds the dragged Corner for kinds 0 and 1 and a Scale otherwise.
     */
    public final Object target;
    public final Object argument;
    public final float valueX;
    public final float valueY;

    public BoundsTransform(Object obj, Object obj2, float f, float f2, byte b) {
        this.kind = b;
        this.target = obj;
        this.argument = obj2;
        this.valueX = f;
        this.valueY = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                Corner dragCorner = (Corner) this.argument;
                EditState value = (EditState) obj;
                Set<String> set = EditorViewModel.KEPT_KEYS;
                // With custom clips the drag edits the current clip instead of the state's own
                // crop; without a default rect there is nothing to resize and the state comes back
                // unchanged.
                if (value.hasCustomClips()) {
                    CropRect2 defaultRect = value.getDefaultCropRect();
                    if (defaultRect != null) {
                        float targetX = this.valueX;
                        float targetY = this.valueY;
                        BoundsTransform clipTransform = new BoundsTransform((Object) defaultRect, (Object) dragCorner, targetX, targetY, (byte) 1);
                        result = EditorViewModel.replaceCurrentClip(value, clipTransform);
                        break;
                    } else {
                        result = value;
                        break;
                    }
                } else {
                    CropRect2 rect = value.cropRect;
                    // A missing crop is treated as the full unit square: left 0, top 0, right 1,
                    // bottom 1.
                    if (rect == null) {
                        rect = new CropRect2(0.0f, 0.0f, 1.0f, 1.0f);
                    }
                    CropRect2 resizedRect = CropRectFactory.resize(rect, dragCorner, this.valueX, this.valueY);
                    // The copy switches the aspect ratio mode to FREE and stores the resized rect.
                    result = EditState.copyWith(value, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false,
                            null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null,
                            null, null, null, null, false, false, false, null, null, null, 0.0F, false, false,
                            false, false, null, false, null, null, 0L, false, null, null, null, 0, AspectRatioMode.FREE, resizedRect,
                            false, false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false,
                            false, null, null, null, null, null, false, false, null, null, null, null, 0, false, -1,
                            -1174405121, 8388607);
                    break;
                }
            case 1:
                CropRect2 rect2 = (CropRect2) this.target;
                Corner corner = (Corner) this.argument;
                EditClip clip = (EditClip) obj;
                Set<String> set2 = EditorViewModel.KEPT_KEYS;
                float top = rect2.top;
                float bottom = rect2.bottom;
                float left = rect2.left;
                float right = rect2.right;
                // Despite its name, width holds height divided by width, the ratio the clip keeps.
                float width = rect2.getHeight() / rect2.getWidth();
                Corner corner2 = Corner.TOP_LEFT;
                // Dragging a left or top corner keeps the opposite right or bottom edge fixed, so
                // the rect grows toward 0; otherwise left or top stays fixed and it grows toward
                // 1.
                boolean leftEdge = corner == corner2 || corner == Corner.BOTTOM_LEFT;
                boolean topEdge = corner == corner2 || corner == Corner.TOP_RIGHT;
                CropRect2 resized = CropRectFactory.resize(rect2, corner, this.valueX, this.valueY);
                // Largest size that still fits inside the unit square from the fixed edges
                float size = Math.min(leftEdge ? right : 1.0f - left, (topEdge ? bottom : 1.0f - top) / width);
                float resizedHeight = resized.getHeight();
                // The new size averages the x extent with the y extent, divided by the ratio. It
                // is raised to at least max(0.2, 0.2 / ratio) and then capped at the available
                // room.
                float average = (resized.getWidth() + resizedHeight / width) / 2.0f;
                float max = Math.max(0.2f, 0.2f / width);
                if (average < max) {
                    average = max;
                }
                // The negated test also keeps size when average is NaN.
                if (!(average > size)) {
                    size = average;
                }
                // Example: rect 0.2, 0.2, 0.6, 0.4 dragged by BOTTOM_RIGHT gives ratio 0.5 and
                // room min(0.8, 0.8 / 0.5) = 0.8; a resized 0.5 by 0.3 averages 0.55, above the
                // 0.4 floor and under 0.8, so height is 0.275 and the new rect is 0.2, 0.2, 0.75,
                // 0.475.
                float height = width * size;
                result = EditClip.copy$default(clip, 0, null, 0, 0, 0, 0.0F, 0, 0, null, 0.0F, null, false, false, 0.0F,
                        new CropRect2(leftEdge ? right - size : left, topEdge ? bottom - height : top,
                                leftEdge ? right : left + size, topEdge ? bottom : top + height),
                        null, null, null, 0.0F, null, null, 4177919);
                break;
            default:
                DrawableRef placeable = (DrawableRef) this.target;
                Scale optionScale = (Scale) this.argument;
                DrawScope2 gabSelectorSet = (DrawScope2) obj;
                // Subtracting half the drawable's size centres it on the scaled point; e.g. scale
                // x 100, valueX 0.5, width 20 gives x = 50 - 10 = 40.
                gabSelectorSet.placeWithZIndex(placeable, EntryFactory.roundToInt((optionScale.x * this.valueX) - (placeable.width / 2.0f)), EntryFactory.roundToInt((optionScale.y * this.valueY) - (placeable.height / 2.0f)), 0.0f);
                // Placement is a side effect, so Unit is returned directly.
                return Unit.INSTANCE;
        }
        return result;
    }
}
