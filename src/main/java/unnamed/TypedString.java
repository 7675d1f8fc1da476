/*
 * Wraps a string and always reports the fixed type id 1852994675.
 */
package unnamed;

public final class TypedString implements Typed {
    public final String value;

    public TypedString(String value) {
        this.value = value;
    }

    @Override
    public final int getTypeId() {
        return 1852994675;
    }
}
