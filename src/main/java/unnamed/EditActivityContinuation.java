/*
 * Keeps the suspended state of EditActivity.startExport (saved locals in L$0, J$0 and J$1, plus
 * result and label) and resumes by storing the result and calling startExport again with itself.
 */
package unnamed;

import com.torvino.VidTrim.EditActivity;

public final class EditActivityContinuation extends Continuation2 {
    public String L$0;
    public long J$0;
    public long J$1;
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ EditActivity this$0;

    public EditActivityContinuation(EditActivity editActivity, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = editActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        EditActivity editActivity = this.this$0;
        BillingScope billingScope = EditActivity.scope;
        return editActivity.startExport(this);
    }
}
