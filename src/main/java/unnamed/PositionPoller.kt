/*
 * Acts as a coroutine body whose kind picks the mode. Kind 0 refreshes the player's position in a
 * loop, and any other kind hands a kind-0 poller to repeatOnLifecycle at the STARTED stage.
 */
package unnamed

import com.torvino.VidTrim.VideoPlayer

class PositionPoller(
    private val player: VideoPlayer,
    private val kind: Byte
) : BinaryFunction {

    override suspend fun combine(value: Any?): Any? {
        run()
        return Unit
    }

    private suspend fun run() {
        if (kind.toInt() == 0) poll() else collectState()
    }

    // Refreshes the player every 250 ms until the coroutine is cancelled.
    private suspend fun poll() {
        while (true) {
            val i = VideoPlayer.INITIAL_POSITION
            player.updatePosition()
            ox8.q(250L)
        }
    }

    private suspend fun collectState() {
        val stateFlow = player.playerLifecycle()
        // The nested poller is built with kind 0, so it polls rather than re-entering this branch.
        ApkUtil.repeatOnLifecycle(stateFlow, LifecycleStage.STARTED, PositionPoller(player, 0x0.toByte()))
    }
}
