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
package unnamed;
import android.content.ContentResolver;
import android.content.Context;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members; being abstract it cannot be instantiated, and every function works
 * through the UiComposer its caller passes in.
 */
public abstract class EditScreenContent {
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
}
