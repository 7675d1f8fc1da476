package com.ixlevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间刻度尺的一格：左端一条长刻度和秒数，中间一条短刻度
 */
public class ScaleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private String value = "";

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
        paint.setTextSize(getResources().getDisplayMetrics().density * 10);
    }

    public void setWidth(int width) {
        this.width = width;
        invalidate();
    }

    public void setValue(String value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (paint.getTextSize() * 2.5f);
        setMeasuredDimension(width > 0 ? width : getDefaultSize(0, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        canvas.drawLine(0, 0, 0, h / 2f, paint);
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, h / 4f, paint);
        canvas.drawText(value, 2, h - 2, paint);
    }
}
