/*
 * Stateless encoder, shared through INSTANCE, that writes a crash session into a ValueWriter as
 * twelve named fields in a fixed order. Each field name is created once as a constant, and encode
 * uses a typed write for startedAt (long), crashed (boolean) and generatorType (int), and object
 * writes for the rest.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder
implements TaskCallback {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldName generatorField = FieldName.of("generator");
    public static final FieldName identifierField = FieldName.of("identifier");
    public static final FieldName appQualitySessionIdField = FieldName.of("appQualitySessionId");
    public static final FieldName startedAtField = FieldName.of("startedAt");
    public static final FieldName endedAtField = FieldName.of("endedAt");
    public static final FieldName crashedField = FieldName.of("crashed");
    public static final FieldName appField = FieldName.of("app");
    public static final FieldName userField = FieldName.of("user");
    public static final FieldName emptyNameField = FieldName.of("");
    public static final FieldName deviceField = FieldName.of("device");
    public static final FieldName eventsField = FieldName.of("events");
    public static final FieldName generatorTypeField = FieldName.of("generatorType");

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // The session must be a CrashSessionData, since it is cast to that type; any other
        // implementation throws ClassCastException.
        CrashSession session = (CrashSession)object;
        ValueWriter valueWriter = (ValueWriter)object2;
        valueWriter.writeObject(generatorField, ((CrashSessionData)session).generator);
        CrashSessionData data = (CrashSessionData)session;
        // The identifier goes out as bytes encoded with ReportEncoding.CHARSET rather than as a
        // string, and a null identifier throws here.
        valueWriter.writeObject(identifierField, data.identifier.getBytes(ReportEncoding.CHARSET));
        valueWriter.writeObject(appQualitySessionIdField, data.appQualitySessionId);
        valueWriter.writeLong(startedAtField, data.startedAt);
        valueWriter.writeObject(endedAtField, data.endedAt);
        valueWriter.writeBoolean(crashedField, data.crashed);
        valueWriter.writeObject(appField, data.app);
        valueWriter.writeObject(userField, data.user);
        valueWriter.writeObject(emptyNameField, data.extra);
        valueWriter.writeObject(deviceField, data.device);
        valueWriter.writeObject(eventsField, data.events);
        valueWriter.writeInt(generatorTypeField, data.generatorType);
    }
}
