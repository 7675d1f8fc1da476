/*
 * Adapts a platform action-expand listener: each expand or collapse event's MenuItem passes
 * through helper.wrap, the wrapped item goes to the delegate, and the delegate's boolean is
 * returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuExpandListener
implements MenuItem.OnActionExpandListener {
    public final MenuWrapper helper;
    public final MenuItem.OnActionExpandListener delegate;

    public MenuExpandListener(MenuWrapper helper, MenuItem.OnActionExpandListener delegate) {
        this.helper = helper;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        MenuItem wrappedItem = this.helper.wrap(menuItem);
        return this.delegate.onMenuItemActionCollapse(wrappedItem);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        MenuItem wrappedItem = this.helper.wrap(menuItem);
        return this.delegate.onMenuItemActionExpand(wrappedItem);
    }
}
