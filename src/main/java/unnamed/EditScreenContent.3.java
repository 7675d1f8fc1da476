/*
 * Builds the editor's result sheet as composable functions driven by a UiComposer. EditSheet2
 * frames a sheet with a title, a dismiss action and, on the size page only, a save action. Its
 * body lists one summary row per applied edit, then a size row, a fast-copy or re-encode note, and
 * the save, remove-mark and replace-original actions. Spinner overlays progress for the view
 * model's pending action, and QuickPositionRow shows a playhead caption beside a slider. Each
 * function opens a restart group, folds per-argument change bits into a flags mask, skips its body
 * when nothing changed, remembers its callbacks in slots, and registers a restart block on exit.
 */
package unnamed;
import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Stateless holder for the sheet's composable functions and the constant tables and sizes they
 * share; only effects and wholeClipModes are read in the code here.
 */
public abstract class EditScreenContent {
    /**
     * Searched in order by EditSummary for the first entry whose non-zero id equals the state's
     * effect; that entry's label becomes the effect row.
     */
    public static final List effects;
    public static final List options;
    public static final float rowSpacing;
    public static final SheetStyle sheetStyle;
    public static final DefaultEntry defaultEntry;
    public static final float iconSize;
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
}
