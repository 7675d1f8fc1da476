/*
 * Connects a MenuDialog to its MenuBuilder. List clicks run the chosen item, dismissing the dialog
 * tells the presenter the menu closed, and a completed Menu or Back key press closes both menu and
 * dialog. The three public fields must be set before the dialog is shown, because every handler
 * reads them without null checks.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuCallback {
    public MenuDialog dialog;
    public MenuPresenter presenter;
    public MenuBuilder menu;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuBuilder menuBuilder = this.menu;
        MenuPresenter menuPresenter = this.presenter;
        // The adapter is created lazily and stored on the presenter, so later clicks reuse it. The
        // index i is the clicked list position.
        MenuListAdapter menuListAdapter = menuPresenter.adapter;
        if (menuListAdapter == null) {
            menuListAdapter = new MenuListAdapter(menuPresenter);
            menuPresenter.adapter = menuListAdapter;
        }
        menuBuilder.performItemAction(menuListAdapter.getItem(i), null, 0);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.presenter.onCloseMenu(this.menu, true);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        KeyEvent.DispatcherState keyDispatcherState;
        KeyEvent.DispatcherState keyDispatcherState3;
        MenuBuilder menuBuilder = this.menu;
        // 82 = KEYCODE_MENU, 4 = KEYCODE_BACK
        if (i == 82 || i == 4) {
            // Only a first key-down starts tracking on the decor view's dispatcher. A key-up
            // closes the menu only if that same press was tracked and not canceled, so a release
            // whose press began elsewhere is ignored.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null && (keyDispatcherState3 = decorView.getKeyDispatcherState()) != null) {
                        keyDispatcherState3.startTracking(keyEvent, this);
                        return true;
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null && (keyDispatcherState = decorView2.getKeyDispatcherState()) != null && keyDispatcherState.isTracking(keyEvent)) {
                        menuBuilder.close(true);
                        dialogInterface.dismiss();
                        return true;
                    }
                }
            }
        }
        // Other keys, and Menu or Back events that were not consumed above, fall through to the
        // menu's shortcut handling.
        return menuBuilder.performShortcut(i, keyEvent, 0);
    }

    @Override // unnamed.MenuCallback
    public final boolean accept(MenuBuilder menuBuilder) {
        // Always declines, so this helper never claims a submenu.
        return false;
    }

    @Override // unnamed.MenuCallback
    public final void onStateChanged(MenuBuilder menuBuilder, boolean z) {
        MenuDialog menuDialog;
        // The dialog is dismissed when z is true or when the closed menu is this helper's own. A
        // missing dialog is ignored.
        if ((z || menuBuilder == this.menu) && (menuDialog = this.dialog) != null) {
            menuDialog.dismiss();
        }
    }
}
