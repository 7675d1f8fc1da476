/*
 * Gathers static pass-throughs to Android platform calls for velocity tracking, fling limits,
 * accessibility nodes, events and managers, TextView line height, ad topic requests and text range
 * lookup. Most methods forward their arguments unchanged and return the platform result. The two
 * request builders start from TopicsApiHelper's builder with an empty ads SDK name.
 * getRangeForRect chooses a segment finder before querying the controller's layout.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

public abstract class CompatApi {
  public static float getAxisVelocity(VelocityTracker v, int i) {
    return v.getAxisVelocity(i);
  }

  public static void getBoundsInWindow(AccessibilityNodeInfo obj, Rect rect) {
    obj.getBoundsInWindow(rect);
  }

  public static CharSequence getContainerTitle(AccessibilityNodeInfo obj) {
    return obj.getContainerTitle();
  }

  /**
   * The three ints reach ViewConfiguration in its own parameter order: input device id, axis, then
   * source.
   */
  public static int getScaledMaximumFlingVelocity(ViewConfiguration vc, int i, int j, int k) {
    return vc.getScaledMaximumFlingVelocity(i, j, k);
  }

  public static int getScaledMinimumFlingVelocity(ViewConfiguration vc, int i, int j, int k) {
    return vc.getScaledMinimumFlingVelocity(i, j, k);
  }

  public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo obj) {
    return obj.isAccessibilityDataSensitive();
  }

  public static boolean isRequestFromAccessibilityTool(AccessibilityManager am) {
    return am.isRequestFromAccessibilityTool();
  }

  public static void setEventAccessibilityDataSensitive(AccessibilityEvent obj, boolean z) {
    obj.setAccessibilityDataSensitive(z);
  }

  public static void setNodeAccessibilityDataSensitive(AccessibilityNodeInfo obj, boolean z) {
    obj.setAccessibilityDataSensitive(z);
  }

  public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
  }

  public static GetTopicsRequest buildRequest(TopicsRequestSource topicsRequestSource) {
    GetTopicsRequest build = TopicsApiHelper.newRequestBuilder().setAdsSdkName("").build();
    return build;
  }

  /**
   * Differs from buildRequest only in copying the source's shouldRecordObservation flag into the
   * request.
   */
  public static GetTopicsRequest buildRequestRecordingObservation(TopicsRequestSource topicsRequestSource) {
    GetTopicsRequest build = TopicsApiHelper.newRequestBuilder().setAdsSdkName("")
        .setShouldRecordObservation(topicsRequestSource.shouldRecordObservation).build();
    return build;
  }

  public static void setLineHeight(TextView view, int i, float f) {
    view.setLineHeight(i, f);
  }

  public static int[] getRangeForRect(PlatformTextLayout selectionController, RectF rectF, int i, SwitchLambda translator) {
    SegmentFinder segmentFinder;
    // A value of 1 takes segments from the controller's wordIterator(), wrapped so a SegmentFinder
    // can consume them; any other value, including 0, falls back to grapheme clusters measured
    // with the controller's text paint.
    if (i == 1) {
        segmentFinder = new SegmentFinderAdapter(new MultiRoleWrapper(selectionController.layout.getText(), selectionController.wordIterator(), (byte) 7));
    } else {
        segmentFinder = new GraphemeClusterSegmentFinder(selectionController.layout.getText(), selectionController.textPaint);
    }
    // The lambda casts the translator's generic combine result to Boolean for each segment's
    // bounds, so a translator returning anything else fails the cast; the result is the offset
    // range the layout reports.
    return selectionController.layout.getRangeForRect(rectF, segmentFinder, (segmentBounds, area) -> (Boolean) translator.combine(segmentBounds, area));
  }
}
