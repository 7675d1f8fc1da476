/*
 * Stand-in for SnackEngage's snack that opens a URL when its action is clicked; see SnackEngage.
 */
package org.ligi.snackengage.snacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public abstract class AbstractOpenURLSnack extends BaseSnack {
    protected abstract Uri getUri();

    @Override
    public void engage() {
        super.engage();
        try {
            snackContext.getAndroidContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, getUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
            // no browser on the device
        }
    }
}
