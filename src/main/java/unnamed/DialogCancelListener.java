/*
 * Responds to a dialog being cancelled by untracking the holder's target, reporting a dismiss
 * event for it and, when an overlay was given, calling its zza. The variant byte fixed at
 * construction only changes the event name: 0 reports "dialog_click" and any other value reports
 * "rtsdc", both with dialog_action set to "dismiss".
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzm;

import java.util.HashMap;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final byte variant;
    public final OverlayHolder holder;
    public final zzm overlay;

    public DialogCancelListener(final OverlayHolder holder, final zzm overlay, final byte variant) {
        this.variant = variant;
        this.holder = holder;
        this.overlay = overlay;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        switch (this.variant) {
            case 0: {
                this.holder.tracker.untrack(this.holder.target);
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("dialog_action", "dismiss");
                this.holder.reportEvent(this.holder.target, "dialog_click", hashMap);
                // A null overlay is allowed, and the event is still reported before the return.
                if (this.overlay != null) {
                    this.overlay.zza();
                }
                return;
            }
            default: {
                this.holder.tracker.untrack(this.holder.target);
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("dialog_action", "dismiss");
                this.holder.reportEvent(this.holder.target, "rtsdc", hashMap);
                if (this.overlay != null) {
                    this.overlay.zza();
                }
                return;
            }
        }
    }
}
