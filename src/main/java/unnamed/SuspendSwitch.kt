package unnamed

class SuspendSwitch(
    private val dispatcher: ActionQueue,
    private val label: Byte,
) : ProjectFlow {
    override suspend fun resume(collector: FlowCollector): Any {
        // labels 0..13 select collector modes 2..15, any other label selects mode 16
        val next = if (label in 0..13) (label + 2).toByte() else 16.toByte()
        // Label 13 gives mode 15 and label 14 gives 16, so modes never exceed 16.
        dispatcher.enqueue(StateDispatcher(collector, next))
        return Unit
    }
}
