/*
 * Runs a coroutine body that passes the editing screen's application context and the set of picked
 * media to UiHelpers.touchPickedMediaFiles. m is the entry point: q builds a new instance bound to
 * the given completion, and m runs that instance's t with the unit value, which does the work and
 * returns unit. q copies the flag byte into each new instance, but flag 0 and every other value
 * follow the same path in m, q and t.
 */
package unnamed;

import android.content.Context;

import com.torvino.VidTrim.EditActivity;

import java.util.LinkedHashSet;

public final class ClearAppCacheCoroutine
        extends w26
        implements zi2 {
    /**
     * Selects the switch branch in m, q and t, and q passes it on unchanged; 0 and any other value
     * do the same work.
     */
    public final byte flag;
    public final EditActivity activity;
    public final LinkedHashSet pickedMedia;

    public ClearAppCacheCoroutine(EditActivity activity, LinkedHashSet pickedMedia, xv0 completion, byte flag) {
        // The arity 2 given to the superclass matches m, which takes a scope and a continuation.
        super(2, completion);
        this.flag = flag;
        this.activity = activity;
        this.pickedMedia = pickedMedia;
    }

    @Override
    public final Object m(Object scope, Object continuation) {
        jt6 unit = jt6.a;
        my0 coroutineScope = (my0) scope;
        xv0 completion = (xv0) continuation;
        switch (this.flag) {
            case 0:
                ((ClearAppCacheCoroutine) q(completion, coroutineScope)).t(unit);
                return unit;
            default:
                ((ClearAppCacheCoroutine) q(completion, coroutineScope)).t(unit);
                return unit;
        }
    }

    @Override
    public final xv0 q(xv0 completion, Object value) {
        switch (this.flag) {
            case 0:
                return new ClearAppCacheCoroutine(this.activity, this.pickedMedia, completion, (byte) 0);
            default:
                return new ClearAppCacheCoroutine(this.activity, this.pickedMedia, completion, (byte) 1);
        }
    }

    @Override
    public final Object t(Object result) {
        jt6 unit = jt6.a;
        Context context = this.activity;
        switch (this.flag) {
            case 0: {
                vf8.K(result);
                Context applicationContext = context.getApplicationContext();
                // Calling getClass() throws NullPointerException if the application context is
                // null, before the media set is used.
                applicationContext.getClass();
                UiHelpers.touchPickedMediaFiles(applicationContext, this.pickedMedia);
                return unit;
            }
            default: {
                vf8.K(result);
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                UiHelpers.touchPickedMediaFiles(applicationContext, this.pickedMedia);
                return unit;
            }
        }
    }
}
