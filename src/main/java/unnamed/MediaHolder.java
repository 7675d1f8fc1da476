/*
 * Holds three untyped slots, state, lock and draining, whose meaning depends on which constructor
 * or factory built the instance. Each method casts the slots to the types it expects, so a method
 * only works on an instance built for its use. Some uses: per-frame alpha and zoom from edit
 * timing arrays, codec creation on handler threads, a listener queue drained under a monitor, task
 * completion publishing, ad error reporting, and string splitting through a SplitStrategy. Calling
 * a method on an instance built for another use ends in a ClassCastException or
 * NullPointerException from the casts.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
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

public class MediaHolder implements TransformProvider, RendererProvider, CompletionListener {
    public Object state;
    public Object lock;
    public boolean draining;

    /**
     * Two null arguments resolve to the more specific (Exception, String, boolean) constructor.
     * The result has a null message, a null cause and draining set to true.
     */
    public static final MediaHolder EMPTY = new MediaHolder(null, null, true);

    /**
     * Splitting instance. It wraps the filter in a mode-11 MatcherSplitStrategy and gets
     * DefaultValues.DEFAULT through the one-argument constructor.
     */
    public static MediaHolder fromFilter(CharFilter filter) {
        return new MediaHolder(new MatcherSplitStrategy(filter, (byte) 11));
    }

    /**
     * The message lands in lock, where getMessage reads it, and the cause in state stays null.
     */
    public static MediaHolder withMessage(String message) {
        return new MediaHolder(null, message, false);
    }

    public static MediaHolder withError(String message, Exception cause) {
        return new MediaHolder(cause, message, false);
    }

    public MediaHolder(Object lock, Object state, boolean loading) {
        this.lock = lock;
        this.state = state;
        this.draining = loading;
    }

    /**
     * Message and cause are stored crosswise: the message goes into lock and the cause into state.
     */
    public MediaHolder(Exception cause, String message, boolean draining) {
        this.draining = draining;
        this.lock = message;
        this.state = cause;
    }

    /**
     * Builds the frame transform for a frame index at a time in microseconds. Alpha comes from the
     * fade type of the edit covering that time, and scale comes from any zoom edit covering it.
     * Edit i spans from startTimes[i + 1] to endTimes[i], so startTimes and flags need one more
     * entry than there are edits.
     */
    @Override
    public final Frame2 getTransform(int frame, long timeUsec) {
        int frame4 = frame;
        // With draining set, frame 0 becomes -1 and gets the fully transparent default frame, and
        // frame 1 is treated as frame 0.
        if (draining) frame4--;
        if (frame4 < 0) {
            Pair backgroundAnchor = Frame2.DEFAULT_BACKGROUND_ANCHOR;
            Pair overlayAnchor = Frame2.DEFAULT_OVERLAY_ANCHOR;
            Pair scale = Frame2.DEFAULT_SCALE;
            return new DefaultFrame2(0.0F, backgroundAnchor, overlayAnchor, scale, 0.0F);
        }
        // lock must hold a ServerResponse whose four fields are these arrays and the edit list.
        ServerResponse x = (ServerResponse) lock;
        long[] dtsUsArray = (long[]) x.endTimes;
        int[] atSecArray = (int[]) x.flags;
        long[] ptsUsArray = (long[]) x.startTimes;
        List edits = (List) x.edits;

        float alphaScale1;
        computed: {
            fullyVisible: {
                // Only frame 0 gets fade alphas. Any other frame skips straight to alpha 1.
                if (frame4 == 0) {
                    int size = edits.size();
                    for (int i = 0; i < size; i++) {
                        long oneFrameDuration = ((EditPart) edits.get(i)).getDurationMs() * 1000L;
                        // Edits with zero or negative duration are skipped. They could not cover
                        // any time and would divide by zero below.
                        if (oneFrameDuration > 0L) {
                            int next = i + 1;
                            if (timeUsec >= ptsUsArray[next] && timeUsec < dtsUsArray[i]) {
                                NodeRef d = ((EditPart) edits.get(i)).type;
                                // Fraction of the edit elapsed. For example, a 400 ms edit (400000
                                // µs) that starts at 1000000 µs and is read at 1100000 µs gives
                                // 0.25.
                                float timeFraction = (float) (timeUsec - ptsUsArray[next]) / oneFrameDuration;
                                Float timeRatio;
                                // Type ordinals 0 give 1, 1 and 7 give a step at the halfway point
                                // (0.25 becomes 0), and 2, 5 and 6 follow the fraction linearly
                                // (0.25 stays 0.25). Ordinals 3 and 4 use the 50 ms edge rules
                                // below. Any other ordinal is reported and the method returns
                                // null.
                                switch (d.ordinal()) {
                                    case 0:
                                        timeRatio = 1.0F;
                                        break;
                                    case 1:
                                    case 7:
                                        timeRatio = timeFraction < 0.5F ? 0.0F : 1.0F;
                                        break;
                                    case 2:
                                    case 5:
                                    case 6:
                                        timeRatio = timeFraction;
                                        break;
                                    case 3:
                                    case 4:
                                        timeRatio = null;
                                        break;
                                    default:
                                        IllegalStateReporter.report();
                                        return null;
                                }
                                if (timeRatio != null) {
                                    alphaScale1 = timeRatio;
                                } else if (timeUsec - ptsUsArray[next] < 50000L) {
                                    alphaScale1 = 0.0F;
                                } else {
                                    // Away from both edges of the edit the frame stays fully visible.
                                    if (dtsUsArray[i] - timeUsec > 50000L) {
                                        break fullyVisible;
                                    }
                                    alphaScale1 = 1.0F;
                                }
                                // A nonzero flag for the edit inverts the alpha, so 0.25 becomes
                                // 0.75. The fully visible break above skips this inversion.
                                if (atSecArray[next] != 0) {
                                    alphaScale1 = 1.0F - alphaScale1;
                                }
                                break computed;
                            }
                        }
                    }

                    // Last start time that is not after the requested time.
                    int lastFirstAtIndex = -1;
                    // Scans backwards from the last start time. For starts {0, 500000, 900000} and
                    // time 600000 it stops at index 1. A time before every start leaves -1.
                    int firstDtsIndex = ptsUsArray.length - 1;
                    if (firstDtsIndex >= 0) {
                        while (true) {
                            int nextAt = firstDtsIndex - 1;
                            if (timeUsec >= ptsUsArray[firstDtsIndex]) {
                                lastFirstAtIndex = firstDtsIndex;
                                break;
                            }
                            if (nextAt < 0) {
                                break;
                            }
                            firstDtsIndex = nextAt;
                        }
                    }

                    // An index of -1 falls back to flag 0. A nonzero flag at the chosen start
                    // hides the frame, and a zero flag falls through to alpha 1.
                    if (atSecArray[lastFirstAtIndex < 0 ? 0 : lastFirstAtIndex] != 0) {
                        alphaScale1 = 0.0F;
                        break computed;
                    }
                }
            }
            alphaScale1 = 1.0F;
        }

        // Repeats the covering-edit search over all edit indices, for any frame. It takes the
        // first positive-duration edit whose span contains the time, or null.
        Iterator na = ListExtensions.indices(edits).iterator();
        Object found;
        int k;
        do {
            if (!((IndexIterator) na).hasMore) {
                found = null;
                break;
            }
            found = ((IndexIterator) na).next();
            k = ((Number) found).intValue();
        } while (((EditPart) edits.get(k)).getDurationMs() <= 0L || timeUsec < ptsUsArray[k + 1] || timeUsec >= dtsUsArray[k]);
        Integer index = (Integer) found;
        ZoomTransform zoom;
        built: {
            if (index != null) {
                int i3 = index;
                if (((EditPart) edits.get(i3)).type == NodeRef.ZOOM) {
                    int currentContentCycle = i3 + 1;
                    // Zoom applies only when the edit's flag differs from the frame index. The
                    // scale grows from 1 at the edit start toward 2 at its end, so a quarter of
                    // the way through gives 1.25.
                    if (atSecArray[currentContentCycle] != frame4) {
                        zoom = new ZoomTransform(alphaScale1,
                                (float) (timeUsec - ptsUsArray[currentContentCycle]) / (((EditPart) edits.get(i3)).getDurationMs() * 1000L) + 1.0F);
                        break built;
                    }
                }
                zoom = new ZoomTransform(alphaScale1);
            } else {
                zoom = new ZoomTransform(alphaScale1);
            }
        }
        Pair backgroundAnchor = Frame2.DEFAULT_BACKGROUND_ANCHOR;
        Pair overlayAnchor = Frame2.DEFAULT_OVERLAY_ANCHOR;
        float a = zoom.alpha;
        // Alpha must not be negative. All branches above yield values from 0 to 1.
        Check.checkArgument("alphaScale needs to be greater than or equal to zero.", 0.0F <= a);
        float b = zoom.scale;
        // The zoom is applied uniformly on both axes.
        Pair scale = Pair.create(b, b);
        return new DefaultFrame2(a, backgroundAnchor, overlayAnchor, scale, 0.0F);
    }

    @Override
    public final Renderer getRenderer(Alignment playbackState) {
        playbackState.getClass();
        return (Renderer) state;
    }

    /**
     * Finds the first stored gesture entry whose id matches the time. The result is true if that
     * entry is active, or if the current gesture type is Pan even when no entry matches.
     */
    public final boolean hasActiveGesture(long timeUsec) {
        AppSetIdStore store = (AppSetIdStore) state;
        ArrayList entries = (ArrayList) store.entries;
        Object event = null;
        for (Object element : entries) {
            if (SampleMatcher.matches(((GestureEntry) element).id, timeUsec)) {
                event = element;
                break;
            }
        }
        GestureEntry entry = (GestureEntry) event;
        boolean active = entry != null ? entry.active : false;
        return active || getGestureType() == GestureType.Pan;
    }

    /**
     * Appends a gap request to the ListBuilder in lock. The request carries a media item with the
     * fixed gap id and the given duration set through its builder.
     */
    public final void queueGap(long duration) {
        ListBuilder listBuilder = (ListBuilder) lock;
        Builder builder = new Builder((byte) 0);
        new VideoTrimHelper();
        List emptyList = Collections.EMPTY_LIST;
        Log2 defaults = Defaults.EMPTY;
        Alignment alignment = Alignment.DEFAULT;
        MetadataBuilder metadataBuilder = new MetadataBuilder();
        Metadata metadata = Metadata.EMPTY;
        MediaItem item = new MediaItem("androidx-media3-GapMediaItem", new Provider(builder), null, new Provider2(metadataBuilder), MediaType.DEFAULT, metadata);
        Builder2 itemBuilder = new Builder2(item);
        itemBuilder.setDuration(duration);
        listBuilder.add(new Request(itemBuilder));
    }

    @Override
    public final CodecSession createCodec(CodecRequest request) throws IOException {
        String name = ((CodecInfo) request.codecInfo).name;
        CodecSession session = null;
        MediaCodec mediaCodec = null;
        try {
            Trace.beginSection("createCodec:" + name);
            mediaCodec = MediaCodec.createByCodecName(name);
            Callback callback;
            int adapterFlags;
            // With draining set on API 36 or higher, a FilterHolder callback is used and configure
            // flag 4 is set. Otherwise callbacks run through an AsyncCallback on the handler
            // thread held by state, with no extra flag.
            if (draining && Build.VERSION.SDK_INT >= 36) {
                callback = new FilterHolder(mediaCodec, (byte) 18);
                adapterFlags = 4;
            } else {
                callback = new AsyncCallback(mediaCodec, (HandlerThread) ((HandlerHolder) state).get());
                adapterFlags = 0;
            }
            session = new CodecSession(mediaCodec, (HandlerThread) ((HandlerHolder) lock).get(), callback, (CryptoInfo) request.cryptoInfo);
            Trace.endSection();
            Surface surface = (Surface) request.surface;
            // Flag 8 is added only when there is no output surface, the codec supports a detached
            // surface and the API level is 35 or higher.
            int flags = surface == null && ((CodecInfo) request.codecInfo).supportsDetachedSurface && Build.VERSION.SDK_INT >= 35
                    ? adapterFlags | 8 : adapterFlags;
            session.configure((MediaFormat) request.mediaFormat, surface, (MediaCrypto) request.crypto, flags);
            return session;
        } catch (Exception e) {
            // On failure, the session is released if it was built, otherwise the bare codec is
            // released. The exception is then rethrown, so nothing created here outlives the
            // failure.
            if (session == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                session.release();
            }
            throw e;
        }
    }

    /**
     * A gesture type already stored as anything other than None wins. Only None falls back to the
     * classification of the stored motion event.
     */
    public final GestureType getGestureType() {
        AppSetIdStore store = (AppSetIdStore) state;
        GestureType current = (GestureType) store.gestureType;
        GestureType none = GestureType.None;
        if (current != none) {
            return current;
        }
        MotionEvent motionEvent = (MotionEvent) store.motionEvent;
        // Classification needs API 29. Results 1 and 2 map on any such level, 3 and 5 only on API
        // 34 or higher, and anything else yields None.
        if (motionEvent != null && Build.VERSION.SDK_INT >= 29) {
            int classification = motionEvent.getClassification();
            if (classification != 1) {
                if (classification == 2) {
                    return GestureType.DeepPress;
                }
                if (classification != 3) {
                    if (classification == 5 && Build.VERSION.SDK_INT >= 34) {
                        return GestureType.Pinch;
                    }
                } else if (Build.VERSION.SDK_INT >= 34) {
                    return GestureType.Pan;
                }
            } else {
                return GestureType.Ambiguous;
            }
        }
        return none;
    }

    /**
     * Valid for instances built by withMessage or withError, whose lock holds the message. EMPTY
     * returns null.
     */
    public String getMessage() {
        return (String) lock;
    }

    @Override
    public final void complete(Object result) {
        TaskState task = (TaskState) state;
        task.zzd(true);
        Publisher publisher = (Publisher) lock;
        publisher.publish(task);
        if (draining) publisher.flush();
    }

    /**
     * The queue in state is created on first use. Both the creation and the add happen under the
     * lock monitor.
     */
    public final void addListener(Listener2 listener) {
        synchronized (lock) {
            ArrayDeque<Listener2> arrayDeque = (ArrayDeque) state;
            if (arrayDeque == null) {
                arrayDeque = new ArrayDeque<>();
                state = arrayDeque;
            }
            arrayDeque.add(listener);
        }
    }

    /**
     * Synchronizes on state, so state must be non-null. Clearing lock after disconnecting makes a
     * second call do nothing.
     */
    public final void release() {
        synchronized (state) {
            Connection connection = (BoundConnection) lock;
            if (connection != null) {
                connection.disconnect();
                lock = null;
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * Here draining works as an already-reported flag under this object's monitor. Only the first
     * call formats and sends an error, and later calls return at once.
     */
    public final synchronized void reportError(int i) {
        if (draining) {
            return;
        }

        draining = true;
        String errorCodeName = ErrorMessages.format(i, ((AdRequestConfig) lock).adUnitId);
        sendError(new zze(i, errorCodeName, "undefined", null, null));
    }

    public final void drain(DrainResult drainResult) {
        // Returns if no listener was ever added or another thread is already draining. Setting the
        // flag under the lock lets only one thread drain at a time.
        synchronized (lock) {
            if ((ArrayDeque) state == null || draining) {
                return;
            }
            draining = true;
        }
        Listener2 listener;
        while (true) {
            // Each poll happens under the lock. Listeners added by other threads during the loop
            // are still delivered, and the flag is cleared only once the queue is seen empty.
            synchronized (lock) {
                listener = (Listener2) ((ArrayDeque) state).poll();
                if (listener == null) {
                    draining = false;
                    return;
                }
            }
            // The listener runs outside the lock, so other threads can add listeners while it
            // runs.
            listener.onDrain(drainResult);
        }
    }

    /**
     * New splitting instance with the same strategy and flag, but with DefaultValues.ALL in place
     * of the current lock value.
     */
    public final MediaHolder copyWith() {
        MediaHolder mediaHolder = new MediaHolder((SplitStrategy) state, draining,
            DefaultValues.ALL);
        return mediaHolder;
    }

    @Override
    public final void fail(Throwable result) {
        TaskState task = (TaskState) state;
        if (!task.zzb()) {
            return;
        }
        Publisher publisher = (Publisher) lock;
        task.recordError(result);
        task.zzd(false);
        publisher.publish(task);
        if (draining) {
            publisher.flush();
        }
    }

    /**
     * Severity is 3 when the configured flag reads true and 1 otherwise. The event is then
     * scheduled on the AdSessionTimer held in state.
     */
    public final synchronized void sendError(zze adData) {
        int i;
        AdFlags flag = AdFlagRegistry.ERROR_SEVERITY_FLAG;
        if (true == ((Boolean) zzba.zzc().a(flag)).booleanValue()) {
            i = 3;
        } else i = 1;
        ErrorEvent event = new ErrorEvent(i, adData);
        ((AdSessionTimer) state).schedule(event);
    }

    /**
     * getClass throws on null input. The pieces from the strategy's split iterator are collected
     * in order into an unmodifiable list.
     */
    public final List tokenize(CharSequence charSequence) {
        charSequence.getClass();
        SplitStrategy splitStrategy = (SplitStrategy) state;
        SplitIterator splitIterator = (SplitIterator) splitStrategy.split(this, charSequence);
        ArrayList arrayList = new ArrayList<>();
        while (splitIterator.hasNext()) {
            arrayList.add((String) splitIterator.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    public MediaHolder(SplitStrategy strategy) {
        this(strategy, false, DefaultValues.DEFAULT);
    }

    /**
     * Splitting instance: state holds the strategy and lock holds the DefaultValues.
     */
    public MediaHolder(SplitStrategy strategy, boolean z, DefaultValues trimmer) {
        this.state = strategy;
        this.draining = z;
        this.lock = trimmer;
    }

    /**
     * Rejects an empty set, and any set with types outside TrackTypes.SUPPORTED, before storing an
     * immutable copy. lock gets a ListBuilder created with 4.
     */
    public MediaHolder(Set trackTypes) {
        Check.checkState(!trackTypes.isEmpty());
        Check.checkArgumentWithMessage(
            "trackTypes must only contain TRACK_TYPE_AUDIO and/or TRACK_TYPE_VIDEO.",
            TrackTypes.SUPPORTED.containsAll(trackTypes));
        this.state = ImmutableSets.copyOf(trackTypes);
        this.lock = new ListBuilder(4);
    }

    /**
     * Byte 0xb sets only lock to a fresh monitor object and leaves state null. Any other byte sets
     * only state to the executor in zzb.zzb.
     */
    public MediaHolder(byte b) {
        switch (b) {
            case 0xb:
                this.lock = new Object();
                return;
            default:
                this.state = zzb.zzb;
        }
    }

    /**
     * Byte 7 stores the executor and at once submits an AudioSessionRunnable holding this instance
     * and the context. Any other byte stores a plain object in state.
     */
    public MediaHolder(Context context, byte b) {
        switch (b) {
            case 7:
                Executor executor = zzb.zzb;
                this.state = executor;
                executor.execute(new AudioSessionRunnable(this, context, (byte) 18));
                break;
            default:
                this.state = new Object();
        }
    }

    public MediaHolder() {}
}
