/*
 * Immutable pair holding a name string and its ValueHolder, both final.
 */
package unnamed;

public final class NamedValue {

    public final String name;

    public final ValueHolder value;

    public NamedValue(String name, ValueHolder value) {
        this.name = name;
        this.value = value;
    }
}
