/*
 * Emits event to the owner's stateCollector, if one is set, wrapped according to kind: 0 or 1 as
 * TouchMove, 2 as is, and any other value as TouchEnd.
 */
package unnamed

class StateEmitter(
    val owner: InteractionHost,
    val event: StateValue,
    val kind: Byte,
) {
    suspend fun emit() {

        owner.stateCollector?.let { collector ->

            val value = when (kind.toInt()) {
                0, 1 -> TouchMove(event)
                2 -> event
                else -> TouchEnd(event)
            }
            collector.emit(value)

        }
    }
}
