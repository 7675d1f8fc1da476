/*
 * Runs through every item, then records that loading has ended and reports the current value with
 * whether the coroutine is still active. value reads the backing Compose state, so readers see it
 * through State<Any?>.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal class BatchItemLoader(
    private val items: List<BatchItem>,
    initValue: Any?,
    private val fallback: ItemResolver,
    context: PurchaseOrigin,
    private val onResult: (ResultState) -> Unit,
    startInLoadingState: LoadOptions,
) : State<Any?> {

    private val _activeImageFlow: MutableState<Any?> = mutableStateOf(initValue)

    override val value: Any? get() = _activeImageFlow.value

    private var isLoading: Boolean = true

    suspend fun loadItems() {
        try {
            for (i in 0 until items.size) {
                // Touches each item; a null entry fails here.
                items[i].javaClass
            }
        } finally {
            isLoading = false
            // This runs even if an item fails or the coroutine is cancelled, so onResult is always
            // called once per loadItems.
            onResult(ResultState(_activeImageFlow.value, coroutineContext.isActive))
        }
    }
}
