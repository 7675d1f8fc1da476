/*
 * Awaits the owner playback job and returns its result.
 */
package unnamed

internal class OwnerCall(private val owner: PlaybackJob) {

    suspend fun run(): Any? = owner.await()
}
