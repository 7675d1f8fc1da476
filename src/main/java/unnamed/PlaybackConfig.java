/*
 * Message-style holder for kind, level, size and name, with a default instance registered with
 * ContextSource.t when the class loads. The kind and level setters shift their input down by 2
 * before storing it. dynamicMethod uses the ordinal from EnumIterables.C to pick between an sla
 * descriptor, a new instance and a jea builder.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackConfig extends ContextSource {
    private static final PlaybackConfig DEFAULT_INSTANCE;
    private int kind_;
    private int level_;
    private int size_;
    /**
     * Starts as an empty string rather than null. setName keeps it non-null.
     */
    private String name_ = "";

    static {
        PlaybackConfig instance = new PlaybackConfig();
        DEFAULT_INSTANCE = instance;
        ContextSource.t(PlaybackConfig.class, instance);
    }

    public static jea newBuilder() {
        return (jea) DEFAULT_INSTANCE.p();
    }

    public final void setName(String str) {
        // A null name throws here, so name_ is never set to null.
        Objects.requireNonNull(str);
        this.name_ = str;
    }

    public final void setSize(int i) {
        this.size_ = i;
    }

    public final void setKind(int i) {
        // An input of 1 is rejected by throwing. Other inputs are stored minus 2, so 2 stores 0
        // and 5 stores 3.
        if (i == 1) {
            yka.a();
            throw null;
        }
        this.kind_ = i - 2;
    }

    public final void setLevel(int i) {
        if (i == 1) {
            yka.a();
            throw null;
        }
        // Applies the same shift as setKind, so kind_ and level_ are read on the same 2-lower
        // scale.
        this.level_ = i - 2;
    }

    @Override // unnamed.ContextSource
    public final Object dynamicMethod(int i, ContextSource other) {
        int ordinal = EnumIterables.C(i);
        // Ordinals 2, 3 and 4 are handled, and any other ordinal returns null. The sla array here
        // has four entries, where ModeConfig's has three.
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return null;
                }
                return new jea(DEFAULT_INSTANCE);
            }
            return new PlaybackConfig();
        }
        return new sla(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }
}
