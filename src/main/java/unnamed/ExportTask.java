/*
 * Wraps a pe2.b call with a path, context and limit as a Callable. The mode decides whether the
 * item is a single je2 or an ArrayList.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ExportTask implements Callable {
    public final int limit;
    public final byte mode;
    public final String path;
    public final Context context;
    public final Object item;

    public ExportTask(String str, Context context, Object obj, int i, byte b) {
        this.mode = b;
        this.path = str;
        this.context = context;
        this.item = obj;
        this.limit = i;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                // A single je2 goes into an unmodifiable one-element list. A null item fails at
                // requireNonNull, and nothing in this branch is caught.
                Object[] items = {(je2) this.item};
                ArrayList batch = new ArrayList(1);
                Object first = items[0];
                Objects.requireNonNull(first);
                batch.add(first);
                int i = this.limit;
                return pe2.b(this.path, this.context, Collections.unmodifiableList(batch), i);
            default:
                // Any throwable here, including a ClassCastException for a non-ArrayList item,
                // becomes oe2(-3) instead of propagating.
                try {
                    oe2 observable = pe2.b(this.path, this.context, (ArrayList) this.item, this.limit);
                    return observable;
                } catch (Throwable unused) {
                    return new oe2(-3);
                }
        }
    }
}
