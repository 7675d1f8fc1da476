package com.valsavia.xmb_ae.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 音乐截取条：在 0 到音乐时长（毫秒）之间选一段；设置了固定长度时，拖动任一端都整段移动
 */
public class MusicIntercept extends View {

    public interface ThumbListener {
        void onClickMinThumb(Number minValue, Number maxValue);

        void onClickMaxThumb();

        void onUpMinThumb(Number minValue, Number maxValue);

        void onUpMaxThumb(Number minValue, Number maxValue);

        void onMinMove(Number minValue, Number maxValue);

        void onMaxMove(Number minValue, Number maxValue);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ThumbListener mListener;
    private float mAbsoluteMax = 100;
    private float mLeft;
    private float mRight = 100;
    private float mFixed;
    private boolean mDragMin;
    private float mDownX;
    private float mDownLeft;

    public MusicIntercept(Context context) {
        this(context, null);
    }

    public MusicIntercept(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbListener(ThumbListener listener) {
        mListener = listener;
    }

    public float getSelectedAbsoluteLeftValue() {
        return mLeft;
    }

    public float getSelectedAbsoluteRightValue() {
        return mRight;
    }

    public void restorePercentSelectedMinValue() {
        mLeft = 0;
        invalidate();
    }

    public void restorePercentSelectedMaxValue() {
        mRight = mAbsoluteMax;
        invalidate();
    }

    public void setAbsoluteMaxValue(float max) {
        mAbsoluteMax = Math.max(max, 1);
        mRight = Math.min(mRight, mAbsoluteMax);
        mLeft = Math.min(mLeft, mRight);
        invalidate();
    }

    public void setSelectedAbsoluteRightValue(float value) {
        mRight = Math.max(mLeft, Math.min(value, mAbsoluteMax));
        invalidate();
    }

    /**
     * 固定所选的长度（毫秒），不超过音乐时长
     */
    public void setFixedSelectedAbsoluteValue(float value) {
        mFixed = Math.min(value, mAbsoluteMax);
        mRight = Math.min(mLeft + mFixed, mAbsoluteMax);
        mLeft = mRight - mFixed;
        invalidate();
    }

    private float padding() {
        return getHeight() / 2f;
    }

    private float toX(float value) {
        return padding() + value / mAbsoluteMax * (getWidth() - 2 * padding());
    }

    private float toValue(float dx) {
        return dx / Math.max(getWidth() - 2 * padding(), 1) * mAbsoluteMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        mPaint.setStrokeWidth(cy / 3);
        mPaint.setColor(Color.parseColor("#4F4F4F"));
        canvas.drawLine(padding(), cy, getWidth() - padding(), cy, mPaint);
        mPaint.setColor(Color.parseColor("#FF8247"));
        canvas.drawLine(toX(mLeft), cy, toX(mRight), cy, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(toX(mLeft), cy, cy * 0.6f, mPaint);
        canvas.drawCircle(toX(mRight), cy, cy * 0.6f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownLeft = mLeft;
                mDragMin = Math.abs(mDownX - toX(mLeft)) <= Math.abs(mDownX - toX(mRight));
                if (mListener != null) {
                    if (mDragMin) {
                        mListener.onClickMinThumb(mLeft, mRight);
                    } else {
                        mListener.onClickMaxThumb();
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float value = toValue(event.getX() - mDownX);
                if (mFixed > 0) {
                    mLeft = Math.max(0, Math.min(mDownLeft + value, mAbsoluteMax - mFixed));
                    mRight = mLeft + mFixed;
                } else if (mDragMin) {
                    mLeft = Math.max(0, Math.min(toValue(event.getX() - padding()), mRight));
                } else {
                    mRight = Math.min(mAbsoluteMax, Math.max(toValue(event.getX() - padding()), mLeft));
                }
                invalidate();
                if (mListener != null) {
                    if (mDragMin) {
                        mListener.onMinMove(mLeft, mRight);
                    } else {
                        mListener.onMaxMove(mLeft, mRight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    if (mDragMin) {
                        mListener.onUpMinThumb(mLeft, mRight);
                    } else {
                        mListener.onUpMaxThumb(mLeft, mRight);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
