/*
 * Runs one of two tasks, chosen by kind, which each constructor fixes. Kind 0 shows an alert
 * dialog whose title is "Error" or "Info" by isError, with either a lone Dismiss button or Learn
 * More plus Dismiss by isDismissOnly. Kind 1 resets an atomic flag and then passes both booleans
 * to the client's sink. payload and extra are cast differently per kind, so each only fits the
 * constructor that set it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogTask implements Runnable {
    // Selects which task run() performs
    public final byte kind;
    public final boolean isError;
    public final boolean isDismissOnly;
    public final Object payload;
    public final Serializable extra;

    /**
     * Kind 1: payload is the client and extra is the flag to reset.
     */
    public DialogTask(ConnectionClient connectionClient, AtomicBoolean atomicBoolean, boolean z, boolean z2) {
        this.kind = 1;
        this.payload = connectionClient;
        this.extra = atomicBoolean;
        this.isError = z;
        this.isDismissOnly = z2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                zzt.zzc();
                Context context = (Context) this.payload;
                AlertDialog.Builder builder = zzs.zzN(context);
                builder.setMessage((String) this.extra);
                if (this.isError) {
                    builder.setTitle("Error");
                } else {
                    builder.setTitle("Info");
                }
                if (this.isDismissOnly) {
                    builder.setNeutralButton("Dismiss", null);
                } else {
                    // The listener receives this task and the dialog's context.
                    builder.setPositiveButton("Learn More", new LearnMoreListener(this, context));
                    builder.setNegativeButton("Dismiss", null);
                }
                builder.create().show();
                return;
            default:
                // Any kind other than 0 lands here; the flag already reads false when
                // onFlagsChanged runs.
                ConnectionClient connectionClient = (ConnectionClient) this.payload;
                ((AtomicBoolean) this.extra).set(false);
                ((ConnectionSink) connectionClient.client).onFlagsChanged(this.isError, this.isDismissOnly);
                return;
        }
    }

    /**
     * Kind 0: payload is the Context for the dialog and extra is the message text.
     */
    public DialogTask(zzax owner, Context context, String str, boolean z, boolean z2) {
        this.kind = 0;
        this.payload = context;
        this.extra = str;
        this.isError = z;
        this.isDismissOnly = z2;
    }
}
