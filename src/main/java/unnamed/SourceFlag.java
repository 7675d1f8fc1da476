/*
 * Pairs a unit converter with an enabled flag; DEFAULT uses the default converter with the flag
 * cleared.
 */
package unnamed;

public final class SourceFlag {

    public static final SourceFlag DEFAULT = new SourceFlag(UnitConverter.DEFAULT_CONVERTER, false);
    public final UnitConverter source;
    public final boolean enabled;

    public SourceFlag(UnitConverter source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
    }
}
