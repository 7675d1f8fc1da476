/*
 * Carries the full configuration of a playback layer and draws it as a section header when
 * composed. invoke either skips the group or calls ClipUiHelpers.SectionHeader with a full-width
 * modifier built from scope. Every other field goes, unchanged, into a new PlaybackLayerContent,
 * which rememberLambda receives along with the composer. The class only stores and forwards: none
 * of the callbacks, lists or flags is invoked or inspected here. So any change to what the layer
 * shows belongs in PlaybackLayerContent, not in this class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackLayerConfig implements SuspendFunction2 {
    /**
     * Base modifier that is widened to full width and tagged through IdProvider.withId; it is the
     * one field not forwarded to the content.
     */
    public final MediaOperation scope;
    public final List items;
    public final float minWidth;
    public final float maxWidth;
    public final long timeoutMillis;
    public final CancelCheck cancelCheck;
    public final List leadingItems;
    public final List trailingItems;
    public final List pinnedItems;
    public final ValueCallback onAppear;
    public final ValueCallback onDisappear;
    public final ValueCallback onChange;
    public final CancelCheck shouldSkip;
    public final ValueCallback onSelected;
    public final SuspendFunction2 transform;
    public final ValueCallback onDrag;
    public final ComposeLambda header;
    public final SuspendFunction2 resolver;
    public final ValueCallback onDismiss;
    public final ValueCallback onConfirm;
    public final List extras;
    /**
     * chips and badges are typed as ArrayList, unlike the other List fields, and are passed on
     * with that type.
     */
    public final ArrayList chips;
    public final ArrayList badges;
    public final boolean enabled;
    public final LayerStyle style;
    public final Float alpha;
    public final Long durationMs;
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final ValueCallback onExpand;
    public final List options;
    public final InsetSpec startInset;
    public final InsetSpec endInset;
    public final CancelCheck visibilityCheck;
    public final String tag;
    public final Integer priority;
    public final ValueCallback onLayout;
    public final ComposeLambda icon;
    public final SuspendFunction2 measurer;
    public final ValueCallback onSwipe;
    public final ValueCallback onReset;
    public final CancelCheck fallback;

    /**
     * The parameter order after scope matches the argument order of the PlaybackLayerContent call
     * in invoke. Adding a field therefore means inserting it at the same position in this
     * constructor and in that call, or values will shift into the wrong parameters.
     */
    public PlaybackLayerConfig(MediaOperation scope, List items, float minWidth, float maxWidth, long timeoutMillis, CancelCheck cancelCheck, List leadingItems, List trailingItems, List pinnedItems, ValueCallback onAppear, ValueCallback onDisappear, ValueCallback onChange, CancelCheck shouldSkip, ValueCallback onSelected, SuspendFunction2 transform, ValueCallback onDrag, ComposeLambda header, SuspendFunction2 resolver, ValueCallback onDismiss, ValueCallback onConfirm, List extras, ArrayList chips, ArrayList badges, boolean enabled, LayerStyle style, Float alpha, Long durationMs, String title, String subtitle, boolean expanded, ValueCallback onExpand, List options, InsetSpec startInset, InsetSpec endInset, CancelCheck visibilityCheck, String tag, Integer priority, ValueCallback onLayout, ComposeLambda icon, SuspendFunction2 measurer, ValueCallback onSwipe, ValueCallback onReset, CancelCheck fallback) {
        this.scope = scope;
        this.items = items;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.timeoutMillis = timeoutMillis;
        this.cancelCheck = cancelCheck;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.pinnedItems = pinnedItems;
        this.onAppear = onAppear;
        this.onDisappear = onDisappear;
        this.onChange = onChange;
        this.shouldSkip = shouldSkip;
        this.onSelected = onSelected;
        this.transform = transform;
        this.onDrag = onDrag;
        this.header = header;
        this.resolver = resolver;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.extras = extras;
        this.chips = chips;
        this.badges = badges;
        this.enabled = enabled;
        this.style = style;
        this.alpha = alpha;
        this.durationMs = durationMs;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.onExpand = onExpand;
        this.options = options;
        this.startInset = startInset;
        this.endInset = endInset;
        this.visibilityCheck = visibilityCheck;
        this.tag = tag;
        this.priority = priority;
        this.onLayout = onLayout;
        this.icon = icon;
        this.measurer = measurer;
        this.onSwipe = onSwipe;
        this.onReset = onReset;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer)composerArg;
        // Bit 0 of changed, and whether its low two bits differ from 2, are what shouldRender uses
        // to decide whether to draw.
        int changed = ((Integer)flagsArg).intValue();
        UnitResult unit = UnitResult.INSTANCE;
        if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            // A fresh PlaybackLayerContent is built on each draw and passed to rememberLambda
            // under a fixed key. The trailing integer arguments are passed through as given.
            ClipUiHelpers.SectionHeader(IdProvider.withId(SizeModifiers.fillWidth(this.scope, 1.0f)), null, ClipUiHelpers.rememberLambda(944897089, new PlaybackLayerContent(this.items, this.minWidth, this.maxWidth, this.timeoutMillis, this.cancelCheck, this.leadingItems, this.trailingItems, this.pinnedItems, this.onAppear, this.onDisappear, this.onChange, this.shouldSkip, this.onSelected, this.transform, this.onDrag, this.header, this.resolver, this.onDismiss, this.onConfirm, this.extras, this.chips, this.badges, this.enabled, this.style, this.alpha, this.durationMs, this.title, this.subtitle, this.expanded, this.onExpand, this.options, this.startInset, this.endInset, this.visibilityCheck, this.tag, this.priority, this.onLayout, this.icon, this.measurer, this.onSwipe, this.onReset, this.fallback), composer), composer, 3072, 6);
        } else {
            // Skips the rest of the group without drawing anything.
            composer.skipToGroupEnd();
        }

        // The Unit singleton is returned whether or not anything was drawn.
        return unit;
    }
}
