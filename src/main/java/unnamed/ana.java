/*
 * Declares a message type whose default instance zzg is registered with bi7.o when the class
 * loads. s(int) switches on method minus one and returns a field descriptor, a new instance, a u8a
 * wrapping the default, the default itself, or bi7.m's result, and null for any other code. t()
 * returns zzd.
 */
package unnamed;

public final class ana extends bi7 {
    private static final ana zzg = new ana();
    private int zzb;
    private boolean zzf;
    private String zzd = "";
    private ri7 zze = uj7.H;

    static {
        bi7.o(ana.class, zzg);
    }

    @Override
    public final Object s(int method) {
        switch (method - 1) {
            case 2:
                return new vj7(
                        zzg,
                        "",
                        new Object[] { "", "", "", iqa.class, "" });
            case 3:
                return new ana();
            case 4:
                return new u8a(zzg);
            case 5:
                return zzg;
            case 6:
                return bi7.m(ana.class);
            default:
                return null;
        }
    }

    public final String t() {
        return this.zzd;
    }
}
