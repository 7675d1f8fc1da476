/*
 * Each create call ignores tag, format and density, and returns a new WorkBinding over the stored
 * WorkSource.
 */
package unnamed;

public final class WorkFactory implements FactoryOwner {
    public final WorkSource source;

    public WorkFactory(WorkSource source) {
        this.source = source;
    }

    @Override
    public final InsetsKt create(long tag, BodyFormat format, Density density) {
        return new WorkBinding(this.source);
    }
}
