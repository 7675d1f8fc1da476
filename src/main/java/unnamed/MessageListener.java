/*
 * Callback interface for topic and payload pairs that also carries a shared DEFAULT_KEY constant.
 */
package unnamed;

public interface MessageListener {

    void onMessage(String topic, String payload);

    DefaultKey DEFAULT_KEY = new DefaultKey((byte) 13);
}
