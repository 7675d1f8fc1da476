/*
 * Implements a single Transform whose behaviour is fixed at construction by a one-byte opcode,
 * applying that case's logic to the stored state object and the value passed to transform. The two
 * typed constructors pin opcodes 25 and 5, while the general constructor takes any opcode, so the
 * caller must pair each opcode with a state and an input of the types that case casts to, or a
 * ClassCastException results. The cases range from predicate checks and setter calls to a full
 * scan of a project JSON string that counts unavailable media sources per group. Any throwable
 * raised inside a case, checked or unchecked, leaves transform unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of the Transform interface.
 * Runs one of several small transforms, selected by {@code opcode}, on the captured {@code state}.
 */
public final class ActionDispatcher implements Transform {

    /**
     * Selects the switch case in transform; any value outside 0 to 28, including negative bytes,
     * falls to the default case that draws a Drawable.
     */
    public final byte opcode;
    /**
     * Context object for the selected case; its required type depends entirely on opcode, and it
     * is never reassigned after construction.
     */
    public final Object state;

    /**
     * Binds opcode 25, so transform then expects a ClipBounds input and writes its two packed
     * halves into the EditState's width and height.
     */
    public ActionDispatcher(Density density, EditState editState, MutableStateHolder mutableStateHolder) {
        this.state = editState;
        this.opcode = (byte) 25;
    }

    /**
     * Binds opcode 5, so each transform call releases the lock, passing null to release whatever
     * throwable it receives.
     */
    public ActionDispatcher(SuspendLock lock, LockOwner owner) {
        this.state = lock;
        this.opcode = (byte) 5;
    }

    /**
     * General form; the caller must make sure the state's type matches what the chosen opcode's
     * case casts it to.
     */
    public ActionDispatcher(Object valueOf, byte b) {
        this.opcode = b;
        this.state = valueOf;
    }

    @Override
    public final Object transform(Object input) {
        // The whole switch runs inside one try, so any exception, including the checked
        // JSONException from parsing in case 9, is rethrown untouched by sneakyThrow.
        try {
            switch (opcode) {
                case 0:
                    Predicate predicate = (Predicate) state;
                    // A null predicate accepts every input and returns true.
                    if (predicate != null) {
                        return Boolean.valueOf(predicate.test(input));
                    }
                    return true;
                case 1:
                    Set set = (Set) state;
                    String str = (String) input;
                    // getClass throws NullPointerException for a null input before the set lookup
                    // is attempted.
                    str.getClass();
                    return set.contains(str);
                case 2:
                    return EntryFactory.wrap(((StringTable) state).lookup((Integer) input));
                case 3:
                    Dialog dialog = (AppDialog) state;
                    DialogService dialogService = (DialogService) input;
                    // Shows the dialog first, then returns it wrapped in a Wrapper created with
                    // tag 10.
                    dialog.show();
                    return new Wrapper(dialog, (byte) 10);
                case 4:
                    AppScope scope = (AppScope) state;
                    File file = (File) input;
                    file.getClass();
                    // The file must be non-null; the holder pairs it with the scope passed through
                    // MediaChooserUtils.withDefaultContext.
                    return new FileHolder(MediaChooserUtils.withDefaultContext(scope), file);
                case 5:
                    SuspendLock lock = (SuspendLock) state;
                    Throwable error = (Throwable) input;
                    lock.release(null);
                    return Unit.INSTANCE;
                case 6:
                    ((Validator) state).validate((Request) input);
                    // validate either throws, which propagates through sneakyThrow, or returns
                    // normally, so any value returned from this case is TRUE.
                    return Boolean.TRUE;
                case 7:
                    Dispatcher dispatcher = (Dispatcher) state;
                    int index = (Integer) input;
                    // Builds title, a colon and a space, then the detail's label; for example,
                    // index 2 with title Intro and label 0:05 yields "Intro: 0:05".
                    return dispatcher.getTitle(index) + ": " + dispatcher.getDetail(index).label();
                case 8:
                    ((TouchDispatcher) ((GestureHost) state).getInner()).dispatch((MotionEvent) input);
                    return Unit.INSTANCE;
                case 9:
                    // Parses a project JSON string and reports how many referenced media sources
                    // are unavailable, split into videos, voice tracks and images, plus a flag for
                    // whether any soundtrack source is missing.
                    ProjectRepository projectRepo = (ProjectRepository) state;
                    String s = (String) input;
                    // Empty substitute used whenever an optional array, map or collection is
                    // absent, so the loops below run zero times instead of failing.
                    EmptyList emptyList = EmptyList.INSTANCE;
                    s.getClass();
                    // Malformed text throws JSONException here, which leaves transform through
                    // sneakyThrow.
                    JSONObject project = new JSONObject(s);
                    JSONArray clipsArray = project.optJSONArray("clips");
                    Iterable clips = clipsArray != null ? MediaUtils.asObjects(clipsArray) : null;
                    if (clips == null) {
                        clips = emptyList;
                    }
                    Iterator clipIterator = clips.iterator();
                    // Only clips without a title key contribute their source to the video list;
                    // titled clips are handled further down by collecting URIs from their title
                    // elements.
                    ArrayList untitledClips = new ArrayList();
                    while (clipIterator.hasNext()) {
                        Object clip = clipIterator.next();
                        if (!((JSONObject) clip).has("title")) {
                            untitledClips.add(clip);
                        }
                    }
                    ArrayList clipSources = new ArrayList(
                            CollectionUtils.capacityFor(untitledClips, 10));
                    Iterator untitledIterator = untitledClips.iterator();
                    while (untitledIterator.hasNext()) {
                        clipSources.add(((JSONObject) untitledIterator.next()).optString("source"));
                    }
                    List<String> videoSources = clipSources;
                    // When no untitled clip supplied a source, falls back to the project's single
                    // video field, passing null to EntryFactory.single when that field is empty.
                    if (videoSources.isEmpty()) {
                        String video = project.optString("video");
                        video.getClass();
                        videoSources = EntryFactory.single(video.length() <= 0 ? null : video);
                    }
                    JSONArray detachedArray = project.optJSONArray("detached");
                    Iterable detached = detachedArray != null ? MediaUtils.asObjects(detachedArray) : null;
                    if (detached == null) {
                        detached = emptyList;
                    }
                    Iterator detachedIterator = detached.iterator();
                    List<String> detachedSources = new ArrayList(CollectionUtils.capacityFor(detached, 10));
                    while (detachedIterator.hasNext()) {
                        detachedSources.add(((JSONObject) detachedIterator.next()).optString("source"));
                    }
                    // Detached sources that are already listed as video sources are dropped, so
                    // they are not added to the video list a second time.
                    ArrayList extraSources = new ArrayList();
                    for (String detachedSource : detachedSources) {
                        if (!videoSources.contains(detachedSource)) {
                            extraSources.add(detachedSource);
                        }
                    }
                    // Untitled clip sources followed by the remaining detached ones; this list
                    // drives the missing-video count later.
                    List<String> allVideoSources = ArrayUtils2.concat((Collection) videoSources, (Collection) extraSources);
                    JSONArray soundtrackArray = project.optJSONArray("soundtrack");
                    Iterable soundtrack = soundtrackArray != null ? MediaUtils.asObjects(soundtrackArray) : null;
                    if (soundtrack == null) {
                        soundtrack = emptyList;
                    }
                    Iterator soundtrackIterator = soundtrack.iterator();
                    List<String> soundtrackList = new ArrayList(CollectionUtils.capacityFor(soundtrack, 10));
                    while (soundtrackIterator.hasNext()) {
                        soundtrackList.add(((JSONObject) soundtrackIterator.next()).optString("source"));
                    }
                    // Reduced to a set, so repeated soundtrack paths are checked once; only the
                    // presence of any missing one matters later.
                    Set soundtrackSources = ArrayUtils2.toSet(soundtrackList);
                    JSONArray voiceArray = project.optJSONArray("voice");
                    Iterable voice = voiceArray != null ? MediaUtils.asObjects(voiceArray) : null;
                    if (voice == null) {
                        voice = emptyList;
                    }
                    Iterator voiceIterator = voice.iterator();
                    List<String> voiceSources = new ArrayList(CollectionUtils.capacityFor(voice, 10));
                    while (voiceIterator.hasNext()) {
                        voiceSources.add(((JSONObject) voiceIterator.next()).optString("source"));
                    }
                    Iterator layerIterator = MediaUtils.parseLayers(project.optJSONArray("layers")).iterator();
                    ArrayList imageLayers = new ArrayList();
                    while (layerIterator.hasNext()) {
                        Object candidate = layerIterator.next();
                        Layer layer = (Layer) candidate;
                        layer.getClass();
                        // Images, and stickers that are not part of the built-in catalog, refer to files
                        if (layer.kind == ClipKind.IMAGE || (layer.kind == ClipKind.STICKER &&
                                StickerCatalog.findSticker(layer.content) == null)) {
                            imageLayers.add(candidate);
                        }
                    }
                    // Each selected layer contributes its content string as a source path.
                    ArrayList layerSources = new ArrayList(
                            CollectionUtils.capacityFor(imageLayers, 10));
                    Iterator imageLayerIterator = imageLayers.iterator();
                    while (imageLayerIterator.hasNext()) {
                        layerSources.add(((Layer) imageLayerIterator.next()).content);
                    }
                    // Reads the clips array a second time, now collecting URIs from the title
                    // elements of titled clips.
                    JSONArray titleClipsArray = project.optJSONArray("clips");
                    Iterable titleClips = titleClipsArray != null ? MediaUtils.asObjects(titleClipsArray) : null;
                    if (titleClips == null) {
                        titleClips = emptyList;
                    }
                    Iterator titleClipIterator = titleClips.iterator();
                    ArrayList titleSources = new ArrayList();
                    while (titleClipIterator.hasNext()) {
                        JSONObject titleObject = ((JSONObject) titleClipIterator.next()).optJSONObject("title");
                        // A missing title object, parsed spec or attribute map each fall back to
                        // the empty list, so such a clip adds nothing.
                        TitleSpec titleSpec = titleObject != null ? MediaUtils.parseTitle(titleObject) : null;
                        Map attributes = titleSpec != null ? titleSpec.attributes : null;
                        Collection titleValues = attributes != null ? attributes.values() : null;
                        if (titleValues == null) {
                            titleValues = emptyList;
                        }
                        Iterator valueIterator = titleValues.iterator();
                        ArrayList frameUris = new ArrayList();
                        while (valueIterator.hasNext()) {
                            TitleElement element = (TitleElement) valueIterator.next();
                            // Only UriFrame elements with a non-null uri add a path; every other
                            // element kind is skipped.
                            UriFrame frame = element instanceof UriFrame ? (UriFrame) element : null;
                            String uri = frame != null ? frame.uri : null;
                            if (uri != null) {
                                frameUris.add(uri);
                            }
                        }
                        CollectionsExt.addAllTo(frameUris, titleSources);
                    }
                    // Image sources are layer contents followed by the title frame URIs.
                    List imageSources = ArrayUtils2.concat(layerSources, (Collection) titleSources);
                    // All four groups are joined and turned into a set, so each distinct path is
                    // checked for availability only once even if several groups share it.
                    Iterator sourceIterator = ArrayUtils2.toSet(ArrayUtils2.concat((Collection) ArrayUtils2.concat((Collection) ArrayUtils2.concat((Collection) allVideoSources, (Collection) soundtrackSources), (Collection) voiceSources), (Collection) imageSources)).iterator();
                    ArrayList missingList = new ArrayList();
                    while (sourceIterator.hasNext()) {
                        Object candidateSource = sourceIterator.next();
                        String path = (String) candidateSource;
                        // Availability is checked against the repository's context; a null context
                        // fails at getClass before the check runs.
                        Context context = projectRepo.context;
                        context.getClass();
                        if (!UriMetadataUtil.isAvailable(context, path)) {
                            missingList.add(candidateSource);
                        }
                    }
                    // Set of unavailable paths, used only for membership tests in the counts
                    // below.
                    Set missing = ArrayUtils2.toSet(missingList);
                    // Counts are taken over each list, not over distinct paths, so a missing video
                    // listed twice counts twice; for example, videos a, b, a with a missing give
                    // missingVideos 2.
                    int missingVideos = 0;
                    if (!allVideoSources.isEmpty()) {
                        Iterator videoIterator = allVideoSources.iterator();
                        int count = 0;
                        while (videoIterator.hasNext()) {
                            // count grows only for missing paths; a negative value after
                            // incrementing signals int overflow and is routed to
                            // EntryFactory.throwOverflow.
                            if (missing.contains((String) videoIterator.next()) && (count = count + 1) < 0) {
                                EntryFactory.throwOverflow();
                                throw null;
                            }
                        }
                        missingVideos = count;
                    }
                    boolean hasMissingSoundtrack;
                    // Stops at the first missing soundtrack path; an empty set leaves the flag
                    // false.
                    Iterator soundtrackSourceIterator = soundtrackSources.iterator();
                    while (true) {
                        if (soundtrackSourceIterator.hasNext()) {
                            if (missing.contains((String) soundtrackSourceIterator.next())) {
                                hasMissingSoundtrack = true;
                                break;
                            }
                        } else {
                            hasMissingSoundtrack = false;
                            break;
                        }
                    }
                    // Same per-list counting as for videos, applied to the voice sources.
                    int missingVoices = 0;
                    if (!voiceSources.isEmpty()) {
                        Iterator voiceSourceIterator = voiceSources.iterator();
                        int count = 0;
                        while (voiceSourceIterator.hasNext()) {
                            if (missing.contains((String) voiceSourceIterator.next()) && (count = count + 1) < 0) {
                                EntryFactory.throwOverflow();
                                throw null;
                            }
                        }
                        missingVoices = count;
                    }
                    // Same per-list counting, applied to layer contents and title frame URIs
                    // together.
                    int missingImages = 0;
                    if (!imageSources.isEmpty()) {
                        Iterator imageSourceIterator = imageSources.iterator();
                        int count = 0;
                        while (imageSourceIterator.hasNext()) {
                            if (missing.contains((String) imageSourceIterator.next()) && (count = count + 1) < 0) {
                                EntryFactory.throwOverflow();
                                throw null;
                            }
                        }
                        missingImages = count;
                    }
                    // Example: videos a and b, voice v, images i, with a and i unavailable, give
                    // MissingSources(1, 0, 1, false).
                    return new MissingSources(missingVideos, missingVoices, missingImages, hasMissingSoundtrack);
                case 10:
                    ((Sink) state).accept(input);
                    return Unit.INSTANCE;
                case 11:
                    // Handles completion of the recomposer's job, where the input is the cause and
                    // may be null.
                    Recomposer recomposer = (Recomposer) state;
                    Throwable cause = (Throwable) input;
                    // Wraps the cause, so both the cancellation of the pending job and the
                    // recorded failure carry it.
                    CancellationException cancellationException = new CancellationException(
                            "Recomposer effect job completed");
                    cancellationException.initCause(cause);
                    // All reads and writes of the job and the run state happen under
                    // recomposer.lock, so the check and the state change cannot interleave with
                    // other holders of that lock.
                    synchronized (recomposer.lock) {
                        Disposable pendingJob = recomposer.job;
                        // With a job present, the state only moves to ShuttingDown; the job is
                        // cancelled with the wrapped exception, and a CompletionHandler built from
                        // recomposer, cause and tag 7 is registered to run when it finishes.
                        if (pendingJob != null) {
                            StateFlowImpl stateFlowImpl = recomposer.stateFlow;
                            RunState runState = RunState.ShuttingDown;
                            stateFlowImpl.getClass();
                            stateFlowImpl.updateState(null, runState);
                            pendingJob.cancel(cancellationException);
                            recomposer.pendingJob = null;
                            pendingJob.invokeOnCompletion(new CompletionHandler(recomposer, cause, (byte) 7));
                        } else {
                            // With no job to wait for, the exception is stored as the failure and
                            // the state goes straight to ShutDown.
                            recomposer.failure = cancellationException;
                            StateFlowImpl stateFlowImpl = recomposer.stateFlow;
                            RunState runState = RunState.ShutDown;
                            stateFlowImpl.getClass();
                            stateFlowImpl.updateState(null, runState);
                        }
                    }
                    return Unit.INSTANCE;
                case 12:
                    ((DbConnection) state).execute((Task) input);
                    return Unit.INSTANCE;
                case 13:
                    Session session = (Session) state;
                    Callback2 callback = (Callback2) input;
                    callback.getClass();
                    // Replaces the session's callback; a null callback fails at getClass before
                    // the assignment is made.
                    session.callback = callback;
                    return Unit.INSTANCE;
                case 14:
                    Target bindingTarget = (Target) state;
                    Component component = (Component) input;
                    // The component must be non-null; it is then bound to the target's binding
                    // through ActionUtils.bind.
                    component.getClass();
                    ActionUtils.bind(component, bindingTarget.binding);
                    return Unit.INSTANCE;
                case 15:
                    Predicate holderPredicate = ((Holder2) state).predicate;
                    // When the holder has no predicate, break leaves the switch and the method
                    // returns TRUE, so a missing predicate accepts the input.
                    if (holderPredicate != null) {
                        return Boolean.valueOf(holderPredicate.test(input));
                    }
                    break;
                case 16:
                    Slider slider = (Slider) state;
                    float delta = (Float) input;
                    Counter counter = slider.counter;
                    // Adds the fractional leftover from earlier calls, so sub-unit drags
                    // accumulate instead of being lost.
                    float sum = counter.getValue() + delta + slider.residual;
                    float clamped = ClampMath.clamp(sum, 0.0f, slider.maxCounter.getValue());
                    // True only when clamping to the range from 0 to maxCounter changed nothing.
                    boolean withinRange = sum == clamped;
                    float consumed = clamped - counter.getValue();
                    // Only whole units reach the counter, and the fraction stays in residual for
                    // the next call; for example, value 10, delta 2.7, residual 0.4 and max 100
                    // give sum 13.1, consumed 3.1, counter 13 and residual about 0.1.
                    int rounded = Math.round(consumed);
                    counter.setValue(counter.getValue() + rounded);
                    slider.residual = consumed - rounded;
                    // Returns the full delta while in range, otherwise only the amount actually
                    // consumed; for example, value 98, delta 5, residual 0 and max 100 give
                    // consumed 2, counter 100 and a return of 2.
                    return withinRange ? delta : consumed;
                case 17:
                    SampleFilter filter = (SampleFilter) state;
                    SampleEntry sample = (SampleEntry) input;
                    // Releases the sample only when the filter accepts its value; rejected samples
                    // are left untouched.
                    if (filter.accepts(sample.value)) {
                        sample.release();
                    }
                    return Unit.INSTANCE;
                case 18:
                    ActionUtils.attach((Component) input, ((Binder) state).binding);
                    return Unit.INSTANCE;
                case 19:
                    ((List) input).add((Float) ((Supplier2) state).get());
                    // The supplier's value is cast to Float and appended to the input list, and
                    // the case always reports true.
                    return true;
                case 20:
                    // The input is only checked for null; the result comes from the producer
                    // alone.
                    input.getClass();
                    return ((Producer) state).produce();
                case 21:
                    ScaleSpec scaleSpec = (ScaleSpec) state;
                    Node node = (Node) input;
                    float scale = scaleSpec.scale;
                    // Horizontal scale is the node's base scale times the spec's scale; for
                    // example, base 2 and scale 1.5 give 3.
                    float scaled = node.baseScale.get() * scale;
                    node.setScaleX(scaled);
                    node.setTranslationX(scaleSpec.translationX);
                    node.setTranslationY(scaleSpec.translationY);
                    node.setEnterMask(-72057594037927936L);
                    node.setExitMask(-72057594037927936L);
                    return Unit.INSTANCE;
                case 22:
                    ZoomPanController controller = (ZoomPanController) state;
                    ClipBounds pivot = (ClipBounds) input;
                    return new PackedPoint((controller.offset));
                case 23:
                    // Copies a NodeConfig onto the node, resetting the X and Y rotations and
                    // translation Z to zero.
                    NodeConfig config = (NodeConfig) state;
                    Node node2 = (Node) input;
                    node2.setPivotX(config.pivotX);
                    node2.setPivotY(config.pivotY);
                    node2.setRotation(config.rotation);
                    node2.setRotationX(0.0f);
                    node2.setRotationY(0.0f);
                    node2.setScaleX(config.scaleX);
                    node2.setTranslationZ(0.0f);
                    float alpha = config.alpha;
                    // Alpha, blend mode and outsets are compared first, and only a real change
                    // writes the field and ORs its own bit (2048, 524288 or 1048576) into
                    // dirtyFlags.
                    if (node2.alpha != alpha) {
                        node2.dirtyFlags |= 2048;
                        node2.alpha = alpha;
                    }
                    node2.setScaleY(config.scaleY);
                    node2.setTranslationX(config.translationX);
                    node2.setTranslationY(config.translationY);
                    node2.setEnterMask(config.elevation);
                    node2.setExitMask(config.zIndex);
                    // A set dirty field is cleared and recorded as bit 32768 in dirtyFlags,
                    // independent of the config.
                    if (node2.dirty) {
                        node2.dirtyFlags |= 32768;
                        node2.dirty = false;
                    }
                    byte blendMode = config.blendMode;
                    if (node2.blend != blendMode) {
                        node2.dirtyFlags |= 524288;
                        node2.blend = blendMode;
                    }
                    LayerOutsets outsets = config.outsets;
                    if (!Objects2.equal(node2.outsets, outsets)) {
                        node2.dirtyFlags |= 1048576;
                        node2.outsets = outsets;
                    }
                    return Unit.INSTANCE;
                case 24:
                    Scope theirSnapshotJob = ((ChangeSet) state).F;
                    theirSnapshotJob.getClass();
                    if (!Objects2.equal(((ChangeSet) state).F, theirSnapshotJob)) {
                        Check.require("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                    }
                    WatchSet workingWatchSet = ((ChangeSet) state).E;
                    Object soleWatched = ((ChangeSet) state).C;
                    // With workingWatchSet null, the first input is kept in soleWatched; a second
                    // input moves both into a new WatchSet and clears soleWatched; later inputs go
                    // straight into that set.
                    if (workingWatchSet == null) {
                        if (soleWatched == null) {
                            ((ChangeSet) state).C = input;
                        } else {
                            WatchSet emptyWatchSet = WatchSets.EMPTY;
                            WatchSet watchSet = new WatchSet();
                            watchSet.add(soleWatched);
                            watchSet.add(input);
                            ((ChangeSet) state).E = watchSet;
                            ((ChangeSet) state).C = null;
                        }
                    } else {
                        // soleWatched and workingWatchSet must never both be populated, so
                        // Check.require is called if they are.
                        if (soleWatched != null) {
                            Check.require("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                        }
                        workingWatchSet.add(input);
                    }
                    return Unit.INSTANCE;
                case 25:
                    // The high 32 bits of packed go to width and the low 32 bits to height; for
                    // example, packed 0x00000280000001E0 gives width 640 and height 480.
                    ClipBounds contentBounds = (ClipBounds) input;
                    ((EditState) state).width.setValue((int) (contentBounds.packed >> 32));
                    ((EditState) state).height.setValue((int) (contentBounds.packed & 4294967295L));
                    return Unit.INSTANCE;
                case 26:
                    PairKey slug = (PairKey) state;
                    // Matches entries whose key equals the stored PairKey under Objects2.equal.
                    return Objects2.equal(((Entry2) input).key, slug);
                case 27:
                    Holder5 item = (Holder5) state;
                    // Under item.guard, creates the slot's Listener2 on first use and registers it
                    // in the slot's table under the owner, then hands input, version, owner and
                    // listener to slot.update; slot and owner must be non-null.
                    synchronized (item.guard) {
                        Slot slot = item.slot;
                        slot.getClass();
                        Object owner = slot.owner;
                        owner.getClass();
                        int version = slot.version;
                        Listener2 listener = slot.listener;
                        if (listener == null) {
                            listener = new Listener2();
                            slot.listener = listener;
                            slot.getTable().put(owner, listener);
                        }
                        slot.update(input, version, owner, listener);
                    }
                    return Unit.INSTANCE;
                case 28:
                    UUID id = (UUID) state;
                    WorkDatabase database = (WorkDatabase) input;
                    database.getClass();
                    // Runs a DispatchTask6, built from the id string and the DAO with tag 18,
                    // inside GlUtil.runInTransaction on the DAO's database, then converts the
                    // resulting record with toResult; a null record yields null.
                    WorkSpecDao workSpecDao = database.x();
                    String idString = id.toString();
                    idString.getClass();
                    workSpecDao.getClass();
                    WorkSpecRecord record = (WorkSpecRecord) GlUtil.runInTransaction(
                            workSpecDao.database, true, true,
                            new DispatchTask6(idString, workSpecDao, (byte) 18));
                    return record != null ? record.toResult() : null;
                default:
                    // Draws the Drawable into the draw scope's canvas, sized to the scope.
                    Drawable drawable = (Drawable) state;
                    Canvas2 drawScope = (Canvas2) input;
                    DrawCanvas canvas = drawScope.getDrawContext().getSession();
                    // getSize packs two float bit patterns into one long, width high and height
                    // low, and each is decoded with intBitsToFloat and truncated; for example, a
                    // size of 100.7 by 50.2 sets the bounds to 0, 0, 100, 50.
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32)), (int) Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)));
                    drawable.draw(CanvasAdapter.toCanvas(canvas));
                    return Unit.INSTANCE;
            }
            // Reached only from case 15 when its predicate is null.
            return Boolean.TRUE;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only ends the branch for the method's
            // return rules.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, including checked ones such as JSONException, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is, keeping its type
        // and stack trace.
        throw (T) thrown;
    }
}
