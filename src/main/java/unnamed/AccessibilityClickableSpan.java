/*
 * Clickable text span that, when clicked, runs the stored accessibility action on provider.info,
 * passing this span's actionId in a Bundle under the ACCESSIBILITY_CLICKABLE_SPAN_ID key.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int action;
    public final int actionId;
    public final NodeInfoCompat provider;

    public AccessibilityClickableSpan(int actionId, NodeInfoCompat nodeInfoCompat, int action) {
        this.actionId = actionId;
        this.provider = nodeInfoCompat;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.actionId);
        this.provider.info.performAction(this.action, bundle);
    }
}
