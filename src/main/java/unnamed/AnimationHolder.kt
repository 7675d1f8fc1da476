/*
 * Holds an enabled flag, a ratio state that starts at 0 and an atomic pending slot, and awaitIdle
 * runs a scoped HolderBlock on the holder.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import java.util.concurrent.atomic.AtomicReference

class AnimationHolder(
    val enabled: Boolean,
) {
    val ratio = mutableFloatStateOf(0f)
    val pending = AtomicReference<Any?>(null)

    suspend fun awaitIdle() {
        Scopes.runScoped(HolderBlock(this, null, 3))
    }
}
