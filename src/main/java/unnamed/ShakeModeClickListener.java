/*
 * Handles clicks on a dialog button. It reads the chosen index from an AtomicInteger shared with
 * whoever updates the selection. If that index differs from the one that was current when the
 * listener was built, it stores SHAKE, FLICK or NONE in the owner's mode store. Afterwards it
 * always calls zzb on the owner.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzat;

import java.util.concurrent.atomic.AtomicInteger;

public final class ShakeModeClickListener implements DialogInterface.OnClickListener {
    public final zzat owner;
    public final AtomicInteger selection;
    public final int currentIndex;
    public final int shakeIndex;
    public final int flickIndex;

    public ShakeModeClickListener(zzat zzatVar, AtomicInteger atomicInteger, int i, int i2, int i3) {
        this.owner = zzatVar;
        this.selection = atomicInteger;
        this.currentIndex = i;
        this.shakeIndex = i2;
        this.flickIndex = i3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        zzat zzatVar = this.owner;
        ModeStore modeStore = zzatVar.b;
        // The click argument i is ignored; an unchanged selection writes nothing.
        if (this.selection.get() != this.currentIndex) {
            if (this.selection.get() == this.shakeIndex) {
                modeStore.setMode(ShakeMode.SHAKE, true);
            } else if (this.selection.get() == this.flickIndex) {
                modeStore.setMode(ShakeMode.FLICK, true);
            } else {
                modeStore.setMode(ShakeMode.NONE, true);
            }
        }
        zzatVar.zzb();
    }
}
