/*
 * Emits the preview canvas for a timeline as a composable lambda invoked with a constraints scope,
 * a composer and change flags. An outer box is sized to fit the canvas aspect ratio and, when
 * editable, carries a remembered drag handler. Inside it, each layer whose frame at the playhead
 * is non-null becomes a positioned box that draws text or media; a selected layer also gets a
 * border and a separate handle box. A guide canvas is drawn over everything when activeLayerState
 * holds a value. Groups are opened and closed in matching pairs, and remembered values are read in
 * a fixed order.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.torvino.VidTrim.R;

import java.util.List;
import java.util.Set;

/**
 * Captures the canvas size, edit flags, state holders, timeline and playhead used by invoke.
 */
public final class TimelineLayerPainter implements TernaryFunction {
    public final int width;
    public final int height;
    public final boolean isEditable;
    public final MutableStateHolder selectionState;
    public final EditorViewModel textStyle;
    public final SnapshotStateMap trackOffsets;
    public final MutableStateHolder activeLayerState;
    public final EditState timeline;
    /**
     * Layer-relative time is computed as this value minus the start returned by getLayerStartMs.
     */
    public final long playheadNanos;

    public TimelineLayerPainter(int width, int height, boolean isEditable, MutableStateHolder selectionState, EditorViewModel textStyle, SnapshotStateMap trackOffsets, MutableStateHolder activeLayerState, EditState timeline, long playheadNanos) {
        this.width = width;
        this.height = height;
        this.isEditable = isEditable;
        this.selectionState = selectionState;
        this.textStyle = textStyle;
        this.trackOffsets = trackOffsets;
        this.activeLayerState = activeLayerState;
        this.timeline = timeline;
        this.playheadNanos = playheadNanos;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        final ComposableSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
        final ComposableSetter setCompositionId = ComposeNodeFactories.SET_COMPOSITION_ID;
        final ComposableSetter setCompositionContext = ComposeNodeFactories.SET_COMPOSITION_CONTEXT;
        final ComposableSetter setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        BoxAlignment alignment = Alignments.TOP_START;
        // The mask 6 covers the two bits that report the scope argument's state. When the caller
        // left both clear, composer.changed(scope) decides, setting 4 if the scope changed and 2
        // if it did not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // Content is re-emitted when shouldExecute accepts bit 0 together with whether changed
        // masked by 0x13 differs from 18; otherwise the else branch skips to the end of the group.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // Fit the canvas into the available space while keeping its aspect ratio.
            float maxWidth = scope.getMaxWidth();
            float canvasWidth = width;
            float maxHeight = scope.getMaxHeight();
            float canvasHeight = height;
            // scale is the smaller of the two ratios. For example, fitting a 1920x1080 canvas into
            // 400x400 gives min(0.208, 0.370) = 0.208, which makes the box about 400x225.
            float scale = Math.min(maxWidth / canvasWidth, maxHeight / canvasHeight);
            Density density = (Density) composer.consume(ComposeLocalKeys.DENSITY);
            float widthPx = density.toPx(canvasWidth * scale + 0.0F);
            float heightPx = density.toPx(scale * canvasHeight + 0.0F);
            // The shorter side in pixels is passed to each layer's drawing call.
            float minSidePx = Math.min(widthPx, heightPx);
            float touchRadiusPx = density.toPx(DrawHost.HANDLE_TOUCH_RADIUS);
            // The pixel sizes are converted back to dp for the size modifier, so the box matches
            // the sizes the handler and frames use.
            float widthDp = density.toDp(widthPx);
            float heightDp = density.toDp(heightPx);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier sizeModifier = SizeModifiers.size(emptyModifier, widthDp, heightDp);
            boolean editable = isEditable;
            EditorViewModel viewModel = textStyle;
            SnapshotStateMap offsets = trackOffsets;
            MutableStateHolder activeLayer = activeLayerState;
            EmptyMarker empty = ComposerSentinels.EMPTY;
            UiModifier gestureModifier;
            // Each branch uses its own replace-group key, so the editable and read-only layouts
            // keep separate slots.
            if (editable) {
                composer.startReplaceGroup(1147928037);
                Float widthKey = widthPx;
                Float heightKey = heightPx;
                boolean sizeChanged = composer.changed(widthPx) | composer.changed(heightPx) | composer.changed(touchRadiusPx);
                MutableStateHolder selection = selectionState;
                // The handler is rebuilt when the size, touch radius, selection holder or view
                // model changes, and also on the first composition, when the slot still holds
                // EMPTY. Otherwise the remembered handler is reused.
                boolean handlerInvalid = sizeChanged | composer.changed(selection) | composer.changedInstance(viewModel);
                Object handler = composer.rememberedValue();
                if (handlerInvalid || handler == empty) {
                    handler = new LayerDragHandler(widthPx, heightPx, touchRadiusPx, viewModel, selection, offsets, activeLayer);
                    composer.updateRememberedValue(handler);
                }
                PointerInputEventHandler pointerHandler = (PointerInputEventHandler) handler;
                PointerInputConfig pointerConfig = PointerInputDefaults.CONFIG;
                // Restarts pointer input whenever the width or height key changes.
                PointerInputModifier pointerInput = new PointerInputModifier(widthKey, heightKey, null, pointerHandler, 4);
                composer.end(false);
                gestureModifier = pointerInput;
            } else {
                // The empty group keeps the group structure balanced when no gesture handler is
                // attached.
                composer.startReplaceGroup(1147931430);
                composer.end(false);
                gestureModifier = emptyModifier;
            }
            // Size is applied first, so the gesture area matches the fitted canvas.
            UiModifier boxModifier = sizeModifier.then(gestureModifier);
            LayoutPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(alignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            // A new layout node is created while inserting; otherwise the existing node is reused.
            // The measure policy, local map, composition id and modifier are then written to it in
            // that order.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.appendToHeader(setMeasurePolicy, composer, boxPolicy);
            ComposerUtils.appendToHeader(setCompositionContext, composer, localMap);
            CanvasUtils.overwriteCompositionId(keyHash, composer, setCompositionId, composer);
            ComposerUtils.appendToHeader(setModifier, composer, materialized);
            composer.startReplaceGroup(-1191166146);
            EditState state = timeline;
            // Layers are emitted in list order, so later layers are drawn over earlier ones in the
            // box.
            for (Layer layer : (List<Layer>) state.layers) {
                long layerStartMs = state.getLayerStartMs(layer);
                ClipType clipType = layer.during;
                int layerId = layer.id;
                Integer selectedLayerId;
                boolean selected;
                // A layer counts as selected only when the canvas is editable and its id matches
                // selectedLayerId.
                if (editable && (selectedLayerId = state.selectedLayerId) != null && layerId == selectedLayerId.intValue()) {
                    selected = true;
                } else {
                    selected = false;
                }
                long playhead = playheadNanos;
                LayerFrame frame;
                if (selected && !state.isPlaying) {
                    // A paused selected layer is shown without its clip animation.
                    ClipType custom = ClipType.CUSTOM;
                    // A CUSTOM clip becomes NONE in the still copy, while other clip types are
                    // kept, and both transitions are set to NONE.
                    ClipType stillClipType = clipType == custom ? ClipType.NONE : clipType;
                    TransitionType noTransition = TransitionType.NONE;
                    Layer stillLayer = Layer.copyLayer(layer, 0, null, null, 0, 0L, 0L, null, 0.0F, null, 0, null, null, noTransition, 0L,
                            noTransition, 0L, stillClipType, null, null, 0.0F, null, null, null, 8302591);
                    // While the custom animation is being edited, the chosen custom end or start
                    // placement is shown, falling back to place when that one is null.
                    if (clipType == custom && state.layerPanel == LayerPanel.ANIMATE && state.animatePart == AnimatePart.DURING) {
                        Placement placement;
                        if (state.customEndSelected) {
                            placement = layer.customEnd;
                        } else {
                            placement = layer.customStart;
                        }
                        if (placement == null) {
                            placement = layer.place;
                        }
                        frame = new LayerFrame(placement.x, placement.y, placement.width, placement.height, layer.opacity, 1.0F);
                    } else {
                        // Time is clamped into the layer's duration. For a 3000 ms layer and an
                        // offset of 5000, the frame comes from 2999.
                        frame = stillLayer.frameAt(RangeUtils.coerceIn(playhead - layerStartMs, 0L, layer.durationMs - 1L));
                    }
                } else {
                    // The raw offset is used here, so it can lie before the layer's start or past
                    // its end.
                    frame = layer.frameAt(playhead - layerStartMs);
                }
                // Layers with no frame at this time emit no node and no handle.
                if (frame != null) {
                    // Each remembered lambda below is rebuilt only when its keys change. The
                    // rememberedValue calls must keep this order because slots are matched by
                    // position.
                    boolean frameChanged = composer.changedInstance(frame) | composer.changed(widthPx) | composer.changed(heightPx);
                    Object frameLayout = composer.rememberedValue();
                    if (frameChanged || frameLayout == empty) {
                        frameLayout = new FrameLayoutLambda(frame, widthPx, heightPx, (byte) 0);
                        composer.updateRememberedValue(frameLayout);
                    }
                    // Positions and sizes the layer box from the frame, using the canvas pixel
                    // size.
                    UiModifier layoutModifier = LayoutModifiers.layout(emptyModifier, (TernaryFunction) frameLayout);
                    boolean layerChanged = composer.changedInstance(layer);
                    Object positionCallback = composer.rememberedValue();
                    if (layerChanged || positionCallback == empty) {
                        // The onPositioned callback captures the offsets map and this layer.
                        positionCallback = new PairCapturingLambda(offsets, layer, (byte) 9);
                        composer.updateRememberedValue(positionCallback);
                    }
                    UiModifier positionedModifier = ModifierExtensions.onPositioned(layoutModifier, (UnaryFunction) positionCallback);
                    boolean frameInstanceChanged = composer.changedInstance(frame);
                    Object layerBlock = composer.rememberedValue();
                    if (frameInstanceChanged || layerBlock == empty) {
                        layerBlock = new CapturingLambda(frame, (byte) 22);
                        composer.updateRememberedValue(layerBlock);
                    }
                    UiModifier graphicsModifier = GraphicsModifiers.graphicsLayer(positionedModifier, (UnaryFunction) layerBlock);
                    UiModifier borderModifier;
                    // Selected layers get a 1.5 border with a rectangle outline.
                    if (selected) {
                        borderModifier = ModifierExtensions.border(emptyModifier, 1.5F, -4294967296L, OutlineShapes.RECTANGLE);
                    } else {
                        borderModifier = emptyModifier;
                    }
                    UiModifier layerModifier = graphicsModifier.then(borderModifier);
                    LayoutPolicy layerPolicy = BoxLayouts.boxMeasurePolicy(alignment, false);
                    int layerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap layerLocalMap = composer.currentCompositionLocalMap();
                    UiModifier layerMaterialized = ModifierMaterializer.materialize(composer, layerModifier);
                    // The layer box is emitted with the same create-or-reuse node steps as the
                    // outer box.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.appendToHeader(setMeasurePolicy, composer, layerPolicy);
                    ComposerUtils.appendToHeader(setCompositionContext, composer, layerLocalMap);
                    CanvasUtils.overwriteCompositionId(layerKeyHash, composer, setCompositionId, composer);
                    ComposerUtils.appendToHeader(setModifier, composer, layerMaterialized);
                    // Text layers are drawn in editing mode only while selected and isEditingText
                    // is set. Other layers are drawn as media at the layer-relative time.
                    if (layer.type == LayerType.TEXT) {
                        composer.startReplaceGroup(418339485);
                        boolean editingText;
                        if (selected && state.isEditingText) {
                            editingText = true;
                        } else {
                            editingText = false;
                        }
                        Set styleKeys = EditorViewModel.STYLE_KEYS;
                        DrawHost.showPlacements(layer, frame, minSidePx, editingText, viewModel, composer, 32768);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(418341895);
                        // The last flag tells drawMediaLayer whether this layer's sourceKey is in
                        // flaggedKeys.
                        DrawHost.drawMediaLayer(layer, frame, minSidePx, playhead - layerStartMs, state.flaggedKeys.contains(layer.sourceKey), composer, 0);
                        composer.end(false);
                    }
                    // Closing the layer node first makes the handle a sibling inside the outer box
                    // rather than a child of the layer.
                    composer.end(true);
                    if (selected) {
                        // Handle drawn on the selected layer.
                        composer.startReplaceGroup(-1200518852);
                        // The handle position comes from the frame and the stored track offset,
                        // using 0 when none is recorded for the layer.
                        TrackOffset trackOffset = (TrackOffset) offsets.get(layerId);
                        ValuePair handlePosition = DrawHost.computeHandles(frame, trackOffset != null ? trackOffset.value : 0L, widthPx, heightPx);
                        float handleX = ((Number) handlePosition.first).floatValue();
                        float handleY = ((Number) handlePosition.second).floatValue();
                        String handleLabel = ComposeWidgets.stringResource(R.string.layer_handle, composer);
                        boolean handleMoved = composer.changed(handleX) | composer.changed(handleY);
                        Object handleLayout = composer.rememberedValue();
                        // The handle layout is rebuilt only when the computed coordinates change.
                        if (handleMoved || handleLayout == empty) {
                            handleLayout = new HandleOffsetLambda(handleX, handleY);
                            composer.updateRememberedValue(handleLayout);
                        }
                        UiModifier handleModifier = SizeModifiers.size(LayoutModifiers.layout(emptyModifier, (TernaryFunction) handleLayout), DrawHost.HANDLE_SIZE);
                        // The handle is filled with the theme's primary color and given a border
                        // on the same circle shape.
                        long handleColor = ((ThemeColors) composer.consume(ThemeLocals.COLORS)).palette.primary;
                        RoundShape handleShape = HandleShapes.CIRCLE;
                        UiModifier styledHandle = ModifierExtensions.border(Backgrounds.background(handleModifier, handleColor, handleShape), 2.0F, -4294967296L, handleShape);
                        boolean labelChanged = composer.changed(handleLabel);
                        Object semanticsBlock = composer.rememberedValue();
                        if (labelChanged || semanticsBlock == empty) {
                            // Attaches the handle label string from resources to the handle's
                            // semantics.
                            semanticsBlock = new StringCapturingLambda(handleLabel, (byte) 2);
                            composer.updateRememberedValue(semanticsBlock);
                        }
                        BoxLayouts.box(SemanticsModifiers.semantics(styledHandle, false, (UnaryFunction) semanticsBlock), composer, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1199680860);
                        composer.end(false);
                    }
                }
            }
            // Closes the group that holds all the layers.
            composer.end(false);
            // The guide is read from activeLayerState on every run and drawn on a full-size canvas
            // over the layers when it is not null.
            LayerGuide guide = (LayerGuide) activeLayer.getValue();
            if (guide != null) {
                composer.startReplaceGroup(1731421710);
                UiModifier guideModifier = SizeModifiers.fillMaxSize(emptyModifier, 1.0F);
                boolean guideChanged = composer.changedInstance(guide);
                Object drawBlock = composer.rememberedValue();
                if (guideChanged || drawBlock == empty) {
                    drawBlock = new CapturingLambda(guide, (byte) 23);
                    composer.updateRememberedValue(drawBlock);
                }
                ComposeWidgets.canvas(guideModifier, (UnaryFunction) drawBlock, composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1732371178);
                composer.end(false);
            }
            // Ends the outer box node opened before the layers.
            composer.end(true);
        } else {
            // Reuses the previous output without running any of the steps above.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
