/*
 * Runs one of two reflective timing lookups and writes the results into the shared client builder
 * inherited from the base task. The constructor chosen sets variant. The View constructor (variant
 * 0) calls the inherited method with the view, the activity and a config flag, then stores
 * first/last times and, optionally, a tag. The Context constructor (variant 1) resets the lower
 * and upper bounds to -1, calls the method with a context, caches the returned list, and applies
 * it as the bounds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class AdTimingTask extends AdTimingTaskBase {

    /**
     * The Context constructor sets 1 and the View constructor sets 0; execute sends any non-zero
     * value to the context branch.
     */
    public final byte variant;
    /**
     * In variant 0 this holds the Activity. In variant 1 it holds the list returned by the
     * reflected call once that call gives a non-null result, so later executions skip the call.
     */
    public Object cachedValue;
    public final Object target;

    public AdTimingTask(AdTimingContext context, AdTimingConfig remoteConfig, int i, Context target) {
        super(context, "", "", remoteConfig, i, 31);
        this.variant = 1;
        this.cachedValue = null;
        this.target = target;
    }

    public AdTimingTask(AdTimingContext context, AdTimingConfig remoteConfig, int i, View target, Activity activity) {
        super(context, "", "", remoteConfig, i, 62);
        this.variant = 0;
        this.target = target;
        this.cachedValue = activity;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        switch (variant) {
            case 0: {
                View view = (View) target;
                if (view != null) {
                    Object[] args = new Object[3];
                    args[0] = view;
                    AdConfigKey adConfigKey = AdConfigKeys.INCLUDE_TAG;
                    // This one flag both goes to the reflected method as its third argument and
                    // decides whether element 2 of the result is stored as the tag.
                    Boolean includeTag = (Boolean) zzba.zzc().get(adConfigKey);
                    boolean z = includeTag;
                    Method method = this.method;
                    args[1] = (Activity) cachedValue;
                    args[2] = includeTag;
                    // The method is invoked as a static with a null receiver. The result must hold
                    // Longs at indexes 0 and 1 and, when the flag is true, a String at index 2;
                    // any other shape throws a ClassCastException or an index exception.
                    Object[] objArr = (Object[]) method.invoke(null, args);

                    ClientBuilder client = this.client;
                    // The setters run under the client's lock so that other code locking the same
                    // builder sees the three values change together.
                    synchronized (client) {
                        long longValue2 = (Long) objArr[0];
                        client.ensureMutable();
                        ((ClientService) client.service).setFirstTime(longValue2);

                        long longValue3 = (Long) objArr[1];
                        client.ensureMutable();
                        ((ClientService) client.service).setLastTime(longValue3);

                        if (z) {
                            String str = (String) objArr[2];
                            client.ensureMutable();
                            ((ClientService) client.service).setTag(str);
                        }
                    }
                }
                return;
            }
            default: {
                // The bounds are reset to -1 first, so a call that yields nothing usable leaves -1
                // rather than values from an earlier run.
                ClientBuilder client = this.client;
                client.ensureMutable();
                ((ClientService) client.service).setLowerBound(-1L);
                client.ensureMutable();
                ((ClientService) client.service).setUpperBound(-1L);
                Context context = (Context) target;
                // A null target falls back to the context held by the shared timing context.
                if (context == null) {
                    context = this.timingContext.context;
                }
                List list2 = (List) cachedValue;

                // A null result leaves cachedValue null, so the next execution tries the call
                // again.
                if (list2 == null) {
                    list2 = (List) this.method.invoke(null, context);
                    cachedValue = list2;
                }
                // Only a two-element list is applied. For example, [100L, 200L] sets lower 100 and
                // upper 200. A list of another size leaves both at -1 and stays cached, so it is
                // not fetched again.
                if (list2 != null && list2.size() == 2) {
                    synchronized (client) {
                        long longValue4 = (Long) ((List) cachedValue).get(0);
                        client.ensureMutable();
                        ((ClientService) client.service).setLowerBound(longValue4);

                        long longValue5 = (Long) ((List) cachedValue).get(1);
                        client.ensureMutable();
                        ((ClientService) client.service).setUpperBound(longValue5);
                    }
                }
                return;
            }
        }
    }
}
