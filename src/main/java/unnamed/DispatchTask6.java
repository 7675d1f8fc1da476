/*
 * Packs a single-argument callback for many unrelated jobs into one class. The kind byte chosen at
 * construction picks a branch of transform; the two stored objects supply that branch's fixed
 * inputs, and the call argument supplies the per-call one. Branches place drawable items, match
 * list items, scale a crop region, set node coordinates, register transition children, maintain a
 * cache, load video thumbnails, configure a metadata retriever, read and update workspec rows,
 * forward to delegates, and attach composition content to a lifecycle. Every branch runs inside
 * one try block whose catch rethrows the throwable unchanged, so checked exceptions escape without
 * being declared.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.torvino.VidTrim.VideoDetails;
import com.torvino.VidTrim.VideoTrimmer;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DispatchTask6 implements Transform {
    public final Object first;
    public final Object second;
    /**
     * Fixed at construction, it picks the branch in transform. Each branch casts first and second
     * to the types it needs, so a mismatched pair fails with ClassCastException only when
     * transform runs.
     */
    public final byte kind;

    public DispatchTask6(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object transform(Object value) {
        // A NullPointerException or ClassCastException raised by the casts and checks below also
        // passes through the catch unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    DrawItem item = (DrawItem) this.first;
                    BinaryFunction binaryFunction = (BinaryFunction) this.second;
                    DrawScope2 drawScope = (DrawScope2) value;

                    // This getClass() call and those in later branches throw NullPointerException
                    // on a null reference before any work is done; their results are not used.
                    drawScope.getClass();
                    // The stored function is applied to the item's own two fields. Its result must
                    // be a CurrentReporter, whose value becomes the placement offset.
                    CurrentReporter offset = (CurrentReporter) binaryFunction.combine(item.first, item.second);
                    DrawScope2.placeAtOffset(drawScope, item, offset.value);

                    return UnitValue.INSTANCE;
                }
                case 1: {
                    IndicatorType storedIndicator = (IndicatorType) this.first;
                    String storedLabel = (String) this.second;
                    MediaListItem sourceItem = (MediaListItem) value;

                    sourceItem.getClass();
                    // Returns true only when all three conditions hold: the stored indicator is
                    // OUTRO, the label is non-null, and the item's names contain the label. With
                    // any other indicator the item never matches.
                    if ((storedIndicator == IndicatorType.OUTRO) && storedLabel != null && sourceItem.names.contains(storedLabel)) {
                        return true;
                    }

                    return false;
                }
                case 2: {
                    EditorViewModel viewModel = (EditorViewModel) this.first;
                    DispatchTask6 self2 = this;
                    ValueHolder lazyRegion = (MutableValueHolder) self2.second;
                    int intValue = ((Integer) value).intValue();
                    CropRect2 current = (CropRect2) lazyRegion.getValue();

                    // The integer is scaled by 0.05 before use; for example, 20 gives a factor of
                    // 1.0 and 3 gives 0.15.
                    float factor = intValue * 5.0E-2f;

                    CropRect2 updated = CropRectFactory.scale(current, factor);
                    viewModel.getClass();
                    // The scaled rect goes into a new EditorAction with tag 29, which is passed to
                    // requestDelete. Nothing is written back into the region holder here.
                    viewModel.requestDelete(new EditorAction(viewModel, updated, (byte) 29));

                    return UnitValue.INSTANCE;
                }
                case 3: {
                    AnimatedValue stateFirst = (AnimatedValue) this.first;
                    AnimatedValue stateSecond = (AnimatedValue) this.second;
                    Node spatialNode = (Node) value;

                    // X and Y are both read from the first animated value and Z from the second.
                    // Each read converts the boxed Number to a float.
                    float valueX = ((Number) stateFirst.getValue()).floatValue();
                    spatialNode.setX(valueX);

                    float valueY = ((Number) stateFirst.getValue()).floatValue();
                    spatialNode.setY(valueY);

                    float valueZ = ((Number) stateSecond.getValue()).floatValue();
                    spatialNode.setZ(valueZ);

                    return UnitValue.INSTANCE;
                }
                case 4: {
                    TaskScope scope = (TaskScope) this.first;
                    DispatchTask6 self7 = this;
                    AnimationTransition sourceTransition = (AnimationTransition) self7.second;
                    EffectScope contextArg = (EffectScope) value;

                    // The transition coroutine is launched in the stored scope with
                    // StartMode.UNDISPATCHED, and the new Cleanup with tag 2 is returned as this
                    // effect's result.
                    ClampMath.launchIn(scope, null, StartMode.UNDISPATCHED, new TransitionCoroutine(sourceTransition, null), 1);

                    return new Cleanup((byte) 2);
                }
                case 5: {
                    // Both stored objects must be ChildTransition instances. The first is cast to
                    // ChildTransition and then used through its AnimationTransition type, so a
                    // plain AnimationTransition here throws ClassCastException.
                    AnimationTransition transition = (ChildTransition) this.first;
                    ChildTransition childTransition = (ChildTransition) this.second;
                    EffectScope effectScope = (EffectScope) value;

                    // The child is added to the parent's subTransitions when the effect runs. The
                    // returned ClosureTask with tag 8 holds references to both objects.
                    transition.subTransitions.add(childTransition);
                    return new ClosureTask(transition, childTransition, (byte) 8);
                }
                case 6: {
                    ChildTransition childTransition = (ChildTransition) this.first;
                    ChildAnimation animationSpec = (ChildAnimation) this.second;
                    EffectScope effectScope = (EffectScope) value;

                    // Unlike the neighbouring branches, nothing is added to any list here. This
                    // branch only returns a ClosureTask with tag 9 over the stored pair.
                    return new ClosureTask(childTransition, animationSpec, (byte) 9);
                }
                case 7: {
                    AnimationTransition transition = (AnimationTransition) this.first;
                    DispatchTask6 self6 = this;
                    AnimatedValue animationObject = (AnimatedValue) self6.second;
                    EffectScope effectScope = (EffectScope) value;

                    // The animated value joins the transition's animations list before the
                    // ClosureTask with tag 10 over the same pair is returned.
                    transition.animations.add(animationObject);
                    return new ClosureTask(transition, animationObject, (byte) 10);
                }
                case 8: {
                    CacheEntry entry = (CacheEntry) this.first;
                    CacheKey key = (CacheKey) this.second;
                    SliderEventBase event = (SliderEventBase) value;

                    // The activity check and the put or remove both happen under the pool's
                    // monitor, so they don't interleave with other code that locks the same pool.
                    // An active event is stored under the key. An inactive event removes the key
                    // even if a different event was stored there.
                    synchronized ((CachePool) entry.pool) {
                        boolean active = event.isActive();
                        LruCacheBase cache = (LruCacheBase) entry.cache;
                        if (active) {
                            cache.put(key, event);
                        } else {
                            cache.remove(key);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    PendingValue value1 = (PendingValue) this.first;
                    DispatchTask6 self9 = this;
                    StateTask task = (StateTask) self9.second;
                    Long timestampLong = (Long) value;

                    // The timestamp is unboxed, so null throws, but its value plays no part in the
                    // result.
                    timestampLong.longValue();
                    float drainedValue = value1.pendingValue;
                    // Reading and then zeroing the pending value hands each accumulated amount to
                    // the task once. With 2.5 pending, the task gets 2.5 and the field drops to 0,
                    // so a following call with nothing added passes 0.
                    value1.pendingValue = 0.0F;
                    task.transform(drainedValue);

                    return UnitValue.INSTANCE;
                }
                case 10: {
                    VideoDetails details = (VideoDetails) this.first;
                    VideoThumbnailLoader loader = (VideoThumbnailLoader) this.second;
                    ImageView imageView = (ImageView) value;

                    int defaultFlags = VideoDetails.NO_FLAGS;

                    imageView.getClass();
                    // The image view is stored on the details object before the thumbnail load
                    // starts.
                    details.previewImage = imageView;

                    Uri videoUri = details.videoUri;
                    videoUri.getClass();
                    String scheme = videoUri.getScheme();
                    String contentScheme = "content";
                    // Only a URI whose scheme is exactly "content" uses its own string as the
                    // thumbnail source. A file URI, any other scheme, or a URI with no scheme
                    // (getScheme() gives null, and equals(null) is false) falls back to the staged
                    // path. The staged path is also passed as the second argument in every case.
                    boolean isContent = contentScheme.equals(scheme);
                    String thumbnailPath;
                    if (isContent) {
                        Uri contentUri = details.videoUri;
                        contentUri.getClass();
                        thumbnailPath = contentUri.toString();
                    } else {
                        thumbnailPath = details.stagedPath;
                    }

                    loader.loadThumbnail(thumbnailPath, details.stagedPath, imageView);

                    return UnitValue.INSTANCE;
                }
                case 11: {
                    Context context = (Context) this.first;
                    DispatchTask6 self11 = this;
                    File firstFile = (File) self11.second;
                    MediaMetadataRetriever retriever = (MediaMetadataRetriever) value;

                    retriever.getClass();
                    String firstPath = firstFile.getPath();
                    firstPath.getClass();
                    // The helper receives the file's path string, not the File itself, together
                    // with the context.
                    MediaDataUtil.setupRetriever(retriever, context, firstPath);

                    return UnitValue.INSTANCE;
                }
                case 12: {
                    Context context = (Context) this.first;
                    DispatchTask6 self13 = this;
                    Uri sourceUri = (Uri) self13.second;
                    MediaMetadataRetriever retriever = (MediaMetadataRetriever) value;

                    retriever.getClass();
                    // Configures the retriever directly from the URI through the platform's
                    // context-and-URI overload, without the path conversion used in the file
                    // branch.
                    retriever.setDataSource(context, sourceUri);

                    return UnitValue.INSTANCE;
                }
                case 13: {
                    Context context = (Context) this.first;
                    DispatchTask6 self12 = this;
                    SetSupplier permissionSupplier = (SetSupplier) self12.second;
                    String uriString = (String) value;

                    int defaultFlags = VideoTrimmer.DEFAULT_FLAGS;

                    boolean uriCheck;
                    uriString.getClass();
                    boolean isContentUri = uriString.startsWith("content://");
                    if (isContentUri) {
                        context.getClass();
                        android.net.Uri parsedUri = Uri.parse(uriString);
                        parsedUri.getClass();
                        Object permissionSet = permissionSupplier.getValue();
                        uriCheck = UriMetadataUtil.canReadGrantedUri(context, parsedUri, (Set) permissionSet);
                    } else {
                        File pathFile = new File(uriString);
                        uriCheck = pathFile.isFile();
                    }
                    return uriCheck;
                }
                case 14: {
                    ViewBinder binder = (ViewBinder) this.first;
                    DispatchTask6 self14 = this;
                    View view = (View) self14.second;
                    EffectScope result = (EffectScope) value;

                    // The view is bound as soon as the effect runs. The ClosureTask with tag 11
                    // that is returned afterwards holds the binder and the view.
                    binder.bind(view);
                    return new ClosureTask(binder, view, (byte) 11);
                }
                case 15: {
                    Migrator1 delegateRunner = (Migrator1) this.first;
                    StringPair parameters = (StringPair) this.second;
                    ViewOwner owner = (ViewOwner) value;

                    owner.getClass();
                    // This branch and the branches with kinds 16, 20 and 21 do no work of their
                    // own. Each passes the call's ViewOwner and the second stored object to the
                    // first object's delegate.
                    delegateRunner.delegate.apply(owner, parameters);

                    return UnitValue.INSTANCE;
                }
                case 16: {
                    SourceHolder2 outerWrapper = (SourceHolder2) this.first;
                    Migrator2 migrator = (Migrator2) this.second;
                    ViewOwner fileManager = (ViewOwner) value;

                    fileManager.getClass();
                    outerWrapper.delegate.apply(fileManager, migrator);

                    return UnitValue.INSTANCE;
                }
                case 17: {
                    WorkState workState = (WorkState) this.first;
                    String identifier = (String) this.second;
                    ViewOwner fileManager = (ViewOwner) value;

                    fileManager.getClass();
                    SqlStatement stmt = fileManager.prepare("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        int stateValue = StepMath.stateToInt(workState);
                        // Placeholder indices start at 1: the numeric state code fills the first
                        // placeholder and the id fills the second.
                        stmt.bindLong(1, stateValue);
                        stmt.bindText(2, identifier);
                        stmt.step();
                        // The change count is read after the single step and before the finally
                        // block closes the statement. Close runs even if binding or stepping
                        // throws.
                        return Objects2.countChanges(fileManager);
                    } finally {
                        stmt.close();
                    }
                }
                case 18: {
                    String jobId = (String) this.first;
                    RelationLoader loader = (RelationLoader) this.second;
                    ViewOwner fileManager = (ViewOwner) value;

                    fileManager.getClass();
                    // Columns are read back by position, so every index below must follow the
                    // order of this SELECT list, from 0 for id through 23 for worker_class_name.
                    SqlStatement stmt = fileManager.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason, worker_class_name FROM workspec WHERE id=?");
                    try {
                        stmt.bindText(1, jobId);
                        IdListMap tagMap = new IdListMap(0);
                        IdListMap prerequisiteMap = new IdListMap(0);
                        // First pass over the rows: each id gets an empty list in both maps. The
                        // containsKey checks ensure that list is created only once per id, so the
                        // loaders below have a slot for every id.
                        while (stmt.step()) {
                            String currentId = stmt.getText(0);
                            boolean hasTag = tagMap.containsKey(currentId);
                            if (!hasTag) {
                                ArrayList arrayList = new ArrayList();
                                tagMap.put(currentId, arrayList);
                            }
                            String currentId2 = stmt.getText(0);
                            boolean hasPrereq = prerequisiteMap.containsKey(currentId2);
                            if (!hasPrereq) {
                                ArrayList arrayList = new ArrayList();
                                prerequisiteMap.put(currentId2, arrayList);
                            }
                        }
                        // Rewind so the row can be read again after the related lists are loaded.
                        stmt.reset();
                        // The loaders fill the per-id lists and must run before the second read,
                        // because the record takes its tag and prerequisite lists from these maps.
                        loader.loadTags(fileManager, tagMap);
                        loader.loadPrerequisites(fileManager, prerequisiteMap);
                        // After the reset, only the first row becomes a record. If the query
                        // matched no row, the method returns null.
                        if (stmt.step()) {
                            String id = stmt.getText(0);
                            long stateRaw = stmt.getLong(1);
                            WorkState state = StepMath.stateFromInt((int) stateRaw);
                            byte[] blob = stmt.getBlob(2);
                            WorkData emptyData = WorkData.EMPTY;
                            WorkData output = MediaDataUtil.deserialize(blob);
                            long attemptCountRaw = stmt.getLong(3);
                            int attemptCount = (int) attemptCountRaw;
                            long generationRaw = stmt.getLong(4);
                            int generation = (int) generationRaw;
                            long initialDelay = stmt.getLong(14);
                            long intervalDuration = stmt.getLong(15);
                            long flexDuration = stmt.getLong(16);
                            long backoffRaw = stmt.getLong(17);
                            BackoffMode backoffPolicy = StepMath.intToBackoff((int) backoffRaw);
                            long backoffDelay = stmt.getLong(18);
                            long lastEnqueueTime = stmt.getLong(19);
                            long periodCountRaw = stmt.getLong(20);
                            int periodCount = (int) periodCountRaw;
                            long minLatency = stmt.getLong(21);
                            long stopReasonRaw = stmt.getLong(22);
                            int stopReasonValue = (int) stopReasonRaw;
                            String className = stmt.getText(23);

                            long networkTypeRaw = stmt.getLong(5);
                            int networkTypeInt = (int) networkTypeRaw;
                            NetworkType2 networkType3 = StepMath.intToNetworkType(networkTypeInt);
                            byte[] networkRequestBlob = stmt.getBlob(6);
                            NetworkRequestData networkRequest4 = StepMath.blobToConstraints(networkRequestBlob);

                            long boolRequires1 = stmt.getLong(7);
                            // Each requires flag is stored as an integer and treated as true when
                            // nonzero: 1 gives true and 0 gives false.
                            boolean requires1 = ((int) boolRequires1) != 0;
                            long boolRequires2 = stmt.getLong(8);
                            boolean requires2 = ((int) boolRequires2) != 0;
                            long boolRequires3 = stmt.getLong(9);
                            boolean requires3 = ((int) boolRequires3) != 0;
                            long boolRequires4 = stmt.getLong(10);
                            boolean requires4 = ((int) boolRequires4) != 0;
                            long triggerContentUpdateDelay = stmt.getLong(11);
                            long triggerContentMaxDelay = stmt.getLong(12);
                            byte[] contentDataBlob = stmt.getBlob(13);
                            LinkedHashSet contentData = StepMath.blobToUris(contentDataBlob);

                            // Constraint arguments follow the constructor's order, not the column
                            // order. The request blob comes before the network type, then the four
                            // flags from columns 7 to 10, then the two trigger delays, then the
                            // content URI set.
                            WorkConstraints constraints = new WorkConstraints(
                                    networkRequest4, networkType3, requires1, requires2, requires3, requires4,
                                    triggerContentUpdateDelay, triggerContentMaxDelay, contentData
                            );

                            // The id read here was also seen in the first pass, so both maps hold
                            // a list for it.
                            Object tagObject = MapBuilder.getOrEmpty(stmt.getText(0), tagMap);
                            tagObject.getClass();
                            List tagList = (List) tagObject;

                            String currentId3 = stmt.getText(0);
                            Object prerequisiteObject = MapBuilder.getOrEmpty(currentId3, prerequisiteMap);
                            prerequisiteObject.getClass();
                            List prerequisites = (List) prerequisiteObject;

                            WorkRecord record = new WorkRecord(
                                    id, state, output, initialDelay,
                                    intervalDuration, flexDuration, constraints, attemptCount,
                                    backoffPolicy, backoffDelay, lastEnqueueTime, periodCount,
                                    generation, minLatency, stopReasonValue, tagList,
                                    className, prerequisites
                            );
                            return record;
                        }
                        return null;
                    } finally {
                        stmt.close();
                    }
                }
                case 19: {
                    WorkData data = (WorkData) this.first;
                    String jobId = (String) this.second;
                    ViewOwner fileManager = (ViewOwner) value;

                    fileManager.getClass();
                    SqlStatement stmt = fileManager.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        WorkData emptyData = WorkData.EMPTY;
                        // The output data is serialized to a byte array and bound as a blob.
                        // Unlike the state update, this branch returns no change count.
                        byte[] serialized = MediaDataUtil.serialize(data);
                        stmt.bindBlob(1, serialized);
                        stmt.bindText(2, jobId);
                        stmt.step();
                        return UnitValue.INSTANCE;
                    } finally {
                        stmt.close();
                    }
                }
                case 20: {
                    RelationLoader loader = (RelationLoader) this.first;
                    FilterSource selector = (FilterSource) this.second;
                    ViewOwner fileManager = (ViewOwner) value;

                    fileManager.getClass();
                    loader.delegate.apply(fileManager, selector);

                    return UnitValue.INSTANCE;
                }
                case 21: {
                    Migrator3 outerWrapper = (Migrator3) this.first;
                    Migration3 migration = (Migration3) this.second;
                    ViewOwner fileManager = (ViewOwner) value;

                    fileManager.getClass();
                    outerWrapper.delegate.apply(fileManager, migration);

                    return UnitValue.INSTANCE;
                }
                case 22: {
                    CompositionOwner owner = (CompositionOwner) this.first;
                    ContentLambda newContent = (ContentLambda) this.second;
                    ComposeViewContext context = (ComposeViewContext) value;

                    // Nothing happens once the owner is attached. Otherwise the new content is
                    // saved on the owner before any lifecycle check.
                    if (!owner.attached) {
                        LifecycleHolder lifecycleOwner = context.getLifecycleOwner();
                        View contextView = context.view;
                        LifecycleTracker lifecycle = lifecycleOwner.getLifecycle();
                        android.view.View lifecycleView = contextView;
                        LifecycleTracker lifecycleRegistry = lifecycle;
                        CompositionOwner target = owner;
                        target.content = newContent;
                        // With no registry yet, the observer is added directly only when the
                        // current thread's looper is the one behind the view's handler. On any
                        // other thread, a DispatchTask2 with tag 26 is posted to the view to run
                        // there.
                        if (target.registry == null) {
                            Looper currentLooper = Looper.myLooper();
                            Looper viewLooper = lifecycleView.getHandler().getLooper();
                            boolean isSameLooper = Objects2.equalsLooper(currentLooper, viewLooper);
                            if (isSameLooper) {
                                target.registry = lifecycleRegistry;
                                lifecycleRegistry.addObserver(target);
                            } else {
                                lifecycleView.post(new DispatchTask2(target, lifecycleRegistry, (byte) 26));
                            }
                        } else {
                            LifecycleState currentState = lifecycleRegistry.state;
                            LifecycleState requiredState = LifecycleState.CREATED;
                            int comparison = currentState.compareTo(requiredState);
                            // When a registry is already set, content is pushed to the composition
                            // only while the context's lifecycle state is CREATED or later by enum
                            // order. Below that, the saved content stays on the owner and nothing
                            // is set now.
                            if (comparison >= 0) {
                                CompositionHandle composition = target.composition;
                                ComposeScreenLambda screenLambda = new ComposeScreenLambda(target, context, newContent, (byte) 28);
                                // The screen lambda with tag 28 is wrapped in a ContentLambda
                                // flagged true before it reaches setContent.
                                ContentLambda contentLambda = new ContentLambda(-1723985096, true, screenLambda);
                                composition.setContent(contentLambda);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    DispatchTask6 self15 = this;
                    DrawItem item = (DrawItem) self15.first;
                    ZIndexElement zIndexElement = (ZIndexElement) self15.second;

                    // This branch and the default branch both place the item at offset (0, 0).
                    // They differ only in where zIndex comes from: a ZIndexElement here, and a
                    // ZIndexModifier in the default branch.
                    float zIndex = zIndexElement.zIndex;
                    int offsetX = 0;
                    int offsetY = 0;
                    ((DrawScope2) value).placeWithZIndex(item, offsetX, offsetY, zIndex);

                    return UnitValue.INSTANCE;
                }
                default: {
                    // Any kind outside 0 to 23 lands here, so such an instance must hold a
                    // DrawItem and a ZIndexModifier.
                    DrawItem item = (DrawItem) this.first;
                    ZIndexModifier zIndexModifier = (ZIndexModifier) this.second;

                    int offsetX = 0;
                    int offsetY = 0;
                    float zIndex = zIndexModifier.zIndex;
                    ((DrawScope2) value).placeWithZIndex(item, offsetX, offsetY, zIndex);

                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Every throwable, runtime or checked, reaches the caller as the same object with the
            // same type.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased and never checked, so nothing is converted. The method always
        // throws; its RuntimeException return type only lets the caller write throw.
        throw (T) throwable;
    }
}
