/*
 * Static one-line wrappers around platform calls on RenderNode, MotionEvent, AccessibilityManager
 * and MediaFormat, plus a PerformancePoint constructor; none of them adds checks of its own.
 */
package unnamed;

import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityManager;

public abstract class AndroidCompatUtils {
    public static final void setOffsetAndSize(RenderNode renderNode, int width, int height) {
        // Places the node at the origin, so width and height become its right and bottom edges.
        renderNode.setPosition(0, 0, width, height);
    }

    public static final float getFirstPointerRawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    public static final float getFirstPointerRawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    public static final float getSecondPointerRawX(MotionEvent motionEvent) {
        // Pointer index 1 exists only when the event carries at least two pointers.
        return motionEvent.getRawX(1);
    }

    public static final float getSecondPointerRawY(MotionEvent motionEvent) {
        return motionEvent.getRawY(1);
    }

    public static final RenderNode createOverscrollRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static final int getRecommendedTimeout(AccessibilityManager accessibilityManager) {
        // With an original timeout of 0, the result is the user's recommended timeout for content
        // that holds icons and text, the two content flags combined in 3.
        return accessibilityManager.getRecommendedTimeoutMillis(0, 3);
    }

    public static final int getFrameRateValueType(MediaFormat mediaFormat) {
        return mediaFormat.getValueTypeForKey("frame-rate");
    }

    public static final void noop() {
    }

    public static final MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
