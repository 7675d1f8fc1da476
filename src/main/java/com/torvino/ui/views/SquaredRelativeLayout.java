/*
 * Lays its children out in a square box. onMeasure picks one side length from the parent's width
 * and height constraints and passes it as an exact spec for both dimensions, so RelativeLayout
 * measures the children inside that square.
 */
package com.torvino.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquaredRelativeLayout extends RelativeLayout {

    public SquaredRelativeLayout(Context context) {
        super(context);
    }

    public SquaredRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Mode 0 is UNSPECIFIED. With neither side constrained the side is 100 pixels. With both
        // constrained it is the smaller size, so 300 by 500 gives 300. With only one constrained
        // it is the larger of the two size values.
        int measureSpec = MeasureSpec.makeMeasureSpec(
                (widthMode == 0 && heightMode == 0) ? 100
                        : ((widthMode != 0 && heightMode != 0) ? (measuredWidth <= measuredHeight)
                        : measuredWidth > measuredHeight) ? measuredWidth : measuredHeight,
                MeasureSpec.EXACTLY);

        // Passing the same spec for both arguments is what makes the result square.
        super.onMeasure(measureSpec, measureSpec);
    }
}
