/*
 * Repeatedly reads a Main snapshot and then a Final snapshot from scope, keeping primarySelection
 * and metaSelection on jm4 changes, until some check sets shouldReschedule.
 */
package unnamed

class SelectionSyncJob(
    val lifecycle: x05,
    val primarySelection: b15,
    val metaSelection: b15
) : suspend (b36) -> Unit {

    override suspend fun invoke(scope: b36) {
        var shouldReschedule = false
        // The flag is only tested here, so once it is set the rest of the pass still runs,
        // including the selection update at the end.
        while (!shouldReschedule) {
            val snapshot = scope.b(cm4.Main)

            val substreams = snapshot.a
            // all is true on an empty list, so a snapshot with no changes also ends the loop.
            if (substreams.all { oy7.s(it as jm4) }) {
                shouldReschedule = true
            }
            for (i in 0 until substreams.size) {
                val substream = substreams[i] as jm4
                if (substream.c() || oy7.M(substream, scope.H.b0, scope.c())) {
                    shouldReschedule = true
                    break
                }
            }

            // A snapshot c of 2 marks the lifecycle's D and ends the loop.
            if (snapshot.c == 2) {
                lifecycle.D = true
                shouldReschedule = true
            }

            // Any change consumed in the final pass ends the loop
            val afterSlot5 = scope.b(cm4.Final)
            val subs2 = afterSlot5.a
            for (i in 0 until subs2.size) {
                if ((subs2[i] as jm4).c()) {
                    shouldReschedule = true
                    break
                }
            }

            // When the primary change is matched this way, a change that is still pressed takes
            // over both selections, and if there is none the loop ends.
            if (yx8.P(snapshot, (primarySelection.D as jm4).a)) {
                // Switch to the first change that is still pressed
                val candidate = snapshot.a.firstOrNull { (it as jm4).d } as jm4?
                if (candidate != null) {
                    primarySelection.D = candidate
                    metaSelection.D = candidate
                } else {
                    shouldReschedule = true
                }
            } else {
                // Pick the change with the same id as the primary one
                metaSelection.D = snapshot.a.firstOrNull { im4.a((it as jm4).a, (primarySelection.D as jm4).a) }
            }
        }
    }
}
