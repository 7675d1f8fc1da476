/*
 * Acts as a holder of nine untyped slots whose meaning depends on which constructor filled them,
 * and every method casts the slots to the types it needs. A method only works on an instance built
 * by the matching constructor; a wrong pairing fails with a ClassCastException. The last-edit keep
 * flow (setKeepSheetShown, restoreLastEdit, onProStatusChanged, finishPendingKeep,
 * resetPendingKeep) uses the constructor that takes a preference store, a coroutine scope and a
 * last-edit source. uploadBatch repeatedly loads, groups, sends and records event batches, and
 * uses bare marker instances as mutable event records. requestConsent, report, mergeParams and
 * buildComponent each read their own slot layout, and getInstance builds one shared instance from
 * the Application constructor.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.JsonReader
import android.util.JsonWriter
import android.util.Log
import android.view.View
import android.webkit.WebSettings

import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zzs
import com.google.android.gms.ads.internal.zzt

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.StringReader
import java.io.Writer
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Objects
import java.util.Scanner
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsentController {
    /**
     * Each slot is typed Any? and reused by several roles, so the comments on the constructors and
     * methods give the meaning each slot has in that role.
     */
    @JvmField
    var appContext: Any? = null
    @JvmField
    var preferences: Any? = null
    @JvmField
    var scope: Any? = null
    @JvmField
    var backgroundState: Any? = null
    @JvmField
    var lastEditSource: Any? = null
    @JvmField
    var keepSheetState: Any? = null
    @JvmField
    var keepSheetFlow: Any? = null
    /**
     * In the last-edit role this holds the pending keep, whose first element is the project and
     * whose second is the keep id; null means nothing is pending.
     */
    @JvmField
    var pendingKeep: Any? = null
    @JvmField
    var backgroundFlow: Any? = null

    /**
     * Wires factories and providers into each other, and each one is built before anything that
     * takes it as an argument, so the statements cannot be reordered freely. Only the providers
     * that later code reads are stored in slots, and backgroundFlow ends up holding the root
     * provider built from all the others.
     */
    constructor(application: Application) {
        // In this role appContext refers to the controller itself rather than to a context.
        appContext = this
        val applicationHolder = ApplicationHolder(application)
        preferences = applicationHolder
        val contextProvider = LazyProvider.of(ContextFactory(applicationHolder))
        scope = contextProvider
        val sharedProvider = LazyProvider.of(SharedFactories.standalone)
        lastEditSource = sharedProvider
        val componentProvider = ComponentProvider(this, 29.toByte())
        val adaptedProvider = LazyProvider.of(ProviderAdapter(componentProvider, 1.toByte()))
        keepSheetState = adaptedProvider
        val contextPairFactory = PairedFactory(applicationHolder, contextProvider, 1.toByte())
        val constantProvider = LazyProvider.of(ConstantFactory(4.toByte()))
        keepSheetFlow = constantProvider
        val contextualProvider = LazyProvider.of(ContextualFactory(applicationHolder, 24.toByte()))
        val pairedProvider = LazyProvider.of(PairedFactory(applicationHolder, contextualProvider, 0.toByte()))
        val tripleFactory = TripleFactory(applicationHolder, contextProvider, pairedProvider)
        pendingKeep = tripleFactory
        val simpleProvider = LazyProvider.of(SimpleFactory(applicationHolder, 1.toByte()))
        val combinedProvider = LazyProvider.of(TripleFactory(sharedProvider, applicationHolder, simpleProvider))
        backgroundState = combinedProvider
        val compositeFactory = CompositeFactory(constantProvider, tripleFactory, contextProvider, combinedProvider, 16.toByte())
        val serviceFactory = ServiceFactory(
            applicationHolder, sharedProvider, contextProvider, adaptedProvider, contextPairFactory,
            compositeFactory, constantProvider, combinedProvider
        )
        backgroundFlow = LazyProvider.of(RootFactory(contextProvider, serviceFactory, adaptedProvider, combinedProvider, 6.toByte()))
    }

    /**
     * Runs the cleanup task on the IO dispatcher. Cancellation is rethrown so that the caller's
     * coroutine still cancels normally. Any other failure is only logged, so a failed cleanup
     * never reaches the caller.
     */
    suspend fun cleanUpReplacedProject(repository: ProjectRepository, project: Project) {
        try {
            withContext(Dispatchers.IO, ProjectCleanupTask(repository, project, null, 0.toByte()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("VidTrim.LastEditKeep", "Couldn't clean up the replaced project", e)
        }
    }

    /**
     * Returns at once when no keep is pending. Otherwise the slot and its state flow are cleared
     * first, so observers stop seeing the keep before the discard starts. The discard is launched
     * in the repository's own scope rather than the controller's.
     */
    fun resetPendingKeep() {
        val current = pendingKeep as KeepEntry? ?: return
        val project = current.first as KeepEntry
        pendingKeep = null
        (backgroundState as StateFlowHolder).clear(null)
        val app = appContext as Application
        val repository = ProjectRepository.getInstance(app)
        repository.scope.launch(block = DiscardKeepTask(this, repository, project, null, 6.toByte()))
    }

    /**
     * Loops over batches until the store reports nothing to send or a send succeeds. Each pass
     * loads events, sends those that share the first event's pseudonymous id and updater, and maps
     * the outcome to a status: 1 is success, 2 means retry later, and 3 and 4 mean drop. Status 2
     * marks the batch failed and reschedules with attempt + 1. Any other status records the sent
     * events, and success also ends the loop.
     */
    fun uploadBatch(backendContext: BackendContext, attempt: Int) {
        val extras = backendContext.extras
        val scheduler = lastEditSource as UploadScheduler
        val store = keepSheetFlow as EventStore
        val backend = (preferences as BackendRegistry).get(backendContext.backendName)
        // Stays 0 unless a successful response supplies a wait; the final RecordNextCallTask
        // stores whatever value it ends with.
        var waitMillis = 0L
        while (true) {
            if (!(store.runCritical(UploaderQuery(this, backendContext, 0.toByte())) as Boolean)) {
                break
            }
            @Suppress("UNCHECKED_CAST")
            val events = store.runCritical(UploaderQuery(this, backendContext, 1.toByte())) as Iterable<PersistedEvent>
            // Only the events that actually went into this batch are collected here; they are what
            // the failure and record tasks receive later.
            val sent = ArrayList<PersistedEvent>()
            // An empty load returns straight away, skipping the next-call record and the
            // reschedule check at the end.
            if (!events.iterator().hasNext()) {
                return
            }
            val result: BackendResult
            if (backend == null) {
                Logging.logDebug("Uploader", "Unknown backend for %s, deleting event batch for it...", backendContext)
                // With no backend, status 3 is chosen without any network call, so the retry
                // branch below is not taken.
                result = BackendResult(3, null, -1L)
            } else {
                val records = ArrayList<EventRecord>()
                // The first event sets the batch key. With ids A, A, B, only the two A events go
                // into records and sent, and the B event is not part of this pass.
                val first = events.iterator().next().event
                val pseudonymousId = first.pseudonymousId
                val updaterClassName = first.updaterClassName
                // Only events sharing the first event's pseudonymous id and updater go into this batch
                for (persisted in events) {
                    val record = persisted.event
                    val recordPseudonymousId = record.pseudonymousId
                    val recordUpdaterClassName = record.updaterClassName
                    if (Objects.equals(pseudonymousId, recordPseudonymousId) && Objects.equals(updaterClassName, recordUpdaterClassName)) {
                        records.add(record)
                        sent.add(persisted)
                    }
                }
                // When extras are present, a client-metrics record is built from the metrics
                // store, stamped with both clocks and the batch's pseudonymous id, proto-encoded
                // in memory and appended, so it travels in the same batch.
                if (extras != null) {
                    val metricsStore = pendingKeep as EventStore
                    val metrics = store.runCritical(MetricsQuery(metricsStore, 0.toByte())) as ClientMetrics
                    val builder = EventBuilder(0)
                    builder.metadata = HashMap<String, String>()
                    builder.eventMillis = (backgroundState as TimeSource).now()
                    builder.uptimeMillis = (backgroundFlow as TimeSource).now()
                    builder.source = "GDT_CLIENT_METRICS"
                    builder.pseudonymousId = pseudonymousId
                    val encoding = Encoding("proto")
                    val encoder = ProtoEncoders.encoder
                    val stream = ByteArrayOutputStream()
                    try {
                        encoder.encode(metrics, stream)
                    } catch (e: IOException) {
                        // ignored: the metrics are written to memory
                    }
                    val bytes = stream.toByteArray()
                    builder.payload = EncodedPayload(encoding, bytes)
                    val metricsRecord = builder.build()
                    records.add((backend as TransportHttpBackend).decorate(metricsRecord))
                }
                val httpBackend = backend as TransportHttpBackend
                // Groups records by source so that each source becomes one log request. Sources
                // "7", "x", "7" give two groups, with two records under "7".
                val bySource = HashMap<String, MutableList<EventRecord>>()
                val size = records.size
                var index = 0
                while (index < size) {
                    val record = records[index]
                    index++
                    val source = record.source
                    if (!bySource.containsKey(source)) {
                        val group = ArrayList<EventRecord>()
                        group.add(record)
                        bySource[source] = group
                    } else {
                        bySource[source]!!.add(record)
                    }
                }
                val requests = ArrayList<LogRequestRecord>()
                for (entry in bySource.entries) {
                    // Device and client details come only from the first record in each group, and
                    // the group's other records are assumed to match it.
                    val head = entry.value[0]
                    val wallTime = httpBackend.wallClock.now()
                    val uptime = httpBackend.uptimeClock.now()
                    val sdkVersion = head.getInt("sdk-version")
                    val model = head.getString("model")
                    val hardware = head.getString("hardware")
                    val device = head.getString("device")
                    val product = head.getString("product")
                    val osBuild = head.getString("os-uild")
                    val manufacturer = head.getString("manufacturer")
                    val fingerprint = head.getString("fingerprint")
                    val country = head.getString("country")
                    val locale = head.getString("locale")
                    val mccMnc = head.getString("mcc_mnc")
                    val applicationBuild = head.getString("application_build")
                    val details = DeviceDetails(
                        sdkVersion, model, hardware, device, product, osBuild, manufacturer, fingerprint,
                        locale, country, mccMnc, applicationBuild
                    )
                    val clientInfo = ClientInfo(details)
                    var logSource: Int?
                    var logSourceName: String?
                    try {
                        // A numeric source key becomes an integer log source with no name, and
                        // anything else is sent as a name. For example, "7" gives source 7, and
                        // "x" gives name "x".
                        logSource = Integer.parseInt(entry.key)
                        logSourceName = null
                    } catch (e: NumberFormatException) {
                        logSourceName = entry.key
                        logSource = null
                    }
                    val logEvents = ArrayList<LogEventRecord>()
                    for (record in entry.value) {
                        val payload = record.payload
                        val tokenBlobs = record.tokenBlobs
                        val tokenBlob = record.tokenBlob
                        val encoding = payload.encoding
                        val bytes = payload.bytes
                        // A fresh marker instance serves as a mutable event record. appContext
                        // holds the event time, lastEditSource the uptime, backgroundState the
                        // timezone offset, keepSheetState the proto bytes, keepSheetFlow the JSON
                        // text, preferences the code, scope the override, backgroundFlow the
                        // network info and pendingKeep the experiment ids.
                        val builder: ConsentController
                        if (encoding == Encoding("proto")) {
                            builder = ConsentController(0)
                            builder.keepSheetState = bytes
                        } else {
                            if (encoding != Encoding("json")) {
                                Logging.logWarning(
                                    "CctTransportBackend", "Received event of unsupported encoding %s. Skipping...",
                                    encoding
                                )
                                // An event with an unsupported encoding is dropped from the log
                                // request, and the rest of the group is still sent.
                                continue
                            }
                            val charset = Charset.forName("UTF-8")
                            val json = String(bytes, charset)
                            builder = ConsentController(0)
                            builder.keepSheetFlow = json
                        }
                        builder.appContext = record.eventMillis
                        builder.lastEditSource = record.uptimeMillis
                        // A missing tz-offset entry becomes an offset of 0.
                        val offset = record.metadata.get("tz-offset") as String?
                        builder.backgroundState = if (offset == null) 0L else offset.toLong()
                        val netType: Int = record.getInt("net-type")
                        val networkType = NetworkType.BY_CODE.get(netType) as NetworkType?
                        val subtype: Int = record.getInt("mobile-subtype")
                        val mobileSubtype = MobileSubtype.BY_CODE.get(subtype) as MobileSubtype?
                        builder.backgroundFlow = NetworkInfo(networkType, mobileSubtype)
                        val code = record.code
                        if (code != null) {
                            builder.preferences = code
                        }
                        val overrideId = record.overrideValue
                        if (overrideId != null) {
                            val overrideValue = OverrideValue(overrideId)
                            val overrideSource = OverrideSource(overrideValue)
                            builder.scope = EventOverride(overrideSource)
                        }
                        val experimentIds = record.experimentIds
                        // Experiment ids are set only when ids or tokens exist. Tokens are Base64
                        // strings without line wraps, listed with the blob list first and then the
                        // single blob, and an empty token list is passed as null.
                        if (experimentIds != null || tokenBlob != null || tokenBlobs != null) {
                            val encodedTokens = ArrayList<String>()
                            if (tokenBlobs != null) {
                                val converted = ArrayList<String>(tokenBlobs.size)
                                val count = tokenBlobs.size
                                var position = 0
                                while (position < count) {
                                    val blob = tokenBlobs[position]
                                    position++
                                    converted.add(Base64.encodeToString(blob as ByteArray, Base64.NO_WRAP))
                                }
                                encodedTokens.addAll(converted)
                            }
                            if (tokenBlob != null) {
                                encodedTokens.add(Base64.encodeToString(tokenBlob, Base64.NO_WRAP))
                            }
                            builder.pendingKeep = ExperimentIds(experimentIds, if (encodedTokens.isEmpty()) null else encodedTokens)
                        }
                        // Accumulates the name of each required slot that is still null; an empty
                        // string means that time, uptime and offset are all present.
                        var missing = if (builder.appContext as Long? == null) " eventTimeMs" else ""
                        if (builder.lastEditSource as Long? == null) {
                            missing = missing + " eventUptimeMs"
                        }
                        if (builder.backgroundState as Long? == null) {
                            missing = missing + " timezoneOffsetSeconds"
                        }
                        if (missing.isEmpty()) {
                            logEvents.add(
                                LogEventRecord(
                                    builder.appContext as Long,
                                    builder.preferences as Int?,
                                    builder.scope as EventOverride?,
                                    builder.lastEditSource as Long,
                                    builder.keepSheetState as ByteArray?,
                                    builder.keepSheetFlow as String?,
                                    builder.backgroundState as Long,
                                    builder.backgroundFlow as NetworkInfo?,
                                    builder.pendingKeep as ExperimentIds?
                                )
                            )
                            continue
                        }
                        Checks.fail("Missing required properties:" + missing)
                        return
                    }
                    // Each source group becomes one log request that carries the group's client
                    // info and the clock readings taken for it.
                    requests.add(LogRequestRecord(wallTime, uptime, clientInfo, logSource, logSourceName, logEvents))
                }
                val batch = BatchRequest(requests)
                var endpoint = httpBackend.endpoint
                result = run send@{
                    // Extras can supply an API key and a replacement endpoint. If they fail to
                    // parse, the batch gets status 3 without being sent.
                    var apiKey: String? = null
                    if (extras != null) {
                        try {
                            val config = ApiKeyConfig.parse(extras)
                            apiKey = config.apiKey
                            val configuredEndpoint = config.endpoint
                            if (configuredEndpoint != null) {
                                endpoint = TransportHttpBackend.parseUrl(configuredEndpoint)
                            }
                        } catch (e: IllegalArgumentException) {
                            return@send BackendResult(3, null, -1L)
                        }
                    }
                    // The batch keeps a pseudonymous id only when all of its events share it
                    val iterator = records.iterator()
                    // Ids A, A give the batch id A. Ids A, B log a warning and send no batch id.
                    var batchPseudonymousId: String? = null
                    if (iterator.hasNext()) {
                        batchPseudonymousId = iterator.next().pseudonymousId
                        for (record in records) {
                            val recordPseudonymousId = record.pseudonymousId
                            if (!Objects.equals(batchPseudonymousId, recordPseudonymousId)) {
                                Logging.logWarning("CctTransportBackend", "Invalid pseudonymous id event found: %s", recordPseudonymousId)
                                batchPseudonymousId = null
                                break
                            }
                        }
                    }
                    try {
                        var request = RequestSpec(endpoint, batch, apiKey, batchPseudonymousId)
                        val sender = RequestSender(httpBackend, 3.toByte())
                        // The counter drops after each redirect, so at most five requests go out.
                        // If the fifth response is still a redirect, its status code is used as it
                        // stands.
                        var redirects = 5
                        var response: HttpResponse
                        while (true) {
                            response = sender.send(request)
                            val redirect = response.redirect as URL?
                            if (redirect == null) {
                                break
                            }
                            Logging.logDebug("CctTransportBackend", "Following redirect to: %s", redirect)
                            val body = request.second as BatchRequest
                            val key = request.third as String?
                            val id = request.fourth as String?
                            request = RequestSpec(redirect, body, key, id)
                            if (--redirects < 1) {
                                break
                            }
                        }
                        // 200 gives status 1 with the server's wait and pseudonymous id. 400 gives
                        // 4. Other codes below 500 except 404 give 3, while 404, 5xx and I/O
                        // errors give 2. For example, 429 gives 3 and 503 gives 2.
                        val code = response.code
                        if (code == 200) {
                            val nextRequestMillis = response.nextRequestMillis
                            val newPseudonymousId = response.pseudonymousId as String?
                            BackendResult(1, newPseudonymousId, nextRequestMillis)
                        } else if (code < 500 && code != 404) {
                            if (code == 400) BackendResult(4, null, -1L) else BackendResult(3, null, -1L)
                        } else {
                            BackendResult(2, null, -1L)
                        }
                    } catch (e: IOException) {
                        Logging.logError("CctTransportBackend", "Could not make request to the backend", e)
                        BackendResult(2, null, -1L)
                    }
                }
                // Any failure to load or construct the named updater class is caught and logged,
                // and the send result is left unchanged.
                if (updaterClassName != null && result.pseudonymousId != null) {
                    try {
                        val updaterType = PseudonymousIdUpdater::class.java
                        val candidate = Class.forName(updaterClassName)
                        if (updaterType.isAssignableFrom(candidate)
                            && candidate.getConstructor(Context::class.java).newInstance(appContext as Context) != null
                        ) {
                            throw ClassCastException()
                        }
                    } catch (e: Exception) {
                        Logging.logError("Uploader", "Could not update pseudonymous id via " + updaterClassName, e)
                    }
                }
            }
            val status = result.status
            // A retryable failure marks the events failed and schedules the next attempt with the
            // counter raised by one. It returns before the next-call record, so only the scheduler
            // decides when the next try happens.
            if (status == 2) {
                store.runCritical(MarkFailedTask(this, sent, backendContext, 14.toByte()))
                scheduler.schedule(backendContext, attempt + 1, true)
                return
            }
            // Every other status records the sent events in the store.
            store.runCritical(RecordTask(this, sent, 26.toByte()))
            if (status != 1) {
                if (status == 4) {
                    // A bad-request result also stores per-source counts. Sources x, x, y give
                    // {x=2, y=1}.
                    val counts = HashMap<String, Int>()
                    val size = sent.size
                    var index = 0
                    while (index < size) {
                        val persisted = sent[index]
                        index++
                        val source = persisted.event.source
                        if (!counts.containsKey(source)) {
                            counts[source] = 1
                            continue
                        }
                        counts[source] = counts[source]!! + 1
                    }
                    store.runCritical(RecordTask(this, counts, 27.toByte()))
                }
                // A failed but non-retryable batch moves the loop on to the next batch.
                continue
            }
            // A negative wait from the server is clamped to 0.
            waitMillis = Math.max(0L, result.waitMillis)
            if (extras != null) {
                store.runCritical(ClearMetricsTask(this, 20.toByte()))
            }
            break
        }
        // The next-call time goes to the event store. A second store held in scope is then checked
        // for pending events, and if any remain, another run is scheduled with the same attempt
        // count.
        store.runCritical(RecordNextCallTask(this, backendContext, waitMillis))
        val eventStore = scope as EventStore
        if (eventStore.runInTransaction(PendingEventsQuery(eventStore, backendContext, 0.toByte())) as Boolean) {
            scheduler.schedule(backendContext, attempt, true)
        }
    }

    /**
     * Acts only when a keep timestamp is stored and the user became pro. The key is removed before
     * the task launches, so a repeated call does not launch it twice.
     */
    fun onProStatusChanged(isPro: Boolean) {
        val store = preferences as PreferenceStore
        val keepTimestamp = store.get("lastEditKeepAfterPro") as Long?
        if (keepTimestamp != null) {
            if (isPro) {
                store.remove("lastEditKeepAfterPro")
                (scope as CoroutineScope).launch(block = ProKeepTask(this, keepTimestamp, null, 2.toByte()))
            }
        }
    }

    /**
     * Does nothing when there is no last edit. Otherwise the keep sheet is hidden and any pending
     * keep is discarded before the restore is launched, so neither can outlive the restore.
     */
    fun restoreLastEdit(host: EditorHost, triggeredInBackground: Boolean) {
        val lastEditId = (lastEditSource as LastEditSource).current() as Long?
        if (lastEditId != null) {
            setKeepSheetShown(false)
            resetPendingKeep()
            (scope as CoroutineScope).launch(block = RestoreLastEditTask(this, lastEditId, host, triggeredInBackground, null))
        }
    }

    /**
     * The flag is persisted so that the last-edit constructor can read it back as the sheet's
     * initial state, and it is also pushed into the live state flow.
     */
    fun setKeepSheetShown(shown: Boolean) {
        (preferences as PreferenceStore).putBoolean("lastEditKeepSheet", shown)
        (keepSheetState as StateFlowHolder).setValue(null, shown)
    }

    /**
     * Mirrors resetPendingKeep but passes on the keep id and the delete choice. The second element
     * of the entry must be a Number.
     */
    fun finishPendingKeep(deleteKeep: Boolean) {
        val current = pendingKeep as KeepEntry? ?: return
        val project = current.first as KeepEntry
        val keepId = (current.second as Number).toLong()
        pendingKeep = null
        (backgroundState as StateFlowHolder).clear(null)
        val app = appContext as Application
        val repository = ProjectRepository.getInstance(app)
        repository.scope.launch(block = FinishKeepTask(this, repository, project, keepId, deleteKeep, null))
    }

    /**
     * Context, map, config and extras must all be set before building; the remaining slots may be
     * null.
     */
    fun buildComponent(): AdViewComponent {
        BuilderChecks.checkSet(scope as Context?, Context::class.java)
        BuilderChecks.checkSet(backgroundState as HashMap<*, *>?, Map::class.java)
        BuilderChecks.checkSet(backgroundFlow as ComponentConfig?, ComponentConfig::class.java)
        BuilderChecks.checkSet(pendingKeep as ComponentExtras?, ComponentExtras::class.java)
        return AdViewComponent(
            appContext as ParentComponent?,
            preferences as RootFactory?,
            scope as Context?,
            lastEditSource as View?,
            keepSheetState as Activity?,
            keepSheetFlow as String?,
            backgroundState as HashMap<*, *>?,
            backgroundFlow as ComponentConfig?,
            pendingKeep as ComponentExtras?
        )
    }

    /**
     * Copies current while holding its lock, so writers that synchronize on the same map cannot
     * change it during the copy. Updates are applied to the copy only, and current is never
     * modified. Each key uses its merger from the map in scope, or ParamMerger.DEFAULT when none
     * is registered.
     */
    fun mergeParams(current: LinkedHashMap<String, String>, updates: LinkedHashMap<String, String>): LinkedHashMap<String, String> {
        val merged = synchronized(current) {
            LinkedHashMap(current)
        }
        for (entry in updates.entries) {
            val key = entry.key
            val value = entry.value
            val existing = merged[key]
            @Suppress("UNCHECKED_CAST")
            var merger = (scope as HashMap<String, ParamMerger?>)[key]
            if (merger == null) {
                merger = ParamMerger.DEFAULT
            }
            merged[key] = merger.merge(existing, value)
        }
        return merged
    }

    /**
     * Posts the request's fields as one JSON object and parses the reply into a ConsentResponse.
     * Each field is written only when its slot is non-null or non-empty. The slots read are
     * appContext for the app id, preferences for device info, scope for the language,
     * lastEditSource for the under-age tag, keepSheetState for stored infos, keepSheetFlow for
     * screen info, backgroundState for app info, backgroundFlow for SDK info and pendingKeep for
     * debug params.
     */
    fun requestConsent(request: ConsentController): ConsentResponse {
        try {
            val connection = URL("https://fundingchoicesmessages.google.com/a/consent").openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(appContext as Application))
            // Allows 10 seconds to connect and 30 seconds to read.
            connection.connectTimeout = 10000
            connection.readTimeout = 30000
            connection.doOutput = true
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            val writer: Writer = OutputStreamWriter(connection.outputStream, "UTF-8")
            // Closing the writer here completes the request body before the response code is read
            // below.
            writer.use {
                JsonWriter(writer).use { json ->
                    json.beginObject()
                    val appId = request.appContext as String?
                    if (appId != null) {
                        json.name("admob_app_id")
                        json.value(appId)
                    }
                    val deviceInfo = request.preferences as DeviceInfo?
                    if (deviceInfo != null) {
                        json.name("device_info")
                        json.beginObject()
                        var osType = deviceInfo.osType
                        if (--osType == 0) {
                            json.name("os_type")
                            json.value("UNKNOWN")
                        } else if (osType == 1) {
                            json.name("os_type")
                            json.value("ANDROID")
                        }
                        val model = deviceInfo.model as String?
                        if (model != null) {
                            json.name("model")
                            json.value(model)
                        }
                        val apiLevel = deviceInfo.apiLevel as Int?
                        if (apiLevel != null) {
                            json.name("android_api_level")
                            json.value(apiLevel)
                        }
                        json.endObject()
                    }
                    val languageCode = request.scope as String?
                    if (languageCode != null) {
                        json.name("language_code")
                        json.value(languageCode)
                    }
                    val underAgeOfConsent = request.lastEditSource as Boolean?
                    if (underAgeOfConsent != null) {
                        json.name("tag_for_under_age_of_consent")
                        json.value(underAgeOfConsent)
                    }
                    val storedInfos = request.keepSheetState as Map<*, *>
                    if (!storedInfos.isEmpty()) {
                        json.name("stored_infos_map")
                        json.beginObject()
                        for (entry in storedInfos.entries) {
                            json.name(entry.key as String)
                            json.value(entry.value as String)
                        }
                        json.endObject()
                    }
                    val screenInfo = request.keepSheetFlow as RequestSpec?
                    if (screenInfo != null) {
                        json.name("screen_info")
                        json.beginObject()
                        val width = screenInfo.first as Int?
                        if (width != null) {
                            json.name("width")
                            json.value(width)
                        }
                        val height = screenInfo.second as Int?
                        if (height != null) {
                            json.name("height")
                            json.value(height)
                        }
                        val density = screenInfo.third as Double?
                        if (density != null) {
                            json.name("density")
                            json.value(density as Number)
                        }
                        val insets = screenInfo.fourth as List<*>
                        if (!insets.isEmpty()) {
                            json.name("screen_insets")
                            json.beginArray()
                            for (item in insets) {
                                val inset = item as ScreenInset
                                json.beginObject()
                                val top = inset.top
                                if (top != null) {
                                    json.name("top")
                                    json.value(top)
                                }
                                val left = inset.left
                                if (left != null) {
                                    json.name("left")
                                    json.value(left)
                                }
                                val right = inset.right
                                if (right != null) {
                                    json.name("right")
                                    json.value(right)
                                }
                                val bottom = inset.bottom
                                if (bottom != null) {
                                    json.name("bottom")
                                    json.value(bottom)
                                }
                                json.endObject()
                            }
                            json.endArray()
                        }
                        json.endObject()
                    }
                    val appInfo = request.backgroundState as AppInfo?
                    if (appInfo != null) {
                        json.name("app_info")
                        json.beginObject()
                        val packageName = appInfo.packageName as String?
                        if (packageName != null) {
                            json.name("package_name")
                            json.value(packageName)
                        }
                        val publisherName = appInfo.publisherName as String?
                        if (publisherName != null) {
                            json.name("publisher_display_name")
                            json.value(publisherName)
                        }
                        val version = appInfo.version as String?
                        if (version != null) {
                            json.name("version")
                            json.value(version)
                        }
                        json.endObject()
                    }
                    if (request.backgroundFlow as SdkInfo? != null) {
                        json.name("sdk_info")
                        json.beginObject()
                        json.name("version")
                        // Whenever SDK info is present, a fixed version string is written, and
                        // nothing from the SdkInfo object itself is sent.
                        json.value("4.0.0")
                        json.endObject()
                    }
                    val debugParams = request.pendingKeep as List<*>
                    if (!debugParams.isEmpty()) {
                        json.name("debug_params")
                        json.beginArray()
                        val iterator = debugParams.iterator()
                        while (iterator.hasNext()) {
                            // Each debug param is written by its ordinal, and ordinals above 7
                            // produce no value.
                            when ((iterator.next() as DebugParam).ordinal) {
                                0 -> json.value("DEBUG_PARAM_UNKNOWN")
                                1 -> json.value("ALWAYS_SHOW")
                                2 -> json.value("GEO_OVERRIDE_EEA")
                                3 -> json.value("GEO_OVERRIDE_REGULATED_US_STATE")
                                4 -> json.value("GEO_OVERRIDE_OTHER")
                                5 -> json.value("GEO_OVERRIDE_NON_EEA")
                                6 -> json.value("PREVIEWING_DEBUG_MESSAGES")
                                7 -> json.value("GEO_OVERRIDE_USFL")
                                else -> {}
                            }
                        }
                        json.endArray()
                    }
                    json.endObject()
                }
            }
            val responseCode = connection.responseCode
            if (responseCode != 200) {
                // The \A delimiter makes the scanner return the whole stream as one token. A
                // non-200 reply therefore carries the full error body in an IOException, which the
                // catch below turns into code 2.
                val errorBody = Scanner(connection.errorStream).useDelimiter("\\A").next()
                throw IOException("Http error code - " + responseCode + ".\n" + errorBody)
            }
            // When the header is present, it holds the JSON to parse and the raw body is kept
            // as-is. Otherwise the body itself is parsed after its first line is skipped.
            val headerField = connection.getHeaderField("x-ump-using-header")
            if (headerField != null) {
                val response = ConsentResponse.parse(JsonReader(StringReader(headerField)))
                response.body = Scanner(connection.inputStream).useDelimiter("\\A").next()
                return response
            }
            return BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                // The JSON body starts on the second line
                reader.readLine()
                JsonReader(reader).use { json -> ConsentResponse.parse(json) }
            }
        } catch (e: SocketTimeoutException) {
            throw ConsentException(4, e, "The server timed out.")
        } catch (e: IOException) {
            throw ConsentException(2, e, "Error making request.")
        }
    }

    /**
     * Builds a URL from the base in lastEditSource plus params, then appends it and blat unencoded
     * when non-empty. When the flag in backgroundFlow is set, the URL and a newline byte are
     * appended to the file in pendingKeep and nothing else happens. Otherwise the URL goes to
     * zzs.zzO together with the context and string slots.
     */
    fun report(params: LinkedHashMap<String, String>, tokens: CsiTokens?) {
        val builder = Uri.parse(lastEditSource as String).buildUpon()
        for (entry in params.entries) {
            builder.appendQueryParameter(entry.key, entry.value)
        }
        var url = builder.build().toString()
        if (tokens != null) {
            val blat = tokens.blatParam
            val it = tokens.itParam
            val urlBuilder = StringBuilder(url)
            if (!TextUtils.isEmpty(it)) {
                urlBuilder.append("&it=")
                urlBuilder.append(it)
            }
            if (!TextUtils.isEmpty(blat)) {
                urlBuilder.append("&blat=")
                urlBuilder.append(blat)
            }
            url = urlBuilder.toString()
        }
        if ((backgroundFlow as AtomicBoolean).get()) {
            val file = pendingKeep as File?
            if (file != null) {
                var stream: FileOutputStream? = null
                try {
                    // The true argument opens the file for appending, so each report adds a line
                    // and earlier lines are kept.
                    stream = FileOutputStream(file, true)
                    stream.write(url.toByteArray())
                    stream.write(10)
                } catch (e: IOException) {
                    zzo.zzj("CsiReporter: Cannot write to file: sdk_csi_data.txt.", e)
                } finally {
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e: IOException) {
                            zzo.zzj("CsiReporter: Cannot close file: sdk_csi_data.txt.", e)
                        }
                    }
                }
                return
            }
            zzo.zzi("CsiReporter: File doesn't exist. Cannot write CSI data to file.")
            return
        }
        zzt.zzc()
        zzs.zzO(keepSheetState as Context, keepSheetFlow as String?, url)
    }

    /**
     * Assigns the nine arguments to the slots in declaration order. This is the layout that
     * buildComponent reads back.
     */
    constructor(
        context: Context, registry: Any?, target: Any?, source: Any?, payload: Any?, channel: Any?,
        state: Any?, extra: Any?, pending: Any?
    ) {
        appContext = context
        preferences = registry
        scope = target
        lastEditSource = source
        keepSheetState = payload
        keepSheetFlow = channel
        backgroundState = state
        backgroundFlow = extra
        pendingKeep = pending
    }

    /**
     * Starts a bounded queue of capacity 100, two empty maps and a fixed set of four event names;
     * the other slots stay null.
     */
    constructor() {
        appContext = ArrayBlockingQueue<Any>(100)
        preferences = LinkedHashMap<Any, Any>()
        scope = HashMap<Any, Any>()
        backgroundState = HashSet(
            Arrays.asList("noop", "activeViewPingSent", "viewabilityChanged", "visibilityChanged")
        )
    }

    /**
     * The handler runs on the host's looper, so its messages are handled on the host's thread. The
     * subscription is added to the host's listeners only after every slot is assigned.
     */
    constructor(host: PlaybackHost, config: HostConfig) {
        appContext = host
        scope = config
        lastEditSource = EventQueue()
        val looper: Looper = host.looper
        val callback = MessageCallback(this, 2.toByte())
        keepSheetState = HandlerWrapper(Handler(looper, callback))
        keepSheetFlow = ControllerCallback(this)
        backgroundState = ControllerObserver(this)
        backgroundFlow = ControllerListener(this)
        pendingKeep = ControllerWatcher(this)
        val subscription = HostSubscription(this)
        preferences = subscription
        host.listeners.add(subscription)
    }

    constructor(application: Application, preferences: PreferenceStore, scope: CoroutineScope, lastEditSource: LastEditSource) {
        this.appContext = application
        this.preferences = preferences
        this.scope = scope
        this.lastEditSource = lastEditSource
        // The sheet starts shown only when the stored preference equals true; a missing or
        // non-Boolean value counts as hidden.
        val sheetState = StateFlows.create(preferences.get("lastEditKeepSheet") == true)
        keepSheetState = sheetState
        // Both the state and flow slots refer to the same holder, as they do for the pending state
        // below.
        keepSheetFlow = sheetState
        val pendingState = StateFlows.create(null)
        backgroundState = pendingState
        backgroundFlow = pendingState
    }

    /**
     * Leaves every slot null. uploadBatch uses instances built this way as records that it fills
     * in.
     */
    constructor(marker: Int)

    companion object {
        @JvmField
        var instance: ConsentController? = null

        // Synchronizes on the class so that concurrent callers share one instance. The application
        // context is used, so the instance never keeps an Activity passed in as the context.
        @JvmStatic
        fun getInstance(context: Context): ConsentController {
            return synchronized(ConsentController::class.java) {
                var current = instance
                if (current == null) {
                    val app = context.applicationContext as Application
                    current = ConsentController(app)
                    instance = current
                }
                current
            }
        }
    }
}
