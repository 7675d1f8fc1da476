/* Stand-in for the RangeSeekBar library's view (com.github.Jay-Goo:RangeSeekBar, not served): a bar over
 * [min, max] with a left and a right thumb; dragging the nearer thumb reports the range. The attribute-free
 * view shows both thumbs (the caller sets the values). */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressColor = Color.rgb(255, 152, 0);
    private int defaultColor = Color.LTGRAY;
    private float min, max = 100, left, right = 100;
    private boolean trackingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (32 * getResources().getDisplayMetrics().density));
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = Math.max(max, min + 1);
        setValue(left, right);
    }

    public void setValue(float value) {
        setValue(value, right);
    }

    public void setValue(float leftValue, float rightValue) {
        left = Math.max(min, Math.min(leftValue, max));
        right = Math.max(left, Math.min(rightValue, max));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressDefaultColor(int color) {
        defaultColor = color;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float toX(float v) {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * (v - min) / (max - min);
    }

    private float toValue(float x) {
        float w = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        return min + (max - min) * Math.max(0, Math.min(1, (x - getPaddingLeft()) / w));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float v = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                trackingLeft = Math.abs(v - left) < Math.abs(v - right);
                if (listener != null) listener.onStartTrackingTouch(this, trackingLeft);
                break;
            case MotionEvent.ACTION_MOVE:
                if (trackingLeft) setValue(v, right); else setValue(left, v);
                if (listener != null) listener.onRangeChanged(this, left, right, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, trackingLeft);
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, r = getHeight() / 4f;
        paint.setStrokeWidth(r / 2);
        paint.setColor(defaultColor);
        canvas.drawLine(toX(min), cy, toX(max), cy, paint);
        paint.setColor(progressColor);
        canvas.drawLine(toX(left), cy, toX(right), cy, paint);
        canvas.drawCircle(toX(left), cy, r, paint);
        canvas.drawCircle(toX(right), cy, r, paint);
    }
}
