/*
 * Immutable holder that bundles a device holder, a boolean-flag store and source metadata, each
 * set once by the constructor.
 */
package unnamed;

public final class ScreenDependencies {
    public final MultiRoleHolder sourceDevice;
    public final BooleanFlag sourceStore;
    public final SourceMetadata sourceMeta;

    public ScreenDependencies(MultiRoleHolder sourceDevice, BooleanFlag sourceStore, SourceMetadata sourceMeta) {
        this.sourceDevice = sourceDevice;
        this.sourceStore = sourceStore;
        this.sourceMeta = sourceMeta;
    }
}
