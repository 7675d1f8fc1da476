/*
 * Implements a video trim bar: a FrameLayout that inflates thumbs, a playhead, scrims and a
 * FrameStrip of frame thumbnails. It maps milliseconds to pixels through the current TimeScale
 * viewport. Touch input picks a handle on ACTION_DOWN and moves it on each move, clamping start
 * and end to stay at least 1000 ms apart. Positions are reported through the TimeMapper callbacks,
 * which forward to the listener. setSource loads cached key frames, starts coroutine jobs for key
 * frames and thumbnails, and clears the thumbnail state that refreshThumbnails fills again. While
 * zoomed (zoomAlpha above 0), dispatchDraw overlays a time ruler and pill labels, and animateTo
 * eases the viewport back.
 */
package com.torvino.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.AccessibilityAction;
import unnamed.ActionCallback;
import unnamed.Alignment2;
import unnamed.AnimationConfig;
import unnamed.CachedKeyFrames;
import unnamed.Callback;
import unnamed.CollectionSizes;
import unnamed.CoroutineJob;
import unnamed.CoroutineLauncher;
import unnamed.DurationText;
import unnamed.EmptyItems;
import unnamed.Errors;
import unnamed.FrameTask;
import unnamed.GestureExclusion;
import unnamed.GraphicsModifier;
import unnamed.HandleActionCallback;
import unnamed.IntSeries;
import unnamed.IntSpan;
import unnamed.IntTriple;
import unnamed.KeyFrameCallback;
import unnamed.KeyFrameReader;
import unnamed.LaunchedJob;
import unnamed.LifecycleSource;
import unnamed.ListAccess;
import unnamed.ListFactory;
import unnamed.LongSeries;
import unnamed.LongSeriesIterator;
import unnamed.LongSpan;
import unnamed.MathUtils;
import unnamed.NudgeAction;
import unnamed.OwnerScope;
import unnamed.Rounding;
import unnamed.SpacerModifiers;
import unnamed.ThumbSpan;
import unnamed.Tick;
import unnamed.TickDistanceComparator;
import unnamed.TickGrid;
import unnamed.TimeMapper;
import unnamed.TimeScale;
import unnamed.TrimHandle;
import unnamed.TrimmerBarJob;
import unnamed.TrimmerRunnable;
import unnamed.ViewAccessibility;
import unnamed.ViewTagProperty;
import unnamed.WaveformLoadJob;
import unnamed.ZoomAnimationListener;
import unnamed.ZoomTarget;

public class TrimmerBar extends FrameLayout implements TimeMapper {
    /**
     * Brightens the red, green and blue channels by 12% and leaves alpha unchanged;
     * setHandlePressed applies it to a pressed start or end thumb.
     */
    public static final ColorMatrixColorFilter thumbHighlightFilter;
    public RelativeLayout thumbsLayout;
    public View selectionFrame;
    public ImageView leftThumb;
    public ImageView rightThumb;
    public ImageView progressIndicator;
    /**
     * Left margin of the playhead from the layout, read once in initViews so that
     * updateProgressIndicator can subtract it from the translation.
     */
    public int progressIndicatorLeftMargin;
    public View leftScrim;
    public View rightScrim;
    public FrameStrip frameStrip;
    public final float density;
    public final Paint thumbTintPaint;
    public final TextPaint tickLabelPaint;
    public final TextPaint zoomLabelPaint;
    public final Paint zoomLabelBackgroundPaint;
    public final RectF zoomLabelRect;
    public String sourceId;
    /**
     * Thumbnail load parameters from setSource (an int and two booleans); an unchanged triple lets
     * a repeat setSource call for the same source skip the reload.
     */
    public IntTriple loadParams;
    public LaunchedJob waveformJob;
    public final AnimationConfig thumbCache;
    /**
     * Start times of thumbnails that failed, so that findPendingThumb does not pick them again;
     * cleared together with thumbCache.
     */
    public final HashSet failedThumbKeys;
    public final Handler handler;
    /**
     * Posted 800 ms after touch down, and again after every move larger than 6 dp, so it only runs
     * once the finger has rested that long.
     */
    public final Runnable longPressRunnable;
    public final Choreographer.FrameCallback frameCallback;
    public CachedKeyFrames waveform;
    public ValueAnimator zoomAnimator;
    /**
     * Guards against posting frameCallback to the Choreographer twice; cancelFrameCallback clears
     * it.
     */
    public boolean isFrameScheduled;
    /**
     * Thumbnail spans of the visible grid, sorted by distance to the anchor x; findPendingThumb
     * scans them in this order.
     */
    public List thumbs;
    public LaunchedJob thumbJob;
    public TimeScale viewport;
    public float zoomAlpha;
    /**
     * Pixel gap between the finger and the grabbed handle at touch down, so the handle does not
     * jump under the finger; 0 for scrubbing.
     */
    public double dragOffset;
    public boolean hasDragged;
    public boolean isZooming;
    public float touchDownX;
    public long touchDownTime;
    /**
     * X of the last move that passed the 6 dp threshold; the next threshold test measures from
     * here.
     */
    public float lastTouchX;
    public float currentTouchX;
    /**
     * Reset to 0 each time frameCallback is scheduled.
     */
    public long frameStartTime;
    /**
     * True while the dragged handle sits at a clamp bound, so haptic feedback fires once on
     * reaching the bound and not again on every move there.
     */
    public boolean hapticFired;
    public int startPosition;
    public int endPosition;
    public int currentPosition;
    public int totalDuration;
    /**
     * Gate for touch, nudge actions and viewport resets; until it is set, touches are consumed and
     * ignored.
     */
    public boolean isReady;
    public TimeMapper listener;
    public int edgeInset;
    public boolean fastSaveCutsAtKeyFrame;
    public ActionCallback onTrimmed;
    public Callback onZoomChange;
    public TrimHandle pressedHandle;
    public TrimHandle activeHandle;

    static {
        final ColorMatrix m = new ColorMatrix();
        m.setScale(1.12f, 1.12f, 1.12f, 1.0f);
        thumbHighlightFilter = new ColorMatrixColorFilter(m);
    }

    /**
     * Shared body of the accessibility nudge actions. It calls the setter with the current value
     * plus delta, then reads the value back through the getter, because the setter may clamp it.
     * The result is stored as the view's state description. Returns false, with no change, while
     * the bar is not ready.
     */
    public static final boolean access$nudgeAndAnnounce(final TrimmerBar bar, final Callback set, final ActionCallback getter, final View view, final int delta) {
        if (!bar.isReady) {
            return false;
        }
        set.invoke(((Number) getter.invoke()).intValue() + delta);
        final String a11ySecondsLabel = Alignment2.formatTime(((Number) getter.invoke()).intValue());
        final WeakHashMap propertyMap = ViewAccessibility.propertyMap;
        // Stores the formatted time under the tag_state_description tag so a screen reader can
        // announce the new value.
        new ViewTagProperty(R.id.tag_state_description, CharSequence.class, 64, 30, (byte) 2).set(view, a11ySecondsLabel);
        return true;
    }

    /**
     * Returns the floored pixel x of timeMs, limited to three thumb widths beyond either edge of
     * the view. When zoomed, off-screen handles therefore yield bounded margins; for example, with
     * a 24 px thumb and a 1000 px view, x is kept within -72..1072.
     */
    public static final int clampedX(final TrimmerBar bar, final int thumbWidth, final int timeMs) {
        final double floor = Math.floor(bar.viewport.msToX(timeMs));
        final double it = thumbWidth;
        return (int) MathUtils.clampDouble(floor, it * -3.0, it * 3.0 + bar.getWidth());
    }

    public TrimmerBar(final Context context) {
        super(context);
        // Starts with an all-zero viewport; resetViewport builds the real one once the width and
        // duration are known.
        this.viewport = new TimeScale(0.0, 0.0, 0.0);
        // Main-looper handler, so the long-press runnable runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.activeHandle = TrimHandle.NONE;
        this.pressedHandle = TrimHandle.NONE;
        this.longPressRunnable = new TrimmerRunnable(this, (byte) 1);
        this.frameCallback = new FrameTask(this, (byte) 2);
        this.waveform = CachedKeyFrames.EMPTY;
        this.loadParams = new IntTriple(0, Boolean.FALSE, Boolean.FALSE);
        this.thumbCache = new AnimationConfig();
        this.failedThumbKeys = new HashSet<>();
        this.thumbs = EmptyItems.INSTANCE;
        // Density-scaled dp values used throughout for thresholds and drawing; text sizes below
        // use scaledDensity so they follow the user's font scale.
        this.density = this.getResources().getDisplayMetrics().density;
        this.thumbTintPaint = new Paint(1);
        final TextPaint tickLabelPaint = new TextPaint(1);
        tickLabelPaint.setTextSize(10.0f * this.getResources().getDisplayMetrics().scaledDensity);
        // Tabular figures keep the digits of changing time labels the same width, so the labels
        // don't jitter.
        tickLabelPaint.setFontFeatureSettings("tnum");
        tickLabelPaint.setTextAlign(Paint.Align.CENTER);
        this.tickLabelPaint = tickLabelPaint;
        final TextPaint zoomLabelPaint = new TextPaint(1);
        zoomLabelPaint.setTextSize(12.0f * this.getResources().getDisplayMetrics().scaledDensity);
        zoomLabelPaint.setFontFeatureSettings("tnum");
        zoomLabelPaint.setTypeface(Typeface.create("sans-serif-medium", 0));
        this.zoomLabelPaint = zoomLabelPaint;
        this.zoomLabelBackgroundPaint = new Paint(1);
        this.zoomLabelRect = new RectF();
        this.initViews();
    }

    public TrimmerBar(final Context context, final AttributeSet set) {
        super(context, set);
        this.viewport = new TimeScale(0.0, 0.0, 0.0);
        this.handler = new Handler(Looper.getMainLooper());
        this.activeHandle = TrimHandle.NONE;
        this.pressedHandle = TrimHandle.NONE;
        this.longPressRunnable = new TrimmerRunnable(this, (byte) 1);
        this.frameCallback = new FrameTask(this, (byte) 2);
        this.waveform = CachedKeyFrames.EMPTY;
        this.loadParams = new IntTriple(0, Boolean.FALSE, Boolean.FALSE);
        this.thumbCache = new AnimationConfig();
        this.failedThumbKeys = new HashSet<>();
        this.thumbs = EmptyItems.INSTANCE;
        this.density = this.getResources().getDisplayMetrics().density;
        this.thumbTintPaint = new Paint(1);
        final TextPaint textPaint = new TextPaint(1);
        textPaint.setTextSize(10.0f * this.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setFontFeatureSettings("tnum");
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.tickLabelPaint = textPaint;
        final TextPaint zoomLabelPaint = new TextPaint(1);
        zoomLabelPaint.setTextSize(12.0f * this.getResources().getDisplayMetrics().scaledDensity);
        zoomLabelPaint.setFontFeatureSettings("tnum");
        zoomLabelPaint.setTypeface(Typeface.create("sans-serif-medium", 0));
        this.zoomLabelPaint = zoomLabelPaint;
        this.zoomLabelBackgroundPaint = new Paint(1);
        this.zoomLabelRect = new RectF();
        this.initViews();
    }

    /**
     * Must run before any other method, because everything else dereferences the views found here.
     */
    public final void initViews() {
        View.inflate(this.getContext(), R.layout.trimmer_bar, this);
        final View viewById = this.findViewById(R.id.thumbsLayout);
        this.thumbsLayout = (RelativeLayout) viewById;
        final View viewById2 = this.findViewById(R.id.selectionFrame);
        this.selectionFrame = viewById2;
        final View viewById3 = this.findViewById(R.id.leftThumb);
        this.leftThumb = (ImageView) viewById3;
        final View viewById4 = this.findViewById(R.id.rightThumb);
        this.rightThumb = (ImageView) viewById4;
        final View viewById5 = this.findViewById(R.id.progressIndicator);
        this.progressIndicator = (ImageView) viewById5;
        final ViewGroup.LayoutParams layoutParams = this.progressIndicator.getLayoutParams();
        this.progressIndicatorLeftMargin = ((FrameLayout.LayoutParams) layoutParams).leftMargin;
        final View viewById6 = this.findViewById(R.id.leftScrim);
        this.leftScrim = viewById6;
        final View viewById7 = this.findViewById(R.id.rightScrim);
        this.rightScrim = viewById7;
        final View viewById8 = this.findViewById(R.id.thumbnailContainer);
        this.frameStrip = (FrameStrip) viewById8;
        // Theme colour with a grey fallback; the tick labels reuse it so ticks and labels match.
        this.thumbTintPaint.setColor(SpacerModifiers.resolveColor(this.getContext(), R.attr.colorOnSurfaceVariant, -7829368));
        this.tickLabelPaint.setColor(this.thumbTintPaint.getColor());
        this.setupThumbAccessibility(this.leftThumb, R.string.trim_a11y_start, new HandleActionCallback(this, (byte) 0), TrimHandle.START, new KeyFrameCallback(this, (byte) 0));
        this.setupThumbAccessibility(this.rightThumb, R.string.trim_a11y_end, new HandleActionCallback(this, (byte) 1), TrimHandle.END, new KeyFrameCallback(this, (byte) 1));
        // The playhead passes a null handle, so it gets only the accessibility delegate and no
        // one-second forward and back actions.
        this.setupThumbAccessibility(this.progressIndicator, R.string.trim_a11y_position, new HandleActionCallback(this, (byte) 2), null, new KeyFrameCallback(this, (byte) 2));
    }

    public void setListener(final TimeMapper set) {
        this.listener = set;
    }

    public final int getEdgeInset() {
        return this.edgeInset;
    }

    /**
     * Ignores unchanged values; otherwise rebuilds the viewport, since the inset shifts the
     * track's left edge and narrows its width.
     */
    public final void setEdgeInset(final int i) {
        if (this.edgeInset != i) {
            this.edgeInset = i;
            if (this.isReady) {
                this.resetViewport();
            }
        }
    }

    public final boolean getFastSaveCutsAtKeyFrame() {
        return this.fastSaveCutsAtKeyFrame;
    }

    public final void setFastSaveCutsAtKeyFrame(final boolean keyFrameMagnet) {
        // Invalidates because dispatchDraw reads this flag to decide whether to show the key frame
        // hint.
        this.fastSaveCutsAtKeyFrame = keyFrameMagnet;
        this.invalidate();
    }

    public final ActionCallback getOnTrimmed$VidTrimCommon() {
        return this.onTrimmed;
    }

    public final void setOnTrimmed$VidTrimCommon(ActionCallback set) {
        this.onTrimmed = set;
    }

    public final Callback getOnZoomChange$VidTrimCommon() {
        return this.onZoomChange;
    }

    public final void setOnZoomChange$VidTrimCommon(Callback set) {
        this.onZoomChange = set;
    }

    /**
     * Ignored until a positive duration is known, so the playhead is never placed on an empty
     * scale.
     */
    public void setCurrentPosition(final int currentPosition) {
        if (this.totalDuration > 0) {
            this.currentPosition = currentPosition;
            this.updateProgressIndicator();
        }
    }

    /**
     * Rebuilds an unzoomed viewport from the current width. Any zoom or running zoom animation is
     * cancelled first, so the new scale is not overwritten.
     */
    public final void resetViewport() {
        if (this.isZooming || this.zoomAnimator != null) {
            this.cancelDrag();
        }
        final int intrinsicWidth = this.leftThumb.getDrawable().getIntrinsicWidth();
        // Reserves one inset plus one thumb width on each side: with a width of 1000, an inset of
        // 16 and a 24 px thumb, 1000 - 2 * 40 = 920 px of track starting at x 40. A negative
        // result is raised to 0.
        final int available = this.getWidth() - (this.edgeInset + intrinsicWidth << 1);
        final int coerceAtLeast = available < 0 ? 0 : available;
        this.viewport = new TimeScale(intrinsicWidth + this.edgeInset, coerceAtLeast, this.totalDuration);
        this.updateThumbLayout();
    }

    /**
     * Does nothing for a null source or a non-positive duration. A new source id cancels the key
     * frame job, takes any cached key frames and starts a reload. The same source with the same
     * parameters and a non-empty thumbnail cache returns early. In every other case the thumbnail
     * job, caches and FrameStrip are cleared and refreshThumbnails starts over.
     */
    public final void setSource(final String sourceId, final int totalDuration, final int i, final boolean b, final boolean b2) {
        if (sourceId != null && totalDuration > 0) {
            final IntTriple t = new IntTriple(i, b, b2);
            final boolean sameSource = sourceId.equals(this.sourceId);
            final AnimationConfig thumbCache = this.thumbCache;
            if (!sameSource) {
                final CoroutineJob waveformJob = this.waveformJob;
                if (waveformJob != null) {
                    waveformJob.cancel(null);
                }
                final CachedKeyFrames cached = (CachedKeyFrames) KeyFrameReader.keyFrameCache.get(sourceId);
                // Uses the cached key frames at once so that labels can show them before the
                // reload finishes; EMPTY otherwise.
                this.waveform = cached == null ? CachedKeyFrames.EMPTY : cached;
                this.sourceId = sourceId;
                final LifecycleSource owner = SpacerModifiers.findLifecycleOwner(this);
                final OwnerScope coroutineScope;
                if (owner != null) {
                    coroutineScope = GraphicsModifier.scopeOf(owner);
                } else {
                    coroutineScope = null;
                }
                // Without a lifecycle owner no job is started and waveformJob stays null;
                // onAttachedToWindow uses that null to retry.
                this.waveformJob = coroutineScope != null
                        ? CoroutineLauncher.launch(coroutineScope, null, null, new WaveformLoadJob(this, sourceId, null, (byte) 4), 3)
                        : null;
            } else if (t.equals(this.loadParams) && !thumbCache.isEmpty()) {
                return;
            }
            this.loadParams = t;
            final CoroutineJob thumbJob = this.thumbJob;
            if (thumbJob != null) {
                thumbJob.cancel(null);
            }
            // The cached thumbnails were made with the old parameters, so they and the failure
            // list are dropped before refreshing.
            thumbCache.clear();
            this.failedThumbKeys.clear();
            this.frameStrip.removeAllViews();
            this.frameStrip.viewsByTime.clear();
            this.frameStrip.recycledViews.clear();
            this.frameStrip.frames = EmptyItems.INSTANCE;
            this.frameStrip.invalidate();
            this.refreshThumbnails();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final String sourceId = this.sourceId;
        // A source set before any lifecycle owner was reachable has no job. Clearing sourceId
        // makes setSource treat it as new and launch the load now.
        if (sourceId != null && this.waveformJob == null) {
            this.sourceId = null;
            this.setSource(sourceId, this.totalDuration, ((Number) this.loadParams.first).intValue(), (Boolean) this.loadParams.second, (Boolean) this.loadParams.third);
            return;
        }
        // Restarts thumbnail loading, which onDetachedFromWindow cancelled.
        this.refreshThumbnails();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops any pending long press, zoom animation or frame callback so that none runs on a
        // detached view. The key frame job is left running.
        this.cancelDrag();
        final CoroutineJob thumbJob = this.thumbJob;
        if (thumbJob != null) {
            thumbJob.cancel(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(final int n, final int n2, final int n3, final int n4) {
        super.onSizeChanged(n, n2, n3, n4);
        // On API 29 and above, excludes the whole view from system back gestures so that drags
        // starting near the screen edge reach the handles.
        final List exclusionRects = ListFactory.listOfOne(new Rect(0, 0, n, n2));
        final WeakHashMap propertyMap = ViewAccessibility.propertyMap;
        if (Build.VERSION.SDK_INT >= 29) {
            GestureExclusion.setExclusionRects(this, exclusionRects);
        }
        if (this.isReady && n != n3) {
            // Only a real width change matters once ready; the work is posted so it runs after the
            // current layout pass.
            this.post(new TrimmerRunnable(this, (byte) 0));
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // Consumes every event even when not ready, so a gesture that starts here is never passed
        // on to the parent.
        if (!this.isReady) {
            return true;
        }
        this.currentTouchX = motionEvent.getX();
        final int actionMasked = motionEvent.getActionMasked();
        // ACTION_MOVE. b marks a move of more than 6 dp since the last anchor; hasDragged latches
        // once the finger is 6 dp from where it went down.
        if (actionMasked == 2) {
            final boolean b;
            if (Math.abs(this.currentTouchX - this.lastTouchX) > 6.0f * this.density) {
                b = true;
            } else {
                b = false;
            }
            if (Math.abs(this.currentTouchX - this.touchDownX) > 6.0f * this.density) {
                this.hasDragged = true;
            }
            if (this.hasDragged && this.activeHandle == TrimHandle.SCRUB) {
                // A tap on empty track starts as SCRUB and turns into a playhead drag once the
                // finger really moves.
                this.activeHandle = TrimHandle.PLAYHEAD;
            }
            // A fast move shortly after the zoom started cancels the zoom
            if (b && this.isZooming && motionEvent.getEventTime() - this.touchDownTime < 800L) {
                this.isZooming = false;
                final ValueAnimator zoomAnimator = this.zoomAnimator;
                if (zoomAnimator != null) {
                    zoomAnimator.cancel();
                }
                this.zoomAnimator = null;
                this.cancelFrameCallback();
                final Callback onZoomChange = this.onZoomChange;
                if (onZoomChange != null) {
                    onZoomChange.invoke(Boolean.FALSE);
                }
                final TimeScale viewport = this.viewport;
                // The three-argument TimeScale keeps the same track but drops the zoom, giving an
                // immediate unzoom with no animation.
                this.viewport = new TimeScale(viewport.trackLeft, viewport.trackWidth, viewport.durationMs);
                this.zoomAlpha = 0.0f;
                this.updateThumbLayout();
            }
            // Every large move re-anchors lastTouchX and touchDownTime and re-arms the long-press
            // timer, so the timer measures stillness rather than time since touch down.
            if (b && !this.isZooming) {
                this.lastTouchX = this.currentTouchX;
                this.touchDownTime = motionEvent.getEventTime();
                this.handler.removeCallbacks(this.longPressRunnable);
                if (this.activeHandle != TrimHandle.SCRUB) {
                    this.handler.postDelayed(this.longPressRunnable, 800L);
                }
            }
            // Trim and playhead handles wait for the drag threshold, but scrubbing moves the
            // playhead from the first move event.
            if (!this.hasDragged && !this.isZooming && this.activeHandle != TrimHandle.SCRUB) {
                return true;
            }
            this.moveActiveHandle(this.currentTouchX);
            this.notifyHandleChanged(this.activeHandle, false);
            final ViewParent parent = this.getParent();
            if (parent != null) {
                // Once a drag is under way, stops a scrolling parent from stealing the rest of the
                // gesture.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            // While zoomed, a finger inside the 36 dp edge zone gives a non-zero overscroll force.
            // One frame callback is then scheduled, and isFrameScheduled prevents scheduling
            // another until it is cancelled.
            if (this.isZooming && this.viewport.overscrollForce(this.currentTouchX, this.getWidth(), 36.0 * this.density, 1000.0 * this.density) != 0.0 && !this.isFrameScheduled) {
                this.isFrameScheduled = true;
                this.frameStartTime = 0L;
                Choreographer.getInstance().postFrameCallback(this.frameCallback);
                return true;
            }
            return true;
        }
        // ACTION_UP or ACTION_CANCEL. Only UP applies the final finger position and performs a
        // click; CANCEL keeps the last moved value.
        if (actionMasked == 1 || actionMasked == 3) {
            if (motionEvent.getActionMasked() == 1) {
                this.moveActiveHandle(this.currentTouchX);
                super.performClick();
            }
            // Read before activeHandle is reset, so an unzoom can anchor on the handle that was
            // being dragged.
            final int activeHandlePosition = this.getActiveHandlePosition();
            this.notifyHandleChanged(this.activeHandle, true);
            final TrimHandle activeHandle = this.activeHandle;
            // onTrimmed fires only when a start or end handle was actually dragged, not for taps
            // or playhead moves.
            if ((activeHandle == TrimHandle.START || activeHandle == TrimHandle.END) && this.hasDragged) {
                final ActionCallback onTrimmed = this.onTrimmed;
                if (onTrimmed != null) {
                    onTrimmed.invoke();
                }
            }
            this.setHandlePressed(false);
            if (this.isZooming) {
                final double anchorMs = activeHandlePosition;
                this.isZooming = false;
                this.cancelFrameCallback();
                final Callback onZoomChange2 = this.onZoomChange;
                if (onZoomChange2 != null) {
                    onZoomChange2.invoke(Boolean.FALSE);
                }
                final List presetStops = TimeScale.zoomSteps;
                final TimeScale viewport = this.viewport;
                final TimeScale unzoomed = new TimeScale(viewport.trackLeft, viewport.trackWidth, viewport.durationMs);
                // Animates over 300 ms from the zoomed viewport to the unzoomed one, both anchored
                // at the handle's time, with TimeScale.presetOffsets as the curve.
                this.animateTo(new ZoomTarget(viewport.withAnchor(anchorMs), unzoomed.withAnchor(anchorMs), unzoomed, (byte) 1), 300L, TimeScale.presetOffsets, false);
            }
            this.handler.removeCallbacks(this.longPressRunnable);
            this.activeHandle = TrimHandle.NONE;
            return true;
        }
        // Pointer and other actions are consumed without effect; only ACTION_DOWN remains below.
        if (actionMasked != 0) {
            return true;
        }
        // A new touch first clears any unfinished zoom or drag state from the previous gesture.
        this.cancelDrag();
        this.touchDownX = this.currentTouchX;
        this.lastTouchX = this.currentTouchX;
        this.touchDownTime = motionEvent.getEventTime();
        this.hasDragged = false;
        // Hit radius is half of 48 dp. Handle centres sit half a thumb outside their time x: the
        // start handle's to the left, the end handle's to the right.
        final int n = (int) (48.0f * this.density / 2.0f);
        final int intrinsicWidth = this.leftThumb.getDrawable().getIntrinsicWidth();
        final int touchPx = (int) this.currentTouchX;
        final double msToX = this.viewport.msToX(this.startPosition);
        final double n3 = intrinsicWidth / 2.0;
        final int n5 = (int) (this.viewport.msToX(this.endPosition) + n3);
        final int abs = Math.abs(touchPx - (int) (msToX - n3));
        final int abs2 = Math.abs(touchPx - n5);
        int n6;
        // Nearest handle within the radius wins, and a tie goes to start. For example, at density
        // 2 the radius is 48 px; with a 24 px thumb and start at x 200, the start centre is 188,
        // so a touch at 210 is 22 px away and hits start unless end is closer.
        if (abs > n && abs2 > n) {
            n6 = 0;
        } else if (abs <= abs2) {
            n6 = 1;
        } else {
            n6 = 2;
        }
        TrimHandle pressedHandle;
        if (n6 == 1) {
            pressedHandle = TrimHandle.START;
        } else if (n6 == 2) {
            pressedHandle = TrimHandle.END;
        } else if (Math.abs(this.currentTouchX - this.getCurrentPositionPx()) <= n) {
            pressedHandle = TrimHandle.PLAYHEAD;
        } else {
            pressedHandle = TrimHandle.SCRUB;
        }
        this.activeHandle = pressedHandle;
        this.dragOffset = pressedHandle == TrimHandle.SCRUB ? 0.0 : this.currentTouchX - this.viewport.msToX(this.getActiveHandlePosition());
        final int ordinal = this.activeHandle.ordinal();
        boolean hapticFired;
        if (ordinal != 1) {
            if (ordinal == 2) {
                int minEnd = this.startPosition + 1000;
                if (minEnd > this.totalDuration) {
                    minEnd = this.totalDuration;
                }
                final IntSeries range = new IntSpan(minEnd, this.totalDuration, 1);
                // Marks a handle that already rests on a clamp bound, so no haptic feedback fires
                // when the drag begins there.
                hapticFired = this.endPosition == minEnd || this.endPosition == range.last;
            } else {
                hapticFired = false;
            }
        } else {
            int maxStart = this.endPosition - 1000;
            if (maxStart < 0) {
                maxStart = 0;
            }
            final IntSeries range = new IntSpan(0, maxStart, 1);
            hapticFired = this.startPosition == 0 || this.startPosition == range.last;
        }
        this.hapticFired = hapticFired;
        this.setHandlePressed(true);
        if (this.activeHandle != TrimHandle.SCRUB) {
            this.handler.postDelayed(this.longPressRunnable, 800L);
        }
        return true;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    public final void updateProgressIndicator() {
        // Floors the clamped playhead x and centres the indicator drawable on it, offsetting the
        // margin the layout already applies.
        final int x = (int) Math.floor(this.getCurrentPositionPx());
        this.progressIndicator.setTranslationX(x - this.progressIndicator.getDrawable().getIntrinsicWidth() / 2 - this.progressIndicatorLeftMargin);
    }

    /**
     * Positions every overlay from the three times. thumbsLayout and selectionFrame span from one
     * thumb width left of the start x to one thumb width right of the end x. The scrims cover the
     * track from the x of 0 ms to start, and from end to the x of totalDuration, limited to the
     * view. It then repositions the playhead, refreshes thumbnails and redraws.
     */
    public final void updateThumbLayout() {
        if (this.totalDuration <= 0) {
            return;
        }
        final int intrinsicWidth = this.leftThumb.getDrawable().getIntrinsicWidth();
        final int a = clampedX(this, intrinsicWidth, this.startPosition);
        final int a2 = clampedX(this, intrinsicWidth, this.endPosition);
        int coerceAtLeast;
        if ((coerceAtLeast = clampedX(this, intrinsicWidth, 0)) < 0) {
            coerceAtLeast = 0;
        }
        int coerceAtMost;
        if ((coerceAtMost = clampedX(this, intrinsicWidth, this.totalDuration)) > this.getWidth()) {
            coerceAtMost = this.getWidth();
        }
        final FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.thumbsLayout.getLayoutParams();
        final int n = a - intrinsicWidth;
        layoutParams2.leftMargin = n;
        final int n2 = intrinsicWidth;
        // For example, with a width of 1000, end x 800 and a 24 px thumb, the right margin is 176.
        layoutParams2.rightMargin = this.getWidth() - a2 - n2;
        this.thumbsLayout.setLayoutParams(layoutParams2);
        final FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) this.selectionFrame.getLayoutParams();
        layoutParams4.leftMargin = n;
        layoutParams4.rightMargin = this.getWidth() - a2 - n2;
        this.selectionFrame.setLayoutParams(layoutParams4);
        final FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) this.leftScrim.getLayoutParams();
        layoutParams6.leftMargin = coerceAtLeast;
        final int leftWidth = a - coerceAtLeast;
        // Scrim widths are floored at 0 because the clamped edges can cross when zoomed.
        layoutParams6.width = leftWidth < 0 ? 0 : leftWidth;
        this.leftScrim.setLayoutParams(layoutParams6);
        final FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) this.rightScrim.getLayoutParams();
        layoutParams8.rightMargin = this.getWidth() - coerceAtMost;
        final int rightWidth = coerceAtMost - a2;
        layoutParams8.width = rightWidth < 0 ? 0 : rightWidth;
        this.rightScrim.setLayoutParams(layoutParams8);
        this.updateProgressIndicator();
        this.refreshThumbnails();
        this.invalidate();
    }

    /**
     * Splits the timeline into a power-of-two grid of thumbnail slots that doubles as zoom rises,
     * keeps the slots visible in the viewport, and starts a load job if one is missing.
     */
    public final void refreshThumbnails() {
        if (this.totalDuration <= 0) {
            return;
        }
        if (this.getWidth() <= 0) {
            return;
        }
        final TimeScale viewport = this.viewport;
        final double n = this.getWidth();
        final float density = this.density;
        // About one slot per 44 dp of track, at least 1. zoomLevel is log2 of zoom, rounded and at
        // least 0. For example, an 880 px track at density 2 gives 10 slots; zoom 4 gives level 2;
        // so there are 10 << 2 = 40 slots, and a 60000 ms video gets 1500 ms steps.
        final int max = Math.max(1, Rounding.roundToInt(viewport.trackWidth / (density * 44.0)));
        // 0.6931471805599453 is ln 2
        final int max2 = Math.max(0, Rounding.roundToInt(Math.log(viewport.zoom) / 0.6931471805599453));
        final long value = (long) max << max2;
        final double stepMs = viewport.durationMs / value;
        TickGrid tickGrid;
        // A zero duration gives no step and an empty index span, so no frames are set.
        if (stepMs <= 0.0) {
            tickGrid = new TickGrid(max2, stepMs, LongSpan.EMPTY);
        } else {
            // Index span of the slots under pixels 0 and width, clamped to 0..slots-1 so that
            // overscrolled edges don't produce indices outside the video.
            final long n2 = (long) Math.floor(viewport.xToMs(0.0) / stepMs);
            final long n3 = value - 1L;
            final long n4 = MathUtils.clampLong(n2, 0L, n3);
            final long n5 = (long) Math.floor(viewport.xToMs(n) / stepMs);
            tickGrid = new TickGrid(max2, stepMs, new LongSpan(n4, MathUtils.clampLong(n5, 0L, n3)));
        }
        final TimeScale viewport2 = this.viewport;
        final TickGrid tickGrid2 = tickGrid;
        final LongSeries a = tickGrid2.indices;
        final ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(a, 10));
        final LongSeriesIterator indexIterator = (LongSeriesIterator) a.iterator();
        while (indexIterator.hasMore) {
            final long n6 = indexIterator.nextLong();
            final double n7 = n6 * tickGrid2.stepMs;
            final double n8 = (n6 + 1L) * tickGrid2.stepMs;
            double n9 = viewport2.durationMs;
            // The last slot ends exactly at the duration when its computed end comes within 1e-6
            // ms of it or passes it, so floating error doesn't leave a sliver. The slot's key is
            // its rounded midpoint.
            if (!(n8 > n9 - 1.0E-6)) {
                n9 = n8;
            }
            list.add(new ThumbSpan(n7, n9, (long) ((n7 + n9) / 2.0)));
        }
        this.frameStrip.setFrames(this.viewport, list, tickGrid.stepMs, this.thumbCache);
        double width;
        // Loading is ordered outward from the finger while zoomed and from the view centre
        // otherwise.
        if (this.isZooming) {
            width = this.currentTouchX;
        } else {
            width = this.getWidth() / 2.0;
        }
        this.thumbs = ListAccess.sortedWith(list, new TickDistanceComparator(this, width));
        final CoroutineJob thumbJob = this.thumbJob;
        // Only one thumbnail job runs at a time, and none starts when every visible slot is cached
        // or has failed.
        if (thumbJob != null && thumbJob.isActive() || this.findPendingThumb() == null) {
            return;
        }
        final String sourceId = this.sourceId;
        if (sourceId != null) {
            LifecycleSource owner;
            if (this.isAttachedToWindow()) {
                owner = SpacerModifiers.findLifecycleOwner(this);
            } else {
                owner = null;
            }
            if (owner != null) {
                final OwnerScope scope = GraphicsModifier.scopeOf(owner);
                // Requested thumbnail size of 48 dp, at least 1 px.
                final int b = (int) (48.0f * this.density);
                final int coerceAtLeast = b < 1 ? 1 : b;
                final IntTriple loadParams = this.loadParams;
                final int intValue = ((Number) loadParams.first).intValue();
                final boolean booleanValue = (Boolean) loadParams.second;
                final boolean booleanValue1 = (Boolean) loadParams.third;
                this.thumbJob = CoroutineLauncher.launch(scope, null, null, new TrimmerBarJob(this, sourceId, coerceAtLeast, intValue, booleanValue, booleanValue1, null), 3);
            }
        }
    }

    /**
     * Returns the first span, in distance order, whose start time is neither cached nor marked as
     * failed; null when all are done.
     */
    public final ThumbSpan findPendingThumb() {
        final Iterator iterator = this.thumbs.iterator();
        while (iterator.hasNext()) {
            final ThumbSpan thumbSpan = (ThumbSpan) iterator.next();
            if (!this.thumbCache.containsKey(thumbSpan.startMs) && !this.failedThumbKeys.contains(thumbSpan.startMs)) {
                return thumbSpan;
            }
        }
        return null;
    }

    /**
     * Turns a finger x into a time for the active handle and applies that handle's limits. Ordinal
     * 0 changes nothing, 1 moves the start, 2 moves the end, and 3 and 4 move the playhead.
     */
    public final void moveActiveHandle(final float n) {
        final double n2 = this.leftThumb.getDrawable().getIntrinsicWidth();
        double coerceIn;
        if (this.isZooming) {
            // While zoomed, x is kept at least one thumb width inside each edge, so the handle
            // stays on screen while edge overscroll moves the view.
            coerceIn = MathUtils.clampDouble(n - this.dragOffset, n2, this.getWidth() - n2);
        } else {
            coerceIn = n - this.dragOffset;
        }
        final double xToMs = this.viewport.xToMs(coerceIn);
        int o;
        // While zoomed, trim handles snap to 100 ms steps
        if (this.isZooming && this.activeHandle != TrimHandle.PLAYHEAD) {
            // For example, 12345.6 ms becomes round(123.456) * 100 = 12300 ms; the playhead keeps
            // millisecond precision.
            o = Rounding.roundToInt(xToMs / 100.0) * 100;
        } else {
            o = Rounding.roundToInt(xToMs);
        }
        final int ordinal = this.activeHandle.ordinal();
        if (ordinal == 0) {
            return;
        }
        boolean atLimit = false;
        if (ordinal == 1) {
            final int maxStart = this.endPosition - 1000;
            // Start stays within 0..end - 1000 (at least 0), keeping the selection at least one
            // second long; with end at 5000, start is held at 4000 or less.
            this.startPosition = MathUtils.clampToRange(o, new IntSpan(0, maxStart < 0 ? 0 : maxStart, 1));
            this.updateThumbLayout();
            final int upperBound = this.endPosition - 1000;
            final IntSeries range = new IntSpan(0, upperBound < 0 ? 0 : upperBound, 1);
            if (this.startPosition == 0 || this.startPosition == range.last) {
                atLimit = true;
            }
            // Haptic feedback fires only on the move that reaches a bound, and fires again only
            // after leaving it.
            if (atLimit && !this.hapticFired) {
                this.performHapticFeedback(4);
            }
            this.hapticFired = atLimit;
            return;
        }
        if (ordinal == 2) {
            int minEnd = this.startPosition + 1000;
            if (minEnd > this.totalDuration) {
                minEnd = this.totalDuration;
            }
            // End stays within start + 1000 (at most totalDuration)..totalDuration.
            this.endPosition = MathUtils.clampToRange(o, new IntSpan(minEnd, this.totalDuration, 1));
            this.updateThumbLayout();
            int lowerBound = this.startPosition + 1000;
            if (lowerBound > this.totalDuration) {
                lowerBound = this.totalDuration;
            }
            final IntSeries range = new IntSpan(lowerBound, this.totalDuration, 1);
            if (this.endPosition == lowerBound || this.endPosition == range.last) {
                atLimit = true;
            }
            if (atLimit && !this.hapticFired) {
                this.performHapticFeedback(4);
            }
            this.hapticFired = atLimit;
            return;
        }
        if (ordinal != 3 && ordinal != 4) {
            Errors.noWhenBranchMatched();
            return;
        }
        // The playhead is always kept inside the current selection.
        this.setCurrentPosition(MathUtils.clampInt(o, this.startPosition, this.endPosition));
    }

    /**
     * Reports the position of the given handle through the TimeMapper methods. The start position
     * goes to onRightHandleMoved and the end position to onLeftHandleMoved. onHandleReleased
     * follows with the same value on every call, during moves as well as at the end. NONE reports
     * nothing.
     */
    public final void notifyHandleChanged(final TrimHandle trimHandle, final boolean b) {
        final int ordinal = trimHandle.ordinal();
        int i;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            Errors.noWhenBranchMatched();
                            return;
                        }
                    }
                    i = this.currentPosition;
                    this.onPlayheadMoved(i, b);
                } else {
                    i = this.endPosition;
                    this.onLeftHandleMoved(i, b);
                }
            } else {
                i = this.startPosition;
                this.onRightHandleMoved(i, b);
            }
            this.onHandleReleased(i);
            this.invalidate();
        }
    }

    /**
     * NONE, PLAYHEAD and SCRUB all return the playhead time.
     */
    public final int getActiveHandlePosition() {
        final int ordinal = this.activeHandle.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return this.currentPosition;
            }
            return this.endPosition;
        }
        return this.startPosition;
    }

    @Override
    public final void onLeftHandleMoved(final int n, final boolean b) {
        final TimeMapper listener = this.listener;
        if (listener != null) {
            listener.onLeftHandleMoved(n, b);
        }
    }

    @Override
    public final void onRightHandleMoved(final int n, final boolean b) {
        final TimeMapper listener = this.listener;
        if (listener != null) {
            listener.onRightHandleMoved(n, b);
        }
    }

    @Override
    public final void onPlayheadMoved(final int n, final boolean b) {
        final TimeMapper listener = this.listener;
        if (listener != null) {
            listener.onPlayheadMoved(n, b);
        }
    }

    @Override
    public final void onHandleReleased(final int n) {
        final TimeMapper listener = this.listener;
        if (listener != null) {
            listener.onHandleReleased(n);
        }
    }

    /**
     * Playhead x clamped between the start and end x, so the indicator never leaves the selection.
     */
    public final double getCurrentPositionPx() {
        return MathUtils.clampDouble(this.viewport.msToX(this.currentPosition), this.viewport.msToX(this.startPosition), this.viewport.msToX(this.endPosition));
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
        // The overlay is drawn after the children, and only while zoomAlpha is above 0; its 0..1
        // value becomes a 0..255 alpha for every paint.
        if (this.zoomAlpha <= 0.0f) {
            return;
        }
        if (this.totalDuration <= 0) {
            return;
        }
        final int n = (int) (MathUtils.clampFloat(this.zoomAlpha, 0.0f, 1.0f) * 255.0f);
        final float n2 = 62.0f * this.density;
        this.thumbTintPaint.setAlpha(n);
        this.tickLabelPaint.setAlpha(n);
        for (final Tick tick : (List<Tick>) this.viewport.ticks(this.getWidth(), 6.0 * this.density)) {
            final double position = tick.position;
            final boolean labelled = tick.labelled;
            final float n3 = (float) position;
            final float density = this.density;
            // Ticks are 1 dp wide and start 62 dp from the top. Labelled ticks are 6 dp long and
            // the rest 3 dp; each label sits 11 dp below its tick.
            canvas.drawRect(n3 - 0.5f * density, n2, 0.5f * density + n3, n2 + (labelled ? (6.0f * density) : (3.0f * density)), this.thumbTintPaint);
            if (labelled) {
                final List presetStops = TimeScale.zoomSteps;
                final String v = DurationText.format(tick.timeMs);
                canvas.drawText(v, n3, n2 + 6.0f * this.density + 11.0f * this.density, this.tickLabelPaint);
            }
        }
        // While one handle is pressed, the other one gets an edge label if it is scrolled off-screen
        RectF avoidRect;
        edgeLabel: {
            final int pressedOrdinal = this.pressedHandle.ordinal();
            TrimHandle otherHandle;
            if (pressedOrdinal != 1) {
                if (pressedOrdinal != 2) {
                    avoidRect = null;
                    break edgeLabel;
                }
                otherHandle = TrimHandle.START;
            } else {
                otherHandle = TrimHandle.END;
            }
            final int otherPosition;
            if (otherHandle == TrimHandle.START) {
                otherPosition = this.startPosition;
            } else {
                otherPosition = this.endPosition;
            }
            // compareToBound is positive when the other handle lies past the right edge and
            // negative past the left, so the label goes on the side where that handle is hidden.
            final int side = this.viewport.compareToBound(otherPosition, this.getWidth());
            final int x = SpacerModifiers.resolveColor(this.getContext(), R.attr.colorPrimary, -1);
            final int x2 = SpacerModifiers.resolveColor(this.getContext(), R.attr.colorOnPrimary, -16777216);
            final float margin = 4.0f * this.density;
            if (otherHandle == TrimHandle.END && side > 0) {
                final String string = this.getContext().getString(R.string.trim_zoom_end, Alignment2.formatTime(otherPosition));
                this.drawZoomLabel(canvas, string, this.getWidth() - margin, Paint.Align.RIGHT, x, x2, n, null);
            } else {
                if (otherHandle != TrimHandle.START || side >= 0) {
                    avoidRect = null;
                    break edgeLabel;
                }
                final String string = this.getContext().getString(R.string.trim_zoom_start, Alignment2.formatTime(otherPosition));
                this.drawZoomLabel(canvas, string, margin, Paint.Align.LEFT, x, x2, n, null);
            }
            // Copied because zoomLabelRect is reused by the next drawZoomLabel call; the centred
            // label then avoids this rectangle.
            avoidRect = new RectF(this.zoomLabelRect);
        }
        // Only START, END and PLAYHEAD presses (ordinals 1 to 3) get a centred time label.
        final int ordinal = this.pressedHandle.ordinal();
        int n5;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    return;
                }
                n5 = this.currentPosition;
            } else {
                n5 = this.endPosition;
            }
        } else {
            n5 = this.startPosition;
        }
        String string4 = Alignment2.formatTime(n5);
        Long keyFrame;
        if (this.pressedHandle == TrimHandle.START && this.fastSaveCutsAtKeyFrame) {
            final List presetStops2 = TimeScale.zoomSteps;
            final CachedKeyFrames keyFrames = this.waveform;
            final long[] timesMs = keyFrames.timesMs;
            final double limitMs = keyFrames.limitMs;
            final long n8 = n5;
            // No hint for positions beyond the key frame limit.
            if (!(n8 > limitMs)) {
                // Latest key frame at or before the position
                int high = timesMs.length - 1;
                int low = 0;
                keyFrame = null;
                while (low <= high) {
                    // Binary search over the sorted key frame times, keeping the latest one at or
                    // before the position. For example, with key frames 0, 2000 and 4000, a
                    // position of 4700 finds 4000.
                    final int mid = low + high >>> 1;
                    final long time = timesMs[mid];
                    if (time <= n8) {
                        keyFrame = time;
                        low = mid + 1;
                        continue;
                    }
                    high = mid - 1;
                }
                // The hint appears only when the key frame is more than 500 ms earlier: 4700 -
                // 4000 = 700 shows it, while 4300 - 4000 = 300 does not.
                if (keyFrame == null || n8 - keyFrame.longValue() <= 500L) {
                    keyFrame = null;
                }
            } else {
                keyFrame = null;
            }
        } else {
            keyFrame = null;
        }
        if (keyFrame != null) {
            string4 = this.getContext().getString(R.string.trim_zoom_fast_save, string4, Alignment2.formatTime((int) keyFrame.longValue()));
        }
        double n9;
        final int ordinal2 = this.pressedHandle.ordinal();
        // The label is centred on the grabbed handle's visual centre, half a thumb outside its
        // time x, or on the playhead.
        if (ordinal2 != 1) {
            if (ordinal2 != 2) {
                n9 = this.getCurrentPositionPx();
            } else {
                final double msToX = this.viewport.msToX(this.endPosition);
                n9 = this.rightThumb.getDrawable().getIntrinsicWidth() / 2.0 + msToX;
            }
        } else {
            final double msToX2 = this.viewport.msToX(this.startPosition);
            n9 = msToX2 - this.leftThumb.getDrawable().getIntrinsicWidth() / 2.0;
        }
        this.drawZoomLabel(canvas, string4, (float) n9, Paint.Align.CENTER, SpacerModifiers.resolveColor(this.getContext(), R.attr.colorOnSurface, -1), SpacerModifiers.resolveColor(this.getContext(), R.attr.colorSurface, -16777216), n, avoidRect);
    }

    /**
     * Draws a rounded pill label. It is 8 dp of padding plus the text wide and 3 dp of padding
     * plus the text high. Its left edge comes from align; centred labels are also kept 4 dp inside
     * the view and pushed clear of the avoid rectangle.
     */
    public final void drawZoomLabel(final Canvas canvas, final String s, float n, final Paint.Align align, final int color, final int color2, final int alpha, final RectF rectF) {
        final float n2 = 8.0f * this.density;
        final float n3 = 3.0f * this.density;
        final TextPaint zoomLabelPaint = this.zoomLabelPaint;
        final float n4 = zoomLabelPaint.measureText(s) + 2.0f * n2;
        final Paint.FontMetrics fontMetrics = zoomLabelPaint.getFontMetrics();
        final float n5 = fontMetrics.descent - fontMetrics.ascent + 2.0f * n3;
        switch (align) {
            case LEFT: {
                break;
            }
            case RIGHT: {
                n -= n4;
                break;
            }
            case CENTER: {
                n -= n4 / 2.0f;
                break;
            }
            default: {
                Errors.noWhenBranchMatched();
                return;
            }
        }
        if (align == Paint.Align.CENTER) {
            float minX = 4.0f * this.density;
            float maxX = this.getWidth() - n4 - minX;
            if (rectF != null) {
                if (rectF.centerX() > this.getWidth() / 2.0f) {
                    // An avoid rectangle in the right half caps the label's left edge so its right
                    // side ends 4 dp before the rectangle; otherwise the label starts 4 dp after
                    // the rectangle.
                    maxX = Math.min(maxX, rectF.left - minX - n4);
                } else {
                    minX = Math.max(minX, rectF.right + minX);
                }
            }
            // When the limits cross, the label is pinned to the lower limit instead of reaching
            // clampFloat with an inverted range.
            n = MathUtils.clampFloat(n, minX, maxX < minX ? minX : maxX);
        }
        // Stores the drawn bounds so the caller can copy them as the next avoid rectangle.
        this.zoomLabelRect.set(n, n3 - n5, n4 + n, n3);
        // Colour and alpha are set on every call because these paints are shared by the edge and
        // centred labels.
        this.zoomLabelBackgroundPaint.setColor(color);
        this.zoomLabelBackgroundPaint.setAlpha(alpha);
        canvas.drawRoundRect(this.zoomLabelRect, n5 / 2.0f, n5 / 2.0f, this.zoomLabelBackgroundPaint);
        this.zoomLabelPaint.setColor(color2);
        this.zoomLabelPaint.setAlpha(alpha);
        canvas.drawText(s, n + n2, n3 - n3 - zoomLabelPaint.getFontMetrics().descent, zoomLabelPaint);
    }

    /**
     * Returns the bar to idle: removes pending callbacks and animations, reports zoom off only if
     * it was on, and hides the overlay.
     */
    public final void cancelDrag() {
        this.handler.removeCallbacks(this.longPressRunnable);
        this.cancelFrameCallback();
        final ValueAnimator zoomAnimator = this.zoomAnimator;
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        this.zoomAnimator = null;
        if (this.isZooming) {
            final Callback onZoomChange = this.onZoomChange;
            if (onZoomChange != null) {
                onZoomChange.invoke(Boolean.FALSE);
            }
        }
        this.isZooming = false;
        this.zoomAlpha = 0.0f;
        if (this.activeHandle != TrimHandle.NONE) {
            // Un-highlights the thumb before activeHandle is cleared, because setHandlePressed
            // picks the thumb from activeHandle.
            this.setHandlePressed(false);
        }
        final TrimHandle none = TrimHandle.NONE;
        this.activeHandle = none;
        this.pressedHandle = none;
    }

    public final void cancelFrameCallback() {
        this.isFrameScheduled = false;
        Choreographer.getInstance().removeFrameCallback(this.frameCallback);
    }

    /**
     * Replaces any running zoom animation with a 0 to 1 animator over duration. Its cubic curve
     * takes its control points from the first four entries of array, which must hold at least four
     * values.
     */
    public final void animateTo(final ZoomTarget zoomTarget, final long duration, final float[] array, final boolean b) {
        final ValueAnimator zoomAnimator = this.zoomAnimator;
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(duration);
        ofFloat.setInterpolator(new PathInterpolator(array[0], array[1], array[2], array[3]));
        ofFloat.addUpdateListener(new ZoomAnimationListener(this, zoomTarget, b));
        ofFloat.start();
        this.zoomAnimator = ofFloat;
    }

    /**
     * Only the start (ordinal 1) and end (ordinal 2) thumbs are highlighted; the playhead and
     * scrubbing leave both thumbs unchanged.
     */
    private final void setHandlePressed(final boolean b) {
        final int ordinal = this.activeHandle.ordinal();
        ImageView imageView;
        if (ordinal != 1) {
            imageView = null;
            if (ordinal == 2) {
                imageView = this.rightThumb;
            }
        } else {
            imageView = this.leftThumb;
        }
        final ImageView imageView2 = imageView;
        if (b) {
            if (imageView2 != null) {
                imageView2.setColorFilter(TrimmerBar.thumbHighlightFilter);
            }
            return;
        }
        if (imageView2 != null) {
            imageView2.clearColorFilter();
        }
    }

    /**
     * Marks the view important for accessibility and labels it from a string resource. Trim
     * handles also get one-second forward and back actions. Every view gets a delegate built from
     * the same getter and setter callbacks.
     */
    public final void setupThumbAccessibility(final View view, final int n, final ActionCallback actionCallback, final TrimHandle trimHandle, final Callback callback) {
        view.setImportantForAccessibility(1);
        view.setContentDescription(this.getContext().getString(n));
        if (trimHandle != null) {
            ViewAccessibility.addAccessibilityAction(view, this.getContext().getString(R.string.trim_a11y_second_forward), new NudgeAction(this, callback, actionCallback, view, (byte) 0));
            ViewAccessibility.addAccessibilityAction(view, this.getContext().getString(R.string.trim_a11y_second_back), new NudgeAction(this, callback, actionCallback, view, (byte) 1));
        }
        ViewAccessibility.setAccessibilityDelegate(view, new AccessibilityAction(actionCallback, this, callback, view));
    }
}
