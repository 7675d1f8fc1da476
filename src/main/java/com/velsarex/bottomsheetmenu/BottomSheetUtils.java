/*
 * Static helpers that recolor a menu item's title text and tint its icon in place.
 */
package com.velsarex.bottomsheetmenu;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

public class BottomSheetUtils {

    public static void setMenuItemTextColor(MenuItem menuItem, @ColorInt int textColor) {
        SpannableString s = new SpannableString(menuItem.getTitle());
        // One span covers the whole title, and SPAN_INCLUSIVE_INCLUSIVE makes text inserted at
        // either end take the color too.
        s.setSpan(new ForegroundColorSpan(textColor), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(s);
    }

    public static void setMenuItemIconTint(MenuItem menuItem, @ColorInt int textColor) {
        // mutate() gives this icon its own drawable state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable d = menuItem.getIcon().mutate();
        DrawableCompat.setTint(d, textColor);
        menuItem.setIcon(d);
    }

}
