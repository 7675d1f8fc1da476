/*
 * Holds one class whose instances carry a byte tag and stand in for many small interface
 * implementations: equality policies, zero spacings and zero-valued decay answers, tree-node
 * builders, a window-bounds calculator, a density source, an executor factory and a message-schema
 * lookup. Only equivalent and toString read the tag; every other instance method behaves the same
 * for all tags. Static helpers format millisecond times, and fieldColors builds or reuses
 * text-field colors cached on the palette. animatedBorder and textField are composable functions
 * that pack argument-change bits into flag words, skip work when nothing changed, and register a
 * restart block at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class PolicyKind implements HorizontalArrangement, ScaleProvider, VerticalArrangement, ComponentFactory, NodeOperations, EqualityChecker, WindowBoundsCalculator, PrimitiveRegistry2, FloatDecaySpec, SpacingSource, GapSource {
   public static final PolicyKind KIND_1 = new PolicyKind((byte) 1);
   public static final PolicyKind KIND_2 = new PolicyKind((byte) 2);
   public static final Marker MARKER_0 = new Marker(0);
   public static final Marker MARKER_1 = new Marker(1);
   public static final Marker MARKER_2 = new Marker(2);
   public static final PolicyKind KIND_4 = new PolicyKind((byte) 4);
   public static final PolicyKind KIND_5 = new PolicyKind((byte) 5);
   public static final PolicyKind KIND_6 = new PolicyKind((byte) 6);
   public static final PolicyKind KIND_7 = new PolicyKind((byte) 7);
   public static final PolicyKind KIND_8 = new PolicyKind((byte) 8);
   public static final PolicyKind KIND_9 = new PolicyKind((byte) 9);
   public static final PolicyKind KIND_10 = new PolicyKind((byte) 10);
   /**
    * Tag 11 is the only tag for which equivalent compares by identity.
    */
   public static final PolicyKind REFERENTIAL_EQUALITY = new PolicyKind((byte) 11);
   public static final PolicyKind KIND_12 = new PolicyKind((byte) 12);
   /**
    * Tag 13 falls to the default branch of equivalent, so it compares with Objects2.equal.
    */
   public static final PolicyKind STRUCTURAL_EQUALITY = new PolicyKind((byte) 13);
   public static final ThrowHelper THROW_HELPER = new ThrowHelper();
   public static final PolicyKind NO_DECLARED_BRAND = new PolicyKind((byte) 16);
   public static final PolicyKind KIND_17 = new PolicyKind((byte) 17);
   public static final PolicyKind KIND_18 = new PolicyKind((byte) 18);
   public static final PolicyKind KIND_19 = new PolicyKind((byte) 19);
   public static final PolicyKind KIND_20 = new PolicyKind((byte) 20);
   public static final PolicyKind KIND_21 = new PolicyKind((byte) 21);
   public static final PolicyKind KIND_22 = new PolicyKind((byte) 22);
   public static final PolicyKind KIND_23 = new PolicyKind((byte) 23);
   public static final PolicyKind KIND_24 = new PolicyKind((byte) 24);
   public static final PolicyKind KIND_25 = new PolicyKind((byte) 25);
   public static final PolicyKind KIND_26 = new PolicyKind((byte) 26);
   public static final PolicyKind KIND_27 = new PolicyKind((byte) 27);
   /**
    * Set once in the constructor; equivalent and toString switch on it.
    */
   public final byte kind;

   public PolicyKind(byte kind) {
      this.kind = kind;
   }

   public static String formatLapTime(int timeMs, String formatShort, String formatMin) {
      Locale locale = Locale.getDefault();
      locale.getClass();
      // These getClass calls throw NullPointerException before any work when a format string is
      // null.
      formatShort.getClass();
      formatMin.getClass();
      // Negative times are clamped, so they print as zero seconds through formatShort.
      if (timeMs < 0) {
         timeMs = 0;
      }

      NumberFormat formatter = NumberFormat.getInstance(locale);
      formatter.setMinimumFractionDigits(1);
      formatter.setMaximumFractionDigits(1);
      // Only the seconds within the current minute are shown, truncated rather than rounded to
      // tenths: 125430 ms gives 5430, then 54, then 5.4, with the locale's decimal separator.
      String formattedSeconds = formatter.format(timeMs % 60000 / 100 / 10.0);
      int minutes = timeMs / 60000;
      // For 125430 ms minutes is 2, so formatMin receives (2, "5.4"); below one minute only the
      // seconds string is passed to formatShort.
      if (minutes == 0) {
         // Arrays.copyOf with the same length just builds the varargs array for String.format.
         return String.format(locale, formatShort, Arrays.copyOf(new Object[]{formattedSeconds}, 1));
      } else {
         return String.format(locale, formatMin, Arrays.copyOf(new Object[]{minutes, formattedSeconds}, 2));
      }
   }

   /**
    * Produces m:ss.t, or h:mm:ss.t once an hour is reached, using English formatting so digits and
    * separators do not depend on the device locale.
    */
   public static String formatElapsed(int timeMs) {
      if (timeMs < 0) {
         timeMs = 0;
      }

      // Worked example: 3725400 ms gives tenths 4, seconds 5, minutes 62 % 60 = 2, hours 1,
      // printed as "1:02:05.4"; 65300 ms prints "1:05.3".
      int tenths = timeMs % 1000 / 100;
      int seconds = timeMs / 1000 % 60;
      int minutes = timeMs / 60000 % 60;
      int hours = timeMs / 3600000;
      if (hours > 0) {
         return String.format(Locale.ENGLISH, "%d:%02d:%02d.%d",
               Arrays.copyOf(new Object[]{hours, minutes, seconds, tenths}, 4));
      }

      return String.format(Locale.ENGLISH, "%d:%02d.%d",
            Arrays.copyOf(new Object[]{minutes, seconds, tenths}, 3));
   }

   /**
    * Returns the palette's cached colors when present, refreshing only their selection palette,
    * and otherwise builds defaults from palette tokens and caches them on the palette.
    */
   public static FieldColors fieldColors(ColorPalette palette, GroupComposer composer) {
      FieldColors colors = palette.cachedFieldColors;
      if (colors == null) {
         // An empty replace group keeps the composer's group structure the same on the no-cache
         // path as on the cache path.
         composer.startReplaceGroup(390452338);
         composer.endGroup(false);
         colors = null;
      } else {
         composer.startReplaceGroup(-1788520081);
         SelectionPalette selection = (SelectionPalette) composer.consume(SelectionLocals.LOCAL_SELECTION_PALETTE);
         // The cached colors are rebuilt when the current selection palette differs.
         if (!Objects2.equal(colors.textSelectionColors, selection)) {
            // Every field is carried over unchanged except the selection palette, which is
            // replaced by the current one.
            colors = colors.copy(colors.focusedTextColor, colors.unfocusedTextColor, colors.disabledTextColor, colors.errorTextColor,
                  colors.focusedContainerColor, colors.unfocusedContainerColor, colors.disabledContainerColor, colors.errorContainerColor,
                  colors.cursorColor, colors.errorCursorColor, selection,
                  colors.focusedIndicatorColor, colors.unfocusedIndicatorColor, colors.disabledIndicatorColor, colors.errorIndicatorColor,
                  colors.focusedLeadingIconColor, colors.unfocusedLeadingIconColor, colors.disabledLeadingIconColor, colors.errorLeadingIconColor,
                  colors.focusedTrailingIconColor, colors.unfocusedTrailingIconColor, colors.disabledTrailingIconColor, colors.errorTrailingIconColor,
                  colors.focusedLabelColor, colors.unfocusedLabelColor, colors.disabledLabelColor, colors.errorLabelColor,
                  colors.focusedPlaceholderColor, colors.unfocusedPlaceholderColor, colors.disabledPlaceholderColor, colors.errorPlaceholderColor,
                  colors.focusedSupportingTextColor, colors.unfocusedSupportingTextColor, colors.disabledSupportingTextColor, colors.errorSupportingTextColor,
                  colors.focusedPrefixColor, colors.unfocusedPrefixColor, colors.disabledPrefixColor, colors.errorPrefixColor,
                  colors.focusedSuffixColor, colors.unfocusedSuffixColor, colors.disabledSuffixColor, colors.errorSuffixColor);
            // The refreshed copy replaces the cache, so the next call with the same selection
            // palette skips the copy.
            palette.cachedFieldColors = colors;
         }

         composer.endGroup(false);
      }

      // Reached with null only when nothing was cached, since the refresh path always leaves a
      // non-null copy.
      if (colors == null) {
         composer.startReplaceGroup(-1788321191);
         // Defaults come from palette tokens, some dimmed with withAlpha at 0.38 or 0.12, four
         // arguments fixed at 0L, and the selection palette read from the composition.
         colors = new FieldColors(PaletteTokens.colorFor(palette, 17), PaletteTokens.colorFor(palette, 17), PackedRectangle.withAlpha(0.38F, PaletteTokens.colorFor(palette, 17)), PaletteTokens.colorFor(palette, 17), 0L, 0L, 0L, 0L,
               PaletteTokens.colorFor(palette, 25), PaletteTokens.colorFor(palette, 1), (SelectionPalette) composer.consume(SelectionLocals.LOCAL_SELECTION_PALETTE), PaletteTokens.colorFor(palette, 25), PaletteTokens.colorFor(palette, 23),
               PackedRectangle.withAlpha(0.12F, PaletteTokens.colorFor(palette, 17)), PaletteTokens.colorFor(palette, 1), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
               PackedRectangle.withAlpha(0.38F, PaletteTokens.colorFor(palette, 17)), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
               PackedRectangle.withAlpha(0.38F, PaletteTokens.colorFor(palette, 17)), PaletteTokens.colorFor(palette, 1), PaletteTokens.colorFor(palette, 25), PaletteTokens.colorFor(palette, 18),
               PackedRectangle.withAlpha(0.38F, PaletteTokens.colorFor(palette, 17)), PaletteTokens.colorFor(palette, 1), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
               PackedRectangle.withAlpha(0.38F, PaletteTokens.colorFor(palette, 17)), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
               PackedRectangle.withAlpha(0.38F, PaletteTokens.colorFor(palette, 17)), PaletteTokens.colorFor(palette, 1), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
               PackedRectangle.withAlpha(0.38F, PaletteTokens.colorFor(palette, 18)), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
               PackedRectangle.withAlpha(0.38F, PaletteTokens.colorFor(palette, 18)), PaletteTokens.colorFor(palette, 18));
         // Caching here means later calls take the cached branch above instead of rebuilding.
         palette.cachedFieldColors = colors;
      } else {
         // Both branches open a replace group so the endGroup that follows always has one to
         // close.
         composer.startReplaceGroup(-1788515437);
      }

      composer.endGroup(false);
      return colors;
   }

   @Override
   public final float getHorizontalSpacing() {
      return 0.0F;
   }

   @Override
   public final SliceBase createSlice(SliceOwner owner, int index) {
      return new ItemSlice(owner, index);
   }

   /**
    * Draws a box whose border width and color, and whose fill, follow the enabled and focused
    * state, animating changes only while enabled.
    */
   public final void animatedBorder(boolean enabled, StateCollector interactions, Modifier2 modifier, FieldColors colors, FactoryOwner shape, float focusedWidth, float unfocusedWidth, GroupComposer composer, int changed, int defaults) {
      composer.startRestartGroup(1035477640);
      // Bit flags record which arguments changed since the last composition.
      int dirty = (composer.changed(enabled) ? 4 : 2) | changed | (composer.changed(false) ? 32 : 16) | (composer.changed(interactions) ? 256 : 128);
      int modifierDefaulted = defaults & 8;
      Modifier2 currentModifier;
      // A defaulted modifier is marked with both of its bits, so it is treated as static rather
      // than compared.
      if (modifierDefaulted != 0) {
         dirty |= 0xc00;
         currentModifier = modifier;
      } else if ((changed & 0xc00) == 0) {
         currentModifier = modifier;
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      } else {
         currentModifier = modifier;
      }

      int flags = dirty | (composer.changed(colors) ? 16384 : 8192) | (composer.changed(shape) ? 131072 : 65536);
      if ((0x180000 & changed) == 0) {
         int widthFlag;
         // A defaulted focused width is recorded as unchanged, since its value is filled in below.
         if ((defaults & 0x40) == 0 && composer.changed(focusedWidth)) {
            widthFlag = 1048576;
         } else {
            widthFlag = 524288;
         }

         flags |= widthFlag;
      }

      if ((0xc00000 & changed) == 0) {
         int widthFlag;
         if ((defaults & 0x80) == 0 && composer.changed(unfocusedWidth)) {
            widthFlag = 8388608;
         } else {
            widthFlag = 4194304;
         }

         flags |= widthFlag;
      }

      // When shouldExecute says no, the body is skipped and only skipToGroupEnd runs.
      if (composer.shouldExecute(flags & 1, (0x2492493 & flags) != 38347922)) {
         composer.startDefaults();
         // When re-entering with valid defaults, the values from the previous composition are kept
         // and only the default-width bits are cleared.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if ((defaults & 0x40) != 0) {
               flags &= ~0x380000;
            }

            if ((defaults & 0x80) != 0) {
               flags &= 0xfe3fffff;
            }
         } else {
            // Defaults used on a fresh pass: the modifier becomes ColorTokens.EMPTY, focused width
            // 2.0 and unfocused width 1.0.
            if (modifierDefaulted != 0) {
               currentModifier = ColorTokens.EMPTY;
            }

            if ((defaults & 0x40) != 0) {
               flags &= ~0x380000;
               focusedWidth = 2.0F;
            }

            if ((defaults & 0x80) != 0) {
               flags &= 0xfe3fffff;
               unfocusedWidth = 1.0F;
            }
         }

         composer.endDefaults();
         // Shifting by 6 moves the interaction bits into the callee's slot, for example 256 >> 6 =
         // 4, meaning changed.
         boolean focused = (Boolean) StateCollectors.collectState(interactions, composer, flags >> 6 & 0xe).getValue();
         long borderColor;
         // Disabled takes precedence over focus when picking the indicator color.
         if (!enabled) {
            borderColor = colors.disabledIndicatorColor;
         } else if (focused) {
            borderColor = colors.focusedIndicatorColor;
         } else {
            borderColor = colors.unfocusedIndicatorColor;
         }

         MotionSpec colorSpec = MediaChooserUtils.selectColorPalette(4, composer);
         ValueState colorState;
         // When disabled, the color is wrapped in a PackedRectangle and passed to e.i instead of
         // going through animateColor.
         if (enabled) {
            composer.startReplaceGroup(-1674528831);
            colorState = ColorAnimations.animateColor(borderColor, colorSpec, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1674448076);
            colorState = androidx.compose.runtime.e.i(new PackedRectangle(borderColor), composer);
            composer.endGroup(false);
         }

         MotionSpec widthSpec = MediaChooserUtils.selectColorPalette(1, composer);
         ValueState widthState;
         if (enabled) {
            composer.startReplaceGroup(-1674266664);
            // The target width follows focus, so gaining focus animates from the unfocused width
            // toward the focused width.
            widthState = FloatAnimations.animateFloat(focused ? focusedWidth : unfocusedWidth, widthSpec, composer, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1674084601);
            widthState = androidx.compose.runtime.e.i(new FloatBox(unfocusedWidth), composer);
            composer.endGroup(false);
         }

         // Combines the current width and color values into one border value that is read just
         // below.
         ValueState borderState = androidx.compose.runtime.e.i(UriMetadataUtil.createFloatSpec(((FloatBox) widthState.getValue()).value, ((PackedRectangle) colorState.getValue()).packedValue), composer);
         // The fill color is always animated, even when disabled, with the same precedence of
         // disabled, focused, then unfocused.
         AnimatedValue fillColor = ColorAnimations.animateColor(!enabled ? colors.disabledContainerColor : focused ? colors.focusedContainerColor : colors.unfocusedContainerColor, MediaChooserUtils.selectColorPalette(4, composer), composer, 0);
         BorderValue border = (BorderValue) borderState.getValue();
         float width = border.width;
         BorderBrush brush = border.brush;
         Modifier2 bordered = currentModifier.then(new BorderElement(width, brush, shape));
         // The fill is passed as a getter over the animated state rather than as the color value
         // read at this point.
         ValueGetterRef getter = new ValueGetterRef(fillColor, ValueState.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 3);
         ColorSource source = new ColorSource(getter);
         Boxes.box(ModifierExtensions.applyElement(bordered, new OnLongPressedElement(shape, source, (byte) 20)), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      // When a scope is returned, it receives a block holding every argument so that this
      // composable can run again with the same inputs.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new AnimatedBorderRestart(this, enabled, interactions, currentModifier, colors, shape, focusedWidth, unfocusedWidth, changed, defaults);
      }

   }

   /**
    * Rebuilds a node from the old leaf's value and index: a plain LeafNode when there is no next
    * node, otherwise a DelegatingNode chained to next.
    */
   @Override
   public final TreeNode relink(SliceBase owner, TreeNode node, TreeNode next) {
      // The owner and node casts throw ClassCastException for other node types; the slice itself
      // is not used.
      ItemSlice slice = (ItemSlice) owner;
      LeafNode leaf = (LeafNode) node;
      LeafNode nextLeaf = (LeafNode) next;
      Object value = leaf.value;
      int index = leaf.index;
      if (nextLeaf == null) {
         return new LeafNode(index, value);
      } else {
         return new DelegatingNode(value, index, nextLeaf);
      }
   }

   /**
    * Starts from the display's rect size and, outside multi-window mode, extends it over the
    * navigation bar when doing so reaches the real screen edge.
    */
   @Override
   public final Rect computeWindowBounds(Activity activity) {
      Rect rect = new Rect();
      Display display = activity.getWindowManager().getDefaultDisplay();
      display.getRectSize(rect);
      if (!activity.isInMultiWindowMode()) {
         Point realSize = new Point();
         display.getRealSize(realSize);
         Resources resources = activity.getResources();
         // When the system dimension is absent the identifier is 0, so the height used is 0 and
         // the rect is left as measured.
         int navBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
         int navBarHeight = navBarId > 0 ? resources.getDimensionPixelSize(navBarId) : 0;
         int bottomNav = rect.bottom + navBarHeight;
         int rightNav;
         // Example: bottom 2200 plus a 120 bar equals a real height of 2320, so the bottom becomes
         // 2320; if neither the bottom nor the right edge matches, the rect is unchanged.
         if (bottomNav == realSize.y) {
            rect.bottom = bottomNav;
         } else {
            rightNav = rect.right + navBarHeight;
            if (rightNav == realSize.x) {
               rect.right = rightNav;
            }
         }
      }

      return rect;
   }

   @Override
   public final void arrangeHorizontally(ScreenDensity density, int totalSize, int[] sizes, BodyFormat layoutDirection, int[] outPositions) {
      // Any direction other than Ltr passes true, so placeCentered lays the items out mirrored.
      if (layoutDirection == BodyFormat.Ltr) {
         FillMaxSizeModifier.placeCentered(totalSize, sizes, outPositions, false);
      } else {
         FillMaxSizeModifier.placeCentered(totalSize, sizes, outPositions, true);
      }

   }

   @Override
   public final float getVerticalSpacing() {
      return 0.0F;
   }

   @Override
   public final Object create(ComponentLookup lookup) {
      // The executor is looked up under a key qualified by ExecutorHolder; the getClass call
      // throws when the lookup yields null.
      Object executor = lookup.get(new TypeKey(ExecutorHolder.class, Executor.class));
      executor.getClass();
      return ExecutorAdapters.wrap((Executor) executor);
   }

   @Override
   public final boolean equivalent(Object a, Object b) {
      switch (kind) {
         case 11:
            return a == b;
         default:
            return Objects2.equal(a, b);
      }
   }

   /**
    * Nothing is stored; the casts only throw ClassCastException when given the wrong types.
    */
   @Override
   public final void update(SliceBase owner, TreeNode node, Object payload) {
      // Nothing is updated; the casts only check the argument types.
      ItemSlice slice = (ItemSlice) owner;
      LeafNode leaf = (LeafNode) node;
      NodeValue nodeValue = (NodeValue) payload;
   }

   /**
    * Like valueAfter, velocityAfter and durationNanos, this answers zero whatever the inputs.
    */
   @Override
   public final float targetValue(float initialValue, float initialVelocity) {
      return 0.0F;
   }

   @Override
   public final void arrangeVertically(ScreenDensity density, int totalSize, int[] sizes, int[] outPositions) {
      FillMaxSizeModifier.placeCentered(totalSize, sizes, outPositions, false);
   }

   /**
    * Remembers a text frame for value, wraps the label when one is given, and hands everything to
    * renderTextField with the change bits repacked into that callee's layout.
    */
   public final void textField(String value, ValueChangeCallback onValueChange, boolean enabled, boolean readOnly, ThrowHelper helper, StateCollector interactions, ComposableBlock label, ComposableBlock placeholder, ComposableBlock leading, ComposableBlock trailing, ComposableBlock supporting, FieldColors colors, ChooserModifierChain contentPadding, ComposableBlock container, GroupComposer composer, int changed) {
      composer.startRestartGroup(-1732281618);
      // Bit flags record which arguments changed since the last composition.
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(value) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(enabled) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(readOnly) ? 2048 : 1024;
      }

      // The constant is reused as the unchanged code for colors in dirty1.
      int colorsUnchanged = 8192;
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(helper) ? 16384 : 8192;
      }

      if ((changed & 0x30000) == 0) {
         dirty |= composer.changed(interactions) ? 131072 : 65536;
      }

      if ((changed & 0x180000) == 0) {
         dirty |= composer.changed(false) ? 1048576 : 524288;
      }

      if ((changed & 0xc00000) == 0) {
         dirty |= composer.changedInstance(label) ? 8388608 : 4194304;
      }

      if ((changed & 0x6000000) == 0) {
         dirty |= composer.changedInstance(placeholder) ? 67108864 : 33554432;
      }

      if ((changed & 0x30000000) == 0) {
         dirty |= composer.changedInstance(leading) ? 536870912 : 268435456;
      }

      // Bits for arguments that are fixed here are set to constants instead of being compared.
      int dirty1 = 0xd80000 | (composer.changedInstance(trailing) ? 4 : 2) | (composer.changedInstance(supporting) ? 32 : 16) | (composer.changedInstance(null) ? 256 : 128)
            | (composer.changedInstance(null) ? 2048 : 1024) | (composer.changed(colors) ? 16384 : colorsUnchanged) | 0x10000;
      // Always 1, so a changed helper alone is enough to rebuild the remembered frame.
      int helperChanged = 1;
      ChooserModifierChain padding;
      // Both flag words must match their unchanged patterns for the body to be skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
         composer.startDefaults();
         int flags;
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            flags = dirty1 & ~0x70000;
            padding = contentPadding;
         } else {
            // On a fresh pass the padding defaults to 16 on every side; skipped passes keep the
            // caller's padding.
            padding = new ChooserModifierChain(16.0F, 16.0F, 16.0F, 16.0F);
            flags = dirty1 & ~0x70000;
         }

         composer.endDefaults();
         // The frame is rebuilt when value changed ((dirty & 0xe) == 4), when helper changed
         // ((dirty & 0xe000) == 16384), or when nothing has been remembered yet.
         int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0xe000) != 16384 ? 0 : helperChanged);
         Object remembered = composer.rememberedValue();
         if (invalid != 0 || remembered == Defaults4.DEFAULT_OPTIONS) {
            Frame frame = new Frame(value);
            helper.getClass();
            remembered = new FrameHolder(frame, FrameDefaults.DEFAULT);
            composer.updateRememberedValue(remembered);
         }

         // The text shown is read from the remembered frame, not from value directly.
         String text = ((FrameHolder) remembered).frame.text;
         FieldInputState inputState = new FieldInputState();
         ComposableBlock wrappedLabel;
         // A null label gives a null wrapper; both paths open and close a group to keep the
         // structure stable.
         if (label == null) {
            composer.startReplaceGroup(1927010204);
            composer.endGroup(false);
            wrappedLabel = null;
         } else {
            composer.startReplaceGroup(1927010205);
            wrappedLabel = ClampMath.composableLambda(-1819131923, new ContentWrapper(label, (byte) 0), composer);
            composer.endGroup(false);
         }

         // The shifts realign argument bits with renderTextField's slots, for example readOnly's
         // 2048 >> 9 = 4 and enabled's 256 >> 3 = 32.
         int shifted = dirty >> 12;
         int shiftedFlags = flags << 18;
         ClampMath.renderTextField(text, onValueChange, inputState, wrappedLabel, placeholder, leading, trailing, supporting, readOnly, enabled, interactions, padding, colors, container, composer,
               dirty & 0x70 | shifted & 0xe000 | shifted & 0x70000 | shiftedFlags & 0x380000 | shiftedFlags & 0x1c00000 | shiftedFlags & 0xe000000
               | shiftedFlags & 0x70000000,
               dirty >> 9 & 0xe | dirty >> 3 & 0x70 | shifted & 0x380 | dirty >> 6 & 0x1c00 | flags << 3 & 0x70000 | 0x180000);
      } else {
         // Keeping contentPadding here means the restart block receives the caller's padding, not
         // the default.
         composer.skipToGroupEnd();
         padding = contentPadding;
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new TextFieldRestart(this, value, onValueChange, enabled, readOnly, helper, interactions, label, placeholder, leading, trailing, supporting, colors, padding, container, changed);
      }

   }

   /**
    * Names only some tags; all others use Object's default text.
    */
   @Override
   public final String toString() {
      switch (kind) {
         case 11:
            return "ReferentialEqualityPolicy";
         case 13:
            return "StructuralEqualityPolicy";
         case 16:
            return "NoDeclaredBrand";
         case 29:
            return "Arrangement#Center";
         default:
            return super.toString();
      }
   }

   /**
    * Uses the clock since boot, which counts time spent in deep sleep and does not jump when the
    * wall clock is changed.
    */
   public final long elapsedRealtime() {
      return SystemClock.elapsedRealtime();
   }

   /**
    * Accepts BaseProtoMessage and any of its subclasses.
    */
   @Override
   public final boolean supports(Class messageType) {
      return BaseProtoMessage.class.isAssignableFrom(messageType);
   }

   @Override
   public final float valueAfter(float value, long playTimeNanos) {
      return 0.0F;
   }

   @Override
   public final float getDensity(Context context) {
      return context.getResources().getDisplayMetrics().density;
   }

   @Override
   public final float velocityAfter(float value, float velocity, long playTimeNanos) {
      return 0.0F;
   }

   /**
    * Asks the type's default instance through getMethod(3); any exception, or a type that is not a
    * message, is logged and yields null.
    */
   @Override
   public final MessageSchemaInfo getPrimitiveWrapper(Class messageType) {
      if (BaseProtoMessage.class.isAssignableFrom(messageType)) {
         try {
            return (MessageSchemaInfo) BaseProtoMessage.getDefaultInstance(messageType.asSubclass(BaseProtoMessage.class)).getMethod(3);
         } catch (Exception e) {
            BoxState.logError("Unable to get message info for " + messageType.getName(), e);
            return null;
         }
      } else {
         BoxState.logWarning("Unsupported message type: " + messageType.getName());
         return null;
      }
   }

   /**
    * Builds the same node shapes as relink: a leaf when next is null, otherwise a delegating node
    * pointing to next.
    */
   @Override
   public final TreeNode insert(SliceBase owner, Object value, int index, TreeNode next) {
      ItemSlice slice = (ItemSlice) owner;
      LeafNode nextLeaf = (LeafNode) next;
      return (TreeNode) (nextLeaf == null ? new LeafNode(index, value) : new DelegatingNode(value, index, nextLeaf));
   }

   @Override
   public final long durationNanos(float value) {
      return 0L;
   }

   /**
    * The wrapped Handler delivers messages on loop's thread to callback.
    */
   public final LooperHandler newHandler(Looper loop, Handler.Callback callback) {
      return new LooperHandler(new Handler(loop, callback));
   }

}
