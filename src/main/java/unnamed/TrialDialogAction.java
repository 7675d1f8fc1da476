/*
 * Button action for the trial upsell dialog; the action byte picks which button's behaviour runs.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class TrialDialogAction implements Action2 {
    public final byte action;
    public final TrialUpsellDialog fragment;

    public TrialDialogAction(TrialUpsellDialog trialUpsellDialog, byte action) {
        this.action = action;
        this.fragment = trialUpsellDialog;
    }

    @Override
    public final Object getNowMillis() {
        byte action = this.action;
        Unit unit = Unit.INSTANCE;
        androidx.fragment.app.b fragment = this.fragment;
        switch (action) {
            // Action 0 logs the continue event and posts TrialContinueEvent on the default event
            // bus. Every other value logs the buy event and opens the pro upgrade dialog. Both
            // paths return Unit.
            case 0:
                FirebaseAnalytics.getInstance(fragment.G()).a("vidtrim_trial_continue", null);
                AppEventBus.getDefault().post(new TrialContinueEvent());
                return unit;
            default:
                FirebaseAnalytics.getInstance(fragment.G()).a("vidtrim_trial_buy_pro", null);
                ProBilling proBilling = ProBilling.instance;
                ProBilling.showProUpgradeDialog(fragment.E());
                return unit;
        }
    }
}
