package unnamed;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class EditPanelKt {

    public static final List labelList;

    public static final List clipRows;

    public static final PanelColors colors;

    public static final float chipHeight;

    public static final float smallSpacing;

    public static final float largeSpacing;

    public static final Set keys;

    /**
     * Shows a caption naming the clip at the current position whose source is missing. It draws
     * nothing when no source is missing or no missing clip is found. Each exit path stores its own
     * EditStateRestart, tagged 4, 5 or 6.
     */
    public static final void showMissingClipWarning(EditState editState, EditorViewModel editorViewModel, ComposerImpl composerImpl, int changed) {
        composerImpl.c0(1186226941);
        // Here editState sits in bits 4-6 and editorViewModel in bits 7-9, so bits 1-3 come only
        // from changed. The mask 147 covers bit 0 plus the lowest bit of each of the three slots.
        int dirty = (composerImpl.h(editState) ? 32 : 16) | changed | (composerImpl.h(editorViewModel) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
            Set missing = editState.missing;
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
            // In playback mode, the clip at the position counts only if its path is in the missing
            // set. A clip whose source is present produces no warning. Outside playback,
            // createPlaceholderClip decides.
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
            // The clip number is clamped to at least 1. Indexes 0 and below display as 1, and
            // index 3 displays as 3.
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
     * Draws a frame with a minimum size of 52 by 30 and 8 of horizontal padding around the
     * content. Only a selected frame gets the theme primary colour; otherwise 0L is passed.
     */
    public static final void drawCardFrame(int changed, ComposableLambda composableLambda, ComposerImpl composerImpl, boolean selected) {
        composerImpl.c0(-777555910);
        int dirty;
        // The selected slot (bits 1-2) is filled in here only when the caller left it zero. A
        // non-zero value passed in changed is kept as is.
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

    /**
     * Draws a row with the elapsed time on the left, the playback controls, and a right-aligned
     * actions row. Save-frame is shown unless borderSpec is GRAB_FRAME. The loop switch is shown
     * only for null or TRIM, so a null borderSpec shows both.
     */
    public static final void drawPreviewControls(EditState editState, EditorViewModel editorViewModel, VideoTrimmerActions layer, BorderSpec borderSpec, ComposerImpl composerImpl, int changed) {
        composerImpl.c0(248843932);
        // borderSpec is encoded by ordinal, with -1 for null, so null and every constant give
        // distinct values.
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
            // With a fit join, both the playing flag and the elapsed time come from the song side:
            // songPlaying and the actionQueue value narrowed to int. Otherwise they come from
            // isPlaying and cacheIndex.
            boolean playing = hasFitJoin ? editState.songPlaying : editState.isPlaying;
            PolicyKind positionState = androidx.compose.runtime.e.b(editorViewModel.cacheIndex, composerImpl);
            PolicyKind queueState = androidx.compose.runtime.e.b(editorViewModel.actionQueue, composerImpl);
            String elapsed = TimeFormat.formatElapsedTime(hasFitJoin ? (int) ((Number) queueState.getValue()).longValue() : ((Number) positionState.getValue()).intValue());
            TextStyle timeStyle = TextStyle.a(((ThemeHolder) composerImpl.j(LocalTheme.LOCAL)).typography.bodyStyle, 0L, 0L, null, null, 0L, null, 0, 0L, null, 16777151);
            TextBlock.render(elapsed, new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, timeStyle, composerImpl, 0, 0, 131068);
            // The controls are forced into left-to-right direction, so their order stays fixed in
            // right-to-left layouts.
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
            if (borderSpec != grabFrame) {
                composerImpl.b0(-603129679);
                // The save-frame reference is rebuilt only when layer's slot (mask 896) reads 256
                // or the stored value is the EMPTY marker. Otherwise the earlier reference is
                // reused.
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
                        // An empty clip list skips the loop, so only the path from toClipState can
                        // then disable saving.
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
            if (borderSpec != null && borderSpec != BorderSpec.TRIM) {
                composerImpl.b0(-602623666);
                composerImpl.p(false);
            } else {
                composerImpl.b0(1227484656);
                boolean loopSelection = editState.loopSelection;
                // The loop-selection setter is rebuilt when editorViewModel's slot reads 32, when
                // the further check on editorViewModel is true, or when nothing is stored yet.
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
     * A thumbnail is shown only when there are no visible clips. It is taken from the first clip,
     * in list order, that has an entry under its id in labelsByKey. With visible clips, or with no
     * match, thumbnailImage stays null.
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
            // Shifting right by 3 moves timeSupplier's slot from bits 7-9 to bits 4-6, matching
            // its place as the second argument here. For example, 256 >> 3 = 32.
            ComposableKeyEmitter.thumbnail(thumbnailImage, timeSupplier, (TimeSupplier) remembered, Modifier4.fillMaxSize(ColorTokens.INSTANCE, 1.0f), composerImpl, 3456 | ((dirty >> 3) & 112));
        } else {
            composerImpl.V();
        }
        RecomposeScopeImpl restartScope = composerImpl.t();
        if (restartScope != null) {
            restartScope.d = new ThumbnailRestart((byte) 13, changed, editState, editorViewModel, timeSupplier);
        }
    }

    /**
     * Stacks the preview surface and its overlays in one box. The overlays are the missing-clip
     * warning, backdrop editor, crop overlay, layer handles, title editor, safe zones, picker,
     * loading indicator, thumbnail and show-original toggle. Each overlay is drawn only under its
     * own condition.
     */
    public static final void drawEditPreviewScreen(EditState editState, EditorViewModel editorViewModel, View view, TimeSupplier timeSupplier, Modifier2 modifier2, boolean interactive, TimeSupplier timeSupplier2, OffsetResolver offsetResolver, TimeSupplier timeSupplier3, TimeSupplier timeSupplier4,
            ComposerImpl composerImpl, int changed) {
        composerImpl.c0(865990012);
        // Each parameter owns a three-bit slot: editState bits 1-3, editorViewModel 4-6, view 7-9,
        // timeSupplier 10-12, modifier2 13-15, interactive 16-18, timeSupplier2 19-21,
        // offsetResolver 22-24, timeSupplier3 25-27 and timeSupplier4 28-30. offsetResolver is
        // never probed, so its slot holds whatever changed carried in.
        int dirty = changed | (composerImpl.h(editState) ? 4 : 2) | (composerImpl.h(editorViewModel) ? 32 : 16) | (composerImpl.h(view) ? 256 : 128) | (composerImpl.h(timeSupplier) ? 2048 : 1024)
                | (composerImpl.f(modifier2) ? 16384 : 8192) | (composerImpl.g(interactive) ? 131072 : 65536) | (composerImpl.h(timeSupplier2) ? 1048576 : 524288)
                | (composerImpl.h(timeSupplier3) ? 67108864 : 33554432) | (composerImpl.h(timeSupplier4) ? 536870912 : 268435456);
        // The slot bits this test leaves out are 0x12492492 (306783378), the lowest bit of every
        // three-bit slot from bit 1 to bit 28. The test is false only when bit 0 is clear and
        // every slot reads exactly that lowest bit.
        if (composerImpl.S(dirty & 1, (dirty & 306783379) != 306783378)) {
            Boolean boxedInteractive = interactive;
            // The startup effect is rebuilt only when interactive's slot (mask 458752, bits 16-18)
            // reads 131072, or timeSupplier3's slot (mask 234881024, bits 25-27) reads 67108864,
            // or nothing is stored yet.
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
                // Any clip returned by createPlaceholderClip turns the comparison off, whatever
                // edits exist.
                if ((tool == ToolType.ADJUST || tool == ToolType.EFFECTS) && editState.createPlaceholderClip() == null) {
                    edited: {
                        // With custom clips, the first visible clip with adjustment changes or a
                        // non-zero effect counts as an edit. An empty visible list counts as no
                        // edits. Without custom clips, the state-wide adjustments and effect
                        // decide.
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
            // The picker counts as open only when the local picker state exists and its
            // activePicker value is non-null. A missing state falls back to noPicker, which is
            // null.
            if ((colourPickerState != null ? (ValueMapper) ((MutableValue) colourPickerState.activePicker).getValue() : noPicker) != null) {
                pickerOpen = 1;
            } else {
                pickerOpen = 0;
            }
            PolicyKind modeState = androidx.compose.runtime.e.b(editorViewModel.activeMode, composerImpl);
            boolean cropAvailable;
            // Without custom clips, cropping needs the CROP tool, a width and height both above
            // zero, and no active crop shape. A zero dimension keeps it off. ROTATE mode turns
            // cropping off in every case.
            if (editState.hasCustomClips()) {
                cropAvailable = editState.isTitleLoading();
            } else {
                cropAvailable = tool == ToolType.CROP && editState.videoWidth > 0 && editState.videoHeight > 0 && editState.getActiveCropShape() == null;
            }
            int cropping;
            if (cropAvailable && (BorderSpec) modeState.getValue() != BorderSpec.ROTATE) {
                cropping = 1;
            } else {
                cropping = 0;
            }
            ToolType layers = ToolType.LAYERS;
            boolean gesturesBlocked;
            // Gestures are blocked by any one of these: an open picker, a photo backdrop,
            // cropping, layer handles under the LAYERS tool, or title editing. The flag is also
            // the key of the pointer-input modifier below.
            if (pickerOpen == 0 && !editState.isPhotoBackdrop() && cropping == 0 && (tool != layers || !DragMath.showsLayerHandles(editState)) && !TitleSheetKt.isEditingTitle(editState)) {
                gesturesBlocked = false;
            } else {
                gesturesBlocked = true;
            }
            // Shifting right by 9 moves interactive from bits 16-18 to 7-9 and timeSupplier2 from
            // bits 19-21 to 10-12. For example, 131072 >> 9 = 256, which the masks 896 and 7168
            // then pick out for the overlay calls.
            int shiftedFlags = dirty >> 9;
            StateRef onTapState = androidx.compose.runtime.e.i(timeSupplier, composerImpl);
            // The preview is padded 16 horizontally and clipped to a 14-radius shape before the
            // background is applied.
            Modifier2 previewModifier = UriMetadataUtil.withLayerOffset(ClipModifiers.clip(MediaUtils.paddingSymmetricOptional(modifier2.then(Modifier4.FILL_WIDTH), 16.0f, 0.0f, 2), ShapeAppearanceFactory.createUniform(14.0f)), -68948115025035264L, ShapeSet.DEFAULT_SHAPE);
            ColorTokens colorTokens = ColorTokens.INSTANCE;
            Modifier2 descriptionModifier;
            // The semantics description is attached only when a crop label exists.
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
            // The pointer handler is rebuilt when hasEditsState, gesturesBlocked, onTapState or
            // editorViewModel changes, so it never keeps a stale blocked flag.
            boolean handlerChanged = composerImpl.f(hasEditsState) | composerImpl.g(gesturesBlocked) | composerImpl.f(onTapState);
            int viewModelFlags = dirty & 112;
            boolean handlerInputsChanged = handlerChanged | (viewModelFlags == 32 || composerImpl.h(editorViewModel));
            Object rememberedHandler = composerImpl.P();
            if (handlerInputsChanged || rememberedHandler == empty) {
                rememberedHandler = new PreviewPointerHandler(gesturesBlocked, editorViewModel, hasEditsState, onTapState);
                composerImpl.k0(rememberedHandler);
            }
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
            // The missing-clip warning is hidden while a join is rendering or a title is loading.
            if (!joinRendering && !titleLoading) {
                composerImpl.b0(948638041);
                // Shifting left by 3 moves editState from bits 1-3 to 4-6 and editorViewModel from
                // 4-6 to 7-9. Those are the slots showMissingClipWarning reads them from.
                int warningFlags = dirty << 3;
                Set sharedKeys = EditorViewModel.sharedKeys;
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
                // The crop overlay replaces the plain handles only under the LAYERS tool, with the
                // CROP panel and a selected layer that supports crop.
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
            // Safe-zone guides need the TITLES tool, safeZones on, and a selected title clip whose
            // title asset has a style with guides visible. They are hidden while a title is being
            // edited.
            if (tool == ToolType.TITLES && editState.safeZones && (titleClip = editState.getSelectedTitleClip()) != null && (asset = titleClip.title) != null && (titleStyle = asset.getStyle()) != null
                    && titleStyle.guidesVisible && !TitleSheetKt.isEditingTitle(editState)) {
                composerImpl.b0(948650859);
                TitleSheetKt.safeZoneOverlay(editState, composerImpl, titleFlags);
            } else {
                composerImpl.b0(-656574260);
            }
            composerImpl.p(false);
            // The preview overlay takes input only when the screen is interactive and there is no
            // photo backdrop, no cropping and no title editing.
            boolean overlayInteractive = interactive && !editState.isPhotoBackdrop() && cropping == 0 && !TitleSheetKt.isEditingTitle(editState);
            int overlayShifted = dirty << 3;
            int overlayStateFlags = overlayShifted & 112;
            Set sharedKeys = EditorViewModel.sharedKeys;
            // The editState and editorViewModel slots move up by 3 bits, and timeSupplier2 arrives
            // in bits 10-12 through shiftedFlags. Together they line up with the argument order of
            // drawPreviewOverlay.
            drawPreviewOverlay(overlayStateFlags | 576 | overlayShifted & 896 | shiftedFlags & 7168, editState, editorViewModel, timeSupplier2, composerImpl, overlayInteractive);
            if (pickerOpen != 0 && colourPickerState != null) {
                composerImpl.b0(948662171);
                ColourPickerUi.pickerOverlay(colourPickerState, view, composerImpl, dirty >> 3 & 112);
            } else {
                composerImpl.b0(-656208212);
            }
            composerImpl.p(false);
            // The loading indicator shows while a join renders, or while a title loads unless that
            // title is being edited.
            if (!joinRendering && (!titleLoading || TitleSheetKt.isEditingTitle(editState))) {
                composerImpl.b0(-656112980);
            } else {
                composerImpl.b0(948665863);
                TransitionPicker.loadingIndicator(6, composerImpl);
            }
            composerImpl.p(false);
            // Shifting right by 21 moves timeSupplier4's slot from bits 28-30 to 7-9, which is its
            // third-argument slot in drawClipThumbnail. For example, 268435456 >> 21 = 128.
            drawClipThumbnail(editState, editorViewModel, timeSupplier4, composerImpl, stateFlags | 72 | viewModelFlags | dirty >> 21 & 896);
            // The toggle exists only when hasEdits is true. The "original" badge is added only
            // while showOriginal is set.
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
            // The position is taken as-is in playback mode and mapped to the source otherwise,
            // then the offset is subtracted and negatives are clamped to 0. For example, with an
            // offset of 7000, a position of 9000 gives 2000 and a position of 5000 gives 0.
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
            // Shifting right by 3 moves color's slot from bits 10-12 to bits 7-9, matching its
            // place as the third argument of render. For example, 2048 >> 3 = 256.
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

}
