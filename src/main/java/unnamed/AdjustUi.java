/*
 * Draws the adjustment controls of an editor in a composable UI: sliders for the adjustments of
 * the selected group, a compare button that toggles the original view, a chip that marks the
 * original, and a text summary of changed values. The sliders and the summary read a value list
 * indexed by each Adjustment's ordinal and compare each value with that adjustment's default
 * value. An adjustment whose parent sits at the parent's own default is treated as off by both.
 * Each composable opens a restart group and, when the composer returns a scope, registers a block
 * that re-runs it with the same arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AdjustUi {
   /**
    * Three categories, LIGHT, COLOR and DETAIL, each with a label and an icon, built once in the
    * static block below.
    */
   public static final List adjustments;

   /**
    * Builds one slider row for each adjustment of editState.selectedGroup, in ENTRIES order. In
    * the dirty mask, 4 and 2 mark editState as changed or unchanged, and 32 and 16 do the same for
    * viewModel. When changed already carries those bits, the comparison is skipped. Bits 8 and 64
    * choose an instance comparison instead.
    */
   public static final void AdjustmentSliders(EditState editState, EditorViewModel viewModel, UiComposer composer, int changed) {
      composer.startRestartGroup(1311706866);
      int stateDirty;
      if ((changed & 6) == 0) {
         stateDirty = (((changed & 8) == 0 ? composer.changed(editState) : composer.changedInstance(editState)) ? 4 : 2) | changed;
      } else {
         stateDirty = changed;
      }

      int dirty = (changed & 48) == 0 ? stateDirty | (((changed & 64) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16) : stateDirty;
      // The body is skipped only when bit 1 is clear and both parameters report unchanged, that is
      // when dirty & 19 equals 2 | 16 = 18; otherwise the rows are rebuilt.
      if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         ArrayList values = ListUtils.toMutableList(editState.adjustValues());
         ArrayList visible = new ArrayList<>();
         EnumEntryIterator entries = new EnumEntryIterator(Adjustment.ENTRIES, (byte) 0);
         while (entries.hasNext()) {
            Object element = entries.next();
            if (((Adjustment) element).group == editState.selectedGroup) {
               visible.add(element);
            }
         }

         int size = visible.size();
         int index = 0;
         while (index < size) {
            Adjustment adjustment = (Adjustment) visible.get(index);
            index++;
            int ordinal = adjustment.ordinal();
            int min = adjustment.min;
            byte defaultByte = adjustment.value;
            // Values are looked up by ordinal, so the list must hold an entry for every Adjustment
            // constant and not just the visible ones.
            float value = ((Number) values.get(ordinal)).floatValue();
            int rounded = StdlibHelpers.roundToInt(value);
            String label = LayoutUtils2.getString(labelResId(adjustment), composer);
            float defaultValue = defaultByte;
            SliderSpec spec = new SliderSpec(defaultValue, min, 100.0F, 0);
            String formatted = formatValue(adjustment, rounded);
            Float boxedDefault = defaultValue;
            Adjustment parent = adjustment.parent;
            // A child adjustment is disabled while its parent's value equals the parent's default.
            // This is the same rule adjustSummary uses to leave such children out.
            boolean enabled = !(parent != null && ((Number) values.get(parent.ordinal())).floatValue() == parent.value);
            String labelText;
            // Signed ranges (negative min) show a plus or minus form from resources. For example,
            // rounded -15 uses edit_value_minus with 15. Unsigned ranges and zero show the plain
            // number. Each branch has its own replace-group key so the composer can tell which one
            // ran, and every start must be matched by an endGroup.
            if (min < 0) {
               composer.startReplaceGroup(-1370114498);
               List clipRows = EditPanilClass.clipRows;
               if (rounded > 0) {
                  composer.startReplaceGroup(-262474799);
                  labelText = LayoutUtils2.getFormattedString(R.string.edit_value_plus, new Object[]{rounded}, composer);
                  composer.endGroup(false);
               } else if (rounded < 0) {
                  composer.startReplaceGroup(-262472589);
                  labelText = LayoutUtils2.getFormattedString(R.string.edit_value_minus, new Object[]{-rounded}, composer);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-262470324);
                  composer.endGroup(false);
                  labelText = String.valueOf(rounded);
               }

               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-1370113360);
               composer.endGroup(false);
               labelText = String.valueOf(rounded);
            }

            // The change handler is rebuilt when viewModel changed (bits 112 equal 32, or bit 64
            // set and a new instance) or when the ordinal differs from the stored one; otherwise
            // the remembered handler is reused. Remembered slots are read in call order, so each
            // loop pass uses its own slot.
            boolean invalid = ((dirty & 112) == 32 || (dirty & 64) != 0 && composer.changedInstance(viewModel)) | composer.changedInt(adjustment.ordinal());
            Object bundle = composer.rememberedValue();
            if (invalid || bundle == ComposeSentinels.EMPTY) {
               bundle = new AdjustmentChangeHandler(viewModel, adjustment, (byte) 1);
               composer.updateRememberedValue(bundle);
            }

            EditPanilClass.SliderRow(label, value, spec, formatted, 0.0F, boxedDefault, enabled, labelText, (ValueMapper) bundle, composer, 0, 16);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new AdjustmentSlidersRestart(editState, viewModel, changed, (byte) 0);
      }

   }

   /**
    * Shows the compare icon at the top-end of its box and calls onToggle from pointer input, key
    * events and accessibility semantics. In the dirty mask, 32 and 16 mark showOriginal as changed
    * or unchanged, and 256 and 128 do the same for onToggle.
    */
   public static final void CompareToggle(boolean showOriginal, ValueMapper onToggle, UiComposer composer, int changed) {
      composer.startRestartGroup(-253696025);
      int dirty = (composer.changedBoolean(showOriginal) ? 32 : 16) | changed | (composer.changedInstance(onToggle) ? 256 : 128);
      // Skipped only when dirty & 147 equals 146: both parameters unchanged (16 and 128), bit 2
      // from changed set, and bit 1 clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         String desc = LayoutUtils2.getString(R.string.edit_show_original, composer);
         AlignmentKey topEnd = PreviewBuilder.TOP_END;
         BoxScopeHelper boxScope = BoxScopeHelper.INSTANCE;
         ModifierRoot root = ModifierRoot.INSTANCE;
         // A 40-unit circle, padded 8 from the top-end corner, filled with a colour at 0.45 alpha.
         Modifier2 background = UriMetadataUtil.background(Modifier4.size(MediaUtils.padding(boxScope.align(root, topEnd), 8.0F), 40.0F), ColorUtils.withAlpha(0.45F, -72057594037927936L), ShapeFactory.CIRCLE);
         int toggleBits = dirty & 896;
         int toggleChanged = toggleBits == 256 ? 1 : 0;
         // Three remembered values follow in fixed slot order. The pointer handler depends on
         // onToggle only, the key handler on onToggle and showOriginal, and the semantics block
         // also on the description text. Reordering them would mix up the slots.
         Object gestureHandler = composer.rememberedValue();
         EmptyMarker empty = ComposeSentinels.EMPTY;
         if (toggleChanged != 0 || gestureHandler == empty) {
            gestureHandler = new CompareGestureHandler(onToggle, (byte) 0);
            composer.updateRememberedValue(gestureHandler);
         }

         PointerInputEventHandler handler = (PointerInputEventHandler) gestureHandler;
         // Made focusable so that the key handler added next can receive key events.
         Modifier2 pointerModifier = MediaUtils.focusable(PointerInputs.pointerInput(background, UnitValue.INSTANCE, handler), true, null);
         int originalBits = dirty & 112;
         int keyChanged = (toggleBits == 256 ? 1 : 0) | (originalBits == 32 ? 1 : 0);
         Object keyHandler = composer.rememberedValue();
         if (keyChanged != 0 || keyHandler == empty) {
            keyHandler = new CompareKeyHandler(onToggle, showOriginal);
            composer.updateRememberedValue(keyHandler);
         }

         Modifier2 keyModifier = InputModifiers.onKey(pointerModifier, (ValueMapper) keyHandler);
         boolean semanticsChanged = composer.changed(desc) | originalBits == 32 | toggleBits == 256;
         Object semanticsBlock = composer.rememberedValue();
         if (semanticsChanged || semanticsBlock == empty) {
            semanticsBlock = new CompareSemanticsBlock((byte) 0, desc, onToggle, showOriginal);
            composer.updateRememberedValue(semanticsBlock);
         }

         Modifier2 modifier = SemanticsModifiers.semantics(keyModifier, false, (ValueMapper) semanticsBlock);
         // Emits the box layout node that holds the compare icon.
         LayoutPolicy policy = BoxLayouts.measurePolicy(PreviewBuilder.CENTER, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValues locals = composer.currentLocals();
         Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
         // The existing node is reused on recomposition and a new one is created only while
         // inserting. The setters then push the measure policy, locals, key hash and modifier into
         // it before the icon is emitted inside it.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.CONSTRUCTOR);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
         NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
         Integer boxedHash = keyHash;
         NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, boxedHash);
         NodeUpdater.applyKeyHash(composer);
         NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
         IconRenderer.icon(PainterResources.painter(R.drawable.ic_compare, 0, composer), null, Modifier4.size(root, 22.0F), -4294967296L, composer, 3512, 0);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new CompareToggleRestart(showOriginal, onToggle, changed, (byte) 0);
      }

   }

   /**
    * Draws a text chip at the top-start of its box using the theme's chip style and colours. The
    * only input is changed, so the body is skipped when changed & 3 equals 2.
    */
   public static final void OriginalChip(int changed, UiComposer composer) {
      composer.startRestartGroup(1667413280);
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         String desc = LayoutUtils2.getString(R.string.edit_original_chip, composer);
         LocalKey themeKey = LocalTheme.KEY;
         TextSource style = ((ThemeHolder) composer.consume(themeKey)).typography.chipStyle;
         FontWeights weight = FontWeights.LABEL;
         long textColor = ((ThemeHolder) composer.consume(themeKey)).colors.chipContent;
         ModifierRoot root = ModifierRoot.INSTANCE;
         AlignmentKey topStart = PreviewBuilder.TOP_START;
         // Padded 12 from the corner, drawn on a rounded background of radius 6 in the chip
         // container colour, then given inner padding of 8 and 3.
         Modifier2 chipModifier = MediaUtils.paddingAxes(UriMetadataUtil.background(MediaUtils.padding(BoxScopeHelper.INSTANCE.align(root, topStart), 12.0F), ((ThemeHolder) composer.consume(themeKey)).colors.chipContainer, ShapeFactory.rounded(6.0F)), 8.0F, 3.0F);
         Object semantics = composer.rememberedValue();
         // The semantics block has no inputs, so it is created once and kept. clearAndSetSemantics
         // replaces the text's own semantics with it.
         if (semantics == ComposeSentinels.EMPTY) {
            semantics = new ChipSemanticsBlock((byte) 3);
            composer.updateRememberedValue(semantics);
         }

         TextBlock.text(desc, SemanticsModifiers.clearAndSetSemantics(chipModifier, (ValueMapper) semantics), textColor, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 1572864, 0, 131000);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new OriginalChipRestart(changed, (byte) 1);
      }

   }

   // Summary of the changed adjustments, listing at most three and counting the rest.
   public static final String adjustSummary(List values, UiComposer composer) {
      // An adjustment counts as changed when its value differs from its default, but not while its
      // parent sits at the parent's default. Returns null when nothing changed, and the outer
      // replace group is closed on both exits.
      composer.startReplaceGroup(-1680902844);
      ArrayList current = ListUtils.toMutableList(values);
      ArrayList changedAdjustments = new ArrayList<>();
      Iterator entries = Adjustment.ENTRIES.iterator();
      while (entries.hasNext()) {
         Object element = entries.next();
         Adjustment p = (Adjustment) element;
         if (((Number) current.get(p.ordinal())).floatValue() != p.value) {
            Adjustment parent = p.parent;
            if (parent != null && ((Number) current.get(parent.ordinal())).floatValue() == parent.value) {
               continue;
            }
            changedAdjustments.add(element);
         }
      }

      ArrayList pairs = new ArrayList<>(CollectionHelpers.sizeOrDefault(changedAdjustments, 10));
      int size = changedAdjustments.size();
      int index = 0;
      while (index < size) {
         Object element = changedAdjustments.get(index);
         index++;
         Adjustment p = (Adjustment) element;
         Integer rounded = StdlibHelpers.roundToInt(((Number) current.get(p.ordinal())).floatValue());
         pairs.add(new ValuePair(p, rounded));
      }

      if (pairs.isEmpty()) {
         composer.endGroup(false);
         return null;
      }

      composer.startReplaceGroup(-439924326);
      // Only the first three pairs, in ENTRIES order, are turned into label-value parts.
      Iterable shown = ArrayUtils2.take(pairs, 3);
      ArrayList parts = new ArrayList<>(CollectionHelpers.sizeOrDefault(shown, 10));
      Iterator shownIterator = shown.iterator();
      while (shownIterator.hasNext()) {
         Object[] args = new Object[2];
         ValuePair pair = (ValuePair) shownIterator.next();
         Adjustment p = (Adjustment) pair.first;
         int value = ((Number) pair.second).intValue();
         args[0] = LayoutUtils2.getString(labelResId(p), composer);
         args[1] = formatValue(p, value);
         parts.add(LayoutUtils2.getFormattedString(R.string.edit_adjust_value, args, composer));
      }

      composer.endGroup(false);
      String summary = ArrayUtils2.joinToString(parts, ", ", null, null, null, 62);
      // Five changed adjustments give three parts joined with ", " and then the edit_adjust_more
      // plural with remaining = 2. With exactly three, remaining is 0 and the joined text is
      // returned as is.
      int remaining = pairs.size() - 3;
      if (remaining > 0) {
         composer.startReplaceGroup(-439917625);
         summary = LayoutUtils2.getQuantityString(R.plurals.edit_adjust_more, remaining, new Object[]{summary, remaining}, composer);
      } else {
         composer.startReplaceGroup(-439915351);
      }

      composer.endGroup(false);
      composer.endGroup(false);
      return summary;
   }

   /**
    * Positive values on a signed range get a "+" prefix, zero on a signed range gives "0", and
    * unsigned ranges print the number as is; for example, 12 on a range with a negative min gives
    * "+12".
    */
   public static final String formatValue(Adjustment adjustment, int value) {
      if (adjustment.min < 0) {
         List clipRows = EditPanilClass.clipRows;
         if (value > 0) {
            return StringHelpers.prefixed(value, "+");
         }
         if (value < 0) {
            return StringHelpers.prefixed(-value, "");
         }
         return "0";
      }
      return String.valueOf(value);
   }

   /**
    * Maps ordinals 0 to 9 to their label strings. Any other ordinal reaches Logger2.unreachable()
    * and then returns 0, so a new Adjustment constant needs its own case here.
    */
   public static final int labelResId(Adjustment adjustment) {
      switch(adjustment.ordinal()) {
      case 0:
         return R.string.edit_adjust_brightness;
      case 1:
         return R.string.edit_adjust_contrast;
      case 2:
         return R.string.edit_adjust_highlights;
      case 3:
         return R.string.edit_adjust_shadows;
      case 4:
         return R.string.edit_adjust_saturation;
      case 5:
         return R.string.edit_adjust_warmth;
      case 6:
         return R.string.edit_adjust_tint;
      case 7:
         return R.string.edit_effect_sharpen;
      case 8:
         return R.string.edit_effect_vignette;
      case 9:
         return R.string.edit_adjust_vignette_size;
      default:
         Logger2.unreachable();
         return 0;
      }
   }

   static {
      // The array order fixes the order of the categories in adjustments.
      AdjustCategory[] categories = new AdjustCategory[]{new AdjustCategory(Feature2.LIGHT, R.string.edit_adjust_light, R.drawable.ic_light_mode), new AdjustCategory(Feature2.COLOR, R.string.edit_adjust_color, R.drawable.ic_water_drop), new AdjustCategory(Feature2.DETAIL, R.string.edit_adjust_detail, R.drawable.ic_details)};
      adjustments = StdlibHelpers.listOf(categories);
   }
}
