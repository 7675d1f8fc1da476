/*
 * Message class registered with gq9 through its static default instance zzj. v maps method through
 * ar0.C and answers ordinal 2 with an ir9 built on zzj, 3 with a new instance, 4 with a bb7
 * wrapping zzj, and anything else with null.
 */
package unnamed;

public final class qb7 extends gq9
{
    public static final int zza = 5;
    public static final int zzb = 6;
    public static final int zzc = 7;
    public static final int zzd = 8;
    private static final qb7 zzj = new qb7();
    private int zze;
    private int zzf;
    private na7 zzg;
    private String zzh = "";
    private String zzi = "";
    
    static {
        gq9.t(qb7.class, zzj);
    }
    
    @Override
    public final Object v(final int method, final gq9 other) {
        final int ordinal = ar0.C(method);
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return null;
                }
                return new bb7(qb7.zzj);
            }
            return new qb7();
        }
        final Object[] objects = { "", "", z27.x, "", "", "" };
        return new ir9(qb7.zzj, "", objects);
    }
}
