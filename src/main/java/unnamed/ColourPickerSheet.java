/*
 * Builds the composed content of a colour picker sheet: a header row with a bordered swatch of the
 * current colour, the title and a sheet control, followed by a two-tab selector. The count from
 * colourSource picks what comes next. A non-zero count draws the HSV picker and returns early.
 * Zero draws a "from video" section, an optional recent section, and a palette grid of swatches
 * built in rows. Every startNode and startReplaceableGroup is matched by an endGroup in reverse
 * order, so the composer's groups stay balanced on every branch.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.List;

public final class ColourPickerSheet implements ContentLambda {
    /**
     * Its count() is handed to the tab row and also chooses between the HSV picker (non-zero) and
     * the swatch lists (zero).
     */
    public final Counter colourSource;
    /**
     * An ARGB int whose alpha byte decides whether any swatch is marked as selected.
     */
    public final int selectedColour;
    /**
     * When empty, the recent colours section is left out entirely.
     */
    public final List recentColours;
    public final boolean useCustomTab;
    public final Transform onColourChanged;
    public final String title;
    public final TimeSupplier dialogRequest;
    public final SheetModel sheetState;
    public final Transform onCustomColour;
    public final List palettes;

    public ColourPickerSheet(Counter colourSource, int selectedColour, List recentColours, boolean useCustomTab,
                      Transform onColourChanged, String title, TimeSupplier dialogRequest,
                      SheetModel sheetState, Transform onCustomColour, List palettes) {
        this.colourSource = colourSource;
        this.selectedColour = selectedColour;
        this.recentColours = recentColours;
        this.useCustomTab = useCustomTab;
        this.onColourChanged = onColourChanged;
        this.title = title;
        this.dialogRequest = dialogRequest;
        this.sheetState = sheetState;
        this.onCustomColour = onCustomColour;
        this.palettes = palettes;
    }

    @Override
    public final Object content(Object params, Object composer, Object changed) {
        // Setters applied to each new or reused layout node, always in the order measure policy,
        // composition locals, key hash, modifier.
        ComposableSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
        ComposableSetter setCompositeHash = ComposeNodeFactories.SET_COMPOSITE_KEY_HASH;
        ComposableSetter setCompositionLocals = ComposeNodeFactories.SET_COMPOSITION_LOCALS;
        ComposableSetter setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
        ContentScope scope = (ContentScope) params;
        Composer comp = (Composer) composer;
        int intValue = (Integer) changed;
        // Dereferences scope, so a null scope fails here with a NullPointerException.
        scope.getClass();
        // The second argument is false only when bits 0x11 of changed equal exactly 16. For
        // example, 16 gives false and 17 gives true. The skip branch calls skipToGroupEnd to keep
        // the composer in step.
        if (comp.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            ThemeProvider value2 = ComposableRemember.rememberValue(new Settings(12.0f, true, new Style((byte) 7)), PreviewBuilder.VERTICAL_CENTER, comp, 54);
            int keyHash = Long.hashCode(comp.compositeKeyHash);
            LocalValues locals = comp.getCompositionContext();
            Modifier2 modifier = StepMath.modifierOf(comp, ColorTokens.DEFAULT);
            ComposeStatics.INSTANCE.getClass();
            comp.startNode();
            // A node is created on the first composition and reused on later passes; the setters
            // below update it in both cases.
            if (comp.inserting) {
                comp.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                comp.useNode();
            }
            FrameUtils.set(setMeasurePolicy, comp, value2);
            FrameUtils.set(setCompositionLocals, comp, locals);
            StringTemplate.setHash(keyHash, comp, setCompositeHash, comp);
            FrameUtils.set(setModifier, comp, modifier);
            // The cast sign-extends, but the shift pushes those bits out, so 0xFF336699 becomes
            // 0xFF336699_00000000 with a zero low half.
            Modifier2 e2 = UriMetadataUtil.withLayerOffset(Modifier4.size(ColorTokens.DEFAULT, 26.0f), ((long) selectedColour) << 32, ShapeAppearanceFactory.DEFAULT_SHAPE);
            // A 26-unit box of the current colour, given a 1-unit border in the theme's primary
            // colour.
            BoxKt.Box(BorderModifier.border(e2, 1.0f, ((ThemeHolder) comp.consume(LocalTheme.THEME)).colors.primary, ShapeAppearanceFactory.DEFAULT_SHAPE), comp, 0);
            TextBlock.Text(this.title, new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((ThemeHolder) comp.consume(LocalTheme.THEME)).typography.bodyText, comp, 0, 0, 131068);
            Checks.showSheet(this.dialogRequest, null, false, null, Scroll.rememberScrollState(comp), null, LayoutUtils2.textStyleSaver, comp, 805306368, 494);
            // Closes the header node opened by startNode; the tabs and sections below are emitted
            // after it, not inside it.
            comp.endGroup(true);
            List tabTitles = EntryFactory.listOf(new String[] {LayoutUtils2.stringResource(R.string.colour_swatches, comp), LayoutUtils2.stringResource(R.string.colour_custom_tab, comp)});
            Counter tabState = this.colourSource;
            int count = tabState.count();
            boolean tabChanged = comp.changed(tabState);
            Object val = comp.rememberedValue();
            // Rebuilds the CountAction only when tabState changed or the slot still holds the
            // Defaults4.DEFAULT_OPTIONS marker, then stores it so later passes reuse the same
            // instance.
            if (tabChanged || val == Defaults4.DEFAULT_OPTIONS) {
                CountAction action = new CountAction(tabState, (byte) 0);
                comp.updateValue(action);
                val = action;
            }
            SectionTabs.PhotoSection(tabTitles, count, (Transform) val, comp, 0);
            if (this.colourSource.count() != 0) {
                // The two branches use different group keys so their slots stay apart when the tab
                // switches. The group is closed before the early return to keep the composer
                // balanced.
                comp.startReplaceableGroup(-1049695245);
                ColourPickerUi.drawHsvPicker(this.selectedColour, this.useCustomTab, this.onColourChanged, comp, 0);
                comp.endGroup(false);
                return Unit.INSTANCE;
            }
            comp.startReplaceableGroup(-1051330092);
            // Colours with a zero alpha byte count as unset; others are compared fully opaque.
            Integer selected = selectedColour >>> 24 == 0 ? null : Integer.valueOf(0xff000000 | selectedColour);
            // selected is passed into the section lambda so it can mark matching colours.
            ColourPickerUi.drawTitledSection(LayoutUtils2.stringResource(R.string.colour_from_video, comp), ClampMath.composableLambda(2051740991, new ComposeLambda2(sheetState, onColourChanged, onCustomColour, palettes, selected, (byte) 0), comp), comp, 48);
            // Both branches open a group, so the single endGroup after them is always matched; the
            // keys differ so the two shapes don't share slots.
            if (!recentColours.isEmpty()) {
                comp.startReplaceableGroup(-33880759);
                ColourPickerUi.drawTitledSection(LayoutUtils2.stringResource(R.string.colour_recent, comp), ClampMath.composableLambda(-421095100, new RecentColours(recentColours, selected, onColourChanged, onCustomColour), comp), comp, 48);
            } else {
                comp.startReplaceableGroup(-1050126703);
            }
            comp.endGroup(false);
            ColourPickerUi.drawTitledSection(LayoutUtils2.stringResource(R.string.colour_palette, comp), LayoutUtils2.colorSaver, comp, 48);
            // The palette swatches are split into lists with chunk size 6; each list becomes one
            // row node below.
            ArrayList rows = ArrayUtils2.chunk(6, ColourPickerUi.colourSwatches);
            int size = rows.size();
            int index = 0;
            while (index < size) {
                List list = (List) rows.get(index);
                index++;
                Modifier2 modifier2 = Checks.wrap(Modifier4.Companion);
                // Each row repeats the same node setup as the header, with its own measure policy
                // and modifier.
                ThemeProvider value22 = ComposableRemember.rememberValue(FillMaxSizeModifier.FILL_MAX, PreviewBuilder.VERTICAL_TOP, comp, 6);
                int keyHash2 = Long.hashCode(comp.compositeKeyHash);
                LocalValues locals2 = comp.getCompositionContext();
                Modifier2 modifier3 = StepMath.modifierOf(comp, modifier2);
                ComposeStatics.INSTANCE.getClass();
                comp.startNode();
                if (comp.inserting) {
                    comp.createNode(LayoutNodeFactory.CONSTRUCTOR);
                } else {
                    comp.useNode();
                }
                FrameUtils.set(setMeasurePolicy, comp, value22);
                FrameUtils.set(setCompositionLocals, comp, locals2);
                StringTemplate.setHash(keyHash2, comp, setCompositeHash, comp);
                FrameUtils.set(setModifier, comp, modifier3);
                // This inner group is closed before the row node, matching the reverse order of
                // opening.
                comp.startReplaceableGroup(-663849000);
                for (ColourEntry entry : (Iterable<ColourEntry>) list) {
                    String stringResource = LayoutUtils2.stringResource(entry.labelRes, comp);
                    // For example, selectedColour 0x80123456 gives selected 0xFF123456, so only an
                    // entry with colour 0xFF123456 is marked. A zero alpha gives null, and no
                    // entry is marked.
                    boolean equals = selected != null && entry.colour == selected.intValue();
                    // The non-short-circuit | makes all three changed() checks run on every pass,
                    // not only until the first true.
                    boolean changed2 = comp.changed(onColourChanged) | comp.changed(onCustomColour) | comp.changed(entry);
                    Object val2 = comp.rememberedValue();
                    if (changed2 || val2 == Defaults4.DEFAULT_OPTIONS) {
                        // A click handler bound to both callbacks and this entry, rebuilt only
                        // when one of them changes.
                        TaskDispatcher taskDispatcher = new TaskDispatcher(onColourChanged, onCustomColour, entry, (byte) 5);
                        comp.updateValue(taskDispatcher);
                        val2 = taskDispatcher;
                    }
                    ColourPickerUi.drawColourSwatch(stringResource, equals, true, (TimeSupplier) val2, entry.colour, null, comp, 384, 32);
                }
                comp.endGroup(false);
                comp.endGroup(true);
            }
            // Closes the group opened for the swatch branch before the header section.
            comp.endGroup(false);
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
