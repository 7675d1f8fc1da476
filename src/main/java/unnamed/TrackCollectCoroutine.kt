/*
 * Runs three pointer-input gesture loops as one suspend function object, picking the loop by kind,
 * which each public constructor fixes. The four generic fields change meaning with kind and are
 * cast back to their function types in invoke. Kind 0 waits for a tap or long press, kind 1 runs a
 * drag that starts after a long press, and kind 2 waits for touch slop or release depending on a
 * predicate. Each loop works on the given PointerScope and returns Unit, except kind 2, which
 * returns true.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlin.jvm.internal.Ref

internal class TrackCollectCoroutine private constructor(
    private val kind: Int,
    private val action: Function<*>,
    private val argument: Any?,
    private val target: Any?,
    private val handler: Any?) : suspend (PointerScope) -> Any {

    constructor(isEnabled: () -> Boolean, onTap: (() -> Unit)?, onPressChanged: (Boolean) -> Unit) :
            this(0, isEnabled, onTap, null, onPressChanged)

    /**
     * Stores onDragEnd as action, onDragCancel as argument, onDragStart as target and onDrag as
     * handler.
     */
    constructor(
        onDragStart: (Position) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (PointerChange, Position) -> Unit) :
            this(1, onDragEnd, onDragCancel, onDragStart, onDrag)

    /**
     * Stores shouldDrag as action, value as argument, down as target and slopChange as handler.
     */
    constructor(shouldDrag: (Any?) -> Boolean, value: Any?, down: PointerChange, slopChange: Ref.ObjectRef<PointerChange?>) :
            this(2, shouldDrag, value, down, slopChange)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PointerScope): Any {
        when (kind) {
            0 -> {
                val isEnabled = action as () -> Boolean
                val onTap = argument as (() -> Unit)?
                val onPressChanged = handler as (Boolean) -> Unit
                val down = scope.awaitFirstDown()
                // When disabled, long presses are not tracked and only a release can trigger
                // onTap.
                if (isEnabled()) {
                    val longPress = scope.awaitLongPressOrCancellation(down.id)
                    if (longPress == null) {
                        // No long press: treat an unconsumed release as a tap.
                        val change = scope.node.currentEvent.changes.firstOrNull { it.id == down.id }
                        if (onTap != null && change != null && change.changedToUp() && !change.isConsumed) {
                            onTap()
                        }
                        return Unit
                    }
                    // Press state is reported only after a long press, and the finally clears it
                    // even if the wait is cancelled.
                    onPressChanged(true)
                    try {
                        scope.waitForUpOrCancellation(PointerPass.Main)
                    } finally {
                        onPressChanged(false)
                    }
                    return Unit
                }
                if (onTap == null) {
                    return Unit
                }
                // A null result is taken as a cancelled gesture, so no tap fires.
                if (scope.waitForUpOrCancellation(PointerPass.Main) != null) {
                    onTap()
                }
                return Unit
            }
            1 -> {
                val onDragCancel = argument as () -> Unit
                // Any cancellation while waiting or dragging calls onDragCancel before it is
                // rethrown.
                try {
                    val down = scope.awaitFirstDown()
                    // Without a long press the drag never starts and neither end callback runs.
                    val change = scope.awaitLongPressOrCancellation(down.id) ?: return Unit
                    (target as (Position) -> Unit)(change.position)
                    val onDrag = handler as (PointerChange, Position) -> Unit
                    val completed = scope.drag(change.id) { dragged -> onDrag(dragged, dragged.position) }
                    // When drag returns false, onDragCancel runs instead of onDragEnd.
                    if (completed) {
                        // Consume the release so nothing else reacts to it.
                        val changes = scope.node.currentEvent.changes
                        for (i in changes.indices) {
                            val released = changes[i]
                            if (released.changedToUp()) {
                                released.consume()
                            }
                        }
                        (action as () -> Unit)()
                        return Unit
                    }
                    onDragCancel()
                    return Unit
                } catch (e: CancellationException) {
                    onDragCancel()
                    throw e
                }
            }
            else -> {
                if (!(action as (Any?) -> Boolean)(argument)) {
                    scope.waitForUpOrCancellation(PointerPass.Main)
                } else {
                    val slopChange = handler as Ref.ObjectRef<PointerChange?>
                    // Each change reported at slop is consumed and stored in the shared ref, so
                    // the caller can read it after this returns.
                    scope.awaitTouchSlopOrCancellation((target as PointerChange).id) { change, _ ->
                        change.consume()
                        slopChange.element = change
                    }
                }
                return true
            }
        }
    }
}
