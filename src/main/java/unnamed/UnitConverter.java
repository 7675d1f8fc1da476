/*
 * Converts a long to a float or to a long. DEFAULT_CONVERTER is one shared JoinKindResolver built
 * with byte 4.
 */
package unnamed;

public interface UnitConverter {
    public static final JoinKindResolver DEFAULT_CONVERTER = new JoinKindResolver((byte) 4);

    float convertToFloat(long j);

    long convertToLong(long j);
}
