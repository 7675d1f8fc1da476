/*
 * Bundles many small single-argument functions behind one ValueCallback, and kind chooses which
 * body apply runs. The bodies include a night-mode check on Resources and a SQLite query that
 * returns ids. Others turn a PositionedCue's cursor into an IntRange2, rebuild ArrangementSpec and
 * ItemSpec from saved lists, expand styled text spans, or set graphics-layer scale, shadow and
 * outline. Any throwable from a body, checked or not, leaves apply through sneakyThrow.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public final class TypeSwitchFunction implements ValueCallback {
    /**
     * Fixed per instance; any value above 28 takes the default branch.
     */
    public final byte kind;

    public TypeSwitchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // Masking uiMode with 48 and comparing with 32 tests Configuration's
                    // night-mode bits for UI_MODE_NIGHT_YES, so the result is true only in night
                    // mode.
                    return Boolean.valueOf((((Resources) obj).getConfiguration().uiMode & 48) == 32);
                case 1:
                    Database db = (Database) obj;
                    // getClass here and in later branches only forces a NullPointerException on
                    // null.
                    db.getClass();
                    // Collects column 0 of every row, one entry per distinct work_spec_id. The
                    // finally block closes the statement even when stepping throws.
                    SqliteStatement statement = db.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            arrayList.add(statement.getText(0));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                case 2:
                    ReceiverScope receiverScope = (ReceiverScope) obj;
                    // Cases 2 to 5, 13 and 15 to 19 only cast the argument, so a value of the
                    // wrong type throws ClassCastException; they return Unit or Pipelines.NONE.
                    return Unit.INSTANCE;
                case 3:
                    ((Float) obj).floatValue();
                    return Unit.INSTANCE;
                case 4:
                    ((Integer) obj).intValue();
                    return Pipelines.NONE;
                case 5:
                    DbStatement dbStatement = (DbStatement) obj;
                    return Unit.INSTANCE;
                case 6:
                    PositionedCue wordWithCuesAtTextOffset = (PositionedCue) obj;
                    String str = wordWithCuesAtTextOffset.content.text;
                    long selection = wordWithCuesAtTextOffset.selection;
                    int rangeMarker = TextRanges.marker;
                    // The low 32 bits of the packed selection are taken as the cursor offset.
                    int cursor = (int) (selection & 4294967295L);
                    int idx = -1;
                    // At offset 0 nothing precedes the cursor, so idx stays -1 and the result is
                    // null.
                    if (cursor > 0) {
                        BreakIteratorWrapper breakIteratorWrapper = ClipModifiers.breakIterator();
                        // Without a break iterator, or when preceding returns a negative value,
                        // the start of the previous code point is used. Example: text "abc" with
                        // cursor 3 and no iterator gives idx 2 and IntRange2(1, 0).
                        if (breakIteratorWrapper == null) {
                            if (cursor > 0) {
                                idx = Character.offsetByCodePoints(str, cursor, -1);
                            }
                        } else {
                            int boundary = breakIteratorWrapper.preceding(str, cursor - 1);
                            if (boundary >= 0) {
                                idx = boundary;
                            } else {
                                idx = Character.offsetByCodePoints(str, cursor, -1);
                            }
                        }
                    }
                    if (idx == -1) {
                        return null;
                    }
                    // The first value is how far back from the cursor the boundary lies; the
                    // second is 0.
                    return new IntRange2(((int) (wordWithCuesAtTextOffset.selection & 4294967295L)) - idx, 0);
                case 7:
                    PositionedCue wordWithCuesAtTextOffset2 = (PositionedCue) obj;
                    String str2 = wordWithCuesAtTextOffset2.content.text;
                    long selection2 = wordWithCuesAtTextOffset2.selection;
                    int rangeMarker2 = TextRanges.marker;
                    // Example: cursor 2 and next boundary 5 give IntRange2(0, 3), while -1 from
                    // findNextBoundary gives null.
                    int nextOffset = ClipModifiers.findNextBoundary((int) (selection2 & 4294967295L), str2);
                    if (nextOffset == -1) {
                        return null;
                    }
                    return new IntRange2(0, nextOffset - ((int) (wordWithCuesAtTextOffset2.selection & 4294967295L)));
                case 8:
                    PositionedCue wordWithCuesAtTextOffset3 = (PositionedCue) obj;
                    // Cases 8 to 11 follow one pattern with a target or limit from the cue. A null
                    // value gives null, backward values give (cursor - value, 0), and forward
                    // values give (0, value - cursor).
                    Number backward = wordWithCuesAtTextOffset3.backwardTarget();
                    if (backward == null) {
                        return null;
                    }
                    int backwardValue = backward.intValue();
                    long selection3 = wordWithCuesAtTextOffset3.selection;
                    int rangeMarker3 = TextRanges.marker;
                    return new IntRange2(((int) (selection3 & 4294967295L)) - backwardValue, 0);
                case 9:
                    PositionedCue wordWithCuesAtTextOffset4 = (PositionedCue) obj;
                    Number forward = wordWithCuesAtTextOffset4.forwardTarget();
                    if (forward == null) {
                        return null;
                    }
                    int forwardValue = forward.intValue();
                    long selection4 = wordWithCuesAtTextOffset4.selection;
                    int rangeMarker4 = TextRanges.marker;
                    return new IntRange2(0, forwardValue - ((int) (selection4 & 4294967295L)));
                case 10:
                    PositionedCue wordWithCuesAtTextOffset5 = (PositionedCue) obj;
                    Number backwardLimit = wordWithCuesAtTextOffset5.backwardLimit();
                    if (backwardLimit == null) {
                        return null;
                    }
                    int backwardLimitValue = backwardLimit.intValue();
                    long selection5 = wordWithCuesAtTextOffset5.selection;
                    int rangeMarker5 = TextRanges.marker;
                    return new IntRange2(((int) (selection5 & 4294967295L)) - backwardLimitValue, 0);
                case 11:
                    PositionedCue wordWithCuesAtTextOffset6 = (PositionedCue) obj;
                    Number forwardLimit = wordWithCuesAtTextOffset6.forwardLimit();
                    if (forwardLimit == null) {
                        return null;
                    }
                    int forwardLimitValue = forwardLimit.intValue();
                    long selection6 = wordWithCuesAtTextOffset6.selection;
                    int rangeMarker6 = TextRanges.marker;
                    return new IntRange2(0, forwardLimitValue - ((int) (selection6 & 4294967295L)));
                case 12:
                    List list = (List) obj;
                    Object arrangementSpec = ArrangementSpec.DEFAULT;
                    // The list holds the size at index 0 and a vertical flag at index 1; for
                    // example, [120f, false] builds a horizontal spec of 120.
                    Object verticalFlag = list.get(1);
                    verticalFlag.getClass();
                    Orientation orientation = ((Boolean) verticalFlag).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
                    Object sizeValue = list.get(0);
                    sizeValue.getClass();
                    return new ArrangementSpec(orientation, ((Float) sizeValue).floatValue());
                case 13:
                    EditorState editorState = (EditorState) obj;
                    return Unit.INSTANCE;
                case 14:
                    // True exactly when the slot is null.
                    return ((ValueSlot) obj) != null ? Boolean.FALSE : Boolean.TRUE;
                case 15:
                    List clearedList = (List) obj;
                    return Unit.INSTANCE;
                case 16:
                    KeyedValue keyedValue = (KeyedValue) obj;
                    return Unit.INSTANCE;
                case 17:
                    List clearedList2 = (List) obj;
                    return Unit.INSTANCE;
                case 18:
                    KeyedValue keyedValue2 = (KeyedValue) obj;
                    return Unit.INSTANCE;
                case 19:
                    TextLayout textLayout = (TextLayout) obj;
                    return Unit.INSTANCE;
                // Stores Unit under PropertyKeys.FLAG on the statement.
                case 20:
                    ((DbStatement) obj).set(PropertyKeys.FLAG, Unit.INSTANCE);
                    return Unit.INSTANCE;
                case 21:
                    TextSpanRange textSpanRange = (TextSpanRange) obj;
                    Object item = textSpanRange.item;
                    // Only a SpanHolder with at least one of style, focusStyle, hoverStyle or
                    // pressStyle set gets a second range over the same start and end, carrying the
                    // base style. A null style is replaced by a default TextStyle2. Every other
                    // item comes back alone in a one-element list.
                    if (item instanceof SpanHolder) {
                        SpanHolder spanHolder = (SpanHolder) item;
                        TextMetadata metadata = spanHolder.getStyles();
                        if (metadata != null) {
                            if (metadata.style != null || metadata.focusStyle != null || metadata.hoverStyle != null || metadata.pressStyle != null) {
                                Object item2 = textSpanRange.item;
                                item2.getClass();
                                SpanHolder spanHolder2 = (SpanHolder) item2;
                                TextMetadata metadata2 = spanHolder2.getStyles();
                                TextStyle2 style;
                                if (metadata2 == null || (style = metadata2.style) == null) {
                                    style = new TextStyle2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                                }
                                // The original range stays first in the result list.
                                return UiHelpers.listOf(new TextSpanRange[]{textSpanRange, new TextSpanRange(textSpanRange.start, textSpanRange.end, style)});
                            }
                        }
                    }
                    return UiHelpers.listOf(new TextSpanRange[]{textSpanRange});
                case 22:
                    obj.getClass();
                    List list2 = (List) obj;
                    // Expects [first int, second int, boolean flag, saved key].
                    // Resolver.CONVERTER.restore turns the key back into a Resolver before
                    // ItemSpec is built.
                    Object firstValue = list2.get(0);
                    firstValue.getClass();
                    int first = ((Integer) firstValue).intValue();
                    Object secondValue = list2.get(1);
                    secondValue.getClass();
                    int second = ((Integer) secondValue).intValue();
                    Object flagValue = list2.get(2);
                    flagValue.getClass();
                    boolean flag = ((Boolean) flagValue).booleanValue();
                    Object keyValue = list2.get(3);
                    keyValue.getClass();
                    return new ItemSpec((Resolver) ((ValueCallback) Resolver.CONVERTER.restore).apply(keyValue), first, second, flag);
                case 23:
                    ((DbStatement) obj).getClass();
                    return Unit.INSTANCE;
                case 24:
                    ((DbStatement) obj).getClass();
                    return Unit.INSTANCE;
                case 25:
                    ((DbStatement) obj).getClass();
                    return Unit.INSTANCE;
                case 26:
                    ((DbStatement) obj).getClass();
                    return Unit.INSTANCE;
                case 27:
                    GraphicsLayerScopeImpl graphicsLayerScope = (GraphicsLayerScopeImpl) obj;
                    graphicsLayerScope.getClass();
                    // Scales by 1.12 on both axes and sets shadow elevation to 8 × density, for
                    // example 16 at density 2.
                    graphicsLayerScope.setScaleX(1.12f);
                    graphicsLayerScope.setScaleY(1.12f);
                    graphicsLayerScope.setShadowElevation(graphicsLayerScope.densityDelegate.getDensity() * 8.0f);
                    graphicsLayerScope.setOutline(TimelineComposables.outline);
                    return Unit.INSTANCE;
                case 28:
                    ((DbStatement) obj).getClass();
                    return Unit.INSTANCE;
                default:
                    GraphicsLayerScopeImpl graphicsLayerScope2 = (GraphicsLayerScopeImpl) obj;
                    graphicsLayerScope2.getClass();
                    // Shadow elevation is 2 × density, for example 6 at density 3, and no scale is
                    // set.
                    graphicsLayerScope2.setShadowElevation(graphicsLayerScope2.densityDelegate.getDensity() * 2.0f);
                    graphicsLayerScope2.setOutline(DpValue.outline);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from closing the statement) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
