/*
 * Classifies a selected range of text with the system TextClassifier and attaches icons for the
 * suggested actions. runClassification stores its result in classificationResultState and skips a
 * text and selection pair it has already classified. classifyInContext returns the result without
 * touching that state. Both return early on empty text or a collapsed selection, and they run on
 * dispatcher. The classifier is fetched lazily and reused, and the request locales come from
 * localeSource.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class TextClassifierHelper(
    private val dispatcher: CoroutineContext,
    private val context: Context,
    private val settings: AppSettings,
    private val localeSource: LocaleSource,
) : TextClassifierSource {
    /**
     * Guards only reads and writes of classificationResultState. It is not held during
     * classifyText, so two overlapping calls may both classify, and the later one to finish wins.
     */
    private val classificationMutex = SuspendMutex()
    private val classificationResultState: MutableState<TextClassificationResult?> = mutableStateOf(null)
    /**
     * Lock object for the lazy classifier lookup in getClassifier.
     */
    private val sync = Any()

    private var classifier: TextClassifier? = null

    suspend fun classify(
        text: CharSequence,
        selection: Long,
        classifier: TextClassifier,
    ) {
        // The duplicate check is made under the lock, which is then released before the slow
        // classifyText call.
        classificationMutex.lock()
        try {
            // Skip when the same text and selection were already classified
            classificationResultState.value?.let {
                if (selection == it.selection && text == it.text) return
            }
        } finally {
            classificationMutex.unlock()
        }
        // selection is a Long that TextRangeUtils splits into start and end offsets.
        val start = TextRangeUtils.start(selection)
        val end = TextRangeUtils.end(selection)

        val textClassification = classifier.classifyText(
            TextClassification.Request.Builder(text, start, end)
                .setDefaultLocales(getLocales()).build()
        )
        val res = toResult(text, selection, textClassification)
        classificationMutex.lock()
        try {
            classificationResultState.value = res
        } finally {
            classificationMutex.unlock()
        }
    }

    /**
     * The icons list has one entry per action, in the same order, with null where no icon is
     * shown.
     */
    fun toResult(
        text: CharSequence,
        selection: Long,
        classification: TextClassification,
    ): TextClassificationResult {
        // Only the first action always shows its icon
        val icons = classification.actions.mapIndexed { index, action ->
            val action = (if (index == 0 || action.shouldShowIcon()) action else null)?.icon
            action?.loadDrawable(context)
        }
        return TextClassificationResult(
            classification = classification,
            text = text,
            selection = selection,
            icons = icons,
        )
    }

    /**
     * Locale order follows localeSource.entries. An empty source gives an empty LocaleList.
     */
    fun getLocales(): LocaleList {
        val langs = localeSource.entries.map { it.locale }
        return LocaleList(*langs.toTypedArray())
    }

    /**
     * The first classifier obtained is kept. The lock stops concurrent callers from each fetching
     * and storing their own.
     */
    private fun getClassifier(): TextClassifier = synchronized(sync) {
        classifier ?: context.getSystemService(TextClassificationManager::class.java)
            .textClassifier
            .also { classifier = it }
    }

    suspend fun runClassification(
        text: CharSequence,
        selection: Long,
    ) {
        // There is nothing to classify without text or with a zero-length selection.
        if (text.isEmpty() || TextRangeUtils.isCollapsed(selection)) return
        withContext(dispatcher) {
            val classifier = getClassifier()
            classify(text, selection, classifier)
        }
    }

    suspend fun classifyInContext(
        text: CharSequence,
        selection: Long,
    ): TextClassificationResult? {
        if (text.isEmpty() || TextRangeUtils.isCollapsed(selection)) return null

        // The result goes only to the caller. classificationResultState stays unchanged.
        return withContext(dispatcher) {
            val classifier = getClassifier()
            val classification = classifier.classifyText(
                TextClassification.Request.Builder(
                    text,
                    TextRangeUtils.start(selection),
                    TextRangeUtils.end(selection),
                ).setDefaultLocales(getLocales()).build()
            )
            toResult(text, selection, classification)
        }
    }
}
