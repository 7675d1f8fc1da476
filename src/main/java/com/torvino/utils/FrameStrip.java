/*
 * Shows a horizontal row of thumbnail ImageViews, one per FrameSpan, positioned by a TrimZoom
 * viewport that maps milliseconds to x. setFrames swaps in a new viewport and frame list. It
 * detaches views whose frame time disappeared into a recycle list, reuses or creates views for new
 * times, and fills empty views from the bitmap map. Then layoutFrames places every view. onDraw
 * paints a strip under the whole duration, and dispatchDraw adds one-pixel separators over the
 * children.
 */
package com.torvino.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.EmptyCollection;
import unnamed.FrameSpan;
import unnamed.ListUtils;
import unnamed.RangeUtils;
import unnamed.TrimZoom;

public final class FrameStrip extends ViewGroup {
  /**
   * Frame time to the ImageView showing it; every value here is a current child.
   */
  public final HashMap viewsByTime = new HashMap<>();

  public FrameStrip(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    Paint strip = new Paint();
    strip.setColor(context.getColor(R.color.trimmer_strip));
    this.stripPaint = strip;

    Paint outline = new Paint();
    outline.setColor(context.getColor(R.color.trimmer_outline));
    this.outlinePaint = outline;

    this.altStripColor = context.getColor(R.color.trimmer_strip_alt);

    // ViewGroups skip onDraw by default; the duration strip needs it.
    this.setWillNotDraw(false);
  }

  public final Paint stripPaint;
  public final Paint outlinePaint;
  public final int altStripColor;

  public TrimZoom viewport = new TrimZoom(0.0, 0.0, 0.0);

  /**
   * Detached views with cleared drawables, reused before any new view is created.
   */
  public final ArrayList recycledViews = new ArrayList<>();

  public List frames = EmptyCollection.INSTANCE;

  public final void layoutFrames() {
    for (FrameSpan frame : (List<FrameSpan>) frames) {
      ImageView view = (ImageView) viewsByTime.get(frame.time);
      if (view != null) {
        int x0 = timeToX(frame.start);
        int x1 = timeToX(frame.end);
        // Each view spans its frame from start x to end x at full height; frames without a view
        // are skipped.
        view.layout(x0, 0, x1, getHeight());
      }
    }
    invalidate();
  }

  public final int timeToX(double timeMs) {
    // Clamping keeps far off-screen times within int range: with width 500, an x of 900.7 floors
    // to 900 and clamps to 501.
    return (int) RangeUtils.coerceIn(Math.floor(viewport.msToX(timeMs)), -1.0, getWidth() + 1d);
  }

  public final void setFrames(TrimZoom zoom, ArrayList frames, double frameIntervalMs,
      Map bitmaps) {
    this.viewport = zoom;
    this.frames = frames;

    HashSet retained = new HashSet();
    for (Object span : frames) {
      retained.add(((FrameSpan) span).time);
    }

    // Views whose frame is gone are detached and kept for reuse
    HashMap map = this.viewsByTime;
    // Iterating a copy of the keys, since removing through the live key set would throw
    // ConcurrentModificationException.
    for (Object staleKey : new ArrayList(map.keySet())) {
      Long key = (Long) staleKey;
      if (!retained.contains(key)) {
        ImageView view = (ImageView) map.remove(key);
        // Clearing lets the empty-drawable check below load the right bitmap when this view is
        // reused.
        view.setImageDrawable(null);
        removeViewInLayout(view);
        recycledViews.add(view);
      }
    }

    boolean added = false;
    for (FrameSpan frame : (ArrayList<FrameSpan>) frames) {

      long time = frame.time;
      Long key = time;
      Object obj = map.get(key);

      if (obj == null) {
        ImageView recycled = (ImageView) ListUtils.removeLastOrNull(recycledViews);
        if (recycled == null) {
          recycled = new ImageView(getContext());
          recycled.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        obj = recycled;
        // addViewInLayout skips requestLayout; layoutFrames positions the view at the end of this
        // call.
        addViewInLayout(recycled, -1, generateDefaultLayoutParams(), true);
        map.put(key, obj);
        added = true;
      }
      ImageView view = (ImageView) obj;

      // Views kept from an earlier call keep their image; a missing bitmap leaves the view empty
      // until a later call supplies it.
      if (view.getDrawable() == null) {
        Bitmap bitmap = (Bitmap) bitmaps.get(time);
        if (bitmap != null) {
          view.setImageBitmap(bitmap);
        }
      }

      int bg;
      // Odd interval index gets the alternate color: with 1000 ms intervals, time 2500 gives index
      // 2 (no color) and 3200 gives index 3. A zero interval disables this.
      if (frameIntervalMs > 0 && (long) Math.floor(time / frameIntervalMs) % 2L == 1L) {
        bg = altStripColor;
      } else {
        bg = 0;
      }
      view.setBackgroundColor(bg);
    }

    layoutFrames();
    if (added) {
      invalidate();
    }
  }

  @Override
  public final void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);

    // A separator marks the start of every frame but the last, drawn after the children so it sits
    // on top.
    for (FrameSpan frame : (List<FrameSpan>) CollectionUtils.dropLast(frames, 1)) {
      int x = timeToX(frame.start);
      canvas.drawRect(x, 0, x + 1, getHeight(), outlinePaint);
    }
  }

  @Override
  public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
    // -1 is MATCH_PARENT both ways; real bounds come from layoutFrames.
    return new ViewGroup.LayoutParams(-1, -1);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // The default viewport has zero duration, so nothing is drawn until one with a positive
    // duration is set.
    if (viewport.durationMs <= 0.0) {
      return;
    }
    // Clamped to 0 so the strip doesn't begin at the -1 that timeToX allows.
    float left = Math.max(0, timeToX(0.0));
    float right = timeToX(viewport.durationMs);
    canvas.drawRect(left, 0, right, getHeight(), stripPaint);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    layoutFrames();
  }
}
