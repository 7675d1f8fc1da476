/*
 * Records a battery level and a charging flag in a Bundle, under a "battery" bundle nested in a
 * "device" bundle. Each level is fetched or created through VideoEditorUtilsKt.getOrCreateBundle
 * and then put back into its parent.
 */
package unnamed;

import android.os.Bundle;

public final class BatteryStateBundler implements BundleWriter {
    public final double batteryLevel;
    public final boolean charging;

    public BatteryStateBundler(double batteryLevel, boolean charging) {
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }

    @Override // unnamed.BundleWriter
    public final void writeToBundle(Object obj) {
        Bundle bundle = (Bundle) obj;
        Bundle orCreateBundle = VideoEditorUtilsKt.getOrCreateBundle("device", bundle);
        // Putting the bundle back attaches it to the parent whether getOrCreateBundle returned one
        // already stored there or a new one.
        bundle.putBundle("device", orCreateBundle);
        Bundle orCreateBundle2 = VideoEditorUtilsKt.getOrCreateBundle("battery", orCreateBundle);
        orCreateBundle.putBundle("battery", orCreateBundle2);
        orCreateBundle2.putBoolean("is_charging", this.charging);
        // Only these two keys are written, so any other entries already in the nested battery
        // bundle are left alone.
        orCreateBundle2.putDouble("battery_level", this.batteryLevel);
    }
}
