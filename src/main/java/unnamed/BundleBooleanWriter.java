/*
 * Writes an optional Boolean into a Bundle in one of two forms picked by the kind byte: kind 0
 * stores it under "hw_accel" as a boolean, and any other kind stores it as an int.
 */
package unnamed;

import android.os.Bundle;

public final class BundleBooleanWriter implements ResultConsumer {
    public final byte kind;
    public final Boolean flag;

    public BundleBooleanWriter(Boolean bool, byte b) {
        this.kind = b;
        this.flag = bool;
    }

    @Override
    public final void onResult(Object obj) {
        byte b = this.kind;
        Boolean bool = this.flag;
        switch (b) {
            case 0:
                Bundle bundle = (Bundle) obj;
                // A null flag leaves the bundle untouched in this form.
                if (bool != null) {
                    bundle.putBoolean("hw_accel", bool.booleanValue());
                    return;
                }
                return;
            default:
                Bundle bundle2 = (Bundle) obj;
                // Null, true and false map to -1, 1 and 0, so absence stays distinguishable from
                // false.
                if (bool == null) {
                    bundle2.putInt("", -1);
                    return;
                } else if (bool.booleanValue()) {
                    bundle2.putInt("", 1);
                    return;
                } else {
                    bundle2.putInt("", 0);
                    return;
                }
        }
    }
}
