/*
 * Builds the status line text for an editing screen from an EditState, decides whether that status
 * line should show, and emits the effect slider rows and the save-frame bar. getStatusText and
 * shouldShowStatus both branch on case numbers from EditModeSwitchMaps.modeIndex, so a given case
 * number means the same mode in both. shouldShowStatus decides whether a status is wanted, and
 * getStatusText builds it, returning null when the selection gives nothing to describe. The
 * methods that take a kk2 composer call g0 or h0 first and pair every g0 with an r call on each
 * path. The only shared state is the static fields, chiefly the effects list that both status
 * methods search.
 */
package unnamed;
import com.torvino.VidTrim.R;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds only static members, so it is never instantiated; every method reads the EditState it is
 * given rather than keeping state of its own.
 */
public abstract class EditScreenKt {
    /**
     * Both status methods search this list in order for the entry whose id matches
     * state.selectedEffectId(), so with duplicate ids the earlier entry wins.
     */
    public static final List effects;
    public static final List ClipMenuItems;
    public static final float defaultSpacing;
    public static final TabEntry defaultTabEntry;
    public static final SliderStep toolbarStyle;
    public static final float ButtonSpacing;
    public static final float TextSize;
    public static final float IconSize;
    public static final float cornerRadius;
    public static final float edgeMargin;
    public static final float MarginEnd;
    public static final float CORNER_RADIUS;
    public static final Set emptySet;

    /**
     * Walks a decision tree on hasClips() and the mode's case number and returns the formatted
     * label. It returns null when the needed selection, join, lookup or sub-label is missing, and
     * callers must accept that null.
     */
    public static final String getStatusText(EditState state, kk2 composer, int changed) {
        float speed = state.speed;
        EditMode mode = state.mode;
        composer.g0(-528186637);
        boolean hasClips = state.hasClips();
        // modeCase stays -1 for a null mode, so a null mode matches no numbered case and ends in a
        // branch that leaves label null.
        int modeCase = -1;
        String label = null;
        if (!hasClips) {
            composer.g0(1552160757);
            if (mode != null) {
                modeCase = EditModeSwitchMaps.modeIndex[mode.ordinal()];
            }
            // Without clips only three cases produce text: the speed case, the selection case and
            // the audio case. Any other case leaves label null.
            if (modeCase != 3) {
                if (modeCase != 4) {
                    if (modeCase != 5) {
                        composer.g0(1552904074);
                        composer.r(false);
                    } else {
                        composer.g0(-781191764);
                        label = audioMenuLabel(state, composer);
                        composer.r(false);
                    }
                } else {
                    composer.g0(-781193432);
                    label = EditStatusHelpers.statusForSelection(state, composer, 8 | changed & 0xe);
                    composer.r(false);
                }
            } else {
                composer.g0(-781211866);
                // Only exactly 1.0 gets the plain normal-speed text. Any other value, such as 1.5,
                // takes the detailed form.
                if (speed == 1.0F) {
                    label = GroupStrings.stringInGroup(composer, 1552244054, R.string.edit_status_normal_speed, composer, false);
                } else {
                    composer.g0(1552349330);
                    // The arguments are the formatted speed, the trimmed span trimEnd - trimStart
                    // and outputDurationMs(). For example, a trim from 2000 to 8000 passes 6000
                    // ms.
                    label = speedStatusLabel(speed,
                            av8.F(R.string.edit_status_speed, new Object[]{formatSpeedLabel(speed),
                                    Alignments.formatDurationMs(state.trimEnd - state.trimStart),
                                    Alignments.formatDurationMs(state.outputDurationMs())}, composer), composer);
                    composer.r(false);
                }
                composer.r(false);
            }
            composer.r(false);
        } else {
            composer.g0(1552923791);
            composer.r(false);
            if (mode == EditMode.JOIN) {
                composer.g0(1552962355);
                ArrayList entries = ClipIndexLookup.entries;
                List clips = state.clips;
                composer.g0(-222207331);
                List joins = state.joins();
                int clipIndex = state.selectedJoinIndex;
                // selectedJoinIndex i refers to the join between clips i and i + 1. That is why
                // previousClip is read at i and nextClip at i + 1 from the clip list.
                JoinInfo joinInfo = (JoinInfo) lk0.x0(clipIndex, joins);
                // When x0 yields no join, label stays null and only the group calls below run.
                if (joinInfo != null) {
                    long duration = joinInfo.duration;
                    JoinPosition joinPosition = joinInfo.position;
                    String positionLabel = av8.E(ClipIndexLookup.labelFor(joinPosition).labelRes, composer);
                    Clip2 previousClip = (Clip2) lk0.x0(clipIndex, clips);
                    clipIndex++;
                    Clip2 nextClip = (Clip2) lk0.x0(clipIndex, clips);
                    // A non-media clip before the join selects the intro text; otherwise a
                    // non-media clip after it selects the outro text. The outro names the previous
                    // clip's number, or 0 when there is no previous clip. Two media neighbours
                    // leave label null.
                    if (previousClip != null && !previousClip.isMedia()) {
                        label = GroupStrings.stringInGroup(composer, 1207133637, R.string.edit_join_intro, composer, false);
                    } else if (nextClip != null && !nextClip.isMedia()) {
                        composer.g0(1207136200);
                        label = av8.F(R.string.edit_join_outro,
                                new Object[]{previousClip != null ? state.clipNumber(previousClip) : 0}, composer);
                        composer.r(false);
                    } else {
                        composer.g0(-1233390432);
                        composer.r(false);
                    }
                    JoinPosition none = JoinPosition.NONE;
                    // An intro or outro label is wrapped with the position label. The duration
                    // label is added only when the position is not NONE.
                    if (label != null) {
                        composer.g0(-1233345171);
                        if (joinPosition == none) {
                            composer.g0(1207142259);
                            label = av8.F(R.string.edit_step_value, new Object[]{positionLabel, label}, composer);
                        } else {
                            composer.g0(1207144220);
                            label = av8.F(R.string.edit_status_join_title,
                                    new Object[]{positionLabel, ClipIndexLookup.durationLabel(duration, composer), label}, composer);
                        }
                        composer.r(false);
                        composer.r(false);
                    } else {
                        composer.g0(-1233137595);
                        composer.r(false);
                        // With a previous clip, its clip number n gives the pair n and n + 1.
                        // Without one, the numbers stay selectedJoinIndex + 1 and + 2, so index 0
                        // gives clips 1 and 2.
                        if (previousClip != null) {
                            clipIndex = state.clipNumber(previousClip);
                        }
                        if (joinPosition == none) {
                            composer.g0(-1233013905);
                            Object[] args = new Object[3];
                            args[0] = positionLabel;
                            args[1] = clipIndex;
                            clipIndex++;
                            args[2] = clipIndex;
                            label = av8.F(R.string.edit_status_join_none, args, composer);
                            composer.r(false);
                        } else {
                            composer.g0(-1232921742);
                            Object[] args = new Object[4];
                            args[0] = positionLabel;
                            args[1] = ClipIndexLookup.durationLabel(duration, composer);
                            args[2] = clipIndex;
                            clipIndex++;
                            args[3] = clipIndex;
                            label = av8.F(R.string.edit_status_join, args, composer);
                            composer.r(false);
                        }
                    }
                }
                composer.r(false);
                composer.r(false);
            } else {
                composer.g0(1552989263);
                composer.r(false);
                // Title mode needs only a selected title; with none selected the label stays null.
                if (mode == EditMode.TITLES) {
                    composer.g0(1553029842);
                    List iconKeys = TitleSheetKt.iconKeys;
                    Clip2 titleClip = state.selectedTitle();
                    if (titleClip == null) {
                        composer.g0(-1484100086);
                    } else {
                        composer.g0(-1484100085);
                        int defaultDuration = Clip2.defaultDuration;
                        label = TitleSheetKt.stepLabel(titleClip, composer);
                    }
                    composer.r(false);
                    composer.r(false);
                } else {
                    composer.g0(1553057711);
                    composer.r(false);
                    if (mode == EditMode.AUDIO) {
                        composer.g0(1553097391);
                        // This branch returns at once. The two r(false) calls therefore balance
                        // both this branch's g0 and the g0 at the top of the method, because the
                        // final r(false) is skipped on this path.
                        String audioLabel = audioMenuLabel(state, composer);
                        composer.r(false);
                        composer.r(false);
                        return audioLabel;
                    }
                    composer.g0(1553128143);
                    composer.r(false);
                    Clip2 selectedClip = state.selectedClip();
                    if (selectedClip != null) {
                        // A clip that is not selectable counts as no selection, so every mode
                        // below then yields null.
                        if (!selectedClip.isSelectable()) {
                            selectedClip = null;
                        }
                        if (selectedClip != null) {
                            int clipNumber = state.clipNumber(selectedClip);
                            if (mode != null) {
                                // On this path modeCase is still -1, so it is read from the table
                                // only now, for the selected clip's mode.
                                modeCase = EditModeSwitchMaps.modeIndex[mode.ordinal()];
                            }
                            if (modeCase != 2) {
                                if (modeCase != 3) {
                                    if (modeCase != 4) {
                                        if (modeCase != 6) {
                                            if (modeCase == 7) {
                                                composer.g0(1554769965);
                                                // Finds the first effects entry whose id equals
                                                // selectedEffectId() and is not 0. A null selected
                                                // id or an id of 0 never matches, so the label stays
                                                // null. selectedEffectId() is called again on every
                                                // pass.
                                                Iterator iterator = effects.iterator();
                                                Object found;
                                                EffectItem candidate;
                                                byte effectId;
                                                Integer selectedEffectId;
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        found = null;
                                                        break;
                                                    }
                                                    found = iterator.next();
                                                    candidate = (EffectItem) found;
                                                    effectId = candidate.id;
                                                    selectedEffectId = state.selectedEffectId();
                                                } while (selectedEffectId == null || effectId != selectedEffectId.intValue() || candidate.id == 0);
                                                EffectItem effectItem = (EffectItem) found;
                                                String effectLabel;
                                                if (effectItem == null) {
                                                    composer.g0(1554882959);
                                                    composer.r(false);
                                                    effectLabel = null;
                                                } else {
                                                    composer.g0(1554882960);
                                                    effectLabel = av8.E(effectItem.labelRes, composer);
                                                    composer.r(false);
                                                }
                                                if (effectLabel == null) {
                                                    composer.r(false);
                                                } else {
                                                    // When effectsOnAllClips is set, the all-clips
                                                    // wording replaces the clip number.
                                                    if (state.effectsOnAllClips) {
                                                        composer.g0(-781123773);
                                                        label = av8.F(R.string.edit_on_all_clips, new Object[]{effectLabel}, composer);
                                                    } else {
                                                        composer.g0(-781122042);
                                                        label = av8.F(R.string.edit_on_clip, new Object[]{effectLabel, clipNumber}, composer);
                                                    }
                                                    composer.r(false);
                                                    composer.r(false);
                                                }
                                            } else {
                                                composer.g0(1555566602);
                                                composer.r(false);
                                            }
                                        } else {
                                            composer.g0(1554391889);
                                            // A null label from the active points leaves label
                                            // null.
                                            String adjustmentLabel = AdjustLabels.adjustmentLabel(state.activePoints(), composer);
                                            if (adjustmentLabel == null) {
                                                composer.r(false);
                                            } else {
                                                if (state.adjustOnAllClips) {
                                                    composer.g0(-781138773);
                                                    label = av8.F(R.string.edit_status_adjust_all, new Object[]{adjustmentLabel}, composer);
                                                } else {
                                                    composer.g0(-781136780);
                                                    label = av8.F(R.string.edit_status_adjust_clip, new Object[]{clipNumber, adjustmentLabel},
                                                            composer);
                                                }
                                                composer.r(false);
                                                composer.r(false);
                                            }
                                        }
                                    } else {
                                        composer.g0(-781147960);
                                        label = EditStatusHelpers.statusForSelection(state, composer, 8 | changed & 0xe);
                                        composer.r(false);
                                    }
                                } else {
                                    composer.g0(1553318948);
                                    // Reads the selected clip's speed, not the state.speed read at
                                    // the top of the method; a null speed gives no label.
                                    Float selectedSpeed = state.selectedSpeed();
                                    if (selectedSpeed != null) {
                                        float speedValue = selectedSpeed;
                                        if (speedValue == 1.0F) {
                                            label = GroupStrings.stringInGroup(composer, -781174332, R.string.edit_status_normal_speed, composer, false);
                                        } else if (state.speedOnAllClips) {
                                            composer.g0(-781170648);
                                            String speedLabel = formatSpeedLabel(speedValue);
                                            // Sums end - start over every clip. For example, clips
                                            // spanning 0 to 4000 and 1000 to 3000 give 4000 + 2000
                                            // = 6000 ms, shown beside totalDuration() truncated to
                                            // int.
                                            ArrayList allClips = state.allClips();
                                            int size = allClips.size();
                                            int totalTrimmed = 0;
                                            int index = 0;
                                            while (index < size) {
                                                Object item = allClips.get(index);
                                                index++;
                                                Clip2 clip = (Clip2) item;
                                                totalTrimmed += clip.end - clip.start;
                                            }
                                            label = av8.F(R.string.edit_status_speed_all,
                                                    new Object[]{speedLabel, Alignments.formatDurationMs(totalTrimmed),
                                                    Alignments.formatDurationMs((int) state.totalDuration())}, composer);
                                            composer.r(false);
                                        } else {
                                            composer.g0(-781159315);
                                            // The per-clip form shows the clip number, that clip's
                                            // trimmed span and its duration() truncated to int.
                                            label = av8.F(R.string.edit_status_speed_clip,
                                                    new Object[]{formatSpeedLabel(speedValue), clipNumber,
                                                    Alignments.formatDurationMs(selectedClip.end - selectedClip.start),
                                                    Alignments.formatDurationMs((int) selectedClip.duration())}, composer);
                                            composer.r(false);
                                        }
                                        composer.r(false);
                                    } else {
                                        composer.r(false);
                                    }
                                }
                            } else {
                                composer.g0(1555120048);
                                // Photo mode requires a selected photo. The kind and duration
                                // labels come from that photo, but the count covers every clip.
                                Clip2 photoClip = state.selectedPhoto();
                                if (photoClip == null) {
                                    composer.r(false);
                                } else {
                                    String kindLabel = av8.E(idForKind(photoClip.kind), composer);
                                    String durationLabel = ClipIndexLookup.durationLabel(photoClip.duration(), composer);
                                    ArrayList allClips = state.allClips();
                                    int photoCount;
                                    if (allClips.isEmpty()) {
                                        photoCount = 0;
                                    } else {
                                        int size = allClips.size();
                                        photoCount = 0;
                                        int index = 0;
                                        while (index < size) {
                                            Object item = allClips.get(index);
                                            index++;
                                            // The negative check can fire only if the count wraps
                                            // past Integer.MAX_VALUE. In that case io9.b0() is
                                            // called, and then throw null raises a
                                            // NullPointerException.
                                            if (((Clip2) item).isPhoto && ++photoCount < 0) {
                                                io9.b0();
                                                throw null;
                                            }
                                        }
                                    }
                                    if (state.photoOnAllClips) {
                                        composer.g0(-781110201);
                                        // photoCount is both the quantity that picks the plural
                                        // form and the first format argument, so a single photo
                                        // picks the singular text.
                                        label = av8.y(R.plurals.edit_status_all_photos, photoCount,
                                                new Object[]{photoCount, durationLabel, kindLabel}, composer);
                                    } else {
                                        composer.g0(-781107339);
                                        label = av8.F(R.string.edit_status_photo, new Object[]{clipNumber, durationLabel, kindLabel}, composer);
                                    }
                                    composer.r(false);
                                    composer.r(false);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Balances the g0 at the top of the method on every path except the early audio return.
        composer.r(false);
        return label;
    }

    /**
     * Emits one EditParamRow per label in effectItem.paramLabels. Each row gets the current value,
     * the matching preset step, a formatted value text and a handler tied to editorViewModel and
     * the row index.
     */
    public static final void showEffectSliders(EffectItem effectItem, EditState state, EditorViewModel editorViewModel, kk2 composer, int changed) {
        byte effectId = effectItem.id;
        composer.h0(-1794815183);
        int flags;
        // Each parameter has a slot in changed: 0x6 for effectItem, 0x30 for state, 0x180 for
        // editorViewModel. When a slot is zero, g or i is asked, with the higher bit of the slot
        // choosing which. A true result sets 4, 32 or 256, and false sets 2, 16 or 128.
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.g(effectItem) : composer.i(effectItem)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= ((changed & 0x40) == 0 ? composer.g(state) : composer.i(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= ((changed & 0x200) == 0 ? composer.g(editorViewModel) : composer.i(editorViewModel)) ? 256 : 128;
        }
        // 0x93 is 147 and 146 is 128 + 16 + 2. The second argument is false only when all three
        // slots hold their false values and bit 1 is clear. When X returns false, a0() runs
        // instead of the rows.
        if (composer.X(flags & 1, (flags & 0x93) != 146)) {
            List presets = VideoEditorUtilsKt.getCurvePresets(effectId);
            List values;
            // Without clips the state's own values are used. With clips, effectsOnAllClips maps
            // across all clips; otherwise the selected clip's values are used.
            if (!state.hasClips()) {
                values = state.effectValues;
            } else {
                if (state.effectsOnAllClips) {
                    JoinInfo emptyJoin = ClipValueMapper.emptyJoin;
                    values = (List) ClipValueMapper.mapAll(state.clips, new ByteSwitchFunction((byte) 13));
                } else {
                    Clip2 clip = state.selectedClip();
                    if (clip != null) {
                        values = clip.effectValues;
                    } else {
                        values = null;
                    }
                }
                // The xy1.D fallback applies only on the clip path, when there is no selected clip
                // or when mapAll returns null.
                if (values == null) {
                    values = xy1.D;
                }
            }
            // sliderValues and presets are indexed with the same index as paramLabels, so each
            // must have at least as many entries as there are labels.
            ArrayList sliderValues = VideoEditorUtilsKt.applyPresetOverrides(effectId, values);
            Iterator iterator = effectItem.paramLabels.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object labelRes = iterator.next();
                int nextIndex = index + 1;
                // index can go negative only after wrapping past Integer.MAX_VALUE; io9.c0() and
                // throw null handle that case.
                if (index < 0) {
                    io9.c0();
                    throw null;
                }
                String label = av8.E(((Number) labelRes).intValue(), composer);
                float value = ((Number) sliderValues.get(index)).floatValue();
                SliderStep sliderStep = (SliderStep) presets.get(index);
                float displayValue = ((Number) sliderValues.get(index)).floatValue();
                SliderStep displayStep = (SliderStep) presets.get(index);
                String valueText;
                // A stepped slider shows oo3.P of the value as plain text, effect 22 uses the
                // degrees string, and everything else shows a percentage.
                if (displayStep.steps > 0) {
                    composer.g0(436273565);
                    composer.r(false);
                    valueText = String.valueOf(oo3.P(displayValue));
                } else if (effectId == 22) {
                    composer.g0(436275731);
                    valueText = av8.F(R.string.edit_effect_degrees, new Object[]{oo3.P(displayValue)}, composer);
                    composer.r(false);
                } else {
                    composer.g0(436279435);
                    composer.r(false);
                    Format percentInstance = NumberFormat.getPercentInstance();
                    float max = displayStep.max;
                    float min = displayStep.min;
                    // The value is scaled into its range. For example, min -1, max 1 and value 0
                    // give (0 + 1) / 2 = 0.5, shown as 50% in an English locale. When max is not
                    // above min, 0 is shown and no division occurs.
                    valueText = percentInstance.format(Float.valueOf(max > min ? (displayValue - min) / (max - min) : 0.0F));
                }
                Float defaultValue = ((SliderStep) presets.get(index)).defaultValue;
                // A new handler is built when the editorViewModel slot reads 256, when bit 0x200
                // is set and i(editorViewModel) is true, or when e(index) is true. One is also
                // built when S() returned iq0.a; otherwise the object S() returned is reused.
                boolean rememberChanged = ((flags & 0x380) == 256 || (flags & 0x200) != 0 && composer.i(editorViewModel)) | composer.e(index);
                Object remembered = composer.S();
                if (rememberChanged || remembered == iq0.a) {
                    remembered = new SliderValueHandler(editorViewModel, index, (byte) 1);
                    composer.p0(remembered);
                }
                EditParamRow(label, value, sliderStep, valueText, 0.0F, defaultValue, false, null, (li2) remembered, composer, 0, 208);
                index = nextIndex;
            }
        } else {
            composer.a0();
        }
        // When v() returns an object, its d field gets a RestartLambda holding the same three
        // inputs and the original changed value, not flags.
        gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new RestartLambda(effectItem, state, editorViewModel, changed, (byte) 10);
        }
    }

    /**
     * Each call builds a new chain with fresh MappingFunction and ComposeSwitchLambda objects;
     * nothing is kept in the static fields.
     */
    public static final sw3 createRootModifier() {
        MappingFunction mappingFunction = new MappingFunction((byte) 26);
        return tq3.n(ds9.I(um8.f(mh5.a(pw3.D, mappingFunction)), new ComposeSwitchLambda((byte) 16)), new MappingFunction((byte) 27));
    }

    /**
     * Lays out the all-tools button and a save-frame button under a centred horizontal alignment.
     * The save button calls EditPresenter.onSaveFrame.
     */
    public static final void showSaveFrameBar(EditState state, EditorViewModel editorViewModel, EditPresenter editPresenter, kk2 composer, int changed) {
        composer.h0(-1986990547);
        // Unlike showEffectSliders, all three slots here are always computed, whatever changed
        // already holds. i is used for state and editorViewModel, and g for editPresenter.
        int flags = changed | (composer.i(state) ? 4 : 2) | (composer.i(editorViewModel) ? 32 : 16) | (composer.g(editPresenter) ? 256 : 128);
        if (composer.X(flags & 1, (flags & 0x93) != 146)) {
            b40 alignment = Alignments.centerHorizontally;
            y75 measurePolicy = x75.a(g55.a, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            og4 locals = composer.m();
            sw3 modifier = t61.E(composer, pw3.D);
            composer.j0();
            // T picks between l(k93.v0) and s0(). The r5b.R calls that follow then take the
            // measure policy, locals, key hash and modifier in that order.
            if (composer.T) {
                composer.l(k93.v0);
            } else {
                composer.s0();
            }
            r5b.R(hq2.K, composer, measurePolicy);
            r5b.R(hq2.J, composer, locals);
            Integer keyHashValue = keyHash;
            r5b.R(hq2.L, composer, keyHashValue);
            r5b.O(composer);
            r5b.R(hq2.I, composer, modifier);
            Set keys = EditorViewModel.keys;
            // Moves the editorViewModel slot from bits 4 to 6 down to bits 1 to 3. For example,
            // flags holding 32 gives 32 >> 3 = 4, and 8 | 4 = 12.
            showAllToolsButton(editorViewModel, composer, 8 | flags >> 3 & 0xe);
            // The bound onSaveFrame reference is rebuilt only when the presenter slot of flags is
            // exactly 256, or when S() returned iq0.a.
            int presenterChanged = (flags & 0x380) != 256 ? 0 : 1;
            Object remembered = composer.S();
            if (presenterChanged != 0 || remembered == iq0.a) {
                remembered = new EditActionRef(0, editPresenter, EditPresenter.class, "onSaveFrame", "onSaveFrame()V", 0, (byte) 16);
                composer.p0(remembered);
            }
            kj2 onSaveFrame = (kj2) remembered;
            // The button is disabled when there is no video duration, or when lk0.q0 is true for
            // savedFrameIds and the current frame's id.
            boolean enabled = state.videoDuration > 0 && !lk0.q0((Iterable) state.savedFrameIds, state.currentFrame().id);
            sw3 buttonModifier = tp5.h(az4.z(new aa3(1.0F, true), 16.0F, 0.0F, 2), 48.0F, 0.0F, 2);
            h13.j((ji2) onSaveFrame, buttonModifier, enabled, null, null, null, null, null, BackgroundModifiers.defaultColor, composer, 805306368, 504);
            // Unlike the r(false) calls elsewhere, this call passes true and ends the layout
            // started by j0.
            composer.r(true);
        } else {
            composer.a0();
        }
        // Stores a ScopeRestartLambda with the original three inputs and changed in the d field of
        // the object v() returns, when one is returned.
        gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new ScopeRestartLambda(state, editorViewModel, editPresenter, changed, (byte) 0);
        }
    }

    /**
     * EXPANDED always shows the status. Otherwise each case number returns true only when its
     * branch in getStatusText has the data it needs. Case 3 and unknown or null modes return
     * false.
     */
    public static final boolean shouldShowStatus(EditState state, ClipMode mode) {
        if (mode != ClipMode.EXPANDED) {
            EditMode editMode = state.mode;
            switch (editMode == null ? -1 : EditModeSwitchMaps.modeIndex[editMode.ordinal()]) {
                case 1:
                    {
                        List joins = state.joins();
                        JoinInfo joinInfo = (JoinInfo) lk0.x0(state.selectedJoinIndex, joins);
                        // A join is shown only when it exists at selectedJoinIndex and its
                        // position is not NONE.
                        if (joinInfo != null && joinInfo.position != JoinPosition.NONE) {
                            return true;
                        }
                        break;
                    }
                case 2:
                    if (state.selectedPhoto() != null) {
                        return true;
                    }
                    break;
                case 4:
                    // This case hides the status only in COLLAPSED and shows it in any other clip
                    // mode.
                    if (mode != ClipMode.COLLAPSED) {
                        return true;
                    }
                    break;
                case 5:
                    // Audio needs to be enabled, have a track or a source, and not be busy; all
                    // three conditions must hold.
                    if (state.audioEnabled && (state.audioTrack != null || state.audioSource() != null) && !state.isAudioBusy()) {
                        return true;
                    }
                    break;
                case 6:
                    // An active adjustment hides the status. Without one, the status shows when
                    // there are no clips, or when the selected clip exists and is selectable.
                    if (state.activeAdjustment() == null) {
                        if (state.hasClips()) {
                            Clip2 clip = state.selectedClip();
                            if (clip != null && clip.isSelectable()) {
                                return true;
                            }
                            break;
                        }
                        return true;
                    }
                    break;
                case 7:
                    {
                        Iterator iterator = effects.iterator();
                        Object found;
                        byte effectId;
                        Integer selectedEffectId;
                        // Unlike getStatusText, this search does not skip an id of 0. A matching
                        // effect shows the status only if it has at least one param label.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            effectId = ((EffectItem) found).id;
                            selectedEffectId = state.selectedEffectId();
                        } while (selectedEffectId == null || effectId != selectedEffectId.intValue());
                        EffectItem effectItem = (EffectItem) found;
                        if (effectItem != null) {
                            Collection paramLabels = effectItem.paramLabels;
                            if (paramLabels != null && !paramLabels.isEmpty()) {
                                return true;
                            }
                        }
                        break;
                    }
                case 8:
                    {
                        List layerTypes = LayerSheetKt.layerTypes;
                        // A layer needs to be selected, have bounds and not be locked.
                        if (state.selectedLayer() != null && state.layerBounds != null && !state.layerLocked) {
                            return true;
                        }
                        break;
                    }
                case 9:
                    // A title needs to be selected and titleText must be non-null.
                    if (state.selectedTitle() != null && state.titleText != null) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
        return true;
    }
}
