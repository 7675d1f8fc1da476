/*
 * Supplies a Bundle when state is saved, chosen by kind: kind 0 returns a new empty Bundle after
 * calling o() on the activity, kind 1 returns the remembered class names under
 * "classes_to_restore".
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class StateRestorer implements BundleProvider {
    // 0: saves the activity's state, 1: saves the set of classes to restore
    public final byte kind;
    public final Object target;

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                ((AppCompatActivity) this.target).o();
                return bundle;
            default:
                Bundle p = JsonParser.bundleOf(new Pair[0]);
                // The set keeps insertion order without duplicates; the list is copied into an
                // ArrayList when needed because putStringArrayList takes one.
                List list = ArrayUtils2.toList((LinkedHashSet) this.target);
                ArrayList arrayList = list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
                p.putStringArrayList("classes_to_restore", arrayList);
                return p;
        }
    }

    public StateRestorer(AppCompatActivity appCompatActivity) {
        this.kind = 0;
        this.target = appCompatActivity;
    }

    /**
     * Starts with an empty set and registers itself with the policy under the Restarter key.
     */
    public StateRestorer(RetryPolicy retryPolicy) {
        this.kind = 1;
        this.target = new LinkedHashSet();
        retryPolicy.registerProvider("androidx.savedstate.Restarter", this);
    }
}
