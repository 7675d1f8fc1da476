/*
 * Computes per-component velocities from a VelocityModel at a given time, reusing one MotionVector
 * across calls. That vector is created on first use from the initialValue argument's newInstance,
 * so its size fixes how many components are written.
 */
package unnamed;

public final class VelocityIntegrator {
    public final VelocityModel solver;
    public final float initialValue;
    public MotionVector velocityVector;
    public MotionVector positionVector;
    public MotionVector targetVector;

    public VelocityIntegrator(VelocityModel subsampledSpread) {
        solver = subsampledSpread;
        initialValue = subsampledSpread.initialValue();
    }

    public final MotionVector integrateVelocity(long timeNanos, MotionVector initialValue, MotionVector velocity) {
        MotionVector vec = this.velocityVector;
        if (vec == null) {
            vec = initialValue.newInstance();
            this.velocityVector = vec;
        }

        // Each component i of the velocity argument is passed with timeNanos to the model, and the
        // result overwrites component i of the cached vector. The same object comes back on every
        // call, so a caller that keeps it must copy it before calling again.
        int size = vec.getSize();
        for (int i = 0; i < size; i++) {
            MotionVector vec2 = this.velocityVector;
            if (vec2 == null) {
                NullChecks.throwUninitialized("velocityVector");
                throw null;
            }

            float velocityAt = velocity.get(i);
            float newVelocity =
                    solver.velocityAt(velocityAt, timeNanos);
            vec2.set(i, newVelocity);
        }

        MotionVector vec2 = this.velocityVector;
        if (vec2 != null) {
            return vec2;
        }

        NullChecks.throwUninitialized("velocityVector");
        throw null;
    }
}
