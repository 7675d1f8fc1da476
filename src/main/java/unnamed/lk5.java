/*
 * Pairs value A with ThreadLocal B so A can be installed and the earlier value restored. d()
 * stores A in the thread local and returns the prior value. c() writes back whatever it is given,
 * so callers pass d's result to c to undo the switch. Key lookups compare against the nk5 built
 * from B.
 */
package unnamed;

public final class lk5 implements cr0 {
    public final Object A;
    public final ThreadLocal B;
    public final nk5 C;

    public lk5(Object value, ThreadLocal threadLocal) {
        this.A = value;
        this.B = threadLocal;
        this.C = new nk5(threadLocal);
    }

    public final void c(Object context) {
        B.set(context);
    }

    public final Object d() {
        ThreadLocal local = B;
        Object previous = local.get();
        local.set(A);
        return previous;
    }

    @Override
    public final dr0 getKey() {
        return C;
    }

    @Override
    public final Object k(m52 operation, Object acc) {
        return operation.j(acc, this);
    }

    @Override
    public final er0 m(dr0 key) {
        // Removing this element's own key yields rm1.A; any other key leaves this element
        // unchanged.
        return C.equals(key) ? rm1.A : this;
    }

    @Override
    public final er0 t(er0 context) {
        return pz0.w(this, context);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + A + ", threadLocal = " + B + ")";
    }

    @Override
    public final cr0 v(dr0 key) {
        if (C.equals(key)) {
            return this;
        }
        return null;
    }
}
