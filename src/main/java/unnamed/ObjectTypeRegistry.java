/*
 * Holds one shared converter entry that pairs key and primitive entry classes.
 */
package unnamed;

public abstract class ObjectTypeRegistry {
    public static final TypeConverterEntry registry = new TypeConverterEntry(KeyEntry.class, PrimitiveEntry.class, MeasurementEvent.DEFAULT);
}
