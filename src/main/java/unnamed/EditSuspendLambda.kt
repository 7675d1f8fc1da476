/*
 * One suspend lambda class holds five coroutine bodies picked by kind, and its untyped fields
 * carry both captured inputs and locals that must outlive a suspension. invoke asks create for a
 * fresh instance with those inputs plus the invoke argument, then runs its invokeSuspend, where
 * label marks the resume point. Kind 0 extracts missing segment waveforms into the edit UI state,
 * and kind 1 resolves an intent and loads project metadata and title. Kind 2 duplicates a project
 * in a repository transaction, and kind 3 runs a block after cancelling the previous run. The
 * default kind emits a read value and re-emits it on each change.
 */
package unnamed

import android.content.Intent

import com.torvino.VidTrim.EditActivity

import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

class EditSuspendLambda : CoroutineLambda, TwoArgFunction {

    /**
     * Resume point within the current kind. 0 is the first entry, and a value the kind never sets
     * throws an illegal-state error.
     */
    var label: Byte = 0
    /**
     * Local kept across a suspension: the segment iterator for kind 0, the ResolvedMedia for kind
     * 1, the ValueHolder for kind 2, the ActiveJob for kind 3 and the StateHelper for the default
     * kind.
     */
    var saved: Any? = null
    /**
     * Fixed per instance: the typed constructors set 2, 3 and 1, and create passes 0 or 4 through
     * the generic constructor.
     */
    val kind: Byte
    /**
     * primary, secondary, tertiary and captured mean different things per kind and are also
     * overwritten during a run. For example, tertiary is cleared before kinds 0 and 3 suspend.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var captured: Any? = null

    constructor(
        repository: ProjectRepository,
        source: ProjectEntry,
        title: String,
        entry: ProjectEntry,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 2
        primary = repository
        secondary = source
        tertiary = title
        captured = entry
    }

    /**
     * Kind 3 setup: primary makes the run's value from a scope, secondary holds the running
     * ActiveJob shared by all runs, and captured is the block to run. tertiary receives the scope
     * later, in create.
     */
    constructor(
        function: SingleArgFunction,
        reference: AtomicReference<Any?>,
        block: TwoArgFunction,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 3
        primary = function
        secondary = reference
        captured = block
    }

    /**
     * Kind 1 keeps the activity, intent and path, and the path only reaches IntentBlock.
     */
    constructor(
        activity: EditActivity,
        intent: Intent,
        path: String,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        kind = 1
        primary = activity
        secondary = intent
        tertiary = path
    }

    /**
     * Used by create for kind 0, with the activity in captured, and for the default kind, with a
     * ValueProvider in captured.
     */
    constructor(captured: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * The default kind's result is dropped and the suspension marker returned instead, because
     * that body's loop ends only by suspending or throwing.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val currentKind = kind
        val unit = UnitResult.INSTANCE
        when (currentKind.toInt()) {
            0 -> {
                val list = value as List<*>
                return (create(completion as CoroutineContinuation, list) as EditSuspendLambda).invokeSuspend(unit)
            }
            1 -> {
                val scope = value as CoroutineScopeHandle
                return (create(completion as CoroutineContinuation, scope) as EditSuspendLambda).invokeSuspend(unit)
            }
            2 -> {
                val scope = value as CoroutineScopeHandle
                return (create(completion as CoroutineContinuation, scope) as EditSuspendLambda).invokeSuspend(unit)
            }
            3 -> {
                val scope = value as CoroutineScopeHandle
                return (create(completion as CoroutineContinuation, scope) as EditSuspendLambda).invokeSuspend(unit)
            }
            else -> {
                val collector = value as ValueCollector
                (create(completion as CoroutineContinuation, collector) as EditSuspendLambda).invokeSuspend(unit)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * The invoke value goes into tertiary for kinds 0 and 3 (segment list or scope) and into
     * secondary for the default kind (collector). It is dropped for kinds 1 and 2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        when (kind.toInt()) {
            0 -> {
                val lambda = EditSuspendLambda(captured as EditActivity, completion, 0)
                lambda.tertiary = value
                return lambda
            }
            1 -> return EditSuspendLambda(primary as EditActivity, secondary as Intent, tertiary as String, completion)
            2 -> return EditSuspendLambda(
                primary as ProjectRepository,
                secondary as ProjectEntry,
                tertiary as String,
                captured as ProjectEntry,
                completion,
            )
            3 -> {
                val lambda = EditSuspendLambda(
                    primary as SingleArgFunction,
                    secondary as AtomicReference<Any?>,
                    captured as TwoArgFunction,
                    completion,
                )
                lambda.tertiary = value
                return lambda
            }
            else -> {
                val lambda = EditSuspendLambda(captured as ValueProvider, completion, 4)
                lambda.secondary = value
                return lambda
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val currentKind = kind
        val unit: Any? = UnitResult.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (currentKind.toInt()) {
            0 -> {
                val activity = captured as EditActivity
                val list = tertiary as List<*>?
                val state = label.toInt()
                var viewModel: EditViewModel
                var segment: MediaSegment
                val iterator: Iterator<*>
                var extracted: Any?
                if (state == 2) {
                    segment = secondary as MediaSegment
                    viewModel = primary as EditViewModel
                    iterator = saved as Iterator<*>
                    ResultSupport.throwOnFailure(result)
                    extracted = result
                } else {
                    if (state == 0) {
                        ResultSupport.throwOnFailure(result)
                        // A null list finishes the body at once, without the delay.
                        if (list == null) {
                            return unit
                        }
                        // The list is kept in tertiary so that a resume at state 1 can iterate it
                        // after the 300 ms delay.
                        tertiary = list
                        label = 1
                        if (TimingUtils.delay(300L, this) == suspended) {
                            return suspended
                        }
                    } else if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Only the first segment without a stored waveform is extracted. If every
                    // segment has one, or the list is empty, the body ends.
                    iterator = list!!.iterator()
                    // Skip segments that already have a waveform
                    while (true) {
                        if (!iterator.hasNext()) {
                            return unit
                        }
                        segment = iterator.next() as MediaSegment
                        if (!(activity.editViewModel().store.uiState.value as EditUiState).waveforms.containsKey(segment)) {
                            break
                        }
                    }
                    viewModel = activity.editViewModel()
                    val extractor = WaveformExtractor.INSTANCE
                    val path = segment.path
                    val start = segment.start
                    val end = segment.end
                    // One sample per 100 of the start-to-end span, clamped to 16..4000. A span of
                    // 60000 gives 600, a span of 1000 gives 10 and so 16, and a span of 1000000
                    // gives 10000 and so 4000.
                    val sampleCount = RangeUtils.coerceIn(((end - start) / 100L).toInt(), 16, 4000)
                    tertiary = null
                    // The iterator, view model and segment are saved before label 2, so the loop
                    // below can continue after extract resumes.
                    saved = iterator
                    primary = viewModel
                    secondary = segment
                    label = 2
                    extracted = extractor.extract(activity, path, start, end, sampleCount, this)
                    if (extracted == suspended) {
                        return suspended
                    }
                }
                // Each pass stores one waveform, then finds and extracts the next missing segment.
                // The loop ends when the iterator runs out.
                while (true) {
                    val waveform = extracted as FloatArray
                    val uiState = viewModel.mutableUiState
                    val value = uiState.value as EditUiState
                    var segments = value.getSegments()
                    // With no segment list, every old waveform is dropped and only the new one is
                    // kept.
                    if (segments == null) {
                        segments = EmptyItems.INSTANCE
                    }
                    // Keep only the waveforms of segments that are still listed
                    val waveforms = value.waveforms
                    val retained = LinkedHashMap<Any?, Any?>()
                    for (entry in waveforms.entries) {
                        if (segments.contains(entry.key as MediaSegment)) {
                            retained[entry.key] = entry.value
                        }
                    }
                    val updated: Map<*, *>
                    // Example: with waveforms stored for A and B, segments A and C, and a new
                    // waveform for C, B is dropped and the map becomes A then C, keeping insertion
                    // order.
                    if (retained.isEmpty()) {
                        updated = Collections.singletonMap(segment, waveform)
                    } else {
                        val copy = LinkedHashMap<Any?, Any?>(retained)
                        copy[segment] = waveform
                        updated = copy
                    }
                    // The updated map is the waveforms argument to copyDefault and is written
                    // through viewModel.mutableUiState. The skip checks read
                    // activity.editViewModel().store.uiState instead.
                    uiState.updateState(null,
                            EditUiState.copyDefault(value, 0, 0, 0, 0, null, null, false, null, 0, null, null, null, 0.0F, null,
                            null, null, false, null, 0L, 0.0F, false, null, false, 0, false, false, false,
                            false, false, 0, 0, 0L, null, null, updated, null, null, null, null, false, false,
                            false, null, null, null, 0.0F, false, false, false, false, false, null, false, null,
                            null, null, null, null, 0L, false, null, null, null, null, 0, null, null, false,
                            false, 0.0F, false, 0, null, 0, null, 0, false, false, false, false, false, false,
                            null, null, null, null, null, false, false, false, null, null, null, null, 0, false,
                            -1, -5, -1))
                    // Same skip rule as before the first extraction; reaching the end of the
                    // iterator finishes the body.
                    do {
                        if (!iterator.hasNext()) {
                            return unit
                        }
                        segment = iterator.next() as MediaSegment
                    } while ((activity.editViewModel().store.uiState.value as EditUiState).waveforms.containsKey(segment))
                    viewModel = activity.editViewModel()
                    val extractor = WaveformExtractor.INSTANCE
                    val path = segment.path
                    val start = segment.start
                    val end = segment.end
                    val sampleCount = RangeUtils.coerceIn(((end - start) / 100L).toInt(), 16, 4000)
                    tertiary = null
                    saved = iterator
                    primary = viewModel
                    secondary = segment
                    label = 2
                    extracted = extractor.extract(activity, path, start, end, sampleCount, this)
                    if (extracted == suspended) {
                        return suspended
                    }
                }
            }

            1 -> {
                val activity = primary as EditActivity
                val state = label.toInt()
                val loaded: Any?
                val target: EditActivity
                val media: ResolvedMedia
                // State 2 resumes after the metadata load, with the activity and ResolvedMedia
                // restored from captured and saved.
                if (state == 2) {
                    target = captured as EditActivity
                    media = saved as ResolvedMedia
                    ResultSupport.throwOnFailure(result)
                    loaded = result
                } else {
                    val resolved: Any?
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                        resolved = result
                    } else if (state == 0) {
                        ResultSupport.throwOnFailure(result)
                        // IntentBlock resolves the intent and path to a ResolvedMedia on the IO
                        // dispatcher, and state 1 resumes with that value.
                        val block = IntentBlock(activity, secondary as Intent, tertiary as String, null, 3)
                        label = 1
                        resolved = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, block, this)
                        if (resolved == suspended) {
                            return suspended
                        }
                    } else {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    media = resolved as ResolvedMedia
                    // A second IO call loads ProjectMetadata for the media. Media and activity are
                    // saved first because the resume at state 2 needs both.
                    val block = SuspendBlock(activity, media, null, 8)
                    saved = media
                    captured = activity
                    label = 2
                    loaded = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, block, this)
                    if (loaded == suspended) {
                        return suspended
                    }
                    target = activity
                }
                // The metadata is stored on the activity and read back below. The media path is
                // pushed to the view model in every case.
                target.projectMetadata = loaded as ProjectMetadata
                val viewModel = activity.editViewModel()
                val path = media.path
                viewModel.mediaPath.update(path)
                val metadata = activity.projectMetadata
                if (metadata != null) {
                    val titleModel = activity.editViewModel()
                    val title = metadata.title
                    val project = titleModel.project
                    // Example: a project titled "Trip" keeps its title and the body ends here. A
                    // project with a blank or null title, or no project at all, takes the metadata
                    // title.
                    if (project != null) {
                        val existing = project.title
                        // An existing non-blank title is kept
                        if (existing != null && !TextChecks.isBlank(existing)) {
                            return unit
                        }
                    }
                    // The title goes to projectTitle, titleState and the saved state under
                    // "projectTitle", so all three hold the same value.
                    titleModel.projectTitle = title
                    val titleState = titleModel.titleState
                    titleState.updateState(null, title)
                    titleModel.savedState.set("projectTitle", title)
                    val clip = titleModel.currentClip
                    // seekTo(0L) is called only when a current clip exists and isReady accepts it;
                    // either way the body ends with unit.
                    if (clip != null && titleModel.isReady(clip)) {
                        titleModel.seekTo(0L)
                        return unit
                    }
                }
                return unit
            }

            2 -> {
                val entry = captured as ProjectEntry
                val source = secondary as ProjectEntry
                val repository = primary as ProjectRepository
                val state = label.toInt()
                val holder: ValueHolder
                if (state == 2) {
                    holder = saved as ValueHolder
                    ResultSupport.throwOnFailure(result)
                } else {
                    if (state == 1) {
                        ResultSupport.throwOnFailure(result)
                    } else if (state == 0) {
                        ResultSupport.throwOnFailure(result)
                        label = 1
                        // The repository is loaded (label 1) before the duplication transaction
                        // starts.
                        if (repository.load(this) == suspended) {
                            return suspended
                        }
                    } else {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // DuplicateProjectBlock fills this holder inside the transaction, and the
                    // holder is kept in saved so state 2 can read it. For source id 42 the
                    // description is "duplicate project 42".
                    holder = ValueHolder()
                    val description = TextConcat.join("duplicate project ", source.id)
                    val block = DuplicateProjectBlock(holder, primary as ProjectRepository, source, tertiary as String, entry, null)
                    saved = holder
                    label = 2
                    if (repository.runTransaction(description, block, this) == suspended) {
                        return suspended
                    }
                }
                // The event is published only when the holder has a result with a project. It
                // carries the entry's id and title and the new id.
                val duplicate = holder.value as DuplicateResult?
                if (duplicate != null) {
                    val project = duplicate.project
                    if (project != null) {
                        repository.publish(ProjectDuplicated(entry.id, duplicate.id, entry.title, project))
                        return unit
                    }
                }
                return unit
            }

            3 -> {
                val reference = secondary as AtomicReference<Any?>
                val scope = tertiary as CoroutineScopeHandle?
                val state = label.toInt()
                val active: ActiveJob
                var outcome: Any? = null
                var failure: Throwable? = null
                if (state == 2) {
                    active = saved as ActiveJob
                    try {
                        ResultSupport.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (state == 1) {
                        active = saved as ActiveJob
                        ResultSupport.throwOnFailure(result)
                    } else if (state == 0) {
                        ResultSupport.throwOnFailure(result)
                        // The new run pairs the job of the current scope with the value primary
                        // makes from the scope. getAndSet makes it the current run and returns the
                        // earlier run, if any.
                        active = ActiveJob(JobLookup.jobOf(scope!!.currentContext()), (primary as SingleArgFunction).invoke(scope))
                        val previous = reference.getAndSet(active) as ActiveJob?
                        // Cancels the previous run and waits for it to finish
                        if (previous != null) {
                            val job = previous.job
                            tertiary = null
                            saved = active
                            label = 1
                            // The earlier run is cancelled and joined under label 1, so this block
                            // starts only after it has finished. With no earlier run, the block
                            // starts at once.
                            job.cancel(null)
                            val joined = job.join(this)
                            if ((if (joined == suspended) joined else unit) == suspended) {
                                return suspended
                            }
                        }
                    } else {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure of the block, whether thrown here or carried in on resume, is kept
                    // in failure rather than thrown, so the reference cleanup below always runs.
                    try {
                        val block = captured as TwoArgFunction
                        val argument = active.value
                        tertiary = null
                        saved = active
                        label = 2
                        outcome = block.invoke(argument, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The reference is cleared only while it still holds this run. If a newer run has
                // replaced it, compareAndSet fails, get returns the newer run, and the loop ends
                // with the newer run left in place.
                while (!reference.compareAndSet(active, null) && reference.get() === active) {
                }
                // A stored failure is rethrown only after the cleanup; otherwise the block's
                // result is returned.
                if (failure != null) {
                    throw failure
                }
                return outcome
            }

            else -> {
                val reader = captured as ValueProvider
                val collector = secondary as ValueCollector
                val state = label.toInt()
                val helper: StateHelper
                val channel: SignalChannel
                var last: Any?
                if (state == 0) {
                    ResultSupport.throwOnFailure(result)
                    helper = StateHelper()
                    helper.observer = StateObserver()
                    channel = ChannelFactory.create(1, 6, null)
                    last = null
                } else if (state == 1 || state == 2 || state == 3) {
                    last = tertiary
                    channel = primary as SignalChannel
                    helper = saved as StateHelper
                } else {
                    ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    if (state == 0) {
                        // The first read is emitted unconditionally under label 1, and then the
                        // body waits for a channel signal under label 2.
                        last = helper.read(channel, reader)
                        secondary = collector
                        saved = helper
                        primary = channel
                        tertiary = last
                        label = 1
                        if (collector.emit(last, this) == suspended) {
                            return suspended
                        }
                    } else {
                        ResultSupport.throwOnFailure(result)
                    }
                    if (state != 2) {
                        secondary = collector
                        saved = helper
                        primary = channel
                        tertiary = last
                        label = 2
                        if (channel.receive(this) == suspended) {
                            return suspended
                        }
                    }
                    // Emits the read value again each time it changes
                    while (true) {
                        // Example: if the first read gave 5 and later signals read 5 and then 7,
                        // only 7 is emitted again. Values are compared with equals.
                        val current = helper.read(channel, reader)
                        if (current != last) {
                            secondary = collector
                            saved = helper
                            primary = channel
                            tertiary = current
                            label = 3
                            if (collector.emit(current, this) == suspended) {
                                return suspended
                            }
                            last = current
                        }
                        secondary = collector
                        saved = helper
                        primary = channel
                        tertiary = last
                        label = 2
                        if (channel.receive(this) == suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    val observer = helper.observer as ObserverHandle?
                    if (observer != null) {
                        observer.stopObserving(channel)
                    }
                    val current = helper.observer as ObserverHandle?
                    if (current == null) {
                        Preconditions.fail("Called dispose on a manager that has been disposed of")
                    }
                    current!!.dispose()
                    helper.observer = null
                    throw e
                }
            }
        }
    }
}
