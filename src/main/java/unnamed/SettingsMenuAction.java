/*
 * Carries out the settings-screen action selected by actionId each time a() is called, and every
 * branch returns the unit value jt6.a. The branches show a pro upgrade dialog, open the privacy
 * policy link, run a consent-form flow, open developer and store pages, reload UI state, send a
 * support email, start two optionally registered activities, or show the sort dialog. The activity
 * is the only state, and it serves as the context, the fragment host and the target for logged
 * events.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.torvino.VidTrim.R;
import com.torvino.ui.PreferencesActivity;

import java.util.concurrent.CancellationException;

public final class SettingsMenuAction implements ji2 {

	public final byte actionId;
	public final PreferencesActivity activity;

	public SettingsMenuAction(PreferencesActivity activity, byte actionId) {
		this.actionId = actionId;
		this.activity = activity;
	}

	@Override
	public final Object a() {
		switch (actionId) {
			case 0: {
				PreferencesActivity activity = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				ComposeUtils.logEvent(activity, "vidtrim_settings_buy_pro");
				ProBilling proBilling = ProBilling.INSTANCE;
				Context applicationContext = activity.getApplicationContext();
				applicationContext.getClass();
				try {
					if (ProBilling.getProStatus(activity) != PurchaseStatus.NONE) {
						androidx.fragment.app.d fragmentManager = activity.o();
						// The dialog is shown only when the status is not PurchaseStatus.NONE, M()
						// is false, and no fragment is already tagged proUpgradeDialog, so
						// repeated taps never add a second dialog.
						if (!fragmentManager.M() && fragmentManager.C("proUpgradeDialog") == null) {
							PurchaseHost purchaseDrawerFragment = new PurchaseHost();
							purchaseDrawerFragment.K(rz2.j(new rd4("offer", "settings")));
							purchaseDrawerFragment.P(fragmentManager, "proUpgradeDialog");
						}
					}
				} catch (CancellationException e) {
					// CancellationException extends RuntimeException, so it is rethrown here
					// first; otherwise the handler below would swallow it.
					throw e;
				} catch (RuntimeException e) {
					// Other runtime failures from the billing check are logged and reported to the
					// user, so the settings screen does not crash.
					Log.w("ProBilling", "Play Billing call failed", e);
					ProBilling.showPurchaseFailed(applicationContext);
				}
				return jt6.a;
			}
			case 1: {
				Context context = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				String url = context.getString(R.string.privacy_policy_url);
				url.getClass();
				Uri uri = Uri.parse(url);
				uri.getClass();
				// The generic VIEW action lets the system choose which app handles the URL;
				// startActivity throws ActivityNotFoundException if no app can.
				context.startActivity(new Intent("android.intent.action.VIEW", uri));
				return jt6.a;
			}
			case 2: {
				PreferencesActivity activity = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				PreferencesCallback callback = new PreferencesCallback(activity, (byte) 1);
				ya8 consent = (ya8) ((k7b) kj7.h(activity).e).zzb();
				consent.getClass();
				bu8.a();
				vqa consentInfo = (vqa) ((k7b) kj7.h(activity).h).zzb();
				// With no consent info, the callback is posted with code 0 and nothing else
				// happens.
				if (consentInfo == null) {
					bu8.a.post(new g68(callback, (byte) 0));
				} else if (consentInfo.c.c.get() == null && consentInfo.b() != 2) {
					bu8.a.post(new g68(callback, (byte) 1));
					if (consentInfo.c()) {
						boolean retryInProgress;
						// h is read and then set while the lock on e is held; if h is already
						// true, no new request starts and the warning below is logged.
						synchronized (consentInfo.e) {
							retryInProgress = consentInfo.h;
						}
						if (!retryInProgress) {
							synchronized (consentInfo.e) {
								consentInfo.h = true;
							}
							kj7 controller = consentInfo.b;
							lt0 handler = consentInfo.i;
							r38 onSuccess = new r38(consentInfo, (byte) 23);
							ak8 onFailure = new ak8(consentInfo, (byte) 16);
							// The request runs on the executor in controller.c, with success and
							// failure callbacks bound to consentInfo, and the method returns at
							// once.
							db7 request = new db7(controller, activity, handler, onSuccess, onFailure, (byte) 9);
							((w01) controller.c).execute(request);
							return jt6.a;
						}
					}
					boolean updateCalled = consentInfo.c();
					boolean retryInProgress;
					synchronized (consentInfo.e) {
						retryInProgress = consentInfo.h;
					}
					// Reached when c() is false or a retry is already in progress; both values are
					// logged to help diagnose the failure.
					Log.w("UserMessagingPlatform",
							"Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled
							+ ", retryRequestIsInProgress=" + retryInProgress);
				} else if (consentInfo.b() == 2) {
					// b() equal to 2 posts code 2 without showing any form.
					bu8.a.post(new g68(callback, (byte) 2));
				} else {
					// Otherwise the form held in consent.d is shown if it exists, and consent.b
					// then runs a follow-up task; if there is no form, code 3 is posted.
					f18 form = (f18) consent.d.get();
					if (form == null) {
						bu8.a.post(new g68(callback, (byte) 3));
					} else {
						form.a(activity, callback);
						consent.b.execute(new pz7(consent, (byte) 12));
					}
				}
				return jt6.a;
			}
			case 3: {
				PreferencesActivity activity = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				activity.openUrlOrFallback("market://dev?id=1234567890123456789", "https://play.google.com/store/apps/dev?id=1234567890123456789");
				return jt6.a;
			}
			case 4: {
				PreferencesActivity activity = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				ComposeUtils.logEvent(activity, "vidtrim_settings_about");
				// The about and rate actions both open the store listing and differ only in the
				// event they log.
				activity.openStoreListing();
				return jt6.a;
			}
			case 5: {
				PreferencesActivity activity = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				ComposeUtils.logEvent(activity, "vidtrim_settings_rate_app");
				activity.openStoreListing();
				return jt6.a;
			}
			case 6: {
				PreferencesActivity activity = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				PreferencesUiState readUiState = activity.readUiState();
				((us5) activity.uiState).setValue(readUiState);
				return jt6.a;
			}
			case 7: {
				PreferencesActivity activity = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				ComposeUtils.logEvent(activity, "vidtrim_settings_email_support");
				EffectPreviewHelper.sendFeedbackEmail(activity, null, null);
				return jt6.a;
			}
			case 8: {
				Context context = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				Class activityClass = ErrorLogger.activityClass;
				// The target class may be unset; in that case the tap does nothing. Case 9 follows
				// the same rule.
				if (activityClass != null) {
					context.startActivity(new Intent(context, activityClass));
				}
				return jt6.a;
			}
			case 9: {
				Context context = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				Class cachedClass = MediaEditUtils.cachedClass;
				if (cachedClass != null) {
					context.startActivity(new Intent(context, cachedClass));
				}
				return jt6.a;
			}
			// Any actionId above 9 falls through to the sort dialog.
			default: {
				hl dialog = this.activity;
				int defaultSortMode = PreferencesActivity.DEFAULT_SORT_MODE;
				new SortSettingDialog().P(dialog.o(), "sortSettingDialog");
				return jt6.a;
			}
		}
	}
}
