/*
 * Puts many unrelated roles behind one final class: the byte kind picks the role, and the two
 * untyped fields primary and secondary hold that role's collaborators, which each method casts to
 * the types it expects. The roles shown are a MediaCodec adapter with loudness-controller
 * registration, two MPEG-2 transport stream section parsers that register a reader per PID in
 * shared state, a per-holder pre/post info map, a protobuf billing logger, several ad-service
 * callbacks, an offline ping writer and a whitespace-skipping word boundary finder. Constructors
 * and methods must match: a method called on an instance built for another role fails with a
 * ClassCastException, or works on null fields. Several callbacks (onError, onResult, onEvent)
 * branch on kind, so the same instance answers differently depending on the value it was built
 * with.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.Surface;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzcch;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The constructors fix kind to 2, 3, 9, 11, 14 or 22 for their roles; the others take kind from
 * the caller, and the callbacks below also branch on 21, 23 and 26.
 */
public final class MultiRoleWrapper implements ObjectSupplier, CodecAdapter, TsSectionReader, ServiceConnectionListener, WebViewLoadListener, TsSectionScanner, WordSegmentFinder, AsyncResultListener, MediationAdLoadCallback, SourceFactory, ErrorReporter, ContextTransform, AdEventListener, NativeAd.OnNativeAdLoadedListener, DatabaseTask, Loadable {
    // Selects the role this instance plays; several callbacks switch on it.
    public final byte kind;
    /**
     * First collaborator of the current role, for example the MediaCodec, the holder map, the bit
     * reader or the stored billing context; logEventAtTime and logEventWithSourceAndTime replace
     * it.
     */
    public Object primary;
    /**
     * Second collaborator of the current role, for example the loudness helper, the parser state,
     * the log sink or a completion target; updateEntries replaces it.
     */
    public Object secondary;

    /**
     * Builds the role's own containers: kind 6 gets a 16-slot reference list with its
     * ReferenceQueue, kind 8 a 500-byte direct buffer, and every other kind the holder map and
     * changed-holder array used by setPostCallback, takeCallback and removeCallbacks.
     */
    public MultiRoleWrapper(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.primary = new ObjectList(new Reference[16]);
                this.secondary = new ReferenceQueue();
                break;
            case 8:
                this.primary = ByteBuffer.allocateDirect(500);
                break;
            default:
                this.primary = new HolderMap(0);
                this.secondary = new ChangedHolderArray(null);
                break;
        }
    }

    /**
     * Leaves primary and secondary null, so only methods that touch neither field can be used on
     * this instance.
     */
    public MultiRoleWrapper(byte kind, boolean flag) {
        this.kind = kind;
    }

    public MultiRoleWrapper(Object first, Object second, byte kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Keeps the service interface in secondary and the first object in primary.
     */
    public MultiRoleWrapper(BinderOwner owner, Object first, IInterface service, byte kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = service;
    }

    /**
     * Releases the codec on every path: if stop throws, the catch still unregisters and releases
     * before rethrowing, so the codec is not leaked. The catch reads SDK_INT again because i may
     * be unassigned when the exception arrives.
     */
    @Override
    public final void release() {
        LoudnessHelper helper = (LoudnessHelper) this.secondary;
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        int i;
        try {
            i = Build.VERSION.SDK_INT;
            // Stop is called only on API 30 to 32; on other levels the codec is released without
            // stopping first.
            if (i >= 30 && i < 33) {
                mediaCodec.stop();
            }
        } catch (Throwable th) {
            if (Build.VERSION.SDK_INT >= 35 && helper != null) {
                helper.unregister(mediaCodec);
            }
            mediaCodec.release();
            throw th;
        }
        // Unregistration from the loudness helper mirrors the registration in the MediaCodec
        // constructor, which also happens only on API 35 and above with a non-null helper.
        if (i >= 35 && helper != null) {
            helper.unregister(mediaCodec);
        }
        mediaCodec.release();
    }

    /**
     * Always queues from offset 0; the crypto info carries the sample's encryption layout.
     */
    @Override
    public final void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, cryptoData.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public final void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * A zero timeout makes this return at once, with -1 (INFO_TRY_AGAIN_LATER) when no input
     * buffer is free.
     */
    @Override
    public final int dequeueInputBufferIndex() {
        return ((MediaCodec) this.primary).dequeueInputBuffer(0L);
    }

    /**
     * Also uses a zero timeout, so callers see -1 when nothing is ready and -2 when the output
     * format changed; only -3 is absorbed by the loop.
     */
    @Override
    public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // Skip INFO_OUTPUT_BUFFERS_CHANGED (-3)
        do {
            dequeueOutputBuffer = ((MediaCodec) this.primary).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    /**
     * Renders the buffer to the surface at the given system time in nanoseconds, unlike
     * discardOutputBuffer, which drops it.
     */
    @Override
    public final void renderOutputBuffer(int index, long renderTimeNs) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    @Override
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    @Override
    public final ByteBuffer getInputBuffer(int index) {
        return ((MediaCodec) this.primary).getInputBuffer(index);
    }

    /**
     * Despite its name this only returns the codec's output buffer for the index; nothing is
     * cleared.
     */
    @Override
    public final ByteBuffer clearQuietly(int index) {
        return ((MediaCodec) this.primary).getOutputBuffer(index);
    }

    @Override
    public final void onEvent(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    @Override
    public final void init(TimeAdjuster timeAdjuster, OutputSink outputSink, TrackIdSource trackIdSource) {
    }

    /**
     * Frame-rendered callbacks reach the listener through an adapter that also holds this wrapper,
     * and they are delivered on the given handler's thread.
     */
    @Override
    public final void draw(FrameRenderListener listener, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new FrameRenderedAdapter(this, listener, (byte) 1), handler);
    }

    @Override
    public final void discardOutputBuffer(int index) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, false);
    }

    @Override
    public final void set() {
        ((MediaCodec) this.primary).detachOutputSurface();
    }

    @Override
    public final void subscribeToVendorParameters(ArrayList arrayList) {
        ((MediaCodec) this.primary).subscribeToVendorParameters(arrayList);
    }

    @Override
    public final void unsubscribeFromVendorParameters(ArrayList arrayList) {
        ((MediaCodec) this.primary).unsubscribeFromVendorParameters(arrayList);
    }

    @Override
    public final void setVideoScalingMode(int mode) {
        ((MediaCodec) this.primary).setVideoScalingMode(mode);
    }

    /**
     * On API 35 and above, the codec joins the helper's codec collection only when there is no
     * controller or the controller accepts it; checkState fails if that collection's add returns
     * false, for example when the same codec is registered twice.
     */
    public MultiRoleWrapper(MediaCodec mediaCodec, LoudnessHelper helper) {
        this.kind = 2;
        this.primary = mediaCodec;
        this.secondary = helper;
        if (Build.VERSION.SDK_INT >= 35 && helper != null) {
            LoudnessCodecController controller = helper.controller;
            if (controller == null || controller.addMediaCodec(mediaCodec)) {
                StateChecks.checkState(helper.codecs.add(mediaCodec));
            }
        }
    }

    /**
     * The 4-byte bit reader is reused for every entry that consume reads.
     */
    public MultiRoleWrapper(TsReaderState state) {
        this.kind = 3;
        this.secondary = state;
        this.primary = new BitReader(4, new byte[4]);
    }

    /**
     * Parses a program association section: the first byte must be 0 and the second must have its
     * top bit (128) set, otherwise the section is ignored. Each 4-byte entry holds a 16-bit
     * program number, 3 reserved bits and a 13-bit PID. Every new PID gets a section reader and
     * increments pendingCount.
     */
    @Override
    public final void consume(ByteCursor cursor) {
        BitReader reader = (BitReader) this.primary;
        TsReaderState state = (TsReaderState) this.secondary;
        SparseArray readers = state.readers;
        if (cursor.readUnsignedByte() == 0 && (cursor.readUnsignedByte() & 128) != 0) {
            cursor.skipBytes(6);
            // The rest of the section is a list of 4-byte entries
            int count = cursor.bytesLeft() / 4;
            for (int i = 0; i < count; i++) {
                // Copies the entry into the reader's buffer and rewinds to bit 0, so the reads
                // below always start at the entry's first bit.
                cursor.readBytes(reader.data, 0, 4);
                reader.setPosition(0);
                int number = reader.readBits(16);
                reader.skipBits(3);
                // Program number 0 carries a network PID, which is skipped rather than given a
                // reader.
                if (number == 0) {
                    reader.skipBits(13);
                } else {
                    int pid = reader.readBits(13);
                    // A PID that already has a reader keeps it, so repeated sections do not add
                    // readers or count them again.
                    if (readers.get(pid) == null) {
                        readers.put(pid, new SectionReaderWrapper(new WebViewOwner(state, pid)));
                        state.pendingCount++;
                    }
                }
            }
            // Drops the reader registered for PID 0 once the section has been handled, so the
            // association section is not parsed again through it.
            readers.remove(0);
        }
    }

    /**
     * The scanner counterpart of the kind 3 constructor: same 4-byte bit buffer, but for
     * TsScanState.
     */
    public MultiRoleWrapper(TsScanState state) {
        this.kind = 11;
        this.secondary = state;
        this.primary = new BitScanner(4, new byte[4]);
    }

    /**
     * Same layout and checks as the ByteCursor consume, registering a SectionScannerWrapper per
     * new PID; this variant keeps no pending count.
     */
    @Override
    public final void consume(ByteScanner scanner) {
        TsScanState state = (TsScanState) this.secondary;
        SparseArray readers = state.readers;
        if (scanner.readUnsignedByte() == 0 && (scanner.readUnsignedByte() & 128) != 0) {
            scanner.skipBytes(6);
            // The rest of the section is a list of 4-byte entries
            int count = scanner.bytesLeft() / 4;
            for (int i = 0; i < count; i++) {
                BitScanner bits = (BitScanner) this.primary;
                scanner.readBytes(bits.data, 0, 4);
                bits.setPosition(0);
                int number = bits.readBits(16);
                bits.skipBits(3);
                if (number == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    if (readers.get(pid) == null) {
                        readers.put(pid, new SectionScannerWrapper(new WebViewOwner(state, pid)));
                    }
                }
            }
            readers.remove(0);
        }
    }

    @Override
    public final void init(ScanTimeAdjuster timeAdjuster, ScanOutputSink outputSink, TrackIdSource trackIdSource) {
    }

    @Override
    public final void flush() {
        ((MediaCodec) this.primary).flush();
    }

    /**
     * Finds or pools a record for the holder, stores the post info and sets bit 8, the POST flag
     * that takeCallback reads.
     */
    public final void setPostCallback(ItemHolder holder, ItemInfo info) {
        HolderMap map = (HolderMap) this.primary;
        HolderRecord record = (HolderRecord) map.get(holder);
        if (record == null) {
            record = HolderRecord.obtain();
            map.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    /**
     * Returns the pre info for flag 4 or the post info for flag 8 and clears that bit; null when
     * the holder has no record or the bit is not set. Example: flags 12 and flag 4 returns preInfo
     * and leaves 8, so the record stays; a later call with flag 8 leaves 0, and the record is
     * removed and returned to the pool.
     */
    public final ItemInfo takeCallback(ItemHolder holder, int flag) {
        HolderMap map = (HolderMap) this.primary;
        int index = map.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        HolderRecord record = (HolderRecord) map.valueAt(index);
        if (record != null) {
            int flags = record.flags;
            if ((flags & flag) != 0) {
                // The bit is cleared before the flag is checked, so a single call hands out each
                // stored info at most once.
                int remaining = (~flag) & flags;
                record.flags = remaining;
                ItemInfo info;
                if (flag == 4) {
                    info = record.preInfo;
                } else if (flag == 8) {
                    info = record.postInfo;
                } else {
                    DebugLog.error("Must provide flag PRE or POST");
                    return null;
                }
                // Recycle the record once neither flag 4 nor flag 8 is left
                if ((remaining & 12) == 0) {
                    map.removeAt(index);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    // Fields are reset before pooling so a reused record starts with no stale
                    // infos.
                    HolderRecord.pool.release(record);
                }
                return info;
            }
        }
        return null;
    }

    /**
     * -2 is ~1, so only bit 1 is cleared and bits 4 and 8 stay as they are.
     */
    public final void clearPreFlag(ItemHolder holder) {
        HolderRecord record = (HolderRecord) ((HolderMap) this.primary).get(holder);
        if (record != null) {
            record.flags &= -2;
        }
    }

    /**
     * Scans the changed-holder array from the end and compares by identity, so only the last
     * matching slot is marked; then the holder's map record is removed and recycled.
     */
    public final void removeCallbacks(ItemHolder holder) {
        ChangedHolderArray changed = (ChangedHolderArray) this.secondary;
        int index = changed.size() - 1;
        while (index >= 0 && holder != changed.valueAt(index)) {
            index--;
        }
        // Mark the found slot with the shared marker instead of shifting the array
        if (index >= 0) {
            Object[] values = changed.values;
            Object value = values[index];
            Object marker = ArrayMarkers.LOCK;
            // A slot already holding the marker is left alone, so garbage is set only by a real
            // removal.
            if (value != marker) {
                values[index] = marker;
                changed.garbage = true;
            }
        }
        HolderRecord record = (HolderRecord) ((HolderMap) this.primary).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            HolderRecord.pool.release(record);
        }
    }

    public MultiRoleWrapper(FlagStore store) {
        this.kind = 14;
        this.secondary = store;
        this.primary = new HashMap();
    }

    /**
     * Stores the arguments crosswise: second goes to primary and first to secondary, and callers
     * pass them in that order.
     */
    public MultiRoleWrapper(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.primary = second;
        this.secondary = first;
    }

    /**
     * Builds the inner source through the delegate factory in secondary, then wraps it with the
     * request context's context, slot name and slot index and a RequestCallback bound to the same
     * context.
     */
    @Override
    public final SignalSource build() {
        AdRequestContext requestContext = (AdRequestContext) this.primary;
        SignalSource source = ((SourceFactory) this.secondary).build();
        return new SignalSourceWrapper(requestContext.context, source, requestContext.slotName, requestContext.slotIndex, requestContext, new RequestCallback(requestContext, (byte) 2));
    }

    /**
     * Writes the request into a parcel taken from the executor's proxy and sends it as transaction
     * code 1.
     */
    @Override
    public final void load() {
        TabRenderer tabRenderer = (TabRenderer) this.primary;
        ServiceRequest request = (ServiceRequest) this.secondary;
        RemoteProxy proxy = (ServiceProxy) (ServiceInterface) tabRenderer.executor;
        Parcel parcel = proxy.obtainData();
        ParcelWriter.writeParcelable(parcel, request);
        proxy.transact(parcel, 1);
    }

    /**
     * Returns a new extractor from the provider's constructor, or null when the class is missing
     * or the constructor call fails. The lookup runs under the AtomicBoolean's lock so that
     * concurrent callers do not race on the missing flag; the instance is created outside the
     * lock.
     */
    public final ContainerExtractor instantiateExtractor(Object... args) {
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.secondary;
        Constructor constructor = null;
        synchronized (atomicBoolean) {
            // Once the class is known to be missing, it is not looked up again
            if (!atomicBoolean.get()) {
                try {
                    constructor = ((ConstructorProvider) this.primary).newConstructor();
                } catch (ClassNotFoundException unused) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            Logger2.warn("Unexpected error creating extractor", e);
            return null;
        }
    }

    /**
     * Completes the timer with the connected client's service; a DeadObjectException from
     * getService fails the timer instead.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        try {
            ((AdSessionTimer) this.primary).complete((AdServiceInterface) ((ServiceClient) ((ServiceConnectionHolder) this.secondary).client).getService());
        } catch (DeadObjectException e) {
            ((AdSessionTimer) this.primary).fail(e);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // 23 is the length of "onConnectionSuspended: ", so the builder gets exactly enough room:
        // cause 2 gives 1 + 23 = 24 characters.
        int capacity = String.valueOf(cause).length() + 23;
        String message = TextUtil.appendPrefixed(cause, "onConnectionSuspended: ", new StringBuilder(capacity));
        RuntimeException e = new RuntimeException(message);
        ((AdSessionTimer) this.primary).fail(e);
    }

    /**
     * Forwards the converted ad error over the remote client callback; a RemoteException is logged
     * and not rethrown.
     */
    @Override
    public final void onFailure(AdError adError) {
        try {
            ((IClientCallback) this.primary).onAdEvent(adError.zza());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    /**
     * Returns a bridge over secondary only when the adapter supplied a mapper; for a null mapper
     * the client is told "Adapter returned null." and null is returned.
     */
    @Override
    public final Object onSuccess(Object obj) {
        UnifiedNativeAdMapper unifiedNativeAdMapper = (UnifiedNativeAdMapper) obj;
        IClientCallback iClientCallback = (IClientCallback) this.primary;
        MediationCallbackBridge bridge = null;
        if (unifiedNativeAdMapper == null) {
            zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                iClientCallback.onErrorMessage("Adapter returned null.");
            } catch (RemoteException e) {
                zzo.zzg("", e);
            }
        } else {
            try {
                iClientCallback.onSignalEvent(new NativeAdMapperWrapper(unifiedNativeAdMapper));
            } catch (RemoteException e) {
                zzo.zzg("", e);
            }
            bridge = new MediationCallbackBridge((OverlayEventListener) this.secondary, (byte) 1);
        }
        return bridge;
    }

    @Override
    public final void onError(Throwable th) {
        // Kind 21 queues a SignalCleanup for the task on the background executor before forwarding
        // the error; kind 26 reports the converted error to the remote client; every other kind
        // fails the queued request held in primary.
        switch (this.kind) {
            case 21:
                SignalTask task = (SignalTask) this.secondary;
                AdExecutors.background.execute(new SignalCleanup(task, (byte) 0));
                ((TextMeasure) this.primary).onError(th);
                return;
            case 26:
                try {
                    ((ClientCallbackProxy) this.secondary).reportError(com.google.android.gms.ads.internal.util.zzba.zza(th));
                    return;
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                    return;
                }
            default:
                Cursor2 cursor = (Cursor2) this.secondary;
                // The failure and the dispatch of the next request happen under the cursor's lock,
                // so no other result can dequeue between them.
                synchronized (cursor) {
                    ((PendingQueue) cursor.queue).fail((QueuedRequest) this.primary);
                    QueuedRequest next = ((PendingQueue) cursor.queue).next();
                    // With drainOnFailure set, every request still queued is dispatched now;
                    // otherwise only the next one is, as in onResult.
                    if (((QueuedRequest) this.primary).drainOnFailure) {
                        while (next != null) {
                            cursor.dispatch(next);
                            next = ((PendingQueue) cursor.queue).next();
                        }
                    } else if (next != null) {
                        cursor.dispatch(next);
                    }
                }
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Same kind split as onError: 21 cleans up and forwards the result, 26 sends the file
        // descriptor to the remote client, and the default completes the queued request and
        // dispatches at most one more.
        switch (this.kind) {
            case 21:
                SignalTask task = (SignalTask) this.secondary;
                SignalResult result = (SignalResult) obj;
                AdExecutors.background.execute(new SignalCleanup(task, (byte) 0));
                ((TextMeasure) this.primary).onResult(result);
                return;
            case 26:
                ClientCallbackProxy proxy = (ClientCallbackProxy) this.secondary;
                zzcch request = (zzcch) this.primary;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                try {
                    // With SEND_WITH_REQUEST on, the request travels with the payload, and when
                    // RECORD_BINDER_CALL_START is also on, the current wall-clock millis are
                    // stored under "binder-call-start" in the request's bundle if it has one; with
                    // the flag off only the descriptor is sent.
                    if (((Boolean) zzba.zzc().a(AdFlags.SEND_WITH_REQUEST)).booleanValue()) {
                        if (((Boolean) zzba.zzc().a(AdFlags.RECORD_BINDER_CALL_START)).booleanValue()) {
                            BaseBundle baseBundle = request.M;
                            if (baseBundle != null) {
                                baseBundle.putLong("binder-call-start", System.currentTimeMillis());
                            }
                        }
                        proxy.sendPayloadWithRequest(parcelFileDescriptor, request);
                    } else {
                        proxy.sendPayload(parcelFileDescriptor);
                    }
                    return;
                } catch (RemoteException e) {
                    zze.zzb("Service can't call client", e);
                    return;
                }
            default:
                Cursor2 cursor = (Cursor2) this.secondary;
                QueueResult queueResult = (QueueResult) obj;
                synchronized (cursor) {
                    ((PendingQueue) cursor.queue).complete(queueResult, (QueuedRequest) this.primary);
                    QueuedRequest next = ((PendingQueue) cursor.queue).next();
                    if (next != null) {
                        cursor.dispatch(next);
                    }
                }
                return;
        }
    }

    @Override
    public final void onEvent(String description, int errorCode, String failingUrl, boolean success) {
        // Kind 23 reports only that the validator HTML loaded, with the id from the map, and
        // ignores the load arguments; every other kind settles the session timer with success or
        // failure.
        switch (this.kind) {
            case 23:
                ValidatorBridge bridge = (ValidatorBridge) this.primary;
                Map map = (Map) this.secondary;
                HashMap hashMap = new HashMap();
                hashMap.put("messageType", "validatorHtmlLoaded");
                hashMap.put("id", (String) map.get("id"));
                bridge.channel.send(hashMap);
                return;
            default:
                AdSessionTimer timer = (AdSessionTimer) this.secondary;
                if (success) {
                    if (((Boolean) zzba.zzc().a(AdFlags.RECORD_HTML_LOAD_END)).booleanValue()) {
                        // The end-of-HTML-load latency mark is recorded only when its flag is
                        // enabled, and it comes before the timer completes.
                        LatencyRecorder.record((AdClock) zzt.zzk(), (RenderingSession) this.primary, "rendering-webview-load-html-end");
                    }
                    timer.complete(null);
                    return;
                }
                // The capacity is exact: the three fixed labels are 40, 15 and 15 characters (55 +
                // 15), plus the lengths of the three values; String.valueOf turns null into
                // "null", the same text append writes.
                StringBuilder sb = new StringBuilder(String.valueOf(errorCode).length() + 55 + String.valueOf(description).length() + 15 + String.valueOf(failingUrl).length());
                sb.append("Ad Web View failed to load. Error code: ");
                sb.append(errorCode);
                sb.append(", Description: ");
                sb.append(description);
                sb.append(", Failing URL: ");
                sb.append(failingUrl);
                timer.fail(new Exception(sb.toString()));
                return;
        }
    }

    /**
     * Leaves secondary holding the wrapper of the last entry of type 1, or null if wrapping that
     * entry failed; with no type 1 entry secondary is not touched.
     */
    public final void updateEntries(ArrayList list) {
        for (int i = 0; i < list.size(); i++) {
            if (((ParsedEntry) list.get(i)).type == 1) {
                ParsedEntry entry = (ParsedEntry) list.get(i);
                EntryWrapper wrapper = null;
                try {
                    wrapper = new EntryWrapper(entry);
                } catch (EntryFormatException e) {
                    // An entry that cannot be wrapped leaves null behind
                }
                this.secondary = wrapper;
            }
        }
    }

    /**
     * Like all logging methods here, any Throwable is caught and logged as a warning, so billing
     * logging never throws to the caller.
     */
    public final void logEvent(BillingEvent event) {
        try {
            logSimple(event, (BillingContext) this.primary);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Sets the code on a copy of the stored context and keeps that copy in primary, so later
     * events carry the new code too. A non-zero timestamp is stamped on a further copy used for
     * this event only; 0 means no timestamp.
     */
    public final void logEventAtTime(BillingEvent event, int code, long timestamp) {
        try {
            MessageBuilder builder = (ContextBuilder) ((BillingContext) this.primary).toBuilder();
            // copyOnWrite gives the protobuf-lite builder a private instance before each setter
            // mutates it.
            builder.copyOnWrite();
            BillingContext.setCode((BillingContext) builder.instance, code);
            BillingContext context = (BillingContext) builder.build();
            this.primary = context;
            // The timestamp applies to this event only, not to the stored context
            if (timestamp != 0) {
                ContextBuilder timed = (ContextBuilder) context.toBuilder();
                timed.setTimestamp(timestamp);
                context = (BillingContext) timed.build();
            }
            logSimple(event, context);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Logs a copy of the event whose flag message has the given flag, and leaves the stored
     * context unchanged apart from an optional per-event timestamp.
     */
    public final void logEventWithSource(BillingEvent event, long timestamp, boolean flag) {
        try {
            MessageBuilder eventBuilder = (EventBuilder) event.toBuilder();
            MessageBuilder flagBuilder = (FlagBuilder) event.getFlagMessage().toBuilder();
            flagBuilder.copyOnWrite();
            FlagMessage.setFlag((FlagMessage) flagBuilder.instance, flag);
            eventBuilder.copyOnWrite();
            BillingEvent.setFlagMessage((BillingEvent) eventBuilder.instance, (FlagMessage) flagBuilder.build());
            BillingEvent flaggedEvent = (BillingEvent) eventBuilder.build();
            BillingContext context = (BillingContext) this.primary;
            if (timestamp != 0) {
                ContextBuilder timed = (ContextBuilder) context.toBuilder();
                timed.setTimestamp(timestamp);
                context = (BillingContext) timed.build();
            }
            logSimple(flaggedEvent, context);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Combines logEventAtTime and logEventWithSource: the code persists in the stored context,
     * while the flag and the non-zero timestamp apply to this event only.
     */
    public final void logEventWithSourceAndTime(BillingEvent event, int code, long timestamp, boolean flag) {
        try {
            MessageBuilder contextBuilder = (ContextBuilder) ((BillingContext) this.primary).toBuilder();
            contextBuilder.copyOnWrite();
            BillingContext.setCode((BillingContext) contextBuilder.instance, code);
            this.primary = (BillingContext) contextBuilder.build();
            MessageBuilder eventBuilder = (EventBuilder) event.toBuilder();
            MessageBuilder flagBuilder = (FlagBuilder) event.getFlagMessage().toBuilder();
            flagBuilder.copyOnWrite();
            FlagMessage.setFlag((FlagMessage) flagBuilder.instance, flag);
            eventBuilder.copyOnWrite();
            BillingEvent.setFlagMessage((BillingEvent) eventBuilder.instance, (FlagMessage) flagBuilder.build());
            BillingEvent flaggedEvent = (BillingEvent) eventBuilder.build();
            BillingContext context = (BillingContext) this.primary;
            if (timestamp != 0) {
                ContextBuilder timed = (ContextBuilder) context.toBuilder();
                timed.setTimestamp(timestamp);
                context = (BillingContext) timed.build();
            }
            logSimple(flaggedEvent, context);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Logs the header against the stored context without a timestamp; despite the name, no null
     * check is made here.
     */
    public final void logNullable(HeaderMessage header) {
        try {
            LogEventBuilder builder = LogEvent.newBuilder();
            builder.setContext((BillingContext) this.primary);
            builder.copyOnWrite();
            LogEvent.setHeader((LogEvent) builder.instance, header);
            LogEvent event = (LogEvent) builder.build();
            ((BillingLogSink) this.secondary).log(event);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Builds an action event of type 4 with IN_APP_BILLING_RESULT_UPDATE_ACTION; response code and
     * debug message are added only when outcome is non-null, and a non-zero timestamp goes on a
     * per-event copy of the context.
     */
    public final void logActionUpdate(BillingOutcome outcome, long timestamp) {
        try {
            MessageBuilder actionBuilder = ActionEvent.newBuilder();
            actionBuilder.copyOnWrite();
            ActionEvent.setType((ActionEvent) actionBuilder.instance, 4);
            ActionKind action = ActionKind.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            actionBuilder.copyOnWrite();
            ActionEvent.setAction((ActionEvent) actionBuilder.instance, action);
            if (outcome != null) {
                MessageBuilder resultBuilder = ResultInfo.newBuilder();
                int responseCode = outcome.responseCode;
                resultBuilder.copyOnWrite();
                ResultInfo.setResponseCode((ResultInfo) resultBuilder.instance, responseCode);
                String debugMessage = outcome.debugMessage;
                resultBuilder.copyOnWrite();
                ResultInfo.setDebugMessage((ResultInfo) resultBuilder.instance, debugMessage);
                actionBuilder.copyOnWrite();
                ActionEvent.setResult((ActionEvent) actionBuilder.instance, (ResultInfo) resultBuilder.build());
            }
            LogEventBuilder builder = LogEvent.newBuilder();
            BillingContext context = (BillingContext) this.primary;
            if (timestamp != 0) {
                ContextBuilder timed = (ContextBuilder) context.toBuilder();
                timed.setTimestamp(timestamp);
                context = (BillingContext) timed.build();
            }
            builder.setContext(context);
            builder.copyOnWrite();
            LogEvent.setActionEvent((LogEvent) builder.instance, (ActionEvent) actionBuilder.build());
            LogEvent event = (LogEvent) builder.build();
            ((BillingLogSink) this.secondary).log(event);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Builds an action event of type 2 that carries the step, clearing any action first, and logs
     * it with the stored context as is.
     */
    public final void logStepResult(ProtoMessage3 step) {
        try {
            LogEventBuilder builder = LogEvent.newBuilder();
            builder.setContext((BillingContext) this.primary);
            MessageBuilder actionBuilder = ActionEvent.newBuilder();
            actionBuilder.copyOnWrite();
            ActionEvent.clearAction((ActionEvent) actionBuilder.instance);
            actionBuilder.copyOnWrite();
            ActionEvent.setType((ActionEvent) actionBuilder.instance, 2);
            actionBuilder.copyOnWrite();
            ActionEvent.setStep((ActionEvent) actionBuilder.instance, step);
            builder.copyOnWrite();
            LogEvent.setActionEvent((LogEvent) builder.instance, (ActionEvent) actionBuilder.build());
            LogEvent event = (LogEvent) builder.build();
            ((BillingLogSink) this.secondary).log(event);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Logs the info message against the stored context, with no timestamp.
     */
    public final void logInfo(InfoMessage info) {
        try {
            BillingLogSink sink = (BillingLogSink) this.secondary;
            LogEventBuilder builder = LogEvent.newBuilder();
            builder.setContext((BillingContext) this.primary);
            builder.copyOnWrite();
            LogEvent.setInfo((LogEvent) builder.instance, info);
            sink.log((LogEvent) builder.build());
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A null detail logs nothing, and no builder is created.
     */
    public final void logNullableInfo(DetailMessage detail) {
        if (detail != null) {
            try {
                LogEventBuilder builder = LogEvent.newBuilder();
                builder.setContext((BillingContext) this.primary);
                builder.copyOnWrite();
                LogEvent.setDetail((LogEvent) builder.instance, detail);
                ((BillingLogSink) this.secondary).log((LogEvent) builder.build());
            } catch (Throwable th) {
                LogUtil.warn("BillingLogger", "Unable to log.", th);
            }
        }
    }

    /**
     * Shared final step of the event-logging methods: a null event is dropped silently, otherwise
     * one LogEvent with the given context goes to the sink.
     */
    public final void logSimple(BillingEvent billingEvent, BillingContext context) {
        if (billingEvent != null) {
            try {
                LogEventBuilder builder = LogEvent.newBuilder();
                builder.setContext(context);
                builder.copyOnWrite();
                LogEvent.setEvent((LogEvent) builder.instance, billingEvent);
                LogEvent event = (LogEvent) builder.build();
                ((BillingLogSink) this.secondary).log(event);
            } catch (Throwable th) {
                LogUtil.warn("BillingLogger", "Unable to log.", th);
            }
        }
    }

    /**
     * A null payload logs nothing; the context is taken as given, so the caller decides whether it
     * carries a timestamp.
     */
    public final void logWithPayload(PayloadMessage payload, BillingContext context) {
        if (payload != null) {
            try {
                LogEventBuilder builder = LogEvent.newBuilder();
                builder.setContext(context);
                builder.copyOnWrite();
                LogEvent.setPayload((LogEvent) builder.instance, payload);
                ((BillingLogSink) this.secondary).log((LogEvent) builder.build());
            } catch (Throwable th) {
                LogUtil.warn("BillingLogger", "Unable to log.", th);
            }
        }
    }

    /**
     * Reports the loaded ad to the registry under the string key kept in secondary.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ((NativeAdRegistry) this.primary).onAdLoaded((String) this.secondary, nativeAd);
    }

    /**
     * Inserts one row into offline_buffered_pings, storing eventState minus one as event_state,
     * then asks the scheduler to send buffered pings. It returns null in every case; with no
     * scheduler, or when scheduling fails remotely, the row stays stored and the failure is only
     * logged.
     */
    @Override
    public final Object apply(Object obj) {
        OfflinePingStore store = (OfflinePingStore) this.primary;
        BufferedPing ping = (BufferedPing) this.secondary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(ping.timestamp));
        contentValues.put("gws_query_id", (String) ping.queryId);
        contentValues.put("url", (String) ping.url);
        contentValues.put("event_state", Integer.valueOf(ping.eventState - 1));
        sQLiteDatabase.insert("offline_buffered_pings", (String) null, contentValues);
        zzt.zzc();
        Context context = store.context;
        zzbo scheduler = zzs.zzC(context);
        if (scheduler == null) {
            return null;
        }
        try {
            scheduler.zzf(new ContextHandle(context));
            return null;
        } catch (RemoteException e) {
            zze.zzb("Failed to schedule offline ping sender.", e);
            return null;
        }
    }

    /**
     * Defines the name on the context returned by copy() rather than on the stored one, and marks
     * the name as bound with TRUE in the copy's bindings map.
     */
    @Override
    public final EvalContext withBinding(EvalValue value) {
        EvalContext context = ((EvalContext) this.primary).copy();
        String name = (String) this.secondary;
        context.define(name, value);
        ((HashMap) context.bindings).put(name, Boolean.TRUE);
        return context;
    }

    /**
     * Sets up the transport before storing anything; if initialization or transport creation
     * throws, the sink is marked disabled and the instance is still built.
     */
    public MultiRoleWrapper(Context context, BillingContext billingContext) {
        this.kind = 22;
        BillingLogSink sink = new BillingLogSink();
        try {
            TransportRuntimeHolder.initialize(context);
            TransportRuntimeHolder holder = TransportRuntimeHolder.getInstance();
            sink.transport = holder.newFactory(Destinations.BACKEND).getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new ProtoTransformer((byte) 6));
        } catch (Throwable unused) {
            // Logging is turned off when the transport cannot be set up
            sink.disabled = true;
        }
        this.secondary = sink;
        this.primary = billingContext;
    }

    /**
     * The flag starts false, so the first instantiateExtractor call always tries the lookup.
     */
    public MultiRoleWrapper(ConstructorProvider provider) {
        this.kind = 9;
        this.primary = provider;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Builds a fresh pair on each call, taking primary's value first and secondary's second.
     */
    @Override
    public final Object get() {
        ValueSource first = (ValueSource) ((ObjectSupplier) this.primary).get();
        ValueSource second = (ValueSource) ((ObjectSupplier) this.secondary).get();
        return new ValuePair(first, second);
    }

    /**
     * The main-thread handler is checked to be non-null before the bundle is built with it.
     */
    @Override
    public final Object provide() {
        AdLoaderState state = (AdLoaderState) ((InstanceProvider) this.primary).provide();
        Handler handler = MainThread.handler;
        Checks.notNull(handler);
        AdConfig config = ((ConfigProvider) this.secondary).provide();
        return new AdLoaderBundle(state, handler, config);
    }

    /**
     * Moves forward through boundaries until one lands on a non-whitespace character, returning -1
     * at the end of the text. Example: "ab  cd" with boundaries 2, 4 and 6 from offset 0: 2 is a
     * space, so it continues to 4 ('c') and returns 4.
     */
    @Override
    public final int nextWordStart(int offset) {
        CharSequence charSequence = (CharSequence) this.primary;
        do {
            offset = ((SegmentIterator) this.secondary).following(offset);
            if (offset == -1 || offset == charSequence.length()) {
                return -1;
            }
        } while (Character.isWhitespace(charSequence.charAt(offset)));
        return offset;
    }

    /**
     * Moves backward until the character before the boundary is not whitespace, so the result ends
     * a word; -1 at the start. Example: "ab  cd" from 6: 4 has a space before it, 2 has 'b', so it
     * returns 2.
     */
    @Override
    public final int previousWordEnd(int offset) {
        do {
            offset = ((SegmentIterator) this.secondary).preceding(offset);
            if (offset == -1 || offset == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(offset - 1)));
        return offset;
    }

    /**
     * Like previousWordEnd but tests the character at the boundary, so the result starts a word;
     * offset 0 is valid here and only -1 ends the search.
     */
    @Override
    public final int previousWordStart(int offset) {
        do {
            offset = ((SegmentIterator) this.secondary).preceding(offset);
            if (offset == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(offset)));
        return offset;
    }

    /**
     * Like nextWordStart but tests the character before the boundary, so the result is a word end;
     * the end of the text is a valid result here.
     */
    @Override
    public final int nextWordEnd(int offset) {
        do {
            offset = ((SegmentIterator) this.secondary).following(offset);
            if (offset == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(offset - 1)));
        return offset;
    }
}
