/*
 * Provides measure policies selected by kind: shared instances for kinds 0 to 7, and a default
 * branch for any other kind. Each branch calls C on its children with the constraints, then hands
 * a width, a height and a placer to H. Branches differ in how they derive the size: from the
 * largest child, from the minimum or maximum constraints, or, in the default branch, from a text
 * child with optional action and dismiss children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LayoutPolicy implements MeasurePolicy2 {

    public static final LayoutPolicy rowPolicy = new LayoutPolicy((byte) 0);
    public static final LayoutPolicy stackPolicy = new LayoutPolicy((byte) 1);
    public static final LayoutPolicy columnPolicy = new LayoutPolicy((byte) 2);
    public static final LayoutPolicy minSizePolicy = new LayoutPolicy((byte) 3);
    public static final LayoutPolicy wrapPolicy = new LayoutPolicy((byte) 4);
    /**
     * Reused as the placer for the kind 4 branch.
     */
    public static final DeleteAction emptyPolicy = new DeleteAction((byte) 16);
    public static final LayoutPolicy fixedPolicy = new LayoutPolicy((byte) 5);
    public static final LayoutPolicy paddingPolicy = new LayoutPolicy((byte) 6);
    public static final LayoutPolicy flexiblePolicy = new LayoutPolicy((byte) 7);
    public final byte kind;

    public LayoutPolicy(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Disposable2 measure(m63 measureScope, List measurables, long constraints) {
        byte kind = this.kind;
        AdjustState defaultBeh = AdjustState.DEFAULT;
        switch (kind) {
            case 0: {
                ArrayList placeables = new ArrayList(measurables.size());
                // The size is the largest width and the largest height over all children, taken
                // separately; children of 40x10 and 20x30 give 40x30. With no children it falls
                // back to the minimum constraints.
                int mW = 0;
                int mH = 0;
                int size2 = measurables.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    DrawItem p = ((e63) measurables.get(i2)).C(constraints);
                    mW = Math.max(mW, p.width);
                    mH = Math.max(mH, p.height);
                    placeables.add(p);
                }
                if (measurables.isEmpty()) {
                    mW = SpanMath.minWidth(constraints);
                    mH = SpanMath.minHeight(constraints);
                }
                return measureScope.H(mW, mH, defaultBeh, new ListInvoker(placeables, (byte) 0));
            }
            case 1: {
                int size = measurables.size();
                Disposable2 layout;
                // No children give 0x0 with CompositionLocalReader.UNIT, unlike kind 0. One child
                // gives exactly that child's size with SwitchFunction. More children use the
                // largest width and height with StackPlacer.
                if (size == 0) {
                    layout = measureScope.H(0, 0, defaultBeh, CompositionLocalReader.UNIT);
                } else if (size != 1) {
                    ArrayList pList = new ArrayList(measurables.size());
                    int mW = 0;
                    int mH = 0;
                    int size2 = measurables.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        DrawItem p = ((e63) measurables.get(i2)).C(constraints);
                        mW = Math.max(mW, p.width);
                        mH = Math.max(mH, p.height);
                        pList.add(p);
                    }
                    layout = measureScope.H(mW, mH, defaultBeh, new StackPlacer(pList, (byte) 0));
                } else {
                    DrawItem p = ((e63) measurables.get(0)).C(constraints);
                    layout = measureScope.H(p.width, p.height, defaultBeh, new SwitchFunction(p, (byte) 0));
                }
                return layout;
            }
            case 2: {
                ArrayList placeables2 = new ArrayList(measurables.size());
                int pSize2 = measurables.size();
                for (int i3 = 0; i3 < pSize2; i3++) {
                    placeables2.add(((e63) measurables.get(i3)).C(constraints));
                }
                // Children are still given the constraints, but their sizes are ignored: the
                // reported size is the maximum constraints.
                int maxW2 = SpanMath.maxWidth(constraints);
                int maxH3 = SpanMath.maxHeight(constraints);
                return measureScope.H(maxW2, maxH3, defaultBeh, new ListInvoker(placeables2, (byte) 2));
            }
            // Kinds 3, 4 and 5 call C on no child. Kinds 3 and 5 report the minimum constraints,
            // kind 4 the maximum, and each uses a different placer.
            case 3:
                return measureScope.H(SpanMath.minWidth(constraints), SpanMath.minHeight(constraints), defaultBeh, new EmptyPlacer((byte) 0));
            case 4:
                return measureScope.H(SpanMath.maxWidth(constraints), SpanMath.maxHeight(constraints), defaultBeh, emptyPolicy);
            case 5:
                return measureScope.H(SpanMath.minWidth(constraints), SpanMath.minHeight(constraints), defaultBeh, new Gate((byte) 20));
            case 6: {
                ArrayList placeables3 = new ArrayList(measurables.size());
                // Same largest-child sizing as kind 0, but with no children both values stay 0
                // instead of taking the minimum constraints.
                int mW = 0;
                int mH = 0;
                int size2 = measurables.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    DrawItem p = ((e63) measurables.get(i2)).C(constraints);
                    mW = Math.max(mW, p.width);
                    mH = Math.max(mH, p.height);
                    placeables3.add(p);
                }
                return measureScope.H(mW, mH, defaultBeh, new ListInvoker(placeables3, (byte) 4));
            }
            case 7: {
                // Each bounded axis takes its maximum; an unbounded axis reports 0.
                int mW3 = SpanMath.hasBoundedWidth(constraints) ? SpanMath.maxWidth(constraints) : 0;
                int mH3 = SpanMath.hasBoundedHeight(constraints) ? SpanMath.maxHeight(constraints) : 0;
                return measureScope.H(mW3, mH3, defaultBeh, new FlexiblePlacer((byte) 9));
            }
            default: {
                // The width is the maximum constraint capped at q0(600.0f). The first child tagged
                // "action" and the first tagged "dismissAction" are optional, and each gets the
                // full incoming constraints.
                int targetW = Math.min(SpanMath.maxWidth(constraints), measureScope.q0(600.0f));
                e63 actionMeasurable = null;
                Iterator it = measurables.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Objects2.equalsOf(ParentDataReader.readTag((e63) next), "action")) {
                        actionMeasurable = (e63) next;
                        break;
                    }
                }
                e63 actionMeasurable2 = actionMeasurable;
                DrawItem actionPlaceable = actionMeasurable2 != null ? actionMeasurable2.C(constraints) : null;
                e63 dismissMeasurable = null;
                Iterator it2 = measurables.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    if (Objects2.equalsOf(ParentDataReader.readTag((e63) next2), "dismissAction")) {
                        dismissMeasurable = (e63) next2;
                        break;
                    }
                }
                e63 dismissMeasurable2 = dismissMeasurable;
                DrawItem dismissPlaceable = dismissMeasurable2 != null ? dismissMeasurable2.C(constraints) : null;
                int actionW = actionPlaceable != null ? actionPlaceable.width : 0;
                int actionH = actionPlaceable != null ? actionPlaceable.height : 0;
                int dismissW = dismissPlaceable != null ? dismissPlaceable.width : 0;
                int dismissH = dismissPlaceable != null ? dismissPlaceable.height : 0;
                // When the dismiss width is 0, including when there is no dismiss child, an extra
                // q0(8.0f) is held back from the text width.
                int paddingEnd = dismissW == 0 ? measureScope.q0(8.0f) : 0;
                // Example: targetW 600, an action 120 wide, no dismiss and q0(8.0f) of 8 leave 600
                // - 120 - 0 - 8 = 472 for the text. The result is raised to the minimum width if
                // it is smaller.
                int textMaxW = (targetW - actionW) - dismissW;
                int textMaxW2 = textMaxW - paddingEnd;
                int textMinW = SpanMath.minWidth(constraints);
                if (textMaxW2 < textMinW) {
                    textMaxW2 = textMinW;
                }
                // A child tagged "text" is required; if none matches, throwNoElementMatch is
                // called.
                Iterator it3 = measurables.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        Errors.throwNoElementMatch("Collection contains no element matching the predicate.");
                        ComponentFactory.throwUnsupported();
                        return null;
                    }
                    Object next3 = it3.next();
                    e63 textMeasurable = (e63) next3;
                    if (Objects2.equalsOf(ParentDataReader.readTag(textMeasurable), "text")) {
                        e63 textMeasurable2 = textMeasurable;
                        DrawItem textPlaceable = textMeasurable2.C(SpanMath.copy(constraints, 0, textMaxW2, 0, 0, 9));
                        fc2 firstBaseline = e8.a;
                        int firstBaseline2 = textPlaceable.alignmentLine(firstBaseline);
                        int lastBaseline = textPlaceable.alignmentLine(e8.b);
                        // Text counts as a single line when the first and last baselines match or
                        // either one is Integer.MIN_VALUE.
                        boolean isSingleLine = firstBaseline2 == lastBaseline || (firstBaseline2 == Integer.MIN_VALUE || lastBaseline == Integer.MIN_VALUE);
                        int contentY;
                        int targetH;
                        int actionY = 0;
                        int dismissY = 0;
                        if (isSingleLine) {
                            // For a single line, the height is at least q0(48.0f) and fits the
                            // taller of action and dismiss, and the text is centred; a height of
                            // 48 with text 20 tall gives contentY 14. The action moves so its
                            // first baseline matches the text's: text baseline 15 and action
                            // baseline 18 give 14 + 15 - 18 = 11. An action without a baseline
                            // stays at 0.
                            targetH = Math.max(measureScope.q0(48.0f), Math.max(actionH, dismissH));
                            contentY = (targetH - textPlaceable.height) / 2;
                            if (actionMeasurable2 != null) {
                                int actionBaseline = actionPlaceable.alignmentLine(firstBaseline);
                                if (actionBaseline != Integer.MIN_VALUE) {
                                    actionY = (contentY + firstBaseline2) - actionBaseline;
                                }
                            }
                        } else {
                            // For several lines, the first text baseline lands at q0(30.0f), the
                            // height is at least q0(68.0f) and covers the text, and the action is
                            // centred vertically.
                            contentY = measureScope.q0(30.0f) - firstBaseline2;
                            targetH = Math.max(measureScope.q0(68.0f), contentY + textPlaceable.height);
                            if (actionMeasurable2 != null) {
                                actionY = (targetH - actionPlaceable.height) / 2;
                            }
                        }
                        // The dismiss child is centred vertically in both cases.
                        if (dismissPlaceable != null) {
                            dismissY = (targetH - dismissPlaceable.height) / 2;
                        }
                        // The placer gets targetW - dismissW - actionW next to the action and
                        // targetW - dismissW next to the dismiss child. For example, width 600
                        // with an action 120 wide and no dismiss gives 480 and 600.
                        return measureScope.H(targetW, targetH, defaultBeh, new SnackbarPlacer(textPlaceable, contentY, actionPlaceable, (targetW - dismissW) - actionW, actionY, dismissPlaceable, targetW - dismissW, dismissY));
                    }
                }
            }
        }
    }
}
