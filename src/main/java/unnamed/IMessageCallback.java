/*
 * Binder interface with callbacks for a string payload and for completion.
 */
package unnamed;

import android.os.IInterface;

public interface IMessageCallback extends IInterface {
    void onMessage(String payload);

    void onComplete();
}
