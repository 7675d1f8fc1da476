/*
 * Compose UI for a clip trimming and editing screen, built from the current EditState and from
 * state collected out of EditorViewModel flows. TrimEditorPanel picks what to show from EditState
 * flags and the ClipMode: clip content, audio trim content, timeline track content or an edit
 * sheet. TrimBar lays out a row with a position label, a left-to-right TrimBarContent, a
 * save-frame button and a loop toggle. Each composable packs per-argument flags into an int, runs
 * its body or calls t.a0(), and then stores an ...Update object holding its own arguments on the
 * RecomposeScope from t.v().
 */
package unnamed;
import android.view.View;
import com.torvino.VidTrim.R;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class EditScreenKt {

    public static final List effects;

    public static final List ClipMenuItems;

    public static final float defaultSpacing;

    public static final CurveRange toolbarStyle;

    public static final float edgeMargin;

    public static final float cornerRadius;

    /**
     * Renders the trim area, whose contents depend on the audio-trim, clip-editing and auto-trim
     * flags of editState and on clipMode; f and trimRange are optional, with absent ones marked by
     * bits 64 and 128 of i2.
     */
    public static final void TrimEditorPanel(EditState editState, EditorViewModel editorViewModel, EditCallbacks uiCallbacks, View view, ClipMode clipMode, boolean z, Float f, TrimRange trimRange, Composer t, int i, int i2) {
        int i3;
        t.h0(-757960339);
        // Each argument owns a three-bit slot in i: 6 for editState, 48 for the view model, 384
        // for callbacks, 3072 for view, 24576 for clipMode, 196608 for z, 1572864 for f and
        // 12582912 for trimRange. When the caller left a slot zero it is filled here, so for i = 0
        // the editState slot becomes 4 or 2 depending on t.g(editState). The slot's top bit (8,
        // 64, 512) selects t.i rather than t.g.
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? t.g(editState) : t.i(editState)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= ((i & 64) == 0 ? t.g(editorViewModel) : t.i(editorViewModel)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= ((i & 512) == 0 ? t.g(uiCallbacks) : t.i(uiCallbacks)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= (t.i(view) ? 2048 : 1024);
        }
        if ((i & 24576) == 0) {
            // clipMode is compared by ordinal, with null mapped to -1, so a null mode still yields
            // a value distinct from every real mode.
            i3 |= (t.e(clipMode == null ? -1 : clipMode.ordinal()) ? 16384 : 8192);
        }
        if ((196608 & i) == 0) {
            i3 |= (t.h(z) ? 131072 : 65536);
        }
        Float f2 = f;
        TrimRange trimRange2 = trimRange;
        // An absent f gets both bits of its slot set here, and f2 is replaced with null once the
        // body runs.
        if ((i2 & 64) != 0) {
            i3 |= 1572864;
        } else if ((1572864 & i) == 0) {
            i3 |= (t.g(f) ? 1048576 : 524288);
        }
        if ((i2 & 128) != 0) {
            i3 |= 12582912;
        } else if ((12582912 & i) == 0) {
            i3 |= (t.g(trimRange) ? 8388608 : 4194304);
        }
        // The comparison with 4793490 tests bit 0 together with the low bit of every slot. If
        // every argument reports 2 (or the defaulted 3), masked i3 equals 4793490 and the second
        // argument is false. Any slot holding 4 makes it true. When t.X returns false, only t.a0()
        // runs.
        if (t.X(i3 & 1, (4793491 & i3) != 4793490)) {
            if ((i2 & 64) != 0) {
                f2 = null;
            }
            if ((i2 & 128) != 0) {
                trimRange2 = null;
            }
            // z2 marks the plain mode: no audio trim selected, no clip being edited and no
            // auto-trim available.
            boolean z2 = !editState.isAudioTrimSelected() && !editState.isClipEditing() && !editState.canAutoTrim();
            // Both branches call t.g0 with their own key and meet the same t.r(false), so the
            // calls stay paired whichever branch runs.
            if (z2 && (editState.isTrimmingClip() || editState.placeholderClip() != null)) {
                t.g0(1744564208);
                Set keys = EditorViewModel.keySet;
                // The callee receives the first three slots of i3 unchanged, in the same
                // positions, because it takes the same first three arguments.
                ModifierChain.RenderClipContent(editState, editorViewModel, uiCallbacks, t, (i3 & 14) | 72 | (i3 & 112) | (i3 & 896));
            } else {
                t.g0(-1753050763);
            }
            t.r(false);
            // Shifting by 9 moves the view slot (bits 10 to 12) into the first-slot position for
            // showClipStatus. Shifting by 6 moves z's slot (bits 16 to 18) into 7168, matching z
            // as its fourth argument.
            int i5 = i3 >> 9;
            showClipStatus(view, z2, editState.placeholderClip() != null, z, t, (i5 & 14) | ((i3 >> 6) & 7168));
            if (editState.isAudioTrimSelected()) {
                t.g0(1744569909);
                Set keys = EditorViewModel.keySet;
                ItemWidgets.AudioTrimContent(editState, editorViewModel, uiCallbacks, t, (i3 & 14) | 72 | (i3 & 112) | (i3 & 896));
                t.r(false);
            } else if (clipMode == null || clipMode == ClipMode.TRIM || z2) {
                // Auto-trim alone needs a positive durationMs, so a clip of duration 0 shows
                // nothing here unless it is being edited.
                if (editState.isClipEditing() || (editState.canAutoTrim() && editState.durationMs > 0)) {
                    t.g0(1744578403);
                    Set keys = EditorViewModel.keySet;
                    // i5 also realigns f's slot (bits 19 to 21 down to 7168) and trimRange's slot
                    // (bits 22 to 24 down to 57344) with the callee's fourth and fifth parameters.
                    ModifierChain.TimelineTrackContent(editState, editorViewModel, uiCallbacks, f2, trimRange2, t, (i3 & 14) | 72 | (i3 & 112) | (i3 & 896) | (i5 & 7168) | (i5 & 57344));
                    t.r(false);
                } else {
                    t.g0(-1752586507);
                    t.r(false);
                }
            } else {
                t.g0(1744572906);
                // The sheet's flag is true only for ClipMode.K when the computed layout reports
                // enabled.
                boolean z3 = clipMode == ClipMode.K && editState.computeLayout().enabled;
                Set keys = EditorViewModel.keySet;
                EditSheet(editState, editorViewModel, uiCallbacks, z3, t, (i3 & 14) | 72 | (i3 & 112) | (i3 & 896));
                t.r(false);
            }
        } else {
            t.a0();
        }
        RecomposeScope v = t.v();
        if (v != null) {
            // The original i and i2 are stored, so a later run applies the same defaulting for f
            // and trimRange again.
            v.d = new TrimPanelUpdate(editState, editorViewModel, uiCallbacks, view, clipMode, z, f2, trimRange2, i, i2);
        }
    }

    /**
     * Unboxes the state's current value, which must be a non-null Boolean or the cast or unboxing
     * throws.
     */
    public static final boolean isEnabled(Progress progress) {
        return (Boolean) progress.getValue();
    }

    /**
     * Shows a label over the top-start corner for a clip whose id is in editState.missing, or
     * nothing when no such clip applies.
     */
    public static final void MissingClipWarning(EditState editState, EditorViewModel editorViewModel, Composer t, int i) {
        t.h0(1186226941);
        int i2 = (t.i(editState) ? 32 : 16) | i | (t.i(editorViewModel) ? 256 : 128);
        if (t.X(i2 & 1, (i2 & 147) != 146)) {
            // Every early return registers its own MissingClipUpdate with a distinct tag, because
            // the registration at the end of the method is never reached on these paths.
            if (editState.missing.isEmpty()) {
                RecomposeScope v = t.v();
                if (v != null) {
                    v.d = new MissingClipUpdate(editState, editorViewModel, i, (byte) 4);
                    return;
                }
                return;
            }
            // The collected clipStarts value is used as the index of the clip being edited.
            int intValue = ((Number) androidx.compose.runtime.e.b(editorViewModel.clipStarts, t).getValue()).intValue();
            Clip2 placeholderClip;
            // While editing, the clip at that index in the sorted order is used only if its clipId
            // is missing. Otherwise the placeholder clip is the candidate.
            if (editState.isClipEditing()) {
                List list = editState.clips;
                ClipLocator locator = JobScheduler.locator;
                placeholderClip = (Clip2) CollectionUtils.getOrNull(JobScheduler.indexAt(list, intValue, editState.sortedClipList()), list);
                if (placeholderClip == null || !editState.missing.contains(placeholderClip.clipId)) {
                    placeholderClip = null;
                }
            } else {
                placeholderClip = editState.placeholderClip();
            }
            if (placeholderClip == null) {
                RecomposeScope v2 = t.v();
                if (v2 != null) {
                    v2.d = new MissingClipUpdate(editState, editorViewModel, i, (byte) 5);
                    return;
                }
                return;
            }
            // The number in the message is indexOfClip clamped to at least 1, so a result of 0 or
            // -1 shows 1 and a result of 3 shows 3.
            String F = StringResources.getString(R.string.edit_clip_missing, new Object[]{Integer.valueOf(Math.max(editState.indexOfClip(placeholderClip), 1))}, t);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Alignment alignment = Alignments.TopStart;
            // The text sits on a rounded background with corner size 20 and padding of 14 and 8,
            // and uses the theme's label typography.
            TextBuilder.text(F, PaddingModifiers.symmetricPadding(Backgrounds.background(BoxScope.a.a(modifierCompanion, alignment), -5183623293994795008L, Shapes.rounded(20.0F)), 14.0F, 8.0F), -4294967296L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeHolder) t.k(ThemeKeys.localTheme)).typography.labelText, t, 384, 0, 131064);
        } else {
            t.a0();
        }
        RecomposeScope v3 = t.v();
        if (v3 != null) {
            v3.d = new MissingClipUpdate(editState, editorViewModel, i, (byte) 6);
        }
    }

    /**
     * Unboxes the current value of the state, which must be a non-null Boolean.
     */
    public static final boolean isVisible(Progress progress) {
        return (Boolean) progress.getValue();
    }

    /**
     * Draws a box of at least 52 by 30 that carries the accent background only when z is true,
     * then runs function3 as its content. Only z gets a change slot in i. function3 is never
     * compared.
     */
    public static final void ShowLoadingIndicator(int i, ComposableLambda function3, Composer t, boolean z) {
        int i2;
        t.h0(-777555910);
        if ((i & 6) == 0) {
            i2 = (t.h(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (t.X(i2 & 1, (i2 & 19) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            MediaOperation s = SizeBuilder.heightIn(SizeBuilder.widthIn(modifierCompanion, 52.0F, 0.0F, 2), 30.0F, 0.0F, 2);
            long j;
            if (z) {
                t.g0(93087018);
                j = ((ThemeHolder) t.k(ThemeKeys.localTheme)).colors.accent;
                t.r(false);
            } else {
                t.g0(93087909);
                t.r(false);
                // A colour value of 0 is used when z is false, so the box is drawn without the
                // accent.
                j = 0L;
            }
            // The background is applied before the horizontal padding of 8, so the padding lies
            // inside the coloured area.
            MediaOperation z2 = PaddingModifiers.symmetricPaddingDefault(Backgrounds.background(s, j, Shapes.defaultShape), 8.0F, 0.0F, 2);
            IntrinsicsMeasurePolicy c = BoxFactory.boxPolicy(Alignments.TopStart, false);
            int hash = Long.hashCode(t.U);
            Applier m = t.m();
            MediaOperation E = Analytics2.materialize(t, z2);
            t.j0();
            if (t.T) {
                t.l(LayoutNodeState.factory);
            } else {
                t.s0();
            }
            // The measure policy, local map, key hash and modifier are written to the new node in
            // this order. finishKeyHash follows the key hash.
            Converters.update(CompatHelper.setMeasurePolicy, t, c);
            Converters.update(CompatHelper.setLocalMap, t, m);
            Converters.update(CompatHelper.setKeyHash, t, Integer.valueOf(hash));
            Converters.finishKeyHash(t);
            Converters.update(CompatHelper.setModifier, t, E);
            function3.e(BoxScope.a, t, 54);
            // Pairs with the single node set up above. A layout with two nested nodes needs two
            // such calls.
            t.r(true);
        } else {
            t.a0();
        }
        RecomposeScope v = t.v();
        if (v != null) {
            v.d = new LoadingIndicatorUpdate(z, function3, i);
        }
    }

    /**
     * Reads the state's current value as a boolean. A null or non-Boolean value throws.
     */
    public static final boolean isChecked(Progress progress) {
        return (Boolean) progress.getValue();
    }

    /**
     * Builds the trim toolbar row: a weighted position label, TrimBarContent, and a weighted
     * right-aligned row holding the save-frame button and the loop toggle.
     */
    public static final void TrimBar(EditState editState, EditorViewModel editorViewModel, EditCallbacks uiCallbacks, ClipMode clipMode, Composer t, int i) {
        t.h0(248843932);
        int i1 = (t.i(editState) ? 4 : 2) | i | (t.i(editorViewModel) ? 32 : 16) | (t.g(uiCallbacks) ? 256 : 128);
        // Only the clipMode slot respects a value the caller already set. The first three slots
        // are always computed from the arguments.
        int i2 = (i & 3072) == 0 ? i1 | (t.e(clipMode == null ? -1 : clipMode.ordinal()) ? 2048 : 1024) : i1;
        if (t.X(i2 & 1, (i2 & 1171) != 1170)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            MediaOperation B = PaddingModifiers.paddingEdges(SizeBuilder.fillMaxWidth(modifierCompanion, 1.0f), 16.0F, 6.0F, 8.0F, 0.0F, 8);
            VerticalAlignment bvy = Alignments.CenterVertically;
            LayoutPolicy2 a = RowLayout.rowPolicy(Arrangements.Start, bvy, t, 48);
            int hash = Long.hashCode(t.U);
            Applier m = t.m();
            MediaOperation E = Analytics2.materialize(t, B);
            t.j0();
            NodeFactory factory = LayoutNodeState.factory;
            if (t.T) {
                t.l(factory);
            } else {
                t.s0();
            }
            Converters.update(CompatHelper.setMeasurePolicy, t, a);
            Converters.update(CompatHelper.setLocalMap, t, m);
            Converters.update(CompatHelper.setKeyHash, t, Integer.valueOf(hash));
            Converters.finishKeyHash(t);
            Converters.update(CompatHelper.setModifier, t, E);
            boolean isAudioTrimSelected = editState.isAudioTrimSelected();
            Set set = editState.missing;
            // In audio trim mode TrimBarContent receives the song's playing flag, otherwise the
            // video's isPlaying.
            boolean z2 = isAudioTrimSelected ? editState.songPlaying : editState.isPlaying;
            if (!(1.0F > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            RowColumnWeight rowColumnWeight = new RowColumnWeight(1.0f, true);
            Set keys = EditorViewModel.keySet;
            // The label and the right-hand row both carry weight 1, so they split the width left
            // after TrimBarContent evenly. The shift moves the view model's slot into ClipLabel's
            // first-slot position.
            ClipLabel(editorViewModel, isAudioTrimSelected, rowColumnWeight, t, 8 | ((i2 >> 3) & 14));
            // TrimBarContent is given a left-to-right layout direction, so its controls keep their
            // order under right-to-left locales.
            LocalProvider.provide(CompositionLocals.layoutDirection.provides(LayoutDirections.Ltr), ClipUiHelpers.rememberLambda(-1576471304, new TrimBarContent(editState, uiCallbacks, isAudioTrimSelected, z2), t), t, 56);
            if (!(1.0F > 0.0)) {
                Checks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            RowColumnWeight rowColumnWeight2 = new RowColumnWeight(1.0f, true);
            LayoutPolicy2 a2 = RowLayout.rowPolicy(Arrangements.End, bvy, t, 54);
            int hash2 = Long.hashCode(t.U);
            Applier m2 = t.m();
            MediaOperation E2 = Analytics2.materialize(t, rowColumnWeight2);
            t.j0();
            if (t.T) {
                t.l(factory);
            } else {
                t.s0();
            }
            Converters.update(CompatHelper.setMeasurePolicy, t, a2);
            Converters.update(CompatHelper.setLocalMap, t, m2);
            NodeUpdates.setKeyHash(hash2, t, CompatHelper.setKeyHash, t);
            Converters.update(CompatHelper.setModifier, t, E2);
            // In GRAB_FRAME mode the save-frame button is left out and only an empty group is
            // recorded.
            if (clipMode != ClipMode.GRAB_FRAME) {
                t.g0(-603129679);
                // The onSaveFrame reference is rebuilt only when the callbacks slot holds 256, or
                // when the cached value from t.S() is still EmptyHolder.Empty. Otherwise the
                // stored reference is reused.
                boolean z3 = (i2 & 896) == 256;
                Object S = t.S();
                if (z3 || S == EmptyHolder.Empty) {
                    S = new EditActionRef(0, uiCallbacks, EditCallbacks.class, "onSaveFrame", "onSaveFrame()V", 0, (byte) 21);
                    t.p0(S);
                }
                ActionCallback actionCallback2 = (ActionCallback) S;
                List list = editState.clips;
                boolean z;
                // The button is disabled if any clip's id is in missing, or else if the current
                // item's id is. For clips a and b with missing = {b}, z is false. An empty clip
                // list skips the loop and checks only the current item.
                found: {
                    if (list == null || !list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            if (set.contains(((Clip2) it.next()).clipId)) {
                                z = false;
                                break found;
                            }
                        }
                    }
                    z = !CollectionUtils.contains((Iterable) set, editState.currentItem().id);
                }
                LayerParser.iconButton((CancelCheck) actionCallback2, SizeBuilder.size(modifierCompanion, 48.0F), z, null, null, BackgroundModifiers.saveFrameContent, t, 1572912, 56);
                t.r(false);
            } else {
                t.g0(-602825042);
                t.r(false);
            }
            // The loop toggle appears when no mode is set or in plain mode.
            if (clipMode == null || (!editState.isAudioTrimSelected() && !editState.isClipEditing() && !editState.canAutoTrim())) {
                t.g0(1227485776);
                boolean z4 = editState.loopSelection;
                // Here the setLoopSelection reference is rebuilt when the view model slot reports
                // 32 or t.i reports the view model.
                boolean i3 = (i2 & 112) == 32 || t.i(editorViewModel);
                Object j0 = t.S();
                if (i3 || j0 == EmptyHolder.Empty) {
                    ReferenceDispatcher referenceDispatcher = new ReferenceDispatcher(1, editorViewModel, EditorViewModel.class, "setLoopSelection", "setLoopSelection(Z)V", 0, (byte) 21);
                    t.p0(referenceDispatcher);
                    j0 = referenceDispatcher;
                }
                ToggleTab(z4, (ValueCallback) ((ActionCallback) j0), t, 0);
                t.r(false);
            } else {
                t.g0(-602588946);
                t.r(false);
            }
            // Two closing calls match the two node setups, first the inner right-hand row and then
            // the outer row.
            t.r(true);
            t.r(true);
        } else {
            t.a0();
        }
        RecomposeScope v = t.v();
        if (v != null) {
            v.d = new TrimBarUpdate(editState, editorViewModel, uiCallbacks, clipMode, i, (byte) 0);
        }
    }

    public static final boolean isActive(Progress progress) {
        return (Boolean) progress.getValue();
    }

    /**
     * Shows a formatted position: in audio trim mode (z true) the cursorTracker value, otherwise
     * the clipStarts index.
     */
    public static final void ClipLabel(EditorViewModel editorViewModel, boolean z, MediaOperation modifier2, Composer t, int i) {
        t.h0(1684237339);
        int i2 = i | (t.i(editorViewModel) ? 4 : 2) | (t.h(z) ? 32 : 16) | (t.g(modifier2) ? 256 : 128);
        if (t.X(i2 & 1, (i2 & 147) != 146)) {
            Progress b = androidx.compose.runtime.e.b(editorViewModel.clipStarts, t);
            Progress b2 = androidx.compose.runtime.e.b(editorViewModel.cursorTracker, t);
            // The long cursor value is narrowed with an int cast, so values beyond the int range
            // wrap. The shift moves the modifier's slot into the text call's second-slot position.
            TextBuilder.text(Alignments.formatValue(z ? (int) ((Number) b2.getValue()).longValue() : ((Number) b.getValue()).intValue()), modifier2, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle.a(((ThemeHolder) t.k(ThemeKeys.localTheme)).typography.bodyText, 0L, 0L, null, null, 0L, null, 0, 0L, null, 16777151), t, (i2 >> 3) & 112, 0, 131068);
        } else {
            t.a0();
        }
        RecomposeScope v = t.v();
        if (v != null) {
            v.d = new ClipLabelUpdate(editorViewModel, z, modifier2, i, (byte) 3);
        }
    }

    public static final boolean isSelected(Progress progress) {
        return (Boolean) progress.getValue();
    }

    /**
     * Shows a preview filling the available space, taken from the focusState map keyed by clip
     * key.
     */
    public static final void ClipTooltip(EditState editState, EditorViewModel editorViewModel, CancelCheck context, Composer t, int i) {
        t.h0(-415222766);
        int i2 = (t.i(editState) ? 4 : 2) | i | (t.i(editorViewModel) ? 32 : 16) | (t.i(context) ? 256 : 128);
        if (t.X(i2 & 1, (i2 & 147) != 146)) {
            Map map = (Map) androidx.compose.runtime.e.b(editorViewModel.focusState, t).getValue();
            // While a selection exists the preview stays null, and null is passed on.
            boolean empty = editState.activeSelection().isEmpty();
            ClipPreview preview = null;
            // With nothing selected, show the first clip that has a preview
            if (empty) {
                Iterator it = editState.clips.iterator();
                while (it.hasNext()) {
                    ClipPreview found = (ClipPreview) map.get(((Clip2) it.next()).key);
                    if (found != null) {
                        preview = found;
                        break;
                    }
                }
            }
            // The DefaultValueSupplier is created once and cached, since the check on
            // EmptyHolder.Empty is the only condition for rebuilding it.
            Object S = t.S();
            if (S == EmptyHolder.Empty) {
                S = new DefaultValueSupplier((byte) 9);
                t.p0(S);
            }
            Memoizer.showPreview(preview, context, (CancelCheck) S, SizeBuilder.fillMaxSize(ModifierCompanion.INSTANCE, 1.0f), t, 3456 | ((i2 >> 3) & 112));
        } else {
            t.a0();
        }
        RecomposeScope v = t.v();
        if (v != null) {
            v.d = new ClipTooltipUpdate(editState, editorViewModel, context, i, (byte) 0);
        }
    }

    /**
     * Returns one more than the number of visible clips among the first i clips, or 0 for a
     * negative i. With i = 3 and the first three clips visible, hidden and visible, the result is
     * 2 + 1 = 3. With i = 0 it is 1.
     */
    public static final int countVisibleAfter(EditState editState, int i) {
        if (i < 0) {
            return 0;
        }
        int i2 = 0;
        List list = CollectionUtils.take(editState.clips, i);
        for (Object clip : list) {
            // The count is checked after each increment, and a wrap below zero throws through
            // throwCountOverflow.
            if (((Clip2) clip).isVisible() && (i2 = i2 + 1) < 0) {
                UiHelpers.throwCountOverflow();
                throw null;
            }
        }
        return i2 + 1;
    }

}
