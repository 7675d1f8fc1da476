/*
 * Runnable that acts on the i field of the owner's target, cast to of7. Kind 0 calls zzb, kind 1
 * calls zzc, and any other kind only dereferences the field.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final byte kind;
    public final PairedCodec owner;

    /**
     * The nd8 argument is not kept. This constructor fixes kind to 2, which takes the default
     * branch.
     */
    public DispatchRunnable2(PairedCodec pairedCodec, nd8 unusedSource) {
        this.kind = 2;
        this.owner = pairedCodec;
    }

    public DispatchRunnable2(PairedCodec pairedCodec, byte b) {
        this.kind = b;
        this.owner = pairedCodec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        PairedCodec pairedCodec = this.owner;
        switch (b) {
            case 0:
                ((of7) pairedCodec.target).i.zzb();
                return;
            case 1:
                ((of7) pairedCodec.target).i.zzc();
                return;
            default:
                ((of7) pairedCodec.target).i.getClass();
                return;
        }
    }
}
