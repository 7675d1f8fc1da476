/*
 * Function-reference singleton, FACTORY, that turns a Context into an in-app review manager from
 * the Play Core review library.
 */
package unnamed;

import android.content.Context;

public final class ReviewManagerFactory extends NamedFunctionRef implements Transform {

    public static final ReviewManagerFactory FACTORY;

    public ReviewManagerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object transform(Object input) {
        Context context = (Context) input;
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context so the manager does not hold an Activity. The given
        // context is used only when getApplicationContext returns null.
        Context target = applicationContext != null ? applicationContext : context;
        return new com.google.android.play.core.review.b(new ReviewClient(target));
    }

    static {
        ReviewManagerFactory factory = new ReviewManagerFactory(1, ReviewManagerCreator.class, "create", "create(Landroid/content/Context;)Lcom/google/android/play/core/review/ReviewManager;", 0);
        FACTORY = factory;
    }
}
