/*
 * Runs one reflective call chosen by mode and writes its results into a SignalsMessage through the
 * given builder. Mode 0 passes a list from params and records a list category; any other mode,
 * including 1, passes a NetworkCapabilities and two Long values and records up to three values
 * plus an optional category. Every write happens while holding the builder's monitor.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class NetworkCallbackAdapter
extends ReflectiveSignal {
    public final byte mode;
    public final Map params;

    public NetworkCallbackAdapter(SignalsBuilder builder, SignalContext context, Map params, MethodTable table, byte mode) {
        // Mode 1 uses entry 118 of the method table, every other mode entry 125.
        super("", "", builder, context, table.lookup(mode == 1 ? 118 : 125));
        this.mode = mode;
        this.params = params;
    }

    @Override
    public final void dispatch(Method method, SignalsBuilder builder) {
        try {
            switch (this.mode) {
                case 0: {
                    // With no list in params the call is skipped and nothing is recorded.
                    List list = (List)this.params.get("");
                    if (list != null) {
                        Object result = method.invoke("", list);
                        // A null result throws here; a non-Long result fails the cast below.
                        result.getClass();
                        Long value = (Long)result;
                        // Holding the builder's monitor keeps each ensureMutable check together
                        // with its write when threads share this builder.
                        synchronized (builder) {
                            int category = CategoryCodes.listCategory(value.intValue());
                            // A category code of 0 throws a NullPointerException, which the catch
                            // below rethrows.
                            if (category == 0) {
                                throw null;
                            }
                            builder.ensureMutable();
                            ((SignalsMessage)builder.instance).setListCategory(category);
                        }
                    }
                    return;
                }
                default: {
                    Map params = this.params;
                    Object[] objectArray = (Object[])method.invoke("", new Object[]{(NetworkCapabilities)params.get(""), (Long)params.get(""), (Long)params.get("")});
                    objectArray.getClass();
                    synchronized (builder) {
                        // Element 0 is always recorded; an array shorter than three elements
                        // throws on indexing.
                        long first = (Long)objectArray[0];
                        builder.ensureMutable();
                        ((SignalsMessage)builder.instance).setResultValue(first);
                        long second = (Long)objectArray[1];
                        // Negative values are not recorded, e.g. a second element of -1 leaves the
                        // secondary value unset.
                        if (second >= 0L) {
                            builder.ensureMutable();
                            ((SignalsMessage)builder.instance).setSecondaryValue(second);
                        }
                        long third = (Long)objectArray[2];
                        if (third >= 0L) {
                            builder.ensureMutable();
                            ((SignalsMessage)builder.instance).setTertiaryValue(third);
                        }
                        // A fourth element is optional and is also skipped when null.
                        if (objectArray.length > 3) {
                            Object extra = objectArray[3];
                            if (extra != null) {
                                int category = CategoryCodes.networkCategory(((Long)extra).intValue());
                                if (category == 0) {
                                    throw null;
                                }
                                builder.ensureMutable();
                                ((SignalsMessage)builder.instance).setCategory(category);
                            }
                        }
                    }
                    return;
                }
            }
        }
        catch (Throwable throwable) {
            // sneakyThrow always throws, so the caught Throwable, including reflective failures
            // and the NullPointerExceptions above, propagates as is.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
