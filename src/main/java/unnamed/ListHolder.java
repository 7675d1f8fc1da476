/*
 * Process-wide singleton that exposes two mutable, untyped lists, which callers fill and read
 * directly.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {

    public static final ListHolder INSTANCE = new ListHolder();

    public final ArrayList items = new ArrayList();
    public final ArrayList otherItems = new ArrayList();
}
