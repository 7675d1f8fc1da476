/*
 * Forwards two booleans to one of two targets chosen by the kind byte. Kind 0 calls c on the
 * target cast to zzj. Any other value calls b on the v96 held in the C field of the target cast to
 * gc5. A target of the wrong type for its kind throws ClassCastException when run.
 */
package unnamed;

import com.google.android.gms.ads.nonagon.signalgeneration.zzj;

public final class lk8 implements Runnable {
    public final byte A;
    public final Object D;
    public final boolean B;
    public final boolean C;

    public lk8(Object target, boolean flagOne, boolean flagTwo, byte kind) {
        this.A = kind;
        this.D = target;
        this.B = flagOne;
        this.C = flagTwo;
    }

    @Override
    public final void run() {
        byte b = A;
        boolean flagTwo = this.C;
        boolean flagOne = this.B;
        Object target = this.D;
        switch (b) {
            case 0:
                ((zzj)target).c(flagOne, flagTwo);
                return;
            default:
                ((v96) ((gc5)target).C).b(flagOne, flagTwo);
                return;
        }
    }
}
