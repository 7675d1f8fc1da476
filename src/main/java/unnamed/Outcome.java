/*
 * A general holder whose three untyped slots, primary, secondary and flag, mean different things
 * depending on which constructor built the instance, and each method casts them to the types it
 * expects. Each instance therefore serves one role and must only be used with the methods that
 * match its constructor. The roles include an error outcome with exception and message, a media
 * codec adapter factory, per-layer alpha and scale over a transition timeline, a serial task
 * queue, a load-status callback, a string tokenizer, gesture classification, one-shot error
 * reporting and closing a bound connection. Methods that share state guard it with synchronized
 * blocks on a slot or on the instance itself.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.Surface;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzb;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class Outcome implements CodecAdapterFactory, LayerSettingsProvider, ResultCallback {

    /**
     * Shared outcome with no exception and no message, and flag true, whereas both failure
     * factories set flag false.
     */
    public static final Outcome EMPTY = new Outcome((Exception) null, (String) null, true);

    /**
     * Slot meaning depends on the constructor used; for example a Loader, a codec thread supplier,
     * a task deque, a LoadStatus or a SplitStrategy.
     */
    public Object primary;
    public Object secondary;
    public boolean flag;

    /**
     * The argument is only null-checked, since getClass throws NullPointerException on null; the
     * result is always whatever primary holds.
     */
    @Override
    public final Loader getLoader(StringList utteranceId) {
        utteranceId.getClass();
        return (Loader) primary;
    }

    /**
     * Value 14 sets up the task-queue role: secondary becomes the monitor used by enqueue and
     * drain, and primary stays null until the first enqueue creates the deque.
     */
    public Outcome(byte b) {
        switch (b) {
            case 14:
                secondary = new Object();
                return;
            default:
                primary = zzb.zzb;
        }
    }

    /**
     * Note the crossed order: source is stored in secondary and target in primary.
     */
    public Outcome(Object source, Object target, boolean flag) {
        this.secondary = source;
        this.primary = target;
        this.flag = flag;
    }

    /**
     * Value 10 stores the executor in primary before submitting the task that receives this, so
     * the task can already read primary; any other value leaves a plain Object in primary.
     */
    public Outcome(Context context, byte b) {
        switch (b) {
            case 10: {
                Executor executor = zzb.zzb;
                primary = executor;
                executor.execute(new InitTask(this, context, (byte) 18));
                return;
            }
            default:
                primary = new Object();
        }
    }

    /**
     * Error-outcome role: primary holds the exception, which may be null, and secondary holds the
     * message that getMessage returns.
     */
    public Outcome(Exception exception, String message, boolean flag) {
        this.flag = flag;
        this.secondary = message;
        this.primary = exception;
    }

    /**
     * Rejects an empty set and any type outside the supported audio and video types, then keeps a
     * copy of the set; the builder in secondary collects the items that addGap appends.
     */
    public Outcome(Set trackTypes) {
        Checks.checkState(!trackTypes.isEmpty());
        Checks.checkArgument(
                "trackTypes must only contain TRACK_TYPE_AUDIO and/or TRACK_TYPE_VIDEO.",
                TrackTypes.SUPPORTED.containsAll(trackTypes));
        this.primary = FrozenSet.copyOf(trackTypes);
        this.secondary = new ListBuilder(4);
    }

    /**
     * Bit 2 of mask drops second (primary becomes null) and bit 4 clears flag; e.g. mask 6 gives a
     * null primary and flag false, while mask 0 keeps second and sets flag true.
     */
    public Outcome(ContentBlock first, ContentBlock second, int mask) {
        ContentBlock secondOrNull = (mask & 2) != 0 ? null : second;
        boolean enabled = (mask & 4) == 0;
        this.secondary = first;
        this.primary = secondOrNull;
        this.flag = enabled;
    }

    public Outcome() {
        super();
    }

    /**
     * Tokenizer role used by tokenize and copy: primary is the split strategy, secondary the
     * trimmer.
     */
    public Outcome(SplitStrategy strategy, boolean flagVal, CharTrimmer trimmer) {
        this.primary = strategy;
        this.flag = flagVal;
        this.secondary = trimmer;
    }

    public Outcome(SplitStrategy strategy) {
        this(strategy, false, CharTrimmer.DEFAULT);
    }

    /**
     * Both arguments are null-checked through getClass, so a null uri or name throws before any
     * field is set.
     */
    public Outcome(Uri uri, String name, boolean flag) {
        uri.getClass();
        name.getClass();
        this.primary = uri;
        this.secondary = name;
        this.flag = flag;
    }

    public static Outcome fromSupplier(CharFilter filter) {
        return new Outcome(new AdResult(filter, (byte) 19));
    }

    /**
     * No exception is attached; the message is kept in secondary and flag is false.
     */
    public static Outcome failure(String errorMessage) {
        return new Outcome((Exception) null, errorMessage, false);
    }

    public static Outcome failure(String errorMessage, Exception exception) {
        return new Outcome(exception, errorMessage, false);
    }

    /**
     * Returns true when the first change whose id matches is pressed, or whenever the gesture
     * classifies as Pan; e.g. with no matching pointer but a Pan classification the result is
     * still true.
     */
    public final boolean isPressedOrPanning(long pointerId) {
        ArrayList changes = (ArrayList) ((PurchaseOrigin) primary).changes;
        PointerChange match = null;
        int size = changes.size();
        for (int i = 0; i < size; i++) {
            PointerChange change = (PointerChange) changes.get(i);
            if (PointerIds.matches(change.id, pointerId)) {
                match = change;
                break;
            }
        }
        return (match == null ? false : match.pressed) || getClassification() == GestureClassification.Pan;
    }

    /**
     * Appends a placeholder item with the fixed id "androidx-media3-GapMediaItem" and the given
     * duration to the builder in secondary, so it only works on instances from the track-types
     * constructor.
     */
    public final void addGap(long durationUs) {
        CollectionBuilder builder = (ListBuilder) secondary;
        FrameRateLimiter limiter = new FrameRateLimiter((byte) 0);
        new ItemDefaults();
        LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        ResultRequest request =
                new ResultRequest(
                        "androidx-media3-GapMediaItem",
                        new ClippingConfig(limiter),
                        null,
                        new LiveConfig(liveBuilder),
                        ItemMetadata.EMPTY,
                        requestInfo);
        EditedItemBuilder itemBuilder = new EditedItemBuilder(request);
        itemBuilder.setDurationUs(durationUs);
        builder.add(new EditedItem(itemBuilder));
    }

    /**
     * A stored classification other than None wins; otherwise it falls back to the motion event,
     * which may be null.
     */
    public final GestureClassification getClassification() {
        PurchaseOrigin gestureMetrics = (PurchaseOrigin) primary;
        GestureClassification gestureClassification = (GestureClassification) gestureMetrics.classification;
        if (gestureClassification != GestureClassification.None) {
            return gestureClassification;
        }
        MotionEvent motionEvent = (MotionEvent) gestureMetrics.motionEvent;
        if (motionEvent == null) {
            return GestureClassification.None;
        }
        // MotionEvent.getClassification only exists from API 29, so older devices always report
        // None.
        if (Build.VERSION.SDK_INT < 29) {
            return GestureClassification.None;
        }
        switch (motionEvent.getClassification()) {
            case MotionEvent.CLASSIFICATION_NONE: {
                return GestureClassification.None;
            }
            case MotionEvent.CLASSIFICATION_AMBIGUOUS_GESTURE: {
                return GestureClassification.Ambiguous;
            }
            case MotionEvent.CLASSIFICATION_DEEP_PRESS: {
                return GestureClassification.DeepPress;
            }
            case MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE: {
                // The two-finger-swipe and pinch classifications are only mapped on API 34 and
                // later; earlier releases report None for them.
                if (((Build.VERSION.SDK_INT >= 34))) {
                    return GestureClassification.Pan;
                }
                return GestureClassification.None;
            }
            case MotionEvent.CLASSIFICATION_PINCH: {
                if (((Build.VERSION.SDK_INT >= 34))) {
                    return GestureClassification.Pinch;
                }
                return GestureClassification.None;
            }
            default:
                return GestureClassification.None;
        }
    }

    public String getMessage() {
        return (String) this.secondary;
    }

    /**
     * Builds and configures an adapter for the codec named in config; on any exception the
     * adapter, or the raw codec if no adapter was built yet, is released before rethrowing, so a
     * failed call does not keep the codec.
     */
    @Override
    public final AsyncCodecAdapter createAdapter(CodecConfig config) throws IOException {
        String codecName = ((CodecInfo) config.codecInfo).name;
        AsyncCodecAdapter result = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            BufferEnqueuer enqueuer;
            int flags;
            // With flag set on API 36 or later the direct enqueuer is used and configure flag 4 is
            // passed; otherwise inputs are queued on the thread from the supplier in primary and
            // no extra flag is passed.
            if (flag && Build.VERSION.SDK_INT >= 36) {
                enqueuer = new DirectBufferEnqueuer(codec);
                flags = 4;
            } else {
                enqueuer = new AsyncBufferEnqueuer(codec, (HandlerThread) ((ThreadSupplier) primary).get());
                flags = 0;
            }
            // The supplier in secondary provides the thread passed to the adapter.
            result = new AsyncCodecAdapter(codec, (HandlerThread) ((ThreadSupplier) secondary).get(), enqueuer, (CodecController) config.controller);
            Trace.endSection();
            Surface surface = (Surface) config.surface;
            // Flag 8 configures the codec without an output surface.
            boolean detachedSurface =
                    surface == null && ((CodecInfo) config.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35;
            // E.g. the direct path with a null surface on a codec that supports detaching gives 4
            // | 8 = 12.
            int configureFlags = detachedSurface ? flags | 8 : flags;
            result.configure((MediaFormat) config.format, surface, (MediaCrypto) config.crypto, configureFlags);
            return result;
        } catch (Exception e) {
            if (result == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                result.release();
            }
            throw e;
        }
    }

    /**
     * One-shot: the first call sets flag, so every later code is ignored; being synchronized on
     * this like sendEvent, the nested sendEvent call re-enters the same lock.
     */
    public final synchronized void reportError(int i) {
        if (flag) {
            return;
        }
        flag = true;
        final AdRequestInfo info = (AdRequestInfo) secondary;
        String description = ErrorMessages.describe(i, info.source);
        zze error = new zze(i, description, "undefined", null, null);
        this.sendEvent(error);
    }

    /**
     * Only one thread drains at a time: the first block claims the drain by setting flag, and a
     * call made while another drain runs, or before any enqueue created the deque, returns at
     * once.
     */
    public final void drain(TaskContext context) {
        synchronized (secondary) {
            if ((ArrayDeque) primary != null) {
                if (flag) {
                    return;
                }
                flag = true;
            } else {
                return;
            }
        }

        // Each task is taken under the lock but run outside it, so tasks may enqueue more work;
        // flag is cleared under the same lock that finds the deque empty, so a later drain call
        // can claim it again.
        while (true) {
            PendingTask remove;
            synchronized (secondary) {
                remove = (PendingTask) ((ArrayDeque) primary).poll();
                if (remove == null) {
                    flag = false;
                    return;
                }
            }
            remove.run(context);
        }
    }

    /**
     * Unlike onFailure this does not check whether the status is still pending; flag decides
     * whether the reporter is flushed after reporting.
     */
    @Override
    public final void onSuccess(Object value) {
        LoadStatus status = (LoadStatus) primary;
        status.setSuccessful(true);
        StatusReporter reporter = (StatusReporter) secondary;
        reporter.report(status);

        if (flag) {
            reporter.flush();
        }
    }

    /**
     * Keeps the strategy and flag but always switches the trimmer to CharTrimmer.ALTERNATE.
     */
    public final Outcome copy() {
        SplitStrategy strategy = (SplitStrategy) primary;
        boolean b = flag;
        return new Outcome(strategy, b, CharTrimmer.ALTERNATE);
    }

    /**
     * Clearing secondary under the primary lock makes repeated calls do nothing;
     * Binder.flushPendingCommands then pushes any queued binder commands out of this thread.
     */
    public final void disconnect() {
        synchronized (primary) {
            Connection connection = (BoundConnection) secondary;
            if (connection != null) {
                connection.disconnect();
                secondary = null;
                Binder.flushPendingCommands();
            }
        }
    }

    public final synchronized void sendEvent(zze error) {
        // Severity is 3 when the configured ERROR_SEVERITY_FLAG value is true, otherwise 1.
        boolean elevated = ((Boolean) zzba.zzc().a(ConfigKeys.ERROR_SEVERITY_FLAG)).booleanValue();
        ErrorEvent event = new ErrorEvent(elevated ? 3 : 1, error);
        ((EventSink) primary).send(event);
    }

    /**
     * Collects every piece the strategy's iterator yields for this tokenizer into a read-only
     * list; a null sequence throws first.
     */
    public final List tokenize(CharSequence sequence) {
        sequence.getClass();
        Iterator it = ((SplitStrategy) primary).iterator(this, sequence);
        ArrayList parts = new ArrayList();
        while (((SplitIterator) it).hasNext()) {
            parts.add((String) ((SplitIterator) it).next());
        }
        return Collections.unmodifiableList(parts);
    }

    /**
     * With flag set, indices shift down by one, so layer 0 counts as negative and becomes fully
     * transparent, like any negative index; only the resolved layer 0 is animated, and every
     * higher layer gets alpha 1.
     */
    @Override
    public final LayerSettings volumeAt(long timeUs, int layerIndex) {
        if (flag) {
            layerIndex--;
        }
        if (layerIndex < 0) {
            return new StaticLayerSettings(
                    0.0f,
                    LayerSettings.DEFAULT_FRAME_ANCHOR,
                    LayerSettings.DEFAULT_OVERLAY_ANCHOR,
                    LayerSettings.DEFAULT_SCALE,
                    0.0f);
        }
        TransitionTimeline timeline = (TransitionTimeline) secondary;
        long[] endTimes = (long[]) timeline.endTimes;
        int[] layers = (int[]) timeline.layers;
        long[] startTimes = (long[]) timeline.startTimes;
        List list = (List) timeline.transitions;
        float f;
        resolved:
        {
            // Transition i runs from startTimes[i + 1] to endTimes[i]; e.g. a 1000 ms transition
            // is 1,000,000 µs, and 250,000 µs after its start the progress is 0.25.
            if (layerIndex == 0) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    long duration = ((JoinInfo) list.get(i)).durationMs() * 1000L;
                    if (duration > 0) {
                        int next = i + 1;
                        if (timeUs >= startTimes[next] && timeUs < endTimes[i]) {
                            JoinPosition type = ((JoinInfo) list.get(i)).type;
                            float progress = (float) (timeUs - startTimes[next]) / duration;
                            Float value;
                            // Ordinal 0 holds alpha at 1, ordinals 1 and 7 switch from 0 to 1 at
                            // half progress, ordinals 2, 5 and 6 follow progress linearly, and
                            // ordinals 3 and 4 depend on distance from the transition's ends.
                            switch (type.ordinal()) {
                                case 0:
                                    value = 1.0f;
                                    break;
                                case 1:
                                case 7:
                                    value = progress < 0.5f ? 0.0f : 1.0f;
                                    break;
                                case 2:
                                case 5:
                                case 6:
                                    value = progress;
                                    break;
                                case 3:
                                case 4:
                                    value = null;
                                    break;
                                default:
                                    Errors.unreachable();
                                    return null;
                            }
                            if (value != null) {
                                f = value;
                            } else if (timeUs - startTimes[next] < 50000L) {
                                f = 0.0f;
                            } else if (endTimes[i] - timeUs > 50000L) {
                                // Away from both ends the layer stays fully visible, without the direction flip.
                                f = 1.0f;
                                break resolved;
                            } else {
                                f = 1.0f;
                            }
                            // A nonzero layer at the incoming segment reverses the fade; e.g.
                            // linear progress 0.25 then gives alpha 0.75.
                            if (layers[next] != 0) {
                                f = 1.0f - f;
                            }
                            break resolved;
                        }
                    }
                }
                // Last segment that has already started, if any.
                int current = -1;
                for (int k = startTimes.length - 1; k >= 0; k--) {
                    if (timeUs >= startTimes[k]) {
                        current = k;
                        break;
                    }
                }
                // Outside any transition, the layer is hidden when the segment already started, or
                // segment 0 if none has started, has a nonzero layer, and shown otherwise.
                if (layers[current < 0 ? 0 : current] != 0) {
                    f = 0.0f;
                    break resolved;
                }
            }
            f = 1.0f;
        }
        Pair pair = LayerSettings.DEFAULT_FRAME_ANCHOR;
        Pair pair2 = LayerSettings.DEFAULT_OVERLAY_ANCHOR;
        // Finds the first transition active at timeUs, using the same window test as the alpha
        // pass.
        Iterator iterator = UiHelpers.indicesOf(list).iterator();
        Integer num = null;
        while (((IndexIterator) iterator).hasMore) {
            Object candidate = ((IndexIterator) iterator).next();
            int index = ((Number) candidate).intValue();
            if (((JoinInfo) list.get(index)).durationMs() > 0 && timeUs >= startTimes[index + 1] && timeUs < endTimes[index]) {
                num = (Integer) candidate;
                break;
            }
        }
        // Only an active ZOOM transition whose incoming layer differs from this layer scales, by 1
        // plus progress; e.g. progress 0.25 gives scale 1.25, applied to both axes.
        AlphaScale transform = (num == null || ((JoinInfo) list.get(num.intValue())).type != JoinPosition.ZOOM || layers[num.intValue() + 1] == layerIndex)
                ? new AlphaScale(f)
                : new AlphaScale(f, (((float) (timeUs - startTimes[num.intValue() + 1])) / ((float) (((JoinInfo) list.get(num.intValue())).durationMs() * 1000L))) + 1.0f);
        Checks.require("alphaScale needs to be greater than or equal to zero.", 0.0f <= transform.alpha);
        Pair create = Pair.create(transform.scale, transform.scale);
        return new StaticLayerSettings(transform.alpha, pair, pair2, create, 0.0f);
    }

    /**
     * Creates the deque lazily under the secondary lock but does not run anything; drain must be
     * called afterwards to execute queued tasks.
     */
    public final void enqueue(PendingTask task) {
        synchronized (secondary) {
            ArrayDeque arrayDeque = (ArrayDeque) primary;
            if (arrayDeque == null) {
                arrayDeque = new ArrayDeque();
                primary = arrayDeque;
            }
            arrayDeque.add(task);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        LoadStatus status = (LoadStatus) primary;
        // Acts only while the status is still pending, so a failure arriving after it has settled
        // is dropped; otherwise the error is recorded, the status marked unsuccessful and
        // reported, and flushed when flag is set.
        if (status.isPending()) {
            StatusReporter reporter = (StatusReporter) secondary;
            status.setError(th);
            status.setSuccessful(false);
            reporter.report(status);
            if (flag) {
                reporter.flush();
            }
        }
    }

}
