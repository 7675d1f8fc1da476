/*
 * Wraps a MessageBridge and forwards registration, unregistration and dispatch to it unchanged,
 * while keeping a set of the name/handler pairs registered through this wrapper.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashSet;

public final class CallbackRegistry implements MessageSink, HandlerRegistry {
    public final MessageBridge delegate;
    public final HashSet pendingEntries;

    public CallbackRegistry(MessageBridge bridge) {
        this.delegate = bridge;
        this.pendingEntries = new HashSet();
    }

    @Override
    public final void unregister(String str, MessageHandler handler) {
        this.delegate.unregister(str, handler);
        // A fresh SimpleEntry finds the stored one because SimpleEntry equality compares both key
        // and value. Registering the same pair twice leaves a single entry, so one unregister
        // clears it.
        this.pendingEntries.remove(new AbstractMap.SimpleEntry(str, handler));
    }

    @Override
    public final void register(String str, MessageHandler handler) {
        this.delegate.register(str, handler);
        this.pendingEntries.add(new AbstractMap.SimpleEntry(str, handler));
    }

    @Override
    public final void dispatch(String data) {
        this.delegate.dispatch(data);
    }
}
