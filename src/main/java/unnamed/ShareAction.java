/*
 * Transform that takes a ShareSession and launches the stored share target through
 * FrameUtils.shareLauncher. It passes the captured context, resolve info, default flag, label and
 * timestamp. After the launch call returns, it closes the session and returns NoResult.VALUE.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ShareAction implements Transform {
    public final CharSequence label;
    public final long timestamp;

    @Override
    public final Object apply(final Object videoPath) {
        ShareSession rg = (ShareSession) videoPath;
        ShareLauncher launcher = FrameUtils.shareLauncher;
        Boolean resolveInfo = this.isDefault;
        // The timestamp is wrapped in a DrawingAreaImpl2 before it is passed to the launcher.
        DrawingAreaImpl2 time = new DrawingAreaImpl2(this.timestamp);

        launcher.launch(this.context, this.resolveInfo, resolveInfo, this.label, time);

        // The session stays open for the whole launch call and is closed only afterwards.
        rg.close();
        return NoResult.VALUE;
    }

    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean isDefault;

    public ShareAction(Context context,
                               ResolveInfo resolveInfo,
                               boolean isDefault,
                               CharSequence label,
                               long timestamp) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.isDefault = isDefault;
        this.label = label;
        this.timestamp = timestamp;
    }
}
