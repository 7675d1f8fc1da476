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
import android.graphics.Bitmap;
import android.view.View;
import java.util.Map;
import android.content.res.Configuration;
import android.content.Context;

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

    // ---- members that stood in EditScreenKt.2.java ----
    /*
     * Builds the list of ToolItem entries for the editor's tool row on every composition, picking one
     * set from the editor layout and the edit state. buildEditMenuItems checks its cases in a fixed
     * order: voices view for an audio lane, cutting view for an audio lane, general audio-lane tools,
     * and then one set per edit mode. Each set pairs localized titles with click callbacks that call
     * into EditorViewModel or EditPresenter. Every callback is kept in the composer's remembered slots
     * and rebuilt only when the object it captures is reported changed. Because of that, the sequence
     * of rememberedValue calls and the group keys around each branch must stay in the same order from
     * one composition to the next.
     */
    /**
     * Holds static configuration for the edit screen next to the menu builder; being abstract it
     * cannot be instantiated, and all of its members are static, so everything is reached through the
     * class itself.
     */

    public static final List auxiliaryItems;
    public static final float primaryDimension;
    public static final StyleSpec styleSpec;
    /**
     * Fill-mode entries turned into items in mode case 7 when the layout is not a photo; each
     * entry supplies labelRes, iconRes and the mode that is compared with the current clip's
     * fillMode to mark the active option.
     */
    public static final List fillModeOptions;
    public static final ToolbarDefaults toolbarDefaults;
    public static final float secondaryDimension;
    public static final float tertiaryDimension;
    public static final float minorDimension;
    public static final float majorDimension;
    public static final float innerDimension;
    public static final float outerDimension;
    public static final Set optionKeys;

    /**
     * Returns the tool items for the current state, or null when an unexpected ordinal reaches
     * Errors.fail and that call returns. The int i packs change bits per argument: the 0x70 bits
     * concern editState, the 0x380 bits editorViewModel and the 0x1c00 bits editPresenter. Each
     * remembered callback tests those bits before asking the composer, so a state fixed by the
     * caller skips the comparison. Every normal path ends at the single endReplaceGroup just
     * before the return.
     */
    public static final List buildEditMenuItems(EditorLayout editorLayout, EditState editState, EditorViewModel editorViewModel, EditPresenter editPresenter, UiComposer composer, int i) {
        // Drawable ids used by several branches, read once here so that the voices, cutting, audio
        // and mode branches all refer to the same values instead of repeating the resource
        // lookups.
        Integer iconChevronLeft = R.drawable.ic_chevron_left;
        Integer iconDelete = R.drawable.ic_delete;
        Integer iconSplit = R.drawable.ic_split;
        Integer iconReset = R.drawable.ic_restart_alt;
        Integer iconVoices = R.drawable.ic_graphic_eq;
        Integer iconTrimAll = R.drawable.ic_trim_all;
        Integer iconTrimEnd = R.drawable.ic_trim_end;
        Integer iconTrimStart = R.drawable.ic_trim_start;
        // The clip-start stream is handed to androidx.compose.runtime.e.b only inside the branches
        // that need split or trim state, so that call always sits inside that branch's own group.
        StateStream clipStarts = editorViewModel.clipStarts;
        // Opens the outer group that the final endReplaceGroup closes; the paths through
        // Errors.fail return before reaching that close.
        composer.startReplaceGroup(1337478075);
        // Read once and reused by the copy rule in mode 0, the trim title and the clip-neighbour
        // items in mode 1, and the reset rule in mode 3.
        boolean segmented = editState.isSegmented();
        AudioKind audioLane = editorLayout.audioLane;
        // Shared by the cutting branch and the audio attach item; it starts as null so that when
        // neither a selected link nor a tracked playhead clip exists, the item flag built from it
        // ends up false.
        Clip2 attachedClip = null;
        // Sentinel that rememberedValue returns for a slot never written; every cache check below
        // compares against it to decide whether a callback must be created for the first time.
        EmptyMarker empty = ComposerDefaults.empty;
        List groupWithKey;
        // Case order matters: the voices view wins over cutting, cutting wins over the general
        // audio tools, and only a layout with no audio lane falls through to the per-mode switch.
        if (audioLane != null && editorLayout.voices) {
            composer.startReplaceGroup(397958781);
            AudioTrack selectedAudio = editState.getSelectedAudio();
            composer.startReplaceGroup(1121217807);
            // Speed presets for the audio lane; the number of items and their order follow this
            // list, with the voices toggle appended after the last preset.
            ArrayList speedSteps = MixCalculator.speedSteps;
            ArrayList speedTools = new ArrayList<>(CollectionSizes.sizeOrDefault(speedSteps, 10));
            int size = speedSteps.size();
            int index = 0;
            // Index loop over the list; index is advanced right after the read, so the loop body
            // never sees the same element twice and stops after size elements.
            while (index < size) {
                Object step = speedSteps.get(index);
                index++;
                float preset = ((Number) step).floatValue();
                // A preset with no label resource gets an empty group and a null label. A preset
                // with one reads the string inside a group with a different key, so the two shapes
                // never share slots.
                Number labelRes = speedLabelRes(preset);
                String presetLabel;
                if (labelRes == null) {
                    composer.startReplaceGroup(-1870587939);
                    composer.endReplaceGroup();
                    presetLabel = null;
                } else {
                    composer.startReplaceGroup(-1870587938);
                    presetLabel = StringResources.stringResource(labelRes.intValue(), composer);
                    composer.endReplaceGroup();
                }
                // An unlabelled preset still needs a non-null title, so it falls back to an empty
                // string while presetLabel stays null for the description below.
                String title = presetLabel == null ? "" : presetLabel;
                // The bits of i tell whether the view model is already known to be unchanged
                int viewModelBits = i & 0x380 ^ 0x180;
                // Worked through: with i = 0x100, (i & 0x380) ^ 0x180 is 128, so changedInstance
                // is not asked, but (i & 0x180) is 256 and the callback is rebuilt. With i = 0 the
                // XOR gives 384 > 256 and the composer is asked. The non-short-circuit | always
                // calls changedFloat, so the preset value is recorded on every pass and each
                // preset keeps its own callback.
                boolean changed = (viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256) | composer.changedFloat(preset);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new SpeedCallback(editorViewModel, preset, (byte) 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                CancelCheck speedCallback = (CancelCheck) rememberedValue;
                // The 0.25 and 0.75 presets get fixed literal labels; every other preset is
                // rendered through formatSpeedLabel.
                String factorText = preset == 0.25F ? "\u00bc\u00d7" : preset == 0.75F ? "\u00be\u00d7" : formatSpeedLabel(preset);
                // Marks the preset active when the selected audio's speed matches it; without a
                // selected audio the comparison gets null instead of a speed.
                Boolean isActive = ListItem.matches(selectedAudio != null ? Float.valueOf(selectedAudio.speed) : null, preset);
                // Each preset is individually gated by the edit state, so one list can mix usable
                // and unusable speeds.
                boolean enabled = editState.isSpeedAvailable(preset);
                // The accessibility-style description joins the formatted factor and the optional
                // label with a comma, for example the factor text followed by the preset's name.
                String description = CollectionUtils.joinToString(ArrayUtils.asList(new String[]{formatSpeedLabel(preset), presetLabel}), ", ", null, null, null, 62);
                // The long-press callback is keyed only on the view model, not the preset, so
                // every preset gets an equivalent handler. Each iteration still consumes its own
                // remembered slot, which keeps the slot sequence stable.
                boolean changedLong = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                Object rememberedLong = composer.rememberedValue();
                if (changedLong || rememberedLong == empty) {
                    rememberedLong = new EditLambda(editorViewModel, (byte) 12);
                    composer.updateRememberedValue(rememberedLong);
                }
                CancelCheck longCallback = (CancelCheck) rememberedLong;
                // Title, click callback, factor label, active flag, enabled flag, description and
                // long-press callback are passed by position; the trailing int varies with which
                // arguments are supplied, so keep it in step when changing them.
                speedTools.add(new ToolItem(title, speedCallback, null, factorText, null, null, isActive, enabled, description, longCallback, false, 25460));
            }
            composer.endReplaceGroup();
            String voicesTitle = StringResources.stringResource(R.string.edit_voices, composer);
            // Same view-model test as in the loop, repeated because it is evaluated once for the
            // voices toggle outside the preset groups.
            boolean changedVoices = (i & 0x380 ^ 0x180) > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
            Object rememberedVoices = composer.rememberedValue();
            if (changedVoices || rememberedVoices == empty) {
                rememberedVoices = new EditActionHandler(editorViewModel, (byte) 6);
                composer.updateRememberedValue(rememberedVoices);
            }
            CancelCheck voicesCallback = (CancelCheck) rememberedVoices;
            // The voices toggle reads as on unless a selected audio exists with keepVoices false.
            // For example, no selection gives true, and a selection with keepVoices false gives
            // false.
            Boolean keepsVoices = !(selectedAudio != null && !selectedAudio.keepVoices);
            String voicesDesc = StringResources.stringResource(R.string.edit_keep_voices, composer);
            // Appends the voices toggle after all preset items, so it is always the last entry of
            // this view.
            groupWithKey = CollectionUtils.plusElement(speedTools, new ToolItem(voicesTitle, voicesCallback, iconVoices, null, null, null, keepsVoices, false, voicesDesc, null, false, 30328));
            composer.endReplaceGroup();
        } else {
            // Opens and closes an empty group when the voices view is skipped, so the slots of
            // this path are never matched against the voices branch's slots.
            composer.startReplaceGroup(398860199);
            composer.endReplaceGroup();
            // The cutting view only applies to an audio lane; its item set depends on the lane's
            // ordinal.
            if (audioLane != null && editorLayout.cutting) {
                composer.startReplaceGroup(398952517);
                // Ordinals 0, 1 and 2 each build a different cutting set, and any other ordinal
                // goes to Errors.fail.
                int ordinal = audioLane.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            composer.startReplaceGroup(1121251900);
                            composer.endReplaceGroup();
                            // An ordinal outside 0 to 2 closes its own group and leaves through
                            // Errors.fail, returning null without closing the outer group.
                            Errors.fail();
                            return null;
                        }
                        composer.startReplaceGroup(1121291477);
                        String cutStartTitle = StringResources.stringResource(R.string.edit_cut_start, composer);
                        // Presenter bits work like the view-model bits but one field higher. If (i
                        // & 0x1c00) is 0xc00, the XOR gives 0 and (i & 0xc00) is 3072, so the
                        // cached callback is kept. If it is 0x800, the XOR gives 1024 but (i &
                        // 0xc00) is 2048, forcing a rebuild. If it is 0, the XOR gives 3072 and
                        // the composer is asked.
                        int presenterBits = i & 0x1c00 ^ 0xc00;
                        boolean changedCutStart = presenterBits > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                        Object rememberedCutStart = composer.rememberedValue();
                        if (changedCutStart || rememberedCutStart == empty) {
                            rememberedCutStart = new EditActionRef(editPresenter);
                            composer.updateRememberedValue(rememberedCutStart);
                        }
                        CancelCheck cutStartCallback = (CancelCheck) rememberedCutStart;
                        // The cut-start and cut-end callbacks capture the presenter, while the
                        // item that covers the whole lane captures the view model, so they are
                        // invalidated by different bits of i.
                        ToolItem cutStartItem = new ToolItem(cutStartTitle, cutStartCallback, iconTrimStart, null, null, null, null, false, null, null, false, 32760);
                        String cutEndTitle = StringResources.stringResource(R.string.edit_cut_end, composer);
                        boolean changedCutEnd = presenterBits > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                        Object rememberedCutEnd = composer.rememberedValue();
                        if (changedCutEnd || rememberedCutEnd == empty) {
                            rememberedCutEnd = new EditActionHandler(editPresenter, (byte) 0);
                            composer.updateRememberedValue(rememberedCutEnd);
                        }
                        CancelCheck cutEndCallback = (CancelCheck) rememberedCutEnd;
                        ToolItem cutEndItem = new ToolItem(cutEndTitle, cutEndCallback, iconTrimEnd, null, null, null, null, false, null, null, false, 32760);
                        String allTitle = StringResources.stringResource(R.string.edit_all_of_it, composer);
                        boolean changedAll = (i & 0x380 ^ 0x180) > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                        Object rememberedAll = composer.rememberedValue();
                        if (changedAll || rememberedAll == empty) {
                            rememberedAll = new EditActionHandler(editorViewModel, (byte) 1);
                            composer.updateRememberedValue(rememberedAll);
                        }
                        CancelCheck allCallback = (CancelCheck) rememberedAll;
                        ToolItem allItem = new ToolItem(allTitle, allCallback, iconTrimAll, null, null, null, null, false, null, null, false, 32760);
                        // Ordinal 2 yields three items: cut start, cut end and the whole-lane
                        // item.
                        groupWithKey = ItemsHelper.asListOrEmpty(new ToolItem[]{cutStartItem, cutEndItem, allItem});
                        composer.endReplaceGroup();
                    } else {
                        // Ordinal 1 yields four items: cut start, cut end, fit to video and whole
                        // song, the last two handled by the view model.
                        composer.startReplaceGroup(1121273908);
                        String cutStartTitle = StringResources.stringResource(R.string.edit_cut_start, composer);
                        int presenterBits = i & 0x1c00 ^ 0xc00;
                        boolean changedCutStart = presenterBits > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                        Object rememberedCutStart = composer.rememberedValue();
                        if (changedCutStart || rememberedCutStart == empty) {
                            rememberedCutStart = new EditActionHandler(editPresenter, (byte) 24);
                            composer.updateRememberedValue(rememberedCutStart);
                        }
                        CancelCheck cutStartCallback = (CancelCheck) rememberedCutStart;
                        ToolItem cutStartItem = new ToolItem(cutStartTitle, cutStartCallback, iconTrimStart, null, null, null, null, false, null, null, false, 32760);
                        String cutEndTitle = StringResources.stringResource(R.string.edit_cut_end, composer);
                        boolean changedCutEnd = presenterBits > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                        Object rememberedCutEnd = composer.rememberedValue();
                        if (changedCutEnd || rememberedCutEnd == empty) {
                            rememberedCutEnd = new EditActionHandler(editPresenter, (byte) 25);
                            composer.updateRememberedValue(rememberedCutEnd);
                        }
                        CancelCheck cutEndCallback = (CancelCheck) rememberedCutEnd;
                        ToolItem cutEndItem = new ToolItem(cutEndTitle, cutEndCallback, iconTrimEnd, null, null, null, null, false, null, null, false, 32760);
                        String fitTitle = StringResources.stringResource(R.string.edit_fit_to_video, composer);
                        int viewModelBits = i & 0x380 ^ 0x180;
                        boolean changedFit = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                        Object rememberedFit = composer.rememberedValue();
                        if (changedFit || rememberedFit == empty) {
                            rememberedFit = new EditActionHandler(editorViewModel, (byte) 26);
                            composer.updateRememberedValue(rememberedFit);
                        }
                        CancelCheck fitCallback = (CancelCheck) rememberedFit;
                        ToolItem fitItem = new ToolItem(fitTitle, fitCallback, iconTrimAll, null, null, null, null, false, null, null, false, 32760);
                        String songTitle = StringResources.stringResource(R.string.edit_whole_song, composer);
                        boolean changedSong = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                        Object rememberedSong = composer.rememberedValue();
                        if (changedSong || rememberedSong == empty) {
                            rememberedSong = new EditActionRef(editorViewModel, (byte) 28);
                            composer.updateRememberedValue(rememberedSong);
                        }
                        CancelCheck songCallback = (CancelCheck) rememberedSong;
                        Integer iconMusicNote = R.drawable.ic_music_note;
                        ToolItem songItem = new ToolItem(songTitle, songCallback, iconMusicNote, null, null, null, null, false, null, null, false, 32760);
                        groupWithKey = ItemsHelper.asListOrEmpty(new ToolItem[]{cutStartItem, cutEndItem, fitItem, songItem});
                        composer.endReplaceGroup();
                    }
                } else {
                    // Ordinal 0 yields cut start, cut end, match the clip and the whole-lane item;
                    // only the match-the-clip item depends on an attached clip.
                    composer.startReplaceGroup(1121252890);
                    String cutStartTitle = StringResources.stringResource(R.string.edit_cut_start, composer);
                    int presenterBits = i & 0x1c00 ^ 0xc00;
                    boolean changedCutStart = presenterBits > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                    Object rememberedCutStart = composer.rememberedValue();
                    if (changedCutStart || rememberedCutStart == empty) {
                        rememberedCutStart = new EditActionHandler(editPresenter, (byte) 11);
                        composer.updateRememberedValue(rememberedCutStart);
                    }
                    CancelCheck cutStartCallback = (CancelCheck) rememberedCutStart;
                    ToolItem cutStartItem = new ToolItem(cutStartTitle, cutStartCallback, iconTrimStart, null, null, null, null, false, null, null, false, 32760);
                    String cutEndTitle = StringResources.stringResource(R.string.edit_cut_end, composer);
                    boolean changedCutEnd = presenterBits > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                    Object rememberedCutEnd = composer.rememberedValue();
                    if (changedCutEnd || rememberedCutEnd == empty) {
                        rememberedCutEnd = new EditActionHandler(editPresenter, (byte) 20);
                        composer.updateRememberedValue(rememberedCutEnd);
                    }
                    CancelCheck cutEndCallback = (CancelCheck) rememberedCutEnd;
                    ToolItem cutEndItem = new ToolItem(cutEndTitle, cutEndCallback, iconTrimEnd, null, null, null, null, false, null, null, false, 32760);
                    String likeClipTitle = StringResources.stringResource(R.string.edit_like_the_clip, composer);
                    int viewModelBits = i & 0x380 ^ 0x180;
                    boolean changedLikeClip = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                    Object rememberedLikeClip = composer.rememberedValue();
                    if (changedLikeClip || rememberedLikeClip == empty) {
                        rememberedLikeClip = new EditActionHandler(editorViewModel, (byte) 22);
                        composer.updateRememberedValue(rememberedLikeClip);
                    }
                    CancelCheck likeClipCallback = (CancelCheck) rememberedLikeClip;
                    // A selected link decides the clip directly. Without one, the playhead clip
                    // counts only if findTrack finds a track for its id, so an untracked playhead
                    // clip leaves attachedClip null.
                    ClipLink link = editState.getSelectedLink();
                    if (link != null) {
                        attachedClip = editState.clipForLink(link);
                    } else {
                        Clip2 playheadClip = editState.getPlayheadClip();
                        if (playheadClip != null && editState.findTrack(playheadClip.id) != null) {
                            attachedClip = playheadClip;
                        }
                    }
                    // The flag passed for this item is true only when the lookup above found a
                    // clip.
                    ToolItem likeClipItem = new ToolItem(likeClipTitle, likeClipCallback, iconTrimAll, null, null, null, null, attachedClip != null, null, null, false, 31736);
                    String allTitle = StringResources.stringResource(R.string.edit_all_of_it, composer);
                    boolean changedAll = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                    Object rememberedAll = composer.rememberedValue();
                    if (changedAll || rememberedAll == empty) {
                        rememberedAll = new EditActionHandler(editorViewModel, (byte) 23);
                        composer.updateRememberedValue(rememberedAll);
                    }
                    CancelCheck allCallback = (CancelCheck) rememberedAll;
                    ToolItem allItem = new ToolItem(allTitle, allCallback, iconVoices, null, null, null, null, false, null, null, false, 32760);
                    groupWithKey = ItemsHelper.asListOrEmpty(new ToolItem[]{cutStartItem, cutEndItem, likeClipItem, allItem});
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // Empty group marking that the cutting branch was skipped, so the general audio
                // branch below keeps distinct slots.
                composer.startReplaceGroup(400676551);
                composer.endReplaceGroup();
                // General tools for a selected audio lane: trim, speed, start here, fade, the
                // primary item, split, remove and, for ordinal 0, attach.
                if (audioLane != null) {
                    composer.startReplaceGroup(400782075);
                    // Observes the clip-start stream inside this branch's group; the result feeds
                    // both ModeMatcher states below.
                    ObservedState starts = androidx.compose.runtime.e.b(clipStarts, composer);
                    // Same bit test for editState, using changed rather than changedInstance. For
                    // example, (i & 0x70) of 0x30 gives an XOR of 0 and no query, 0x20 forces a
                    // rebuild because (i & 0x30) is 32, and 0 gives 48 > 32, so the composer is
                    // asked.
                    int stateBits = i & 0x70 ^ 0x30;
                    boolean changedSplitState = stateBits > 32 && composer.changed(editState) || (i & 0x30) == 32;
                    Object rememberedSplitState = composer.rememberedValue();
                    if (changedSplitState || rememberedSplitState == empty) {
                        // The derived split state is rebuilt only when editState is reported
                        // changed; it captures the observed starts, so later start updates flow
                        // through it without being recreated.
                        rememberedSplitState = StateFactory.create(new ModeMatcher(editState, starts, (byte) 1));
                        composer.updateRememberedValue(rememberedSplitState);
                    }
                    Progress splitState = (Progress) rememberedSplitState;
                    String trimTitle = StringResources.stringResource(R.string.edit_tab_trim, composer);
                    int viewModelBits = i & 0x380 ^ 0x180;
                    boolean changedTrim = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                    Object rememberedTrim = composer.rememberedValue();
                    if (changedTrim || rememberedTrim == empty) {
                        rememberedTrim = new EditLambda(editorViewModel, (byte) 13);
                        composer.updateRememberedValue(rememberedTrim);
                    }
                    CancelCheck trimCallback = (CancelCheck) rememberedTrim;
                    Integer iconResId = R.drawable.ic_content_cut;
                    ToolItem toolItem = new ToolItem(trimTitle, trimCallback, iconResId, null, null, null, null, false, null, null, false, 32760);
                    String speedTitle = StringResources.stringResource(R.string.edit_tab_speed, composer);
                    boolean changedSpeed = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                    Object rememberedSpeed = composer.rememberedValue();
                    if (changedSpeed || rememberedSpeed == empty) {
                        rememberedSpeed = new EditLambda(editorViewModel, (byte) 14);
                        composer.updateRememberedValue(rememberedSpeed);
                    }
                    CancelCheck speedCallback = (CancelCheck) rememberedSpeed;
                    Integer iconResId2 = R.drawable.ic_speed;
                    ToolItem audioSpeedTool = new ToolItem(speedTitle, speedCallback, iconResId2, null, null, null, null, false, null, null, false, 32760);
                    // A second derived state over the same inputs but a different selector, used
                    // below for the start-here item's flag.
                    boolean changedStartState = stateBits > 32 && composer.changed(editState) || (i & 0x30) == 32;
                    Object rememberedStartState = composer.rememberedValue();
                    if (changedStartState || rememberedStartState == empty) {
                        rememberedStartState = StateFactory.create(new ModeMatcher(editState, starts, (byte) 2));
                        composer.updateRememberedValue(rememberedStartState);
                    }
                    Progress bgMorphProgress = (Progress) rememberedStartState;
                    String startTitle = StringResources.stringResource(R.string.edit_start_here, composer);
                    // Start here calls into the presenter, so it is keyed on the presenter bits,
                    // while its long-press handler just below is keyed on the view model.
                    boolean changedStart = (i & 0x1c00 ^ 0xc00) > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                    Object rememberedStart = composer.rememberedValue();
                    if (changedStart || rememberedStart == empty) {
                        rememberedStart = new EditActionRunnable(editPresenter, (byte) 0);
                        composer.updateRememberedValue(rememberedStart);
                    }
                    CancelCheck startCallback = (CancelCheck) rememberedStart;
                    // Reads the derived state during composition, so a change in it recomposes
                    // this function and refreshes the item flag.
                    boolean startEnabled = readEnabledState(bgMorphProgress);
                    boolean changedStartLong = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                    Object rememberedStartLong = composer.rememberedValue();
                    if (changedStartLong || rememberedStartLong == empty) {
                        rememberedStartLong = new EditLambda(editorViewModel, (byte) 15);
                        composer.updateRememberedValue(rememberedStartLong);
                    }
                    CancelCheck startLongCallback = (CancelCheck) rememberedStartLong;
                    ToolItem startHereTool = new ToolItem(startTitle, startCallback, iconTrimStart, null, null, null, null, startEnabled, null, startLongCallback, false, 27640);
                    String fadeTitle = StringResources.stringResource(R.string.edit_fade_out, composer);
                    boolean changedFade = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                    Object rememberedFade = composer.rememberedValue();
                    if (changedFade || rememberedFade == empty) {
                        rememberedFade = new EditActionHandler(editorViewModel, (byte) 27);
                        composer.updateRememberedValue(rememberedFade);
                    }
                    CancelCheck fadeCallback = (CancelCheck) rememberedFade;
                    Integer iconFadeOut = R.drawable.ic_fade_out;
                    Boolean fadeActive = editState.isFadeOut();
                    // The fade item shows as active exactly when the edit state reports a
                    // fade-out.
                    ToolItem fadeTool = new ToolItem(fadeTitle, fadeCallback, iconFadeOut, null, null, null, fadeActive, false, null, null, false, 32376);
                    // Shifting i by 3 moves each argument's change bits into the callee's layout:
                    // editState bits 0x70 become 0xe, and view-model bits 0x380 become 0x70. For
                    // example, i = 0x1b0 gives shifted = 0x36, and the flags become 0x6 | 0x48 |
                    // 0x30 = 0x7e.
                    int shifted = i >> 3;
                    Set watchedKeys = EditorViewModel.watchedKeys;
                    ToolItem primaryTool = buildPrimaryItem(editState, editorViewModel, composer, shifted & 0xe | 0x48 | shifted & 0x70);
                    String splitTitle = StringResources.stringResource(R.string.edit_split, composer);
                    boolean changedSplit = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                    Object rememberedSplit = composer.rememberedValue();
                    if (changedSplit || rememberedSplit == empty) {
                        rememberedSplit = new EditActionHandler(editorViewModel, (byte) 29);
                        composer.updateRememberedValue(rememberedSplit);
                    }
                    CancelCheck splitCallback = (CancelCheck) rememberedSplit;
                    // Split's flag comes from the remembered split state built above, read here so
                    // that its changes recompose the row.
                    boolean splitEnabled = readPlayingState(splitState);
                    boolean changedSplitLong = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                    Object rememberedSplitLong = composer.rememberedValue();
                    if (changedSplitLong || rememberedSplitLong == empty) {
                        rememberedSplitLong = new EditLambda(editorViewModel, (byte) 17);
                        composer.updateRememberedValue(rememberedSplitLong);
                    }
                    CancelCheck splitLongCallback = (CancelCheck) rememberedSplitLong;
                    ToolItem splitTool = new ToolItem(splitTitle, splitCallback, iconSplit, null, null, null, null, splitEnabled, null, splitLongCallback, false, 27640);
                    String removeTitle = StringResources.stringResource(R.string.edit_remove, composer);
                    boolean changedRemove = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                    Object rememberedRemove = composer.rememberedValue();
                    if (changedRemove || rememberedRemove == empty) {
                        rememberedRemove = new EditActionHandler(editorViewModel, (byte) 28);
                        composer.updateRememberedValue(rememberedRemove);
                    }
                    CancelCheck removeCallback = (CancelCheck) rememberedRemove;
                    ToolItem removeTool = new ToolItem(removeTitle, removeCallback, iconDelete, null, null, null, null, false, null, null, false, 32760);
                    // Ordinals 1 and 2 share one seven-item set, ordinal 0 adds attach and may
                    // drop remove, and anything else fails.
                    int ordinal = audioLane.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            composer.startReplaceGroup(1121364145);
                            composer.endReplaceGroup();
                            Errors.fail();
                            return null;
                        }
                        composer.startReplaceGroup(1121387385);
                        composer.endReplaceGroup();
                        // Order is primary, trim, split, remove, start here, speed, fade; the
                        // split item only appears in this ordinal group.
                        groupWithKey = ItemsHelper.asListOrEmpty(new ToolItem[]{primaryTool, toolItem, splitTool, removeTool, startHereTool, audioSpeedTool, fadeTool});
                    } else {
                        composer.startReplaceGroup(1121370284);
                        // Same clip lookup as the cutting branch: a selected link first, otherwise
                        // the playhead clip only if it has a track.
                        ClipLink link = editState.getSelectedLink();
                        Clip2 linkedClip;
                        if (link != null) {
                            linkedClip = editState.clipForLink(link);
                        } else {
                            linkedClip = editState.getPlayheadClip();
                            if (linkedClip == null || editState.findTrack(linkedClip.id) == null) {
                                linkedClip = null;
                            }
                        }
                        // When the lane is linked to a clip, a null is put where the remove item
                        // would be, so callers must tolerate null entries in this list.
                        ToolItem removeIfUnlinked = linkedClip != null ? null : removeTool;
                        String attachTitle = StringResources.stringResource(R.string.edit_attach, composer);
                        boolean changedAttach = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                        Object rememberedAttach = composer.rememberedValue();
                        if (changedAttach || rememberedAttach == empty) {
                            rememberedAttach = new EditActionHandler(editorViewModel, (byte) 2);
                            composer.updateRememberedValue(rememberedAttach);
                        }
                        CancelCheck attachCallback = (CancelCheck) rememberedAttach;
                        Integer iconLink = R.drawable.ic_link;
                        // Repeats the link lookup to fill the shared attachedClip, which decides
                        // the attach item's flag.
                        ClipLink attachLink = editState.getSelectedLink();
                        if (attachLink != null) {
                            attachedClip = editState.clipForLink(attachLink);
                        } else {
                            Clip2 playheadClip = editState.getPlayheadClip();
                            if (playheadClip != null && editState.findTrack(playheadClip.id) != null) {
                                attachedClip = playheadClip;
                            }
                        }
                        // This list is built with ArrayUtils.asList rather than
                        // ItemsHelper.asListOrEmpty and contains the possible null from the remove
                        // step; attach sits between remove and start here.
                        groupWithKey = ArrayUtils.asList(new ToolItem[]{primaryTool, toolItem, removeIfUnlinked,
                                new ToolItem(attachTitle, attachCallback, iconLink, null, null, null, null, attachedClip != null, null, null, false,
                                31736), startHereTool, audioSpeedTool, fadeTool});
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(403346023);
                    composer.endReplaceGroup();
                    // clipOld is the focused clip only when that clip is also selected; mode items
                    // that act on one clip use it to decide their flags.
                    Clip2 focusedClip = editState.getFocusedClip();
                    Clip2 clipOld;
                    if (focusedClip != null && focusedClip.isSelected()) {
                        clipOld = focusedClip;
                    } else {
                        clipOld = null;
                    }
                    EditMode editMode = editorLayout.mode;
                    // One item set per edit mode ordinal from 0 to 10; any other ordinal falls to
                    // the default case and Errors.fail.
                    switch (editMode.ordinal()) {
                        case 0:
                            {
                                composer.startReplaceGroup(403506045);
                                // The clip position bounds the earlier and later moves below.
                                int clipIndex = editState.getClipIndex();
                                ObservedState starts = androidx.compose.runtime.e.b(clipStarts, composer);
                                boolean changedSplitState = (i & 0x70 ^ 0x30) > 32 && composer.changed(editState) || (i & 0x30) == 32;
                                Object rememberedSplitState = composer.rememberedValue();
                                if (changedSplitState || rememberedSplitState == empty) {
                                    // Derived split state for the clip view, rebuilt only when
                                    // editState is reported changed; the selector differs from the
                                    // audio lane's split state.
                                    rememberedSplitState = StateFactory.create(new ModeMatcher(editState, starts, (byte) 3));
                                    composer.updateRememberedValue(rememberedSplitState);
                                }
                                Progress splitState = (Progress) rememberedSplitState;
                                String addTitle = StringResources.stringResource(R.string.edit_add, composer);
                                boolean changedAdd = (i & 0x1c00 ^ 0xc00) > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                                Object rememberedAdd = composer.rememberedValue();
                                if (changedAdd || rememberedAdd == empty) {
                                    rememberedAdd = new EditActionHandler(editPresenter, (byte) 3);
                                    composer.updateRememberedValue(rememberedAdd);
                                }
                                CancelCheck addCallback = (CancelCheck) rememberedAdd;
                                Integer iconAdd = R.drawable.ic_add;
                                String descIcon = StringResources.stringResource(R.string.edit_add_clips, composer);
                                ToolItem addItem = new ToolItem(addTitle, addCallback, iconAdd, null, null, null, null, false, descIcon, null, false, 30712);
                                String title4 = StringResources.stringResource(R.string.edit_split, composer);
                                int viewModelBits = i & 0x380 ^ 0x180;
                                boolean changedSplit = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedSplit = composer.rememberedValue();
                                if (changedSplit || rememberedSplit == empty) {
                                    rememberedSplit = new EditActionHandler(editorViewModel, (byte) 4);
                                    composer.updateRememberedValue(rememberedSplit);
                                }
                                CancelCheck splitCallback = (CancelCheck) rememberedSplit;
                                // Read during composition, so a change in the derived state
                                // recomposes and refreshes the split item's flag.
                                boolean visible = readSplitState(splitState);
                                ToolItem splitItem = new ToolItem(title4, splitCallback, iconSplit, null, null, null, null, visible, null, null, false,
                                        31736);
                                String title5 = StringResources.stringResource(R.string.edit_copy, composer);
                                boolean changedCopy = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedCopy = composer.rememberedValue();
                                if (changedCopy || rememberedCopy == empty) {
                                    rememberedCopy = new EditActionHandler(editorViewModel, (byte) 5);
                                    composer.updateRememberedValue(rememberedCopy);
                                }
                                CancelCheck copyCallback = (CancelCheck) rememberedCopy;
                                Integer iconCopy = R.drawable.ic_copy;
                                // Copy needs a selected focused clip, or a non-segmented edit with
                                // at least one segment. For example, no focused clip, not
                                // segmented and segmentCount 2 gives true.
                                boolean enabled2 = clipOld != null || !segmented && editState.segmentCount > 0;
                                ToolItem duplicateItem = new ToolItem(title5, copyCallback, iconCopy, null, null, null, null, enabled2, null, null, false,
                                        31736);
                                String title6 = StringResources.stringResource(R.string.edit_earlier, composer);
                                boolean changedEarlier = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedEarlier = composer.rememberedValue();
                                if (changedEarlier || rememberedEarlier == empty) {
                                    rememberedEarlier = new EditLambda(editorViewModel, (byte) 18);
                                    composer.updateRememberedValue(rememberedEarlier);
                                }
                                CancelCheck earlierCallback = (CancelCheck) rememberedEarlier;
                                // Moving earlier needs a selected clip that is not already first;
                                // clipIndex 0 gives false.
                                boolean enabled3 = clipOld != null && clipIndex > 0;
                                ToolItem earlierItem = new ToolItem(title6, earlierCallback, iconChevronLeft, null, null, null, null, enabled3, null, null, false, 31736);
                                String title7 = StringResources.stringResource(R.string.edit_later, composer);
                                boolean changedLater = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedLater = composer.rememberedValue();
                                if (changedLater || rememberedLater == empty) {
                                    rememberedLater = new EditLambda(editorViewModel, (byte) 7);
                                    composer.updateRememberedValue(rememberedLater);
                                }
                                CancelCheck laterCallback = (CancelCheck) rememberedLater;
                                Integer iconResId11 = R.drawable.ic_chevron_right;
                                // Moving later needs a selected clip before the last; with 3
                                // clips, index 2 fails because 2 < 2 is false.
                                boolean enabled4 = clipOld != null && clipIndex < editState.clips.size() - 1;
                                ToolItem nextItem = new ToolItem(title7, laterCallback, iconResId11, null, null, null, null, enabled4, null, null, false,
                                        31736);
                                String title8 = StringResources.stringResource(R.string.edit_delete, composer);
                                boolean changedDelete = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedDelete = composer.rememberedValue();
                                if (changedDelete || rememberedDelete == empty) {
                                    rememberedDelete = new EditActionHandler(editorViewModel, (byte) 7);
                                    composer.updateRememberedValue(rememberedDelete);
                                }
                                CancelCheck deleteCallback = (CancelCheck) rememberedDelete;
                                // Delete needs a selected clip and more than one timeline clip, so
                                // the last remaining clip cannot be removed from this menu.
                                boolean enabled5 = clipOld != null && editState.getTimelineClips().size() > 1;
                                groupWithKey = ItemsHelper.asListOrEmpty(new ToolItem[]{addItem, splitItem, duplicateItem, earlierItem, nextItem,
                                        new ToolItem(title8, deleteCallback, iconDelete, null, null, null, null, enabled5, null, null, false, 15352)});
                                composer.endReplaceGroup();
                                break;
                            }
                        case 1:
                            {
                                composer.startReplaceGroup(404976654);
                                // Trim range start and end are captured as plain ints and baked
                                // into the derived states below.
                                int trimStart = editState.getTrimRange().start;
                                int videoEnd = editState.getTrimRange().end;
                                ObservedState starts = androidx.compose.runtime.e.b(clipStarts, composer);
                                int stateBits = i & 0x70 ^ 0x30;
                                boolean changedEndState = stateBits > 32 && composer.changed(editState) || (i & 0x30) == 32;
                                Object rememberedEndState = composer.rememberedValue();
                                if (changedEndState || rememberedEndState == empty) {
                                    // Each derived state captures one trim boundary and the
                                    // observed starts, but it is rebuilt only when editState is
                                    // reported changed, not when the captured int alone differs.
                                    rememberedEndState = StateFactory.create(new StepLambda(starts, videoEnd, (byte) 2));
                                    composer.updateRememberedValue(rememberedEndState);
                                }
                                Progress endAtHere = (Progress) rememberedEndState;
                                boolean changedStartState = stateBits > 32 && composer.changed(editState) || (i & 0x30) == 32;
                                Object rememberedStartState = composer.rememberedValue();
                                if (changedStartState || rememberedStartState == empty) {
                                    rememberedStartState = StateFactory.create(new StepLambda(starts, trimStart, (byte) 3));
                                    composer.updateRememberedValue(rememberedStartState);
                                }
                                Progress startAtHere = (Progress) rememberedStartState;
                                String startTitle = StringResources.stringResource(R.string.edit_start_here, composer);
                                int presenterBits = i & 0x1c00 ^ 0xc00;
                                boolean changedStart = presenterBits > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                                Object rememberedStart = composer.rememberedValue();
                                if (changedStart || rememberedStart == empty) {
                                    rememberedStart = new EditActionRunnable(editPresenter, (byte) 1);
                                    composer.updateRememberedValue(rememberedStart);
                                }
                                CancelCheck startCallback = (CancelCheck) rememberedStart;
                                // The start-here item's flag is read from the state built around
                                // the trim end, and the end-here item's flag from the one built
                                // around the trim start.
                                boolean readEnabled = readStartState(endAtHere);
                                ToolItem item3 = new ToolItem(startTitle, startCallback, iconTrimStart, null, null, null, null, readEnabled, null, null, false, 31736);
                                String title9 = StringResources.stringResource(R.string.edit_end_here, composer);
                                boolean changedEnd = presenterBits > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                                Object rememberedEnd = composer.rememberedValue();
                                if (changedEnd || rememberedEnd == empty) {
                                    rememberedEnd = new EditActionRunnable(editPresenter, (byte) 2);
                                    composer.updateRememberedValue(rememberedEnd);
                                }
                                CancelCheck endCallback = (CancelCheck) rememberedEnd;
                                boolean visible2 = readLoopState(startAtHere);
                                ToolItem item4 = new ToolItem(title9, endCallback, iconTrimEnd, null, null, null, null, visible2, null, null, false,
                                        31736);
                                // The reset-whole title switches between the clip and video
                                // wording depending on whether the edit is segmented.
                                String title10 = StringResources.stringResource(segmented ? R.string.edit_whole_clip : R.string.edit_whole_video, composer);
                                boolean changedWhole = presenterBits > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                                Object rememberedWhole = composer.rememberedValue();
                                if (changedWhole || rememberedWhole == empty) {
                                    rememberedWhole = new EditActionRunnable(editPresenter, (byte) 3);
                                    composer.updateRememberedValue(rememberedWhole);
                                }
                                CancelCheck wholeCallback = (CancelCheck) rememberedWhole;
                                // Reset-whole is offered only when something is trimmed. For
                                // example, start 0 and end equal to the range length give false,
                                // while start 500 gives true.
                                boolean wholeEnabled = trimStart > 0 || videoEnd < editState.getTrimRange().length;
                                groupWithKey = ItemsHelper.asListOrEmpty(new ToolItem[]{item3, item4,
                                        new ToolItem(title10, wholeCallback, iconTrimAll, null, null, null, null, wholeEnabled, null, null, false, 31736)});
                                // Both branches open a group here and rely on the single
                                // endReplaceGroup after the block to close it, so each branch must
                                // open exactly one.
                                if (!segmented) {
                                    composer.startReplaceGroup(406007683);
                                } else {
                                    composer.startReplaceGroup(406093987);
                                    int clipIndex3 = editState.getClipIndex();
                                    // Neighbour indices may be null at either edge. The labels
                                    // then fall back to clipIndex minus or plus one, while the
                                    // items' flags stay false because they test for null.
                                    Integer prevClipIndex = editState.neighborClipIndex(-1);
                                    Integer nextClipIndex = editState.neighborClipIndex(1);
                                    String title11 = StringResources.formatResource(R.string.edit_clip_number,
                                            new Object[]{countVisibleAfter(editState, prevClipIndex != null ? prevClipIndex.intValue() : clipIndex3 - 1)}, composer);
                                    int viewModelBits = i & 0x380 ^ 0x180;
                                    boolean changedPrev = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                    Object rememberedPrev = composer.rememberedValue();
                                    if (changedPrev || rememberedPrev == empty) {
                                        rememberedPrev = new EditLambda(editorViewModel, (byte) 8);
                                        composer.updateRememberedValue(rememberedPrev);
                                    }
                                    CancelCheck prevCallback = (CancelCheck) rememberedPrev;
                                    boolean enabled8 = prevClipIndex != null;
                                    String desc2 = StringResources.formatResource(R.string.edit_trim_previous,
                                            new Object[]{countVisibleAfter(editState, prevClipIndex != null ? prevClipIndex.intValue() : clipIndex3 - 1)}, composer);
                                    // The previous-clip item is prepended to the three trim items
                                    // and the next-clip item appended, giving previous, start,
                                    // end, whole, next.
                                    ArrayList withPrevious = CollectionUtils.plusAll(ItemsHelper.singletonListOf(new ToolItem(title11, prevCallback, iconChevronLeft, null, null, null, null, enabled8,
                                            desc2, null, false, 29688)), groupWithKey);
                                    String title12 = StringResources.formatResource(R.string.edit_clip_number,
                                            new Object[]{countVisibleAfter(editState, nextClipIndex != null ? nextClipIndex.intValue() : clipIndex3 + 1)}, composer);
                                    boolean changedNext = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                    Object rememberedNext = composer.rememberedValue();
                                    if (changedNext || rememberedNext == empty) {
                                        rememberedNext = new EditLambda(editorViewModel, (byte) 9);
                                        composer.updateRememberedValue(rememberedNext);
                                    }
                                    CancelCheck activeState = (CancelCheck) rememberedNext;
                                    Integer iconResId17 = R.drawable.ic_chevron_right;
                                    boolean enabled9 = nextClipIndex != null;
                                    String desc3 = StringResources.formatResource(R.string.edit_trim_next,
                                            new Object[]{countVisibleAfter(editState, nextClipIndex != null ? nextClipIndex.intValue() : clipIndex3 + 1)}, composer);
                                    // The next item's flag is true only when a right-hand
                                    // neighbour index exists.
                                    groupWithKey = CollectionUtils.plusElement(withPrevious,
                                            new ToolItem(title12, activeState, iconResId17, null, null, null, null, enabled9, desc3, null, false,
                                            29688));
                                }
                                // First close ends the group opened in either segmented branch;
                                // the second closes the mode 1 case group.
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                                break;
                            }
                        case 2:
                            {
                                composer.startReplaceGroup(407596309);
                                // The current speed may be null, and it is then treated as 1.0
                                // when deciding whether to offer the voices item.
                                Float speedFactor = editState.getSpeed();
                                boolean anyVisible;
                                // Speed items are usable unless a current clip exists whose speed
                                // cannot be edited; with no current clip they stay usable.
                                if (editState.getCurrentClip() != null && !editState.speedEditable) {
                                    anyVisible = false;
                                } else {
                                    anyVisible = true;
                                }
                                composer.startReplaceGroup(1121533864);
                                Iterable speedOptions = MixCalculator.speedOptions;
                                ArrayList arrayList4 = new ArrayList<>(CollectionSizes.sizeOrDefault(speedOptions, 10));
                                for (Number number : (Iterable<Number>) speedOptions) {
                                    float step = number.floatValue();
                                    Number labelRes = speedLabelRes(step);
                                    String presetLabel2;
                                    if (labelRes == null) {
                                        composer.startReplaceGroup(312937474);
                                        composer.endReplaceGroup();
                                        presetLabel2 = null;
                                    } else {
                                        composer.startReplaceGroup(312937475);
                                        presetLabel2 = StringResources.stringResource(labelRes.intValue(), composer);
                                        composer.endReplaceGroup();
                                    }
                                    String title = presetLabel2 == null ? "" : presetLabel2;
                                    // Keyed on both the view model and the step, as in the audio
                                    // preset loop, so every option gets its own callback and the
                                    // step value is recorded each pass.
                                    boolean changed30 = ((i & 0x380 ^ 0x180) > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256)
                                            | composer.changedFloat(step);
                                    Object rememberedValue58 = composer.rememberedValue();
                                    if (changed30 || rememberedValue58 == empty) {
                                        rememberedValue58 = new SpeedCallback(editorViewModel, step, (byte) 1);
                                        composer.updateRememberedValue(rememberedValue58);
                                    }
                                    CancelCheck speedCallback = (CancelCheck) rememberedValue58;
                                    String label = step == 0.25F ? "\u00bc\u00d7"
                                            : step == 0.75F ? "\u00be\u00d7" : formatSpeedLabel(step);
                                    Boolean isForced = ListItem.matches(speedFactor, step);
                                    String description = CollectionUtils.joinToString(ArrayUtils.asList(new String[]{formatSpeedLabel(step), presetLabel2}), ", ", null, null, null,
                                            62);
                                    ToolItem itemVisible = new ToolItem(title, speedCallback, null, label, null, null, isForced, anyVisible, description, null, false, 29556);
                                    arrayList4.add(itemVisible);
                                }
                                composer.endReplaceGroup();
                                List voiceItems;
                                // Above 4.0 the voices item is replaced by an empty list. For
                                // example, 8.0 drops it, while null counts as 1.0 and keeps it.
                                if ((speedFactor != null ? speedFactor.floatValue() : 1.0F) > 4.0F) {
                                    composer.startReplaceGroup(408470292);
                                    composer.endReplaceGroup();
                                    voiceItems = EmptyList.items;
                                } else {
                                    composer.startReplaceGroup(408541623);
                                    String title13 = StringResources.stringResource(R.string.edit_voices, composer);
                                    boolean changedVoices = (i & 0x380 ^ 0x180) > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                    Object rememberedVoices = composer.rememberedValue();
                                    if (changedVoices || rememberedVoices == empty) {
                                        rememberedVoices = new EditActionHandler(editorViewModel, (byte) 8);
                                        composer.updateRememberedValue(rememberedVoices);
                                    }
                                    CancelCheck voicesCallback = (CancelCheck) rememberedVoices;
                                    Boolean isActive2 = editState.keepVoices;
                                    String desc4 = StringResources.stringResource(R.string.edit_keep_voices, composer);
                                    voiceItems = ItemsHelper.singletonListOf(new ToolItem(title13, voicesCallback, iconVoices, null, null, null, isActive2, anyVisible, desc4, null, false,
                                            29304));
                                    composer.endReplaceGroup();
                                }
                                // Voices, when present, always comes after every speed option.
                                groupWithKey = CollectionUtils.plusAll(arrayList4, voiceItems);
                                composer.endReplaceGroup();
                                break;
                            }
                        case 3:
                            {
                                // Rotate, mirror, flip and reset for the crop mode; mirror and
                                // flip show their active state from the edit state.
                                composer.startReplaceGroup(1121576233);
                                String title14 = StringResources.stringResource(R.string.edit_rotate_left, composer);
                                int viewModelBits = i & 0x380 ^ 0x180;
                                boolean changedLeft = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedLeft = composer.rememberedValue();
                                if (changedLeft || rememberedLeft == empty) {
                                    rememberedLeft = new EditLambda(editorViewModel, (byte) 10);
                                    composer.updateRememberedValue(rememberedLeft);
                                }
                                CancelCheck leftCallback = (CancelCheck) rememberedLeft;
                                Integer iconResId20 = R.drawable.ic_rotate_left;
                                ToolItem rotateLeftVisible = new ToolItem(title14, leftCallback, iconResId20, null, null, null, null, false, null, null, false,
                                        32760);
                                String title15 = StringResources.stringResource(R.string.edit_rotate_right, composer);
                                boolean changedRight = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedRight = composer.rememberedValue();
                                if (changedRight || rememberedRight == empty) {
                                    rememberedRight = new EditLambda(editorViewModel, (byte) 11);
                                    composer.updateRememberedValue(rememberedRight);
                                }
                                CancelCheck rightCallback = (CancelCheck) rememberedRight;
                                Integer iconResId21 = R.drawable.ic_rotate_right;
                                ToolItem rotateRightVisible = new ToolItem(title15, rightCallback, iconResId21, null, null, null, null, false, null, null, false,
                                        32760);
                                String title16 = StringResources.stringResource(R.string.edit_mirror, composer);
                                boolean changedMirror = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedMirror = composer.rememberedValue();
                                if (changedMirror || rememberedMirror == empty) {
                                    rememberedMirror = new EditActionHandler(editorViewModel, (byte) 9);
                                    composer.updateRememberedValue(rememberedMirror);
                                }
                                CancelCheck mirrorCallback = (CancelCheck) rememberedMirror;
                                Integer iconResId22 = R.drawable.ic_mirror;
                                Boolean isActive3 = editState.isMirrored();
                                ToolItem mirrorItem = new ToolItem(title16, mirrorCallback, iconResId22, null, null, null, isActive3, false, null, null, false,
                                        32376);
                                String title17 = StringResources.stringResource(R.string.edit_flip, composer);
                                boolean changedFlip = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedFlip = composer.rememberedValue();
                                if (changedFlip || rememberedFlip == empty) {
                                    rememberedFlip = new EditActionHandler(editorViewModel, (byte) 10);
                                    composer.updateRememberedValue(rememberedFlip);
                                }
                                CancelCheck flipCallback = (CancelCheck) rememberedFlip;
                                Integer iconResId23 = R.drawable.ic_flip;
                                Boolean isActive4 = editState.isFlipped();
                                ToolItem flipItem = new ToolItem(title17, flipCallback, iconResId23, null, null, null, isActive4, false, null, null, false,
                                        32376);
                                String title18 = StringResources.stringResource(R.string.edit_reset, composer);
                                boolean changedReset = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedReset = composer.rememberedValue();
                                if (changedReset || rememberedReset == empty) {
                                    rememberedReset = new EditActionHandler(editorViewModel, (byte) 12);
                                    composer.updateRememberedValue(rememberedReset);
                                }
                                CancelCheck resetCallback = (CancelCheck) rememberedReset;
                                boolean enabled14;
                                // Segmented edits allow reset when the crop shape is not ORIGINAL
                                // or the focused clip has a crop. Otherwise the answer comes from
                                // whether the crop mode has changed at all.
                                if (segmented) {
                                    if (editState.cropShape == FitMode.ORIGINAL) {
                                        Clip2 cropClip = editState.getFocusedClip();
                                        if (cropClip == null || !cropClip.hasCrop()) {
                                            enabled14 = false;
                                        } else {
                                            enabled14 = true;
                                        }
                                    } else {
                                        enabled14 = true;
                                    }
                                } else {
                                    enabled14 = editState.isModeChanged(EditMode.CROP);
                                }
                                groupWithKey = ArrayUtils.asList(new ToolItem[]{rotateLeftVisible, rotateRightVisible, mirrorItem, flipItem,
                                        new ToolItem(title18, resetCallback, iconReset, null, null, null, null, enabled14, null, null, false, 31736)});
                                composer.endReplaceGroup();
                                break;
                            }
                        case 4:
                            {
                                composer.startReplaceGroup(411079655);
                                Iterable effectList;
                                // Builds one item per effect in the order of effects, with no icon
                                // but a preview bitmap from the edit state.
                                ArrayList arrayList2 = new ArrayList<>(CollectionSizes.sizeOrDefault(effectList = EditScreenKt.effects, 10));
                                groupWithKey = arrayList2;
                                for (EffectItem effect : (Iterable<EffectItem>) effectList) {
                                    String title19 = StringResources.stringResource(effect.nameRes, composer);
                                    boolean changed56 = ((i & 0x380 ^ 0x180) > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256)
                                            | composer.changedInstance(effect);
                                    Object rememberedValue81 = composer.rememberedValue();
                                    if (changed56 || rememberedValue81 == empty) {
                                        rememberedValue81 = new DispatchAction(editorViewModel, effect, (byte) 9);
                                        composer.updateRememberedValue(rememberedValue81);
                                    }
                                    CancelCheck effectCallback = (CancelCheck) rememberedValue81;
                                    // The byte id is widened to int to look up the preview, so the
                                    // preview store must be indexed by the same numeric id.
                                    Bitmap preview = (Bitmap) editState.effectPreviews.get((int) effect.id);
                                    Integer selectedId = editState.getSelectedEffectId();
                                    byte effectId2 = effect.id;
                                    // An effect shows as active only when a selected id exists and
                                    // equals this effect's id after widening the byte.
                                    Boolean isActive5 = selectedId != null && selectedId.intValue() == effectId2;
                                    String desc5 = StringResources.stringResource(effect.descRes, composer);
                                    arrayList2.add(new ToolItem(title19, effectCallback, null, null, preview, null, isActive5, false, desc5, null, false,
                                            30540));
                                }
                                composer.endReplaceGroup();
                                break;
                            }
                        case 5:
                            {
                                composer.startReplaceGroup(411513004);
                                // While recording, only a stop item is shown; the method skips the
                                // detach and audio items entirely.
                                if (editState.recordingFromMs != null) {
                                    composer.startReplaceGroup(411579437);
                                    String title20 = StringResources.stringResource(R.string.edit_stop, composer);
                                    boolean changedStop = (i & 0x1c00 ^ 0xc00) > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                                    Object rememberedStop = composer.rememberedValue();
                                    if (changedStop || rememberedStop == empty) {
                                        rememberedStop = new EditActionHandler(editPresenter, (byte) 14);
                                        composer.updateRememberedValue(rememberedStop);
                                    }
                                    CancelCheck stopCallback = (CancelCheck) rememberedStop;
                                    Integer iconResId30 = R.drawable.ic_stop;
                                    String stopDesc = StringResources.stringResource(R.string.edit_stop, composer);
                                    groupWithKey = ItemsHelper.singletonListOf(new ToolItem(title20, stopCallback, iconResId30, null, null, null, null, false, stopDesc, null,
                                            false, 30712));
                                    // Closes the inner recording group and then the case group
                                    // before leaving the switch, because the break bypasses the
                                    // closes further down.
                                    composer.endReplaceGroup();
                                    composer.endReplaceGroup();
                                    break;
                                }
                                composer.startReplaceGroup(411727431);
                                composer.endReplaceGroup();
                                // A detachable layout shows only the primary item and detach, the
                                // latter enabled by canDetach.
                                if (editorLayout.detachable) {
                                    composer.startReplaceGroup(411885128);
                                    int shifted = i >> 3;
                                    Set watchedKeys = EditorViewModel.watchedKeys;
                                    // Same shifted flags as the audio branch, since
                                    // buildPrimaryItem takes no presenter and needs no presenter
                                    // bits.
                                    ToolItem primaryItem = buildPrimaryItem(editState, editorViewModel, composer, shifted & 0xe | 0x48 | shifted & 0x70);
                                    String desc6 = StringResources.stringResource(R.string.edit_detach, composer);
                                    boolean changedDetach = (i & 0x1c00 ^ 0xc00) > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                                    Object rememberedDetach = composer.rememberedValue();
                                    if (changedDetach || rememberedDetach == empty) {
                                        rememberedDetach = new EditActionHandler(editPresenter, (byte) 15);
                                        composer.updateRememberedValue(rememberedDetach);
                                    }
                                    CancelCheck detachCallback = (CancelCheck) rememberedDetach;
                                    Integer iconResId31 = R.drawable.ic_link_off;
                                    boolean activeState2 = editState.canDetach();
                                    groupWithKey = ItemsHelper.asListOrEmpty(new ToolItem[]{primaryItem,
                                            new ToolItem(desc6, detachCallback, iconResId31, null, null, null, null, activeState2, null, null, false,
                                            31736)});
                                    composer.endReplaceGroup();
                                    composer.endReplaceGroup();
                                    break;
                                }
                                composer.startReplaceGroup(412130183);
                                composer.endReplaceGroup();
                                // Gathers the audio mode items in a pool and fills it in a fixed
                                // order: record, music, then volume if audio exists.
                                MutableArgList itemArgList = ItemsHelper.createDefaultPool();
                                int shifted = i >> 3;
                                Set watchedKeys = EditorViewModel.watchedKeys;
                                // Adds shifted & 0x380, which carries the presenter bits, because
                                // the record and music builders also receive the presenter.
                                int itemFlags = shifted & 0xe | 0x48 | shifted & 0x70 | shifted & 0x380;
                                itemArgList.add(buildRecordItem(editState, editorViewModel, editPresenter, composer, itemFlags));
                                itemArgList.add(buildMusicItem(editState, editorViewModel, editPresenter, composer, itemFlags));
                                // The volume item is added only when the edit state has audio.
                                if (editState.hasAudio()) {
                                    composer.startReplaceGroup(-829861888);
                                    String title21 = StringResources.stringResource(R.string.edit_volume, composer);
                                    boolean changedVolume = (i & 0x380 ^ 0x180) > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                    Object rememberedVolume = composer.rememberedValue();
                                    if (changedVolume || rememberedVolume == empty) {
                                        rememberedVolume = new EditActionHandler(editorViewModel, (byte) 16);
                                        composer.updateRememberedValue(rememberedVolume);
                                    }
                                    CancelCheck volumeCallback = (CancelCheck) rememberedVolume;
                                    Integer iconResId32 = R.drawable.ic_volume_up;
                                    itemArgList.add(new ToolItem(title21, volumeCallback, iconResId32, null, null, null, null, false, null, null, false,
                                            32760));
                                } else {
                                    // Empty group paired with the shared close below, so the
                                    // no-audio path still matches the group structure of the
                                    // volume path.
                                    composer.startReplaceGroup(44189038);
                                }
                                composer.endReplaceGroup();
                                // The pool is finished through markCommitted, and its result is
                                // the list returned for this mode.
                                groupWithKey = ItemsHelper.markCommitted(itemArgList);
                                composer.endReplaceGroup();
                                break;
                            }
                        case 6:
                            {
                                composer.startReplaceGroup(1121730633);
                                int selectedJoin = editState.selectedJoin;
                                boolean changedJoin = (i & 0x380 ^ 0x180) > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedJoin = composer.rememberedValue();
                                if (changedJoin || rememberedJoin == empty) {
                                    // The join callback is a single remembered ValueLambda over
                                    // the view model, handed to buildJoinMenuItems together with
                                    // the current selected join.
                                    rememberedJoin = new ValueLambda(editorViewModel);
                                    composer.updateRememberedValue(rememberedJoin);
                                }
                                ValueCallback joinCallback = (ValueCallback) rememberedJoin;
                                int shifted = i >> 3;
                                Set watchedKeys = EditorViewModel.watchedKeys;
                                // Same flags as buildPrimaryItem with the terms reordered; no
                                // presenter bits are passed because the join builder takes no
                                // presenter.
                                groupWithKey = buildJoinMenuItems(editState, editorViewModel, selectedJoin, joinCallback, composer, shifted & 0x70 | (shifted & 0xe | 0x48));
                                composer.endReplaceGroup();
                                break;
                            }
                        case 7:
                            composer.startReplaceGroup(1121692715);
                            // Photo layouts get a fixed four-item set of swap, fit whole, preview
                            // and reset; other layouts get one item per fill mode.
                            if (editorLayout.photo) {
                                composer.startReplaceGroup(412742898);
                                String title22 = StringResources.stringResource(R.string.edit_photo_swap, composer);
                                int viewModelBits = i & 0x380 ^ 0x180;
                                boolean changedSwap = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedSwap = composer.rememberedValue();
                                if (changedSwap || rememberedSwap == empty) {
                                    rememberedSwap = new EditActionHandler(editorViewModel, (byte) 17);
                                    composer.updateRememberedValue(rememberedSwap);
                                }
                                CancelCheck swapCallback = (CancelCheck) rememberedSwap;
                                Integer iconResId33 = R.drawable.ic_swap_horiz;
                                ToolItem swapVisible = new ToolItem(title22, swapCallback, iconResId33, null, null, null, null, false, null, null, false,
                                        32760);
                                String title23 = StringResources.stringResource(R.string.edit_photo_whole, composer);
                                boolean changedWhole = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedWhole = composer.rememberedValue();
                                if (changedWhole || rememberedWhole == empty) {
                                    rememberedWhole = new EditActionHandler(editorViewModel, (byte) 18);
                                    composer.updateRememberedValue(rememberedWhole);
                                }
                                CancelCheck wholeCallback = (CancelCheck) rememberedWhole;
                                Integer iconResId34 = R.drawable.ic_zoom_out_map;
                                ToolItem wholeVisible = new ToolItem(title23, wholeCallback, iconResId34, null, null, null, null, false, null, null, false,
                                        32760);
                                String title24 = StringResources.stringResource(R.string.edit_photo_preview, composer);
                                boolean changedPreview = (i & 0x1c00 ^ 0xc00) > 2048 && composer.changedInstance(editPresenter) || (i & 0xc00) == 2048;
                                Object rememberedPreview = composer.rememberedValue();
                                if (changedPreview || rememberedPreview == empty) {
                                    rememberedPreview = new EditActionHandler(editPresenter, (byte) 19);
                                    composer.updateRememberedValue(rememberedPreview);
                                }
                                CancelCheck previewCallback = (CancelCheck) rememberedPreview;
                                Integer iconResId35 = R.drawable.ic_play_arrow_custom;
                                ToolItem playVisible = new ToolItem(title24, previewCallback, iconResId35, null, null, null, null, false, null, null, false,
                                        32760);
                                String title25 = StringResources.stringResource(R.string.edit_reset, composer);
                                boolean changedReset = viewModelBits > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedReset = composer.rememberedValue();
                                if (changedReset || rememberedReset == empty) {
                                    rememberedReset = new EditActionHandler(editorViewModel, (byte) 21);
                                    composer.updateRememberedValue(rememberedReset);
                                }
                                CancelCheck resetCallback = (CancelCheck) rememberedReset;
                                groupWithKey = ItemsHelper.asListOrEmpty(new ToolItem[]{swapVisible, wholeVisible, playVisible,
                                        new ToolItem(title25, resetCallback, iconReset, null, null, null, null, false, null, null, false,
                                        32760)});
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(413424836);
                                Clip2 currentClip = editState.getCurrentClip();
                                // With no current clip the mode is null, so an option shows as
                                // active only if its own mode is null.
                                FillMode currentMode = currentClip != null ? currentClip.fillMode : null;
                                Iterable modeOptions;
                                ArrayList arrayList6 = new ArrayList<>(CollectionSizes.sizeOrDefault(modeOptions = EditScreenKt.fillModeOptions, 10));
                                for (IndexEntry indexEntry : (Iterable<IndexEntry>) modeOptions) {
                                    String title26 = StringResources.stringResource(indexEntry.labelRes, composer);
                                    boolean changed87 = ((i & 0x380 ^ 0x180) > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256)
                                            | composer.changed(indexEntry);
                                    Object rememberedValue102 = composer.rememberedValue();
                                    if (changed87 || rememberedValue102 == empty) {
                                        rememberedValue102 = new DispatchAction(editorViewModel, indexEntry, (byte) 10);
                                        composer.updateRememberedValue(rememberedValue102);
                                    }
                                    CancelCheck modeCallback = (CancelCheck) rememberedValue102;
                                    Integer resId = indexEntry.iconRes;
                                    // Active when the option's mode is the same object as the
                                    // clip's fill mode, compared with ==.
                                    Boolean isActive6 = currentMode == indexEntry.mode;
                                    arrayList6.add(new ToolItem(title26, modeCallback, resId, null, null, null, isActive6, false, null, null, false,
                                            32632));
                                }
                                composer.endReplaceGroup();
                                groupWithKey = arrayList6;
                            }
                            composer.endReplaceGroup();
                            break;
                        case 8:
                            {
                                composer.startReplaceGroup(410058143);
                                // The changed tabs are read once and used both for each tab's
                                // marker and for the reset rule at the end.
                                List currentTabs = editState.getChangedTabs();
                                composer.startReplaceGroup(1121608267);
                                Iterable allTabs = TabItemSource.all;
                                ArrayList arrayList5 = new ArrayList<>(CollectionSizes.sizeOrDefault(allTabs, 10));
                                for (TabItem2 tabItem2 : (Iterable<TabItem2>) allTabs) {
                                    String title27 = StringResources.stringResource(tabItem2.labelRes, composer);
                                    // A changed tab gets a formatted subtitle naming the tab, and
                                    // the same flag is also passed as the item's last boolean.
                                    boolean anyBelow = TabChanges.contains(currentTabs, tabItem2.tab);
                                    int icon = tabItem2.iconRes;
                                    boolean visible3 = editState.selectedTab == tabItem2.tab;
                                    String subtitle;
                                    if (anyBelow) {
                                        composer.startReplaceGroup(-1966358047);
                                        String desc7 = StringResources.formatResource(R.string.edit_tab_changed, new Object[]{title27}, composer);
                                        composer.endReplaceGroup();
                                        subtitle = desc7;
                                    } else {
                                        composer.startReplaceGroup(-827506069);
                                        composer.endReplaceGroup();
                                        subtitle = null;
                                    }
                                    // Keyed on the view model and the tab entry, so each tab keeps
                                    // its own cached callback.
                                    boolean changed90 = ((i & 0x380 ^ 0x180) > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256) | composer.changedInstance(tabItem2);
                                    Object rememberedValue104 = composer.rememberedValue();
                                    if (changed90 || rememberedValue104 == empty) {
                                        rememberedValue104 = new DispatchAction(editorViewModel, tabItem2, (byte) 8);
                                        composer.updateRememberedValue(rememberedValue104);
                                    }
                                    CancelCheck tabCallback = (CancelCheck) rememberedValue104;
                                    Integer iconResId = icon;
                                    Boolean isSelected = visible3;
                                    arrayList5.add(new ToolItem(title27, tabCallback, iconResId, null, null, null, isSelected, false, subtitle, null, anyBelow, 22392));
                                }
                                composer.endReplaceGroup();
                                String title28 = StringResources.stringResource(R.string.edit_reset, composer);
                                boolean changedReset = (i & 0x380 ^ 0x180) > 256 && composer.changedInstance(editorViewModel) || (i & 0x180) == 256;
                                Object rememberedReset = composer.rememberedValue();
                                if (changedReset || rememberedReset == empty) {
                                    rememberedReset = new EditActionHandler(editorViewModel, (byte) 13);
                                    composer.updateRememberedValue(rememberedReset);
                                }
                                CancelCheck resetCallback = (CancelCheck) rememberedReset;
                                // Per-clip adjustments in a segmented edit ask whether the adjust
                                // mode changed; otherwise reset is offered when any tab reports a
                                // change.
                                boolean enabled15 = editState.isSegmented() && editState.adjustPerClip ? editState.isModeChanged(EditMode.ADJUST) : TabChanges.hasAny(currentTabs);
                                groupWithKey = CollectionUtils.plusElement(arrayList5,
                                        new ToolItem(title28, resetCallback, iconReset, null, null, null, null, enabled15, null, null, false, 31736));
                                composer.endReplaceGroup();
                                break;
                            }
                        case 9:
                            {
                                composer.startReplaceGroup(1121725891);
                                int shifted = i >> 3;
                                Set watchedKeys = EditorViewModel.watchedKeys;
                                // The full tool set is built elsewhere; all three argument groups
                                // of change bits are passed on.
                                groupWithKey = ToolsetBuilder.buildTools(editState, editorViewModel, editPresenter, composer, shifted & 0xe | 0x48 | shifted & 0x70 | shifted & 0x380);
                                composer.endReplaceGroup();
                                break;
                            }
                        case 10:
                            {
                                composer.startReplaceGroup(1121728080);
                                SlotPosition templatePosition = editorLayout.slot;
                                int shifted = i >> 3;
                                Set watchedKeys = EditorViewModel.watchedKeys;
                                // Template items also depend on the layout's slot position, which
                                // is passed straight through.
                                groupWithKey = SlotItem.buildTemplateItems(editState, editorViewModel, editPresenter, templatePosition, composer, shifted & 0xe | 0x48 | shifted & 0x70 | shifted & 0x380);
                                composer.endReplaceGroup();
                                break;
                            }
                        default:
                            // An unexpected mode ordinal closes an empty group and returns null
                            // after Errors.fail, without closing the outer group.
                            composer.startReplaceGroup(1121402690);
                            composer.endReplaceGroup();
                            Errors.fail();
                            return null;
                    }
                }
            }
        }
        // Closes the outer group for every branch that produced a list; the list returned may come
        // from different helpers, depending on the branch.
        composer.endReplaceGroup();
        return groupWithKey;
    }

    // ---- members that stood in EditScreenKt.3.java ----
    /*
     * Compose UI for a clip trimming and editing screen, built from the current EditState and from
     * state collected out of EditorViewModel flows. TrimEditorPanel picks what to show from EditState
     * flags and the ClipMode: clip content, audio trim content, timeline track content or an edit
     * sheet. TrimBar lays out a row with a position label, a left-to-right TrimBarContent, a
     * save-frame button and a loop toggle. Each composable packs per-argument flags into an int, runs
     * its body or calls t.a0(), and then stores an ...Update object holding its own arguments on the
     * RecomposeScope from t.v().
     */
    public static final CurveRange toolbarStyle;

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

    // ---- members that stood in EditScreenKt.4.java ----
    /*
     * Builds the Compose UI pieces of a video edit screen: faded edge borders, clip thumbnails, the
     * effect settings button, the tool surface, the per-tool parameter panel and the tool list rows.
     * Every composable follows one pattern: open a restart group, fold each parameter's changed state
     * into a dirty bitmask, run the body only when something changed, and finally store a block
     * holding the same arguments so the function can rerun on its own. Parameters each own a 3-bit
     * slot in that mask, so values passed to child composables are shifted to the slot the callee
     * expects. Panels read the shared EditState and EditorViewModel; callbacks that write back to the
     * view model are remembered so they survive recomposition.
     */

    public static final List optionItems;
    public static final TabEntry defaultTab;
    /**
     * Slider step for the photo duration row, used when a photo has no overlay clip.
     */
    public static final SliderStep photoDurationStep;
    public static final float textSize;
    public static final float iconSize;
    public static final float paddingLarge;
    public static final float buttonSpacing;
    public static final float paddingSmall;
    public static final float marginEnd;
    public static final List menuItems;
    public static final float cornerRadiusSmall;

    /**
     * Paints a horizontal gradient strip borderWidth wide along the left edge, or along the right
     * edge when atEnd is set, fading between color and the zero color value. The gradient runs
     * from the strip's inner side to its outer side, so with atEnd color sits at the outer right
     * edge and without it color sits at x = 0. Example: a 300-wide canvas with borderWidth 16 and
     * atEnd gives startX 284, a gradient from x 284 to 300 and a rect of 16 by the full canvas
     * height.
     */
    public static final void drawGradientBorder(
            DrawScope drawScope,
            float borderWidth,
            long color,
            boolean atEnd
    ) {
        DrawScope2 area = drawScope.canvas;
        List list;
        float startX;
        if (atEnd) {
            // The high 32 bits of the packed size hold the width, so this takes the width as a
            // float and steps back by one border width.
            startX = Float.intBitsToFloat(
                    (int) (area.size() >> 32)
            ) - borderWidth;
            list = UiHelpers.asListOrEmpty(
                    new ContentColorHolder[]{
                            new ContentColorHolder(0L),
                            new ContentColorHolder(color)
                    }
            );
        } else {
            list = UiHelpers.asListOrEmpty(
                    new ContentColorHolder[]{
                            new ContentColorHolder(color),
                            new ContentColorHolder(0L)
                    }
            );
            startX = 0.0f;
        }

        // Offsets and sizes are packed: x in the high 32 bits, y in the low 32 bits.
        long offset = (long) Float.floatToRawIntBits(startX) << 32;
        // The gradient end point shares y = 0 with the start, which makes the brush purely
        // horizontal.
        long endLength = (long) Float.floatToRawIntBits(startX + borderWidth) << 32;
        GradientBrush sweepGradient = new GradientBrush(list, null, offset, endLength);
        long offset2 = (long) Float.floatToRawIntBits(startX) << 32;
        // Packs the rect size with borderWidth as the width in the high half and the full canvas
        // height, taken from the low half of the size, in the low half.
        long size = (long) Float.floatToRawIntBits(Float.intBitsToFloat(
                (int) (area.size() & 0xFFFFFFFFL))) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(borderWidth) << 32;
        DrawScope2.drawBrushRect(drawScope, sweepGradient, offset2, size, 0.0f, null, 120);
    }

    /**
     * Shows a 44 by 34 thumbnail framed by a 2-wide rounded border. The border uses the theme
     * accent color when selected and color value 0L otherwise. Inside a 2 padding, the bitmap is
     * drawn clipped to a smaller rounded shape; with a null bitmap a placeholder-colored box fills
     * the same clipped area instead.
     */
    public static final void showThumbnail(
            Bitmap bitmap,
            boolean selected,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(287858092);
        // Slot bits: 4 or 2 mark bitmap changed or unchanged, and 32 or 16 do the same for
        // selected.
        int dirty = changed | (composer.changedInstance(bitmap) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16);
        // Masking with 19 and comparing to 18 keeps the body from running only when both slots
        // report unchanged and bit 0 is clear; otherwise it runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier sized = ModifierBuilder.size(companion, 44.0F, 34.0F);
            long color;
            if (selected) {
                composer.startReplaceGroup(1753724755);
                color = ((ThemeHolder) composer.consume(ThemeKeys.localTheme)).colors.accentColor;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1753725367);
                composer.endGroup(false);
                color = 0L;
            }
            Modifier bordered = PaddingModifiers.padding(
                    BackgroundModifiers.border(sized, 2.0F, color, SizeBuilder.roundedShape(10.0F)),
                    2.0F
            );
            LayoutPolicy policy = BoxFactory.boxMeasurePolicy(Alignment2.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            Applier localMap = composer.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, bordered);
            NodeFactory.companion.getClass();
            // Either creates a new box node on first composition or reuses the existing one. The
            // setters below then push the measure policy, locals, key hash and modifier into it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(CompatHelper.setMeasurePolicy, composer, policy);
            ComposeNodeSetter.set(CompatHelper.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeNodeSetter.set(CompatHelper.setKeyHash, composer, keyHashValue);
            ComposeNodeSetter.applyKeyHash(composer);
            ComposeNodeSetter.set(CompatHelper.setModifier, composer, materialized);
            Modifier clipped = ClipModifiers.clip(ModifierBuilder.fillMaxSize(companion, 1.0F), SizeBuilder.roundedShape(8.0F));
            if (bitmap != null) {
                composer.startReplaceGroup(-1048840221);
                ImageLoader.image(new Image2(bitmap), clipped, Alignment.imageScale, composer, 24624, 232);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1048713369);
                BoxFactory.box(GlUtil.background(clipped, ((ThemeHolder) composer.consume(ThemeKeys.localTheme)).colors.placeholderColor, UiHelpers.rectangleShape), composer, 0);
                composer.endGroup(false);
            }
            // Closes the reusable box node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Gives the runtime a block with the same arguments so this thumbnail can recompose
            // alone.
            scope.block = new ThumbnailBlock(bitmap, selected, changed, (byte) 5);
        }
    }

    /**
     * Shows the effect settings button, hidden when enabled is false or when the active effect
     * profile evaluates to exactly 0 at the view model's current effect level. With no effect
     * profile, atZero stays false, so visibility then depends only on enabled.
     */
    public static final void showSelectionIndicator(
            int changed,
            EditState editState,
            EditorViewModel editorViewModel,
            ActionCallback onOpenEffectSettings,
            Composer composer,
            boolean enabled
    ) {
        composer.startRestartGroup(-506200207);
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed | (composer.changedInstance(editState) ? 32 : 16) | (composer.changedInstance(editorViewModel) ? 256 : 128) | (composer.changedInstance(onOpenEffectSettings) ? 2048 : 1024);
        boolean show = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            EffectProfile effectProfile = (EffectProfile) editState.effectProfile.getValue();
            boolean atZero;
            if (effectProfile == null) {
                composer.startReplaceGroup(-580008545);
                composer.endGroup(false);
                atZero = false;
            } else {
                composer.startReplaceGroup(-1127086918);
                // Collects the effect level as state, so a level change recomposes this function.
                // A profile value of 0.0f at that level hides the button.
                atZero = effectProfile.valueAt(((Number) androidx.compose.runtime.e.b(editorViewModel.effectLevel, composer).getValue()).intValue()) == 0.0f;
                composer.endGroup(false);
            }
            if (!enabled || atZero) {
                show = false;
            }
            // Shifting dirty right by 3 moves onOpenEffectSettings's slot (bits 10 to 12) down to
            // bits 7 to 9, the third-parameter slot of settingsButton, and the 896 mask keeps only
            // that slot.
            EffectButtons.settingsButton(
                    show,
                    editState.effectParams(),
                    onOpenEffectSettings,
                    composer,
                    (dirty >> 3) & 896
            );
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionIndicatorBlock(enabled, editState, editorViewModel, onOpenEffectSettings, changed);
        }
    }

    /**
     * Draws the edit controls on a surface in the theme surface color. All parameters are handed
     * to a composable lambda together with a direction of -1 for right-to-left layouts and 1
     * otherwise. Bit 32 of changed1 means selectedTab was not supplied, in which case it defaults
     * to EditTab.ALL.
     */
    public static final void showLayoutDirectional(
            EditState editState,
            EditorViewModel editorViewModel,
            EditCallbacks editCallbacks,
            ShowEditControlsHost showEditControlsHost,
            ClipMode clipMode,
            EditTab selectedTab,
            Composer composer,
            int changed,
            int changed1
    ) {
        int index;
        composer.startRestartGroup(-916326332);
        int dirty = changed | (composer.changedInstance(editState) ? 4 : 2) | (composer.changedInstance(editorViewModel) ? 32 : 16) | (composer.changedObject(editCallbacks) ? 256 : 128) | (composer.changedObject(showEditControlsHost) ? 2048 : 1024);
        if ((changed & 24576) == 0) {
            // Enums are compared by ordinal, with null mapped to -1 so it is distinct from every
            // real constant.
            dirty |= composer.changedInt(clipMode == null ? -1 : clipMode.ordinal()) ? 16384 : 8192;
        }
        if ((changed1 & 32) != 0) {
            // A defaulted selectedTab sets both bits of its slot, so comparing it is skipped and
            // it never counts as changed.
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            index = composer.changedInt(selectedTab == null ? -1 : selectedTab.ordinal()) ? 131072 : 65536;
            dirty |= index;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            if ((changed1 & 32) != 0) {
                selectedTab = EditTab.ALL;
            }
            // The sign lets the lambda mirror horizontal offsets or gestures for RTL without
            // checking the layout direction again.
            int direction = composer.consume(LocalKeyType.layoutDirection) == Rtl.Rtl ? -1 : 1;
            TabItem.surface(null, null, ((ThemeHolder) composer.consume(ThemeKeys.localTheme)).colors.surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambda.composableLambda(282498399, new EditScreenKtLambda(showEditControlsHost, clipMode, selectedTab, editState, direction, editorViewModel, editCallbacks), composer), composer, 12582912, 123);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LayoutBlock(editState, editorViewModel, editCallbacks, showEditControlsHost, clipMode, selectedTab, changed, changed1, (byte) 1);
        }
    }

    /**
     * Renders the parameter panel for the active tool inside a full-width column that is clipped
     * to its bounds and animates its size, so the panel grows and shrinks when content appears or
     * disappears. The panel only has content when shouldShowStatus says so. In that case a divider
     * is followed by a padded panel column whose content depends first on multi-select mode and
     * then on editState.activeTool. Bits 32 and 64 of changed1 mark modifier and trackTypeHolder
     * as not supplied, and they then fall back to the bare modifier and null.
     */
    public static final void showEditTool(
            EditState editState,
            EditorViewModel editorViewModel,
            EditCallbacks editCallbacks,
            ClipMode clipMode,
            boolean interactive,
            Modifier modifier,
            TrackTypeHolder trackTypeHolder,
            Composer composer,
            int changed,
            int changed1
    ) {
        // These getClass calls dereference the arguments, so a null editState, view model or
        // callbacks fails here before any group is opened.
        editState.getClass();
        EditTool v = editState.activeTool;
        editorViewModel.getClass();
        editCallbacks.getClass();
        composer.startRestartGroup(893711520);
        int dirty = changed;
        if ((changed & 6) == 0) {
            // With bit 8 set, the caller says editState must be compared by instance. Otherwise it
            // is compared by equality. The same rule applies to the next two parameters using bits
            // 64 and 512.
            dirty |= ((changed & 8) == 0 ? composer.changedObject(editState) : composer.changedInstance(editState)) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changedObject(editorViewModel) : composer.changedInstance(editorViewModel)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.changedObject(editCallbacks) : composer.changedInstance(editCallbacks)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInt(clipMode == null ? -1 : clipMode.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedBoolean(interactive) ? 16384 : 8192;
        }
        if ((changed1 & 32) != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composer.changedObject(modifier) ? 131072 : 65536;
        }
        if ((changed1 & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.changedInt(trackTypeHolder == null ? -1 : trackTypeHolder.ordinal()) ? 1048576 : 524288;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if ((changed1 & 32) != 0) {
                modifier = companion;
            }
            if ((changed1 & 64) != 0) {
                trackTypeHolder = null;
            }
            // Find the effect whose id matches the selected effect.
            Iterator iterator = effects.iterator();
            Object effectItem = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                Integer selectedId = editState.selectedEffectId();
                if (selectedId != null && ((EffectItem) next).id == selectedId.intValue()) {
                    effectItem = next;
                    break;
                }
            }
            EffectItem effectItem2 = (EffectItem) effectItem;
            // Multi-select mode wins over the active tool: checked first in the panel, it shows
            // the multi-select panel whatever tool is active.
            boolean multiSelect = clipMode == ClipMode.MULTI_SELECT;
            boolean statusShow = shouldShowStatus(editState, clipMode);
            Modifier fullWidth = ModifierBuilder.fillMaxWidth(companion, 1.0F);
            TweenSpec tween = ImageLoader.tween(200, 6, null);
            // Clipping to bounds keeps content from drawing outside the column while its animated
            // size is smaller than the content.
            Modifier animated = ClipModifiers.clipToBounds(fullWidth).then(new SizeAnimation(tween));
            VerticalArrangement vertical = Arrangements.top;
            HorizontalAlignment alignment = Alignment2.columnStart;
            ColumnLayout columnPolicy = ColumnLayoutMeasurer.columnMeasurePolicy(vertical, alignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            Applier localMap = composer.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, animated);
            NodeFactory.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = CompatHelper.setMeasurePolicy;
            ComposeNodeSetter.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocalMap = CompatHelper.setLocalMap;
            ComposeNodeSetter.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = CompatHelper.setKeyHash;
            ComposeNodeSetter.set(setKeyHash, composer, keyHashValue);
            ComposeNodeSetter.applyKeyHash(composer);
            NodeSetter setModifier = CompatHelper.setModifier;
            ComposeNodeSetter.set(setModifier, composer, materialized);
            // When statusShow is false, only an empty replace group is emitted and the column has
            // no children.
            if (statusShow) {
                composer.startReplaceGroup(1228212175);
                Modifier dividerModifier = PaddingModifiers.paddingWithDefaults(companion, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                ThemeLocal themeLocal = ThemeKeys.localTheme;
                ComposeNodeSetter.horizontalDivider(dividerModifier, 0.0F, ((ThemeHolder) composer.consume(themeLocal)).colors.dividerColor, composer, 6, 2);
                Modifier panelModifier = PaddingModifiers.paddingSymmetric(
                        GlUtil.background(ModifierBuilder.fillMaxWidth(modifier, 1.0F), ((ThemeHolder) composer.consume(themeLocal)).colors.panelColor, UiHelpers.rectangleShape),
                        16.0F,
                        4.0F
                );
                ColumnLayout innerPolicy = ColumnLayoutMeasurer.columnMeasurePolicy(vertical, alignment, composer, 0);
                int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                Applier innerLocalMap = composer.currentLocalMap();
                Modifier innerMaterialized = ComposeUtils.materializeModifier(composer, panelModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(setPolicy, composer, innerPolicy);
                ComposeNodeSetter.set(setLocalMap, composer, innerLocalMap);
                ComposeNodeCleaner.setKeyHash(innerKeyHash, composer, setKeyHash, composer);
                ComposeNodeSetter.set(setModifier, composer, innerMaterialized);
                if (multiSelect) {
                    composer.startReplaceGroup(703791434);
                    Set toolSet = EditorViewModel.toolSet;
                    MultiSelectState selectionState = multiSelectState(editState, editorViewModel, composer);
                    int shifted = dirty << 3;
                    // Shifting by 3 moves editState, editorViewModel and editCallbacks into the
                    // second, third and fourth slots, where multiSelectPanel takes them. 576 sets
                    // bits 64 and 512 to ask for instance comparison in slots two and three.
                    // interactive stays in its fifth slot unshifted.
                    MediaEditUtils.multiSelectPanel(selectionState, editState, editorViewModel, editCallbacks, interactive, composer, (shifted & 112) | 576 | (shifted & 896) | (shifted & 7168) | (dirty & 57344));
                    composer.endGroup(false);
                } else if (v == EditTool.CROP) {
                    composer.startReplaceGroup(703795636);
                    Set toolSet = EditorViewModel.toolSet;
                    // Passes the editState and editorViewModel slots unchanged, and 72 sets bits 8
                    // and 64 so the callee compares both by instance, as this function does when
                    // it sees those bits.
                    CropPanel.cropPanel(editState, editorViewModel, 0, composer, (dirty & 14) | 72 | (dirty & 112), 4);
                    composer.endGroup(false);
                } else if (v == EditTool.ADJUST) {
                    composer.startReplaceGroup(703798232);
                    Set toolSet = EditorViewModel.toolSet;
                    AdjustPanel.adjustPanel(editState, editorViewModel, null, 0, composer, (dirty & 14) | 72 | (dirty & 112), 12);
                    composer.endGroup(false);
                } else if (v == EditTool.LAYERS) {
                    composer.startReplaceGroup(703800949);
                    Set toolSet = EditorViewModel.toolSet;
                    LayersPanel.layersPanel(editState, editorViewModel, composer, (dirty & 14) | 72 | (dirty & 112));
                    composer.endGroup(false);
                } else if (v == EditTool.TITLES) {
                    composer.startReplaceGroup(703803589);
                    Set toolSet = EditorViewModel.toolSet;
                    // Shifting right by 9 moves trackTypeHolder's slot (bits 19 to 21) to bits 10
                    // to 12, titleSheet's fourth-parameter slot.
                    TitleSheetKt.titleSheet(editState, editorViewModel, editCallbacks, trackTypeHolder, composer, (dirty & 14) | 72 | (dirty & 112) | (dirty & 896) | ((dirty >> 9) & 7168));
                    composer.endGroup(false);
                } else {
                    EditTool join = EditTool.JOIN;
                    Sentinel empty = RememberSentinel.empty;
                    if (v == join) {
                        composer.startReplaceGroup(343180181);
                        ArrayList shapes = TransitionShapes.shapes;
                        // The transition slider for the selected clip. The clip duration p is
                        // floored at 200 ms and becomes the slider maximum, while the minimum is
                        // fixed at 0.2 seconds.
                        int clipIndex = editState.selectedClipIndex;
                        long p = editState.clipDuration(clipIndex);
                        long d = 200L;
                        if (p < 200L) {
                            p = 200L;
                        }
                        // Number of intermediate slider stops for 100 ms increments. Example: p =
                        // 1200 gives 1000/100 - 1 = 9 stops, so 11 positions from 0.2 to 1.2 s. p
                        // = 250 gives -1, which is clamped to 0 stops.
                        long step = (p - 200L) / 100L - 1L;
                        int steps = (int) (step < 0L ? 0L : step);
                        JoinItem joinItem = (JoinItem) ListUtils.getOrNull(clipIndex, editState.transitions());
                        // Uses the stored transition length for this clip, or 200 ms when there is
                        // none, clamped into [200, p] so the thumb always lies inside the slider
                        // range.
                        long valueAt = RangeUtils.coerceIn(joinItem != null ? joinItem.duration : d, 200L, p);
                        float seconds = valueAt / 1000.0F;
                        SliderStep samples = new SliderStep(seconds, 0.2F, p / 1000.0F, steps);
                        String a2 = StringResources.stringResource(R.string.edit_transition_length, composer);
                        // Converts the seconds value back to whole milliseconds for the formatted
                        // label, so float rounding cannot show a fractional millisecond.
                        String s = TransitionShapes.formatDuration(MathUtils.roundToInt(1000.0F * seconds), composer);
                        // The handler is rebuilt only when the editorViewModel slot reports
                        // changed (32), or when instance comparison was requested (bit 64) and the
                        // instance differs. Otherwise the remembered handler is reused.
                        boolean update = (dirty & 112) != 32 && ((dirty & 64) == 0 || !composer.changedInstance(editorViewModel)) ? false : true;
                        Object g = composer.rememberedValue();
                        // The empty sentinel means nothing was remembered yet, which is the case
                        // on first composition.
                        if (update || g == empty) {
                            g = new TimelineActionHandler(editorViewModel, (byte) 4);
                            composer.updateRememberedValue(g);
                        }
                        EditParamRow(a2, seconds, samples, s, 0.0F, null, false, null, (ValueCallback) g, composer, 0, 240);
                        composer.endGroup(false);
                    } else if (v == EditTool.PHOTO) {
                        // A photo with an overlay clip gets the overlay panel. Otherwise a
                        // duration row for the current clip is shown, using photoDurationStep.
                        if (editState.overlayClip() != null) {
                            composer.startReplaceGroup(703821195);
                            Clip2 qq = editState.overlayClip();
                            qq.getClass();
                            int defaultType = Clip2.defaultType;
                            int shifted = dirty << 3;
                            Set toolSet = EditorViewModel.toolSet;
                            SpacerModifiers.overlayClipPanel(qq, editState, editorViewModel, composer, (shifted & 112) | 576 | (shifted & 896));
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(343733500);
                            Clip2 qq2 = editState.currentClip();
                            qq2.getClass();
                            String a3 = StringResources.stringResource(R.string.edit_transition_length, composer);
                            JoinItem defaultJoin = JobScheduler.defaultJoin;
                            float bestTimeline = JobScheduler.toSeconds(qq2.durationMs());
                            String s3 = TransitionShapes.formatDuration(qq2.durationMs(), composer);
                            boolean update = (dirty & 112) != 32 && ((dirty & 64) == 0 || !composer.changedInstance(editorViewModel)) ? false : true;
                            Object g2 = composer.rememberedValue();
                            if (update || g2 == empty) {
                                g2 = new TimelineActionHandler(editorViewModel, (byte) 5);
                                composer.updateRememberedValue(g2);
                            }
                            ValueCallback onValueChange = (ValueCallback) g2;
                            EditParamRow(a3, bestTimeline, photoDurationStep, s3, 0.0F, null, false, null, onValueChange, composer, 0, 240);
                            composer.endGroup(false);
                        }
                    } else if (v != EditTool.AUDIO) {
                        composer.startReplaceGroup(703838882);
                        effectItem2.getClass();
                        int shifted = dirty << 3;
                        Set toolSet = EditorViewModel.toolSet;
                        effectControls(effectItem2, editState, editorViewModel, composer, (shifted & 112) | 576 | (shifted & 896));
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(703841111);
                        Set toolSet = EditorViewModel.toolSet;
                        volumeSlider(editState, editorViewModel, composer, (dirty & 14) | 72 | (dirty & 112));
                        composer.endGroup(false);
                    }
                }
                // The first call closes the inner panel node, and the second closes the replace
                // group opened when statusShow was true.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1230065944);
                composer.endGroup(false);
            }
            // Closes the outer animated column node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EditToolBlock(editState, editorViewModel, editCallbacks, clipMode, interactive, modifier, trackTypeHolder, changed, changed1);
        }
    }

    /**
     * Adds an "all tools" row that calls the view model's allTools when clicked, but only while
     * editorViewModel.allToolsShown is false. When it is true, an empty replace group is emitted
     * so the group structure stays balanced.
     */
    public static final void showAllToolsItem(EditorViewModel editorViewModel, Composer composer, int changed) {
        composer.startRestartGroup(-67156699);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changedObject(editorViewModel) : composer.changedInstance(editorViewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (!editorViewModel.allToolsShown) {
                composer.startReplaceGroup(-113075690);
                String title = StringResources.stringResource(R.string.quick_all_tools, composer);
                String description = StringResources.stringResource(R.string.quick_all_tools_description, composer);
                // The callable reference is recreated only when the view model slot reports
                // changed, or when instance comparison was requested and the instance differs.
                // This keeps the click target in step with the current view model.
                boolean update = (dirty & 14) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(editorViewModel)) ? false : true;
                Object remembered = composer.rememberedValue();
                if (update || remembered == RememberSentinel.empty) {
                    AllToolsReference reference = new AllToolsReference(0, editorViewModel, EditorViewModel.class, "allTools", "allTools(Z)V", 0);
                    composer.updateRememberedValue(reference);
                    remembered = reference;
                }
                showToolItem(title, description, R.drawable.ic_apps, (ActionCallback) remembered, composer, 0);
            } else {
                composer.startReplaceGroup(789760253);
            }
            // Closes whichever replace group was opened in the branch above.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AllToolsBlock(editorViewModel, changed, (byte) 1);
        }
    }

    /**
     * Wraps the overlay content in a container whose composable lambda captures visible, the host,
     * its list state and the shared edit state. The host's listState is read once here and passed
     * in alongside the host.
     */
    public static final void showOverlayBox(
            EditState editState,
            EditorViewModel editorViewModel,
            ShowEditControlsHost showEditControlsHost,
            boolean visible,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(766365364);
        int dirty = changed | (composer.changedInstance(editState) ? 4 : 2) | (composer.changedInstance(editorViewModel) ? 32 : 16) | (composer.changedObject(showEditControlsHost) ? 256 : 128) | (composer.changedBoolean(visible) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ListStateSource listState = showEditControlsHost.listState;
            ComposableLambda.container(null, null, ComposableLambda.composableLambda(-1907988470, new OverlayBoxContent(visible, listState, showEditControlsHost, editState, editorViewModel), composer), composer, 3072, 7);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OverlayBoxBlock(editState, editorViewModel, showEditControlsHost, visible, changed);
        }
    }

    /**
     * Draws one tool row at least 64 high that runs onItemClick when tapped. The row shows the
     * label and description with an icon built from itemId, followed by a 48-high vertical divider
     * in the theme divider color.
     */
    public static final void showToolItem(
            String label,
            String description,
            int itemId,
            ActionCallback onItemClick,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(-537178569);
        int dirty = changed | (composer.changedObject(label) ? 4 : 2) | (composer.changedObject(description) ? 32 : 16) | (composer.changedInt(itemId) ? 256 : 128) | (composer.changedInstance(onItemClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier clickable = ModifierScroll.clickable(ModifierBuilder.heightIn(companion, 64.0F, 0.0F, 2), false, null, new PaintSpec(0), onItemClick, 11);
            // The label slot stays in place, and shifting left by 6 moves description's slot (bits
            // 4 to 6) to bits 10 to 12, clipLabel's fourth-parameter slot where it takes the
            // description.
            clipLabel(label, true, true, description, clickable, 0, 0.0f, ComposableLambda.composableLambda(190061611, new ToolIconContent(itemId, (byte) 3), composer), composer, (dirty & 14) | 12583344 | ((dirty << 6) & 7168), 96);
            ComposeNodeSetter.verticalDivider(ModifierBuilder.height(companion, 48.0F), 0.0f, ((ThemeHolder) composer.consume(ThemeKeys.localTheme)).colors.dividerColor, composer, 6, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures all four row arguments so the row can recompose alone when any of them
            // changes.
            scope.block = new ToolItemBlock((byte) 11, itemId, changed, label, description, onItemClick);
        }
    }

    // ---- members that stood in EditScreenKt.5.java ----
    /*
     * Builds editor UI pieces and the audio status texts, all read from one EditState. EditTabs,
     * SpeedInfoRow and DetachDialog share one pattern: they build a dirty bitmask from their
     * parameters, then either emit their content or call composer.a0() to skip it, and finally store a
     * restart object holding their arguments on the scope returned by composer.v(). soundtrackSummary,
     * trackLevelLabel and statusText return Strings but still take the composer, because they look up
     * string resources through it. Each of them opens groups with composer.g0 and must close every one
     * with composer.r on every return path. soundtrackSummary calls trackLevelLabel once for each
     * track family, and toPanelState maps EditState into an EditorLayout without touching the
     * composer.
     */

    public static final float PADDING_LARGE;

    /**
     * Joins the volume levels of the video's own sound, the soundtracks and the voice tracks
     * into one summary line.
     */
    public static final String soundtrackSummary(final EditState editState, final kk2 composer) {
        final List clipSounds = editState.clipSounds;
        final ArrayList audibleClips = new ArrayList();
        for (final Object item : editState.clips()) {
            final Clip clip = (Clip) item;
            // A clip adds to the video sound only if it has audio, is not muted, runs at 4x speed
            // or slower, and its sound is still ATTACHED. For example, a clip at speed 4.0 counts
            // and one at 4.5 does not.
            if (clip.hasAudio() && !clip.isMuted() && clip.speed <= 4.0F && editState.soundAttachment(clip) == SoundAttachment.ATTACHED) {
                audibleClips.add(item);
            }
        }
        final ArrayList clipVolumes = new ArrayList(mk0.j0(audibleClips, 10));
        for (final Object item : audibleClips) {
            clipVolumes.add(Float.valueOf(((Clip) item).volume));
        }
        Iterable videoVolumes = clipVolumes;
        final ArrayList detachedTracks = editState.detachedTracks();
        final ArrayList detachedVolumes = new ArrayList(mk0.j0(detachedTracks, 10));
        for (final Object item : detachedTracks) {
            detachedVolumes.add(Float.valueOf(((AudioTrack) item).volume));
        }
        boolean anyAudible = false;
        // Applies the same four-part test as the filter above, so anyAudible is true exactly when
        // audibleClips is non-empty.
        for (final Object item : editState.clips()) {
            final Clip clip = (Clip) item;
            if (clip.hasAudio() && !clip.isMuted() && clip.speed <= 4.0F && editState.soundAttachment(clip) == SoundAttachment.ATTACHED) {
                anyAudible = true;
                break;
            }
        }
        // A null clipSounds keeps the clips' own volumes, while an empty non-null list is treated
        // like having no audible clip. Both cases replace videoVolumes with xy1.D.
        if (!anyAudible || clipSounds != null && clipSounds.isEmpty()) {
            videoVolumes = xy1.D;
        } else if (clipSounds != null) {
            // Per-clip sound settings take the place of the clips' own volumes
            final ArrayList soundVolumes = new ArrayList(mk0.j0(clipSounds, 10));
            for (final Object item : clipSounds) {
                soundVolumes.add(Float.valueOf(((ClipSound) item).volume));
            }
            videoVolumes = soundVolumes;
        }
        final ArrayList videoLevels = lk0.G0(detachedVolumes, videoVolumes);
        String videoSound;
        // Three outcomes for the video part: a level label when there are levels, the "removed"
        // text when the video sound was removed or clipSounds is an empty list, and otherwise
        // null. The empty g0/r pair in the last branch keeps the group structure the same on every
        // path.
        if (!videoLevels.isEmpty()) {
            composer.g0(992631863);
            videoSound = trackLevelLabel(R.string.edit_video_sound, composer, videoLevels);
            composer.r(false);
        } else if (!editState.hasVideoSound() && editState.videoSound == Presence.REMOVED || clipSounds != null && clipSounds.isEmpty()) {
            videoSound = yx0.m(composer, 992636898, R.string.edit_video_sound_removed, composer, false);
        } else {
            composer.g0(707040812);
            composer.r(false);
            videoSound = null;
        }
        final Iterable soundtracks = editState.soundtracks;
        final ArrayList soundtrackVolumes = new ArrayList(mk0.j0(soundtracks, 10));
        for (final AudioTrack track : (Iterable<AudioTrack>) soundtracks) {
            soundtrackVolumes.add(Float.valueOf(track.volume));
        }
        final String soundtrack = trackLevelLabel(R.string.soundtrack, composer, soundtrackVolumes);
        final Iterable voiceTracks = editState.voiceTracks;
        final ArrayList voiceVolumes = new ArrayList(mk0.j0(voiceTracks, 10));
        for (final AudioTrack track : (Iterable<AudioTrack>) voiceTracks) {
            voiceVolumes.add(Float.valueOf(track.volume));
        }
        // The video, soundtrack and voice parts are joined in that order with a middle-dot
        // separator. Any of them can be null, because trackLevelLabel returns null for an empty
        // volume list.
        return lk0.A0(kp.e0(new String[] { videoSound, soundtrack, trackLevelLabel(R.string.edit_voice, composer, voiceVolumes) }), " \u00b7 ", null, null, null, 62);
    }

    public static final void EditTabs(final EditState editState, final ClipState clipState, final sw3 modifier, final kk2 composer, final int changed) {
        composer.h0(-889787346);
        // Each parameter gets a two-bit slot: 4 or 2 for editState, 32 or 16 for clipState, 256 or
        // 128 for modifier. The second argument to composer.X is false only when bit 0 is clear
        // and all three checks gave their lower value (2, 16, 128), which equals 146 under mask
        // 0x93. In that case the else branch skips the body.
        int dirty = (composer.i(editState) ? 4 : 2) | changed | (composer.i(clipState) ? 32 : 16);
        // When the caller has already filled the modifier's slot bits (0x180) in changed, the
        // modifier is not checked again.
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        if (composer.X(dirty & 1, (dirty & 0x93) != 146)) {
            final Set basicTools = ClipState.basicTools;
            final int clipStateBits = dirty & 0x70;
            final EditTabKind sizeMode = resolveSizeMode(editState, clipState, composer);
            composer.g0(-387133195);
            // The tabs are always shown in the order SIZE, AUDIO, TRIM, each with its label and
            // icon resource.
            final xq6[] specs = new xq6[3];
            specs[0] = new xq6(EditTabKind.SIZE, R.string.edit_tab_size, R.drawable.ic_zoom_out_map);
            specs[1] = new xq6(EditTabKind.AUDIO, R.string.edit_tab_audio, R.drawable.ic_volume_up);
            specs[2] = new xq6(EditTabKind.TRIM, R.string.edit_tab_trim, R.drawable.ic_content_cut);
            final Iterable specList = io9.P(specs);
            final ArrayList list = new ArrayList(mk0.j0(specList, 10));
            for (final xq6 spec : (Iterable<xq6>) specList) {
                final EditTabKind editTabKind = (EditTabKind) spec.D;
                final int label = ((Number) spec.E).intValue();
                final int icon = ((Number) spec.F).intValue();
                final String title = av8.E(label, composer);
                final int ordinal = editTabKind.ordinal();
                boolean value;
                // Ordinal 0 gets the size checks, ordinal 1 the audio check and ordinal 2 the trim
                // check. Reordering EditTabKind would change which "changed" flag each tab shows.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            h82.t();
                            return;
                        }
                        value = editState.computeLayout().trimChanged;
                    }
                    else {
                        value = editState.computeLayout().audioChanged();
                    }
                }
                else if (editState.height == null && editState.frameRate == null && editState.quality == QualityLevel.MEDIUM && !editState.qualityAtOriginal) {
                    value = false;
                }
                else {
                    value = true;
                }
                final boolean selected = sizeMode == editTabKind;
                String s;
                // A changed tab gets the edit_tab_changed text, built around its title and passed
                // as the later text argument of ListEntry. The plain title is still passed first.
                if (value) {
                    composer.g0(991476350);
                    s = av8.F(R.string.edit_tab_changed, new Object[] { title }, composer);
                    composer.r(false);
                }
                else {
                    composer.g0(991478035);
                    composer.r(false);
                    s = title;
                }
                // The stored StatusActions is rebuilt when clipState or the tab kind differs from
                // the last run, or when nothing has been stored yet (composer.S() returns iq0.a).
                // Otherwise the cached action is reused.
                final boolean invalid = (clipStateBits == 32 || composer.i(clipState)) | composer.e(editTabKind.ordinal());
                Object action = composer.S();
                if (invalid || action == iq0.a) {
                    action = new StatusActions(clipState, editTabKind, (byte) 7);
                    composer.p0(action);
                }
                list.add(new ListEntry(title, (ji2) action, Integer.valueOf(icon), null, null, null, Boolean.valueOf(selected), false, s, null, value, 22392));
            }
            composer.r(false);
            final sw3 withSafeArea = r77.b0(modifier);
            final y75 measurePolicy = x75.a(g55.a, x5a.N, composer, 0);
            final int keyHash = Long.hashCode(composer.U);
            final og4 locals = composer.m();
            final sw3 materialized = t61.E(composer, withSafeArea);
            // After composer.j0(), exactly one of composer.l(k93.v0) or composer.s0() runs,
            // depending on composer.T. The same setters then follow in a fixed order: policy,
            // locals, key hash, r5b.O, modifier.
            composer.j0();
            if (composer.T) {
                composer.l(k93.v0);
            }
            else {
                composer.s0();
            }
            r5b.R(hq2.K, composer, measurePolicy);
            r5b.R(hq2.J, composer, locals);
            r5b.R(hq2.L, composer, Integer.valueOf(keyHash));
            r5b.O(composer);
            r5b.R(hq2.I, composer, materialized);
            composer.g0(2088369732);
            // Every entry is given its own aa3(1.0F, true), so all three tabs are laid out with
            // the same value.
            for (final Object entry : list) {
                ListEntryItem((ListEntry) entry, new aa3(1.0F, true), composer, 0);
            }
            composer.r(false);
            composer.r(true);
        }
        else {
            composer.a0();
        }
        final gz4 scope = composer.v();
        if (scope != null) {
            // The restart object captures the original changed value rather than dirty, so a
            // re-run recomputes the bitmask from scratch.
            scope.d = new EditTabsRestart(editState, clipState, modifier, changed);
        }
    }

    /** Track name, followed by its level in percent when all given volumes agree. */
    public static final String trackLevelLabel(final int labelRes, final kk2 composer, final ArrayList list) {
        composer.g0(-1564047181);
        // The group opened above is closed before the early return, so the function ends it
        // exactly once on both paths.
        if (list.isEmpty()) {
            composer.r(false);
            return null;
        }
        final ArrayList percents = new ArrayList(mk0.j0(list, 10));
        for (final Object volume : list) {
            // Each volume is scaled by 100 before oo3.P turns it into an Integer. For example, a
            // volume of 0.5 becomes 50.
            percents.add(Integer.valueOf(oo3.P(((Number) volume).floatValue() * 100.0F)));
        }
        final Integer level = (Integer) lk0.J0(lk0.T0(lk0.X0(percents)));
        String s;
        // When level is null, only the track name is returned. Otherwise edit_track_level is
        // formatted with the name and that percentage.
        if (level == null) {
            s = yx0.m(composer, 189220071, labelRes, composer, false);
        }
        else {
            composer.g0(189220955);
            s = av8.F(R.string.edit_track_level, new Object[] { av8.E(labelRes, composer), level }, composer);
            composer.r(false);
        }
        composer.r(false);
        return s;
    }

    /** Row with an icon, a title and a secondary line of text. */
    public static final void SpeedInfoRow(final int icon, final int title, final int text, final kk2 composer, final int changed) {
        composer.h0(2050602783);
        // The bitmask works as in EditTabs, with 4/2, 32/16 and 256/128 slots for icon, title and
        // text. Here every bit of changed is always kept.
        final int dirty = changed | (composer.e(icon) ? 4 : 2) | (composer.e(title) ? 32 : 16) | (composer.e(text) ? 256 : 128);
        if (composer.X(dirty & 1, (dirty & 0x93) != 146)) {
            final im1 themeLocal = AppLocals.LocalAppTheme;
            final Appearance colors = ((AppTheme) composer.k(themeLocal)).colors;
            final pw3 companion = pw3.D;
            final sw3 padded = az4.z(tp5.e(companion, 1.0F), 0.0F, 4.0F, 1);
            // The SemanticsBlock is created once and stored through composer.p0. With no
            // invalidation check, later runs reuse it.
            Object semantics = composer.S();
            if (semantics == iq0.a) {
                semantics = new SemanticsBlock((byte) 12);
                composer.p0(semantics);
            }
            final sw3 rowModifier = mh5.b(padded, true, (li2) semantics);
            final y75 rowPolicy = x75.a(new wo(12.0F, true, new w61((byte) 10)), x5a.N, composer, 6);
            final int keyHash = Long.hashCode(composer.U);
            final og4 locals = composer.m();
            final sw3 materialized = t61.E(composer, rowModifier);
            composer.j0();
            final boolean inserting = composer.T;
            final j23 factory = k93.v0;
            if (inserting) {
                composer.l(factory);
            }
            else {
                composer.s0();
            }
            final kp0 setPolicy = hq2.K;
            r5b.R(setPolicy, composer, rowPolicy);
            final kp0 setLocals = hq2.J;
            r5b.R(setLocals, composer, locals);
            final kp0 setKeyHash = hq2.L;
            r5b.R(setKeyHash, composer, Integer.valueOf(keyHash));
            r5b.O(composer);
            final kp0 setModifier = hq2.I;
            r5b.R(setModifier, composer, materialized);
            // The icon is tinted with colors.muted. Its resource is resolved using the icon slot
            // bits (dirty & 0xe).
            eu2.a(i13.B(icon, dirty & 0xe, composer), null, tp5.l(az4.B(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), 20.0F), colors.muted, composer, 440, 0);
            final aa3 weight = new aa3(1.0F, true);
            // The inner column goes through the same j0, l-or-s0 and setter sequence as the row,
            // reusing the same factory and setter objects.
            final qm0 columnPolicy = om0.a(g55.c, x5a.Q, composer, 0);
            final int columnKeyHash = Long.hashCode(composer.U);
            final og4 columnLocals = composer.m();
            final sw3 columnModifier = t61.E(composer, weight);
            composer.j0();
            if (composer.T) {
                composer.l(factory);
            }
            else {
                composer.s0();
            }
            r5b.R(setPolicy, composer, columnPolicy);
            r5b.R(setLocals, composer, columnLocals);
            tv0.v(columnKeyHash, composer, setKeyHash, composer);
            r5b.R(setModifier, composer, columnModifier);
            // The title uses typography.body with default color. The secondary text below uses
            // typography.caption in colors.muted.
            ib6.b(av8.E(title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer.k(themeLocal)).typography.body, composer, 0, 0, 131070);
            final String detail = av8.E(text, composer);
            final hc6 captionStyle = ((AppTheme) composer.k(themeLocal)).typography.caption;
            ib6.b(detail, null, colors.muted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
            // Two group closes follow: the first ends the column, the second ends the row.
            composer.r(true);
            composer.r(true);
        }
        else {
            composer.a0();
        }
        final gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new SpeedInfoRowRestart(icon, title, text, changed);
        }
    }

    public static final EditorLayout toPanelState(final EditState editState) {
        final AudioLane selectedAudio = editState.selectedAudio;
        // The audio panel flag needs both audioPanelOpen and a selected lane. The speed flag needs
        // audioSpeedOpen and a selected voice sound. The overlay and animate flags depend on
        // findSelectedSound() being non-null. pickedTitle is passed only while the TITLES tool is
        // active, and null otherwise.
        return new EditorLayout(editState.tool, (selectedAudio != null) ? selectedAudio.kind : null, editState.audioPanelOpen && selectedAudio != null, editState.selectedSound() != null, editState.pickedClipSound != null, editState.audioSpeedOpen && editState.selectedVoiceSound() != null, (editState.findSelectedSound() != null) ? editState.findSelectedSound().overlay : null, editState.findSelectedSound() != null && editState.layerPanel == LayerPanelKind.ANIMATE, editState.tool == EditTab.TITLES ? editState.pickedTitle : null);
    }

    public static final void DetachDialog(final int clipNumber, final ji2 onDetach, final ji2 onDismiss, final kk2 composer, final int changed) {
        composer.h0(1599030884);
        final int dirty = changed | (composer.e(clipNumber) ? 4 : 2) | (composer.i(onDetach) ? 32 : 16) | (composer.i(onDismiss) ? 256 : 128);
        if (composer.X(dirty & 1, (dirty & 0x93) != 146)) {
            // The clip number is inserted into the dialog title as given.
            final String title = av8.F(R.string.edit_detach_title, new Object[] { clipNumber }, composer);
            AppDialogKt.AppDialog(title, onDismiss, null, false, null, h00.j0(-1880853424, new DialogContent(title, onDismiss, onDetach, (byte) 1), composer), composer,
                    dirty >> 3 & 0x70 | 0xc00000, 124);
        }
        else {
            composer.a0();
        }
        final gz4 scope = composer.v();
        if (scope != null) {
            scope.d = new DialogRestart(clipNumber, onDetach, onDismiss, changed, (byte) 1);
        }
    }

    /**
     * Status line for the selected audio: its speed change, or how far a detached clip sound
     * was moved from its original position.
     */
    public static final String statusText(final EditState editState, final kk2 composer) {
        // Two groups are opened here. Every speed-branch path closes the inner one, and the outer
        // one is closed at one of the two returns below.
        composer.g0(737778849);
        composer.g0(-1273844005);
        AudioLane lane = editState.selectedAudio;
        String s;
        if (lane != null) {
            // A speed status is produced only when the speed panel is open, a voice sound is
            // selected, and that sound's speed is not exactly 1.0.
            if (!editState.audioSpeedOpen || editState.selectedVoiceSound() == null) {
                lane = null;
            }
            if (lane != null) {
                AudioTrack track = editState.selectedVoiceSound();
                if (track != null) {
                    if (track.speed == 1.0F) {
                        track = null;
                    }
                    if (track != null) {
                        final float speed = track.speed;
                        // The lane kind picks the source text. Ordinal 0 names the clip, ordinal 1
                        // uses the soundtrack label, ordinal 2 uses a one-based voice take number
                        // (index 0 shows 1), and any other kind throws.
                        final int ordinal = lane.kind.ordinal();
                        String source;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw yx0.j(composer, -98401179, false);
                                }
                                composer.g0(-98397384);
                                source = av8.F(R.string.edit_voice_take, new Object[] { lane.index + 1 }, composer);
                                composer.r(false);
                            }
                            else {
                                source = yx0.m(composer, -98399740, R.string.soundtrack, composer, false);
                            }
                        }
                        else {
                            composer.g0(1244765884);
                            final ClipRef clipRef = editState.selectedClipRef();
                            Clip clip = null;
                            if (clipRef != null) {
                                // The clip is found by matching id against clipRef. If there is no
                                // clipRef, or the clip no longer exists, the
                                // timeline_detached_deleted text is used instead.
                                for (final Object item : editState.clips()) {
                                    if (((Clip) item).id == clipRef.id) {
                                        clip = (Clip) item;
                                        break;
                                    }
                                }
                            }
                            if (clip == null) {
                                composer.g0(1244877607);
                                composer.r(false);
                                source = null;
                            }
                            else {
                                composer.g0(1244877608);
                                source = av8.F(R.string.edit_status_clip_sound, new Object[] { ClipLabels.label(editState.clips(), clip) }, composer);
                                composer.r(false);
                            }
                            if (source == null) {
                                source = yx0.m(composer, -98386867, R.string.timeline_detached_deleted, composer, false);
                            }
                            else {
                                composer.g0(-98393594);
                                composer.r(false);
                            }
                            composer.r(false);
                        }
                        final Object[] args = new Object[4];
                        args[0] = source;
                        // The time values are the track's length and its length divided by speed.
                        // For example, a length of 10000 at speed 2.0 gives 5000 for the last
                        // argument.
                        final int duration = (int) (EditState.endOf(track) - track.start);
                        args[1] = formatSpeed(speed);
                        args[2] = x5a.w(duration);
                        args[3] = x5a.w((int) (duration / speed));
                        s = av8.F(R.string.edit_status_sound_speed, args, composer);
                        composer.r(false);
                    }
                    else {
                        composer.r(false);
                        s = null;
                    }
                }
                else {
                    composer.r(false);
                    s = null;
                }
            }
            else {
                composer.r(false);
                s = null;
            }
        }
        else {
            composer.r(false);
            s = null;
        }
        if (s != null) {
            composer.r(false);
            return s;
        }
        // The detached-move status is reached only when no speed text was produced. It uses index
        // -1 unless the selected lane is DETACHED.
        final ArrayList detachedSounds = editState.detachedSounds();
        AudioLane detachedLane = editState.selectedAudio;
        int index;
        if (detachedLane != null) {
            if (detachedLane.kind != AudioLaneKind.DETACHED) {
                detachedLane = null;
            }
            if (detachedLane != null) {
                index = detachedLane.index;
            }
            else {
                index = -1;
            }
        }
        else {
            index = -1;
        }
        final DetachedSound sound = (DetachedSound) lk0.x0(index, detachedSounds);
        // A sound with no originalStart has no offset, and the method falls through to return
        // null.
        if (sound != null) {
            final Number originalStart = sound.originalStart;
            Number offset;
            if (originalStart != null) {
                offset = sound.start - originalStart.longValue();
            }
            else {
                offset = null;
            }
            if (offset != null) {
                // Offsets under 100 ms count as not moved
                final long steps = offset.longValue() / 100L;
                if (steps != 0L) {
                    final int textRes = steps < 0L ? R.string.edit_status_detached_before : R.string.edit_status_detached_after;
                    final Object[] args = new Object[2];
                    // clipIndex is stored zero-based and shown one-based. It is unboxed here, so a
                    // null value would throw.
                    args[0] = sound.clipIndex.intValue() + 1;
                    args[1] = DurationText.format(Math.abs(steps) * 100L, composer);
                    final String text = av8.F(textRes, args, composer);
                    composer.r(false);
                    return text;
                }
            }
        }
        // This close matches the outer group opened at the start, for the path that ends with no
        // text.
        composer.r(false);
        return null;
    }

    // ---- members that stood in EditScreenKt.6.java ----
    /*
     * Helpers for an edit screen: they pick toolbar widths and slot counts, choose title string
     * resources from the current selection, size a bottom sheet, and pick the tool panel to show.
     * computeToolbarLayout measures candidate widths with fitWidth and packs each result through
     * toolbarLayout. titleRes and needsCustomTitle both search ClipMenuItems followed by
     * defaultTabEntry for the entry whose mode matches the selected tab. The read* methods only cast a
     * StateHolder's current value, and sheetHeight and currentPanel read through the Composer they are
     * given.
     */

    public static final List aspectRatios;
    public static final SlotPosition toolbarStyle;
    public static final float defaultSheetHeight;
    public static final float itemWidth;
    public static final float PaddingSmall;
    public static final List PreviewItems;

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

    // ---- members that stood in EditScreenKt.7.java ----
    /*
     * Builds the whole editor screen in one composable pass. A root box padded by the insets holds a
     * full-size column, which contains the top bar, an optional prompt banner and then one of four
     * body arrangements chosen from the screen layout, the active tool, the overlay flag and the row
     * flag; dialogs and sheets are emitted after the root closes. Every piece of state arrives as a
     * ValueState read through getter helpers. Event handlers are lambdas cached in composer slots and
     * rebuilt only when the instance they capture changes. Two arrangements measure their own parts
     * into remembered int states and feed those sizes into computeSheetLayout on the next pass.
     */
    /**
     * Abstract with only static members, so it cannot be instantiated directly. Its constants and the
     * editor composable are reached through the class itself.
     */

    public static final List previewItems;
    public static final List clipMenuItems;
    /**
     * Fixed width given to the side panel column in the wide landscape arrangement. That column
     * appears only outside overlay mode and only while a tool or a panel mode is active.
     */
    public static final float sidePanelWidth;
    public static final SheetStyle defaultSheetStyle;
    public static final float paddingMedium;
    public static final float paddingXLarge;
    /**
     * In the stacked arrangement this height is subtracted from the space offered to the sheet,
     * but only once the controls bar has measured a height above zero.
     */
    public static final float toolbarHeight;
    public static final List effectItems;
    public static final Set emptySelection;

    // Lays out the editor for the given screen layout: preview, tool panels, toolbar and the dialogs on top.
    // Every layout node below is emitted the same way: measure policy, composition locals, key hash, then modifier.
    public static final void EditScreenContent(ScreenInsets insets, EditorViewModel viewModel, EditCallbacks callbacks, boolean enabled, ScreenLayout layout, ActionCallback onBack, boolean overlayMode, SlotContent extraContent, PreviewOverlay previewOverlay, boolean rowLayout,
            ValueState topBarState, ValueState editState, ValueState activeTool, ValueState title, ValueState dialogState, ValueState promptExpanded, View playerView, PlayerHandle player, SheetMetrics sheetMetrics, View timelineView, ValueState toolDialogVisible, Composer composer, int changed) {
        // These alignments and this arrangement are shared by several nested layouts. The measured
        // preview boxes use previewAlignment, and every row built below uses rowAlignment together
        // with rowArrangement, so changing them changes all of those places at once.
        Alignment2D previewAlignment = Alignments.previewAlignment;
        VerticalAlignment rowAlignment = Alignments.rowAlignment;
        HorizontalArrangement rowArrangement = Arrangements.rowArrangement;
        // Passed unchanged as the flags argument every time extraContent is rendered, whether
        // above the row or at the top of the side panel.
        Integer slotFlags = 6;
        // The body runs only when the composer decides, from the low bits of changed, that the
        // inputs require a new pass. Otherwise control goes to skipToGroupEnd at the bottom, and
        // the previously emitted tree stays as it was.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Only the root box applies the insets as padding. The nested layouts inherit that
            // padding and must not add it again, although insets is still forwarded to
            // BottomToolbar for its own use.
            UiModifier paddedModifier = InsetModifiers.withInsets(insets);
            Alignment2D containerAlignment = Alignments.containerAlignment;
            LayoutPolicy rootPolicy = BoxLayouts.policyFor(containerAlignment, false);
            // The key hash is read before the node starts because it identifies the current
            // position in the composition. The same read-then-start order is repeated for every
            // node below.
            int rootKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
            LocalValueMap rootLocals = composer.getCurrentCompositionLocalMap();
            UiModifier rootModifier = ModifierMaterializer.materialize(composer, paddedModifier);
            UiNodeFactory.companion.getClass();
            // Every layout node follows this sequence. Start a reusable node, create it while new
            // content is being inserted or reuse the existing one otherwise, then write the
            // measure policy, the locals, the key hash and the modifier. Each start must be
            // matched by exactly one endNode, and the root is closed last, right after the main
            // column.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor nodeConstructor = NodeConstructors.uiNode;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.measurePolicy;
            UiKit.setNodeValue(setPolicy, composer, rootPolicy);
            NodeSetter setLocals = NodeSetters.localMap;
            UiKit.setNodeValue(setLocals, composer, rootLocals);
            Integer boxedKeyHash = rootKeyHash;
            NodeSetter setKeyHash = NodeSetters.keyHash;
            UiKit.setNodeValue(setKeyHash, composer, boxedKeyHash);
            // syncNode runs here between the key hash and the modifier for the root only. The
            // nested nodes write their key hash through KeyHashUpdater.update instead and skip
            // this call.
            UiKit.syncNode(composer);
            NodeSetter setModifier = NodeSetters.modifier;
            UiKit.setNodeValue(setModifier, composer, rootModifier);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The main column fills everything the padded root gives it. That lets the
            // arrangements inside use fill width, fill size and weights against a known size.
            UiModifier columnModifier = SizeModifiers.fillSize(emptyModifier);
            VerticalArrangement columnArrangement = Arrangements.columnArrangement;
            HorizontalAlignment columnAlignment = Alignments.columnAlignment;
            ColumnPolicy columnPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
            LocalValueMap columnLocals = composer.getCurrentCompositionLocalMap();
            UiModifier materializedColumn = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            UiKit.setNodeValue(setPolicy, composer, columnPolicy);
            UiKit.setNodeValue(setLocals, composer, columnLocals);
            KeyHashUpdater.update(columnKeyHash, composer, setKeyHash, composer);
            UiKit.setNodeValue(setModifier, composer, materializedColumn);
            // Top bar state is read once and passed on, so the top bar sees the same snapshot that
            // drives the enabled flag computed next.
            TopBarState topBar = getTopBarState(topBarState);
            boolean topBarEnabled;
            // The top bar is enabled only when no processing is running and either no tool is open
            // or the edit state reports that a tool is being edited. Example: processing false, a
            // tool set and isEditingTool false gives false, so the bar is disabled while a tool is
            // open but not being edited.
            if (!getEditState(editState).isProcessing() && (getActiveTool(activeTool) == null || getEditState(editState).isEditingTool())) {
                topBarEnabled = true;
            } else {
                topBarEnabled = false;
            }
            // True when the edit state holds zero clips. The top bar receives this together with
            // the active tool, the title text and the modified flag.
            boolean noClips = getEditState(editState).getClipCount() == 0;
            EditTool tool = getActiveTool(activeTool);
            String titleText = getTitle(title);
            boolean modified = getEditState(editState).isModified();
            ScreenLayout wideLandscape = ScreenLayout.WIDE_LANDSCAPE;
            // Only WIDE_LANDSCAPE sets this flag. Wide portrait and all other layouts pass false
            // to the top bar.
            boolean isWideLandscape = layout == wideLandscape;
            Set stashables = EditorViewModel.defaultStashables;
            EditorWidgets.TopBar(callbacks, viewModel, topBar, topBarEnabled, noClips, tool, titleText, modified, isWideLandscape, onBack, composer, 0x40 | TopBarState.stability << 6);
            PromptInfo prompt = getDialogState(dialogState).prompt;
            EmptySlot emptySlot = ComposerDefaults.EMPTY;
            // Both branches open a replace group with different keys and share the single
            // endReplaceGroup after the if. Showing or hiding the banner therefore swaps the
            // group's content instead of shifting the slots that follow.
            if (prompt == null) {
                composer.startReplaceGroup(357728350);
            } else {
                composer.startReplaceGroup(357728351);
                boolean expanded = isPromptExpanded(promptExpanded);
                // The toggle lambda is created only when its slot is empty and depends on no other
                // input. It keeps the promptExpanded holder it captured first for as long as this
                // group stays in the composition.
                Object onTogglePrompt = composer.rememberedValue();
                if (onTogglePrompt == emptySlot) {
                    onTogglePrompt = new StateLambda(promptExpanded, (byte) 20);
                    composer.updateRememberedValue(onTogglePrompt);
                }
                EditorDialogs.PromptBanner(expanded, prompt, (ActionCallback) onTogglePrompt, composer, 384);
            }
            composer.endReplaceGroup();
            ToolbarSection toolsSection = ToolbarSection.TOOLS;
            ColumnScopeHolder columnScope = ColumnScopeHolder.INSTANCE;
            // Wide landscape arrangement: a full-width row with the preview column, plus a
            // fixed-width side panel when needed. After the row comes either a back handler in
            // overlay mode or the bottom toolbar.
            if (layout == wideLandscape) {
                composer.startReplaceGroup(357965935);
                // Java precedence groups this as ((no tool and no panel mode) or overlayMode) ? 0
                // : 1. The side panel is therefore 1 only outside overlay mode and only while a
                // tool is active or panelMode is set. Example: tool null, panelMode set and
                // overlay off gives 1; overlay on always gives 0.
                int sidePanel = getActiveTool(activeTool) == null && getEditState(editState).panelMode == null || overlayMode ? 0 : 1;
                // In overlay mode extraContent is rendered here, above the row. Outside overlay
                // mode it can be rendered instead at the top of the side panel. Because the side
                // panel requires overlay mode off, extraContent appears at most once in this
                // arrangement.
                if (overlayMode) {
                    composer.startReplaceGroup(-1235362300);
                    // The inner group for extraContent is nested in the outer overlay group. Both
                    // must close before the row node starts, or the slot structure would differ
                    // between passes.
                    if (extraContent == null) {
                        composer.startReplaceGroup(358474365);
                    } else {
                        composer.startReplaceGroup(-1235362300);
                        extraContent.render(emptyModifier, composer, slotFlags);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(358489742);
                }
                composer.endReplaceGroup();
                UiModifier rowModifier = ColumnScopeHolder.fillWidth(columnScope);
                RowPolicy rowPolicy = RowLayouts.policyFor(rowArrangement, rowAlignment, composer, 0);
                int rowKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                LocalValueMap rowLocals = composer.getCurrentCompositionLocalMap();
                UiModifier materializedRow = ModifierMaterializer.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                UiKit.setNodeValue(setPolicy, composer, rowPolicy);
                UiKit.setNodeValue(setLocals, composer, rowLocals);
                KeyHashUpdater.update(rowKeyHash, composer, setKeyHash, composer);
                UiKit.setNodeValue(setModifier, composer, materializedRow);
                // The preview column takes whatever row width the side panel's fixed width leaves.
                // It uses weight 1 with the fill flag set, so it stretches even when its content
                // is narrower.
                WeightModifier weightModifier = new WeightModifier(1.0F, true);
                ColumnPolicy previewColumnPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                int previewKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                LocalValueMap previewLocals = composer.getCurrentCompositionLocalMap();
                UiModifier materializedPreview = ModifierMaterializer.materialize(composer, weightModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                UiKit.setNodeValue(setPolicy, composer, previewColumnPolicy);
                UiKit.setNodeValue(setLocals, composer, previewLocals);
                KeyHashUpdater.update(previewKeyHash, composer, setKeyHash, composer);
                UiKit.setNodeValue(setModifier, composer, materializedPreview);
                EditState state = getEditState(editState);
                // Each handler below follows one pattern: compare the callbacks instance with the
                // one recorded on the last pass, reuse the cached lambda when it is the same, and
                // build and store a new one otherwise. Every changedInstance and rememberedValue
                // call consumes a slot in order, so these blocks must not be reordered or made
                // conditional.
                boolean clickChanged = composer.changedInstance(callbacks);
                Object clickLambda = composer.rememberedValue();
                if (clickChanged || clickLambda == emptySlot) {
                    clickLambda = new CallbackLambda(callbacks, (byte) 19);
                    composer.updateRememberedValue(clickLambda);
                }
                ActionCallback onPreviewClick = (ActionCallback) (LambdaBase) clickLambda;
                boolean longPressChanged = composer.changedInstance(callbacks);
                Object longPressLambda = composer.rememberedValue();
                if (longPressChanged || longPressLambda == emptySlot) {
                    longPressLambda = new CallbackLambda(callbacks, (byte) 20);
                    composer.updateRememberedValue(longPressLambda);
                }
                ActionCallback onPreviewLongPress = (ActionCallback) (LambdaBase) longPressLambda;
                UiModifier previewModifier = ColumnScopeHolder.fillWidth(columnScope);
                // Whether playback is allowed is derived from the edit state, the enabled flag and
                // the active tool. It is read fresh on every pass rather than cached.
                boolean playable = getEditState(editState).canPlay(enabled, getActiveTool(activeTool));
                boolean playPauseChanged = composer.changedInstance(callbacks);
                Object playPauseLambda = composer.rememberedValue();
                if (playPauseChanged || playPauseLambda == emptySlot) {
                    playPauseLambda = new CallbackLambda(callbacks, (byte) 21);
                    composer.updateRememberedValue(playPauseLambda);
                }
                ActionCallback onPlayPause = (ActionCallback) (LambdaBase) playPauseLambda;
                boolean seekStartChanged = composer.changedInstance(callbacks);
                Object seekStartLambda = composer.rememberedValue();
                if (seekStartChanged || seekStartLambda == emptySlot) {
                    seekStartLambda = new CallbackLambda(callbacks, (byte) 22);
                    composer.updateRememberedValue(seekStartLambda);
                }
                ActionCallback onSeekStarted = (ActionCallback) (LambdaBase) seekStartLambda;
                boolean seekFinishChanged = composer.changedInstance(callbacks);
                Object seekFinishLambda = composer.rememberedValue();
                if (seekFinishChanged || seekFinishLambda == emptySlot) {
                    seekFinishLambda = new CallbackLambda(callbacks, (byte) 23);
                    composer.updateRememberedValue(seekFinishLambda);
                }
                ActionCallback onSeekFinished = (ActionCallback) (LambdaBase) seekFinishLambda;
                boolean fullscreenChanged = composer.changedInstance(callbacks);
                Object fullscreenLambda = composer.rememberedValue();
                if (fullscreenChanged || fullscreenLambda == emptySlot) {
                    fullscreenLambda = new CallbackLambda(callbacks, (byte) 24);
                    composer.updateRememberedValue(fullscreenLambda);
                }
                // PreviewArea receives the edit state snapshot, the view model, the player view
                // and handle, the fill-width modifier, the playable flag and all six handlers
                // cached above.
                PreviewArea(state, viewModel, playerView, onPreviewClick, onPreviewLongPress, previewModifier, playable, onPlayPause, player, onSeekStarted, onSeekFinished, (ActionCallback) (LambdaBase) fullscreenLambda, composer, 100663368);
                UiModifier toolModifier;
                // Outside overlay mode the tool panel sits under the preview and the following
                // column uses the empty modifier. In overlay mode the panel is omitted and that
                // column gets hiddenModifier() instead. Both branches open and close their own
                // group so the slot layout stays aligned.
                if (!overlayMode) {
                    composer.startReplaceGroup(1444182792);
                    ToolPanel(getEditState(editState), viewModel, callbacks, getActiveTool(activeTool), composer, 72);
                    composer.endReplaceGroup();
                    toolModifier = emptyModifier;
                } else {
                    composer.startReplaceGroup(1820032995);
                    composer.endReplaceGroup();
                    toolModifier = hiddenModifier();
                }
                ColumnPolicy toolColumnPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                int toolKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                LocalValueMap toolLocals = composer.getCurrentCompositionLocalMap();
                UiModifier materializedTools = ModifierMaterializer.materialize(composer, toolModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                UiKit.setNodeValue(setPolicy, composer, toolColumnPolicy);
                UiKit.setNodeValue(setLocals, composer, toolLocals);
                KeyHashUpdater.update(toolKeyHash, composer, setKeyHash, composer);
                UiKit.setNodeValue(setModifier, composer, materializedTools);
                // In this arrangement the overlay is drawn with a null preview height, because no
                // sheet layout is computed for wide landscape.
                previewOverlay.draw(getEditState(editState), getActiveTool(activeTool), null, composer, 392);
                // Closes the tool column. The preview column stays open until the playback
                // controls decision below has been emitted inside it.
                composer.endNode();
                // Playback controls go under the preview only when no tool is active, the side
                // panel is off and overlay mode is off. Given how sidePanel is derived, this means
                // tool null, panelMode null and overlay off. When a panel mode is set, the
                // controls appear inside the side panel instead.
                if (getActiveTool(activeTool) == null && sidePanel == 0 && !overlayMode) {
                    composer.startReplaceGroup(1444199291);
                    PlaybackControls(getEditState(editState), viewModel, composer, 72);
                } else {
                    composer.startReplaceGroup(1820531971);
                }
                composer.endReplaceGroup();
                // Closes the preview column. The side panel that follows becomes the row's second
                // child.
                composer.endNode();
                // Side panel branch. It draws a themed vertical divider and then a column of fixed
                // sidePanelWidth that carries an accessibility label when one can be resolved.
                if (sidePanel != 0) {
                    composer.startReplaceGroup(-975563453);
                    UiKit.verticalDivider(null, 0.0F, ((Theme) composer.consume(ThemeLocals.current)).colorScheme.dividerColor, composer, 0, 3);
                    // toolTitleRes can return null. In that case no string resource is loaded and
                    // the panel column gets no semantics modifier.
                    Number titleRes = toolTitleRes(getEditState(editState), getActiveTool(activeTool));
                    String panelLabel;
                    if (titleRes == null) {
                        composer.startReplaceGroup(-975435982);
                        composer.endReplaceGroup();
                        panelLabel = null;
                    } else {
                        composer.startReplaceGroup(-975435981);
                        panelLabel = Strings.resource(titleRes.intValue(), composer);
                        composer.endReplaceGroup();
                    }
                    UiModifier panelWidth = SizeModifiers.width(emptyModifier, EditScreenKt.sidePanelWidth);
                    UiModifier labelModifier;
                    if (panelLabel != null) {
                        composer.startReplaceGroup(-170008685);
                        // The semantics lambda is keyed on the resolved label text, so it is
                        // rebuilt only when the string itself changes, for example after a tool
                        // switch.
                        boolean labelChanged = composer.changed(panelLabel);
                        Object labelSemantics = composer.rememberedValue();
                        if (labelChanged || labelSemantics == emptySlot) {
                            labelSemantics = new SemanticsLambda(panelLabel, (byte) 27);
                            composer.updateRememberedValue(labelSemantics);
                        }
                        labelModifier = SemanticsModifiers.semantics(emptyModifier, (ValueCallback) labelSemantics);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-170007555);
                        composer.endReplaceGroup();
                        labelModifier = emptyModifier;
                    }
                    // The width is applied first and the label second; then() keeps that order in
                    // the chain.
                    UiModifier panelModifier = panelWidth.then(labelModifier);
                    // The active tool is read once here, so the choice between tool content and
                    // timeline below uses the same value throughout this pass.
                    EditTool panelTool = getActiveTool(activeTool);
                    ColumnPolicy panelPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                    int panelKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                    LocalValueMap panelLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier materializedPanel = ModifierMaterializer.materialize(composer, panelModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.setNodeValue(setPolicy, composer, panelPolicy);
                    UiKit.setNodeValue(setLocals, composer, panelLocals);
                    KeyHashUpdater.update(panelKeyHash, composer, setKeyHash, composer);
                    UiKit.setNodeValue(setModifier, composer, materializedPanel);
                    if (extraContent == null) {
                        composer.startReplaceGroup(834802765);
                    } else {
                        composer.startReplaceGroup(-1497091532);
                        extraContent.render(emptyModifier, composer, slotFlags);
                    }
                    composer.endReplaceGroup();
                    // With a tool active the panel shows that tool's content at full width.
                    // Without one, meaning only a panel mode is set, it shows playback controls
                    // followed by the timeline panel in SIDE mode.
                    if (panelTool != null) {
                        composer.startReplaceGroup(834877507);
                        EditState panelState = getEditState(editState);
                        UiModifier panelFill = ColumnScopeHolder.fillWidth(columnScope);
                        Set panelStashables = EditorViewModel.defaultStashables;
                        ToolPanels.ToolContent(panelTool, panelState, viewModel, callbacks, enabled, panelFill, composer, 576);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(835043047);
                        EditState panelState = getEditState(editState);
                        Set panelStashables = EditorViewModel.defaultStashables;
                        PlaybackControls(panelState, viewModel, composer, 72);
                        EditState timelineState = getEditState(editState);
                        UiModifier panelFill = ColumnScopeHolder.fillWidth(columnScope);
                        EditorWidgets.TimelinePanel(timelineState, viewModel, callbacks, enabled, PanelMode.SIDE, panelFill, composer, 24648);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-974323763);
                    composer.endReplaceGroup();
                }
                // Closes the row that holds the preview column and the optional side panel.
                composer.endNode();
                // In overlay mode a back handler is registered whose lambda captures the view
                // model and is rebuilt only when the view model instance changes. Outside overlay
                // mode the bottom toolbar, with the tools section, is shown only while no tool is
                // active.
                if (overlayMode) {
                    composer.startReplaceGroup(-1235285410);
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object onExitOverlay = composer.rememberedValue();
                    if (viewModelChanged || onExitOverlay == emptySlot) {
                        onExitOverlay = new CallbackLambda(viewModel);
                        composer.updateRememberedValue(onExitOverlay);
                    }
                    EditorOverlays.BackHandler((ActionCallback) (LambdaBase) onExitOverlay, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    if (getActiveTool(activeTool) == null) {
                        composer.startReplaceGroup(-1235283243);
                        BottomToolbar(getEditState(editState), viewModel, callbacks, insets, null, toolsSection, composer, 221256, 0);
                    } else {
                        composer.startReplaceGroup(360987598);
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // Handles every layout except wide landscape. Wide portrait without an active tool
                // gets the measured sheet arrangement. Every other case goes to the row or stacked
                // arrangements below.
                ScreenLayout widePortrait = ScreenLayout.WIDE_PORTRAIT;
                // This default sheet layout is used until the measured states allow
                // computeSheetLayout to run. Its previewHeight and maxHeight are therefore what
                // the first pass sees.
                SheetLayout sheetLayout = SheetLayout.DEFAULT;
                if (layout == widePortrait && getActiveTool(activeTool) == null) {
                    composer.startReplaceGroup(361202769);
                    // Five remembered states keep measured sizes between passes. None is keyed, so
                    // each is created once and then survives recomposition. contentTop starts at
                    // -1 to mark that nothing has been measured yet; the three heights start at 0
                    // and the expanded flag at false.
                    Object contentTopHolder = composer.rememberedValue();
                    if (contentTopHolder == emptySlot) {
                        contentTopHolder = androidx.compose.runtime.e.e(-1);
                        composer.updateRememberedValue(contentTopHolder);
                    }
                    IntValueState contentTop = (IntValueState) contentTopHolder;
                    Object timelineHeightHolder = composer.rememberedValue();
                    if (timelineHeightHolder == emptySlot) {
                        timelineHeightHolder = androidx.compose.runtime.e.e(0);
                        composer.updateRememberedValue(timelineHeightHolder);
                    }
                    IntValueState timelineHeight = (IntValueState) timelineHeightHolder;
                    Object overlayHeightHolder = composer.rememberedValue();
                    if (overlayHeightHolder == emptySlot) {
                        overlayHeightHolder = androidx.compose.runtime.e.e(0);
                        composer.updateRememberedValue(overlayHeightHolder);
                    }
                    IntValueState overlayHeight = (IntValueState) overlayHeightHolder;
                    Object overlayInsetHolder = composer.rememberedValue();
                    if (overlayInsetHolder == emptySlot) {
                        overlayInsetHolder = androidx.compose.runtime.e.e(0);
                        composer.updateRememberedValue(overlayInsetHolder);
                    }
                    IntValueState overlayInset = (IntValueState) overlayInsetHolder;
                    Object expandedHolder = composer.rememberedValue();
                    if (expandedHolder == emptySlot) {
                        expandedHolder = androidx.compose.runtime.e.h(Boolean.FALSE);
                        composer.updateRememberedValue(expandedHolder);
                    }
                    ValueState timelineExpanded = (ValueState) expandedHolder;
                    int hasPanel;
                    // hasPanel is 1 whenever the edit state has any panel mode. It controls both
                    // whether the timeline panel is emitted and whether its height counts in the
                    // sheet math.
                    if (getEditState(editState).panelMode != null) {
                        hasPanel = 1;
                    } else {
                        hasPanel = 0;
                    }
                    // A bottom offset that depends on the layout, in the same units as the dp
                    // results below. It is subtracted from the available height before the sheet
                    // is computed.
                    float bottomOffset = layoutBottomOffset(layout, composer);
                    DensityScale density = (DensityScale) composer.consume(UiLocals.density);
                    // The sheet is computed only after contentTop has become non-negative. On the
                    // first pass, while it is still -1, sheetLayout stays at the default.
                    if (contentTop.getIntValue() >= 0) {
                        int panelHeight;
                        if (hasPanel == 0) {
                            panelHeight = 0;
                        } else {
                            // Without a panel mode the timeline contributes nothing, even if an
                            // earlier pass measured a height for it.
                            panelHeight = timelineHeightOf(timelineHeight);
                        }
                        // The heights are summed in pixels before any conversion. Example:
                        // contentTop 400, panel 300 and an overlay height of 120 give panelBottom
                        // 700 and totalHeight 820. With a sheet height state of 200, the first
                        // argument becomes toDp(1020) minus bottomOffset.
                        int panelBottom = contentTop.getIntValue() + panelHeight;
                        int totalHeight = overlayHeightOf(overlayHeight) + panelBottom;
                        // The second argument is unbounded when a panel exists and the timeline is
                        // expanded; otherwise it is the panel height in dp, which is 0 without a
                        // panel. The third argument is the overlay inset in dp, and the fourth is
                        // the current sheet offset.
                        sheetLayout = computeSheetLayout(density.toDp(sheetMetrics.heightState.getIntValue() + totalHeight) - bottomOffset + 0.0F, hasPanel != 0 && isTimelineExpanded(timelineExpanded) ? Float.POSITIVE_INFINITY : density.toDp(panelHeight),
                                density.toDp(overlayInsetOf(overlayInset)), ((DpValue) ((StateHolder) sheetMetrics.offset).getValue()).value);
                    }
                    // The preview box fills the width and reports its size through a callback that
                    // captures contentTop. That value feeds the non-negative check above on the
                    // next pass, so removing this callback would keep the sheet at its default.
                    UiModifier previewArea = ColumnScopeHolder.fillWidth(columnScope);
                    Object trackContentTop = composer.rememberedValue();
                    if (trackContentTop == emptySlot) {
                        trackContentTop = new SizeLambda(contentTop, (byte) 2);
                        composer.updateRememberedValue(trackContentTop);
                    }
                    UiModifier measuredPreview = LayoutModifiers.onSized(previewArea, (ValueCallback) trackContentTop);
                    LayoutPolicy previewPolicy = BoxLayouts.policyFor(previewAlignment, false);
                    int previewKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                    LocalValueMap previewLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier materializedPreview = ModifierMaterializer.materialize(composer, measuredPreview);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.setNodeValue(setPolicy, composer, previewPolicy);
                    UiKit.setNodeValue(setLocals, composer, previewLocals);
                    KeyHashUpdater.update(previewKeyHash, composer, setKeyHash, composer);
                    UiKit.setNodeValue(setModifier, composer, materializedPreview);
                    EditState state = getEditState(editState);
                    boolean clickChanged = composer.changedInstance(callbacks);
                    Object clickLambda = composer.rememberedValue();
                    if (clickChanged || clickLambda == emptySlot) {
                        clickLambda = new CallbackLambda(callbacks, (byte) 26);
                        composer.updateRememberedValue(clickLambda);
                    }
                    ActionCallback onPreviewClick = (ActionCallback) (LambdaBase) clickLambda;
                    boolean longPressChanged = composer.changedInstance(callbacks);
                    Object longPressLambda = composer.rememberedValue();
                    if (longPressChanged || longPressLambda == emptySlot) {
                        longPressLambda = new CallbackLambda(callbacks, (byte) 27);
                        composer.updateRememberedValue(longPressLambda);
                    }
                    ActionCallback onPreviewLongPress = (ActionCallback) (LambdaBase) longPressLambda;
                    // In this arrangement the preview fills its whole box, not only the width as
                    // in the landscape and row arrangements.
                    UiModifier previewModifier = SizeModifiers.fillSize(emptyModifier);
                    boolean playable = getEditState(editState).canPlay(enabled, getActiveTool(activeTool));
                    boolean playPauseChanged = composer.changedInstance(callbacks);
                    Object playPauseLambda = composer.rememberedValue();
                    if (playPauseChanged || playPauseLambda == emptySlot) {
                        playPauseLambda = new CallbackLambda(callbacks, (byte) 28);
                        composer.updateRememberedValue(playPauseLambda);
                    }
                    ActionCallback onPlayPause = (ActionCallback) (LambdaBase) playPauseLambda;
                    boolean seekStartChanged = composer.changedInstance(callbacks);
                    Object seekStartLambda = composer.rememberedValue();
                    if (seekStartChanged || seekStartLambda == emptySlot) {
                        seekStartLambda = new CallbackLambda(callbacks, (byte) 29);
                        composer.updateRememberedValue(seekStartLambda);
                    }
                    ActionCallback onSeekStarted = (ActionCallback) (LambdaBase) seekStartLambda;
                    boolean seekFinishChanged = composer.changedInstance(callbacks);
                    Object seekFinishLambda = composer.rememberedValue();
                    if (seekFinishChanged || seekFinishLambda == emptySlot) {
                        seekFinishLambda = new ActionLambda(callbacks, (byte) 0);
                        composer.updateRememberedValue(seekFinishLambda);
                    }
                    ActionCallback onSeekFinished = (ActionCallback) (LambdaBase) seekFinishLambda;
                    boolean fullscreenChanged = composer.changedInstance(callbacks);
                    Object fullscreenLambda = composer.rememberedValue();
                    if (fullscreenChanged || fullscreenLambda == emptySlot) {
                        fullscreenLambda = new ActionLambda(callbacks, (byte) 1);
                        composer.updateRememberedValue(fullscreenLambda);
                    }
                    ActionCallback onFullscreen = (ActionCallback) (LambdaBase) fullscreenLambda;
                    Set panelStashables = EditorViewModel.defaultStashables;
                    PreviewArea(state, viewModel, playerView, onPreviewClick, onPreviewLongPress, previewModifier, playable, onPlayPause, player, onSeekStarted, onSeekFinished, onFullscreen, composer, 100859976);
                    composer.endNode();
                    // The tool panel receives a null tool because this branch runs only while no
                    // tool is active.
                    ToolPanel(getEditState(editState), viewModel, callbacks, null, composer, 3144);
                    // The overlay receives the preview height from sheetLayout. That height comes
                    // from the default layout until contentTop has been measured.
                    previewOverlay.draw(getEditState(editState), null, sheetLayout.previewHeight, composer, 56);
                    Object trackOverlay = composer.rememberedValue();
                    if (trackOverlay == emptySlot) {
                        // The overlay box's callback captures both the overlay height and the
                        // overlay inset states. Both are read back into computeSheetLayout on
                        // later passes.
                        trackOverlay = new OverlaySizeLambda(overlayHeight, overlayInset, (byte) 0);
                        composer.updateRememberedValue(trackOverlay);
                    }
                    UiModifier measuredOverlay = LayoutModifiers.onSized(emptyModifier, (ValueCallback) trackOverlay);
                    LayoutPolicy overlayPolicy = BoxLayouts.policyFor(containerAlignment, false);
                    int overlayKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                    LocalValueMap overlayLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier materializedOverlay = ModifierMaterializer.materialize(composer, measuredOverlay);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.setNodeValue(setPolicy, composer, overlayPolicy);
                    UiKit.setNodeValue(setLocals, composer, overlayLocals);
                    KeyHashUpdater.update(overlayKeyHash, composer, setKeyHash, composer);
                    UiKit.setNodeValue(setModifier, composer, materializedOverlay);
                    // Playback controls are omitted when the sheet is collapsed and either a panel
                    // exists or the sheet offset differs from 0 dp. Example: collapsed, no panel
                    // mode and offset 0 still shows the controls; collapsed with a panel mode
                    // hides them.
                    if (sheetLayout.collapsed && (hasPanel != 0 || !DpValue.equalsValue(((DpValue) ((StateHolder) sheetMetrics.offset).getValue()).value, 0.0F))) {
                        composer.startReplaceGroup(332786127);
                    } else {
                        composer.startReplaceGroup(-1374739153);
                        PlaybackControls(getEditState(editState), viewModel, composer, 72);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    // The title resource is looked up with no tool, which matches this branch's
                    // condition that no tool is active.
                    Number titleRes = toolTitleRes(getEditState(editState), null);
                    String panelLabel;
                    if (titleRes == null) {
                        composer.startReplaceGroup(363957459);
                        composer.endReplaceGroup();
                        panelLabel = null;
                    } else {
                        composer.startReplaceGroup(363957460);
                        panelLabel = Strings.resource(titleRes.intValue(), composer);
                        composer.endReplaceGroup();
                    }
                    ColumnPolicy panelPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                    int panelKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                    LocalValueMap panelLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier materializedPanel = ModifierMaterializer.materialize(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.setNodeValue(setPolicy, composer, panelPolicy);
                    UiKit.setNodeValue(setLocals, composer, panelLocals);
                    KeyHashUpdater.update(panelKeyHash, composer, setKeyHash, composer);
                    UiKit.setNodeValue(setModifier, composer, materializedPanel);
                    if (hasPanel != 0) {
                        composer.startReplaceGroup(-1374065610);
                        UiKit.horizontalDivider(null, 0.0F, ((Theme) composer.consume(ThemeLocals.current)).colorScheme.dividerColor, composer, 0, 3);
                        float maxPanelHeight = sheetLayout.maxHeight;
                        EditState panelState = getEditState(editState);
                        // The timeline panel's height is kept between 0 and the sheet's maxHeight,
                        // which is the default layout's value until measurement completes.
                        UiModifier heightLimit = SizeModifiers.heightRange(emptyModifier, 0.0F, maxPanelHeight, 1);
                        // The bitwise | makes both changed() calls run on every pass. A
                        // short-circuit || would skip the second call whenever the first is true
                        // and shift the slot positions. The size callback is rebuilt when the
                        // maximum height or the density changes.
                        boolean sizeInputsChanged = composer.changed(maxPanelHeight) | composer.changed(density);
                        Object trackTimeline = composer.rememberedValue();
                        if (sizeInputsChanged || trackTimeline == emptySlot) {
                            trackTimeline = new TimelineSizeLambda(maxPanelHeight, density, timelineHeight, timelineExpanded, (byte) 0);
                            composer.updateRememberedValue(trackTimeline);
                        }
                        UiModifier measuredPanel = LayoutModifiers.onSized(heightLimit, (ValueCallback) trackTimeline);
                        UiModifier labelModifier;
                        if (panelLabel != null) {
                            composer.startReplaceGroup(1202629144);
                            boolean labelChanged = composer.changed(panelLabel);
                            Object labelSemantics = composer.rememberedValue();
                            if (labelChanged || labelSemantics == emptySlot) {
                                labelSemantics = new SemanticsLambda(panelLabel, (byte) 28);
                                composer.updateRememberedValue(labelSemantics);
                            }
                            labelModifier = SemanticsModifiers.semantics(emptyModifier, (ValueCallback) labelSemantics);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1202630274);
                            composer.endReplaceGroup();
                            labelModifier = emptyModifier;
                        }
                        UiModifier panelModifier = measuredPanel.then(labelModifier);
                        // The timeline panel runs in WIDE mode here. Its modifier chain is height
                        // limit, then size tracking, then the optional label, so the measured
                        // height already respects the limit.
                        EditorWidgets.TimelinePanel(panelState, viewModel, callbacks, enabled, PanelMode.WIDE, panelModifier, composer, 24648);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1373095000);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    // The bottom toolbar always closes this arrangement with the tools section. It
                    // is placed in the main column after the panel column.
                    BottomToolbar(getEditState(editState), viewModel, callbacks, insets, null, toolsSection, composer, 221256, 0);
                    composer.endReplaceGroup();
                } else {
                    // Remaining cases: layouts other than the two wide ones, and wide portrait
                    // while a tool is active. The grab frame tool suppresses playback controls in
                    // both arrangements below.
                    EditTool grabFrame = EditTool.GRAB_FRAME;
                    // With rowLayout, the preview column and the controls column each get weight
                    // 1, so they split the row width equally.
                    if (rowLayout) {
                        composer.startReplaceGroup(365259119);
                        UiModifier rowModifier = ColumnScopeHolder.fillWidth(columnScope);
                        RowPolicy rowPolicy = RowLayouts.policyFor(rowArrangement, rowAlignment, composer, 0);
                        int rowKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap rowLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedRow = ModifierMaterializer.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, rowPolicy);
                        UiKit.setNodeValue(setLocals, composer, rowLocals);
                        KeyHashUpdater.update(rowKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedRow);
                        RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
                        UiModifier previewWeight = RowWeights.weight(rowScope, emptyModifier, 1.0F);
                        ColumnPolicy previewColumnPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                        int previewKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap previewLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedPreview = ModifierMaterializer.materialize(composer, previewWeight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, previewColumnPolicy);
                        UiKit.setNodeValue(setLocals, composer, previewLocals);
                        KeyHashUpdater.update(previewKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedPreview);
                        EditState state = getEditState(editState);
                        boolean clickChanged = composer.changedInstance(callbacks);
                        Object clickLambda = composer.rememberedValue();
                        if (clickChanged || clickLambda == emptySlot) {
                            clickLambda = new ActionLambda(callbacks, (byte) 2);
                            composer.updateRememberedValue(clickLambda);
                        }
                        ActionCallback onPreviewClick = (ActionCallback) (LambdaBase) clickLambda;
                        boolean longPressChanged = composer.changedInstance(callbacks);
                        Object longPressLambda = composer.rememberedValue();
                        if (longPressChanged || longPressLambda == emptySlot) {
                            longPressLambda = new ActionLambda(callbacks, (byte) 3);
                            composer.updateRememberedValue(longPressLambda);
                        }
                        ActionCallback onPreviewLongPress = (ActionCallback) (LambdaBase) longPressLambda;
                        UiModifier previewModifier = ColumnScopeHolder.fillWidth(columnScope);
                        boolean playable = getEditState(editState).canPlay(enabled, getActiveTool(activeTool));
                        boolean playPauseChanged = composer.changedInstance(callbacks);
                        Object playPauseLambda = composer.rememberedValue();
                        if (playPauseChanged || playPauseLambda == emptySlot) {
                            playPauseLambda = new ActionLambda(callbacks, (byte) 4);
                            composer.updateRememberedValue(playPauseLambda);
                        }
                        ActionCallback onPlayPause = (ActionCallback) (LambdaBase) playPauseLambda;
                        boolean seekStartChanged = composer.changedInstance(callbacks);
                        Object seekStartLambda = composer.rememberedValue();
                        if (seekStartChanged || seekStartLambda == emptySlot) {
                            seekStartLambda = new ActionLambda(callbacks, (byte) 5);
                            composer.updateRememberedValue(seekStartLambda);
                        }
                        ActionCallback onSeekStarted = (ActionCallback) (LambdaBase) seekStartLambda;
                        boolean seekFinishChanged = composer.changedInstance(callbacks);
                        Object seekFinishLambda = composer.rememberedValue();
                        if (seekFinishChanged || seekFinishLambda == emptySlot) {
                            seekFinishLambda = new ActionLambda(callbacks, (byte) 6);
                            composer.updateRememberedValue(seekFinishLambda);
                        }
                        ActionCallback onSeekFinished = (ActionCallback) (LambdaBase) seekFinishLambda;
                        boolean fullscreenChanged = composer.changedInstance(callbacks);
                        Object fullscreenLambda = composer.rememberedValue();
                        if (fullscreenChanged || fullscreenLambda == emptySlot) {
                            fullscreenLambda = new ActionLambda(callbacks, (byte) 7);
                            composer.updateRememberedValue(fullscreenLambda);
                        }
                        ActionCallback onFullscreen = (ActionCallback) (LambdaBase) fullscreenLambda;
                        Set panelStashables = EditorViewModel.defaultStashables;
                        PreviewArea(state, viewModel, playerView, onPreviewClick, onPreviewLongPress, previewModifier, playable, onPlayPause, player, onSeekStarted, onSeekFinished, onFullscreen, composer, 100663368);
                        // The tool panel sits inside the preview column, directly under the
                        // preview, and receives the active tool.
                        ToolPanel(getEditState(editState), viewModel, callbacks, getActiveTool(activeTool), composer, 72);
                        composer.endNode();
                        UiModifier controlsWeight = RowWeights.weight(rowScope, emptyModifier, 1.0F);
                        ColumnPolicy controlsPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                        int controlsKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap controlsLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedControls = ModifierMaterializer.materialize(composer, controlsWeight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, controlsPolicy);
                        UiKit.setNodeValue(setLocals, composer, controlsLocals);
                        KeyHashUpdater.update(controlsKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedControls);
                        // Vertical scrolling applies to the inner column only. That column holds
                        // the timeline, playback controls, tool menu and loading overlay, while
                        // the bottom toolbar is placed after it and does not scroll.
                        UiModifier scrollModifier = ScrollModifiers.verticalScroll(ColumnScopeHolder.fillWidth(columnScope), ScrollModifiers.rememberScroll(composer));
                        ColumnPolicy scrollPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                        int scrollKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap scrollLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedScroll = ModifierMaterializer.materialize(composer, scrollModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, scrollPolicy);
                        UiKit.setNodeValue(setLocals, composer, scrollLocals);
                        KeyHashUpdater.update(scrollKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedScroll);
                        Timeline(getEditState(editState), viewModel, callbacks, timelineView, getActiveTool(activeTool), true, null, null, composer, 196680, 192);
                        // Playback controls are shown for every state except the grab frame tool,
                        // including when no tool is active.
                        if (getActiveTool(activeTool) != grabFrame) {
                            composer.startReplaceGroup(-1127878586);
                            PlaybackControls(getEditState(editState), viewModel, composer, 72);
                        } else {
                            composer.startReplaceGroup(-604470888);
                        }
                        composer.endReplaceGroup();
                        ToolMenu(getEditState(editState), viewModel, callbacks, getActiveTool(activeTool), enabled, null, null, composer, 72, 96);
                        // The loading overlay is emitted last inside the scrolling column, after
                        // the tool menu, and only while the edit state reports loading.
                        if (getEditState(editState).isLoading()) {
                            composer.startReplaceGroup(-1127873145);
                            EditorDialogs.LoadingOverlay(getEditState(editState), viewModel, composer, 72);
                        } else {
                            composer.startReplaceGroup(-604301256);
                        }
                        composer.endReplaceGroup();
                        // Closes the scroll column. The toolbar is then emitted in the controls
                        // column, after which the controls column and the row close in that order.
                        composer.endNode();
                        BottomToolbar(getEditState(editState), viewModel, callbacks, insets, getActiveTool(activeTool), null, composer, 72, 32);
                        composer.endNode();
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Stacked arrangement: a measured preview box, the tool panel, an overlay
                        // box with optional playback controls, and a measured controls bar holding
                        // a scrollable, height-limited tool menu. The loading overlay and the
                        // bottom toolbar follow the bar.
                        composer.startReplaceGroup(366656382);
                        // As in the wide portrait arrangement, contentTop starts at -1 and the
                        // other measured sizes at 0. None of them is keyed, so they persist
                        // between passes.
                        Object contentTopHolder = composer.rememberedValue();
                        if (contentTopHolder == emptySlot) {
                            contentTopHolder = androidx.compose.runtime.e.e(-1);
                            composer.updateRememberedValue(contentTopHolder);
                        }
                        IntValueState contentTop = (IntValueState) contentTopHolder;
                        Object barHeightHolder = composer.rememberedValue();
                        if (barHeightHolder == emptySlot) {
                            barHeightHolder = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(barHeightHolder);
                        }
                        IntValueState controlsBarHeight = (IntValueState) barHeightHolder;
                        Object menuHeightHolder = composer.rememberedValue();
                        if (menuHeightHolder == emptySlot) {
                            menuHeightHolder = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(menuHeightHolder);
                        }
                        IntValueState menuHeight = (IntValueState) menuHeightHolder;
                        Object controlsHeightHolder = composer.rememberedValue();
                        if (controlsHeightHolder == emptySlot) {
                            controlsHeightHolder = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(controlsHeightHolder);
                        }
                        IntValueState controlsHeight = (IntValueState) controlsHeightHolder;
                        Object controlsInsetHolder = composer.rememberedValue();
                        if (controlsInsetHolder == emptySlot) {
                            controlsInsetHolder = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(controlsInsetHolder);
                        }
                        IntValueState controlsInset = (IntValueState) controlsInsetHolder;
                        float bottomOffset = layoutBottomOffset(layout, composer);
                        DensityScale density = (DensityScale) composer.consume(UiLocals.density);
                        int hasControlsBar;
                        // The controls bar counts as present only once it has measured taller than
                        // 0 px. Its own size callback fills this state on a later pass.
                        if (controlsBarHeight.getIntValue() > 0) {
                            hasControlsBar = 1;
                        } else {
                            hasControlsBar = 0;
                        }
                        if (contentTop.getIntValue() >= 0) {
                            int top = contentTop.getIntValue();
                            int barBottom = controlsBarHeight.getIntValue() + top;
                            // Example: top 300, bar 80 and a controls height of 100 give barBottom
                            // 380 and totalHeight 480. With a sheet height state of 240, the first
                            // argument is toDp(720) minus bottomOffset and minus toolbarHeight,
                            // which is subtracted only because the bar is present.
                            int totalHeight = controlsHeightOf(controlsHeight) + barBottom;
                            // The second argument is the menu height in dp while the bar exists
                            // and 0 otherwise. The third is the controls inset in dp, and the
                            // fourth is the current sheet offset.
                            sheetLayout = computeSheetLayout(density.toDp(sheetMetrics.heightState.getIntValue() + totalHeight) - bottomOffset + 0.0F - (hasControlsBar != 0 ? EditScreenKt.toolbarHeight : 0.0F) + 0.0F,
                                    hasControlsBar != 0 ? density.toDp(menuHeightOf(menuHeight)) : 0.0F, density.toDp(controlsInsetOf(controlsInset)), ((DpValue) ((StateHolder) sheetMetrics.offset).getValue()).value);
                        }
                        // These three sheet values are read once and used below. Before contentTop
                        // is measured they come from SheetLayout.DEFAULT.
                        float maxMenuHeight = sheetLayout.maxHeight;
                        boolean collapsed = sheetLayout.collapsed;
                        Float previewHeight = sheetLayout.previewHeight;
                        UiModifier previewArea = ColumnScopeHolder.fillWidth(columnScope);
                        Object trackContentTop = composer.rememberedValue();
                        if (trackContentTop == emptySlot) {
                            trackContentTop = new SizeLambda(contentTop, (byte) 3);
                            composer.updateRememberedValue(trackContentTop);
                        }
                        UiModifier measuredPreview = LayoutModifiers.onSized(previewArea, (ValueCallback) trackContentTop);
                        LayoutPolicy previewPolicy = BoxLayouts.policyFor(previewAlignment, false);
                        int previewKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap previewLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedPreview = ModifierMaterializer.materialize(composer, measuredPreview);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, previewPolicy);
                        UiKit.setNodeValue(setLocals, composer, previewLocals);
                        KeyHashUpdater.update(previewKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedPreview);
                        EditState state = getEditState(editState);
                        boolean clickChanged = composer.changedInstance(callbacks);
                        Object clickLambda = composer.rememberedValue();
                        if (clickChanged || clickLambda == emptySlot) {
                            clickLambda = new CallbackLambda(callbacks, (byte) 13);
                            composer.updateRememberedValue(clickLambda);
                        }
                        ActionCallback onPreviewClick = (ActionCallback) (LambdaBase) clickLambda;
                        boolean longPressChanged = composer.changedInstance(callbacks);
                        Object longPressLambda = composer.rememberedValue();
                        if (longPressChanged || longPressLambda == emptySlot) {
                            longPressLambda = new CallbackLambda(callbacks, (byte) 14);
                            composer.updateRememberedValue(longPressLambda);
                        }
                        ActionCallback onPreviewLongPress = (ActionCallback) (LambdaBase) longPressLambda;
                        UiModifier previewModifier = SizeModifiers.fillSize(emptyModifier);
                        boolean playable = getEditState(editState).canPlay(enabled, getActiveTool(activeTool));
                        boolean playPauseChanged = composer.changedInstance(callbacks);
                        Object playPauseLambda = composer.rememberedValue();
                        if (playPauseChanged || playPauseLambda == emptySlot) {
                            playPauseLambda = new CallbackLambda(callbacks, (byte) 15);
                            composer.updateRememberedValue(playPauseLambda);
                        }
                        ActionCallback onPlayPause = (ActionCallback) (LambdaBase) playPauseLambda;
                        boolean seekStartChanged = composer.changedInstance(callbacks);
                        Object seekStartLambda = composer.rememberedValue();
                        if (seekStartChanged || seekStartLambda == emptySlot) {
                            seekStartLambda = new CallbackLambda(callbacks, (byte) 16);
                            composer.updateRememberedValue(seekStartLambda);
                        }
                        ActionCallback onSeekStarted = (ActionCallback) (LambdaBase) seekStartLambda;
                        boolean seekFinishChanged = composer.changedInstance(callbacks);
                        Object seekFinishLambda = composer.rememberedValue();
                        if (seekFinishChanged || seekFinishLambda == emptySlot) {
                            seekFinishLambda = new CallbackLambda(callbacks, (byte) 17);
                            composer.updateRememberedValue(seekFinishLambda);
                        }
                        ActionCallback onSeekFinished = (ActionCallback) (LambdaBase) seekFinishLambda;
                        boolean fullscreenChanged = composer.changedInstance(callbacks);
                        Object fullscreenLambda = composer.rememberedValue();
                        if (fullscreenChanged || fullscreenLambda == emptySlot) {
                            fullscreenLambda = new CallbackLambda(callbacks, (byte) 18);
                            composer.updateRememberedValue(fullscreenLambda);
                        }
                        ActionCallback onFullscreen = (ActionCallback) (LambdaBase) fullscreenLambda;
                        Set panelStashables = EditorViewModel.defaultStashables;
                        PreviewArea(state, viewModel, playerView, onPreviewClick, onPreviewLongPress, previewModifier, playable, onPlayPause, player, onSeekStarted, onSeekFinished, onFullscreen, composer, 100859976);
                        composer.endNode();
                        ToolPanel(getEditState(editState), viewModel, callbacks, getActiveTool(activeTool), composer, 72);
                        // Unlike the wide portrait arrangement, the overlay here receives the
                        // active tool together with the sheet's preview height.
                        previewOverlay.draw(getEditState(editState), getActiveTool(activeTool), previewHeight, composer, 8);
                        Object trackOverlay = composer.rememberedValue();
                        if (trackOverlay == emptySlot) {
                            trackOverlay = new OverlaySizeLambda(controlsHeight, controlsInset, (byte) 1);
                            composer.updateRememberedValue(trackOverlay);
                        }
                        UiModifier measuredOverlay = LayoutModifiers.onSized(emptyModifier, (ValueCallback) trackOverlay);
                        LayoutPolicy overlayPolicy = BoxLayouts.policyFor(containerAlignment, false);
                        int overlayKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap overlayLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedOverlay = ModifierMaterializer.materialize(composer, measuredOverlay);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, overlayPolicy);
                        UiKit.setNodeValue(setLocals, composer, overlayLocals);
                        KeyHashUpdater.update(overlayKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedOverlay);
                        // Precedence reads this as (collapsed and (bar height non-zero or offset
                        // non-zero)) or grab frame active. The grab frame tool therefore hides the
                        // controls even when the sheet is expanded.
                        if (collapsed && (controlsBarHeight.getIntValue() != 0 || !DpValue.equalsValue(((DpValue) ((StateHolder) sheetMetrics.offset).getValue()).value, 0.0F)) || getActiveTool(activeTool) == grabFrame) {
                            composer.startReplaceGroup(-51728529);
                        } else {
                            composer.startReplaceGroup(1383803791);
                            PlaybackControls(getEditState(editState), viewModel, composer, 72);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        // One scroll position is shared by the scrollbar drawing and
                        // verticalScroll, so the drawn indicator follows the menu's actual scroll.
                        ScrollPosition scrollPosition = ScrollModifiers.rememberScroll(composer);
                        long scrollbarColor = ((Theme) composer.consume(ThemeLocals.current)).colorScheme.scrollbarColor;
                        Object trackControlsBar = composer.rememberedValue();
                        if (trackControlsBar == emptySlot) {
                            // The bar box reports its size into controlsBarHeight, which decides
                            // hasControlsBar and the toolbar subtraction on the next pass.
                            trackControlsBar = new SizeLambda(controlsBarHeight, (byte) 4);
                            composer.updateRememberedValue(trackControlsBar);
                        }
                        UiModifier measuredBar = LayoutModifiers.onSized(emptyModifier, (ValueCallback) trackControlsBar);
                        LayoutPolicy barPolicy = BoxLayouts.policyFor(containerAlignment, false);
                        int barKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap barLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedBar = ModifierMaterializer.materialize(composer, measuredBar);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, barPolicy);
                        UiKit.setNodeValue(setLocals, composer, barLocals);
                        KeyHashUpdater.update(barKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedBar);
                        EditState menuState = getEditState(editState);
                        EditTool menuTool = getActiveTool(activeTool);
                        // The menu is limited to between 0 and maxMenuHeight from the sheet
                        // layout, which is what makes it scroll once its content is taller.
                        UiModifier menuHeightLimit = SizeModifiers.heightRange(emptyModifier, 0.0F, maxMenuHeight, 1);
                        // The | again makes both changed() calls consume their slots on every
                        // pass. The scrollbar lambda is rebuilt when the scroll position holder or
                        // the theme's scrollbar color changes.
                        boolean scrollbarChanged = composer.changed(scrollPosition) | composer.changed(scrollbarColor);
                        Object drawScrollbar = composer.rememberedValue();
                        if (scrollbarChanged || drawScrollbar == emptySlot) {
                            drawScrollbar = new ScrollbarLambda(scrollPosition, scrollbarColor, (byte) 2);
                            composer.updateRememberedValue(drawScrollbar);
                        }
                        // Modifier order matters: the height limit comes first, then the scrollbar
                        // drawn over the content, then vertical scrolling with the shared
                        // position.
                        UiModifier scrollingMenu = ScrollModifiers.verticalScroll(DrawModifiers.drawOver(menuHeightLimit, (ValueCallback) drawScrollbar), scrollPosition);
                        Object trackMenu = composer.rememberedValue();
                        if (trackMenu == emptySlot) {
                            // menuHeight records the menu's measured size. It becomes
                            // computeSheetLayout's second argument, converted to dp, while the bar
                            // is present.
                            trackMenu = new SizeLambda(menuHeight, (byte) 1);
                            composer.updateRememberedValue(trackMenu);
                        }
                        ToolMenu(menuState, viewModel, callbacks, menuTool, enabled, LayoutModifiers.onSized(scrollingMenu, (ValueCallback) trackMenu), null, composer, 72, 64);
                        composer.endNode();
                        if (getEditState(editState).isLoading()) {
                            composer.startReplaceGroup(-1234970959);
                            EditorDialogs.LoadingOverlay(getEditState(editState), viewModel, composer, 72);
                        } else {
                            composer.startReplaceGroup(370633806);
                        }
                        composer.endReplaceGroup();
                        // The bottom toolbar receives the active tool and no section and sits
                        // outside the bar box, as the last child of the main column.
                        BottomToolbar(getEditState(editState), viewModel, callbacks, insets, getActiveTool(activeTool), null, composer, 72, 32);
                        composer.endReplaceGroup();
                    }
                }
            }
            // Closes the main column and then the root box. Everything after this is emitted after
            // the root, as dialogs and sheets.
            composer.endNode();
            composer.endNode();
            // The tool dialog appears only when a tool is active and its visibility flag is set.
            // In every other case dialogTool is forced to null and only an empty group is emitted.
            EditTool dialogTool = getActiveTool(activeTool);
            if (dialogTool == null || !isToolDialogVisible(toolDialogVisible)) {
                dialogTool = null;
            }
            if (dialogTool == null) {
                composer.startReplaceGroup(1578007838);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1578007839);
                // The dismiss lambda is keyed on the toolDialogVisible holder. The dialog content
                // captures the tool, the visibility holder and the callbacks.
                boolean dialogStateChanged = composer.changed(toolDialogVisible);
                Object onDismissDialog = composer.rememberedValue();
                if (dialogStateChanged || onDismissDialog == emptySlot) {
                    onDismissDialog = new StateLambda(toolDialogVisible, (byte) 21);
                    composer.updateRememberedValue(onDismissDialog);
                }
                UiKit.showDialog((ActionCallback) onDismissDialog, null, EditorWidgets.lambdaOf(-1877228551, new ToolDialogContent(dialogTool, toolDialogVisible, callbacks, (byte) 14), composer), composer, 384, 2);
                composer.endReplaceGroup();
            }
            // The pending confirmation dialog is shown while the edit state's pendingConfirmation
            // flag is set, and receives the enabled flag.
            if (getEditState(editState).pendingConfirmation) {
                composer.startReplaceGroup(466572123);
                PendingDialog(getEditState(editState), viewModel, callbacks, enabled, composer, 72);
            } else {
                composer.startReplaceGroup(1578875250);
            }
            composer.endReplaceGroup();
            // The layers sheet needs both layersOpen and a panel mode of LAYERS; either one alone
            // shows nothing.
            if (getEditState(editState).layersOpen && getEditState(editState).panelMode == EditMode.LAYERS) {
                composer.startReplaceGroup(466575735);
                LayerPanels.LayersSheet(getEditState(editState), viewModel, callbacks, composer, 72);
            } else {
                composer.startReplaceGroup(1578983378);
            }
            composer.endReplaceGroup();
            // The detail sheet stays shown while the edit state has a selected item.
            if (getEditState(editState).selectedItem != null) {
                composer.startReplaceGroup(466578364);
                EditorOverlays.DetailSheet(getEditState(editState), viewModel, callbacks, enabled, composer, 72);
            } else {
                composer.startReplaceGroup(1579069682);
            }
            composer.endReplaceGroup();
            // Purchase sheet. The offers flow is fetched once from the repository with the context
            // current at that time and cached without a key, so later passes reuse the same flow
            // object. Its latest value is collected as state and turned into the offer list.
            if (getDialogState(dialogState).purchaseSheetVisible) {
                composer.startReplaceGroup(1579116616);
                Context context = (Context) composer.consume(AndroidLocals.context);
                Object offersFlow = composer.rememberedValue();
                if (offersFlow == emptySlot) {
                    offersFlow = OfferRepository.companion.get(context).offersFlow();
                    composer.updateRememberedValue(offersFlow);
                }
                List offers = getOfferList(androidx.compose.runtime.e.a((ValueFlow) offersFlow, composer));
                // The purchase handler captures both the view model and the callbacks, so it is
                // rebuilt when either instance changes; | keeps both slot reads running.
                boolean purchaseInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(callbacks);
                Object onPurchase = composer.rememberedValue();
                if (purchaseInputsChanged || onPurchase == emptySlot) {
                    onPurchase = new DualCallbackLambda(viewModel, callbacks, (byte) 0);
                    composer.updateRememberedValue(onPurchase);
                }
                ActionCallback onPurchaseSelected = (ActionCallback) onPurchase;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object offerLambda = composer.rememberedValue();
                if (viewModelChanged || offerLambda == emptySlot) {
                    offerLambda = new ValueLambda(viewModel, (byte) 3);
                    composer.updateRememberedValue(offerLambda);
                }
                ValueCallback onSelectOffer = (ValueCallback) offerLambda;
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object dismissLambda = composer.rememberedValue();
                if (dismissChanged || dismissLambda == emptySlot) {
                    dismissLambda = new ActionLambda(viewModel, (byte) 15);
                    composer.updateRememberedValue(dismissLambda);
                }
                ActionCallback onDismissPurchase = (ActionCallback) (LambdaBase) dismissLambda;
                EditorDialogs.PurchaseSheet(PurchaseSource.EDIT, offers, onPurchaseSelected, onSelectOffer, onDismissPurchase, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1579679762);
                composer.endReplaceGroup();
            }
            // Review sheet with four handlers. Dismiss and later capture only the view model,
            // while rate and feedback capture both the view model and the callbacks.
            if (getDialogState(dialogState).reviewSheetVisible) {
                composer.startReplaceGroup(1579726572);
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object dismissLambda = composer.rememberedValue();
                if (viewModelChanged || dismissLambda == emptySlot) {
                    dismissLambda = new DismissLambda(viewModel, (byte) 2);
                    composer.updateRememberedValue(dismissLambda);
                }
                ActionCallback onReviewDismiss = (ActionCallback) dismissLambda;
                boolean rateInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(callbacks);
                Object rateLambda = composer.rememberedValue();
                if (rateInputsChanged || rateLambda == emptySlot) {
                    rateLambda = new DualCallbackLambda(viewModel, callbacks, (byte) 1);
                    composer.updateRememberedValue(rateLambda);
                }
                ActionCallback onRateApp = (ActionCallback) rateLambda;
                boolean feedbackInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(callbacks);
                Object feedbackLambda = composer.rememberedValue();
                if (feedbackInputsChanged || feedbackLambda == emptySlot) {
                    feedbackLambda = new DualCallbackLambda(viewModel, callbacks, (byte) 2);
                    composer.updateRememberedValue(feedbackLambda);
                }
                ActionCallback onSendFeedback = (ActionCallback) feedbackLambda;
                boolean laterChanged = composer.changedInstance(viewModel);
                Object laterLambda = composer.rememberedValue();
                if (laterChanged || laterLambda == emptySlot) {
                    laterLambda = new ActionLambda(viewModel, (byte) 8);
                    composer.updateRememberedValue(laterLambda);
                }
                EditorDialogs.ReviewSheet(onReviewDismiss, onRateApp, onSendFeedback, (ActionCallback) (LambdaBase) laterLambda, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1580193618);
                composer.endReplaceGroup();
            }
            // An error dialog is shown while the edit state reports a non-null message resource.
            // Its dismiss handler calls into the view model, and the content receives the resource
            // id.
            Number errorRes = getEditState(editState).getErrorMessage();
            if (errorRes == null) {
                composer.startReplaceGroup(1580251742);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1580251743);
                int messageRes = errorRes.intValue();
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object onDismissError = composer.rememberedValue();
                if (viewModelChanged || onDismissError == emptySlot) {
                    onDismissError = new ActionLambda(viewModel, (byte) 9);
                    composer.updateRememberedValue(onDismissError);
                }
                UiKit.showDialog((ActionCallback) (LambdaBase) onDismissError, null, EditorWidgets.lambdaOf(-118148520, new MessageContent(messageRes, viewModel), composer), composer, 384, 2);
                composer.endReplaceGroup();
            }
            // Notice dialog. Both branches share the single endReplaceGroup after the if. Confirm
            // goes through the callbacks and dismiss through the view model.
            Number noticeRes = getEditState(editState).getNoticeMessage();
            if (noticeRes == null) {
                composer.startReplaceGroup(1580955535);
            } else {
                composer.startReplaceGroup(1580955536);
                int messageRes = noticeRes.intValue();
                boolean callbacksChanged = composer.changedInstance(callbacks);
                Object confirmLambda = composer.rememberedValue();
                if (callbacksChanged || confirmLambda == emptySlot) {
                    confirmLambda = new ActionLambda(callbacks, (byte) 13);
                    composer.updateRememberedValue(confirmLambda);
                }
                ActionCallback onConfirmNotice = (ActionCallback) (LambdaBase) confirmLambda;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object dismissLambda = composer.rememberedValue();
                if (viewModelChanged || dismissLambda == emptySlot) {
                    dismissLambda = new ActionLambda(viewModel, (byte) 14);
                    composer.updateRememberedValue(dismissLambda);
                }
                MessageDialog(messageRes, onConfirmNotice, (ActionCallback) (LambdaBase) dismissLambda, composer, 0);
            }
            composer.endReplaceGroup();
        } else {
            // When nothing requires a new pass, this keeps everything emitted on the previous pass
            // unchanged.
            composer.skipToGroupEnd();
        }
    }

    // ---- members that stood in EditScreenKt.8.java ----
    /*
     * Builds labels, tool-menu entries and small helper values for an edit screen. String resources
     * are resolved through av8 with the kk2 composer passed in. Each composer-taking method opens a g0
     * group with a fixed key and closes it with r(false) on every return path. The tool-item builders
     * reuse the action object returned by S() unless a change flag is set or S() yields iq0.a; in that
     * case they build a new action and pass it to p0 before using it. Trim, marker and playback
     * getters all read h() from a ps5 state.
     */

    /**
     * A non-null clip mode always wins. After that, two tools have fixed tab titles, and every
     * other tool takes its title from its ClipMenuItems entry, or null when no entry matches.
     */
    public static final Integer tabTitleRes(EditState editState, ClipMode clipMode) {
        if (clipMode != null) return clipMode.titleRes;

        EditTool tool = editState.tool;
        // A null tool maps to -1, so it skips both fixed titles and falls through to the list
        // search, which then looks for an entry whose tool is also null.
        int i = tool == null ? -1 : EditScreenWhenMappings.$SwitchMap$unnamed$EditTool[tool.ordinal()];
        if (i == 1) return Integer.valueOf(R.string.edit_tab_join);
        if (i == 2) return Integer.valueOf(R.string.edit_tab_photo);

        TabEntry current = null;
        Iterator it = ClipMenuItems.iterator();
        while (it.hasNext()) {
            TabEntry tabEntry = (TabEntry) it.next();
            // Tools are compared by reference, and the first matching entry ends the loop.
            if (tabEntry.tool == editState.tool) {
                current = tabEntry;
                break;
            }
        }
        return current != null ? current.titleRes : null;
    }

    /**
     * Turns each edit reason into its localized string, then joins the strings with one of two
     * templates depending on how many there are.
     */
    public static final String reasonsText(List<? extends EditReason> list, kk2 composer) {
        composer.g0(-533582882);
        List list2 = list;
        ArrayList arrayList = new ArrayList(mk0.j0(list2, 10));
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            int v;
            // Maps on the ordinal, so reordering EditReason constants changes which string each
            // reason gets.
            switch (((EditReason) it.next()).ordinal()) {
                case 0:
                    v = R.string.edit_reason_photos;
                    break;
                case 1:
                    v = R.string.edit_reason_speed;
                    break;
                case 2:
                    v = R.string.edit_reason_crop;
                    break;
                case 3:
                    v = R.string.edit_reason_size;
                    break;
                case 4:
                    v = R.string.edit_reason_quality;
                    break;
                case 5:
                    v = R.string.edit_reason_frame_rate;
                    break;
                case 6:
                    v = R.string.edit_reason_adjustments;
                    break;
                case 7:
                    v = R.string.edit_reason_effect;
                    break;
                case 8:
                    v = R.string.edit_reason_transition;
                    break;
                case 9:
                    v = R.string.edit_reason_layers;
                    break;
                case 10:
                    v = R.string.edit_reason_titles;
                    break;
                case 11:
                    v = R.string.quick_convert;
                    break;
                // An ordinal past 11 calls Errors.unexpectedBranch() and makes the whole method
                // return null, even if earlier reasons were already resolved.
                default:
                    Errors.unexpectedBranch();
                    return null;
            }
            arrayList.add(av8.E(v, composer));
        }
        composer.r(false);
        // One reason is returned as-is, two go into edit_reasons_two, and exactly three go into
        // edit_reasons_three.
        int size = arrayList.size();
        if (size == 1) {
            composer.g0(-533547458);
            composer.r(false);
            return (String) arrayList.get(0);
        } else if (size == 2) {
            composer.g0(-533546701);
            String F = av8.F(R.string.edit_reasons_two, new Object[]{arrayList.get(0), arrayList.get(1)}, composer);
            composer.r(false);
            return F;
        } else if (size != 3) {
            composer.g0(-533538836);
            // Any other count still uses the three-slot template: a ", "-joined string built from
            // s0(2, arrayList), then the second-to-last reason, then B0(arrayList). With five
            // reasons, size() - 2 is 3, so the fourth reason fills the middle slot.
            String F2 = av8.F(R.string.edit_reasons_three, new Object[]{lk0.A0(lk0.s0(2, arrayList), ", ", null, null, null, 62), arrayList.get(arrayList.size() - 2), lk0.B0(arrayList)}, composer);
            composer.r(false);
            return F2;
        } else {
            composer.g0(-533544289);
            String F3 = av8.F(R.string.edit_reasons_three, new Object[]{arrayList.get(0), arrayList.get(1), arrayList.get(2)}, composer);
            composer.r(false);
            return F3;
        }
    }

    /**
     * Shows an "add soundtrack" item while the edit has no soundtrack parts, and a "soundtrack"
     * item once it has at least one.
     */
    public static final ToolItem soundtrackItem(EditState editState, ClipState clipState, EditCallbacks editCallbacks, kk2 composer, int i) {
        editState.getClass();
        clipState.getClass();
        editCallbacks.getClass();
        gq7 emptyMarker = iq0.a;
        if (editState.soundtrackParts.isEmpty()) {
            composer.g0(2061181655);
            String E = av8.E(R.string.edit_add_soundtrack, composer);
            boolean z = ((i & 896) ^ 384) > 256 && composer.i(editCallbacks) || (i & 384) == 256;
            Object S = composer.S();
            if (z || S == emptyMarker) {
                // The action refers to EditCallbacks.onAddSoundtrack by name and descriptor, so
                // renaming that method must be mirrored here.
                EditActionRef editActionRef = new EditActionRef(0, editCallbacks, EditCallbacks.class, "onAddSoundtrack", "onAddSoundtrack()V", 0, (byte) 27);
                composer.p0(editActionRef);
                S = editActionRef;
            }
            ToolItem item = new ToolItem(E, (ji2) ((kj2) S), Integer.valueOf(R.drawable.ic_add), null, null, null, null, false, null, null, false, 32760);
            composer.r(false);
            return item;
        }
        // With parts present, tapping runs a ClipStateAction over clipState instead of an
        // EditCallbacks method.
        composer.g0(2061302121);
        String E2 = av8.E(R.string.soundtrack, composer);
        boolean z3 = ((i & 112) ^ 48) > 32 && composer.i(clipState) || (i & 48) == 32;
        Object S2 = composer.S();
        if (z3 || S2 == emptyMarker) {
            S2 = new ClipStateAction(clipState, (byte) 20);
            composer.p0(S2);
        }
        ToolItem item2 = new ToolItem(E2, (ji2) S2, Integer.valueOf(R.drawable.ic_music_note), null, null, null, null, false, null, null, false, 32760);
        composer.r(false);
        return item2;
    }

    /**
     * Builds the record-voice item. Its eighth argument and its trailing value action both depend
     * on a derived progress value.
     */
    public static final ToolItem recordVoiceItem(EditState editState, ClipState clipState, EditCallbacks editCallbacks, kk2 composer, int i) {
        editState.getClass();
        clipState.getClass();
        editCallbacks.getClass();
        r14 clipStateValue = androidx.compose.runtime.e.b(clipState.stateFlow, composer);
        boolean z = ((i & 14) ^ 6) > 4 && composer.g(editState) || (i & 6) == 4;
        Object S = composer.S();
        gq7 emptyMarker = iq0.a;
        if (z || S == emptyMarker) {
            // Progress is derived from ModeMatcher over the edit state and the clip state
            // collected from clipState.stateFlow. It is rebuilt only when the editState flag is
            // set or S() yields iq0.a.
            S = ws5.a(new ModeMatcher(editState, clipStateValue, (byte) 0));
            composer.p0(S);
        }
        dx5 progress = (dx5) S;
        String E = av8.E(R.string.edit_record_voice, composer);
        boolean z3 = ((i & 896) ^ 384) > 256 && composer.i(editCallbacks) || (i & 384) == 256;
        Object S2 = composer.S();
        if (z3 || S2 == emptyMarker) {
            EditActionRef editActionRef = new EditActionRef(0, editCallbacks, EditCallbacks.class, "onRecordVoice", "onRecordVoice()V", 0, (byte) 26);
            composer.p0(editActionRef);
            S2 = editActionRef;
        }
        ji2 recordAction = (ji2) ((kj2) S2);
        boolean z4 = true;
        Integer valueOf = Integer.valueOf(R.drawable.ic_mic);
        // The eighth ToolItem argument is true exactly when progress is null.
        boolean z5 = (Integer) progress.getValue() == null;
        Integer progressValue = (Integer) progress.getValue();
        ji2 valueAction;
        // Without progress no value action is attached. With progress, a ValueAction bound to that
        // integer is built and rebuilt whenever the clipState flag or e(i2) reports a change.
        if (progressValue == null) {
            composer.g0(193723026);
            composer.r(false);
            valueAction = null;
        } else {
            composer.g0(193723027);
            int i2 = progressValue.intValue();
            boolean z6 = (((i & 112) ^ 48) > 32 && composer.i(clipState) || (i & 48) == 32) | composer.e(i2);
            Object S3 = composer.S();
            if (!z6 && S3 != emptyMarker) {
                z4 = false;
            }
            if (z4) {
                S3 = new ValueAction(clipState, i2, (byte) 1);
                composer.p0(S3);
            }
            valueAction = (ji2) S3;
            composer.r(false);
        }
        return new ToolItem(E, recordAction, valueOf, null, null, null, null, z5, null, valueAction, false, 27640);
    }

    /**
     * Unboxes the state's value, so a null value throws NullPointerException.
     */
    public static final boolean getBooleanValue(r14 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Uses the default-locale NumberFormat, so 1.5f becomes "1.5×" and 0.25f becomes "0.25×" in an
     * English locale.
     */
    public static final String formatSpeedLabel(float f) {
        NumberFormat instance = NumberFormat.getInstance();
        Float valueOf = Float.valueOf(f);
        return instance.format(valueOf) + "×";
    }

    public static final String formatDuration(long j, kk2 composer) {
        // From one minute upward the time is formatted by TimeFormat.formatMillis on the value
        // cast to int.
        if (j >= 60000L) {
            composer.g0(1511466768);
            composer.r(false);
            return TimeFormat.formatMillis((int) j);
        }
        composer.g0(1511467743);
        Object[] objArr = new Object[1];
        NumberFormat instance = NumberFormat.getInstance();
        instance.setMaximumFractionDigits(1);
        // Below one minute it shows seconds with at most one decimal: 1500 gives "1.5". 59999
        // gives 59.999, which rounds to "60".
        String format = instance.format(Double.valueOf(j / 1000.0d));
        format.getClass();
        objArr[0] = format;
        String F = av8.F(R.string.edit_transition_seconds, objArr, composer);
        composer.r(false);
        return F;
    }

    /**
     * Bit 4 of defaults means no steps were supplied, so steps falls back to 0.
     */
    public static final qq5 rememberValueState(float f, qj0 range, int steps, kk2 composer, int changed, int defaults) {
        if ((defaults & 4) != 0) {
            steps = 0;
        }
        // A new qq5 is built only when the steps or range flag is set or S() yields iq0.a; a
        // changed f alone reuses the old state.
        boolean z = (((changed & 896) ^ 384) > 256 && composer.e(steps) || (changed & 384) == 256)
                | (((changed & 112) ^ 48) > 32 && composer.g(range) || (changed & 48) == 32);
        Object S = composer.S();
        if (z || S == iq0.a) {
            S = new qq5(f, steps, range);
            composer.p0(S);
        }
        qq5 state = (qq5) S;
        // The incoming value is passed through b() only when d is set, and the result is stored
        // through c.i() on every call.
        float f1 = state.d ? state.b(f) : f;
        state.c.i(f1);
        return state;
    }

    public static final List getListValue(r14 state) {
        return (List) state.getValue();
    }

    /**
     * Uses exact float equality, so only 0.5, 1.0 and 8.0 get a label; 0.75 or 7.99 return null.
     */
    public static final Integer speedLabelRes(float f) {
        if (f == 0.5f) {
            return Integer.valueOf(R.string.edit_speed_slow);
        }
        if (f == 1.0f) {
            return Integer.valueOf(R.string.edit_speed_normal);
        }
        if (f == 8.0f) {
            return Integer.valueOf(R.string.edit_speed_timelapse);
        }
        return null;
    }

    /**
     * Returns the first preview preset that lies within 4 of the given value, or the value itself
     * when none does.
     */
    public static final int snapToPreset(int i) {
        Iterator it = PreviewItems.iterator();
        Integer found = null;
        while (it.hasNext()) {
            Integer candidate = (Integer) it.next();
            // Takes the first preset in list order that lies within 4: with a preset of 30, an
            // input of 27 (difference 3) snaps to 30, while 25 (difference 5) does not.
            if (Math.abs(candidate.intValue() - i) <= 4) {
                found = candidate;
                break;
            }
        }
        return found != null ? found.intValue() : i;
    }

    /**
     * Every getter below returns the same h() of its argument; they differ only by name.
     */
    public static final int getTrimStart(ps5 state) {
        return state.h();
    }

    public static final int getTrimEnd(ps5 state) {
        return state.h();
    }

    public static final int getMarkerIndex(ps5 state) {
        return state.h();
    }

    public static final int getPlaybackPosition(ps5 state) {
        return state.h();
    }

    public static final int getSelectedIndex(ps5 state) {
        return state.h();
    }

    public static final int getRawValue(ps5 state) {
        return state.h();
    }
}
