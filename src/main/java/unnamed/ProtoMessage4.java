/*
 * A message class with three private fields and one shared default instance, which the static
 * block registers with e9a when the class loads. f picks its result from its argument minus one.
 */
package unnamed;

public final class ProtoMessage4 extends e9a {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int zzd;
    private qg8 zze;
    private id9 zzf;

    static {
        ProtoMessage4 defaultInstance = new ProtoMessage4();
        DEFAULT_INSTANCE = defaultInstance;
        e9a.k(ProtoMessage4.class, defaultInstance);
    }

    @Override
    public final Object f(int methodToInvoke) {
        // Argument 1 gives byte 1, 3 a yaa over the default instance, 4 a new instance, 5 a cd8
        // wrapping the default, and 6 the default itself. Argument 2 and any other value reach
        // throw null, which raises a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new yaa(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new cd8(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
