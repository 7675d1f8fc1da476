package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditorViewModel : BaseReducer() {

    private val lifecycle: CoroutineScopeHolder = CoroutineScopeHolder()
    private val undoManager = UndoHistory()
    private var restoreJob: TaskHandle? = null

    private var activeSource: TrackEntry? = null

    private val _editorState = StateFlowImpl(
        EditState(
            canUndo = undoManager.canUndo(),
            canRedo = undoManager.canRedo()
        )
    )
    val editorState: StateFlowImpl<EditState> = _editorState

    private var lastSaveTime = lifecycle.elapsedMillis()
    private var dirty: Boolean = false

    private val activeClipIds = LinkedHashSet<String>()

    private var activeClips: ArrayList<CornerCuts> = ArrayList()

    private val cropFlow: SuspendLock = SuspendLock()

    private val labelsByKey = LinkedHashMap<String, String>()

    private val eventLog: CoroutineScopeHolder = CoroutineScopeHolder()

    suspend fun resolveDependencies(
        key: PackageKey?,
        pathChecker: MediaPathChecker,
        pathResolver: ModuleContext
    ) {
        // The lock keeps concurrent calls from remapping and writing the missing set at the same
        // time.
        cropFlow.withLock {
            // History entries are scanned too, so uris reachable only through undo are also
            // checked.
            val clips = listOf(_editorState.value) + (activeSource?.entries?.map { it.state } ?: emptyList())

            val allUris: Set<String> = clips
                .flatMap { UriMetadataUtil.collectUrls(it) }
                .toSet()

            val bitmapUris: Set<String> = clips
                .flatMap { state -> state.mediaItems.filter { it.isBitmap }.map { it.uri } }
                .toSet()

            val videoUris: Set<String> = clips
                .flatMap { UriMetadataUtil.collectMediaUrls(it) }
                .toSet()

            val unresolved: List<String> = withContext(Dispatchers.IO) {
                pathResolver.findMissing(allUris, videoUris, key)
            }

            // Ask for a new location of each missing non-video uri, keyed by the old uri
            val remapped = unresolved
                .filter { it !in videoUris }
                .mapNotNull { uri ->
                    val label = labelsByKey[uri] ?: uri
                    val isBitmap = uri in bitmapUris
                    // A null answer leaves the uri out of remapped, so it is reported as missing.
                    pathChecker(label, isBitmap)?.let { uri to it }
                }.toMap()
            // A uri mapped to itself counts as found but needs no rewrite.
            val replacements = remapped
                .filterKeys { uri -> uri != remapped[uri] }

            if (replacements.isNotEmpty()) {
                replacements.forEach { (oldUri, newUri) ->
                    addReference(newUri, labelsByKey[oldUri] ?: oldUri)
                    stagePath(newUri)
                }
                // History states are rewritten too, so undo and redo never bring back an old uri.
                activeSource?.let { src ->
                    src.entries.indices.forEach { i ->
                        src.entries[i] = src.entries[i].copy(
                            state = UriMetadataUtil.remapTextUrls(
                                src.entries[i].state,
                                replacements
                            )
                        )
                    }
                }
                applyTransform(UriRemapTransform(replacements), true)
            }
            // Video uris are never remapped, so they stay here. Example: unresolved {a, v}, v a
            // video, a remapped: missing becomes {v}.
            val inaccessible = unresolved.toSet().minus(remapped.keys)
            if (inaccessible != _editorState.value.missing) {
                _editorState.value = _editorState.value.copy(missing = inaccessible)
            }
        }
    }

}
