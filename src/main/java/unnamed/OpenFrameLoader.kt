/*
 * Holds the arguments of one of three suspended jobs in untyped fields and runs the job that
 * variant selects. Variants 0 and 1 open a frame through Objects2.open. After that, variant 0
 * clears the editor's opened config and variant 1 passes the config id to a callback. Any other
 * variant loads data with LoadTask on the IO dispatcher and publishes the result to a
 * produce-state scope.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fields are untyped, and transform casts each one back according to variant, so a constructor
 * argument whose type does not match its variant throws ClassCastException.
 */
class OpenFrameLoader private constructor(
    private val variant: Byte,
    private val config: OpenConfig?,
    private val source: ResourceSource?,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val handler: Any?,
    private val receiver: Any?
) {
    constructor(
        config: OpenConfig?,
        source: ResourceSource?,
        primary: String,
        secondary: String,
        tertiary: String,
        handler: Any?,
        receiver: Any?,
        variant: Byte
    ) : this(variant, config, source, primary, secondary, tertiary, handler, receiver)

    /**
     * Maps item source, items, context, selection and options onto primary through receiver, in
     * that order, and fixes variant to 2.
     */
    constructor(
        itemSource: ItemSource,
        items: List<*>,
        context: Context,
        selection: List<*>,
        options: LoadOptions
    ) : this(2, null, null, itemSource, items, context, selection, options)

    @Suppress("UNCHECKED_CAST")
    suspend fun transform(scope: Any?): Any? {
        when (variant) {
            0.toByte() -> {
                // A null config ends the job without opening anything.
                val openConfig = config ?: return Unit
                Objects2.open(
                    source, openConfig, primary as String, secondary as String, tertiary as String,
                    (handler as VideoTrimmerActions)::onOpenFrame
                )
                val activityData = receiver as EditorViewModel
                val id = openConfig.id
                val editorState = activityData.cachedClips
                val selection = editorState.value.openedConfig
                // Close the frame only if it is still the one that was opened
                if (selection != null && selection.id == id) {
                    // Assigns a copy with openedConfig cleared rather than changing the current
                    // value in place.
                    editorState.value = editorState.value.copy(openedConfig = null)
                }
                return Unit
            }
            1.toByte() -> {
                val openConfig = config ?: return Unit
                Objects2.open(
                    source, openConfig, primary as String, secondary as String, tertiary as String,
                    handler as (Uri) -> Unit
                )
                (receiver as (Long) -> Unit)(openConfig.id)
                return Unit
            }
            else -> {
                val target = scope as ProduceStateScope<Any?>
                val result = withContext(
                    Dispatchers.IO,
                    LoadTask(
                        primary as ItemSource, secondary as List<*>, tertiary as Context,
                        handler as List<*>, receiver as LoadOptions, null, 2
                    )
                )
                target.value = result
                return Unit
            }
        }
    }
}
