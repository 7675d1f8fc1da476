package unnamed;

import com.torvino.VidTrim.R;
import java.util.List;
import java.util.Set;

/**
 * Static constants for the edit panel; the class is abstract and is never instantiated.
 */
public abstract class EditPanelKt {
   public static final float iconSize = 66.0F;
   public static final float iconSize2 = 160.0F;
   public static final float largeSpacing = 44.0F;
   public static final float smallSpacing =
      10.0F;
   public static final float itemSpacing = 7.0F;
   /**
    * Effect ids are neither contiguous nor sorted (0, 3, 20, 19, ...), so find an entry by its id,
    * not by its position in the list. Entries that also take a short label use the four-argument
    * constructor.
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
    * The PHOTO tab is not in this list; it is held separately in colors, so code that walks
    * editTabs never sees it.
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
   public static final float chipHeight = 40.0F;
   /**
    * PHOTO tab kept apart from editTabs.
    */
   public static final TabItem colors = new TabItem(ToolType.PHOTO, R.string.edit_tab_photo, R.drawable.ic_image);
   /**
    * Held as a Set, so membership tests ignore order and a repeated value would count once.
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
    * Nine entries, one per ItemStyle from NONE to CUSTOM, each pairing a style with its label and
    * icon.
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
    * Assigned once in the static block below and never reassigned.
    */
   public static final List speedOptions;

   static {
      // Holds exactly two values, 0 at index 0 and 100 at index 1.
      speedOptions = Lists.listOf(new Integer[]{0, 100});
   }
}
