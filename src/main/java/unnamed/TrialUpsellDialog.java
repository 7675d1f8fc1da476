/*
 * Dialog fragment for the trial upsell. On creation it checks
 * DefaultAlignment.from(context).isEligible(); if that is true, it dismisses itself and passes an
 * ExceptionHandlerBlock for the activity to ClampMath.launch on the activity's lifecycle scope.
 * Content shows the unlimited_trial text with a continue button and a buy-pro button.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class TrialUpsellDialog extends BaseDialogFragment {

    public TrialUpsellDialog() {
        // Back presses and outside taps do not dismiss it, so it has to be closed from code.
        setCancelable(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DefaultAlignment alignment = AlignmentDefaults.COMPANION;
        if (DefaultAlignment.from(requireContext()).isEligible()) {
            dismissInternal(true, false);
            FragmentActivity activity = requireActivity();
            ClampMath.launch(UriMetadataUtil.lifecycleScope(activity), null, null, new ExceptionHandlerBlock(activity, null, (byte) 27), 3);
        }
    }

    @Override
    public final void Content(int i, Composer composer) {
        // Opens a group that endGroup closes at the end of Content.
        composer.startGroup(-1613608362);

        String unlimited = LayoutUtils2.stringResource(com.torvino.VidTrim.R.string.unlimited_trial, composer);
        String continueText = LayoutUtils2.stringResource(com.torvino.VidTrim.R.string.continue_button, composer);

        boolean changed = composer.changed(this);
        Object continueCallback = composer.rememberedValue();
        EmptyMarker empty = ComposerValues.EMPTY;
        // The handler is rebuilt only when this fragment changed or nothing was remembered yet, so
        // recompositions reuse it; variant 0 handles continue and variant 1 handles buy pro.
        if (changed || continueCallback == empty) {
            continueCallback = new UpsellClickHandler(this, (byte) 0);
            composer.updateRememberedValue(continueCallback);
        }
        DialogButton continueButton = createButton(continueText, (ClickCallback) continueCallback);

        String buyProText = LayoutUtils2.stringResource(com.torvino.VidTrim.R.string.buy_pro, composer);
        boolean changedAgain = composer.changed(this);
        Object buyProCallback = composer.rememberedValue();
        if (changedAgain || buyProCallback == empty) {
            buyProCallback = new UpsellClickHandler(this, (byte) 1);
            composer.updateRememberedValue(buyProCallback);
        }

        // The button list holds continue first, then buy pro.
        Preconditions.showMessage(
                unlimited,
                EntryFactory.listOf(new DialogButton[]{continueButton, createButton(buyProText, (ClickCallback) buyProCallback)}),
                null, DividerComposable.DEFAULT,
                composer,
                3072,
                4
        );

        composer.endGroup(false);
    }
}
