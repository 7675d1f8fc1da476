/*
 * Runs one settings screen action each time getNowMillis is called, picked by the kind code, and
 * returns Unit in every case. Kind 0 shows the consent form or retries the consent info request,
 * kinds 1 to 3 open store pages, 4 rebuilds the settings state, 5 shows the sort dialog, 6 opens
 * an email client, 7 shows the upgrade dialog and any other kind opens the privacy policy page.
 * The about, rate, email and upgrade actions first pass a named event to the FirebaseAnalytics
 * instance.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvino.VidTrim.R;
import com.torvino.ui.PreferencesActivity;

public final class SettingsActionRunnable implements TimeSupplier {
    // Selects which settings entry this action handles.
    public final byte kind;
    public final PreferencesActivity activity;

    public SettingsActionRunnable(PreferencesActivity preferencesActivity, byte kind) {
        this.kind = kind;
        this.activity = preferencesActivity;
    }

    @Override
    public final Object getNowMillis() {
        switch (this.kind) {
            case 0: {
                final PreferencesActivity activity = this.activity;
                // This one callback object receives every outcome below; the byte given to each
                // posted FormCallbackRunnable selects which outcome it reports.
                final ConsentUpdateTask onConsentInfoUpdateFailure = new ConsentUpdateTask(activity, (byte) 1);
                ConsentFormLoader formLoader = (ConsentFormLoader) ((LazyValue) ConsentComponent.of(activity).formLoaderProvider).get();
                // Checked after the form loader lookup but before the consent state is read or any
                // form is shown.
                MainThreadUtil.checkMainThread();

                final ConsentState consentInformation = (ConsentState) ((LazyValue) ConsentComponent.of(activity).consentStateProvider).get();
                // With no consent state, code 0 is posted and nothing else runs.
                if (consentInformation == null) {
                    MainThreadUtil.handler.post(new FormCallbackRunnable(onConsentInfoUpdateFailure, (byte) 0));
                } else if (consentInformation.formState.pendingForm.get() != null || consentInformation.getConsentStatus() == 2) {
                    if (consentInformation.getConsentStatus() == 2) {
                        MainThreadUtil.handler.post(new FormCallbackRunnable(onConsentInfoUpdateFailure, (byte) 2));
                    } else {
                        LoadedConsentForm form = (LoadedConsentForm) formLoader.formReference.get();
                        if (form == null) {
                            // A pending form that the loader no longer holds reports code 3.
                            MainThreadUtil.handler.post(new FormCallbackRunnable(onConsentInfoUpdateFailure, (byte) 3));
                        } else {
                            form.show(activity, onConsentInfoUpdateFailure);
                            // After showing, a FormReloadTask is run on the loader's executor.
                            formLoader.executor.execute(new FormReloadTask(formLoader, (byte) 10));
                        }
                    }
                } else {
                    // Otherwise code 1 is posted first, and then a retry of the consent request
                    // may also be started.
                    MainThreadUtil.handler.post(new FormCallbackRunnable(onConsentInfoUpdateFailure, (byte) 1));
                    if (consentInformation.hasUpdateBeenCalled()) {
                        boolean retryInProgress;
                        // retryInProgress is only read or written while holding
                        // consentInformation.lock.
                        synchronized (consentInformation.lock) {
                            retryInProgress = consentInformation.retryInProgress;
                        }

                        if (!retryInProgress) {
                            synchronized (consentInformation.lock) {
                                consentInformation.retryInProgress = true;
                            }

                            ConsentComponent component = consentInformation.component;
                            ConsentRequest request = consentInformation.request;
                            RetrySuccessCallback onSuccess = new RetrySuccessCallback(consentInformation, (byte) 10);
                            RetryFailureCallback onFailure = new RetryFailureCallback(consentInformation, (byte) 16);
                            // The retry runs on the component's background executor, with success
                            // and failure callbacks bound to the same consent state; the method
                            // returns right after submitting it.
                            ConsentRequestTask task = new ConsentRequestTask(component, activity, request, onSuccess, onFailure, (byte) 9);
                            ((SerialExecutor) component.backgroundExecutor).execute(task);
                            return Unit.VALUE;
                        }
                    }

                    // Reached when the update was never called or a retry is already running; both
                    // flags are logged as a warning and no retry starts.
                    boolean updateCalled = consentInformation.hasUpdateBeenCalled();
                    boolean retryInProgress;
                    synchronized (consentInformation.lock) {
                        retryInProgress = consentInformation.retryInProgress;
                    }

                    Log.w("UserMessagingPlatform",
                            "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled
                            + ", retryRequestIsInProgress=" + retryInProgress);
                }

                return Unit.VALUE;
            }
            case 1: {
                final PreferencesActivity activity = this.activity;
                // The market scheme link is passed first and the https page second.
                activity.openUrlOrFallback("market://dev?id=0000000000000000000",
                        "https://play.google.com/store/apps/dev?id=0000000000000000000");
                return Unit.VALUE;
            }
            case 2: {
                PreferencesActivity activity = this.activity;
                FirebaseAnalytics.getInstance(activity).a("vidtrim_settings_about", null);
                activity.openPlayStore();
                return Unit.VALUE;
            }
            case 3: {
                PreferencesActivity activity = this.activity;
                FirebaseAnalytics.getInstance(activity).a("vidtrim_settings_rate_app", null);
                activity.openPlayStore();
                return Unit.VALUE;
            }
            case 4: {
                PreferencesActivity activity = this.activity;
                SettingsState settingsState = activity.buildSettingsState();
                ((SettingsStateHolder) activity.settingsState).setValue(settingsState);
                return Unit.VALUE;
            }
            case 5: {
                FragmentActivity activity = this.activity;
                SortSettingsScreen dialog = new SortSettingsScreen();
                // The dialog is shown with the tag sortSettingDialog.
                dialog.P(activity.m(), "sortSettingDialog");
                return Unit.VALUE;
            }
            case 6: {
                Context context = this.activity;

                FirebaseAnalytics.getInstance(context).a("vidtrim_settings_email_support", null);

                try {
                    Uri uri = Uri.parse("mailto:support@vendor.example");
                    Intent emailIntent = new Intent("android.intent.action.SENDTO", uri);
                    context.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.no_email_client, Toast.LENGTH_LONG).show();
                }

                return Unit.VALUE;
            }
            case 7: {
                PreferencesActivity activity = this.activity;
                FirebaseAnalytics.getInstance(activity).a("vidtrim_settings_buy_pro", null);
                ProBilling.showProUpgradeDialog(activity);
                return Unit.VALUE;
            }
            default: {
                Context context = this.activity;
                // The page address comes from a string resource, so it can vary by locale.
                String policyUrl = context.getString(R.string.privacy_policy_url);
                Uri uri = Uri.parse(policyUrl);
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return Unit.VALUE;
            }
        }
    }
}
