/*
 * Builds messages by editing a mutable copy of an immutable default instance and freezing that
 * copy on build. buildPartial freezes the working instance in place and returns it, so the builder
 * then holds a frozen message. ensureMutable must run before further edits: it merges the frozen
 * contents into a fresh mutable copy. build adds an initialization check on top of buildPartial,
 * and clone gets a new builder from the default instance.
 */
package unnamed;

public abstract class AbstractMessageBuilder implements Cloneable {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public AbstractMessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (!defaultInstance.isMutable()) {
            this.instance = defaultInstance.newMutableInstance();
        } else {
            BoxState.fail("Default instance must be immutable.");
            throw null;
        }
    }

    public static void failOnNullElement(MessageList list, int start) {
        // The message is built before the rollback: with count 5 and start 2 it reads index 3,
        // then elements 4, 3 and 2 are removed so the list is back to its size at start.
        String str = "Element at index " + (list.count - start) + " is null.";
        for (int index = list.count - 1; index >= start; index--) {
            list.remove(index);
        }
        throw new NullPointerException(str);
    }

    public final ProtoMessage build() {
        ProtoMessage result = buildPartial();
        // buildPartial has already frozen the instance, so even when this check fails the builder
        // keeps an immutable instance.
        if (ProtoMessage.isInitialized(result, true)) {
            return result;
        }
        throw new MessageNotInitializedException();
    }

    public final ProtoMessage buildPartial() {
        if (!instance.isMutable()) {
            return instance;
        }
        // Freeze the mutable instance before handing it out.
        ProtoMessage current = instance;
        // The schema for the runtime class freezes the fields, then the message is flagged
        // immutable, so a second buildPartial returns the same object untouched.
        MessageSchemas.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
        current.makeImmutable();
        return instance;
    }

    public final void ensureMutable() {
        if (!instance.isMutable()) {
            ProtoMessage newInstance = defaultInstance.newMutableInstance();
            ProtoMessage previous = instance;
            // The copy is filled before the swap, so instance never points at a half-merged
            // message.
            MessageSchemas.INSTANCE.schemaFor(newInstance.getClass()).mergeFrom(newInstance, previous);
            instance = newInstance;
        }
    }

    @Override
    public final Object clone() {
        AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder) defaultInstance.dynamicMethod(5);
        // The clone shares the frozen instance; each builder makes its own mutable copy on its
        // next ensureMutable.
        abstractMessageBuilder.instance = buildPartial();
        return abstractMessageBuilder;
    }
}
