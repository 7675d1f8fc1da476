/*
 * Applies a big-text notification style to the platform builder inside the holder, leaving the big
 * content title unset, and reports the compat class name for that style.
 */
package unnamed;

import android.app.Notification;

public final class BigTextNotificationStyle extends NotificationStyle {
    public CharSequence bigText;

    @Override
    public final void apply(NotificationBuilderHolder holder) {
        new Notification.BigTextStyle((Notification.Builder) holder.builder).setBigContentTitle(null).bigText(this.bigText);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
