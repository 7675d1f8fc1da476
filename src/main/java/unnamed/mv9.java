/*
 * Declares seven operations: three build a y4a from a Context, one takes a MotionEvent, and three
 * return a String, a c4a and an int.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface mv9 {
    y4a a(Context context);

    void b(MotionEvent event);

    y4a c(Context context, View view, Activity activity);

    y4a d(Context context, String value, View view);

    String zza();

    c4a zzb();

    int zzg();
}
