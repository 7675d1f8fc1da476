/*
 * Helpers for an edit screen: they pick toolbar widths and slot counts, choose title string
 * resources from the current selection, size a bottom sheet, and pick the tool panel to show.
 * computeToolbarLayout measures candidate widths with fitWidth and packs each result through
 * toolbarLayout. titleRes and needsCustomTitle both search ClipMenuItems followed by
 * defaultTabEntry for the entry whose mode matches the selected tab. The read* methods only cast a
 * StateHolder's current value, and sheetHeight and currentPanel read through the Composer they are
 * given.
 */
package unnamed;

import android.content.res.Configuration;
import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class EditScreenKt {
    public static final List effects;
    /**
     * Together with defaultTabEntry, which is appended after it, this list is searched by
     * needsCustomTitle and titleRes; the first entry whose mode matches wins.
     */
    public static final List ClipMenuItems;
    public static final float PADDING_LARGE;
    public static final TabEntry defaultTabEntry;
    public static final List aspectRatios;
    public static final SlotPosition toolbarStyle;
    public static final float TextSize;
    public static final float IconSize;
    public static final float defaultSheetHeight;
    public static final float itemWidth;
    public static final float MarginEnd;
    public static final float PaddingSmall;
    public static final float edgeMargin;
    public static final List PreviewItems;
    public static final float CORNER_RADIUS;
    public static final float ButtonSpacing;
    public static final Set emptySet;

    // Tries the roomiest arrangement first and falls back to stacked rows and
    // fewer visible slots until everything fits into the available width.
    public static ToolbarLayout computeToolbarLayout(float availableWidth, float preferredWidth, float leadingWidth, float trailingWidth) {
        float slotWidth = ToolbarMetrics.slotWidth;
        // Trailing width expressed as a possibly fractional number of slots; this is the full
        // count used to decide whether any slots overflow.
        float slotCount = trailingWidth / slotWidth;
        float itemSize = EditScreenKt.itemWidth;
        // First try: leading, toolbar and trailing share one row, so the toolbar gets whatever is
        // left after both sides.
        float inlineWidth = fitWidth(preferredWidth, itemSize, availableWidth - leadingWidth + 0.0F - trailingWidth + 0.0F, 2.6F);
        if (Dimension.compare(leadingWidth + inlineWidth + 0.0F + trailingWidth + 0.0F, availableWidth) <= 0) {
            return toolbarLayout(preferredWidth, slotCount, inlineWidth, slotCount, false);
        }
        // Second try: the leading part is not counted, so the toolbar competes only with the
        // trailing slots, and the result is marked stacked.
        float stackedWidth = fitWidth(preferredWidth, itemSize, availableWidth - trailingWidth + 0.0F, 2.6F);
        if (Dimension.compare(stackedWidth + trailingWidth + 0.0F, availableWidth) <= 0) {
            return toolbarLayout(preferredWidth, slotCount, stackedWidth, slotCount, true);
        }
        Dimension preferred = new Dimension(preferredWidth);
        float margin = edgeMargin;
        // The toolbar is capped at 2.6 items plus the edge margin, or the preferred width if that
        // is smaller.
        float compactWidth = ((Dimension) ComparisonUtils.minOf(preferred, new Dimension(itemSize * 2.6F + 0.0F + margin + 0.0F))).value;
        float remaining = availableWidth - compactWidth + 0.0F;
        float visibleSlots;
        if (Dimension.compare(trailingWidth, remaining) <= 0) {
            visibleSlots = slotCount;
        } else {
            // Worked example: remaining 130 and slotWidth 40 give 130/40 - 0.6 = 2.65, floor 2,
            // +0.6 = 2.6. This is never below 2.6 and never above slotCount.
            visibleSlots = Math.min(slotCount, Math.max(2.6F, (float) Math.floor(remaining / slotWidth - 0.6F) + 0.6F));
        }
        if (Dimension.compare(slotWidth * visibleSlots + 0.0F + compactWidth + 0.0F, availableWidth) <= 0) {
            return toolbarLayout(preferredWidth, slotCount, compactWidth, visibleSlots, true);
        }
        float minSlots = Math.min(slotCount, 2.6F);
        float minSlotsWidth = slotWidth * minSlots + 0.0F;
        // With only the minimum slots reserved, the toolbar may shrink further, down to 1.6 items.
        float narrowWidth = fitWidth(preferredWidth, itemSize, availableWidth - minSlotsWidth + 0.0F, 1.6F);
        if (Dimension.compare(minSlotsWidth + narrowWidth + 0.0F, availableWidth) <= 0) {
            return toolbarLayout(preferredWidth, slotCount, narrowWidth, minSlots, true);
        }
        // Last resort: this branch returns without checking the fit, so the method always produces
        // a layout.
        float smallestWidth = ((Dimension) ComparisonUtils.minOf(new Dimension(preferredWidth), new Dimension(itemSize * 1.6F + 0.0F + margin + 0.0F))).value;
        float smallestRemaining = availableWidth - smallestWidth + 0.0F;
        return toolbarLayout(preferredWidth, slotCount, smallestWidth,
                Dimension.compare(trailingWidth, smallestRemaining) <= 0 ? slotCount : Math.min(slotCount, Math.max(1.6F, (float) Math.floor(smallestRemaining / slotWidth - 0.6F) + 0.6F)),
                true);
    }

    public static final EditorState readEditorState(StateHolder holder) {
        // Throws ClassCastException if the holder holds a different type; the other read* helpers
        // behave the same way.
        return (EditorState) holder.getValue();
    }

    // A width that reaches the preferred width is unbounded; slots are only
    // reported when some of them are hidden.
    public static final ToolbarLayout toolbarLayout(float preferredWidth, float slotCount, float width, float visibleSlots, boolean stacked) {
        // Example: with preferred 200, a width of 200 or more becomes unbounded, while a width of
        // 150 stays 150.
        float maxWidth = Dimension.compare(width, preferredWidth) >= 0 ? Float.POSITIVE_INFINITY : width;
        Float boxedSlots = visibleSlots;
        // With slotCount 4, visibleSlots 2.6 reports 2.6, and visibleSlots 4 reports null.
        Float overflowSlots = !(visibleSlots < slotCount) ? null : boxedSlots;
        return new ToolbarLayout(maxWidth, stacked, overflowSlots);
    }

    public static final EditorDialog readDialog(StateHolder holder) {
        return (EditorDialog) holder.getValue();
    }

    // Shrinks the width to a whole number of items (plus a partly visible one)
    // that fits into the available space, keeping at least minItems.
    public static final float fitWidth(float preferredWidth, float itemSize, float available, float minItems) {
        // If the preferred width already fits, it is returned unchanged, even when it is smaller
        // than minItems items.
        if (Dimension.compare(preferredWidth, available) <= 0) {
            return preferredWidth;
        }
        Dimension preferred = new Dimension(preferredWidth);
        float margin = edgeMargin;
        // Worked example: available 100, margin 10, itemSize 20, minItems 2.6. Then (90/20) - 0.6
        // = 3.9, floor 3, +0.6 = 3.6, times 20 is 72, plus margin is 82.
        float fitted = Math.max(minItems, (float) Math.floor((available - margin + 0.0F) / itemSize - 0.6F) + 0.6F) * itemSize + 0.0F + margin + 0.0F;
        // The fitted width can still exceed the available space when minItems forces it, but it
        // never exceeds the preferred width.
        return ((Dimension) ComparisonUtils.minOf(preferred, new Dimension(fitted))).value;
    }

    public static final PreviewState readPreview(StateHolder holder) {
        return (PreviewState) holder.getValue();
    }

    public static final boolean needsCustomTitle(Selection selection) {
        // A multi-selection always needs a custom title; a single or empty selection needs one
        // only when no menu entry matches its tab.
        if (selection.selectedCount() <= 1) {
            ArrayList list = CollectionUtils.plus(ClipMenuItems, defaultTabEntry);
            if (!list.isEmpty()) {
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    if (((TabEntry) item).mode == selection.tab) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static final String readText(StateHolder holder) {
        return (String) holder.getValue();
    }

    public static final int titleRes(Selection selection) {
        EditMode tab = selection.tab;
        // Checks run in a fixed order: speed, then audio, clip sound, custom motion, animate,
        // effect, title kind, and tab. The first match decides the title.
        if (selection.speed) {
            return R.string.edit_tab_speed;
        }
        AudioTrackType audioType = selection.audioType;
        if (audioType != null) {
            if (selection.trim) {
                return R.string.edit_tab_trim;
            }
            // Ordinal 0 does not return here; it falls through to the clip-sound title after the
            // if/else.
            int ordinal = audioType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        return R.string.edit_voice;
                    }
                    WhenErrors.noWhenBranchMatched();
                    return 0;
                }
                return R.string.soundtrack;
            }
        } else if (!selection.clipSound) {
            if (selection.customMotion) {
                return R.string.edit_motion_custom;
            }
            if (selection.animate) {
                return R.string.layer_animate;
            }
            EffectType effect = selection.effect;
            if (effect != null) {
                return EffectTitles.titleRes(effect);
            }
            TitleKind titleKind = selection.titleKind;
            if (titleKind != null) {
                List titleKinds = TitleKinds.all;
                // Any title kind other than INTRO gets the outro title.
                if (titleKind == TitleKind.INTRO) {
                    return R.string.title_intro;
                }
                return R.string.title_outro;
            }
            if (tab == EditMode.TITLES) {
                return R.string.title_intro;
            }
            if (tab == EditMode.JOIN) {
                return R.string.edit_tab_join;
            }
            // Fallback: the title of the first menu entry whose mode equals the tab.
            ArrayList list = CollectionUtils.plus(EditScreenKt.ClipMenuItems, defaultTabEntry);
            int size = list.size();
            int index = 0;
            while (index < size) {
                Object item = list.get(index);
                index++;
                TabEntry entry = (TabEntry) item;
                if (entry.mode == tab) {
                    return entry.titleRes;
                }
            }
            Preconditions.fail("Collection contains no element matching the predicate.");
            return 0;
        }
        return R.string.edit_clip_sound;
    }

    public static final boolean readFlag(StateHolder holder) {
        // Unboxing throws NullPointerException if the holder's value is null; readToggle does the
        // same.
        return (Boolean) holder.getValue();
    }

    public static final float sheetHeight(ScreenSize screen, Composer composer) {
        // Only wide portrait screens get 40% of the configuration's screen height in dp; every
        // other size uses defaultSheetHeight.
        if (screen == ScreenSize.WIDE_PORTRAIT) {
            // Each branch opens and closes its own replace group, so the start and end calls must
            // stay paired within a branch.
            composer.startReplaceGroup(1715990199);
            float f = ((Configuration) composer.consume(ContextLocals.configuration)).screenHeightDp * 0.4F + 0.0F;
            composer.end(false);
            return f;
        }
        composer.startReplaceGroup(1715992548);
        composer.end(false);
        return defaultSheetHeight;
    }

    public static final LayerSelection readLayer(StateHolder holder) {
        return (LayerSelection) holder.getValue();
    }

    public static final int aspectLabelRes(MotionMode mode) {
        // Linear search; the first entry with a matching mode supplies the label.
        for (IndexEntry entry : (List<IndexEntry>) aspectRatios) {
            if (entry.mode == mode) {
                return entry.labelRes;
            }
        }
        Preconditions.fail("Collection contains no element matching the predicate.");
        return 0;
    }

    public static final boolean readToggle(StateHolder holder) {
        return (Boolean) holder.getValue();
    }

    // The trim tab always shows the trim panel; elsewhere the chosen panel is
    // used unless it is the trim panel, which falls back to the size panel.
    public static final ToolPanel currentPanel(EditorState state, EditorViewModel viewModel, Composer composer) {
        // Reads the current value of viewModel.panelFlow through the composer, so it is re-read on
        // every call.
        ToolPanel value = (ToolPanel) androidx.compose.runtime.e.b(viewModel.panelFlow, composer).getValue();
        EditMode tab = state.currentTab;
        EditMode trimTab = EditMode.TRIM;
        ToolPanel trimPanel = ToolPanel.TRIM;
        if (tab == trimTab) {
            return trimPanel;
        }
        if (value != null) {
            if (value == trimPanel) {
                // The trim panel is only valid on the trim tab, so here it is cleared and falls
                // through to SIZE, just like a null value.
                value = null;
            }
            if (value != null) {
                return value;
            }
        }
        return ToolPanel.SIZE;
    }
}
