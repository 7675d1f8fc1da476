/*
 * Holds one value and a kind byte, and on each event writes the value to the sink by kind. Kind 0
 * is written as a list, kind 1 as a message record, and any other kind as a payload.
 */
package unnamed;

import java.util.List;

public final class SerializerDispatch implements EventListener2 {
    public final byte kind;
    public final Object value;

    public SerializerDispatch(Object obj, byte b) {
        this.kind = b;
        this.value = obj;
    }

    @Override // unnamed.EventListener2
    public final void onEvent(EventSink eventSink) {
        switch (this.kind) {
            case 0:
                eventSink.writeList((List) this.value);
                return;
            case 1:
                eventSink.writeMessage((MessageRecord) this.value);
                return;
            default:
                eventSink.writeObject((Payload) this.value);
                return;
        }
    }
}
