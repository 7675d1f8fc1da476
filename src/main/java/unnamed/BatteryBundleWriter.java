/*
 * Writes a battery snapshot into the Bundle passed to onResult. It nests the charging flag and
 * battery level two levels deep, under the "device" child bundle and then its "battery" child.
 */
package unnamed;

import android.os.Bundle;

public final class BatteryBundleWriter implements ResultCallback {
    public final double batteryLevel;
    public final boolean isCharging;

    public BatteryBundleWriter(double batteryLevel, boolean isCharging) {
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
    }

    @Override
    public final void onResult(Object obj) {
        Bundle bundle = (Bundle) obj;
        Bundle deviceBundle = BitmapUtils.childBundle("device", bundle);
        // Putting the child back links it into the parent, so the values written below are visible
        // through the caller's bundle.
        bundle.putBundle("device", deviceBundle);
        Bundle batteryBundle = BitmapUtils.childBundle("battery", deviceBundle);
        deviceBundle.putBundle("battery", batteryBundle);
        batteryBundle.putBoolean("is_charging", this.isCharging);
        batteryBundle.putDouble("battery_level", this.batteryLevel);
    }
}
