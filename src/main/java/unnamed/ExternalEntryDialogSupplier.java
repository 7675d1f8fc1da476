/*
 * Supplies either a dialog or a side effect for an ExternalEntry screen, with kind picking the
 * branch each time create runs. Kinds 0 and 3, and any value above 3, build a
 * ConfirmDialogFragment marked not cancelable. Its arguments carry a title, a message and
 * shouldFinishActivity set to true. Kinds 1 and 2 only clear the entry's dialogVisible flag and
 * return Unit.
 */
package unnamed;

import android.os.Bundle;

import com.torvino.VidTrim.ExternalEntry;
import com.torvino.VidTrim.R;

public final class ExternalEntryDialogSupplier implements CancelCheck {
    public final byte kind;
    public final ExternalEntry entry;

    public ExternalEntryDialogSupplier(final ExternalEntry entry, final byte kind) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object create() {
        final Bundle arguments;
        switch (this.kind) {
            case 0:
                final int dialogMode = ExternalEntry.DIALOG_MODE;
                // The strings are read from the entry each time create runs, not captured at
                // construction.
                final String string = this.entry.getString(R.string.not_supported);
                final String string2 = this.entry.getString(R.string.not_supported_dialog_message);
                final Bundle bundle = new Bundle();
                bundle.putString("title", string);
                bundle.putString("message", string2);
                bundle.putBoolean("shouldFinishActivity", true);
                final ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                confirmDialogFragment.setCancelable(false);
                confirmDialogFragment.setArguments(bundle);
                return confirmDialogFragment;
            case 1:
                // Kinds 1 and 2 create no dialog and return Unit for callers that expect a value.
                this.entry.dialogVisible = false;
                return Unit.INSTANCE;
            case 2:
                this.entry.dialogVisible = false;
                return Unit.INSTANCE;
            case 3:
                // Kind 3 differs from kind 0 and the default branch only in using the
                // photo_not_in_library title and message.
                final String string3 = this.entry.getString(R.string.photo_not_in_library_title);
                final String string4 = this.entry.getString(R.string.photo_not_in_library_message);
                final Bundle arguments2 = new Bundle();
                arguments2.putString("title", string3);
                arguments2.putString("message", string4);
                arguments2.putBoolean("shouldFinishActivity", true);
                final ConfirmDialogFragment confirmDialogFragment2 = new ConfirmDialogFragment();
                confirmDialogFragment2.setCancelable(false);
                confirmDialogFragment2.setArguments(arguments2);
                return confirmDialogFragment2;
            default:
                final String string5 = this.entry.getString(R.string.not_supported);
                final String string6 = this.entry.getString(R.string.not_supported_dialog_message);
                arguments = new Bundle();
                arguments.putString("title", string5);
                arguments.putString("message", string6);
                arguments.putBoolean("shouldFinishActivity", true);
                final ConfirmDialogFragment confirmDialogFragment3 = new ConfirmDialogFragment();
                confirmDialogFragment3.setCancelable(false);
                confirmDialogFragment3.setArguments(arguments);
                return confirmDialogFragment3;
        }
    }
}
