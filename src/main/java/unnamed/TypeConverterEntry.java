/*
 * Holds a converter together with the source and target classes it maps between, all fixed at
 * construction, with no logic of its own.
 */
package unnamed;

public final class TypeConverterEntry {
    public final TypeConverter converter;
    public final Class fromType;
    public final Class toType;

    public TypeConverterEntry(
        Class fromType,
        Class toType,
        TypeConverter converter) {
        this.converter = converter;
        this.fromType = fromType;
        this.toType = toType;
    }

}
