/*
 * Copies a list once through Defaults.copyOf and passes that same Defaults to every
 * ListBackedProcessor that create builds.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ListBackedFactory implements ProcessorFactory {
    public final Defaults items;

    public ListBackedFactory(List list) {
        Defaults immutable = Defaults.copyOf(list);
        this.items = immutable;
    }

    @Override
    public final Processor create(Context context, boolean z) {
        return new ListBackedProcessor(context, z, this.items);
    }
}
