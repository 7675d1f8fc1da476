/*
 * Shows a dialog with a title and a single close button, keeping title, message and
 * shouldFinishActivity across recreation. createDialog reads the three values from the saved
 * bundle when there is one, otherwise from the fragment arguments. saveState writes the same three
 * keys back, so the key strings must match in all three places.
 */
package unnamed;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

public class ConfirmDialogFragment extends DialogHostFragment {
	public String titleText;
    public String messageText;
    public boolean shouldFinishActivity;

    @Override
    public final void saveState(Bundle outState) {
        outState.putString("title", this.titleText);
        outState.putString("message", this.messageText);
        outState.putBoolean("shouldFinishActivity", this.shouldFinishActivity);
        super.saveState(outState);
    }

    @Override
    public final Dialog createDialog(Bundle args) {
        if (args != null) {
            this.titleText = args.getString("title");
            this.messageText = args.getString("message");
            this.shouldFinishActivity = args.getBoolean("shouldFinishActivity");
        } else {
            BaseBundle b = this.argumentBundle;
            // With no saved state, the argument bundle must be set; a null one throws here.
            b.getClass();
            this.titleText = b.getString("title");
            this.messageText = b.getString("message");
            this.shouldFinishActivity = b.getBoolean("shouldFinishActivity");
        }
        return super.createDialog(args);
    }

	@Override
	public final void composeContent(int changed, kk2 composer) {
		composer.g0(-1787506442);

		String title = this.titleText;
		String closeLabel = StringResources.stringResource(com.torvino.VidTrim.R.string.close, composer);

		// A new CallbackLambda of kind 26 is built only when i(this) returns true or S() still
		// returns the EmptyHolder.empty sentinel. Otherwise the lambda from S() is reused.
		boolean changedCheck = composer.i(this);
		Object thisArg = composer.S();
		if (changedCheck ||
			thisArg == EmptyHolder.empty) {
			thisArg = new CallbackLambda(this, (byte) 26);
			composer.p0(thisArg);
		}

		// The dialog gets a single button, built from the close string resource and the remembered
		// callback.
		ComposeModifiers.showDialog(title, UiHelpers.singletonListOf(dialogButton(closeLabel, (CancelCheck) thisArg)), null, ClipUiHelpers.rememberLambda(1710903783, new ContentLambda(this, (byte) 6), composer), composer, 3072, 4);

		composer.r(false);
	}
}
