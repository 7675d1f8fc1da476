/*
 * Writes an optional Boolean into a Bundle under a key chosen by kind. Kind 0 writes hw_accel as a
 * boolean. Any other kind writes lft as an int.
 */
package unnamed;

import android.os.Bundle;

public final class BundleFlagWriter implements BundleWriter {
    public final byte kind;
    public final Boolean flag;

    public BundleFlagWriter(Boolean flag, byte kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void write(Object o) {
        switch (this.kind) {
            case 0: {
                Bundle b = (Bundle) o;
                Boolean f = this.flag;
                // A null flag leaves hw_accel out of the bundle entirely.
                if (f != null) {
                    b.putBoolean("hw_accel", f.booleanValue());
                    return;
                }
                return;
            }
            default: {
                Bundle b = (Bundle) o;
                Boolean f = this.flag;
                // The three states map to distinct ints: null gives −1, true gives 1, false gives
                // 0. This way the absence of a value is still recorded.
                if (f == null) {
                    b.putInt("lft", -1);
                } else if (f.booleanValue()) {
                    b.putInt("lft", 1);
                } else {
                    b.putInt("lft", 0);
                }
                return;
            }
        }
    }
}
