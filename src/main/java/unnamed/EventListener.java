/*
 * Callback interface that receives an event name, an index, a topic and a locality flag on each
 * call.
 */
package unnamed;

public interface EventListener {

    void onRecordReceived(String eventName, int index, String topic, boolean isLocal);
}
