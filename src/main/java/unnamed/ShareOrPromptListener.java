/*
 * Dialog button listener whose action is chosen by kind, and the clicked button index is ignored.
 * Kind 0 shares a text string through a system chooser. Any other kind confirms a WebView
 * JavaScript prompt with an EditText's current text.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

public final class ShareOrPromptListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ShareOrPromptListener(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                zzat shareSource = (zzat) this.first;
                String str = (String) this.second;
                zzt.zzc();
                // Builds a plain-text SEND intent with the string as EXTRA_TEXT and wraps it in a
                // chooser titled "Share via". It then hands the chooser, together with
                // shareSource.a, to zzs.zzY.
                Intent shareIntent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", str), "Share via");
                zzs.zzY(shareSource.a, shareIntent);
                return;
            default:
                // In this branch first must hold the JsPromptResult and second the EditText, since
                // the field types depend on kind.
                String userInputValue = ((EditText) this.second).getText().toString();
                ((JsPromptResult) this.first).confirm(userInputValue);
                return;
        }
    }
}
