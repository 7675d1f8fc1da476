/*
 * Builds labels, tool-menu entries and small helper values for an edit screen. String resources
 * are resolved through av8 with the kk2 composer passed in. Each composer-taking method opens a g0
 * group with a fixed key and closes it with r(false) on every return path. The tool-item builders
 * reuse the action object returned by S() unless a change flag is set or S() yields iq0.a; in that
 * case they build a new action and pass it to p0 before using it. Trim, marker and playback
 * getters all read h() from a ps5 state.
 */
package unnamed;
import com.torvino.VidTrim.R;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class EditScreenKt {
    /**
     * Integer presets in list order; snapToPreset walks them front to back and takes the first
     * close match.
     */
    public static final List PreviewItems;

    public static final float cornerRadius;
    public static final float PADDING_LARGE;

    /**
     * TabEntry list that tabTitleRes scans, in order, for the entry whose tool matches the current
     * one.
     */
    public static final List ClipMenuItems;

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
