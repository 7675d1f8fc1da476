/*
 * Collects the options for an alert dialog before the dialog is built: texts, icon, custom and
 * footer views, list adapter, button labels and listeners.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogParams {
    public ListAdapter adapter;
    public ListHolder listHolder;
    public boolean checked;
    /**
     * -1 means no list item is checked.
     */
    public int checkedItem = -1;
    public final LayoutInflater inflater;
    public String message;
    /**
     * Dialogs stay cancelable unless a caller clears this.
     */
    public boolean cancelable = true;
    public final ContextThemeWrapper context;
    public Drawable icon;
    public View customView;
    public View footerView;
    public CharSequence title;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;

    public AlertDialogParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        // The inflater is fetched once from the themed context, so the views it inflates pick up
        // that theme.
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}
