/*
 * Shows a menu as a row of action buttons plus an overflow button that opens a popup for the
 * remaining items. initForMenu has to run first: it stores the menu and context, picks a slot
 * count from the screen size and works out a pixel width budget. flagActionItems spends that count
 * and width to decide which visible items become action buttons. updateMenuView then matches the
 * children of menuView to that decision and adds or removes the overflow button. showOverflowMenu
 * posts a request that opens the overflow popup, hideOverflowMenu cancels or dismisses it, and
 * onSubMenuSelected opens a sub-menu popup anchored at the item's button.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;

import java.util.ArrayList;

public final class OverflowMenuPresenter implements MenuPresenter {
    public final LayoutInflater inflater;
    public Context menuContext;
    public final Context baseContext;
    /**
     * Popup for the sub-menu opened by onSubMenuSelected; onCloseMenu dismisses it if it is
     * showing.
     */
    public SubMenuPopup openSubMenuPopup;
    public MenuCallback callback;
    /**
     * Set when showOverflowMenu posts its open request. While it is non-null, showOverflowMenu
     * refuses to post again, and hideOverflowMenu removes the callback from menuView and clears
     * the field.
     */
    public OpenMenuRunnable postedOpenRunnable;
    public ViewAnchor menu;
    public MenuView menuView;
    public OverflowMenuButton overflowButton;
    /**
     * Icon held until initForMenu creates the overflow button; it is then applied and cleared
     * together with hasPendingOverflowIcon.
     */
    public Drawable overflowIcon;
    public final int menuLayout;
    public final int itemLayout;
    public boolean hasPendingOverflowIcon;
    public PopupCallback popupCallback;
    /**
     * Maps each group id to whether that group currently has items shown as actions.
     * flagActionItems clears it and rebuilds it on each pass, so groups are shown or moved to
     * overflow as a unit.
     */
    public final SparseBooleanArray groupIdsShown;
    /**
     * Popup checked by isOverflowMenuShowing and dismissed by hideOverflowMenu.
     */
    public SubMenuPopup overflowPopup;
    public final FilterHolder presenterCallback;
    /**
     * When true, any visible item with an expanded action view drops the action slot budget to
     * zero in flagActionItems.
     */
    public boolean expandedViewsExclusive;
    public boolean reserveOverflow;
    /**
     * Once this is set, initForMenu leaves reserveOverflow as it is instead of forcing it to true.
     */
    public boolean reserveOverflowSet;
    /**
     * Half the display width in pixels; initForMenu uses it as the starting width budget for
     * action items.
     */
    public int halfScreenWidth;
    public int maxItems;
    /**
     * Pixel budget left for action items after the overflow button's width is taken off;
     * flagActionItems starts each pass from this value.
     */
    public int actionItemWidthLimit;

    /**
     * Both layouts are fixed appcompat resources; menuContext stays null until initForMenu
     * supplies it.
     */
    public OverflowMenuPresenter(Context context) {
        baseContext = context;
        inflater = LayoutInflater.from(baseContext);
        menuLayout = com.torvino.VidTrim.R.layout.abc_action_menu_layout;
        itemLayout = com.torvino.VidTrim.R.layout.abc_action_menu_item_layout;
        groupIdsShown = new SparseBooleanArray();
        presenterCallback = new FilterHolder(this, (byte) 1);
    }

    public final boolean showOverflowMenu() {
        // Opening needs a reserved overflow, no popup already showing, an attached menu and view,
        // and no request already pending.
        if (reserveOverflow && !isOverflowMenuShowing() && menu != null && menuView != null
                && postedOpenRunnable == null) {
            // Refreshes the menu's action and non-action split, so the emptiness check below sees
            // current items.
            menu.flagActionItems();
            if (menu.nonActionItems.isEmpty()) {
                return false;
            }

            SubMenuPopup popupHelper = new SubMenuPopup(this, menuContext,
                    menu, overflowButton);
            // Opening is posted to menuView rather than done here, so a true result means the
            // request is queued, not that the popup is visible yet.
            postedOpenRunnable = new OpenMenuRunnable((byte) 1, this, popupHelper, false);

            ((View) menuView).post(postedOpenRunnable);
            return true;
        }

        return false;
    }

    public final boolean hideOverflowMenu() {
        OpenMenuRunnable popup = postedOpenRunnable;
        // A pending open request is cancelled first. The request never ran, so there is no popup
        // to dismiss.
        if (popup != null && menuView != null) {
            ((View) menuView).removeCallbacks(popup);
            postedOpenRunnable = null;
            return true;
        }

        SubMenuPopup popup2 = overflowPopup;
        // Returns true whenever a popup object exists, even if it was not showing and so was not
        // dismissed.
        if (popup2 != null) {
            if (popup2.isShowing()) {
                popup2.popup.dismiss();
            }
            return true;
        }
        return false;
    }

    /**
     * Must be called before flagActionItems and updateMenuView, because it sets maxItems,
     * actionItemWidthLimit and the overflow button they rely on.
     */
    @Override
    public final void initForMenu(Context context, ViewAnchor menu) {
        menuContext = context;
        LayoutInflater.from(menuContext);
        this.menu = menu;
        Resources res = context.getResources();

        if (!reserveOverflowSet) {
            reserveOverflow = true;
        }

        // For example, a display 1080 px wide gives halfScreenWidth 540.
        int widthLimit = context.getResources().getDisplayMetrics().widthPixels;
        halfScreenWidth = widthLimit / 2;

        // Determine how many items may be shown as actions
        Configuration config = context.getResources().getConfiguration();
        int widthDp = config.screenWidthDp;
        int heightDp = config.screenHeightDp;

        // Large when the smallest width is over 600dp, or the width is over 600dp, or width over
        // 960 with height over 720, or width over 720 with height over 960. An 800dp-wide tablet
        // therefore gets 5 slots.
        boolean largeScreen = !(config.smallestScreenWidthDp <= 600 &&
                widthDp <= 600 && (widthDp <= 960 ||
                heightDp <= 720) && (widthDp <= 720 || heightDp <= 960));
        // Medium when the width is at least 500dp, or over 640 with height over 480, or over 480
        // with height over 640. A 411x731dp phone is not medium and, being at least 360dp wide,
        // gets 3 slots; a 320dp-wide screen gets 2.
        boolean mediumScreen = !(widthDp < 500 && (widthDp <= 640 ||
                heightDp <= 480) && (widthDp <= 480 ||
                heightDp <= 640));

        if (largeScreen) {
            maxItems = 5;
        } else if (mediumScreen) {
            maxItems = 4;
        } else if (widthDp >= 360) {
            maxItems = 3;
        } else {
            maxItems = 2;
        }

        widthLimit = halfScreenWidth;
        if (reserveOverflow) {
            // The button is created once and reused on later calls; a pending icon is applied only
            // at creation.
            if (overflowButton == null) {
                overflowButton = new OverflowMenuButton(this, baseContext);

                if (hasPendingOverflowIcon) {
                    overflowButton.setImageDrawable(overflowIcon);
                    overflowIcon = null;
                    hasPendingOverflowIcon = false;
                }

                // Measuring with 0,0 (MeasureSpec.UNSPECIFIED) gives the button's natural width
                // without needing a parent.
                overflowButton.measure(0, 0);
            }

            // For example, 540 px minus a 126 px button leaves 414 px for action items.
            widthLimit -= overflowButton.getMeasuredWidth();
        } else {
            // Without a reserved overflow the button is dropped, and the whole half width is the
            // budget.
            overflowButton = null;
        }
        actionItemWidthLimit = widthLimit;
        float density = res.getDisplayMetrics().density;
    }

    /**
     * False when no popup exists; otherwise whatever the popup reports.
     */
    public final boolean isOverflowMenuShowing() {
        SubMenuPopup popup = overflowPopup;
        return popup != null && popup.isShowing();
    }

    @Override
    public final void setCallback(MenuCallback callback) {
        throw null;
    }

    /**
     * Closes in order: pending or open overflow first, then the sub-menu popup, and only then
     * tells the callback.
     */
    @Override
    public final void onCloseMenu(ViewAnchor menu, final boolean allMenusAreClosing) {
        hideOverflowMenu();
        SubMenuPopup view = openSubMenuPopup;
        if (view != null && view.isShowing()) {
            view.popup.dismiss();
        }
        MenuCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Returns false without opening anything if the sub-menu has no visible items, or if no button
     * in menuView shows its top-level item.
     */
    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        SubMenuBuilder topSubMenu = subMenu;
        // Climbs the parent chain to the sub-menu that sits directly under this menu, because only
        // top-level items have buttons in menuView.
        while (topSubMenu.parentMenu != menu) {
            topSubMenu = (SubMenuBuilder) topSubMenu.parentMenu;
        }

        MenuItemImpl item = topSubMenu.item;
        View dummyView = null;
        final ViewGroup parent = (ViewGroup) menuView;
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                final View child = parent.getChildAt(i);
                // Matches on identity of the item data, so the popup anchors at the exact button
                // for that item.
                if (child instanceof MenuItemHost &&
                        ((MenuItemHost) child).getItemData() == item) {
                    dummyView = child;
                    break;
                }
            }
        }

        if (dummyView == null) {
            return false;
        }

        // Icons are forced on in the popup as soon as any visible child item has an icon.
        int iconCount = subMenu.items.size();
        boolean showIcon = false;
        for (int i = 0; i < iconCount; i++) {
            final MenuItem childItem = subMenu.getItem(i);
            if (childItem.isVisible() && childItem.getIcon() != null) {
                showIcon = true;
                break;
            }
        }

        openSubMenuPopup = new SubMenuPopup(this, menuContext, subMenu, dummyView);
        openSubMenuPopup.forceShowIcon = showIcon;
        SubMenuIconsHost submenuIconsHost = openSubMenuPopup.popup;
        if (submenuIconsHost != null) {
            submenuIconsHost.setForceShowIcon(showIcon);
        }

        if (!openSubMenuPopup.isShowing()) {
            // Without an anchor the failure is reported and false is returned before the callback
            // hears of the sub-menu.
            if (openSubMenuPopup.anchor == null) {
                IllegalStateReporter.report(
                        "MenuPopupHelper cannot be used without an anchor");
                return false;
            }
            openSubMenuPopup.showPopup(0, 0, false, false);
        }

        // The callback is told only after the popup has been shown or was already showing.
        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
        }
        return true;
    }

    /**
     * Makes two passes over the visible items. The first counts ALWAYS and IF_ROOM requests to
     * size the slot budget. The second marks items as action buttons while spending slots and
     * pixel width. It always returns true.
     */
    @Override
    public final boolean flagActionItems() {
        ArrayList itemsVisible;
        int itemsSize;

        if (menu != null) {
            itemsVisible = menu.getVisibleItems();
            itemsSize = itemsVisible.size();
        } else {
            itemsVisible = null;
            itemsSize = 0;
        }

        int maxActions = maxItems;
        int widthLimit = actionItemWidthLimit;

        boolean hasOverflowItems = false;

        final ViewGroup parent = (ViewGroup) menuView;
        int itemsAlways = 0;
        int itemsAvailable = 0;

        for (int i = 0; i < itemsSize; i++) {
            final MenuItemImpl item = (MenuItemImpl) itemsVisible.get(i);
            if ((item.showAsAction & MenuItem.SHOW_AS_ACTION_ALWAYS) ==
                    MenuItem.SHOW_AS_ACTION_ALWAYS) {
                itemsAlways++;
            } else if ((item.showAsAction & MenuItem.SHOW_AS_ACTION_IF_ROOM)
                    == MenuItem.SHOW_AS_ACTION_IF_ROOM) {
                itemsAvailable++;
            } else {
                hasOverflowItems = true;
            }

            // This check runs before the overflow and ALWAYS deductions, so the budget can go
            // negative, for example 0 − 1 − 2 = −3. After that, IF_ROOM items can only show
            // through a group that is already shown.
            if (expandedViewsExclusive && item.actionViewExpanded) {
                maxActions = 0;
            }
        }

        // One slot is given up for the overflow button when some item can never be an action, or
        // more are requested than fit. For example, with 3 slots, 2 ALWAYS and 2 IF_ROOM items: 4
        // > 3, so 3 − 1 − 2 leaves 0 slots for IF_ROOM items.
        if (reserveOverflow && (hasOverflowItems ||
                itemsAlways + itemsAvailable > maxActions)) {
            maxActions--;
        }

        maxActions -= itemsAlways;
        final SparseBooleanArray preservedItems = groupIdsShown;
        preservedItems.clear();

        int cellSize = 0;

        boolean isAction;
        for (int i = 0; i < itemsSize; i++) {
            final MenuItemImpl item = (MenuItemImpl) itemsVisible.get(i);
            final int showAsAction = item.showAsAction;
            isAction = (showAsAction & MenuItem.SHOW_AS_ACTION_ALWAYS) ==
                    MenuItem.SHOW_AS_ACTION_ALWAYS;
            final int groupId = item.groupId;

            if (isAction) {
                // Mark this item for attachment in the ActionBar
                final View v = getItemView(item, null, parent);
                // ALWAYS items become actions whatever width remains, so widthLimit may go
                // negative here. Measurement views are fetched with no convertView on every pass.
                v.measure(0, 0);

                final int cw = v.getMeasuredWidth();
                widthLimit -= cw;
                // The first measured width becomes the cell size. It serves as overshoot tolerance
                // for later IF_ROOM items.
                if (cellSize == 0) {
                    cellSize = cw;
                }
                if (groupId != 0) {
                    preservedItems.put(groupId, true);
                }

                item.setIsActionButton(true);
            } else if ((showAsAction & MenuItem.SHOW_AS_ACTION_IF_ROOM) ==
                    MenuItem.SHOW_AS_ACTION_IF_ROOM) {
                // Optional items may have to be split up to an overflow menu if
                // they cannot fit into the actionbar
                final boolean inGroup = preservedItems.get(groupId);
                // An IF_ROOM item is tried only if width remains before it and either a slot is
                // free or its group already shows actions.
                isAction = (maxActions > 0 || inGroup) && widthLimit > 0;

                if (isAction) {
                    final View v = getItemView(item, null, parent);
                    v.measure(0, 0);
                    final int cw = v.getMeasuredWidth();
                    widthLimit -= cw;
                    if (cellSize == 0) cellSize = cw;
                    // The item may overshoot the budget by less than one cell. For example, with
                    // limit 100, cell 120 and item width 150, the limit becomes −50, and −50 + 120
                    // > 0 keeps it as an action.
                    isAction = widthLimit + cellSize > 0;
                }

                if (isAction && groupId != 0) {
                    preservedItems.put(groupId, true);
                } else if (inGroup) {
                    // This item's group was shown as actions but this item does not fit:
                    // move the whole group to the overflow menu so it stays consistent.
                    preservedItems.put(groupId, false);
                    // Only earlier items are demoted here. Later members of the group find inGroup
                    // false and must earn a slot on their own.
                    for (int j = 0; j < i; j++) {
                        final MenuItemImpl areYouMyGroupie =
                                (MenuItemImpl) itemsVisible.get(j);
                        if (areYouMyGroupie.groupId == groupId) {
                            // Give back the action slot (flag 0x20: shown as an action button)
                            if ((areYouMyGroupie.flags & 0x20) == 0x20) {
                                // Slots are returned only for earlier members that actually held
                                // one, so the count stays accurate after the demotion.
                                maxActions++;
                            }
                            areYouMyGroupie.setIsActionButton(false);
                        }
                    }
                }

                if (isAction) {
                    maxActions--;
                }

                item.setIsActionButton(isAction);
            } else {
                // Neither requested to be shown on the actionbar.
                item.setIsActionButton(false);
            }
        }
        return true;
    }

    /**
     * Returns the item's own action view unless there is none or it is collapsible. In that case
     * it reuses convertView when it is a MenuItemHost, or inflates itemLayout, and binds the
     * result to the item.
     */
    public final View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        View actionView = item.getActionView();
        if (actionView == null || item.hasCollapsibleActionView()) {
            MenuItemHost itemHost;
            if (convertView instanceof MenuItemHost) {
                itemHost = (MenuItemHost) convertView;
            } else {
                // Inflated against parent for layout params but not attached, so callers decide
                // where the view is added.
                itemHost = (MenuItemHost) inflater.inflate(
                        itemLayout, parent, false);
            }
            itemHost.setItemData(item);

            final ActionMenuItemView itemView = (ActionMenuItemView) itemHost;
            // These casts require itemLayout to inflate an ActionMenuItemView and menuView to be
            // an ActionMenuView.
            itemView.setItemInvoker((ActionMenuView) menuView);

            // A single PopupCallback is created on first use and shared by every item view.
            PopupCallback callback = popupCallback;
            if (callback == null) {
                callback = new PopupCallback(this);
                popupCallback = callback;
            }
            itemView.setPopupCallback(callback);
            actionView = (View) itemHost;
        }

        // An expanded action view is hidden in the bar instead of removed, so it keeps its place
        // among the children.
        actionView.setVisibility(item.actionViewExpanded ? View.GONE : View.VISIBLE);

        final ViewGroup.LayoutParams lp = actionView.getLayoutParams();
        // Views that already carry CustomLayoutParams keep them; any other params are replaced.
        if (!(lp instanceof CustomLayoutParams)) {
            actionView.setLayoutParams(ActionMenuView.j(lp));
        }

        return actionView;
    }

    /**
     * Matches the children of menuView to the current action flags, trims stale children, then
     * adds, moves or removes the overflow button as needed.
     */
    @Override
    public final void updateMenuView() {
        final ViewGroup menuParent = (ViewGroup) menuView;

        if (menuParent != null) {
            int itemIndex;
            if (menu != null) {
                menu.flagActionItems();
                ArrayList visibleItems = menu.getVisibleItems();
                final int itemCount = visibleItems.size();
                // itemIndex counts action buttons placed so far, so each action item reuses the
                // child at its own position and the children stay in item order.
                itemIndex = 0;
                for (int i = 0; i < itemCount; i++) {
                    final MenuItemImpl item = (MenuItemImpl) visibleItems.get(i);
                    // Flag 0x20: the item is shown as an action button
                    if ((item.flags & 0x20) == 0x20) {
                        final View convertView = menuParent.getChildAt(itemIndex);
                        final MenuItemImpl oldItem =
                                convertView instanceof MenuItemHost ?
                                (((MenuItemHost) convertView).getItemData()) :
                                        null;
                        final View itemView = getItemView(item, convertView, menuParent);
                        // A reused view that now shows a different item has its pressed state
                        // cleared and its drawables jumped, so state from the old item does not
                        // carry over.
                        if (item != oldItem) {
                            itemView.setPressed(false);
                            itemView.jumpDrawablesToCurrentState();
                        }

                        // A view other than the existing child, such as a freshly inflated view or
                        // an item's own action view, is detached from any old parent and inserted
                        // at this index.
                        if (itemView != convertView) {
                            final ViewGroup itemParent = (ViewGroup) itemView.getParent();
                            if (itemParent != null) {
                                itemParent.removeView(itemView);
                            }
                            ((ViewGroup) menuView).addView(itemView, itemIndex);
                        }
                        itemIndex++;
                    }
                }
            } else {
                // Menu is currently null; this will correspond to having all
                // items non-visible, so reset the index back to 0.
                itemIndex = 0;
            }

            // Removes every child past the placed buttons except the overflow button, which is
            // stepped over, so it survives this trim.
            while (itemIndex < menuParent.getChildCount()) {
                if (menuParent.getChildAt(itemIndex) != overflowButton) {
                    menuParent.removeViewAt(itemIndex);
                } else {
                    itemIndex++;
                }
            }
        }

        ((View) menuView).requestLayout();

        if (menu != null) {
            menu.flagActionItems();
            final ArrayList action = menu.actionItems;
            final int actionSize = action.size();
            for (int i = 0; i < actionSize; i++) {
                final ActionProviderVisibilityListener ap =
                        ((MenuItemImpl) action.get(i)).actionProvider;
            }
        }

        ArrayList nonAction = null;
        if (menu != null) {
            menu.flagActionItems();
            nonAction = menu.nonActionItems;
        }

        boolean showOverflow = false;
        // No non-action items means no overflow. A single one shows it only when its action view
        // is not expanded. Two or more always show it.
        if (reserveOverflow && nonAction != null) {
            switch (nonAction.size()) {
                case 1:
                    showOverflow = !((MenuItemImpl)
                            nonAction.get(0)).actionViewExpanded;
                    break;
                default:
                    if (nonAction.size() > 0) {
                        showOverflow = true;
                    }
                    break;
            }
        }

        if (showOverflow) {
            if (overflowButton == null) {
                overflowButton = new OverflowMenuButton(this, baseContext);
            }
            final ViewGroup parent =
                    (ViewGroup) overflowButton.getParent();
            // The button is moved into menuView only when it is elsewhere or detached, and it is
            // added with params marked full width.
            if (parent != menuView) {
                if (parent != null) {
                    parent.removeView(overflowButton);
                }
                ActionMenuView menuView = (ActionMenuView) this.menuView;
                OverflowMenuButton spWrapper = overflowButton;
                CustomLayoutParams params = ActionMenuView.i();
                params.isFullWidth = true;
                menuView.addView(spWrapper, params);
            }
        } else if (overflowButton != null &&
                overflowButton.getParent() == menuView) {
            ((ViewGroup) menuView).removeView(overflowButton);
        }

        ((ActionMenuView) menuView).setOverflowReserved(reserveOverflow);
    }

    /**
     * Both expand and collapse report that this presenter did not handle the request.
     */
    @Override
    public final boolean collapseItemActionView(MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item) {
        return false;
    }
}
