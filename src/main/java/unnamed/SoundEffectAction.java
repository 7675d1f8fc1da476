/*
 * Plays the system sound for a focus move. combine maps the FocusMove's direction byte through
 * FocusDirections.toViewDirection, picks a sound-effect constant for that direction and asks
 * player to play it. It returns jy5.a. When the direction has no mapping, no sound is played.
 */
package unnamed;

import android.os.Build;
import android.os.DeadObjectException;
import android.view.SoundEffectConstants;

public final class SoundEffectAction implements BinaryFunction {
    public final ua player;

    public SoundEffectAction(ua player) {
        this.player = player;
    }

    @Override
    public Object combine(Object first, Object second) {
        byte dir = ((FocusMove) first).direction;
        boolean isReversedDirectional = ((Boolean) second).booleanValue();
        Integer mappedDirection = FocusDirections.toViewDirection(dir);
        if (mappedDirection != null) {
            int viewDirection = mappedDirection.intValue();
            int constantId;
            // From API 31 the reversed flag from the second argument is passed on to
            // SoundEffectsApi31; older versions ignore it.
            if (Build.VERSION.SDK_INT >= 31) {
                constantId = SoundEffectsApi31.constantForFocusDirection(viewDirection, isReversedDirectional);
            } else {
                constantId = SoundEffectConstants.getContantForFocusDirection(viewDirection);
            }

            try {
                player.playSoundEffect(constantId);
            } catch (Exception e) {
                // a DeadObjectException can escape undeclared and is ignored
                if (!(e instanceof DeadObjectException)) {
                    throw e;
                }
            }
        }

        return jy5.a;
    }
}
