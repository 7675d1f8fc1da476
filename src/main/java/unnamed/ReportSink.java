/*
 * Callback interface that receives reports as name and value strings, JSON payloads or plain
 * messages.
 */
package unnamed;

import org.json.JSONObject;

public interface ReportSink {
    void report(String name, String value);

    void reportJson(JSONObject payload, String name);

    void reportMessage(String message);
}
