package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StartStopLoop(private val owner: SessionHost) {

    suspend operator fun invoke(scope: FlowCollector<SharingCommand>, startDelay: Int) {
        // A positive startDelay emits START once and returns; zero or negative takes the stop
        // path.
        if (startDelay > 0) {
            // Start phase
            scope.emit(SharingCommand.START)
        } else {
            // Stop phase: initial stop
            delay(0)
            // STOP goes out at once, since delay(0) returns immediately.
            scope.emit(SharingCommand.STOP)

            // Stop phase: wait indefinitely
            delay(Long.MAX_VALUE)

            // Stop phase: final reset and stop with replay clearing
            scope.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
