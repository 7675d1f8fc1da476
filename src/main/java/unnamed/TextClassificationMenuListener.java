/*
 * Click handler that wraps a text classification's intent in an activity PendingIntent, built from
 * the stored context, and hands it to MediaConfig.drawable.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextClassificationMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Context MediaRecord;
    public final TextClassification OnDeviceConfig;

    public TextClassificationMenuListener(Context context, TextClassification textClassification) {
        this.MediaRecord = context;
        this.OnDeviceConfig = textClassification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TextClassification textClassification = this.OnDeviceConfig;
        String text = textClassification.getText();
        // The request code is the classified text's hash, or 0 when the text is null; for example,
        // the text "a" uses 97.
        int requestCode = text != null ? text.hashCode() : 0;
        Intent intent = textClassification.getIntent();
        MediaConfig.drawable(PendingIntent.getActivity(this.MediaRecord, requestCode, intent, 201326592));
        // Always reports the click as handled.
        return true;
    }
}
