/*
 * Keeps purchase state in shared preferences: whether the app is purchased or transferred, a
 * pending flag, the purchase origin and notice flags. Every write uses commit, so it finishes
 * synchronously. Timestamps come from the system clock source.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PurchaseStore {
    public final SharedPreferences prefs;

    public final CancelCheck clock;

    public PurchaseStore(SharedPreferences prefs) {
        ClockSource clock = ClockSource.SYSTEM;
        // A null prefs throws here.
        prefs.getClass();
        this.prefs = prefs;
        this.clock = clock;
    }

    public static final DeviceFormat DEFAULTS = new DeviceFormat(0);

    /**
     * Three intervals in milliseconds: one minute, ten minutes and one hour.
     */
    public static final List REMINDER_INTERVALS_MS = UiHelpers.asListOrEmpty(new Long[]{60000L, 600000L, 3600000L});


    public final void clearPurchaseOrigin() {

        // The origin keys are removed only when the action key is present; a value or label on its
        // own is left in place.
        if (this.prefs.getString("purchase_origin_action", null) != null) {

            this.prefs.edit().remove("purchase_origin_action").remove("purchase_origin_value").remove("purchase_origin_label").commit();
        }
    }

    public final boolean isPurchased() {

        // A transfer also counts as purchased.
        return this.prefs.getBoolean("purchased", false) || isTransferred();
    }

    public final boolean isTransferred() {

        return this.prefs.getBoolean("transferred", false);
    }

    public final void setPurchasePending(boolean pending) {

        // Writes only when the value changes, so no disk commit happens when it is already set.
        if (this.prefs.getBoolean("purchase_pending", false) != pending) {

            this.prefs.edit().putBoolean("purchase_pending", pending).commit();
        }
    }

    public final void recordPurchaseOutcome() {

        SharedPreferences.Editor editor = this.prefs.edit();

        // With an origin recorded, the thanks flag is set together with the purchase time; with
        // none and no transfer, the restored notice is flagged; a transfer without an origin
        // commits an empty edit.
        if (this.prefs.getString("purchase_origin_action", null) != null) {

            editor.putBoolean("thanks_due", true).putLong("purchased_at", ((Number) this.clock.now()).longValue());
        } else if (!isTransferred()) {

            editor.putBoolean("restored_notice_due", true);
        }

        editor.commit();
    }

    /**
     * Sets every key to value in one commit; if that fails, the earlier values, read with false as
     * default, are written back and false is returned. A repeated key keeps one entry.
     */
    public final boolean setFlagsWithRollback(boolean value, String... keys) {
        int length = keys.length;
        int capacity = ResultBuilder.capacityFor(length);

        // The map's capacity is never below 16.
        LinkedHashMap restore = new LinkedHashMap<String, Boolean>(capacity < 16 ? 16 : capacity);

        for (int i = 0; i < length; ++i) {
            String key = keys[i];

            restore.put(key, this.prefs.getBoolean(key, false));
        }

        SharedPreferences.Editor editor = this.prefs.edit();

        for (String key : keys) {

            editor.putBoolean(key, value);
        }

        if (editor.commit()) return true;

        // The commit failed, so the previous values are written back.
        SharedPreferences.Editor reverter = this.prefs.edit();

        for (Map.Entry entry : (Set<Map.Entry>) restore.entrySet()) {

            reverter.putBoolean((String) entry.getKey(), ((Boolean) entry.getValue()).booleanValue());
        }

        reverter.commit();
        return false;
    }
}
