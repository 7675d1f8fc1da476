package unnamed;

import com.torvino.VidTrim.R;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class EditPanelKt {
    public static final List aspectRatioEntries;
    public static final float iconSize;
    public static final float itemSpacing;
    public static final float largeSpacing;
    public static final float strokeWidth;
    public static final List speedOptions;
    public static final Set supportedOptions;

    /**
     * Returns null for no tracks. Levels are fractions turned into whole percents, so 0.754 shows
     * as 75.
     */
    public static final String trackLevelLabel(int i, ArrayList arrayList, r62 composer) {
        composer.b0(-1564047181);
        if (arrayList.isEmpty()) {
            composer.p(false);
            return null;
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(Integer.valueOf(EntryFactory.roundToInt(((Number) it.next()).floatValue() * 100.0f)));
        }
        // A level is shown only when all tracks share the same one
        Integer num = (Integer) ArrayUtils2.singleOrNull(ArrayUtils2.distinct(arrayList2));
        String stringResource;
        if (num == null) {
            stringResource = StringTemplate.stringResourceInGroup(composer, 189220071, i, composer, false);
        } else {
            composer.b0(189220955);
            stringResource = LayoutUtils2.stringResourceWithArgs(R.string.edit_track_level, new Object[]{LayoutUtils2.stringResource(i, composer), num}, composer);
            composer.p(false);
        }
        composer.p(false);
        return stringResource;
    }

    /**
     * Returns the speed status if it applies, otherwise the detached sound's offset status,
     * otherwise null.
     */
    public static final String soundStatusText(EditState editState, r62 composer) {
        String soundName;
        composer.b0(737778849);
        composer.b0(-1273844005);
        SegmentRef segmentRef = editState.selectedAudio;
        String str = null;
        // Speed text needs selected audio, the audio speed panel open and a selected join; missing
        // any of these skips to the offset text.
        if (segmentRef == null || !editState.audioSpeedOpen || editState.getSelectedJoin() == null) {
            segmentRef = null;
        }
        if (segmentRef == null) {
            composer.p(false);
        } else {
            CacheOptions selectedJoin = editState.getSelectedJoin();
            if (selectedJoin == null) {
                composer.p(false);
            } else {
                // Normal speed gives no speed text, so the method falls through to the offset text
                // instead.
                if (selectedJoin.speed == 1.0f) {
                    selectedJoin = null;
                }
                if (selectedJoin == null) {
                    composer.p(false);
                } else {
                    float f = selectedJoin.speed;
                    // The ordinal picks the name: 0 is a clip's sound, 1 the soundtrack, 2 a voice
                    // take. The enum order must stay in step with these branches.
                    int ordinal = segmentRef.kind.ordinal();
                    if (ordinal == 0) {
                        composer.b0(1244765884);
                        DetachedClip selectedDetachedSound = editState.getSelectedDetachedSound();
                        EditClip editClip = null;
                        if (selectedDetachedSound != null) {
                            Iterator it = editState.getClipsOrPlaceholder().iterator();
                            while (it.hasNext()) {
                                EditClip next = (EditClip) it.next();
                                if (next.id == selectedDetachedSound.id) {
                                    editClip = next;
                                    break;
                                }
                            }
                        }
                        String stringResourceWithArgs;
                        if (editClip == null) {
                            composer.b0(1244877607);
                            composer.p(false);
                            stringResourceWithArgs = null;
                        } else {
                            composer.b0(1244877608);
                            stringResourceWithArgs = LayoutUtils2.stringResourceWithArgs(R.string.edit_status_clip_sound, new Object[]{TransitionUtils.indexOfFocusable(editState.getClipsOrPlaceholder(), editClip)}, composer);
                            composer.p(false);
                        }
                        // A detached sound whose clip id is no longer among the clips gets the
                        // deleted wording.
                        if (stringResourceWithArgs == null) {
                            soundName = StringTemplate.stringResourceInGroup(composer, -98386867, R.string.timeline_detached_deleted, composer, false);
                        } else {
                            composer.b0(-98393594);
                            composer.p(false);
                            soundName = stringResourceWithArgs;
                        }
                        composer.p(false);
                    } else if (ordinal == 1) {
                        soundName = StringTemplate.stringResourceInGroup(composer, -98399740, R.string.soundtrack, composer, false);
                    } else {
                        if (ordinal != 2) {
                            composer.b0(-98401179);
                            composer.p(false);
                            Logger2.noWhenBranchMatched();
                            return null;
                        }
                        composer.b0(-98397384);
                        // Take numbers are shown 1-based.
                        soundName = LayoutUtils2.stringResourceWithArgs(R.string.edit_voice_take, new Object[]{Integer.valueOf(segmentRef.index + 1)}, composer);
                        composer.p(false);
                    }
                    int duration = (int) (EditState.joinEndTime(selectedJoin) - selectedJoin.offset);
                    // The second time is the duration after the speed change. For example, 10000
                    // at 2× gives 5000. A speed of 0 never reaches here only if joins never carry
                    // it.
                    str = LayoutUtils2.stringResourceWithArgs(R.string.edit_status_sound_speed, new Object[]{soundName, formatSpeed(f), PolicyKind.formatElapsedTime(duration), PolicyKind.formatElapsedTime((int) (duration / f))}, composer);
                    composer.p(false);
                }
            }
        }
        if (str != null) {
            composer.p(false);
            return str;
        }
        ArrayList visibleClips = editState.getVisibleClips();
        SegmentRef segmentRef2 = editState.selectedAudio;
        // Only a selected DETACHED segment gives a real index; any other kind passes -1, so
        // getOrNull gives null and no offset text is shown.
        VisibleClip visibleClip = (VisibleClip) ArrayUtils2.getOrNull(segmentRef2 != null && segmentRef2.kind == BindingState.DETACHED ? segmentRef2.index : -1, visibleClips);
        Number soundStart = visibleClip != null ? visibleClip.soundStart : null;
        // Integer division truncates toward zero, so gaps under 100 units in either direction
        // become 0 and give no text. For example, -250 becomes -2.
        Long offset = soundStart != null ? Long.valueOf((visibleClip.start - soundStart.longValue()) / 100) : null;
        Long nonZeroOffset = (offset != null && offset.longValue() != 0L) ? offset : null;
        if (nonZeroOffset != null) {
            int i = nonZeroOffset.longValue() < 0 ? R.string.edit_status_detached_before : R.string.edit_status_detached_after;
            long unit = 100;
            // The sign picks the before or after wording. The magnitude is scaled back by 100, so
            // -250 is shown as 200. The clip number is 1-based.
            String stringResourceWithArgs2 = LayoutUtils2.stringResourceWithArgs(i, new Object[]{Integer.valueOf(visibleClip.index.intValue() + 1), TransitionPicker.formatSeconds(Math.abs(nonZeroOffset.longValue()) * unit, composer)}, composer);
            composer.p(false);
            return stringResourceWithArgs2;
        }
        composer.p(false);
        return null;
    }

    /**
     * Returns the index of the first entry whose type matches, searching aspectRatioEntries in
     * order.
     */
    public static final int findIndex(ItemStyle itemStyle) {
        for (SelectionSpec selectionSpec : (List<SelectionSpec>) aspectRatioEntries) {
            if (selectionSpec.type == itemStyle) {
                return selectionSpec.index;
            }
        }
        CollectionErrors.noSuchElement("Collection contains no element matching the predicate.");
        return 0;
    }

    public static final ConvertPart getConvertPart(QualitySupport qualitySupport, EditorViewModel editorViewModel, r62 composer) {
        q75 state = androidx.compose.runtime.e.b(editorViewModel.subtitleState, composer);
        // QUALITY falls back to SIZE when the quality option is not supported.
        return (((ConvertPart) state.getValue()) != ConvertPart.QUALITY || qualitySupport.isSupported()) ? (ConvertPart) state.getValue() : ConvertPart.SIZE;
    }

    public static final String reasonsSummary(List list, r62 composer) {
        int i;
        composer.b0(-533583129);
        Iterator it = list.iterator();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        while (it.hasNext()) {
            EditReason editReason = (EditReason) it.next();
            // Reasons are mapped by enum position, so reordering the enum changes the labels.
            switch (editReason.ordinal()) {
                case 0:
                    i = R.string.edit_reason_photos;
                    break;
                case 1:
                    i = R.string.edit_reason_speed;
                    break;
                case 2:
                    i = R.string.edit_reason_crop;
                    break;
                case 3:
                    i = R.string.edit_reason_size;
                    break;
                case 4:
                    i = R.string.edit_reason_frame_rate;
                    break;
                case 5:
                    i = R.string.edit_reason_adjustments;
                    break;
                case 6:
                    i = R.string.edit_reason_effect;
                    break;
                case 7:
                    i = R.string.edit_reason_transition;
                    break;
                case 8:
                    i = R.string.edit_reason_layers;
                    break;
                case 9:
                    i = R.string.edit_reason_titles;
                    break;
                default:
                    Logger2.noWhenBranchMatched();
                    return null;
            }
            arrayList.add(LayoutUtils2.stringResource(i, composer));
        }
        composer.p(false);
        // One reason is returned as is, two and three fill their own templates. With five reasons
        // A to E, the result is "A, B, C" followed by D and E.
        int size = arrayList.size();
        if (size == 1) {
            composer.b0(-533555362);
            composer.p(false);
            return (String) arrayList.get(0);
        }
        if (size == 2) {
            composer.b0(-533554605);
            String stringResourceWithArgs = LayoutUtils2.stringResourceWithArgs(R.string.edit_reasons_two, new Object[]{arrayList.get(0), arrayList.get(1)}, composer);
            composer.p(false);
            return stringResourceWithArgs;
        }
        if (size != 3) {
            composer.b0(-533546740);
            String stringResourceWithArgs2 = LayoutUtils2.stringResourceWithArgs(R.string.edit_reasons_three, new Object[]{ArrayUtils2.joinToString(ArrayUtils2.dropLast(2, arrayList), ", ", null, null, null, 62), arrayList.get(arrayList.size() - 2), ArrayUtils2.last(arrayList)}, composer);
            composer.p(false);
            return stringResourceWithArgs2;
        }
        composer.b0(-533552193);
        String stringResourceWithArgs3 = LayoutUtils2.stringResourceWithArgs(R.string.edit_reasons_three, new Object[]{arrayList.get(0), arrayList.get(1), arrayList.get(2)}, composer);
        composer.p(false);
        return stringResourceWithArgs3;
    }

    /**
     * Values from 60000 up use the timestamp format. Shorter values show seconds with at most one
     * decimal in the device locale, so 1500 gives 1.5.
     */
    public static final String formatTransitionSeconds(long j, r62 composer) {
        if (j >= 60000) {
            composer.b0(1511466768);
            composer.p(false);
            return PlayerOverlay.formatTimestamp((int) j);
        }
        composer.b0(1511467743);
        Object[] objArr = new Object[1];
        NumberFormat instance = NumberFormat.getInstance();
        instance.setMaximumFractionDigits(1);
        objArr[0] = instance.format(j / 1000.0d);
        String stringResourceWithArgs = LayoutUtils2.stringResourceWithArgs(R.string.edit_transition_seconds, objArr, composer);
        composer.p(false);
        return stringResourceWithArgs;
    }

    public static final r15 rememberAnimatedFloat(float f, FloatRange floatRange, int i, r62 composer, int i2, int i3) {
        // When bit 4 of the last flags argument is set, the third argument is ignored and 0 is
        // used.
        if ((i3 & 4) != 0) {
            i = 0;
        }
        boolean changed = ((((i2 & 896) ^ 384) > 256 && composer.d(i)) || (i2 & 384) == 256)
                | ((((i2 & 112) ^ 48) > 32 && composer.f(floatRange)) || (i2 & 48) == 32);
        Object remembered = composer.P();
        if (changed || remembered == ll0.a) {
            remembered = new r15(f, i, floatRange);
            composer.k0(remembered);
        }
        r15 state = (r15) remembered;
        float value = state.d ? state.b(f) : f;
        state.c.i(value);
        return state;
    }

    /**
     * The decimal separator follows the device locale, and a whole speed such as 2 shows as 2×.
     */
    public static final String formatSpeed(float f) {
        return NumberFormat.getInstance().format(Float.valueOf(f)) + "×";
    }

    /**
     * Exact float comparison: only exactly 0.5, 1 and 8 have a label, every other speed gives
     * null.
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
     * Worked example with step f = 10, f3 = 2 and f2 = 45 plus strokeWidth: 45 / 10 = 4.5, minus
     * 0.6 is 3.9, floored to 3, plus 0.6 is 3.6, so the result is 36 plus strokeWidth. Because of
     * the added 0.6 the count is never a whole number, and it never drops below f3.
     */
    public static final float snapToStep(float f, float f2, float f3) {
        float f4 = strokeWidth;
        return (f * Math.max(f3, (float) Math.floor((((f2 - f4) + 0.0f) / f) - 0.6f) + 0.6f)) + 0.0f + f4 + 0.0f;
    }
}
