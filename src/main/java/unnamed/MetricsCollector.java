/*
 * Sends three kinds of collection requests to every observer in the set, and each request fills
 * one fresh HashMap that is returned. All observers write into the same map, so when two observers
 * use the same key the later write wins. Which write comes later depends on the set's iteration
 * order.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

public final class MetricsCollector {
    public final Set observers;
    public final MetricsProvider provider;

    public MetricsCollector(MetricsProvider metricsProvider, Set set) {
        this.observers = set;
        this.provider = metricsProvider;
    }

    public final HashMap collectDataMaps() {
        HashMap map = new HashMap();
        // An empty observer set yields an empty map.
        for (MetricsObserver e : (Set<MetricsObserver>) this.observers) {
            e.collectDataMap(map);
        }
        return map;
    }

    public final HashMap collectViewMaps(Context context, View view) {
        HashMap map = new HashMap();
        // The context and view are passed unchanged to each observer, along with the shared map.
        for (MetricsObserver e : (Set<MetricsObserver>) this.observers) {
            e.collectViewMap(map, context, view);
        }
        return map;
    }

    public final HashMap collectSignals() {
        HashMap map = new HashMap();
        for (MetricsObserver e : (Set<MetricsObserver>) this.observers) {
            e.collectSignal(map);
        }
        return map;
    }
}
