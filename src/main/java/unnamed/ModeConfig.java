/*
 * Message-style holder for count, mode and type, with mode and type kept as raw ints. A shared
 * default instance is built and registered with ContextSource.t when the class loads.
 * dynamicMethod uses the ordinal from EnumIterables.C to return an sla built from that default, a
 * new instance, or a jfa builder.
 */
package unnamed;

public final class ModeConfig extends ContextSource {
    private static final ModeConfig DEFAULT_INSTANCE;
    private int count_;
    private int mode_;
    private int type_;

    static {
        ModeConfig instance = new ModeConfig();
        DEFAULT_INSTANCE = instance;
        ContextSource.t(ModeConfig.class, instance);
    }

    /**
     * Builders come from the shared default instance through p, so the static block must have run
     * first, which class loading guarantees.
     */
    public static jfa newBuilder() {
        return (jfa) DEFAULT_INSTANCE.p();
    }

    public static ModeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final qda getType() {
        // An int with no matching qda constant yields UNRECOGNIZED instead of null. The stored
        // number itself is not changed.
        qda a = qda.a(this.type_);
        return a == null ? qda.UNRECOGNIZED : a;
    }

    public final int getCount() {
        return this.count_;
    }

    public final void setMode(qda value) {
        // Stores the constant's zza int. getMode turns it back into a constant through qda.a.
        this.mode_ = value.zza();
    }

    public final void setType(qda value) {
        this.type_ = value.zza();
    }

    public final void setCount(int i) {
        this.count_ = i;
    }

    @Override // unnamed.ContextSource
    public final Object dynamicMethod(int i, ContextSource other) {
        int ordinal = EnumIterables.C(i);
        // Only ordinals 2, 3 and 4 produce an object. Every other ordinal returns null.
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return null;
                }
                return new jfa(DEFAULT_INSTANCE);
            }
            return new ModeConfig();
        }
        return new sla(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    public final qda getMode() {
        qda a = qda.a(this.mode_);
        return a == null ? qda.UNRECOGNIZED : a;
    }
}
