/*
 * Waits 300 ms, takes viewModel.eventChannel through a, then runs MutexGuardedUpdateBlock via
 * ArrayFunctions.I under a context merged from h54.E and ha1.F.
 */
package unnamed

suspend fun MutexGuardedUpdate(value: Float, viewModel: EditorViewModel, repository: ProjectRepository) {
    Delays.o(300L)
    val mutex = viewModel.eventChannel
    mutex.a()
    try {
        val baseContext = h54.E
        val config: ConfigHolder = DispatcherHolder.a
        val dispatcher = ha1.F
        val context = ClipModifiers.z(baseContext, dispatcher)
        ArrayFunctions.I(context, MutexGuardedUpdateBlock(value, null, viewModel, repository))
    } finally {
        // Releasing in finally frees it even when the block throws or is cancelled.
        mutex.b(null)
    }
}
