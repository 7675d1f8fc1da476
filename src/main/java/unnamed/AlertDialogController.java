/*
 * Holds the settings of an alert dialog: title, message, icon, custom view, list adapter, and the
 * text and click message for each of the three buttons. The constructor wires a message handler to
 * the dialog, reads layout resource ids from the dialog style, and requests a window feature on
 * the dialog's delegate. setButton stores each button's text and a prebuilt Message that is kept
 * for later dispatch. The static helpers scan a view tree for text editors and pick which of two
 * panels to use.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.torvino.VidTrim.R;

import java.lang.ref.WeakReference;

// Internal helper for AlertDialog
public final class AlertDialogController {

	public boolean shown = false;
	/**
	 * Starts at -1, which is outside any valid adapter position.
	 */
	public int checkedItem = -1;

	public final ControllerCallback buttonHandler = new ControllerCallback(this, (byte) 1);

	public final Context context;
	public final CompatDialog dialog;
	public final Window window;
	public CharSequence title;
	public String message;
	public Drawable icon;
	public TextView titleView;
	public TextView messageView;
	public View customView;
	public final boolean showTitle;
	public Button positiveButton;
	public CharSequence positiveButtonText;
	public Message positiveButtonMessage;
	public Button negativeButton;
	public CharSequence negativeButtonText;
	public Message negativeButtonMessage;
	public Button neutralButton;
	public CharSequence neutralButtonText;
	public Message neutralButtonMessage;
	public final DialogMessageHandler handler;
	public NestedScrollView scrollView;
	public ImageView iconView;
	public View contentView;
	public AlertController$RecycleListView listView;
	public ListAdapter adapter;
	public final int listLayoutId;
	public final int listItemLayoutId;
	public final int buttonPanelLayoutId;
	public final int layoutId;

	/**
	 * Creates a new dialog controller
	 * @param context the parent context
	 * @param dialogInterface the parent dialog
	 * @param window the dialog window
	 */
	public AlertDialogController(Context context, CompatDialog dialogInterface, Window window) {
		this.context = context;
		this.dialog = dialogInterface;
		this.window = window;
		// The handler gets only a weak reference to the dialog, so queued messages do not keep the
		// dialog strongly reachable.
		DialogMessageHandler messageHandler = new DialogMessageHandler();
		messageHandler.dialogRef = new WeakReference<>(dialogInterface);
		handler = messageHandler;


        // Attributes are resolved from the theme's alertDialogStyle, and the numeric arguments
        // below are positions in Styleables.alertDialog; some are read and their results dropped.
        TypedArray a = context.obtainStyledAttributes(
                null, Styleables.alertDialog, R.attr.alertDialogStyle, 0);

        layoutId = a.getResourceId(0, 0);
        a.getResourceId(2, 0);
        listLayoutId = a.getResourceId(4, 0);
        a.getResourceId(5, 0);
        listItemLayoutId = a.getResourceId(7, 0);
        buttonPanelLayoutId = a.getResourceId(3, 0);
        // If the style does not set this attribute, the title is shown.
        showTitle = a.getBoolean(6, true);
        a.getDimensionPixelSize(1, 0);
        // The TypedArray goes back to the pool here and must not be read after this call.
        a.recycle();

        // This runs in the constructor, before any content is installed, because window features
        // have to be requested before content is set.
        dialogInterface.getDelegate().requestFeature(1);
	}

	/**
	 * Tells whether a view contains a text editor
	 * @param v view to check
	 * @return whether the view contains a text editor
	 */
	public static boolean containsEditText(View v) {
		// Depth-first search that stops at the first view reporting itself as a text editor.
		if (v.onCheckIsTextEditor()) {
			return true;
		}

		if (!(v instanceof ViewGroup)) {
			return false;
		}

		ViewGroup vg = (ViewGroup) v;
		// Children are checked from last to first, indexing i - 1, so a group with no children
		// falls through and returns false. For a layout with a TextView then an EditText, the
		// EditText is checked first and the method returns true at once.
		for (int i = vg.getChildCount(); i > 0; i--) {
			if (containsEditText(vg.getChildAt(i - 1))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Inflates a {@link ViewStub} if needed
	 * @param view view to inflate
	 * @param needsInflated needs inflate
	 * @return inflated view
	 */
	public static ViewGroup inflateIfNeeded(View view, View needsInflated) {
		ViewGroup f;

		// When view is null the fallback is used, and a ViewStub is inflated. If both arguments
		// are null, the method returns null. Anything that is neither a stub nor a ViewGroup fails
		// the cast.
		if (view == null) {
			if (needsInflated instanceof ViewStub) {
				f = (ViewGroup) ((ViewStub) needsInflated).inflate();
			} else {
				f = (ViewGroup) needsInflated;
			}
		} else {
			// The given view wins, so the unused alternative is detached from its parent and does
			// not appear in the layout.
			if (needsInflated != null) {
				ViewParent parent = needsInflated.getParent();

				if (parent instanceof ViewGroup) {
					((ViewGroup) parent).removeView(needsInflated);
				}
			}

			if (view instanceof ViewStub) {
				f = (ViewGroup) ((ViewStub) view).inflate();
			} else {
				f = (ViewGroup) view;
			}
		}
		return f;
	}

	/**
	 * Sets the button
	 * @param whichButton which button to set
	 * @param text the text to set
	 * @param listener listener to add
	 */
	public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
		Message message;
		// The Message carries the button id as what and the listener as obj; with no listener it
		// stays null.
		if (listener != null) {
			message = handler.obtainMessage(whichButton, listener);
		} else {
			message = null;
		}

		// An id other than the three DialogInterface button constants is reported and leaves every
		// button field unchanged.
		switch (whichButton) {
			case DialogInterface.BUTTON_POSITIVE:
				positiveButtonText = text;
				positiveButtonMessage = message;
				break;

			case DialogInterface.BUTTON_NEUTRAL:
				neutralButtonText = text;
				neutralButtonMessage = message;
				break;

			case DialogInterface.BUTTON_NEGATIVE:
				negativeButtonText = text;
				negativeButtonMessage = message;
				break;

			default:
				BoxState.report("Button does not exist");
				break;
		}
	}

}
