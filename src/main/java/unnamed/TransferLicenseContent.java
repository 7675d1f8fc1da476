/*
 * Shows an alert dialog with a localized title and two rows: a close row and an email-support
 * action. The action's callback is remembered per receiver, and the restart block lets the runtime
 * call Content again.
 */
package unnamed;

public final class TransferLicenseContent extends BaseContent {
    @Override
    public final void Content(
            int changed,
            Composer composer
    ) {
        composer.startRestartGroup(-871283268);
        // The lowest field is 4 if this receiver changed and 2 if it did not, merged with the
        // caller's bits.
        int dirty = (composer.changed(this) ? 4 : 2) | changed;

        // The body runs unless the bits say "unchanged" (2) and the force bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String title = StringResources.getString(com.torvino.VidTrim.R.string.pro_transfer_not_licensed_title, composer);

            ListRow closeRow = BaseContent.createRow(this, StringResources.getString(com.torvino.VidTrim.R.string.close, composer));
            String om = StringResources.getString(com.torvino.VidTrim.R.string.pro_transfer_email_support, composer);

            // bits 0xe describe this receiver; 4 means it changed since the last composition
            boolean changed2 = (dirty & 0xe) == 4;
            Object rememberedValue = composer.rememberedValue();

            // The callback is rebuilt when the receiver changed or on first composition, so it
            // always refers to the current this.
            if (changed2 || rememberedValue == EmptyHolder.EMPTY) {
                rememberedValue = new TaskDispatcher(this, (byte) 20);
                composer.updateRememberedValue(rememberedValue);
            }

            // The two rows are passed in this order, close first; the array is wrapped as a list.
            ComposeModifiers.alertDialog(
                    title,
                    UiHelpers.asListOrEmpty(new ListRow[]{closeRow, createAction(om, (CancelCheck) rememberedValue)}),
                    null,
                    RangeUtils.DEFAULT_ACTION,
                    composer,
                    3072,
                    4
            );
        } else
            composer.skipToGroupEnd();

        RecomposeScope scope = composer.endRestartGroup();

        // Captures this and the original changed value, so recomposition repeats the same call.
        if (scope != null)
            scope.block = new ActivityContent(this, changed, (byte) 6);
    }
}
