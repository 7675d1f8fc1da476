package unnamed

import android.content.ContentResolver
import android.os.SystemClock
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Repeatedly reports the time elapsed since start to [clock] until cancelled.
 * Does nothing when the system animator duration scale is 0.
 */
class FrameTicker(
  private val resolver: ContentResolver,
  private val clock: LongState,
  private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when (variant.toInt()) {
      0 -> {
        // When animations are off the clock is never updated.
        if (Settings.Global.getFloat(resolver, "animator_duration_scale", 1.0f) == 0.0f) {
          return
        }
        val start = SystemClock.uptimeMillis()
        while (true) {
          clock.update(SystemClock.uptimeMillis() - start)
          // This gives about 30 updates a second.
          delay(33L)
        }
      }

      else -> {
        if (Settings.Global.getFloat(resolver, "animator_duration_scale", 1.0f) == 0.0f) {
          return
        }
        val start = SystemClock.uptimeMillis()
        while (true) {
          // Wraps around every two seconds.
          clock.update((SystemClock.uptimeMillis() - start) % 2000L)
          // This gives about 20 updates a second, with values in 0 until 2000.
          delay(50L)
        }
      }
    }
  }
}
