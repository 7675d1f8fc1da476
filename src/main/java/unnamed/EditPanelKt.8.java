package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torvino.VidTrim.R;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class EditPanelKt {
	public static final List clipRows;
	public static final List labelList;
	public static final PanelColors colors;
	public static final float smallSpacing;
	public static final float strokeWidth;
	public static final List speedOptions;
	public static final float chipHeight;
	public static final Set keys;

	/**
	 * Renders one labeled slider row: an auto-sized title, the slider, then a value label. Bits
	 * 16, 32, 64 and 128 of defaults mark width, defaultValue, enabled and hint as omitted, so
	 * their passed values are replaced below.
	 */
	public static final void sliderRow(String title, float value, SliderSpec range, String valueLabel, float width, Float defaultValue, boolean enabled, String hint, Transform onChange, ComposeRuntime composer, int changed, int defaults) {
		title.getClass();
		range.getClass();
		float max = range.max;
		float min = range.min;
		valueLabel.getClass();
		onChange.getClass();
		composer.startRestartGroup(-21030057);
		// Each parameter gets its own bit slot in dirty. The lower flag (2, 16, 128, 1024 and so
		// on) means unchanged and the upper flag means changed. Title uses 2/4, value 16/32, range
		// 128/256 and valueLabel 1024/2048.
		int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(value) ? 32 : 16) | (composer.changed(range) ? 256 : 128) | (composer.changed(valueLabel) ? 2048 : 1024);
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
		// The mask keeps bit 0 plus one flag per slot. The body is skipped only when every slot
		// reads unchanged (the 38347922 pattern) and skipping is allowed.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
			composer.startDefaults();
			// On a restart where defaults are still valid, defaults are not recomputed. If the
			// hint was defaulted, its slot is cleared because its value comes from valueLabel
			// rather than the hint argument.
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				dirty = (defaults & 128) != 0 ? dirty & 0xfe3fffff : dirty;
			} else {
				if (widthDefault != 0) {
					width = 44.0F;
				}
				if (defaultValueDefault != 0) {
					defaultValue = null;
				}
				enabled = enabledDefault != 0 ? true : enabled;
				// without an explicit hint the value label is used
				if ((defaults & 128) != 0) {
					// 0xfe3fffff clears bits 22 to 24, the hint slot, because the effective hint
					// now follows valueLabel.
					dirty &= 0xfe3fffff;
					str = valueLabel;
				}
			}
			composer.endDefaults();
			boolean isRanged;
			// True only when the range strictly spans zero. For example, -1..1 gives true, while
			// 0..1 or -1..0 give false.
			if (min < 0.0F && max > 0.0F) {
				isRanged = true;
			} else {
				isRanged = false;
			}
			ScopeHolder scope = (ScopeHolder) composer.consume(ComposeLocalKeys.SCOPE);
			Float valueBox = value;
			int valueFlags = dirty >> 3 & 14;
			ValueHolder valueState = androidx.compose.runtime.e.i(valueBox, composer);
			ValueHolder onChangeState = androidx.compose.runtime.e.i(onChange, composer);
			boolean handlerChanged = composer.changed(isRanged) | composer.changed(valueState) | composer.changedInstance(scope) | composer.changed(onChangeState);
			Object remembered = composer.rememberedValue();
			EmptyMarker empty = Defaults4.DEFAULT_OPTIONS;
			// The step handler is rebuilt only when the ranged flag, the held value, the scope or
			// the held callback changes. Otherwise the same instance is reused.
			if (handlerChanged || remembered == empty) {
				remembered = new StateLambda(isRanged, scope, valueState, onChangeState);
				composer.updateRememberedValue(remembered);
			}
			Transform stepHandler = (Transform) remembered;
			Action resetAction;
			// A reset action exists only when a default value is given. The two branches use
			// distinct group keys so their remembered slots never mix.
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
			// One reader instance is created for the row's lifetime. It is shared by both
			// collectors and the slider, so all three observe the same interactions.
			if (rememberedReader == empty) {
				rememberedReader = new SettingsReader();
				composer.updateRememberedValue(rememberedReader);
			}
			SettingsReader reader = (SettingsReader) rememberedReader;
			Object rememberedThrottler = composer.rememberedValue();
			if (rememberedThrottler == empty) {
				// Both flags start false. Each is written only by the collector launched with it.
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
			// The row is at least 44 tall and fades to 0.45 alpha when disabled.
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
			// The title shrinks from 14sp down to 10sp in 0.5sp steps to fit its box.
			AutoSizeRange autoSize = new AutoSizeRange(minSize, maxSize, stepSize);
			float fontScale = ((Density) composer.consume(ComposeLocalKeys.DENSITY)).getFontScale();
			// The title box is 80 wide, scaled by font scale but never below 80. A scale of 1.5
			// gives 120, and a scale of 0.85 stays at 80.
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
			SliderValueState sliderState = EditPanelKt.rememberAnimatedFloat(value, new FloatRange(min, max), range.steps, composer, valueFlags, 0);
			ComposableContent track;
			int trackKey;
			// Ranged sliders get a different track. Each track kind has its own group key so
			// switching between them does not reuse the other's slots.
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
			// The description is rebuilt when the title, the effective hint, the default value,
			// the reset text or the step handler changes.
			boolean descriptionChanged = titleFlags == 4 | ((dirty & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(str) || (dirty & 0xc00000) == 8388608) | (dirty & 458752) == 131072 | composer.changed(resetText) | composer.changed(stepHandler);
			Object description = composer.rememberedValue();
			if (descriptionChanged || description == empty) {
				Float captured;
				description = new DescriptionLambda(title, str, captured = defaultValue, resetText, stepHandler, (byte) 2);
				defaultValue = captured;
				composer.updateRememberedValue(description);
			}
			UiModifier sliderModifier = SemanticsModifiers.semantics(weightModifier, false, (Transform) description);
			// The slider callback depends on the throttle and dragging flags as well as the step
			// handler and ranged flag.
			boolean changeHandlerChanged = composer.changed(stepHandler) | composer.changed(isRanged) | composer.changed(throttler) | composer.changed(dragging);
			Object changeHandler = composer.rememberedValue();
			if (changeHandlerChanged || changeHandler == empty) {
				changeHandler = new StateLambda((byte) 5, stepHandler, throttler, dragging, isRanged);
				composer.updateRememberedValue(changeHandler);
			}
			Transform onSliderChange = (Transform) changeHandler;
			int shiftedFlags = dirty >> 9;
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
			Texts.text(valueLabel, SemanticsModifiers.semantics(labelModifier, (Transform) labelSemantics), labelColor, 0L, null, null, 0L, null, new TextAlign(6), 0L, 0, false, 1, 0, labelStyle, composer, shiftedFlags & 14, 24576, 113656);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		// The restart block re-invokes with the original changed and defaults masks, so omitted
		// parameters are defaulted again.
		RestartScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateBlock = new SliderRowRestart(title, value, range, valueLabel, width, defaultValue, enabled, str, onChange, changed, defaults);
		}
	}

	/**
	 * Emits one slider row per label id. The specs for the effect type and the derived values must
	 * have at least as many entries as labelIds, or get(index) throws.
	 */
	public static final void sliderList(EffectGroup items, EditorState state, EditorController controller, ComposeRuntime composer, int changed) {
		composer.startRestartGroup(-1794815183);
		int dirty;
		// Each parameter is compared only when the caller's mask leaves its slot unset. Bits 8, 64
		// and 512 switch that comparison to instance equality.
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
			// Values come from the editor when no clip is selected, are merged across the selected
			// clips in multi-select, or come from the single selected clip. A missing clip falls
			// back to an empty list.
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
			ArrayList sliderValues = EffectSpecs.valuesFor(effectType, values);
			Iterator iterator = items.labelIds.iterator();
			int index = 0;
			while (iterator.hasNext()) {
				Object labelId = iterator.next();
				int next = index + 1;
				// The index turns negative only after int overflow.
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
				// Stepped sliders show a whole number, effect type 22 shows degrees, and all
				// others show a percent of the position within min..max. For example, min -1, max
				// 1 and current 0 shows 50%. An empty or inverted range shows 0%.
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
				// The callback captures the index, so it is rebuilt when the controller or the
				// index changes.
				boolean callbackChanged = ((dirty & 896) == 256 || (dirty & 512) != 0 && composer.changedInstance(controller)) | composer.changed(index);
				Object callback = composer.rememberedValue();
				if (callbackChanged || callback == Defaults4.DEFAULT_OPTIONS) {
					callback = new IndexedChange(controller, index, (byte) 1);
					composer.updateRememberedValue(callback);
				}
				// defaults 208 is 16|64|128. Width becomes 44, enabled becomes true and the hint
				// becomes valueLabel, so the 0.0F, false and null passed here are ignored.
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
	 * Lays out the quick tools and a save-frame button in one row.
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
			EditPanelKt.quickTools(controller, composer, 8 | dirty >> 3 & 14);
			int actionsChanged = (dirty & 896) != 256 ? 0 : 1;
			Object saveAction = composer.rememberedValue();
			// The save action is rebuilt only when the actions slot reads changed.
			if (actionsChanged != 0 || saveAction == Defaults4.DEFAULT_OPTIONS) {
				saveAction = new MethodReference(0, actions, VideoTrimmerActions.class, "onSaveFrame", "onSaveFrame()V", 0, (byte) 16);
				composer.updateRememberedValue(saveAction);
			}
			BoundFunction onSaveFrame = (BoundFunction) saveAction;
			// saving is offered only when there are clips and the current frame is not saved yet
			boolean canSave = state.clipCount > 0 && !CollectionHelpers.contains((Iterable) state.savedFrames, state.playback().position);
			// The button takes the remaining row width, with 16 horizontal padding and a minimum
			// height of 48.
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
}
