/*
 * Runs one text-session task by type. Type 0 only sets the session's active flag. Types 1 and 2
 * collect a session flow into a TextSinkCollector before that step.
 */
package unnamed

class SessionSyncLambda private constructor(
    private val owner: TextSink,
    private val type: Byte,
    private var enabled: Boolean,
) {
    /**
     * Type 0 is the only form that carries an enabled flag.
     */
    constructor(owner: TextSink, enabled: Boolean) : this(owner, 0, enabled)

    /**
     * Typed instances always have enabled false, so they would call setActive(true).
     */
    constructor(owner: TextSink, type: Byte) : this(owner, type, false)

    suspend fun run(): Any? {
        // Types 1 and 2 collect state flows, which never complete.
        if (type.toInt() != 0) {
            if (type.toInt() != 1) {
                owner.session.completeX.collect(TextSinkCollector(owner, 3))
            } else {
                owner.session.effectFlow.collect(TextSinkCollector(owner, 2))
            }
        }
        // Inverts the flag. For example, enabled true gives setActive(false).
        owner.session.setActive(!enabled)
        return Unit
    }
}
