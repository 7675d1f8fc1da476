/*
 * A callback that calls owner.a() when action.e() returns false, ignores its argument and returns
 * jt6.a. Every kind value runs this same check.
 */
package unnamed;

public final class InvokeOnCompletion implements li2 {
    public final byte kind;
    public final tn5 action;
    public final ji2 owner;

    @Override
    public final Object c(Object cause) {
        switch (this.kind) {
            case 0:
                // The cause argument plays no part; only the current result of action.e() decides.
                if (!this.action.e()) {
                    this.owner.a();
                }
                return jt6.a;
            case 1:
                if (!this.action.e()) {
                    this.owner.a();
                }
                return jt6.a;
            default:
                if (!this.action.e()) {
                    this.owner.a();
                }
                return jt6.a;
        }
    }

    public InvokeOnCompletion(tn5 action, ji2 owner, byte kind) {
        this.kind = kind;
        this.action = action;
        this.owner = owner;
    }
}
