/*
 * Wraps an inner zs3 period D and shifts positions between outer and inner time. nv5.B converts
 * incoming positions for D, and nv5.A converts D's results back, both with timeline E and offset
 * F. The wrapper is also D's ys3 callback: o() stores the outer callback in G and registers itself
 * with D, and a() and e() forward D's events with this wrapper as source. In c(), outer lv5 stream
 * wrappers are swapped for their inner c95 streams around the delegated call.
 */
package unnamed;

public final class mv5 implements zs3, ys3 {
    /**
     * Outer callback; stays null until o() runs.
     */
    public ys3 G;
    public final zs3 D;
    public final hva E;
    public final long F;

    public mv5(zs3 period, hva timeline, long offset) {
        D = period;
        E = timeline;
        F = offset;
    }

    @Override
    public final void a(zs3 source) {
        // G must have been set by o(); otherwise getClass() throws NullPointerException.
        ys3 callback = G;
        callback.getClass();
        callback.a(this);
    }

    @Override
    public final long b(long position) {
        hva timeline = E;
        long offset = F;
        long innerPosition = nv5.B(position, timeline, offset);
        return nv5.A(D.b(innerPosition), timeline, offset);
    }

    @Override
    public final long c(g32[] selections, boolean[] mayRetainStreamFlags, c95[] streams, boolean[] streamResetFlags, long position) {
        // Unwraps each outer stream to its inner D before delegating, keeping null entries as
        // null. Every non-null entry must be an lv5.
        c95[] innerStreams = new c95[streams.length];
        for (int i = 0; i < streams.length; i++) {
            lv5 wrapped = (lv5) streams[i];
            innerStreams[i] = wrapped != null ? wrapped.D : null;
        }
        zs3 period = D;
        hva timeline = E;
        long offset = F;
        long result = period.c(selections, mayRetainStreamFlags, innerStreams, streamResetFlags, nv5.B(position, timeline, offset));
        // Rewraps after the call. A null inner stream clears the outer slot, an unchanged inner
        // stream keeps its existing lv5, and a new inner stream gets a fresh lv5 with this
        // timeline and offset.
        for (int i = 0; i < streams.length; i++) {
            c95 inner = innerStreams[i];
            if (inner == null) {
                streams[i] = null;
            } else {
                c95 current = streams[i];
                if (current == null || ((lv5) current).D != inner) {
                    streams[i] = new lv5(inner, timeline, offset);
                }
            }
        }
        return nv5.A(result, timeline, offset);
    }

    @Override
    public final void d() {
        D.d();
    }

    @Override
    public final void e(wi5 source) {
        zs3 period = (zs3) source;
        // Like a(), this requires o() to have set G first.
        vi5 callback = G;
        callback.getClass();
        callback.e(this);
    }

    @Override
    public final long f() {
        return nv5.A(D.f(), E, F);
    }

    @Override
    public final long g(long position, oe5 parameters) {
        hva timeline = E;
        long offset = F;
        long innerPosition = nv5.B(position, timeline, offset);
        return nv5.A(D.g(innerPosition, parameters), timeline, offset);
    }

    @Override
    public final void h() {
        D.h();
    }

    @Override
    public final long i(long position) {
        hva timeline = E;
        long offset = F;
        long innerPosition = nv5.B(position, timeline, offset);
        return nv5.A(D.i(innerPosition), timeline, offset);
    }

    @Override
    public final void k(long position) {
        long innerPosition = nv5.B(position, E, F);
        D.k(innerPosition);
    }

    @Override
    public final boolean l() {
        return D.l();
    }

    @Override
    public final long n() {
        return nv5.A(D.n(), E, F);
    }

    @Override
    public final void o(ys3 callback, long position) {
        // G is stored before D.o, so callbacks that D makes to a() or e() can reach the outer
        // callback.
        G = callback;
        long innerPosition = nv5.B(position, E, F);
        D.o(this, innerPosition);
    }

    @Override
    public final em6 p() {
        return D.p();
    }

    @Override
    public final boolean q(qj3 info) {
        // Copies the three fields of info into a builder, then replaces only field a with the
        // position converted for D; b and c pass through unchanged.
        pj3 builder = new pj3(0);
        long position = builder.a = info.a;
        builder.b = info.b;
        builder.c = info.c;
        builder.a = nv5.B(position, E, F);
        qj3 shifted = new qj3(builder);
        return D.q(shifted);
    }

    @Override
    public final long r() {
        return nv5.A(D.r(), E, F);
    }

    @Override
    public final void v(long position) {
        long innerPosition = nv5.B(position, E, F);
        D.v(innerPosition);
    }
}
