/*
 * Builds an edit summary sheet and two small UI helpers from the edit state. EditSheet reads the
 * EditState, the ClipState and the SelectionSummary held in edit.customEndSelected. It then emits,
 * in order, a title, the output-name field, rows for clips, speed, crop, adjust, effects, audio,
 * transitions, photos and titles, an HDR note, render options, a fast-export or re-encode note, an
 * optional remove-mark button and the save button. decorateModifier turns a ListEntry's checked,
 * selectable, filled, dimmed and click handlers into one modifier chain. ToggleTab resolves toggle
 * colors from the app theme before drawing the toggle. EditSheet and ToggleTab both fold parameter
 * change bits into dirty, take the a0 path when those bits say nothing changed, and hand v() a
 * restart object carrying their original arguments.
 */
package unnamed;
import android.os.Build;
import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.content.ContentResolver;
import android.content.Context;
import android.view.View;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.Set;
import android.content.ComponentName;
import android.content.res.Configuration;
import android.widget.FrameLayout;
import com.torvino.VidTrim.EditActivity;

/**
 * Holds only static members; the methods shown share no state and each works only from its
 * arguments and the theme locals it reads.
 */
public abstract class EditScreenContent {
    public static final List primaryOptions;
    public static final List secondaryOptions;
    public static final float sectionSpacing;
    public static final SheetStyle sheetStyle;
    public static final float rowPadding;
    public static final float iconSize;
    public static final float itemInset;
    public static final float sheetPadding;

    /**
     * The rows are built in a single pass straight from edit, so each row shows the state at the
     * moment of this call. playing is only used by the remove-mark check, and callbacks is only
     * used by the remove-mark and save buttons.
     */
    public static final void EditSheet(EditState edit, ClipState viewModel, EditCallbacks callbacks, boolean playing, kk2 composer, int changed) {
        composer.h0(666200386);
        // Bit flags tell the composer which parameters changed since the last composition.
        int dirty = changed | (composer.i(edit) ? 4 : 2) | (composer.i(viewModel) ? 32 : 16) | (composer.g(callbacks) ? 256 : 128)
                | (composer.h(playing) ? 2048 : 1024);
        // The mask 0x493 keeps bit 0 and the low bit of each parameter's group, and 1170 is
        // 2|16|128|1024, the value when every parameter reported unchanged. For example, a changed
        // edit gives 4|16|128|1024, which masks to 1168, so the body runs.
        if (composer.X(dirty & 1, (dirty & 0x493) != 1170)) {
            j36 summaryState = edit.customEndSelected;
            // The summary is read once here for the export note, while the HDR checks further down
            // call summaryState.getValue() again.
            SelectionSummary summary = (SelectionSummary) summaryState.getValue();
            boolean reasons = edit.reasons;
            Iterable clips = edit.clips;
            ib6.b(av8.E(R.string.edit_sheet_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((AppTheme) composer.k(AppThemeLocals.LocalAppTheme)).typography.g, composer, 0, 0, 131070);
            qm0 columnPolicy = om0.a(new wo(8.0F, true, new w61((byte) 10)), x5a.Q, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            og4 localMap = composer.m();
            sw3 columnModifier = t61.E(composer, pw3.D);
            // Whichever of l(k93.v0) or s0() runs, the four r5b.R calls and r5b.O follow in this
            // fixed order, using the policy, local map, boxed key hash and modifier computed just
            // above.
            composer.j0();
            if (composer.T) {
                composer.l(k93.v0);
            } else {
                composer.s0();
            }
            r5b.R(hq2.K, composer, columnPolicy);
            r5b.R(hq2.J, composer, localMap);
            Integer keyHashBoxed = keyHash;
            r5b.R(hq2.L, composer, keyHashBoxed);
            r5b.O(composer);
            r5b.R(hq2.I, composer, columnModifier);
            // dirty >> 3 & 0xe moves viewModel's change bits (0x70) down into the first-argument
            // position, because viewModel is the first parameter of Field.
            OutputNameEditor.Field(viewModel, null, ".mp4", composer, 0x1b8 | dirty >> 3 & 0xe);
            ArrayList activeClips = edit.activeClips();
            int includedCount;
            // Counts the active clips that report isIncluded. The count can never come back
            // negative, because overflow past Integer.MAX_VALUE goes into the throwing branch.
            if (activeClips.isEmpty()) {
                includedCount = 0;
            } else {
                int clipCount = activeClips.size();
                includedCount = 0;
                int clipIndex = 0;
                while (clipIndex < clipCount) {
                    Object clip = activeClips.get(clipIndex);
                    clipIndex++;
                    if (((ClipItem) clip).isIncluded() && ++includedCount < 0) {
                        io9.b0();
                        throw null;
                    }
                }
            }
            // totalDuration() is cast to int before formatting, so a value outside int range would
            // wrap.
            SheetRows.TextItem(R.string.edit_sheet_clips,
                    av8.F(R.string.edit_sheet_clips_value, new Object[]{includedCount, TimeFormat.format((int) edit.totalDuration())}, composer),
                    composer, 0);
            boolean speedForAll = edit.speedForAll;
            // Each slot is read with S(). A new SheetLambda is made and passed to p0 only when the
            // slot holds the iq0.a marker, so these argument-free lambdas are created once and
            // then reused.
            Object speedResetSlot = composer.S();
            gq7 empty = iq0.a;
            if (speedResetSlot == empty) {
                speedResetSlot = new SheetLambda((byte) 4);
                composer.p0(speedResetSlot);
            }
            li2 onSpeedReset = (li2) speedResetSlot;
            Object speedApplySlot = composer.S();
            if (speedApplySlot == empty) {
                speedApplySlot = new SheetLambda((byte) 6);
                composer.p0(speedApplySlot);
            }
            li2 onSpeedApply = (li2) speedApplySlot;
            SheetComposableLambda speedIcon = new SheetComposableLambda((byte) 18);
            // Moves edit's change bits from 0xe into 0x70, the second-argument position in
            // showEditMessages, and ORs them onto the fixed flags shared by the speed, adjust and
            // effect rows.
            int editFlags = dirty << 3 & 0x70;
            int rowFlags = 0x6c40 | editFlags;
            showEditMessages(R.string.edit_tab_speed, edit, speedForAll, onSpeedReset, onSpeedApply, speedIcon, composer, rowFlags);
            int editBits = dirty & 0xe;
            // A null summary means no sheet-wide crop row. Both branches open a g0 group that the
            // r(false) below closes.
            String cropSummary = CropLabels.summary(edit, composer);
            if (cropSummary == null) {
                composer.g0(61588826);
            } else {
                composer.g0(61588827);
                SheetRows.TextItem(R.string.edit_tab_crop, cropSummary, composer, 0);
            }
            composer.r(false);
            composer.g0(-1383484205);
            int position = 0;
            // Adds one crop row per enabled clip whose hasCrop(reasons) is true. Its text combines
            // that clip's crop labels, joined with ", ", with edit.clipLabel(clip). position is
            // only kept to guard against overflow.
            for (Object entry : clips) {
                int nextPosition = position + 1;
                if (position < 0) {
                    io9.c0();
                    throw null;
                }
                ClipItem clip = (ClipItem) entry;
                if (clip.isEnabled() && clip.hasCrop(reasons)) {
                    composer.g0(1915527368);
                    SheetRows.TextItem(R.string.edit_tab_crop,
                            av8.F(R.string.edit_on_clip,
                            new Object[]{lk0.A0(CropLabels.labels(clip, reasons, composer), ", ", null, null, null, 62), edit.clipLabel(clip)},
                            composer), composer, 0);
                } else {
                    composer.g0(-748052467);
                }
                composer.r(false);
                position = nextPosition;
            }
            composer.r(false);
            boolean adjustForAll = edit.adjustForAll;
            Object adjustResetSlot = composer.S();
            if (adjustResetSlot == empty) {
                adjustResetSlot = new SheetLambda((byte) 7);
                composer.p0(adjustResetSlot);
            }
            li2 onAdjustReset = (li2) adjustResetSlot;
            Object adjustApplySlot = composer.S();
            if (adjustApplySlot == empty) {
                adjustApplySlot = new SheetLambda((byte) 8);
                composer.p0(adjustApplySlot);
            }
            showEditMessages(R.string.edit_tab_adjust, edit, adjustForAll, onAdjustReset, (li2) adjustApplySlot,
                    new SheetComposableLambda((byte) 19), composer, rowFlags);
            boolean effectsForAll = edit.effectsForAll;
            Object effectResetSlot = composer.S();
            if (effectResetSlot == empty) {
                effectResetSlot = new SheetLambda((byte) 9);
                composer.p0(effectResetSlot);
            }
            li2 onEffectReset = (li2) effectResetSlot;
            Object effectApplySlot = composer.S();
            if (effectApplySlot == empty) {
                effectApplySlot = new SheetLambda((byte) 10);
                composer.p0(effectApplySlot);
            }
            showEditMessages(R.string.edit_sheet_effect, edit, effectsForAll, onEffectReset, (li2) effectApplySlot,
                    new SheetComposableLambda((byte) 20), composer, rowFlags);
            // Unlike the other reset lambdas, AudioResetLambda captures edit. It is rebuilt
            // whenever edit's bits equal 4 (changed) or i(edit) reports a change, so it never
            // holds a stale state.
            boolean editChanged = editBits == 4 || composer.i(edit);
            Object audioResetSlot = composer.S();
            if (editChanged || audioResetSlot == empty) {
                audioResetSlot = new AudioResetLambda(edit, (byte) 0);
                composer.p0(audioResetSlot);
            }
            li2 onAudioReset = (li2) audioResetSlot;
            Object audioApplySlot = composer.S();
            if (audioApplySlot == empty) {
                audioApplySlot = new SheetLambda((byte) 5);
                composer.p0(audioApplySlot);
            }
            // Audio passes false for the apply-to-all flag and uses its own base flags 0x61c0 in
            // place of the 0x6c40 used by the three rows above.
            showEditMessages(R.string.edit_tab_audio, edit, false, onAudioReset, (li2) audioApplySlot,
                    new SheetComposableLambda((byte) 17), composer, 0x61c0 | editFlags);
            composer.g0(-2100249907);
            Iterable joins = edit.joins();
            ArrayList transitions = new ArrayList<>();
            Iterator joinIterator = joins.iterator();
            JoinKind none = JoinKind.NONE;
            // Only joins whose kind is not NONE count as transitions. If every join is NONE, no
            // transitions row is emitted.
            while (joinIterator.hasNext()) {
                Object join = joinIterator.next();
                if (((JoinItem) join).kind != none) {
                    transitions.add(join);
                }
            }
            String transitionSummary;
            if (transitions.isEmpty()) {
                composer.r(false);
                transitionSummary = null;
            } else {
                ArrayList kindList = new ArrayList<>(mk0.j0(transitions, 10));
                int transitionCount = transitions.size();
                int kindIndex = 0;
                while (kindIndex < transitionCount) {
                    Object join = transitions.get(kindIndex);
                    kindIndex++;
                    kindList.add(((JoinItem) join).kind);
                }
                // kinds holds each distinct transition kind once. If it has more than one entry,
                // the text reports the count of kinds and the count of transitions. Otherwise the
                // single kind's name is shown.
                List kinds = lk0.T0(lk0.X0(kindList));
                if (kinds.size() > 1) {
                    composer.g0(538824944);
                    transitionSummary = av8.y(R.plurals.edit_sheet_transitions_kinds, transitions.size(),
                            new Object[]{kinds.size(), transitions.size()}, composer);
                    composer.r(false);
                } else {
                    composer.g0(538922005);
                    composer.r(false);
                    // With two joins of the same non-NONE kind, the text names that kind with a
                    // count of 2. If both have equal timingMs, the formatted duration is appended
                    // after " · ".
                    transitionSummary = av8.y(R.plurals.edit_sheet_transitions_on_joins, transitions.size(),
                            new Object[]{av8.E(ClipIndexLookup.specFor((JoinKind) kinds.get(0)).nameRes, composer), transitions.size()},
                            composer);
                    ArrayList timingList = new ArrayList<>(mk0.j0(transitions, 10));
                    int timingCount = transitions.size();
                    int timingIndex = 0;
                    while (timingIndex < timingCount) {
                        Object join = transitions.get(timingIndex);
                        timingIndex++;
                        timingList.add(Long.valueOf(((JoinItem) join).timingMs));
                    }
                    // A shared duration is shown only when every transition uses the same one.
                    Long sharedTiming = (Long) lk0.J0(lk0.T0(lk0.X0(timingList)));
                    if (sharedTiming != null) {
                        composer.g0(294486996);
                        transitionSummary = transitionSummary + " \u00b7 " + ClipIndexLookup.formatDuration(sharedTiming, composer);
                    } else {
                        composer.g0(294488402);
                    }
                    composer.r(false);
                }
                composer.r(false);
            }
            if (transitionSummary == null) {
                composer.g0(62477937);
            } else {
                composer.g0(62477938);
                SheetRows.TextItem(R.string.edit_sheet_transitions, transitionSummary, composer, 0);
            }
            composer.r(false);
            composer.g0(1335968120);
            ArrayList photos = new ArrayList<>();
            // Collects enabled clips marked isPhoto. An empty list produces no photo summary and
            // no photos row.
            for (Object entry : clips) {
                ClipItem clip = (ClipItem) entry;
                if (clip.isEnabled() && clip.isPhoto) {
                    photos.add(entry);
                }
            }
            PhotoSummary photoSummary;
            if (photos.isEmpty()) {
                photoSummary = null;
            } else {
                int photoCount = photos.size();
                ArrayList durations = new ArrayList<>(mk0.j0(photos, 10));
                int durationCount = photos.size();
                int durationIndex = 0;
                while (durationIndex < durationCount) {
                    Object photo = photos.get(durationIndex);
                    durationIndex++;
                    durations.add(Long.valueOf(((ClipItem) photo).durationMs()));
                }
                // sharedDuration is null when the photos have different durations. The loop below
                // always sums every photo's durationMs() into totalDuration, so the total is
                // available as a fallback.
                Long sharedDuration = (Long) lk0.J0(lk0.T0(lk0.X0(durations)));
                int totalCount = photos.size();
                long totalDuration = 0L;
                int totalIndex = 0;
                while (totalIndex < totalCount) {
                    Object photo = photos.get(totalIndex);
                    totalIndex++;
                    totalDuration = ((ClipItem) photo).durationMs() + totalDuration;
                }
                ArrayList motions = new ArrayList<>(mk0.j0(photos, 10));
                int motionCount = photos.size();
                int motionIndex = 0;
                while (motionIndex < motionCount) {
                    Object photo = photos.get(motionIndex);
                    motionIndex++;
                    motions.add(((ClipItem) photo).motion);
                }
                // sharedMotion is likewise null when the photos do not all use the same motion.
                PhotoMotion sharedMotion = (PhotoMotion) lk0.J0(lk0.T0(lk0.X0(motions)));
                photoSummary = new PhotoSummary(photoCount, sharedDuration, totalDuration, sharedMotion);
            }
            String photoText;
            if (photoSummary == null) {
                composer.r(false);
                photoText = null;
            } else {
                PhotoMotion motion = photoSummary.motion;
                Number eachDuration = photoSummary.commonDuration;
                String durationLabel;
                // If every photo has the same duration, the label reads as per-photo. For example,
                // 2000 ms and 4000 ms photos have no shared duration, so the fallback below shows
                // the 6000 ms total instead. After this step durationLabel is never null.
                if (eachDuration == null) {
                    composer.g0(-1635519040);
                    composer.r(false);
                    durationLabel = null;
                } else {
                    composer.g0(-1635519039);
                    durationLabel = av8.F(R.string.edit_sheet_photos_each, new Object[]{formatDuration(eachDuration.longValue(), composer)}, composer);
                    composer.r(false);
                }
                if (durationLabel == null) {
                    composer.g0(-329850885);
                    durationLabel = av8.F(R.string.edit_in_all, new Object[]{formatDuration(photoSummary.totalDuration, composer)}, composer);
                } else {
                    composer.g0(-329853768);
                }
                composer.r(false);
                int motionCase;
                // A null motion maps to -1, which gives no motion label. SWITCH_MAP case 1 uses
                // the no-motion string. Any other case shows the motion's name from motionNameRes.
                if (motion == null) {
                    motionCase = -1;
                } else {
                    motionCase = MotionMappings.SWITCH_MAP[motion.ordinal()];
                }
                String motionLabel;
                if (motionCase != -1) {
                    if (motionCase != 1) {
                        composer.g0(-329842955);
                        motionLabel = av8.F(R.string.edit_sheet_photos_motion, new Object[]{av8.E(motionNameRes(motion), composer)}, composer);
                        composer.r(false);
                    } else {
                        motionLabel = ComposeOutlines.groupedString(composer, -329845332, R.string.edit_sheet_photos_no_motion, composer, false);
                    }
                } else {
                    composer.g0(-1635308891);
                    composer.r(false);
                    motionLabel = null;
                }
                // The photo count, the duration label and the possibly null motion label go
                // through kp.e0 and are joined with " · " into one row text.
                photoText = lk0.A0(kp.e0(new String[]{String.valueOf(photoSummary.count), durationLabel, motionLabel}), " \u00b7 ", null, null,
                        null, 62);
                composer.r(false);
            }
            if (photoText == null) {
                composer.g0(62564086);
            } else {
                composer.g0(62564087);
                SheetRows.TextItem(R.string.edit_sheet_photos, photoText, composer, 0);
            }
            composer.r(false);
            composer.g0(-1383452677);
            // Each clip that carries a titleClip adds an intro or outro row, chosen by
            // TitleKind.INTRO, showing the style name and the formatted durationMs.
            for (ClipItem clip : (Iterable<ClipItem>) clips) {
                TitleClipBuilder title = clip.titleClip;
                if (title == null) {
                    composer.g0(-399108543);
                } else {
                    TitleKind titleKind = title.kind;
                    composer.g0(-399108542);
                    SheetRows.TextItem(titleKind == TitleKind.INTRO ? R.string.title_intro : R.string.title_outro,
                            av8.E(TitleStyles.styleName(titleKind, title.style), composer) + " \u00b7 "
                            + ClipIndexLookup.formatDuration(title.durationMs, composer), composer, 0);
                }
                composer.r(false);
            }
            composer.r(false);
            hdrNote: {
                // Below API 29, the washed-out note wins when the r77.X test on colorInfo passes
                // and the summary has issues. Otherwise, HDR handling depends on whether any
                // active clip has an HDR ClipInfo.
                if (Build.VERSION.SDK_INT < 29 && r77.X(edit.colorInfo()) && !((SelectionSummary) summaryState.getValue()).issues.isEmpty()) {
                    composer.g0(62868600);
                    SheetRows.TextItem(R.string.edit_sheet_clips, av8.E(R.string.edit_sheet_hdr_washed_out, composer), composer, 0);
                    composer.r(false);
                } else {
                    ArrayList clipsToCheck = edit.activeClips();
                    noHdrClip: {
                        if (!clipsToCheck.isEmpty()) {
                            int checkCount = clipsToCheck.size();
                            int checkIndex = 0;
                            ClipInfo info;
                            // Walks the active clips until one has a ClipInfo with isHdr set. If
                            // none does, control leaves through noHdrClip and only the empty
                            // g0(63122986) group is emitted.
                            do {
                                if (checkIndex >= checkCount) {
                                    break noHdrClip;
                                }
                                Object item = clipsToCheck.get(checkIndex);
                                checkIndex++;
                                ClipItem checkedClip = (ClipItem) item;
                                info = (ClipInfo) edit.clipInfos.get(checkedClip.id);
                            } while (info == null || !info.isHdr);
                            List joinList = edit.joins();
                            noTransition: {
                                // With an HDR clip present, any join whose kind is not NONE shows
                                // the transitions-SDR note. An empty join list skips straight to
                                // the colorInfo check below.
                                if (joinList == null || !joinList.isEmpty()) {
                                    Iterator transitionIterator = joinList.iterator();
                                    do {
                                        if (!transitionIterator.hasNext()) {
                                            break noTransition;
                                        }
                                    } while (((JoinItem) transitionIterator.next()).kind == none);
                                    composer.g0(63012471);
                                    SheetRows.TextItem(R.string.edit_sheet_clips, av8.E(R.string.edit_sheet_transitions_sdr, composer),
                                            composer, 0);
                                    composer.r(false);
                                    break hdrNote;
                                }
                            }
                            // The same SDR note also appears without transitions when the r77.X
                            // test on colorInfo passes and the summary has issues. Both routes
                            // break out of hdrNote, so the note is shown at most once.
                            if (r77.X(edit.colorInfo()) && !((SelectionSummary) summaryState.getValue()).issues.isEmpty()) {
                                composer.g0(63012471);
                                SheetRows.TextItem(R.string.edit_sheet_clips, av8.E(R.string.edit_sheet_transitions_sdr, composer), composer,
                                        0);
                                composer.r(false);
                                break hdrNote;
                            }
                        }
                    }
                    composer.g0(63122986);
                    composer.r(false);
                }
            }
            // The audio summary row appears as soon as any music track, volume edit, sound effect
            // or voiceover exists.
            if (edit.musicTracks.isEmpty() && edit.volumeEdits.isEmpty() && edit.soundEffects.isEmpty() && edit.voiceover() == null) {
                composer.g0(63337258);
            } else {
                composer.g0(-1383431951);
                SheetRows.TextItem(R.string.edit_tab_audio, audioSummary(edit, composer), composer, 0);
            }
            composer.r(false);
            composer.r(true);
            RenderOptions renderOptions = edit.buildRenderOptions();
            // Bits equal to 32 in 0x70 mean viewModel changed, so the ClipStateLambda that
            // captures it is rebuilt. Otherwise the stored instance is passed to RenderOptionsRow
            // again.
            boolean viewModelChanged = (dirty & 0x70) == 32 || composer.i(viewModel);
            Object optionsSlot = composer.S();
            if (viewModelChanged || optionsSlot == empty) {
                optionsSlot = new ClipStateLambda(viewModel, (byte) 19);
                composer.p0(optionsSlot);
            }
            SheetRows.RenderOptionsRow(renderOptions, (ji2) optionsSlot, composer, 0);
            // With no summary issues, the fast-export note is shown. It uses the plain fast text
            // only when the summary has no speed, volume or curve change, and the mix text
            // otherwise.
            if (summary.issues.isEmpty()) {
                composer.g0(-265666410);
                SheetRows.FastExportNote(av8.E(R.string.edit_sheet_fast_lead, composer),
                        av8.E(!summary.hasSpeed && !summary.hasVolume && !summary.hasCurve ? R.string.edit_sheet_fast
                        : R.string.edit_sheet_fast_mix, composer), composer, 0);
                composer.r(false);
            } else {
                composer.g0(-265438126);
                List reencodeReasons = ReencodeReasons.collect(edit);
                List issues = summary.issues;
                // Any issue whose type ordinal is below 9 and is not PHOTO, SPEED, CROP or
                // TRANSITION jumps to the generic re-encode note. Issues at ordinal 9 or higher
                // are not checked here.
                reencodeNote: {
                    genericNote: {
                        if (!issues.isEmpty()) {
                            for (JoinIssue issue : (List<JoinIssue>) issues) {
                                if (issue.type.ordinal() < 9) {
                                    JoinIssueType[] allowed = new JoinIssueType[4];
                                    JoinIssueType crop = JoinIssueType.CROP;
                                    JoinIssueType transition = JoinIssueType.TRANSITION;
                                    allowed[0] = JoinIssueType.PHOTO;
                                    allowed[1] = JoinIssueType.SPEED;
                                    allowed[2] = crop;
                                    allowed[3] = transition;
                                    if (!kp.x0(allowed).contains(issue.type)) {
                                        break genericNote;
                                    }
                                }
                            }
                        }
                        // If every issue passes that check and specific reasons exist, the
                        // detailed note is shown. The singular text is used only for exactly one
                        // reason that is not PHOTOS. One PHOTOS reason, or two or more reasons,
                        // use the plural text.
                        if (!reencodeReasons.isEmpty()) {
                            composer.g0(-264858829);
                            SheetRows.ReencodeNote(av8.F(reencodeReasons.size() == 1 && reencodeReasons.get(0) != EditReason.PHOTOS
                                    ? R.string.edit_sheet_reencode_one : R.string.edit_sheet_reencode_many,
                                    new Object[]{reasonsText(reencodeReasons, composer)}, composer), null, composer, 0, 2);
                            composer.r(false);
                            break reencodeNote;
                        }
                    }
                    composer.g0(-264953875);
                    SheetRows.ReencodeNote(av8.E(R.string.merge_sheet_reencode, composer), null, composer, 0, 2);
                    composer.r(false);
                }
                composer.r(false);
            }
            // The remove-mark button depends on edit.canRemoveMark, given playing and the current
            // value of viewModel.currentTab.
            if (edit.canRemoveMark(playing, (TabItem) androidx.compose.runtime.e.b(viewModel.currentTab, composer).getValue())) {
                composer.g0(268563173);
                // Bits equal to 256 in 0x380 mean callbacks changed, so the CallbackReference to
                // onRemoveMark is rebuilt and never points at an old callbacks object.
                boolean markCallbacksChanged = (dirty & 0x380) == 256;
                Object removeMarkSlot = composer.S();
                if (markCallbacksChanged || removeMarkSlot == empty) {
                    removeMarkSlot = new CallbackReference(0, callbacks, EditCallbacks.class, "onRemoveMark", "onRemoveMark()V", 0, (byte) 17);
                    composer.p0(removeMarkSlot);
                }
                MarkButtons.RemoveMark((ji2) (kj2) removeMarkSlot, composer, 0);
            } else {
                composer.g0(-264442592);
            }
            composer.r(false);
            // The save button is always shown, and its reference to onSaveAsNewVideo is rebuilt
            // under the same callbacks-changed test.
            boolean saveCallbacksChanged = (dirty & 0x380) == 256;
            Object saveSlot = composer.S();
            if (saveCallbacksChanged || saveSlot == empty) {
                CallbackReference saveReference = new CallbackReference(0, callbacks, EditCallbacks.class, "onSaveAsNewVideo",
                        "onSaveAsNewVideo()V", 0, (byte) 18);
                composer.p0(saveReference);
                saveSlot = saveReference;
            }
            SheetRows.SaveButton(0, (ji2) (kj2) saveSlot, composer, av8.E(R.string.merge_originals_stay, composer));
        } else {
            // This branch runs when the dirty test above says nothing changed, and it emits none
            // of the rows.
            composer.a0();
        }
        gz4 scope = composer.v();
        if (scope != null) {
            // The restart object keeps the original changed value and all four arguments, so the
            // sheet can be run again with the same inputs.
            scope.d = new EditSheetLambda(edit, viewModel, callbacks, playing, changed, (byte) 2);
        }
    }

    /**
     * The click modifier and the optional long-click modifier are each built on pw3.D and then
     * appended in that order to the given modifier, so the caller's own modifiers come first.
     */
    public static final sw3 decorateModifier(sw3 modifier, ListEntry item) {
        Boolean checked = item.checked;
        // isChecked comes from an i13.i comparison of checked with Boolean.TRUE, so a null checked
        // is never treated as checked.
        boolean isChecked = i13.i(checked, Boolean.TRUE);
        sw3 longClickModifier = pw3.D;
        sw3 clickModifier;
        // A null checked state gives a plain clickable that runs item.onClick. item.dimmed is
        // passed into every one of the three variants.
        if (checked == null) {
            clickModifier = oy7.v(longClickModifier, item.dimmed, null, new u65(0), item.onClick, 10);
        } else if (item.selectable) {
            clickModifier = mh5.b(oy7.v(longClickModifier, item.dimmed, null, new u65(0), item.onClick, 10), false,
                    new SelectLambda((byte) 2, isChecked));
        } else {
            // For non-selectable checked items, a filled item uses yx8.e0 with a ToggleLambda over
            // the item. A non-filled item uses tq3.P with item.onClick.
            boolean filled = item.filled;
            boolean dimmed = item.dimmed;
            clickModifier = filled ? yx8.e0(longClickModifier, isChecked, dimmed, new u65(2), new ToggleLambda(item, (byte) 23), 8)
                    : tq3.P(longClickModifier, isChecked, dimmed, new u65(3), item.onClick, 8);
        }
        ji2 onLongClick = item.onLongClick;
        if (onLongClick != null) {
            // A dimmed item drops its long-click handler, so only non-dimmed items get the y26.a
            // long-click modifier. If y26.a returns null, the base pw3.D is kept.
            if (item.dimmed) {
                onLongClick = null;
            }
            if (onLongClick != null) {
                sw3 withLongClick = y26.a(longClickModifier, onLongClick, new ModifierLambda(onLongClick, (byte) 0));
                if (withLongClick != null) {
                    longClickModifier = withLongClick;
                }
            }
        }
        return modifier.C(clickModifier).C(longClickModifier);
    }

    /**
     * Draws a single toggle. selected drives both the checked state and the content lambda, and
     * onClick is passed straight through to uh2.i.
     */
    public static final void ToggleTab(boolean selected, li2 onClick, kk2 composer, int changed) {
        composer.h0(2143294670);
        int dirty = (composer.h(selected) ? 4 : 2) | changed | (composer.i(onClick) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bits of both groups, and 18 is 2|16, the value when both
        // parameters reported unchanged.
        if (composer.X(dirty & 1, (dirty & 0x13) != 18)) {
            im1 themeLocal = AppThemeLocals.LocalAppTheme;
            long contentColor = ((AppTheme) composer.k(themeLocal)).colors.s;
            gm0 colors = ((AppTheme) composer.k(themeLocal)).colors;
            long checkedContentColor = colors.d;
            s55 colorSpace = km0.u;
            // The three container colors are built from all-zero components. The disabled content
            // color is built from the theme content color with the factor 0.38.
            long containerColor = ds9.c(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long checkedContainerColor = ds9.c(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledContentColor = sk0.b(0.38F, contentColor);
            long disabledContainerColor = ds9.c(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            gm0 scheme = ((AppTheme) composer.k(themeLocal)).colors;
            long localContentColor = ((sk0) composer.k(ru0.a)).a;
            gu2 defaults = scheme.d0;
            // The default set is built once and stored in scheme.d0, so later calls with the same
            // color scheme reuse it instead of rebuilding it.
            if (defaults == null) {
                defaults = new gu2(0L, localContentColor, 0L, sk0.b(0.38F, localContentColor), 0L, hm0.b(scheme, 25));
                scheme.d0 = defaults;
            }
            // 16L marks an unspecified color, which falls back to the cached defaults.
            long container = containerColor == 16L ? defaults.a : containerColor;
            long content = contentColor == 16L ? defaults.b : contentColor;
            long disabledContainer = checkedContainerColor != 16L ? checkedContainerColor : defaults.c;
            long disabledContent = disabledContentColor != 16L ? disabledContentColor : defaults.d;
            long checkedContainer = disabledContainerColor != 16L ? disabledContainerColor : defaults.e;
            long checkedContent = checkedContentColor != 16L ? checkedContentColor : defaults.f;
            // Each of the six positions takes the explicit color unless that color equals 16L, in
            // which case the default in the same position (a to f) is used.
            gu2 toggleColors = new gu2(container, content, disabledContainer, disabledContent, checkedContainer, checkedContent);
            // tp5.l receives 48.0F on top of pw3.D, and that modifier is passed to uh2.i.
            sw3 sizeModifier = tp5.l(pw3.D, 48.0F);
            uh2.i(dirty & 0x70 | (dirty & 0xe | 0xc00180), h00.j0(-1947145759, new ToggleContentLambda((byte) 3, selected), composer), onClick,
                    composer, toggleColors, sizeModifier, null, selected, false);
        } else {
            composer.a0();
        }
        gz4 scope = composer.v();
        if (scope != null) {
            // As in EditSheet, the restart object carries selected, onClick and the original
            // changed bits, so the toggle can be run again on its own.
            scope.d = new ToggleTabRestart(selected, onClick, changed, (byte) 2);
        }
    }

    // ---- members that stood in EditScreenContent.2.java ----
    /*
     * Builds the edit screen's composable pieces: the video preview box with its overlays, toolbar
     * items for clip options and volume, a remaining-time label, the remove-original option and a
     * no-sound label. Each restartable function first folds its parameters' change states into bit
     * flags, lets the composer skip the body when nothing changed, and otherwise emits groups and
     * remembered values in a fixed order so slots line up across compositions. Callbacks, effects and
     * semantics blocks are cached with rememberedValue and rebuilt only when their inputs change. Each
     * restartable function ends by registering a block that calls it again with its original arguments
     * and flags.
     */
    /**
     * Holds only static members; being abstract it cannot be instantiated, and every function works
     * through the UiComposer its caller passes in.
     */

    public static final List PRIMARY_ITEMS;
    public static final List SECONDARY_ITEMS;
    public static final float ITEM_SPACING;
    public static final float ITEM_PADDING;
    public static final float ICON_SIZE;
    public static final float CORNER_RADIUS;
    public static final float BORDER_WIDTH;

    /**
     * Composes the preview box: the embedded Android view first, then, as state allows, playback
     * controls, the overlay, crop, layer and text editors, text overlays, a tap layer, an overlay
     * host, a progress overlay, sheets, dialogs, the compare toggle, a snackbar and the
     * status-message effect, in that order.
     */
    public static final void EditPreview(EditUiState state, EditViewModel viewModel, View view, Callback0 onPreviewGesture,
            Callback0 onLayerChanged, UiModifier modifier, boolean isPlaying, Callback0 onTogglePlayback,
            SnackbarState snackbarState, Callback0 onPlayingChanged, Callback0 onSheetDismiss, Callback0 onDialogDismiss,
            UiComposer composer, int flags) {
        composer.startRestartGroup(-253727812);
        // Bit flags record which parameters changed since the last composition.
        int changedFlags = flags | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16)
                | (composer.changedInstance(view) ? 256 : 128) | (composer.changedInstance(onPreviewGesture) ? 2048 : 1024)
                | (composer.changedInstance(onLayerChanged) ? 16384 : 8192);
        // When the caller's flags already have bits in 0x30000, the modifier's change state is
        // taken from them and not checked again. The two dismiss callbacks are tracked in a second
        // word, dirty1, built on the next line.
        int dirty = ((flags & 0x30000) == 0 ? changedFlags | (composer.changed(modifier) ? 131072 : 65536) : changedFlags)
                | (composer.changedBoolean(isPlaying) ? 1048576 : 524288)
                | (composer.changedInstance(onTogglePlayback) ? 8388608 : 4194304)
                | (composer.changedInstance(onPlayingChanged) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(onSheetDismiss) ? 4 : 2) | (composer.changedInstance(onDialogDismiss) ? 32 : 16);
        // The composer decides from the low bit and from whether the change bits in either word
        // show something new; when it declines, skipToGroupEnd keeps the previous output and only
        // the restart block is registered.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            Boolean playingKey = isPlaying;
            // playbackChanged is 1 when isPlaying or onPlayingChanged reported a change. For
            // example, isPlaying going from false to true sets bit 1048576, so the test holds and
            // a new PlaybackEffect is remembered.
            int playbackChanged = ((dirty & 0x380000) == 1048576 ? 1 : 0) | ((dirty & 0x70000000) == 536870912 ? 1 : 0);
            Object playbackEffect = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (playbackChanged != 0 || playbackEffect == empty) {
                playbackEffect = new PlaybackEffect(isPlaying, onPlayingChanged, null);
                composer.updateRememberedValue(playbackEffect);
            }
            // isPlaying is passed as the effect's key.
            Effects.launched((EffectBlock) playbackEffect, composer, playingKey);
            int stateFlags = dirty & 0xe;
            // stateFlagsStable ORs bit 8 into state's change bits before they are handed to CropUi
            // and TextOverlayUi.
            int stateFlagsStable = 8 | stateFlags;
            String cropLabel = CropUi.cropLabel(state, composer, stateFlagsStable);
            boolean showingOriginal = state.showingOriginal;
            boolean processing = state.isProcessing;
            boolean loading = state.isLoading;
            EditTool tool = state.activeTool;
            String cropDescription;
            // Each branch opens its own replace group with a distinct key, even when it composes
            // nothing. This keeps the slot table's group structure the same on both sides of a
            // condition, so the remembered values that follow stay matched to their slots.
            if (cropLabel == null) {
                composer.startReplaceGroup(337563375);
                composer.endGroup(false);
                cropDescription = null;
            } else {
                composer.startReplaceGroup(337563376);
                // The crop label is placed into the edit_preview_crop string; the result becomes
                // the box's description semantics further down.
                cropDescription = Strings.format(R.string.edit_preview_crop, new Object[]{cropLabel}, composer);
                composer.endGroup(false);
            }
            Callback1 noContent;
            boolean canCompare;
            // canCompare ends true only under the ADJUST or EFFECTS tool with no pending
            // adjustment. With several clips, one clip must have effectIndex != 0 or a
            // color-adjustment list for which UiSupport.matches(..., null) returns true; break
            // clips then jumps to the true assignment. With one clip, the state's own
            // colorAdjustments and effectIndex face the same test. noContent is always null.
            compare: {
                if ((tool == EditTool.ADJUST || tool == EditTool.EFFECTS) && state.pendingAdjustment() == null) {
                    clips: {
                        if (state.hasMultipleClips()) {
                            ArrayList clips = state.clips();
                            if (!clips.isEmpty()) {
                                int size = clips.size();
                                int index = 0;
                                // The loop stops at the first qualifying clip. If it runs out, or
                                // the list is empty, canCompare is false. For example, three clips
                                // with effectIndex 0 and no match give false, while a second clip
                                // with effectIndex 2 gives true.
                                while (index < size) {
                                    Object item = clips.get(index);
                                    index++;
                                    EditClip clip = (EditClip) item;
                                    List adjustments = clip.colorAdjustments;
                                    noContent = null;
                                    if (UiSupport.matches(adjustments, null) || clip.effectIndex != 0) {
                                        break clips;
                                    }
                                }
                            }
                            noContent = null;
                            canCompare = false;
                            break compare;
                        }
                        noContent = null;
                        if (!UiSupport.matches(state.colorAdjustments, null) && state.effectIndex == 0) {
                            canCompare = false;
                            break compare;
                        }
                    }
                    canCompare = true;
                } else {
                    noContent = null;
                    canCompare = false;
                }
            }
            // canCompare is handed to the gesture handler through an updated-state holder, so the
            // handler reads the current value rather than the one captured when it was built.
            UpdatedState canCompareState = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(canCompare, composer);
            OverlayHost overlayHost = (OverlayHost) composer.consume(OverlayHosts.LOCAL_HOST);
            int hasOverlay;
            // An overlay counts as present only when a host is provided through
            // OverlayHosts.LOCAL_HOST and its content value is non-null. Without a host, the
            // fallback is the always-null noContent, so hasOverlay stays 0.
            if ((overlayHost != null ? (Callback1) ((ValueState) overlayHost.content).getValue() : noContent) != null) {
                hasOverlay = 1;
            } else {
                hasOverlay = 0;
            }
            CollectedState cropStatus = androidx.compose.runtime.SnapshotStateKt.collectAsState(viewModel.cropStatus, composer);
            boolean cropAvailable;
            // With several clips the decision is left to canCropClips. A single clip needs the
            // CROP tool, positive width and height and no pending crop, so a video still reporting
            // 0 by 0 never gets the crop overlay.
            if (state.hasMultipleClips()) {
                cropAvailable = state.canCropClips();
            } else {
                cropAvailable = tool == EditTool.CROP && state.videoWidth > 0 && state.videoHeight > 0 && state.pendingCrop() == null;
            }
            int showCrop;
            // Even when cropping is available, the overlay stays hidden while the view model's
            // crop status is INACTIVE.
            if (cropAvailable && (CropStatus) cropStatus.getValue() != CropStatus.INACTIVE) {
                showCrop = 1;
            } else {
                showCrop = 0;
            }
            EditTool layersTool = EditTool.LAYERS;
            boolean gesturesHandled;
            // gesturesHandled becomes true when any editor claims touches: a present overlay,
            // overlay editing, the crop overlay, layer editing under the LAYERS tool, or text
            // editing.
            if (hasOverlay == 0 && !state.isOverlayEditing() && showCrop == 0
                    && (tool != layersTool || !LayerEditorUi.isLayerEditing(state)) && !TextOverlayUi.isEditing(state)) {
                gesturesHandled = false;
            } else {
                gesturesHandled = true;
            }
            UpdatedState gestureCallbackState = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onPreviewGesture, composer);
            // The base look fills the width, pads 16 horizontally, clips to 14-radius rounded
            // corners and then paints a fixed background color.
            UiModifier baseModifier = BackgroundModifiers.background(
                    ClipModifiers.clip(PaddingModifiers.symmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 2),
                            RoundedShapes.ofRadius(14.0F)),
                    -68948115025035264L, BasicShapes.RECTANGLE);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier descriptionModifier;
            if (cropDescription != null) {
                composer.startReplaceGroup(980748038);
                boolean descriptionChanged = composer.changed(cropDescription);
                Object semantics = composer.rememberedValue();
                if (descriptionChanged || semantics == empty) {
                    semantics = new DescriptionSemantics(cropDescription, (byte) 29);
                    composer.updateRememberedValue(semantics);
                }
                descriptionModifier = Semantics.semantics(emptyModifier, false, (Callback1) semantics);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(980749540);
                composer.endGroup(false);
                descriptionModifier = emptyModifier;
            }
            UiModifier previewModifier = baseModifier.then(descriptionModifier);
            Boolean gestureKey = gesturesHandled;
            // The handler is rebuilt when gesturesHandled, either state holder or the view model
            // changes. viewModelFlags == 32 means the view model's changed bit was set when the
            // flags were built above.
            boolean gestureChanged = composer.changed(canCompareState) | composer.changedBoolean(gesturesHandled)
                    | composer.changed(gestureCallbackState);
            int viewModelFlags = dirty & 0x70;
            boolean handlerChanged = gestureChanged | (viewModelFlags == 32 || composer.changedInstance(viewModel));
            Object gestureHandler = composer.rememberedValue();
            if (handlerChanged || gestureHandler == empty) {
                gestureHandler = new PreviewGestureHandler(gesturesHandled, viewModel, canCompareState, gestureCallbackState);
                composer.updateRememberedValue(gestureHandler);
            }
            // gesturesHandled is also passed as the pointer-input key, next to the remembered
            // handler.
            UiModifier gestureModifier = PointerInput.pointerInput(previewModifier, gestureKey, (PointerInputEventHandler) gestureHandler);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(UiDefaults.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUiBridge.materializeModifier(composer, gestureModifier);
            // A layout node is created when the composer is inserting and reused on later passes.
            // Its measure policy, locals, compound key hash and modifier are then set in this
            // order. Everything composed before the endGroup(true) near the bottom belongs to this
            // box.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiSupport.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(UiSupport.SET_LOCAL_MAP, composer, localMap);
            Integer integer = hashCode;
            NodeUpdater.set(UiSupport.SET_COMPOSITE_KEY, composer, integer);
            NodeUpdater.commitKeyHash(composer);
            NodeUpdater.set(UiSupport.SET_MODIFIER, composer, materialized);
            boolean viewChanged = composer.changedInstance(view);
            Object viewFactory = composer.rememberedValue();
            // A new view factory is remembered only when a different View instance is passed, so
            // the same factory serves every pass for one view.
            if (viewChanged || viewFactory == empty) {
                viewFactory = new PreviewViewFactory(view, (byte) 1);
                composer.updateRememberedValue(viewFactory);
            }
            ComposeUiBridge.AndroidViewHost((Callback1) viewFactory, SizeModifiers.fillMaxSize(emptyModifier, 1.0F), null, composer, 48, 4);
            // Playback controls are left out while the screen is loading or processing.
            if (!loading && !processing) {
                composer.startReplaceGroup(771298969);
                int shifted = dirty << 3;
                PlaybackControls(state, viewModel, composer, shifted & 0x70 | 0x246 | shifted & 0x380);
            } else {
                composer.startReplaceGroup(-1859502100);
            }
            composer.endGroup(false);
            // Overlay editing adds the secondary overlay editor, which receives state and
            // viewModel change bits together with the fixed bits 0x48.
            if (state.isOverlayEditing()) {
                composer.startReplaceGroup(771301267);
                SecondaryOverlayUi.Content(state, viewModel, composer, stateFlags | 0x48 | viewModelFlags);
            } else {
                composer.startReplaceGroup(-1859436628);
            }
            composer.endGroup(false);
            if (showCrop != 0) {
                composer.startReplaceGroup(771303016);
                int shifted = dirty >> 12;
                CropUi.CropOverlay(stateFlags | 0x48 | viewModelFlags | shifted & 0x380 | shifted & 0x1c00, state, viewModel,
                        onTogglePlayback, composer, isPlaying);
            } else {
                composer.startReplaceGroup(-1859362228);
            }
            composer.endGroup(false);
            // In layer editing, the crop overlay is used only under LAYERS in CROP mode with a
            // selected layer that LayerCrop.supportsCrop accepts. Every other layer edit falls
            // back to the transform overlay, which reports through onLayerChanged.
            if (LayerEditorUi.isLayerEditing(state)) {
                LayerItem layer;
                if (tool == layersTool && state.layerEditMode == LayerEditMode.CROP && (layer = state.selectedLayer()) != null
                        && LayerCrop.supportsCrop(layer)) {
                    composer.startReplaceGroup(771306391);
                    LayerEditorUi.LayerCropOverlay(state, viewModel, composer, stateFlags | 0x48 | viewModelFlags);
                } else {
                    composer.startReplaceGroup(771307646);
                    LayerEditorUi.LayerTransformOverlay(state, viewModel, onLayerChanged, composer,
                            stateFlags | 0x48 | viewModelFlags | dirty >> 6 & 0x380);
                }
                composer.endGroup(false);
            }
            if (TextOverlayUi.isEditing(state)) {
                composer.startReplaceGroup(771309911);
                TextOverlayUi.EditorOverlay(state, viewModel, composer, stateFlags | 0x48 | viewModelFlags);
            } else {
                composer.startReplaceGroup(-1859164820);
            }
            composer.endGroup(false);
            if (TextOverlayUi.hasOverlays(state)) {
                composer.startReplaceGroup(771312075);
                TextOverlayUi.Overlays(state, composer, stateFlagsStable);
            } else {
                composer.startReplaceGroup(-1859109268);
            }
            composer.endGroup(false);
            // The tap layer is always composed, but it is enabled only while playing and while no
            // overlay, crop or text editor is active.
            boolean tapEnabled = isPlaying && !state.isOverlayEditing() && showCrop == 0 && !TextOverlayUi.isEditing(state);
            int shifted = dirty << 3;
            int shiftedViewModel = shifted & 0x70;
            TapOverlay(dirty >> 12 & 0x1c00 | (shiftedViewModel | 0x240 | shifted & 0x380), state, viewModel, onTogglePlayback,
                    composer, tapEnabled);
            // hasOverlay already implies a host was found; overlayHost is still checked for null
            // before it is used.
            if (hasOverlay != 0 && overlayHost != null) {
                composer.startReplaceGroup(771323387);
                OverlayHosts.Host(overlayHost, view, composer, dirty >> 3 & 0x70);
            } else {
                composer.startReplaceGroup(-1858743220);
            }
            composer.endGroup(false);
            // The progress overlay shows while loading, and also while processing unless text
            // editing is active. For example, processing with the text editor open shows no
            // progress overlay.
            if (!loading && (!processing || TextOverlayUi.isEditing(state))) {
                composer.startReplaceGroup(-1858647988);
            } else {
                composer.startReplaceGroup(771327079);
                ClipOptionsUi.ProgressOverlay(6, composer);
            }
            composer.endGroup(false);
            // Sheets and dialogs are composed on every pass; the bits of their dismiss callbacks
            // come from dirty1.
            BottomSheets(state, viewModel, onSheetDismiss, composer, stateFlags | 0x48 | viewModelFlags | dirty1 << 6 & 0x380);
            Dialogs(viewModel, onDialogDismiss, composer, 8 | dirty >> 3 & 0xe | dirty1 & 0x70);
            // The compare controls exist only when canCompare holds; the badge is added on top
            // while the original is showing.
            if (canCompare) {
                composer.startReplaceGroup(-1858525724);
                if (showingOriginal) {
                    composer.startReplaceGroup(771332644);
                    OriginalToggleUi.OriginalBadge(6, composer);
                } else {
                    composer.startReplaceGroup(-1858478356);
                }
                composer.endGroup(false);
                // The same view-model test used for the gesture handler decides here, so the
                // setShowOriginal reference is replaced only for a different view model.
                int toggleChanged = viewModelFlags != 32 && !composer.changedInstance(viewModel) ? 0 : 1;
                Object toggle = composer.rememberedValue();
                if (toggleChanged != 0 || toggle == empty) {
                    OneArgMethodReference reference = new OneArgMethodReference(1, viewModel, EditViewModel.class, "setShowOriginal",
                            "setShowOriginal(Z)V", 0, (byte) 23);
                    composer.updateRememberedValue(reference);
                    toggle = reference;
                }
                OriginalToggleUi.OriginalToggle(showingOriginal, (Callback1) (FunctionRef) toggle, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1858395028);
                composer.endGroup(false);
            }
            BoxAlignment bottomCenter = UiDefaults.BOTTOM_CENTER;
            // The snackbar host is aligned bottom-centre inside the box, with 8 padding on all
            // sides.
            SnackbarUi.Host(snackbarState, PaddingModifiers.all(BoxScopeImpl.INSTANCE.align(emptyModifier, bottomCenter), 8.0F),
                    SnackbarContents.DEFAULT, composer, 390, 0);
            MessageUi.MessageEffect(state.statusMessage, composer, 70);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, its block calls EditPreview again with every original
        // argument and the caller's flags, not the computed dirty bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewRecompose(state, viewModel, view, onPreviewGesture, onLayerChanged, modifier, isPlaying,
                    onTogglePlayback, snackbarState, onPlayingChanged, onSheetDismiss, onDialogDismiss, flags);
        }
    }

    /**
     * Returns one ToolbarItem per entry of ClipOptionsUi.OPTIONS for the clip at clipIndex, with
     * label, click callback, preview, selection, enabled flag and an optional settings callback.
     * The loop reads remembered slots in order, so entries must keep their order between passes.
     */
    public static final ArrayList clipOptionItems(EditUiState state, EditViewModel viewModel, int clipIndex, Callback1 onSelect,
            UiComposer composer, int flags) {
        // Lists.getOrNull makes an index outside clipEntries give null, so no option is marked
        // selected.
        ClipSettings settings = (ClipSettings) Lists.getOrNull(clipIndex, state.clipEntries());
        ClipOption current;
        if (settings != null) {
            current = settings.option;
        } else {
            current = null;
        }
        Number settingValue = ClipOptionsUi.settingValue(state, clipIndex);
        ContentResolver contentResolver = ((Context) composer.consume(AndroidLocals.CONTEXT)).getContentResolver();
        ThumbnailLoader loader = ((ImageLoaderProvider) composer.consume(ImageLocals.LOADER)).loader();
        Object progress = composer.rememberedValue();
        EmptyValue empty = ComposerConstants.EMPTY;
        // The progress float starts at 0.5 and is created only once. The thumbnail load effect and
        // every option preview share this one state.
        if (progress == empty) {
            progress = androidx.compose.runtime.SnapshotStateKt.mutableFloatStateOf(0.5F);
            composer.updateRememberedValue(progress);
        }
        FloatState progressState = (FloatState) progress;
        boolean loaderChanged = composer.changedInstance(loader) | composer.changedInstance(contentResolver);
        Object loadEffect = composer.rememberedValue();
        // A new load effect is made when either the loader or the content resolver changes, but
        // only the loader is passed as the effect key.
        if (loaderChanged || loadEffect == empty) {
            ThumbnailLoadEffect effect = new ThumbnailLoadEffect(loader, contentResolver, progressState, null, (byte) 5);
            composer.updateRememberedValue(effect);
            loadEffect = effect;
        }
        Effects.launched((EffectBlock) loadEffect, composer, loader);
        composer.startReplaceGroup(-1201082086);
        ArrayList options = ClipOptionsUi.OPTIONS;
        ArrayList items = new ArrayList<>(Iterables.sizeOrDefault(options, 10));
        int size = options.size();
        int index = 0;
        while (index < size) {
            Object item = options.get(index);
            index++;
            ClipOptionEntry entry = (ClipOptionEntry) item;
            int labelRes = entry.labelRes;
            ClipOption option = entry.option;
            String label = Strings.get(labelRes, composer);
            boolean viewModelChanged = true;
            // The click handler is rebuilt when onSelect reported a change, whether through caller
            // bit 2048 or a fresh composer check, or when the entry instance differs.
            boolean clickChanged = ((flags & 0x1c00 ^ 0xc00) > 2048 && composer.changed(onSelect) || (flags & 0xc00) == 2048)
                    | composer.changedInstance(entry);
            Object click = composer.rememberedValue();
            if (clickChanged || click == empty) {
                click = new OptionClickHandler(onSelect, entry, (byte) 6);
                composer.updateRememberedValue(click);
            }
            Callback0 onClick = (Callback0) click;
            ComposableLambda preview = ComposableLambdas.remember(1495277664,
                    new OptionPreview(entry, current, progressState, (byte) 15), composer);
            // An option is selected when it equals the clip's current option. A non-null
            // settingValue disables every option except NONE and gives each item a settings
            // handler. For example, settingValue 3 leaves only NONE enabled and builds
            // OptionSettingsHandler(viewModel, 3).
            Boolean selected = current == option;
            boolean enabled = settingValue == null || option == ClipOption.NONE;
            Callback0 onSettings;
            if (settingValue == null) {
                composer.startReplaceGroup(120696657);
                composer.endGroup(false);
                onSettings = null;
            } else {
                composer.startReplaceGroup(120696658);
                int intValue = settingValue.intValue();
                // viewModelChanged starts true and is cleared unless the view model reported a
                // change, either through caller bit 32 or a composer check.
                if (((flags & 0x70 ^ 0x30) <= 32 || !composer.changedInstance(viewModel)) && (flags & 0x30) != 32) {
                    viewModelChanged = false;
                }
                boolean settingsChanged = viewModelChanged | composer.changedInt(intValue);
                Object settingsHandler = composer.rememberedValue();
                if (settingsChanged || settingsHandler == empty) {
                    settingsHandler = new OptionSettingsHandler(viewModel, intValue, (byte) 0);
                    composer.updateRememberedValue(settingsHandler);
                }
                onSettings = (Callback0) settingsHandler;
                composer.endGroup(false);
            }
            items.add(new ToolbarItem(label, onClick, null, null, null, preview, selected, enabled, null, onSettings, false, 27436));
        }
        composer.endGroup(false);
        return items;
    }

    /**
     * Shows the playback position minus offset as formatted text in the given color, recomposing
     * from the view model's positionMs flow.
     */
    public static final void RemainingTime(EditUiState state, long offset, EditViewModel viewModel, long color,
            UiComposer composer, int flags) {
        composer.startRestartGroup(886035939);
        int dirty;
        // Change bits are computed only for parameters whose slot in the caller's flags is still
        // 0. Bit 8 in flags selects changedInstance over changed for state, and 0x200 does the
        // same for viewModel.
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedLong(offset) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedLong(color) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            CollectedState position = androidx.compose.runtime.SnapshotStateKt.collectAsState(viewModel.positionMs, composer);
            boolean sourceTimeline = state.isSourceTimeline();
            int intValue = ((Number) position.getValue()).intValue();
            // On a source timeline the raw position is used; otherwise it goes through
            // toOutputTime first. For example, position 5000 with offset 2000 shows 3000, while
            // position 1000 with offset 2000 goes negative and is clamped to 0.
            long remaining = (sourceTimeline ? intValue : state.toOutputTime(intValue)) - offset;
            String text = UiDefaults.formatDuration((int) (remaining < 0L ? 0L : remaining));
            TextStyleSpec style = TextStyleSpec.copy(((AppTheme) composer.consume(ThemeLocals.THEME)).typography.caption, 0L, 0L,
                    null, null, 0L, null, 0, 0L, null, 16777151);
            FontWeightSpec weight = FontWeightSpec.MEDIUM;
            UiModifier padded = PaddingModifiers.sides(EmptyModifier.INSTANCE, 6.0F, 0.0F, 0.0F, 0.0F, 14);
            Object semantics = composer.rememberedValue();
            if (semantics == ComposerConstants.EMPTY) {
                semantics = new SemanticsSetup((byte) 2);
                composer.updateRememberedValue(semantics);
            }
            // The text's own semantics are replaced through clearSemantics with a remembered setup
            // block, and it is padded 6 at the start.
            TextUi.Text(text, Semantics.clearSemantics(padded, (Callback1) semantics), color, 0L, weight, null, 0L, null, null, 0L,
                    0, false, 0, 0, style, composer, dirty >> 3 & 0x380 | 0x180000, 0, 131000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RemainingTimeRecompose(state, offset, viewModel, color, flags);
        }
    }

    /**
     * Builds the volume toolbar item on each call; only the toggleVolumeOpen method reference is
     * remembered, and it is replaced when the view model reported a change. The item is selected
     * while volumeOpen is set.
     */
    public static final ToolbarItem volumeItem(EditUiState state, EditViewModel viewModel, UiComposer composer, int flags) {
        String label = Strings.get(R.string.edit_volume, composer);
        int viewModelChanged = (flags & 0x70 ^ 0x30) > 32 && composer.changedInstance(viewModel) || (flags & 0x30) == 32 ? 1 : 0;
        Object toggle = composer.rememberedValue();
        if (viewModelChanged != 0 || toggle == ComposerConstants.EMPTY) {
            NoArgMethodReference reference = new NoArgMethodReference(0, viewModel, EditViewModel.class, "toggleVolumeOpen",
                    "toggleVolumeOpen()V", 0, (byte) 4);
            composer.updateRememberedValue(reference);
            toggle = reference;
        }
        Callback0 onClick = (Callback0) (FunctionRef) toggle;
        Integer icon = R.drawable.ic_volume_up;
        Boolean selected = state.volumeOpen;
        return new ToolbarItem(label, onClick, icon, null, null, null, selected, false, null, null, false, 32120);
    }

    /**
     * Composes a column with a full-width option button, at least 48 high, and an explanatory note
     * beneath it. A photo-picker hint follows when the removal block has that reason.
     */
    public static final void RemoveOriginalOption(RemovalStatus status, boolean selected, Callback0 onClick, UiComposer composer,
            int flags) {
        composer.startRestartGroup(-1329466552);
        int dirty = flags | (composer.changed(status) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String title = Strings.get(R.string.edit_save_remove_original, composer);
            RemovalAllowed allowed = RemovalAllowed.INSTANCE;
            int noteRes;
            // The note depends on status: null means the check is still running, RemovalAllowed
            // gives the plain note, and RemovalBlocked picks a string by its reason.
            if (status == null) {
                noteRes = R.string.edit_remove_checking;
            } else if (status.equals(allowed)) {
                noteRes = R.string.edit_remove_original_note;
            } else {
                if (!(status instanceof RemovalBlocked)) {
                    Errors.noWhenBranchMatched();
                    return;
                }
                // Reason ordinals 0 to 4 map to the photo-picker, provider, read-only, cloud and
                // in-project strings. Any other ordinal, or a status of another type, goes to
                // Errors.noWhenBranchMatched and returns.
                int ordinal = ((RemovalBlocked) status).reason.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    Errors.noWhenBranchMatched();
                                    return;
                                }
                                noteRes = R.string.edit_remove_in_project;
                            } else {
                                noteRes = R.string.edit_remove_cloud;
                            }
                        } else {
                            noteRes = R.string.edit_remove_read_only;
                        }
                    } else {
                        noteRes = R.string.edit_remove_provider_forbids;
                    }
                } else {
                    noteRes = R.string.edit_remove_photo_picker;
                }
            }
            String note = Strings.get(noteRes, composer);
            String nameNote;
            // The extra naming note appears only when the option is selected and removal is
            // allowed.
            if (selected && ObjectChecks.areEqual(status, allowed)) {
                nameNote = ComposeStrings.groupedString(composer, -2012037129, R.string.edit_remove_takes_name, composer, false);
            } else {
                composer.startReplaceGroup(2051409685);
                composer.endGroup(false);
                nameNote = null;
            }
            // The accessible description joins title and note with a space. The visible note below
            // joins note and naming note with a newline instead.
            String description = Strings.format(R.string.sentences_two,
                    new Object[]{title, nameNote == null ? note : note + " " + nameNote}, composer);
            ColumnPolicy columnPolicy = ColumnPolicies.column(new SpacedArrangement(6.0F, true, new ArrangementAlign((byte) 10)),
                    UiDefaults.START, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier materialized = ComposeUiBridge.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiSupport.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(UiSupport.SET_LOCAL_MAP, composer, localMap);
            Integer integer = hashCode;
            NodeUpdater.set(UiSupport.SET_COMPOSITE_KEY, composer, integer);
            NodeUpdater.commitKeyHash(composer);
            NodeUpdater.set(UiSupport.SET_MODIFIER, composer, materialized);
            // The button is enabled only for RemovalAllowed, so a null status that is still being
            // checked leaves it disabled.
            boolean enabled = ObjectChecks.areEqual(status, allowed);
            CompositionLocalKey themeKey = ThemeLocals.THEME;
            ShapeSpec shape = ((AppTheme) composer.consume(themeKey)).shapes.medium;
            UiModifier buttonModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 48.0F, 0.0F, 2);
            boolean descriptionChanged = composer.changed(description);
            Object semantics = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (descriptionChanged || semantics == empty) {
                semantics = new DescriptionBlock(description, (byte) 0);
                composer.updateRememberedValue(semantics);
            }
            // dirty >> 6 & 0xe moves onClick's change bits, 256 or 128, down to 4 or 2 for the
            // button's first parameter.
            ToggleUi.OptionButton(onClick, Semantics.semantics(buttonModifier, false, (Callback1) semantics), enabled, shape, null,
                    null, null, ComposableLambdas.remember(899193616, new TitleContent(title, (byte) 0), composer),
                    composer, dirty >> 6 & 0xe | 0x30000000, 496);
            String noteText = nameNote == null ? note : note + "\n" + nameNote;
            TextStyleSpec noteStyle = ((AppTheme) composer.consume(themeKey)).typography.caption;
            long noteColor = ((AppTheme) composer.consume(themeKey)).colors.secondaryText;
            UiModifier noteModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            Object noteSemantics = composer.rememberedValue();
            if (noteSemantics == empty) {
                noteSemantics = new SemanticsSetup((byte) 11);
                composer.updateRememberedValue(noteSemantics);
            }
            TextUi.Text(noteText, Semantics.clearSemantics(noteModifier, (Callback1) noteSemantics), noteColor, 0L, null, null, 0L,
                    null, new TextAlignment(3), 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 130040);
            RemovalBlocked blocked;
            if (status instanceof RemovalBlocked) {
                blocked = (RemovalBlocked) status;
            } else {
                blocked = null;
            }
            // The hint is composed only for a RemovalBlocked status whose reason is PHOTO_PICKER;
            // any other status opens an empty group.
            if ((blocked != null ? blocked.reason : null) == RemovalBlockReason.PHOTO_PICKER) {
                composer.startReplaceGroup(1274483442);
                HorizontalAlignment alignment = UiDefaults.CENTER_HORIZONTALLY;
                PickerHintUi.Hint(0, 0, composer, new AlignedHint(alignment));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1274562244);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RemoveOriginalRecompose(status, selected, onClick, flags, (byte) 5);
        }
    }

    /**
     * Returns the edit_no_video_sound string built around label when value is above 4, and
     * otherwise returns label unchanged. For example, 4.0 returns label and 4.5 returns the
     * formatted text. Each branch opens its own group so the slots match.
     */
    public static final String noSoundLabel(float value, String label, UiComposer composer) {
        if (value > 4.0F) {
            composer.startReplaceGroup(830786405);
            String formatted = Strings.format(R.string.edit_no_video_sound, new Object[]{label}, composer);
            composer.endGroup(false);
            return formatted;
        }
        composer.startReplaceGroup(830788151);
        composer.endGroup(false);
        return label;
    }

    // ---- members that stood in EditScreenContent.3.java ----
    /*
     * Builds the editor's result sheet as composable functions driven by a UiComposer. EditSheet2
     * frames a sheet with a title, a dismiss action and, on the size page only, a save action. Its
     * body lists one summary row per applied edit, then a size row, a fast-copy or re-encode note, and
     * the save, remove-mark and replace-original actions. Spinner overlays progress for the view
     * model's pending action, and QuickPositionRow shows a playhead caption beside a slider. Each
     * function opens a restart group, folds per-argument change bits into a flags mask, skips its body
     * when nothing changed, remembers its callbacks in slots, and registers a restart block on exit.
     */
    /**
     * Stateless holder for the sheet's composable functions and the constant tables and sizes they
     * share; only effects and wholeClipModes are read in the code here.
     */

    /**
     * Searched in order by EditSummary for the first entry whose non-zero id equals the state's
     * effect; that entry's label becomes the effect row.
     */
    public static final List effects;
    public static final List options;
    public static final float rowSpacing;
    public static final DefaultEntry defaultEntry;
    public static final float cornerRadius;
    public static final float horizontalPadding;
    public static final float verticalPadding;
    public static final float itemSpacing;
    public static final float thumbSize;
    public static final List extraOptions;
    public static final float railWidth;
    public static final float minTouchSize;
    /**
     * Clip modes that EditSummary counts as a whole clip. In such a mode, and with no re-encode
     * reasons, the sheet shows the same-size row and may offer replacing the original.
     */
    public static final Set wholeClipModes;

    /**
     * The result sheet: title, dismiss and (on the size page) save, with the edit summary as content.
     */
    public static final void EditSheet2(EditState state, EditorViewModel viewModel, EditPresenter presenter,
            boolean acceptHeadphones, UiComposer composer, int changed) {
        // The restart group key must be unique to this function, so the runtime can recompose just
        // this call later through the block set on exit.
        composer.startRestartGroup(1936906333);
        // Each argument gets its own bit pair: state uses 0x6, viewModel 0x30, presenter 0x180 and
        // acceptHeadphones 0xC00. The higher value of each pair means the argument changed. For
        // example, if all four are unchanged, flags = 2|16|128|1024 = 1170.
        int flags = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16)
                | (composer.changed(presenter) ? 256 : 128) | (composer.changedFlag(acceptHeadphones) ? 2048 : 1024);
        int invalidated = 1;
        // Masking with 0x493 keeps bit 0 and the low bit of each pair. The result equals 1170 only
        // when every argument reported unchanged, and only then may shouldExecute allow skipping
        // the body.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            String title = LocalizedStrings.getString(
                    state.sizePageOpen ? R.string.edit_size_page_title : R.string.edit_sheet_title, composer);
            int viewModelBits = flags & 0x70;
            // A pair value of 32 means the caller already saw viewModel change. Otherwise the
            // instance is checked again, so the dismiss action is rebuilt only when the view model
            // is a different object.
            int viewModelChanged = viewModelBits != 32 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object dismissSlot = composer.rememberedValue();
            SlotMarker empty = SlotDefaults.EMPTY;
            // An EMPTY slot means first composition. In that case, or when viewModel changed, a
            // new action is stored; otherwise the remembered one is reused, so the sheet sees a
            // stable callback.
            if (viewModelChanged != 0 || dismissSlot == empty) {
                dismissSlot = new ViewModelAction(viewModel, (byte) 3);
                composer.updateRememberedValue(dismissSlot);
            }
            Action0 onDismiss = (Action0) dismissSlot;
            Action0 onSave;
            // The save action exists only on the size page. The other branch still opens and
            // closes an empty group with its own key, so the slot layout differs cleanly between
            // the two branches.
            if (state.sizePageOpen) {
                composer.startReplaceGroup(-508722911);
                // Reuses viewModelBits from above, so the save action follows the same rebuild
                // rule as the dismiss action.
                int saveChanged = viewModelBits != 32 && !composer.changedInstance(viewModel) ? 0 : invalidated;
                Object saveSlot = composer.rememberedValue();
                if (saveChanged != 0 || saveSlot == empty) {
                    saveSlot = new ViewModelAction(viewModel, (byte) 4);
                    composer.updateRememberedValue(saveSlot);
                }
                onSave = (Action0) saveSlot;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-508681248);
                composer.endGroup(false);
                onSave = null;
            }
            // The sheet body is wrapped as a keyed lambda capturing all four arguments. A null
            // onSave is what leaves the sheet without a save button off the size page.
            SheetScaffold.sheet(title, onDismiss, onSave, false, null,
                    LambdaFactory.wrap(352904009, new EditSheetBody(presenter, state, viewModel, acceptHeadphones), composer),
                    composer, 12582912, 120);
        } else {
            // Nothing changed, so the previous output is kept and the slot cursor jumps past this
            // group.
            composer.skipToGroupEnd();
        }
        // The scope is non-null only when the body read something that can invalidate it. The
        // restart object keeps the original changed mask, not flags, so the next run recomputes
        // change bits itself.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EditSheetRestart(state, viewModel, presenter, acceptHeadphones, changed, (byte) 0);
        }
    }

    /** The edit summary inside the sheet: one row per edit, then the save actions. */
    public static final void EditSummary(EditState state, EditorViewModel viewModel, EditPresenter presenter,
            boolean acceptHeadphones, UiComposer composer, int changed) {
        composer.startRestartGroup(1566391756);
        int flags = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16)
                | (composer.changed(presenter) ? 256 : 128) | (composer.changedFlag(acceptHeadphones) ? 2048 : 1024);
        // Uses the same bit layout and skip test as EditSheet2.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            boolean segmented = state.isSegmented();
            float speed = state.speed;
            int end = state.endMs;
            int start = state.startMs;
            // A segmented edit delegates the whole summary and returns early. Because of the early
            // return, the restart group has to be closed here as well as at the method's end.
            if (segmented) {
                composer.startReplaceGroup(-442739423);
                SegmentedEditSummary(state, viewModel, presenter, acceptHeadphones, composer,
                        flags & 0xe | 0x48 | flags & 0x70 | flags & 0x380 | flags & 0x1c00);
                composer.endGroup(false);
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new EditSheetRestart(state, viewModel, presenter, acceptHeadphones, changed, (byte) 1);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-442657738);
            composer.endGroup(false);
            // The plan gives the trimmed and rotated flags, the copy flags and the re-encode
            // reasons. All later rows and actions are chosen from it.
            ExportPlan plan = state.computeLayout();
            ReasonSet reasons = plan.reasons;
            StateStream modeStream = viewModel.modeFlow;
            StateStream sourceNameStream = viewModel.sourceNameFlow;
            StateValue mode = androidx.compose.runtime.e.b(modeStream, composer);
            Iterable wholeClip = (Iterable) EditScreenContent.wholeClipModes;
            int keepsSize;
            // A clip keeps its size only in a whole-clip mode and when nothing forces a re-encode.
            // This single flag picks the size row now and the size action after the column.
            if (CollectionUtils.contains(wholeClip, (ClipMode) mode.getValue()) && reasons.isEmpty()) {
                keepsSize = 1;
            } else {
                keepsSize = 0;
            }
            TextLabels.label(LocalizedStrings.getString(R.string.edit_sheet_title, composer), null, 0L, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0,
                    ((ThemeValues) composer.consume(ThemeLocals.current)).typography.titleStyle, composer, 0, 0, 131070);
            // Builds a column whose children are spaced 8 apart and aligned at the start.
            ColumnPolicy columnPolicy = ColumnPolicies.forArrangement(
                    new SpacedArrangement(8.0F, true, new AlignmentSelector((byte) 10)), Alignments.columnStart, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier modifier = Modifiers.materialize(composer, ModifierCompanion.NONE);
            composer.startReusableNode();
            // On first composition a layout node is created; on later runs the existing node is
            // reused. The setters below then push the policy, locals, key hash and modifier into
            // it.
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer hash = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hash);
            NodeUpdater.applyHashUpdate(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, modifier);
            StateValue sourceName = androidx.compose.runtime.e.b(sourceNameStream, composer);
            OutputSpec spec = state.outputSpec();
            String sourceNameValue = (String) sourceName.getValue();
            String baseName;
            // The display name comes from the source's parsed file name with its last extension
            // removed. For example, "holiday.clip.mov" gives "holiday.clip". With no source name,
            // formatsFor gets null.
            if (sourceNameValue != null) {
                baseName = KeyBuilder.substringBeforeLast(LocalizedStrings.parsePath(sourceNameValue).name, ".");
            } else {
                baseName = null;
            }
            String extension;
            // With no re-encode reasons, the extension is taken from the first format that matches
            // the output spec and base name. Any re-encode forces "mp4", so the file name row then
            // shows ".mp4".
            if (reasons.isEmpty()) {
                extension = ((OutputFormat) CollectionUtils.first(MediaFormats.formatsFor(spec, baseName))).extension();
            } else {
                extension = "mp4";
            }
            ClipMode modeValue = (ClipMode) mode.getValue();
            String dotExtension = Texts.concat(".", extension);
            // Shifting flags right by 3 moves viewModel's bit pair (0x70) into the first
            // argument's slot (0xE). Adding 8 asks for an instance comparison.
            CoroutineUtil.fileNameRow(viewModel, modeValue, dotExtension, composer, 8 | flags >> 3 & 0xe);
            if (plan.trimmed) {
                composer.startReplaceGroup(2063176010);
                // The trim text takes start, end and kept length. For example, startMs 2000 and
                // endMs 5000 format 0:02, 0:05 and 0:03, with the length as end minus start.
                SummaryRows.summaryRow(R.string.edit_tab_trim,
                        LocalizedStrings.getStringArgs(R.string.edit_sheet_trim, new Object[]{Alignments.formatDuration(start),
                                Alignments.formatDuration(end), Alignments.formatDuration(end - start)}, composer),
                        composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2063535424);
                composer.endGroup(false);
            }
            // Normal speed adds no row. Any other speed shows its label together with the output
            // duration, which is taken from the state.
            if (speed == 1.0F) {
                composer.startReplaceGroup(2063816160);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2063574949);
                SummaryRows.summaryRow(R.string.edit_tab_speed,
                        formatSpeedText(speed, LocalizedStrings.getStringArgs(R.string.edit_sheet_speed,
                                new Object[]{formatSpeedLabel(speed), Alignments.formatDuration(state.outputDurationMs())},
                                composer), composer),
                        composer, 0);
                composer.endGroup(false);
            }
            String cropText = EditSummaries.cropSummary(state, composer);
            // The two keys differ by one, so a present or absent crop row gets its own group. The
            // single endGroup after the branch closes whichever was opened.
            if (cropText == null) {
                composer.startReplaceGroup(2063846384);
            } else {
                composer.startReplaceGroup(2063846385);
                SummaryRows.summaryRow(R.string.edit_tab_crop, cropText, composer, 0);
            }
            composer.endGroup(false);
            // A straighten row is added only for a non-zero angle. Like the crop row, it shares
            // one endGroup after the branch.
            if (state.geometry().angle == 0.0F) {
                composer.startReplaceGroup(2064009600);
            } else {
                composer.startReplaceGroup(-764705425);
                SummaryRows.summaryRow(R.string.edit_straighten, EditSummaries.angleLabel(state.geometry().angle, composer),
                        composer, 0);
            }
            composer.endGroup(false);
            String rotationText;
            if (plan.rotated) {
                composer.startReplaceGroup(-764701448);
                int degrees = state.rotationDegrees;
                // Rotation text is chosen as follows: 90 gives the right-turn text, 180 gives
                // upside down, and any other value, such as 270, gives the left-turn text.
                rotationText = LocalizedStrings.getString(degrees != 90 ? degrees != 180
                        ? R.string.edit_summary_rotation_left : R.string.edit_rotation_upside_down
                        : R.string.edit_summary_rotation_right, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2064116859);
                composer.endGroup(false);
                rotationText = null;
            }
            String mirroredText = LocalizedStrings.getString(R.string.edit_crop_mirrored, composer);
            String mirrorPart = !state.mirror ? null : mirroredText;
            String flippedText = LocalizedStrings.getString(R.string.edit_crop_flipped, composer);
            // Null entries are dropped, so only active parts remain. For example, rotation 90 plus
            // mirror joins as "rotation · mirrored". If nothing is active the list is empty,
            // becomes null, and no rotate row is shown.
            ArrayList rotateParts = ArrayUtils.filterNotNull(
                    new String[]{rotationText, mirrorPart, !state.flip ? null : flippedText});
            if (rotateParts.isEmpty()) {
                rotateParts = null;
            }
            String rotateText;
            if (rotateParts != null) {
                rotateText = CollectionUtils.joinToString(rotateParts, " \u00b7 ", null, null, null, 62);
            } else {
                rotateText = null;
            }
            if (rotateText == null) {
                composer.startReplaceGroup(2064125260);
            } else {
                composer.startReplaceGroup(2064125261);
                SummaryRows.summaryRow(R.string.edit_sheet_rotate, rotateText, composer, 0);
            }
            composer.endGroup(false);
            // A null description means no adjustments are applied, and the adjust row is omitted.
            String adjustText = AdjustSummaries.describe(state.adjustments, composer);
            if (adjustText == null) {
                composer.startReplaceGroup(2064218446);
            } else {
                composer.startReplaceGroup(2064218447);
                SummaryRows.summaryRow(R.string.edit_tab_adjust, adjustText, composer, 0);
            }
            composer.endGroup(false);
            // The chosen effect: the entry whose non-zero id matches the state's effect.
            Iterator iterator = EditScreenContent.effects.iterator();
            Object candidate;
            byte effectId;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                effectId = ((EffectEntry) candidate).id;
            } while (effectId != state.effect || effectId == 0);
            EffectEntry chosenEffect = (EffectEntry) candidate;
            if (chosenEffect == null) {
                composer.startReplaceGroup(2064369571);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2064369572);
                SummaryRows.summaryRow(R.string.edit_sheet_effect, LocalizedStrings.getString(chosenEffect.labelRes, composer),
                        composer, 0);
                composer.endGroup(false);
            }
            // The audio row appears only when the plan includes audio. Its text depends on whether
            // the mode is QUICK.
            if (plan.includesAudio()) {
                composer.startReplaceGroup(2064498067);
                StateValue soundtrackName = androidx.compose.runtime.e.b(viewModel.soundtrackNameFlow, composer);
                String audioText;
                if ((ClipMode) mode.getValue() == ClipMode.QUICK) {
                    composer.startReplaceGroup(-764682388);
                    String trackName = (String) soundtrackName.getValue();
                    float volume = state.videoVolume;
                    composer.startReplaceGroup(-1215370228);
                    int muted;
                    // The video counts as muted when its sound is removed, its volume is 0, or the
                    // primary source is missing. Any one of these is enough.
                    if (state.videoSound != VideoSound.REMOVED && volume != 0.0F
                            && !state.isMissingSource(state.primarySource)) {
                        muted = 0;
                    } else {
                        muted = 1;
                    }
                    // With no soundtrack, the text says either sound off or the level as a whole
                    // percent. For example, volume 0.75 shows 75.
                    if (state.soundtracks.isEmpty()) {
                        composer.startReplaceGroup(-519930208);
                        if (muted != 0) {
                            audioText = GroupedStrings.stringInGroup(composer, 260323426,
                                    R.string.quick_convert_audio_sound_off, composer, false);
                        } else {
                            composer.startReplaceGroup(260325382);
                            audioText = LocalizedStrings.getStringArgs(R.string.quick_convert_audio_level,
                                    new Object[]{Numbers.roundToInt(volume * 100.0F)}, composer);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-519755306);
                        composer.endGroup(false);
                        // An unnamed soundtrack falls back to the generic soundtrack string. The
                        // text then says either soundtrack only (video muted) or mixed.
                        if (trackName == null) {
                            trackName = GroupedStrings.stringInGroup(composer, 260329493, R.string.soundtrack, composer, false);
                        } else {
                            composer.startReplaceGroup(260328935);
                            composer.endGroup(false);
                        }
                        audioText = LocalizedStrings.getStringArgs(muted != 0 ? R.string.quick_convert_audio_soundtrack_only
                                : R.string.quick_convert_audio_mixed, new Object[]{trackName}, composer);
                    }
                    // Closes the inner group opened for the QUICK branch. The next endGroup closes
                    // whichever mode group ran, and the one after the row closes the audio group.
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-764680875);
                    audioText = audioSummary(state, composer);
                }
                composer.endGroup(false);
                SummaryRows.summaryRow(R.string.edit_tab_audio, audioText, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2064725824);
                composer.endGroup(false);
            }
            if (keepsSize != 0) {
                composer.startReplaceGroup(-764679097);
                SizeInfo size = state.sizeInfo();
                // The size text joins the same-size label with an estimate of the byte count. The
                // estimate is marked as estimated only while the size is not final and flagged
                // estimated.
                SummaryRows.summaryRow(R.string.edit_tab_size,
                        CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{
                                LocalizedStrings.getString(R.string.edit_size_same, composer),
                                SummaryRows.sizeLabel(((Number) size.bytesEstimate.read(null)).longValue(),
                                        !size.isFinal() && size.estimated, composer, 0)}),
                                " \u00b7 ", null, null, null, 62),
                        composer, 0);
            } else {
                composer.startReplaceGroup(2064818080);
            }
            composer.endGroup(false);
            // Closes the column node opened above. The size action, note rows and save actions
            // that follow are emitted after the column, not inside it.
            composer.endGroup(true);
            SlotMarker emptySlot = SlotDefaults.EMPTY;
            // The opposite case to the row above: when the size changes, a size row with a
            // remembered view model action is shown instead.
            if (keepsSize == 0) {
                composer.startReplaceGroup(2064010184);
                SizeInfo size = state.sizeInfo();
                int viewModelChanged = (flags & 0x70) != 32 && !composer.changedInstance(viewModel) ? 0 : 1;
                Object sizeSlot = composer.rememberedValue();
                if (viewModelChanged != 0 || sizeSlot == emptySlot) {
                    sizeSlot = new ViewModelAction(viewModel, (byte) 16);
                    composer.updateRememberedValue(sizeSlot);
                }
                SummaryRows.sizeRow(size, (Action0) sizeSlot, composer, 0);
            } else {
                composer.startReplaceGroup(-440136074);
            }
            composer.endGroup(false);
            // With no reasons, the lead text is shown. Its variant is plain fast only when the
            // plan copies no trim, speed, effect or several parts; otherwise the mixed variant is
            // used.
            if (reasons.isEmpty()) {
                composer.startReplaceGroup(-440105911);
                SummaryRows.leadRow(LocalizedStrings.getString(R.string.edit_sheet_fast_lead, composer),
                        LocalizedStrings.getString(!plan.copiesTrim && !plan.copiesSpeed && !plan.copiesEffect
                                && !plan.copiesSeveral ? R.string.edit_sheet_fast : R.string.edit_sheet_fast_mix, composer),
                        composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-439828306);
                String reencodeText;
                // Conversion alone gets its own wording. Otherwise a single reason uses the
                // one-reason text and two or more use the many-reasons text, each filled with the
                // joined reasons.
                if (reasons.equals(UiHelpers.setOf(MediaOperation.CONVERT))) {
                    reencodeText = GroupedStrings.stringInGroup(composer, 2064024992, R.string.edit_sheet_reencode_convert,
                            composer, false);
                } else if (reasons.count() == 1) {
                    composer.startReplaceGroup(2064028055);
                    reencodeText = LocalizedStrings.getStringArgs(R.string.edit_sheet_reencode_one,
                            new Object[]{reasonsText(reasons, composer)}, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(2064031256);
                    reencodeText = LocalizedStrings.getStringArgs(R.string.edit_sheet_reencode_many,
                            new Object[]{reasonsText(reasons, composer)}, composer);
                    composer.endGroup(false);
                }
                SummaryRows.reencodeRow(reencodeText, null, composer, 0, 2);
                composer.endGroup(false);
            }
            if (state.showsRemoveMark(acceptHeadphones, (ClipMode) mode.getValue())) {
                composer.startReplaceGroup(2064036335);
                // Presenter was compared with changed, so only the exact value 256 counts as
                // changed. No second instance check is made here, unlike the view model actions.
                int presenterChanged = (flags & 0x380) != 256 ? 0 : 1;
                Object removeSlot = composer.rememberedValue();
                if (presenterChanged != 0 || removeSlot == emptySlot) {
                    // The remembered object is a callable reference to the presenter's
                    // onRemoveMark, stored so the row gets the same callback on every run until
                    // the presenter changes.
                    removeSlot = new PresenterRef(0, presenter, EditPresenter.class, "onRemoveMark", "onRemoveMark()V", 0,
                            (byte) 22);
                    composer.updateRememberedValue(removeSlot);
                }
                RemoveMarkRow.show((Action0) (CallableRef) removeSlot, composer, 0);
            } else {
                composer.startReplaceGroup(-439349418);
            }
            composer.endGroup(false);
            // The save-copy action is always offered, whatever the plan. Its reference to
            // onSaveAsNewVideo is rebuilt only when the presenter changed.
            int presenterBits = flags & 0x380;
            int presenterChanged = presenterBits != 256 ? 0 : 1;
            Object saveSlot = composer.rememberedValue();
            if (presenterChanged != 0 || saveSlot == emptySlot) {
                saveSlot = new PresenterRef(0, presenter, EditPresenter.class, "onSaveAsNewVideo", "onSaveAsNewVideo()V", 0,
                        (byte) 23);
                composer.updateRememberedValue(saveSlot);
            }
            SummaryRows.saveCopyRow(0, (Action0) (CallableRef) saveSlot, composer,
                    LocalizedStrings.getString(R.string.edit_original_stays, composer));
            // Replacing the original is offered only for a whole clip that needs no re-encode.
            if (reasons.isEmpty() && CollectionUtils.contains(wholeClip, (ClipMode) mode.getValue())) {
                composer.startReplaceGroup(-438978906);
                StateValue validation = androidx.compose.runtime.e.b(viewModel.validationFlow, composer);
                // If the view model is dirty and validation is not VALID, the replace row is
                // hidden but its group is still opened and closed.
                if (viewModel.dirty && !Equality.same((ValidationState) validation.getValue(), ValidationStatus.VALID)) {
                    composer.startReplaceGroup(-438600458);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-438849357);
                    StateValue targetFolder = androidx.compose.runtime.e.b(viewModel.targetFolderFlow, composer);
                    StateValue currentSourceName = androidx.compose.runtime.e.b(sourceNameStream, composer);
                    ValidationState validationValue = (ValidationState) validation.getValue();
                    String targetFolderValue = (String) targetFolder.getValue();
                    String currentSourceNameValue = (String) currentSourceName.getValue();
                    boolean sameFolder;
                    // A null target folder counts as the same folder. A known target with no
                    // source name counts as different. Otherwise the target is compared, ignoring
                    // case, with the source's parent: for example "/DCIM" matches a source under
                    // "/dcim".
                    if (targetFolderValue != null) {
                        if (currentSourceNameValue != null) {
                            if (targetFolderValue.equalsIgnoreCase(
                                    LocalizedStrings.parsePath(currentSourceNameValue).parent)) {
                                sameFolder = true;
                            } else {
                                sameFolder = false;
                            }
                        } else {
                            sameFolder = false;
                        }
                    } else {
                        sameFolder = true;
                    }
                    int replaceChanged = presenterBits != 256 ? 0 : 1;
                    Object replaceSlot = composer.rememberedValue();
                    if (replaceChanged != 0 || replaceSlot == emptySlot) {
                        replaceSlot = new PresenterRef(0, presenter, EditPresenter.class, "onSaveAndRemoveOriginal",
                                "onSaveAndRemoveOriginal()V", 0, (byte) 24);
                        composer.updateRememberedValue(replaceSlot);
                    }
                    // The row receives the validation state, the same-folder result and a
                    // remembered reference to onSaveAndRemoveOriginal.
                    ReplaceOriginalRow(validationValue, sameFolder, (Action0) (CallableRef) replaceSlot, composer, 0);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-438594506);
                composer.endGroup(false);
            }
        } else {
            // Skipped when no argument changed, keeping the previous summary unchanged.
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EditSheetRestart(state, viewModel, presenter, acceptHeadphones, changed, (byte) 3);
        }
    }

    /** Progress overlay for the pending action while the view model is busy. */
    public static final void Spinner(EditorViewModel viewModel, Action0 onDismiss, UiComposer composer, int changed) {
        composer.startRestartGroup(-1379298861);
        // The layout here has viewModel in 0x6 and onDismiss in 0x30. (flags & 0x13) equals 18
        // only when both are unchanged and bit 0 is clear.
        int flags = (composer.changedInstance(viewModel) ? 4 : 2) | changed | (composer.changedInstance(onDismiss) ? 32 : 16);
        int unchanged = 0;
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            StateValue busy = androidx.compose.runtime.e.b(viewModel.busyFlow, composer);
            PendingAction pending = viewModel.pendingAction;
            // The pending action is passed to the overlay only while busy; otherwise null is
            // passed.
            PendingAction shown = !((Boolean) busy.getValue()).booleanValue() ? null : pending;
            // Here 4 marks a changed view model. Otherwise the instance is checked again before
            // reusing the remembered cancel action.
            int viewModelChanged = (flags & 0xe) == 4 || composer.changedInstance(viewModel) ? 1 : unchanged;
            Object cancelSlot = composer.rememberedValue();
            if (viewModelChanged != 0 || cancelSlot == SlotDefaults.EMPTY) {
                cancelSlot = new ViewModelAction(viewModel, (byte) 5);
                composer.updateRememberedValue(cancelSlot);
            }
            ProgressOverlay.show(shown, (Action0) cancelSlot, onDismiss,
                    ModifierBuilder.fillFraction(ModifierCompanion.NONE, 1.0F), composer, 0xc00 | flags << 3 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ViewModelPanelRestart(viewModel, onDismiss, changed, (byte) 17);
        }
    }

    /** The playhead row: position caption and slider, laid out left to right. */
    public static final void QuickPositionRow(EditState state, EditorViewModel viewModel, EditPresenter presenter,
            boolean acceptHeadphones, UiComposer composer, int changed) {
        composer.startRestartGroup(836938660);
        int flags;
        // Change bits are computed only for arguments whose pair in changed is still 0. Bit 0x8
        // chooses an instance comparison over equality for state, and 0x40 and 0x200 do the same
        // for viewModel and presenter.
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= ((changed & 0x200) == 0 ? composer.changed(presenter) : composer.changedInstance(presenter)) ? 256 : 128;
        }
        int allFlags = (changed & 0xc00) == 0 ? flags | (composer.changedFlag(acceptHeadphones) ? 2048 : 1024) : flags;
        if (composer.shouldExecute(allFlags & 1, (allFlags & 0x493) != 1170)) {
            StateValue position = androidx.compose.runtime.e.b(viewModel.positionFlow, composer);
            int duration = state.durationMs;
            // The duration is kept at least 1 so the slider range and clamp never collapse. For
            // example, durationMs 0 gives the range 0 to 1.
            if (duration < 1) {
                duration = 1;
            }
            Object dragSlot = composer.rememberedValue();
            SlotMarker empty = SlotDefaults.EMPTY;
            // Remembered with no keys, so it survives recomposition for the life of this call
            // site. A null value means no drag is in progress.
            if (dragSlot == empty) {
                dragSlot = androidx.compose.runtime.e.h(null);
                composer.updateRememberedValue(dragSlot);
            }
            MutableValue dragPosition = (MutableValue) dragSlot;
            Object movedSlot = composer.rememberedValue();
            if (movedSlot == empty) {
                // A false-initialized flag is kept beside the drag value and handed to the slider
                // content with it.
                movedSlot = androidx.compose.runtime.e.h(Boolean.FALSE);
                composer.updateRememberedValue(movedSlot);
            }
            MutableValue moved = (MutableValue) movedSlot;
            String label = LocalizedStrings.getString(R.string.quick_position, composer);
            Float dragValue = (Float) dragPosition.getValue();
            // While dragging, the drag value is shown; otherwise the player position is shown.
            // Clamping keeps it within 0 to duration: for example, 7200 with a duration of 6000
            // shows 6000.
            float current = dragValue != null ? dragValue.floatValue() : ((Number) position.getValue()).intValue();
            Object[] captionArgs = new Object[2];
            float clamped = MathUtils.clamp(current, 0.0F, duration);
            captionArgs[0] = Alignments.formatDuration((int) clamped);
            captionArgs[1] = Alignments.formatDuration(duration);
            String caption = LocalizedStrings.getStringArgs(R.string.quick_position_of, captionArgs, composer);
            // The row fills the width, with padding 16 at the start and end, 4 at the top and none
            // at the bottom.
            UiModifier rowModifier = Paddings.pad(ModifierBuilder.widthFraction(ModifierCompanion.NONE, 1.0F), 16.0F, 4.0F,
                    16.0F, 0.0F, 8);
            VerticalAlign center = Alignments.rowCenter;
            RowPolicy rowPolicy = RowPolicies.forArrangement(HorizontalArrangements.start, center, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier modifier = Modifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer hash = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hash);
            NodeUpdater.applyHashUpdate(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, modifier);
            // The slider always runs left to right, whatever the UI direction.
            LocalProviders.provide(UiLocals.layoutDirection.provides(Direction.Ltr),
                    LambdaFactory.wrap(441743616, new QuickPositionContent(clamped, duration, label, caption, state, presenter,
                            viewModel, dragPosition, moved, acceptHeadphones), composer),
                    composer, 56);
            // Closes the row node. The side panel composed below is placed after the row, not
            // inside it.
            composer.endGroup(true);
            // The side panel is shown only when acceptHeadphones is true. State's bit pair is
            // passed along with bit 8 for an instance comparison.
            if (acceptHeadphones) {
                composer.startReplaceGroup(1139272211);
                MediaEditUtils.sidePanel(state, composer, 8 | allFlags & 0xe);
            } else {
                composer.startReplaceGroup(957714590);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        // The restart block receives the arguments and the caller's changed mask so the row can be
        // recomposed on its own.
        if (scope != null) {
            scope.block = new EditPanelRestart(state, viewModel, presenter, acceptHeadphones, changed, (byte) 2);
        }
    }

    // ---- members that stood in EditScreenContent.4.java ----
    /*
     * Builds the video editor's bottom area with Jetpack Compose: a status row that tells whether
     * export will be a fast copy or a re-encode, and a row of tool buttons. Each function opens a
     * restart group and compares its arguments with the composer to fill a dirty mask. It then either
     * emits its layout nodes or skips to the group end when nothing relevant changed, and on exit it
     * registers a recompose block that calls it again with the same arguments. Status text is picked
     * by a fixed priority over EditState and the view model's mode. The toolbar gets its items from
     * buildEditMenuItems and passes each to showTrackItem, in an evenly weighted row or in a scrolling
     * lazy row.
     */
    /**
     * Groups the status row and tool row functions and their shared dimension constants as static
     * members.
     */
    /**
     * Base height of a tall tool item before it is scaled by the font scale in showTrackItem.
     */
    public static final float PaddingSmall;

    // Status row under the editor: tells whether the export is a fast copy or a re-encode and why,
    // or reports recording, clips being added and quick-convert sizes.
    public static final void showEditStatus(final EditState state, final EditorViewModel viewModel, UiComposer composer, final int changed) {
        // Read lazily and only in the segmented paths, so the selection summary is computed only
        // when a segmented edit needs it.
        LazyValue selectionHolder = state.selectionSummary;
        composer.startRestartGroup(1247571488);
        int dirty;
        // Each parameter has a slot in the mask: 4 means the composer saw a change and 2 means it
        // did not. The slot is filled here only when the caller left it unknown (bits 2 and 4
        // clear), and bit 8 selects instance comparison instead of equality.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        // Runs the body unless both parameter slots report unchanged (dirty & 19 equals 18);
        // otherwise skipToGroupEnd keeps what was emitted last time.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ClipSummary clipSummary = state.computeLayout();
            boolean fastCopy;
            // A segmented edit counts as a fast copy only when the selection summary lists no join
            // issues; any other edit needs its layout to have no re-encode reasons.
            if (state.isSegmented()) {
                fastCopy = ((SelectionSummary) selectionHolder.getValue()).issues.isEmpty();
            } else {
                fastCopy = state.computeLayout().reencodeReasons.isEmpty();
            }
            int addingCount = state.countVisibleClips();
            // Keeps only the state slot bits so they can be passed on to getStatusText and
            // showRecordingTime.
            int stateFlags = dirty & 14;
            String leadText = getStatusText(state, composer, 8 | stateFlags);
            // Reads the view model's pending events as observed state, so the row recomposes when
            // the mode switches to or from quick convert.
            boolean quickConvert = androidx.compose.runtime.e.b(viewModel.pendingEvents, composer).getValue() == ClipMode.QUICK_CONVERT;
            EditTab tool = state.tool;
            EditTab joinTab = EditTab.JOIN;
            Object titleIssue = null;
            String statusText = null;
            // In the join tool the text starts as the label for the current join; the chain below
            // keeps it only if recording, adding and quick convert don't apply first.
            if (tool == joinTab) {
                composer.startReplaceGroup(2050529768);
                // The number that comes back is used directly as a string resource id. When null,
                // statusText stays null and the later branches decide.
                Number clipIndex = ClipIndexLookup.find(state, state.currentJoin);
                if (clipIndex == null) {
                    composer.startReplaceGroup(2050529767);
                    composer.endReplaceGroup(false);
                } else {
                    int labelRes = clipIndex.intValue();
                    composer.startReplaceGroup(2050529768);
                    statusText = ResourceStrings.text(labelRes, composer);
                    composer.endReplaceGroup(false);
                }
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(2050560829);
                composer.endReplaceGroup(false);
            }
            // Priority of the message: recording, then clips being added, then quick convert, then
            // the join label, then the lead text, then join issues, then re-encode reasons, and
            // last the fast mix, rotate or trim text.
            Long recordingStart = state.recordingFromMs;
            if (recordingStart != null) {
                statusText = EnumIterables.groupedString(composer, 620340270, R.string.edit_status_recording, composer, false);
            } else if (addingCount > 0) {
                composer.startReplaceGroup(620342578);
                // The count is both the plural selector and the format argument. For example, 3
                // visible clips picks the plural form for 3 and fills in 3.
                statusText = ResourceStrings.plural(R.plurals.edit_adding, addingCount, new Object[]{addingCount}, composer);
                composer.endReplaceGroup(false);
            } else if (quickConvert) {
                composer.startReplaceGroup(620343924);
                Integer sizePreset = state.height;
                long originalBytes = state.originalBytes;
                composer.startReplaceGroup(-256232551);
                // The "already small" message only appears when no target was chosen, the size is
                // settled and both the default estimate and the original byte count are positive.
                if (!state.hasTargetChosen() && state.isSizeSettled() && state.defaultEstimatedBytes() > 0L && originalBytes > 0L) {
                    composer.startReplaceGroup(-1266888459);
                    String estimatedText = StringResources.formatBytes(state.defaultEstimatedBytes(), composer);
                    statusText = ResourceStrings.format(R.string.quick_convert_already_small, new Object[]{estimatedText, StringResources.formatBytes(originalBytes, composer)}, composer);
                    composer.endReplaceGroup(false);
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-1266746231);
                    composer.endReplaceGroup(false);
                    if (state.hasTargetChosen()) {
                        composer.startReplaceGroup(-1266664887);
                        composer.endReplaceGroup(false);
                        long estimatedBytes = state.estimatedBytes2(sizePreset);
                        if (estimatedBytes > 0L && originalBytes > 0L) {
                            composer.startReplaceGroup(-1266510135);
                            composer.endReplaceGroup(false);
                            String sizeText = ResourceStrings.text(sizePreset != null ? StringResources.sizeLabel(sizePreset.intValue()) : R.string.edit_size_original, composer);
                            // The duration in milliseconds is cut to an int before formatting.
                            String durationText = TimeFormat.format((int) state.getTimelineDurationMs());
                            // Null parts are dropped before the join. When the layout's duration
                            // did not change, only the size label and the estimate remain,
                            // separated by a middle dot.
                            statusText = ListAccess.joinToString(ArrayLists.filterNotNull(new String[]{sizeText, !state.computeLayout().durationChanged ? null : durationText, ResourceStrings.format(R.string.quick_convert_about, new Object[]{StringResources.formatBytes(estimatedBytes, composer), StringResources.formatBytes(originalBytes, composer)}, composer)}), " \u00b7 ", null, null, null, 62);
                        } else {
                            // A zero or negative estimate or original size gives the "unknown"
                            // message and no numbers.
                            statusText = EnumIterables.groupedString(composer, -1266567795, R.string.quick_convert_status_unknown, composer, false);
                        }
                        composer.endReplaceGroup(false);
                    } else {
                        // A quick convert with no target chosen asks the user to pick audio.
                        statusText = EnumIterables.groupedString(composer, -1266718703, R.string.quick_convert_pick_audio, composer, false);
                        composer.endReplaceGroup(false);
                    }
                }
                composer.endReplaceGroup(false);
            } else if (statusText != null) {
                composer.startReplaceGroup(620345674);
                composer.endReplaceGroup(false);
            } else if (leadText != null) {
                composer.startReplaceGroup(620347014);
                // The lead text wraps in the fast or re-encode template, depending on fastCopy.
                statusText = ResourceStrings.format(fastCopy ? R.string.edit_status_lead_fast : R.string.edit_status_lead_reencode, new Object[]{leadText}, composer);
                composer.endReplaceGroup(false);
            } else if (state.isSegmented()) {
                composer.startReplaceGroup(620351125);
                SelectionSummary selectionSummary = (SelectionSummary) selectionHolder.getValue();
                List issues = selectionSummary.issues;
                // A title issue is reported first; otherwise the first issue in the list.
                Iterator issueIterator = issues.iterator();
                while (issueIterator.hasNext()) {
                    Object next = issueIterator.next();
                    if (((JoinIssue) next).type == JoinIssueType.TITLE) {
                        titleIssue = next;
                        break;
                    }
                }
                JoinIssue joinIssue = (JoinIssue) titleIssue;
                // An empty issue list leaves trouble null, and the row then reports a fast join or
                // a fast mix.
                final JoinIssue trouble = joinIssue == null ? (JoinIssue) ListAccess.firstOrNull(issues) : joinIssue;
                composer.startReplaceGroup(-697809106);
                if (trouble == null) {
                    composer.startReplaceGroup(-697809575);
                    // Any of the three audio mixing flags turns a fast join into the fast mix
                    // message.
                    statusText = ResourceStrings.text(selectionSummary.mixesAudio || selectionSummary.mixesMusic || selectionSummary.mixesVolume ? R.string.edit_status_fast_mix : R.string.edit_status_fast_join, composer);
                    composer.endReplaceGroup(false);
                } else {
                    // The clip-specific branches below index activeClips with clipIndex, so those
                    // issue types need a non-null index. indexOfClip turns the clip into the
                    // number shown to the user.
                    final JoinIssueType type = trouble.type;
                    final Integer index = trouble.clipIndex;
                    if (type == JoinIssueType.FORMATS_DIFFER) {
                        statusText = EnumIterables.groupedString(composer, -697804380, R.string.edit_status_join_formats, composer, false);
                    } else if (type == JoinIssueType.SIZES_DIFFER) {
                        statusText = EnumIterables.groupedString(composer, -697800894, R.string.edit_status_join_sizes, composer, false);
                    } else if (type == JoinIssueType.FRAME_RATES_DIFFER) {
                        statusText = EnumIterables.groupedString(composer, -697797278, R.string.edit_status_join_rates, composer, false);
                    } else if (type == JoinIssueType.CUT_START) {
                        composer.startReplaceGroup(-697793904);
                        statusText = ResourceStrings.format(R.string.edit_status_join_cut, new Object[]{state.indexOfClip((ClipItem) state.activeClips().get(index.intValue()))}, composer);
                        composer.endReplaceGroup(false);
                    } else if (type == JoinIssueType.TRANSITION) {
                        composer.startReplaceGroup(-697789072);
                        // A transition is reported through the generic re-encode template with a
                        // one-reason list.
                        statusText = ResourceStrings.format(R.string.edit_status_reencode, new Object[]{reasonsText(Version2.listOf(EditReason.TRANSITION), composer)}, composer);
                        composer.endReplaceGroup(false);
                    } else if (type == JoinIssueType.CROP) {
                        composer.startReplaceGroup(-697783999);
                        String croppedText = ResourceStrings.format(R.string.edit_clip_cropped, new Object[]{state.indexOfClip((ClipItem) state.activeClips().get(index.intValue()))}, composer);
                        statusText = ResourceStrings.format(R.string.edit_status_lead_reencode, new Object[]{croppedText}, composer);
                        composer.endReplaceGroup(false);
                    } else if (type == JoinIssueType.TITLE) {
                        composer.startReplaceGroup(-697777804);
                        String titleText = ClipStepLabel.text((ClipItem) state.activeClips().get(index.intValue()), composer);
                        statusText = ResourceStrings.format(R.string.edit_status_lead_reencode, new Object[]{titleText}, composer);
                        composer.endReplaceGroup(false);
                    } else {
                        boolean hasShapeLabel;
                        // A shape issue is reported only when EditShapes gives a label. Without
                        // one it falls through to the speed/rotation test and then to the
                        // collected reasons.
                        if (type == JoinIssueType.SHAPE) {
                            composer.startReplaceGroup(-697773072);
                            hasShapeLabel = EditShapes.shapeLabel(state, composer) != null;
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(-156127515);
                            composer.endReplaceGroup(false);
                            hasShapeLabel = false;
                        }
                        if (hasShapeLabel) {
                            composer.startReplaceGroup(-697771970);
                            Object shapeLabel = EditShapes.shapeLabel(state, composer);
                            statusText = ResourceStrings.format(R.string.edit_status_lead_reencode, new Object[]{shapeLabel}, composer);
                            composer.endReplaceGroup(false);
                        } else if (type == JoinIssueType.SPEED || type == JoinIssueType.ROTATION) {
                            composer.startReplaceGroup(-697765962);
                            final ClipItem clipItem = (ClipItem) state.activeClips().get(index.intValue());
                            final int indexOfClip = state.indexOfClip(clipItem);
                            String clipText;
                            if (type == JoinIssueType.SPEED) {
                                composer.startReplaceGroup(2007842043);
                                // The clip's number and its speed label both go into the clip
                                // speed text, which is then wrapped in the re-encode lead
                                // template.
                                String speedText = formatSpeedLabel(clipItem.speed);
                                clipText = ResourceStrings.format(R.string.edit_clip_speed, new Object[]{Integer.valueOf(indexOfClip), speedText}, composer);
                                composer.endReplaceGroup(false);
                            } else {
                                composer.startReplaceGroup(2007941243);
                                int rotation = clipItem.rotation;
                                // 90 reads as turned right, 270 as turned left, and any other
                                // value, such as 180, as upside down.
                                clipText = ResourceStrings.format((rotation == 90) ? R.string.edit_clip_turned_right : (rotation == 270) ? R.string.edit_clip_turned_left : R.string.edit_clip_upside_down, new Object[]{Integer.valueOf(indexOfClip)}, composer);
                                composer.endReplaceGroup(false);
                            }
                            statusText = ResourceStrings.format(R.string.edit_status_lead_reencode, new Object[]{clipText}, composer);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(-697762271);
                            // Fallback for issue types not handled above: lists every re-encode
                            // reason collected from the whole state.
                            statusText = ResourceStrings.format(R.string.edit_status_reencode, new Object[]{reasonsText(ReencodeReasons.collect(state), composer)}, composer);
                            composer.endReplaceGroup(false);
                        }
                    }
                }
                composer.endReplaceGroup(false);
                composer.endReplaceGroup(false);
            } else if (!fastCopy) {
                composer.startReplaceGroup(620352552);
                statusText = ResourceStrings.format(R.string.edit_status_reencode, new Object[]{reasonsText(clipSummary.reencodeReasons, composer)}, composer);
                composer.endReplaceGroup(false);
            } else if (clipSummary.mixesAudio || clipSummary.mixesMusic || clipSummary.mixesVolume) {
                statusText = EnumIterables.groupedString(composer, 620357293, R.string.edit_status_fast_mix, composer, false);
            } else {
                // A plain fast copy is described as a rotate when the layout is rotated, and as a
                // trim otherwise.
                if (clipSummary.rotated) {
                    statusText = EnumIterables.groupedString(composer, 620359728, R.string.edit_status_fast_rotate, composer, false);
                } else {
                    statusText = EnumIterables.groupedString(composer, 620361934, R.string.edit_status_fast_trim, composer, false);
                }
            }
            // The bolt icon and fast tint need a fast copy with no conversion and no quick
            // convert. For example, a fast copy in quick convert mode still shows the schedule
            // icon.
            boolean fastIcon = (!fastCopy || state.shouldConvert() || quickConvert) ? false : true;
            long tint;
            // Tint priority matches the text: recording first, then fast, then the normal status
            // color.
            if (recordingStart != null) {
                composer.startReplaceGroup(620371205);
                tint = ThemeExtensions.colors(composer).recordingTint;
            } else if (fastIcon) {
                composer.startReplaceGroup(620372710);
                ThemeColors colors = ThemeExtensions.colors(composer);
                tint = colors.fastTint;
            } else {
                composer.startReplaceGroup(620373936);
                tint = ThemeExtensions.colors(composer).statusTint;
            }
            composer.endReplaceGroup(false);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Full width, with 16 horizontal and 6 vertical padding.
            UiModifier paddedRow = StrokeFactory.padding(ModifierBuilder.fillWidth(companion, 1.0f), 16.0f, 6.0f, 16.0f, 6.0f);
            // The sentinel means this slot was never filled, so the semantics lambda is created
            // once and reused on later recompositions.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerSentinels.EMPTY) {
                StaticLambda semantics = new StaticLambda((byte) 28);
                composer.updateRememberedValue(semantics);
                rememberedValue = semantics;
            }
            UiModifier rowModifier = ClickableModifier.withProperties(paddedRow, false, (UnaryCallback) rememberedValue);
            VerticalAlignment alignment = Alignment2.centerVertically;
            MeasureRule rowMeasurePolicy = LayoutBuilder.rowPolicy(Arrangements.start, alignment, composer, 48);
            // Emits the row node: a new node is created while inserting and the existing one is
            // reused otherwise. Measure policy, locals, key hash and modifier are then set on it.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalsMap localsMap = composer.currentLocalsMap();
            UiModifier materialized = ComposeUtils.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.Constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, rowMeasurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.SetLocals, composer, localsMap);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.updateKey(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, materialized);
            if (recordingStart != null) {
                composer.startReplaceGroup(1426412480);
                // While recording, a 10-unit round dot in the recording tint, with 3 padding,
                // takes the place of the icon.
                UiModifier dot = ModifierDecor.background(ModifierBuilder.size(StrokeFactory.paddingAll(companion, 3.0f), 10.0f), tint, ShapeSet.round);
                Painters.box(dot, composer, 0);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1426529815);
                UiModifier iconSize = ModifierBuilder.size(companion, 16.0f);
                IconView.icon(CommonUtils.painter(fastIcon ? R.drawable.ic_bolt : R.drawable.ic_schedule, 0, composer), null, iconSize, tint, composer, 440, 0);
                composer.endReplaceGroup(false);
            }
            UiModifier padding = StrokeFactory.paddingDefault(companion, 6.0f, 0.0f, 0.0f, 0.0f, 14);
            TypeStyle statusStyle = ThemeExtensions.typography(composer).caption;
            // The text uses the same tint as the icon or dot, so both change color together.
            TextView2.text(statusText, padding, tint, 0L, FontStyleKind.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer, 1572912, 0, 131000);
            if (recordingStart != null) {
                composer.startReplaceGroup(323127641);
                // Shifting dirty left by 3 moves the view model slot (bits 16 to 63) to 128 to
                // 511, the slot of showRecordingTime's third parameter, which is where viewModel
                // is passed.
                showRecordingTime(state, recordingStart, viewModel, tint, composer, stateFlags | 520 | (dirty << 3 & 896));
            } else {
                composer.startReplaceGroup(1427073214);
            }
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope is null when nothing read here can trigger a recompose. Otherwise the block
        // calls this function again with the same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new EditStatusRecompose(state, viewModel, changed, (byte) 2);
    }

    public static final CurveRange toolbarStyle;
    public static final List ClipMenuItems;
    public static final float ButtonSpacing;

    // One tool button of the bottom row; a tall item grows with the font scale.
    public static final void showTrackItem(final ToolItem item, final UiModifier modifier, UiComposer composer, final int changed) {
        composer.startRestartGroup(1895589354);
        // The item is always compared by instance, so a new ToolItem with equal fields still
        // counts as changed.
        int dirty = (composer.changedInstance(item) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // A null selected flag counts as not selected.
            boolean selected = CommonUtils.areEqual(item.selected, Boolean.TRUE);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            UiModifier itemHeight;
            if (item.tall) {
                composer.startReplaceGroup(595243992);
                DensityConverter density = (DensityConverter) composer.consume(Locals.density);
                float theScale = density.fontScale();
                // The font scale is clamped to at least 1, so tall items grow with larger text but
                // never shrink. For example, 1.3 gives PaddingSmall × 1.3, and 0.85 gives
                // PaddingSmall.
                float theScale2 = theScale < 1.0f ? 1.0f : theScale;
                itemHeight = ModifierBuilder.height(companion, (PaddingSmall * theScale2) + 0.0f);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(595246610);
                composer.endReplaceGroup(false);
                // Items that are not tall use no height modifier and size to their content.
                itemHeight = companion;
            }
            IntrinsicsMeasurePolicy boxMeasurePolicy = Painters.boxPolicy(Alignment2.center, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalsMap localsMap = composer.currentLocalsMap();
            UiModifier materialized = ComposeUtils.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.Constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, boxMeasurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.SetLocals, composer, localsMap);
            ComposeNodeSetter.set(ComposeNodeKeys.SetCompositeKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.updateKey(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, materialized);
            // Wraps the button in a tooltip. Both lambdas are remembered under fixed keys and get
            // the item, and the content lambda also gets the selected flag and the computed
            // height.
            InsertBulletHelper.show(TooltipPositions.provider(composer), ComposableLambda.rememberLambda(777300837, new ToolItemLambda(item, (byte) 5), composer), InsertBulletHelper.defaultState(composer), ModifierBuilder.fillWidth(companion, 1.0f), false, ComposableLambda.rememberLambda(1524432973, new ToolItemContentLambda(item, selected, itemHeight, (byte) 4), composer), composer, 100666416, 240);
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Recomposes with the same item, modifier and flags when read state changes.
        scope.block = new ToolItemRecompose(item, modifier, changed);
    }

    // Bottom tool row: an optional back or all-tools control, then the tool buttons, which share
    // the width when there are few plain ones and scroll otherwise.
    public static final void showToolbar(final EditorLayout editorLayout, final EditState state, final EditorViewModel viewModel, final EditCallbacks callbacks, boolean topLevel, boolean showHeader, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1568134775);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(editorLayout) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composer.changed(callbacks) : composer.changedInstance(callbacks)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedBoolean(topLevel) ? 16384 : 8192;
        }
        // Bit 32 of defaults means the caller left out showHeader. Its slot is then marked static,
        // and the body below uses the default value true.
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.changedBoolean(showHeader) ? 131072 : 65536;
        }
        // The body is skipped only when every parameter slot reports unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            if ((defaults & 32) != 0) {
                showHeader = true;
            }
            int viewModelFlags = dirty & 896;
            // The flags given to buildEditMenuItems reuse this function's slots for its first four
            // parameters, plus fixed bits 64 and 512.
            List itemList = buildEditMenuItems(editorLayout, state, viewModel, callbacks, composer, (dirty & 14 | 64 | dirty & 112) | 512 | viewModelFlags | dirty & 7168);
            int labelRes = labelResId(editorLayout);
            float f = Float.MAX_VALUE;
            MeasureRule toolRowMeasure = LayoutBuilder.rowPolicy(Arrangements.start, Alignment2.centerVertically, composer, 48);
            int toolRowHash = Long.hashCode(composer.compositeKeyHash);
            LocalsMap toolRowLocals = composer.currentLocalsMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier toolRowMods = ComposeUtils.materialize(composer, modifierCompanion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.Constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, toolRowMeasure);
            ComposeNodeSetter.set(ComposeNodeKeys.SetLocals, composer, toolRowLocals);
            CompositeKeys.update(toolRowHash, composer, ComposeNodeKeys.SetCompositeKeyHash, composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, toolRowMods);
            // With the header on, the top level shows the all-tools button; inside a tool it shows
            // a back item titled with that tool's label.
            if (showHeader) {
                composer.startReplaceGroup(517876507);
                if (topLevel) {
                    composer.startReplaceGroup(1402179292);
                    showAllToolsButton(viewModel, composer, 8 | (dirty >> 6 & 14));
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(1402180315);
                    String title = ResourceStrings.text(labelRes, composer);
                    String backLabel = ResourceStrings.text(R.string.edit_back_to_tools, composer);
                    // The back action is rebuilt when the view model slot reports a change (256)
                    // or, under instance comparison, when the instance differs. This keeps it
                    // bound to the current view model's back().
                    boolean viewModelChanged = viewModelFlags == 256 || (dirty & 512) != 0 && composer.changedInstance(viewModel);
                    Object backAction = composer.rememberedValue();
                    if (viewModelChanged || backAction == ComposerSentinels.EMPTY) {
                        backAction = new EditActionRef(0, viewModel, EditorViewModel.class, "back", "back()V", 0, (byte) 25);
                        composer.updateRememberedValue(backAction);
                    }
                    showToolItem(title, backLabel, R.drawable.ic_arrow_back, (ActionCallback) backAction, composer, 0);
                    composer.endReplaceGroup(false);
                }
            } else {
                composer.startReplaceGroup(518032189);
            }
            composer.endReplaceGroup(false);
            // For example, four items that are neither tall nor badged share the row; six items,
            // or any tall or badged item, use the scrolling row.
            int size = itemList.size();
            // Three to five plain items share the row evenly; anything else scrolls.
            boolean fits = 3 <= size && size < 6;
            if (fits) {
                Iterator itemIterator = itemList.iterator();
                while (itemIterator.hasNext()) {
                    ToolItem item = (ToolItem) itemIterator.next();
                    if (item.tall || item.badge != null) {
                        fits = false;
                        break;
                    }
                }
            }
            if (fits) {
                composer.startReplaceGroup(518229008);
                if (!(1.0f > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                WeightModifier weighted = new WeightModifier(f = !(1.0f > Float.MAX_VALUE) ? 1.0f : f, true);
                MeasureRule toolRowMeasure2 = LayoutBuilder.rowPolicy(Arrangements.start, Alignment2.top, composer, 0);
                int toolRowHash2 = Long.hashCode(composer.compositeKeyHash);
                LocalsMap toolRowLocals2 = composer.currentLocalsMap();
                UiModifier toolRowMods2 = ComposeUtils.materialize(composer, weighted);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodeState.Constructor);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeKeys.SetMeasurePolicy, composer, toolRowMeasure2);
                ComposeNodeSetter.set(ComposeNodeKeys.SetLocals, composer, toolRowLocals2);
                CompositeKeys.update(toolRowHash2, composer, ComposeNodeKeys.SetCompositeKeyHash, composer);
                ComposeNodeSetter.set(ComposeNodeKeys.SetModifier, composer, toolRowMods2);
                composer.startReplaceGroup(1018764961);
                Iterator itemIterator2 = itemList.iterator();
                while (itemIterator2.hasNext()) {
                    // Every item gets weight 1, so with four items each takes a quarter of the
                    // width.
                    showTrackItem((ToolItem) itemIterator2.next(), new WeightModifier(1.0f, true), composer, 0);
                }
                composer.endReplaceGroup(false);
                composer.endReplaceGroup(true);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(518416527);
                // Index of the selected, enabled and visible item to scroll to, or -1.
                Iterator it = itemList.iterator();
                // For example, items [a, b (selected), c] give 1; when no item is selected,
                // enabled and visible, the loop ends with -1.
                int selectedIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    ToolItem toolItem = (ToolItem) it.next();
                    if (CommonUtils.areEqual(toolItem.selected, Boolean.TRUE) && !toolItem.disabled && !toolItem.hidden) {
                        break;
                    }
                    selectedIndex++;
                }
                ToolListState toolList = ListStates.remember(0, 3, composer);
                // A new ScrollEffect is remembered whenever the selected index or the list state
                // changes, so it always works with the current pair.
                boolean scrollChanged = composer.changedInt(selectedIndex) | composer.changed(toolList);
                Object scrollEffect = composer.rememberedValue();
                if (scrollChanged || scrollEffect == ComposerSentinels.EMPTY) {
                    scrollEffect = new ScrollEffect(selectedIndex, toolList, null);
                    composer.updateRememberedValue(scrollEffect);
                }
                Effects.launched((SuspendBlock) scrollEffect, composer, UnitKey.VALUE);
                // The surface color and the layout direction are given to the fade drawer, which
                // draws over the list content through drawWithContent.
                long fadeColor = ((AppTheme) composer.consume(LocalAppTheme.local)).palette.surface;
                boolean rightToLeft;
                if (composer.consume(Locals.layoutDirection) == TextDirection.Rtl) {
                    rightToLeft = true;
                } else {
                    rightToLeft = false;
                }
                ContentPadding trackContent = StrokeFactory.contentPadding(2, 4.0f);
                if (!(1.0f > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                // The indicator modifier is added only when some item is selected.
                UiModifier tracks = new WeightModifier(f = !(1.0f > Float.MAX_VALUE) ? 1.0f : f, true).then(selectedIndex >= 0 ? ModifierDecor.withIndicator(modifierCompanion) : modifierCompanion);
                boolean fadeChanged = composer.changedLong(fadeColor) | composer.changed(toolList) | composer.changedBoolean(rightToLeft);
                Object fadeDrawer = composer.rememberedValue();
                if (fadeChanged || fadeDrawer == ComposerSentinels.EMPTY) {
                    fadeDrawer = new ScrollSnapEffect(toolList, rightToLeft, fadeColor);
                    composer.updateRememberedValue(fadeDrawer);
                }
                UiModifier trackAnchor = GraphicsModifier.drawWithContent(tracks, (UnaryCallback) fadeDrawer);
                // The item content dispatcher is rebuilt only when a different list instance
                // arrives.
                boolean listChanged = composer.changedInstance(itemList);
                Object itemContent = composer.rememberedValue();
                if (listChanged || itemContent == ComposerSentinels.EMPTY) {
                    itemContent = new ListDispatcher(itemList, (byte) 0);
                    composer.updateRememberedValue(itemContent);
                }
                LazyRows.row(trackAnchor, toolList, trackContent, null, null, null, false, null, null, (UnaryCallback) itemContent, composer, 384, 1016);
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Recomposes with all arguments and both masks, so an omitted showHeader keeps its default
        // on the next run.
        scope.block = new TrimEditorRecompose(editorLayout, state, viewModel, callbacks, topLevel, showHeader, changed, defaults);
    }

    // ---- members that stood in EditScreenContent.5.java ----
    /*
     * Builds Compose-style UI pieces for a clip-editing screen: a clip status area that hosts an
     * Android View with an optional warning icon, a clip label with auto-sized text, a level bar drawn
     * on a canvas, a small badge dot, per-clip edit messages, a volume slider and a row of editor
     * tabs. Each composable follows the same protocol: open a restart group, fold parameter change
     * bits into a flag word, run the body only when something changed, and on exit register a
     * restarter that can replay the call with the same arguments. Shared state lives in the composer's
     * remembered slots, which hold callbacks and drawers and are rebuilt only when their key
     * parameters change. Inside each body, groups and nodes must open and close in strictly nested
     * order.
     */

    public static final List defaultItems;
    public static final List extraItems;
    public static final float baseSpacing;
    public static final ScreenSpec screenSpec;
    public static final ScreenConfig screenConfig;
    /**
     * Height of the row that holds the warning icon in showClipStatus; that row is emitted only
     * when both the proxy label and the warning flags are set.
     */
    public static final float statusRowHeight;
    /**
     * Top padding that showClipStatus uses in place of 4.0F when the compact flag is set and the
     * proxy label is shown.
     */
    public static final float compactTopPadding;
    public static final float outerPadding;

    /**
     * Emits a full-width box that hosts the given View through androidView, optionally followed by
     * an alert icon row. showProxyLabel both turns on top padding and gives the box its natural
     * height (otherwise the box gets a zero-height modifier), and it is also handed to the view
     * updater. The icon appears only when showProxyLabel and showWarningIcon are both true.
     */
    public static final void showClipStatus(View tag, boolean showProxyLabel, boolean showWarningIcon, boolean compact, ComposerV2 composer, int i0) {
        composer.startRestartGroup(1725071223);
        int i1;
        // Each parameter owns a 3-bit slot in the flag word (bits 1-3, 4-6, 7-9, 10-12). When the
        // caller left a slot empty, this code writes its own verdict: 4 for changed or 2 for
        // unchanged, shifted into the slot, for example 32 or 16 for the second parameter.
        if ((i0 & 6) == 0) {
            i1 = (composer.changedInstance(tag) ? 4 : 2) | i0;
        } else {
            i1 = i0;
        }
        if ((i0 & 0x30) == 0) {
            i1 |= composer.changedBoolean(showProxyLabel) ? 32 : 16;
        }
        if ((i0 & 0x180) == 0) {
            i1 |= composer.changedBoolean(showWarningIcon) ? 256 : 128;
        }
        if ((i0 & 0xc00) == 0) {
            i1 |= composer.changedBoolean(compact) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the low bit of each of the four slots, so the second argument is
        // false only when every slot reads "unchanged" (2, 16, 128, 1024, summing to 1170) and bit
        // 0 is clear. Any changed parameter sets its slot's value to 4 instead, which breaks the
        // equality and makes the body run.
        if (composer.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Without the proxy label the outer box is forced to zero height, so the hosted view
            // and any icon row take up no vertical space.
            UiModifier mod = ModifierBuilder.fillWidth(companion, 1.0F).then(showProxyLabel
                    ? PaddingModifiers.padding(companion, 0.0F, compact ? compactTopPadding : 4.0F, 0.0F, 0.0F, 13)
                    : ModifierBuilder.height(companion, 0.0F));
            IntrinsicsMeasurePolicy policy = Painters.boxMeasurePolicy(Alignment2.BOX_DEFAULT, false);
            // The steps from here to the modifier setter make up the fixed recipe for emitting a
            // layout node: read the key hash and local map, start the node, create it on first
            // insertion or reuse it otherwise, then push the measure policy, locals, key hash and
            // modifier. The setters act on the node just started, so they must come after
            // startNode and before the matching end(true).
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            NodeLocals locals = composer.currentLocalMap();
            UiModifier mod2 = ComposeUtils.materializeModifier(composer, mod);
            UiNode.defaultValue.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodeState.constructor;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKey key = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(key, composer, policy);
            ComposeLayoutKey key1 = ComposeNodeKeys.SET_LOCAL_MAP;
            ComposeNodeSetter.set(key1, composer, locals);
            Integer keyHash = hashCode;
            ComposeLayoutKey key2 = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ComposeNodeSetter.set(key2, composer, keyHash);
            ComposeNodeSetter.reuseCheck(composer);
            ComposeLayoutKey key3 = ComposeNodeKeys.SET_MODIFIER;
            ComposeNodeSetter.set(key3, composer, mod2);
            // The factory that creates the Android View is cached in a remembered slot and rebuilt
            // only when the View instance changes, or on the first pass, when the slot still holds
            // the EMPTY sentinel.
            boolean i3 = composer.changedInstance(tag);
            Object next = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (i3 || next == empty) {
                next = new ViewProvider(tag, (byte) 0);
                composer.updateRememberedValue(next);
            }
            Callback lambda = (Callback) next;
            UiModifier mod3 = ModifierBuilder.fillWidth(companion, 1.0F);
            // The value (i1 & 0x70) == 32 means the second slot reported "changed", so the updater
            // is recreated only when showProxyLabel differs from the last composition.
            int i4 = (i1 & 0x70) == 32 ? 1 : 0;
            Object next2 = composer.rememberedValue();
            if (i4 != 0 || next2 == empty) {
                next2 = new ViewUpdater((byte) 1, showProxyLabel);
                composer.updateRememberedValue(next2);
            }
            ComposeUtils.androidView(lambda, mod3, (Callback) next2, composer, 48, 0);
            // Both branches open a replace group with a distinct key so the composer can tell the
            // icon and no-icon shapes apart. Here the inner end(true) closes the icon row node and
            // end(false) closes the replace group.
            if (showProxyLabel && showWarningIcon) {
                composer.startReplaceGroup(-632646085);
                UiModifier mod4 = ModifierBuilder.height(ModifierBuilder.fillWidth(companion, 1.0F), statusRowHeight);
                IntrinsicsMeasurePolicy policy1 = Painters.boxMeasurePolicy(Alignment2.BOX_ICON, false);
                int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                NodeLocals locals1 = composer.currentLocalMap();
                UiModifier mod5 = ComposeUtils.materializeModifier(composer, mod4);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(key, composer, policy1);
                ComposeNodeSetter.set(key1, composer, locals1);
                NodeKeyHelper.updateKeyHash(hashCode1, composer, key2, composer);
                ComposeNodeSetter.set(key3, composer, mod5);
                IconView.icon(ImageLoader.loadDrawable(R.drawable.ic_status_alert, 0, composer), null, ModifierBuilder.size(companion, 20.0F),
                        ((AppTheme) composer.consume(AppLocals.THEME)).colors.warning, composer, 440, 0);
                composer.end(true);
                composer.end(false);
            } else {
                // Even the empty branch must open and close its group; dropping this pair would
                // leave the composer with a different group layout from the other branch.
                composer.startReplaceGroup(-632390459);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup yields null when nothing needs to recompose this call. Otherwise the
        // scope stores a restarter that replays showClipStatus with the same four values and the
        // original flag word i0.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ClipStatusRestarter(tag, showProxyLabel, showWarningIcon, compact, i0);
        }
    }

    /**
     * Draws a labelled column at least 60 wide and 48 tall. It is dimmed when disabled and tinted
     * with the accent colour when current. The optional description becomes semantics. The
     * caller's animSpec renders first, followed by the label text, which is either multi-line or
     * shrunk to fit a single line.
     */
    public static final void clipLabel(String label, boolean current, boolean enabled, String description, UiModifier modifier, int maxLines, float padding, AnimSpec animSpec, ComposerV2 composer, int i0, int i3) {
        composer.startRestartGroup(-455993364);
        int i1 = (composer.changed(label) ? 4 : 2) | i0;
        if ((i0 & 0x30) == 0) {
            i1 |= composer.changedBoolean(current) ? 32 : 16;
        }
        int i4 = ((i0 & 0x180) == 0 ? i1 | (composer.changedBoolean(enabled) ? 256 : 128) : i1) | (composer.changed(description) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        // i3 is a default mask: bit 0x20 means maxLines was not supplied and bit 0x40 means
        // padding was not supplied. A defaulted parameter gets both slot bits (0x30000 or
        // 0x180000), which counts as unchanged in the skip test, and the body then substitutes 1
        // and 4.0F.
        int i5 = i3 & 0x20;
        int i6;
        if (i5 != 0) {
            i6 = i4 | 0x30000;
        } else {
            i6 = i4 | (composer.changedInt(maxLines) ? 131072 : 65536);
        }
        int i7 = i3 & 0x40;
        if (i7 != 0) {
            i6 |= 0x180000;
        } else if ((0x180000 & i0) == 0) {
            i6 |= composer.changedFloat(padding) ? 1048576 : 524288;
        }
        // The mask 0x492493 holds bit 0 plus the low bit of eight 3-bit slots, and 4793490 is the
        // all-unchanged pattern for those slots. Any slot reporting a change keeps the body
        // running.
        if (composer.shouldExecute(i6 & 1, (0x492493 & i6) != 4793490)) {
            maxLines = i5 != 0 ? 1 : maxLines;
            if (i7 != 0) {
                padding = 4.0F;
            }
            HorizontalAlignment align = Alignment2.COLUMN_LABEL;
            // The minimum size is applied to the caller's modifier before semantics, alpha and
            // padding are chained on, so a smaller caller size is raised to 60 by 48.
            UiModifier mod = ModifierBuilder.heightAtLeast(ModifierBuilder.widthAtLeast(modifier, 60.0F, 0.0F, 2), 48.0F, 0.0F, 2);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            UiModifier mod2;
            if (description != null) {
                composer.startReplaceGroup(-122943974);
                // The semantics callback is keyed on the description slot reading exactly 2048,
                // meaning changed. An unchanged description reuses the remembered callback.
                int i8 = (i6 & 0x1c00) == 2048 ? 1 : 0;
                Object next = composer.rememberedValue();
                if (i8 != 0 || next == ComposerSentinels.EMPTY) {
                    next = new DescriptionSemantics(description, (byte) 1);
                    composer.updateRememberedValue(next);
                }
                mod2 = ClickableModifier.withSemantics(companion, false, (Callback) next);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-122942348);
                composer.end(false);
                mod2 = companion;
            }
            // Disabled labels are drawn at 0.45 alpha. Horizontal padding uses the padding
            // parameter, 4.0F when defaulted, with 4.0F on top.
            UiModifier mod4 = PaddingModifiers.padding(ProOfferShown.alpha(mod.then(mod2), enabled ? 1.0F : 0.45F), padding, 4.0F, padding, 0.0F, 8);
            ColumnLayout column = ColumnLayoutMeasurer.columnMeasurePolicy(Spacings.COLUMN_DEFAULT, align, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            NodeLocals locals = composer.currentLocalMap();
            UiModifier mod5 = ComposeUtils.materializeModifier(composer, mod4);
            UiNode.defaultValue.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, column);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, locals);
            Integer keyHash = hashCode;
            ComposeNodeSetter.set(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            ComposeNodeSetter.reuseCheck(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, mod5);
            // This group wraps the animation and text content. It is closed by the second
            // end(false) in the multi-line branch or by the lone end(false) in the single-line
            // branch.
            composer.startReplaceGroup(-188791177);
            animSpec.render(composer, 6);
            LocalKey themeKey = AppLocals.THEME;
            LabelTextStyle style = ((AppTheme) composer.consume(themeKey)).typography.labelStyle;
            FontStyleKind kind;
            long color;
            // In the current case, colour comes from the theme accent and the weight is HIGHLIGHT.
            // Otherwise the theme label weight and the inactiveLabel colour are used. Each branch
            // opens two replace groups but closes only the first itself.
            if (current) {
                composer.startReplaceGroup(-2084296962);
                composer.end(false);
                kind = FontStyleKind.HIGHLIGHT;
                composer.startReplaceGroup(-2084293092);
                ThemeColors colors = ((AppTheme) composer.consume(themeKey)).colors;
                PaletteEntry paletteEntry = Palette.DEFAULT;
                color = colors.accent;
            } else {
                composer.startReplaceGroup(-2084295328);
                kind = ((AppTheme) composer.consume(themeKey)).typography.labelStyle.span.fontWeight;
                composer.end(false);
                composer.startReplaceGroup(-2084291873);
                color = ((AppTheme) composer.consume(themeKey)).colors.inactiveLabel;
            }
            // This end(false) closes whichever second group either colour branch left open,
            // keeping the nesting balanced.
            composer.end(false);
            LabelTextStyle style1 = LabelTextStyle.copy(style, color, 0L, kind, null, 0L, null, 0, 0L, null, 16744442);
            // With more than one line allowed, the label is drawn as ordinary text capped at
            // maxLines. With the default of 1, the single-line auto-sizing path below runs
            // instead.
            if (maxLines > 1) {
                composer.startReplaceGroup(-188434027);
                LabelTextStyle style2 = LabelTextStyle.copy(style1, 0L, 0L, null, null, 0L, null, 0, 0L, null, 12582911);
                TextView2.text(label, PaddingModifiers.padding(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, maxLines, 0,
                        style2, composer, i6 & 0xe | 0x30, i6 >> 3 & 0xe000 | 0x180, 110588);
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-188135156);
                composer.end(false);
                // Auto-sizing searches from 9sp up to the style's own font size in steps of 0.5em
                // and draws the label on one line.
                long minSize = ComposeNodeSetter.sp(9);
                long maxSize = style1.span.fontSize;
                long step = ComposeNodeSetter.em(0.5);
                GradientUtilsHSLA sizing = new GradientUtilsHSLA(minSize, maxSize, step);
                ComposeModifiers.autoSizeText(label, PaddingModifiers.padding(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), style1, 2, false, 1, 0, sizing, composer, i6 & 0xe | 0x1b6030, 392);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ClipLabelRestarter(label, current, enabled, description, modifier, maxLines, padding, animSpec, i0, i3);
        }
    }

    /**
     * Draws a 16-tall full-width bar on a canvas through a remembered LevelDrawer built from theme
     * colours, the threshold, the fraction, the height and the layout direction. The bar is at
     * full opacity when placeholder is true and at 0.6 otherwise.
     */
    public static final void levelBackground(float threshold, float fraction, float height, boolean placeholder, ComposerV2 composer, int i0) {
        composer.startRestartGroup(-1262438025);
        // Unlike the other composables, all four slots are always computed here, and the caller's
        // i0 bits are ORed in directly.
        int i1 = i0 | (composer.changedFloat(threshold) ? 4 : 2) | (composer.changedFloat(fraction) ? 32 : 16) | (composer.changedFloat(height) ? 256 : 128) | (composer.changedBoolean(placeholder) ? 2048 : 1024);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            LocalKey themeKey = AppLocals.THEME;
            long bg = ((AppTheme) composer.consume(themeKey)).colors.primary;
            long placeholderFg = ((AppTheme) composer.consume(themeKey)).colors.trackInactive;
            long placeholderBg = ((AppTheme) composer.consume(themeKey)).colors.onSurface;
            // Right-to-left layout is passed to the drawer so that positions can be mirrored, as
            // positionFraction does.
            boolean rtl = composer.consume(LayoutLocals.LAYOUT_DIRECTION) == LayoutDirectionKind.Rtl;
            UiModifier mod2 = ProOfferShown.alpha(ModifierBuilder.height(ModifierBuilder.fillWidth(ModifierCompanion.INSTANCE, 1.0F), 16.0F), placeholder ? 1.0F : 0.6F);
            // The drawer is rebuilt when fraction, height or threshold report a change, or when
            // the direction or any of the three colours changes from what the composer last
            // recorded.
            boolean changed = (i1 & 0x70) == 32 | (i1 & 0x380) == 256 | composer.changedBoolean(rtl) | composer.changedLong(placeholderFg)
                    | composer.changedLong(bg) | (i1 & 0xe) == 4 | composer.changedLong(placeholderBg);
            Object next = composer.rememberedValue();
            if (changed || next == ComposerSentinels.EMPTY) {
                next = new LevelDrawer(placeholderFg, bg, threshold, placeholderBg, fraction, height, rtl);
                composer.updateRememberedValue(next);
            }
            SpacerModifiers.drawCanvas(mod2, (Callback) next, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LevelBackgroundRestarter(threshold, fraction, height, i0, placeholder);
        }
    }

    /**
     * Draws a small round badge aligned by the given frame transformer. It is a 12-sized box with
     * badge-colored background, inset by 2 and filled with the spark colour, so it shows a
     * coloured dot with a ring.
     */
    public static final void panelBackground(FrameTransformer frame, ComposerV2 composer, int i0) {
        composer.startRestartGroup(1743239845);
        int i1;
        if ((i0 & 6) == 0) {
            i1 = (composer.changed(frame) ? 4 : 2) | i0;
        } else {
            i1 = i0;
        }
        if (composer.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            // The alignment is applied first, then end padding of 8, then the size of 12.
            // Reordering the chain would change where the padding sits relative to the badge.
            UiModifier mod = ModifierBuilder.size(PaddingModifiers.padding(frame.transform(ModifierCompanion.INSTANCE, Alignment2.BOX_BADGE), 0.0F, 0.0F, 8.0F, 0.0F, 11), 12.0F);
            long bg = ((AppTheme) composer.consume(AppLocals.THEME)).colors.badgeBackground;
            ShapeSpec shape = Shapes.ROUND;
            Painters.emptyBox(CanvasUtils.background(PaddingModifiers.paddingAll(CanvasUtils.background(mod, bg, shape), 2.0F),
                    TimelineComposables.getSparkColor(composer), shape), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BoxScopeRestarter(frame, i0, (byte) 1);
        }
    }

    /**
     * Maps a value in the range start to end onto a horizontal pixel offset within the draw area,
     * measured from the right edge in RTL layouts. When start equals end, the division yields an
     * infinite or NaN result.
     */
    public static final float positionFraction(float start, float end, DrawArea drawArea, boolean rtl, float value) {
        // With start 0, end 200, value 50 and a width of 400, the fraction is 0.25 and the result
        // is 100. In RTL the fraction becomes 0.75 and the result is 300.
        float fraction = (value - start) / (end - start);
        float adjusted = rtl ? 1.0F - fraction : fraction;
        // the width is packed in the upper 32 bits of the size
        return Float.intBitsToFloat((int) (drawArea.size() >> 32)) * adjusted;
    }

    /**
     * Shows notes about edits that differ from defaults. When applyToAll is set and lambda gives
     * the same value for all clips, it shows one "on all clips" row. Otherwise it shows one row
     * per included clip whose value passes the lambda1 test, naming the clip.
     */
    public static final void showEditMessages(int xw, EditState csState, boolean applyToAll, Callback lambda, Callback lambda1, ClickHandler tag, ComposerV2 composer, int i0) {
        composer.startRestartGroup(-638965486);
        int i2 = (composer.changedInt(xw) ? 4 : 2) | i0 | (composer.changedInstance(csState) ? 32 : 16);
        if ((i0 & 0x180) == 0) {
            i2 |= composer.changedBoolean(applyToAll) ? 256 : 128;
        }
        int i1 = ((i0 & 0xc00) == 0 ? i2 | (composer.changedInstance(lambda) ? 2048 : 1024) : i2) | (composer.changedInstance(tag) ? 131072 : 65536);
        RestartScope scope;
        EditMessagesRestarter restarter;
        if (composer.shouldExecute(i1 & 1, (0x12493 & i1) != 74898)) {
            SchedulerEntry entry = JobScheduler.DEFAULT;
            // commonValue reduces the clips through lambda. A null result sends the code to the
            // per-clip path even when applyToAll is set.
            Object activeValue = JobScheduler.commonValue(csState.clips, lambda);
            // The predicate lambda1 decides whether the shared value deserves a message at all. A
            // false result leaves an empty replace group and no row.
            if (applyToAll && activeValue != null) {
                composer.startReplaceGroup(-125485646);
                if ((Boolean) lambda1.invoke(activeValue)) {
                    composer.startReplaceGroup(134500317);
                    VideoEditorUtilsKt.TitledRow(xw, Strings.formatted(R.string.edit_on_all_clips, new Object[]{tag.render(activeValue, composer, i1 >> 12 & 0x70)}, composer), composer,
                            i1 & 0xe);
                } else {
                    composer.startReplaceGroup(-125385392);
                }
                composer.end(false);
                composer.end(false);
                // This branch ends the restart group and registers its restarter itself, then
                // returns, so the shared tail of the method must not run a second time.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new EditMessagesRestarter(xw, csState, applyToAll, lambda, lambda1, tag, i0, (byte) 0);
                    scope.updateBlock = restarter;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-125364560);
            composer.end(false);
            // Clips are walked in list order and each one emits its own replace group, so the
            // number of groups follows the number of clips.
            Iterator iterator = csState.clips.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index is never read beyond this check. It only turns a wrapped counter,
                // after more than Integer.MAX_VALUE items, into an overflow error.
                if (index < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                ClipItem clip = (ClipItem) item;
                Object value = lambda.invoke(clip);
                // Excluded clips are skipped even when their value would pass the predicate.
                if (clip.isIncluded() && (Boolean) lambda1.invoke(value)) {
                    composer.startReplaceGroup(-378157652);
                    VideoEditorUtilsKt.TitledRow(xw, Strings.formatted(R.string.edit_on_clip, new Object[]{tag.render(value, composer, i1 >> 12 & 0x70), csState.clipName(clip)}, composer),
                            composer, i1 & 0xe);
                } else {
                    composer.startReplaceGroup(1162098285);
                }
                composer.end(false);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restarter = new EditMessagesRestarter(xw, csState, applyToAll, lambda, lambda1, tag, i0, (byte) 1);
        scope.updateBlock = restarter;
    }

    /**
     * Shows a volume caption and a 0 to 200 slider for the selected voice sound or, when none is
     * selected, for the selected clip. Changes go to a remembered handler bound to the ClipState.
     */
    public static final void volumeSlider(EditState view, ClipState csState, ComposerV2 composer, int i0) {
        // getClass() on each argument throws NullPointerException right away when either one is
        // null.
        view.getClass();
        csState.getClass();
        composer.startRestartGroup(-1341312405);
        int i1;
        if ((i0 & 6) == 0) {
            // Bit 8 of i0 chooses between equality-based and identity-based change checks for the
            // first argument. Bit 0x40 does the same for the second argument.
            i1 = i0 | (((i0 & 8) == 0 ? composer.changed(view) : composer.changedInstance(view)) ? 4 : 2);
        } else {
            i1 = i0;
        }
        int i2 = (i0 & 0x30) == 0 ? i1 | (((i0 & 0x40) == 0 ? composer.changed(csState) : composer.changedInstance(csState)) ? 32 : 16) : i1;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            // The level is taken from the selected voice sound first, then from the selected clip,
            // and falls back to 1.0F when neither exists.
            AudioTrack2 vo = view.selectedVoiceSound();
            float level;
            if (vo != null) {
                level = vo.volume;
            } else {
                ClipItem clip = view.selectedClip();
                level = clip != null ? clip.volume : 1.0F;
            }
            Object[] args = new Object[2];
            // The level is shown as a whole percentage: a level of 1.25 becomes 125, and the
            // slider shows the same number.
            int percentage = Delays.round(level * 100.0F);
            String label = Strings.string(R.string.edit_volume, composer);
            args[0] = label;
            args[1] = percentage;
            String description = Strings.formatted(R.string.edit_track_level, args, composer);
            ColumnLayout column = ColumnLayoutMeasurer.columnMeasurePolicy(Spacings.COLUMN_DEFAULT, Alignment2.COLUMN_SLIDER, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            NodeLocals locals = composer.currentLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            UiModifier mod = ComposeUtils.materializeModifier(composer, companion);
            UiNode.defaultValue.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, column);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, locals);
            Integer keyHash = hashCode;
            ComposeNodeSetter.set(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            ComposeNodeSetter.reuseCheck(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, mod);
            LocalKey themeKey = AppLocals.THEME;
            LabelTextStyle style1 = LabelTextStyle.copy(((AppTheme) composer.consume(themeKey)).typography.labelStyle, 0L, 0L, null, null, 0L, null, 0, 0L,
                    null, 16777151);
            long l1;
            // Levels above 150% switch the caption to the spark colour. For example, 1.6 becomes
            // 160 and uses the spark colour, while 1.5 becomes 150 and keeps onSurface.
            if (percentage > 150) {
                composer.startReplaceGroup(678945555);
                l1 = TimelineComposables.getSparkColor(composer);
            } else {
                composer.startReplaceGroup(678947153);
                l1 = ((AppTheme) composer.consume(themeKey)).colors.onSurface;
            }
            composer.end(false);
            // This callback has no key, so it is created once, on the first composition, and
            // reused for the lifetime of the slot.
            Object next = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (next == empty) {
                next = new ByteSwitchFunction((byte) 3);
                composer.updateRememberedValue(next);
            }
            TextView2.text(description, ClickableModifier.withoutSemantics(companion, (Callback) next), l1, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, style1, composer, 0, 0, 131064);
            float f1 = percentage;
            // The slider works in percentage units, so a full 200 maps to a level of 2.0 when the
            // handler applies it.
            ValueRange range = new ValueRange(0.0F, 200.0F);
            UiModifier mod3 = ModifierBuilder.fillWidth(companion, 1.0F);
            boolean i3 = composer.changed(label) | composer.changed(description);
            Object next2 = composer.rememberedValue();
            if (i3 || next2 == empty) {
                next2 = new PreferenceWriter(label, description, (byte) 4);
                composer.updateRememberedValue(next2);
            }
            UiModifier mod4 = ClickableModifier.withSemantics(mod3, false, (Callback) next2);
            // The change handler is rebuilt when the ClipState slot reads changed, or when
            // identity checking was requested through bit 0x40 and the instance differs.
            int i4 = (i2 & 0x70) == 32 || (i2 & 0x40) != 0 && composer.changedInstance(csState) ? 1 : 0;
            Object next3 = composer.rememberedValue();
            if (i4 != 0 || next3 == empty) {
                next3 = new TimelineActionHandler(csState, (byte) 6);
                composer.updateRememberedValue(next3);
            }
            SliderComposables.slider(f1, (Callback) next3, mod4, false, range, 0, null, null, composer, 0, 488);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EditStateRestarter(view, csState, i0, (byte) 3);
        }
    }

    /**
     * Lays out a row holding the all-tools button followed by EditTabs. The tabs get a filling 1.0
     * size spec, so they take the space the button leaves.
     */
    public static final void trackEditor(EditState view, ClipState csState, ComposerV2 composer, int i0) {
        composer.startRestartGroup(-1152497018);
        int i1 = (composer.changedInstance(view) ? 4 : 2) | i0 | (composer.changedInstance(csState) ? 32 : 16);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            VerticalAlignment align = Alignment2.ROW_VERTICAL;
            RowMeasurePolicy row = LayoutBuilder.rowMeasurePolicy(Spacings.ROW_DEFAULT, align, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            NodeLocals locals = composer.currentLocalMap();
            UiModifier mod = ComposeUtils.materializeModifier(composer, ModifierCompanion.INSTANCE);
            UiNode.defaultValue.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, row);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, locals);
            Integer keyHash = hashCode;
            ComposeNodeSetter.set(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            ComposeNodeSetter.reuseCheck(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, mod);
            Set basicTools = ClipState.basicTools;
            // Shifting by 3 moves the ClipState change slot (bits 4-6) into the first slot
            // expected by showAllToolsButton. The constant 8 is ORed in alongside it.
            showAllToolsButton(csState, composer, 8 | i1 >> 3 & 0xe);
            // EditTabs receives both argument slots unchanged from i1, plus the 0x48 bits that
            // this call sets.
            EditTabs(view, csState, new SizeSpec(1.0F, true), composer, i1 & 0xe | 0x48 | i1 & 0x70);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EditPanelRestarter(view, csState, i0, (byte) 3);
        }
    }

    // ---- members that stood in EditScreenContent.6.java ----
    /*
     * Builds the editor screen's composable content. ShowEditControls reads the view model's state
     * holders and turns the latest edit action, undo event, frame save, message and keep state into
     * localized texts. It hands each group of texts to a remembered suspend effect, keyed by an id or
     * value taken from that state. It also registers four back handlers whose enabled flags come from
     * the clip mode, the open panel, the screen size and the keep state. Every helper object is cached
     * through the composer's remembered slots, which are read in call order, so the sequence of
     * remember steps and replace groups must stay the same on every pass. The gathered state then goes
     * to EditScreenBody inside the app theme, and the restart scope gets a block that calls the method
     * again with the same arguments.
     */
    /**
     * Has no instance state; the screen is built by the static ShowEditControls alone.
     */

    public static final List PreviewItems;
    public static final float IconSize;
    public static final float TextSize;
    public static final float MarginEnd;

    /**
     * Must be called inside a composition with that pass's composer; changedFlags carries the
     * caller's knowledge of which arguments changed and is merged with the composer's own
     * comparisons below.
     */
    public static final void ShowEditControls(EditorViewModel editorViewModel, EditCallbacks editCallbacks, boolean embedded, View view, View view2,
                                              FrameLayout frameLayout, ComposeContext composer, int changedFlags) {
        // The restart group opened here is closed by endRestartGroup at the end on both the run
        // path and the skip path, so nothing in between may return early.
        composer.startRestartGroup(394192361);
        // Parameter change bits, one group of bits per parameter
        int dirty = changedFlags | (composer.changedInstance(editorViewModel) ? 4 : 2) | (composer.changed(editCallbacks) ? 32 : 16)
                | (composer.changedBoolean(embedded) ? 256 : 128) | (composer.changedInstance(view) ? 2048 : 1024)
                | (composer.changedInstance(view2) ? 16384 : 8192) | (composer.changedInstance(frameLayout) ? 131072 : 65536);
        // Each parameter adds either a changed bit or an unchanged bit: 4 or 2, 32 or 16, 256 or
        // 128, 2048 or 1024, 16384 or 8192, 131072 or 65536. The unchanged bits sum to 74898, so
        // the masked value equals 74898 only when all six parameters compared unchanged and bit 1
        // is clear; only then is the second argument false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            StateHolder2 editState = androidx.compose.runtime.e.b(editorViewModel.editState, composer);
            StateHolder2 mediaState = androidx.compose.runtime.e.b(editorViewModel.mediaState, composer);
            // Configuration orientation 2 is the landscape constant, so square or undefined
            // orientation counts as not landscape.
            boolean isLandscape = ((Configuration) composer.consume(ContextLocals.configuration)).orientation == 2;
            ScreenSize screenSize = ComposeModifiers.currentScreenSize(composer);
            Object sharedValue = composer.rememberedValue();
            EmptyMarker2 empty = EmptyHolder.EMPTY;
            // Cached objects are compared with the shared EMPTY marker to tell a first pass from a
            // later one; a slot that holds null is not EMPTY and is kept.
            if (sharedValue == empty) {
                sharedValue = new SharedUiState();
                composer.updateRememberedValue(sharedValue);
            }
            SharedUiState sharedUiState = (SharedUiState) sharedValue;
            boolean view2Changed = composer.changed(view2);
            Object contentValue = composer.rememberedValue();
            // The click content captures view2 and is rebuilt only when view2 changes; the view
            // model and callbacks it captures keep the values from the pass that built it.
            if (view2Changed || contentValue == empty) {
                ClickSource clickSource = new ClickSource(editorViewModel, editCallbacks, view2, sharedUiState);
                KeyedLambda innerLambda = new KeyedLambda(1340536331, true, clickSource);
                Wrapper wrapper = new Wrapper(innerLambda, (byte) 3);
                KeyedLambda middleLambda = new KeyedLambda(-846116651, true, wrapper);
                MapKey mapKey = new MapKey(middleLambda);
                LambdaAdapter adapter = new LambdaAdapter(mapKey, (byte) 0);
                contentValue = new KeyedLambda(1477386365, true, adapter);
                composer.updateRememberedValue(contentValue);
            }
            ComposeLambda composeLambda = (ComposeLambda) contentValue;
            Object gateValue = composer.rememberedValue();
            if (gateValue == empty) {
                gateValue = new RequestGate();
                composer.updateRememberedValue(gateValue);
            }
            RequestGate requestGate = (RequestGate) gateValue;
            Object[] listStateInputs = new Object[0];
            Object listStateFactoryValue = composer.rememberedValue();
            if (listStateFactoryValue == empty) {
                listStateFactoryValue = new SpringParams((byte) 28);
                composer.updateRememberedValue(listStateFactoryValue);
            }
            CancelCheck listStateFactory = (CancelCheck) listStateFactoryValue;
            // The list state is created by listStateFactory on first use and is otherwise restored
            // through SAVER, so it outlives recreation of the screen.
            ListStateSource listState = (ListStateSource) SaveableStates.rememberSaveableWithSaver(listStateInputs, ListStateSource.SAVER,
                    listStateFactory, composer, 384);
            boolean listStateChanged = composer.changed(listState);
            Object peekValue = composer.rememberedValue();
            // A new PeekHost is made whenever the list state instance changes; peekListState is
            // read back from the host so later effects use the same list state the host holds.
            if (listStateChanged || peekValue == empty) {
                peekValue = new PeekHost(listState);
                composer.updateRememberedValue(peekValue);
            }
            PeekHost peekHost = (PeekHost) peekValue;
            ListStateSource peekListState = peekHost.listState;
            String undoLabel = UiResources.stringResource(R.string.edit_undo, composer);
            String clipDeletedMessage = UiResources.stringResource(R.string.edit_clip_deleted, composer);

            // The deleted-clip message applies only when the last action is an EmptyState with at
            // least one deleted layer; any other action leaves deletedClip null, the layer count 0
            // and the clip position 1.
            ClipItem deleteAction = ((EditState) editState.getValue()).lastAction;
            EmptyState deletedClip;
            if (deleteAction instanceof EmptyState) {
                deletedClip = (EmptyState) deleteAction;
            } else {
                deletedClip = null;
            }
            if (deletedClip == null || deletedClip.deletedLayers.isEmpty()) {
                deletedClip = null;
            }
            int deletedLayerCount = deletedClip != null ? deletedClip.deletedLayers.size() : 0;
            List clips = ((EditState) editState.getValue()).clips;
            // clipPosition is the 1-based number of the deleted clip, counted over primary clips
            // only. For clips primary, secondary, primary, primary and clipIndex 3, the first
            // three clips hold two primaries, so the loop gives 2 and the increment below gives 3.
            List precedingClips = ListAccess.take(clips, deletedClip != null ? deletedClip.clipIndex : 0);
            int clipPosition;
            if (precedingClips.isEmpty()) {
                clipPosition = 0;
            } else {
                Iterator iterator = precedingClips.iterator();
                clipPosition = 0;
                while (iterator.hasNext()) {
                    // A count that would pass Integer.MAX_VALUE is reported through
                    // throwCountOverflow instead of wrapping to a negative position.
                    if (((ClipState2) iterator.next()).isPrimary() && ++clipPosition < 0) {
                        UiHelpers.throwCountOverflow();
                        throw null;
                    }
                }
            }
            clipPosition++;
            // deletedLayerCount picks the plural form, and the format arguments are the clip
            // position and the layer count, for example 3 and 2 for two layers removed from the
            // third primary clip.
            String layersDeletedMessage = UiResources.pluralStringResource(R.plurals.edit_clip_layers_deleted, deletedLayerCount,
                    new Object[]{clipPosition, deletedClip != null ? deletedClip.deletedLayers.size() : 0}, composer);

            ClipItem layerAction = ((EditState) editState.getValue()).lastAction;
            LoadingState removedLayer;
            if (layerAction instanceof LoadingState) {
                removedLayer = (LoadingState) layerAction;
            } else {
                removedLayer = null;
            }
            String layerLabel;
            // Each branch opens a replace group with its own key, so the slots used by
            // LayerLabels.label do not shift the cached values that follow when the last action
            // switches between a layer removal and anything else.
            if (removedLayer == null) {
                composer.startReplaceGroup(945823772);
                composer.endReplaceGroup(false);
                layerLabel = null;
            } else {
                composer.startReplaceGroup(945823773);
                layerLabel = LayerLabels.label(removedLayer.layer, composer);
                composer.endReplaceGroup(false);
            }
            // Without a removed layer the argument is an empty string, so the message is formatted
            // on every pass whether or not it is shown.
            String layerRemovedMessage = UiResources.formattedStringResource(R.string.layer_removed,
                    new Object[]{layerLabel == null ? "" : layerLabel}, composer);
            String soundtrackRemovedMessage = UiResources.stringResource(R.string.edit_soundtrack_removed, composer);

            ClipItem titleAction = ((EditState) editState.getValue()).lastAction;
            ConvertState removedTitle;
            if (titleAction instanceof ConvertState) {
                removedTitle = (ConvertState) titleAction;
            } else {
                removedTitle = null;
            }
            ClipState2 titleClip;
            DrawScopeHost title;
            // A ConvertState without a clip, or whose clip has no title, leaves the label null,
            // and the formatted text gets an empty argument.
            if (removedTitle != null && (titleClip = removedTitle.clip) != null) {
                title = titleClip.title;
            } else {
                title = null;
            }
            String titleLabel;
            if (title == null) {
                composer.startReplaceGroup(946054474);
                composer.endReplaceGroup(false);
                titleLabel = null;
            } else {
                composer.startReplaceGroup(946054475);
                TitleKind titleKind = title.kind;
                List titles = TitleSheetKt.titles;
                // Any title kind other than INTRO is labeled as an outro.
                titleLabel = UiResources.stringResource(titleKind == TitleKind.INTRO ? R.string.title_intro : R.string.title_outro, composer);
                composer.endReplaceGroup(false);
            }
            String titleRemovedMessage = UiResources.formattedStringResource(R.string.title_removed,
                    new Object[]{titleLabel == null ? "" : titleLabel}, composer);
            String soundtrackPartRemovedMessage = UiResources.stringResource(R.string.edit_soundtrack_part_removed, composer);
            String voiceTakeRemovedMessage = UiResources.stringResource(R.string.edit_voice_take_removed, composer);
            String videoSoundRemovedMessage = UiResources.stringResource(R.string.edit_video_sound_removed_here, composer);

            ClipItem detachAction = ((EditState) editState.getValue()).lastAction;
            Placement2 detachedSound;
            if (detachAction instanceof Placement2) {
                detachedSound = (Placement2) detachAction;
            } else {
                detachedSound = null;
            }
            // Both sound messages read the same Placement2 action, and each falls back to clip
            // number 0 when the last action is of another kind.
            String soundDetachedMessage = UiResources.formattedStringResource(R.string.edit_clip_sound_detached,
                    new Object[]{detachedSound != null ? detachedSound.clipNumber : 0}, composer);

            ClipItem attachAction = ((EditState) editState.getValue()).lastAction;
            Placement2 attachedSound;
            if (attachAction instanceof Placement2) {
                attachedSound = (Placement2) attachAction;
            } else {
                attachedSound = null;
            }
            String soundAttachedMessage = UiResources.formattedStringResource(R.string.edit_clip_sound_attached,
                    new Object[]{attachedSound != null ? attachedSound.clipNumber : 0}, composer);

            String adjustmentsResetMessage = UiResources.stringResource(R.string.edit_adjustments_reset, composer);
            String adjustmentsResetAllMessage = UiResources.stringResource(R.string.edit_adjustments_reset_all, composer);
            ClipItem currentAction = ((EditState) editState.getValue()).lastAction;
            Integer actionId = currentAction != null ? Integer.valueOf(currentAction.id) : null;
            // The action effect captures every text built above, so a change in any of them, in
            // the action instance or in the view model replaces the cached effect.
            boolean messagesChanged = composer.changedInstance(currentAction) | composer.changed(clipDeletedMessage)
                    | composer.changed(layersDeletedMessage) | composer.changed(layerRemovedMessage) | composer.changed(titleRemovedMessage)
                    | composer.changed(videoSoundRemovedMessage) | composer.changed(soundtrackRemovedMessage)
                    | composer.changed(soundtrackPartRemovedMessage) | composer.changed(voiceTakeRemovedMessage)
                    | composer.changed(soundDetachedMessage) | composer.changed(soundAttachedMessage)
                    | composer.changed(adjustmentsResetAllMessage) | composer.changed(adjustmentsResetMessage) | composer.changed(undoLabel);
            int viewModelFlags = dirty & 0xe;
            // viewModelFlags equals 4 when the entry check marked the view model as changed and
            // the other bits of its group are clear; otherwise the instance is compared again
            // here. The same test guards every effect that captures the view model.
            boolean actionKeyChanged = messagesChanged | (viewModelFlags == 4 || composer.changedInstance(editorViewModel));
            Object actionEffect = composer.rememberedValue();
            if (actionKeyChanged || actionEffect == empty) {
                actionEffect = new UpdateStatusContinuation(currentAction, clipDeletedMessage, layersDeletedMessage, layerRemovedMessage,
                        titleRemovedMessage, videoSoundRemovedMessage, soundtrackRemovedMessage, soundtrackPartRemovedMessage,
                        voiceTakeRemovedMessage, soundDetachedMessage, soundAttachedMessage, adjustmentsResetAllMessage,
                        adjustmentsResetMessage, requestGate, undoLabel, editorViewModel, null);
                composer.updateRememberedValue(actionEffect);
            }
            // actionId is the effect's key and is null while there is no last action.
            TitleUtils.launchEffect((SuspendFunction2) actionEffect, composer, actionId);

            UndoEvent undoEvent = ((EditState) editState.getValue()).undoEvent;
            String undoMessage;
            if (undoEvent == null) {
                composer.startReplaceGroup(948138356);
                composer.endReplaceGroup(false);
                undoMessage = null;
            } else {
                composer.startReplaceGroup(948138357);
                // A redo event uses the redid text and an undo event uses the undid text, each
                // formatted with the description of the step.
                int undoMessageRes = undoEvent.redo ? R.string.edit_redid : R.string.edit_undid;
                Object[] undoArgs = new Object[1];
                EditStep step = undoEvent.step;
                EditStep defaultStep = EditStep.DEFAULT;
                undoArgs[0] = ComposableLambda2.describeEditStep(step, composer);
                undoMessage = UiResources.formattedStringResource(undoMessageRes, undoArgs, composer);
                composer.endReplaceGroup(false);
            }
            Long undoId = undoEvent != null ? Long.valueOf(undoEvent.id) : null;
            boolean undoChanged = composer.changedInstance(undoEvent) | composer.changed(undoMessage)
                    | (viewModelFlags == 4 || composer.changedInstance(editorViewModel));
            Object undoEffect = composer.rememberedValue();
            if (undoChanged || undoEffect == empty) {
                undoEffect = new RecordAction(undoEvent, undoMessage, requestGate, editorViewModel, null, (byte) 14);
                composer.updateRememberedValue(undoEffect);
            }
            TitleUtils.launchEffect((SuspendFunction2) undoEffect, composer, undoId);

            String frameSavedMessage = UiResources.stringResource(R.string.edit_frame_saved, composer);
            String frameSaveFailedMessage = UiResources.stringResource(R.string.frame_save_failed, composer);
            String frameOpenLabel = UiResources.stringResource(R.string.edit_frame_open, composer);

            ThumbnailResult frameSave = ((EditState) editState.getValue()).frameSave;
            Long frameSaveId;
            if (frameSave != null) {
                frameSaveId = frameSave.id;
            } else {
                frameSaveId = null;
            }
            boolean frameChanged = composer.changedInstance(frameSave) | composer.changed(frameSavedMessage)
                    | composer.changed(frameSaveFailedMessage) | composer.changed(frameOpenLabel);
            int callbacksFlags = dirty & 0x70;
            // callbacksFlags equals 32 when the callbacks were marked changed at entry, which
            // forces a new frame effect that captures the new editCallbacks.
            boolean frameKeyChanged = frameChanged | callbacksFlags == 32 | (viewModelFlags == 4 || composer.changedInstance(editorViewModel));
            Object frameEffect = composer.rememberedValue();
            if (frameKeyChanged || frameEffect == empty) {
                frameEffect = new EditingTask(frameSave, requestGate, frameSavedMessage, frameSaveFailedMessage, frameOpenLabel, editCallbacks,
                        editorViewModel, null, (byte) 0);
                composer.updateRememberedValue(frameEffect);
            }
            // frameSaveId is null whenever no frame save is present, so every pass without a save
            // uses the same key.
            TitleUtils.launchEffect((SuspendFunction2) frameEffect, composer, frameSaveId);

            Number messageRes = ((EditState) editState.getValue()).messageRes;
            String message;
            if (messageRes == null) {
                composer.startReplaceGroup(949131875);
                composer.endReplaceGroup(false);
                message = null;
            } else {
                composer.startReplaceGroup(949131876);
                int messageResId = messageRes.intValue();
                String messageArg = ((EditState) editState.getValue()).messageArg;
                // A message with an argument is formatted with it. Without one, the inner group
                // closes empty and groupedString loads the plain resource under another group key,
                // so each shape keeps its own slot layout.
                if (messageArg == null) {
                    composer.startReplaceGroup(-392012573);
                    composer.endReplaceGroup(false);
                    message = null;
                } else {
                    composer.startReplaceGroup(-392012572);
                    message = UiResources.formattedStringResource(messageResId, new Object[]{messageArg}, composer);
                    composer.endReplaceGroup(false);
                }
                if (message == null) {
                    message = ComposeHelpers.groupedString(composer, 957186834, messageResId, composer, false);
                } else {
                    composer.startReplaceGroup(957185191);
                    composer.endReplaceGroup(false);
                }
                composer.endReplaceGroup(false);
            }
            boolean messageChanged = composer.changed(message) | (viewModelFlags == 4 || composer.changedInstance(editorViewModel));
            Object messageEffect = composer.rememberedValue();
            if (messageChanged || messageEffect == empty) {
                messageEffect = new MessageEffect(message, requestGate, editorViewModel, null, (byte) 27);
                composer.updateRememberedValue(messageEffect);
            }
            // The message text itself is the key, so the same text posted twice in a row gives the
            // same key.
            TitleUtils.launchEffect((SuspendFunction2) messageEffect, composer, message);

            StateHolder2 clipMode = androidx.compose.runtime.e.b(editorViewModel.clipMode, composer);
            StateHolder2 overlayState = androidx.compose.runtime.e.b(editorViewModel.overlayState, composer);

            Object[] savedStateInputs = new Object[0];
            Object savedStateFactory = composer.rememberedValue();
            if (savedStateFactory == empty) {
                savedStateFactory = new StateFactory((byte) 10);
                composer.updateRememberedValue(savedStateFactory);
            }
            StateHolder2 savedState = (StateHolder2) SaveableStates.rememberSaveable(savedStateInputs, (CancelCheck) savedStateFactory, composer, 48);

            Object previousModeValue = composer.rememberedValue();
            if (previousModeValue == empty) {
                // previousMode is seeded once with the first pass's clip mode and is not reset
                // here; ScrollToClipEffect receives it together with the live clipMode holder.
                previousModeValue = androidx.compose.runtime.e.h((ClipMode) clipMode.getValue());
                composer.updateRememberedValue(previousModeValue);
            }
            StateHolder2 previousMode = (StateHolder2) previousModeValue;

            ContextLocalKey densityKey = ThemeKeys.density;
            // The offsets of 64 and 48 density-independent units are turned into pixels through
            // the current density, for example 128 and 96 at a density of 2.0.
            int scrollOffset = ((DensityConverter) composer.consume(densityKey)).roundToPx(64.0F);
            int scrollPadding = ((DensityConverter) composer.consume(densityKey)).roundToPx(48.0F);
            ClipMode currentMode = (ClipMode) clipMode.getValue();
            // A change of density changes these pixel values and rebuilds the scroll effect even
            // when the clip mode stays the same.
            boolean scrollChanged = composer.changed(clipMode) | composer.changed(peekListState) | composer.changedInt(scrollOffset)
                    | composer.changedInt(scrollPadding);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new ScrollToClipEffect(peekListState, scrollOffset, scrollPadding, previousMode, clipMode, null);
                composer.updateRememberedValue(scrollEffect);
            }
            TitleUtils.launchEffect((SuspendFunction2) scrollEffect, composer, currentMode);

            boolean peekChanged = composer.changed(clipMode) | composer.changed(editState);
            Object peekCallbackValue = composer.rememberedValue();
            if (peekChanged || peekCallbackValue == empty) {
                peekCallbackValue = new PeekCallback(clipMode, editState, (byte) 0);
                composer.updateRememberedValue(peekCallbackValue);
            }
            CancelCheck peekCallback = (CancelCheck) peekCallbackValue;
            // The peek callback reads clipMode and editState, so it is rebuilt when either holder
            // changes before it is attached to peekHost.
            UiHelpers.attachPeekHost(peekHost, peekCallback, composer, 0);

            boolean dismissChanged = composer.changed(editState) | composer.changed(savedState) | callbacksFlags == 32;
            Object dismissValue = composer.rememberedValue();
            if (dismissChanged || dismissValue == empty) {
                // The same dismissAction is wrapped by the clip-mode back handler and also passed
                // to EditScreenBody, so both use one instance per pass.
                dismissValue = new DismissAction(editCallbacks, editState, savedState, (byte) 12);
                composer.updateRememberedValue(dismissValue);
            }
            CancelCheck dismissAction = (CancelCheck) dismissValue;
            boolean inClipMode = (ClipMode) clipMode.getValue() != null;
            boolean dismissActionChanged = composer.changed(dismissAction);
            Object clipModeBack = composer.rememberedValue();
            if (dismissActionChanged || clipModeBack == empty) {
                clipModeBack = new BackAction(dismissAction, (byte) 2);
                composer.updateRememberedValue(clipModeBack);
            }
            // The first back handler is enabled only while a clip mode is set.
            UiResources.backHandler(inClipMode, (CancelCheck) clipModeBack, composer, 0, 0);

            // The panel counts as hidden when there is none, or when the wide clips panel shows a single-column layout
            boolean panelHidden;
            // For the CLIPS panel on a screen that is not WIDE_LANDSCAPE, panelHidden is false, so
            // the panel back handler below is enabled unless a clip mode is set.
            if (((EditState) editState.getValue()).panel != null) {
                panelHidden = screenSize == ScreenSize.WIDE_LANDSCAPE && ((EditState) editState.getValue()).panel == EditMode.CLIPS
                        && toPanelState((EditState) editState.getValue()).layoutType() == 1;
            } else {
                panelHidden = true;
            }
            boolean panelBackEnabled = true;
            // The panel handler is enabled only for a visible panel outside clip mode, so it is
            // never enabled together with the clip-mode handler.
            if (panelHidden || (ClipMode) clipMode.getValue() != null) {
                panelBackEnabled = false;
            }
            boolean closePanelChanged = viewModelFlags == 4 || composer.changedInstance(editorViewModel);
            Object closePanelValue = composer.rememberedValue();
            if (closePanelChanged || closePanelValue == empty) {
                closePanelValue = new ViewModelAction(editorViewModel, (byte) 21);
                composer.updateRememberedValue(closePanelValue);
            }
            UiResources.backHandler(panelBackEnabled, (CancelCheck) closePanelValue, composer, 0, 0);

            StateHolder2 keepState = androidx.compose.runtime.e.b(editorViewModel.keepState, composer);
            boolean finishBackEnabled;
            // The finish handler needs a hidden panel. Keeping then enables it outright; otherwise
            // it also needs no clip mode and a calling activity whose class name is not in
            // pickerActivityNames. A screen with no calling activity looks up null.
            if (panelHidden) {
                if (!((KeepView) keepState.getValue()).keeping) {
                    if ((ClipMode) clipMode.getValue() != null) {
                        finishBackEnabled = false;
                    } else {
                        Set pickerActivityNames = EditActivity.pickerActivityNames;
                        ComponentName callingActivity = editCallbacks.activity.getCallingActivity();
                        finishBackEnabled = !pickerActivityNames.contains(callingActivity != null ? callingActivity.getClassName() : null);
                    }
                } else {
                    finishBackEnabled = true;
                }
            } else {
                finishBackEnabled = false;
            }
            boolean finishChanged = callbacksFlags == 32;
            Object finishValue = composer.rememberedValue();
            if (finishChanged || finishValue == empty) {
                finishValue = new FinishAction(editCallbacks, (byte) 2);
                composer.updateRememberedValue(finishValue);
            }
            UiResources.backHandler(finishBackEnabled, (CancelCheck) finishValue, composer, 0, 0);

            // The title handler does not check the panel, so on a wide landscape screen it can be
            // enabled together with the panel or finish handler.
            boolean titleBackEnabled = screenSize == ScreenSize.WIDE_LANDSCAPE && (ClipMode) clipMode.getValue() == null
                    && TitleSheetKt.canShowTitleSheet((EditState) editState.getValue());
            boolean titleBackChanged = viewModelFlags == 4 || composer.changedInstance(editorViewModel);
            Object titleBackValue = composer.rememberedValue();
            if (titleBackChanged || titleBackValue == empty) {
                titleBackValue = new ViewModelAction(editorViewModel, (byte) 22);
                composer.updateRememberedValue(titleBackValue);
            }
            UiResources.backHandler(titleBackEnabled, (CancelCheck) titleBackValue, composer, 0, 0);

            boolean layoutChanged = composer.changed(frameLayout);
            Object layoutContentValue = composer.rememberedValue();
            if (layoutChanged || layoutContentValue == empty) {
                KeyedLambda hostContent;
                // With no frame layout the slot stores null, and layoutContent stays null until a
                // different frameLayout is passed.
                if (frameLayout != null) {
                    Wrapper2 layoutHost = new Wrapper2(frameLayout, (byte) 4);
                    KeyedLambda hostLambda = new KeyedLambda(1823395183, true, layoutHost);
                    MapKey hostKey = new MapKey(hostLambda);
                    Wrapper2 hostWrapper = new Wrapper2(hostKey, (byte) 8);
                    hostContent = new KeyedLambda(1032736913, true, hostWrapper);
                } else {
                    hostContent = null;
                }
                composer.updateRememberedValue(hostContent);
                layoutContentValue = hostContent;
            }
            ContentFunction layoutContent = (ContentFunction) layoutContentValue;

            Object[] keepSavedInputs = new Object[0];
            Object keepSavedFactory = composer.rememberedValue();
            if (keepSavedFactory == empty) {
                keepSavedFactory = new StateFactory((byte) 8);
                composer.updateRememberedValue(keepSavedFactory);
            }
            StateHolder2 keepSaved = (StateHolder2) SaveableStates.rememberSaveable(keepSavedInputs, (CancelCheck) keepSavedFactory, composer, 48);

            // keepFlag starts false once and is handed to both the keep-event effect and
            // EditScreenBody, which share this one state holder.
            Object keepFlagValue = composer.rememberedValue();
            if (keepFlagValue == empty) {
                keepFlagValue = androidx.compose.runtime.e.h(Boolean.FALSE);
                composer.updateRememberedValue(keepFlagValue);
            }
            StateHolder2 keepFlag = (StateHolder2) keepFlagValue;

            KeepEvent keepEvent = ((KeepView) keepState.getValue()).event;
            boolean keepEventChanged = composer.changed(keepState) | composer.changed(keepSaved);
            Object keepEventEffect = composer.rememberedValue();
            if (keepEventChanged || keepEventEffect == empty) {
                keepEventEffect = new MessageEffect(keepState, keepSaved, keepFlag, null, (byte) 26);
                composer.updateRememberedValue(keepEventEffect);
            }
            // keepEvent is the key, so the key follows the event object held in the keep state.
            TitleUtils.launchEffect((SuspendFunction2) keepEventEffect, composer, keepEvent);

            ReplacedProject replacement = ((KeepView) keepState.getValue()).replacement;
            Long replacementId;
            String replacedMessage;
            // Without a replaced project both the key and the message are null; otherwise the
            // message embeds the project's name and the key is its id.
            if (replacement == null) {
                composer.startReplaceGroup(952740988);
                composer.endReplaceGroup(false);
                replacementId = null;
                replacedMessage = null;
            } else {
                composer.startReplaceGroup(952740989);
                String keptReplacedMessage = UiResources.formattedStringResource(R.string.keep_kept_replaced, new Object[]{replacement.name}, composer);
                composer.endReplaceGroup(false);
                replacedMessage = keptReplacedMessage;
                replacementId = replacement.id;
            }
            boolean replacementChanged = composer.changedInstance(replacement) | composer.changed(replacedMessage) | composer.changed(undoLabel)
                    | (viewModelFlags == 4 || composer.changedInstance(editorViewModel));
            Object replacementEffect = composer.rememberedValue();
            if (replacementChanged || replacementEffect == empty) {
                KeepRecord keepRecord = new KeepRecord(replacement, replacedMessage, requestGate, undoLabel, editorViewModel, null, (byte) 4);
                composer.updateRememberedValue(keepRecord);
                replacementEffect = keepRecord;
            }
            TitleUtils.launchEffect((SuspendFunction2) replacementEffect, composer, replacementId);

            String keptAsProjectMessage = UiResources.stringResource(R.string.edit_kept_as_project, composer);
            // The effect scope is made on the first pass and kept, so the kept-as-project effect
            // gets the same scope on later passes.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = TitleUtils.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            EffectScope effectScope = (EffectScope) scopeValue;
            Boolean keptAsProject = ((KeepView) keepState.getValue()).keptAsProject;
            boolean keptChanged = composer.changed(keepState) | (viewModelFlags == 4 || composer.changedInstance(editorViewModel))
                    | composer.changedInstance(effectScope) | composer.changed(keptAsProjectMessage);
            Object keptEffect = composer.rememberedValue();
            if (keptChanged || keptEffect == empty) {
                PageLoadCoroutine pageLoad = new PageLoadCoroutine(editorViewModel, effectScope, keepState, requestGate, keptAsProjectMessage,
                        null, (byte) 2);
                composer.updateRememberedValue(pageLoad);
                keptEffect = pageLoad;
            }
            // keptAsProject is a Boolean that may be null, and it is passed unchanged as the key.
            TitleUtils.launchEffect((SuspendFunction2) keptEffect, composer, keptAsProject);

            Boolean closeRequested = ((KeepView) keepState.getValue()).closeRequested;
            boolean closeChanged = composer.changed(keepState) | callbacksFlags == 32;
            Object closeEffect = composer.rememberedValue();
            if (closeChanged || closeEffect == empty) {
                closeEffect = new SuspendLambdaTask(editCallbacks, keepState, null, (byte) 11);
                composer.updateRememberedValue(closeEffect);
            }
            // closeRequested is used the same way as the key; the effect captures editCallbacks
            // and is replaced when the callbacks were marked changed.
            TitleUtils.launchEffect((SuspendFunction2) closeEffect, composer, closeRequested);

            Object controllerValue = composer.rememberedValue();
            if (controllerValue == empty) {
                controllerValue = new ContentController();
                composer.updateRememberedValue(controllerValue);
            }
            ContentController contentController = (ContentController) controllerValue;
            // All holders, cached objects and derived flags of this pass go to EditScreenBody,
            // which is remembered under a fixed key inside AppTheme.
            ThemeTokens.AppTheme(false,
                    ComposableLambda2.rememberLambda(1786203797,
                    new EditScreenBody(contentController, peekHost, editorViewModel, editCallbacks, embedded, screenSize, dismissAction,
                    titleBackEnabled, layoutContent, composeLambda, isLandscape, mediaState, editState, clipMode, overlayState, keepState,
                    keepFlag, view, requestGate, sharedUiState, view2, savedState), composer), composer, 48, 1);
        } else {
            // On skip nothing above runs, so the remembered slots and effects of the previous pass
            // are left as they were.
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, its block calls ShowEditControls again with the
        // original arguments and changedFlags, not the merged dirty bits, so the next pass
        // compares the arguments again.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ShowEditControlsRestart(editorViewModel, editCallbacks, embedded, view, view2, frameLayout, changedFlags);
        }
    }
}
