/*
 * Runs a deferred action when a is called, and always returns jt6.a. Kind 0 may show a dialog
 * fragment under a string tag. Kind 1 forwards the host activity and a helper to a launcher.
 */
package unnamed;

public final class DialogAction implements CancelCheck {
    /**
     * Set to 0 by the dialog constructor and 1 by the launcher constructor. Any other value would
     * take the launcher branch.
     */
    public final byte kind;
    public final Object payload;
    public final BaseActivity host;
    public final Object supplier;

    public DialogAction(BaseActivity baseActivity, String str, CancelCheck supplier) {
        this.kind = 0;
        this.host = baseActivity;
        this.payload = str;
        this.supplier = supplier;
    }

    public DialogAction(f40 launcher, BaseActivity baseActivity, MiscHelper miscHelper) {
        this.kind = 1;
        this.payload = launcher;
        this.host = baseActivity;
        this.supplier = miscHelper;
    }

    @Override // unnamed.CancelCheck
    public final Object a() {
        byte b = this.kind;
        jt6 unit = jt6.a;
        Object supplier = this.supplier;
        BaseActivity host = this.host;
        Object payload = this.payload;
        switch (b) {
            case 0:
                String str = (String) payload;
                androidx.fragment.app.d o = host.o();
                // The supplier is invoked only when o.M() is false and o.C(str) returns null. In
                // every other case no dialog object is created and nothing is shown.
                if (!o.M() && o.C(str) == null) {
                    ((DialogFragmentLike) ((CancelCheck) supplier).a()).P(o, str);
                    break;
                }
                break;
            default:
                ((f40) payload).c(host, (MiscHelper) supplier);
                break;
        }
        return unit;
    }
}
