/*
 * Stateless encoder for a session-start event. It writes the SESSION_START type under eventType,
 * then the payload's session data and application info under their keys, in that order.
 */
package unnamed;

import java.io.IOException;

public final class SessionStartEncoder implements TaskCallback {
    public static final SessionStartEncoder INSTANCE = new SessionStartEncoder();
    public static final i62 EVENT_TYPE_KEY = i62.a("eventType");
    public static final i62 SESSION_DATA_KEY = i62.a("sessionData");
    public static final i62 APPLICATION_INFO_KEY = i62.a("applicationInfo");

    @Override
    public final void a(Object payload, Object sink) throws IOException {
        rj5 sessionStart = (rj5) payload;
        ValueWriter writer = (ValueWriter) sink;
        // Rejects a null payload with NullPointerException before anything is written.
        sessionStart.getClass();
        x02 eventType = x02.SESSION_START;
        writer.a(EVENT_TYPE_KEY, eventType);
        writer.a(SESSION_DATA_KEY, sessionStart.sessionData);
        writer.a(APPLICATION_INFO_KEY, sessionStart.applicationInfo);
    }
}
