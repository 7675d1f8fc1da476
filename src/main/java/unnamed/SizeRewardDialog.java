/*
 * Shows a pro-only offer for one output size, letting the user buy pro, fall back to 720p, or
 * watch a rewarded ad. Its arguments carry the size's "height" and "sizeName"; the ad offer is
 * wired to the host EditActivity's rewarded ad manager, and dismissing the dialog cancels that
 * manager's job. Button presses and the ad offer are logged through Analytics2.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;

import com.torvino.VidTrim.EditActivity;
import com.torvino.VidTrim.R;

public class SizeRewardDialog extends PurchaseHost {
  public final boolean proOnly = true;

  @Override
  public final boolean isProOnly() {
    return this.proOnly;
  }

  @Override
  public final void onBuyProClicked() {
    Analytics2.logEvent(requireHostContext(), "vidtrim_pro_only_buy_pro");
  }

  @Override
  public final void onUse720pClicked() {
    Analytics2.logEvent(requireHostContext(), "vidtrim_pro_only_use_720p");
  }

  @Override
  public final OfferInfo createRewardConfig() {
    HostActivityBase host = getHostActivity();
    // When the host is not an ActivityRef, or the arguments lack "height", no reward offer is
    // built and null is returned.
    ActivityRef ref = host instanceof ActivityRef ? (ActivityRef) host : null;
    if (ref != null) {
      BaseBundle bundle = this.arguments;
      Integer num = null;
      // containsKey is checked because getInt returns 0 for a missing key, which could not be told
      // apart from a real height; without the key num stays null.
      if (bundle != null && bundle.containsKey("height")) {

      } else {
        bundle = null;
      }
      if (bundle != null) {
        num = Integer.valueOf(bundle.getInt("height"));
      }
      if (num != null) {
        int intValue = num.intValue();
        // Any ActivityRef host is assumed to be an EditActivity; another implementation fails with
        // a ClassCastException.
        EditActivity editActivity = (EditActivity) ref;
        boolean isStoragePermitted = editActivity.isStoragePermitted();
        RewardedAdManager rewardedAdManager =
            (RewardedAdManager) editActivity.lazyEditorHost.getValue();
        StateFlowHolder stateFlowHolder = rewardedAdManager.stateView;
        // The deferred action receives the height, and the runnable is given the host together
        // with the stopSizesAd name and signature.
        DeferredAction2 deferredAction2 = new DeferredAction2(ref, intValue, (byte) 1);
        EditActionRunnable editActionRunnable =
            new EditActionRunnable(0, ref, ActivityRef.class, "stopSizesAd", "stopSizesAd()V", 0,
                (byte) 26);
        // The title is formatted with sizeName as its only argument; the remaining offer texts are
        // passed as resource ids.
        Bundle args = requireArgs();
        Resources resources = requireHostContext().getResources();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = args.getString("sizeName");
        String string = resources.getString(R.string.pro_sizes_reward_title, formatArgs);
        string.getClass();
        return new OfferInfo(
            isStoragePermitted,
            stateFlowHolder,
            deferredAction2,
            editActionRunnable,
            string,
            R.string.pro_sizes_reward_intro,
            R.string.pro_sizes_ad_note,
            R.string.pro_sizes_ad_not_finished,
            R.string.pro_sizes_row_body,
            R.string.pro_sizes_ad
        );
      }
    }
    return null;
  }

  @Override
  public final PurchaseOrigin createThanksConfig() {
    BaseBundle bundle = this.arguments;
    Integer num = null;
    if (bundle != null && bundle.containsKey("height")) {

    } else {
      bundle = null;
    }
    if (bundle != null) {
      num = Integer.valueOf(bundle.getInt("height"));
    }
    // Without a height, the superclass's thanks config is used.
    if (num == null) {
      return super.createThanksConfig();
    }
    // The height becomes a decimal string, so 1080 is passed as "1080" along with ThanksKind.SIZE.
    String valueOf = String.valueOf(num.intValue());
    Object[] formatArgs = {bundle.getString("sizeName")};
    String string = requireHostContext().getResources().getString(R.string.pro_thanks_save_in, formatArgs);
    string.getClass();
    return new PurchaseOrigin(ThanksKind.SIZE, valueOf, string);
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    // A null dialog interface fails here before any cleanup.
    dialogInterface.getClass();
    super.onDismiss(dialogInterface);
    HostActivityBase host = getHostActivity();
    ActivityRef ref = host instanceof ActivityRef ? (ActivityRef) host : null;
    if (ref != null) {
      final RewardedAdManager rewardedAdManager =
          (RewardedAdManager) ((EditActivity) ref).lazyEditorHost.getValue();
      StateFlowHolder state = rewardedAdManager.state;
      CancelToken job = rewardedAdManager.job;
      // Any running ad job is cancelled; the state then drops back to IDLE unless the reward was
      // already EARNED, which is kept.
      if (job != null) {
        job.cancel(null);
      }
      if (state.getValue() != OfferStatus.EARNED) {
        state.updateState(null, OfferStatus.IDLE);
      }
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // A non-null bundle means the dialog is being restored, so the offer is logged only on first
    // creation.
    if (bundle == null) {
      DeviceFormat deviceFormat = PurchaseStore.DEFAULTS;
      if (!DeviceFormat.forContext(requireHostContext()).isActive()) {
        ActivityRef ref = null;
        HostActivityBase host = getHostActivity();
        ActivityRef ref2 = host instanceof ActivityRef ? (ActivityRef) host : null;
        if (ref2 != null) {
          BaseBundle bundle2 = this.arguments;
          Integer num = null;
          if (bundle2 != null && bundle2.containsKey("height")) {

          } else {
            bundle2 = null;
          }
          if (bundle2 != null) {
            num = Integer.valueOf(bundle2.getInt("height"));
          }
          // Logging also needs a height and storage permission; otherwise ref stays null and
          // nothing is logged.
          if (num != null && ((EditActivity) ref2).isStoragePermitted()) {
            ref = ref2;
          }
        }
        if (ref != null) {
          Analytics2.logEvent(requireHostContext(), "vidtrim_size_ad", new ClipPair("result", "offered"));
        }
      }
    }
  }
}
