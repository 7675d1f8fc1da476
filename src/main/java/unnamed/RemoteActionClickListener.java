/*
 * On a menu item click, sends the remote action's intent through ActionIntents.send and returns
 * true to report the click as handled.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
  public final RemoteAction action;

  public RemoteActionClickListener(RemoteAction action) {
    this.action = action;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem it) {
    ActionIntents.send(this.action.getActionIntent());
    return true;
  }
}
