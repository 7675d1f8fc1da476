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
package unnamed;

import android.graphics.Bitmap;
import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds static configuration for the edit screen next to the menu builder; being abstract it
 * cannot be instantiated, and all of its members are static, so everything is reached through the
 * class itself.
 */
public abstract class EditScreenKt {
    /**
     * Effect descriptors turned into items in mode case 4; each entry supplies nameRes, descRes
     * and id, and the list order is the on-screen order of the effect items.
     */
    public static final List effects;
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
}
