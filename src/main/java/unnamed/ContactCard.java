/*
 * Holds a fixed set of composable arguments and renders them when invoked as a BinaryFunction with
 * a Composer. The first constructor builds mode 0. When the composer should execute, mode 0 places
 * an IconBox on scope's modifier, with a ContactCardContent lambda as its content; otherwise it
 * skips to the group end. The second constructor builds mode 1, which passes every field to
 * TimelineComposables.renderTimeline. Each constructor's parameter order matches the call its mode
 * makes, which keeps these long argument lists aligned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContactCard implements BinaryFunction {
    /**
     * Only 0 or 1 is ever stored; combine's default branch handles 1.
     */
    public final byte mode;

    /**
     * Applied to Modifier4.INSTANCE for the IconBox in mode 0 and passed to renderTimeline in mode
     * 1; ContactCardContent never receives it.
     */
    public final Modifier2 scope;

    /**
     * This field and those below are read only in combine and never change after construction.
     */
    public final List items;

    public final float width;

    public final float height;

    public final TimeSupplier modifier;

    public final List labels;

    public final List icons;

    public final List actions;

    public final ValueMapper header;

    public final ValueMapper body;

    public final ValueMapper footer;

    public final TimeSupplier clickModifier;

    public final ValueMapper trailing;

    public final BinaryFunction leading;

    public final ValueMapper prefix;

    public final SuspendFunction3 colors;

    public final ValueMapper subtitle;

    public final ValueMapper placeholder;

    public final ArrayList entries;

    public final String caption;

    public final boolean enabled;

    public final boolean checked;

    public final ArrayList decorations;

    public final ValueMapper overlay;

    public final SuspendFunction3 shape;

    public final List spacers;

    public final DispatchTask4 textStyle;

    public final DispatchTask4 subtitleStyle;

    public final TimeSupplier padding;

    public final String tag;

    public final Integer maxLines;

    public final BinaryFunction startIcon;

    public final BinaryFunction endIcon;

    public final ValueMapper hint;

    public final Long timeout;

    public final String label;

    public final ValueMapper error;

    public final TimeSupplier contentModifier;

    /**
     * Mode 0 constructor: its parameters follow ContactCardContent's argument order with scope
     * placed first, so a new value belongs in the same position in both lists.
     */
    public ContactCard(Modifier2 scope, List items, float width, float height, TimeSupplier modifier, List labels, List icons, List actions, ValueMapper header, ValueMapper body, ValueMapper footer, TimeSupplier clickModifier, ValueMapper trailing, BinaryFunction leading, ValueMapper prefix, SuspendFunction3 colors, ValueMapper subtitle, ValueMapper placeholder, ArrayList entries, String caption, boolean enabled, boolean checked, ArrayList decorations, ValueMapper overlay, SuspendFunction3 shape, List spacers, DispatchTask4 textStyle, DispatchTask4 subtitleStyle, TimeSupplier padding, String tag, Integer maxLines, BinaryFunction startIcon, BinaryFunction endIcon, ValueMapper hint, Long timeout, String label, ValueMapper error, TimeSupplier contentModifier) {
        this.mode = (byte) 0;
        this.scope = scope;
        this.items = items;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.labels = labels;
        this.icons = icons;
        this.actions = actions;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.clickModifier = clickModifier;
        this.trailing = trailing;
        this.leading = leading;
        this.prefix = prefix;
        this.colors = colors;
        this.subtitle = subtitle;
        this.placeholder = placeholder;
        this.entries = entries;
        this.caption = caption;
        this.enabled = enabled;
        this.checked = checked;
        this.decorations = decorations;
        this.overlay = overlay;
        this.shape = shape;
        this.spacers = spacers;
        this.textStyle = textStyle;
        this.subtitleStyle = subtitleStyle;
        this.padding = padding;
        this.tag = tag;
        this.maxLines = maxLines;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.hint = hint;
        this.timeout = timeout;
        this.label = label;
        this.error = error;
        this.contentModifier = contentModifier;
    }

    /**
     * Mode 1 constructor: apart from the final int, its parameters follow renderTimeline's
     * argument order.
     */
    public ContactCard(List items, ArrayList entries, TimeSupplier modifier, ValueMapper header, ValueMapper body, ValueMapper footer, BinaryFunction leading, Modifier2 scope, float width, ValueMapper trailing, float height, TimeSupplier clickModifier, String caption, boolean enabled, ValueMapper prefix, String tag, ValueMapper subtitle, TimeSupplier padding, List labels, List icons, List actions, Long timeout, TimeSupplier contentModifier, BinaryFunction startIcon, BinaryFunction endIcon, SuspendFunction3 colors, ValueMapper placeholder, boolean checked, String label, List spacers, Integer maxLines, ValueMapper overlay, ValueMapper hint, ArrayList decorations, ValueMapper error, SuspendFunction3 shape, DispatchTask4 textStyle, DispatchTask4 subtitleStyle, int flags) {
        this.mode = (byte) 1;
        this.items = items;
        this.entries = entries;
        this.modifier = modifier;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.leading = leading;
        this.scope = scope;
        this.width = width;
        this.trailing = trailing;
        this.height = height;
        this.clickModifier = clickModifier;
        this.caption = caption;
        this.enabled = enabled;
        this.prefix = prefix;
        this.tag = tag;
        this.subtitle = subtitle;
        this.padding = padding;
        this.labels = labels;
        this.icons = icons;
        this.actions = actions;
        this.timeout = timeout;
        this.contentModifier = contentModifier;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.colors = colors;
        this.placeholder = placeholder;
        this.checked = checked;
        this.label = label;
        this.spacers = spacers;
        this.maxLines = maxLines;
        this.overlay = overlay;
        this.hint = hint;
        this.decorations = decorations;
        this.error = error;
        this.shape = shape;
        this.textStyle = textStyle;
        this.subtitleStyle = subtitleStyle;
    }

    @Override
    public final Object combine(Object composerArg, Object changedArg) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            default: {
                Composer composer = (Composer) composerArg;
                // changedArg is not read here; renderTimeline receives the composer and
                // SettingsImpl.resolveId(1) as its last two arguments.
                TimelineComposables.renderTimeline(this.items, this.entries, this.modifier, this.header, this.body, this.footer, this.leading, this.scope, this.width, this.trailing, this.height, this.clickModifier, this.caption, this.enabled, this.prefix, this.tag, this.subtitle, this.padding, this.labels, this.icons, this.actions, this.timeout, this.contentModifier, this.startIcon, this.endIcon, this.colors, this.placeholder, this.checked, this.label, this.spacers, this.maxLines, this.overlay, this.hint, this.decorations, this.error, this.shape, this.textStyle, this.subtitleStyle, composer, SettingsImpl.resolveId(1));
                return unit;
            }
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The low two bits of changed decide the arguments: changed 3 passes 1 and true,
                // while changed 2 passes 0 and false.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The lambda is keyed by a constant and built anew on each execution from
                    // every field except scope and mode; 3072 and 6 go to IconBox as given.
                    MediaUriResolver.IconBox(LayoutUtils3.applyDefault(this.scope.applyTo(Modifier4.INSTANCE)), null, ClampMath.composableLambda(459240402, new ContactCardContent(this.items, this.width, this.height, this.modifier, this.labels, this.icons, this.actions, this.header, this.body, this.footer, this.clickModifier, this.trailing, this.leading, this.prefix, this.colors, this.subtitle, this.placeholder, this.entries, this.caption, this.enabled, this.checked, this.decorations, this.overlay, this.shape, this.spacers, this.textStyle, this.subtitleStyle, this.padding, this.tag, this.maxLines, this.startIcon, this.endIcon, this.hint, this.timeout, this.label, this.error, this.contentModifier), composer), composer, 3072, 6);
                } else {
                    // Skipping leaves the previous composition's content in place instead of
                    // rebuilding the ContactCardContent lambda.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
