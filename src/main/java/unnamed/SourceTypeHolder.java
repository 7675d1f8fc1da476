/*
 * Holds a SourceRecord but returns the same constant from getType without reading it.
 */
package unnamed;

public final class SourceTypeHolder implements TypeProvider {
    public final SourceRecord source;

    public SourceTypeHolder(SourceRecord source) {
        this.source = source;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
