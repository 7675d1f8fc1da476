/* Stand-in for the GABottleLoading library's view (not served): a bottle whose water level rises and
 * falls while the animation runs. */
package com.gastudio.gabottleloading.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GABottleLoadingView extends View {
    private final Paint glass = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint water = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float level = 0.3f;

    public GABottleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        glass.setStyle(Paint.Style.STROKE);
        glass.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        glass.setColor(Color.rgb(144, 164, 174));
        water.setColor(Color.rgb(41, 182, 246));
    }

    public void performAnimation() {
        cancel();
        animator = ValueAnimator.ofFloat(0.1f, 0.9f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(a -> {
            level = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float left = w * 0.25f, right = w * 0.75f, top = h * 0.1f, bottom = h * 0.95f;
        canvas.drawRect(left, top + (bottom - top) * (1 - level), right, bottom, water);
        canvas.drawRect(left, top, right, bottom, glass);
        canvas.drawRect(w * 0.4f, 0, w * 0.6f, top, glass);
    }
}
