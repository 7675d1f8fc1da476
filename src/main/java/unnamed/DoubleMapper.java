/*
 * Maps a Double through two steps that use mapper.e and mapper.f in vr3.j: kind 0 runs k.k and
 * then vr3.j, while other kinds run vr3.j and then n.k.
 */
package unnamed;

public final class DoubleMapper implements li2 {
    public final byte kind;
    public final s55 mapper;

    @Override
    public final Object c(Object obj) {
        double result;
        switch (this.kind) {
            case 0:
                result = vr3.j(this.mapper.k.k(((Double) obj).doubleValue()), this.mapper.e, this.mapper.f);
                break;
            default:
                result = this.mapper.n.k(vr3.j(((Double) obj).doubleValue(), this.mapper.e, this.mapper.f));
                break;
        }
        return Double.valueOf(result);
    }

    public DoubleMapper(s55 mapper, byte kind) {
        this.kind = kind;
        this.mapper = mapper;
    }
}
