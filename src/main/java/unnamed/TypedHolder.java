/*
 * Packs many unrelated small behaviours into one class that keeps a kind byte and two untyped
 * slots, primary and secondary. Each constructor sets the kind and fills the slots, and each
 * method casts the slots to the types it expects. Which methods work therefore depends on the
 * constructor used; a method meant for another layout fails with ClassCastException or
 * NullPointerException. The behaviours include node flag propagation, a count-limited eviction
 * pass, EGL context and surface handling, a synchronized linked queue, keyframe collection and
 * stack trace trimming. Several interface methods share session lookup through findCurrentSession.
 */
package unnamed;

import android.animation.Animator;
import android.content.ClipboardManager;
import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class TypedHolder implements Applicable, Cancelable, ResultCallable, ObjectSupplier, ResultTask, Evictable, StackTraceTrimmer, ObjectProvider, Transformer {
    /**
     * Shared instance placed in secondary by the DirectoryProvider constructor.
     */
    public static final DefaultStyle DEFAULT_TOKEN = new DefaultStyle((byte) 15);
    /**
     * Selects the branch in get, toString and the byte-switching constructors; the other methods
     * do not read it.
     */
    public final byte kind;
    public Object primary;
    public Object secondary;

    /**
     * Only kinds 11, 16, 23 and 24 get their own slot contents. Any other byte leaves primary as
     * EGL14.EGL_NO_CONTEXT and secondary as an empty list, which is the layout createContext and
     * releaseResources use.
     */
    public TypedHolder(byte b) {
        this.kind = b;
        switch (b) {
            case 11:
                {
                    this.primary = new ArrayList();
                    // Kind 11 starts keyframe storage: an empty value list and five NaN time
                    // fractions, which addKeyframe fills.
                    float[] fArr = new float[5];
                    for (int i2 = 0; i2 < 5; ++i2) {
                        fArr[i2] = Float.NaN;
                    }

                    this.secondary = fArr;
                    return;
                }
            case 16:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 23:
                this.primary = new KeySet();
                this.secondary = new KeySet();
                return;
            case 24:
                // Kind 24 leaves secondary null; flushQueue allocates its node array on first use.
                this.primary = new ObjectList(new Ripple[16]);
                return;
            default:
                this.primary = EGL14.EGL_NO_CONTEXT;
                this.secondary = new ArrayList();
                return;
        }
    }

    /**
     * Walks a Ripple subtree depth first, but only through nodes whose pendingFlags is above zero.
     * For a node that is idle, valid, and not pending, detached or measuring, it visits each chain
     * element whose kindMask has bit 256 and calls onAbstractEvent on event nodes.
     * needsPropagation is cleared, and children are visited, whether or not that state check
     * passed.
     */
    public static void propagateFlags(Ripple rpl) {
        if (rpl.pendingFlags > 0) {
            NodeState state = rpl.stateHolder.state;
            NodeState idle = NodeState.Idle;
            if (state == idle && !rpl.hasPending() && !rpl.isDetached() && !rpl.isMeasuring && rpl.isValid()) {
                // The chain scan is skipped when the head's aggregateMask lacks bit 256, and the
                // loop stops at the first element whose aggregateMask lacks it.
                DemoClickElement l = (DemoClickElement) rpl.nodeChain.head;
                if ((l.aggregateMask & 256) != 0) {
                    for (; l != null; l = l.next) {
                        if ((l.kindMask & 256) != 0) {
                            DemoClickElement node = l;
                            ObjectList ml = null;
                            while (node != null) {
                                if (node instanceof AbstractEventNode) {
                                    AbstractEventNode event = (AbstractEventNode) node;
                                    event.onAbstractEvent(FrameUtils.findNodeWithFlag(event, 256));
                                } else if ((node.kindMask & 256) != 0 && node instanceof DelegatingModifier) {
                                    // A delegating modifier is expanded into its delegates that
                                    // have bit 256. With exactly one match, that delegate becomes
                                    // node and the loop continues without popping. With two or
                                    // more, every match, and any node still held, goes onto ml and
                                    // the next one is popped.
                                    DemoClickElement n = ((DelegatingModifier) node).delegate;
                                    int idx = 0;
                                    for (; n != null; n = n.next) {
                                        if ((n.kindMask & 256) != 0) {
                                            if (++idx == 1) {
                                                node = n;
                                            } else {
                                                if (ml == null) {
                                                    ml = new ObjectList(new DemoClickElement[16]);
                                                }

                                                if (node != null) {
                                                    ml.add(node);
                                                    node = null;
                                                }

                                                ml.add(n);
                                            }
                                        }
                                    }

                                    if (idx == 1) {
                                        continue;
                                    }
                                }
                                // Continues with the next delegate queued in ml; the inner walk
                                // ends once this yields null.
                                node = FrameUtils.popNext(ml);
                            }
                        }

                        if ((l.aggregateMask & 256) == 0) {
                            break;
                        }
                    }
                }
            }

            // Cleared even when the state check skipped the scan, before the children are
            // processed.
            rpl.needsPropagation = false;
            ObjectList renderNodes = rpl.getChildren();
            Object[] nodes = renderNodes.elements;
            int nodesSize = renderNodes.size;

            for (int i = 0; i < nodesSize; ++i) {
                propagateFlags((Ripple) nodes[i]);
            }
        }
    }

    /**
     * For columns of at least 1, returns the number of completely filled rows: the counter wraps
     * to zero at each full row and a partial last row is not counted. For example, 5 items in 2
     * columns gives 2, and 6 gives 3. The column > columns branch and the final check only fire
     * when columns is zero or negative.
     */
    public static int countRows(int itemCount, int columns) {
        int column = 0;
        int row = 0;

        for (int i = 0; i < itemCount; ++i) {
            ++column;
            if (column == columns) {
                ++row;
                column = 0;
            } else if (column > columns) {
                ++row;
                column = 1;
            }
        }

        return column + 1 > columns ? row + 1 : row;
    }

    /**
     * Reports done when no session is found for the key in secondary or the session has no policy;
     * otherwise it reports whether that policy is empty.
     */
    @Override
    public final boolean isDone() {
        Session session = this.findCurrentSession();
        if (session != null) {
            SessionPolicy policy = session.policy;
            if (policy != null) {
                return policy.isEmpty();
            }
        }

        return true;
    }

    /**
     * Limits each derived key to seven entries in the batch. Keys come from the KeyFunction in
     * primary, and once a key has been counted seven times, every further entry with that key is
     * removed. The table is cleared first, so counts never carry over between calls. For example,
     * nine entries sharing one key keep the first seven and remove the last two.
     */
    @Override
    public final void evictEntries(EntryBatch ta) {
        CountTable table = (CountTable) this.secondary;
        table.clear();
        EntryTable entryTable = (EntryTable) ta.entries;
        Object[] keysArr = entryTable.keys;
        long[] linksArr = entryTable.links;
        int next;

        // Follows the linked entry order from head; bits 31 to 61 of each link give the next
        // index, and Integer.MAX_VALUE ends the walk. next is read before the current entry may be
        // removed.
        for (int i = entryTable.head; i != Integer.MAX_VALUE; i = next) {
            next = (int) (linksArr[i] >> 31 & 2147483647L);
            Object nextKey = keysArr[i];
            Object key = ((KeyFunction) this.primary).keyOf(nextKey);
            int idx = table.indexOf(key);
            int v;
            if (idx >= 0) {
                v = table.counts[idx];
            } else {
                v = 0;
            }

            if (v == 7) {
                ta.remove(nextKey);
            } else {
                v++;
                table.put(v, key);
            }
        }
    }

    /**
     * Finishes the current session, if any, with false before building the result from the key in
     * secondary.
     */
    @Override
    public final ApplyResult apply() {
        SessionRegistry registry = (SessionRegistry) this.primary;
        Session session = this.findCurrentSession();
        if (session != null) {
            registry.finish(session, false);
        }

        return registry.build(this.secondary);
    }

    /**
     * Shares with the context in primary, which is EGL_NO_CONTEXT in the default layout, and
     * records the new context so releaseResources can release it.
     */
    @Override
    public final EGLContext createContext(EGLDisplay eglDisplay, int glVersion, int[] configAttrs) throws ValidationException {
        EGLContext context = GlUtil.createEglContext((EGLContext) this.primary, eglDisplay, glVersion, configAttrs);
        ((ArrayList) this.secondary).add(context);
        return context;
    }

    @Override
    public final Object transform(SaverScope saverScope, Object value) {
        return ((BinaryFunction) this.primary).combine(saverScope, value);
    }

    /**
     * Delegates to the callable in secondary at most once. The first call moves the reference from
     * NOT_RUN to STARTED, and any later or losing call gets FailedFuture.CACHED, or a new
     * FailedFuture when that is null.
     */
    @Override
    public final FutureTask call() {
        AtomicReference reference = (StateRef) this.primary;
        int flags = StateRef.FLAGS;
        if (!reference.compareAndSet(RunStatus.NOT_RUN, RunStatus.STARTED)) {
            FailedFuture future = FailedFuture.CACHED;
            if (future != null) {
                return future;
            }
            return new FailedFuture();
        }
        return ((ResultCallable) this.secondary).call();
    }

    /**
     * Removes the key in secondary from the registry only when a current session with a non-null
     * policy exists.
     */
    @Override
    public final void cancel() {
        Session session = this.findCurrentSession();
        if ((session != null ? session.policy : null) != null) {
            ((SessionRegistry) this.primary).remove(this.secondary);
        }
    }

    /**
     * Appends a value and its time fraction at the same index. The fraction array grows only when
     * it has fewer slots than values, to size + 2; for example, the sixth value grows five slots
     * to eight. Slots added by copyOf hold 0, so only the first size entries are meaningful.
     */
    public final void addKeyframe(Object value, float timeFraction) {
        ((ArrayList) this.primary).add(value);
        float[] arr = (float[]) this.secondary;
        if (arr.length < ((ArrayList) this.primary).size()) {
            arr = Arrays.copyOf(arr, ((ArrayList) this.primary).size() + 2);
        }

        arr[((ArrayList) this.primary).size() - 1] = timeFraction;
        this.secondary = arr;
    }

    /**
     * Two objects are equivalent when the KeyFunction in primary maps them to equal keys.
     */
    @Override
    public final boolean areEquivalent(Object first, Object second) {
        KeyFunction keyFn = (KeyFunction) this.primary;
        return Objects2.areEqual(keyFn.keyOf(first), keyFn.keyOf(second));
    }

    /**
     * Transfers 3 and 10 use the RGBA8888 config. Transfers 6 and 7 use a 10-bit RGBA config and,
     * unless ES3 was requested, need BT.2020 PQ (6) or HLG (7) support plus their own surface
     * attributes. Any other transfer is reported and yields null.
     */
    @Override
    public final EGLSurface createWindowSurface(EGLDisplay eglDisplay, Object surface, int colorTransfer, boolean isEs3Requested) throws ValidationException {
        int[] surfaceAttrs = GlUtil.defaultSurfaceAttribs;
        int[] configAttrs;
        if (colorTransfer != 3 && colorTransfer != 10) {
            if (colorTransfer != 7 && colorTransfer != 6) {
                Reporter.report(HashUtil.describe(colorTransfer, "Unsupported color transfer: "));
                return null;
            }
            configAttrs = GlUtil.rgba1010102ConfigAttribs;
            // When ES3 was requested, the 10-bit config keeps the default surface attributes and
            // no colour space support is checked.
            if (!isEs3Requested) {
                if (colorTransfer == 6) {
                    if (!GlUtil.isBt2020PqSupported()) {
                        throw new ValidationException("BT.2020 PQ OpenGL output isn't supported.");
                    }
                    surfaceAttrs = GlUtil.windowContextAttribs;
                } else {
                    if (!GlUtil.hasEglExtension("EGL_EXT_gl_colorspace_bt2020_hlg")) {
                        throw new ValidationException("BT.2020 HLG OpenGL output isn't supported.");
                    }
                    surfaceAttrs = GlUtil.pbufferContextAttribs;
                }
            }
        } else {
            configAttrs = GlUtil.rgba8888ConfigAttribs;
        }

        // The EGL error state is checked right after creation, before the surface is returned.
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, GlUtil.chooseEglConfig(eglDisplay, configAttrs), surface, surfaceAttrs, 0);
        GlUtil.checkEglError("Error creating a new EGL surface");
        return eglSurface;
    }

    /**
     * Creates a framebuffer for targetId and wraps both ids with the index and parameter.
     */
    @Override
    public final RenderTarget createConfig(int targetId, int targetIndex, int paramId) {
        int framebuffer = GlUtil.createFramebuffer(targetId);
        return new RenderTarget(targetId, framebuffer, targetIndex, paramId);
    }

    /**
     * Builds a new object on every call, chosen by kind. Kind 14 creates a store from the context
     * and dispatcher held in two ContextHolders. Kind 27 pairs a supplied source with a
     * dispatcher. Any other kind builds an Aggregator from a store and the provider in secondary.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 14:
                {
                    Context context = (Context) ((ContextHolder) this.primary).value;
                    Dispatcher dispatcher = (Dispatcher) ((ContextHolder) this.secondary).value;
                    // Throws NullPointerException early if either held value is null.
                    context.getClass();
                    dispatcher.getClass();
                    ComposeNodeFactories q = ComposeNodeFactories.Q;
                    Gate entryArgs = new Gate((byte) 2);
                    return ComposeNodeFactories.create(q, new Path2(entryArgs), Objects2.identityOf(dispatcher), new DataStoreProvider(context, (byte) 0));
                }
            case 27:
                {
                    Source nm = (Source) ((ObjectSupplier) this.primary).get();
                    Dispatcher dispatcher = (Dispatcher) ((ContextHolder) this.secondary).value;
                    return new ResultWrapper(nm, dispatcher);
                }
            default:
                {
                    ByteTag wrapper = new ByteTag((byte) 0);
                    DefaultStyle style = new DefaultStyle((byte) 29);
                    Object os = ((ManagerHolder) this.primary).get();
                    ObjectProvider replace = (ObjectProvider) this.secondary;
                    Store registre = (Store) os;
                    Strategy strategy = Strategy.DEFAULT;
                    return new Aggregator(wrapper, style, strategy, registre, replace);
                }
        }
    }

    @Override
    public final EGLSurface makeCurrent(EGLContext eglContext, EGLDisplay eglDisplay) throws ValidationException {
        return GlUtil.createSurface(eglContext, eglDisplay);
    }

    /**
     * Creates an empty file named by primary in the directory provided by secondary. An
     * IOException is logged rather than thrown, and a false result from createNewFile for an
     * existing file is ignored.
     */
    public final void createMarkerFile() {
        String markerName = (String) this.primary;
        try {
            ((DirectoryProvider) this.secondary).fileFor(markerName).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerName), e);
        }
    }

    /**
     * Entering the item's monitor makes this wait until any thread holding that lock releases it.
     * A DispatchTask3 is then posted to the handler in primary, and nothing is posted when the
     * handler is null.
     */
    public final void postNotify(Notification item) {
        // acquire and release the item's monitor before posting
        synchronized (item) {
        }

        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new DispatchTask3(this, item, (byte) 1));
        }
    }

    /**
     * Sorts the pending nodes with NodeComparator, copies them into a reusable array and empties
     * the pending list. It then calls propagateFlags on each node that still needs propagation,
     * from the last sorted position to the first.
     */
    public final void flushQueue() {
        ObjectList pending = (ObjectList) this.primary;
        NodeComparator comparator = NodeComparator.INSTANCE;
        Object[] elements = pending.elements;
        int size = pending.size;
        int i = 0;
        Arrays.sort(elements, 0, size, comparator);
        int count = pending.size;
        Ripple[] nodes = (Ripple[]) this.secondary;
        // The scratch array is kept between calls and only reallocated, to at least 16 slots, when
        // it is missing or too small.
        if (nodes == null || nodes.length < count) {
            nodes = new Ripple[Math.max(16, count)];
        }

        // Held as null while the array is in use, so a call made during propagation gets a
        // separate array; the array is restored at the end.
        this.secondary = null;
        for (; i < count; i++) {
            ((Object[]) nodes)[i] = pending.elements[i];
        }

        // Cleared before propagation, so nodes queued during the loop stay pending for the next
        // flush.
        pending.clear();
        count--;
        for (; -1 < count; count--) {
            Ripple rpl = nodes[count];
            rpl.getClass();
            if (rpl.needsPropagation) {
                propagateFlags(rpl);
            }
            // Each slot is nulled after use, so the kept array holds no node references between
            // calls.
            nodes[count] = null;
        }

        this.secondary = nodes;
    }

    /**
     * Without a session, or with a missing or empty policy, every task is accepted. Otherwise the
     * policy decides while the current snapshot state is cleared. The snapshot and its write
     * observer are restored on both return and exception.
     */
    @Override
    public final boolean canHandle(TaggedTask x) {
        Session currentSession = this.findCurrentSession();
        ValueMapper writeObserver = null;
        SessionPolicy policy;
        if (currentSession != null) {
            policy = currentSession.policy;
        } else {
            policy = null;
        }

        if (policy != null && !policy.isEmpty()) {
            SnapshotHandle snapshot = VideoTrimHelper.currentSnapshot();
            if (snapshot != null) {
                writeObserver = snapshot.getWriteObserver();
            }

            SnapshotHandle parentSnapshot = VideoTrimHelper.clearSnapshotState(snapshot);
            boolean accepted;
            try {
                accepted = policy.accepts(x);
            } catch (Throwable e) {
                try {
                    currentSession.getClass();
                    throw e;
                } finally {
                    VideoTrimHelper.reuseSnapshot(snapshot, parentSnapshot, writeObserver);
                }
            }

            VideoTrimHelper.reuseSnapshot(snapshot, parentSnapshot, writeObserver);
            return accepted;
        }

        return true;
    }

    /**
     * Uses the encoder registered under Encodable in the primary map and passes both maps to the
     * context; a missing registration raises EncodingException.
     */
    public final void encodeTo(Encodable value, ByteArrayOutputStream stream) throws IOException {
        HashMap encoders;
        EncoderContext enc = new EncoderContext(stream, encoders = (HashMap) this.primary, (HashMap) this.secondary);
        Encoder encoder = (EncoderHolder) encoders.get(Encodable.class);
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(Encodable.class));
        }
        encoder.encode(value, enc);
    }

    /**
     * Traces of 1024 frames or fewer are returned unchanged. A longer trace goes to the first
     * trimmer in primary only, and if that result still exceeds 1024 frames, the DefaultStyle in
     * secondary trims it.
     */
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }

        StackTraceTrimmer[] trimmers = (StackTraceTrimmer[]) this.primary;
        StackTraceElement[] steArr = stackTrace;

        for (int i = 0; i < 1; ++i) {
            StackTraceTrimmer trimmer = trimmers[i];
            if (steArr.length <= 1024) {
                break;
            }

            steArr = trimmer.trimStackTrace(stackTrace);
        }

        if (steArr.length > 1024) {
            return ((DefaultStyle) this.secondary).trimStackTrace(steArr);
        }

        return steArr;
    }

    /**
     * Appends to a singly linked queue with head in primary and tail in secondary, under this
     * object's lock, and wakes all waiting threads. A null tail with a non-null head breaks the
     * rule that both are null together, and throws.
     */
    public final synchronized void append(QueueNode c) {
        QueueNode tail = (QueueNode) this.secondary;
        if (tail != null) {
            tail.next = c;
            this.secondary = c;
        } else {
            if ((QueueNode) this.primary != null) {
                throw new IllegalStateException("Head present, but no tail");
            }

            this.secondary = c;
            this.primary = c;
        }

        this.notifyAll();
    }

    public final ClipboardManager getClipboard() {
        ClipboardManager manager = (ClipboardManager) this.secondary;
        if (manager == null) {
            // Looked up once and cached in secondary; getClass throws if the service lookup
            // returns null.
            Object system = ((Context) this.primary).getSystemService("clipboard");
            system.getClass();
            manager = (ClipboardManager) system;
            this.secondary = manager;
        }

        return manager;
    }

    /**
     * Reads the value of the state object that the Ripple constructor built from the initial
     * measure policy.
     */
    public final MeasurePolicy2 getValueState() {
        return (MeasurePolicy2) ((SnapshotMutableState) (Lazy) this.secondary).getValue();
    }

    /**
     * Maps the key in secondary to a parent node through the registry's indexMap, then that node
     * to its session. Returns null when the key has no node.
     */
    public final Session findCurrentSession() {
        SessionRegistry registry = (SessionRegistry) this.primary;
        Ripple nodeParent = (Ripple) registry.indexMap.lookup(this.secondary);
        if (nodeParent != null) {
            return (Session) registry.sessionByNode.lookup(nodeParent);
        }
        return null;
    }

    /**
     * Kind 0 builds a descriptive string, adding a keyStrength entry with the upper-cased strength
     * when primary is set and a keyEquivalence entry when secondary is set. Kind 13 shows the
     * wrapped callable, and other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                {
                    CodecFactory to = new CodecFactory(TypedHolder.class.getSimpleName());
                    StrengthHolder strength = (StrengthHolder) this.primary;
                    if (strength != null) {
                        String name = ViewUtils.toUpperAscii(strength.toString());
                        AppSetIdStore entry = new AppSetIdStore((byte) 19, false);
                        ((AppSetIdStore) to.tail).next = entry;
                        to.tail = entry;
                        entry.value = name;
                        entry.name = "keyStrength";
                    }

                    if ((LayoutUtils2) this.secondary != null) {
                        AppSetIdStore entry = new AppSetIdStore((byte) 19, false);
                        ((AppSetIdStore) to.tail).next = entry;
                        to.tail = entry;
                        entry.value = "keyEquivalence";
                    }

                    return to.toString();
                }
            case 13:
                return ((ResultCallable) this.secondary).toString();
            default:
                return super.toString();
        }
    }

    public final void clearSparse() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Returns null below API 29, where ContentCaptureSession does not exist; otherwise it builds
     * the id from the view's autofill id and localId.
     */
    public final AutofillId createAutofillId(long localId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession captureSession = (ContentCaptureSession) this.primary;
            UnitConverter ww = CloseUtils.forView((View) this.secondary);
            Objects.requireNonNull(ww);
            return AutofillHelper.create(captureSession, (AutofillId) ww.autofillId, localId);
        }
        return null;
    }

    /**
     * Returns the head, or null when the queue is empty, without waiting for nodes. The head
     * advances inside the condition, and the tail is cleared only when that leaves the queue
     * empty.
     */
    public final synchronized QueueNode poll() {
        QueueNode head = (QueueNode) this.primary;
        if (head != null && (this.primary = head.next) == null) {
            this.secondary = null;
        }

        return head;
    }

    /**
     * Releases every context that createContext recorded, then the thread's EGL state, then the
     * display, checking EGL errors after the last two steps.
     */
    @Override
    public final void releaseResources(EGLDisplay display) {
        ArrayList contexts = (ArrayList) this.secondary;
        for (int i = 0; i < contexts.size(); ++i) {
            GlUtil.releaseContext((EGLContext) contexts.get(i), display);
        }

        EGL14.eglReleaseThread();
        GlUtil.checkEglError("Error releasing thread");
        EGL14.eglTerminate(display);
        GlUtil.checkEglError("Error terminating display");
    }

    /**
     * Stores two caller-supplied objects under a caller-chosen kind.
     */
    public TypedHolder(Object loader, Object merger, byte b) {
        this.kind = b;
        this.primary = loader;
        this.secondary = merger;
    }

    /**
     * Kind 3 keeps the source in primary and the id in secondary; options is not stored.
     */
    public TypedHolder(String id, SourceRef source, Options options) {
        this.kind = 3;
        this.secondary = id;
        this.primary = source;
    }

    /**
     * Kind 21 layout for trimStackTrace: the trimmer array plus a fallback DefaultStyle.
     */
    public TypedHolder(StackTraceTrimmer[] steArr) {
        this.kind = 21;
        this.primary = steArr;
        this.secondary = new DefaultStyle((byte) 16);
    }

    /**
     * Kind 17 keeps the node and stores, as secondary, the object that getValueState later reads
     * as a SnapshotMutableState.
     */
    public TypedHolder(Ripple node, MeasurePolicy2 initialMeasurePolicy) {
        this.kind = 17;
        this.primary = node;
        this.secondary = androidx.compose.runtime.e.h(initialMeasurePolicy);
    }

    public TypedHolder(DirectoryProvider directoryProvider) {
        this.kind = 1;
        this.primary = directoryProvider;
        this.secondary = DEFAULT_TOKEN;
    }

    /**
     * Kind 9 keeps the application context rather than the given one, plus a CacheHolder; any
     * other kind keeps the context as given, which is the layout getClipboard reads.
     */
    public TypedHolder(Context context, byte b) {
        this.kind = b;
        switch (b) {
            case 9:
                this.primary = context.getApplicationContext();
                this.secondary = new CacheHolder((byte) 28);
                return;
            default:
                this.primary = context;
                return;
        }
    }

    /**
     * Both slots stay null, and bl is not stored.
     */
    public TypedHolder(byte b, boolean bl) {
        this.kind = b;
    }

    /**
     * Kind 12 attaches a watcher to the EditText and installs a shared editable factory. The
     * factory is created once, under ChangeWatcherFactory.lock, with a second null check inside
     * the lock. If the class lookup throws, changeWatcherClass stays unset and the factory is
     * still installed.
     */
    public TypedHolder(EditText editText) {
        this.kind = 12;
        this.primary = editText;
        TextWatcherAdapter watcher = new TextWatcherAdapter(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        if (ChangeWatcherFactory.INSTANCE == null) {
            Object lock = ChangeWatcherFactory.lock;
            synchronized (lock) {
                if (ChangeWatcherFactory.INSTANCE == null) {
                    ChangeWatcherFactory factory = new ChangeWatcherFactory();
                    try {
                        ChangeWatcherFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                ChangeWatcherFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // class not available; leave it unset
                    }
                    ChangeWatcherFactory.INSTANCE = factory;
                }
            }
        }

        editText.setEditableFactory(ChangeWatcherFactory.INSTANCE);
    }

    /**
     * Kind 19 pairs the key function with a new CountTable, the layout that evictEntries and
     * areEquivalent read.
     */
    public TypedHolder(KeyFunction itemColorProvider) {
        this.kind = 19;
        this.primary = itemColorProvider;
        CountTable table = DefaultHolder.DEFAULT;
        this.secondary = new CountTable();
    }

    /**
     * Kind 15 holds either an Animation in primary or an Animator in secondary, with the other
     * slot null.
     */
    public TypedHolder(Animation animation) {
        this.kind = 15;
        this.primary = animation;
        this.secondary = null;
    }

    public TypedHolder(Animator animator) {
        this.kind = 15;
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * Kind 22 stores a value built from the alignment together with the attribute resource ids.
     */
    public TypedHolder(Alignment alignment, int[] attrListResId) {
        this.kind = 22;
        this.primary = Defaults.create(alignment);
        this.secondary = attrListResId;
    }
}
