/*
 * Names the three NIST prime curves P-256, P-384 and P-521 and pairs each with its EC parameters
 * from EcCurveSpecs; toString returns the name.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

public final class NistCurve {
    public static final NistCurve NIST_P256;
    public static final NistCurve NIST_P384;
    public static final NistCurve NIST_P521;
    public final String curveName;
    public final ECParameterSpec curveSpec;

    public NistCurve(String curveName, ECParameterSpec curveSpec) {
        this.curveName = curveName;
        this.curveSpec = curveSpec;
    }

    @Override
    public final String toString() {
        return curveName;
    }

    static {
        NIST_P256 = new NistCurve("NIST_P256", EcCurveSpecs.P256);
        NIST_P384 = new NistCurve("NIST_P384", EcCurveSpecs.P384);
        NIST_P521 = new NistCurve("NIST_P521", EcCurveSpecs.P521);
    }
}
