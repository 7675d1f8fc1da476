/*
 * Suspends until the loader's capture returns, after copying the rectangle's left, top, right and
 * bottom into CaptureBounds. The consumer is called once, after capture, and not at all if capture
 * throws.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

/** Requests a capture of the given area and hands the captured bounds, as a [Rect], to [consumer]. */
suspend fun captureScrollRect(loader: BatchItemLoader, session: ScrollCaptureSession, rect: Rect, consumer: Consumer<Any>) {
    val bounds = CaptureBounds(rect.left, rect.top, rect.right, rect.bottom)
    val result = loader.capture(session, bounds)
    consumer.accept(Conversions.toRect(result))
}
