/*
 * Holds up to four captured objects plus a type code, and on each invoke routes one argument to
 * one of twenty small callbacks chosen by that code. The branches cover animation frames, drag and
 * fling handling, crop corner hit tests, seeking, editor state updates, path access checks,
 * content URI resolution, resource cleanup, list emission, thumbnail drawing and label renaming.
 * Each branch casts the four fields to its own types, so the constructor that builds an instance
 * must pass them in the order that branch reads them. Most branches return Unit; the others return
 * the value their caller expects, such as a Boolean, a new state or a result wrapper.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriPermission;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.SystemClock;

import com.torvino.VidTrim.EditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Every instance is immutable once built. The meaning of each Object field depends entirely on
 * type, so a field's name says nothing reliable about what it holds in a given branch.
 */
public final class LambdaDispatcher implements ValueCallback {
  /**
   * Generic slot: an update callback, owner, task holder or other object, depending on type.
   */
  public final Object callback;
  public final Object list;
  /**
   * Selects the switch branch in invoke; any value not handled by a case falls through to the
   * default branch.
   */
  public final byte type;
  public final Object source;
  public final Object extra;

  /**
   * Builds the row list emitter used by branch 17, always with type 17. Because this constructor
   * fixes the field order itself, it cannot be mixed up the way the general constructor can.
   */
  public LambdaDispatcher(ArrayList arrayList, ValueCallback valueCallback, TitleFrame titleFrame, EditorViewModel editorViewModel) {
    this.type = (byte) 17;
    this.list = arrayList;
    this.callback = valueCallback;
    this.source = titleFrame;
    this.extra = editorViewModel;
  }

  @Override
  public final Object invoke(Object arg) {
    // Shared return value for every branch that has no meaningful result.
    Unit unit = Unit.INSTANCE;
    switch (this.type) {
      case 0:
        AnimatableFloat animatable = (AnimatableFloat) this.list;
        JobHandle jobHandle = (JobHandle) this.source;
        ValueCallback onUpdate = (ValueCallback) this.callback;
        BooleanFlag changed = (BooleanFlag) this.extra;
        Frame frame = (Frame) arg;
        // Copies the frame into the animatable's state before clamping, so the clamp sees the
        // latest value.
        Converters.applyFrame(frame, animatable.internalState);
        MutableStateImpl valueState = (MutableStateImpl) frame.valueState;
        Object clamped = animatable.clampToBounds(valueState.getValue());
        // When clamping changed the value, it writes it to both the animatable and the job state,
        // notifies the listener, stops the frame loop and sets the flag. An unchanged value only
        // notifies.
        if (!ObjectUtils.areEqual(clamped, valueState.getValue())) {
          ((MutableStateImpl) animatable.internalState.valueState).setValue(clamped);
          ((MutableStateImpl) jobHandle.valueState).setValue(clamped);
          if (onUpdate != null) {
            onUpdate.invoke(animatable);
          }
          frame.cancel();
          changed.value = true;
          return unit;
        }
        if (onUpdate != null) {
          onUpdate.invoke(animatable);
        }
        return unit;
      case 1:
        String description = (String) this.list;
        String actionLabel = (String) this.source;
        TaskHolder taskHolder = (TaskHolder) this.callback;
        ConfigHolder configHolder = (ConfigHolder) this.extra;
        DbStatement dbStatement = (DbStatement) arg;
        // getClass() here throws NullPointerException on a null statement before any field is
        // written.
        dbStatement.getClass();
        DbUtils.setDescription(dbStatement, description);
        // The single action wraps the task and config in a DbCallback with mode 4. The default
        // branch builds the same shape of action with ActionCallback instead.
        DbCallback dbCallback = new DbCallback(taskHolder, configHolder, (byte) 4);
        DbUtils.setActions(dbStatement, UiHelpers.listOf(new NamedTask(actionLabel, dbCallback)));
        return unit;
      case 2:
        Request request = (Request) this.list;
        Wiring wiring = (Wiring) this.source;
        Owner owner = (Owner) this.callback;
        Scheduler scheduler = (Scheduler) this.extra;
        Target target = (Target) arg;
        // Only an active request gets an engine attached; an inactive one still gets the same
        // Result.
        if (request.isActive()) {
          NodeCoordinator coordinator = request.coordinator;
          Offset offset = request.offset;
          Offset extent = request.extent;
          // The holder starts empty and is filled only after attach returns, so the Attacher
          // reaches the handle through the holder rather than getting it at construction.
          StateHolder handleRef = new StateHolder();
          Attacher attacher = new Attacher(coordinator, offset, handleRef, (byte) 8);
          Engine engine = wiring.engine;
          engine.attach(owner, scheduler, attacher, extent);
          Handle handle = new Handle(wiring, engine);
          // The same handle is stored in the wiring, the holder and the request, so all three see
          // one attachment.
          wiring.current.set(handle);
          handleRef.element = handle;
          request.handle = handle;
        }
        return new Result((byte) 1);
      case 3:
        Sized sized = (Sized) this.list;
        RectCorner[] corners = (RectCorner[]) this.source;
        Progress quadState = (StateHolder2) this.callback;
        StateHolder2 cornerState = (StateHolder2) this.extra;
        PackedUtils touch = (PackedUtils) arg;
        RectCorner corner = null;
        // Width and height are packed as two ints in one long: the upper 32 bits hold the width
        // and the low 32 bits (mask 4294967295L) hold the height, both read as integers, not float
        // bits.
        float width = (int) (((PackedSize) sized).bounds >> 32);
        PackedSize packedSize = (PackedSize) sized;
        float height = (int) (packedSize.bounds & 4294967295L);
        float cornerSize = RectMath.cornerSize;
        // The quad comes from a lazily evaluated provider; with no quad the corner stays null,
        // which clears any earlier selection.
        CropQuad quad = (CropQuad) ((CancelCheck) quadState.getValue()).call();
        if (quad != null) {
          // The touch point is stored as float bits and divided by the size to get a 0..1
          // fraction. For example, x = 250 on a width of 1000 gives 0.25.
          float normalizedX = Float.intBitsToFloat((int) (touch.packed >> 32)) / width;
          float normalizedY = Float.intBitsToFloat((int) (touch.packed & 4294967295L)) / height;
          float touchRadius = RectMath.touchRadius;
          // The touch radius is scaled by density and turned into a fraction of each axis, so the
          // hit area matches the normalized coordinates.
          corner = RectMath.findCorner(normalizedX, normalizedY, quad, (packedSize.density() * touchRadius) / width, (packedSize.density() * touchRadius) / height);
        }
        // Writes the corner both to the shared array and to observable state, so the caller and
        // the UI agree on the selection.
        corners[0] = corner;
        cornerState.setValue(corner);
        return unit;
      case 4:
        String currentPath = (String) this.list;
        String originalPath = (String) this.source;
        Context context = (Context) this.callback;
        LazyValue grantedUris = (LazyValue) this.extra;
        String path = (String) arg;
        BillingScope billingScope = EditActivity.billingScope;
        // Null check on the path; the captured billing scope read above it is not used here.
        path.getClass();
        boolean accessible = true;
        // The current path is accepted straight away when it is also the original path; otherwise
        // it must pass the file access check.
        if (path.equals(currentPath)) {
          if (!path.equals(originalPath)) {
            context.getClass();
            if (!Analytics2.isPathAccessible(context, path)) {
              accessible = false;
            }
          }
        } else if (path.startsWith("content://")) {
          context.getClass();
          Uri uri = Uri.parse(path);
          uri.getClass();
          accessible = Analytics2.isUriAccessible(context, uri, (Set) grantedUris.getValue());
        } else if (!new File(path).isFile()) {
          accessible = false;
        }
        return Boolean.valueOf(accessible);
      case 5:
        EditState editState = (EditState) this.list;
        EditCallbacks editCallbacks = (EditCallbacks) this.source;
        StateHolder2 dragState = (StateHolder2) this.callback;
        StateHolder2 positionState = (StateHolder2) this.extra;
        Float dragValue = (Float) arg;
        float dragPosition = dragValue.floatValue();
        // A null drag state marks the start of a drag: it saves the position to restore later and
        // turns seeking on once, before the first value is stored.
        if (((Float) dragState.getValue()) == null) {
          positionState.setValue(editState.position);
          editCallbacks.setSeeking(true);
        }
        dragState.setValue(dragValue);
        long startMs = editState.startMs;
        // A negative range (end before start) is clamped to 0, so coerceIn always gets a valid
        // range.
        long rangeMs = editState.endMs - startMs;
        if (rangeMs < 0) {
          rangeMs = 0;
        }
        // The seek target is relative to the trim start. With start 1000, end 5000 and drag 3500
        // it seeks to 2500; a drag of 500 gives -500, which is coerced to 0.
        editCallbacks.seekTo(RangeUtils.coerceIn((long) dragPosition - startMs, 0L, rangeMs));
        return unit;
      case 6:
        Clip selectedClip = (Clip) this.list;
        EditorViewModel viewModel = (EditorViewModel) this.source;
        Text text = (Text) this.callback;
        String label = (String) this.extra;
        EditState layerState = (EditState) arg;
        Set keys = EditorViewModel.keys;
        layerState.getClass();
        Iterable layers = layerState.layers;
        ArrayList updatedLayers = new ArrayList(CollectionUtils2.sizeOrDefault(layers, 10));
        // Only layers whose id matches the selected clip are replaced; all others are copied into
        // the new list unchanged, in the same order.
        for (Clip layer : (Iterable<Clip>) layers) {
          if (layer.id == selectedClip.id) {
            viewModel.getClass();
            // The first copy sets the text and label on the matching layer.
            layer = Clip.copy(layer, 0, text, label, 0, 0L, 0L, null, 0.0f, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0.0f, null, null, null, 4194297);
            // A FREE fit mode, or one the clip rules do not allow, is reset to ORIGINAL in a
            // second copy.
            if (layer.fitMode == FitMode.FREE || !ClipRules.allowsFitMode(layer)) {
              layer = Clip.copy(layer, 0, null, null, 0, 0L, 0L, null, 0.0f, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0.0f, null, FitMode.ORIGINAL, null, 6291455);
            }
          }
          updatedLayers.add(layer);
        }
        // Returns a new state that differs only in its layer list; the input state object is not
        // changed.
        return EditState.copy(layerState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, null, null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, updatedLayers, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -1, -34078721);
      case 7:
        String clipId = (String) this.list;
        TrackInfo trackInfo = (TrackInfo) this.source;
        EditorViewModel clipViewModel = (EditorViewModel) this.callback;
        ClipInfo clipInfo = (ClipInfo) this.extra;
        EditState clipState = (EditState) arg;
        Set clipKeys = EditorViewModel.keys;
        clipState.getClass();
        Map<String, TrackInfo> clipInfos = clipState.clipInfos;
        clipInfos.getClass();
        // An empty map is replaced by an immutable single-entry map. A non-empty map is copied
        // into a LinkedHashMap, keeping its insertion order, before the entry is put.
        Map<String, TrackInfo> updatedInfos = clipInfos.isEmpty() ? Collections.singletonMap(clipId, trackInfo) : new LinkedHashMap<>(clipInfos);
        updatedInfos.getClass();
        if (!clipInfos.isEmpty()) {
          updatedInfos.put(clipId, trackInfo);
        }
        clipViewModel.getClass();
        // Updates both the clip info map and the per-clip entry in one copy of the state.
        return EditState.copy(clipState, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L, 0.0f, false, null, false, 0, false, false, false, false, false, 0, 0, 0L, null, null, null, null, null, null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, false, null, false, updatedInfos, EditorViewModel.withEntry(clipState, clipId, clipInfo), null, null, null, 0L, false, null, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null, false, false, false, null, null, null, null, 0, false, -1, -6291457, -1);
      case 8:
        TransformAnimator animator = (TransformAnimator) this.list;
        LazyAnimatable originAnimatable = animator.originAnimatable;
        LazyAnimatable scaleAnimatable = animator.scaleAnimatable;
        LazyAnimatable alphaAnimatable = animator.alphaAnimatable;
        SpringAnimatable alphaSpring = (SpringAnimatable) this.source;
        SpringAnimatable scaleSpring = (SpringAnimatable) this.callback;
        SpringAnimatable originSpring = (SpringAnimatable) this.extra;
        LayerProperties layerProperties = (LayerProperties) arg;
        // Each channel (alpha, scale, origin) starts from its spring value, or from its identity
        // default when no spring exists: alpha 1, scale 1, origin at the centre.
        float alpha = alphaSpring != null ? ((Number) alphaSpring.getValue()).floatValue() : 1.0f;
        GestureState gesture = animator.gesture;
        ScrollOffsetSource alphaOffset = (ScrollOffsetSource) gesture.alphaOffset;
        ScrollOffsetSource scaleOffset = (ScrollOffsetSource) gesture.scaleOffset;
        animator.targetAlpha = alpha;
        boolean alphaActive = animator.isActive() && gesture.isAlphaActive();
        AnimationState mutating = AnimationState.Mutating;
        AnimationState catchingUp = AnimationState.MutatingCatchingUp;
        // While catching up with a running animation, the gesture offset is applied relative to
        // its base on top of the animation target. For example, offset 0.8, base 0.5 and target
        // 0.4 give 0.7. While mutating, the raw offset is used instead.
        if (alphaActive && animator.mode() == catchingUp && ((AnimatableFloat) alphaAnimatable.getValue()).isRunning()) {
          alpha = (alphaOffset.getFloatValue() - animator.alphaBase) + ((Number) ((AnimatableFloat) alphaAnimatable.getValue()).targetValue()).floatValue();
        } else if (alphaActive && (animator.mode() == catchingUp || animator.mode() == mutating)) {
          alpha = alphaOffset.getFloatValue();
        }
        // Only an active animator records the value it applied; the layer gets the value either
        // way.
        if (animator.isActive()) {
          animator.alpha = alpha;
        }
        layerProperties.setAlpha(alpha);
        float scale = scaleSpring != null ? ((Number) scaleSpring.getValue()).floatValue() : 1.0f;
        animator.targetScale = scale;
        boolean scaleActive = animator.isActive() && gesture.isScaleActive();
        if (scaleActive && animator.mode() == catchingUp && ((AnimatableFloat) scaleAnimatable.getValue()).isRunning()) {
          scale = (scaleOffset.getFloatValue() - animator.scaleBase) + ((Number) ((AnimatableFloat) scaleAnimatable.getValue()).targetValue()).floatValue();
        } else if (scaleActive && (animator.mode() == catchingUp || animator.mode() == mutating)) {
          scale = scaleOffset.getFloatValue();
        }
        if (animator.isActive()) {
          animator.scale = scale;
          if (scaleActive) {
            scaleOffset.getFloatValue();
            VelocityTracker velocityTracker = animator.velocityTracker;
            // The tracker is created on first use and kept on the animator, so samples build up
            // across frames.
            if (velocityTracker == null) {
              velocityTracker = new VelocityTracker();
              animator.velocityTracker = velocityTracker;
            }
            long startMark = animator.startMark;
            long now = NanoClock.now();
            long elapsed;
            // This test is true only when the start mark is Long.MAX_VALUE or Long.MIN_VALUE,
            // since MIN_VALUE minus 1 wraps to MAX_VALUE. Those marks take the infinite-duration
            // path instead of subtraction.
            if ((startMark - 1L | 1L) == Long.MAX_VALUE) {
              elapsed = TimeUtils.negate(BottomSheets.infiniteDuration(startMark));
            } else {
              elapsed = BottomSheets.elapsed(now, startMark);
            }
            // An odd raw value already holds milliseconds in its upper bits
            long elapsedMillis = ((int) elapsed & 1) == 1 && !TimeUtils.isInfinite(elapsed) ? elapsed >> 1 : TimeUtils.toLong(elapsed, TimeUnitType.MILLISECONDS);
            // The scale is packed into the upper 32 bits of the sample, with the lower half left
            // zero.
            long packedScale = (long) Float.floatToRawIntBits(scale) << 32;
            velocityTracker.samples.add(elapsedMillis, packedScale);
          }
        }
        layerProperties.setScaleX(scale);
        layerProperties.setScaleY(scale);
        long origin = originSpring != null ? ((PackedSize2) originSpring.getValue()).packed : RangeUtils.packFloats(0.5f, 0.5f);
        animator.targetOrigin = origin;
        // Origin activity is read from observable state, unlike alpha and scale, which ask the
        // gesture directly.
        boolean originActive = animator.isActive() && (Boolean) ((MutableStateImpl) gesture.originActive).getValue();
        if (originActive && animator.mode() == catchingUp && ((AnimatableFloat) originAnimatable.getValue()).isRunning()) {
          origin = ((PackedSize2) ((AnimatableFloat) originAnimatable.getValue()).targetValue()).packed;
        } else if (originActive && (animator.mode() == catchingUp || animator.mode() == mutating)) {
          origin = ((PackedSize2) ((MutableStateImpl) gesture.originOffset).getValue()).packed;
        }
        if (animator.isActive()) {
          animator.origin = origin;
        }
        layerProperties.setTransformOrigin(origin);
        return unit;
      case 9:
        StateHolder2 overrideState = (StateHolder2) this.list;
        TickerState tickerState = (TickerState) this.source;
        Dispatcher scaleRef = (Dispatcher) this.callback;
        CoroutineScope2 scope = (CoroutineScope2) this.extra;
        long frameTime = ((Long) arg).longValue();
        Progress override = (Progress) overrideState.getValue();
        // An override progress, when present, replaces the frame time as the play position.
        long playTime = override != null ? ((Number) override.getValue()).longValue() : frameTime;
        long startTime = tickerState.startTime;
        NodeList tracks = tickerState.tracks;
        // Long.MIN_VALUE marks a ticker that has not started. The ticker also restarts when the
        // system duration scale changes, and marks every track for reset so each one restarts from
        // the new time.
        if (startTime == Long.MIN_VALUE || scaleRef.value != Converters.durationScale(scope.context())) {
          tickerState.startTime = frameTime;
          Object[] resetItems = tracks.items;
          int resetCount = tracks.size;
          for (int i = 0; i < resetCount; i++) {
            ((AnimTrack) resetItems[i]).needsReset = true;
          }
          scaleRef.value = Converters.durationScale(scope.context());
        }
        float durationScale = scaleRef.value;
        // A duration scale of zero means animations are off: every track jumps to its target value
        // and stays marked for reset.
        if (durationScale == 0.0f) {
          Object[] idleItems = tracks.items;
          int idleCount = tracks.size;
          for (int i = 0; i < idleCount; i++) {
            AnimTrack idleTrack = (AnimTrack) idleItems[i];
            ((MutableStateImpl) idleTrack.valueState).setValue(idleTrack.animation.targetValue);
            idleTrack.needsReset = true;
          }
        } else {
          // Elapsed time is divided by the scale. With play time 2000, start 1000 and scale 2,
          // scaledTime is 500.
          long scaledTime = (long) ((playTime - tickerState.startTime) / durationScale);
          Object[] activeItems = tracks.items;
          int activeCount = tracks.size;
          boolean allFinished = true;
          for (int i = 0; i < activeCount; i++) {
            AnimTrack track = (AnimTrack) activeItems[i];
            boolean finished = track.finished;
            if (!finished) {
              ((MutableStateImpl) track.owner.runningState).setValue(Boolean.FALSE);
              // A track marked for reset takes the current scaled time as its own start, so it
              // begins at trackTime 0.
              if (track.needsReset) {
                track.needsReset = false;
                track.startTime = scaledTime;
              }
              long trackTime = scaledTime - track.startTime;
              ((MutableStateImpl) track.valueState).setValue(track.animation.valueAt(trackTime));
              finished = track.animation.isFinishedAt(trackTime);
              track.finished = finished;
            }
            if (!finished) {
              allFinished = false;
            }
          }
          ((MutableStateImpl) tickerState.running).setValue(Boolean.valueOf(!allFinished));
        }
        return unit;
      case 10:
        JobHandle2 activeJob = (JobHandle2) this.list;
        ProgressHolder throttle = (ProgressHolder) this.source;
        ConfigHolder timingConfig = (ConfigHolder) this.callback;
        StateHolder2 percentState = (StateHolder2) this.extra;
        long position = ((Long) arg).longValue();
        // A cancelled job stops progress reporting by throwing CancellationException out of the
        // callback.
        if (!activeJob.isActive()) {
          CancellationException cancellationException = new CancellationException();
          throw cancellationException;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Throttles updates: a new percentage is published only once the interval since the last
        // stored time has passed, and that time is then moved forward.
        if (LayerParser.hasIntervalPassed(elapsedRealtime, throttle.value)) {
          throttle.value = elapsedRealtime;
          percentState.setValue(new IntHolder(DetailsScreenKt.percentOf(position, timingConfig.duration)));
          return unit;
        }
        return unit;
      case 11:
        Slot slot = (Slot) this.list;
        SlotConfig slotConfig = (SlotConfig) this.source;
        SubcomposeHost subcomposeHost = (SubcomposeHost) this.callback;
        Pair pair = (Pair) this.extra;
        Target slotTarget = (Target) arg;
        MiscHelper miscHelper = new MiscHelper();
        miscHelper.config = slotConfig;
        miscHelper.host = subcomposeHost;
        miscHelper.pair = pair;
        // The helper is marked active before it is attached to the slot, and the slot is returned
        // wrapped with mode 9.
        miscHelper.active = true;
        slot.helper = miscHelper;
        return new Wrap(slot, (byte) 9);
      case 12:
        Solver solver = (Solver) this.list;
        ProgressHolder accumulated = (ProgressHolder) this.source;
        Ctx ctx = (Ctx) this.callback;
        LambdaDispatcher onDelta = (LambdaDispatcher) this.extra;
        Frame dragFrame = (Frame) arg;
        long current = solver.converter.fromValue(((MutableStateImpl) dragFrame.valueState).getValue());
        ProductQuery converter = solver.converter;
        // remaining is the part of the frame value not yet dispatched.
        long remaining = converter.subtract(current, accumulated.value);
        if (!converter.isZero(remaining)) {
          long offsetDelta = converter.toOffset(remaining);
          Spec spec = ctx.spec;
          // If the dispatched amount differs from what was offered, the consumer did not take it
          // all, so the frame is cancelled and the total is left unchanged.
          if (!converter.isZero(converter.subtract(remaining, converter.fromOffset(spec.dispatch(spec.source, offsetDelta, 1))))) {
            dragFrame.cancel();
            return unit;
          }
          accumulated.value = converter.add(accumulated.value, remaining);
        }
        // The nested dispatcher gets the running total and can stop the frame by returning true.
        if (((Boolean) onDelta.invoke(new Delta(accumulated.value))).booleanValue()) {
          dragFrame.cancel();
          return unit;
        }
        return unit;
      case 13:
        Solver flingSolver = (Solver) this.list;
        StateHolder spanRef = (StateHolder) this.source;
        ProgressHolder consumed = (ProgressHolder) this.callback;
        BooleanFlag remainingFlag = (BooleanFlag) this.extra;
        Delta delta = (Delta) arg;
        Channel events = flingSolver.events;
        ProductQuery flingConverter = flingSolver.converter;
        // With no pending span the branch returns false and leaves all the shared holders
        // unchanged.
        Span span = Solver.pollSpan(events);
        if (span != null) {
          MultiRoleHolder velocity = flingSolver.velocity;
          long spanTime = span.time;
          long spanDelta = span.delta;
          ((Setter) velocity.xTracker).addSample(Float.intBitsToFloat((int) (spanDelta >> 32)), spanTime);
          ((Setter) velocity.yTracker).addSample(Float.intBitsToFloat((int) (spanDelta & 4294967295L)), spanTime);
          // Spans build up in the shared holder, so consumed reflects everything merged so far.
          Span merged = ((Span) spanRef.element).plus(span);
          spanRef.element = merged;
          consumed.value = flingConverter.fromOffset(merged.delta);
          // The flag is set when the consumed total differs from the requested delta.
          remainingFlag.value = !flingConverter.isZero(flingConverter.subtract(consumed.value, delta.value));
          return true;
        }
        return false;
      case 14:
        UriPermission uriPermission = (UriPermission) this.list;
        Context permContext = (Context) this.source;
        ContentResolver contentResolver = (ContentResolver) this.callback;
        ((String) arg).getClass();
        CancellationSignal cancellationSignal = new CancellationSignal();
        Deferred deferred = BitmapUtils.newDeferred();
        BillingScope permScope = ContentUriPermission.scope;
        Set authorities = MediaTypeResolver.authorities;
        DateLabelFormatter dateLabelFormatter = (DateLabelFormatter) this.extra;
        String authority = uriPermission.getUri().getAuthority();
        List pathSegments = uriPermission.getUri().getPathSegments();
        pathSegments.getClass();
        // Known providers resolve on the primary context and all others on the fallback. The
        // deferred is handed to the resolver, which is expected to complete it.
        Job launched = CoroutineLauncher.launch(permScope, MediaTypeResolver.isKnownProvider(authority, pathSegments) ? ContentUriPermission.primaryContext : ContentUriPermission.fallbackContext, new UriResolver(permContext, contentResolver, uriPermission, dateLabelFormatter, cancellationSignal, deferred, null), 2);
        // Returns the deferred result together with its job, so the caller can await or cancel it.
        return new Result2(deferred, launched);
      case 15:
        CancelCheck cancelCheck = (CancelCheck) this.list;
        BoolProvider boolProvider = (BoolProvider) this.source;
        StatusHolder statusHolder = (StatusHolder) this.callback;
        Cleaner cleaner = (Cleaner) this.extra;
        Resource resource = (Resource) arg;
        // The cancel check runs first, so a cancelled caller stops before anything is closed.
        cancelCheck.call();
        // With no provider the resource is always closed; with one, only when it returns true.
        if (boolProvider != null ? ((Boolean) boolProvider.evaluate()).booleanValue() : true) {
          resource.close();
        }
        // The cleaner is released whether or not the resource was closed.
        statusHolder.release(cleaner);
        return unit;
      case 16:
        AudioLane audioLane = (AudioLane) this.list;
        StateHolder2 firstState = (StateHolder2) this.source;
        StateHolder2 secondState = (StateHolder2) this.callback;
        StateHolder2 thirdState = (StateHolder2) this.extra;
        // A missing index yields null and counts as not visible, so out-of-range indices return
        // false instead of throwing.
        BubbleStyle bubbleStyle = (BubbleStyle) CollectionUtils.getOrNull((Integer) arg, TimelineComposables.bubbles(firstState, secondState, thirdState, audioLane));
        if (bubbleStyle == null || !bubbleStyle.visible) {
          return false;
        }
        return true;
      case 17:
        ArrayList rows = (ArrayList) this.list;
        ValueCallback rowCallback = (ValueCallback) this.callback;
        TitleFrame titleFrame = (TitleFrame) this.source;
        EditorViewModel rowViewModel = (EditorViewModel) this.extra;
        Emitter emitter = (Emitter) arg;
        emitter.getClass();
        // The index list is mutable and is shared by the key provider and the row content.
        List indices = CollectionUtils.toMutableList(RangeUtils.until(0, 6));
        emitter.items(indices.size(), null, new ItemProvider(indices, (byte) 5), new ComposableLambda(802480018, true, new Content(indices, rows, rowCallback, titleFrame, rowViewModel)));
        return unit;
      case 18:
        Project project = (Project) this.list;
        LongState offsetState = (LongState) this.source;
        ThumbnailRenderer renderer = (ThumbnailRenderer) this.callback;
        RenderStyle renderStyle = (RenderStyle) this.extra;
        PaintScope paintScope = (PaintScope) arg;
        paintScope.getClass();
        long durationMs = project.durationMs;
        // The thumbnail time is the offset moved to the project's midpoint minus one second, then
        // clamped to the duration. For example, duration 10000 and offset 500 give 4500.
        long centerOffset = durationMs / 2L - 1000L;
        long frameTimeMs = RangeUtils.coerceIn(((Number) offsetState.getValue()).longValue() + centerOffset, 0L, durationMs);
        Canvas canvas = CanvasUtils.toNativeCanvas(paintScope.paintContext().getCanvas());
        int rawWidth = (int) Float.intBitsToFloat((int) (paintScope.size() >> 32));
        // Width and height are read from float bits and floored at 1, so a zero-size canvas still
        // gets a valid drawing size.
        int drawWidth = rawWidth < 1 ? 1 : rawWidth;
        int rawHeight = (int) Float.intBitsToFloat((int) (paintScope.size() & 4294967295L));
        renderer.draw(canvas, frameTimeMs, durationMs, drawWidth, rawHeight < 1 ? 1 : rawHeight, project, renderStyle);
        return unit;
      case 19:
        EditorViewModel renameViewModel = (EditorViewModel) this.list;
        String labelKey = (String) this.source;
        ValueCallback onProjectChanged = (ValueCallback) this.callback;
        Project labelProject = (Project) this.extra;
        String newLabel = (String) arg;
        newLabel.getClass();
        renameViewModel.getClass();
        labelKey.getClass();
        // The view model state is updated first, with the full text including any newlines.
        renameViewModel.update(new StateUpdater(labelKey, newLabel, (byte) 5));
        labelProject.getClass();
        // The stored label is flattened to one line and cut to 40 characters, so "Intro\nscene"
        // becomes "Intro scene".
        String singleLine = newLabel.replace('\n', ' ');
        singleLine.getClass();
        String truncated = StringHelpers.take(40, singleLine);
        Map labels = labelProject.labels;
        Map updatedLabels;
        // An empty label removes the key instead of storing an empty string.
        if (truncated.length() == 0) {
          updatedLabels = MapHelpers.minus(labelKey, labels);
        } else {
          labels.getClass();
          if (labels.isEmpty()) {
            updatedLabels = Collections.singletonMap(labelKey, truncated);
            updatedLabels.getClass();
          } else {
            Map copiedLabels = new LinkedHashMap(labels);
            copiedLabels.put(labelKey, truncated);
            updatedLabels = copiedLabels;
          }
        }
        // Notifies with a project copy that has the new labels and selects the renamed key.
        onProjectChanged.invoke(Project.copy(labelProject, updatedLabels, null, null, null, null, 0L, 251).select(labelKey));
        return unit;
      default:
        String defaultDescription = (String) this.list;
        String defaultLabel = (String) this.source;
        ValueCallback actionTarget = (ValueCallback) this.callback;
        String actionArgument = (String) this.extra;
        DbStatement defaultStatement = (DbStatement) arg;
        defaultStatement.getClass();
        // Same shape as branch 1, but the single action calls the target callback with the
        // captured argument.
        DbUtils.setDescription(defaultStatement, defaultDescription);
        ActionCallback actionCallback = new ActionCallback(actionTarget, actionArgument, (byte) 3);
        DbUtils.setActions(defaultStatement, UiHelpers.listOf(new NamedTask(defaultLabel, actionCallback)));
        return unit;
    }
  }

  /**
   * General constructor. Note that its parameter order (list, source, callback, extra) differs
   * from the field declaration order, so callers must match the order each branch casts from.
   */
  public LambdaDispatcher(Object list, Object source, Object callback, Object extra, byte type) {
    this.type = type;
    this.list = list;
    this.source = source;
    this.callback = callback;
    this.extra = extra;
  }
}
