/*
 * Runs one of many small transforms chosen by opcodeIndex, which is fixed in the constructor. Most
 * cases cast the argument to the type that case expects, then either change that object and return
 * Unit.INSTANCE, or build and return a converted value. The cases cover splitting a styled span
 * range, changing node elevation, scale and shape, drawing a hatched overlay on a canvas, reading
 * integer rows from a Statement, and float, int and point box conversions. Several indices do
 * nothing and return Unit. An argument of the wrong type for the chosen case throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;

import com.torvino.utils.TrimmerBar;

public final class OpcodeFunction implements ValueMapper {
    public final byte opcodeIndex;

    public OpcodeFunction(byte opcodeIndex) {
        this.opcodeIndex = opcodeIndex;
    }

    @Override
    public final Object transform(Object bytecodeVersion) {
        Object unused = Unit.INSTANCE;
        // Indices 0 to 28 have cases; any other byte, including negatives, falls to the default
        // Point2-to-PackedPoint conversion.
        switch (this.opcodeIndex) {
            case 0:
                return unused;
            case 1:
                return unused;
            case 2:
                TaggedRange spanTagImpl = (TaggedRange) bytecodeVersion;
                // A styled duplicate is added only when the value is a Holder2 with at least one
                // non-null style slot; otherwise the range comes back alone in a one-element list.
                if (spanTagImpl.value instanceof Holder2) {
                    LayoutInfo2 layoutInfo = ((Holder2) spanTagImpl.value).getLayoutInfo();
                    if (layoutInfo != null && (layoutInfo.style != null || layoutInfo.secondStyle != null || layoutInfo.thirdStyle != null || layoutInfo.fourthStyle != null)) {
                        LayoutInfo2 layoutInfo2 = ((Holder2) spanTagImpl.value).getLayoutInfo();
                        TextSpanStyle style;
                        // When the first style slot is null but another slot is set, a
                        // TextSpanStyle built with zero and null fields is used instead.
                        if (layoutInfo2 == null || (style = layoutInfo2.style) == null) {
                            style = new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        // Keeps the original range and adds a copy that carries the style.
                        return ListUtils.listOf(new TaggedRange[]{spanTagImpl, new TaggedRange(spanTagImpl.start, spanTagImpl.end, style)});
                    }
                }
                return ListUtils.listOf(new TaggedRange[]{spanTagImpl});
            case 3:
                ((Component) bytecodeVersion).setFlag(Flag.CHILD_CHANGED, unused);
                return unused;
            case 4:
                return unused;
            case 5:
                Node node = (Node) bytecodeVersion;
                // Elevation follows node.scale: a scale value of 1.5 gives elevation 3.0.
                node.setElevation(node.scale.getValue() * 2.0f);
                node.setShape(ShapeAppearanceFactory.DEFAULT);
                return unused;
            case 6:
                return unused;
            case 7:
                Node node2 = (Node) bytecodeVersion;
                // Only the switch from disabled sets the dirty bit, so calling this again on an
                // enabled node adds no flags.
                if (!node2.enabled) {
                    node2.dirtyFlags |= 0x8000;
                    node2.enabled = true;
                }
                return unused;
            case 8:
                return unused;
            case 9:
                return unused;
            case 10:
                return unused;
            case 11:
                return unused;
            case 12:
                return unused;
            case 13:
                Node node3 = (Node) bytecodeVersion;
                // Enlarges the node by 12 percent on both axes and uses four times the elevation
                // factor of case 5: scale 1.0 gives 8.0 here against 2.0 there.
                node3.setScaleX(1.12f);
                node3.setScaleY(1.12f);
                node3.setElevation(node3.scale.getValue() * 8.0f);
                node3.setShape(TimelineComposables.uniformCornerShape);
                return unused;
            case 14:
                return unused;
            case 15:
                return unused;
            case 16:
                ((Node) bytecodeVersion).setRotation(-90.0f);
                return unused;
            case 17:
                return unused;
            case 18:
                ComponentActions.applyDefaults((Component) bytecodeVersion);
                return unused;
            case 19:
                // Dims the area, draws diagonal hatch lines clipped to it, then outlines it.
                Canvas2 canvas2 = (Canvas2) bytecodeVersion;
                Canvas2.drawBox(canvas2, PackedRectangle.withAlpha(0.18f, -4294967296L), 0L, 0L, 0.0f, null, 126);
                // Hatch spacing is 10 units passed through toPx.
                float size = canvas2.toPx(10.0f);
                // getSize packs the width float bits into the high 32 bits and the height into the
                // low 32 bits.
                float width = Float.intBitsToFloat((int) (canvas2.getSize() >> 32));
                float height = Float.intBitsToFloat((int) (canvas2.getSize() & 4294967295L));
                AppSetIdStore canvas = canvas2.getCanvas();
                long save = canvas.save();
                canvas.getCanvasState().begin();
                try {
                    Path2 path2 = (Path2) canvas.path;
                    path2.addRect(0.0f, 0.0f, width, height, 1);
                    // Each line runs from (f, height) to (f + height, 0), a 45-degree diagonal, so
                    // f starts at minus the height to reach the left edge. With width 100, height
                    // 40 and size 10, lines start at -40, -30 and so on up to 90, which is 14
                    // lines.
                    for (float f = -Float.intBitsToFloat((int) (canvas2.getSize() & 4294967295L)); f < Float.intBitsToFloat((int) (canvas2.getSize() >> 32)); f += size) {
                        long withAlpha = PackedRectangle.withAlpha(0.55f, -4294967296L);
                        float bottom = Float.intBitsToFloat((int) (canvas2.getSize() & 4294967295L));
                        Canvas2.drawSegment(canvas2, withAlpha, ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L), (long) Float.floatToRawIntBits(f + Float.intBitsToFloat((int) (canvas2.getSize() & 4294967295L))) << 32, canvas2.toPx(1.0f), 0, null, 496);
                    }
                } finally {
                    // The restore sits in finally, so the saved canvas state is popped even if
                    // drawing throws.
                    CanvasScopes.restore(canvas, save);
                }
                long edgeColor = PackedRectangle.withAlpha(0.7f, -4294967296L);
                float strokeWidth = canvas2.toPx(1.0f);
                // The outline is drawn after the restore, with a stroke one toPx unit wide at 0.7
                // alpha.
                Canvas2.drawBox(canvas2, edgeColor, 0L, 0L, 0.0f, new ShadowEffect(strokeWidth, 0.0f, 0, 0, null, 30), 110);
                return unused;
            case 20:
                // Advances the statement once and returns whether a row was available.
                return ((Statement) bytecodeVersion).step();
            case 21:
                Statement statement = (Statement) bytecodeVersion;
                MapBackedSet mutableSet = new MapBackedSet();
                // Column 0 of each row is narrowed from long to int. Duplicates collapse in the
                // set, and a query with no rows passes an empty set to build.
                while (statement.step()) {
                    mutableSet.add(Integer.valueOf((int) statement.getLong(0)));
                }
                return CollectionBuilders.build(mutableSet);
            case 22:
                StripFrameReader reader = (StripFrameReader) bytecodeVersion;
                ColorMatrixColorFilter filter = TrimmerBar.colorFilter;
                reader.release();
                return unused;
            case 23:
                return new FloatBox(((Float) bytecodeVersion).floatValue());
            case 24:
                return new FloatBox(((Integer) bytecodeVersion).intValue());
            case 25:
                // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) ((FloatBox) bytecodeVersion).value);
            case 26:
                return new FloatBox(((Dimension) bytecodeVersion).value);
            case 27:
                return new Dimension(((FloatBox) bytecodeVersion).value);
            case 28:
                PackedPoint packedPoint = (PackedPoint) bytecodeVersion;
                // Adding 0.0f turns a negative zero coordinate into positive zero.
                return new Point2(Float.intBitsToFloat((int) (packedPoint.packedValue >> 32)) + 0.0f, Float.intBitsToFloat((int) (packedPoint.packedValue & 4294967295L)) + 0.0f);
            default:
                Point2 point2 = (Point2) bytecodeVersion;
                // Masking y stops its sign extension from overwriting the x bits in the high half.
                return new PackedPoint(((long) Float.floatToRawIntBits(point2.x) << 32) | (Float.floatToRawIntBits(point2.y) & 4294967295L));
        }
    }
}
