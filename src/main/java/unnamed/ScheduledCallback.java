/*
 * Captures every argument of ScheduledComposables.render so the call can be replayed later, given
 * a composer, as a two-argument function.
 */
package unnamed;

public final class ScheduledCallback implements BinaryFunction {
    public final String name;
    public final long id;
    public final RateLimit parameters;
    public final long timestamp;
    public final float ratio;
    public final float scale;
    public final Transform handler;

    public ScheduledCallback(String name, long id, RateLimit parameters, long timestamp, float ratio, float scale, Transform handler, int flags) {
        this.name = name;
        this.id = id;
        this.parameters = parameters;
        this.timestamp = timestamp;
        this.ratio = ratio;
        this.scale = scale;
        this.handler = handler;
    }

    @Override
    public final Object combine(Object composerArg, Object changed) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Integer) changed).getClass();
        int updatedFlags = XpTextView.changedFlags(1);
        ScheduledComposables.render(this.name, this.id, this.parameters, this.timestamp, this.ratio, this.scale, this.handler, composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
