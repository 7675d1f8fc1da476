/*
 * Upgrade sheet whose full-HD export check always returns true. It logs a fixed analytics event
 * when a purchase starts or is dismissed, and it builds a size-specific thanks message when its
 * arguments carry a height.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class ProOnlyScreen extends ProUpgradeSheet {
    public final boolean proOnly;

    public ProOnlyScreen() {
        proOnly = true;
    }

    @Override
    public final boolean isFullHdExport() {
        return this.proOnly;
    }

    @Override
    public final void onPurchaseStarted() {
        Context context = this.getContext();
        FirebaseAnalytics.getInstance(context).a("vidtrim_pro_only_buy_pro", null);
    }

    @Override
    public final void onPurchaseDismissed() {
        Context context = this.getContext();
        FirebaseAnalytics.getInstance(context).a("vidtrim_pro_only_use_720p", null);
    }

    @Override
    public final AppSetIdStore buildThanksMessage() {
        BaseBundle arguments = this.arguments;
        // Arguments are used only when they exist and contain the height key; otherwise the base
        // class builds the message.
        BaseBundle bundle2 = arguments == null ? null : arguments.containsKey("height")? arguments: null;
        if (bundle2 != null) {
            String height = String.valueOf(bundle2.getInt("height"));
            String name = bundle2.getString("sizeName");
            // The size name from the arguments is formatted into the localized thanks text.
            String message = this.getContext().getResources().getString(com.torvino.VidTrim.R.string.pro_thanks_save_in, new Object[] {name});
            message.getClass();
            SizeKind sizeKind = SizeKind.SIZE;
            // The height is passed as text, together with the SIZE kind and the formatted message.
            AppSetIdStore thanksMsg = new AppSetIdStore(sizeKind, height, message);
            return thanksMsg;
        }
        return super.buildThanksMessage();
    }
}
