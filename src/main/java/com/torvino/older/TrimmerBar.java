/*
 * The older generation's trim bar (com.torvino.utils.TrimmerBar) that TrimmerView holds: the
 * current generation's class of that name (com/torvino/utils/TrimmerBar.java, a different API)
 * stays out of the build, and this file lies here, apart from it, because the two share the name.
 */
package com.torvino.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar over the video's duration with a start handle, an end handle and the play position. A
 * touch takes the nearest of the three and moves it; the listener hears each move in milliseconds,
 * with the start kept before the end.
 */
public class TrimmerBar extends View {
    private static final int NONE = 0, LEFT = 1, RIGHT = 2, PROGRESS = 3;

    private final Paint trackPaint = new Paint();
    private final Paint rangePaint = new Paint();
    private final Paint handlePaint = new Paint();
    private final Paint positionPaint = new Paint();

    private TrimmerListener listener;
    private int start;
    private int end;
    private int duration;
    private int position;
    private int dragged = NONE;

    public TrimmerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFF455A64);
        rangePaint.setColor(0xFF1E88E5);
        handlePaint.setColor(0xFFFFFFFF);
        positionPaint.setColor(0xFFFFC107);
    }

    public void setListener(TrimmerListener listener) {
        this.listener = listener;
    }

    public void setRange(int start, int end, int duration) {
        this.start = start;
        this.end = end;
        this.duration = duration;
        invalidate();
    }

    public void setCurrentPosition(int milliseconds) {
        position = milliseconds;
        invalidate();
    }

    private float handleWidth() {
        return getHeight() / 4f;
    }

    private float toX(int ms) {
        float w = getWidth() - 2 * handleWidth();
        return handleWidth() + (duration > 0 ? w * ms / duration : 0);
    }

    private int toMillis(float x) {
        float w = getWidth() - 2 * handleWidth();
        if (w <= 0 || duration <= 0) return 0;
        return Math.max(0, Math.min(duration, Math.round((x - handleWidth()) * duration / w)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), hw = handleWidth();
        canvas.drawRect(hw, h / 3, getWidth() - hw, 2 * h / 3, trackPaint);
        canvas.drawRect(toX(start), h / 3, toX(end), 2 * h / 3, rangePaint);
        canvas.drawRect(toX(start) - hw, 0, toX(start), h, handlePaint);
        canvas.drawRect(toX(end), 0, toX(end) + hw, h, handlePaint);
        canvas.drawRect(toX(position) - 2, 0, toX(position) + 2, h, positionPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - toX(start)), dr = Math.abs(x - toX(end)), dp = Math.abs(x - toX(position));
                dragged = dl <= dr && dl <= dp ? LEFT : dr <= dp ? RIGHT : PROGRESS;
                // fall through: the touch moves what it took at once
            case MotionEvent.ACTION_MOVE:
                moveTo(toMillis(x), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = NONE;
                return true;
            default:
                return false;
        }
    }

    private void moveTo(int ms, boolean fromUser) {
        if (dragged == LEFT) {
            start = Math.min(ms, end);
            if (listener != null) listener.onLeftChanged(start, fromUser);
        } else if (dragged == RIGHT) {
            end = Math.max(ms, start);
            if (listener != null) listener.onRightChanged(end, fromUser);
        } else if (dragged == PROGRESS) {
            position = ms;
            if (listener != null) listener.onProgressChanged(position, fromUser);
        }
        invalidate();
    }
}
