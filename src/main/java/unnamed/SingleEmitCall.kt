/*
 * Runs SyncCoordinator.persistAll once for one project, its thumbnails and a version as a
 * single-argument suspend block, and returns jt6.a when that call finishes.
 */
package unnamed

class SingleEmitCall(
    val coordinator: SyncCoordinator,
    val project: ProjectEntity,
    val thumbnails: List<*>,
    val version: Long,
    completion: xv0?
) : w26(1, completion), li2 {
    var invoked = false

    /**
     * c builds a new instance for each completion, so invoked always starts false for a fresh
     * call.
     */
    override fun c(o: Any?): Any? {
        val completion = o as xv0
        val list = thumbnails
        val l = version
        return SingleEmitCall(coordinator, project, list, l, completion).t(jt6.a)
    }

    override fun t(o: Any?): Any? {
        val z = invoked
        if (z) {
            if (!z) {
                CoroutineErrors.log("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            vf8.K(o)
        } else {
            vf8.K(o)
            // invoked is set before persistAll, so a resumption after a suspension only passes the
            // result through vf8.K and returns jt6.a.
            invoked = true
            val target = coordinator
            val outcome = SyncCoordinator.persistAll(target, project, thumbnails, version, this)
            val suspended = ny0.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        return jt6.a
    }
}
