/*
 * Runs one of four VideoChooser actions chosen by actionId and always returns UnitValue.INSTANCE.
 * Id 0 marks the app-open ad as shown, 1 refreshes with false, 2 flags an external activity as
 * open, and any other value opens TrashActivity.
 */
package unnamed;

import android.content.Intent;

import com.torvino.VidTrim.TrashActivity;
import com.torvino.VidTrim.VideoChooser;

public final class ChooserActionRunnable implements CancelCheck {
    public final byte actionId;
    public final VideoChooser chooser;

    public ChooserActionRunnable(VideoChooser chooser, byte actionId) {
        this.actionId = actionId;
        this.chooser = chooser;
    }

    @Override
    public final Object invoke() {
        byte kindId = this.actionId;
        UnitValue unit = UnitValue.INSTANCE;
        VideoChooser chooser = this.chooser;
        switch (kindId) {
            case 0:
                chooser.appOpenAdShown = true;
                return unit;
            case 1:
                int i = VideoChooser.DEFAULT_MODE;
                chooser.refresh(false);
                return unit;
            case 2:
                chooser.externalActivityOpen = true;
                return unit;
            // Every id above 2 lands here, and so does every negative byte value.
            default:
                chooser.startActivity(new Intent(chooser, TrashActivity.class));
                return unit;
        }
    }
}
