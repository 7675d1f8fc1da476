/*
 * Copies the capture bounds edge by edge into a ScrollArea and captures it within the session. The
 * result goes through StepMath.toRect to onReady.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

internal suspend fun captureScrollArea(
    scrollCapture: ScrollCapturer,
    session: ScrollCaptureSession,
    scrollBounds: Rect,
    onReady: Consumer<Any>,
) {
    val scrollArea = ScrollArea(
        /* left = */ scrollBounds.left,
        /* top = */ scrollBounds.top,
        /* right = */ scrollBounds.right,
        /* bottom = */ scrollBounds.bottom,
    )
    val result = scrollCapture.captureArea(session, scrollArea)
    onReady.accept(StepMath.toRect(result))
}
