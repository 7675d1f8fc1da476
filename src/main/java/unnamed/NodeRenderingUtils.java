/*
 * Static helpers that copy styling from semantics into Android accessibility objects, plus two
 * Notification action helpers that reset hints to 0. setExtraRenderingColors collects text, link
 * and background colours from a node's text layout and semantics config and attaches them as extra
 * rendering info. updateTextChangeTypes marks an accessibility event as a text change when the
 * node carries a text-change entry.
 */
package unnamed;

import android.app.Notification;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo$ExtraRenderingInfo$Builder;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeRenderingUtils {

    /**
     * Each colour is set on the builder only when found and not the unset packed value 16; a
     * missing colour leaves that field unset, not zeroed.
     */
    public static final void setExtraRenderingColors(RenderScope renderScope, AccessibilityNodeInfo accessibilityNodeInfo) {
        Ripple ripple = renderScope.ripple;
        NodeSemantics semanticsNode = renderScope.node;
        KeySet semanticsConfiguration = semanticsNode.config;
        AnnotatedRange annotatedRange = ripple.annotated;
        Integer backgroundColor = null;
        // Nodes whose ripple has no annotated range get no extra rendering info at all.
        if ((annotatedRange == null ? null : annotatedRange) == null) {
            return;
        }
        AccessibilityNodeInfo$ExtraRenderingInfo$Builder builder = new AccessibilityNodeInfo$ExtraRenderingInfo$Builder();
        LayoutResult textLayoutResult = ViewUtils.resolveFirstLayoutResult(semanticsNode);
        Integer colorInt = null;
        // The text colour comes from the style of the first resolved layout result.
        if (textLayoutResult != null) {
            long jColor = textLayoutResult.layout.style.color();
            // 16 is the packed value that stands for no color
            if (jColor != 16L) {
                colorInt = ContextUtils.toColorInt(jColor);
            }
        }
        if (colorInt != null) {
            builder.setTextColor(colorInt.intValue());
        }
        // The link colour is taken from the first TEXT entry only; later entries are ignored.
        Object obj = semanticsConfiguration.get(Flag.TEXT);
        List list = (List) (obj == null ? null : obj);
        Integer colorInt2 = null;
        if (list != null) {
            Frame frame = (Frame) ArrayUtils2.first(list);
            if (frame != null) {
                int length = frame.text.length();
                // Runs covering the whole text length are collected; runs without layout info or
                // span style are dropped before the colour search.
                List runs = frame.getRuns(length);
                ArrayList arrayList = new ArrayList(runs.size());
                int size = runs.size();
                for (int i = 0; i < size; i++) {
                    TaggedRange taggedRange = (TaggedRange) runs.get(i);
                    LayoutInfo2 layoutInfo2 = ((Holder2) taggedRange.value).get();
                    PackedRectangle packedRectangle = null;
                    if (layoutInfo2 != null) {
                        TextSpanStyle textSpanStyle = layoutInfo2.spanStyle;
                        if (textSpanStyle != null) {
                            long packedValue = textSpanStyle.textForegroundStyle.value();
                            packedRectangle = new PackedRectangle(packedValue);
                        }
                    }
                    if (packedRectangle != null) {
                        arrayList.add(packedRectangle);
                    }
                }
                // first run whose color is set
                PackedRectangle rectVal = null;
                int runCount = arrayList.size();
                for (int i = 0; i < runCount; i++) {
                    PackedRectangle candidate = (PackedRectangle) arrayList.get(i);
                    if (candidate.packedValue != 16L) {
                        rectVal = candidate;
                        break;
                    }
                }
                if (rectVal != null) {
                    colorInt2 = ContextUtils.toColorInt(rectVal.packedValue);
                }
            }
        }
        if (colorInt2 != null) {
            builder.setLinkTextColor(colorInt2.intValue());
        }
        // The layout's span background wins; the BACKGROUND_COLOR semantics entry is consulted
        // only when there is no layout result or its background is unset.
        LayoutResult textLayoutResult2 = ViewUtils.resolveFirstLayoutResult(semanticsNode);
        long jColor3;
        if (textLayoutResult2 != null && (jColor3 = textLayoutResult2.layout.style.spanStyle.background) != 16L) {
            backgroundColor = ContextUtils.toColorInt(jColor3);
        } else {
            Object obj2 = semanticsConfiguration.get(Flag.BACKGROUND_COLOR);
            TextStyleProvider textStyleProvider = (TextStyleProvider) (obj2 == null ? null : obj2);
            PackedRectangle packedRectangle2 = null;
            if (textStyleProvider != null) {
                long jValue = textStyleProvider.get();
                packedRectangle2 = new PackedRectangle(jValue);
            }
            if (packedRectangle2 != null) {
                long j = packedRectangle2.packedValue;
                if (j != 16L) {
                    backgroundColor = ContextUtils.toColorInt(j);
                }
            }
        }
        if (backgroundColor != null) {
            builder.setBackgroundColor(backgroundColor.intValue());
        }
        accessibilityNodeInfo.setExtraRenderingInfo(builder.build());
    }

    /**
     * While RESET_KEY is present, the event is left untouched and BoxState.reset is called
     * instead.
     */
    public static final void updateTextChangeTypes(RenderScope renderScope, AccessibilityEvent accessibilityEvent) {
        NodeSemantics semanticsNode = renderScope.node;
        SemanticsKey semanticsPropertyKey = Flag.RESET_KEY;
        Object obj = semanticsNode.config.get(semanticsPropertyKey);
        Object fallback = null;
        if ((obj == null ? null : obj) == null) {
            SemanticsKey semanticsPropertyKey2 = Flag.TEXT_CHANGE;
            Object obj3 = semanticsNode.config.get(semanticsPropertyKey2);
            // The value 1 is ORed into the existing types, so flags already on the event survive.
            int changeType = (TextChangeHolder) (obj3 != null ? obj3 : fallback) != null ? 1 : 0;
            accessibilityEvent.setTextChangeTypes(accessibilityEvent.getTextChangeTypes() | changeType);
            return;
        }
        BoxState.reset();
    }

    /**
     * Both Notification helpers write 0 to the builder's emphasis and style hints.
     */
    public static void resetEmphasisHint(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    public static void resetStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }

}
