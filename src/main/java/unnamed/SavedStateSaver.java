/*
 * Produces a saved-state Bundle from source, with op choosing how source is read. The options are
 * an activity's result registry, a saveable state map, an activity stop step, an owner's own
 * instance state, a permission rationale flag, or by default a TextMeasure store. The default path
 * first refreshes the store from its state flows and nested sources, then writes every stored key
 * and value into the bundle. A source of the wrong type for op throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ParcelableMapHolder;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateSaver implements SavedStateSource {
    public final Object source;
    public final byte op;

    public SavedStateSaver(Object source, byte op) {
        this.op = op;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        switch (this.op) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) source;
                int i = ComponentActivity.V;
                Bundle bundle = new Bundle();
                ResultRegistry state = componentActivity.I;
                state.getClass();
                LinkedHashMap linkedHashMap = state.keyToCode;
                // Codes and keys come from the same LinkedHashMap in iteration order, so index i
                // of each list describes one registration.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(linkedHashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(linkedHashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(state.launchedKeys));
                // The Bundle copy constructor takes a shallow copy of the pending results.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(state.pendingResults));
                return bundle;
            case 1:
                Map savedState = ((StateRegistry) source).getState();
                // Starts from a bundle built from no pairs and stores the whole state map under
                // one fixed key, wrapped in ParcelableMapHolder.
                Bundle bundle2 = JsonParser.toBundle(Arrays.copyOf(new Pair2[0], 0));
                bundle2.putParcelable("androidx.compose.ui.platform.DisposableSaveableStateRegistry", new ParcelableMapHolder(savedState));
                return bundle2;
            case 2:
                AppCompatActivity appCompatActivity = (AppCompatActivity) source;
                int ignored = FragmentActivity.b0;
                // Calls n on the result of m until it returns false, then sends ON_STOP; the
                // returned Bundle is empty.
                while (FragmentActivity.n(appCompatActivity.m())) {
                }
                appCompatActivity.X.d(LifecycleEvent.ON_STOP);
                return new Bundle();
            case 3:
                return ((InstanceStateOwner) source).saveInstanceState();
            case 4:
                return JsonParser.toBundle(new Pair2("rationaleBeforeRequest", ((MediaPermissionRequester) source).rationaleShown));
        }
        TextMeasure textMeasure = (TextMeasure) source;
        LinkedHashMap stateFlows = (LinkedHashMap) textMeasure.stateFlows;
        Pair2[] pair2Array;
        // Each state flow's current value is written into the store under its key before the
        // bundle is built.
        for (Map.Entry entry : (Set<Map.Entry>) MapBuilder.copyOf(stateFlows).entrySet()) {
            String key = (String) entry.getKey();
            ValueState value = (ValueState) entry.getValue();
            textMeasure.putValue(key, value.getValue());
        }
        LinkedHashMap savedStateSources = (LinkedHashMap) textMeasure.savedStateSources;
        // Each nested source's saveState result is stored under its key after the flow values have
        // been written.
        for (Map.Entry entry2 : (Set<Map.Entry>) MapBuilder.copyOf(savedStateSources).entrySet()) {
            String key2 = (String) entry2.getKey();
            SavedStateSource value2 = (SavedStateSource) entry2.getValue();
            textMeasure.putValue(key2, value2.saveState());
        }
        LinkedHashMap linkedHashMap2 = (LinkedHashMap) textMeasure.values;
        // An empty store yields an empty pair array, so the bundle is built from no pairs.
        if (linkedHashMap2.isEmpty()) {
            pair2Array = new Pair2[0];
        } else {
            ArrayList arrayList = new ArrayList(linkedHashMap2.size());
            for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                arrayList.add(new Pair2((String) entry3.getKey(), entry3.getValue()));
            }
            pair2Array = (Pair2[]) arrayList.toArray(new Pair2[0]);
        }
        // Pairs keep the LinkedHashMap's insertion order.
        return JsonParser.toBundle(Arrays.copyOf(pair2Array, pair2Array.length));
    }
}
