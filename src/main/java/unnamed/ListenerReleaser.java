/*
 * TimeSupplier whose getNowMillis takes the ValueMapper stored in the owner's ValueHolder state
 * and clears the holder. It then calls transform(null) on the mapper it took and returns jy5.a.
 * Both type branches behave the same.
 */
package unnamed;

public final class ListenerReleaser implements TimeSupplier {
    public final byte type;
    public final StateOwner owner;

    public ListenerReleaser(StateOwner stateOwner, byte type) {
        this.type = type;
        this.owner = stateOwner;
    }

    @Override
    public final Object getNowMillis() {
        byte type = this.type;
        jy5 unit = jy5.a;
        StateOwner stateOwner = this.owner;
        switch (type) {
            case 0: {
                ValueHolder holder = (ValueHolder) stateOwner.state;
                ValueMapper valueMapper = (ValueMapper) holder.getValue();
                // The holder is cleared before transform runs. A second call, even one made from
                // inside transform, therefore finds null and does nothing.
                holder.setValue(null);
                if (valueMapper != null) {
                    valueMapper.transform(null);
                }
                return unit;
            }
            default: {
                ValueHolder holder = (ValueHolder) stateOwner.state;
                ValueMapper valueMapper = (ValueMapper) holder.getValue();
                holder.setValue(null);
                if (valueMapper != null) {
                    valueMapper.transform(null);
                }
                return unit;
            }
        }
    }
}
