/*
 * Turns the one-byte tag fixed at construction into a numbered StateTask and enqueues it, with the
 * given collector, on the stored ValueBuffer. dispatch is the only entry point, so each instance
 * always sends the same task code.
 */
package unnamed

class CoroutineStateFactory(
    val scheduler: ValueBuffer,
    val tag: Byte
) : StateFactory


{
    override suspend fun dispatch(collector: CoroutineScope3) {

        val kind = tag
        val target = scheduler
        // Each tag forwards to the target with its own task code; there is no code 20.
        when (kind.toInt()) {
            // Codes run tag plus three up to tag 16, so tag 5 gives 8. Tag 17 gives 21. Any other
            // value falls to 22, including negative bytes, which stay negative after toInt.
            0 -> target.enqueue(StateTask(collector, 3))
            1 -> target.enqueue(StateTask(collector, 4))
            2 -> target.enqueue(StateTask(collector, 5))
            3 -> target.enqueue(StateTask(collector, 6))
            4 -> target.enqueue(StateTask(collector, 7))
            5 -> target.enqueue(StateTask(collector, 8))
            6 -> target.enqueue(StateTask(collector, 9))
            7 -> target.enqueue(StateTask(collector, 10))
            8 -> target.enqueue(StateTask(collector, 11))
            9 -> target.enqueue(StateTask(collector, 12))
            10 -> target.enqueue(StateTask(collector, 13))
            11 -> target.enqueue(StateTask(collector, 14))
            12 -> target.enqueue(StateTask(collector, 15))
            13 -> target.enqueue(StateTask(collector, 16))
            14 -> target.enqueue(StateTask(collector, 17))
            15 -> target.enqueue(StateTask(collector, 18))
            16 -> target.enqueue(StateTask(collector, 19))
            17 -> target.enqueue(StateTask(collector, 21))
            else -> target.enqueue(StateTask(collector, 22))
        }
    }
}
