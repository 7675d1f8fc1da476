/*
 * Makes the darkened pressed-state copy of a background used by the selector layouts.
 */
package com.ixlevel.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class XMBSelectorViewUtil {

    /**
     * 透明度取值为0 , 40, 70, 75, 78, 80, 85, 90, 95
     * 0、10%、25%、30%、35%、40%、50%对应十六进制的 00 19 3F 4D 59 66 7F
     *100%、90%、85%、80%、75%、70%对应十六进制的 FF E6 D9 CC BF B3
     */
    public static int TINT_COLOR = 0x33000000;


    public static Drawable createPressImage(Drawable drawable) {
        // Tints a new drawable from the constant state, leaving the original for release; DARKEN
        // keeps the darker of drawable and translucent black tint.
        Drawable drawableM = DrawableCompat.wrap(drawable.getConstantState().newDrawable());
        DrawableCompat.setTintMode(drawableM, PorterDuff.Mode.DARKEN);
        DrawableCompat.setTint(drawableM, TINT_COLOR);

        return drawableM;
    }
}
