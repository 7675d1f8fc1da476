package unnamed;

import com.torvino.VidTrim.R;
import java.util.List;
import java.util.Set;
import java.util.ArrayList;
import java.util.Iterator;
import android.graphics.Bitmap;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import android.view.View;
import java.text.NumberFormat;
import android.content.res.Configuration;
import java.text.Format;
import android.os.Build;
import java.util.Map;

/**
 * Every member shown is static, so the abstract class only holds things: callers reach its tables
 * and composables through the class name and never build an instance of it.
 */
public abstract class EditPanelKt {
   /**
    * Plain float sizes in the same layout units the Compose calls below take. Changing one moves
    * every caller that reads it, and chipHeight is the value ClipItem multiplies by font scale to
    * get the minimum width of wide items.
    */
   public static final float iconSize = 66.0F;
   public static final float iconSize2 = 160.0F;
   public static final float largeSpacing = 44.0F;
   public static final float smallSpacing =
      10.0F;
   public static final float itemSpacing = 7.0F;
   /**
    * Each entry pairs a numeric effect id with its display name, an optional short name and the
    * labels of the effect's parameters. The ids are not in table order (0, 3, 20, 19, 22 and so
    * on), so code must find an effect by id rather than by its position in this list. Id 22 is the
    * hue entry with its shift parameter, and 22 is the effect type that sliderList formats in
    * degrees instead of as a percentage.
    */
   public static final List clipRows =
      Lists.listOf(
         new EditEffect[]{
            new EditEffect(0, R.string.edit_effect_original, null, 12, null),
            new EditEffect(3, R.string.edit_effect_black_white, null, 4, null),
            new EditEffect(20, R.string.edit_effect_vintage, Lists.listOfOne(R.string.edit_effect_param_intensity), 8, null),
            new EditEffect(19, R.string.edit_effect_cross_process, R.string.edit_effect_short_cross_process,
               Lists.listOfOne(R.string.edit_effect_param_intensity)),
            new EditEffect(22, R.string.edit_effect_hue, Lists.listOfOne(R.string.edit_effect_param_shift), 8, null),
            new EditEffect(1, R.string.edit_effect_negative, null, 12, null),
            new EditEffect(15, R.string.edit_effect_posterize, R.string.edit_effect_short_posterize,
               Lists.listOfOne(R.string.edit_effect_param_colors)),
            new EditEffect(7, R.string.edit_effect_blur, Lists.listOfOne(R.string.edit_effect_param_strength), 8, null),
            new EditEffect(23, R.string.edit_effect_tilt_shift, R.string.edit_effect_short_tilt_shift,
               Lists.listOf(new Integer[]{R.string.edit_effect_param_focus, R.string.edit_effect_param_blur})),
            new EditEffect(24, R.string.edit_effect_zoom_blur, R.string.edit_effect_short_zoom_blur,
               Lists.listOfOne(R.string.edit_effect_param_strength)),
            new EditEffect(10, R.string.edit_effect_toon, Lists.listOf(new Integer[]{R.string.edit_effect_param_outlines, R.string.edit_effect_param_colors}), 8, null),
            new EditEffect(25, R.string.edit_effect_sketch, Lists.listOfOne(R.string.edit_effect_param_strength), 8, null),
            new EditEffect(26, R.string.edit_effect_crosshatch, R.string.edit_effect_short_crosshatch,
               Lists.listOfOne(R.string.edit_effect_param_spacing)),
            new EditEffect(27, R.string.edit_effect_halftone, Lists.listOfOne(R.string.edit_effect_param_size), 8, null),
            new EditEffect(12, R.string.edit_effect_pixelate, Lists.listOfOne(R.string.edit_effect_param_size), 8, null),
            new EditEffect(28, R.string.edit_effect_emboss, Lists.listOfOne(R.string.edit_effect_param_strength), 8, null),
            new EditEffect(29, R.string.edit_effect_swirl, Lists.listOf(new Integer[]{R.string.edit_effect_param_twist, R.string.edit_effect_param_size}), 8, null),
            new EditEffect(30, R.string.edit_effect_bulge, Lists.listOf(new Integer[]{R.string.edit_effect_param_amount, R.string.edit_effect_param_size}), 8, null),
            new EditEffect(31, R.string.edit_effect_wave, Lists.listOf(new Integer[]{R.string.edit_effect_param_strength, R.string.edit_effect_param_speed}), 8, null)
         }
      );
   /**
    * The eight edit tabs in display order, each tying a ToolType to its label and icon. A tool
    * only gets a tab here if it is listed, and the list order is the order the tabs appear in.
    */
   public static final List editTabs = Lists.listOf(
      new TabItem[]{
         new TabItem(ToolType.CLIPS, R.string.edit_tab_clips, R.drawable.ic_clips),
         new TabItem(ToolType.TRIM, R.string.edit_tab_trim, R.drawable.ic_content_cut),
         new TabItem(ToolType.SPEED, R.string.edit_tab_speed, R.drawable.ic_speed),
         new TabItem(ToolType.CROP, R.string.edit_tab_crop, R.drawable.ic_crop),
         new TabItem(ToolType.ADJUST, R.string.edit_tab_adjust, R.drawable.ic_tune),
         new TabItem(ToolType.EFFECTS, R.string.edit_tab_effects, R.drawable.ic_auto_awesome),
         new TabItem(ToolType.LAYERS, R.string.edit_tab_layers, R.drawable.ic_layers),
         new TabItem(ToolType.AUDIO, R.string.edit_tab_audio, R.drawable.ic_graphic_eq)
      }
   );
   public static final float iconSize4 = 8.0F;
   public static final float columnSpacing = 68.0F;
   /**
    * chipHeight is the base of the minimum width ClipItem gives wide items. It is multiplied by
    * the density's font scale, raised to at least 1, so larger text never makes the chip narrower
    * than this value.
    */
   public static final float chipHeight = 40.0F;
   /**
    * The PHOTO tab is kept apart from editTabs, so iterating editTabs never yields it. Any code
    * that wants it must add it on its own.
    */
   public static final TabItem colors = new TabItem(ToolType.PHOTO, R.string.edit_tab_photo, R.drawable.ic_image);
   /**
    * The three BorderSpec modes TRIM, ROTATE and CROP, built into a set from the array, so
    * membership tests go by value and the array order plays no part.
    */
   public static final Set keys = ArrayUtils.toSet(new BorderSpec[]{
      BorderSpec.TRIM, BorderSpec.ROTATE, BorderSpec.CROP
   });
   // Slider over the duration steps, starting at the 3000 ms step
   public static final SliderRange defaultRange = new SliderRange(
      ClipUtils.indexOfDuration(3000L),
      0.0F,
      Lists.lastIndex(ClipUtils.durationSteps),
      ClipUtils.durationSteps.size() - 2
   );
   /**
    * Motion choices for photos in menu order, each with its style, label and icon. findIndex scans
    * this list for a matching ItemStyle, so any style passed to it must appear here or the lookup
    * reports that no element matched. EditSheetContent passes findIndex's result straight to a
    * string lookup.
    */
   public static final List aspectRatioEntries = Lists.listOf(
      new SelectionSpec[]{
         new SelectionSpec(ItemStyle.NONE, R.string.edit_motion_none, R.drawable.ic_crop_landscape),
         new SelectionSpec(ItemStyle.AUTO, R.string.edit_motion_auto, R.drawable.ic_motion_photos_auto),
         new SelectionSpec(ItemStyle.ZOOM_IN, R.string.edit_motion_zoom_in, R.drawable.ic_zoom_in_map),
         new SelectionSpec(ItemStyle.ZOOM_OUT, R.string.edit_motion_zoom_out, R.drawable.ic_zoom_out_map),
         new SelectionSpec(ItemStyle.PAN_RIGHT, R.string.edit_motion_pan_right, R.drawable.ic_pan_right),
         new SelectionSpec(ItemStyle.PAN_LEFT, R.string.edit_motion_pan_left, R.drawable.ic_pan_left),
         new SelectionSpec(ItemStyle.PAN_UP, R.string.edit_motion_pan_up, R.drawable.ic_pan_up),
         new SelectionSpec(ItemStyle.PAN_DOWN, R.string.edit_motion_pan_down, R.drawable.ic_pan_down),
         new SelectionSpec(ItemStyle.CUSTOM, R.string.edit_motion_custom, R.drawable.ic_pan_zoom)
      }
   );
   /**
    * Assigned in the static block below rather than inline; once set it holds the two integers 0
    * and 100 in that order.
    */
   public static final List speedOptions;

   static {
      speedOptions = Lists.listOf(new Integer[]{0, 100});
   }

    // ---- members that stood in EditPanelKt.2.java ----

    public static final List aspectOptions;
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
        // Opens the restart group that endRestartGroup closes at the bottom. The block registered
        // there lets the runtime call this function again on its own with the same state,
        // viewModel and changed bits when only its inputs were invalidated.
        composer.startRestartGroup(1247571488);
        // The dirty mask gives each parameter a three-bit slot: state sits in bits 1–3 and reads 4
        // when the composer reports a different instance or 2 when it is the same, and viewModel
        // sits in bits 4–6 with 32 or 16. For example, a new state and the same view model give 4
        // | 16 = 20 on top of the caller's bits.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16);
        // 0x13 keeps bit 0 and the two "same" bits, 2 and 16. The masked value equals 18 only when
        // both state and viewModel compare unchanged and bit 0 is clear, and in that case the
        // whole body is skipped and the previous output kept.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // These values are read once up front because several later branches share them. The
            // crop transform feeds the fast-export wording at the end, and fastExport decides both
            // the lead text and whether the bolt icon appears.
            CropTransform transform = state.getCropTransform();
            SnapMode tool = state.tool;
            boolean fastExport = state.canFastExport();
            // This count, when positive, takes over the whole line: every other status is computed
            // but then replaced by the plural "adding" text built from it.
            int addingCount = state.countMutedClips();
            // The state slot alone (bits 1–3) is kept so it can be forwarded to recordingProgress
            // unchanged at the end, where state is also the first parameter.
            int stateFlags = dirty & 0xe;
            composer.startReplaceGroup(-528186637);
            // The status comes from one of two families. Without custom clips the wording is about
            // the single source as a whole; with a custom clip list it describes the selected
            // join, the title, the audio, or the selected clip under the active tool.
            boolean customClips = state.hasCustomClips();
            float speed = state.speed;
            SnapMode join = SnapMode.JOIN;
            Object foundIssue = null;
            int noCase = -1;
            String toolStatus;
            int savedDirty;
            boolean fastMode;
            int stateBits;
            // The labelled block lets every branch set toolStatus and then leave with break.
            // savedDirty, fastMode and stateBits are copies that each path assigns before it
            // leaves, so Java sees them as definitely assigned when they are read after the block.
            resolveToolStatus: {
                if (!customClips) {
                    composer.startReplaceGroup(1552160757);
                    // The switch map turns the tool's ordinal into a small case number. A null
                    // tool gives -1, which matches none of the cases below and so leaves the tool
                    // status null.
                    int toolCase = tool != null ? EditPanelSwitchMaps.$SwitchMap$unnamed$ChangeKind[tool.ordinal()] : noCase;
                    // Case 1 on a single source is the speed status. At exactly 1.0 the
                    // normal-speed text is used; any other speed formats the speed, the trimmed
                    // span endMs − startMs and trimmedLengthMs(), and the result is then passed
                    // through speedStatus.
                    if (toolCase != 1) {
                        String text;
                        // Case 2 takes its text from ToolStatusTexts.toolStatus, case 3 from
                        // audioStatus, and every other case leaves toolStatus null after opening
                        // and closing an empty group.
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
                        if (speed == 1.0F) {
                            toolStatus = ComposeStrings.groupedString(composer, 1552244054, R.string.edit_status_normal_speed, composer, false);
                        } else {
                            composer.startReplaceGroup(1552349330);
                            // Example: at 2× with startMs 5 000 and endMs 15 000, the second
                            // argument is the 10 000 ms span and the third is whatever
                            // trimmedLengthMs() reports for the trimmed result.
                            toolStatus = speedStatus(speed,
                                    StringRes.format(R.string.edit_status_speed,
                                    new Object[]{formatSpeed(speed), TimeFormat.formatMs(state.endMs - state.startMs), TimeFormat.formatMs(state.trimmedLengthMs())}, composer), composer);
                            composer.end(false);
                        }
                        composer.end(false);
                    }
                    // These two ends close the groups still open on the single-source path, so the
                    // number of starts and ends matches before the shared code after the block.
                    composer.end(false);
                    composer.end(false);
                    savedDirty = dirty;
                    fastMode = fastExport;
                    stateBits = stateFlags;
                } else {
                    composer.startReplaceGroup(1552923791);
                    composer.end(false);
                    // With custom clips and the JOIN tool the status describes the transition at
                    // the selected join, built from the slot and the clips on either side of it.
                    if (tool == join) {
                        composer.startReplaceGroup(1552962355);
                        ArrayList transitionTypes = TransitionSupport.entries;
                        List clips = state.clipList;
                        composer.startReplaceGroup(-222207331);
                        // transitions() is indexed by the same selectedIndex as the clip list, so
                        // slot i sits between clip i and clip i + 1.
                        List transitions = state.transitions();
                        int index = state.selectedIndex;
                        // Lists.getOrNull returns null for an index outside the transitions list,
                        // and a missing slot gives no join status at all.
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
                            // typeName is the localized label of the transition type, looked up
                            // through TransitionSupport.info, and every join text below starts
                            // with it.
                            String typeName = StringRes.get(TransitionSupport.info(type).labelRes, composer);
                            // The clips on either side of the join are at index and index + 1.
                            // getOrNull keeps the last join from reading past the end of the list.
                            Clip before = (Clip) Lists.getOrNull(index, clips);
                            index++;
                            Clip after = (Clip) Lists.getOrNull(index, clips);
                            String edgeText;
                            // A non-regular clip before the join gives the intro wording.
                            // Otherwise a non-regular clip after the join gives the outro wording,
                            // naming the number of the clip before it (0 when there is none). Two
                            // regular neighbours give no edge text.
                            if (before != null && !before.isRegular()) {
                                savedDirty = dirty;
                                fastMode = fastExport;
                                edgeText = ComposeStrings.groupedString(composer, 1207133637, R.string.edit_join_intro, composer, false);
                            } else {
                                savedDirty = dirty;
                                fastMode = fastExport;
                                if (after != null && !after.isRegular()) {
                                    composer.startReplaceGroup(1207136200);
                                    // clipNumber converts a clip to the number shown to the user,
                                    // which can differ from its list position. The 0 stands in
                                    // only when there is no clip before the join.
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
                            // With edge text the message names the transition and the intro or
                            // outro edge. Without it, the two clip numbers around the join are
                            // shown instead.
                            if (edgeText != null) {
                                composer.startReplaceGroup(-1233345171);
                                // A NONE transition has no length, so its text leaves the duration
                                // out; every other type adds
                                // TransitionSupport.durationText(durationUs).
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
                                // index was already raised to selectedIndex + 1 above. When a clip
                                // before the join exists it is replaced by that clip's display
                                // number, and index + 1 then gives the number after it. For
                                // example, a join after the clip numbered 3 reads as between 3 and
                                // 4.
                                if (before != null) {
                                    index = state.clipNumber(before);
                                }
                                // The args arrays are filled in order: the type name, optionally
                                // the duration text, then the two clip numbers. The increment
                                // between the two number slots is what makes them consecutive.
                                if (type == none) {
                                    composer.startReplaceGroup(-1233013905);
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
                        // With custom clips and the TITLES tool the status describes the current
                        // title clip, if there is one.
                        if (tool == SnapMode.TITLES) {
                            composer.startReplaceGroup(1553029842);
                            List titlePresets = TitleTexts.presets;
                            // Only a title clip produces text here; without one the status stays
                            // null.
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
                            // Every tool other than AUDIO goes through the selected clip below.
                            // AUDIO jumps past this block to the audioStatus call at its end.
                            if (tool != SnapMode.AUDIO) {
                                composer.startReplaceGroup(1553128143);
                                composer.end(false);
                                // The selected clip counts only when isEditable() is true.
                                // Otherwise it is set to null, and the path ends at the shared
                                // null status.
                                Clip clip = state.selectedClip();
                                noStatus: {
                                    noClip: {
                                        if (clip != null) {
                                            if (!clip.isEditable()) {
                                                clip = null;
                                            }
                                            if (clip != null) {
                                                int clipNumber = state.clipNumber(clip);
                                                // The same switch map is used again, but here cases
                                                // 1, 2, 4, 5 and 6 have meaning for a selected clip;
                                                // any other case gives null text.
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
                                                                    // Case 6 needs a selected photo. Without one, break
                                                                    // noClip leaves after closing this case's group, and
                                                                    // the status ends null.
                                                                    Clip photo = state.selectedPhoto();
                                                                    if (photo == null) {
                                                                        composer.end(false);
                                                                        break noClip;
                                                                    }
                                                                    // Both texts are derived from the photo itself:
                                                                    // motionLabel maps its motion to a label resource,
                                                                    // and durationText formats durationMs().
                                                                    String motionText = StringRes.get(motionLabel(photo.motion), composer);
                                                                    String durationText = TransitionSupport.durationText(photo.durationMs(), composer);
                                                                    ArrayList allClips = state.getClips();
                                                                    int photoCount;
                                                                    // Counts the photo clips in the whole clip list; an
                                                                    // empty list gives 0 without looping.
                                                                    if (allClips.isEmpty()) {
                                                                        photoCount = 0;
                                                                    } else {
                                                                        int size = allClips.size();
                                                                        photoCount = 0;
                                                                        int position = 0;
                                                                        while (position < size) {
                                                                            Object item = allClips.get(position);
                                                                            position++;
                                                                            // The ++photoCount < 0 check throws only if the
                                                                            // count wraps past Integer.MAX_VALUE, so a normal
                                                                            // count simply grows by one for each photo.
                                                                            if (((Clip) item).isPhoto && ++photoCount < 0) {
                                                                                KotlinUtils.throwCountOverflow();
                                                                                throw null;
                                                                            }
                                                                        }
                                                                    }
                                                                    // With applyToAllPhotos the plural form is chosen by
                                                                    // the photo count and filled with count, duration
                                                                    // and motion. Without it, the text names the
                                                                    // selected clip's number instead of a count.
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
                                                                // Case 5 searches aspectOptions for the option whose
                                                                // id matches the selected aspect.
                                                                Iterator iterator = EditPanelKt.aspectOptions.iterator();
                                                                Object candidate;
                                                                AspectOption option;
                                                                byte optionId;
                                                                Integer selectedAspect;
                                                                // The do-while keeps looping while there is no
                                                                // selected aspect, while the ids differ, or while
                                                                // the option id is 0, so option 0 can never match.
                                                                // For example, with selected aspect 2 the loop stops
                                                                // at the option with id 2; with a null selection it
                                                                // runs to the end and candidate ends null.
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
                                                                // No matching aspect name means no status. break
                                                                // noStatus skips the group end at the noClip label,
                                                                // so both groups are closed here first.
                                                                if (aspectName == null) {
                                                                    composer.end(false);
                                                                    composer.end(false);
                                                                    break noStatus;
                                                                }
                                                                // aspectOnAll picks the "on all clips" text with
                                                                // just the name; otherwise the text names the aspect
                                                                // and the clip number.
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
                                                            // Case 4 summarizes the adjustments; a null summary
                                                            // means nothing was adjusted and gives no status.
                                                            String adjustText = AdjustTexts.summary(state.adjustments(), composer);
                                                            if (adjustText == null) {
                                                                composer.end(false);
                                                                composer.end(false);
                                                                break noStatus;
                                                            }
                                                            // adjustOnAll chooses the all-clips form; otherwise
                                                            // the clip number is included in the text.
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
                                                    // Case 1 reads the selected clip's speed. A null
                                                    // speed leaves through noClip, the same as having no
                                                    // editable clip.
                                                    Float selectedSpeed = state.selectedSpeed();
                                                    if (selectedSpeed == null) {
                                                        composer.end(false);
                                                        break noClip;
                                                    }
                                                    float speedValue = selectedSpeed;
                                                    // A selected clip at exactly 1.0 shows the
                                                    // normal-speed text whether or not the speed applies
                                                    // to all clips.
                                                    if (speedValue == 1.0F) {
                                                        text = ComposeStrings.groupedString(composer, -781174332, R.string.edit_status_normal_speed, composer,
                                                                false);
                                                    } else if (state.speedOnAll) {
                                                        composer.startReplaceGroup(-781170648);
                                                        String speedText = formatSpeed(speedValue);
                                                        ArrayList allClips = state.getClips();
                                                        // endMs − startMs is added per clip as an int;
                                                        // totalDurationMs() is a long and is cast to int for
                                                        // formatting.
                                                        int size = allClips.size();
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
                                                        // Per clip: speed, clip number, the clip's trimmed
                                                        // span, and its durationMs().
                                                        text = StringRes.format(R.string.edit_status_speed_clip,
                                                                new Object[]{formatSpeed(speedValue), clipNumber, TimeFormat.formatMs(clip.endMs - clip.startMs),
                                                                TimeFormat.formatMs((int) clip.durationMs())}, composer);
                                                        composer.end(false);
                                                    }
                                                    composer.end(false);
                                                }
                                                composer.end(false);
                                                toolStatus = text;
                                                // A successful clip status leaves the whole block
                                                // directly, skipping the null assignment below.
                                                break resolveToolStatus;
                                            }
                                        }
                                    }
                                    // Every path that breaks to noClip ends up here; this end call
                                    // balances the group that those paths leave open, before the
                                    // shared null result.
                                    composer.end(false);
                                }
                                // Reached after noStatus or noClip: the selected clip had no
                                // status to show.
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
            // converting is 1 when the view model's mode, read through
            // androidx.compose.runtime.e.b, is CONVERT. The convert wording then takes the line,
            // and the bolt icon is suppressed.
            if (androidx.compose.runtime.e.b(viewModel.modeFlow, composer).getValue() == BorderSpec.CONVERT) {
                converting = 1;
            } else {
                converting = 0;
            }
            String statusText;
            // With the JOIN tool a join hint may replace everything after it. A null hint resource
            // leaves statusText null, so the tool status can still be used.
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
            // A non-null recording start means a recording is running. It takes the line, the
            // colour and the icon, and it also adds the progress bar at the end.
            Long recordingFrom = state.recordingFromMs;
            String leadText;
            String lineText;
            // Precedence of the line, highest first: recording, a positive adding count, convert
            // mode, the join hint, the tool status with a lead, join issues for custom clips, and
            // finally the plain fast or re-encode wording.
            if (recordingFrom != null) {
                leadText = ComposeStrings.groupedString(composer, 620340270, R.string.edit_status_recording, composer, false);
                lineText = leadText;
            } else if (addingCount <= 0) {
                // Convert mode: without adjustments the user is asked to pick; with them, the
                // estimated export size is compared with the original size.
                if (converting != 0) {
                    composer.startReplaceGroup(620343924);
                    composer.startReplaceGroup(206129624);
                    boolean hasAdjustments = state.getHasAdjustments();
                    long originalBytes = state.originalBytes;
                    String convertText;
                    // getHasAdjustments() false means nothing has been set to convert yet, so the
                    // prompt text is used.
                    if (!hasAdjustments) {
                        convertText = ComposeStrings.groupedString(composer, -995532712, R.string.quick_convert_pick, composer, false);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-995484662);
                        composer.end(false);
                        // The estimate uses the state's export settings; a value of 0 or less
                        // counts as unknown.
                        long estimate = state.estimateFileBytes(state.exportSettings);
                        // Both sizes must be positive to show numbers. Otherwise the unknown-size
                        // text is used.
                        if (estimate > 0L && originalBytes > 0L) {
                            composer.startReplaceGroup(522082333);
                            // Bytes are divided by 1E06, rounded, and kept at least 1. For
                            // example, 350 000 bytes gives 0.35, which rounds to 0 and shows as 1;
                            // 12 400 000 bytes shows as 12.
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
                    // A tool status is wrapped in a lead sentence: the fast lead when fastMode is
                    // set, the re-encode lead otherwise.
                    if (toolStatus != null) {
                        composer.startReplaceGroup(620347014);
                        statusText = StringRes.format(fastMode ? R.string.edit_status_lead_fast : reencodeLead, new Object[]{toolStatus}, composer);
                        composer.end(false);
                    } else {
                        // No tool status with custom clips: the text comes from the join check's
                        // issues.
                        boolean joining = state.hasCustomClips();
                        int fastMix = R.string.edit_status_fast_mix;
                        if (joining) {
                            composer.startReplaceGroup(620351125);
                            JoinCheck check = (JoinCheck) state.joinCheckState.getValue();
                            // Searches the issues for the first one of kind TITLE. foundIssue
                            // starts null and is set only on a hit.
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
                            // A title issue wins; otherwise the first issue in the list is used,
                            // or null when the list is empty.
                            JoinIssue issue = titleIssue == null ? (JoinIssue) Lists.firstOrNull(check.issues) : titleIssue;
                            composer.startReplaceGroup(-697809106);
                            joinStatus: {
                                String issueText;
                                // With no issue the join is fast. The fast-join text is used
                                // unless the check found an audio track, a title card or an
                                // overlay, in which case the fast-mix text is used.
                                if (issue == null) {
                                    composer.startReplaceGroup(-697809575);
                                    issueText = StringRes.get(!check.hasAudioTrack && !check.hasTitleCard && !check.hasOverlay ? R.string.edit_status_fast_join : fastMix,
                                            composer);
                                    composer.end(false);
                                } else {
                                    JoinIssueKind kind = issue.kind;
                                    Integer clipIndex = issue.clipIndex;
                                    // Format, size and frame-rate differences each have their own
                                    // fixed text. The other kinds are handled below, and some of
                                    // them name a clip.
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
                                        // getClass() on clipIndex throws NullPointerException if
                                        // the issue carries no clip index, before the value is
                                        // used as a list index.
                                        clipIndex.getClass();
                                        args[0] = state.clipNumber((Clip) allClips.get(clipIndex));
                                        issueText = StringRes.format(R.string.edit_status_join_cut, args, composer);
                                        composer.end(false);
                                    } else if (kind != JoinIssueKind.TRANSITION) {
                                        String leadReencode;
                                        // A CROP issue places the cropped-clip text inside the
                                        // re-encode lead and leaves through joinStatus, so
                                        // issueText is never assigned on this path.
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
                                        // A TITLE issue wraps the title clip's status text in the
                                        // re-encode lead.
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
                                            // SHAPE counts only when ToolStatusTexts.shapeReason
                                            // gives a non-null reason. Without one it is treated
                                            // like an unlisted kind below.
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
                                                // SPEED and ROTATION issues name the clip at the
                                                // issue's index and put that text inside the
                                                // re-encode lead.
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
                                                        // Rotation wording: 90 reads as turned right, 270 as
                                                        // turned left, and any other value, 180 for
                                                        // instance, as upside down.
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
                                                // Every other kind, including a SHAPE without a
                                                // reason, falls back to the generic re-encode text
                                                // listing the reasons ExportReasons.forState finds
                                                // for the whole state.
                                                composer.startReplaceGroup(-697762271);
                                                leadReencode = StringRes.format(R.string.edit_status_reencode, new Object[]{reasonsText(ExportReasons.forState(state), composer)},
                                                        composer);
                                                composer.end(false);
                                                statusText = leadReencode;
                                                break joinStatus;
                                            }
                                            // The shape reason is computed a second time here to
                                            // fill the argument; the getClass() call throws if it
                                            // came back null.
                                            composer.startReplaceGroup(-697771970);
                                            Object[] args = new Object[1];
                                            (args[0] = ToolStatusTexts.shapeReason(state, composer)).getClass();
                                            issueText = StringRes.format(R.string.edit_status_lead_reencode, args, composer);
                                            composer.end(false);
                                        }
                                    } else {
                                        // A TRANSITION issue uses the generic re-encode text with
                                        // a reason set holding only TRANSITION.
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
                // The adding count picks the plural form and fills the number; at 1 the singular
                // form is used, following the plural rules.
                leadText = StringRes.plural(R.plurals.edit_adding, addingCount, new Object[]{addingCount}, composer);
                composer.end(false);
                lineText = leadText;
            }
            int bolt;
            // The bolt icon shows only when fast mode is on, re-encoding is not forced, and the
            // panel is not in convert mode; otherwise the clock icon is used.
            if (fastMode && !state.isReencodeForced() && converting == 0) {
                bolt = 1;
            } else {
                bolt = 0;
            }
            long color;
            // Colour follows the same precedence as the icon: recording colour first, then the
            // accent for the bolt, otherwise the secondary text colour.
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
            // Full width with 16 horizontal and 6 vertical padding on each side.
            UiModifier padded = Paddings.padding(Sizes.fillMaxWidth, 16.0F, 6.0F, 16.0F, 6.0F);
            // The semantics block is created once and kept in the composer slot; the EMPTY check
            // is what detects the first composition.
            Object remembered = composer.rememberedValue();
            if (remembered == EmptySlot.EMPTY) {
                remembered = new PanelLambda((byte) 15);
                composer.updateRememberedValue(remembered);
            }
            UiModifier rowModifier = Semantics.semantics(padded, false, (SemanticsBlock) remembered);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // A row that starts at the leading edge with vertically centred children.
            RowPolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodeHolder.companion.getClass();
            // The node setup keeps one order: reuse or create the node, then set the measure
            // policy, locals, key hash and modifier. The same order appears in every layout block
            // in this class.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
            NodeUpdater.set(NodeSetters.setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            ModifierRoot root = ModifierRoot.INSTANCE;
            long iconColor;
            // While recording, a 10-unit circle in the recording colour replaces the icon;
            // otherwise a 16-unit bolt or clock icon is drawn.
            if (recordingFrom != null) {
                composer.startReplaceGroup(1426412480);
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
            // The text uses bodySmall at medium weight with 6 units of start padding, and takes
            // the same colour as the icon.
            TextStyleSpec style = AppTheme.typography(composer).bodySmall;
            FontWeightValue weight = FontWeightValue.MEDIUM;
            UiModifier textModifier = Paddings.paddingDefault(root, 6.0F, 0.0F, 0.0F, 0.0F, 14);
            long textColor = iconColor;
            Long recordingStart = recordingFrom;
            int stateBitsCopy = stateBits;
            Texts.text(lineText, textModifier, textColor, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572912, 0, 131000);
            long indicatorColor = textColor;
            if (recordingStart != null) {
                composer.startReplaceGroup(323127641);
                long startValue = recordingStart;
                Set sharedKeys = EditorViewModel.sharedKeys;
                // recordingProgress takes the state slot in bits 1–3 and the view model as its
                // third parameter. savedDirty << 3 & 0x380 moves the viewModel slot from bits 4–6
                // to bits 7–9, so a changed view model (32) becomes 256.
                recordingProgress(state, startValue, viewModel, indicatorColor, composer, stateBitsCopy | 0x208 | savedDirty << 3 & 0x380);
            } else {
                composer.startReplaceGroup(1427073214);
            }
            composer.end(false);
            // Closes the row node opened with startReusableNode; the earlier end(false) closed the
            // colour group.
            composer.end(true);
        } else {
            // Skipping keeps the previous row untouched when neither argument changed.
            composer.skipToGroupEnd();
        }
        // The restart block keeps the original changed bits rather than dirty, so a restart
        // recomputes the mask from scratch.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EditPanelRestarter(state, viewModel, changed, (byte) 3);
        }
    }

    // ---- members that stood in EditPanelKt.3.java ----
    public static final List clipRows;
    public static final List labelList;
    public static final TabLabel colors;
    public static final List aspectRatioEntries;
    public static final float smallSpacing;
    public static final float itemSpacing;
    public static final float largeSpacing;
    public static final float iconSize2;
    public static final float strokeWidth;
    public static final float chipHeight;
    public static final float columnSpacing;
    public static final Set keys;

    /**
     * Draws one menu item described by a Message2. It picks click, selection or toggle behaviour
     * from the item's flags, adds an optional long-press handler, widens wide items by font scale,
     * and places the content inside a tooltip box.
     */
    public static final void ClipItem(Message2 clip, Modifier2 modifier, r62 composer, int changed) {
        composer.c0(1895589354);
        // The clip slot (bits 1–3) holds 4 when the clip instance differs from the last call and 2
        // when it is the same; changed already carries any bits the caller set.
        int dirty = changed | (composer.h(clip) ? 4 : 2);
        // The modifier slot is compared only when the caller left bits 4–6 at 0. A caller that
        // already knows the state of the modifier saves the comparison.
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }

        // The masked value is 18 exactly when both slots read "same" (2 and 16) and bit 0 is
        // clear; then the item is skipped and its previous output kept.
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            // selected counts as true only for Boolean.TRUE. A null selected value marks an item
            // that has no selection at all, which the first branch below tests on its own.
            boolean selected = ObjectEquality.areEqual(clip.selected, Boolean.TRUE);
            Boolean selectedState = clip.selected;
            Modifier2 base = ColorTokens.INSTANCE;
            VideoTrimHelper empty = Defaults4.EMPTY;

            Modifier2 clickModifier;
            // Four behaviours are tried in order. No selection state gives a plain clickable;
            // markSelected stays clickable but reports the selected flag through semantics;
            // toggleable uses a toggle with role 2; anything else is a selectable with role 3 that
            // calls onClick.
            if (selectedState == null) {
                composer.b0(595240759);
                composer.p(false);
                clickModifier = ResourceSource.clickable(base, clip.enabled, null, new SemanticRole(0), clip.onClick, 10);
            } else if (clip.markSelected) {
                composer.b0(595246821);
                Modifier2 clickable = ResourceSource.clickable(base, clip.enabled, null, new SemanticRole(0), clip.onClick, 10);
                // The semantics object captures the selected boolean, so it is rebuilt when that
                // boolean changes and reused otherwise.
                boolean changedSelected = composer.g(selected);
                Object remembered = composer.P();
                if (changedSelected || remembered == empty) {
                    remembered = new SelectedStateSemantics((byte) 0, selected);
                    composer.k0(remembered);
                }

                clickModifier = SemanticsModifiers.semantics(clickable, false, (ValueMapper) remembered);
                composer.p(false);
            } else if (clip.toggleable) {
                composer.b0(595248919);
                boolean enabled = clip.enabled;
                SemanticRole role = new SemanticRole(2);
                // The toggle callback captures the whole clip, so a new Message2 instance forces a
                // new callback.
                boolean changedClip = composer.h(clip);
                Object remembered = composer.P();
                if (changedClip || remembered == empty) {
                    remembered = new ClipToggleCallback(clip, (byte) 22);
                    composer.k0(remembered);
                }

                clickModifier = ModifierHelpers.toggleable(base, selected, enabled, role, (ValueMapper) remembered, 8);
                composer.p(false);
            } else {
                composer.b0(595252353);
                composer.p(false);
                // selectable receives the selected flag and onClick directly, with nothing
                // remembered, since it captures no extra object.
                clickModifier = ObjectEquality.selectable(base, selected, clip.enabled, new SemanticRole(3), clip.onClick, 8);
            }

            Action2 longPressAction = clip.onLongPress;
            if (longPressAction == null || clip.enabled) {
                longPressAction = null;
            }

            Modifier2 longPress;
            // A surviving long-press action gets a pointer-input modifier keyed by that action, so
            // a different action instance restarts the pointer input with a fresh handler.
            if (longPressAction == null) {
                composer.b0(1273117006);
                composer.p(false);
                longPress = null;
            } else {
                composer.b0(1273117007);
                boolean changedAction = composer.f(longPressAction);
                Object remembered = composer.P();
                // The handler is rebuilt when the action instance differs or the slot is still
                // empty.
                if (changedAction || remembered == empty) {
                    remembered = new ClipPointerHandler(longPressAction, (byte) 0);
                    composer.k0(remembered);
                }

                longPress = PointerInputModifiers.pointerInput(base, longPressAction, (PointerInputEventHandler) remembered);
                composer.p(false);
            }

            // Without a long-press handler the base modifier is used, so ClipItemContent always
            // receives a non-null modifier.
            if (longPress == null) {
                longPress = base;
            }

            // Wide items get a minimum width of chipHeight times the scale read from the density
            // local, with that scale raised to 1 when below it. At 1.3 the width is 1.3 ×
            // chipHeight; at 0.85 it stays chipHeight. The result replaces base, and the content
            // lambda receives it.
            if (clip.wide) {
                composer.b0(595265912);
                float fontScale = ((g71) composer.j(UiLocals.density)).Y();
                float scale = fontScale < 1.0F ? 1.0F : fontScale;
                base = Modifier4.minWidth(base, chipHeight * scale + 0.0F);
            } else {
                composer.b0(595268530);
            }

            // This end closes whichever of the two replace groups the wide test opened.
            composer.p(false);
            // A centred box holds the tooltip; its node is set up in the same order as every other
            // layout block here.
            i63 measurePolicy = q30.c(CompositionLocals.center, false);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            Modifier2 materialized = StepMath.materialize(composer, modifier);
            ComposeStatics.marker.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(Ripple.initializer);
            } else {
                composer.n0();
            }

            FrameUtils.set(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy);
            FrameUtils.set(ComposeNodeFactories.setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            FrameUtils.set(ComposeNodeFactories.setKeyHash, composer, keyHashBoxed);
            FrameUtils.syncNode(composer);
            FrameUtils.set(ComposeNodeFactories.setModifier, composer, materialized);
            // The tooltip text and the item content are wrapped as composable lambdas with fixed
            // keys, so their identity survives recompositions. The content lambda receives the
            // selected flag, the possibly widened base, the click modifier and the long-press
            // modifier.
            TooltipHost.box(ComposerUtils.positionProvider(composer),
                    ClampMath.composableLambda(777300837, new SettingsContentLambda(clip, (byte) 5), composer),
                    TooltipHost.rememberState(composer), Modifier4.fillWidth, false,
                    ClampMath.composableLambda(1524432973,
                            new ClipItemContent(clip, selected, base, clickModifier, longPress), composer),
                    composer, 100666416, 240);
            composer.p(true);
        } else {
            composer.V();
        }

        // The restart stores the clip, the modifier and the caller's changed bits so the item can
        // be drawn again alone.
        ScopeUpdate scope = composer.t();
        if (scope != null) {
            scope.block = new ClipItemRestart(clip, modifier, changed);
        }
    }

    /**
     * Header row for a tool. It shows either a back button titled with the tool's name or the
     * quick-tools strip, followed by the tool's menu items, laid out as an even row or as a
     * scrolling list that brings the selected item into view.
     */
    public static final void TabHeader(EditTabState tab, EditState state, EditorViewModel viewModel,
                                        VideoTrimmerActions actions, boolean showQuickTools, r62 composer, int changed) {
        // The four node setters are read once and reused for the outer row and the inner even row.
        ComposableSetter setModifier = ComposeNodeFactories.setModifier;
        ComposableSetter setKeyHash = ComposeNodeFactories.setKeyHash;
        ComposableSetter setLocals = ComposeNodeFactories.setLocals;
        ComposableSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
        RowArrangement arrangement = rw5.a;
        composer.c0(-2083832987);
        int flags = changed;
        // Each parameter is compared only if the caller left its slot at 0. For state, viewModel
        // and actions, a set high bit (0x40, 0x200 or 0x1000) chooses the second comparison method
        // instead of the first.
        if ((changed & 6) == 0) {
            flags = (composer.f(tab) ? 4 : 2) | changed;
        }

        if ((changed & 0x30) == 0) {
            flags |= ((changed & 0x40) == 0 ? composer.f(state) : composer.h(state)) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            flags |= ((changed & 0x200) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 256 : 128;
        }

        if ((changed & 0xc00) == 0) {
            flags |= ((changed & 0x1000) == 0 ? composer.f(actions) : composer.h(actions)) ? 2048 : 1024;
        }

        // showQuickTools takes the fifth slot, bits 13–15, giving 16384 when it changed and 8192
        // when it did not.
        int dirty = (changed & 0x6000) == 0 ? flags | (composer.g(showQuickTools) ? 16384 : 8192) : flags;
        // 0x2493 keeps bit 0 and the "same" bit of each of the five slots; 9362 is those five bits
        // together (2 + 16 + 128 + 1024 + 8192). The header is skipped only when nothing changed.
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            Set limited = EditorViewModel.limitedTools;
            int viewModelBits = dirty & 0x380;
            // The menu items are built first, because both the even-row test and the scrolling row
            // below depend on them. The flags forward each slot in place, since buildMenuItems
            // takes the same first four parameters in the same order.
            List items = buildMenuItems(tab, state, viewModel, actions, composer,
                    dirty & 0xe | 0x40 | dirty & 0x70 | 0x200 | viewModelBits | dirty & 0x1c00);
            SnapMode mode = tab.mode;
            int titleRes;
            // The title is chosen in priority order: the speed tab, then an audio source, clip
            // sound, custom motion, layer animation, an indicator, a title kind, the TITLES and
            // JOIN modes, and finally the label list looked up by mode.
            if (tab.speed) {
                titleRes = R.string.edit_tab_speed;
            } else {
                // titleRes starts as the clip-sound string. That is the answer for audio-source
                // ordinal 0, and also when there is no audio source but clipSound is set.
                BindingState audioSource = tab.audioSource;
                titleRes = R.string.edit_clip_sound;
                if (audioSource != null) {
                    if (tab.audioTrim) {
                        titleRes = R.string.edit_tab_trim;
                    } else {
                        // Other audio sources: ordinal 1 is the soundtrack and ordinal 2 the
                        // voice.
                        int ordinal = audioSource.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Logger2.noWhenBranch();
                                    return;
                                }
                                titleRes = R.string.edit_voice;
                            } else {
                                titleRes = R.string.soundtrack;
                            }
                        }
                    }
                } else if (!tab.clipSound) {
                    if (tab.customMotion) {
                        titleRes = R.string.edit_motion_custom;
                    } else if (tab.layerAnimation) {
                        titleRes = R.string.layer_animate;
                    } else {
                        IndicatorType indicator = tab.indicator;
                        if (indicator != null) {
                            titleRes = br2.p(indicator);
                        } else {
                            TitleKind titleKind = tab.titleKind;
                            // titleRes starts as the intro string. A title kind other than INTRO
                            // switches it to outro; with no title kind and mode TITLES, the intro
                            // string stays.
                            titleRes = R.string.title_intro;
                            if (titleKind != null) {
                                List titles = TitleSheetKt.titles;
                                if (titleKind != TitleKind.INTRO) {
                                    titleRes = R.string.title_outro;
                                }
                            } else if (mode != SnapMode.TITLES) {
                                // JOIN has its own fixed title. Every other mode is looked up in
                                // the label lists.
                                if (mode == SnapMode.JOIN) {
                                    titleRes = R.string.edit_tab_join;
                                } else {
                                    // labelList plus the PHOTO label are scanned for the first
                                    // entry whose mode matches. A mode with no entry reports that
                                    // no element matched, and returns before any node is emitted.
                                    ArrayList labels = ArrayUtils2.plus(labelList, colors);

                                    int labelCount = labels.size();
                                    int index = 0;
                                    TabLabel label;
                                    // The do-while increments index after reading, so it stops at
                                    // the first label whose mode equals the tab's mode.
                                    do {
                                        if (index >= labelCount) {
                                            Check.noSuchElement("Collection contains no element matching the predicate.");
                                            return;
                                        }

                                        Object element = labels.get(index);
                                        index++;
                                        label = (TabLabel) element;
                                    } while (label.mode != mode);

                                    titleRes = label.label;
                                }
                            }
                        }
                    }
                }
            }

            // The outer row holds the back button or quick tools, then the items, all vertically
            // centred.
            RowPolicy rowPolicy = RowLayouts.rowPolicy(arrangement, CompositionLocals.centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ColorTokens emptyModifier = ColorTokens.INSTANCE;
            Modifier2 materialized = StepMath.materialize(composer, emptyModifier);
            ComposeStatics.marker.getClass();
            composer.e0();
            boolean inserting = composer.T;
            NodeInitializer nodeInitializer = Ripple.initializer;
            if (inserting) {
                composer.k(nodeInitializer);
            } else {
                composer.n0();
            }

            FrameUtils.set(setMeasurePolicy, composer, rowPolicy);
            FrameUtils.set(setLocals, composer, locals);
            CanvasUtils.applyKeyHash(keyHash, composer, setKeyHash, composer);
            FrameUtils.set(setModifier, composer, materialized);
            VideoTrimHelper empty = Defaults4.EMPTY;
            // quickTools receives the viewModel slot moved from bits 7–9 down to bits 1–3, since
            // the view model is its first parameter: a changed view model (256) becomes 4.
            if (showQuickTools) {
                composer.b0(-615681000);
                Set limitedAgain = EditorViewModel.limitedTools;
                quickTools(viewModel, composer, 8 | dirty >> 6 & 0xe);
                composer.p(false);
            } else {
                composer.b0(-615679977);
                // Both the visible title and the back button's label come from string resources,
                // so they follow the current locale.
                String title = StringResources.stringResource(titleRes, composer);
                String backLabel = StringResources.stringResource(R.string.edit_back_to_tools, composer);
                // The back callback is rebuilt when the viewModel slot reads changed (256), or
                // when the 0x200 bit is set and the composer reports a different instance.
                // Otherwise the cached reference is kept.
                int invalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.h(viewModel)) ? 0 : 1;
                Object backAction = composer.P();
                if (invalid != 0 || backAction == empty) {
                    // A bound method reference to EditorViewModel.back(). It is stored in a slot
                    // so later compositions reuse the same object while the view model stays the
                    // same.
                    WrappedRef backRef = new WrappedRef(0, viewModel, EditorViewModel.class, "back",
                            "back()V", 0, (byte) 26);
                    composer.k0(backRef);
                    backAction = backRef;
                }

                x52 backCallable = (x52) backAction;
                // The back arrow icon is fixed; only the title and label vary with the tool.
                toolItem(title, backLabel, R.drawable.ic_arrow_back, (Action2) backCallable, composer, 0);
                composer.p(false);
            }

            int itemCount = items.size();

            // Three to five plain items share the width evenly; anything else goes into a scrolling row.
            rowDone:
            {
                useScrollingRow:
                {
                    // 3 <= itemCount < 6 lets 3, 4 or 5 items through to the even row. Any item
                    // that is wide or carries a badge jumps to useScrollingRow even when the count
                    // fits.
                    if (3 <= itemCount && itemCount < 6) {
                        if (!items.isEmpty()) {
                            for (Message2 item : (List<Message2>) items) {
                                if (!item.wide && item.badge == null) {
                                    continue;
                                }
                                break useScrollingRow;
                            }
                        }

                        composer.b0(-1905899884);
                        // Each cell gets weight 1 with fill, so n items split the row width into n
                        // equal parts; with four items, each takes a quarter.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        RowPolicy innerPolicy = RowLayouts.rowPolicy(arrangement, CompositionLocals.top, composer, 0);
                        int innerKeyHash = Long.hashCode(composer.U);
                        gv3 innerLocals = composer.l();
                        Modifier2 innerMaterialized = StepMath.materialize(composer, weight);
                        ComposeStatics.marker.getClass();
                        composer.e0();
                        if (composer.T) {
                            composer.k(nodeInitializer);
                        } else {
                            composer.n0();
                        }

                        FrameUtils.set(setMeasurePolicy, composer, innerPolicy);
                        FrameUtils.set(setLocals, composer, innerLocals);
                        CanvasUtils.applyKeyHash(innerKeyHash, composer, setKeyHash, composer);
                        FrameUtils.set(setModifier, composer, innerMaterialized);
                        composer.b0(-1953583235);
                        Iterator iterator = items.iterator();

                        while (iterator.hasNext()) {
                            // A fresh WeightModifier is built for every item; its weight of 1 is
                            // what makes the shares equal.
                            ClipItem((Message2) iterator.next(), new WeightModifier(1.0F, true), composer, 0);
                        }

                        composer.p(false);
                        composer.p(true);
                        composer.p(false);
                        break rowDone;
                    }
                }
                composer.b0(-1905712365);
                // selectedIndex stays -1 unless some item is selected as a plain choice. Toggles
                // and items that only mark selection are passed over, so a toggled item never
                // drives the scroll position.
                int selectedIndex = -1;
                int index = 0;

                // index rises with each item, and the loop breaks at the first qualifying one, so
                // selectedIndex is its position in items.
                for (Iterator iterator = items.iterator(); iterator.hasNext(); index++) {
                    Message2 item = (Message2) iterator.next();

                    if (ObjectEquality.areEqual(item.selected, Boolean.TRUE) && !item.toggleable && !item.markSelected) {
                        selectedIndex = index;
                        break;
                    }
                }

                // The list state is remembered across compositions. The scroll effect captures
                // both the index and the state, and is rebuilt when either changes.
                RippleTokens listState = SwipeState.remember(composer);
                boolean invalidEffect = composer.d(selectedIndex) | composer.f(listState);
                Object effect = composer.P();
                if (invalidEffect || effect == empty) {
                    ScrollToSelected scroll = new ScrollToSelected(selectedIndex, listState, null);
                    composer.k0(scroll);
                    effect = scroll;
                }

                // The scroll effect is launched through Function2Like.launchedEffect with the
                // remembered ScrollToSelected block.
                Function2Like.launchedEffect((m52) effect, composer, jy5.a);
                // The surface colour is read so the edge fade can blend into the panel background.
                long background = ((ThemeHolder) composer.j(LocalTheme.current)).colors.surfaceColor;

                boolean rtl;
                // rtl tells the edge fade which side of the list is its start.
                if (composer.j(UiLocals.layoutDirection) == BodyFormat.Rtl) {
                    rtl = true;
                } else {
                    rtl = false;
                }

                // Items in the scrolling row are spaced by MediaUtils.spacing(2, 4.0F).
                SpacingSpec spacing = MediaUtils.spacing(2, 4.0F);
                WeightModifier weight = new WeightModifier(1.0F, true);
                // The row takes the remaining width with weight 1, and gets a selection marker
                // only when some item is selected.
                Modifier2 rowModifier = weight.then(selectedIndex >= 0 ? EdgeModifiers.selectionMarker(emptyModifier) : emptyModifier);
                // The fade drawer captures the background colour, the list state and the
                // direction, and is rebuilt when any of the three changes.
                boolean invalidFade = composer.e(background) | composer.f(listState) | composer.g(rtl);
                Object fade = composer.P();
                if (invalidFade || fade == empty) {
                    ListEdgeFade fadeLambda = new ListEdgeFade(listState, rtl, background);
                    composer.k0(fadeLambda);
                    fade = fadeLambda;
                }

                Modifier2 fadedModifier = ModifierHelpers.drawOverlay(rowModifier, (ValueMapper) fade);
                // The row content captures the items list, so it is rebuilt only when a different
                // list instance arrives.
                boolean changedItems = composer.h(items);
                Object content = composer.P();
                if (changedItems || content == empty) {
                    MenuRowContent rowContent = new MenuRowContent(items, (byte) 0);
                    composer.k0(rowContent);
                    content = rowContent;
                }

                LazyRowKit.lazyRow(fadedModifier, listState, spacing, null, null, null, false, null, null,
                        (ValueMapper) content, composer, 384, 1016);
                composer.p(false);
            }

            composer.p(true);
        } else {
            composer.V();
        }

        ScopeUpdate scope = composer.t();
        if (scope != null) {
            // The restart holds all five arguments and the original changed bits.
            scope.block = new TabHeaderRestart(tab, state, viewModel, actions, showQuickTools, changed);
        }
    }

    // Draws a gradient strip of the given width at the start, or at the end when fromEnd is set.
    public static final void drawShimmer(ShimmerTarget target, float width, long color, boolean fromEnd) {
        // scope.e() returns a packed value that is read below as two floats: the high 32 bits are
        // one float and the low 32 bits another, each unpacked with Float.intBitsToFloat.
        ad1 scope = target.drawScope;
        float start;
        List stops;
        if (fromEnd) {
            // From the end, the strip starts width units before the high-half value. With 300
            // there and width 40, it runs from 260 to 300, and the gradient goes from colour value
            // 0 to color.
            start = Float.intBitsToFloat((int) (scope.e() >> 32)) - width;
            stops = u53.J(new Color2[]{new Color2(0L),
                    new Color2(color)});
        } else {
            // From the start, the gradient goes from color to colour value 0 beginning at x = 0,
            // mirroring the end case.
            stops = u53.J(new Color2[]{new Color2(color),
                    new Color2(0L)});
            start = 0.0F;
        }

        // Offsets pack x into the high 32 bits and leave 0 in the low bits, so the gradient runs
        // horizontally from start to start + width at y = 0.
        long startOffset = (long) Float.floatToRawIntBits(start) << 32;
        long endOffset = (long) Float.floatToRawIntBits(start + width) << 32;
        GradientBrush brush = new GradientBrush(startOffset, endOffset, stops);
        // The top-left corner is packed the same way as the gradient start, so the rectangle and
        // the gradient begin at the same x.
        long topLeft = (long) Float.floatToRawIntBits(start) << 32;
        float height = Float.intBitsToFloat((int) (scope.e() & 0xffffffffL));
        // The size packs width high and height low. The low half is masked with 0xffffffffL
        // because an int widened to long is sign-extended, and without the mask a negative raw int
        // would overwrite the width half.
        ad1.E0(target, brush, topLeft, (long) Float.floatToRawIntBits(width) << 32 |
                Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, null, 120);
    }

    /**
     * Small framed thumbnail, 44 by 34 with a 2-unit border. The border is drawn in the theme
     * primary colour when selected and with colour value 0 otherwise. The bitmap is cropped to
     * fill the frame, or a placeholder box is drawn when there is none.
     */
    public static final void Thumbnail(Bitmap bitmap, boolean selected, r62 composer, int changed) {
        composer.c0(287858092);
        // The bitmap is in slot 1 (4 or 2) and selected in slot 2 (32 or 16); the 0x13 test below
        // skips when both read unchanged.
        int dirty = (composer.h(bitmap) ? 4 : 2) | changed | (composer.g(selected) ? 32 : 16);

        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            ColorTokens base = ColorTokens.INSTANCE;
            Modifier2 sized = Modifier4.size(base, 44.0F, 34.0F);
            long borderColor;
            // The theme is read only in the selected branch, so an unselected thumbnail does no
            // theme lookup.
            if (selected) {
                composer.b0(1753724755);
                borderColor = ((ThemeHolder) composer.j(LocalTheme.current)).colors.primary;
                composer.p(false);
            } else {
                composer.b0(1753725367);
                composer.p(false);
                borderColor = 0L;
            }

            // The border is applied before the 2-unit padding, so the image sits inside the border
            // line rather than under it.
            Modifier2 framed = MediaUtils.padding(MeLite.border(sized, 2.0F, borderColor, jk4.b(10.0F)), 2.0F);
            i63 measurePolicy = q30.c(CompositionLocals.center, false);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            Modifier2 materialized = StepMath.materialize(composer, framed);
            ComposeStatics.marker.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(Ripple.initializer);
            } else {
                composer.n0();
            }

            FrameUtils.set(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy);
            FrameUtils.set(ComposeNodeFactories.setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            FrameUtils.set(ComposeNodeFactories.setKeyHash, composer, keyHashBoxed);
            FrameUtils.syncNode(composer);
            FrameUtils.set(ComposeNodeFactories.setModifier, composer, materialized);
            Modifier2 imageModifier = ComposerUtils.clip(Modifier4.fillSize(base, 1.0F), jk4.b(8.0F));
            // A null bitmap draws a box in the theme placeholder colour with the same modifier, so
            // the frame keeps its size either way.
            if (bitmap != null) {
                composer.b0(-1048840221);
                ImageBox.image(new ImageSource(bitmap), imageModifier, DefaultValues.crop, composer, 24624, 232);
                composer.p(false);
            } else {
                composer.b0(-1048713369);
                Modifier2 placeholder = LayoutUtils2.background(imageModifier,
                        ((ThemeHolder) composer.j(LocalTheme.current)).colors.placeholder, BasicShapes.rectangle);
                q30.a(placeholder, composer, 0);
                composer.p(false);
            }

            composer.p(true);
        } else {
            composer.V();
        }

        ScopeUpdate scope = composer.t();
        if (scope != null) {
            scope.block = new ThumbnailRestart(bitmap, selected, changed, (byte) 6);
        }
    }

    /**
     * Check control whose checked state follows active, but switched off when the active frame's
     * value at the current playback position is exactly 0.
     */
    public static final void ToggleButton(int changed, EditState state, EditorViewModel viewModel, Action2 onClick,
                                           r62 composer, boolean active) {
        composer.c0(-506200207);
        // The parameter order differs from the slot order: active takes slot 1, state slot 2,
        // viewModel slot 3 and onClick slot 4. The four slots are what the 0x493 and 1170 test
        // checks.
        int dirty = (composer.g(active) ? 4 : 2) | changed
                | (composer.h(state) ? 32 : 16)
                | (composer.h(viewModel) ? 256 : 128)
                | (composer.h(onClick) ? 2048 : 1024);
        boolean checked = true;
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // activeFrame is a state holder. With no frame, atZero stays 0 and only active
            // decides.
            WindowFrame frame = (WindowFrame) state.activeFrame.getValue();
            int atZero;
            if (frame == null) {
                composer.b0(-580008545);
                composer.p(false);
                atZero = 0;
            } else {
                composer.b0(-1127086918);
                // The position comes from viewModel.positionFlow, read through
                // androidx.compose.runtime.e.b, and is given to valueAt. Only an exact 0.0 sets
                // atZero.
                atZero = frame.valueAt(((Number) androidx.compose.runtime.e.b(viewModel.positionFlow, composer)
                        .getValue()).intValue()) == 0.0F ? 1 : 0;
                composer.p(false);
            }

            // checked ends false when inactive or at zero. Active with a value of 0.4 gives true;
            // active with 0.0 gives false.
            if (!active || atZero != 0) {
                checked = false;
            }

            // dirty >> 3 & 0x380 moves the onClick slot from bits 10–12 to bits 7–9, its place as
            // render's third parameter: 2048 becomes 256.
            VerticalCheck.render(checked, state.toggleState(), onClick, composer, dirty >> 3 & 0x380);
        } else {
            composer.V();
        }

        ScopeUpdate scope = composer.t();
        if (scope != null) {
            scope.block = new ToggleButtonRestart(active, state, viewModel, onClick, changed);
        }
    }

    /**
     * Wraps the transition bar content in a surface of the theme surface colour, passing a
     * direction sign for the layout direction along with the rest of the arguments.
     */
    public static final void TransitionBar(EditState state, EditorViewModel viewModel, VideoTrimmerActions actions,
                                            TrackState track, BorderSpec border, r62 composer, int changed) {
        composer.c0(-358334481);
        int dirty = changed | (composer.h(state) ? 4 : 2)
                | (composer.h(viewModel) ? 32 : 16)
                | (composer.f(actions) ? 256 : 128)
                | (composer.f(track) ? 2048 : 1024);
        int rtlSign = -1;
        // A null border maps to -1 so it can be compared as an int, like any ordinal, when
        // building the mask.
        int borderOrdinal = border == null ? -1 : border.ordinal();
        dirty |= (composer.d(borderOrdinal) ? 16384 : 8192);
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            // direction is -1 in right-to-left layouts and 1 otherwise; TransitionBarContent
            // receives it as a sign together with the state and border.
            int direction = rtlSign;
            if (composer.j(UiLocals.layoutDirection) != BodyFormat.Rtl) {
                direction = 1;
            }

            long background = ((ThemeHolder) composer.j(LocalTheme.current)).colors.surfaceColor;
            Surfaces.surface(null, null, background, 0L, 0.0F, 0.0F,
                    ClampMath.composableLambda(2114100724,
                            new TransitionBarContent(state, direction, border, viewModel, actions, track), composer),
                    composer, 12582912, 123);
        } else {
            composer.V();
        }

        ScopeUpdate scope = composer.t();
        if (scope != null) {
            scope.block = new TransitionBarRestart(state, viewModel, actions, track, border, changed, (byte) 2);
        }
    }

    // ---- members that stood in EditPanelKt.4.java ----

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
     * Tool detail area below the toolbar. It finds the selected slider item and decides whether
     * the current tool has anything to show; if so it draws a divider and a surface box holding
     * the one panel that fits the tool or the convert submenu.
     */
    public static final void ToolPanel(EditState state, EditorViewModel viewModel, VideoTrimmerActions actions, BorderSpec submenu, boolean enabled, ad3 modifier, r62 composer, int changed, int defaults) {
        composer.c0(742670009);
        // Six slots: state, viewModel, actions, submenu (by ordinal, -1 for null), enabled, and
        // then modifier. The 0x12493 mask and 74898 (2 + 16 + 128 + 1024 + 8192 + 65536) cover all
        // six.
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16) | (composer.f(actions) ? 256 : 128)
                | (composer.d(submenu == null ? -1 : submenu.ordinal()) ? 2048 : 1024) | (composer.g(enabled) ? 16384 : 8192);
        // Bit 0x20 of defaults means the caller omitted modifier. Its slot is then marked with
        // 0x30000, and the default base replaces it once the body runs.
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
        if (composer.S(flags & 1, (0x12493 & flags) != 74898)) {
            ad3 base = xc3.a;
            if (modifierDefault != 0) {
                panelModifier = base;
            }
            // Finds the first slider item whose id equals the selected item id. A null selected id
            // makes every test fail, so item ends null.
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
            // The convert submenu overrides the tool: it always shows details, skipping the
            // switch, and draws ConvertPanel.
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
                        // Each case shows details only when its tool has content: case 2 unless
                        // the submenu is ROTATE; case 3 when audio levels are on, some audio is
                        // selected and no clip is missing; case 5 with a selected item that has
                        // media; case 6 with a selected photo. A null tool or an unlisted case
                        // hides the panel.
                        switch (tool == null ? -1 : EditPanelMappings.toolCases[tool.ordinal()]) {
                            case 2:
                                if (submenu != BorderSpec.ROTATE) {
                                    break show;
                                }
                                break;
                            case 3:
                                if (state.audioLevels && (state.selectedAudio != null || state.getSelectedAudioClip() != null) && !state.hasMissingClip()) {
                                    break show;
                                }
                                break;
                            case 4:
                                // Case 4 shows when no video size is known, except when there is a
                                // previous photo whose raw dimensions are missing or not the
                                // initial video. A known video size hides the panel.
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
                                    // Case 7 shows when the transition at the selected clip index
                                    // exists and is not NONE; an index past the end gives null and
                                    // hides the panel.
                                    List transitions = state.getTransitions();
                                    Transitions transition = (Transitions) tf0.D0(state.selectedClipIndex, transitions);
                                    if (transition != null && transition.type != ClipTransition.NONE) {
                                        break show;
                                    }
                                    break;
                                }
                            case 8:
                                {
                                    List layerItems = LayersPanelKt.layerItems;
                                    // Case 8 needs a selected layer with an open layer editor that
                                    // has not been closed; case 9 needs a selected title and a
                                    // title editor.
                                    if (state.getSelectedLayer() != null && state.layerEditor != null && !state.layerEditorClosed) {
                                        break show;
                                    }
                                    break;
                                }
                            case 9:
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
            // When details show, a divider comes first and a padded surface box holds the panel.
            // Otherwise an empty group is emitted in its place.
            if (showDetails != 0) {
                composer.b0(-455567148);
                ad3 dividerModifier = gg6.J(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                oe1 themeLocal = LocalTheme.current;
                zga.b(dividerModifier, 0.0F, ((ThemeHolder) composer.j(themeLocal)).colors.divider, composer, 6, 2);
                // The box fills the width, uses the surface colour and has 16 horizontal and 4
                // vertical padding, and the caller's modifier is applied first.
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
                    // Flags for ConvertPanel: the state and viewModel slots pass through, actions
                    // stays in bits 7–9, and enabled moves from bits 13–15 down to 10–12 because
                    // it is ConvertPanel's fourth parameter.
                    ConvertPanel(state, viewModel, actions, enabled, composer, flags & 0xe | 0x48 | flags & 0x70 | flags & 0x380 | flags >> 3 & 0x1c00);
                    composer.p(false);
                } else {
                    ToolType tool = state.tool;
                    // Exactly one panel is drawn, chosen by tool: CROP, ADJUST, LAYERS, TITLES,
                    // JOIN, PHOTO (editing or duration), AUDIO, and all remaining tools use the
                    // selected slider item.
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
                        ToolType join = ToolType.JOIN;
                        l10 empty = ll0.a;
                        if (tool == join) {
                            composer.b0(-1726050578);
                            ArrayList presets = DurationFormat.presets;
                            // Transition length slider. maxLength is raised to at least 200 ms,
                            // and steps is (maxLength − 200) / 100 − 1, floored at 0. With 2 000
                            // ms this gives 17 steps on a 0.2 to 2.0 second range; with 300 ms it
                            // gives 0.
                            long maxLength = state.getMaxTransitionMs();
                            long fallbackLength = 200L;
                            if (maxLength < 200L) {
                                maxLength = 200L;
                            }
                            long stepCount = (maxLength - 200L) / 100L - 1L;
                            int steps = (int) (stepCount < 0L ? 0L : stepCount);
                            List transitions = state.getTransitions();
                            Transitions transition = (Transitions) tf0.D0(state.selectedClipIndex, transitions);
                            // The current length is the selected transition's duration, or 200 ms
                            // when none is selected, passed through is7.p with the bounds 200 and
                            // maxLength, and then shown in seconds.
                            long length = is7.p(transition != null ? transition.durationMs : fallbackLength, 200L, maxLength);
                            float seconds = length / 1000.0F;
                            SliderState range = new SliderState(seconds, 0.2F, maxLength / 1000.0F, steps);
                            String label = g4a.C(R.string.edit_transition_length, composer);
                            String valueText = DurationFormat.format(u53.d0(1000.0F * seconds), composer);
                            // The change callback is rebuilt when the viewModel slot reads changed
                            // (32) or the composer sees a new view model instance.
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
                            // PHOTO has two panels: an editing photo opens PhotoPanel, and
                            // otherwise the selected photo gets a duration slider on the fixed
                            // photoDurationState range.
                            if (tool == photo && state.getEditingPhoto() != null) {
                                composer.b0(-1164043502);
                                EditClip clip = state.getEditingPhoto();
                                clip.getClass();
                                int clipFlags = EditClip.defaultFlags;
                                // flags << 3 moves state from bits 1–3 to 4–6 and viewModel from
                                // 4–6 to 7–9, matching PhotoPanel's parameter order, where the
                                // clip comes first.
                                int shifted = flags << 3;
                                Set toolKeys = EditorViewModel.toolKeys;
                                PhotoPanelKt.PhotoPanel(clip, state, viewModel, composer, shifted & 0x70 | 0x240 | shifted & 0x380);
                                composer.p(false);
                            } else {
                                ToolType currentTool = state.tool;
                                if (currentTool == photo) {
                                    composer.b0(-1725497259);
                                    EditClip clip = state.getSelectedPhoto();
                                    clip.getClass();
                                    String label = g4a.C(R.string.edit_transition_length, composer);
                                    Transitions defaultTransition = PhotoDurations.defaultTransition;
                                    // The slider value is the photo duration converted by
                                    // PhotoDurations.toSeconds, while the text beside it formats
                                    // the raw milliseconds.
                                    float seconds = PhotoDurations.toSeconds(clip.durationMs());
                                    String valueText = DurationFormat.format(clip.durationMs(), composer);
                                    int viewModelChanged = (flags & 0x70) != 32 && !composer.h(viewModel) ? 0 : 1;
                                    Object callback = composer.P();
                                    if (viewModelChanged != 0 || callback == empty) {
                                        callback = new ViewModelCallback(viewModel, (byte) 5);
                                        composer.k0(callback);
                                    }
                                    y42 onChange = (y42) callback;
                                    SliderRow(label, seconds, photoDurationState, valueText, 0.0F, null, false, null, onChange, composer, 0, 240);
                                    composer.p(false);
                                } else if (currentTool != ToolType.AUDIO) {
                                    composer.b0(-1164025815);
                                    item.getClass();
                                    int shifted = flags << 3;
                                    Set toolKeys = EditorViewModel.toolKeys;
                                    // The same shift as for PhotoPanel, here with the selected
                                    // slider item in first place.
                                    SliderItemPanel(item, state, viewModel, composer, shifted & 0x70 | 0x240 | shifted & 0x380);
                                    composer.p(false);
                                } else {
                                    composer.b0(-1164023586);
                                    Set toolKeys = EditorViewModel.toolKeys;
                                    // AUDIO gets the volume control, with the state and viewModel
                                    // slots unchanged.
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
            // The restart keeps panelModifier, which holds the default base when the caller
            // omitted it, along with the original changed and defaults bits.
            scope.d = new ToolPanelRestart(state, viewModel, actions, submenu, enabled, panelModifier, changed, defaults);
        }
    }

    /**
     * Wraps the track content for the given layout, state and view model in
     * PhotoPanelKt.PanelSurface. The 0x93 and 146 test skips it when none of the three changed.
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
     * Hosts an Android View across the full width. When padded and showAlert are both set, it
     * overlays a 20-unit warning icon in a box of height alertBoxSize.
     */
    public static final void StatusIndicator(View view, boolean padded, boolean showAlert, r62 composer, int changed) {
        composer.c0(1934188371);
        int dirty = (composer.h(view) ? 4 : 2) | changed | (composer.g(padded) ? 32 : 16) | (composer.g(showAlert) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            ad3 fillWidth = u05.a;
            xc3 base = xc3.a;
            // Padding of 16, 4, 16 and 0 applies only when padded; EditSheetBody passes its idle
            // flag as padded.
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
            // The view factory captures the view and is rebuilt when a different View instance
            // arrives, so the hosted view always follows the argument.
            boolean viewChanged = composer.h(view);
            Object factory = composer.P();
            if (viewChanged || factory == ll0.a) {
                factory = new ViewProvider2(view, (byte) 1);
                composer.k0(factory);
            }
            aj2.b((y42) factory, fillWidth, null, composer, 48, 4);
            // The alert sits in a nested box only when both flags are set; the else branch emits
            // an empty group in its place.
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
                // The warning icon uses the theme warning colour at a size of 20.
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
     * Draws the start, end and playhead positions through HandleDrawer on a canvas whose alpha is
     * 1 when active and 0.6 otherwise.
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
            // rtl is captured by the drawer together with the colours and the three positions.
            if (composer.j(jm0.j) == fr2.Rtl) {
                rtl = true;
            } else {
                rtl = false;
            }
            ad3 modifier = cx0.d(u05.e(u05.a, 16.0F), active ? 1.0F : 0.6F);
            // The drawer is rebuilt when the start, end or playhead slot reads changed, or when
            // rtl or any of the three colours differs. active is not among these, since it only
            // sets alpha.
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
        // fraction is value's share of the span from start to end: start 0, end 10 and value 2.5
        // give 0.25. If end equals start, the float division gives infinity or NaN, so callers
        // need distinct bounds.
        float fraction = (value - start) / (end - start);
        // reversed mirrors the share, so 0.25 becomes 0.75.
        float adjusted = reversed ? 1.0F - fraction : fraction;
        // The share is multiplied by the float in the high 32 bits of drawScope.e(): with 400
        // there, 0.25 gives x = 100 and 0.75 gives 300. Values outside start..end give positions
        // outside 0..400.
        return Float.intBitsToFloat((int) (drawScope.e() >> 32)) * adjusted;
    }

    /**
     * Label plus slider for the volume of the selected track or clip. The slider runs 0 to 200,
     * and the label switches to the error colour above 150.
     */
    public static final void VolumeControl(EditState state, EditorViewModel viewModel, r62 composer, int changed) {
        composer.c0(-1341312405);
        int dirty;
        // A slot is probed only when the caller left it at 0; bit 0x8 for state and 0x40 for
        // viewModel choose the second comparison method.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = (changed & 0x30) == 0 ? dirty | (((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16) : dirty;
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            // Volume comes from the volume settings when present, else from the clip for volume,
            // else 1.0, so with nothing selected the slider sits at 100.
            VolumeSettings settings = state.getVolumeSettings();
            float volume;
            if (settings != null) {
                volume = settings.volume;
            } else {
                EditClip clip = state.getClipForVolume();
                volume = clip != null ? clip.volume : 1.0F;
            }
            Object[] args = new Object[2];
            // percent is volume × 100 passed through u53.d0. The same number feeds the label, the
            // colour test and the slider value.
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
            // 150 is the colour threshold: at 150 the content colour stays, and at 151 the error
            // colour is used.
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
            if (semantics == empty) {
                semantics = new SemanticsLambda((byte) 20);
                composer.k0(semantics);
            }
            yi5.b(levelText, xs4.a(base, (y42) semantics), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
            float sliderValue = percent;
            // The slider range is 0 to 200, so the slider position is in the same percent units as
            // the label.
            df0 range = new df0(0.0F, 200.0F);
            qu1 fillWidth = u05.a;
            // The content description captures the volume word and the level text, and is rebuilt
            // when either string changes.
            boolean textChanged = composer.f(volumeText) | composer.f(levelText);
            Object description = composer.P();
            if (textChanged || description == empty) {
                description = new ContentDescriptionLambda(volumeText, levelText, (byte) 1);
                composer.k0(description);
            }
            ad3 sliderModifier = xs4.b(fillWidth, false, (y42) description);
            // The change callback is rebuilt when the viewModel slot says changed (32), or when
            // 0x40 is set and the composer sees a new instance.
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
     * Builds one sound summary line that joins the video sound, soundtrack and voice parts, each a
     * label with its volumes from volumeLabel.
     */
    public static final String soundSummary(EditState state, r62 composer) {
        Iterable clips = state.getSelectedClips();
        List soundRanges = state.soundRanges;
        // A clip counts as audible video sound when it is the initial video, not muted, at speed 4
        // or less, and attached. The same test, with the same 4× limit, is repeated below for the
        // selected clips.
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
            // 4.0 matches the threshold resolveSoundWarning uses: a clip above 4× is left out of
            // the audible list.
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
        // Track volumes are always included; only the video part changes between the branches
        // below.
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
                // The do-while stops at the first selected clip that passes the audible test; if
                // none passes, the none branch puts tm1.A in place of the video volumes. When one
                // passes and soundRanges is set, an empty list also goes to none, and a non-empty
                // one gives one volume per range.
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
        // Track volumes come first in the combined list passed to volumeLabel.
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
        // The soundtrack and voice parts are built from one volume per entry, in list order.
        String soundtrackText = volumeLabel(R.string.soundtrack, soundtrackVolumes, composer);
        Iterable voiceovers = state.voiceovers;
        ArrayList voiceVolumes = new ArrayList<>(uf0.p0(voiceovers, 10));
        for (VolumeSettings voiceover : (Iterable<VolumeSettings>) voiceovers) {
            voiceVolumes.add(Float.valueOf(voiceover.volume));
        }
        // The three parts go through kn.j0 and are joined with " · ".
        return tf0.G0(kn.j0(new String[]{videoSound, soundtrackText, volumeLabel(R.string.edit_voice, voiceVolumes, composer)}), " \u00b7 ", null, null, null, 62);
    }

    // ---- members that stood in EditPanelKt.5.java ----

    public static final Set supportedOptions;

    /**
     * Labels a group of volumes. Each volume is scaled by 100 and rounded, and then either one
     * shared level is shown next to the name or, when the levels differ, the name alone.
     */
    public static final String trackLevelLabel(int i, ArrayList arrayList, r62 composer) {
        composer.b0(-1564047181);
        // An empty list returns null after closing its group, leaving the caller without this
        // part.
        if (arrayList.isEmpty()) {
            composer.p(false);
            return null;
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Example: volumes 0.8 and 0.8 give 80 and 80, distinct leaves [80], and the label
            // shows level 80. Volumes 0.8 and 1.0 leave [80, 100], singleOrNull gives null, and
            // only the name is shown.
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
     * Status text for the selected sound. It is a speed line when a sped-up join is selected with
     * the speed panel open; otherwise a note on how far a detached sound sits from its clip;
     * otherwise null.
     */
    public static final String soundStatusText(EditState editState, r62 composer) {
        String soundName;
        composer.b0(737778849);
        composer.b0(-1273844005);
        SegmentRef segmentRef = editState.selectedAudio;
        String str = null;
        // segmentRef is dropped unless a sound is selected, the audio speed panel is open and a
        // selected join exists.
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
                // A join at exactly 1.0 speed gives no speed line.
                if (selectedJoin.speed == 1.0f) {
                    selectedJoin = null;
                }
                if (selectedJoin == null) {
                    composer.p(false);
                } else {
                    float f = selectedJoin.speed;
                    int ordinal = segmentRef.kind.ordinal();
                    // Kind ordinal 0 finds the clip whose id matches the selected detached sound
                    // and names it by its focusable index, or uses the deleted text. Ordinal 1 is
                    // the soundtrack; ordinal 2 is a voice take numbered from 1, so index 0 reads
                    // as take 1.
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
                        soundName = LayoutUtils2.stringResourceWithArgs(R.string.edit_voice_take, new Object[]{Integer.valueOf(segmentRef.index + 1)}, composer);
                        composer.p(false);
                    }
                    // duration is the join end minus its offset, and the played length divides it
                    // by speed: 8 000 ms at 2× plays 4 000 ms, and at 0.5× it plays 16 000 ms.
                    int duration = (int) (EditState.joinEndTime(selectedJoin) - selectedJoin.offset);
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
        // The detached entry is looked up in the visible clips by the selected index. A selection
        // that is not detached uses -1, which getOrNull treats as absent.
        VisibleClip visibleClip = (VisibleClip) ArrayUtils2.getOrNull(segmentRef2 != null && segmentRef2.kind == BindingState.DETACHED ? segmentRef2.index : -1, visibleClips);
        Number soundStart = visibleClip != null ? visibleClip.soundStart : null;
        // The offset is start minus soundStart, divided by 100 as a long: 12 350 − 12 000 gives 3,
        // and −350 gives −3. A shift under 100 ms gives 0 and no note.
        Long offset = soundStart != null ? Long.valueOf((visibleClip.start - soundStart.longValue()) / 100) : null;
        Long nonZeroOffset = (offset != null && offset.longValue() != 0L) ? offset : null;
        if (nonZeroOffset != null) {
            // A negative offset reads as before the clip and a positive one as after. The shown
            // time is the absolute offset × 100, so 3 becomes 300 ms, and the clip is numbered
            // index + 1.
            int i = nonZeroOffset.longValue() < 0 ? R.string.edit_status_detached_before : R.string.edit_status_detached_after;
            long unit = 100;
            String stringResourceWithArgs2 = LayoutUtils2.stringResourceWithArgs(i, new Object[]{Integer.valueOf(visibleClip.index.intValue() + 1), TransitionPicker.formatSeconds(Math.abs(nonZeroOffset.longValue()) * unit, composer)}, composer);
            composer.p(false);
            return stringResourceWithArgs2;
        }
        composer.p(false);
        return null;
    }

    /**
     * Returns the index stored on the first motion entry whose style equals itemStyle. An unknown
     * style calls CollectionErrors.noSuchElement, and 0 is returned only if that call comes back.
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

    /**
     * Reads the convert part from the view model's subtitleState. QUALITY is swapped for SIZE when
     * the source does not support quality, so an unsupported quality tab is never reported as
     * current.
     */
    public static final ConvertPart getConvertPart(QualitySupport qualitySupport, EditorViewModel editorViewModel, r62 composer) {
        q75 state = androidx.compose.runtime.e.b(editorViewModel.subtitleState, composer);
        return (((ConvertPart) state.getValue()) != ConvertPart.QUALITY || qualitySupport.isSupported()) ? (ConvertPart) state.getValue() : ConvertPart.SIZE;
    }

    /**
     * Turns re-encode reasons into one sentence: each reason ordinal from 0 to 9 maps to a string,
     * and the strings are combined according to how many there are.
     */
    public static final String reasonsSummary(List list, r62 composer) {
        int i;
        composer.b0(-533583129);
        Iterator it = list.iterator();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        while (it.hasNext()) {
            EditReason editReason = (EditReason) it.next();
            // Ordinals 0 to 9 cover photos, speed, crop, size, frame rate, adjustments, effect,
            // transition, layers and titles. Any other ordinal reports an unmatched branch and
            // returns null.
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
        int size = arrayList.size();
        // One reason is returned as is; two fill the two-item pattern.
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
        // Four or more use the three-item pattern, with the head joined by commas: five reasons a
        // to e become "a, b, c" followed by d and e.
        if (size != 3) {
            composer.b0(-533546740);
            String stringResourceWithArgs2 = LayoutUtils2.stringResourceWithArgs(R.string.edit_reasons_three, new Object[]{ArrayUtils2.joinToString(ArrayUtils2.dropLast(2, arrayList), ", ", null, null, null, 62), arrayList.get(arrayList.size() - 2), ArrayUtils2.last(arrayList)}, composer);
            composer.p(false);
            return stringResourceWithArgs2;
        }
        composer.b0(-533552193);
        // Exactly three reasons fill the three-item pattern directly.
        String stringResourceWithArgs3 = LayoutUtils2.stringResourceWithArgs(R.string.edit_reasons_three, new Object[]{arrayList.get(0), arrayList.get(1), arrayList.get(2)}, composer);
        composer.p(false);
        return stringResourceWithArgs3;
    }

    /**
     * Lengths of one minute or more (60 000 ms and up) use the timestamp form. Shorter ones show
     * seconds with at most one decimal.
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
        // Example: 1 500 ms gives 1.5, 2 340 gives 2.3 and 2 000 gives 2. The decimal separator
        // follows the default locale.
        objArr[0] = instance.format(j / 1000.0d);
        String stringResourceWithArgs = LayoutUtils2.stringResourceWithArgs(R.string.edit_transition_seconds, objArr, composer);
        composer.p(false);
        return stringResourceWithArgs;
    }

    /**
     * Keeps one r15 across compositions and passes it the latest value on each call. Bit 4 of i3
     * marks the step count as omitted and sets it to 0.
     */
    public static final r15 rememberAnimatedFloat(float f, FloatRange floatRange, int i, r62 composer, int i2, int i3) {
        if ((i3 & 4) != 0) {
            i = 0;
        }
        // The stored object is rebuilt when the step count or the range is reported as changed,
        // through the caller's bits or the composer. The value alone never rebuilds it.
        boolean changed = ((((i2 & 896) ^ 384) > 256 && composer.d(i)) || (i2 & 384) == 256)
                | ((((i2 & 112) ^ 48) > 32 && composer.f(floatRange)) || (i2 & 48) == 32);
        Object remembered = composer.P();
        if (changed || remembered == ll0.a) {
            remembered = new r15(f, i, floatRange);
            composer.k0(remembered);
        }
        r15 state = (r15) remembered;
        // The value goes through state.b when state.d is set, and the result is written with
        // state.c.i on every composition.
        float value = state.d ? state.b(f) : f;
        state.c.i(value);
        return state;
    }

    /**
     * Locale-formatted speed followed by "×": 1.5 gives "1.5×", and 2.0 gives "2×" since
     * NumberFormat drops a zero fraction.
     */
    public static final String formatSpeed(float f) {
        return NumberFormat.getInstance().format(Float.valueOf(f)) + "×";
    }

    /**
     * Names for three preset speeds, matched by exact float comparison: 0.5, 1 and 8. Values such
     * as 0.75 or 2 return null.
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
     * Fits f2 into f-sized steps: (f2 − strokeWidth) / f − 0.6 is floored, 0.6 is added back, the
     * result is raised to at least f3 and multiplied by f, and strokeWidth is added. With f = 10,
     * f2 = 75, f3 = 2 and strokeWidth 5: 7 − 0.6 = 6.4, floored to 6, plus 0.6 is 6.6, giving 66 +
     * 5 = 71.
     */
    public static final float snapToStep(float f, float f2, float f3) {
        float f4 = strokeWidth;
        return (f * Math.max(f3, (float) Math.floor((((f2 - f4) + 0.0f) / f) - 0.6f) + 0.6f)) + 0.0f + f4 + 0.0f;
    }

    // ---- members that stood in EditPanelKt.6.java ----

    public static final fr5 colors;

    /**
     * Unboxes the Boolean the state holds; a null value throws NullPointerException on unboxing.
     */
    public static final boolean stateValue(q75 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Quick-tool entry that opens all tools. When allToolsOpen is already set, only an empty group
     * is emitted.
     */
    public static final void allToolsButton(EditorViewModel viewModel, r62 composer, int flags) {
        composer.c0(-67156699);
        int changed;
        if ((flags & 6) == 0) {
            changed = (((flags & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            if (!viewModel.allToolsOpen) {
                composer.b0(-113075786);
                String stringResource = g4a.C(R.string.quick_all_tools, composer);
                String stringResource2 = g4a.C(R.string.quick_all_tools_description, composer);
                // The allTools() method reference is rebuilt when the viewModel slot reads changed
                // (4), or when bit 8 is set and a new instance is seen.
                boolean invalid = (changed & 0xe) == 4 || (changed & 8) != 0 && composer.h(viewModel);
                Object rememberedValue = composer.P();
                if (invalid || rememberedValue == ll0.a) {
                    rememberedValue = new TimeSupplier(0, viewModel, EditorViewModel.class, "allTools", "allTools()V", 0,
                            (byte) 28);
                    composer.k0(rememberedValue);
                }
                quickToolItem(stringResource, stringResource2, R.drawable.ic_apps, (w42) (x52) rememberedValue, composer, 0);
            } else {
                composer.b0(789757277);
            }
            composer.p(false);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new QuickToolsUpdate(viewModel, flags);
        }
    }

    /**
     * The same unboxing read as stateValue; a state holding null throws on unboxing.
     */
    public static final boolean readState(q75 state) {
        return (Boolean) state.getValue();
    }

    /**
     * One quick tool: a settingCard with the label, the description and an icon lambda, followed
     * by a 48-unit divider line.
     */
    public static final void quickToolItem(String s, String s2, int i, w42 onClick, r62 composer, int n) {
        composer.c0(-537178569);
        int changed = n | (composer.f(s) ? 4 : 2) | (composer.f(s2) ? 32 : 16) | (composer.d(i) ? 256 : 128)
                | (composer.h(onClick) ? 2048 : 1024);
        if (composer.S(changed & 1, (changed & 0x493) != 1170)) {
            xc3 empty = xc3.a;
            // settingCard gets active and enabled as true. Defaults bits 96 (0x20 and 0x40) make
            // it use its own maxLines and padding, and changed << 6 & 0x1c00 moves the description
            // slot from bits 4–6 to 10–12, its fourth-parameter place.
            settingCard(s, true, true, s2, o08.p(u05.o(empty, 64.0F, 0.0F, 2), false, null, new oj4(0), onClick, 11), 0,
                    0.0F, is7.M(190061611, new PaddingApplier(i, (byte) 3), composer), composer,
                    changed & 0xe | 0xc001b0 | changed << 6 & 0x1c00, 96);
            zga.g(u05.e(empty, 48.0F), 0.0F, ((q53) composer.j(t53.a)).a.B, composer, 6);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ToolItemUpdate(s, s2, i, onClick, n, (byte) 8);
        }
    }

    /**
     * Another unboxing read of a Boolean state; null throws on unboxing.
     */
    public static final boolean isStateSet(q75 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Card with an optional content description and alpha 0.45 when disabled. It holds a
     * composable icon slot and text in an active or inactive style, wrapping to maxLines or
     * shrinking to fit one line.
     */
    public static final void settingCard(String text, boolean active, boolean enabled, String contentDescriptionText,
            ad3 modifier2, int maxLines, float horizontalPadding, ik0 composableLambda, r62 composer, int n, int n2) {
        composer.c0(-455993364);
        int changed = (composer.f(text) ? 4 : 2) | n;
        if ((n & 0x30) == 0) {
            changed |= composer.g(active) ? 32 : 16;
        }
        int changed2 = ((n & 0x180) == 0 ? changed | (composer.g(enabled) ? 256 : 128) : changed)
                | (composer.f(contentDescriptionText) ? 2048 : 1024) | (composer.f(modifier2) ? 16384 : 8192);
        // defaults bit 0x20 means maxLines was omitted and 0x40 that horizontalPadding was. The
        // defaults 1 and 4.0 are applied once the body runs.
        int maxLinesDefault = n2 & 0x20;
        int dirty;
        if (maxLinesDefault != 0) {
            dirty = changed2 | 0x30000;
        } else {
            dirty = changed2 | (composer.d(maxLines) ? 131072 : 65536);
        }
        int paddingDefault = n2 & 0x40;
        if (paddingDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & n) == 0) {
            dirty |= composer.c(horizontalPadding) ? 1048576 : 524288;
        }
        // 0x492493 keeps bit 0 and the "same" bit of eight slots, and 4793490 is those eight bits
        // together; any changed slot runs the body.
        if (composer.S(dirty & 1, (0x492493 & dirty) != 4793490)) {
            maxLines = maxLinesDefault != 0 ? 1 : maxLines;
            if (paddingDefault != 0) {
                horizontalPadding = 4.0F;
            }
            z00 horizontalCenter = bp1.O;
            ad3 sized = u05.o(u05.f(modifier2, 60.0F, 0.0F, 2), 48.0F, 0.0F, 2);
            xc3 empty = xc3.a;
            ad3 semantics;
            // A description wraps the card in semantics built from that text, rebuilt when the
            // description slot (0x1c00) reads changed (2048).
            if (contentDescriptionText != null) {
                composer.b0(-122943974);
                boolean invalid = (dirty & 0x1c00) == 2048;
                Object rememberedValue = composer.P();
                if (invalid || rememberedValue == ll0.a) {
                    rememberedValue = new DescriptionSemantics(contentDescriptionText, (byte) 26);
                    composer.k0(rememberedValue);
                }
                semantics = xs4.b(empty, false, (y42) rememberedValue);
                composer.p(false);
            } else {
                composer.b0(-122942348);
                composer.p(false);
                semantics = empty;
            }
            // Disabled cards are drawn at reduced opacity.
            ad3 cardModifier = gg6.J(cx0.d(sized.d(semantics), enabled ? 1.0F : 0.45F), horizontalPadding, 4.0F,
                    horizontalPadding, 0.0F, 8);
            yh0 measure = wh0.a(rw5.c, horizontalCenter, composer, 48);
            int hashCode = Long.hashCode(composer.U);
            gv3 compositionLocals = composer.l();
            ad3 composeModifierWith = st8.J(composer, cardModifier);
            composer.e0();
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            s39.I(hb9.F, composer, measure);
            s39.I(hb9.E, composer, compositionLocals);
            Integer compositeKeyHash = hashCode;
            s39.I(hb9.G, composer, compositeKeyHash);
            s39.B(composer);
            s39.I(hb9.D, composer, composeModifierWith);
            composer.b0(-188795486);
            // The icon lambda runs first inside the column, so it sits above the text.
            composableLambda.j(composer, 6);
            oe1 themeLocal = t53.a;
            yj5 baseStyle = ((q53) composer.j(themeLocal)).b.n;
            r12 fontWeight;
            long textColor;
            // Active cards use the r12.G weight and palette colour d; inactive ones keep the
            // style's own weight and palette colour q.
            if (active) {
                composer.b0(-2084296962);
                composer.p(false);
                fontWeight = r12.G;
                composer.b0(-2084293092);
                oh0 palette = ((q53) composer.j(themeLocal)).a;
                hx5 colorToken = o92.a;
                textColor = palette.d;
            } else {
                composer.b0(-2084295328);
                fontWeight = ((q53) composer.j(themeLocal)).b.n.a.c;
                composer.p(false);
                composer.b0(-2084291873);
                textColor = ((q53) composer.j(themeLocal)).a.q;
            }
            composer.p(false);
            yj5 textStyle = yj5.a(baseStyle, textColor, 0L, fontWeight, null, 0L, null, 0, 0L, null, 16744442);
            // More than one line allows wrapping up to maxLines; exactly one line uses auto sizing
            // from zga.z(9) up to the style's size, in zga.y(0.5) steps.
            if (maxLines > 1) {
                composer.b0(-188438336);
                yi5.b(text, gg6.J(empty, 0.0F, 2.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, null, 0L, 2, false,
                        maxLines, 0, textStyle, composer, dirty & 0xe | 0x30, dirty >> 3 & 0xe000 | 0x180, 110588);
                composer.p(false);
            } else {
                composer.b0(-188273044);
                composer.p(false);
                // A single line shrinks its font size to fit.
                long minSize = zga.z(9);
                long maxSize = textStyle.a.b;
                long stepSize = zga.y(0.5);
                jt autoSize = new jt(minSize, maxSize, stepSize);
                qk2.e(text, gg6.J(empty, 0.0F, 2.0F, 0.0F, 0.0F, 13), textStyle, 2, false, 1, 0, autoSize, composer,
                        dirty & 0xe | 0x1b6030, 392);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SettingCardUpdate(text, active, enabled, contentDescriptionText, modifier2, maxLines,
                    horizontalPadding, composableLambda, n, n2);
        }
    }

    /**
     * Same Boolean unboxing read; null throws.
     */
    public static final boolean stateFlag(q75 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Places a dot drawn with two layered backgrounds in shape jk4.a inside the given box scope;
     * the box scope is its only input.
     */
    public static final void indicatorDot(c40 boxScope, r62 composer, int flags) {
        composer.c0(1743239845);
        int changed;
        if ((flags & 6) == 0) {
            changed = (composer.f(boxScope) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            ad3 modifier = u05.j(gg6.J(boxScope.a(xc3.a, bp1.D), 0.0F, 0.0F, 8.0F, 0.0F, 11), 12.0F);
            long color = ((q53) composer.j(t53.a)).a.F;
            ik4 shape = jk4.a;
            q30.a(lj6.d(gg6.F(lj6.d(modifier, color, shape), 2.0F), ko5.Q(composer), shape), composer, 0);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DotUpdate(boxScope, flags, (byte) 2);
        }
    }

    /**
     * Same Boolean unboxing read; null throws.
     */
    public static final boolean currentStateFlag(q75 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Rows describing one setting across clips. When clipSelection is on and a common value
     * exists, one "on all clips" row is shown; otherwise there is one row per shown clip whose
     * value passes the filter, naming that clip's index.
     */
    public static final void editOnClipsRows(int n, EditState editState, boolean clipSelection, y42 valueMapper,
            y42 valueMapper2, n52 suspendFunction3, r62 composer, int n2) {
        composer.c0(-638965486);
        int changed = (composer.d(n) ? 4 : 2) | n2 | (composer.h(editState) ? 32 : 16);
        if ((n2 & 0x180) == 0) {
            changed |= composer.g(clipSelection) ? 256 : 128;
        }
        int dirty = ((n2 & 0xc00) == 0 ? changed | (composer.h(valueMapper) ? 2048 : 1024) : changed)
                | (composer.h(suspendFunction3) ? 131072 : 65536);
        yc4 endRestartGroup;
        EditOnClipsUpdate update;
        if (composer.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            ClipEdge start = TransitionUtils.defaultEdge;
            // commonValue is given the clips and valueMapper, and a non-null result takes the
            // single-row path.
            Object shared = TransitionUtils.commonValue(editState.clips, valueMapper);
            if (clipSelection && shared != null) {
                composer.b0(-125485646);
                // valueMapper2 decides whether a value is worth a row; a shared value that fails
                // it emits nothing.
                if ((Boolean) valueMapper2.c(shared)) {
                    composer.b0(134500317);
                    MediaUiUtils.LabelValueRow(n, g4a.D(R.string.edit_on_all_clips,
                            new Object[]{suspendFunction3.e(shared, composer, dirty >> 12 & 0x70)}, composer), composer,
                            dirty & 0xe);
                } else {
                    composer.b0(-125385392);
                }
                composer.p(false);
                composer.p(false);
                // This path returns early, so it registers its own restart before returning;
                // without that the function could not be restarted on its own after this branch.
                endRestartGroup = composer.t();
                if (endRestartGroup != null) {
                    update = new EditOnClipsUpdate(n, editState, clipSelection, valueMapper, valueMapper2, suspendFunction3,
                            n2, (byte) 0);
                    endRestartGroup.d = update;
                    return;
                }
                return;
            }
            composer.b0(-125364560);
            composer.p(false);
            Iterator iterator = editState.clips.iterator();
            int n3 = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int n4 = n3 + 1;
                // The check throws only if the counter wraps negative; otherwise n3 just tracks
                // the position.
                if (n3 < 0) {
                    u53.i0();
                    throw null;
                }
                EditClip editClip = (EditClip) next;
                Object transform = valueMapper.c(editClip);
                // Hidden clips and values rejected by valueMapper2 emit an empty group in place of
                // a row.
                if (editClip.isShown() && (Boolean) valueMapper2.c(transform)) {
                    composer.b0(-378157652);
                    MediaUiUtils.LabelValueRow(n, g4a.D(R.string.edit_on_clip,
                            new Object[]{suspendFunction3.e(transform, composer, dirty >> 12 & 0x70),
                                    editState.resolveClipIndex(editClip)}, composer), composer, dirty & 0xe);
                } else {
                    composer.b0(1162098285);
                }
                composer.p(false);
                n3 = n4;
            }
        } else {
            composer.V();
        }
        endRestartGroup = composer.t();
        if (endRestartGroup == null) {
            return;
        }
        update = new EditOnClipsUpdate(n, editState, clipSelection, valueMapper, valueMapper2, suspendFunction3, n2,
                (byte) 1);
        endRestartGroup.d = update;
    }

    // Returns one more than the numbered clips counted, so valid results start at 1.
    public static final int countActiveClipsUpTo(EditState editState, int n) {
        int n2 = 0;
        // A negative n returns 0, which is below every other possible result.
        if (n < 0) {
            return 0;
        }
        // Only the clips tf0.Q0 gives for n are counted: if that list holds two numbered clips,
        // the result is 3.
        List clips = tf0.Q0(editState.clips, n);
        if (!clips.isEmpty()) {
            Iterator iterator = clips.iterator();
            while (iterator.hasNext()) {
                if (((EditClip) iterator.next()).isNumbered() && ++n2 < 0) {
                    u53.h0();
                    throw null;
                }
            }
        }
        n2++;
        return n2;
    }

    /**
     * Row with the all-tools button and three equal tabs for size, frame rate and quality; the tab
     * for the current convert part is marked selected.
     */
    public static final void convertOptions(EditState editState, EditorViewModel editorViewModel, r62 composer, int n) {
        composer.c0(-1152497018);
        int changed = (composer.h(editState) ? 4 : 2) | n | (composer.h(editorViewModel) ? 32 : 16);
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            ClipSummary y0 = editState.summary();
            Set keptKeys = EditorViewModel.KEPT_KEYS;
            int viewModelChanged = changed & 0x70;
            ConvertPart convertPart = resolveConvertPart(y0, editorViewModel, composer);
            // Frame-rate text: a rate of 0 or less shows a dash. Otherwise the rate times
            // frameRateFactor is passed through u53.d0 and kept at least 1: 30 × 0.5 gives 15, and
            // 1 × 0.2 gives 1.
            int fps = y0.frameRate.value;
            Number value = fps;
            if (fps <= 0) {
                value = null;
            }
            String string;
            if (value != null) {
                int scaledSize = u53.d0(value.intValue() * y0.frameRateFactor);
                string = String.valueOf(scaledSize < 1 ? 1 : scaledSize);
                if (string == null) {
                    string = "\u2013";
                }
            } else {
                string = "\u2013";
            }
            String stringResource = g4a.C(R.string.edit_tab_size, composer);
            // Each of the three tab callbacks captures the view model and is rebuilt when its slot
            // reads changed or the instance differs.
            boolean b = viewModelChanged == 32 || composer.h(editorViewModel);
            Object rememberedValue = composer.P();
            l10 empty = ll0.a;
            if (b || rememberedValue == empty) {
                rememberedValue = new ClickActionHandler(editorViewModel, (byte) 7);
                composer.k0(rememberedValue);
            }
            w42 onSizeClick = (w42) rememberedValue;
            Number a2 = y0.resolution;
            String stringResource2 = g4a.C(
                    a2 != null ? MediaUiUtils.getResolutionLabelRes(a2.intValue()) : R.string.edit_size_original, composer);
            // Each tab's selected flag compares the resolved part, so at most one of the three is
            // marked.
            Boolean value3 = convertPart == ConvertPart.SIZE;
            Message2 message2 = new Message2(stringResource, onSizeClick, null, stringResource2, null, null, value3, false,
                    null, null, false, 16244);
            String stringResource3 = g4a.C(R.string.edit_frame_rate, composer);
            boolean b2 = viewModelChanged == 32 || composer.h(editorViewModel);
            Object rememberedValue2 = composer.P();
            if (b2 || rememberedValue2 == empty) {
                rememberedValue2 = new ClickActionHandler(editorViewModel, (byte) 8);
                composer.k0(rememberedValue2);
            }
            w42 onFrameRateClick = (w42) rememberedValue2;
            Boolean value5 = convertPart == ConvertPart.FRAME_RATE;
            Message2 message3 = new Message2(stringResource3, onFrameRateClick, null, string, null, null, value5, false,
                    null, null, false, 16244);
            String stringResource4 = g4a.C(R.string.quick_convert_quality, composer);
            boolean b3 = viewModelChanged == 32 || composer.h(editorViewModel);
            Object rememberedValue3 = composer.P();
            if (b3 || rememberedValue3 == empty) {
                rememberedValue3 = new ClickActionHandler(editorViewModel, (byte) 10);
                composer.k0(rememberedValue3);
            }
            w42 onQualityClick = (w42) rememberedValue3;
            String stringResource5 = g4a.C(MediaUiUtils.getQualityStringRes(y0.quality), composer);
            Boolean value7 = convertPart == ConvertPart.QUALITY;
            Message2[] items = new Message2[3];
            items[0] = message2;
            items[1] = message3;
            boolean isHdrSource = y0.isHdrSource();
            // The quality tab also passes isHdrSource as its eighth argument.
            items[2] = new Message2(stringResource4, onQualityClick, null, stringResource5, null, null, value7, isHdrSource,
                    null, null, false, 15220);
            Iterable itemList = u53.J(items);
            a10 verticalCenter = bp1.L;
            um start = rw5.a;
            ok4 measure = nk4.a(start, verticalCenter, composer, 48);
            int hashCode = Long.hashCode(composer.U);
            gv3 compositionLocals = composer.l();
            ad3 composeModifierWith = st8.J(composer, xc3.a);
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            pk0 setMeasurePolicy = hb9.F;
            s39.I(setMeasurePolicy, composer, measure);
            pk0 setCompositionLocals = hb9.E;
            s39.I(setCompositionLocals, composer, compositionLocals);
            Integer compositeKeyHash = hashCode;
            pk0 setCompositeKeyHash = hb9.G;
            s39.I(setCompositeKeyHash, composer, compositeKeyHash);
            s39.B(composer);
            pk0 setModifier = hb9.D;
            s39.I(setModifier, composer, composeModifierWith);
            // allToolsButton takes the view model in slot 1: changed >> 3 & 0xe moves it from bits
            // 4–6, and 8 is or'ed in.
            allToolsButton(editorViewModel, composer, 8 | changed >> 3 & 0xe);
            ad3 weight = uh8.A(new ns2(1.0F, true));
            ok4 measure2 = nk4.a(start, bp1.K, composer, 0);
            int hashCode2 = Long.hashCode(composer.U);
            gv3 compositionLocals2 = composer.l();
            ad3 composeModifierWith2 = st8.J(composer, weight);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, measure2);
            s39.I(setCompositionLocals, composer, compositionLocals2);
            ar0.t(hashCode2, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, composeModifierWith2);
            composer.b0(-597125632);
            for (Message2 item : (Iterable<Message2>) itemList) {
                // Each tab gets weight 1, so the three split the width left after the all-tools
                // button equally.
                optionTab(item, new ns2(1.0F, true), composer, 0);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ConvertOptionsUpdate(editState, editorViewModel, n, (byte) 7);
        }
    }

    /**
     * Menu item for volume, with its label, icon and selection from volumeOpen, and a method
     * reference to toggleVolumeOpen() rebuilt when the view model changes.
     */
    public static final Message2 volumeItem(EditState editState, EditorViewModel editorViewModel, r62 composer, int n) {
        String stringResource = g4a.C(R.string.edit_volume, composer);
        // The reference is rebuilt when the caller marks the slot changed (32), or when the slot
        // is not marked as the same and the composer sees a new instance.
        boolean b = (n & 0x70 ^ 0x30) > 32 && composer.h(editorViewModel) || (n & 0x30) == 32;
        Object rememberedValue = composer.P();
        if (b || rememberedValue == ll0.a) {
            TrimActionDispatcher value = new TrimActionDispatcher(0, editorViewModel, EditorViewModel.class,
                    "toggleVolumeOpen", "toggleVolumeOpen()V", 0, (byte) 5);
            composer.k0(value);
            rememberedValue = value;
        }
        w42 onClick = (w42) (x52) rememberedValue;
        Integer icon = R.drawable.ic_volume_up;
        Boolean selected = editState.volumeOpen;
        return new Message2(stringResource, onClick, icon, null, null, null, selected, false, null, null, false, 15736);
    }

    /**
     * Settings for the current convert part: part 0 is a scrolling row of size chips, part 1 a
     * frame-rate picker and part 2 a quality selector.
     */
    public static final void editSettingsPanel(EditState editState, EditorViewModel editorViewModel,
            VideoTrimmerActions videoTrimmerActions, boolean highResolutionAllowed, r62 composer, int n) {
        composer.c0(-50541282);
        int changed;
        if ((n & 6) == 0) {
            changed = (((n & 8) == 0 ? composer.f(editState) : composer.h(editState)) ? 4 : 2) | n;
        } else {
            changed = n;
        }
        if ((n & 0x30) == 0) {
            changed |= ((n & 0x40) == 0 ? composer.f(editorViewModel) : composer.h(editorViewModel)) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            changed |= ((n & 0x200) == 0 ? composer.f(videoTrimmerActions) : composer.h(videoTrimmerActions)) ? 256 : 128;
        }
        int dirty = (n & 0xc00) == 0 ? changed | (composer.g(highResolutionAllowed) ? 2048 : 1024) : changed;
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            ClipSummary y0 = editState.summary();
            Integer a = y0.resolution;
            xc3 empty = xc3.a;
            ad3 padded = gg6.H(empty, 0.0F, 8.0F, 1);
            yh0 measure = wh0.a(rw5.c, bp1.N, composer, 0);
            int hashCode = Long.hashCode(composer.U);
            gv3 compositionLocals = composer.l();
            ad3 composeModifierWith = st8.J(composer, padded);
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            pk0 setMeasurePolicy = hb9.F;
            s39.I(setMeasurePolicy, composer, measure);
            pk0 setCompositionLocals = hb9.E;
            s39.I(setCompositionLocals, composer, compositionLocals);
            Integer compositeKeyHash = hashCode;
            pk0 setCompositeKeyHash = hb9.G;
            s39.I(setCompositeKeyHash, composer, compositeKeyHash);
            s39.B(composer);
            pk0 setModifier = hb9.D;
            s39.I(setModifier, composer, composeModifierWith);
            Set keptKeys = EditorViewModel.KEPT_KEYS;
            int viewModelChanged = dirty & 0x70;
            // The part ordinal comes from the summary and view model; any ordinal beyond 2 calls
            // lw1.s() and returns.
            int ordinal = resolveConvertPart(y0, editorViewModel, composer).ordinal();
            l10 defaultValue = ll0.a;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.b0(-380750371);
                        composer.p(false);
                        lw1.s();
                        return;
                    }
                    composer.b0(-380723039);
                    composer.b0(-380720901);
                    ao1 entries;
                    // A name is built for every Quality entry in enum order, so the selected index
                    // is simply the current quality's ordinal.
                    ArrayList list = new ArrayList<>(uf0.p0(entries = Quality.ENTRIES, 10));
                    EnumIterator iterator = new EnumIterator(entries, (byte) 0);
                    while (iterator.hasNext()) {
                        list.add(g4a.C(MediaUiUtils.getQualityStringRes((Quality) iterator.next()), composer));
                    }
                    composer.p(false);
                    int selectedQuality = y0.quality.ordinal();
                    boolean b2 = viewModelChanged == 32 || (dirty & 0x40) != 0 && composer.h(editorViewModel);
                    Object rememberedValue = composer.P();
                    if (b2 || rememberedValue == defaultValue) {
                        rememberedValue = new TimelineActionHandler(editorViewModel, (byte) 1);
                        composer.k0(rememberedValue);
                    }
                    OptionControls.optionSelector(list, selectedQuality, (y42) rememberedValue, composer, 0);
                    composer.p(false);
                } else {
                    composer.b0(1082383552);
                    FrameRate frameRate = y0.frameRate;
                    composer.b0(1082383552);
                    boolean b3 = viewModelChanged == 32 || (dirty & 0x40) != 0 && composer.h(editorViewModel);
                    Object rememberedValue2 = composer.P();
                    if (b3 || rememberedValue2 == defaultValue) {
                        // A bound reference to setFrameRate(int), rebuilt with the view model.
                        DispatchTask5 value2 = new DispatchTask5(1, editorViewModel, EditorViewModel.class, "setFrameRate",
                                "setFrameRate(I)V", 0, (byte) 16);
                        composer.k0(value2);
                        rememberedValue2 = value2;
                    }
                    MediaUiUtils.FrameRatePicker(frameRate, (y42) (x52) rememberedValue2, composer, 8);
                    composer.p(false);
                    composer.p(false);
                }
            } else {
                composer.b0(-380747983);
                ad3 applyScrollModifier = pz0.B(empty, pz0.x(composer), false);
                ok4 measure2 = nk4.a(new xm(8.0F, true, new sz0((byte) 7)), bp1.K, composer, 6);
                int hashCode2 = Long.hashCode(composer.U);
                gv3 compositionLocals2 = composer.l();
                ad3 composeModifierWith2 = st8.J(composer, applyScrollModifier);
                composer.e0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                s39.I(setMeasurePolicy, composer, measure2);
                s39.I(setCompositionLocals, composer, compositionLocals2);
                ar0.t(hashCode2, composer, setCompositeKeyHash, composer);
                s39.I(setModifier, composer, composeModifierWith2);
                // The "original" chip is selected when no resolution is set; each resolution chip
                // is selected when it equals the set resolution.
                boolean b4 = a == null;
                int actionsChanged = dirty & 0x380;
                boolean b5 = actionsChanged == 256 || (dirty & 0x200) != 0 && composer.h(videoTrimmerActions);
                Object rememberedValue3 = composer.P();
                if (b5 || rememberedValue3 == defaultValue) {
                    rememberedValue3 = new LabelFromOptions(videoTrimmerActions, (byte) 0);
                    composer.k0(rememberedValue3);
                }
                OptionControls.optionChip(b4, (w42) rememberedValue3, g4a.C(R.string.edit_size_original, composer), null,
                        null, composer, 0, 24);
                composer.b0(-1960968057);
                ArrayList resolutions = y0.resolutions;
                int size = resolutions.size();
                int index = 0;
                while (index < size) {
                    Object element = resolutions.get(index);
                    index++;
                    int intValue = ((Number) element).intValue();
                    boolean b6 = a != null && a.intValue() == intValue;
                    // Each chip's callback captures its own resolution, so it is rebuilt when the
                    // actions object or that int changes.
                    boolean b7 = (actionsChanged == 256 || (dirty & 0x200) != 0 && composer.h(videoTrimmerActions))
                            | composer.d(intValue);
                    Object rememberedValue4 = composer.P();
                    if (b7 || rememberedValue4 == defaultValue) {
                        rememberedValue4 = new ResolutionOptionUpdate(videoTrimmerActions, intValue, (byte) 1);
                        composer.k0(rememberedValue4);
                    }
                    OptionControls.optionChip(b6, (w42) rememberedValue4,
                            g4a.C(MediaUiUtils.getResolutionLabelRes(intValue), composer), null,
                            intValue >= 1080 && !highResolutionAllowed ? AppUiMediaUtils.highResolutionBadge : null,
                            composer, 0, 8);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new EditSettingsPanelUpdate(editState, editorViewModel, videoTrimmerActions,
                    highResolutionAllowed, n);
        }
    }

    // ---- members that stood in EditPanelKt.7.java ----

   public static final float iconSize3;

   // Above 4x the clip plays without sound, so the label gets a warning appended.
   public static final String resolveSoundWarning(float speed, String text, Composer composer) {
      // At exactly 4.0 the text is returned unchanged; 4.01 adds the warning around it.
      if (speed > 4.0F) {
         composer.startReplaceableGroup(830786405);
         String warning = ComposeResources.stringResourceWithArgs(R.string.edit_no_video_sound, new Object[]{text}, composer);
         composer.endReplaceableGroup(false);
         return warning;
      }
      composer.startReplaceableGroup(830788151);
      composer.endReplaceableGroup(false);
      return text;
   }

   /**
    * Row with a 20-unit accent icon beside a column holding the title and an accent subtitle,
    * spaced 12 apart.
    */
   public static final void showEditLabels(int iconId, int titleId, int subtitleId, Composer composer, int changed) {
      composer.startRestartGroup(2050602783);
      // Three int slots; 0x93 with 146 skips the row when none of the three resource ids changed.
      int dirty = changed | (composer.changed(iconId) ? 4 : 2) | (composer.changed(titleId) ? 32 : 16) | (composer.changed(subtitleId) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         ProvidableLocal themeLocal = AppThemeLocals.localTheme;
         AppColors colors = ((AppTheme) composer.consume(themeLocal)).colors;
         Modifier padded = PaddingKt.paddingSymmetric(SizeModifiers.fillMaxWidth, 0.0F, 4.0F, 1);
         Object semanticsBlock = composer.rememberedValue();
         if (semanticsBlock == ComposerSentinels.EMPTY) {
            semanticsBlock = new SemanticsLambda((byte) 21);
            composer.updateRememberedValue(semanticsBlock);
         }
         // The semantics block is created once, and true is passed as the merge flag for the whole
         // row.
         Modifier rowModifier = SemanticsKt.semantics(padded, true, (Callback1) semanticsBlock);
         RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new AlignmentLambda((byte) 7)), Alignments.centerVertically, composer, 6);
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap rowLocals = composer.currentCompositionLocalMap();
         Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         FactoryLambda nodeFactory = NodeFactories.layoutNodeFactory;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
         NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
         NodeSetter setLocalMap = NodeSetters.setLocalMap;
         NodeUpdater.set(setLocalMap, composer, rowLocals);
         Integer keyHash = rowKeyHash;
         NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
         NodeUpdater.set(setCompositeKeyHash, composer, keyHash);
         NodeUpdater.applyKeyHash(composer);
         NodeSetter setModifier = NodeSetters.setModifier;
         NodeUpdater.set(setModifier, composer, rowMaterialized);
         // The painter gets dirty & 0xe, the iconId slot, since the id is its first argument.
         IconKt.icon(PainterResources.painterResource(iconId, dirty & 0xe, composer), null, SizeModifiers.size(PaddingKt.paddingEach(EmptyModifier.INSTANCE, 0.0F, 2.0F, 0.0F, 0.0F, 13), 20.0F), colors.accent, composer, 440, 0);
         WeightModifier weight = new WeightModifier(1.0F, true);
         ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap columnLocals = composer.currentCompositionLocalMap();
         Modifier columnModifier = ComposedModifiers.materialize(composer, weight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
         NodeUpdater.set(setLocalMap, composer, columnLocals);
         NodeUpdates.updateKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer);
         NodeUpdater.set(setModifier, composer, columnModifier);
         TextKt.text(ComposeResources.stringResource(titleId, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(themeLocal)).typography.titleStyle, composer, 0,
               0, 131070);
         String subtitle = ComposeResources.stringResource(subtitleId, composer);
         TextStyle captionStyle = ((AppTheme) composer.consume(themeLocal)).typography.captionStyle;
         TextKt.text(subtitle, null, colors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
         // The two ends close the column node and then the row node.
         composer.endReplaceableGroup(true);
         composer.endReplaceableGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new EditLabelsRestarter(iconId, titleId, subtitleId, changed);
      }
   }

   /**
    * Confirmation dialog titled with the clip number; its content lambda gets the title and both
    * callbacks.
    */
   public static final void showDetachDialog(int clipNumber, Callback0 onConfirm, Callback0 onDismiss, Composer composer, int changed) {
      composer.startRestartGroup(1599030884);
      int dirty = (composer.changed(clipNumber) ? 4 : 2) | changed | (composer.changedInstance(onConfirm) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         String title = ComposeResources.stringResourceWithArgs(R.string.edit_detach_title, new Object[]{clipNumber}, composer);
         // dirty >> 3 & 0x70 moves onDismiss from bits 7–9 to 4–6, its place as the dialog's
         // second argument.
         ConfirmDialog.show(title, onDismiss, null, false, ComposableLambdas.rememberLambda(-2058515635, new DetachDialogContent(title, onDismiss, onConfirm, (byte) 0), composer), composer, dirty >> 3 & 0x70 | 0x6000,
               12);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new DetachDialogUpdate(clipNumber, onConfirm, onDismiss, changed, (byte) 1);
      }
   }

   /**
    * Top-level edit screen. It collects the editor and store state, shows snackbars for the last
    * action, undo or redo, frame saves, messages and replaced keeps, wires back handling, and
    * draws the menu content inside a surface.
    */
   public static final void showEditMenu(EditorViewModel viewModel, VideoTrimmerActions actions, boolean enabled, View photoRoot, View sticker, Composer composer, int changed) {
      composer.startRestartGroup(-1031870424);
      int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(actions) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128) | (composer.changedInstance(photoRoot) ? 2048 : 1024)
            | (composer.changedInstance(sticker) ? 16384 : 8192);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         MutableStateHolder editState = androidx.compose.runtime.e.b(viewModel.editorState, composer);
         MutableStateHolder storeState = androidx.compose.runtime.e.b(viewModel.editStore, composer);
         // landscape compares orientation with 2, the value of
         // Configuration.ORIENTATION_LANDSCAPE.
         boolean landscape = ((Configuration) composer.consume(AndroidLocals.localConfiguration)).orientation == 2;
         Object rememberedHost = composer.rememberedValue();
         EmptySentinel empty = ComposerSentinels.EMPTY;
         if (rememberedHost == empty) {
            rememberedHost = new ResourceSource();
            composer.updateRememberedValue(rememberedHost);
         }
         // One snackbar host, remembered once, serves every effect below.
         ResourceSource snackbarHost = (ResourceSource) rememberedHost;
         Object[] panelInputs = new Object[0];
         Object panelInit = composer.rememberedValue();
         if (panelInit == empty) {
            panelInit = new PanelStateFactory((byte) 29);
            composer.updateRememberedValue(panelInit);
         }
         // The panel state survives recreation through rememberSaveable with PanelState.SAVER.
         PanelState panelState = (PanelState) ComposeResources.rememberSaveableWithSaver(panelInputs, PanelState.SAVER, (Callback0) panelInit, composer, 384);
         String undoLabel = ComposeResources.stringResource(R.string.edit_undo, composer);
         String clipDeletedText = ComposeResources.stringResource(R.string.edit_clip_deleted, composer);
         EditAction deleteSource = ((EditState) editState.getValue()).lastAction;
         Long keepId = null;
         InsertClipAction insert;
         // The deletion text uses the last action only when it is an InsertClipAction with at
         // least one clip id; otherwise the count is 0.
         if (deleteSource instanceof InsertClipAction) {
            insert = (InsertClipAction) deleteSource;
         } else {
            insert = null;
         }
         if (insert == null || insert.clipIds.isEmpty()) {
            insert = null;
         }
         int deletedClipCount = insert != null ? insert.clipIds.size() : 0;
         // The removed clips are the last removedCount entries of the clip list. layerCount counts
         // those with a layer and is then raised by 1 before it fills the first argument.
         List deletedClips = CollectionUtils.takeLast(((EditState) editState.getValue()).clips, insert != null ? insert.removedCount : 0);
         int layerCount;
         if (deletedClips.isEmpty()) {
            layerCount = 0;
         } else {
            Iterator iterator = deletedClips.iterator();
            layerCount = 0;
            while (iterator.hasNext()) {
               if (((EditClip) iterator.next()).hasLayer() && ++layerCount < 0) {
                  CollectionErrors.throwCountOverflow();
                  throw null;
               }
            }
         }
         layerCount++;
         // The plural form is chosen by deletedClipCount, while the arguments are layerCount and
         // the clip-id count.
         String layersDeletedText = ComposeResources.pluralStringResource(R.plurals.edit_clip_layers_deleted, deletedClipCount, new Object[]{layerCount, insert != null ? insert.clipIds.size() : 0}, composer);
         EditAction segmentSource = ((EditState) editState.getValue()).lastAction;
         AddSegmentAction segmentAction;
         if (segmentSource instanceof AddSegmentAction) {
            segmentAction = (AddSegmentAction) segmentSource;
         } else {
            segmentAction = null;
         }
         String layerName;
         if (segmentAction == null) {
            composer.startReplaceableGroup(-1369717283);
            composer.endReplaceableGroup(false);
            layerName = null;
         } else {
            composer.startReplaceableGroup(-1369717282);
            layerName = LayerNames.describe(segmentAction.segment, composer);
            composer.endReplaceableGroup(false);
         }
         String emptyText = "";
         // A missing layer or title name is formatted as an empty string, so the text still
         // builds.
         String layerRemovedText = ComposeResources.stringResourceWithArgs(R.string.layer_removed, new Object[]{layerName == null ? "" : layerName}, composer);
         String soundtrackRemovedText = ComposeResources.stringResource(R.string.edit_soundtrack_removed, composer);
         EditAction titleSource = ((EditState) editState.getValue()).lastAction;
         ItemUpdate titleUpdate;
         if (titleSource instanceof ItemUpdate) {
            titleUpdate = (ItemUpdate) titleSource;
         } else {
            titleUpdate = null;
         }
         EditClip titleClip;
         TitleInfo title;
         if (titleUpdate != null && (titleClip = titleUpdate.clip) != null) {
            title = titleClip.title;
         } else {
            title = null;
         }
         String titleName;
         if (title == null) {
            composer.startReplaceableGroup(-1369486581);
            composer.endReplaceableGroup(false);
            titleName = null;
         } else {
            composer.startReplaceableGroup(-1369486580);
            TitleKind kind = title.kind;
            // A title removal names intro or outro by the title kind.
            titleName = ComposeResources.stringResource(kind == TitleKind.INTRO ? R.string.title_intro : R.string.title_outro, composer);
            composer.endReplaceableGroup(false);
         }
         String titleRemovedText = ComposeResources.stringResourceWithArgs(R.string.title_removed, new Object[]{titleName != null ? titleName : emptyText}, composer);
         String soundtrackPartRemovedText = ComposeResources.stringResource(R.string.edit_soundtrack_part_removed, composer);
         String voiceTakeRemovedText = ComposeResources.stringResource(R.string.edit_voice_take_removed, composer);
         String videoSoundRemovedText = ComposeResources.stringResource(R.string.edit_video_sound_removed_here, composer);
         EditAction detachSource = ((EditState) editState.getValue()).lastAction;
         CaretState detached;
         if (detachSource instanceof CaretState) {
            detached = (CaretState) detachSource;
         } else {
            detached = null;
         }
         // The detach and attach texts both read the size of a CaretState last action, or 0
         // without one.
         String soundDetachedText = ComposeResources.stringResourceWithArgs(R.string.edit_clip_sound_detached, new Object[]{detached != null ? detached.size : 0}, composer);
         EditAction attachSource = ((EditState) editState.getValue()).lastAction;
         CaretState attached;
         if (attachSource instanceof CaretState) {
            attached = (CaretState) attachSource;
         } else {
            attached = null;
         }
         String soundAttachedText = ComposeResources.stringResourceWithArgs(R.string.edit_clip_sound_attached, new Object[]{attached != null ? attached.size : 0}, composer);
         String adjustmentsResetText = ComposeResources.stringResource(R.string.edit_adjustments_reset, composer);
         String adjustmentsResetAllText = ComposeResources.stringResource(R.string.edit_adjustments_reset_all, composer);
         EditAction lastAction = ((EditState) editState.getValue()).lastAction;
         Integer actionId = lastAction != null ? Integer.valueOf(lastAction.id) : null;
         // Every text the action snackbar may show is an input, so a new last action or a language
         // change rebuilds the effect.
         boolean actionChanged = composer.changedInstance(lastAction) | composer.changed(clipDeletedText) | composer.changed(layersDeletedText) | composer.changed(layerRemovedText) | composer.changed(titleRemovedText)
               | composer.changed(videoSoundRemovedText) | composer.changed(soundtrackRemovedText) | composer.changed(soundtrackPartRemovedText) | composer.changed(voiceTakeRemovedText)
               | composer.changed(soundDetachedText) | composer.changed(soundAttachedText) | composer.changed(adjustmentsResetAllText) | composer.changed(adjustmentsResetText) | composer.changed(undoLabel);
         int viewModelBits = dirty & 0xe;
         boolean actionInvalid = actionChanged | (viewModelBits == 4 || composer.changedInstance(viewModel));
         Object actionEffect = composer.rememberedValue();
         if (actionInvalid || actionEffect == empty) {
            actionEffect = new StateSyncAction(lastAction, clipDeletedText, layersDeletedText, layerRemovedText, titleRemovedText, videoSoundRemovedText, soundtrackRemovedText, soundtrackPartRemovedText,
                  voiceTakeRemovedText, soundDetachedText, soundAttachedText, adjustmentsResetAllText, adjustmentsResetText, snackbarHost, undoLabel, viewModel, null);
            composer.updateRememberedValue(actionEffect);
         }
         // The effect is keyed by the action id, so it runs again only when an action with a
         // different id arrives.
         ClipsSync.sideEffect((Callback2) actionEffect, composer, actionId);
         RedoState undoEvent = ((EditState) editState.getValue()).undoEvent;
         String undoText;
         if (undoEvent == null) {
            composer.startReplaceableGroup(-1367402699);
            composer.endReplaceableGroup(false);
            undoText = null;
         } else {
            composer.startReplaceableGroup(-1367402698);
            // A redo event uses the "redid" text and an undo the "undid" text, followed by the
            // described step.
            int undoTextId = undoEvent.redo ? R.string.edit_redid : R.string.edit_undid;
            undoText = ComposeResources.stringResourceWithArgs(undoTextId, new Object[]{MediaCodecUtil.describeEditStep(undoEvent.step, composer)}, composer);
            composer.endReplaceableGroup(false);
         }
         Long undoId = undoEvent != null ? Long.valueOf(undoEvent.id) : null;
         boolean undoInvalid = composer.changedInstance(undoEvent) | composer.changed(undoText) | (viewModelBits == 4 || composer.changedInstance(viewModel));
         Object undoEffect = composer.rememberedValue();
         if (undoInvalid || undoEffect == empty) {
            undoEffect = new VideoTrimCoroutine(undoEvent, undoText, snackbarHost, viewModel, null, (byte) 10);
            composer.updateRememberedValue(undoEffect);
         }
         // Keyed by the undo event's id, so each event shows its snackbar once.
         ClipsSync.sideEffect((Callback2) undoEffect, composer, undoId);
         String frameSavedText = ComposeResources.stringResource(R.string.edit_frame_saved, composer);
         String frameSaveFailedText = ComposeResources.stringResource(R.string.frame_save_failed, composer);
         String frameOpenText = ComposeResources.stringResource(R.string.edit_frame_open, composer);
         FrameState frame = ((EditState) editState.getValue()).frameSave;
         Long frameId;
         if (frame != null) {
            frameId = frame.id;
         } else {
            frameId = null;
         }
         boolean frameChanged = composer.changedInstance(frame) | composer.changed(frameSavedText) | composer.changed(frameSaveFailedText) | composer.changed(frameOpenText);
         int actionsBits = dirty & 0x70;
         // The frame effect also depends on the actions slot, because it receives actions as well
         // as the view model.
         boolean frameInvalid = frameChanged | actionsBits == 32 | (viewModelBits == 4 || composer.changedInstance(viewModel));
         Object frameEffect = composer.rememberedValue();
         if (frameInvalid || frameEffect == empty) {
            frameEffect = new FrameSaveAction(frame, snackbarHost, frameSavedText, frameSaveFailedText, frameOpenText, actions, viewModel, null, (byte) 0);
            composer.updateRememberedValue(frameEffect);
         }
         // Keyed by frame id; a null frame uses a null key.
         ClipsSync.sideEffect((Callback2) frameEffect, composer, frameId);
         Number message = ((EditState) editState.getValue()).message;
         String messageText;
         if (message == null) {
            composer.startReplaceableGroup(-1366411009);
            composer.endReplaceableGroup(false);
            messageText = null;
         } else {
            composer.startReplaceableGroup(-1366411008);
            messageText = ComposeResources.stringResource(message.intValue(), composer);
            composer.endReplaceableGroup(false);
         }
         boolean messageInvalid = composer.changed(messageText) | (viewModelBits == 4 || composer.changedInstance(viewModel));
         Object messageEffect = composer.rememberedValue();
         if (messageInvalid || messageEffect == empty) {
            messageEffect = new ProgressAction(messageText, snackbarHost, viewModel, null, (byte) 19);
            composer.updateRememberedValue(messageEffect);
         }
         // The message effect is keyed by the message text itself, so the same message twice in a
         // row runs only once.
         ClipsSync.sideEffect((Callback2) messageEffect, composer, messageText);
         MutableStateHolder cursorState = androidx.compose.runtime.e.b(viewModel.cursorFlow, composer);
         MutableStateHolder dirtyState = androidx.compose.runtime.e.b(viewModel.dirty, composer);
         Object[] cursorInputs = new Object[0];
         Object cursorInit = composer.rememberedValue();
         if (cursorInit == empty) {
            cursorInit = new FactoryLambda((byte) 0);
            composer.updateRememberedValue(cursorInit);
         }
         // savedCursor survives recreation, while lastCursor holds the cursor value seen at first
         // composition.
         MutableStateHolder savedCursor = (MutableStateHolder) ComposeResources.rememberSaveable(cursorInputs, (Callback0) cursorInit, composer, 48);
         Object lastCursorValue = composer.rememberedValue();
         if (lastCursorValue == empty) {
            lastCursorValue = androidx.compose.runtime.e.h((CursorInfo) cursorState.getValue());
            composer.updateRememberedValue(lastCursorValue);
         }
         MutableStateHolder lastCursor = (MutableStateHolder) lastCursorValue;
         // 64 units are converted to pixels with the current density. The cursor effect reruns
         // when the cursor state, the panel state or this offset changes.
         int sheetOffsetPx = ((Density) composer.consume(UiLocals.localDensity)).roundToPx(64.0F);
         CursorInfo cursor = (CursorInfo) cursorState.getValue();
         boolean cursorInvalid = composer.changed(cursorState) | composer.changed(panelState) | composer.changed(sheetOffsetPx);
         Object cursorEffect = composer.rememberedValue();
         if (cursorInvalid || cursorEffect == empty) {
            cursorEffect = new SheetOffsetEffect(panelState, sheetOffsetPx, lastCursor, cursorState, null);
            composer.updateRememberedValue(cursorEffect);
         }
         ClipsSync.sideEffect((Callback2) cursorEffect, composer, cursor);
         // The back action captures actions, the editor state and the saved cursor.
         boolean backInvalid = composer.changed(editState) | composer.changed(savedCursor) | actionsBits == 32;
         Object backValue = composer.rememberedValue();
         if (backInvalid || backValue == empty) {
            backValue = new BackAction(actions, editState, savedCursor, (byte) 9);
            composer.updateRememberedValue(backValue);
         }
         Callback0 onBack = (Callback0) backValue;
         // Three back handlers are enabled by separate conditions: a shown cursor runs onBack, an
         // open tool with no cursor closes the tool, and a visible keep panel with no tool closes
         // it.
         boolean cursorShown = (CursorInfo) cursorState.getValue() != null;
         boolean onBackChanged = composer.changed(onBack);
         Object backCallback = composer.rememberedValue();
         if (onBackChanged || backCallback == empty) {
            backCallback = new BackCallback(onBack, (byte) 2);
            composer.updateRememberedValue(backCallback);
         }
         BackHandlers.backHandler(cursorShown, (Callback0) backCallback, composer, 0, 0);
         boolean toolOpen = ((EditState) editState.getValue()).activeTool != null && (CursorInfo) cursorState.getValue() == null;
         int closeToolChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
         Object closeTool = composer.rememberedValue();
         if (closeToolChanged != 0 || closeTool == empty) {
            closeTool = new ViewModelAction(viewModel, (byte) 20);
            composer.updateRememberedValue(closeTool);
         }
         BackHandlers.backHandler(toolOpen, (Callback0) closeTool, composer, 0, 0);
         MutableStateHolder keepState = androidx.compose.runtime.e.b(viewModel.keepState, composer);
         boolean keepVisible = ((KeepState) keepState.getValue()).visible && ((EditState) editState.getValue()).activeTool == null;
         int closeKeepChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
         Object closeKeep = composer.rememberedValue();
         if (closeKeepChanged != 0 || closeKeep == empty) {
            closeKeep = new ViewModelAction(viewModel, (byte) 21);
            composer.updateRememberedValue(closeKeep);
         }
         BackHandlers.backHandler(keepVisible, (Callback0) closeKeep, composer, 0, 0);
         Object[] keptInputs = new Object[0];
         Object keptInit = composer.rememberedValue();
         if (keptInit == empty) {
            keptInit = new FactoryLambda((byte) 1);
            composer.updateRememberedValue(keptInit);
         }
         // The kept value and its flag pair with KeepEffect variant 1; the cursor pair below uses
         // variant 0 with the same keep state.
         MutableStateHolder keptSaved = (MutableStateHolder) ComposeResources.rememberSaveable(keptInputs, (Callback0) keptInit, composer, 48);
         Object keptFlagValue = composer.rememberedValue();
         if (keptFlagValue == empty) {
            keptFlagValue = androidx.compose.runtime.e.h(Boolean.FALSE);
            composer.updateRememberedValue(keptFlagValue);
         }
         MutableStateHolder keptFlag = (MutableStateHolder) keptFlagValue;
         Boolean kept = ((KeepState) keepState.getValue()).kept;
         boolean keptInvalid = composer.changed(keepState) | composer.changed(keptSaved);
         Object keptEffect = composer.rememberedValue();
         if (keptInvalid || keptEffect == empty) {
            keptEffect = new KeepEffect(keepState, keptSaved, keptFlag, null, (byte) 1);
            composer.updateRememberedValue(keptEffect);
         }
         ClipsSync.sideEffect((Callback2) keptEffect, composer, kept);
         Object[] keepCursorInputs = new Object[0];
         Object keepCursorInit = composer.rememberedValue();
         if (keepCursorInit == empty) {
            keepCursorInit = new FactoryLambda((byte) 2);
            composer.updateRememberedValue(keepCursorInit);
         }
         MutableStateHolder keepCursorSaved = (MutableStateHolder) ComposeResources.rememberSaveable(keepCursorInputs, (Callback0) keepCursorInit, composer, 48);
         Object keepCursorFlagValue = composer.rememberedValue();
         if (keepCursorFlagValue == empty) {
            keepCursorFlagValue = androidx.compose.runtime.e.h(Boolean.FALSE);
            composer.updateRememberedValue(keepCursorFlagValue);
         }
         MutableStateHolder keepCursorFlag = (MutableStateHolder) keepCursorFlagValue;
         CursorInfo keepCursor = ((KeepState) keepState.getValue()).cursor;
         boolean keepCursorInvalid = composer.changed(keepState) | composer.changed(keepCursorSaved);
         Object keepCursorEffect = composer.rememberedValue();
         if (keepCursorInvalid || keepCursorEffect == empty) {
            keepCursorEffect = new KeepEffect(keepState, keepCursorSaved, keepCursorFlag, null, (byte) 0);
            composer.updateRememberedValue(keepCursorEffect);
         }
         ClipsSync.sideEffect((Callback2) keepCursorEffect, composer, keepCursor);
         ReplacedKeep replaced = ((KeepState) keepState.getValue()).replaced;
         String replacedText;
         if (replaced == null) {
            composer.startReplaceableGroup(-1363609539);
            composer.endReplaceableGroup(false);
            replacedText = null;
         } else {
            composer.startReplaceableGroup(-1363609538);
            replacedText = ComposeResources.stringResourceWithArgs(R.string.keep_kept_replaced, new Object[]{replaced.name}, composer);
            composer.endReplaceableGroup(false);
            // keepId is set only when a replaced entry exists, keying the replaced effect by its
            // id.
            keepId = replaced.id;
         }
         boolean replacedInvalid = composer.changedInstance(replaced) | composer.changed(replacedText) | composer.changed(undoLabel) | (viewModelBits == 4 || composer.changedInstance(viewModel));
         Object replacedEffect = composer.rememberedValue();
         if (replacedInvalid || replacedEffect == empty) {
            replacedEffect = new KeepReplacedEffect(replaced, replacedText, snackbarHost, undoLabel, viewModel, null, (byte) 4);
            composer.updateRememberedValue(replacedEffect);
         }
         ClipsSync.sideEffect((Callback2) replacedEffect, composer, keepId);
         Object focusValue = composer.rememberedValue();
         if (focusValue == empty) {
            focusValue = new PanelFocus();
            composer.updateRememberedValue(focusValue);
         }
         PanelFocus focus = (PanelFocus) focusValue;
         // The content lambda captures every state holder read above, so the content reads current
         // values through them.
         Surfaces.surface(false,
               ComposableLambdas.rememberLambda(-210058244,
               new EditMenuContent(focus, viewModel, actions, enabled, onBack, landscape, photoRoot, snackbarHost, sticker, panelState, storeState, editState, cursorState, dirtyState, keptFlag, keepState,
                     keepCursorFlag, savedCursor),
               composer), composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new EditMenuRestarter(viewModel, actions, enabled, photoRoot, sticker, changed);
      }
   }

    // ---- members that stood in EditPanelKt.8.java ----

	public static final PanelColors colors;

	/**
	 * Labelled slider with a value text. The title sits in a width of 80 × font scale with auto
	 * sizing, the slider takes weight 1, and the value label resets to defaultValue on tap.
	 */
	public static final void sliderRow(String title, float value, SliderSpec range, String valueLabel, float width, Float defaultValue, boolean enabled, String hint, Transform onChange, ComposeRuntime composer, int changed, int defaults) {
		// getClass() on each required parameter throws NullPointerException at once if a caller
		// passes null.
		title.getClass();
		range.getClass();
		float max = range.max;
		float min = range.min;
		valueLabel.getClass();
		onChange.getClass();
		composer.startRestartGroup(-21030057);
		int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(value) ? 32 : 16) | (composer.changed(range) ? 256 : 128) | (composer.changed(valueLabel) ? 2048 : 1024);
		// Bits of defaults: 16 for width, 32 for defaultValue, 64 for enabled and 128 for hint; a
		// set bit marks that argument as omitted.
		int widthDefault = defaults & 16;
		String str = hint;
		if (widthDefault != 0) {
			dirty |= 24576;
		} else if ((changed & 24576) == 0) {
			dirty |= composer.changed(width) ? 16384 : 8192;
		}
		int defaultValueDefault = defaults & 32;
		if (defaultValueDefault != 0) {
			dirty |= 196608;
		} else {
			dirty |= composer.changed(defaultValue) ? 131072 : 65536;
		}
		int enabledDefault = defaults & 64;
		if (enabledDefault != 0) {
			dirty |= 1572864;
		} else {
			dirty |= composer.changed(enabled) ? 1048576 : 524288;
		}
		if ((defaults & 128) == 0) {
			dirty |= composer.changed(hint) ? 8388608 : 4194304;
		} else {
			dirty |= 4194304;
		}
		dirty |= composer.changedInstance(onChange) ? 67108864 : 33554432;
		if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
			composer.startDefaults();
			// On a restart with bit 0 set and defaults still valid, the previous values are kept
			// and only the hint slot bits are cleared.
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				dirty = (defaults & 128) != 0 ? dirty & 0xfe3fffff : dirty;
			} else {
				// Defaults are width 44, defaultValue null and enabled true.
				if (widthDefault != 0) {
					width = 44.0F;
				}
				if (defaultValueDefault != 0) {
					defaultValue = null;
				}
				enabled = enabledDefault != 0 ? true : enabled;
				// without an explicit hint the value label is used
				if ((defaults & 128) != 0) {
					// The mask 0xfe3fffff clears the hint slot, bits 22–24, so it no longer reads
					// as compared.
					dirty &= 0xfe3fffff;
					str = valueLabel;
				}
			}
			composer.endDefaults();
			boolean isRanged;
			// A range with min below 0 and max above 0 counts as ranged: −1..1 qualifies, 0..1
			// does not. Ranged sliders get a different track and step handler.
			if (min < 0.0F && max > 0.0F) {
				isRanged = true;
			} else {
				isRanged = false;
			}
			ScopeHolder scope = (ScopeHolder) composer.consume(ComposeLocalKeys.SCOPE);
			Float valueBox = value;
			int valueFlags = dirty >> 3 & 14;
			// valueState and onChangeState come from androidx.compose.runtime.e.i. The step
			// handler captures these holders, not the raw values, and is rebuilt when a holder,
			// the scope or isRanged differs.
			ValueHolder valueState = androidx.compose.runtime.e.i(valueBox, composer);
			ValueHolder onChangeState = androidx.compose.runtime.e.i(onChange, composer);
			boolean handlerChanged = composer.changed(isRanged) | composer.changed(valueState) | composer.changedInstance(scope) | composer.changed(onChangeState);
			Object remembered = composer.rememberedValue();
			EmptyMarker empty = Defaults4.DEFAULT_OPTIONS;
			if (handlerChanged || remembered == empty) {
				remembered = new StateLambda(isRanged, scope, valueState, onChangeState);
				composer.updateRememberedValue(remembered);
			}
			Transform stepHandler = (Transform) remembered;
			Action resetAction;
			// Reset is offered only with a default value; the reset lambda captures that value and
			// the step handler.
			if (defaultValue == null) {
				composer.startReplaceGroup(559632084);
				composer.end(false);
				resetAction = null;
			} else {
				composer.startReplaceGroup(559632085);
				float resetValue = defaultValue.floatValue();
				boolean resetChanged = composer.changed(stepHandler) | composer.changed(resetValue);
				Object rememberedReset = composer.rememberedValue();
				if (resetChanged || rememberedReset == empty) {
					rememberedReset = new ResetLambda(resetValue, stepHandler);
					composer.updateRememberedValue(rememberedReset);
				}
				resetAction = (Action) rememberedReset;
				composer.end(false);
			}
			ValueHolder defaultState = androidx.compose.runtime.e.i(resetAction, composer);
			Object rememberedReader = composer.rememberedValue();
			if (rememberedReader == empty) {
				rememberedReader = new SettingsReader();
				composer.updateRememberedValue(rememberedReader);
			}
			SettingsReader reader = (SettingsReader) rememberedReader;
			// Two flags are fed by InteractionCollector effects on the shared reader (variants 0
			// and 2); both are created once and launched keyed by reader.
			Object rememberedThrottler = composer.rememberedValue();
			if (rememberedThrottler == empty) {
				rememberedThrottler = androidx.compose.runtime.e.h(false);
				composer.updateRememberedValue(rememberedThrottler);
			}
			ValueHolder throttler = (ValueHolder) rememberedThrottler;
			Object throttlerCollector = composer.rememberedValue();
			if (throttlerCollector == empty) {
				throttlerCollector = new InteractionCollector(reader, throttler, null, (byte) 0);
				composer.updateRememberedValue(throttlerCollector);
			}
			ModifierKt.launchedEffect((SuspendBlock) throttlerCollector, composer, reader);
			Object rememberedDragging = composer.rememberedValue();
			if (rememberedDragging == empty) {
				rememberedDragging = androidx.compose.runtime.e.h(false);
				composer.updateRememberedValue(rememberedDragging);
			}
			ValueHolder dragging = (ValueHolder) rememberedDragging;
			Object draggingCollector = composer.rememberedValue();
			if (draggingCollector == empty) {
				draggingCollector = new InteractionCollector(reader, dragging, null, (byte) 2);
				composer.updateRememberedValue(draggingCollector);
			}
			ModifierKt.launchedEffect((SuspendBlock) draggingCollector, composer, reader);
			String resetText = Strings.stringResource(R.string.edit_reset, composer);
			// The row is at least 44 high, at alpha 0.45 when disabled.
			UiModifier resetMod = AlphaModifiers.alpha(Sizes.heightIn(Sizes.FILL_WIDTH, 44.0F, 0.0F, 2), enabled ? 1.0F : 0.45F);
			VerticalAlignment local = Alignments.CENTER_VERTICALLY;
			MeasurePolicy provider = RowLayouts.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new AlignLambda((byte) 7)), local, composer, 54);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalMap localMap = composer.currentLocalMap();
			UiModifier rowModifier = ModifierMaterializer.materialize(composer, resetMod);
			UiNode.COMPANION.getClass();
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(Composer.NODE_CONSTRUCTOR);
			} else {
				composer.useNode();
			}
			Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, provider);
			Updater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
			Integer integer = hashCode;
			Updater.set(NodeSetters.SET_KEY_HASH, composer, integer);
			Updater.applyKeyHash(composer);
			Updater.set(NodeSetters.SET_MODIFIER, composer, rowModifier);
			CompositionLocal localTheme = Theme.LOCAL;
			TextStyleSpec baseStyle = ((ThemeValues) composer.consume(localTheme)).typography.label;
			long titleSize = TextUnits.sp(14);
			FontWeights weight = FontWeights.SEMI_BOLD;
			TextStyleSpec titleStyle = TextStyleSpec.copy(baseStyle, ((ThemeValues) composer.consume(localTheme)).colors.primaryText, titleSize, weight, null, 0L, null, 0, 0L, null, 16777208);
			long minSize = TextUnits.sp(10);
			long maxSize = TextUnits.sp(14);
			long stepSize = TextUnits.sp(0.5);
			AutoSizeRange autoSize = new AutoSizeRange(minSize, maxSize, stepSize);
			float fontScale = ((Density) composer.consume(ComposeLocalKeys.DENSITY)).getFontScale();
			// The title width is 80 × font scale, with the scale floored at 1: 1.3 gives 104, and
			// 0.9 stays at 80.
			float titleWidth = 0.0F + 80.0F * (fontScale < 1.0F ? 1.0F : fontScale);
			EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
			UiModifier titleWidthModifier = Sizes.width(emptyModifier, titleWidth);
			Object titleSemantics = composer.rememberedValue();
			if (titleSemantics == empty) {
				titleSemantics = new SemanticsLambda((byte) 16);
				composer.updateRememberedValue(titleSemantics);
			}
			UiModifier titleModifier = SemanticsModifiers.semantics(titleWidthModifier, (Transform) titleSemantics);
			int titleFlags = dirty & 14;
			AutoSizeText.text(title, titleModifier, titleStyle, 2, false, 1, 0, autoSize, composer, 0x1b6000 | titleFlags, 392);
			// rememberAnimatedFloat gets valueFlags (the value slot moved to bits 1–3) and
			// defaults 0, so the step count is range.steps.
			SliderValueState sliderState = EditPanelKt.rememberAnimatedFloat(value, new FloatRange(min, max), range.steps, composer, valueFlags, 0);
			ComposableContent track;
			int trackKey;
			// Ranged and plain tracks use different keys, so their remembered content never mixes.
			if (isRanged) {
				composer.startReplaceGroup(-1824165313);
				track = new RangedTrackContent(range, enabled, (byte) 0);
				trackKey = -658986238;
			} else {
				composer.startReplaceGroup(-1824162890);
				track = new TrackContent((byte) 0, enabled);
				trackKey = 297831065;
			}
			ComposableBlock trackBlock = ComposableBlocks.remember(trackKey, track, composer);
			composer.end(false);
			WeightModifier weightModifier = new WeightModifier(1.0F, true);
			// The description is rebuilt when the title, hint, defaultValue, reset text or step
			// handler changes.
			boolean descriptionChanged = titleFlags == 4 | ((dirty & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(str) || (dirty & 0xc00000) == 8388608) | (dirty & 458752) == 131072 | composer.changed(resetText) | composer.changed(stepHandler);
			Object description = composer.rememberedValue();
			if (descriptionChanged || description == empty) {
				Float captured;
				description = new DescriptionLambda(title, str, captured = defaultValue, resetText, stepHandler, (byte) 2);
				defaultValue = captured;
				composer.updateRememberedValue(description);
			}
			UiModifier sliderModifier = SemanticsModifiers.semantics(weightModifier, false, (Transform) description);
			boolean changeHandlerChanged = composer.changed(stepHandler) | composer.changed(isRanged) | composer.changed(throttler) | composer.changed(dragging);
			Object changeHandler = composer.rememberedValue();
			if (changeHandlerChanged || changeHandler == empty) {
				// The change handler combines the step handler, both interaction flags and
				// isRanged.
				changeHandler = new StateLambda((byte) 5, stepHandler, throttler, dragging, isRanged);
				composer.updateRememberedValue(changeHandler);
			}
			Transform onSliderChange = (Transform) changeHandler;
			int shiftedFlags = dirty >> 9;
			// shiftedFlags & 7168 moves the enabled slot from bits 19–21 down to 10–12.
			Sliders.slider(sliderState, onSliderChange, sliderModifier, enabled, null, null, reader, null, trackBlock, composer, 1572872 | shiftedFlags & 7168, 176);
			TextStyleSpec labelStyle = TextStyleSpec.copy(((ThemeValues) composer.consume(localTheme)).typography.caption, 0L, 0L, FontWeights.MEDIUM, null, 0L, null, 0, 0L, null, 16777147);
			long labelColor = ((ThemeValues) composer.consume(localTheme)).colors.secondaryText;
			UiModifier tapModifier = emptyModifier;
			UiModifier widthModifier = Sizes.width(tapModifier, width);
			// tapping the value label resets to the default value
			if (defaultValue != null && enabled) {
				composer.startReplaceGroup(-1824137289);
				boolean resetStateChanged = composer.changed(defaultState);
				Object resetHandler = composer.rememberedValue();
				if (resetStateChanged || resetHandler == empty) {
					// The tap handler reads the reset action through defaultState, so it is
					// rebuilt only when that holder changes.
					resetHandler = new ResetTapHandler(defaultState, (byte) 0);
					composer.updateRememberedValue(resetHandler);
				}
				PointerInputEventHandler handler = (PointerInputEventHandler) resetHandler;
				tapModifier = PointerInputs.pointerInput(tapModifier, NoKey.INSTANCE, handler);
			} else {
				composer.startReplaceGroup(-1824135229);
			}
			composer.end(false);
			UiModifier labelModifier = widthModifier.then(tapModifier);
			Object labelSemantics = composer.rememberedValue();
			if (labelSemantics == empty) {
				labelSemantics = new SemanticsLambda((byte) 17);
				composer.updateRememberedValue(labelSemantics);
			}
			// The label width is the width argument (44 by default), and the text is limited to
			// one line.
			Texts.text(valueLabel, SemanticsModifiers.semantics(labelModifier, (Transform) labelSemantics), labelColor, 0L, null, null, 0L, null, new TextAlign(6), 0L, 0, false, 1, 0, labelStyle, composer, shiftedFlags & 14, 24576, 113656);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new SliderRowRestart(title, value, range, valueLabel, width, defaultValue, enabled, str, onChange, changed, defaults);
		}
	}

	/**
	 * One sliderRow per parameter label of an effect group, with values taken from the state or
	 * the selected clips.
	 */
	public static final void sliderList(EffectGroup items, EditorState state, EditorController controller, ComposeRuntime composer, int changed) {
		composer.startRestartGroup(-1794815183);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (((changed & 8) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 48) == 0) {
			dirty |= ((changed & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
		}
		if ((changed & 384) == 0) {
			dirty |= ((changed & 512) == 0 ? composer.changed(controller) : composer.changedInstance(controller)) ? 256 : 128;
		}
		if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
			byte effectType = items.type;
			List specs = EffectSpecs.specsFor(effectType);
			List values;
			// Value source: with no clip selected, the state's effect values are used. A
			// multi-selection merges the selected clips' values, and a single selection reads that
			// clip's values; a missing clip gives the empty list.
			if (!state.isClipSelected()) {
				values = state.effectValues;
			} else {
				if (state.multiSelect) {
					MergeRule mergeRule = EffectValues.DEFAULT_RULE;
					values = (List) EffectValues.merge(state.selectedClips, new ValueSelector((byte) 0));
				} else {
					ClipEffects clip = state.selectedClip();
					if (clip != null) {
						values = clip.effectValues;
					} else {
						values = null;
					}
				}
				if (values == null) {
					values = EmptyList.INSTANCE;
				}
			}
			// index runs over labelIds and reads both sliderValues and specs, so each needs at
			// least as many entries as there are labels.
			ArrayList sliderValues = EffectSpecs.valuesFor(effectType, values);
			Iterator iterator = items.labelIds.iterator();
			int index = 0;
			while (iterator.hasNext()) {
				Object labelId = iterator.next();
				int next = index + 1;
				if (index < 0) {
					Numbers.throwIndexOverflow();
					throw null;
				}
				String title = Strings.stringResource(((Number) labelId).intValue(), composer);
				float floatValue = ((Number) sliderValues.get(index)).floatValue();
				SliderSpec spec = (SliderSpec) specs.get(index);
				float current = ((Number) sliderValues.get(index)).floatValue();
				SliderSpec labelSpec = (SliderSpec) specs.get(index);
				String valueLabel;
				// Value label rules: stepped specs show the rounded value, type 22 shows rounded
				// degrees, and the rest show the share of the range as a percent. For example, min
				// 0, max 2 and value 0.5 give 25 %, and max not above min gives 0 %.
				if (labelSpec.steps > 0) {
					composer.startReplaceGroup(436273565);
					composer.end(false);
					valueLabel = String.valueOf(Numbers.roundToInt(current));
				} else if (effectType == 22) {
					composer.startReplaceGroup(436275731);
					valueLabel = Strings.stringResource(R.string.edit_effect_degrees, new Object[] {Numbers.roundToInt(current)}, composer);
					composer.end(false);
				} else {
					composer.startReplaceGroup(436279435);
					composer.end(false);
					Format percentInstance = NumberFormat.getPercentInstance();
					float max = labelSpec.max;
					float min = labelSpec.min;
					valueLabel = percentInstance.format(Float.valueOf(max > min ? (current - min) / (max - min) : 0.0F));
					valueLabel.getClass();
				}
				Float defaultValue = ((SliderSpec) specs.get(index)).defaultValue;
				// Each row's callback captures the controller and its own index.
				boolean callbackChanged = ((dirty & 896) == 256 || (dirty & 512) != 0 && composer.changedInstance(controller)) | composer.changed(index);
				Object callback = composer.rememberedValue();
				if (callbackChanged || callback == Defaults4.DEFAULT_OPTIONS) {
					callback = new IndexedChange(controller, index, (byte) 1);
					composer.updateRememberedValue(callback);
				}
				// defaults 208 is 16 + 64 + 128, so the row uses width 44, enabled true and the
				// hint from valueLabel, while defaultValue comes from the spec.
				EditPanelKt.sliderRow(title, floatValue, spec, valueLabel, 0.0F, defaultValue, false, null, (Transform) callback, composer, 0, 208);
				index = next;
			}
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new GroupRestart((byte) 7, changed, items, state, controller);
		}
	}

	/**
	 * Row with the quick tools and a save-frame button filling the rest of the width.
	 */
	public static final void saveFrameButton(EditorState state, EditorController controller, VideoTrimmerActions actions, ComposeRuntime composer, int changed) {
		composer.startRestartGroup(-1986990547);
		int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(controller) ? 32 : 16) | (composer.changed(actions) ? 256 : 128);
		if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
			VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
			MeasurePolicy policy = RowLayouts.rowMeasurePolicy(Arrangements.START, alignment, composer, 48);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalMap localMap = composer.currentLocalMap();
			UiModifier modifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
			UiNode.COMPANION.getClass();
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(Composer.NODE_CONSTRUCTOR);
			} else {
				composer.useNode();
			}
			Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
			Updater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
			Integer integer = hashCode;
			Updater.set(NodeSetters.SET_KEY_HASH, composer, integer);
			Updater.applyKeyHash(composer);
			Updater.set(NodeSetters.SET_MODIFIER, composer, modifier);
			Set actionIds = EditorController.ACTIONS;
			// quickTools gets the controller slot moved from bits 4–6 to 1–3, with 8 or'ed in.
			EditPanelKt.quickTools(controller, composer, 8 | dirty >> 3 & 14);
			// The onSaveFrame reference is rebuilt when the actions slot reads changed (256).
			int actionsChanged = (dirty & 896) != 256 ? 0 : 1;
			Object saveAction = composer.rememberedValue();
			if (actionsChanged != 0 || saveAction == Defaults4.DEFAULT_OPTIONS) {
				saveAction = new MethodReference(0, actions, VideoTrimmerActions.class, "onSaveFrame", "onSaveFrame()V", 0, (byte) 16);
				composer.updateRememberedValue(saveAction);
			}
			BoundFunction onSaveFrame = (BoundFunction) saveAction;
			// saving is offered only when there are clips and the current frame is not saved yet
			boolean canSave = state.clipCount > 0 && !CollectionHelpers.contains((Iterable) state.savedFrames, state.playback().position);
			// Save is offered only with at least one clip and when the current position is not
			// among the saved frames. The button takes weight 1 with 16 horizontal padding and a
			// minimum height of 48.
			UiModifier buttonModifier = Sizes.heightIn(Paddings.paddingSymmetric(new WeightModifier(1.0F, true), 16.0F, 0.0F, 2), 48.0F, 0.0F, 2);
			IconButtons.button((Action) onSaveFrame, buttonModifier, canSave, null, null, null, null, null, ButtonContents.SAVE_FRAME, composer, 805306368, 504);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new PanelRestart(state, controller, actions, changed, (byte) 6);
		}
	}

    // ---- members that stood in EditPanelKt.9.java ----
    public static final void EditSheetContent(EditState state, EditorViewModel viewModel, VideoTrimmerActions actions, boolean allowSkip, r62 composer, int changed) {
        // Summary sheet for a multi-clip edit. It shows a title, info rows for clips, speed, crop,
        // adjust, effects, audio, transitions, photos, titles, HDR and sound, and then the size
        // row, a fast or re-encode note, and the save buttons.
        composer.c0(666200386);
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16) | (composer.f(actions) ? 256 : 128) | (composer.g(allowSkip) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // Both holders read layoutHolder; the fast-mode value is taken once here, while the
            // HDR checks read the holder again later.
            id5 fastModeHolder = state.layoutHolder;
            id5 hdrModeHolder = state.layoutHolder;
            FastModeState fastMode = (FastModeState) fastModeHolder.getValue();
            boolean fit = state.fit;
            Iterable clips = state.clips;
            yi5.b(LayoutUtils2.stringResource(R.string.edit_sheet_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((ThemeHolder) composer.j(LocalTheme.local)).typography.g, composer, 0, 0, 131070);
            yh0 columnPolicy = Modifier2.columnPolicy(new ClipBorderModifier(8.0F, true, new CornerSpec((byte) 7)), PreviewBuilder.start, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ad3 modifier = StepMath.defaultModifier(composer, ColorTokens.SURFACE);
            ComposeStatics.instance.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            FrameUtils.set(ComposeNodeFactories.measurePolicySetter, composer, columnPolicy);
            FrameUtils.set(ComposeNodeFactories.localsSetter, composer, locals);
            Integer keyHashValue = keyHash;
            FrameUtils.set(ComposeNodeFactories.keyHashSetter, composer, keyHashValue);
            FrameUtils.finishNode(composer);
            FrameUtils.set(ComposeNodeFactories.modifierSetter, composer, modifier);
            // Counts the visible clips that are included; the total beside it comes from
            // getClipTotalDurationMs, formatted as a timestamp.
            ArrayList visibleClips = state.getVisibleClips();
            int activeCount;
            if (visibleClips.isEmpty()) {
                activeCount = 0;
            } else {
                int size = visibleClips.size();
                activeCount = 0;
                int index = 0;
                while (index < size) {
                    Object item = visibleClips.get(index);
                    index++;
                    if (((EditClip) item).isIncluded() && ++activeCount < 0) {
                        Lists.throwCountOverflow();
                        throw null;
                    }
                }
            }
            LabelValueRow.infoRow(R.string.edit_sheet_clips,
                    LayoutUtils2.stringResourceWithArgs(R.string.edit_sheet_clips_value, new Object[]{activeCount, PlayerOverlay.formatTimestamp((int) state.getClipTotalDurationMs())}, composer), composer, 0);
            boolean speedForAll = state.speedForAll;
            Object speedGetterSlot = composer.P();
            l10 empty = ll0.a;
            if (speedGetterSlot == empty) {
                speedGetterSlot = new ExpressionMapper((byte) 22);
                composer.k0(speedGetterSlot);
            }
            ValueMapper speedGetter = (ValueMapper) speedGetterSlot;
            Object speedSetterSlot = composer.P();
            if (speedSetterSlot == empty) {
                speedSetterSlot = new ExpressionMapper((byte) 24);
                composer.k0(speedSetterSlot);
            }
            ValueMapper speedSetter = (ValueMapper) speedSetterSlot;
            TabAction speedTab = new TabAction((byte) 5);
            // stateBits moves the state slot from bits 1–3 to 4–6, editOnClips' second parameter,
            // and 0x6c40 is or'ed in.
            int stateBits = dirty << 3 & 0x70;
            int groupFlags = 0x6c40 | stateBits;
            editOnClips(R.string.edit_tab_speed, state, speedForAll, speedGetter, speedSetter, speedTab, composer, groupFlags);
            int stateDirty = dirty & 0xe;
            String cropSummary = CropComposablesKt.summaryText(state, composer);
            if (cropSummary == null) {
                composer.b0(61543194);
            } else {
                composer.b0(61543195);
                LabelValueRow.infoRow(R.string.edit_tab_crop, cropSummary, composer, 0);
            }
            composer.p(false);
            composer.b0(-1383485677);
            int clipIndex = 0;
            // A crop row is added for each clip where isNotPreparing() and
            // hasEditsIgnoringCrop(fit) hold, listing its summary lines and naming its clip index.
            for (Object item : clips) {
                int nextIndex = clipIndex + 1;
                if (clipIndex < 0) {
                    Lists.throwIndexOverflow();
                    throw null;
                }
                EditClip clip = (EditClip) item;
                if (clip.isNotPreparing() && clip.hasEditsIgnoringCrop(fit)) {
                    composer.b0(1915527368);
                    int stable = EditClip.stable;
                    LabelValueRow.infoRow(R.string.edit_tab_crop,
                            LayoutUtils2.stringResourceWithArgs(R.string.edit_on_clip,
                            new Object[]{ArrayUtils2.joinToString(CropComposablesKt.buildSummaryLines(clip, fit, composer), ", ", null, null, null, 62), state.getClipIndex(clip)}, composer), composer, 0);
                } else {
                    composer.b0(-748052467);
                }
                composer.p(false);
                clipIndex = nextIndex;
            }
            composer.p(false);
            boolean adjustForAll = state.adjustForAll;
            Object adjustGetterSlot = composer.P();
            if (adjustGetterSlot == empty) {
                adjustGetterSlot = new ExpressionMapper((byte) 25);
                composer.k0(adjustGetterSlot);
            }
            ValueMapper adjustGetter = (ValueMapper) adjustGetterSlot;
            Object adjustSetterSlot = composer.P();
            if (adjustSetterSlot == empty) {
                adjustSetterSlot = new ExpressionMapper((byte) 26);
                composer.k0(adjustSetterSlot);
            }
            editOnClips(R.string.edit_tab_adjust, state, adjustForAll, adjustGetter, (ValueMapper) adjustSetterSlot, new TabAction((byte) 6), composer, groupFlags);
            boolean effectsForAll = state.effectsForAll;
            Object effectGetterSlot = composer.P();
            if (effectGetterSlot == empty) {
                effectGetterSlot = new ExpressionMapper((byte) 27);
                composer.k0(effectGetterSlot);
            }
            ValueMapper effectGetter = (ValueMapper) effectGetterSlot;
            Object effectSetterSlot = composer.P();
            if (effectSetterSlot == empty) {
                effectSetterSlot = new ExpressionMapper((byte) 28);
                composer.k0(effectSetterSlot);
            }
            editOnClips(R.string.edit_sheet_effect, state, effectsForAll, effectGetter, (ValueMapper) effectSetterSlot, new TabAction((byte) 7), composer, groupFlags);
            // The fade handler captures state and is rebuilt when the state slot reads changed or
            // the instance differs.
            int stateChanged = stateDirty != 4 && !composer.h(state) ? 0 : 1;
            Object fadeSlot = composer.P();
            if (stateChanged != 0 || fadeSlot == empty) {
                fadeSlot = new FadeHandler(state, (byte) 0);
                composer.k0(fadeSlot);
            }
            ValueMapper audioGetter = (ValueMapper) fadeSlot;
            Object audioSetterSlot = composer.P();
            if (audioSetterSlot == empty) {
                audioSetterSlot = new ExpressionMapper((byte) 23);
                composer.k0(audioSetterSlot);
            }
            // Audio rows pass false for clipSelection, so they are listed per clip.
            editOnClips(R.string.edit_tab_audio, state, false, audioGetter, (ValueMapper) audioSetterSlot, new TabAction((byte) 4), composer, 0x61c0 | stateBits);
            ArrayList transitionOptions = TransitionPicker.options;
            composer.b0(-2100249907);
            // Only edges with a kind other than NONE count as transitions.
            Iterable clipStarts = state.getClipStarts();
            ArrayList edges = new ArrayList<>();
            Iterator edgeIterator = clipStarts.iterator();
            EdgeKind none;
            while (true) {
                boolean hasNext = edgeIterator.hasNext();
                none = EdgeKind.NONE;
                if (!hasNext) {
                    break;
                }
                Object edge = edgeIterator.next();
                if (((ClipEdge) edge).kind != none) {
                    edges.add(edge);
                }
            }
            String transitionsSummary;
            if (edges.isEmpty()) {
                composer.p(false);
                transitionsSummary = null;
            } else {
                ArrayList kinds = new ArrayList<>(CollectionUtils.mapList(edges, 10));
                int edgeCount = edges.size();
                int index = 0;
                while (index < edgeCount) {
                    Object item = edges.get(index);
                    index++;
                    kinds.add(((ClipEdge) item).kind);
                }
                List distinctKinds = ArrayUtils2.toList(kinds);
                // Several kinds give a plural text with the kind count and join count. A single
                // kind names it with the join count and adds the first duration after " · ".
                if (distinctKinds.size() > 1) {
                    composer.b0(538824944);
                    transitionsSummary = LayoutUtils2.quantityStringResource(R.plurals.edit_sheet_transitions_kinds, edges.size(),
                            new Object[]{distinctKinds.size(), edges.size()}, composer);
                    composer.p(false);
                    composer.p(false);
                } else {
                    composer.b0(538922005);
                    composer.p(false);
                    transitionsSummary = LayoutUtils2.quantityStringResource(R.plurals.edit_sheet_transitions_on_joins, edges.size(),
                            new Object[]{LayoutUtils2.stringResource(TransitionPicker.getTransitionInfo((EdgeKind) distinctKinds.get(0)).labelRes, composer), edges.size()}, composer);
                    ArrayList durations = new ArrayList<>(CollectionUtils.mapList(edges, 10));
                    int durationCount = edges.size();
                    int durationIndex = 0;
                    while (durationIndex < durationCount) {
                        Object item = edges.get(durationIndex);
                        durationIndex++;
                        durations.add(Long.valueOf(((ClipEdge) item).durationMs));
                    }
                    Long commonDuration = (Long) ArrayUtils2.firstOrNull(ArrayUtils2.toList(durations));
                    if (commonDuration != null) {
                        composer.b0(294486996);
                        transitionsSummary = transitionsSummary + " \u00b7 " + TransitionPicker.formatSeconds(commonDuration, composer);
                    } else {
                        composer.b0(294488402);
                    }
                    composer.p(false);
                    composer.p(false);
                }
            }
            if (transitionsSummary == null) {
                composer.b0(62432305);
            } else {
                composer.b0(62432306);
                LabelValueRow.infoRow(R.string.edit_sheet_transitions, transitionsSummary, composer, 0);
            }
            composer.p(false);
            composer.b0(1335968120);
            ClipEdge noEdge = ClipDefaults.noEdge;
            ArrayList photoClips = new ArrayList<>();
            for (Object item : clips) {
                EditClip clip = (EditClip) item;
                // The photo summary considers photo clips where isNotPreparing() holds: their
                // count, a per-photo duration when all are equal or the total otherwise, and a
                // motion text.
                if (clip.isNotPreparing() && clip.photo) {
                    photoClips.add(item);
                }
            }
            PhotoSummary photoSummary;
            if (photoClips.isEmpty()) {
                photoSummary = null;
            } else {
                int count = photoClips.size();
                ArrayList photoDurations = new ArrayList<>(CollectionUtils.mapList(photoClips, 10));
                int durationCount = photoClips.size();
                int durationIndex = 0;
                while (durationIndex < durationCount) {
                    Object item = photoClips.get(durationIndex);
                    durationIndex++;
                    photoDurations.add(Long.valueOf(((EditClip) item).durationMs()));
                }
                // singleOrNull over the distinct durations gives the shared length: three 3 000 ms
                // photos give 3 000 and the "each" text, while 3 000 and 4 000 give null, so the 7
                // 000 ms total is shown instead.
                Long firstDuration = (Long) ArrayUtils2.singleOrNull(ArrayUtils2.distinct(photoDurations));
                int totalCount = photoClips.size();
                long totalDuration = 0L;
                int totalIndex = 0;
                while (totalIndex < totalCount) {
                    Object item = photoClips.get(totalIndex);
                    totalIndex++;
                    totalDuration = ((EditClip) item).durationMs() + totalDuration;
                }
                ArrayList styles = new ArrayList<>(CollectionUtils.mapList(photoClips, 10));
                int styleCount = photoClips.size();
                int styleIndex = 0;
                while (styleIndex < styleCount) {
                    Object item = photoClips.get(styleIndex);
                    styleIndex++;
                    styles.add(((EditClip) item).style);
                }
                ItemStyle commonStyle = (ItemStyle) ArrayUtils2.firstOrNull(ArrayUtils2.toList(styles));
                photoSummary = new PhotoSummary(count, firstDuration, totalDuration, commonStyle);
            }
            String photosSummary;
            if (photoSummary == null) {
                composer.p(false);
                photosSummary = null;
            } else {
                ItemStyle style = photoSummary.style;
                Number firstDuration = photoSummary.firstDuration;
                String durationText;
                if (firstDuration == null) {
                    composer.b0(-1635519040);
                    composer.p(false);
                    durationText = null;
                } else {
                    composer.b0(-1635519039);
                    durationText = LayoutUtils2.stringResourceWithArgs(R.string.edit_sheet_photos_each, new Object[]{formatTransitionSeconds(firstDuration.longValue(), composer)}, composer);
                    composer.p(false);
                }
                if (durationText == null) {
                    composer.b0(-329850885);
                    durationText = LayoutUtils2.stringResourceWithArgs(R.string.edit_in_all, new Object[]{formatTransitionSeconds(photoSummary.totalDuration, composer)}, composer);
                } else {
                    composer.b0(-329853768);
                }
                composer.p(false);
                int motionCase;
                // Motion: a null style gives no text, case 1 the no-motion text, and other cases
                // the motion name found through findIndex.
                if (style == null) {
                    motionCase = -1;
                } else {
                    motionCase = MotionStyleMappings.byStyle[style.ordinal()];
                }
                String motionText;
                if (motionCase != -1) {
                    if (motionCase != 1) {
                        composer.b0(-329842955);
                        motionText = LayoutUtils2.stringResourceWithArgs(R.string.edit_sheet_photos_motion, new Object[]{LayoutUtils2.stringResource(findIndex(style), composer)}, composer);
                        composer.p(false);
                    } else {
                        motionText = CanvasUtils.localizedString(composer, -329845332, R.string.edit_sheet_photos_no_motion, composer, false);
                    }
                } else {
                    composer.b0(-1635308891);
                    composer.p(false);
                    motionText = null;
                }
                // The parts are joined with " · ", starting with the photo count.
                photosSummary = ArrayUtils2.joinToString(ArrayUtils.listOf(new String[]{String.valueOf(photoSummary.count), durationText, motionText}), " \u00b7 ", null, null, null, 62);
                composer.p(false);
            }
            if (photosSummary == null) {
                composer.b0(62518454);
            } else {
                composer.b0(62518455);
                LabelValueRow.infoRow(R.string.edit_sheet_photos, photosSummary, composer, 0);
            }
            composer.p(false);
            composer.b0(-1383454149);
            // One row per clip that has a title, showing the intro or outro label, the template
            // name and the length.
            for (EditClip clip : (Iterable<EditClip>) clips) {
                Asset title = clip.title;
                if (title == null) {
                    composer.b0(-399108543);
                } else {
                    IndicatorType kind = title.kind;
                    composer.b0(-399108542);
                    List templates = TitleSheetKt.templates;
                    kind.getClass();
                    LabelValueRow.infoRow(kind == IndicatorType.INTRO ? R.string.title_intro : R.string.title_outro,
                            LayoutUtils2.stringResource(TitleSheetKt.templateTitleResId(kind, title.templateId), composer) + " \u00b7 " + TransitionPicker.formatSeconds(title.lengthMs, composer), composer, 0);
                }
                composer.p(false);
            }
            composer.p(false);
            hdrNote: {
                // Below API 29, HDR content in the detached sound infos together with fast-mode
                // entries shows the washed-out note. Otherwise the transitions note appears when
                // some visible clip is HDR and either a transition edge exists or that same
                // HDR-and-entries condition holds.
                if (Build.VERSION.SDK_INT < 29 && FlowMerger.hasHdrContent(state.getDetachedSoundInfos()) && !((FastModeState) hdrModeHolder.getValue()).entries.isEmpty()) {
                    composer.b0(62822968);
                    LabelValueRow.infoRow(R.string.edit_sheet_clips, LayoutUtils2.stringResource(R.string.edit_sheet_hdr_washed_out, composer), composer, 0);
                    composer.p(false);
                } else {
                    ArrayList hdrClips = state.getVisibleClips();
                    checkClips: {
                        if (!hdrClips.isEmpty()) {
                            int size = hdrClips.size();
                            int index = 0;
                            OpenResult info;
                            // Look for the first visible clip that is HDR
                            do {
                                if (index >= size) {
                                    break checkClips;
                                }
                                Object item = hdrClips.get(index);
                                index++;
                                EditClip clip = (EditClip) item;
                                info = (OpenResult) state.clipInfos.get(clip.path);
                            } while (info == null || !info.isHdr);
                            List starts = state.getClipStarts();
                            checkEdges: {
                                if (starts == null || !starts.isEmpty()) {
                                    Iterator startIterator = starts.iterator();
                                    do {
                                        if (!startIterator.hasNext()) {
                                            break checkEdges;
                                        }
                                    } while (((ClipEdge) startIterator.next()).kind == none);
                                    composer.b0(62966839);
                                    LabelValueRow.infoRow(R.string.edit_sheet_clips, LayoutUtils2.stringResource(R.string.edit_sheet_transitions_sdr, composer), composer, 0);
                                    composer.p(false);
                                    break hdrNote;
                                }
                            }
                            if (FlowMerger.hasHdrContent(state.getDetachedSoundInfos()) && !((FastModeState) hdrModeHolder.getValue()).entries.isEmpty()) {
                                composer.b0(62966839);
                                LabelValueRow.infoRow(R.string.edit_sheet_clips, LayoutUtils2.stringResource(R.string.edit_sheet_transitions_sdr, composer), composer, 0);
                                composer.p(false);
                                break hdrNote;
                            }
                        }
                    }
                    composer.b0(63077354);
                    composer.p(false);
                }
            }
            // The audio row appears only when some sound source exists.
            if (state.soundtrackParts.isEmpty() && state.voiceTakes.isEmpty() && state.detachedSounds.isEmpty() && state.getActiveSoundRanges() == null) {
                composer.b0(63291626);
            } else {
                composer.b0(-1383433423);
                LabelValueRow.infoRow(R.string.edit_tab_audio, summarizeAudio(state, composer), composer, 0);
            }
            composer.p(false);
            composer.p(true);
            SettingsState settings = state.buildSettingsState();
            int viewModelChanged = (dirty & 0x70) != 32 && !composer.h(viewModel) ? 0 : 1;
            Object settingsClick = composer.P();
            if (viewModelChanged != 0 || settingsClick == empty) {
                settingsClick = new ClickActionHandler(viewModel, (byte) 19);
                composer.k0(settingsClick);
            }
            LabelValueRow.sizeRow(settings, (TimeSupplier) settingsClick, composer, 0);
            // With no fast entries, the fast lead is paired with the plain fast text, or with the
            // fast-mix text when any of allFast, partialFast or mixed is set.
            if (fastMode.entries.isEmpty()) {
                composer.b0(-265712042);
                LabelValueRow.leadRow(LayoutUtils2.stringResource(R.string.edit_sheet_fast_lead, composer),
                        LayoutUtils2.stringResource(!fastMode.allFast && !fastMode.partialFast && !fastMode.mixed ? R.string.edit_sheet_fast : R.string.edit_sheet_fast_mix,
                        composer), composer, 0);
                composer.p(false);
            } else {
                composer.b0(-265483758);
                List reasons = EditorUtils.reencodeReasons(state);
                List entries = fastMode.entries;
                reencodeNote: {
                    genericNote: {
                        // An entry whose kind ordinal is below 9 and is not photo, speed, crop or
                        // transition sends the sheet to the generic re-encode note. Otherwise the
                        // listed reasons give the one or many text, and a single PHOTOS reason
                        // counts as many.
                        if (!entries.isEmpty()) {
                            for (FastEntry entry : (List<FastEntry>) entries) {
                                if (entry.kind.ordinal() < 9) {
                                    EditKind[] editKinds = new EditKind[4];
                                    EditKind crop = EditKind.CROP;
                                    EditKind transition = EditKind.TRANSITION;
                                    editKinds[0] = EditKind.PHOTO;
                                    editKinds[1] = EditKind.SPEED;
                                    editKinds[2] = crop;
                                    editKinds[3] = transition;
                                    if (!ArrayUtils.toSet(editKinds).contains(entry.kind)) {
                                        break genericNote;
                                    }
                                }
                            }
                        }
                        if (!reasons.isEmpty()) {
                            composer.b0(-264904461);
                            LabelValueRow.noteRow(LayoutUtils2.stringResourceWithArgs(reasons.size() == 1 && reasons.get(0) != ReencodeReason.PHOTOS
                                    ? R.string.edit_sheet_reencode_one : R.string.edit_sheet_reencode_many,
                                    new Object[]{formatReasons(reasons, composer)}, composer), composer, 0);
                            composer.p(false);
                            break reencodeNote;
                        }
                    }
                    composer.b0(-264999507);
                    LabelValueRow.noteRow(LayoutUtils2.stringResource(R.string.merge_sheet_reencode, composer), composer, 0);
                    composer.p(false);
                }
                composer.p(false);
            }
            // The remove-mark button appears only when canSkipRender(allowSkip) holds.
            if (state.canSkipRender(allowSkip)) {
                composer.b0(268559877);
                int actionsChanged = (dirty & 0x380) != 256 ? 0 : 1;
                Object removeMark = composer.P();
                if (actionsChanged != 0 || removeMark == empty) {
                    removeMark = new ActionRef(0, actions, VideoTrimmerActions.class, "onRemoveMark", "onRemoveMark()V", 0, (byte) 17);
                    composer.k0(removeMark);
                }
                MarkControls.removeMarkButton((TimeSupplier) (CallableRef) removeMark, composer, 0);
            } else {
                composer.b0(-264544768);
            }
            composer.p(false);
            int actionsChanged = (dirty & 0x380) != 256 ? 0 : 1;
            Object saveAsNew = composer.P();
            if (actionsChanged != 0 || saveAsNew == empty) {
                ActionRef saveRef = new ActionRef(0, actions, VideoTrimmerActions.class, "onSaveAsNewVideo", "onSaveAsNewVideo()V", 0, (byte) 18);
                composer.k0(saveRef);
                saveAsNew = saveRef;
            }
            // The save button always follows, with the "originals stay" note.
            LabelValueRow.saveButton(0, (TimeSupplier) (CallableRef) saveAsNew, composer, LayoutUtils2.stringResource(R.string.merge_originals_stay, composer));
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new EditSheetContentLambda(state, viewModel, actions, allowSkip, changed, (byte) 3);
        }
    }

    /**
     * Icon toggle of size 48 with container colours built from four zero components. The icon
     * content depends on checked.
     */
    public static final void ThemedSurface(boolean checked, ValueMapper onCheckedChange, r62 composer, int changed) {
        composer.c0(2143294670);
        int dirty = (composer.g(checked) ? 4 : 2) | changed | (composer.h(onCheckedChange) ? 32 : 16);
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            oe1 themeLocal = LocalTheme.local;
            long iconColor = ((ThemeHolder) composer.j(themeLocal)).colors.s;
            oh0 colors = ((ThemeHolder) composer.j(themeLocal)).colors;
            hx5 typography = Defaults5.typography;
            long checkedIconColor = colors.d;
            oi4 colorSpace = sh0.u;
            long containerColor = g83.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledContainerColor = g83.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            // The disabled icon colour is the icon colour at 38 % alpha.
            long disabledIconColor = PackedRectangle.withAlpha(0.38F, iconColor);
            long checkedContainerColor = g83.a(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            oh0 scheme = ((ThemeHolder) composer.j(themeLocal)).colors;
            long contentColor = ((PackedRectangle) composer.j(ContentColors.local)).value;
            SixColors defaults = scheme.d0;
            // The defaults are computed once per colour scheme and cached on scheme.d0, so later
            // toggles reuse them.
            if (defaults == null) {
                defaults = new SixColors(0L, contentColor, 0L, PackedRectangle.withAlpha(0.38F, contentColor), 0L, PaintUtils.alphaOf(scheme, 25));
                scheme.d0 = defaults;
            }
            // 16L is the unspecified color: fall back to the cached defaults
            long resolvedContainer = containerColor != 16L ? containerColor : defaults.containerColor;
            long resolvedContent = iconColor != 16L ? iconColor : defaults.contentColor;
            long resolvedDisabledContainer = disabledContainerColor != 16L ? disabledContainerColor : defaults.disabledContainerColor;
            long resolvedDisabledContent = disabledIconColor != 16L ? disabledIconColor : defaults.disabledContentColor;
            long resolvedCheckedContainer = checkedContainerColor != 16L ? checkedContainerColor : defaults.checkedContainerColor;
            long resolvedCheckedContent = checkedIconColor == 16L ? defaults.checkedContentColor : checkedIconColor;
            SixColors toggleColors = new SixColors(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent, resolvedCheckedContainer, resolvedCheckedContent);
            CoroutineBuilder.toggleButton(checked, onCheckedChange, Modifier4.size(ColorTokens.SURFACE, 48.0F), false, toggleColors, null, ComposableLambdas.rememberLambda(-1947145759, new ToggleIconContent((byte) 0, checked), composer), composer,
                    dirty & 0xe | 0xc00180 | dirty & 0x70);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new ThemedSurfaceLambda2(checked, onCheckedChange, changed, (byte) 2);
        }
    }

    /**
     * Body under the preview: an optional panel group, the status indicator, and then one control
     * set chosen by state and mode.
     */
    public static final void EditSheetBody(EditState state, EditorViewModel viewModel, VideoTrimmerActions actions, View view, BorderSpec mode, r62 composer, int changed) {
        composer.c0(-772115141);
        int dirty = (composer.h(state) ? 4 : 2) | changed | (composer.h(viewModel) ? 32 : 16) | (composer.f(actions) ? 256 : 128) | (composer.h(view) ? 2048 : 1024)
                | (composer.d(mode == null ? -1 : mode.ordinal()) ? 16384 : 8192);
        boolean enabled = true;
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            boolean idle;
            // idle holds when there is no fit join, playback is off and the timeline is not empty.
            if (!state.hasFitJoin() && !state.isPlaybackEnabled() && !state.isEmptyTimeline()) {
                idle = true;
            } else {
                idle = false;
            }
            if (idle && (state.hasRange() || state.createPlaceholderClip() != null)) {
                composer.b0(1026700734);
                Set viewModelKeys = EditorViewModel.featureKeys;
                EditorUtils.ancestorPanelGroup(state, viewModel, actions, composer, dirty & 0xe | 0x48 | dirty & 0x70 | dirty & 0x380);
            } else {
                composer.b0(1762985319);
            }
            composer.p(false);
            // StatusIndicator gets padded = idle and showAlert = a placeholder clip exists. dirty
            // >> 9 & 0xe moves the view slot from bits 10–12 to 1–3.
            StatusIndicator(view, idle, state.createPlaceholderClip() == null ? false : enabled, composer, dirty >> 9 & 0xe);
            // Order of choice: a fit join shows trim controls; a mode other than TRIM shows the
            // quick position; playback off with a non-empty timeline, or a duration of 0 or less,
            // shows nothing; otherwise the trim panel.
            if (state.hasFitJoin()) {
                composer.b0(1026705699);
                Set viewModelKeys = EditorViewModel.featureKeys;
                TrimControls.showTrimControls(state, viewModel, actions, composer, dirty & 0xe | 0x48 | dirty & 0x70 | dirty & 0x380);
                composer.p(false);
            } else if (mode != null && mode != BorderSpec.TRIM) {
                composer.b0(1026708253);
                Set viewModelKeys = EditorViewModel.featureKeys;
                showQuickPosition(state, viewModel, actions, composer, dirty & 0xe | 0x48 | dirty & 0x70 | dirty & 0x380);
                composer.p(false);
            } else if (!state.isPlaybackEnabled() && (!state.isEmptyTimeline() || state.durationMs <= 0)) {
                composer.b0(1763341447);
                composer.p(false);
            } else {
                composer.b0(1026711906);
                Set viewModelKeys = EditorViewModel.featureKeys;
                EditorUtils.trimPanel(state, viewModel, actions, composer, dirty & 0xe | 0x48 | dirty & 0x70 | dirty & 0x380);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeLambda2(state, viewModel, actions, view, mode, changed, (byte) 3);
        }
    }

    // ---- members that stood in EditPanelKt.10.java ----
    public static final void showMissingClipWarning(EditState editState, EditorViewModel editorViewModel, ComposerImpl composerImpl, int changed) {
        // state sits in slot 2 (32 or 16) and viewModel in slot 3, so slot 1 is unused.
        composerImpl.c0(1186226941);
        int dirty = (composerImpl.h(editState) ? 32 : 16) | changed | (composerImpl.h(editorViewModel) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
            Set missing = editState.missing;
            // With nothing missing, the restart is registered and the function returns without
            // drawing.
            if (missing.isEmpty()) {
                RecomposeScopeImpl restartScope = composerImpl.t();
                if (restartScope != null) {
                    restartScope.d = new EditStateRestart(editState, editorViewModel, changed, (byte) 4);
                    return;
                }
                return;
            }
            int position = ((Number) androidx.compose.runtime.e.b(editorViewModel.cacheIndex, composerImpl).getValue()).intValue();
            EditClip missingClip;
            // With playback on, the clip under the current position is found with findIndexAt and
            // kept only if its path is missing; otherwise the placeholder clip is used.
            if (editState.isPlaybackEnabled()) {
                List clips = editState.clips;
                ClipEdge clipEdge = TransitionUtils.defaultEdge;
                missingClip = (EditClip) ArrayUtils2.getOrNull(TransitionUtils.findIndexAt(clips, position, editState.getTimelineEnd()), clips);
                if (missingClip == null || !editState.missing.contains(missingClip.path)) {
                    missingClip = null;
                }
            } else {
                missingClip = editState.createPlaceholderClip();
            }
            if (missingClip == null) {
                RecomposeScopeImpl restartScope = composerImpl.t();
                if (restartScope != null) {
                    restartScope.d = new EditStateRestart(editState, editorViewModel, changed, (byte) 5);
                    return;
                }
                return;
            }
            // The clip index is kept at least 1 in the message.
            String message = ResourceSource.stringResource(R.string.edit_clip_missing, new Object[]{Integer.valueOf(Math.max(editState.getClipIndex(missingClip), 1))}, composerImpl);
            ColorTokens colorTokens = ColorTokens.INSTANCE;
            AlignmentKey alignmentKey = CompositionLocals.center;
            TextBlock.render(message, MediaUtils.paddingSymmetric(UriMetadataUtil.withLayerOffset(BoxScopeInstance.a.a(colorTokens, alignmentKey), -5183623293994795008L, ShapeAppearanceFactory.createUniform(20.0f)), 14.0f, 8.0f), -4294967296L, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeHolder) composerImpl.j(LocalTheme.LOCAL)).typography.captionStyle, composerImpl, 384, 0, 131064);
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new EditStateRestart(editState, editorViewModel, changed, (byte) 6);
        }
    }

    /**
     * Box at least 52 wide and 30 high with 8 horizontal padding, a primary background when
     * selected, and the content centred.
     */
    public static final void drawCardFrame(int changed, ComposableLambda composableLambda, ComposerImpl composerImpl, boolean selected) {
        composerImpl.c0(-777555910);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.S(dirty & 1, (dirty & 19) != 18)) {
            Modifier2 sizeModifier = Modifier4.heightAtLeast(Modifier4.widthAtLeast(ColorTokens.INSTANCE, 52.0f, 0.0f, 2), 30.0f, 0.0f, 2);
            long background;
            if (selected) {
                composerImpl.b0(93087018);
                background = ((ThemeHolder) composerImpl.j(LocalTheme.LOCAL)).colors.primary;
                composerImpl.p(false);
            } else {
                composerImpl.b0(93087909);
                composerImpl.p(false);
                background = 0L;
            }
            Modifier2 frameModifier = MediaUtils.paddingSymmetricOptional(UriMetadataUtil.withLayerOffset(sizeModifier, background, ShapeAppearanceFactory.DEFAULT), 8.0f, 0.0f, 2);
            LayoutMeasurePolicy measurePolicy = BoxKt.c(CompositionLocals.center, false);
            int keyHash = Long.hashCode(composerImpl.U);
            LocalValueMap localValueMap = composerImpl.l();
            Modifier2 materialized = ComposableKeyEmitter.materialize(composerImpl, frameModifier);
            ComposeStatics.companion.getClass();
            composerImpl.e0();
            if (composerImpl.T) {
                composerImpl.k(NodeFactory.CREATE);
            } else {
                composerImpl.n0();
            }
            ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composerImpl, measurePolicy);
            ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composerImpl, localValueMap);
            Integer boxedKeyHash = keyHash;
            ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composerImpl, boxedKeyHash);
            ComposerUtils.syncKeyHash(composerImpl);
            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composerImpl, materialized);
            Integer contentFlags = 54;
            composableLambda.e(BoxScopeInstance.a, composerImpl, contentFlags);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new CardFrameRestart(selected, composableLambda, changed);
        }
    }

    public static final void drawPreviewControls(EditState editState, EditorViewModel editorViewModel, VideoTrimmerActions layer, BorderSpec borderSpec, ComposerImpl composerImpl, int changed) {
        composerImpl.c0(248843932);
        int dirty = changed | (composerImpl.h(editState) ? 4 : 2) | (composerImpl.h(editorViewModel) ? 32 : 16) | (composerImpl.f(layer) ? 256 : 128)
                | (composerImpl.d(borderSpec == null ? -1 : borderSpec.ordinal()) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 1171) != 1170)) {
            Modifier2 rowModifier = MediaUtils.paddingEach(Modifier4.FILL_WIDTH, 16.0f, 6.0f, 8.0f, 0.0f, 8);
            RowAlignmentKey rowAlignment = CompositionLocals.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.remember(Arrangements.START, rowAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.U);
            LocalValueMap localValueMap = composerImpl.l();
            Modifier2 materialized = ComposableKeyEmitter.materialize(composerImpl, rowModifier);
            ComposeStatics.companion.getClass();
            composerImpl.e0();
            boolean inserting = composerImpl.T;
            NodeConstructor nodeConstructor = NodeFactory.CREATE;
            if (inserting) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.n0();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
            ComposerUtils.set(setMeasurePolicy, composerImpl, rowPolicy);
            NodeSetter setLocalMap = ComposeNodeFactories.SET_LOCAL_MAP;
            ComposerUtils.set(setLocalMap, composerImpl, localValueMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
            ComposerUtils.set(setKeyHash, composerImpl, boxedKeyHash);
            ComposerUtils.syncKeyHash(composerImpl);
            NodeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
            ComposerUtils.set(setModifier, composerImpl, materialized);
            boolean hasFitJoin = editState.hasFitJoin();
            Set missing = editState.missing;
            // A fit join reads the song position and songPlaying; otherwise the cache index and
            // isPlaying.
            boolean playing = hasFitJoin ? editState.songPlaying : editState.isPlaying;
            PolicyKind positionState = androidx.compose.runtime.e.b(editorViewModel.cacheIndex, composerImpl);
            PolicyKind queueState = androidx.compose.runtime.e.b(editorViewModel.actionQueue, composerImpl);
            String elapsed = TimeFormat.formatElapsedTime(hasFitJoin ? (int) ((Number) queueState.getValue()).longValue() : ((Number) positionState.getValue()).intValue());
            TextStyle timeStyle = TextStyle.a(((ThemeHolder) composerImpl.j(LocalTheme.LOCAL)).typography.bodyStyle, 0L, 0L, null, null, 0L, null, 0, 0L, null, 16777151);
            TextBlock.render(elapsed, new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, timeStyle, composerImpl, 0, 0, 131068);
            // The playback controls are forced to left-to-right layout.
            ComposerUtils.provideLocals(UiLocals.LAYOUT_DIRECTION.provides(BodyFormat.Ltr), ComposableLambdas.remember(-1576471304, new PreviewControlsContent(editState, layer, hasFitJoin, playing), composerImpl), composerImpl, 56);
            WeightModifier actionsWeight = new WeightModifier(1.0f, true);
            RowMeasurePolicy actionsPolicy = RowPolicies.remember(Arrangements.END, rowAlignment, composerImpl, 54);
            int actionsKeyHash = Long.hashCode(composerImpl.U);
            LocalValueMap actionsLocalMap = composerImpl.l();
            Modifier2 actionsMaterialized = ComposableKeyEmitter.materialize(composerImpl, actionsWeight);
            composerImpl.e0();
            if (composerImpl.T) {
                composerImpl.k(nodeConstructor);
            } else {
                composerImpl.n0();
            }
            ComposerUtils.set(setMeasurePolicy, composerImpl, actionsPolicy);
            ComposerUtils.set(setLocalMap, composerImpl, actionsLocalMap);
            KeyHashHelper.setKeyHash(actionsKeyHash, composerImpl, setKeyHash, composerImpl);
            ComposerUtils.set(setModifier, composerImpl, actionsMaterialized);
            BorderSpec grabFrame = BorderSpec.GRAB_FRAME;
            EmptyMarker empty = Defaults4.EMPTY;
            // The save-frame button is hidden in GRAB_FRAME mode.
            if (borderSpec != grabFrame) {
                composerImpl.b0(-603129679);
                boolean actionsChanged = (dirty & 896) == 256;
                Object remembered = composerImpl.P();
                if (actionsChanged || remembered == empty) {
                    TrimmerActionRef saveFrameRef = new TrimmerActionRef(0, layer, VideoTrimmerActions.class, "onSaveFrame", "onSaveFrame()V", 0, (byte) 21);
                    composerImpl.k0(saveFrameRef);
                    remembered = saveFrameRef;
                }
                FunctionRef onSaveFrame = (FunctionRef) remembered;
                List clips = editState.clips;
                boolean saveEnabled;
                // Saving a frame is disabled while any clip or the current frame source is missing.
                decided: {
                    anyMissing: {
                        // saveEnabled is false when any clip's path is in missing, or when the
                        // current clip state's path is.
                        if (clips == null || !clips.isEmpty()) {
                            Iterator iterator = clips.iterator();
                            while (iterator.hasNext()) {
                                if (missing.contains(((EditClip) iterator.next()).path)) {
                                    break anyMissing;
                                }
                            }
                        }
                        if (!ArrayUtils2.contains((Iterable) missing, editState.toClipState().path)) {
                            saveEnabled = true;
                            break decided;
                        }
                    }
                    saveEnabled = false;
                }
                Modifier2 buttonModifier = Modifier4.size(ColorTokens.INSTANCE, 48.0f);
                CoroutineBuilder.iconButton((TimeSupplier) onSaveFrame, buttonModifier, saveEnabled, null, null, AppUiMediaUtils.SAVE_FRAME_ICON, composerImpl, 1572912, 56);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-602825042);
                composerImpl.p(false);
            }
            // The loop toggle appears only with no mode or with TRIM.
            if (borderSpec != null && borderSpec != BorderSpec.TRIM) {
                composerImpl.b0(-602623666);
                composerImpl.p(false);
            } else {
                composerImpl.b0(1227484656);
                boolean loopSelection = editState.loopSelection;
                boolean viewModelChanged = (dirty & 112) == 32 || composerImpl.h(editorViewModel);
                Object remembered = composerImpl.P();
                if (viewModelChanged || remembered == empty) {
                    DispatchTask5 setLoopSelection = new DispatchTask5(1, editorViewModel, EditorViewModel.class, "setLoopSelection", "setLoopSelection(Z)V", 0, (byte) 18);
                    composerImpl.k0(setLoopSelection);
                    remembered = setLoopSelection;
                }
                ThemedSurface(loopSelection, (ValueMapper) (FunctionRef) remembered, composerImpl, 0);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new PreviewControlsRestart(editState, editorViewModel, layer, borderSpec, changed, (byte) 6);
        }
    }

    /**
     * Thumbnail over the preview, given an image only when there are no visible clips.
     */
    public static final void drawClipThumbnail(EditState editState, EditorViewModel editorViewModel, TimeSupplier timeSupplier, ComposerImpl composerImpl, int changed) {
        composerImpl.c0(-415222766);
        int dirty = (composerImpl.h(editState) ? 4 : 2) | changed | (composerImpl.h(editorViewModel) ? 32 : 16) | (composerImpl.h(timeSupplier) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
            PolicyKind thumbnailsState = androidx.compose.runtime.e.b(editorViewModel.labelsByKey, composerImpl);
            boolean noVisibleClips = editState.getVisibleClips().isEmpty();
            ThumbnailImage thumbnailImage = null;
            // Without visible clips, fall back to the first clip that already has a thumbnail.
            search: {
                if (noVisibleClips) {
                    Iterator iterator = editState.clips.iterator();
                    ThumbnailImage candidate;
                    do {
                        if (!iterator.hasNext()) {
                            break search;
                        }
                        EditClip editClip = (EditClip) iterator.next();
                        // Takes the first clip that has an entry in the thumbnail map, keyed by
                        // clip id.
                        candidate = (ThumbnailImage) ((Map) thumbnailsState.getValue()).get(editClip.id);
                    } while (candidate == null);
                    thumbnailImage = candidate;
                }
            }
            Object remembered = composerImpl.P();
            if (remembered == Defaults4.EMPTY) {
                remembered = new DefaultAction((byte) 28);
                composerImpl.k0(remembered);
            }
            ComposableKeyEmitter.thumbnail(thumbnailImage, timeSupplier, (TimeSupplier) remembered, Modifier4.fillMaxSize(ColorTokens.INSTANCE, 1.0f), composerImpl, 3456 | ((dirty >> 3) & 112));
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new ThumbnailRestart((byte) 13, changed, editState, editorViewModel, timeSupplier);
        }
    }

    public static final void drawEditPreviewScreen(EditState editState, EditorViewModel editorViewModel, View view, TimeSupplier timeSupplier, Modifier2 modifier2, boolean interactive, TimeSupplier timeSupplier2, OffsetResolver offsetResolver, TimeSupplier timeSupplier3, TimeSupplier timeSupplier4,
            ComposerImpl composerImpl, int changed) {
        composerImpl.c0(865990012);
        int dirty = changed | (composerImpl.h(editState) ? 4 : 2) | (composerImpl.h(editorViewModel) ? 32 : 16) | (composerImpl.h(view) ? 256 : 128) | (composerImpl.h(timeSupplier) ? 2048 : 1024)
                | (composerImpl.f(modifier2) ? 16384 : 8192) | (composerImpl.g(interactive) ? 131072 : 65536) | (composerImpl.h(timeSupplier2) ? 1048576 : 524288)
                | (composerImpl.h(timeSupplier3) ? 67108864 : 33554432) | (composerImpl.h(timeSupplier4) ? 536870912 : 268435456);
        if (composerImpl.S(dirty & 1, (dirty & 306783379) != 306783378)) {
            Boolean boxedInteractive = interactive;
            // The effect is relaunched when the interactive or timeSupplier3 slot reads changed.
            boolean effectChanged = ((dirty & 458752) == 131072) | ((dirty & 234881024) == 67108864);
            Object remembered = composerImpl.P();
            EmptyMarker empty = Defaults4.EMPTY;
            if (effectChanged || remembered == empty) {
                remembered = new ExceptionHandlerBlock(interactive, timeSupplier3, null, (byte) 5);
                composerImpl.k0(remembered);
            }
            Effects.launch((SuspendBlock) remembered, composerImpl, boxedInteractive);
            int stateFlags = dirty & 14;
            int titleFlags = 8 | stateFlags;
            String cropLabel = CropComposablesKt.cropDescription(editState, composerImpl);
            boolean showOriginal = editState.showOriginal;
            boolean titleLoading = editState.titleLoading;
            boolean joinRendering = editState.joinRendering;
            ToolType tool = editState.tool;
            String cropDescription;
            if (cropLabel == null) {
                composerImpl.b0(-1159775505);
                composerImpl.p(false);
                cropDescription = null;
            } else {
                composerImpl.b0(-1159775504);
                cropDescription = ResourceSource.stringResource(R.string.edit_preview_crop, new Object[]{cropLabel}, composerImpl);
                composerImpl.p(false);
            }
            ValueMapper noPicker;
            boolean hasEdits;
            // The original/edited comparison only applies to adjust and effects tools when something was changed.
            decided: {
                // hasEdits is true only for ADJUST or EFFECTS with no placeholder, when some
                // visible clip or the state has adjustment changes or a non-zero effect.
                if ((tool == ToolType.ADJUST || tool == ToolType.EFFECTS) && editState.createPlaceholderClip() == null) {
                    edited: {
                        if (editState.hasCustomClips()) {
                            ArrayList visibleClips = editState.getVisibleClips();
                            if (!visibleClips.isEmpty()) {
                                int size = visibleClips.size();
                                int index = 0;
                                while (index < size) {
                                    Object item = visibleClips.get(index);
                                    index++;
                                    EditClip editClip = (EditClip) item;
                                    List clipAdjustments = editClip.adjustments;
                                    noPicker = null;
                                    if (StickerCatalog.hasChanges(clipAdjustments, null) || editClip.effect != 0) {
                                        break edited;
                                    }
                                }
                            }
                            noPicker = null;
                            hasEdits = false;
                            break decided;
                        }
                        noPicker = null;
                        if (!StickerCatalog.hasChanges(editState.adjustments, null) && editState.effect == 0) {
                            hasEdits = false;
                            break decided;
                        }
                    }
                    hasEdits = true;
                } else {
                    noPicker = null;
                    hasEdits = false;
                }
            }
            StateRef hasEditsState = androidx.compose.runtime.e.i(hasEdits, composerImpl);
            ColourPickerState colourPickerState = (ColourPickerState) composerImpl.j(ColourPickerUi.LOCAL_PICKER);
            int pickerOpen;
            if ((colourPickerState != null ? (ValueMapper) ((MutableValue) colourPickerState.activePicker).getValue() : noPicker) != null) {
                pickerOpen = 1;
            } else {
                pickerOpen = 0;
            }
            PolicyKind modeState = androidx.compose.runtime.e.b(editorViewModel.activeMode, composerImpl);
            boolean cropAvailable;
            if (editState.hasCustomClips()) {
                cropAvailable = editState.isTitleLoading();
            } else {
                cropAvailable = tool == ToolType.CROP && editState.videoWidth > 0 && editState.videoHeight > 0 && editState.getActiveCropShape() == null;
            }
            int cropping;
            // Cropping is on when crop is available and the mode is not ROTATE.
            if (cropAvailable && (BorderSpec) modeState.getValue() != BorderSpec.ROTATE) {
                cropping = 1;
            } else {
                cropping = 0;
            }
            ToolType layers = ToolType.LAYERS;
            boolean gesturesBlocked;
            // Gestures are blocked while the picker is open, a photo backdrop shows, cropping is
            // on, layer handles show in LAYERS, or a title is being edited.
            if (pickerOpen == 0 && !editState.isPhotoBackdrop() && cropping == 0 && (tool != layers || !DragMath.showsLayerHandles(editState)) && !TitleSheetKt.isEditingTitle(editState)) {
                gesturesBlocked = false;
            } else {
                gesturesBlocked = true;
            }
            int shiftedFlags = dirty >> 9;
            StateRef onTapState = androidx.compose.runtime.e.i(timeSupplier, composerImpl);
            Modifier2 previewModifier = UriMetadataUtil.withLayerOffset(ClipModifiers.clip(MediaUtils.paddingSymmetricOptional(modifier2.then(Modifier4.FILL_WIDTH), 16.0f, 0.0f, 2), ShapeAppearanceFactory.createUniform(14.0f)), -68948115025035264L, ShapeSet.DEFAULT_SHAPE);
            ColorTokens colorTokens = ColorTokens.INSTANCE;
            Modifier2 descriptionModifier;
            if (cropDescription != null) {
                composerImpl.b0(-1007215866);
                boolean descriptionChanged = composerImpl.f(cropDescription);
                Object rememberedDescription = composerImpl.P();
                if (descriptionChanged || rememberedDescription == empty) {
                    rememberedDescription = new ContentDescriptionSetter(cropDescription, (byte) 24);
                    composerImpl.k0(rememberedDescription);
                }
                descriptionModifier = SemanticsModifiers.semantics(colorTokens, false, (ValueMapper) rememberedDescription);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1007214364);
                composerImpl.p(false);
                descriptionModifier = colorTokens;
            }
            Modifier2 describedModifier = previewModifier.then(descriptionModifier);
            Boolean boxedBlocked = gesturesBlocked;
            // The pointer handler is rebuilt when hasEditsState, the blocked flag, onTapState or
            // the view model changes.
            boolean handlerChanged = composerImpl.f(hasEditsState) | composerImpl.g(gesturesBlocked) | composerImpl.f(onTapState);
            int viewModelFlags = dirty & 112;
            boolean handlerInputsChanged = handlerChanged | (viewModelFlags == 32 || composerImpl.h(editorViewModel));
            Object rememberedHandler = composerImpl.P();
            if (handlerInputsChanged || rememberedHandler == empty) {
                rememberedHandler = new PreviewPointerHandler(gesturesBlocked, editorViewModel, hasEditsState, onTapState);
                composerImpl.k0(rememberedHandler);
            }
            // Keyed by the blocked flag, so the pointer input restarts when it flips.
            Modifier2 pointerModifier = PointerInputModifiers.pointerInput(describedModifier, boxedBlocked, (PointerInputEventHandler) rememberedHandler);
            LayoutMeasurePolicy measurePolicy = BoxKt.c(CompositionLocals.previewAlignment, false);
            int keyHash = Long.hashCode(composerImpl.U);
            LocalValueMap localValueMap = composerImpl.l();
            Modifier2 materialized = ComposableKeyEmitter.materialize(composerImpl, pointerModifier);
            ComposeStatics.companion.getClass();
            composerImpl.e0();
            if (composerImpl.T) {
                composerImpl.k(NodeFactory.CREATE);
            } else {
                composerImpl.n0();
            }
            ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composerImpl, measurePolicy);
            ComposerUtils.set(ComposeNodeFactories.SET_LOCAL_MAP, composerImpl, localValueMap);
            Integer boxedKeyHash = keyHash;
            ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composerImpl, boxedKeyHash);
            ComposerUtils.syncKeyHash(composerImpl);
            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composerImpl, materialized);
            boolean viewChanged = composerImpl.h(view);
            Object rememberedView = composerImpl.P();
            if (viewChanged || rememberedView == empty) {
                rememberedView = new ViewProvider2(view, (byte) 0);
                composerImpl.k0(rememberedView);
            }
            CloseUtils.hostView((ValueMapper) rememberedView, Modifier4.fillMaxSize(colorTokens, 1.0f), null, composerImpl, 48, 4);
            if (!joinRendering && !titleLoading) {
                composerImpl.b0(948638041);
                int warningFlags = dirty << 3;
                Set sharedKeys = EditorViewModel.sharedKeys;
                // The missing-clip warning is skipped while a join renders or a title loads.
                showMissingClipWarning(editState, editorViewModel, composerImpl, warningFlags & 112 | 582 | warningFlags & 896);
            } else {
                composerImpl.b0(-656958164);
            }
            composerImpl.p(false);
            if (editState.isPhotoBackdrop()) {
                composerImpl.b0(948640339);
                Set sharedKeys = EditorViewModel.sharedKeys;
                BackdropPanel.backdropEditor(editState, editorViewModel, composerImpl, stateFlags | 72 | viewModelFlags);
            } else {
                composerImpl.b0(-656892692);
            }
            composerImpl.p(false);
            if (cropping != 0) {
                composerImpl.b0(948642088);
                Set sharedKeys = EditorViewModel.sharedKeys;
                CropComposablesKt.cropOverlay(stateFlags | 72 | viewModelFlags | shiftedFlags & 896 | shiftedFlags & 7168, editState, editorViewModel, timeSupplier2, composerImpl, interactive);
            } else {
                composerImpl.b0(-656818292);
            }
            composerImpl.p(false);
            if (DragMath.showsLayerHandles(editState)) {
                Layer layer;
                if (tool == layers && editState.layerPanel == AnchorHolder.CROP && (layer = editState.getSelectedLayer()) != null && LayerChecks.supportsCrop(layer)) {
                    composerImpl.b0(948645463);
                    Set sharedKeys = EditorViewModel.sharedKeys;
                    DragMath.layerCropOverlay(editState, editorViewModel, composerImpl, stateFlags | 72 | viewModelFlags);
                } else {
                    composerImpl.b0(948646709);
                    Set sharedKeys = EditorViewModel.sharedKeys;
                    DragMath.layerHandles(editState, editorViewModel, composerImpl, stateFlags | 72 | viewModelFlags);
                }
                composerImpl.p(false);
            }
            if (TitleSheetKt.isEditingTitle(editState)) {
                composerImpl.b0(948648695);
                Set sharedKeys = EditorViewModel.sharedKeys;
                TitleSheetKt.titleEditor(editState, editorViewModel, composerImpl, stateFlags | 72 | viewModelFlags);
            } else {
                composerImpl.b0(-656629812);
            }
            composerImpl.p(false);
            EditClip titleClip;
            Asset asset;
            AbstractProgressStyle titleStyle;
            if (tool == ToolType.TITLES && editState.safeZones && (titleClip = editState.getSelectedTitleClip()) != null && (asset = titleClip.title) != null && (titleStyle = asset.getStyle()) != null
                    && titleStyle.guidesVisible && !TitleSheetKt.isEditingTitle(editState)) {
                composerImpl.b0(948650859);
                TitleSheetKt.safeZoneOverlay(editState, composerImpl, titleFlags);
            } else {
                composerImpl.b0(-656574260);
            }
            composerImpl.p(false);
            // The overlay is interactive only when no backdrop, crop or title editing takes the
            // input.
            boolean overlayInteractive = interactive && !editState.isPhotoBackdrop() && cropping == 0 && !TitleSheetKt.isEditingTitle(editState);
            int overlayShifted = dirty << 3;
            int overlayStateFlags = overlayShifted & 112;
            Set sharedKeys = EditorViewModel.sharedKeys;
            drawPreviewOverlay(overlayStateFlags | 576 | overlayShifted & 896 | shiftedFlags & 7168, editState, editorViewModel, timeSupplier2, composerImpl, overlayInteractive);
            if (pickerOpen != 0 && colourPickerState != null) {
                composerImpl.b0(948662171);
                ColourPickerUi.pickerOverlay(colourPickerState, view, composerImpl, dirty >> 3 & 112);
            } else {
                composerImpl.b0(-656208212);
            }
            composerImpl.p(false);
            // The loading indicator shows while a join renders, or while a title loads and is not
            // being edited.
            if (!joinRendering && (!titleLoading || TitleSheetKt.isEditingTitle(editState))) {
                composerImpl.b0(-656112980);
            } else {
                composerImpl.b0(948665863);
                TransitionPicker.loadingIndicator(6, composerImpl);
            }
            composerImpl.p(false);
            // dirty >> 21 & 896 moves the timeSupplier4 slot from bits 28–30 to 7–9.
            drawClipThumbnail(editState, editorViewModel, timeSupplier4, composerImpl, stateFlags | 72 | viewModelFlags | dirty >> 21 & 896);
            // Original and edited can be compared only when hasEdits holds.
            if (hasEdits) {
                composerImpl.b0(-656035356);
                if (showOriginal) {
                    composerImpl.b0(948669988);
                    AdjustUi.originalBadge(6, composerImpl);
                } else {
                    composerImpl.b0(-655987988);
                }
                composerImpl.p(false);
                boolean viewModelChanged = viewModelFlags == 32 || composerImpl.h(editorViewModel);
                Object rememberedToggle = composerImpl.P();
                if (viewModelChanged || rememberedToggle == empty) {
                    DispatchTask5 setShowOriginal = new DispatchTask5(1, editorViewModel, EditorViewModel.class, "setShowOriginal", "setShowOriginal(Z)V", 0, (byte) 20);
                    composerImpl.k0(setShowOriginal);
                    rememberedToggle = setShowOriginal;
                }
                AdjustUi.showOriginalToggle(showOriginal, (ValueMapper) (FunctionRef) rememberedToggle, composerImpl, 6);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-655904660);
                composerImpl.p(false);
            }
            AlignmentKey overlayAlignment = CompositionLocals.overlayAlignment;
            ContextUtils.overlay(offsetResolver, MediaUtils.paddingAll(BoxScopeInstance.a.a(colorTokens, overlayAlignment), 8.0f), AppUiMediaUtils.OVERLAY_CONTENT, composerImpl, 390, 0);
            // pendingEffect is observed on every composition of this screen.
            Effects.observe(editState.pendingEffect, composerImpl, 70);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new PreviewScreenRestart(editState, editorViewModel, view, timeSupplier, modifier2, interactive, timeSupplier2, offsetResolver, timeSupplier3, timeSupplier4, changed);
        }
    }

    public static final void drawTimeLabel(EditState editState, long offset, EditorViewModel editorViewModel, long color, ComposerImpl composerImpl, int changed) {
        composerImpl.c0(886035939);
        int dirty = changed | (composerImpl.h(editState) ? 4 : 2) | (composerImpl.e(offset) ? 32 : 16) | (composerImpl.h(editorViewModel) ? 256 : 128) | (composerImpl.e(color) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 1171) != 1170)) {
            PolicyKind positionState = androidx.compose.runtime.e.b(editorViewModel.cacheIndex, composerImpl);
            boolean playbackEnabled = editState.isPlaybackEnabled();
            int position = ((Number) positionState.getValue()).intValue();
            // The remaining time is position minus offset, kept at least 0: position 5 000 and
            // offset 3 000 give 2 000, and offset 6 000 gives 0.
            long remaining = (playbackEnabled ? position : editState.toSourcePosition(position)) - offset;
            String elapsed = TimeFormat.formatElapsedTime((int) (remaining < 0L ? 0L : remaining));
            TextStyle labelStyle = TextStyle.a(((ThemeHolder) composerImpl.j(LocalTheme.LOCAL)).typography.labelStyle, 0L, 0L, null, null, 0L, null, 0, 0L, null, 16777151);
            RangeKey rangeKey = RangeKey.TIME_LABEL;
            Modifier2 labelModifier = MediaUtils.paddingEach(ColorTokens.INSTANCE, 6.0f, 0.0f, 0.0f, 0.0f, 14);
            Object remembered = composerImpl.P();
            if (remembered == Defaults4.EMPTY) {
                remembered = new TimeLabelSemantics((byte) 19);
                composerImpl.k0(remembered);
            }
            TextBlock.render(elapsed, SemanticsModifiers.clearAndSetSemantics(labelModifier, (ValueMapper) remembered), color, 0L, rangeKey, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl,
                    dirty >> 3 & 896 | 1572864, 0, 131000);
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new TimeLabelRestart(editState, offset, editorViewModel, color, changed);
        }
    }

    // ---- members that stood in EditPanelKt.11.java ----
    public static final List effectOptions;
    public static final List presets;
    public static final ColorSet colorSet;
    public static final List options;
    public static final float sectionSpacing;
    public static final float rowHeight;
    public static final List entries;
    public static final float minHeight;
    public static final float sheetPadding;
    public static final Set removableKinds;

    public static final void removeOriginalOption(RemoveState removeState, w42 onClick, r62 composer, int changed) {
        composer.c0(1750162724);
        int flags = changed | (composer.f(removeState) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
            String title = g4a.C(R.string.edit_save_remove_original, composer);
            RemoveIdle idle = RemoveIdle.INSTANCE;
            int noteRes;
            // A null state shows the checking text and idle shows the note; reasons 0 to 4 map to
            // their texts, and anything else calls lw1.s() and returns.
            if (removeState == null) {
                noteRes = R.string.edit_remove_checking;
            } else if (removeState.equals(idle)) {
                noteRes = R.string.edit_remove_original_note;
            } else if (removeState instanceof RemoveReason) {
                switch (((RemoveReason) removeState).reason.ordinal()) {
                    case 0:
                        noteRes = R.string.edit_remove_photo_picker;
                        break;
                    case 1:
                        noteRes = R.string.edit_remove_provider_forbids;
                        break;
                    case 2:
                        noteRes = R.string.edit_remove_read_only;
                        break;
                    case 3:
                        noteRes = R.string.edit_remove_cloud;
                        break;
                    case 4:
                        noteRes = R.string.edit_remove_in_project;
                        break;
                    default:
                        lw1.s();
                        return;
                }
            } else {
                lw1.s();
                return;
            }
            String note = g4a.C(noteRes, composer);
            // The description joins the title and note in the two-sentence pattern and becomes the
            // row's semantics text.
            String description = g4a.D(R.string.sentences_two, new Object[]{title, note}, composer);
            yh0 columnPolicy = wh0.a(new xm(6.0F, true, new sz0((byte) 7)), bp1.N, composer, 6);
            int hashCode = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            ad3 modifier = st8.J(composer, xc3.a);
            gl0.c.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            s39.I(hb9.F, composer, columnPolicy);
            s39.I(hb9.E, composer, locals);
            Integer hash = hashCode;
            s39.I(hb9.G, composer, hash);
            s39.B(composer);
            s39.I(hb9.D, composer, modifier);
            boolean selected = qk2.n(removeState, idle);
            oe1 themeLocal = LocalTheme.CURRENT;
            ik4 shape = ((Colors) composer.j(themeLocal)).shapes.medium;
            qu1 base = u05.a;
            ad3 rowModifier = u05.f(base, 48.0F, 0.0F, 2);
            boolean descriptionChanged = composer.f(description);
            Object semantics = composer.P();
            l10 empty = ll0.a;
            if (descriptionChanged || semantics == empty) {
                semantics = new Transform(description, (byte) 25);
                composer.k0(semantics);
            }
            uh8.b(onClick, xs4.b(rowModifier, false, (y42) semantics), selected, shape, null, null, null,
                    is7.M(-770683668, new LabelLambda(title, (byte) 0), composer),
                    composer, flags >> 3 & 0xe | 0x30000000, 496);
            yj5 noteStyle = ((Colors) composer.j(themeLocal)).typography.caption;
            long noteColor = ((Colors) composer.j(themeLocal)).palette.secondaryText;
            Object hidden = composer.P();
            if (hidden == empty) {
                hidden = new ClearSemantics((byte) 29);
                composer.k0(hidden);
            }
            yi5.b(note, xs4.a(base, (y42) hidden), noteColor, 0L, null, null, 0L, null, new pf5(3), 0L, 0, false, 0, 0,
                    noteStyle, composer, 0, 0, 130040);
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new SwitchLambda(removeState, onClick, changed, (byte) 21);
        }
    }

    public static final void editSheet(EditState editState, EditorViewModel editorViewModel, VideoTrimmerActions videoTrimmerActions, boolean marked, r62 composer, int changed) {
        composer.c0(1936906333);
        int flags = changed | (composer.h(editState) ? 4 : 2) | (composer.h(editorViewModel) ? 32 : 16)
                | (composer.f(videoTrimmerActions) ? 256 : 128) | (composer.g(marked) ? 2048 : 1024);
        if (composer.S(flags & 1, (flags & 0x493) != 1170)) {
            // The title depends on sizePage, and a back action is added only on the size page.
            String title = g4a.C(editState.sizePage ? R.string.edit_size_page_title : R.string.edit_sheet_title, composer);
            int viewModelBits = flags & 0x70;
            boolean viewModelChanged = viewModelBits == 32 || composer.h(editorViewModel);
            Object rememberedValue = composer.P();
            l10 empty = ll0.a;
            if (viewModelChanged || rememberedValue == empty) {
                rememberedValue = new ClickActionHandler(editorViewModel, (byte) 1);
                composer.k0(rememberedValue);
            }
            w42 onDismiss = (w42) rememberedValue;
            w42 onBack;
            if (editState.sizePage) {
                composer.b0(-508722911);
                boolean viewModelChanged2 = viewModelBits == 32 || composer.h(editorViewModel);
                Object rememberedValue2 = composer.P();
                if (viewModelChanged2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ClickActionHandler(editorViewModel, (byte) 2);
                    composer.k0(rememberedValue2);
                }
                onBack = (w42) rememberedValue2;
                composer.p(false);
            } else {
                composer.b0(-508681248);
                composer.p(false);
                onBack = null;
            }
            qk2.g(title, onDismiss, onBack, false,
                    is7.M(-939846394, new SheetContentLambda(editState, editorViewModel, videoTrimmerActions, marked), composer),
                    composer, 24576, 8);
        } else {
            composer.V();
        }
        yc4 scope = composer.t();
        if (scope != null) {
            scope.d = new EditCallback(editState, editorViewModel, videoTrimmerActions, marked, changed, (byte) 0);
        }
    }

    public static final void editSheetSummary(EditState editState, EditorViewModel editorViewModel, VideoTrimmerActions videoTrimmerActions, boolean marked, r62 composer, int changed) {
        pk0 setModifier = hb9.D;
        pk0 setCompositeKeyHash = hb9.G;
        pk0 setLocals = hb9.E;
        pk0 setMeasurePolicy = hb9.F;
        z00 alignStart = bp1.N;
        composer.c0(1566391756);
        int flags = changed | (composer.h(editState) ? 4 : 2) | (composer.h(editorViewModel) ? 32 : 16)
                | (composer.f(videoTrimmerActions) ? 256 : 128) | (composer.g(marked) ? 2048 : 1024);
        yc4 scope;
        EditCallback restart;
        if (composer.S(flags & 1, (flags & 0x493) != 1170)) {
            boolean customClips = editState.hasCustomClips();
            float speed = editState.speed;
            int endMs = editState.endMs;
            int startMs = editState.startMs;
            // Custom clips hand the whole sheet to clipsSheet and return after registering a
            // restart.
            if (customClips) {
                composer.b0(-442739423);
                clipsSheet(editState, editorViewModel, videoTrimmerActions, marked, composer,
                        flags & 0xe | 0x48 | flags & 0x70 | flags & 0x380 | flags & 0x1c00);
                composer.p(false);
                scope = composer.t();
                if (scope != null) {
                    restart = new EditCallback(editState, editorViewModel, videoTrimmerActions, marked, changed, (byte) 1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composer.b0(-442657738);
            composer.p(false);
            TrimState trimState = editState.getTrimState();
            MutableEntryList entries = trimState.entries;
            yi5.b(g4a.C(R.string.edit_sheet_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((Colors) composer.j(LocalTheme.CURRENT)).typography.title, composer, 0, 0, 131070);
            yh0 columnPolicy = wh0.a(new xm(8.0F, true, new sz0((byte) 7)), alignStart, composer, 6);
            int hashCode = Long.hashCode(composer.U);
            gv3 locals = composer.l();
            xc3 modifierCompanion = xc3.a;
            ad3 modifier = st8.J(composer, modifierCompanion);
            gl0.c.getClass();
            composer.e0();
            boolean inserting = composer.T;
            oh1 nodeFactory = xr2.s0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, columnPolicy);
            s39.I(setLocals, composer, locals);
            ar0.t(hashCode, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, modifier);
            // The trim row shows start, end and length, formatted from startMs, endMs and their
            // difference.
            if (trimState.trimmed) {
                composer.b0(2062935946);
                EditSheetRows.summaryRow(R.string.edit_tab_trim,
                        g4a.D(R.string.edit_sheet_trim, new Object[]{FormatUtils.formatElapsedTime(startMs),
                                FormatUtils.formatElapsedTime(endMs), FormatUtils.formatElapsedTime(endMs - startMs)}, composer),
                        composer, 0);
                composer.p(false);
            } else {
                composer.b0(2063295360);
                composer.p(false);
            }
            // The speed row is skipped at exactly 1.0.
            if (speed == 1.0F) {
                composer.b0(2063576096);
                composer.p(false);
            } else {
                composer.b0(2063334885);
                EditSheetRows.summaryRow(R.string.edit_tab_speed,
                        withSpeedNote(speed, g4a.D(R.string.edit_sheet_speed, new Object[]{formatSpeed(speed),
                                FormatUtils.formatElapsedTime(editState.getPlaybackDurationMs())}, composer), composer),
                        composer, 0);
                composer.p(false);
            }
            String fitDescription = CropComposablesKt.fitDescription(editState, composer);
            if (fitDescription == null) {
                composer.b0(2063606320);
            } else {
                composer.b0(2063606321);
                EditSheetRows.summaryRow(R.string.edit_tab_crop, fitDescription, composer, 0);
            }
            composer.p(false);
            if (editState.getCropTransform().straighten == 0.0F) {
                composer.b0(2063769536);
            } else {
                composer.b0(-764713169);
                EditSheetRows.summaryRow(R.string.edit_straighten,
                        CropComposablesKt.formatStraighten(editState.getCropTransform().straighten, composer), composer, 0);
            }
            composer.p(false);
            String rotationText;
            // Rotation wording: 90 reads as right, 180 as upside down, and any other value as
            // left.
            if (trimState.rotated) {
                composer.b0(-764709192);
                int rotation = editState.rotation;
                rotationText = g4a.C(rotation != 90 ? rotation != 180 ? R.string.edit_summary_rotation_left
                        : R.string.edit_rotation_upside_down : R.string.edit_summary_rotation_right, composer);
                composer.p(false);
            } else {
                composer.b0(2063876795);
                composer.p(false);
                rotationText = null;
            }
            String mirroredText = g4a.C(R.string.edit_crop_mirrored, composer);
            String mirrored = !editState.mirrored ? null : mirroredText;
            String flippedText = g4a.C(R.string.edit_crop_flipped, composer);
            // The rotation, mirror and flip texts go through kn.j0 and are joined with " · " when
            // the resulting list is not empty.
            ArrayList listOfNotNull = kn.j0(new String[]{rotationText, mirrored, !editState.flipped ? null : flippedText});
            if (listOfNotNull.isEmpty()) {
                listOfNotNull = null;
            }
            String strJoinToString;
            if (listOfNotNull != null) {
                strJoinToString = tf0.G0(listOfNotNull, " · ", null, null, null, 62);
            } else {
                strJoinToString = null;
            }
            if (strJoinToString == null) {
                composer.b0(2063885196);
            } else {
                composer.b0(2063885197);
                EditSheetRows.summaryRow(R.string.edit_sheet_rotate, strJoinToString, composer, 0);
            }
            composer.p(false);
            String strAdjustSummary = AdjustUi.adjustSummary(editState.adjustments, composer);
            if (strAdjustSummary == null) {
                composer.b0(2063978382);
            } else {
                composer.b0(2063978383);
                EditSheetRows.summaryRow(R.string.edit_tab_adjust, strAdjustSummary, composer, 0);
            }
            composer.p(false);
            // first option matching the current non-zero effect id
            EffectOption effectOption = null;
            // The effect row uses the first option whose id equals the current effect and is not
            // 0.
            for (Object option : EditPanelKt.effectOptions) {
                byte id = ((EffectOption) option).id;
                if (id == editState.effect && id != 0) {
                    effectOption = (EffectOption) option;
                    break;
                }
            }
            if (effectOption == null) {
                composer.b0(2064129507);
                composer.p(false);
            } else {
                composer.b0(2064129508);
                EditSheetRows.summaryRow(R.string.edit_sheet_effect, g4a.C(effectOption.labelRes, composer), composer, 0);
                composer.p(false);
            }
            if (trimState.hasAudio()) {
                composer.b0(-764695205);
                EditSheetRows.summaryRow(R.string.edit_tab_audio, summarizeAudio(editState, composer), composer, 0);
            } else {
                composer.b0(2064307200);
            }
            composer.p(false);
            composer.p(true);
            SizeEstimate sizeEstimate = editState.getSizeEstimate();
            boolean viewModelChanged = (flags & 0x70) == 32 || composer.h(editorViewModel);
            Object rememberedValue = composer.P();
            l10 empty = ll0.a;
            if (viewModelChanged || rememberedValue == empty) {
                rememberedValue = new ClickActionHandler(editorViewModel, (byte) 11);
                composer.k0(rememberedValue);
            }
            EditSheetRows.sizeRow(sizeEstimate, (w42) rememberedValue, composer, 0);
            // With no entries, the fast lead and fast text are shown; otherwise the re-encode note
            // with one or many reasons.
            if (entries.isEmpty()) {
                composer.b0(-440961015);
                EditSheetRows.fastNote(g4a.C(R.string.edit_sheet_fast_lead, composer),
                        g4a.C(!trimState.fastA && !trimState.fastB && !trimState.fastC && !trimState.fastD
                                ? R.string.edit_sheet_fast : R.string.edit_sheet_fast_mix, composer),
                        composer, 0);
                composer.p(false);
            } else {
                composer.b0(-440690478);
                EditSheetRows.reencodeNote(g4a.D(entries.count() == 1 ? R.string.edit_sheet_reencode_one
                        : R.string.edit_sheet_reencode_many, new Object[]{reasonsSummary(entries, composer)}, composer),
                        composer, 0);
                composer.p(false);
            }
            if (editState.showsRemoveMark(marked)) {
                composer.b0(2064001231);
                boolean actionsChanged = (flags & 0x380) == 256;
                Object rememberedValue2 = composer.P();
                if (actionsChanged || rememberedValue2 == empty) {
                    ActionReference reference = new ActionReference(0, videoTrimmerActions, VideoTrimmerActions.class,
                            "onRemoveMark", "onRemoveMark()V", 0, (byte) 22);
                    composer.k0(reference);
                    rememberedValue2 = reference;
                }
                MarkSheetContent.removeMarkRow((w42) (x52) rememberedValue2, composer, 0);
            } else {
                composer.b0(-440437642);
            }
            composer.p(false);
            int actionsBits = flags & 0x380;
            Object rememberedValue3 = composer.P();
            if (actionsBits == 256 || rememberedValue3 == empty) {
                ActionReference reference = new ActionReference(0, videoTrimmerActions, VideoTrimmerActions.class,
                        "onSaveAsNewVideo", "onSaveAsNewVideo()V", 0, (byte) 23);
                composer.k0(reference);
                rememberedValue3 = reference;
            }
            EditSheetRows.saveAsNewButton(0, (w42) (x52) rememberedValue3, composer,
                    g4a.C(R.string.edit_original_stays, composer));
            q75 sourceKind = androidx.compose.runtime.e.b(editorViewModel.sourceKind, composer);
            // Remove-original is offered only with no re-encode entries, a removable source kind
            // and no unsaved changes.
            if (entries.isEmpty() && tf0.w0((Iterable) EditPanelKt.removableKinds, (SourceKind) sourceKind.getValue())
                    && !editorViewModel.dirty) {
                composer.b0(-440098099);
                RemoveState removeState = (RemoveState) androidx.compose.runtime.e.b(editorViewModel.removeState, composer).getValue();
                Object rememberedValue4 = composer.P();
                if (actionsBits == 256 || rememberedValue4 == empty) {
                    ActionReference reference = new ActionReference(0, videoTrimmerActions, VideoTrimmerActions.class,
                            "onSaveAndRemoveOriginal", "onSaveAndRemoveOriginal()V", 0, (byte) 24);
                    composer.k0(reference);
                    rememberedValue4 = reference;
                }
                removeOriginalOption(removeState, (w42) (x52) rememberedValue4, composer, 0);
                composer.p(false);
            } else {
                composer.b0(-439966442);
                composer.p(false);
            }
            yh0 columnPolicy2 = wh0.a(rw5.c, alignStart, composer, 0);
            int hashCode2 = Long.hashCode(composer.U);
            gv3 locals2 = composer.l();
            ad3 modifier2 = st8.J(composer, modifierCompanion);
            gl0.c.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, columnPolicy2);
            s39.I(setLocals, composer, locals2);
            ar0.t(hashCode2, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, modifier2);
            oe1 themeLocal = LocalTheme.CURRENT;
            zga.b(null, 0.0F, ((Colors) composer.j(themeLocal)).palette.divider, composer, 0, 3);
            // The save-as-MP3 row is at least 48 high and calls onSaveMp3 when clicked.
            ad3 mp3Modifier = u05.f(gg6.J(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13).d(u05.a), 48.0F, 0.0F, 2);
            oj4 role = new oj4(0);
            Object rememberedValue5 = composer.P();
            if (actionsBits == 256 || rememberedValue5 == empty) {
                rememberedValue5 = new ActionReference(0, videoTrimmerActions, VideoTrimmerActions.class,
                        "onSaveMp3", "onSaveMp3()V", 0, (byte) 25);
                composer.k0(rememberedValue5);
            }
            ad3 clickableModifier = o08.p(mp3Modifier, false, null, role, (w42) (x52) rememberedValue5, 11);
            a10 centerVertically = bp1.L;
            ok4 rowPolicy = nk4.a(rw5.a, centerVertically, composer, 48);
            int hashCode3 = Long.hashCode(composer.U);
            gv3 locals3 = composer.l();
            ad3 modifier3 = st8.J(composer, clickableModifier);
            composer.e0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            s39.I(setMeasurePolicy, composer, rowPolicy);
            s39.I(setLocals, composer, locals3);
            ar0.t(hashCode3, composer, setCompositeKeyHash, composer);
            s39.I(setModifier, composer, modifier3);
            ox8.b(m47.N(R.drawable.tool_icon_extract_mp3, 0, composer), u05.j(gg6.H(modifierCompanion, 6.0F, 0.0F, 2), 32.0F),
                    null, null, 0.0F, composer, 440, 120);
            String mp3Label = g4a.C(R.string.edit_save_as_mp3, composer);
            yj5 labelStyle = ((Colors) composer.j(themeLocal)).typography.label;
            yi5.b(mp3Label, gg6.J(modifierCompanion, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, labelStyle, composer, 48, 0, 131068);
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new EditCallback(editState, editorViewModel, videoTrimmerActions, marked, changed, (byte) 2);
        scope.d = restart;
    }

    public static final void showQuickPosition(EditState editState, EditorViewModel editorViewModel, VideoTrimmerActions videoTrimmerActions, r62 composer, int changed) {
        composer.c0(1376454784);
        int flags = changed | (composer.h(editState) ? 4 : 2) | (composer.h(editorViewModel) ? 32 : 16)
                | (composer.f(videoTrimmerActions) ? 256 : 128);
        if (composer.S(flags & 1, (flags & 0x93) != 146)) {
            q75 stateCollectAsState = androidx.compose.runtime.e.b(editorViewModel.positionMs, composer);
            int durationMs = editState.durationMs;
            // Duration is kept at least 1 so the position range never collapses to zero.
            if (durationMs < 1) {
                durationMs = 1;
            }
            Object objRememberedValue = composer.P();
            l10 empty = ll0.a;
            if (objRememberedValue == empty) {
                objRememberedValue = androidx.compose.runtime.e.h(null);
                composer.k0(objRememberedValue);
            }
            vh3 dragState = (vh3) objRememberedValue;
            Object objRememberedValue2 = composer.P();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = androidx.compose.runtime.e.h(Boolean.FALSE);
                composer.k0(objRememberedValue2);
            }
            vh3 editingState = (vh3) objRememberedValue2;
            String stringResource = g4a.C(R.string.quick_position, composer);
            // A drag value overrides the playback position while it is set.
            Float fValueOf = (Float) dragState.getValue();
            float position = fValueOf != null ? fValueOf.floatValue() : ((Number) stateCollectAsState.getValue()).intValue();
            // The position is passed through is7.m with 0 and durationMs before it is formatted.
            float clamped = is7.m(position, 0.0F, durationMs);
            String stringResourceWithArgs = g4a.D(R.string.quick_position_of,
                    new Object[]{FormatUtils.formatElapsedTime((int) clamped), FormatUtils.formatElapsedTime(durationMs)}, composer);
            ad3 rowModifier = gg6.J(u05.a, 16.0F, 4.0F, 16.0F, 0.0F, 8);
            a10 centerVertically = bp1.L;
            ok4 rowPolicy = nk4.a(rw5.a, centerVertically, composer, 48);
            int hashCodeLong = Long.hashCode(composer.U);
            gv3 currentLocalScope = composer.l();
            ad3 modifier = st8.J(composer, rowModifier);
            gl0.c.getClass();
            composer.e0();
            if (composer.T) {
                composer.k(xr2.s0);
            } else {
                composer.n0();
            }
            s39.I(hb9.F, composer, rowPolicy);
            s39.I(hb9.E, composer, currentLocalScope);
            Integer hash = hashCodeLong;
            s39.I(hb9.G, composer, hash);
            s39.B(composer);
            s39.I(hb9.D, composer, modifier);
            // The content is forced to left-to-right layout and gets the duration, texts, clamped
            // position and both remembered states.
            s39.a(jm0.j.a(fr2.Ltr), is7.M(-1696730660, new SwitchLambdaTwo(durationMs, stringResource, stringResourceWithArgs,
                    clamped, editState, videoTrimmerActions, editorViewModel, dragState, editingState), composer), composer, 56);
            composer.p(true);
        } else {
            composer.V();
        }
        yc4 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScaleLambda(editState, editorViewModel, videoTrimmerActions, changed, (byte) 5);
        }
    }
}
