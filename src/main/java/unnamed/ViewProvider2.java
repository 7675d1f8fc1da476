/*
 * Maps a Context to the View captured at construction. Both kinds behave the same, and the
 * getClass call makes a null argument throw NullPointerException before the view is returned.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ViewProvider2 implements ValueMapper {
    public final byte kind;
    public final View view;

    public ViewProvider2(View v, byte b) {
        super();
        this.kind = b;
        this.view = v;
    }

    @Override
    public final Object transform(Object p1) {
        Context context = (Context) p1;
        switch (this.kind) {
            case 0: {
                context.getClass();
                return this.view;
            }
            default: {
                context.getClass();
                return this.view;
            }
        }
    }
}
