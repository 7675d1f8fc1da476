/*
 * Asks a TextClassifier to widen or adjust a packed selection range, using the state's default
 * locales and, on API 31 and up, requesting a classification too. The adjusted range goes to the
 * state's entity-type callback, and any classification result is written into shared state under
 * the selection lock before the new span is returned.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

class TextSelectionSuggester(
  private val textSelection: Long,
  private val localePreferences: SelectionClassifierState,
  private val text: CharSequence,
) : suspend (TextClassifier) -> TextSpan {

  override suspend fun invoke(textClassifier: TextClassifier): TextSpan {
    val builder = TextSelection.Request.Builder(
      text,
      TextSpan.startOf(textSelection),
      TextSpan.endOf(textSelection),
    ).setDefaultLocales(localePreferences.defaultLocales())
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 31) {
      Api31Helper.enableClassification(builder)
    }

    val suggestion = textClassifier.suggestSelection(builder.build())

    val updatedSelection = TextSpans.pack(suggestion.selectionStartIndex, suggestion.selectionEndIndex)

    // Below API 31, or when no classification came back, the older callback runs and nothing is
    // written to classificationState.
    if (sdk < 31 || suggestion.textClassification == null) {
      localePreferences.onSuggestEntityTypeBeforeS(text, updatedSelection, textClassifier)
    } else {
      val classification = localePreferences.onSuggestEntityTypeFromSToSv2(
        text,
        updatedSelection,
        suggestion.textClassification!!,
      )
      localePreferences.selectionLock.withLock {
        (localePreferences.classificationState as SnapshotValue).value = classification
      }
    }
    return TextSpan(updatedSelection)
  }
}
