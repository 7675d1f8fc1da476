/*
 * Subtracts each incoming float from the dispatcher's offset and passes the new offset to the next
 * callback. Both mode branches do exactly the same thing, so mode does not change the result.
 */
package unnamed;

public final class ModeCallback implements ValueCallback {
    public final byte mode;
    public final Dispatcher target;
    public final ValueCallback next;

    public ModeCallback(Dispatcher target, ValueCallback next, byte mode) {
        this.mode = mode;
        this.target = target;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        jt6 unit = jt6.a;
        ValueCallback callback = this.next;
        Dispatcher dispatcher = this.target;
        float floatValue = (Float) obj;
        switch (mode) {
            case 0:
                // The compound assignment's value is the updated offset. For example, offset 10
                // with input 3 leaves offset 7, and next receives 7.
                callback.invoke(dispatcher.offset -= floatValue);
                return unit;
            default:
                callback.invoke(dispatcher.offset -= floatValue);
                return unit;
        }
    }
}
