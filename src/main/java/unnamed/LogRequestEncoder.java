/*
 * Singleton encoder that writes a LogRequest as its internal list under the logRequest field
 * descriptor.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements TaskCallback {

    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.a("logRequest");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogRequest logRequest = (LogRequest) value;
        ValueWriter writer = (ValueWriter) context;
        // The cast requires LogRequestImpl; any other LogRequest throws ClassCastException.
        ArrayList logRequests = ((LogRequestImpl) logRequest).a;
        writer.writeObject(LOG_REQUEST_DESCRIPTOR, logRequests);
    }
}
