/*
 * Handles a menu item click by passing the action's selection host to the host's dispatcher.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuActionClickListener implements MenuItem.OnMenuItemClickListener {
  public final TextValue host;
  public final SelectionMenuPopulator action;

  public MenuActionClickListener(TextValue host, SelectionMenuPopulator action) {
    this.host = host;
    this.action = action;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    TimelineManager dispatcher = host.dispatcher;
    SelectionHost selectionHost = action.selectionHost;
    dispatcher.dispatch(selectionHost);
    // Returning true marks the click as consumed, so no further handling runs.
    return true;
  }
}
