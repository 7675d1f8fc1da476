package com.github.ybq.android.spinkit.style;

import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for Android-SpinKit's circle animation (not served): a plain ring drawn as the spinner's
 * indeterminate drawable.
 */
public class Circle extends GradientDrawable {
    public Circle() {
        setShape(RING);
        setUseLevel(false);
        setColor(0xFFFF8247);
        setSize(48, 48);
    }
}
