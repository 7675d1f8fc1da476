/*
 * Plays the click sound effect on a held View whenever playClickSound is called, and swallows a
 * DeadObjectException.
 */
package unnamed;

import android.os.DeadObjectException;
import android.view.View;

public final class ClickSoundPlayer implements ut5 {
    public final View view;

    public ClickSoundPlayer(View view) {
        this.view = view;
    }

    @Override // unnamed.ut5
    public final void playClickSound() {
        try {
            if (false) {
                throw ((DeadObjectException) null);
            }
            // Effect id 0 is SoundEffectConstants.CLICK, and the view's own sound-effects setting
            // decides whether it is heard.
            this.view.playSoundEffect(0);
        } catch (DeadObjectException unused) {
        }
    }
}
