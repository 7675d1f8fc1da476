/*
 * Enters the owner's gate at Default or UserInput priority; release leaves only when flag is
 * false.
 */
package unnamed

class GateTask(private val owner: GateOwner) {
    suspend fun runDefault() {
        owner.enter(GatePriority.Default)
    }

    suspend fun runUserInput() {
        owner.enter(GatePriority.UserInput)
    }

    suspend fun release(flag: Boolean) {
        if (!flag) owner.leave()
    }
}
