/*
 * Exposes ViewParent.getParent as one shared transform that maps a view parent to its own parent.
 */
package unnamed;

import android.view.ViewParent;

public final class GetParentFunction extends ReferenceFunction implements Transform {
    public static final GetParentFunction INSTANCE = new GetParentFunction(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object transform(Object obj) {
        // A non-ViewParent argument throws ClassCastException here.
        ViewParent parent = (ViewParent) obj;
        // A null input throws NullPointerException here, before getParent is called.
        parent.getClass();
        return parent.getParent();
    }

    public GetParentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
