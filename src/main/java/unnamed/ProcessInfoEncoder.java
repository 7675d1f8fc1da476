/*
 * Encodes a ProcessDetails as four named fields through a ValueWriter, using one shared instance
 * and static field keys.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements TaskCallback {

    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldKey processNameKey = FieldKey.of("processName");
    public static final FieldKey pidKey = FieldKey.of("pid");
    public static final FieldKey importanceKey = FieldKey.of("importance");
    public static final FieldKey defaultProcessKey = FieldKey.of("defaultProcess");

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        ProcessDetails details = (ProcessDetails) obj;
        ValueWriter writer = (ValueWriter) objectEncoderContext;
        writer.writeObject(processNameKey, details.processName);
        writer.writeInt(pidKey, details.pid);
        writer.writeInt(importanceKey, details.importance);
        writer.writeBoolean(defaultProcessKey, details.isDefaultProcess);
    }
}
