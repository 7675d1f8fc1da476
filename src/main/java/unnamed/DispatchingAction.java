/*
 * Packs fifteen separate callbacks into one Transform. The constructor captures four objects and
 * an opcode. transform switches on the opcode and casts the captured objects and the argument to
 * the types that branch expects. Opcodes 0 through 13 have their own cases, and any other value
 * runs the default case, which hands a computed start position and canvas size to a renderer. Most
 * branches return Unit.INSTANCE, while some return a result object or a boolean. The caller must
 * pair each opcode with objects of the matching types, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.CancellationSignal;

import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoTrimmer;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Runs one of several state transforms, chosen by the opcode, over four captured values. */
public final class DispatchingAction implements Transform {

    /**
     * Chooses the branch in transform; every value outside 0 to 13 falls to the default branch.
     */
    public final byte opcode;
    
    /**
     * The four captured fields have no fixed meaning; each branch gives them its own types, and
     * opcode 9 also reads them from another instance.
     */
    public final Object stateFirst;
    
    public final Object stateSecond;
    
    public final Object stateThird;
    
    public final Object stateFourth;
    
    public DispatchingAction(
                        Object stateFirst,
                        Object stateSecond,
                        Object stateThird,
                        Object stateFourth,
                    byte opcode) {
        this.opcode = opcode;
        
        this.stateFirst = stateFirst;
        
        this.stateSecond = stateSecond;
        
        this.stateThird = stateThird;
        
        this.stateFourth = stateFourth;
    }

    @Override
    public final Object transform(Object arg) {
        switch(opcode) {
            case 0: {
                // Opcode 0: runs for an animation frame and clamps the frame's current value with
                // the holder's coerceToBounds.
                AnimatableState animatableStateHolder = (AnimatableState) stateFirst;

                AnimationState animationStateFirst = (AnimationState) stateSecond;

                Transform action = (Transform) stateThird;

                BooleanRef isCompleting = (BooleanRef) stateFourth;

                FrameScope frame = (FrameScope) arg;

                AnimateRunner.bind(frame, animatableStateHolder.animationState);
                MutableState2 value = (MutableState2) frame.stateValue;
                Object newValue = animatableStateHolder.coerceToBounds(value.getValue());

                // When clamping changed the value, both states get the clamped value, the frame is
                // invalidated and isCompleting becomes true. The optional action runs in both
                // branches, after the state update when there was one.
                if (!Objects2.equal(newValue, value.getValue())) {
                    // set it in both the animation and the outer state
                    ((MutableState2) animatableStateHolder.animationState.valueState).setValue(newValue);
                    ((MutableState2) animationStateFirst.valueState).setValue(newValue);
                    if (action != null) {
                        action.transform(animatableStateHolder);
                    }
                    frame.invalidate();
                    isCompleting.value = true;
                } else {
                    if (action != null) {
                        action.transform(animatableStateHolder);
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // Opcode 1: tags the component with key, then binds a list holding one named
                // action with this title. Its click listener wraps target and actionCallback under
                // listener opcode 3.
                String key = (String) stateFirst;

                String title = (String) stateSecond;

                ActionTarget target = (ActionTarget) stateThird;

                ActionCallback actionCallback = (ActionCallback) stateFourth;

                Component component = (Component) arg;
                ActionUtils.attach(component, key);

                ClickListener onClickListener = new ClickListener(target, actionCallback, (byte) 3);

                ActionUtils.bind(component, ListUtils.listOf(new NamedAction(title, onClickListener)));
                return Unit.INSTANCE;
            }
            case 2: {
                // Opcode 2: does its work only when the controller is bound, but returns a new
                // CallResult with code 1 either way.
                PlayerController controller = (PlayerController) stateFirst;

                SharedReferenceHolder holder = (SharedReferenceHolder) stateSecond;

                FrameRequest frameRequest = (FrameRequest) stateThird;

                Track track = (Track) stateFourth;

                if (controller.isBound()) {
                    RetryPolicy retryPolicy = controller.retryPolicy;
                    ResultHandler resultHandler = controller.resultHandler;
                    ResultHandler secondaryHandler = controller.secondaryHandler;
                    // The holder is created empty and handed to MultiTask before attach. It gets
                    // the pending request only after that request is built, because the request
                    // needs the source that attach was called on.
                    EditBoxHolder editBoxHolder = new EditBoxHolder();
                    MultiTask multiTask = new MultiTask(retryPolicy, resultHandler, editBoxHolder, (byte) 0);
                    
                    ResultHandler2 source = holder.source;
                    
                    source.attach(frameRequest, track, multiTask, secondaryHandler);

                    // The same pending request is stored in the shared holder's pending reference,
                    // the edit box and controller.activeRequest, replacing whatever each held.
                    PendingRequest pendingRequest = new PendingRequest(holder, source);
                    holder.pending.set(pendingRequest);
                    editBoxHolder.value = pendingRequest;

                    controller.activeRequest = pendingRequest;
                }

                return new CallResult((byte) 1);
            }
            case 3: {
                // Opcode 3: hit-tests a touch position against the corners of the current crop
                // rectangle.
                Viewport viewport = (Viewport) stateFirst;
               
                Corner[] corners = (Corner[]) stateSecond;

                MutableStateHolder cropRectState = (MutableStateHolder) stateThird;

                MutableStateHolder cornerState = (MutableStateHolder) stateFourth;

                DurationHolder position = (DurationHolder) arg;

                Corner corner = null;
                // sizePacked holds width in the high 32 bits and height in the low 32 bits as
                // ints. For example, 0x0000043800000780 gives width 1080 and height 1920.
                float width = (int) (viewport.sizePacked >> 32);
                float height = (int) (viewport.sizePacked & 0xffffffffL);

                CropRect2 rect = (CropRect2) ((TimeSupplier) cropRectState.getValue()).get();
                // With no crop rectangle, corner stays null, and that null is written to both
                // outputs, clearing any earlier hit.
                if (rect != null) {
                    // The position packs two float bit patterns, and dividing by the viewport size
                    // turns them into fractions: (540, 960) in 1080 by 1920 becomes (0.5, 0.5).
                    // The touch tolerance, ICON_MEDIUM times density, is divided by the same size
                    // on each axis.
                    float x = Float.intBitsToFloat((int) (position.packedValue >> 32)) / width;
                    float y = Float.intBitsToFloat((int) (position.packedValue & 0xffffffffL)) / height;
                    float touchSize = CropComposablesKt.ICON_MEDIUM;
                    corner = CropComposablesKt.hitTestCorner(x, y, rect,
                            viewport.density() * touchSize / width,
                            viewport.density() * touchSize / height);
                }
                corners[0] = corner;
                cornerState.setValue(corner);
                return Unit.INSTANCE;
            }
            case 4: {
                // Opcode 4: handles one seek bar value change.
                EditState editState = (EditState) stateFirst;

                VideoTrimmerActions actions = (VideoTrimmerActions) stateSecond;

                MutableStateHolder activeSeek = (MutableStateHolder) stateThird;

                MutableStateHolder wasPlaying = (MutableStateHolder) stateFourth;

                Float seekTo = (Float) arg;
                float seekValue = seekTo;

                // A null active seek marks the first change of a drag. The playing state is saved
                // and the trimmer is muted once; later changes only update the seek value.
                if ((Float) activeSeek.getValue() == null) {
                    wasPlaying.setValue(editState.isPlaying);
                    VideoTrimmer trimmer = actions.trimmer;
                    trimmer.getViewModel().setMuted(true);
                }

                activeSeek.setValue(seekTo);
                // The cast truncates toward zero, so 1234.9 is passed as 1234.
                actions.onSeekBarChanged((long) seekValue);
                return Unit.INSTANCE;
            }
            case 5: {
                // Opcode 5: returns a copy of the edit state in which each layer whose id matches
                // target's id gets the new clip kind and path.
                Layer target = (Layer) stateFirst;

                ClipKind clip = (ClipKind) stateThird;

                String clipPath = (String) stateFourth;

                EditState editState = (EditState) arg;

                Iterable layers = editState.layers;
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(layers, 10));
                for (Layer layer : (Iterable<Layer>) layers) {
                    if (layer.id == target.id) {
                        // The first copy sets the clip kind and path. The second copy sets
                        // FitMode.ORIGINAL only when the crop shape is FREE or
                        // StickerCatalog.isUnrenderable returns false.
                        layer = Layer.copy(layer, 0, clip, clipPath, 0, 0L, 0L, null, 0.0F, null, 0, null, null, null, 0L,
                                null, 0L, null, null, null, 0.0F, null, null, null, 4194297);
                        if (layer.cropShape == FitMode.FREE || !StickerCatalog.isUnrenderable(layer)) {
                            layer = Layer.copy(layer, 0, null, null, 0, 0L, 0L, null, 0.0F, null, 0, null, null, null,
                                    0L, null, 0L, null, null, null, 0.0F, null, FitMode.ORIGINAL, null, 6291455);
                        }
                    }
                    // Layers that do not match are added as they are, so order and count are kept.
                    // If no id matches, the new list has the same contents as the old one.
                    list.add(layer);
                }
                // The rebuilt list goes into EditState.copy. The layer list passed in is only read
                // here, and a new list is built.
                return EditState.copy(editState, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null,
                        null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null,
                        null, null, null, null, null, false, false, false, null, null, null, 0.0F, false, false, false,
                        false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false,
                        0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, list,
                        null, null, null, false, false, null, null, null, null, 0, false, -1, -1, 8321023);
            }
            case 6: {
                // Opcode 6: computes scale and transform origin for the node, letting an active
                // zoom gesture override the animated values.
                AxisState axisState = (AxisState) stateFirst;

                AnimatableProvider originAnimation = axisState.originState;

                AnimatableProvider scaleYAnimation = axisState.scaleYState;

                AnimatableProvider scaleXAnimation = axisState.scaleXState;

                AnimatedValue xSource = (AnimatedValue) stateSecond;

                AnimatedValue ySource = (AnimatedValue) stateThird;

                AnimatedValue originSource = (AnimatedValue) stateFourth;

                Node node = (Node) arg;

                // Each axis starts from its animated source, or from 1 when that source is null.
                // That base is stored on axisState before any gesture override.
                float scaleX;
                if (xSource != null) {
                    scaleX = ((Number) xSource.getValue()).floatValue();
                } else {
                    scaleX = 1.0F;
                }
                GestureState gesture = axisState.gesture;
                FloatAnimator horizontal = (FloatAnimator) gesture.horizontal;
                FloatAnimator vertical = (FloatAnimator) gesture.vertical;
                axisState.scaleX = scaleX;
                boolean horizontalActive = axisState.isZooming() && gesture.isHorizontalActive();
                ZoomMode mutating = ZoomMode.Mutating;
                ZoomMode mutatingCatchingUp = ZoomMode.MutatingCatchingUp;

                // While catching up with a running scale animation, the gesture value is shifted
                // by the gap between the start offset and the animation target. For example,
                // gesture 1.4, start offset 1.0 and target 1.2 give 1.6. In the plain mutating
                // mode, or while catching up with no running animation, the gesture value is used
                // as is.
                if (horizontalActive && axisState.getMode() == mutatingCatchingUp
                        && ((AnimatableState) scaleXAnimation.getValue()).isRunning()) {
                    float targetValue = ((Number) ((AnimatableState) scaleXAnimation.getValue()).getTargetValue()).floatValue();
                    scaleX = horizontal.getFloatValue() - axisState.startOffsetX + targetValue;
                } else if (horizontalActive && (axisState.getMode() == mutatingCatchingUp || axisState.getMode() == mutating)) {
                    scaleX = horizontal.getFloatValue();
                }
                // Only while zooming is the value that is actually applied recorded as
                // committedScaleX; otherwise the earlier committed value stays.
                if (axisState.isZooming()) {
                    axisState.committedScaleX = scaleX;
                }
                node.setScaleX(scaleX);

                float scaleY;
                if (ySource != null) {
                    scaleY = ((Number) ySource.getValue()).floatValue();
                } else {
                    scaleY = 1.0F;
                }
                axisState.scaleY = scaleY;
                boolean verticalActive = axisState.isZooming() && gesture.isVerticalActive();
                if (verticalActive && axisState.getMode() == mutatingCatchingUp
                        && ((AnimatableState) scaleYAnimation.getValue()).isRunning()) {
                    float targetValue = ((Number) ((AnimatableState) scaleYAnimation.getValue()).getTargetValue()).floatValue();
                    scaleY = vertical.getFloatValue() - axisState.startOffsetY + targetValue;
                } else if (verticalActive && (axisState.getMode() == mutatingCatchingUp || axisState.getMode() == mutating)) {
                    scaleY = vertical.getFloatValue();
                }
                
                if (axisState.isZooming()) {
                    axisState.committedScaleY = scaleY;
                    // During a vertical zoom, each applied scaleY is recorded with the elapsed
                    // time since startTime in the motion tracker, which is created on first use.
                    if (verticalActive) {
                        vertical.getFloatValue();
                        MotionTracker motion = axisState.motion;
                        if (motion == null) {
                            motion = new MotionTracker();
                            axisState.motion = motion;
                        }
                        long startTime = axisState.startTime;
                        long now = Clock.elapsedNanos();
                        long elapsed;
                        // an infinite start mark yields an infinite elapsed duration
                        if ((startTime - 1L | 1L) == Long.MAX_VALUE) {
                            elapsed = Durations.negate(Delay.infiniteOf(startTime));
                        } else {
                            elapsed = Delay.elapsedBetween(now, startTime);
                        }
                        // A finite duration with its low bit set is shifted right by one. For
                        // example, 2001 gives 1000. Any other duration is converted to
                        // milliseconds by Durations.toLong.
                        long elapsedMillis = ((int) elapsed & 1) == 1 && !Durations.isInfinite(elapsed)
                                ? elapsed >> 1
                                : Durations.toLong(elapsed, TimeScale.MILLISECONDS);
                        // The sample holds scaleY's float bits in the high 32 bits and zero in the
                        // low 32 bits.
                        long sample = (long) Float.floatToRawIntBits(scaleY) << 32;
                        motion.samples.add(elapsedMillis, sample);
                    }
                }
                node.setScaleY(scaleY);

                long origin;
                if (originSource != null) {
                    origin = ((TransformOrigin) originSource.getValue()).packedValue;
                } else {
                    // With no origin source, the centre (0.5, 0.5) is used.
                    origin = PackedFloats.pack(0.5F, 0.5F);
                }
                axisState.origin = origin;

                // The origin override also requires the gesture's useOrigin state to be true. A
                // running animation that is catching up supplies its target origin; otherwise the
                // gesture's own origin is used.
                boolean originActive = axisState.isZooming() && (Boolean) ((MutableState2) gesture.useOrigin).getValue();
                if (originActive && axisState.getMode() == mutatingCatchingUp
                        && ((AnimatableState) originAnimation.getValue()).isRunning()) {
                    origin = ((TransformOrigin) ((AnimatableState) originAnimation.getValue()).getTargetValue()).packedValue;
                } else if (originActive && (axisState.getMode() == mutatingCatchingUp || axisState.getMode() == mutating)) {
                    origin = ((TransformOrigin) ((MutableState2) gesture.origin).getValue()).packedValue;
                }
                if (axisState.isZooming()) {
                    axisState.committedOrigin = origin;
                }
                node.setTransformOrigin(origin);

                return Unit.INSTANCE;
            }
            case 7: {
                // Opcode 7: advances every tracked animation to the current frame time.
                MutableStateHolder playTimeOverride = (MutableStateHolder) stateFirst;

                Indicator indicator = (Indicator) stateSecond;

                FloatRef scaleRef = (FloatRef) stateThird;

                CoroutineScope scope = (CoroutineScope) stateFourth;

                long playTime = (Long) arg;

                StateHolder override = (StateHolder) playTimeOverride.getValue();
                // A present override supplies the frame time instead of playTime, but a reset
                // below still stores playTime as lastTime.
                long frameTime = override != null ? ((Number) override.getValue()).longValue() : playTime;
                long lastTime = indicator.lastTime;
                ObjectList items = indicator.items;

                // Reset the last time and restart the animations if the scale changed
                // or if the last time was reset
                if (lastTime == Long.MIN_VALUE || scaleRef.element != AnimateRunner.durationScale(scope.getContext())) {
                    // Long.MIN_VALUE in lastTime is the reset mark, and scaleRef caches the last
                    // scale seen. On either condition, every animation restarts from the next
                    // computed time.
                    indicator.lastTime = playTime;
                    Object[] content = items.content;
                    int size = items.size;
                    for (int i = 0; i < size; i++) {
                        ((TrackedAnimation) content[i]).needsReset = true;
                    }
                    scaleRef.element = AnimateRunner.durationScale(scope.getContext());
                }

                float scale = scaleRef.element;
                // A zero scale would divide by zero below. Instead, each animation snaps to its
                // initial value and stays flagged for reset, and finishedState is left as it was.
                if (scale == 0.0F) {
                    Object[] content = items.content;
                    int size = items.size;
                    for (int i = 0; i < size; i++) {
                        TrackedAnimation animation = (TrackedAnimation) content[i];
                        Object initialValue = animation.animation.initialValue;
                        ((MutableState2) animation.valueState).setValue(initialValue);
                        animation.needsReset = true;
                    }
                } else {
                    // Elapsed frame time is stretched by the scale. For example, 1000 since
                    // lastTime at scale 0.5 gives 2000.
                    long animationTime = (long) ((frameTime - indicator.lastTime) / scale);
                    Object[] content = items.content;
                    int size = items.size;
                    // finished stays true only if every animation is done, so finishedState, set
                    // to its negation, is true while any animation still runs.
                    boolean finished = true;
                    for (int i = 0; i < size; i++) {
                        TrackedAnimation animation = (TrackedAnimation) content[i];
                        boolean animationFinished = animation.finished;

                        if (!animationFinished) {
                            ((MutableState2) animation.holder.isRunning).setValue(Boolean.FALSE);

                            // A reset animation takes the current time as its start, so its play
                            // time begins at 0.
                            if (animation.needsReset) {
                                animation.needsReset = false;
                                animation.startTime = animationTime;
                            }

                            long animationPlaytime = animationTime - animation.startTime;
                            Object value = animation.animation.valueAt(animationPlaytime);
                            ((MutableState2) animation.valueState).setValue(value);

                            // Animations already finished are skipped on later frames but still
                            // count as finished.
                            animationFinished = animation.animation.isFinishedAt(animationPlaytime);
                            animation.finished = animationFinished;
                        }

                        if (!animationFinished) {
                            finished = false;
                        }
                    }
                    ((MutableState2) indicator.finishedState).setValue(!finished);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Opcode 8: gives the request a new enabled binding of listener, source and owner,
                // replacing any earlier one, and returns the request wrapped under wrapper opcode
                // 8.
                Request request = (Request) stateFirst;

                Listener listener = (Listener) stateSecond;

                SourceRef sourceRef = (SourceRef) stateThird;

                OwnerRef ownerRef = (OwnerRef) stateFourth;

                RequestListenerBinding requestListenerBinding = new RequestListenerBinding();
                requestListenerBinding.listener = listener;
                requestListenerBinding.source = sourceRef;
                requestListenerBinding.owner = ownerRef;
                requestListenerBinding.enabled = true;
                request.binding = requestListenerBinding;

                return new Wrapper(request, (byte) 8);
            }
            case 9: {
                // Opcode 9: feeds the frame's value to the scroll handler, then samples the drag
                // inline using the four objects captured by next. Those objects must follow the
                // opcode 10 layout.
                SeekController controller = (SeekController) stateFirst;

                LongHolder accumulated = (LongHolder) stateSecond;

                ChangeFlow changeFlow = (ChangeFlow) stateThird;

                DispatchingAction next = (DispatchingAction) stateFourth;

                FrameScope frame = (FrameScope) arg;

                Object value = ((MutableState2) frame.stateValue).getValue();
                long current = controller.converter.fromValue(value);
                long previous = accumulated.value;
                OffsetConverter converter = controller.converter;
                // delta is the change from the amount already accumulated; an invalid delta skips
                // scrolling and goes straight to sampling.
                long delta = converter.minus(current, previous);

                if (!converter.isInvalid(delta)) {
                    long offset = converter.toOffset(delta);
                    ScrollHandler handler = changeFlow.handler;
                    long consumed = converter.fromOffset(handler.scrollBy(handler.scrollConsumer, offset, 1));
                    // When the converter judges the unconsumed remainder valid, the frame is
                    // invalidated and the method returns without accumulating or sampling.
                    // Otherwise the whole delta is added to accumulated.
                    if (!converter.isInvalid(converter.minus(delta, consumed))) {
                        frame.invalidate();
                        return Unit.INSTANCE;
                    }
                    accumulated.value = converter.plus(accumulated.value, delta);
                }

                long total = accumulated.value;
                SeekController nextController = (SeekController) next.stateFirst;
                EditBoxHolder sampleRef = (EditBoxHolder) next.stateSecond;
                LongHolder position = (LongHolder) next.stateThird;
                BooleanRef moved = (BooleanRef) next.stateFourth;
                PointerQueue queue = nextController.pointerQueue;
                OrientedConverter orientedConverter = nextController.converter;
                DragDelta sample = SeekController.nextSample(queue);
                if (sample != null) {
                    AxisVelocityTracker tracker = nextController.velocityTracker;
                    long time = sample.time;
                    long location = sample.location;
                    ((VelocitySampler) tracker.xCurve).addSample(Float.intBitsToFloat((int) (location >> 32)), time);
                    ((VelocitySampler) tracker.yCurve).addSample(Float.intBitsToFloat((int) (location & 0xffffffffL)), time);
                    DragDelta merged = ((DragDelta) sampleRef.value).plus(sample);
                    sampleRef.value = merged;
                    position.value = orientedConverter.fromOffset(merged.location);
                    // Movement is measured against the accumulated total here, whereas opcode 10
                    // measures it against zero.
                    moved.value = !orientedConverter.isInvalid(orientedConverter.minus(position.value, total));
                    frame.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Opcode 10: takes the next pointer sample, if there is one. It feeds the sample's
                // x and y to the velocity tracker, merges it into the running drag delta and
                // converts the merged location to a position. It returns true only when a sample
                // was taken.
                SeekController controller = (SeekController) stateFirst;

                EditBoxHolder sampleRef = (EditBoxHolder) stateSecond;

                LongHolder position = (LongHolder) stateThird;

                BooleanRef moved = (BooleanRef) stateFourth;

                PointerQueue queue = controller.pointerQueue;
                OffsetConverter converter = controller.converter;
                DragDelta sample = SeekController.nextSample(queue);
                if (sample != null) {
                    AxisVelocityTracker tracker = controller.velocityTracker;
                    long time = sample.time;
                    // location packs the x float bits in the high 32 bits and the y float bits in
                    // the low 32 bits.
                    long location = sample.location;
                    ((VelocitySampler) tracker.xCurve).addSample(Float.intBitsToFloat((int) (location >> 32)), time);
                    ((VelocitySampler) tracker.yCurve).addSample(Float.intBitsToFloat((int) (location & 0xffffffffL)), time);
                    DragDelta merged = ((DragDelta) sampleRef.value).plus(sample);
                    sampleRef.value = merged;
                    long offset = position.value = converter.fromOffset(merged.location);
                    moved.value = !converter.isInvalid(converter.minus(offset, 0L));
                    return true;
                }
                return false;
            }
            case 11: {
                // Opcode 11: starts a UriPermissionRevoker task asynchronously in the helper's app
                // scope and returns a new cancel scope paired with that task.
                UriPermission uriPermission = (UriPermission) stateFirst;

                Context context = (Context) stateSecond;

                ContentResolver resolver = (ContentResolver) stateThird;

                RelativeDateFormatter formatter = (RelativeDateFormatter) stateFourth;

                CancellationSignal signal = new CancellationSignal();
                CancelScope scope = ContextUtils.newScope();
                AppScope appScope = VideoPermissionHelper.scope;

                String authority = uriPermission.getUri().getAuthority();
                List<String> pathSegments = uriPermission.getUri().getPathSegments();
                // The URI's authority and path segments choose the dispatcher: the IO dispatcher
                // when MetadataReader allows them, otherwise the main one.
                ContextualWrapper task = ClampMath.async(
                        appScope,
                        MetadataReader.isAllowed(authority, pathSegments)
                                ? VideoPermissionHelper.ioDispatcher
                                : VideoPermissionHelper.mainDispatcher,
                        new UriPermissionRevoker(context, resolver, uriPermission, formatter, signal, scope, null),
                        2);
                return new IntAccumulator(scope, task);
            }
            case 12: {
                // Opcode 12: closes the dialog by clearing its state and builds the copy title
                // from project_copy_of and the source project's title. It then launches
                // TrimmerSetup on the repository scope with that title and the chosen target
                // project.
                ProjectsViewModel viewModel = (ProjectsViewModel) stateFirst;

                ProjectRef projectRef = (ProjectRef) stateSecond;

                Resources resources = (Resources) stateThird;

                MutableStateHolder dialogState = (MutableStateHolder) stateFourth;

                ProjectRef targetProject = (ProjectRef) arg;

                dialogState.setValue(null);
                String str = resources.getString(R.string.project_copy_of, projectRef.title);

                ClampMath.launch(
                        viewModel.repository.scope,
                        null,
                        null,
                        new TrimmerSetup(viewModel, projectRef, str, targetProject, null),
                        3);
                return Unit.INSTANCE;
            }
            case 13: {
                // Opcode 13: requests a delete for id with the edited text, then updates the title
                // map for id.
                EditorViewModel shared = (EditorViewModel) stateFirst;

                String id = (String) stateSecond;

                Transform action2 = (Transform) stateThird;

                TitleSpec item = (TitleSpec) stateFourth;

                String event = (String) arg;

                shared.requestDelete(new StringEditFunction(id, event, (byte) 3));
                // Newlines become spaces before truncation, so "A\nB" becomes "A B".
                String trimmedTitle = event.replace('\n', ' ');
                String truncated = StringUtils.truncate(40, trimmedTitle);
                int length = truncated.length();
                Map fields = item.fields;
                Map map;

                // An empty result removes id. An empty map is replaced by a single-entry map.
                // Otherwise a LinkedHashMap copy keeps the existing order and adds or replaces id,
                // leaving item.fields untouched.
                if (length == 0) {
                    map = MapBuilder.without(id, fields);
                } else if (fields.isEmpty()) {
                    map = Collections.singletonMap(id, truncated);
                } else {
                    AbstractMap copy = new LinkedHashMap<>(fields);
                    copy.put(id, truncated);
                    map = copy;
                }
                // The copied spec is not kept; only its field for id is passed to action2.
                action2.transform(TitleSpec.copy(item, map, null, null, null, null, 0L, 251).getField(id));
                return Unit.INSTANCE;
            }
            default: {
                // Default: computes a start position from the trim centre and draws through
                // thumbRenderer onto the Android canvas behind the draw scope.
                TitleSpec overlay = (TitleSpec) stateFirst;

                AbstractMutableLongState trimCenter = (AbstractMutableLongState) stateSecond;

                AbstractProgressStyle thumbRenderer = (AbstractProgressStyle) stateThird;

                LayerState state = (LayerState) stateFourth;

                Canvas2 drawScope = (Canvas2) arg;

                long duration = overlay.lengthMs;
                // The start is the centre plus half the duration less one second, passed through
                // ClampMath.clamp with 0 and duration. For example, duration 10000 and centre 2000
                // give 2000 + 4000 = 6000.
                long halfWindow = duration / 2L - 1000L;
                long selectionStart = ClampMath.clamp(
                        ((Number) trimCenter.getValue()).longValue() + halfWindow, 0L, duration);
                Canvas canvas = AndroidCanvas.to(drawScope.getDrawContext().getCanvas());
                // getSize packs width and height as float bits. Each is truncated to an int and
                // raised to at least 1, so a width of 0.5 draws as 1.
                int width = (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                int clampedWidth = width < 1 ? 1 : width;
                int height = (int) Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                thumbRenderer.draw(canvas, selectionStart, duration, clampedWidth, height < 1 ? 1 : height, overlay, state);
                return Unit.INSTANCE;
            }
        }
    }
}
