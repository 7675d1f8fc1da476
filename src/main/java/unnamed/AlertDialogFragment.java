/*
 * Shows a simple alert dialog. Its title, message and finish flag come from the fragment arguments
 * on first creation and from the saved state bundle after recreation. Content draws the dialog
 * with a single close button whose handler is remembered across recompositions, and
 * onSaveInstanceState writes back the same three keys that onCreateDialog reads.
 */
package unnamed;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

public class AlertDialogFragment extends BaseDialogFragment {
    public String message;
    public boolean shouldFinishActivity;
    public String title;

    @Override
    public final void Content(int i, UiComposer composer) {
        composer.startReplaceGroup(-1787506442);
        String close = LayoutUtils2.stringResource(com.torvino.VidTrim.R.string.close, composer);
        boolean changed = composer.changed(this);
        Object rememberedValue = composer.rememberedValue();
        // EMPTY means nothing has been remembered yet. The handler is also rebuilt when this
        // fragment instance changes, so it never points at an old fragment.
        if (changed || rememberedValue == ComposerCompanion.EMPTY) {
            rememberedValue = new EditorState(this, (byte) 24);
            composer.updateRememberedValue(rememberedValue);
        }
        DialogLayouts.alertDialog(this.title, EntryFactory.listOfOne(dialogButton(close, (TimeSupplier) rememberedValue)), null, ClampMath.composableLambda(1710903783, new SettingsContentLambda(this, (byte) 6), composer), composer, 3072, 4);
        composer.end(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (bundle != null) {
            this.title = bundle.getString("title");
            this.message = bundle.getString("message");
            this.shouldFinishActivity = bundle.getBoolean("shouldFinishActivity");
        } else {
            BaseBundle bundle2 = arguments;
            // Throws NullPointerException if the fragment was created without arguments.
            bundle2.getClass();
            this.title = bundle2.getString("title");
            this.message = bundle2.getString("message");
            this.shouldFinishActivity = bundle2.getBoolean("shouldFinishActivity");
        }
        return super.onCreateDialog(bundle);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putString("title", this.title);
        bundle.putString("message", this.message);
        bundle.putBoolean("shouldFinishActivity", this.shouldFinishActivity);
        super.onSaveInstanceState(bundle);
    }
}
