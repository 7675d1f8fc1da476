/*
 * Writes a boolean or text accessibility property of a View. It uses platform setters on API
 * levels at or above minApiLevel and a view tag below it. On the tag path it compares the old and
 * new values. Only when they differ does it install an accessibility delegate, store the value and
 * report a change of changeType.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class ViewTagProperty {
    public final byte changeType;
    public final int tagKey;
    public final Class<?> valueClass;
    public final byte valueType;
    public final byte minApiLevel;

    public ViewTagProperty(int i, Class<?> cls, int i2, int i3, byte b) {
        this.valueType = b;
        this.tagKey = i;
        this.valueClass = cls;
        this.changeType = (byte) i2;
        this.minApiLevel = (byte) i3;
    }

    public final void setValue(View view, Object obj) {
        byte b = this.minApiLevel;
        if (Build.VERSION.SDK_INT >= b) {
            byte b2 = this.valueType;
            // Type 0 and any type above 2 take a Boolean, while types 1 and 2 take text.
            if (b2 == 0) {
                w76.f(view, (Boolean) obj);
                return;
            }
            if (b2 == 1) {
                w76.e(view, (CharSequence) obj);
                return;
            } else if (b2 == 2) {
                y76.c(view, (CharSequence) obj);
                return;
            } else {
                w76.d(view, (Boolean) obj);
                return;
            }
        }
        int i = Build.VERSION.SDK_INT;
        byte b3 = this.valueType;
        // Only reached below minApiLevel, so the current value comes from the view tag.
        Object value = i >= b ? b3 != 0 ? b3 != 1 ? b3 != 2 ? w76.b(view) : y76.b(view) : w76.a(view) : w76.c(view) : view.getTag(this.tagKey);
        // A tag of the wrong class counts as unset.
        if (!this.valueClass.isInstance(value)) {
            value = null;
        }
        byte b4 = this.valueType;
        boolean equals;
        if (b4 == 1 || b4 == 2) {
            equals = TextUtils.equals((CharSequence) value, (CharSequence) obj);
        } else {
            // A missing boolean counts as false
            Boolean oldValue = (Boolean) value;
            Boolean newValue = (Boolean) obj;
            equals = (oldValue != null && oldValue.booleanValue()) == (newValue != null && newValue.booleanValue());
        }
        if (equals) {
            return;
        }
        View.AccessibilityDelegate delegate = b86.e(view);
        // Reuses the wrapped d3 of a c3 delegate, wraps any other delegate, or creates an empty d3
        // when none is set.
        d3 delegateCompat = delegate != null ? delegate instanceof c3 ? ((c3) delegate).a : new d3(delegate) : null;
        b86.j(view, delegateCompat != null ? delegateCompat : new d3());
        view.setTag(this.tagKey, obj);
        b86.g(view, this.changeType);
    }
}
