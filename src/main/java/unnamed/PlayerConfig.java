/*
 * Mutable player settings. The constructor sets the preset to DEFAULT, a ContextBinding for
 * loadControl, volume 0 and timeoutMs 15000, and leaves the other fields at Java defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class PlayerConfig {
    public final Context context;
    public ContextBinding loadControl;
    public Handler handler;
    public RendererHandle renderer;
    public PlayerEventRelay session;
    public float volume;
    public short timeoutMs;
    public byte mode;
    public short retryCount;
    public boolean isPrepared;
    public PlayerPreset playbackState;

    public PlayerConfig(Context context) {
        this.context = context;
        this.playbackState = PlayerPreset.DEFAULT;
        this.loadControl = new ContextBinding(context, (byte) 1);
        this.volume = 0;
        this.timeoutMs = 15000;
    }
}
