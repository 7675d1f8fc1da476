/*
 * Walks steps in order and hands each Moving or Disabled step to its handler.
 */
package unnamed

internal suspend fun StepHandler.runSteps(
    steps: Array<StepKind>,
    context: StepContext,
) {
    var i = 0
    for (step in steps) {
        // The index counts Ignore steps too, so it always matches the array position.
        val index = i++
        when (step) {
            StepKind.Ignore -> Unit
            StepKind.Moving -> handleMoving(context, index)
            StepKind.Disabled -> handleDisabled(context, index)
        }
    }
}
