/*
 * Binder-style interface for a start signal and string messages.
 */
package unnamed;

import android.os.IInterface;

public interface ProtoCallback extends IInterface {
    void onMessage(String param1);

    void onStart();
}
