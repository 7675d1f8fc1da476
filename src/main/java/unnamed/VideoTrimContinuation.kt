/*
 * Holds the arguments of one of three suspend blocks and runs the matching body in invoke. Each
 * secondary constructor fixes the tag that picks the body. The owner, payload and holder fields
 * mean different things for each tag, so each branch casts them back to the types its constructor
 * stored.
 */
package unnamed

import android.content.Context
import com.torvino.VidTrim.VideoTrimmer
import java.io.Serializable
import kotlin.coroutines.Continuation

// Shared body of three coroutine blocks, selected by [tag].
class VideoTrimContinuation private constructor(
    private val tag: Int,
    private val owner: Any?,
    private val payload: Serializable?,
    private val holder: Any?,
    private val enabled: Boolean,
) {

    /**
     * Tag 0: owner is the source and payload is the request; invoke also needs a ValueCollector as
     * its receiver.
     */
    constructor(source: AzBase, request: QeBase, holder: Any?, enabled: Boolean, continuation: Continuation<*>?) :
        this(0, source, request, holder, enabled)

    constructor(continuation: Continuation<*>?, trimmer: VideoTrimmer, s: String, enabled: Boolean) :
        this(2, trimmer, s, null, enabled)

    /**
     * Tag 1: the stored order differs from the parameter order, with owner the Context, payload
     * the path string and holder the view model.
     */
    constructor(viewModel: EditorViewModel, context: Context, s: String, enabled: Boolean, continuation: Continuation<*>?) :
        this(1, context, s, viewModel, enabled)
   
    suspend fun invoke(receiver: Any?) {
        when (tag) {
            0 -> {
                val block = Scope2(
                    payload as QeBase,
                    owner as AzBase,
                    receiver as ValueCollector,
                    holder,
                    enabled,
                    null,
                )
                CoroutineBuilder.enterScope(block)
            }
            1 -> {
                val qk = holder as EditorViewModel
                val t = qk.storageResult
                val context = owner as Context
                val s = payload as String
                // Resolves the path on the default dispatcher with enabled passed as forAudio, and
                // writes the result into storageResult only after that call returns.
                val result = MathUtils.runOn(DefaultDispatcher.instance, UriStorageAccessResolver(context = context, path = s, forAudio = enabled))
                t.setValue(result)
            }
            else -> {
                val trimmer = owner as VideoTrimmer
                val s = payload as String
                val qk = trimmer.getViewModel()
                // This branch handles tag 2 and any other tag; the block result is cast to
                // OpenResult and then passed with the same uri to applyTransform.
                val l = MathUtils.runOn(DefaultDispatcher.instance, ClearPendingBlock(trimmer = trimmer, uri = s, withThumbnails = enabled)) as OpenResult
                qk.applyTransform(ApplyTransformAction(uri = s, result = l), true)
            }
        }
    }
}
