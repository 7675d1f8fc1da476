/*
 * Keeps one default instance, created and registered with gq9.t in the static initializer. v maps
 * the method number through ar0.C: code 2 gives an ir9 built from the default and qj9.class, 3 a
 * fresh instance, 4 a kk9 over the default, 5 the default itself, and anything else null.
 */
package unnamed;

public final class lk9 extends gq9 {
    public static final int zza = 0;
    private static final lk9 zzd;

    static {
        lk9 protoMessage = new lk9();
        zzd = protoMessage;
        gq9.t(lk9.class, protoMessage);
    }

    private String zzb = "";
    private nq9 zzc = hr9.E;

    @Override
    public final Object v(int method, gq9 arg) {
        int modeCode = ar0.C(method);
        switch (modeCode) {
            case 2:
                return new ir9(zzd, "", new Object[] {"", "", qj9.class});
            case 3:
                return new lk9();
            case 4:
                return new kk9(zzd);
            case 5:
                return zzd;
            default:
                return null;
        }
    }
}
