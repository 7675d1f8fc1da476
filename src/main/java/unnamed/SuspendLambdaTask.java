/*
 * Runs one of many small bodies chosen by the label byte, each working on the two captured values.
 * q makes a new task with the same label and captured values, bound to a new completion. For some
 * labels, q also stores the call's own first argument as the receiver. m does the work of a call:
 * it builds that copy through q and at once runs t on it with the unit value. t casts receiver and
 * argument to the types its label needs and runs that body. The bodies read video metadata, scan
 * key frames, delete stale thumbnails, load license texts, query work status and update screen
 * state. Anything a body throws reaches the caller as the same throwable.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import androidx.work.impl.WorkDatabase;

import com.torvino.VidTrim.EditActivity;
import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoChooser;
import com.torvino.media.Media3EditingWorker;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

// Several suspend lambdas merged into one class; the label selects which body runs.
public final class SuspendLambdaTask extends w26 implements zi2 {

    // Second captured value of the lambda.
    public final Object argument;
    /**
     * Picks the branch in q, m and t. Values 0 to 28 each have their own case. Every other value,
     * 29 included, falls through to the default branch, so a bad label runs the animator body
     * instead of failing.
     */
    public final byte label;
    // First captured value, or the lambda's receiver when it is set by q.
    public Object receiver;

    /**
     * Used for labels whose body reads both captured values. q passes them in unchanged, so a copy
     * always shares the same receiver and argument objects as its source.
     */
    public SuspendLambdaTask(Object receiver, Object argument, xv0 completion, byte label) {
        super(2, completion);
        this.label = label;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Leaves receiver null. q fills it right after construction for the labels whose body takes
     * the call's first argument, such as a scope, as its receiver.
     */
    public SuspendLambdaTask(Object argument, xv0 completion, byte label) {
        super(2, completion);
        this.label = label;
        this.argument = argument;
    }

    /**
     * Two patterns appear here. Labels with two captured values give both to the four-argument
     * constructor. Labels 29, 27, 21, 18, 17, 15, 14, 13, 12, 4 and 3 keep only argument and put
     * completion2 into the new receiver. The casts match the ones t makes, so a value of the wrong
     * type fails here with ClassCastException instead of partway through a body.
     */
    @Override
    public final xv0 q(xv0 completion, Object completion2) {
        switch (label) {
            // Reached for label 29 and for any label outside 0 to 28. The stored completion2 is
            // used by t as the scope for the four updaters.
            default: { // case 29:
                TransformAnimator animator = (TransformAnimator) argument;
                SuspendLambdaTask task = new SuspendLambdaTask(animator, completion, (byte) 29);
                task.receiver = completion2;
                return task;
            }
            case 28: {
                return new SuspendLambdaTask((ScreenState) receiver, ((r14) argument), completion, (byte) 28);
            }
            case 27: {
                SuspendLambdaTask task = new SuspendLambdaTask(((zi2) argument), completion, (byte) 27);
                task.receiver = completion2;
                return task;
            }
            case 26: {
                return new SuspendLambdaTask(((Context) receiver), ((RenameResult) argument), completion, (byte) 26);
            }
            case 25: {
                return new SuspendLambdaTask(((ProjectRepository) receiver), ((Set) argument), completion, (byte) 25);
            }
            case 24: {
                return new SuspendLambdaTask(((ProOfferFragment) receiver), ((r14) argument), completion, (byte) 24);
            }
            case 23: {
                return new SuspendLambdaTask(((LicenseKind) receiver), ((Resources) argument), completion, (byte) 23);
            }
            case 22: {
                return new SuspendLambdaTask(((VideoChooser) receiver), ((UUID) argument), completion, (byte) 22);
            }
            case 21: {
                SuspendLambdaTask task = new SuspendLambdaTask(((ra6) argument), completion, (byte) 21);
                task.receiver = completion2;
                return task;
            }
            case 20: {
                return new SuspendLambdaTask(((Media3EditingWorker) receiver), ((sr4) argument), completion, (byte) 20);
            }
            case 19: {
                return new SuspendLambdaTask(((ScrubController) receiver), ((String) argument), completion, (byte) 19);
            }
            case 18: {
                SuspendLambdaTask task = new SuspendLambdaTask(((MeasurementClient) argument), completion, (byte) 18);
                task.receiver = completion2;
                return task;
            }
            case 17: {
                SuspendLambdaTask task = new SuspendLambdaTask(((of3) argument), completion, (byte) 17);
                task.receiver = completion2;
                return task;
            }
            case 16: {
                return new SuspendLambdaTask(((MediaExtractor) receiver), ((a15) argument), completion, (byte) 16);
            }
            case 15: {
                SuspendLambdaTask task = new SuspendLambdaTask(((ScrollState2) argument), completion, (byte) 15);
                task.receiver = completion2;
                return task;
            }
            case 14: {
                SuspendLambdaTask task = new SuspendLambdaTask(((x5) argument), completion, (byte) 14);
                task.receiver = completion2;
                return task;
            }
            case 13: {
                SuspendLambdaTask task = new SuspendLambdaTask(((BottomSheetState) argument), completion, (byte) 13);
                task.receiver = completion2;
                return task;
            }
            case 12: {
                SuspendLambdaTask task = new SuspendLambdaTask(((UUID) argument), completion, (byte) 12);
                task.receiver = completion2;
                return task;
            }
            case 11: {
                return new SuspendLambdaTask(((EditPresenter) receiver), ((r14) argument), completion, (byte) 11);
            }
            case 10: {
                return new SuspendLambdaTask(((ContentResolver) receiver), ((String) argument), completion, (byte) 10);
            }
            case 9: {
                return new SuspendLambdaTask(((Context) receiver), ((LinkedHashSet) argument), completion, (byte) 9);
            }
            case 8: {
                return new SuspendLambdaTask(((EditActivity) receiver), ((MediaRecord) argument), completion, (byte) 8);
            }
            case 7: {
                return new SuspendLambdaTask(((EditActivity) receiver), ((File) argument), completion, (byte) 7);
            }
            case 6: {
                return new SuspendLambdaTask(((Context) receiver), ((Intent) argument), completion, (byte) 6);
            }
            case 5: {
                return new SuspendLambdaTask(((AudioSource) receiver), ((Context) argument), completion, (byte) 5);
            }
            case 4: {
                IndexedPayload payload = (IndexedPayload) argument;
                SuspendLambdaTask task = new SuspendLambdaTask(payload, completion, (byte) 4);
                task.receiver = completion2;
                return task;
            }
            case 3: {
                JobHolder holder = (JobHolder) argument;
                SuspendLambdaTask task = new SuspendLambdaTask(holder, completion, (byte) 3);
                task.receiver = completion2;
                return task;
            }
            case 2: {
                // argument is passed on uncast because the label 2 body hands it straight to
                // Sink.accept.
                return new SuspendLambdaTask(((Sink) receiver), argument, completion, (byte) 2);
            }
            case 1: {
                return new SuspendLambdaTask(((ji2) receiver), ((b15) argument), completion, (byte) 1);
            }
            case 0: {
                return new SuspendLambdaTask(((ProgressState) receiver), ((hb3) argument), completion, (byte) 0);
            }
        }
    }

    /**
     * The parameters are swapped when passed to q: completion becomes q's second argument and so
     * the new receiver, and completion2 becomes the new completion. Some labels return whatever t
     * gave back. Labels 29, 28, 24, 17, 15, 14, 11, 9, 2 and 0 drop t's value and always return
     * unit.
     */
    @Override
    public final Object m(Object completion, Object completion2) {
        // Passed to t as the result value, and returned directly by the labels whose value is
        // ignored.
        jt6 unit = jt6.a;
        switch (label) {
            default: { // case 29:
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                return unit;
            }
            case 28: {
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                return unit;
            }
            case 27: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 26: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 25: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 24: {
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                return unit;
            }
            case 23: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 22: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 21: {
                // Label 21 casts to rd4 rather than my0 because its body reads a pair from
                // receiver.
                return ((SuspendLambdaTask) q((xv0) completion2, (rd4) completion)).t(unit);
            }
            case 20: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 19: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 18: {
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                throw null;
            }
            case 17: {
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                return unit;
            }
            case 16: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 15: {
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                return unit;
            }
            case 14: {
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                return unit;
            }
            case 13: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 12: {
                // Label 12 casts to Set because its body tests membership in receiver.
                return ((SuspendLambdaTask) q((xv0) completion2, (Set) completion)).t(unit);
            }
            case 11: {
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                return unit;
            }
            case 10: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 9: {
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                return unit;
            }
            case 8: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 7: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 6: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 5: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 4: {
                // Label 4 casts to Payload because its body compares the receiver's order.
                return ((SuspendLambdaTask) q((xv0) completion2, (Payload) completion)).t(unit);
            }
            case 3: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 2: {
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                return unit;
            }
            case 1: {
                return ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
            }
            case 0: {
                ((SuspendLambdaTask) q((xv0) completion2, (my0) completion)).t(unit);
                return unit;
            }
        }
    }

    /**
     * Every branch first passes result to vf8.K before doing its own work. receiver and argument
     * are then cast as q cast them, which is why tasks must come from q or a constructor with
     * matching types.
     */
    @Override
    public final Object t(Object result) {
        // The catch only rethrows through sneakyThrow. Checked exceptions such as those from
        // reading resources or from the blocking calls therefore escape t even though it declares
        // none.
        try {
            jt6 unit = jt6.a;
            switch (label) {
                // Starts up to four updaters on the receiver scope, one per condition on the
                // animator's layer state. Byte 0 is for scale, 1 for offset, 2 for size and 3
                // while selected. Both locals are read from animator.layerState, so the checks
                // look at the same object unless that field changes between the two reads.
                default: { // case 29:
                    my0 scope = (my0) receiver;
                    vf8.K(result);
                    TransformAnimator animator = (TransformAnimator) argument;
                    LayerState stateHolder = animator.layerState;
                    LayerState animationState = animator.layerState;
                    if (stateHolder.hasScale()) {
                        h41.w(scope, null, null, new StateFlowUpdater(animator, null, (byte) 0), 3);
                    }
                    if (animationState.hasOffset()) {
                        h41.w(scope, null, null, new StateFlowUpdater(animator, null, (byte) 1), 3);
                    }
                    if (animationState.hasSize()) {
                        h41.w(scope, null, null, new StateFlowUpdater(animator, null, (byte) 2), 3);
                    }
                    // The value is unboxed from Boolean, so a null value here would throw
                    // NullPointerException rather than count as false.
                    if ((Boolean) ((r14) animationState.selected).getValue()) {
                        h41.w(scope, null, null, new StateFlowUpdater(animator, null, (byte) 3), 3);
                    }
                    return unit;
                }
                // Sets the r14 flag to FALSE whenever a ScreenState was captured. With a null
                // receiver the flag keeps its current value.
                case 28: {
                    vf8.K(result);
                    if (((ScreenState) receiver) != null)
                        ((r14) argument).setValue(Boolean.FALSE);
                    return unit;
                }
                case 27: {
                    vf8.K(result);
                    // Takes the context element keyed by hq2.N from the receiver scope and casts
                    // it to fy0. That same object is given to h41.v and to every vz0.R call below.
                    by0 useContext = ((my0) receiver).s().x(hq2.N);
                    fy0 dispatcher = (fy0) useContext;
                    Object value;
                    yn0 deferred = zn.c();
                    // The yn0 deferred is given to CompletionLambda along with the zi2 block. The
                    // wait below depends only on that deferred, not on the job h41.v produces.
                    CompletionLambda block = new CompletionLambda(deferred, (zi2) argument, null, (byte) 18);
                    h41.v(jm2.D, dispatcher, py0.UNDISPATCHED, block);
                    // Blocks until the deferred completes; interrupts only restart the wait.
                    while (!deferred.W()) {
                        try {
                            // The blocking call may throw InterruptedException without declaring it.
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // Returns the first value vz0.R produces. Only an InterruptedException
                            // brings control back to the W() check for another try.
                            value = vz0.R(dispatcher, new AwaitLambda(deferred, null, (byte) 1));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return value;
                    }
                    // Reached only when W() already reports true before any wait, so the value is
                    // read directly from the deferred.
                    value = deferred.L();
                    return value;
                }
                case 26: {
                    vf8.K(result);
                    // Returns whatever ObjectUtils.resolveUri gives for the renamed item's uri,
                    // with false as the third argument.
                    return ObjectUtils.resolveUri(((Context) receiver), ((RenameResult) argument).uri, false);
                }
                case 25: {
                    vf8.K(result);
                    ProjectRepository observer = (ProjectRepository) receiver;
                    Context context = observer.context;
                    // listFiles returns null when the directory is missing or cannot be read. In
                    // that case the body returns null instead of unit, so callers can tell that
                    // nothing was scanned.
                    File files[] = ThumbCache.cacheDir(context).listFiles();
                    if (files != null) {
                        Set set = (Set) argument;
                        int lengthFile = files.length;
                        // Deletes thumbnails whose numeric name is not in the set.
                        for (int index = 0; index < lengthFile; index++) {
                            File file = files[index];
                            // The file name and ".jpg" go through lz5.N0, and the result is parsed
                            // by sz5.x0 with 10. A name that parses to null is never deleted,
                            // whatever the set holds. For example, a name parsing to 42 is deleted
                            // only when the set lacks the Long 42.
                            Long longOrNull = sz5.x0(10, lz5.N0(file.getName(), ".jpg"));
                            if (longOrNull != null && !set.contains(longOrNull)) {
                                file.delete();
                            }
                        }
                    } else {
                        unit = null;
                    }
                    return unit;
                }
                case 24: {
                    vf8.K(result);
                    // Calls applyEarnedState(true, false) only when the holder's status is exactly
                    // OfferStatus.EARNED. Any other status, null included, leaves the fragment
                    // alone.
                    if (((OfferStatus) ((r14) argument).getValue()) == OfferStatus.EARNED)
                        ((ProOfferFragment) receiver).applyEarnedState(true, false);
                    return unit;
                }
                case 23: {
                    vf8.K(result);
                    // The output keeps entry order. For each entry it adds an optional LIBRARY
                    // item from title and an optional NOTICE item, followed by that entry's raw
                    // text lines.
                    Iterable<LicenseEntry> iterable = (Iterable<LicenseEntry>) ((LicenseKind) receiver).entries;
                    Resources resources = (Resources) argument;
                    ArrayList list = new ArrayList();
                    for (LicenseEntry next : iterable) {
                        InputStream stream = resources.openRawResource(next.rawResId);
                        InputStreamReader streamReader = new InputStreamReader(stream, rd0.a);
                        BufferedReader reader = new BufferedReader(streamReader, 8192);
                        List rawLines;
                        try {
                            StringWriter writer = new StringWriter();
                            char[] cArr = new char[8192];
                            // Reads the whole raw resource in 8192-character chunks until read
                            // returns a negative count. An empty resource produces an empty
                            // string.
                            for (int read = reader.read(cArr); read >= 0; read = reader.read(cArr)) {
                                writer.write(cArr, 0, read);
                            }
                            rawLines = ds9.K(writer.toString());
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                av8.j(reader, th);
                            }
                        }
                        reader.close();
                        String info = next.title;
                        String info2 = next.notice;
                        // A missing title or notice is a null slot in this array, and the array
                        // goes to kp.e0 together with the present items.
                        List info3 = kp.e0(new LicenseItem[]{info != null ? new LicenseItem(info, LicenseItemKind.LIBRARY) : null, info2 != null ? new LicenseItem(info2, LicenseItemKind.NOTICE) : null});
                        ArrayList list2 = new ArrayList(mk0.j0(rawLines, 10));
                        int size = rawLines.size();
                        int lineIndex = 0;
                        int position = 0;
                        // The first line is the heading, the rest is body text.
                        while (position < size) {
                            Object line = rawLines.get(position);
                            position++;
                            int nextIndex = lineIndex + 1;
                            // lineIndex starts at 0 and only grows by one, so this branch can only
                            // be reached after an int overflow.
                            if (lineIndex < 0) {
                                io9.c0();
                                throw null;
                            }
                            // For lines "MIT License", "" and "Permission is granted", the first
                            // becomes HEADING and the other two become BODY. An empty text gives
                            // no line items at all.
                            list2.add(new LicenseItem(((String) line), lineIndex == 0 ? LicenseItemKind.HEADING : LicenseItemKind.BODY));
                            lineIndex = nextIndex;
                        }
                        // The title and notice items come before the line items, and each entry's
                        // block is appended to list in turn.
                        qk0.l0(list, lk0.G0(info3, list2));
                    }
                    return list;
                }
                case 22: {
                    vf8.K(result);
                    // Gets the work manager for the activity and builds a zi5 status query for the
                    // UUID. The query runs on the serial executor under the name
                    // "loadStatusFuture", and E.get() waits on this thread for its value. The body
                    // returns true when that value is non-null.
                    p77 workManager = p77.b((VideoChooser) receiver);
                    UUID uuid = (UUID) argument;
                    WorkDatabase database = workManager.c;
                    j56 taskExecutor = workManager.d;
                    zi5 statusQuery = new zi5(uuid, (byte) 10);
                    rl serialExecutor = ((s77) taskExecutor).a;
                    return w80.r(serialExecutor, "loadStatusFuture", new zx5(statusQuery, database, (byte) 0)).E.get() != null;
                }
                case 21: {
                    rd4 pair = (rd4) receiver;
                    vf8.K(result);
                    // The pair's D is read as an int and its E as an xb6 range. The result is
                    // false only when the int is zero or below and the range equals u9a.F(0,
                    // length of the argument's text). For example, 0 with a range over the whole
                    // text gives false, while 1 gives true for any range.
                    int first = ((Number) pair.D).intValue();
                    long range = ((xb6) pair.E).a;
                    return !(first <= 0 && xb6.c(range, u9a.F(0, ((ra6) argument).b().F.length())));
                }
                case 20: {
                    sr4 progressHolder = (sr4) argument;
                    vf8.K(result);
                    // With no pendingResult, nothing is written into the holder, and its field a
                    // is returned as it already was.
                    ln6 pipeline = ((Media3EditingWorker) receiver).pendingResult;
                    if (pipeline != null) {
                        // The pipeline may only be read on the looper stored in its m field. A
                        // call from any other thread goes to cf4.x and makes the body return null
                        // instead of a number.
                        if (Looper.myLooper() != pipeline.m) {
                            cf4.x("Transformer is accessed on the wrong thread.");
                            return null;
                        }
                        l91 composition = pipeline.q;
                        // g60.m is passed 0 when the pipeline has no composition yet.
                        g60.m(composition != null ? composition.b(progressHolder) : 0);
                    }
                    return Integer.valueOf(progressHolder.a);
                }
                case 19: {
                    vf8.K(result);
                    // Duration comes first from MediaInfoReader. If that is null, it comes from
                    // retriever key 9, and after that it is 0. Width, height and rotation come
                    // from keys 18, 19 and 24, and each becomes 0 when missing or not parseable by
                    // sz5.w0.
                    ScrubController controller = (ScrubController) receiver;
                    Context inputStream = controller.getContext();
                    String str = (String) argument;
                    Integer zero = 0;
                    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                    try {
                        Arrangements.setDataSourceFrom(metadataRetriever, inputStream, str);
                        Long durationMs = MediaInfoReader.getDurationMs(inputStream, str);
                        int outerDuration;
                        if (durationMs != null) {
                            outerDuration = (int) durationMs.longValue();
                        } else {
                            String extractMetadata = metadataRetriever.extractMetadata(9);
                            Integer duration = extractMetadata != null ? sz5.w0(extractMetadata) : null;
                            outerDuration = duration != null ? duration.intValue() : 0;
                        }
                        String extractMetadata2 = metadataRetriever.extractMetadata(18);
                        Integer width = extractMetadata2 != null ? sz5.w0(extractMetadata2) : null;
                        int outerWidth = width != null ? width.intValue() : 0;
                        String extractMetadata3 = metadataRetriever.extractMetadata(19);
                        Integer height = extractMetadata3 != null ? sz5.w0(extractMetadata3) : null;
                        int outerHeight = height != null ? height.intValue() : 0;
                        String extractMetadata4 = metadataRetriever.extractMetadata(24);
                        Integer rotation = extractMetadata4 != null ? sz5.w0(extractMetadata4) : null;
                        int localIndex = rotation != null ? rotation.intValue() : 0;
                        // The PreviewProvider gets byte 4 on this path and byte 5 in the fallback
                        // below.
                        return new MediaSpec(outerDuration, outerWidth, outerHeight, new PreviewProvider(controller, (byte) 4), localIndex);
                    } catch (Exception unused) {
                        // Falls back to the stored media info when the retriever fails.
                        TrackInfo info4 = FrameExporter.sharedInstance.getMediaInfo(inputStream, str);
                        Object spec = null;
                        if (info4 != null) {
                            List sizeList = null;
                            String sizeText = info4.sizeText;
                            if (sizeText != null) {
                                // The parts lz5.Q0 gives for sizeText and 'x' are each parsed by
                                // sz5.w0, and any part that fails becomes 0. The list is used only
                                // when it holds exactly two numbers. For example, "1920x1080"
                                // yields 1920 and 1080, while a single part yields 0 and 0.
                                Iterable iterable9 = lz5.Q0(sizeText, new char[]{'x'});
                                ArrayList arrayList = new ArrayList(mk0.j0(iterable9, 10));
                                for (String next5 : (Iterable<String>) iterable9) {
                                    Integer intOrNull3 = sz5.w0(next5);
                                    arrayList.add(Integer.valueOf(intOrNull3 != null ? intOrNull3.intValue() : 0));
                                }
                                if (arrayList.size() == 2)
                                    sizeList = arrayList;
                            }
                            if (sizeList == null) {
                                sizeList = io9.P(new Integer[]{zero, zero});
                            }
                            int localWidth = ((Number) sizeList.get(0)).intValue();
                            int localHeight = ((Number) sizeList.get(1)).intValue();
                            spec = new MediaSpec((int) info4.duration, localWidth, localHeight, new PreviewProvider(controller, (byte) 5), info4.rotation);
                        }
                        // Null when the stored media info is also missing, so callers must handle
                        // a null spec.
                        return spec;
                    } finally {
                        // The retriever is released on every path, including after the fallback
                        // result has been built.
                        metadataRetriever.release();
                    }
                }
                case 18: {
                    vf8.K(result);
                    throw null;
                }
                case 17: {
                    vf8.K(result);
                    my0 scope4 = (my0) receiver;
                    of3 obsEntry = (of3) argument;
                    // When the lifecycle's i state compares at or above INITIALIZED, the entry is
                    // passed to lifecycle.a. Otherwise u9a.K receives the receiver scope's context
                    // and null.
                    zf3 lifecycle = obsEntry.D;
                    if (lifecycle.i.compareTo(nf3.INITIALIZED) >= 0)
                        lifecycle.a(obsEntry);
                    else {
                        u9a.K(scope4.s(), null);
                    }
                    return unit;
                }
                case 16: {
                    a15 holder = (a15) argument;
                    vf8.K(result);
                    ArrayList arrArr = new ArrayList();
                    // Collects up to 256 key frame times following the stored position.
                    while (arrArr.size() < 256) {
                        // Each pass seeks to one unit past holder.D with mode 1, then moves
                        // forward sample by sample from wherever the extractor lands.
                        MediaExtractor extractor = (MediaExtractor) receiver;
                        long currentTime = holder.D;
                        int mode = 1;
                        extractor.seekTo(1L + currentTime, mode);
                        int index = 0;
                        Long keyFrameTime;
                        while (true) {
                            // Skips samples at or before the position and samples without the sync flag.
                            if (extractor.getSampleTime() >= 0L && (extractor.getSampleTime() <= currentTime || (extractor.getSampleFlags() & 1) == 0)) {
                                // At most 1200 advances are made per pass. Reaching that limit, or
                                // running out of samples, gives null and ends the scan with the
                                // times found so far.
                                if (++index <= 1200 && extractor.advance())
                                    continue;
                                keyFrameTime = null;
                            } else {
                                long sampleTime = extractor.getSampleTime();
                                // MediaExtractor reports a negative sample time when no sample is
                                // left, so reaching the end also gives null here.
                                keyFrameTime = sampleTime >= 0L ? Long.valueOf(sampleTime) : null;
                            }
                            break;
                        }
                        if (keyFrameTime == null)
                            return arrArr;
                        // Storing the found time in holder.D makes the next pass start after it,
                        // so the list only grows in time. The holder keeps the last time found for
                        // later calls.
                        holder.D = keyFrameTime;
                        arrArr.add(keyFrameTime);
                    }
                    return arrArr;
                }
                case 15: {
                    vf8.K(result);
                    try {
                        ScrollState2.releaseScroll(((ScrollState2) argument));
                    } catch (Throwable th3) {
                        // Failures are ignored.
                    }
                    return unit;
                }
                case 14: {
                    vf8.K(result);
                    // Runs block.a() on the current thread while a cd6 is set up from the receiver
                    // scope's context. If an InterruptedException comes from this work, it becomes
                    // a CancellationException with the interrupt as its cause.
                    dy0 coroutine = ((my0) receiver).s();
                    x5 block = (x5) argument;
                    try {
                        // The calls below may throw InterruptedException without declaring it.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        cd6 threadState = new cd6();
                        threadState.I = u9a.W(u9a.S(coroutine), true, threadState);
                        Unsafe unsafe;
                        long offset;
                        int state;
                        // Sets the state to 0 unless it is already 2 or 3.
                        do {
                            unsafe = mp.a;
                            offset = cd6.J;
                            state = unsafe.getIntVolatile(threadState, offset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    // A state other than 0, 2 or 3 is passed to cd6.p, and the
                                    // body then throws before block.a() runs.
                                    cd6.p(state);
                                    throw null;
                                }
                                break;
                            }
                        } while (!unsafe.compareAndSwapInt(threadState, offset, state, 0));
                        try {
                            block.a();
                        } finally {
                            // o() runs whether block.a() returns or throws, so the state object is
                            // always finished with before leaving.
                            threadState.o();
                        }
                        return unit;
                    } catch (InterruptedException oldCause) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(oldCause);
                    }
                }
                case 13: {
                    my0 launchIn = (my0) receiver;
                    vf8.K(result);
                    BottomSheetState jobIgnoringReceiver = (BottomSheetState) argument;
                    // Three ControllerTask bodies with bytes 2, 3 and 4 go to h41.w on the
                    // receiver scope, in that order. Only the result of the third call is
                    // returned.
                    h41.w(launchIn, null, null, new ControllerTask(jobIgnoringReceiver, null, (byte) 2), 3);
                    h41.w(launchIn, null, null, new ControllerTask(jobIgnoringReceiver, null, (byte) 3), 3);
                    return h41.w(launchIn, null, null, new ControllerTask(jobIgnoringReceiver, null, (byte) 4), 3);
                }
                case 12: {
                    Set set = (Set) receiver;
                    vf8.K(result);
                    // True when the UUID is missing from the receiver set, false when it is
                    // present.
                    return !set.contains((UUID) argument);
                }
                case 11: {
                    vf8.K(result);
                    dx5 binary = (r14) argument;
                    // onLeaveConfirmed runs only when the current EditScreenState has leave set.
                    // Otherwise the body only returns unit.
                    if (((EditScreenState) binary.getValue()).leave) {
                        ((EditPresenter) receiver).onLeaveConfirmed();
                    }
                    return unit;
                }
                case 10: {
                    vf8.K(result);
                    String filenameValue = "";
                    // The string is parsed as a Uri and looked up with queryDocument. The name
                    // goes through lz5.V0, and an empty string is returned when there is no
                    // document, no name, or V0 yields null.
                    DocumentInfo someValue = ds9.queryDocument((ContentResolver) receiver, Uri.parse(((String) argument)), null);
                    String afterName = someValue != null ? someValue.name : null;
                    String str2 = afterName != null ? lz5.V0(afterName) : null;
                    if (str2 != null)
                        filenameValue = str2;
                    return filenameValue;
                }
                case 9: {
                    vf8.K(result);
                    io9.touchPickedMediaFiles(((Context) receiver), ((LinkedHashSet) argument));
                    return unit;
                }
                case 8: {
                    vf8.K(result);
                    return MediaTypeResolver.toFileDetails(((EditActivity) receiver), ((MediaRecord) argument));
                }
                case 7: {
                    vf8.K(result);
                    return FrameExporter.sharedInstance.getMediaInfo(((EditActivity) receiver), ((File) argument).getPath());
                }
                case 6: {
                    vf8.K(result);
                    Context context3 = (Context) receiver;
                    Intent dataIntent = ((Intent) argument);
                    // The intent is resolved to a media record and then to file details, and only
                    // the path is returned. The remaining details are dropped.
                    return MediaTypeResolver.toFileDetails(context3, MediaTypeResolver.resolveIntent(context3, dataIntent, null)).path;
                }
                case 5: {
                    vf8.K(result);
                    Context context = (Context) argument;
                    String pathValue = (String) lk0.I0(((AudioSource) receiver).paths);
                    MediaRecord valueRecord;
                    if (sz5.v0(pathValue, "content://")) {
                        valueRecord = MediaTypeResolver.resolve(context, Uri.parse(pathValue), null, null, 12);
                    } else {
                        valueRecord = MediaTypeResolver.resolve(context, null, pathValue, null, 8);
                    }
                    FileDetails details = MediaTypeResolver.toFileDetails(context, valueRecord);
                    Object inputValue = null;
                    Long sizeBytes = valueRecord.sizeBytes;
                    // Null is returned when the size is unknown, or when both displayName and
                    // mimeType are null. When displayName is present it is used, with the named
                    // message.
                    if (sizeBytes != null) {
                        // The formatted size goes through lz5.U0 with '.' before it fills the
                        // message.
                        String titleValue = lz5.U0(Alignments.formatSize((int) sizeBytes.longValue()), '.');
                        String str3 = details.displayName;
                        if (str3 != null)
                            inputValue = context.getString(R.string.delete_video_message_named, str3, titleValue);
                        else {
                            String folderPathValue2 = details.mimeType;
                            if (folderPathValue2 != null)
                                inputValue = context.getString(R.string.delete_video_message, folderPathValue2, titleValue);
                        }
                    }
                    return inputValue;
                }
                case 4: {
                    Payload two = ((Payload) receiver);
                    vf8.K(result);
                    // True only when receiver is an IndexedPayload whose order is at most the
                    // captured one's. For example, orders 3 and 5 give true, and 5 and 3 give
                    // false. A Payload that is not indexed always gives false.
                    return two instanceof IndexedPayload && ((IndexedPayload) two).order <= ((IndexedPayload) argument).order;
                }
                case 3: {
                    my0 scope9 = (my0) receiver;
                    vf8.K(result);
                    JobHolder unnamed = (JobHolder) argument;
                    AtomicReference ref = unnamed.jobRef;
                    // The previous handle is taken out and replaced with null in one atomic step.
                    // The handle, possibly null, goes to the new ResumableLambda.
                    e33 jobHandleValue = (e33) ref.getAndSet(null);
                    rw5 result2 = h41.w(scope9, null, null, new ResumableLambda(jobHandleValue, unnamed, null, (byte) 3), 3);
                    boolean result3 = true;
                    // Stores the new job unless another one was stored meanwhile.
                    while (!ref.compareAndSet(null, result2)) {
                        // compareAndSet fails only while the reference is non-null. If another
                        // caller stored a job first, this task returns false and leaves that job
                        // in place. If the reference went back to null, the swap is tried again.
                        if (ref.get() != null) {
                            result3 = false;
                            break;
                        }
                    }
                    return result3;
                }
                case 2: {
                    vf8.K(result);
                    Sink willUseValue = ((Sink) receiver);
                    // argument goes through vf8.K the same way as result before Sink.accept
                    // receives it.
                    vf8.K(argument);
                    willUseValue.accept(argument);
                    return unit;
                }
                case 1: {
                    vf8.K(result);
                    // The value from ji2.a() is wrapped in a new n45 and written to the b15's D
                    // field, and the unwrapped value is returned.
                    Object resultValue = ((ji2) receiver).a();
                    ((b15) argument).D = new n45(resultValue);
                    return resultValue;
                }
                case 0: {
                    vf8.K(result);
                    ProgressState ranked = (ProgressState) receiver;
                    // hb3.k is called with 0 only when the progress collection is not empty. An
                    // empty collection leaves the hb3 alone.
                    if (ranked.progress.size() > 0)
                        hb3.k(((hb3) argument), 0);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown without wrapping, so callers see its real type,
            // including checked exceptions that t does not declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never throws and the throwable keeps its
        // real class. The RuntimeException return type only lets callers write throw before the
        // call.
        throw (T) thrown;
    }

}
