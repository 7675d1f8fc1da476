/*
 * Runs one of many small, unrelated actions through a single TimeSupplier: each instance stores a
 * kind byte and two objects, and getNowMillis switches on that byte, casts the two objects to the
 * types that branch expects and runs the matching action. The actions include storing callbacks,
 * opening preference files, visiting the occupied slots of a packed element table, navigating up
 * from the progress screen and cancelling its work, computing selection-handle positions,
 * unregistering the shared network callback, opening links, running video-detail actions and
 * building dialogs. Most branches return UnitResult.INSTANCE, some return a computed object, and
 * error branches return null.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrixColorFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.torvino.VidTrim.ProgressActivity;
import com.torvino.VidTrim.VideoChooser;
import com.torvino.VidTrim.VideoDetails;
import com.torvino.utils.TrimmerBar;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;

/**
 * One class serves every branch, so the meaning of target and argument depends entirely on kind;
 * pairing a kind with objects of other types fails with a ClassCastException when getNowMillis
 * runs.
 */
public final class DispatchTask4 implements TimeSupplier {
    /**
     * Selects the switch branch in getNowMillis; values 0 to 25 have their own branch and every
     * other value falls to the default branch, which removes an observer.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    /**
     * The objects come before the kind byte here, unlike the field order; nothing is checked until
     * getNowMillis casts them.
     */
    public DispatchTask4(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Each call does the work again, so a branch with side effects, such as navigation or
     * cancelling work, repeats them when it is called twice.
     */
    @Override
    public final Object getNowMillis() {
        byte b = this.kind;
        // Packed "unspecified" position, returned when no position can be computed.
        long position = 9205357640488583168L;
        // Stays null on the error branches (an unexpected handle or action ordinal, or the empty
        // intent list), so callers can receive null instead of a result.
        Object obj = null;
        switch (b) {
            case 0:
                ((CallbackHolder) this.target).callback = (BinaryFunction) this.argument;
                return UnitResult.INSTANCE;
            case 1:
                // The file name is the logger's name plus ".preferences_pb"; for example, a name
                // "settings" gives "settings.preferences_pb".
                return ClampMath.preferencesFile((Context) this.target, ((LazyLogger) this.argument).name.concat(".preferences_pb"));
            case 2:
                ((ProjectSink) this.target).accept((ProjectRef) this.argument);
                return UnitResult.INSTANCE;
            case 3: {
                ElementTable elementTable = (ElementTable) this.target;
                ElementConsumer consumer = (ElementConsumer) this.argument;
                Object[] elements = elementTable.elements;
                long[] metadata = elementTable.metadata;
                // Each metadata word holds one byte per slot, eight slots per word; the last word
                // is not visited, so the final group index is length minus 2.
                int lastGroup = metadata.length - 2;
                // Visit every occupied slot; each metadata word covers eight slots.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Masks each byte's high bit against its low bit shifted up; a whole group
                        // is skipped only when all eight bytes have the high bit set and the low
                        // bit clear, so no slot in it is occupied.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last group:
                            // when group equals lastGroup, ~0 >>> 31 is 1. For example, with three
                            // metadata words, group 0 scans 8 slots and group 1 scans 7.
                            int count = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < count; slot++) {
                                // A byte below 128 (high bit clear) marks an occupied slot; the
                                // element index is group times 8 plus slot, so slot 3 of group 2
                                // is element 19.
                                if ((0xffL & word) < 128L) {
                                    consumer.accept(elements[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so this ends the loop
                            // after it.
                            if (count != 8) {
                                break;
                            }
                        }
                        // Also ends the loop when the last group was skipped as having no occupied
                        // slots.
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                String str = (String) this.argument;
                Matcher matcher = ((RegexPattern) this.target).pattern.matcher(str);
                matcher.getClass();
                // Searches the whole string from index 0 and returns whatever RegexMatches.find
                // yields.
                return RegexMatches.find(matcher, 0, str);
            }
            case 5:
                ((EditBoxHolder) this.target).value = ((StateOwner) this.argument).state.current();
                return UnitResult.INSTANCE;
            case 6: {
                ProgressActivityHolder progressActivityHolder = (ProgressActivityHolder) this.target;
                ((ValueState) this.argument).setValue(Boolean.FALSE);
                ProgressActivity progressActivity = progressActivityHolder.activity;
                LinkedHashSet set = ProgressActivity.runningWorkIds;
                boolean previous = BuildFlags.navigatedUp;
                // Records that up-navigation happened, in shared static state.
                BuildFlags.navigatedUp = true;
                // Navigate up to the parent activity, recreating the task when required.
                Intent intent = ParentNavigation.parentIntent(progressActivity);
                // With no parent intent the activity is still finished and its work still
                // cancelled below.
                if (intent != null) {
                    // When a new task is needed, the parent intent is copied with extra flags and
                    // started as a one-element activity stack; otherwise the flag added below
                    // brings the existing parent forward.
                    if (progressActivity.shouldUpRecreateTask(intent)) {
                        ArrayList<Intent> list = new ArrayList<>();
                        list.add(intent);
                        if (list.isEmpty()) {
                            Logger2.error("No intents added to TaskStackBuilder; cannot startActivities");
                            return obj;
                        }
                        Intent[] intents = list.toArray(new Intent[0]);
                        intents[0] = new Intent(intents[0]).addFlags(268484608);
                        progressActivity.startActivities(intents, null);
                    } else {
                        intent.addFlags(67108864);
                        progressActivity.startActivity(intent);
                    }
                }
                // Finishing comes after starting the parent so the parent exists before this
                // screen closes.
                progressActivity.finish();
                progressActivity.sourceTitleShown = true;
                UUID uuid = progressActivity.workId;
                // Cancels just the tracked work request when its id is known; otherwise it cancels
                // the whole named export group, so other work under that name is cancelled as
                // well.
                if (uuid != null) {
                    WorkScheduler scheduler = WorkScheduler.getInstance(progressActivity);
                    VideoTrimHelper tracer = (VideoTrimHelper) scheduler.config.tracer;
                    SerialTaskQueue queue = (SerialTaskQueue) ((ExecutorHolder) scheduler.taskExecutor).executor;
                    Objects2.launchOperation(tracer, "CancelWorkById", queue, new ActionTask(scheduler, uuid, (byte) 14));
                } else {
                    WorkScheduler scheduler = WorkScheduler.getInstance(progressActivity);
                    VideoTrimHelper tracer = (VideoTrimHelper) scheduler.config.tracer;
                    SerialTaskQueue queue = (SerialTaskQueue) ((ExecutorHolder) scheduler.taskExecutor).executor;
                    Objects2.launchOperation(tracer, "CancelWorkByName_media-export", queue, new ScopedTask(scheduler, (byte) 1));
                }
                obj = UnitResult.INSTANCE;
                return obj;
            }
            case 7:
                ((EditBoxHolder) this.target).value = Conversions.convert((SourceValue) this.argument, DefaultConverter.INSTANCE);
                return UnitResult.INSTANCE;
            case 8: {
                SelectionController controller = (SelectionController) this.target;
                // The value read from the state is only used as a size for
                // HandlePositions.positionOf.
                long size = ((RenderRequest) ((ValueState) this.argument).getValue()).packed;
                SelectionRange selection = controller.getSelection();
                if (selection != null) {
                    HandleKind handle = controller.getDraggingHandle();
                    int i;
                    // With no dragging handle the mapped case is -1 and the unspecified position
                    // is returned.
                    if (handle == null) {
                        i = -1;
                    } else {
                        i = SelectionSwitchMaps.handleCases[handle.ordinal()];
                    }
                    // Mapped case 1 uses the selection start, 2 uses the end, 3 (a cursor) is
                    // rejected with an error and null, and any other case is reported as
                    // unreachable.
                    if (i != -1) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    Logger2.unreachable();
                                    return obj;
                                }
                                Logger2.error("SelectionContainer does not support cursor");
                                return obj;
                            }
                            position = HandlePositions.positionOf(controller, size, selection.end);
                        } else {
                            position = HandlePositions.positionOf(controller, size, selection.start);
                        }
                    }
                }
                obj = new DurationHolder(position);
                return obj;
            }
            case 9: {
                CoroutineBlock coroutineBlock = (CoroutineBlock) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.argument;
                // The lock keeps listener removal and the unregister decision atomic with other
                // threads that touch the shared listener map.
                synchronized (SharedNetworkCallback.lock) {
                    Map map = SharedNetworkCallback.listeners;
                    map.remove(coroutineBlock);
                    // Drop the shared callback once nobody listens anymore.
                    if (map.isEmpty()) {
                        WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                        // Clearing the cached network and capabilities makes the next registration
                        // start from no known network.
                        SharedNetworkCallback.currentNetwork = null;
                        SharedNetworkCallback.currentCapabilities = null;
                        SharedNetworkCallback.registered = false;
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 10:
                // Mode 0 opens the named preferences privately.
                return ((Context) this.target).getSharedPreferences((String) this.argument, 0);
            case 11: {
                PairKey pairKey = (PairKey) this.target;
                KeyedQueue keyedQueue = (KeyedQueue) this.argument;
                // Nothing is dropped when the key is the one the queue is currently serving;
                // otherwise all pending entries the dispatcher matches for this key are removed
                // and any outstanding job is cancelled.
                if (!Objects2.areEqual(pairKey, keyedQueue.current)) {
                    CollectionsExt.removeIf(keyedQueue.pending, new ActionDispatcher(pairKey, (byte) 26));
                    PendingJob pendingJob = keyedQueue.job;
                    if (pendingJob != null) {
                        pendingJob.cancel();
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 12:
                ((SharedPreferences) this.target).edit().putString("ui.sort.order", ((SyncFilter) SyncFilter.entries.get(((Counter) this.argument).currentIndex())).key).apply();
                return UnitResult.INSTANCE;
            case 13:
                // Returns whatever the mapper produces for the database.
                return ((ValueMapper) this.target).apply((WorkDatabase) this.argument);
            case 14:
                // Starts undispatched, so the wrapped mapper begins running in the caller's thread
                // before the launch call returns.
                ClampMath.launch$default((TaskScope) this.target, null, StartMode.UNDISPATCHED, new DelegatingCoroutine((byte) 1, null, (ValueMapper) this.argument), 1);
                return UnitResult.INSTANCE;
            case 15: {
                PendingRequest pendingRequest = (PendingRequest) this.target;
                // The high 32 bits of this packed value are read below as a width; an all-zero
                // value disables the distance check.
                long j2 = ((RenderRequest) ((ValueState) this.argument).getValue()).packed;
                DurationHolder g = pendingRequest.dragPosition();
                // Without a drag position, non-empty text and a known handle, the unspecified
                // position is returned.
                if (g != null) {
                    long j3 = g.value;
                    Frame k = pendingRequest.currentText();
                    if (k != null && k.text.length() != 0) {
                        HandleKind handle = (HandleKind) ((ObservableValue) pendingRequest.draggingHandle).getValue();
                        int i;
                        if (handle == null) {
                            i = -1;
                        } else {
                            i = TextFieldSwitchMaps.handleCases[handle.ordinal()];
                        }
                        if (i != -1) {
                            long offset;
                            // Mapped cases 1 and 2 take the high 32 bits of the packed selection,
                            // case 3 the low 32 bits; for example, packed 0x0000000500000009 gives
                            // 5 for cases 1 and 2 and 9 for case 3.
                            if (i != 1 && i != 2) {
                                if (i != 3) {
                                    Logger2.unreachable();
                                    return obj;
                                }
                                long selectionPacked = pendingRequest.currentValue().selection;
                                int spanDefault = TextSpan.defaultValue;
                                offset = selectionPacked & 0xffffffffL;
                            } else {
                                long selectionPacked = pendingRequest.currentValue().selection;
                                int spanDefault = TextSpan.defaultValue;
                                offset = selectionPacked >> 32;
                            }
                            int i4 = (int) offset;
                            RequestCallback requestCallback = pendingRequest.layoutState;
                            if (requestCallback != null) {
                                LayoutBounds d = requestCallback.layoutResult();
                                if (d != null) {
                                    RequestCallback requestCallback2 = pendingRequest.layoutState;
                                    if (requestCallback2 != null) {
                                        Frame frame = (Frame) requestCallback2.delegate.text;
                                        if (frame != null) {
                                            // Maps the raw offset into the displayed text and
                                            // clamps it to 0..length, so an offset past the end
                                            // lands on the last position.
                                            int d2 = ClampMath.clampInt(pendingRequest.offsetMapping.toTransformed(i4), 0, frame.text.length());
                                            float intBitsToFloat = Float.intBitsToFloat((int) (d.translate(j3) >> 32));
                                            LayoutResult layoutResult = d.layout;
                                            LineLayout lineLayout = layoutResult.lines;
                                            int d3 = lineLayout.lineForOffset(d2);
                                            float f = layoutResult.lineLeft(d3);
                                            float g2 = layoutResult.lineRight(d3);
                                            // Keeps the drag x inside the line's horizontal
                                            // extent, whichever of left and right is larger.
                                            float m = ClampMath.clampFloat(intBitsToFloat, Math.min(f, g2), Math.max(f, g2));
                                            // The result is kept only when the drag is within half
                                            // the width of the line edge. For example, with edges
                                            // 10 and 50 and width 30, x = 60 clamps to 50, which
                                            // is 10 away, so it is kept; x = 80 is 30 away, over
                                            // 15, so it stays unspecified.
                                            if (RenderRequest.packedEquals(j2, 0L)
                                                    || !(Math.abs(intBitsToFloat - m) > (int) (j2 >> 32) / 2)) {
                                                float f2 = lineLayout.lineTop(d3);
                                                float f3 = (lineLayout.lineBottom(d3) - f2) / 2.0F + f2;
                                                // Packs the clamped x into the high 32 bits and the
                                                // line's vertical midpoint into the low 32 bits as
                                                // raw float bits; a line from 20 to 40 gives y = 30.
                                                position = (long) Float.floatToRawIntBits(m) << 32
                                                        | Float.floatToRawIntBits(f3) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                obj = new DurationHolder(position);
                return obj;
            }
            case 16: {
                TaggedRange taggedRange = (TaggedRange) this.target;
                UriOpener uriOpener = (UriOpener) this.argument;
                LinkTarget item = (LinkTarget) taggedRange.item;
                // Only URL targets are opened; other link kinds do nothing.
                if (item instanceof UrlLinkTarget) {
                    try {
                        String url = ((UrlLinkTarget) item).url;
                        ContextUriOpener opener = (ContextUriOpener) uriOpener;
                        try {
                            opener.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // A missing handler for the view intent becomes an
                            // IllegalArgumentException, which the outer catch then swallows, as it
                            // does for any other IllegalArgumentException from opening the link.
                            throw new IllegalArgumentException(Strings.concat("Can't open ", url, "."), e);
                        }
                    } catch (IllegalArgumentException unused) {
                        // Links that cannot be opened are ignored.
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 17:
                ((ValueMapper) this.target).apply(((ValueBox) this.argument).value);
                return UnitResult.INSTANCE;
            case 18:
                ((ValueMapper) this.target).apply((String) this.argument);
                // Always reports true, whatever the mapper did.
                return Boolean.TRUE;
            case 19: {
                EditorViewModel editorViewModel = (EditorViewModel) this.target;
                MarkType markType = (MarkType) this.argument;
                editorViewModel.getClass();
                editorViewModel.applyTransform(new ObfuscatedDispatcher(markType, (byte) 0), false);
                return UnitResult.INSTANCE;
            }
            case 20:
                ((EditorViewModel) this.target).applyTitle((IndicatorType) this.argument);
                return UnitResult.INSTANCE;
            case 21: {
                View trimmerBar = (TrimmerBar) this.target;
                String str2 = (String) this.argument;
                ColorMatrixColorFilter filter = TrimmerBar.disabledFilter;
                // Requires the bar to have a context, otherwise requireNonNull throws; the reader
                // is built from that context and the given string.
                return new StripFrameReader(Objects.requireNonNull(trimmerBar.getContext()), str2);
            }
            case 22: {
                VideoChooser videoChooser = (VideoChooser) this.target;
                ProjectRef projectRef = (ProjectRef) this.argument;
                VideoTrimHelper videoTrimHelper = TrimHelpers.helper;
                String str3 = projectRef.path;
                long id = projectRef.id;
                // Opens the project's path and id with the trim action; the final number is passed
                // through to openMedia$default unchanged.
                VideoTrimHelper.openMedia$default(videoTrimHelper, videoChooser, VideoAction.TRIM_VIDEO, str3, null, false, id, false, null, false, null, null, 3872);
                return UnitResult.INSTANCE;
            }
            case 23: {
                VideoAction shareAction = VideoAction.SHARE_VIDEO;
                VideoDetails videoDetails = (VideoDetails) this.target;
                DetailsAction detailsAction = (DetailsAction) this.argument;
                int noFlags = VideoDetails.NO_FLAGS;
                Bundle bundle = new Bundle();
                // Action ordinals 0 and 1 launch a background task with different action tasks, 2
                // shares the video, 3 opens the delete dialog, and any other ordinal is reported
                // as unreachable and yields null.
                int ordinal = detailsAction.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Logger2.unreachable();
                                return obj;
                            }
                            DeleteVideoDialog deleteVideoDialog = new DeleteVideoDialog();
                            String path;
                            // Content-URI videos pass the URI's string form as the path, others
                            // pass the staged file path; share follows the same split.
                            if (videoDetails.isContentUri()) {
                                Uri videoUri = videoDetails.videoUri;
                                path = videoUri.toString();
                            } else {
                                path = videoDetails.stagedPath;
                            }
                            bundle.putString("path", path);
                            deleteVideoDialog.J(bundle);
                            // Passes the "detailsDeleteDialog" tag along with the dialog.
                            deleteVideoDialog.P(videoDetails.m(), "detailsDeleteDialog");
                        } else if (videoDetails.isContentUri()) {
                            TrimHelpers.helper.shareUri(videoDetails, shareAction, videoDetails.mediaInfo);
                        } else {
                            TrimHelpers.helper.sharePath(videoDetails, shareAction, videoDetails.stagedPath);
                        }
                    } else {
                        VideoActionTask videoActionTask2 = new VideoActionTask(videoDetails, (byte) 5);
                        Context applicationContext = videoDetails.getApplicationContext();
                        ClampMath.launch$default(UriMetadataUtil.scopeOf(videoDetails), null, null, new SuspendTask2(videoDetails, applicationContext, videoActionTask2, null, (byte) 4), 3);
                    }
                } else {
                    VideoActionTask videoActionTask = new VideoActionTask(videoDetails, (byte) 4);
                    Context applicationContext = videoDetails.getApplicationContext();
                    ClampMath.launch$default(UriMetadataUtil.scopeOf(videoDetails), null, null, new SuspendTask2(videoDetails, applicationContext, videoActionTask, null, (byte) 4), 3);
                }
                obj = UnitResult.INSTANCE;
                return obj;
            }
            case 24: {
                Pair2[] pairArr = new Pair2[2];
                String str4 = (String) this.target;
                String str5 = (String) this.argument;
                // The dialog is only built and given its name and id arguments; the caller is
                // responsible for showing it.
                androidx.fragment.app.b infoDialog = new InfoDialog();
                pairArr[0] = new Pair2("name", str4);
                pairArr[1] = new Pair2("id", str5);
                infoDialog.J(Bundles.of(pairArr));
                return infoDialog;
            }
            case 25:
                ((ItemHandler) this.target).removeOnAttachStateChangeListener((AttachListener) this.argument);
                return UnitResult.INSTANCE;
            default:
                ((ObserverRegistry) this.target).removeObserver((StateObserver) this.argument);
                return UnitResult.INSTANCE;
        }
    }

    /**
     * Builds the link-opening branch directly: kind 16, with the range as target and the opener as
     * argument; the scope argument is not stored.
     */
    public DispatchTask4(LinkScope linkScope, TaggedRange taggedRange, UriOpener uriOpener) {
        this.kind = 16;
        this.target = taggedRange;
        this.argument = uriOpener;
    }
}
