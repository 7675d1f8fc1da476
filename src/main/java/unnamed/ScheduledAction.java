/*
 * Captures duration text arguments and, when invoked, forwards them with the Composer to
 * Setter.DurationText, passing flags with bit 0 set through SettingsImpl.resolveId; changed is not
 * read.
 */
package unnamed;

public final class ScheduledAction implements BinaryFunction {
    public final int level;

    public final byte kind;

    public final byte flag;

    public final long startTime;

    public final long endTime;

    public final int flags;

    public ScheduledAction(int level, int kind, int flag, long startTime, long endTime, int flags) {
        this.level = level;
        // kind and flag are narrowed to byte, so a value of 200 becomes -56.
        this.kind = (byte) kind;
        this.flag = (byte) flag;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flags = flags;
    }

    @Override
    public final Object combine(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int resolvedId = SettingsImpl.resolveId(this.flags | 1);
        Setter.DurationText(this.level, this.kind, this.flag, this.startTime, this.endTime, composer, resolvedId);
        return Unit.INSTANCE;
    }
}
