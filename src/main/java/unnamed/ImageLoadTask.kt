/*
 * Holds two separate suspend state machines, chosen by variant, which reuse the same fields as
 * slots that survive each suspension. Variant 0 loads details for a URI into an ImageLoader. It
 * probes the URI on the IO dispatcher, resolves it to a location that may differ, loads a config
 * and FileDetails, publishes them, and runs a separate size query when the size comes back zero.
 * Variant 1 takes a permit from a PermitGate, tries a cache lookup, then an existence check, and
 * fetches a file only when both miss; it releases the permit on every finishing path. invoke
 * builds a fresh copy through create, and invokeSuspend branches on variant and then on
 * resumeState.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import java.util.LinkedHashMap

class ImageLoadTask : SuspendLambda, BinaryFunction {

    /**
     * Saved string slot: the derived path in variant 0, and the name in variant 1.
     */
    @JvmField
    var savedPath: String? = null

    /**
     * Saved Boolean slot: whether the URI scheme is content in variant 0, and the enabled flag in
     * variant 1.
     */
    @JvmField
    var savedFlag: Boolean = false

    /**
     * Stage to resume at. Each variant counts its own stages from 0 to 4, and any other value
     * raises an illegal-state failure.
     */
    @JvmField
    var resumeState: Byte = 0

    /**
     * Saved object slot: the ResolveOutcome in variant 0, and the PermitGate in variant 1.
     */
    @JvmField
    var savedResult: Any? = null

    /**
     * 0 for the URI-loading constructor and 1 for the gated fetch constructor; it never changes
     * for an instance.
     */
    @JvmField
    val variant: Byte

    /**
     * The URI in variant 0. In variant 1 it holds the lookup map while the coroutine waits for a
     * permit, and it is cleared once the cache step starts.
     */
    @JvmField
    var target: Any? = null

    /**
     * ImageLoader in variant 0, PermitGate in variant 1.
     */
    @JvmField
    val source: Any

    @JvmField
    val label: String

    @JvmField
    val appContext: Context

    /**
     * ConfigHolder in variant 0, lookup map in variant 1.
     */
    @JvmField
    val holder: Any

    /**
     * The extras string in variant 0; in variant 1, the context saved across suspensions.
     */
    @JvmField
    var extras: Any? = null

    /**
     * In variant 0, whether the first probe found the URI; in variant 1, the enabled flag given to
     * the constructor.
     */
    @JvmField
    var flag: Boolean = false

    constructor(
        uri: Uri,
        source: ImageLoader,
        label: String,
        appContext: Application,
        holder: ConfigHolder,
        extras: String?,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        variant = 0
        target = uri
        this.source = source
        this.label = label
        this.appContext = appContext
        this.holder = holder
        this.extras = extras
    }

    constructor(
        gate: PermitGate,
        appContext: Context,
        label: String,
        flag: Boolean,
        lookup: LinkedHashMap<*, *>,
        completion: CoroutineContinuation?,
    ) : super(2, completion) {
        variant = 1
        source = gate
        this.appContext = appContext
        this.label = label
        this.flag = flag
        holder = lookup
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = variant
        val done = UnitValue.INSTANCE
        val scope = p1 as TaskScope
        val continuation = p2 as CoroutineContinuation?
        return when (kind.toInt()) {
            0 -> (create(continuation, scope) as ImageLoadTask).invokeSuspend(done)
            else -> (create(continuation, scope) as ImageLoadTask).invokeSuspend(done)
        }
    }

    /**
     * The value argument, which is the scope, is not kept; each variant rebuilds its copy from its
     * own fields through the matching constructor.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val kind = variant
        val holderValue = holder
        val sourceValue = source
        return when (kind.toInt()) {
            0 -> {
                val uri = target as Uri
                val loader = sourceValue as ImageLoader
                val application = appContext as Application
                val config = holderValue as ConfigHolder
                val extra = extras as String?
                ImageLoadTask(uri, loader, label, application, config, extra, completion)
            }
            else -> {
                val gate = sourceValue as PermitGate
                val enabled = flag
                val lookup = holderValue as LinkedHashMap<*, *>
                ImageLoadTask(gate, appContext, label, enabled, lookup, completion)
            }
        }
    }

    // Resumes at the step recorded in resumeState.
    override fun invokeSuspend(result: Any?): Any? {
        val kind = variant
        var done: Any? = UnitValue.INSTANCE
        val holderValue = holder
        var name: String? = label
        var hostContext: Context? = appContext
        val sourceValue = source
        val suspended = CoroutineSignals.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val loader = sourceValue as ImageLoader
                val details = loader.details
                val application = hostContext as Application
                val uri = target as Uri
                val stage = resumeState.toInt()
                val sizeResult: Any?
                if (stage == 4) {
                    ResultChecks.throwOnFailure(result)
                    sizeResult = result
                } else {
                    val isContent: Boolean
                    val exists: Boolean
                    val path: String?
                    val outcome: ResolveOutcome?
                    val loaded: Any?
                    if (stage == 3) {
                        exists = flag
                        isContent = savedFlag
                        path = savedPath
                        outcome = savedResult as ResolveOutcome?
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } else {
                        val resolved: Any?
                        if (stage == 2) {
                            exists = flag
                            isContent = savedFlag
                            ResultChecks.throwOnFailure(result)
                            resolved = result
                        } else {
                            val probed: Any?
                            if (stage == 1) {
                                isContent = savedFlag
                                ResultChecks.throwOnFailure(result)
                                probed = result
                            } else if (stage == 0) {
                                ResultChecks.throwOnFailure(result)
                                // The content-scheme test is saved across suspensions and later
                                // passed to LoadDetailsWork.
                                isContent = ObjectUtils.areEqual(uri.scheme, "content")
                                val probe = UriWork(application, uri, null, 1)
                                savedFlag = isContent
                                resumeState = 1
                                // First IO step: UriWork built with 1 returns a Boolean that
                                // decides whether anything more is done.
                                probed = ArrayFunctions.withContext(IoDispatcher.INSTANCE, probe, this)
                                if (probed === suspended) {
                                    return suspended
                                }
                            } else {
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            exists = probed as Boolean
                            // A false probe marks the loader unavailable through
                            // replaceValue(null, true) and ends without resolving or loading
                            // anything.
                            if (!exists) {
                                loader.unavailable.replaceValue(null, true)
                                return done
                            }
                            val resolve = UriWork(application, uri, null, 0)
                            savedFlag = isContent
                            flag = exists
                            resumeState = 2
                            // Second IO step: UriWork built with 0 returns a ResolveOutcome, and
                            // only a ResolvedOutcome carries a new location.
                            resolved = ArrayFunctions.withContext(IoDispatcher.INSTANCE, resolve, this)
                            if (resolved === suspended) {
                                return suspended
                            }
                        }
                        outcome = resolved as ResolveOutcome?
                        val resolvedOutcome = outcome as? ResolvedOutcome
                        // A resolved location equal to the original one counts as no redirect.
                        val resolvedUri: Uri? =
                            if (resolvedOutcome == null || resolvedOutcome.uri == uri) null else resolvedOutcome.uri
                        val loadUri = resolvedUri ?: uri
                        path = if (resolvedUri != null) {
                            val candidate = if (ObjectUtils.areEqual(resolvedUri.scheme, "content")) {
                                resolvedUri.toString()
                            } else if ("file" == resolvedUri.scheme) {
                                resolvedUri.path
                            } else {
                                null
                            }
                            candidate ?: name
                        } else {
                            name
                        }
                        // Gets both the original uri and loadUri; its result is a ResultTriple of
                        // config, FileDetails and an error string.
                        val work = LoadDetailsWork(
                            isContent,
                            application,
                            uri,
                            holderValue as ConfigHolder,
                            extras as String?,
                            loadUri,
                            path,
                            loader,
                            null,
                        )
                        // Everything stage 3 restores is saved before this call, because it may
                        // suspend.
                        savedResult = outcome
                        savedPath = path
                        savedFlag = isContent
                        flag = exists
                        resumeState = 3
                        loaded = ArrayFunctions.withContext(IoDispatcher.INSTANCE, work, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    val triple = loaded as ResultTriple
                    val config = triple.first as ConfigHolder?
                    val fileDetails = triple.second as FileDetails
                    val error = triple.third as String?
                    loader.config = config
                    loader.resolution = outcome
                    loader.resolvedPath = path
                    details.emitValue(fileDetails)
                    // Stops when a size is known or when loading reported an error. Only a size of
                    // 0 together with a null error goes on to the size query.
                    if (fileDetails.size != 0L || error != null) {
                        return done
                    }
                    val sizeWork = SizeWork(application, path, null, 1)
                    // Resuming at stage 4 reads neither the outcome nor the path, so those slots
                    // are cleared.
                    savedResult = null
                    savedPath = null
                    savedFlag = isContent
                    flag = exists
                    resumeState = 4
                    sizeResult = ArrayFunctions.withContext(IoDispatcher.INSTANCE, sizeWork, this)
                    if (sizeResult === suspended) {
                        return suspended
                    }
                }
                val size = sizeResult as Long?
                if (size != null) {
                    val longValue = size.toLong()
                    val value = details.value as FileDetails?
                    details.emitValue(
                        if (value != null) FileDetails.withChanges(value, null, longValue, null, 503) else null
                    )
                }
                return done
            }
            else -> {
                val stage = resumeState.toInt()
                val gate: PermitGate
                var enabled = false
                var lookup: LinkedHashMap<*, *>? = null
                // Stage 0 saves every input before taking a permit, because waiting may suspend;
                // stage 1 restores them from the same slots.
                if (stage == 0) {
                    ResultChecks.throwOnFailure(result)
                    gate = sourceValue as PermitGate
                    enabled = flag
                    lookup = holderValue as LinkedHashMap<*, *>
                    savedResult = gate
                    extras = hostContext
                    savedPath = name
                    target = lookup
                    savedFlag = enabled
                    resumeState = 1
                    // Takes a permit, or waits in the gate's queue until one is free.
                    val permits = gate.permits
                    val available = SemaphoreBase.AVAILABLE_PERMITS
                    var previous: Int
                    // The decrement repeats while the previous count is above permits, so a
                    // counter pushed past the limit is pulled back before its value is used. A
                    // previous value above 0 means a permit was taken without waiting.
                    do {
                        previous = available.getAndDecrement(gate)
                    } while (previous > permits)
                    if (previous <= 0) {
                        // With no permit free, a cancellable waiter for this coroutine is queued.
                        // If queuing fails, the decrement is retried: a permit that turns up
                        // resumes the waiter at once, and otherwise queuing is tried again.
                        val waiter = CancellableContinuations.getOrCreate(Interception.intercepted(this))
                        try {
                            if (!gate.tryEnqueue(waiter)) {
                                while (true) {
                                    val current = available.getAndDecrement(gate)
                                    if (current <= permits) {
                                        if (current > 0) {
                                            waiter.resume(done, gate.onCancellation)
                                            break
                                        }
                                        if (gate.tryEnqueue(waiter)) {
                                            break
                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // A throw while queuing releases the waiter before the exception
                            // propagates.
                            waiter.releaseClaimed()
                            throw e
                        }
                        // done becomes the suspended marker only when the waiter has not been
                        // resumed yet; otherwise execution goes on at once with the permit held.
                        var waited = waiter.getResult()
                        if (waited !== suspended) {
                            waited = done
                        }
                        if (waited === suspended) {
                            done = waited
                        }
                    }
                    if (done === suspended) {
                        return suspended
                    }
                } else if (stage == 1) {
                    enabled = savedFlag
                    lookup = target as LinkedHashMap<*, *>
                    name = savedPath
                    hostContext = extras as Context?
                    gate = savedResult as PermitGate
                    ResultChecks.throwOnFailure(result)
                } else if (stage == 2 || stage == 3) {
                    // Stages 2 and 3 still need the name, context and flag. Stage 4 needs only the
                    // gate, since all that is left is the fetch result.
                    enabled = savedFlag
                    name = savedPath
                    hostContext = extras as Context?
                    gate = savedResult as PermitGate
                } else if (stage == 4) {
                    gate = savedResult as PermitGate
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A permit is held from here on. Every normal finish and every throw releases it
                // once, while returning the suspended marker keeps it for the resumed run.
                val fetchedPath = try {
                    run resolve@{
                        val fetched: Any?
                        if (stage == 4) {
                            ResultChecks.throwOnFailure(result)
                            fetched = result
                        } else {
                            val present: Any?
                            if (stage == 3) {
                                ResultChecks.throwOnFailure(result)
                                present = result
                            } else {
                                val cached: Any?
                                if (stage == 2) {
                                    ResultChecks.throwOnFailure(result)
                                    cached = result
                                } else {
                                    // The cache lookup comes first, and a non-null path from it is
                                    // returned without checking or fetching.
                                    val work = CacheLookupWork(lookup, name, hostContext, null, 13)
                                    savedResult = gate
                                    extras = hostContext
                                    savedPath = name
                                    // The lookup map is not read after this step, so its slot is
                                    // cleared.
                                    target = null
                                    savedFlag = enabled
                                    resumeState = 2
                                    cached = ArrayFunctions.withContext(IoDispatcher.INSTANCE, work, this)
                                    if (cached === suspended) {
                                        return suspended
                                    }
                                }
                                val cachedPath = cached as String?
                                if (cachedPath != null) {
                                    return@resolve cachedPath
                                }
                                // Existence check on the name, on the IO dispatcher; it runs only
                                // after a cache miss.
                                val check = ExistenceWork(hostContext, name, null, 5)
                                savedResult = gate
                                extras = hostContext
                                savedPath = name
                                savedFlag = enabled
                                resumeState = 3
                                present = ArrayFunctions.withContext(IoDispatcher.INSTANCE, check, this)
                                if (present === suspended) {
                                    return suspended
                                }
                            }
                            // An entry that already exists gives null, not a path, and nothing is
                            // fetched.
                            if (present as Boolean) {
                                return@resolve null
                            }
                            // Resuming at stage 4 reads only the gate, so the context and name
                            // slots are cleared.
                            savedResult = gate
                            extras = null
                            savedPath = null
                            resumeState = 4
                            // The fetch result is the string path returned to the caller, and it
                            // may be null.
                            fetched = FileFetcher.fetch(hostContext, name, enabled, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                        }
                        fetched as String?
                    }
                } catch (e: Throwable) {
                    gate.release()
                    throw e
                }
                gate.release()
                return fetchedPath
            }
        }
    }
}
