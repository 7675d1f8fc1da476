/*
 * Fills a text-selection menu from the item list supplied by primaryItems, returning false and
 * leaving the menu untouched when there is none. Items are added in list order. Text actions get
 * the matching android.R.id for cut, copy, paste, select all and autofill. Classification items
 * become text-assist entries on API 28 and above, and separators only start a new menu group. One
 * counter, shared by both item kinds, supplies each item's order and fallback id.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.List;

public final class SelectionMenuPopulator {
    public final ItemProvider primaryItems;
    public final View anchorView;
    public final SelectionHost selectionHost;
    public final ItemProvider assistItems;

    public SelectionMenuPopulator(SelectionHost selectionHost, ItemProvider primaryItems, ItemProvider assistItems, View anchorView) {
        this.selectionHost = selectionHost;
        this.primaryItems = primaryItems;
        this.assistItems = assistItems;
        this.anchorView = anchorView;
    }

    public final boolean populateMenu(Menu menu) {
        // The provider's value is cast to PopupPositionProvider, and its items list drives the
        // whole menu.
        PopupPositionProvider support = (PopupPositionProvider) this.primaryItems.get();
        if (ObjectEquality.areEqual(support, null)) {
            return false;
        } else {
            // Clearing first means each call rebuilds the menu instead of appending to earlier
            // entries.
            menu.clear();
            List items = support.items;
            int size = items.size();
            // Order of the next added item, also used as its id when no standard id applies.
            int index = 1;
            // Group id for text items; each SeparatorItem raises it by one, so later text items
            // fall into a new group.
            int segment = 1;

            for (int position = 0; position < size; position++) {
                ValueHolder4 itemInfo = (ValueHolder4) items.get(position);
                int n = index;
                MenuItem item2;
                if (itemInfo instanceof TextValue) {
                    Object actionKey = itemInfo.value;
                    // Known action keys map to platform ids, and any other key uses the counter as
                    // its id. Example: [COPY, custom, separator, custom2] gives copy/order 1/group
                    // 1, then id 2/order 2/group 1, then id 3/order 3/group 2.
                    item2 = menu.add(segment, ObjectEquality.areEqual(actionKey, ActionKeys.CUT) ? android.R.id.cut : (ObjectEquality.areEqual(actionKey, ActionKeys.COPY) ? android.R.id.copy : (ObjectEquality.areEqual(actionKey, ActionKeys.PASTE) ? android.R.id.paste : (ObjectEquality.areEqual(actionKey, ActionKeys.SELECT_ALL) ? android.R.id.selectAll : (ObjectEquality.areEqual(actionKey, ActionKeys.AUTOFILL) ? android.R.id.autofill : n)))), n, ((TextValue) itemInfo).label);
                    // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
                    item2.setShowAsAction(2);
                    TextValue textValue = (TextValue) itemInfo;
                    item2.setOnMenuItemClickListener(new MenuActionClickListener(textValue, this));
                    index = n + 1;
                } else if (itemInfo instanceof ClassifiedItem) {
                    // Below API 28 the item is skipped and the counter does not advance, so the
                    // order numbers of following items stay consecutive.
                    if (Build.VERSION.SDK_INT >= 28) {
                        Context context = this.anchorView.getContext();
                        ClassifiedItem classifiedItem = (ClassifiedItem) itemInfo;
                        TextClassification classification = classifiedItem.classification;
                        int actionIndex = classifiedItem.index;
                        Drawable badgedFavicon = classifiedItem.icon;
                        // A negative index stands for the classification itself: its label, icon
                        // and a ClassifiedClickListener bound to the view's context.
                        if (actionIndex < 0) {
                            item2 = menu.add(android.R.id.textAssist, android.R.id.textAssist, n, classification.getLabel());
                            item2.setShowAsAction(2);
                            item2.setIcon(badgedFavicon);
                            item2.setOnMenuItemClickListener(new ClassifiedClickListener(context, classification));
                        } else {
                            // Only the action at index 0 takes the textAssist id and is always
                            // shown; later actions get id 0 and stay in the overflow.
                            boolean isPrimary = actionIndex == 0;
                            RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
                            item2 = menu.add(android.R.id.textAssist, isPrimary ? android.R.id.textAssist : 0, n, action.getTitle());
                            item2.setShowAsAction(isPrimary ? 2 : 0);
                            if (badgedFavicon != null) {
                                item2.setIcon(badgedFavicon);
                            }

                            item2.setOnMenuItemClickListener(new RemoteActionClickListener(action));
                        }
                        index = n + 1;
                    }
                } else if (itemInfo instanceof SeparatorItem) {
                    // Separators add no item and use no order number.
                    ++segment;
                }
            }

            return true;
        }
    }
}
