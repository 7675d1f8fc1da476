/*
 * Supplies a VideoChooser with its suspend jobs: loading projects through the shared repository,
 * and collecting library state and library events into ChooserCollector instances.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torvino.VidTrim.VideoChooser

class VideoChooserLauncher(
    private val di: VideoChooser,
) {

    suspend operator fun invoke() =
        ProjectRepository.instance(di).loadProjects(0L)

    suspend fun collectLibrary() {
        LibraryFlow(di.viewModel.library, 18).collect(ChooserCollector(di, 0))
    }

    suspend fun collectWhileStarted() {
        // The collection is cancelled when the lifecycle falls below STARTED and restarted on
        // reaching it again.
        di.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectLibrary()
        }
    }

    /**
     * Nothing is possible because collecting these events never completes normally; it ends only
     * by exception or cancellation.
     */
    suspend fun collectEvents(): Nothing {
        di.viewModel.library.events.collect(ChooserCollector(di, 1))
    }
}
