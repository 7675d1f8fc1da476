package unnamed;

import android.view.View;

import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Edit screen pieces: the tool detail panel, track container, status indicator, divider drawing,
 * volume control and sound summary text.
 */
public abstract class EditPanelKt {
    public static final List sliderItems;
    public static final List adjustItems;
    public static final PanelConfig panelConfig;
    public static final List extraItems;
    public static final SliderState photoDurationState;
    public static final float alertBoxSize;
    public static final float spacingSmall;
    public static final float spacingMedium;
    public static final float spacingLarge;
    public static final float spacingExtraLarge;
    public static final float spacingHuge;
    public static final List presetValues;
    public static final Set toolIds;

    /**
     * Lays out a column and, when showDetails is set, a panel below a divider. The panel content
     * is chosen first by the CONVERT submenu, then by state.tool, and ends at the slider item
     * panel.
     */
    public static final void ToolPanel(EditState state, EditorViewModel viewModel, VideoTrimmerActions actions, BorderSpec submenu, boolean enabled, ad3 modifier, r62 composer, int changed, int defaults) {
        composer.c0(742670009);
        // Each argument owns a three-bit group. 4, 32, 256, 2048 and 16384 mark state, viewModel,
        // actions, submenu and enabled as changed, and half those values mark them unchanged.
        // submenu is compared by ordinal, with -1 for null.
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16) | (composer.f(actions) ? 256 : 128)
                | (composer.d(submenu == null ? -1 : submenu.ordinal()) ? 2048 : 1024) | (composer.g(enabled) ? 16384 : 8192);
        // Bit 0x20 of defaults means the modifier argument was left out. Its group is then filled
        // with 0x30000 instead of being compared, and xc3.a becomes the modifier.
        int modifierDefault = defaults & 0x20;
        int flags;
        ad3 panelModifier;
        if (modifierDefault != 0) {
            flags = dirty | 0x30000;
            panelModifier = modifier;
        } else {
            panelModifier = modifier;
            flags = dirty | (composer.f(modifier) ? 131072 : 65536);
        }
        // The mask takes bit 0 plus the low bit of each of the six three-bit argument groups.
        // 74898 (0x12492) is the value when every group reports unchanged, so the second argument
        // is false only in that case.
        if (composer.S(flags & 1, (0x12493 & flags) != 74898)) {
            ad3 base = xc3.a;
            if (modifierDefault != 0) {
                panelModifier = base;
            }
            // Finds the first slider item whose id equals the selected id. It stays null when
            // nothing is selected or no id matches.
            Iterator iterator = EditPanelKt.sliderItems.iterator();
            Object found;
            byte itemId;
            Integer selectedId;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                itemId = ((SliderItem) found).id;
                selectedId = state.getSelectedItemId();
            } while (selectedId == null || itemId != selectedId.intValue());
            SliderItem item = (SliderItem) found;
            int converting;
            // The CONVERT submenu overrides the tool. The detail panel is then always shown, and
            // ConvertPanel is rendered whatever the tool is.
            if (submenu == BorderSpec.CONVERT) {
                converting = 1;
            } else {
                converting = 0;
            }
            // Decides whether the detail panel below the toolbar is shown for the current tool.
            int showDetails;
            decided: {
                show: {
                    if (converting == 0) {
                        ToolType tool = state.tool;
                        // A null tool maps to -1 and falls to the default, hiding the panel. Each
                        // break out of show leads to showDetails = 1, while a plain break leads to
                        // 0.
                        switch (tool == null ? -1 : EditPanelMappings.toolCases[tool.ordinal()]) {
                            case 2:
                                // Shown for every submenu except ROTATE.
                                if (submenu != BorderSpec.ROTATE) {
                                    break show;
                                }
                                break;
                            case 3:
                                // Shown only when audio levels are on, an audio item or clip is
                                // selected, and no clip is missing.
                                if (state.audioLevels && (state.selectedAudio != null || state.getSelectedAudioClip() != null) && !state.hasMissingClip()) {
                                    break show;
                                }
                                break;
                            case 4:
                                // Shown when there is no video size and either there is no
                                // previous photo or the raw dimensions belong to the initial
                                // video. Hidden once a video size exists.
                                if (state.getVideoSize() == null) {
                                    if (state.getHasPreviousPhoto()) {
                                        EditClip raw = state.getRawDimensions();
                                        if (raw == null || !raw.getIsInitialVideo()) {
                                            break;
                                        }
                                    }
                                    break show;
                                }
                                break;
                            case 5:
                                // item is null when nothing in sliderItems matches the selected
                                // id.
                                if (item != null && !item.mediaData.isEmpty()) {
                                    break show;
                                }
                                break;
                            case 6:
                                if (state.getSelectedPhoto() != null) {
                                    break show;
                                }
                                break;
                            case 7:
                                {
                                    List transitions = state.getTransitions();
                                    Transitions transition = (Transitions) tf0.D0(state.selectedClipIndex, transitions);
                                    // Shown only when a transition exists at the selected clip
                                    // index and its type is not NONE.
                                    if (transition != null && transition.type != ClipTransition.NONE) {
                                        break show;
                                    }
                                    break;
                                }
                            case 8:
                                {
                                    List layerItems = LayersPanelKt.layerItems;
                                    // Needs a selected layer and a layer editor that is present
                                    // and not closed.
                                    if (state.getSelectedLayer() != null && state.layerEditor != null && !state.layerEditorClosed) {
                                        break show;
                                    }
                                    break;
                                }
                            case 9:
                                // Needs both a selected title and a title editor.
                                if (state.getSelectedTitle() != null && state.titleEditor != null) {
                                    break show;
                                }
                                break;
                            default:
                                break;
                        }
                        showDetails = 0;
                        break decided;
                    }
                }
                showDetails = 1;
            }
            qu1 fillWidth = u05.a;
            ad3 columnModifier = g83.i(fillWidth, st8.a0(200, 6, null));
            vm arrangement = rw5.c;
            z00 alignment = bp1.N;
            yh0 measurePolicy = wh0.a(arrangement, alignment, composer, 0);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ad3 materialized = st8.J(composer, columnModifier);
            gl0.c.getClass();
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            pk0 setMeasurePolicy = hb9.F;
            s39.I(setMeasurePolicy, composer, measurePolicy);
            pk0 setLocals = hb9.E;
            s39.I(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            pk0 setKeyHash = hb9.G;
            s39.I(setKeyHash, composer, keyHashValue);
            s39.B(composer);
            pk0 setModifier = hb9.D;
            s39.I(setModifier, composer, materialized);
            if (showDetails != 0) {
                composer.b0(-455567148);
                ad3 dividerModifier = gg6.J(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                oe1 themeLocal = LocalTheme.current;
                zga.b(dividerModifier, 0.0F, ((ThemeHolder) composer.j(themeLocal)).colors.divider, composer, 6, 2);
                ad3 boxModifier = gg6.G(lj6.d(panelModifier.d(fillWidth), ((ThemeHolder) composer.j(themeLocal)).colors.surface, zga.D), 16.0F, 4.0F);
                yh0 innerPolicy = wh0.a(arrangement, alignment, composer, 0);
                int innerHash = Long.hashCode(composer.U);
                gv3 innerLocals = composer.l();
                ad3 innerModifier = st8.J(composer, boxModifier);
                composer.e0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                s39.I(setMeasurePolicy, composer, innerPolicy);
                s39.I(setLocals, composer, innerLocals);
                ar0.t(innerHash, composer, setKeyHash, composer);
                s39.I(setModifier, composer, innerModifier);
                if (converting != 0) {
                    composer.b0(-1164071954);
                    Set toolKeys = EditorViewModel.toolKeys;
                    // Shifting right by 3 moves the enabled bits from the fifth argument slot to
                    // the fourth, because submenu is not passed on.
                    ConvertPanel(state, viewModel, actions, enabled, composer, flags & 0xe | 0x48 | flags & 0x70 | flags & 0x380 | flags >> 3 & 0x1c00);
                    composer.p(false);
                } else {
                    ToolType tool = state.tool;
                    if (tool == ToolType.CROP) {
                        composer.b0(-1164068837);
                        Set toolKeys = EditorViewModel.toolKeys;
                        CropPanelKt.CropPanel(state, viewModel, composer, flags & 0xe | 0x48 | flags & 0x70);
                        composer.p(false);
                    } else if (tool == ToolType.ADJUST) {
                        composer.b0(-1164066241);
                        Set toolKeys = EditorViewModel.toolKeys;
                        AdjustPanelKt.AdjustPanel(state, viewModel, composer, flags & 0xe | 0x48 | flags & 0x70);
                        composer.p(false);
                    } else if (tool == ToolType.LAYERS) {
                        composer.b0(-1164063524);
                        Set toolKeys = EditorViewModel.toolKeys;
                        LayersPanelKt.LayersPanel(state, viewModel, composer, flags & 0xe | 0x48 | flags & 0x70);
                        composer.p(false);
                    } else if (tool == ToolType.TITLES) {
                        composer.b0(-1164060891);
                        Set toolKeys = EditorViewModel.toolKeys;
                        TitlesPanelKt.TitlesPanel(state, viewModel, actions, composer, flags & 0xe | 0x48 | flags & 0x70 | flags & 0x380);
                        composer.p(false);
                    } else {
                        // The JOIN tool edits the selected transition's length, in seconds, on a
                        // slider.
                        ToolType join = ToolType.JOIN;
                        l10 empty = ll0.a;
                        if (tool == join) {
                            composer.b0(-1726050578);
                            ArrayList presets = DurationFormat.presets;
                            long maxLength = state.getMaxTransitionMs();
                            long fallbackLength = 200L;
                            // Raising maxLength to 200 keeps the slider's upper end from falling
                            // below its 0.2 s start.
                            if (maxLength < 200L) {
                                maxLength = 200L;
                            }
                            // Interior slider stops fall on a 100 ms grid between 200 ms and
                            // maxLength. For example, maxLength 1000 gives (1000 - 200) / 100 - 1
                            // = 7 steps, i.e. 0.2, 0.3 … 1.0 s. A maxLength of 300 ms or less
                            // gives -1 or 0, and that is clamped to 0.
                            long stepCount = (maxLength - 200L) / 100L - 1L;
                            int steps = (int) (stepCount < 0L ? 0L : stepCount);
                            List transitions = state.getTransitions();
                            Transitions transition = (Transitions) tf0.D0(state.selectedClipIndex, transitions);
                            // With no transition found at the selected index, the slider starts
                            // from the 200 ms fallback.
                            long length = is7.p(transition != null ? transition.durationMs : fallbackLength, 200L, maxLength);
                            float seconds = length / 1000.0F;
                            SliderState range = new SliderState(seconds, 0.2F, maxLength / 1000.0F, steps);
                            String label = g4a.C(R.string.edit_transition_length, composer);
                            String valueText = DurationFormat.format(u53.d0(1000.0F * seconds), composer);
                            // A new ViewModelCallback is built only when the view model argument
                            // changed or composer.P() returned ll0.a. Otherwise the earlier one is
                            // reused.
                            int viewModelChanged = (flags & 0x70) != 32 && !composer.h(viewModel) ? 0 : 1;
                            Object callback = composer.P();
                            if (viewModelChanged != 0 || callback == empty) {
                                callback = new ViewModelCallback(viewModel, (byte) 4);
                                composer.k0(callback);
                            }
                            SliderRow(label, seconds, range, valueText, 0.0F, null, false, null, (y42) callback, composer, 0, 240);
                            composer.p(false);
                        } else {
                            ToolType photo = ToolType.PHOTO;
                            // PHOTO with a photo being edited shows the photo panel. PHOTO without
                            // one shows a duration slider for the selected photo.
                            if (tool == photo && state.getEditingPhoto() != null) {
                                composer.b0(-1164043502);
                                EditClip clip = state.getEditingPhoto();
                                clip.getClass();
                                int clipFlags = EditClip.defaultFlags;
                                int shifted = flags << 3;
                                Set toolKeys = EditorViewModel.toolKeys;
                                // Shifting left by 3 moves the state and view model groups one
                                // slot right, since the clip takes the first slot.
                                PhotoPanelKt.PhotoPanel(clip, state, viewModel, composer, shifted & 0x70 | 0x240 | shifted & 0x380);
                                composer.p(false);
                            } else {
                                ToolType currentTool = state.tool;
                                if (currentTool == photo) {
                                    composer.b0(-1725497259);
                                    EditClip clip = state.getSelectedPhoto();
                                    // This throws NullPointerException when the PHOTO tool is
                                    // active but no photo is selected.
                                    clip.getClass();
                                    String label = g4a.C(R.string.edit_transition_length, composer);
                                    Transitions defaultTransition = PhotoDurations.defaultTransition;
                                    float seconds = PhotoDurations.toSeconds(clip.durationMs());
                                    String valueText = DurationFormat.format(clip.durationMs(), composer);
                                    int viewModelChanged = (flags & 0x70) != 32 && !composer.h(viewModel) ? 0 : 1;
                                    Object callback = composer.P();
                                    if (viewModelChanged != 0 || callback == empty) {
                                        callback = new ViewModelCallback(viewModel, (byte) 5);
                                        composer.k0(callback);
                                    }
                                    y42 onChange = (y42) callback;
                                    // The photo duration uses the shared photoDurationState range
                                    // rather than one built per clip.
                                    SliderRow(label, seconds, photoDurationState, valueText, 0.0F, null, false, null, onChange, composer, 0, 240);
                                    composer.p(false);
                                } else if (currentTool != ToolType.AUDIO) {
                                    composer.b0(-1164025815);
                                    // This throws NullPointerException if no slider item matched
                                    // the selection, so this branch needs a selected id that
                                    // exists in sliderItems.
                                    item.getClass();
                                    int shifted = flags << 3;
                                    Set toolKeys = EditorViewModel.toolKeys;
                                    // Shifting left by 3 moves the state and view model groups one
                                    // slot right, since the item takes the first slot.
                                    SliderItemPanel(item, state, viewModel, composer, shifted & 0x70 | 0x240 | shifted & 0x380);
                                    composer.p(false);
                                } else {
                                    composer.b0(-1164023586);
                                    Set toolKeys = EditorViewModel.toolKeys;
                                    VolumeControl(state, viewModel, composer, flags & 0xe | 0x48 | flags & 0x70);
                                    composer.p(false);
                                }
                            }
                        }
                    }
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-453753741);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            // The restart holds the original changed and defaults values, not the computed flags.
            scope.d = new ToolPanelRestart(state, viewModel, actions, submenu, enabled, panelModifier, changed, defaults);
        }
    }

    /**
     * Wraps the track content in a PanelSurface. The 0x93 mask covers its three argument groups.
     */
    public static final void TrackContainer(EditState state, EditorViewModel viewModel, TrackLayout layout, r62 composer, int changed) {
        composer.c0(-1569930673);
        int dirty = (composer.h(state) ? 4 : 2) | changed | (composer.h(viewModel) ? 32 : 16) | (composer.f(layout) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            PhotoPanelKt.PanelSurface(null, null, is7.M(585313081, new TrackContentLambda(layout, state, viewModel, (byte) 4), composer), composer, 3072, 7);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new RestartLambda((byte) 14, changed, state, viewModel, layout);
        }
    }

    /**
     * Fills the width with the view. The alert icon appears only when padded and showAlert are
     * both true.
     */
    public static final void StatusIndicator(View view, boolean padded, boolean showAlert, r62 composer, int changed) {
        composer.c0(1934188371);
        int dirty = (composer.h(view) ? 4 : 2) | changed | (composer.g(padded) ? 32 : 16) | (composer.g(showAlert) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            ad3 fillWidth = u05.a;
            xc3 base = xc3.a;
            ad3 modifier = fillWidth.d(padded ? gg6.J(base, 16.0F, 4.0F, 16.0F, 0.0F, 8) : u05.e(base, 0.0F));
            i63 measurePolicy = q30.c(bp1.B, false);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ad3 materialized = st8.J(composer, modifier);
            gl0.c.getClass();
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            pk0 setMeasurePolicy = hb9.F;
            s39.I(setMeasurePolicy, composer, measurePolicy);
            pk0 setLocals = hb9.E;
            s39.I(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            pk0 setKeyHash = hb9.G;
            s39.I(setKeyHash, composer, keyHashValue);
            s39.B(composer);
            pk0 setModifier = hb9.D;
            s39.I(setModifier, composer, materialized);
            boolean viewChanged = composer.h(view);
            Object factory = composer.P();
            if (viewChanged || factory == ll0.a) {
                factory = new ViewProvider2(view, (byte) 1);
                composer.k0(factory);
            }
            aj2.b((y42) factory, fillWidth, null, composer, 48, 4);
            if (padded && showAlert) {
                composer.b0(-752107713);
                ad3 alertModifier = u05.e(fillWidth, alertBoxSize);
                i63 alertPolicy = q30.c(bp1.F, false);
                int alertHash = Long.hashCode(composer.U);
                gv3 alertLocals = composer.l();
                ad3 alertMaterialized = st8.J(composer, alertModifier);
                composer.e0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                s39.I(setMeasurePolicy, composer, alertPolicy);
                s39.I(setLocals, composer, alertLocals);
                ar0.t(alertHash, composer, setKeyHash, composer);
                s39.I(setModifier, composer, alertMaterialized);
                wd2.b(m47.N(R.drawable.ic_status_alert, 0, composer), null, u05.j(base, 20.0F), ((ThemeHolder) composer.j(LocalTheme.current)).colors.warning, composer, 440,
                        0);
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-751852087);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new StatusIndicatorRestart(view, padded, showAlert, changed);
        }
    }

    /**
     * Draws through HandleDrawer between start and end with the playhead, mirrored in
     * right-to-left layouts.
     */
    public static final void Divider(float start, float end, float playhead, boolean active, r62 composer, int changed) {
        composer.c0(-1262438025);
        int dirty = changed | (composer.c(start) ? 4 : 2) | (composer.c(end) ? 32 : 16) | (composer.c(playhead) ? 256 : 128) | (composer.g(active) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            oe1 themeLocal = LocalTheme.current;
            long primary = ((ThemeHolder) composer.j(themeLocal)).colors.primary;
            long track = ((ThemeHolder) composer.j(themeLocal)).colors.track;
            long content = ((ThemeHolder) composer.j(themeLocal)).colors.content;
            boolean rtl;
            if (composer.j(jm0.j) == fr2.Rtl) {
                rtl = true;
            } else {
                rtl = false;
            }
            ad3 modifier = cx0.d(u05.e(u05.a, 16.0F), active ? 1.0F : 0.6F);
            // The drawer is rebuilt when start, end, playhead, direction or any of the three
            // colors change. active is left out because it only affects the modifier.
            boolean invalid = (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | composer.g(rtl) | composer.e(track) | composer.e(primary) | (dirty & 0xe) == 4
                    | composer.e(content);
            Object drawer = composer.P();
            if (invalid || drawer == ll0.a) {
                drawer = new HandleDrawer(track, primary, start, content, end, playhead, rtl);
                composer.k0(drawer);
            }
            g4a.a(modifier, (y42) drawer, composer, 0);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new DividerRestart(start, end, playhead, changed, active);
        }
    }

    // Maps a value between start and end to an x position across the drawing width, mirrored when reversed.
    public static final float positionX(float start, float end, ad1 drawScope, boolean reversed, float value) {
        // Example: start 0, end 10 and value 2.5 on a width of 400 give 100, or 300 when reversed.
        // start equal to end divides by zero and yields NaN or infinity. Values outside the range
        // are not clamped and land outside the width.
        float fraction = (value - start) / (end - start);
        float adjusted = reversed ? 1.0F - fraction : fraction;
        // The upper 32 bits of drawScope.e() are read as a float and used as the width.
        return Float.intBitsToFloat((int) (drawScope.e() >> 32)) * adjusted;
    }

    /**
     * Shows the current volume as a labelled percent above a slider.
     */
    public static final void VolumeControl(EditState state, EditorViewModel viewModel, r62 composer, int changed) {
        composer.c0(-1341312405);
        int dirty;
        // Bit 8 of changed selects composer.h over composer.f for state. When the caller already
        // filled bits 1 and 2, no comparison runs here.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = (changed & 0x30) == 0 ? dirty | (((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16) : dirty;
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            VolumeSettings settings = state.getVolumeSettings();
            float volume;
            // The volume falls back from the volume settings to the clip volume, then to 1.0,
            // which shows as 100 percent.
            if (settings != null) {
                volume = settings.volume;
            } else {
                EditClip clip = state.getClipForVolume();
                volume = clip != null ? clip.volume : 1.0F;
            }
            Object[] args = new Object[2];
            int percent = u53.d0(volume * 100.0F);
            String volumeText = g4a.C(R.string.edit_volume, composer);
            args[0] = volumeText;
            args[1] = percent;
            String levelText = g4a.D(R.string.edit_track_level, args, composer);
            yh0 measurePolicy = wh0.a(rw5.c, bp1.N, composer, 0);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            xc3 base = xc3.a;
            ad3 materialized = st8.J(composer, base);
            gl0.c.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            s39.I(hb9.F, composer, measurePolicy);
            s39.I(hb9.E, composer, locals);
            Integer keyHashValue = keyHash;
            s39.I(hb9.G, composer, keyHashValue);
            s39.B(composer);
            s39.I(hb9.D, composer, materialized);
            oe1 themeLocal = LocalTheme.current;
            yj5 style = yj5.a(((ThemeHolder) composer.j(themeLocal)).typography.label, 0L, 0L, null, null, 0L, null, 0, 0L, null, 16777151);
            long color;
            // Only levels above 150 percent take the error color; exactly 150 stays in the content
            // color.
            if (percent > 150) {
                composer.b0(678945555);
                color = ThemeColors.errorColor(composer);
            } else {
                composer.b0(678947153);
                color = ((ThemeHolder) composer.j(themeLocal)).colors.content;
            }
            composer.p(false);
            Object semantics = composer.P();
            l10 empty = ll0.a;
            // The semantics lambda depends on no input, so it is built only when the value from
            // composer.P() is ll0.a.
            if (semantics == empty) {
                semantics = new SemanticsLambda((byte) 20);
                composer.k0(semantics);
            }
            yi5.b(levelText, xs4.a(base, (y42) semantics), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
            float sliderValue = percent;
            // The slider value is the percent, so its range is 0 to 200 rather than 0 to 2.
            df0 range = new df0(0.0F, 200.0F);
            qu1 fillWidth = u05.a;
            boolean textChanged = composer.f(volumeText) | composer.f(levelText);
            Object description = composer.P();
            // The description is rebuilt when either the volume text or the level text changes.
            if (textChanged || description == empty) {
                description = new ContentDescriptionLambda(volumeText, levelText, (byte) 1);
                composer.k0(description);
            }
            ad3 sliderModifier = xs4.b(fillWidth, false, (y42) description);
            int viewModelChanged = (flags & 0x70) != 32 && ((flags & 0x40) == 0 || !composer.h(viewModel)) ? 0 : 1;
            Object callback = composer.P();
            if (viewModelChanged != 0 || callback == empty) {
                callback = new ViewModelCallback(viewModel, (byte) 2);
                composer.k0(callback);
            }
            q15.a(sliderValue, (y42) callback, sliderModifier, false, range, 0, null, null, null, composer, 0, 488);
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new PanelRestartLambda(state, viewModel, changed, (byte) 4);
        }
    }

    /**
     * Builds a one-line sound summary for the selected clips, soundtracks and voiceovers.
     */
    public static final String soundSummary(EditState state, r62 composer) {
        Iterable clips = state.getSelectedClips();
        List soundRanges = state.soundRanges;
        ArrayList audibleClips = new ArrayList<>();
        Iterator iterator = clips.iterator();
        AttachState attached;
        while (true) {
            boolean hasNext = iterator.hasNext();
            attached = AttachState.ATTACHED;
            if (!hasNext) {
                break;
            }
            Object element = iterator.next();
            EditClip clip = (EditClip) element;
            // A clip counts as audible only when it is the initial video, not muted, at speed 4 or
            // below, and attached.
            if (clip.getIsInitialVideo() && !clip.isMuted() && clip.speed <= 4.0F && state.attachState(clip) == attached) {
                audibleClips.add(element);
            }
        }
        ArrayList clipVolumes = new ArrayList<>(uf0.p0(audibleClips, 10));
        Iterable videoVolumes = clipVolumes;
        int size = audibleClips.size();
        int index = 0;
        while (index < size) {
            Object element = audibleClips.get(index);
            index++;
            clipVolumes.add(Float.valueOf(((EditClip) element).volume));
        }
        ArrayList tracks = state.getTrackVolumes();
        ArrayList trackVolumes = new ArrayList<>(uf0.p0(tracks, 10));
        int trackCount = tracks.size();
        int trackIndex = 0;
        while (trackIndex < trackCount) {
            Object element = tracks.get(trackIndex);
            trackIndex++;
            trackVolumes.add(Float.valueOf(((VolumeSettings) element).volume));
        }
        List selectedClips = state.getSelectedClips();
        // Sound ranges replace the clip volumes when present; an empty list means the video sound is gone.
        decided: {
            none: {
                // The same audibility test runs again here. With no audible selected clip, or an
                // empty sound range list, the video part becomes tm1.A. With null sound ranges the
                // clip volumes stay.
                if (!selectedClips.isEmpty()) {
                    Iterator clipIterator = selectedClips.iterator();
                    EditClip clip;
                    do {
                        if (!clipIterator.hasNext()) {
                            break none;
                        }
                        clip = (EditClip) clipIterator.next();
                    } while (!clip.getIsInitialVideo() || clip.isMuted() || !(clip.speed <= 4.0F) || state.attachState(clip) != attached);
                    if (soundRanges != null) {
                        if (soundRanges.isEmpty()) {
                            break none;
                        }
                        clipVolumes = new ArrayList<>(uf0.p0(soundRanges, 10));
                        videoVolumes = clipVolumes;
                        Iterator rangeIterator = soundRanges.iterator();
                        while (rangeIterator.hasNext()) {
                            clipVolumes.add(Float.valueOf(((VideoSoundRange) rangeIterator.next()).volume));
                        }
                    }
                    break decided;
                }
            }
            videoVolumes = tm1.A;
        }
        // Track volumes come first, then the video volumes.
        ArrayList volumes = tf0.K0(trackVolumes, videoVolumes);
        String videoSound;
        if (!volumes.isEmpty()) {
            composer.b0(992631863);
            videoSound = volumeLabel(R.string.edit_video_sound, volumes, composer);
            composer.p(false);
        } else if (!state.getHasPreviousPhoto() && state.videoSound == SoundState.REMOVED || soundRanges != null && soundRanges.isEmpty()) {
            videoSound = ar0.l(composer, 992636898, R.string.edit_video_sound_removed, composer, false);
        } else {
            composer.b0(707040812);
            composer.p(false);
            videoSound = null;
        }
        Iterable soundtracks = state.soundtracks;
        ArrayList soundtrackVolumes = new ArrayList<>(uf0.p0(soundtracks, 10));
        for (VolumeSettings soundtrack : (Iterable<VolumeSettings>) soundtracks) {
            soundtrackVolumes.add(Float.valueOf(soundtrack.volume));
        }
        String soundtrackText = volumeLabel(R.string.soundtrack, soundtrackVolumes, composer);
        Iterable voiceovers = state.voiceovers;
        ArrayList voiceVolumes = new ArrayList<>(uf0.p0(voiceovers, 10));
        for (VolumeSettings voiceover : (Iterable<VolumeSettings>) voiceovers) {
            voiceVolumes.add(Float.valueOf(voiceover.volume));
        }
        // The video sound, soundtrack and voice labels are joined in that order with " · ".
        return tf0.G0(kn.j0(new String[]{videoSound, soundtrackText, volumeLabel(R.string.edit_voice, voiceVolumes, composer)}), " \u00b7 ", null, null, null, 62);
    }
}
