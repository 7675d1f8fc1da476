/*
 * Measures a child with a size the subclass computes in V0. When W0 returns true, that size is
 * first passed through ko0.e with the incoming constraints. The child is measured with the result,
 * and the placeable's own A×B is reported with a PlaceAction of code 6. The four intrinsic methods
 * forward the int straight to the matching measurable method. Subclasses supply only V0 and W0.
 */
package unnamed;

public abstract class lk2 extends zc3 implements or2 {
    /**
     * O picks a branch in the intrinsic methods, but both branches there call the same measurable
     * method, so O does not change their result.
     */
    public final byte O;

    public lk2(byte opcode) {
        super();
        this.O = opcode;
    }

    @Override
    public int Z(s23 receiver, e63 measurable, int constraints) {
        switch (O) {
            case 0:
                return measurable.c(constraints);
            default:
                return measurable.c(constraints);
        }
    }

    @Override
    public j63 c(m63 measureScope, e63 measurable, long constraints) {
        long resolvedSize = V0(measurable, constraints);
        // If W0 is false, V0's value goes to C unchanged; if it is true, C gets ko0.e(constraints,
        // resolvedSize) instead.
        long finalSize = W0() ? ko0.e(constraints, resolvedSize) : resolvedSize;
        
        zw3 placeable = measurable.C(finalSize);
        int width = placeable.A;
        int height = placeable.B;
        PlaceAction la1 = new PlaceAction(placeable, (byte) 6);
        
        return measureScope.H(width, height, um1.A, la1);
    }

    @Override
    public int f(s23 receiver, e63 measurable, int constraints) {
        switch (O) {
            case 0:
                return measurable.z(constraints);
            default:
                return measurable.z(constraints);
        }
    }

    @Override
    public int j0(s23 receiver, e63 measurable, int constraints) {
        switch (O) {
            case 0:
                return measurable.Z(constraints);
            default:
                return measurable.Z(constraints);
        }
    }

    @Override
    public int r0(s23 receiver, e63 measurable, int constraints) {
        switch (O) {
            case 0:
                return measurable.v(constraints);
            default:
                return measurable.v(constraints);
        }
    }

    public abstract long V0(e63 subcomposeMeasure, long constraints);

    public abstract boolean W0();
}
