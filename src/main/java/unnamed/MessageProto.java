/*
 * Message class registered with DelegateHost in a static block, using a shared default instance
 * that the dispatch method hands out.
 */
package unnamed;

public final class MessageProto extends DelegateHost {
    private static final MessageProto DEFAULT_INSTANCE;
    private int zza;
    private InfoMessage zzh;
    private String zzb = "";
    private String zzc = "";
    private RepeatedField zzd = EmptyRepeatedField.INSTANCE;
    private RepeatedField zze = zzd;
    private RepeatedField zzf = zze;
    private int zzg = -1;
    private String zzi = "";

    static {
        MessageProto messageProto = new MessageProto();
        DEFAULT_INSTANCE = messageProto;
        DelegateHost.register(MessageProto.class, messageProto);
    }

    @Override
    public final Object dynamicMethod(int i, DelegateHost delegateHost) {
        // The code chooses the result: 2 builds an ir9 from the default instance and an object
        // array of strings and classes, 3 a fresh instance, 4 the default instance in a
        // ResultWrapper, and anything else null.
        int code = StringTemplate.codeOf(i);
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    return null;
                }
                return new ResultWrapper(DEFAULT_INSTANCE);
            }
            return new MessageProto();
        }
        return new ir9(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Subcat.class, "", SingleCompleteMessage.class, "", "", "", ConfigValuesProto.class, "", ""});
    }
}
