/*
 * Message type built on bi7, with a static default instance registered through bi7.o in the static
 * block.
 */
package unnamed;

import java.util.List;

public final class mva extends bi7 {
    private static final mva zzf = new mva();
    private int zzb;
    private String zzd = "";
    /**
     * Starts as uj7.H and is returned directly by u().
     */
    private ri7 zze = uj7.H;

    static {
        bi7.o(mva.class, zzf);
    }

    @Override
    public final Object s(int i) {
        // s answers by code i - 1. Code 2 gives a vj7 describing the default with vva, 3 a new
        // instance, 4 a u8a over the default, 5 the default itself, 6 bi7.m for this class, and
        // any other code null.
        int i2 = i - 1;
        if (i2 == 2) {
            Object[] objArr = {"", "", "", vva.class};
            mva message = zzf;
            return new vj7(message, "", objArr);
        } else if (i2 == 3) {
            return new mva();
        } else {
            if (i2 == 4) {
                return new u8a(zzf);
            }
            if (i2 == 5) {
                return zzf;
            }
            if (i2 != 6) {
                return null;
            }
            return bi7.m(mva.class);
        }
    }

    public final String t() {
        return zzd;
    }

    public final List u() {
        return zze;
    }
}
