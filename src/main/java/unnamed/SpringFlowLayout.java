/*
 * Serves one of two unrelated roles, chosen by the constructor, and both roles share the mass and
 * springState fields. The spring constructors store a SpringModel and implement FloatMotionSpec.
 * In that role, getDurationNanos solves the damped spring equation for the time until the
 * displacement divided by mass settles within 1, and the value and velocity getters delegate to
 * the model. The single-float constructor stores a list of LayoutItems instead; addLayout and
 * addDrawable fill it, and getTotalHeight and drawAll walk it from top to bottom. Calling a method
 * of the other role fails with ClassCastException on springState.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.StaticLayout;

import java.util.ArrayList;

public final class SpringFlowLayout implements FloatMotionSpec {

    /**
     * In the spring role, this divides the displacement and the velocity. In the list role,
     * drawAll uses it to scale its last argument.
     */
    public final float mass;
    /**
     * Holds either a SpringModel or an ArrayList of LayoutItem, depending on which constructor was
     * used.
     */
    public final Object springState;

    public SpringFlowLayout(float dampingRatio, float stiffness, float initialVelocity) {
        this.mass = initialVelocity;
        SpringModel spring = new SpringModel();
        spring.target = 1.0f;
        // These are defaults set before validation. The frequency is replaced below by the square
        // root of stiffness; for example, stiffness 400 gives 20.
        spring.naturalFrequency = Math.sqrt(50.0d);
        spring.dampingRatio = 1.0f;

        if (dampingRatio < 0.0f) {
            Validation.checkArgument("Damping ratio must be non-negative");
        }
        spring.dampingRatio = dampingRatio;
        double naturalFrequencySquared = spring.naturalFrequency;
        if (((float) (naturalFrequencySquared * naturalFrequencySquared)) <= 0.0f) {
            Validation.checkArgument("Spring stiffness constant must be positive.");
        }
        spring.naturalFrequency = Math.sqrt(stiffness);
        this.springState = spring;
    }

    public SpringFlowLayout(float damping, float stiffness) {
        // Uses 0.01 as the mass scale.
        this(damping, stiffness, 0.01f);
    }

    public SpringFlowLayout(float targetPosition) {
        this.mass = targetPosition;
        // Sets up the list-backed role; the spring methods cannot be used on this instance.
        this.springState = new ArrayList();
    }

    @Override
    public final long getDurationNanos(float targetValue, float velocity, float initialVelocity) {
        SpringModel state = (SpringModel) this.springState;
        double naturalFrequency = state.naturalFrequency;
        // Squaring the stored frequency gives back the stiffness.
        float mu = (float) (naturalFrequency * naturalFrequency);
        float zeta = state.dampingRatio;
        float scale = this.mass;
        // Dividing by mass puts the settle threshold of 1 in scaled units. For example, mass 0.01
        // and a difference of 0.5 give 50.
        float displacement = (targetValue - velocity) / scale;
        float scaledVelocity = initialVelocity / scale;

        // An undamped spring never settles, so a very large duration is returned:
        // 9223372036854000000 ns.
        if (zeta == 0.0f) {
            return 9223372036854L * 1000000;
        }

        double omegaSq = (double) mu;
        double zetaD = (double) zeta;
        double vel = scaledVelocity;
        double x = displacement;
        double fourOmegaSq = omegaSq * 4.0;
        double omega = Math.sqrt(omegaSq);
        double zetaOmegaTimes2 = omega * (2.0 * zetaD);
        // disc equals (2·zeta·omega)² − 4·omega², the discriminant of r² + 2·zeta·omega·r + omega²
        // = 0. It is negative exactly when zeta is below 1.
        double disc = (zetaOmegaTimes2 * zetaOmegaTimes2) - fourOmegaSq;

        // Roots of the characteristic equation
        double sqrtDisc;
        double realPart;
        // Under damping, realPart ends up holding the imaginary part of the roots, omega·sqrt(1 −
        // zeta²) after halving, and both roots become −zeta·omega. Otherwise the two roots are
        // real, and negBOver2 is the larger one.
        if (disc < 0.0) {
            realPart = Math.sqrt(Math.abs(disc));
            sqrtDisc = 0.0;
        } else {
            sqrtDisc = Math.sqrt(disc);
            realPart = 0.0;
        }

        double negBOver2 = (-zetaOmegaTimes2 + sqrtDisc) * 0.5;
        realPart *= 0.5;
        double negBConj = (-zetaOmegaTimes2 - sqrtDisc) * 0.5;

        double durationMs;
        // With no displacement and no velocity, the motion is already settled.
        if (x == 0.0 && vel == 0.0) {
            durationMs = 0.0;
        } else {
            // Flipping the velocity along with the displacement mirrors the motion, so x0 is
            // always positive.
            if (x < 0.0) {
                vel = -vel;
            }
            double x0 = Math.abs(x);
            double overshootOffset = 1.0;
            double criticalOffset = -1.0;
            // delta starts at Double.MAX_VALUE so that each Newton loop runs at least once.
            double delta = Double.MAX_VALUE;

            if (zetaD > 1.0) {
                // Overdamped
                double diff = negBOver2 - negBConj;
                // Writes the motion as x(t) = coeffA·e^(negBOver2·t) + A·e^(negBConj·t). The
                // coefficients are chosen so that x(0) = x0 and x'(0) equals the scaled velocity.
                double A = ((negBOver2 * x0) - vel) / diff;
                double coeffA = x0 - A;
                // Each term on its own falls to size 1 at ln(1/|c|)/r. The starting guess is the
                // later of the two times.
                durationMs = Math.log(Math.abs(1.0 / coeffA)) / negBOver2;
                double durationB = Math.log(Math.abs(1.0 / A)) / negBConj;
                // 9218868437227405312 is the bit pattern of positive infinity, so the masked
                // comparison keeps only finite times. A time that is not finite is replaced by the
                // other one.
                durationMs = (Double.doubleToRawLongBits(durationMs) & Long.MAX_VALUE) < 9218868437227405312L
                        ? (((Double.doubleToRawLongBits(durationB) & Long.MAX_VALUE) < 9218868437227405312L
                                ? Math.max(durationMs, durationB) : durationMs))
                        : durationB;

                double slopeA = coeffA * negBOver2;
                // maxTime is the time at which x'(t) is zero, that is, the turning point of the
                // motion.
                double maxTime = Math.log(slopeA / (-A * negBConj)) / (negBConj - negBOver2);
                if (!Double.isNaN(maxTime) && !(maxTime <= 0.0)) {
                    if (maxTime > 0.0) {
                        double valueA = Math.exp(negBOver2 * maxTime) * coeffA;
                        // If the curve stays above −1 at its turning point, the target becomes x =
                        // 1, and overshootOffset is set to −1. Otherwise the target is x = −1, and
                        // the guess moves to the inflection point, where x''(t) is zero.
                        if (-(Math.exp(maxTime * negBConj) * A + valueA) < 1.0) {
                            durationMs = A > 0.0 && coeffA < 0.0 ? 0.0 : durationMs;
                            overshootOffset = -1.0;
                        } else {
                            durationMs = Math.log(-(A * negBConj * negBConj) / (slopeA * negBOver2)) / diff;
                        }
                    } else {
                        durationMs = Math.log(-(A * negBConj * negBConj) / (slopeA * negBOver2)) / diff;
                    }
                } else {
                    // With no turning point after t = 0, the motion is monotonic, so the target is
                    // x = 1.
                    overshootOffset = -1.0;
                }

                double slopeTermA = Math.exp(negBOver2 * durationMs) * slopeA;
                double slopeB = A * negBConj;
                // Newton is skipped when x'(t) at the guess is below 0.0001, to avoid dividing by
                // a near-zero slope.
                if (!(Math.abs(Math.exp(negBConj * durationMs) * slopeB + slopeTermA) < 0.0001)) {
                    // Newton iteration
                    int iter = 0;
                    // Solves x(t) + overshootOffset = 0. It stops once a step is at most 0.001, or
                    // after 100 steps.
                    while (delta > 0.001 && iter < 100) {
                        iter++;
                        double exponentA = negBOver2 * durationMs;
                        double valueA = Math.exp(exponentA) * coeffA;
                        double exponentB = negBConj * durationMs;
                        double value = Math.exp(exponentB) * A + valueA + overshootOffset;
                        double derivativeA = Math.exp(exponentA) * slopeA;
                        double next = durationMs - value / (Math.exp(exponentB) * slopeB + derivativeA);
                        delta = Math.abs(durationMs - next);
                        durationMs = next;
                    }
                }
            } else if (!(zetaD < 1.0)) {
                // Critically damped
                double decayTerm = negBOver2 * x0;
                // Critical damping gives x(t) = (x0 + linearCoeff·t)·e^(negBOver2·t), which
                // matches both x0 and the velocity at t = 0.
                double linearCoeff = vel - decayTerm;
                durationMs = Math.log(Math.abs(1.0 / x0)) / negBOver2;
                double logInitial = Math.log(Math.abs(1.0 / linearCoeff));
                double l = logInitial;
                double durationLinear;
                int i = 0;
                // Runs six fixed-point steps of t = (ln(1/|linearCoeff|) − ln|t|)/negBOver2. These
                // approximate when the linear term alone, |linearCoeff·t|·e^(negBOver2·t), falls
                // to 1.
                while (true) {
                    durationLinear = l / negBOver2;
                    if (i >= 6) {
                        break;
                    }
                    l = logInitial - Math.log(Math.abs(durationLinear));
                    i++;
                }
                durationMs = (Double.doubleToRawLongBits(durationMs) & Long.MAX_VALUE) < 9218868437227405312L
                        ? (((Double.doubleToRawLongBits(durationLinear) & Long.MAX_VALUE) < 9218868437227405312L
                                ? Math.max(durationMs, durationLinear) : durationMs))
                        : durationLinear;

                // C is the turning-point time, where x'(t) is zero.
                double C = -(decayTerm + linearCoeff) / (negBOver2 * linearCoeff);
                double exponentC = negBOver2 * C;
                double valueA = Math.exp(exponentC) * x0;
                double valueAtC = Math.exp(exponentC) * (linearCoeff * C) + valueA;
                if (!Double.isNaN(C) && !(C <= 0.0)) {
                    if (C > 0.0 && -valueAtC < 1.0) {
                        durationMs = linearCoeff < 0.0 && x0 > 0.0 ? 0.0 : durationMs;
                    } else {
                        // The inflection time, where x''(t) is zero, is −2/negBOver2 −
                        // x0/linearCoeff. Setting criticalOffset to 1 makes Newton aim at x = −1
                        // instead of the default x = 1.
                        durationMs = -(2.0 / negBOver2) - x0 / linearCoeff;
                        criticalOffset = 1.0;
                    }
                }

                // Newton iteration
                int iter = 0;
                while (delta > 0.001 && iter < 100) {
                    iter++;
                    double exponentT = negBOver2 * durationMs;
                    // The denominator is x'(t) for the critically damped curve.
                    double next = durationMs - (Math.exp(exponentT) * (linearCoeff * durationMs + x0) + criticalOffset)
                            / (Math.exp(exponentT) * ((exponentT + 1.0) * linearCoeff + decayTerm));
                    delta = Math.abs(durationMs - next);
                    durationMs = next;
                }
            } else {
                // Underdamped
                double A1 = (vel - negBOver2 * x0) / realPart;
                durationMs = Math.log(1.0 / Math.sqrt(A1 * A1 + x0 * x0)) / negBOver2;
            }
            // The root is multiplied by 1000, then truncated to a long and multiplied by
            // 1,000,000. So 0.25 becomes 250 and then 250000000 ns; any fraction left after the
            // first scaling is dropped.
            durationMs *= 1000.0;
        }
        return ((long) durationMs) * 1000000;
    }

    @Override
    public final float getValueAtTime(float startVelocity, float endVelocity, float endValue, long interpolationTimeNanos) {
        // Keeps whole milliseconds only; the rest of the nanoseconds is dropped.
        long interpolationTimeMillis = interpolationTimeNanos / 1000000;
        SpringModel model = (SpringModel) this.springState;
        // Changes the shared model's target before each evaluation, so the two getters depend on
        // this order of steps.
        model.target = endVelocity;
        // computeMotion packs two floats into one long. The low 32 bits are read here as the
        // value, and getVelocityAtTime reads the high 32 bits.
        return Float.intBitsToFloat((int) (model.computeMotion(startVelocity, endValue, interpolationTimeMillis) & 0xffffffffL));
    }

    @Override
    public final float getVelocityAtTime(float startVelocity, float endVelocity, float endValue, long interpolationTimeNanos) {
        long interpolationTimeMillis = interpolationTimeNanos / 1000000;
        SpringModel model = (SpringModel) this.springState;
        model.target = endVelocity;
        return Float.intBitsToFloat((int) (model.computeMotion(startVelocity, endValue, interpolationTimeMillis) >> 32));
    }

    @Override
    public final float getEndVelocity(float startVelocity, float endVelocity, float endValue) {
        // Always reports an end velocity of zero.
        return 0.0f;
    }

    public final void addLayout(StaticLayout layout, float offset, float fraction) {
        ArrayList<LayoutItem> layouts = (ArrayList<LayoutItem>) springState;
        if (layout != null) {
            CharSequence text = layout.getText();
            text.getClass();
            // getClass throws NullPointerException if the text is null. Empty text adds nothing.
            if (!StringUtils.isEmpty(text)) {
                int height = layout.getHeight();
                // The first item's offset is forced to 0 so that the stack starts exactly at the y
                // given to drawAll.
                if (layouts.isEmpty()) {
                    offset = 0.0f;
                }
                layouts.add(new LayoutItem((float) height, offset, fraction, new DrawerAdapter(layout, (byte) 1)));
            }
        }
    }

    /**
     * Works the same way as addLayout, but with a caller-given height and drawer kind 0 instead of
     * 1.
     */
    public final void addDrawable(float height, float verticalOffset, float fraction, CoroutineCallback drawFlags) {
        ArrayList<LayoutItem> layouts = (ArrayList<LayoutItem>) springState;
        if (layouts.isEmpty()) {
            verticalOffset = 0.0f;
        }
        layouts.add(new LayoutItem(height, verticalOffset, fraction, new DrawerAdapter(drawFlags, (byte) 0)));
    }

    public final float getTotalHeight() {
        double totalHeight = 0.0;
        for (LayoutItem layout : (ArrayList<LayoutItem>) this.springState) {
            // Each item adds its offset plus its size. For example, items with (offset 0, size 40)
            // and (offset 8, size 20) give 68.
            totalHeight += (double) (layout.offset + layout.size);
        }
        return (float) totalHeight;
    }

    public final void drawAll(Canvas canvas, float x, float y, float maxWidth) {
        canvas.getClass();
        ArrayList<LayoutItem> layouts = (ArrayList<LayoutItem>) this.springState;
        float currentY = y;
        for (LayoutItem layout : layouts) {
            // The offset is applied before drawing and the size after, which matches how
            // getTotalHeight adds them up.
            currentY += layout.offset;
            float fraction = CanvasPainter.easeOutCubic(layout.fraction);
            // With an eased fraction of 0.75, maxWidth 200 and mass 16, the drawer receives 150 as
            // its third argument and 4 as its last.
            layout.drawer.draw(canvas, Float.valueOf(x), Float.valueOf(currentY), Float.valueOf(fraction * maxWidth),
                    Float.valueOf(mass * (1.0f - fraction)));
            currentY += layout.size;
        }
    }
}
