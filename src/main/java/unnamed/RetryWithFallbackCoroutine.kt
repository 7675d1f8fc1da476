package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Attempts [gate] with [preferHevc]; if anything other than cancellation is thrown, asks [recover]
 * for a code and wraps it with the error in an [AttemptFailure]. Returns the
 * outcome paired with the flag it was run with.
 */
internal class RetryWithFallbackCoroutine(
    private val gate: RetryGate,
    private val recover: suspend (Boolean) -> Int,
) : suspend (Boolean) -> Pair<AttemptResult, Boolean> {

    override suspend fun invoke(preferHevc: Boolean): Pair<AttemptResult, Boolean> {
        val result: AttemptResult = try {
            gate.attempt(preferHevc, recover)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Every other Throwable becomes an AttemptFailure carrying the
            // recover code for the same flag.
            AttemptFailure(recover(preferHevc), e)
        }
        return Pair(result, preferHevc)
    }
}
