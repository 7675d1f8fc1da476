/*
 * A message type that holds a repeated list of tma entries. A default instance is created and
 * registered with qka when the class loads. newBuilder and v use that default to produce schema
 * information, new instances and builders.
 */
package unnamed;

public final class FieldListMessage extends qka {

    private static final FieldListMessage DEFAULT_INSTANCE;

    private xka fields;

    public FieldListMessage() {
        fields = rla.H;
    }

    public static uma newBuilder() {
        return (uma) DEFAULT_INSTANCE.p();
    }

    public final void addField(tma value) {
        xka fieldList = this.fields;
        // When the list's D flag is false, the list is replaced by b(size * 2) before the add; for
        // example, 3 entries ask for a capacity of 6.
        if (!((tja) fieldList).D) {
            fieldList = fieldList.b(fieldList.size() << 1);
            this.fields = fieldList;
        }
        fieldList.add(value);
    }

    @Override
    public final Object v(int method, qka arg) {
        switch (yx0.C(method)) {
            case 2:
                Object[] objects = {"", tma.class};
                return new sla(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FieldListMessage();
            case 4:
                return new uma(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    static {
        // The default has to exist and be registered before newBuilder or v can use
        // DEFAULT_INSTANCE.
        FieldListMessage instance = new FieldListMessage();
        DEFAULT_INSTANCE = instance;
        qka.t(FieldListMessage.class, instance);
    }
}
