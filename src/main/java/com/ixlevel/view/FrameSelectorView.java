package com.ixlevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixlevel.doupai.R;

/**
 * 截取时长的选择框：盖在缩略图条上，框住 [bodyLeft, bodyRight] 这一段（像素，与缩略图条同一坐标）
 */
public class FrameSelectorView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final int leftWidth;
    private int bodyWidth;
    private int bodyLeft;
    private int bodyRight;

    public FrameSelectorView(Context context) {
        this(context, null);
    }

    public FrameSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftWidth = (int) getResources().getDimension(R.dimen.cutter_left_width);
        framePaint.setColor(Color.rgb(255, 152, 0));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        shadePaint.setColor(Color.argb(150, 0, 0, 0));
    }

    public void setBodyWidth(int bodyWidth) {
        this.bodyWidth = bodyWidth;
        bodyRight = bodyWidth;
        bodyLeft = Math.min(bodyLeft, bodyRight);
        requestLayout();
        invalidate();
    }

    public void setStartPosition(int position) {
        bodyLeft = Math.max(0, Math.min(position, bodyRight));
        invalidate();
    }

    public void setEndPosition(int position) {
        bodyRight = Math.min(bodyWidth, Math.max(position, bodyLeft));
        invalidate();
    }

    public int getBodyLeft() {
        return bodyLeft;
    }

    public int getBodyRight() {
        return bodyRight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(leftWidth + bodyWidth, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        canvas.drawRect(leftWidth, 0, leftWidth + bodyLeft, h, shadePaint);
        canvas.drawRect(leftWidth + bodyRight, 0, leftWidth + bodyWidth, h, shadePaint);
        canvas.drawRect(leftWidth + bodyLeft, 0, leftWidth + bodyRight, h, framePaint);
    }
}
