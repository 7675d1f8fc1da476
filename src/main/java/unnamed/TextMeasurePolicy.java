/*
 * Measures a text field. It reuses or builds a text layout from state held in layoutState.opener,
 * publishes the result, and reports a size with two alignment lines. The previous result is read
 * from layoutState's bounds while snapshot read observation is set aside, and the observation is
 * restored in a finally block. When style, density, direction, fonts and width rules all match,
 * the old paragraph is kept under the new constraints. Otherwise a new LineLayout is built from
 * the intrinsics, which must already exist. A changed result replaces the bounds state, may launch
 * an export job, and notifies onValueChange and TextFieldManager.
 */
package unnamed;

import java.util.List;

public final class TextMeasurePolicy implements MeasurePolicy2 {
    public final RequestCallback layoutState;
    public final PendingRequest textFieldState;
    public final FocusSource focusState;
    public final TaskScope coroutineScope;
    public final ValueMapper onValueChange;
    public final TextFieldHandler imeOptions;
    public final PositionMapper colorProvider;
    public final DensityConverter density;
    public final ThumbnailSource callback;
    /**
     * When this is 1, measure publishes the first line's width, converted to dp, into
     * densityState; any other value publishes 0.
     */
    public final int singleLineMode;

    public TextMeasurePolicy(RequestCallback requestCallback, PendingRequest pendingRequest, FocusSource focusState, TaskScope coroutineScope, ValueMapper valueMapper, TextFieldHandler textEditCallback, PositionMapper positionMapper, DensityConverter density, ThumbnailSource callback, int singleLineMode) {
        this.layoutState = requestCallback;
        this.textFieldState = pendingRequest;
        this.focusState = focusState;
        this.coroutineScope = coroutineScope;
        this.onValueChange = valueMapper;
        this.imeOptions = textEditCallback;
        this.colorProvider = positionMapper;
        this.density = density;
        this.callback = callback;
        this.singleLineMode = singleLineMode;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicsContext intrinsicsContext, List list, int i) {
        RequestCallback requestCallback = this.layoutState;
        // getPlaceable runs with the current direction before intrinsics are read. If they are
        // still null, a warning is logged and the width is 0.
        requestCallback.opener.getPlaceable(intrinsicsContext.getLayoutDirection());
        TextMeasure intrinsics = (TextMeasure) requestCallback.opener.intrinsics;
        if (intrinsics != null) {
            return UriMetadataUtil.roundUpToInt(intrinsics.getMeasuredWidth());
        }
        Logger2.warn("layoutIntrinsics must be called first");
        return 0;
    }

    @Override
    public final Disposable2 measure(MeasureContext measureScope, List list, long j) {
        RequestCallback requestCallback = this.layoutState;
        // The read observer is captured before clearSnapshotState so that reuseSnapshot can
        // restore it. The finally block restores it even if getLayoutBounds throws.
        SnapshotHandle currentSnapshot = VideoTrimHelper.currentSnapshot();
        ValueMapper readObserver;
        if (currentSnapshot != null) {
            readObserver = currentSnapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        SnapshotHandle clearSnapshotState = VideoTrimHelper.clearSnapshotState(currentSnapshot);
        LayoutBounds layoutBounds;
        try {
            layoutBounds = requestCallback.getLayoutBounds();
        } finally {
            VideoTrimHelper.reuseSnapshot(currentSnapshot, clearSnapshotState, readObserver);
        }
        LayoutResult previousResult;
        if (layoutBounds != null) {
            previousResult = layoutBounds.result;
        } else {
            previousResult = null;
        }
        StreamOpener streamOpener = requestCallback.opener;
        BodyFormat layoutDirection = measureScope.getLayoutDirection();
        // This flag is the soft-wrap setting: it is compared against, and later stored as, the
        // request's softWrap.
        boolean z = streamOpener.dirty;
        EmptyItems noSpans = EmptyItems.INSTANCE;
        // Integer.MAX_VALUE stands for an unbounded maximum width until soft wrap with a bounded
        // constraint narrows it.
        int i = Integer.MAX_VALUE;
        LayoutResult layoutResult;
        layout: {
            // Reuse the previous layout when only the constraints' position changed
            if (previousResult != null) {
                LineLayout layoutInput = previousResult.layout;
                LayoutRequest layoutRequest = previousResult.request;
                Frame frame = (Frame) streamOpener.executor;
                TextSource textSource = (TextSource) streamOpener.listener;
                DensityConverter density = (DensityConverter) streamOpener.dataKey;
                FontSource fontSource = (FontSource) streamOpener.config;
                // An empty previous paragraph is never reused.
                if (!layoutInput.paragraph.isEmpty()) {
                    Frame previousFrame = layoutRequest.frame;
                    long previousConstraints = layoutRequest.constraints;
                    // Equal minimum width is always required, but maximum width and height matter
                    // only when soft wrap is on. For example, with soft wrap off and min 0 both
                    // times, a max width change from 200 to 300 still reuses the old layout.
                    if (Objects2.equal(previousFrame, frame) && layoutRequest.style.isEquivalentTo(textSource) && Objects2.equal(layoutRequest.spans, noSpans) && layoutRequest.maxLines == Integer.MAX_VALUE && layoutRequest.softWrap == z
                            && layoutRequest.overflow == 1 && Objects2.equal(layoutRequest.density, density) && layoutRequest.layoutDirection == layoutDirection && Objects2.equal(layoutRequest.fontSource, fontSource)
                            && SpanMath.minWidth(j) == SpanMath.minWidth(previousConstraints) && (!z || SpanMath.maxWidth(j) == SpanMath.maxWidth(previousConstraints) && SpanMath.maxHeight(j) == SpanMath.maxHeight(previousConstraints))) {
                        // The reused request keeps the old frame, spans and fonts but takes the
                        // current style and the new constraints j.
                        LayoutRequest layoutRequest2 = new LayoutRequest(layoutRequest.frame, (TextSource) streamOpener.listener, layoutRequest.spans, layoutRequest.maxLines, layoutRequest.softWrap, layoutRequest.overflow, layoutRequest.density, layoutRequest.layoutDirection, layoutRequest.fontSource, layoutRequest.layoutEngine, j);
                        // The packed size has the rounded-up layout width in the high 32 bits and
                        // the height in the low 32, combined with j through PackedMath.offset.
                        long offset = PackedMath.offset(j, (long) UriMetadataUtil.roundUpToInt(layoutInput.width) << 32 | UriMetadataUtil.roundUpToInt(layoutInput.height) & 0xffffffffL);
                        layoutResult = new LayoutResult(layoutRequest2, layoutInput, offset);
                        break layout;
                    }
                }
            }
            streamOpener.getPlaceable(layoutDirection);
            int minWidth = SpanMath.minWidth(j);
            // The text is bounded only when soft wrap is on and the width constraint is bounded.
            if (z && SpanMath.hasBoundedWidth(j)) {
                i = SpanMath.maxWidth(j);
            }
            // The intrinsic width is clamped into [minWidth, i]. With min 0, max 300 and an
            // intrinsic of 120, the width is 120; with soft wrap off, i stays MAX_VALUE, so only
            // the minimum can change it. When min equals i, that value is used directly.
            if (minWidth != i) {
                TextMeasure textMeasure = (TextMeasure) streamOpener.intrinsics;
                if (textMeasure == null) {
                    Logger2.warn("layoutIntrinsics must be called first");
                    // Returns null instead of a measure result when intrinsics have not been
                    // computed.
                    return null;
                }
                i = ClampMath.clamp(UriMetadataUtil.roundUpToInt(textMeasure.getMeasuredWidth()), minWidth, i);
            }
            TextMeasure textMeasure2 = (TextMeasure) streamOpener.intrinsics;
            if (textMeasure2 == null) {
                Logger2.warn("layoutIntrinsics must be called first");
                return null;
            }
            // The new layout may use widths from 0 to i and heights up to the incoming max height,
            // with unlimited lines and overflow mode 1.
            long constraintsFromBounds = LayoutUtils2.constraintsFromBounds(0, i, 0, SpanMath.maxHeight(j));
            LineLayout paragraphInput = new LineLayout(textMeasure2, constraintsFromBounds, Integer.MAX_VALUE, 1);
            long offset = PackedMath.offset(j, (long) UriMetadataUtil.roundUpToInt(paragraphInput.width) << 32 | UriMetadataUtil.roundUpToInt(paragraphInput.height) & 0xffffffffL);
            Frame frame2 = (Frame) streamOpener.executor;
            TextSource textSource2 = (TextSource) streamOpener.listener;
            boolean softWrap = streamOpener.dirty;
            DensityConverter density2 = (DensityConverter) streamOpener.dataKey;
            FontSource fontSource2 = (FontSource) streamOpener.config;
            LayoutEngine layoutEngine = (LayoutEngine) streamOpener.file;
            LayoutRequest layoutRequest2 = new LayoutRequest(frame2, textSource2, noSpans, Integer.MAX_VALUE, softWrap, 1, density2, layoutDirection, fontSource2, layoutEngine, j);
            layoutResult = new LayoutResult(layoutRequest2, paragraphInput, offset);
        }
        long j5 = layoutResult.size;
        // The result size is unpacked: width from the high 32 bits, height from the low 32.
        int width = (int) (j5 >> 32);
        int height = (int) (j5 & 0xffffffffL);
        LineLayout lineLayout3 = layoutResult.layout;
        lineLayout3.paragraph.isEmpty();
        // The steps below run only when the result differs from the previous one. New bounds keep
        // the previous anchor, and dirtyFlag is cleared.
        if (!Objects2.equal(previousResult, layoutResult)) {
            LayoutAnchor anchor = layoutBounds != null ? layoutBounds.anchor : null;
            LayoutBounds layoutBounds2 = new LayoutBounds(layoutResult, anchor);
            ((ObservableState) requestCallback.boundsState).setValue(layoutBounds2);
            requestCallback.dirtyFlag = false;
            PendingRequest pendingRequest = this.textFieldState;
            // The export job is launched only when the field is ready, has focus and is focused,
            // both selection and composition ranges are collapsed, a request is pending, and the
            // frame differs from the previous one (a missing previous result counts as different).
            if (pendingRequest.isReady() && pendingRequest.hasFocus() && ((FocusTracker) this.focusState).isFocused()
                    && SelectionRange.isCollapsed(((SelectionRange) ((ObservableState) requestCallback.selectionRangeState).getValue()).packedRange)
                    && SelectionRange.isCollapsed(((SelectionRange) ((ObservableState) requestCallback.compositionRangeState).getValue()).packedRange)
                    && requestCallback.hasPendingRequest()
                    && !Objects2.equal(previousResult != null ? previousResult.request.frame : null, layoutResult.request.frame)) {
                ClampMath.launch(this.coroutineScope, null, null, new ExportJob(pendingRequest, this.callback, null, (byte) 15), 3);
            }
            // onValueChange receives the new result before TextFieldManager updates the layout
            // with the IME options and color provider.
            this.onValueChange.transform(layoutResult);
            TextFieldManager.updateTextLayout(requestCallback, this.imeOptions, this.colorProvider);
        }
        // This runs on every measure, even when the result is unchanged, so densityState is always
        // refreshed.
        int roundUpToInt4 = this.singleLineMode == 1 ? UriMetadataUtil.roundUpToInt(lineLayout3.getLineWidth(0)) : 0;
        float lineWidth = this.density.pxToDp(roundUpToInt4);
        MutableStateHolder densityState = requestCallback.densityState;
        ((ObservableState) densityState).setValue(new FloatBox(lineWidth));
        Pair2[] alignmentLines = new Pair2[2];
        // START takes the rounded result width and END the rounded result height; Math.round
        // rounds half up, so 10.5 gives 11.
        alignmentLines[0] = new Pair2(PlaylistParsers.START, Math.round(layoutResult.width));
        alignmentLines[1] = new Pair2(PlaylistParsers.END, Math.round(layoutResult.height));
        return measureScope.layout(width, height, MapBuilder.build(alignmentLines), new PlacementBlock((byte) 27));
    }
}
