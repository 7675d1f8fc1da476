/*
 * A config factory that holds a name and two lists and builds a ListConfig from them together with
 * the caller's boolean flag.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ListConfigProvider implements ConfigProvider {
    public final String name;
    public final List filters;
    public final List effects;

    public ListConfigProvider(int i, String str, ArrayList arrayList) {
        // If bit 2 of the mask is set, the given list is replaced with EmptyList; effects are
        // always empty here. For example, mask 2 with any list yields empty filters and empty
        // effects.
        this(str, (i & 2) != 0 ? EmptyList.INSTANCE : arrayList, EmptyList.INSTANCE);
    }

    @Override
    public final Config create(Context context, boolean z) {
        // Acts as a null check: a null context throws NullPointerException even though the context
        // is not otherwise used.
        context.getClass();
        List list = this.filters;
        List list2 = this.effects;
        String str = this.name;
        return new ListConfig(str, list, list2, z);
    }

    public ListConfigProvider(String str, List list, List list2) {
        this.name = str;
        this.filters = list;
        this.effects = list2;
    }
}
