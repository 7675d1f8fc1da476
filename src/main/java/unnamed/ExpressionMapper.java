/*
 * Implements Transform as one class whose byte kind picks one of many small mappings for the input
 * object. Depending on kind, transform formats a map entry as text, reads a field of an EditClip,
 * tests a Boolean, Float or Integer, resets or shows a Component, or builds shader source for a
 * piecewise-linear curve. Kind 12 builds that curve source and hands the point pairs to a new
 * mapper of kind 13, which writes one term per pair. Several Component kinds only check the
 * argument and return Unit.INSTANCE.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class ExpressionMapper implements Transform {
    /**
     * Selects the mapping that transform applies; it is fixed at construction, and any value
     * without its own case falls to the default branch.
     */
    public final byte kind;

    @Override // unnamed.Transform
    public final Object transform(Object obj) {
        byte b = this.kind;
        // Unit is the result of every branch that is run only for its side effect or its null
        // check.
        Unit unit = Unit.INSTANCE;
        boolean z = true;
        switch (b) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // Here and in later cases getClass() only forces a NullPointerException on a null
                // argument; its result is unused.
                entry.getClass();
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                // Object arrays are printed element by element, so key "size" with value {1, 2}
                // gives "size : [1, 2]".
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    value.getClass();
                }
                return str + " : " + value;
            case 1:
                ((Component) obj).getClass();
                return unit;
            case 2:
                Component component = (Component) obj;
                component.getClass();
                ActionUtils.reset(component);
                return unit;
            case 3:
                Component component2 = (Component) obj;
                component2.getClass();
                ActionUtils.reset(component2);
                return unit;
            case 4:
                ((Component) obj).getClass();
                return unit;
            case 5:
                return MediaUiUtils.isSerializableValue(obj);
            case 6:
                return unit;
            // Reached for any kind outside 0 to 28, including negative bytes; it fails on null and
            // otherwise returns Unit.
            default:
                ((Component) obj).getClass();
                return unit;
            case 7:
                return Boolean.TRUE;
            case 8:
            // Kinds 8 and 22 share this speed lookup, just as 10 and 25 share the adjustments
            // lookup.
            case 22:
                EditClip editClip = (EditClip) obj;
                editClip.getClass();
                return editClip.speed;
            case 9:
                EditClip editClip2 = (EditClip) obj;
                editClip2.getClass();
                Integer num = editClip2.effect;
                List<Object> list = editClip2.effectParams;
                // Effect id and its parameter list travel together as one Pair2.
                return new Pair2(num, list);
            case 10:
            case 25:
                EditClip editClip3 = (EditClip) obj;
                editClip3.getClass();
                return editClip3.adjustments;
            case 11:
                EditClip editClip4 = (EditClip) obj;
                editClip4.getClass();
                return editClip4.isNotPreparing();
            case 12:
                // Shader function summing one clamped linear segment per pair of consecutive points
                CurveData curveData = (CurveData) obj;
                curveData.getClass();
                int i = curveData.index;
                List<Pair2> list2 = (List<Pair2>) curveData.points;
                list2.getClass();
                // Reads list2.get(0), so an empty point list throws IndexOutOfBoundsException; the
                // first point's second value is passed as the text placed before the terms that
                // the kind-13 mapper builds.
                return "float curve" + i + "(float x) { return " + ArrayUtils2.joinToString(ArrayUtils2.pairs(list2), " + ", ((Pair2) list2.get(0)).second + " + ", null, new ExpressionMapper((byte) 13), 28) + "; }";
            case 13:
                Pair2 pair2 = (Pair2) obj;
                pair2.getClass();
                Pair2 pair22 = (Pair2) pair2.first;
                Pair2 pair23 = (Pair2) pair2.second;
                // Each term is the rise between two consecutive points times the clamped fraction
                // of x across their span; points (0.0, 0.0) and (1.0, 2.0) give "2.0 * clamp((x -
                // 0.0) / 1.0, 0.0, 1.0)".
                float floatValue = ((Number) pair23.second).floatValue() - ((Number) pair22.second).floatValue();
                Object obj2 = pair22.first;
                float floatValue2 = ((Number) pair23.first).floatValue() - ((Number) obj2).floatValue();
                return floatValue + " * clamp((x - " + obj2 + ") / " + floatValue2 + ", 0.0, 1.0)";
            case 14:
                ((Component) obj).getClass();
                return unit;
            case 15:
                Component component3 = (Component) obj;
                component3.getClass();
                ActionUtils.setVisibility(component3, 0);
                return unit;
            case 16:
                ((Component) obj).getClass();
                return unit;
            case 17:
                ((Component) obj).getClass();
                return unit;
            case 18:
                Component component4 = (Component) obj;
                component4.getClass();
                ActionUtils.reset(component4);
                return unit;
            case 19:
                ((Component) obj).getClass();
                return unit;
            case 20:
                ((Component) obj).getClass();
                return unit;
            case 21:
                ((Component) obj).getClass();
                return unit;
            case 23:
                Boolean bool = (Boolean) obj;
                // Unboxing makes a null Boolean throw before the same object is returned.
                bool.booleanValue();
                return bool;
            case 24:
                // Yields true only when the value differs from 1.0f: 1.5f gives true, 1.0f gives
                // false, and NaN gives true.
                if (((Float) obj).floatValue() != 1.0f) {
                    z = false;
                }
                return Boolean.valueOf(!z);
            case 26:
                List list3 = (List) obj;
                list3.getClass();
                return Arrangement.hasUnsatisfiedConstraint(list3, null);
            case 27:
                EditClip editClip5 = (EditClip) obj;
                editClip5.getClass();
                return editClip5.effect;
            case 28:
                // Yields true for any nonzero Integer and false for 0.
                if (((Integer) obj).intValue() == 0) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }

    public ExpressionMapper(byte b) {
        this.kind = b;
    }
}
