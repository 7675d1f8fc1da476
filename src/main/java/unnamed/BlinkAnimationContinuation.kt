/*
 * Fades the Animatable to 1 over 150 ms when the highlighter shows; otherwise it waits 1.5 s, then
 * fades to 0 over 300 ms.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun Animatable<Float, AnimationVector1D>.blink(showKeywordHighlighter: Boolean) {
    if (showKeywordHighlighter) {
        animateTo(targetValue = 1f, animationSpec = tween(durationMillis = 150))
    } else {
        delay(timeMillis = 1_500)
        animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 300))
    }
}
