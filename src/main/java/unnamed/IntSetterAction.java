/*
 * Holds a mapper, an int value and a mode byte. getNowMillis passes the value to the mapper's
 * transform and then returns Unit.INSTANCE.
 */
package unnamed;

public final class IntSetterAction implements TimeSupplier {
    public final byte mode;
    public final ValueMapper target;
    public final int value;

    public IntSetterAction(final ValueMapper target, final int value, byte mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object getNowMillis() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int i = this.value;
        ValueMapper mapper = this.target;

        switch (mode) {
            case 0:
                mapper.transform(i);
                return unit;
            // Mode 1 passes the boolean value == 1 instead of the int, so a value of 1 gives true
            // and 0, 2 or -1 give false. Every other mode, including bytes outside 0 to 8, falls
            // through to the same int call.
            case 1:
                mapper.transform(i == 1);
                return unit;
            case 2:
                mapper.transform(i);
                return unit;
            case 3:
                mapper.transform(i);
                return unit;
            case 4:
                mapper.transform(i);
                return unit;
            case 5:
                mapper.transform(i);
                return unit;
            case 6:
                mapper.transform(i);
                return unit;
            case 7:
                mapper.transform(i);
                return unit;
            case 8:
                mapper.transform(i);
                return unit;
        }
        mapper.transform(i);
        return unit;
    }
}
