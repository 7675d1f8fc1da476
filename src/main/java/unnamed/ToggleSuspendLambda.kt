/*
 * For kind 0 and every other kind alike, scope.call() is invoked.
 */
package unnamed

class ToggleSuspendLambda(private val kind: Int, private val scope: OnboardingLifecycleBinder) {

    suspend fun invoke() {
        when (kind) {
            0 -> scope.call()
            else -> scope.call()
        }
    }
}
