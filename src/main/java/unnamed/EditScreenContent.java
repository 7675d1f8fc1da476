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
}
