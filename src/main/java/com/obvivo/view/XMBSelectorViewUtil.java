/*
 * Makes a pressed-state image by returning a new drawable built from the given one, tinted with
 * TINT_COLOR in DARKEN mode.
 */
package com.obvivo.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class XMBSelectorViewUtil {

    /**
     * ARGB black at alpha 0x33, about 20% opacity; it is public and non-final, so a change applies
     * to later calls.
     */
    public static int TINT_COLOR = 0x33000000;

    public static Drawable createPressImage(Drawable drawable) {
        Drawable drawableCompat = DrawableCompat.wrap(drawable.getConstantState().newDrawable());
        DrawableCompat.setTintMode(drawableCompat, PorterDuff.Mode.DARKEN);
        DrawableCompat.setTint(drawableCompat, TINT_COLOR);
        return drawableCompat;
    }
}
