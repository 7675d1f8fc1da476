/*
 * Two-way callback chosen by id: id 0 calls ProjectListItems.show and any other id calls hide.
 * Both pass the captured summary and operation, the composer argument, and the changed flags with
 * bit 0 set.
 */
package unnamed;

public final class ActionConsumer implements SuspendFunction2 {
    public final byte id;
    public final ProjectSummary summary;
    public final MediaOperation operation;
    public final int changed;

    public ActionConsumer(ProjectSummary projectSummary, MediaOperation mediaOperation, int changed, byte b) {
        this.id = b;
        this.summary = projectSummary;
        this.operation = mediaOperation;
        this.changed = changed;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                Integer num = (Integer) obj2;
                num.intValue();
                // The Integer argument is only unboxed here; it does not reach show.
                ProjectListItems.show(this.summary, this.operation, composer, OptionsKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                num2.getClass();
                ProjectListItems.hide(this.summary, this.operation, composer2, OptionsKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
