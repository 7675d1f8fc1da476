package unnamed;

import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shared option lists and dimensions for the edit panel, together with the status row composable.
 * showEditStatus searches aspectOptions to name the selected aspect.
 */
public abstract class EditPanelKt {
    public static final List aspectOptions;
    public static final List speedOptions;
    public static final ToggleSet toggleSet;
    public static final List toggleRows;
    public static final float rowSpacing;
    public static final float iconSize;
    public static final float chipPadding;
    public static final float cornerRadius;
    public static final float barHeight;
    public static final float labelGap;
    public static final List presetRows;
    public static final float panelInset;
    public static final Set hiddenTools;

    /**
     * Status row under the editor: an icon, one line describing what the export will do and,
     * while recording, the recording progress.
     */
    public static final void showEditStatus(EditState state, EditorViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(1247571488);
        // Two bits are recorded per parameter: 4 or 32 if the instance changed, 2 or 16 if it is
        // the same. They are ORed onto the caller's flags.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16);
        // Runs the body unless nothing changed. The mask 0x13 covers the force bit and the
        // "unchanged" markers of both parameters, so it equals 18 only when both state and
        // viewModel are unchanged and recomposition is not forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            CropTransform transform = state.getCropTransform();
            SnapMode tool = state.tool;
            boolean fastExport = state.canFastExport();
            int addingCount = state.countMutedClips();
            // These are the bits for state alone. They are forwarded unchanged to
            // recordingProgress.
            int stateFlags = dirty & 0xe;
            composer.startReplaceGroup(-528186637);
            boolean customClips = state.hasCustomClips();
            float speed = state.speed;
            SnapMode join = SnapMode.JOIN;
            // This stays null unless a TITLE issue is found by the search in the join branch.
            Object foundIssue = null;
            int noCase = -1;
            String toolStatus;
            int savedDirty;
            boolean fastMode;
            int stateBits;
            resolveToolStatus: {
                if (!customClips) {
                    composer.startReplaceGroup(1552160757);
                    // A null tool maps to -1, which matches no case, so it gets no tool status.
                    int toolCase = tool != null ? EditPanelSwitchMaps.$SwitchMap$unnamed$ChangeKind[tool.ordinal()] : noCase;
                    if (toolCase != 1) {
                        String text;
                        if (toolCase != 2) {
                            if (toolCase != 3) {
                                composer.startReplaceGroup(1552904074);
                                composer.end(false);
                                toolStatus = null;
                            } else {
                                composer.startReplaceGroup(-781191764);
                                text = audioStatus(state, composer);
                                composer.end(false);
                                toolStatus = text;
                            }
                        } else {
                            composer.startReplaceGroup(-781193432);
                            text = ToolStatusTexts.toolStatus(state, composer);
                            composer.end(false);
                            toolStatus = text;
                        }
                    } else {
                        composer.startReplaceGroup(-781211866);
                        // The comparison is exact. Only a speed of exactly 1.0 gets the
                        // normal-speed text.
                        if (speed == 1.0F) {
                            toolStatus = ComposeStrings.groupedString(composer, 1552244054, R.string.edit_status_normal_speed, composer, false);
                        } else {
                            composer.startReplaceGroup(1552349330);
                            // The arguments are the speed, the untrimmed span endMs - startMs and
                            // the trimmed length. For example, startMs 2000 and endMs 12000 give a
                            // span of 10000 ms.
                            toolStatus = speedStatus(speed,
                                    StringRes.format(R.string.edit_status_speed,
                                    new Object[]{formatSpeed(speed), TimeFormat.formatMs(state.endMs - state.startMs), TimeFormat.formatMs(state.trimmedLengthMs())}, composer), composer);
                            composer.end(false);
                        }
                        composer.end(false);
                    }
                    composer.end(false);
                    composer.end(false);
                    // These three locals are assigned on every path out of resolveToolStatus so
                    // they are definitely assigned when they are read after the block.
                    savedDirty = dirty;
                    fastMode = fastExport;
                    stateBits = stateFlags;
                } else {
                    composer.startReplaceGroup(1552923791);
                    composer.end(false);
                    if (tool == join) {
                        composer.startReplaceGroup(1552962355);
                        ArrayList transitionTypes = TransitionSupport.entries;
                        List clips = state.clipList;
                        composer.startReplaceGroup(-222207331);
                        List transitions = state.transitions();
                        int index = state.selectedIndex;
                        // An out-of-range selectedIndex yields null here, and no join status is
                        // shown.
                        TransitionSlot slot = (TransitionSlot) Lists.getOrNull(index, transitions);
                        if (slot == null) {
                            composer.end(false);
                            savedDirty = dirty;
                            fastMode = fastExport;
                            stateBits = stateFlags;
                            toolStatus = null;
                        } else {
                            stateBits = stateFlags;
                            long durationUs = slot.durationUs;
                            TransitionType type = slot.type;
                            String typeName = StringRes.get(TransitionSupport.info(type).labelRes, composer);
                            // Transition slot i sits between clip i and clip i + 1. After the
                            // increment, index holds the position of the following clip.
                            Clip before = (Clip) Lists.getOrNull(index, clips);
                            index++;
                            Clip after = (Clip) Lists.getOrNull(index, clips);
                            String edgeText;
                            // If the clip before the slot is not a regular clip, the transition is
                            // the intro. If the clip after it is not regular, it is the outro,
                            // numbered after the clip before it, or 0 if there is no such clip.
                            if (before != null && !before.isRegular()) {
                                savedDirty = dirty;
                                fastMode = fastExport;
                                edgeText = ComposeStrings.groupedString(composer, 1207133637, R.string.edit_join_intro, composer, false);
                            } else {
                                savedDirty = dirty;
                                fastMode = fastExport;
                                if (after != null && !after.isRegular()) {
                                    composer.startReplaceGroup(1207136200);
                                    edgeText = StringRes.format(R.string.edit_join_outro, new Object[]{before != null ? state.clipNumber(before) : 0}, composer);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(-1233390432);
                                    composer.end(false);
                                    edgeText = null;
                                }
                            }
                            TransitionType none = TransitionType.NONE;
                            String joinText;
                            if (edgeText != null) {
                                composer.startReplaceGroup(-1233345171);
                                // A NONE transition has no duration, so the shorter format without
                                // a duration is used.
                                if (type == none) {
                                    composer.startReplaceGroup(1207142259);
                                    joinText = StringRes.format(R.string.edit_step_value, new Object[]{typeName, edgeText}, composer);
                                } else {
                                    composer.startReplaceGroup(1207144220);
                                    joinText = StringRes.format(R.string.edit_status_join_title, new Object[]{typeName, TransitionSupport.durationText(durationUs, composer), edgeText}, composer);
                                }
                                composer.end(false);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1233137595);
                                composer.end(false);
                                if (before != null) {
                                    index = state.clipNumber(before);
                                }
                                if (type == none) {
                                    composer.startReplaceGroup(-1233013905);
                                    // The two numbers name the clips on each side of the
                                    // transition. For example, clip number 3 gives 3 and 4.
                                    Object[] args = new Object[3];
                                    args[0] = typeName;
                                    args[1] = index;
                                    index++;
                                    args[2] = index;
                                    joinText = StringRes.format(R.string.edit_status_join_none, args, composer);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(-1232921742);
                                    Object[] args = new Object[4];
                                    args[0] = typeName;
                                    args[1] = TransitionSupport.durationText(durationUs, composer);
                                    args[2] = index;
                                    index++;
                                    args[3] = index;
                                    joinText = StringRes.format(R.string.edit_status_join, args, composer);
                                    composer.end(false);
                                }
                            }
                            composer.end(false);
                            toolStatus = joinText;
                        }
                        composer.end(false);
                    } else {
                        savedDirty = dirty;
                        fastMode = fastExport;
                        stateBits = stateFlags;
                        composer.startReplaceGroup(1552989263);
                        composer.end(false);
                        if (tool == SnapMode.TITLES) {
                            composer.startReplaceGroup(1553029842);
                            List titlePresets = TitleTexts.presets;
                            Clip titleClip = state.titleClip();
                            if (titleClip == null) {
                                composer.startReplaceGroup(-1484100086);
                                composer.end(false);
                                toolStatus = null;
                            } else {
                                composer.startReplaceGroup(-1484100085);
                                int clipStable = Clip.$stable;
                                String text = TitleTexts.titleStatus(titleClip, composer);
                                composer.end(false);
                                toolStatus = text;
                            }
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1553057711);
                            composer.end(false);
                            if (tool != SnapMode.AUDIO) {
                                composer.startReplaceGroup(1553128143);
                                composer.end(false);
                                Clip clip = state.selectedClip();
                                noStatus: {
                                    noClip: {
                                        if (clip != null) {
                                            // A clip that is not editable is treated as if no clip
                                            // were selected.
                                            if (!clip.isEditable()) {
                                                clip = null;
                                            }
                                            if (clip != null) {
                                                int clipNumber = state.clipNumber(clip);
                                                int toolCase = tool != null ? EditPanelSwitchMaps.$SwitchMap$unnamed$ChangeKind[tool.ordinal()] : noCase;
                                                String text;
                                                if (toolCase != 1) {
                                                    if (toolCase != 2) {
                                                        if (toolCase != 4) {
                                                            if (toolCase != 5) {
                                                                if (toolCase != 6) {
                                                                    composer.startReplaceGroup(1555566602);
                                                                    composer.end(false);
                                                                    text = null;
                                                                } else {
                                                                    composer.startReplaceGroup(1555120048);
                                                                    Clip photo = state.selectedPhoto();
                                                                    if (photo == null) {
                                                                        composer.end(false);
                                                                        break noClip;
                                                                    }
                                                                    String motionText = StringRes.get(motionLabel(photo.motion), composer);
                                                                    String durationText = TransitionSupport.durationText(photo.durationMs(), composer);
                                                                    ArrayList allClips = state.getClips();
                                                                    int photoCount;
                                                                    if (allClips.isEmpty()) {
                                                                        photoCount = 0;
                                                                    } else {
                                                                        int size = allClips.size();
                                                                        photoCount = 0;
                                                                        int position = 0;
                                                                        while (position < size) {
                                                                            Object item = allClips.get(position);
                                                                            position++;
                                                                            if (((Clip) item).isPhoto && ++photoCount < 0) {
                                                                                KotlinUtils.throwCountOverflow();
                                                                                throw null;
                                                                            }
                                                                        }
                                                                    }
                                                                    if (state.applyToAllPhotos) {
                                                                        composer.startReplaceGroup(-781110201);
                                                                        text = StringRes.plural(R.plurals.edit_status_all_photos, photoCount,
                                                                                new Object[]{photoCount, durationText, motionText}, composer);
                                                                    } else {
                                                                        composer.startReplaceGroup(-781107339);
                                                                        text = StringRes.format(R.string.edit_status_photo,
                                                                                new Object[]{clipNumber, durationText, motionText}, composer);
                                                                    }
                                                                    composer.end(false);
                                                                    composer.end(false);
                                                                }
                                                            } else {
                                                                composer.startReplaceGroup(1554769965);
                                                                // This finds the first aspect option whose id equals
                                                                // the selected aspect. An option with id 0 never
                                                                // matches, and a null selection matches nothing, so
                                                                // both give no status line.
                                                                Iterator iterator = EditPanelKt.aspectOptions.iterator();
                                                                Object candidate;
                                                                AspectOption option;
                                                                byte optionId;
                                                                Integer selectedAspect;
                                                                do {
                                                                    if (!iterator.hasNext()) {
                                                                        candidate = null;
                                                                        break;
                                                                    }
                                                                    candidate = iterator.next();
                                                                    option = (AspectOption) candidate;
                                                                    optionId = option.id;
                                                                    selectedAspect = state.selectedAspect();
                                                                } while (selectedAspect == null || optionId != selectedAspect.intValue()
                                                                        || option.id == 0);
                                                                AspectOption match = (AspectOption) candidate;
                                                                String aspectName;
                                                                if (match == null) {
                                                                    composer.startReplaceGroup(1554882959);
                                                                    composer.end(false);
                                                                    aspectName = null;
                                                                } else {
                                                                    composer.startReplaceGroup(1554882960);
                                                                    aspectName = StringRes.get(match.labelRes, composer);
                                                                    composer.end(false);
                                                                }
                                                                // With no matching aspect option there is no status
                                                                // for this tool.
                                                                if (aspectName == null) {
                                                                    composer.end(false);
                                                                    composer.end(false);
                                                                    break noStatus;
                                                                }
                                                                if (state.aspectOnAll) {
                                                                    composer.startReplaceGroup(-781123773);
                                                                    text = StringRes.format(R.string.edit_on_all_clips,
                                                                            new Object[]{aspectName}, composer);
                                                                } else {
                                                                    composer.startReplaceGroup(-781122042);
                                                                    text = StringRes.format(R.string.edit_on_clip,
                                                                            new Object[]{aspectName, clipNumber}, composer);
                                                                }
                                                                composer.end(false);
                                                                composer.end(false);
                                                            }
                                                        } else {
                                                            composer.startReplaceGroup(1554391889);
                                                            String adjustText = AdjustTexts.summary(state.adjustments(), composer);
                                                            // A null summary means there is nothing to report
                                                            // for the adjust tool.
                                                            if (adjustText == null) {
                                                                composer.end(false);
                                                                composer.end(false);
                                                                break noStatus;
                                                            }
                                                            if (state.adjustOnAll) {
                                                                composer.startReplaceGroup(-781138773);
                                                                text = StringRes.format(R.string.edit_status_adjust_all,
                                                                        new Object[]{adjustText}, composer);
                                                            } else {
                                                                composer.startReplaceGroup(-781136780);
                                                                text = StringRes.format(R.string.edit_status_adjust_clip,
                                                                        new Object[]{clipNumber, adjustText}, composer);
                                                            }
                                                            composer.end(false);
                                                            composer.end(false);
                                                        }
                                                    } else {
                                                        composer.startReplaceGroup(-781147960);
                                                        text = ToolStatusTexts.toolStatus(state, composer);
                                                        composer.end(false);
                                                    }
                                                } else {
                                                    composer.startReplaceGroup(1553318948);
                                                    Float selectedSpeed = state.selectedSpeed();
                                                    // With no selected speed, this takes the same
                                                    // no-clip exit as a missing photo.
                                                    if (selectedSpeed == null) {
                                                        composer.end(false);
                                                        break noClip;
                                                    }
                                                    float speedValue = selectedSpeed;
                                                    // Exactly 1.0 counts as normal speed. Any other
                                                    // value, however close, gets a speed description.
                                                    if (speedValue == 1.0F) {
                                                        text = ComposeStrings.groupedString(composer, -781174332, R.string.edit_status_normal_speed, composer,
                                                                false);
                                                    } else if (state.speedOnAll) {
                                                        composer.startReplaceGroup(-781170648);
                                                        String speedText = formatSpeed(speedValue);
                                                        ArrayList allClips = state.getClips();
                                                        int size = allClips.size();
                                                        // This adds up the trimmed span of every clip in int
                                                        // milliseconds. For example, clips trimmed to 0-4000
                                                        // and 1000-3000 give 6000. That total is shown next
                                                        // to the total duration.
                                                        int totalMs = 0;
                                                        int position = 0;
                                                        while (position < size) {
                                                            Object item = allClips.get(position);
                                                            position++;
                                                            Clip each = (Clip) item;
                                                            totalMs += each.endMs - each.startMs;
                                                        }
                                                        text = StringRes.format(R.string.edit_status_speed_all,
                                                                new Object[]{speedText, TimeFormat.formatMs(totalMs), TimeFormat.formatMs((int) state.totalDurationMs())}, composer);
                                                        composer.end(false);
                                                    } else {
                                                        composer.startReplaceGroup(-781159315);
                                                        // For one clip, its trimmed span is shown against
                                                        // its full duration.
                                                        text = StringRes.format(R.string.edit_status_speed_clip,
                                                                new Object[]{formatSpeed(speedValue), clipNumber, TimeFormat.formatMs(clip.endMs - clip.startMs),
                                                                TimeFormat.formatMs((int) clip.durationMs())}, composer);
                                                        composer.end(false);
                                                    }
                                                    composer.end(false);
                                                }
                                                composer.end(false);
                                                toolStatus = text;
                                                break resolveToolStatus;
                                            }
                                        }
                                    }
                                    composer.end(false);
                                }
                                toolStatus = null;
                                break resolveToolStatus;
                            }
                            composer.startReplaceGroup(1553097391);
                            toolStatus = audioStatus(state, composer);
                            composer.end(false);
                        }
                    }
                    composer.end(false);
                }
            }
            int converting;
            // Reading the mode flow as composed state makes this status recompose whenever the
            // mode changes.
            if (androidx.compose.runtime.e.b(viewModel.modeFlow, composer).getValue() == BorderSpec.CONVERT) {
                converting = 1;
            } else {
                converting = 0;
            }
            String statusText;
            // A join hint exists only for the JOIN tool. When present it becomes the status line
            // unless recording, the muted count or convert mode take priority.
            if (tool == join) {
                composer.startReplaceGroup(2050529768);
                Number hintRes = TransitionSupport.joinHintRes(state);
                if (hintRes == null) {
                    composer.startReplaceGroup(2050529767);
                    composer.end(false);
                    statusText = null;
                } else {
                    composer.startReplaceGroup(2050529768);
                    statusText = StringRes.get(hintRes.intValue(), composer);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(2050560829);
                composer.end(false);
                statusText = null;
            }
            Long recordingFrom = state.recordingFromMs;
            String leadText;
            String lineText;
            // Priority of the status line: recording, then a positive count from countMutedClips,
            // then convert mode, then the join hint, then the tool status, and finally the join or
            // export explanation.
            if (recordingFrom != null) {
                leadText = ComposeStrings.groupedString(composer, 620340270, R.string.edit_status_recording, composer, false);
                lineText = leadText;
            } else if (addingCount <= 0) {
                if (converting != 0) {
                    composer.startReplaceGroup(620343924);
                    composer.startReplaceGroup(206129624);
                    boolean hasAdjustments = state.getHasAdjustments();
                    long originalBytes = state.originalBytes;
                    String convertText;
                    if (!hasAdjustments) {
                        convertText = ComposeStrings.groupedString(composer, -995532712, R.string.quick_convert_pick, composer, false);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-995484662);
                        composer.end(false);
                        long estimate = state.estimateFileBytes(state.exportSettings);
                        // Sizes are shown only when both byte counts are positive. They are
                        // converted to decimal megabytes, rounded and clamped to at least 1. For
                        // example, 1,400,000 bytes shows as 1 and 2,600,000 as 3, while 400,000
                        // would round to 0 and is shown as 1.
                        if (estimate > 0L && originalBytes > 0L) {
                            composer.startReplaceGroup(522082333);
                            convertText = StringRes.format(R.string.quick_convert_status,
                                    new Object[]{Math.max(1, KotlinUtils.roundToInt(estimate / 1E06)), Math.max(1, KotlinUtils.roundToInt(originalBytes / 1E06))}, composer);
                            composer.end(false);
                        } else {
                            convertText = ComposeStrings.groupedString(composer, 522080269, R.string.quick_convert_status_unknown, composer, false);
                        }
                        composer.end(false);
                    }
                    statusText = convertText;
                    composer.end(false);
                } else if (statusText != null) {
                    composer.startReplaceGroup(620345674);
                    composer.end(false);
                } else {
                    int reencodeLead = R.string.edit_status_lead_reencode;
                    if (toolStatus != null) {
                        composer.startReplaceGroup(620347014);
                        // The same tool status is led by the fast or the re-encode wording,
                        // depending on whether fast export is possible.
                        statusText = StringRes.format(fastMode ? R.string.edit_status_lead_fast : reencodeLead, new Object[]{toolStatus}, composer);
                        composer.end(false);
                    } else {
                        boolean joining = state.hasCustomClips();
                        int fastMix = R.string.edit_status_fast_mix;
                        if (joining) {
                            composer.startReplaceGroup(620351125);
                            JoinCheck check = (JoinCheck) state.joinCheckState.getValue();
                            // A TITLE issue is reported in preference to all others. Only if none
                            // exists is the first issue in the list used.
                            Iterator iterator = check.issues.iterator();
                            JoinIssueKind titleKind;
                            while (true) {
                                boolean hasNext = iterator.hasNext();
                                titleKind = JoinIssueKind.TITLE;
                                if (!hasNext) {
                                    break;
                                }
                                Object next = iterator.next();
                                if (((JoinIssue) next).kind == titleKind) {
                                    foundIssue = next;
                                    break;
                                }
                            }
                            JoinIssue titleIssue = (JoinIssue) foundIssue;
                            JoinIssue issue = titleIssue == null ? (JoinIssue) Lists.firstOrNull(check.issues) : titleIssue;
                            composer.startReplaceGroup(-697809106);
                            joinStatus: {
                                String issueText;
                                if (issue == null) {
                                    composer.startReplaceGroup(-697809575);
                                    // With no issue the join can be fast. The plain fast-join text
                                    // is shown only if there is no audio track, no title card and
                                    // no overlay; otherwise the mix text is shown.
                                    issueText = StringRes.get(!check.hasAudioTrack && !check.hasTitleCard && !check.hasOverlay ? R.string.edit_status_fast_join : fastMix,
                                            composer);
                                    composer.end(false);
                                } else {
                                    JoinIssueKind kind = issue.kind;
                                    Integer clipIndex = issue.clipIndex;
                                    if (kind == JoinIssueKind.FORMATS_DIFFER) {
                                        issueText = ComposeStrings.groupedString(composer, -697804380, R.string.edit_status_join_formats, composer, false);
                                    } else if (kind == JoinIssueKind.SIZES_DIFFER) {
                                        issueText = ComposeStrings.groupedString(composer, -697800894, R.string.edit_status_join_sizes, composer, false);
                                    } else if (kind == JoinIssueKind.FRAME_RATES_DIFFER) {
                                        issueText = ComposeStrings.groupedString(composer, -697797278, R.string.edit_status_join_rates, composer, false);
                                    } else if (kind == JoinIssueKind.CUT_START) {
                                        composer.startReplaceGroup(-697793904);
                                        Object[] args = new Object[1];
                                        ArrayList allClips = state.getClips();
                                        // A null clipIndex throws a NullPointerException here, so
                                        // this issue kind must carry an index. The index refers to
                                        // getClips(), and clipNumber turns it into the number
                                        // shown to the user.
                                        clipIndex.getClass();
                                        args[0] = state.clipNumber((Clip) allClips.get(clipIndex));
                                        issueText = StringRes.format(R.string.edit_status_join_cut, args, composer);
                                        composer.end(false);
                                    } else if (kind != JoinIssueKind.TRANSITION) {
                                        String leadReencode;
                                        if (kind == JoinIssueKind.CROP) {
                                            composer.startReplaceGroup(-697783999);
                                            Object[] args = new Object[1];
                                            Object[] cropArgs = new Object[1];
                                            ArrayList allClips = state.getClips();
                                            clipIndex.getClass();
                                            cropArgs[0] = state.clipNumber((Clip) allClips.get(clipIndex));
                                            args[0] = StringRes.format(R.string.edit_clip_cropped, cropArgs, composer);
                                            leadReencode = StringRes.format(R.string.edit_status_lead_reencode, args, composer);
                                            composer.end(false);
                                            statusText = leadReencode;
                                            break joinStatus;
                                        }
                                        if (kind == titleKind) {
                                            composer.startReplaceGroup(-697777804);
                                            Object[] args = new Object[1];
                                            ArrayList allClips = state.getClips();
                                            clipIndex.getClass();
                                            Clip titleClip = (Clip) allClips.get(clipIndex);
                                            int clipStable = Clip.$stable;
                                            args[0] = TitleTexts.titleStatus(titleClip, composer);
                                            issueText = StringRes.format(R.string.edit_status_lead_reencode, args, composer);
                                            composer.end(false);
                                        } else {
                                            int hasShapeReason;
                                            if (kind == JoinIssueKind.SHAPE) {
                                                composer.startReplaceGroup(-697773072);
                                                hasShapeReason = ToolStatusTexts.shapeReason(state, composer) != null ? 1 : 0;
                                                composer.end(false);
                                            } else {
                                                composer.startReplaceGroup(-156127515);
                                                composer.end(false);
                                                hasShapeReason = 0;
                                            }
                                            if (hasShapeReason == 0) {
                                                JoinIssueKind speedKind = JoinIssueKind.SPEED;
                                                if (kind == speedKind || kind == JoinIssueKind.ROTATION) {
                                                    composer.startReplaceGroup(-697765962);
                                                    clipIndex.getClass();
                                                    int position = clipIndex;
                                                    Clip issueClip = (Clip) state.getClips().get(position);
                                                    int issueClipNumber = state.clipNumber(issueClip);
                                                    String clipText;
                                                    if (kind == speedKind) {
                                                        composer.startReplaceGroup(2007842043);
                                                        clipText = StringRes.format(R.string.edit_clip_speed, new Object[]{issueClipNumber, formatSpeed(issueClip.speed)},
                                                                composer);
                                                        composer.end(false);
                                                    } else {
                                                        composer.startReplaceGroup(2007941243);
                                                        int rotation = issueClip.rotation;
                                                        // A rotation of 90 reads as turned right and 270 as
                                                        // turned left. Every other value, including 0, gets
                                                        // the upside-down text.
                                                        clipText = StringRes.format(rotation != 90
                                                                ? rotation != 270 ? R.string.edit_clip_upside_down
                                                                : R.string.edit_clip_turned_left
                                                                : R.string.edit_clip_turned_right, new Object[]{issueClipNumber}, composer);
                                                        composer.end(false);
                                                    }
                                                    String leadText2 = StringRes.format(R.string.edit_status_lead_reencode,
                                                            new Object[]{clipText}, composer);
                                                    composer.end(false);
                                                    statusText = leadText2;
                                                    break joinStatus;
                                                }
                                                composer.startReplaceGroup(-697762271);
                                                // Any other issue kind is explained by the full
                                                // reason set computed from the state.
                                                leadReencode = StringRes.format(R.string.edit_status_reencode, new Object[]{reasonsText(ExportReasons.forState(state), composer)},
                                                        composer);
                                                composer.end(false);
                                                statusText = leadReencode;
                                                break joinStatus;
                                            }
                                            composer.startReplaceGroup(-697771970);
                                            Object[] args = new Object[1];
                                            (args[0] = ToolStatusTexts.shapeReason(state, composer)).getClass();
                                            issueText = StringRes.format(R.string.edit_status_lead_reencode, args, composer);
                                            composer.end(false);
                                        }
                                    } else {
                                        composer.startReplaceGroup(-697789072);
                                        issueText = StringRes.format(R.string.edit_status_reencode,
                                                new Object[]{reasonsText(KotlinUtils.setOf(ChangeKind.TRANSITION), composer)}, composer);
                                        composer.end(false);
                                    }
                                }
                                statusText = issueText;
                            }
                            composer.end(false);
                            composer.end(false);
                        } else if (!fastMode) {
                            composer.startReplaceGroup(620352552);
                            statusText = StringRes.format(R.string.edit_status_reencode, new Object[]{reasonsText(transform.reencodeReasons, composer)}, composer);
                            composer.end(false);
                        } else if (!transform.hasAudioMix && !transform.hasMusic && !transform.hasOverlay) {
                            if (transform.rotates) {
                                statusText = ComposeStrings.groupedString(composer, 620359728, R.string.edit_status_fast_rotate, composer, false);
                            } else {
                                statusText = ComposeStrings.groupedString(composer, 620361934, R.string.edit_status_fast_trim, composer, false);
                            }
                        } else {
                            statusText = ComposeStrings.groupedString(composer, 620357293, R.string.edit_status_fast_mix, composer, false);
                        }
                    }
                }
                lineText = statusText;
            } else {
                composer.startReplaceGroup(620342578);
                leadText = StringRes.plural(R.plurals.edit_adding, addingCount, new Object[]{addingCount}, composer);
                composer.end(false);
                lineText = leadText;
            }
            int bolt;
            // The bolt icon and accent color appear only for a fast export that is not forced to
            // re-encode and only outside convert mode.
            if (fastMode && !state.isReencodeForced() && converting == 0) {
                bolt = 1;
            } else {
                bolt = 0;
            }
            long color;
            // The color follows the same priority as the icon: recording first, then the
            // fast-export accent, then secondary text.
            if (recordingFrom != null) {
                composer.startReplaceGroup(620371205);
                color = AppTheme.colors(composer).recording;
            } else if (bolt != 0) {
                composer.startReplaceGroup(620372710);
                ColorPalette palette = AppTheme.colors(composer);
                ColorTable colorTable = AppColors.instance;
                color = palette.accent;
            } else {
                composer.startReplaceGroup(620373936);
                color = AppTheme.colors(composer).secondaryText;
            }
            composer.end(false);
            UiModifier padded = Paddings.padding(Sizes.fillMaxWidth, 16.0F, 6.0F, 16.0F, 6.0F);
            Object remembered = composer.rememberedValue();
            // EmptySlot means this is the first composition, so the semantics block is created
            // once and reused afterwards.
            if (remembered == EmptySlot.EMPTY) {
                remembered = new PanelLambda((byte) 15);
                composer.updateRememberedValue(remembered);
            }
            UiModifier rowModifier = Semantics.semantics(padded, false, (SemanticsBlock) remembered);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodeHolder.companion.getClass();
            composer.startReusableNode();
            // A new layout node is created only on first insertion. Later compositions reuse the
            // existing node and only update it.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash and modifier are pushed into the node on every
            // pass. The setters write only when the value has changed.
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
            NodeUpdater.set(NodeSetters.setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            ModifierRoot root = ModifierRoot.INSTANCE;
            long iconColor;
            if (recordingFrom != null) {
                composer.startReplaceGroup(1426412480);
                // While recording, a 10-unit filled circle with 3 units of padding replaces the
                // 16-unit bolt or schedule icon.
                SpacerBox.draw(Backgrounds.background(Sizes.size(Paddings.paddingAll(root, 3.0F), 10.0F), color, Shapes.circle), composer, 0);
                composer.end(false);
                iconColor = color;
            } else {
                composer.startReplaceGroup(1426529815);
                PainterRef icon = Painters.painterResource(bolt != 0 ? R.drawable.ic_bolt : R.drawable.ic_schedule, 0, composer);
                UiModifier iconModifier = Sizes.size(root, 16.0F);
                iconColor = color;
                Icons.icon(icon, null, iconModifier, iconColor, composer, 440, 0);
                composer.end(false);
            }
            TextStyleSpec style = AppTheme.typography(composer).bodySmall;
            FontWeightValue weight = FontWeightValue.MEDIUM;
            UiModifier textModifier = Paddings.paddingDefault(root, 6.0F, 0.0F, 0.0F, 0.0F, 14);
            // The text uses the same color as the icon, so recording, fast and normal states are
            // told apart by color.
            long textColor = iconColor;
            Long recordingStart = recordingFrom;
            int stateBitsCopy = stateBits;
            Texts.text(lineText, textModifier, textColor, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000);
            long indicatorColor = textColor;
            // The progress display is composed only while a recording start time is set.
            if (recordingStart != null) {
                composer.startReplaceGroup(323127641);
                long startValue = recordingStart;
                Set sharedKeys = EditorViewModel.sharedKeys;
                // The flag word is built from this call's dirty bits. State's three bits stay in
                // the first slot, and viewModel's bits, shifted left by 3, move from 0x70 to 0x380
                // because viewModel is the third argument of recordingProgress.
                recordingProgress(state, startValue, viewModel, indicatorColor, composer, stateBitsCopy | 0x208 | savedDirty << 3 & 0x380);
            } else {
                composer.startReplaceGroup(1427073214);
            }
            composer.end(false);
            composer.end(true);
        } else {
            // All inputs are unchanged, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart the function is called again with the same state, viewModel and the
            // original changed flags.
            scope.block = new EditPanelRestarter(state, viewModel, changed, (byte) 3);
        }
    }
}
