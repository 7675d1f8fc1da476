/*
 * Multi-purpose holder whose four shared fields (delegate, listener, active, store) take a
 * different role depending on which constructor built the instance, so each method only works on
 * an instance built by its matching constructor. One set of methods builds a custom-tab view
 * intent, one waits on a coroutine signal, and one updates a key-value store and schedules a
 * single pending task. Others scan a media file and block until done, cache a preference string,
 * and wrap text tracks for two track-sink host interfaces while forwarding other calls. Casting a
 * field to the wrong role throws ClassCastException.
 */
package unnamed

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaScannerConnection
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MiscHelper : TrackSinkHost, TrackSequenceBuilder, PlayerTrackSinkHost {
    /**
     * Holds the primary collaborator for the active role: an intent, a lock object, a context, a
     * preference key, an output host, or a markable store reference.
     */
    @JvmField
    var delegate: Any? = null
    /**
     * Holds the secondary collaborator: a waiter list, a tab color object, a lock, a transcoder, a
     * cached preference value, a pending-task slot or a result callback.
     */
    @JvmField
    var listener: Any? = null
    /**
     * Role-dependent flag: signal already raised, instant apps allowed, scan finished, preference
     * loaded, non-text track seen, or large store chosen.
     */
    @JvmField
    var active: Boolean = false
    /**
     * Holds per-role state such as track wrappers keyed by id, launch options, a lock condition or
     * the owning object.
     */
    @JvmField
    var store: Any? = null

    /**
     * Selects a role by kind: 3 allocates two 16-element matrices, 4 sets up a signal that starts
     * raised, 13 prepares a crypto-backed map, and any other value builds a custom-tab intent with
     * no session.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            3 -> {
                this.delegate = FloatArray(16)
                this.listener = FloatArray(16)
                this.store = OrientationState(0.toByte())
            }
            4 -> {
                this.delegate = Any()
                this.listener = ArrayList<Any?>()
                this.store = ArrayList<Any?>()
                // Starting raised means awaitSignal returns at once for this kind.
                this.active = true
            }
            13 -> {
                this.delegate = ArrayList<Any?>()
                // When the policy is restricted no engine is taken and listener stays null.
                val restricted = (CryptoPolicy.shared.restricted as AtomicBoolean).get()
                var engine: CryptoEngine? = null
                if (!restricted) {
                    try {
                        engine = CryptoDefaults.ENGINE
                    } catch (e: GeneralSecurityException) {
                        // A GeneralSecurityException from reading the default engine is handed to
                        // CoroutineErrors.rethrow instead of being caught silently.
                        CoroutineErrors.rethrow(e)
                    }
                }
                this.listener = engine
                this.store = HashMap<Any?, Any?>()
                this.active = false
            }
            else -> {
                this.delegate = Intent("android.intent.action.VIEW")
                this.listener = TabColorParams()
                this.active = true
            }
        }
    }

    constructor(state: StateSource) {
        this.active = false
        this.delegate = null
        this.listener = null
        this.store = state
    }

    constructor(output: PlayerTrackSinkHost, transcoder: PlayerSampleTranscoder) {
        this.delegate = output
        this.listener = transcoder
        this.store = SparseArray<Any?>()
    }

    constructor(owner: PreferenceOwner, key: String?) {
        this.store = owner
        // The key must be non-empty because it names the preference read and written by
        // cachedValue and storeValue.
        InputChecks.checkNotEmpty(key)
        this.delegate = key
    }

    constructor(context: Context) {
        this.delegate = context
        val lock = ReentrantLock()
        this.listener = lock
        // The condition comes from the same lock, so scanMediaFile must hold that lock while it
        // waits.
        this.store = lock.newCondition()
    }

    constructor(output: TrackSinkHost, transcoder: SampleTranscoder) {
        this.delegate = output
        this.listener = transcoder
        this.store = SparseArray<Any?>()
    }

    constructor(holder: MetadataHolder, large: Boolean) {
        this.store = holder
        this.listener = AtomicReference<Any?>(null)
        this.active = large
        // The store is sized 8192 when large is true and 1024 otherwise; the markable reference
        // starts unmarked, meaning no change has been recorded yet.
        val values = KeyValueStore(if (large) 8192 else 1024)
        this.delegate = AtomicMarkableReference(values, false)
    }

    constructor(value: Any?, callback: ResultListener) {
        this.active = false
        this.delegate = value
        this.listener = callback
        this.store = null
    }

    constructor(session: CustomTabSessionInfo?) {
        val intent = Intent("android.intent.action.VIEW")
        this.delegate = intent
        this.listener = TabColorParams()
        this.active = true
        // With a session, the intent is pinned to the session's browser package and carries the
        // session binder so the browser can link the tab to that session.
        if (session != null) {
            intent.setPackage(session.component.packageName)
            val callback = session.callback
            val sessionExtras = Bundle()
            sessionExtras.putBinder("android.support.customtabs.extra.SESSION", callback)
            intent.putExtras(sessionExtras)
        }
    }

    constructor()

    /**
     * Returns at once if active is already true; otherwise the continuation joins the waiter list
     * under the delegate's monitor and stays suspended until something resumes it.
     */
    suspend fun awaitSignal() {
        val reply: Boolean
        synchronized(this.delegate as Any) {
            reply = this.active
        }
        if (reply) {
            return
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            synchronized(this.delegate as Any) {
                if (this.active) {
                    continuation.resume(Unit)
                } else {
                    (this.listener as ArrayList<Any?>).add(continuation)
                }
            }
            // Cancellation removes the continuation so the list does not keep cancelled waiters.
            continuation.invokeOnCancellation {
                synchronized(this.delegate as Any) {
                    (this.listener as ArrayList<Any?>).remove(continuation)
                }
            }
        }
    }

    /**
     * Needs the intent-based constructor; each call mutates and returns the same intent, so extras
     * accumulate across calls.
     */
    fun createCustomTabIntent(): LaunchRequest {
        val intent = this.delegate as Intent
        // A session extra is always present, with a null binder when no session was given, because
        // a browser recognises a custom-tab launch by this key.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            intent.putExtras(Bundle().apply {
                putBinder("android.support.customtabs.extra.SESSION", null)
            })
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.active)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val languageHeaders = LocaleHelper.defaultLanguageTags()
        // An existing Accept-Language header is kept; the default language tags are only added
        // when none is set and the tag list is non-empty.
        if (!TextUtils.isEmpty(languageHeaders)) {
            val headers = if (intent.hasExtra("com.android.browser.headers")) {
                intent.getBundleExtra("com.android.browser.headers")
            } else {
                Bundle()
            }
            if (!headers!!.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", languageHeaders)
                intent.putExtra("com.android.browser.headers", headers)
            }
        }
        // On API 34 and later, launch options are created once, cached in store, and set so the
        // caller's identity is not shared.
        if (Build.VERSION.SDK_INT >= 34) {
            var options = this.store as ActivityOptions?
            if (options == null) {
                options = ActivityOptionsFactory.create()
                this.store = options
            }
            ActivityOptionsApi34.setShareIdentity(options, false)
        }
        val launchOptions = this.store as ActivityOptions?
        return LaunchRequest(intent, if (launchOptions != null) launchOptions.toBundle() else null, 8.toByte())
    }

    /**
     * Builds one candidate per track in the group, passing each its own support flag from
     * supports, so supports needs at least group.length entries.
     */
    override fun buildSequence(rendererIndex: Int, group: TrackGroupData, supports: IntArray): TrackList {
        val parameters = this.delegate as TrackParameters
        val config = this.listener as SelectionConfig
        val evaluator = TrackEvaluator(parameters, config)
        val rendererSupport = (this.store as IntArray)[rendererIndex]
        // Collects one candidate per track, growing the backing array as a list builder would.
        ArgChecks.checkNonNegative(4, "initialCapacity")
        var snapshot = arrayOfNulls<Any>(4)
        var index = 0
        var trackSinkCount = 0
        while (index < group.length) {
            val candidate = TrackCandidate(
                rendererIndex,
                group,
                index,
                config,
                supports[index],
                this.active,
                evaluator
            )
            val length = snapshot.size
            val needed = trackSinkCount + 1
            val capacity = CapacityMath.expandedCapacity(length, needed)
            if (capacity > length) {
                snapshot = Arrays.copyOf(snapshot, capacity)
            }
            snapshot[trackSinkCount] = candidate
            index++
            trackSinkCount = needed
        }
        // Only the first trackSinkCount slots are used, so unused trailing capacity is not part of
        // the list.
        return FrozenList.fromArray(snapshot, trackSinkCount)
    }

    /**
     * Repeated calls with the current state do nothing; a change posts task mode 0 to enable or 1
     * to disable through the switch state, then records the new state.
     */
    fun setEnabled(enabled: Boolean) {
        if (enabled == this.active) {
            return
        }
        val observableSwitchState = this.store as ObservableSwitchState
        if (enabled) {
            observableSwitchState.switchMapSingle(MiscHelperTask(this, 0.toByte()))
            this.active = true
            return
        }
        observableSwitchState.switchMapSingle(MiscHelperTask(this, 1.toByte()))
        this.active = false
    }

    /**
     * Returns false when the store reports no update; otherwise it marks the reference as changed
     * and returns true.
     */
    fun tryUpdate(expectedMetricsTimers: String?, newValue: String?): Boolean {
        synchronized(this) {
            if (!(this.delegate as AtomicMarkableReference<KeyValueStore>).reference.update(expectedMetricsTimers, newValue)) {
                return false
            }
            val reference = this.delegate as AtomicMarkableReference<KeyValueStore>
            reference.set(reference.reference, true)
        }
        // Only one pending task is installed at a time: the compare-and-set succeeds only when the
        // slot is empty, and if another task is already there the loop ends without scheduling a
        // second one.
        val cs = PendingTask(this, 19.toByte())
        val pending = this.listener as AtomicReference<Any?>
        do {
            if (pending.compareAndSet(null, cs)) {
                (((this.store as MetadataHolder).providedParams as ParamsSlot).value as ProviderConfigManager).getCoroutineContext(cs)
                return true
            }
        } while (pending.get() == null)
        return true
    }

    /**
     * Blocks the calling thread, so it must not run on a thread the scan callback needs.
     */
    fun scanMediaFile(mediaPath: String) {
        val context = this.delegate as Context
        val callback = ScanCompletionListener(mediaPath, this)
        MediaScannerConnection.scanFile(context, arrayOf(mediaPath), null, callback)
        val lock = this.listener as ReentrantLock
        lock.lock()
        try {
            // Waits up to five seconds for the scan callback to mark the file as scanned.
            val deadline = Date(System.currentTimeMillis() + 5000L)
            do {
                if (this.active) {
                    return
                }
            } while ((this.store as Condition).awaitUntil(deadline))
            val message = "Media scan of file timed out: $mediaPath"
            val core = CrashReporting.getInstance().core
            // The log entry carries the time elapsed since the crash reporter's start time.
            val elapsed = System.currentTimeMillis() - core.startTime
            (core.workers.commonWorker as ProviderConfigManager).submit(LogEntryTask(core, elapsed, message))
        } finally {
            lock.unlock()
        }
    }

    /**
     * Reads the preference once, caching even a null result, and returns the cached value
     * afterwards.
     */
    fun cachedValue(): String? {
        if (!this.active) {
            this.active = true
            val owner = this.store as PreferenceOwner
            val key = this.delegate as String?
            this.listener = owner.preferences().getString(key, null)
        }
        return this.listener as String?
    }

    /**
     * apply writes asynchronously and the cache is updated at once; active stays unchanged, so a
     * first cachedValue call afterwards still reads preferences.
     */
    fun storeValue(value: String?) {
        val editor: SharedPreferences.Editor = (this.store as PreferenceOwner).preferences().edit()
        editor.putString(this.delegate as String?, value)
        editor.apply()
        this.listener = value
    }

    /**
     * Any type other than 3 and 5 sets active, which endTracks uses to flag the wrappers; types
     * other than 3 pass straight through.
     */
    override fun track(id: Int, type: Int): TrackSink {
        val sparseArray = this.store as SparseArray<Any?>
        val output = this.delegate as TrackSinkHost
        if (type != 3 && type != 5) {
            this.active = true
        }
        if (type != 3) {
            return output.track(id, type)
        }
        // Text tracks are wrapped once per id and reused afterwards.
        val sampleBatchProcessor = sparseArray.get(id) as TextTrackSink?
        if (sampleBatchProcessor != null) {
            return sampleBatchProcessor
        }
        val textSink = TextTrackSink(output.track(id, type), this.listener as SampleTranscoder)
        sparseArray.put(id, textSink)
        return textSink
    }

    override fun seekMap(ne: SamplesBaseInput) {
        (this.delegate as TrackSinkHost).seekMap(ne)
    }

    /**
     * Forwards first, then, if a non-text track was requested, marks every wrapped text sink as
     * having seen other tracks.
     */
    override fun endTracks() {
        val sparseArray = this.store as SparseArray<*>
        (this.delegate as TrackSinkHost).endTracks()
        if (this.active) {
            for (i in 0 until sparseArray.size()) {
                (sparseArray.valueAt(i) as TextTrackSink).otherTracksSeen = true
            }
        }
    }

    /**
     * Mirrors track for the player host interface, caching one text wrapper per id in the same
     * way.
     */
    override fun mapSingle(id: Int, type: Int): PlayerTrackSink {
        val inputCallback = this.delegate as PlayerTrackSinkHost
        if (type != 3 && type != 5) {
            this.active = true
        }
        if (type != 3) {
            return inputCallback.mapSingle(id, type)
        }
        val sparseArray = this.store as SparseArray<Any?>
        val existing = sparseArray.get(id) as PlayerTextTrackSink?
        if (existing != null) {
            return existing
        }
        val textSink = PlayerTextTrackSink(inputCallback.mapSingle(id, 3), this.listener as PlayerSampleTranscoder)
        sparseArray.put(id, textSink)
        return textSink
    }

    override fun reset(ck: CompletableField) {
        (this.delegate as PlayerTrackSinkHost).reset(ck)
    }

    /**
     * Forwards the flush, then flags every cached text wrapper in the same way as endTracks.
     */
    override fun flush() {
        (this.delegate as PlayerTrackSinkHost).flush()
        if (this.active) {
            val sparseArray = this.store as SparseArray<*>
            for (i in 0 until sparseArray.size()) {
                (sparseArray.valueAt(i) as PlayerTextTrackSink).otherTracksSeen = true
            }
        }
    }

    companion object {
        // Builds a Y-axis rotation from elements 8 and 10 of flatVectors.
        @JvmStatic
        fun setIdentityRotation(mtxR: FloatArray, flatVectors: FloatArray) {
            // Starting from identity keeps the unused elements at identity values. For x = 3 and z
            // = 4 the norm is 5, giving cos 0.8 at elements 0 and 10, 0.6 at element 2 and -0.6 at
            // element 8.
            Matrix.setIdentityM(mtxR, 0)
            val z = flatVectors[10]
            val x = flatVectors[8]
            val norm = Math.sqrt((x * x + z * z).toDouble()).toFloat()
            val cos = flatVectors[10] / norm
            mtxR[0] = cos
            val sin = flatVectors[8]
            mtxR[2] = sin / norm
            mtxR[8] = -sin / norm
            mtxR[10] = cos
        }
    }
}
