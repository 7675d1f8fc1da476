/*
 * Reads colors and color lists from the current theme, and checks whether the theme defines an
 * attribute that AppCompat widgets need. Lookups share the one-element TEMP_ATTRS array, which is
 * overwritten with the requested attribute before each obtainStyledAttributes call. Every
 * TypedArray is recycled in a finally block. getDisabledThemeColor prefers the disabled-state
 * color of a stateful list; otherwise it fades the plain theme color by a float read from the
 * theme into a per-thread TypedValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils
{
    public static final int[] CHECKED_STATE_SET;
    public static final int[] DISABLED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] PRESSED_STATE_SET;
    /**
     * Holds one TypedValue per thread, created lazily in getDisabledThemeColor and reused
     * afterwards.
     */
    public static final ThreadLocal TYPED_VALUE_CACHE;
    /**
     * Its single slot holds the attribute currently being looked up.
     */
    public static final int[] TEMP_ATTRS;
    
    public ThemeUtils() {
        super();
    }
    
    static {
        TYPED_VALUE_CACHE = new ThreadLocal();
        // A negative entry in an Android state set means that state must be absent.
        DISABLED_STATE_SET = new int[] { -16842910 };
        FOCUSED_STATE_SET = new int[] { 16842908 };
        PRESSED_STATE_SET = new int[] { 16842919 };
        CHECKED_STATE_SET = new int[] { 16842912 };
        EMPTY_STATE_SET = new int[0];
        TEMP_ATTRS = new int[1];
    }
    
    public static void ensureAppCompatTheme(final Context context, final View view) {
        final TypedArray typedArray = context.obtainStyledAttributes(Styleables.appCompatTheme);
        try {
            // A missing value only logs an error; the view is still used.
            if (!typedArray.hasValue(117)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        }
        finally {
            typedArray.recycle();
        }
    }
    
    public static int getDisabledThemeColor(final Context context, final int attr) {
        final ColorStateList themeAttrColorStateList = getThemeAttrColorStateList(context, attr);
        if (themeAttrColorStateList != null && themeAttrColorStateList.isStateful()) {
            // A stateful list answers with its disabled-state color, falling back to its default
            // color.
            return themeAttrColorStateList.getColorForState(ThemeUtils.DISABLED_STATE_SET, themeAttrColorStateList.getDefaultColor());
        }
        final ThreadLocal cache = ThemeUtils.TYPED_VALUE_CACHE;
        TypedValue value;
        if ((value = (TypedValue)cache.get()) == null) {
            value = new TypedValue();
            cache.set(value);
        }
        // The resolved float serves as an alpha multiplier. Example: a color with alpha 255 and a
        // multiplier of 0.3 gives round(76.5) = 77.
        context.getTheme().resolveAttribute(16842803, value, true);
        final float disabledAlpha = value.getFloat();
        final int color = getThemeAttrColor(context, attr);
        return ColorHelper.withAlpha(color, Math.round(Color.alpha(color) * disabledAlpha));
    }
    
    public static int getThemeAttrColor(final Context context, final int attr) {
        final int[] attrs = ThemeUtils.TEMP_ATTRS;
        attrs[0] = attr;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrs);
        try {
            // Returns 0 when the attribute has no color.
            return obtainStyledAttributes.getColor(0, 0);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
    
    public static ColorStateList getThemeAttrColorStateList(final Context context, final int attr) {
        final int[] attrs = ThemeUtils.TEMP_ATTRS;
        attrs[0] = attr;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrs);
        try {
            // A resource id is tried first through Check.loadColorStateList. When the id is absent
            // or zero, or that call returns null, TypedArray.getColorStateList is used instead,
            // and it may return null.
            if (obtainStyledAttributes.hasValue(0)) {
                final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                if (resourceId != 0) {
                    final ColorStateList colorStateList = Check.loadColorStateList(context, resourceId);
                    if (colorStateList != null) {
                        return colorStateList;
                    }
                }
            }
            return obtainStyledAttributes.getColorStateList(0);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
}
